/*
 * Adapts SearchResultItem to a no-argument composable lambda, calling it with the stored entity,
 * click callback and modifier.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import soo.project.Symbols.db.SearchEntity

class SearchResultItemWrapper(
    private val entity: SearchEntity,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchResultItem(entity, onClick, modifier)
    }
}
