/*
 * Holds every MainScreen argument in one object whose composable invoke passes them unchanged to
 * MainScreen, so the screen's inputs can be gathered in one place and drawn later.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * All fields are fixed at construction, so showing new text or another tab needs a new instance.
 * modifier has no default here, so callers must pass one.
 */
class MainScreenUpdater(
    val editText: String,
    val onEditTextChange: (String) -> Unit,
    val tabs: List<String>,
    val selectedTab: Int,
    val onTabSelected: (Int) -> Unit,
    val onCopyClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onDeleteLongClick: () -> Unit,
    val onSearchClick: () -> Unit,
    val onSettingClick: () -> Unit,
    val onExtraClick: (() -> Unit)?,
    val content: @Composable (Int) -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        MainScreen(
            editText = editText,
            onEditTextChange = onEditTextChange,
            tabs = tabs,
            selectedTab = selectedTab,
            onTabSelected = onTabSelected,
            onCopyClick = onCopyClick,
            onDeleteClick = onDeleteClick,
            onDeleteLongClick = onDeleteLongClick,
            onSearchClick = onSearchClick,
            onSettingClick = onSettingClick,
            onExtraClick = onExtraClick,
            content = content,
            modifier = modifier
        )
    }
}
