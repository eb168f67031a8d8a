package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import soo.project.Symbols.R

/** The main screen's fixed pieces of content, built once and shared. */
object ComposableSingletons {
    val appBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.app_name)) }
    val textFieldPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.text_placeholder)) }
    val copyButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.copy)) }
    val deleteButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.delete)) }
    val leadingIcon: @Composable () -> Unit = SearchIconSingleton.instance
    val trailingIcon: @Composable () -> Unit = SettingsIconSingleton.instance
}
