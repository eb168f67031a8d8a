/*
 * Reads the current query and runs searchSymbols with it on the IO dispatcher, which fills
 * `results`.
 */
package app.symbols

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import soo.project.Symbols.SearchActivity
import soo.project.Symbols.db.SearchEntity

suspend fun SearchLoader(context:SearchActivity,results: SnapshotStateList<SearchEntity>,query:MutableState<String>) {
    // The state is read before the thread switch, so the IO block only sees a plain string.
    val text = query.value
    withContext(Dispatchers.IO){ searchSymbols(text,results) }
}
