package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

/**
 * The tab list: a tick shows or hides a tab, dragging a row moves it, and Save keeps both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabSettingScreen(
    items: List<String>,
    selectedTabs: Set<String>,
    onSelectionChanged: (String) -> Unit,
    onReorder: (List<String>) -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Tab List") }, actions = { TextButton(onClick = onSave) { Text("Save") } })
        }
    ) { padding ->
        LazyColumn(modifier.fillMaxSize().padding(padding)) {
            itemsIndexed(items, key = { _, item -> item }) { index, item ->
                TabSettingItem(item, item in selectedTabs, { onSelectionChanged(item) }, Modifier.dragToReorder(index, items, onReorder))
            }
        }
    }
}

@Composable
fun TabSettingItem(label: String, checked: Boolean, onCheckedChange: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
        TabSettingItemContent(label, checked, onCheckedChange).invoke(this)
    }
}

/** A vertical drag moves the row by as many rows as it travelled, when released. */
private fun Modifier.dragToReorder(index: Int, items: List<String>, onReorder: (List<String>) -> Unit) = composed {
    var rowHeight by remember { mutableIntStateOf(1) }
    var offset by remember { mutableFloatStateOf(0f) }
    onSizeChanged { rowHeight = it.height }
        .zIndex(if (offset != 0f) 1f else 0f)
        .offset { IntOffset(0, offset.roundToInt()) }
        .pointerInput(index, items) {
            detectVerticalDragGestures(
                onDragEnd = {
                    val target = (index + (offset / rowHeight).roundToInt()).coerceIn(0, items.lastIndex)
                    offset = 0f
                    if (target != index) onReorder(items.toMutableList().apply { add(target, removeAt(index)) })
                },
                onDragCancel = { offset = 0f }
            ) { change, dragAmount ->
                change.consume()
                offset += dragAmount
            }
        }
}
