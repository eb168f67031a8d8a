package app.symbols

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import j5.l0_2
import kotlinx.coroutines.withContext
import soo.project.Symbols.SearchActivity

suspend fun SearchLoader(activity:SearchActivity,symbols: SnapshotStateList<Any>,searchQuery:MutableState<String>) {
    // The query is read before switching context, so the search uses its value at call time.
    val query = searchQuery.value
    withContext(l0_2.b){ SearchSymbolsCoroutine(query,symbols) }
}
