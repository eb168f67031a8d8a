package app.symbols

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

/**
 * A text toolbar that offers only copy and select all, so the text field's menu cannot paste or
 * cut; the symbols come from the tabs.
 */
@Composable
fun rememberReadonlyTextToolbar(context: Context, view: View, actual: TextToolbar): TextToolbar =
    remember(context, view, actual) { ReadonlyTextToolbar(actual) }

class ReadonlyTextToolbar(private val actual: TextToolbar) : TextToolbar {
    override val status: TextToolbarStatus
        get() = actual.status

    override fun hide() = actual.hide()

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) = actual.showMenu(rect, onCopyRequested, null, null, onSelectAllRequested)
}
