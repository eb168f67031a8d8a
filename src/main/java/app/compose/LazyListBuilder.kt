/*
 * Either fills a lazy list or answers content-type queries, depending on variant. Variant 1 takes
 * a LazyListScope and adds one row per item, each drawn by LazyItemContent with the stored click
 * callback. Variant 0 takes an index, looks up that item and hands it to NullProvider, so every
 * row's content type is null.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import soo.project.Symbols.db.SearchEntity

class LazyListBuilder private constructor(
    private val variant: Int,
    private val items: List<SearchEntity>,
    private val callback: Function<*>
) : (Any?) -> Any? {
    /** Maps an item index to its content type via [NullProvider]. */
    constructor(symbols: List<SearchEntity>) : this(0, symbols, NullProvider)

    /** Fills a lazy list with the items, reporting clicks to [onItemClick]. */
    constructor(symbols: List<SearchEntity>, onItemClick: (SearchEntity) -> Unit) : this(1, symbols, onItemClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> (callback as (Any?) -> Any?)(items[(value as Number).toInt()])
            else -> {
                val scope = value as LazyListScope
                // With a null key, the rows are keyed by their position.
                scope.items(
                    items.size,
                    null,
                    LazyListBuilder(items),
                    { index -> LazyItemContent(items, callback as (SearchEntity) -> Unit).invoke(this, index) }
                )
                Unit
            }
        }
    }
}
