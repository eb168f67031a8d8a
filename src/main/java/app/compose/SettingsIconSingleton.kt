/*
 * Keeps a single composable lambda drawing the filled Material settings icon, with "Settings" as
 * its accessibility description.
 */
package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SettingsIconSingleton {
    val instance: @Composable () -> Unit = { Icon(Icons.Default.Settings, contentDescription = "Settings") }
}
