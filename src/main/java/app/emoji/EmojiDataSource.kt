package app.emoji

import android.content.Context
import androidx.emoji2.emojipicker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The emoji the picker offers, read once from the emoji picker library's bundled category lists
 * and shared by all callers.
 */
object EmojiDataSource {
    private val mutex = Mutex()

    /**
     * The base emoji of every category, in category order; empty until load has finished.
     */
    @Volatile
    var emojis: List<String> = emptyList()
        private set

    /**
     * Reads the lists on the IO dispatcher, unless an earlier call already has.
     */
    suspend fun load(context: Context) {
        mutex.withLock {
            if (emojis.isNotEmpty()) return
            emojis = withContext(Dispatchers.IO) {
                val resources = context.resources
                val lists = resources.obtainTypedArray(R.array.emoji_by_category_raw_resources)
                try {
                    (0 until lists.length()).flatMap { index ->
                        // Each line holds one emoji followed by its variants, comma-separated.
                        resources.openRawResource(lists.getResourceId(index, 0)).bufferedReader().useLines { lines ->
                            lines.map { it.substringBefore(',') }.filter { it.isNotEmpty() }.toList()
                        }
                    }
                } finally {
                    lists.recycle()
                }
            }
        }
    }
}
