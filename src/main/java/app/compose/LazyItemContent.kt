/*
 * Renders the lazy-list row at a given index as a SearchResultItem whose click calls itemContent
 * with that row's entity.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import soo.project.Symbols.db.SearchEntity

class LazyItemContent(
    private val items: List<SearchEntity>,
    private val itemContent: (SearchEntity) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val entity = items[index]
        // Remembering the click lambda keeps it the same object until itemContent or entity
        // changes.
        SearchResultItem(
            entity,
            remember(itemContent, entity) {
                { itemContent(entity) }
            }
        )
    }
}
