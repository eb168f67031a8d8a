/*
 * Renders one of several composable bodies, chosen by caseId, from a single captured value. Case 2
 * treats captured as the MainActivity and draws the screen for the tab stored at the given page.
 * Case 3 draws a fixed settings row whose click runs captured as a function. Every other case
 * hands off to the private RowScope overload, which shows a title line.
 */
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

class SymbolComposeLambda(
    private val captured: Any,
    private val caseId: Int
) : Lambda<Unit>(3), @Composable (Any?) -> Unit {
    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Case 2 reads arg as a page number and case 3 ignores it; every other case needs arg to be
        // a RowScope, or the cast throws.
        when (caseId) {
            2 ->
                MainTabs(
                    captured as MainActivity,
                    (arg as Number).toInt()
                )
            3 ->
                SettingClickableItem(
                    title = "Tab List",
                    subtitle = "Manage visible tabs and their order",
                    onClick = captured as () -> Unit
                )
            else ->
                invoke(arg as RowScope)
        }
    }

    @Composable
    private fun invoke(scope: RowScope) {
        // Case 4 expects captured to be a SearchEntity and shows its name. Every other case casts
        // captured to String, so any other type throws here.
        val label = when (caseId) {
            4 ->
                (captured as SearchEntity).name
            else ->
                captured as String
        }
        Text(label, style = MaterialTheme.typography.titleMedium)
    }

    @Composable
    private fun MainTabs(activity: MainActivity, page: Int) {
        // Only the AppKind values whose key equals this stored key are drawn. If none match, the
        // page renders nothing, and if several share the key, each one draws its screen.
        val selected = activity.tabSettings[page]
        AppKind.values().forEach { kind ->
            if (selected.contentEquals(kind.key)) {
                when {
                    // The three special keys are tested before the generic branch, so a kind using
                    // one of them never falls through to SymbolScreen.
                    kind.key.contentEquals("\ud83d\udc9c") -> {
                        val openNaviMode = MainActions(activity, 7)
                        val openBeyondMemo = MainActions(activity, 8)
                        val openFastScanner = MainActions(activity, 9)
                        MyAppScreen(openNaviMode, openBeyondMemo, openFastScanner)
                    }
                    kind.key.contentEquals("custom") -> {
                        // The custom screen shows the activity's current symbol tables rather than
                        // the kind's own symbols.
                        val data = activity.symbolTables.value
                        val openAddDialog = MainActions(activity, 5)
                        val pickSymbol = SymbolActions.primarySymbolAction
                        val confirmRemoval = SymbolHandler(activity, 3)
                        CustomSymbolScreen(data = data, onAddClick = openAddDialog,
                            onSymbolClick = pickSymbol, onSymbolLongClick = confirmRemoval)
                    }
                    kind.key.contentEquals("picker") -> {
                        val makePicker = MainActions(activity, 6)
                        EmojiPickerScreen(makePicker)
                    }
                    else -> {
                        // Each remaining kind shows its own built-in symbol list, using the shared
                        // click and long-click handlers.
                        val data = kind.symbols
                        val pickSymbol = SymbolActions.secondarySymbolAction
                        val pickAlternate = SymbolActions.tertiarySymbolAction
                        SymbolScreen(
                            data = data, onClick = pickSymbol,
                            onLongClick = pickAlternate
                        )
                    }
                }
            }
        }
    }
}
