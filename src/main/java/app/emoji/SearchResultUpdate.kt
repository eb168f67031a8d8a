package app.emoji

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.LazyListBuilder
import app.symbols.SymbolActions
import soo.project.Symbols.db.SearchEntity

/**
 * The search screen: a field bound to [query] over the results. A tapped result posts its symbol
 * with the flag that closes the search screen.
 */
@Composable
fun SearchResultUpdate(currentQuery: String, results: List<SearchEntity>, query: MutableState<String>) {
    Surface(color = MaterialTheme.colorScheme.surface) {
        Column(Modifier.fillMaxSize().systemBarsPadding()) {
            OutlinedTextField(
                value = currentQuery,
                onValueChange = { query.value = it },
                placeholder = { Text("Search by description") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(12.dp)
            )
            LazyColumn(Modifier.weight(1f)) {
                LazyListBuilder(results) { entity -> SymbolActions.symbolActionWithFlag(entity.name) }(this)
            }
        }
    }
}
