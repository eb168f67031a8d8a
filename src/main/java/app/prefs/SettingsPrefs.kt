package app.prefs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import soo.project.Symbols.App

/**
 * The app's settings: the default SharedPreferences of the running App, looked up on each use.
 */
object SettingsPrefs {
    @JvmStatic
    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.instance)
}
