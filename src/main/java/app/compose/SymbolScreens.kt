package app.compose

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

/** A page of symbols: a tap and a long press hand the symbol to their callbacks. */
@Composable
fun SymbolScreen(
    data: Array<String>,
    onClick: (String) -> Any?,
    onLongClick: (String) -> Any?,
    modifier: Modifier = Modifier
) {
    SymbolGrid(data, onClick, onLongClick, modifier.fillMaxSize().padding(8.dp))
}

@Composable
fun SymbolGrid(
    data: Array<String>,
    onClick: (String) -> Any?,
    onLongClick: (String) -> Any?,
    modifier: Modifier = Modifier
) {
    LazyVerticalGrid(columns = GridCells.Adaptive(56.dp), modifier = modifier) {
        items(data) { symbol -> SymbolItem(symbol, onClick, onLongClick) }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SymbolItem(
    symbol: String,
    onClick: (String) -> Any?,
    onLongClick: (String) -> Any?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(56.dp)
            .combinedClickable(onClick = { onClick(symbol) }, onLongClick = { onLongClick(symbol) }),
        contentAlignment = Alignment.Center
    ) {
        Text(symbol, fontSize = 24.sp)
    }
}

/**
 * The user's own symbols under an add button: the button runs [onAddClick], a tap on a symbol runs
 * [onSymbolClick] and a long press runs [onSymbolLongClick].
 */
@Composable
fun CustomSymbolScreen(
    data: Array<String>,
    onAddClick: () -> Any?,
    onSymbolClick: (String) -> Any?,
    onSymbolLongClick: (String) -> Any?,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxSize().padding(8.dp)) {
        FilledTonalButton(onClick = { onAddClick() }, modifier = Modifier.fillMaxWidth()) { Text("+ Add") }
        SymbolGrid(data, onSymbolClick, onSymbolLongClick, Modifier.fillMaxWidth())
    }
}

/** Buttons that open the maker's other apps in the store. */
@Composable
fun MyAppScreen(
    first: () -> Any?,
    second: () -> Any?,
    third: () -> Any?,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Button(onClick = { first() }, modifier = Modifier.fillMaxWidth()) { Text("Navi Mode") }
        Button(onClick = { second() }, modifier = Modifier.fillMaxWidth()) { Text("Beyond Memo") }
        Button(onClick = { third() }, modifier = Modifier.fillMaxWidth()) { Text("Fast Scanner") }
    }
}

/** Shows the view that [factory] makes (the emoji picker). */
@Composable
fun EmojiPickerScreen(factory: () -> Any?, modifier: Modifier = Modifier) {
    AndroidView(factory = { factory() as View }, modifier = modifier.fillMaxSize())
}
