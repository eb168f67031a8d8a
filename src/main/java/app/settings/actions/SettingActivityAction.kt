/*
 * Turns a row tap on the settings screen into an action chosen by kind.
 */
package app.settings.actions

import android.content.Intent
import com.google.android.ump.UserMessagingPlatform
import soo.project.Symbols.setting.SettingActivity
import soo.project.Symbols.setting.TabSettingActivity

class SettingActivityAction(
    private val activity: SettingActivity,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Kind 0 opens the tab settings and kind 1 shows the privacy options form. Any other kind
        // closes the activity.
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, TabSettingActivity::class.java))
            }
            1 -> {
                UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentCallback())
            }
            else -> {
                activity.finish()
            }
        }
    }
}
