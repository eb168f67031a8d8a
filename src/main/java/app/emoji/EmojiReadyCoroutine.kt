/*
 * Sets the ready flag before reloading items, so loadItems already sees isReady as true.
 */
package app.emoji

suspend fun markEmojiReady(
    viewModel: EmojiPickerViewModel
) {
    viewModel.isReady = true
    viewModel.loadItems()
}
