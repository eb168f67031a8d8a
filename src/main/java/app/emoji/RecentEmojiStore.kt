package app.emoji

import android.content.SharedPreferences

/**
 * The recently picked emoji, newest first, kept in preferences under pref_key_recent_emoji as a
 * comma-joined string.
 */
class RecentEmojiStore(val preferences: SharedPreferences) {
    /**
     * The list as stored when this store was made; whoever changes it also saves it.
     */
    val recentEmojiList: MutableList<String> =
        preferences.getString("pref_key_recent_emoji", null)
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.toMutableList()
            ?: mutableListOf()
}
