package app.emoji

/**
 * One emoji as the picker shows and reports it.
 */
class EmojiViewItem(val emoji: String)
