package app.ui.symbols

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.CustomSymbolScreen
import app.compose.EmojiPickerScreen
import app.compose.MyAppScreen
import app.compose.SettingClickableItem
import app.compose.SymbolScreen
import app.symbols.AppKind
import app.symbols.MainActions
import app.symbols.SymbolActions
import app.symbols.SymbolHandler
import kotlin.jvm.internal.Lambda
import soo.project.Symbols.MainActivity
import soo.project.Symbols.db.SearchEntity

/**
 * Each instance renders one composable picked by caseId, and captured holds the value that case
 * needs.
 */
class SymbolComposeLambda(
    private val captured: Any,
    private val caseId: Int
) : Lambda<Unit>(3), @Composable (Any?) -> Unit {
    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Case 2 reads p1 as a page number and case 3 ignores it; every other case needs p1 to be
        // a RowScope, or the cast throws.
        when (caseId) {
            2 ->
                MainTabs(
                    captured as MainActivity,
                    (p1 as Number).toInt()
                )
            3 ->
                SettingClickableItem(
                    title = "Tab List",
                    subtitle = "Manage visible tabs and their order",
                    onClick = captured as () -> Unit
                )
            else ->
                invoke(p1 as RowScope)
        }
    }

    @Composable
    private fun invoke(scope: RowScope) {
        // Case 4 shows a SearchEntity's name; any other case needs captured to be a String.
        val res = when (caseId) {
            4 ->
                (captured as SearchEntity).name
            else ->
                captured as String
        }
        Text(res, style = MaterialTheme.typography.titleMedium)
    }

    @Composable
    private fun MainTabs(activity: MainActivity, page: Int) {
        // page must be a valid index into tabSettings.
        val selected = activity.tabSettings[page]
        // Every kind whose key matches is rendered, so duplicate keys would draw several screens,
        // and no match draws nothing.
        AppKind.values().forEach { kind ->
            if (selected.contentEquals(kind.key)) {
                // The three special keys are tested before the else branch, which shows the kind's
                // own symbols.
                when {
                    kind.key.contentEquals("\ud83d\udc9c") -> {
                        val act1 = MainActions(activity, 7)
                        val act2 = MainActions(activity, 8)
                        val act3 = MainActions(activity, 9)
                        MyAppScreen(act1, act2, act3)
                    }
                    kind.key.contentEquals("custom") -> {
                        val data = activity.symbolTables.value
                        val act1 = MainActions(activity, 5)
                        val act2 = SymbolActions.primarySymbolAction
                        val act3 = SymbolHandler(activity, 3)
                        CustomSymbolScreen(data = data, onClick = act1,
                            onLongClick = act2, onClickLabel = act3)
                    }
                    kind.key.contentEquals("picker") -> {
                        val act1 = MainActions(activity, 6)
                        EmojiPickerScreen(act1)
                    }
                    else -> {
                        val data = kind.symbols
                        val act1 = SymbolActions.secondarySymbolAction
                        val act2 = SymbolActions.tertiarySymbolAction
                        SymbolScreen(
                            data = data, onClick = act1,
                            onLongClick = act2
                        )
                    }
                }
            }
        }
    }
}
