/*
 * Saves the tab list to SettingsPrefs and then closes the TabSettingActivity: the checked tabs and
 * the full order, each as a list string.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.prefs.SettingsPrefs
import soo.project.Symbols.setting.TabSettingActivity

class TabOrderSaveAction(
    private val activity: TabSettingActivity,
    private val order: SnapshotStateList<String>,
    private val selected: MutableState<Set<String>>,
) : () -> Unit {

    override fun invoke() {
        val selectedLocal = selected.value
        // The filter keeps the order's sequence, not the set's. For example, order [home, news,
        // mail] with {mail, home} checked gives [home, mail].
        val selectedOrdered = order.filter { selectedLocal.contains(it) }
        // toString gives "[home, mail]", and removing the spaces stores "[home,mail]".
        SettingsPrefs.prefs.edit().putString("tab_setting2", selectedOrdered.toString().replace(" ", "")).apply()
        SettingsPrefs.prefs.edit().putString("tab_order2", order.toList().toString().replace(" ", "")).apply()
        activity.finish()
    }
}
