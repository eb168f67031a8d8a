package app.emoji

import androidx.core.util.Consumer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * State of the emoji picker. recentEmojiProvider keeps the recent picks; callers cast it to
 * RecentEmojiStore.
 */
class EmojiPickerViewModel(val recentEmojiProvider: Any) : ViewModel() {
    /**
     * What the picker shows: the recent picks first, then the other loaded emoji.
     */
    var emojiPickerItems: List<EmojiViewItem> = emptyList()
        private set

    /**
     * Told of each picked emoji.
     */
    var onEmojiPickedListener: Consumer<EmojiViewItem>? = null

    /**
     * Set once the picker's data has loaded, and again after a pick has been stored.
     */
    var isReady = false

    /**
     * Rebuilds emojiPickerItems from the recent picks and what EmojiDataSource has loaded so far.
     */
    suspend fun loadItems() {
        // The recent list is copied first, since picks change it on the main thread.
        val recent = (recentEmojiProvider as? RecentEmojiStore)?.recentEmojiList?.toList().orEmpty()
        val loaded = EmojiDataSource.emojis
        emojiPickerItems = withContext(Dispatchers.Default) {
            (recent + loaded).distinct().map(::EmojiViewItem)
        }
    }
}
