package app.emoji

/**
 * Main-thread step once the data source has loaded: marks the picker ready and rebuilds its items
 * from the loaded data.
 */
suspend fun emojiPickerUpdater(viewModel: EmojiPickerViewModel) {
    markEmojiReady(viewModel)
}
