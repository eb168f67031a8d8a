/*
 * Stores the arguments for one TabSettingItem call and, when invoked, passes the label, checked
 * state, callback and modifier on to it.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TabSettingItemWrapper(
    private val label: String,
    private val checked: Boolean,
    private val onCheckedChange: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {
    @Composable
    operator fun invoke() {
        TabSettingItem(label, checked, onCheckedChange, modifier)
    }
}
