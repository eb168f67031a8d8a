/*
 * Suspends while EmojiDataSource loads its data for the given context.
 */
package app.emoji

import android.content.Context

suspend fun prefetchEmoji(appContext: Context) {
    EmojiDataSource.load(appContext)
}
