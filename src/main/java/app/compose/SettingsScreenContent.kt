/*
 * Lays out the settings list as a LazyColumn inset by caller-supplied padding, with rows built by
 * ItemsIndexedLambda from the items, the selection set and the click callback.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import lazylist.ItemsIndexedLambda

class SettingsScreenContent(
    private val modifier: Modifier,
    private val items: List<String>,
    private val selectedItems: Set<String>,
    private val onItemClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Size is filled first and padding applied after, so the insets fall inside the full-size
        // area.
        LazyColumn(
            modifier = modifier.fillMaxSize().padding(paddingValues),
            content = ItemsIndexedLambda(
                items = items,
                selectedItems = selectedItems,
                onItemClick = onItemClick
            )
        )
    }
}
