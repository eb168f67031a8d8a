package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import soo.project.Symbols.db.SearchEntity

/** One search result: the symbol as a button, with its description under it. */
@Composable
fun SearchResultItem(entity: SearchEntity, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
        SearchResultItemContent(onClick, entity).invoke(this)
    }
}
