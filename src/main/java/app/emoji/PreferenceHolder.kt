package app.emoji

import android.content.SharedPreferences

/**
 * Holds the preferences the picker's sticky variants are stored in, under pref_key_sticky_variant.
 */
class PreferenceHolder(val preferences: SharedPreferences)
