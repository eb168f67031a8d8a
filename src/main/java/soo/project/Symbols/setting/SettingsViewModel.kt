package soo.project.Symbols.setting

import android.content.Context

/**
 * The ads consent manager of the settings screen. Consent itself is kept by the consent SDK
 * (a stand-in here, see stubs/); this holds the application context that the SDK is used with.
 */
class SettingsViewModel private constructor(val context: Context) {
    companion object {
        fun createViewModel(context: Context): SettingsViewModel = SettingsViewModel(context)
    }
}
