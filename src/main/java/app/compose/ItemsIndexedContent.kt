/*
 * Renders one list row by index as a TabSettingItem, checked when its string is in selectedItems,
 * and reports each toggle through onItemClick.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemsIndexedContent(
    private val items: List<String>,
    private val selectedItems: Set<String>,
    private val onItemClick: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // An index outside items throws.
        val item = items[index]
        val isSelected = selectedItems.contains(item)
        TabSettingItem(label = item, checked = isSelected, onCheckedChange = {
            onItemClick(item)
        })
    }
}
