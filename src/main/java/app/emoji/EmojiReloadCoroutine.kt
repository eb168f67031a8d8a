/*
 * Suspending wrapper that reloads the view model's items through loadItems.
 */
package app.emoji

suspend fun reloadEmoji(viewModel: EmojiPickerViewModel) {
    viewModel.loadItems()
}
