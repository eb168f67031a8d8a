/*
 * Loads the emoji data for the given context, then runs emojiPickerUpdater on the main dispatcher
 * once loading has finished.
 */
package app.emoji

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initEmojiPicker(
    context: Context,
    viewModel: EmojiPickerViewModel
) {
    EmojiDataSource.load(context)

    withContext(Dispatchers.Main) {
        emojiPickerUpdater(viewModel)
    }
}
