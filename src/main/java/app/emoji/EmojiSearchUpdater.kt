package app.emoji

/**
 * Main-thread step once the items and the prefetch have both finished: rebuilds the items, which
 * search runs over, so they hold everything the prefetch loaded.
 */
suspend fun emojiSearchUpdater(viewModel: EmojiPickerViewModel) {
    viewModel.loadItems()
}
