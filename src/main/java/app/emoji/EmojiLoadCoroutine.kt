/*
 * Starts prefetchEmoji as a child of the receiver scope and loads view-model items while it runs.
 * It then joins the prefetch and only afterwards runs emojiSearchUpdater on the main dispatcher.
 */
package app.emoji

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadEmoji(
    appContext: Context,
    viewModel: EmojiPickerViewModel
) {
    val prefetch = launch {
        prefetchEmoji(appContext)
    }
    viewModel.loadItems()
    prefetch.join()
    withContext(Dispatchers.Main) {
        emojiSearchUpdater(viewModel)
    }
}
