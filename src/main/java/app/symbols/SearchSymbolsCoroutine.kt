package app.symbols

import androidx.work.k_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.AppStorage
import java.util.Locale

suspend fun searchSymbols(query: String, tabs: List<String>) {
    // Any language other than ko or ja searches the es entries.
    val country = when (Locale.getDefault().language) {
        "ko" -> "ko"
        "ja" -> "ja"
        else -> "es"
    }

    val db = AppStorage.getDatabase(k_2.c())
    // Putting % on both sides gives a substring match; with no database, null is passed on.
    val result = db?.searchDao()?.searchSymbols("%$query%", country)

    withContext(Dispatchers.Main) {
        ReplaceListCoroutine(tabs, result)
    }
}
