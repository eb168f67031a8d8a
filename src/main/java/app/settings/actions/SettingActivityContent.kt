/*
 * Builds the settings screen for a SettingActivity. Variant 0 reads the consent flag and wires
 * each row to a SettingActivityAction.
 */
package app.settings.actions

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import soo.project.Symbols.App
import soo.project.Symbols.setting.SettingActivity
import app.compose.SettingScreen

class SettingActivityContent(
    private val activity: SettingActivity,
    private val variant: Int,
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                val ctx = App.instance.applicationContext
                // The file name is the package name plus "_preferences", which is the name
                // PreferenceManager uses for the default preferences file.
                val prefs = ctx.getSharedPreferences("${ctx.packageName}_preferences", Context.MODE_PRIVATE)
                // True only when the stored int equals 1. A missing key reads as 0 and gives
                // false.
                val consentGiven = prefs.getInt("IABTCF_gdprApplies", 0) == 1

                // Actions 0, 1 and 2 open the tab settings, show the privacy form and finish.
                SettingScreen(
                    onTabSettings = SettingActivityAction(activity, 0),
                    onPrivacySettings = SettingActivityAction(activity, 1),
                    consentGiven = consentGiven,
                    onBack = SettingActivityAction(activity, 2)
                )
            }
            else -> {
                // Every other variant renders variant 0 inside MaterialTheme by building a new
                // content object and invoking it.
                MaterialTheme {
                    SettingActivityContent(activity, 0)()
                }
            }
        }
    }
}
