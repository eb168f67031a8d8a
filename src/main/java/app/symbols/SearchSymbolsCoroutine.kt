/*
 * Looks up entries matching the query for a language code taken from the device locale, then
 * passes the result (possibly null) with the tabs to ReplaceListCoroutine on the main thread.
 */
package app.symbols

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import soo.project.Symbols.App
import soo.project.Symbols.db.SearchEntity
import storage.AppStorage
import java.util.Locale

suspend fun searchSymbols(query: String, tabs: List<SearchEntity>) {
    // Only ko and ja keep their own code; every other locale falls back to es.
    val country = when (Locale.getDefault().language) {
        "ko" -> "ko"
        "ja" -> "ja"
        else -> "es"
    }

    val db = AppStorage.getDatabase(App.instance.applicationContext)
    val result = db?.searchDao()?.searchSymbols("%$query%", country)

    withContext(Dispatchers.Main) {
        (ReplaceListCoroutine(tabs, result, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
