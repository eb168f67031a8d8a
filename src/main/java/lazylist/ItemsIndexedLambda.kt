package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.ItemsIndexedContent

/** Lazy list content: one tab settings row per item, ticked when the item is selected. */
fun ItemsIndexedLambda(
    items: List<String>,
    selectedItems: Set<String>,
    onItemClick: (String) -> Unit
): LazyListScope.() -> Unit = {
    items(items.size) { index ->
        with(ItemsIndexedContent(items, selectedItems, onItemClick)) { Content(index) }
    }
}
