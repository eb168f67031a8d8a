/*
 * Draws the main screen. A non-zero index picks a dark or light color scheme from the system
 * setting. It schedules SystemBarsStyler as a side effect and then calls itself with index 0
 * inside MaterialTheme. Index 0 calls MainScreen with the query, the tab state and handlers. Those
 * are SymbolHandler 1 for query edits, SymbolHandler 2 for tab changes, and MainActions 0 to 4 for
 * copy, backspace, clear, search and settings.
 */
package app.symbols

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.compose.MainScreen
import app.ui.symbols.SymbolComposeLambda
import soo.project.Symbols.MainActivity

@Composable
fun ThemeContent(activity: MainActivity,index:Int) {
    when (index) {
        // Each button lambda builds a fresh MainActions when clicked, so no action state outlives
        // a click.
        0 -> MainScreen(
            activity.searchQuery.value,
            SymbolHandler(activity,1),
            activity.tabSettings,
            activity.selectedTab.intValue,
            SymbolHandler(activity,2),
            { MainActions(activity, 0)() },
            { MainActions(activity, 1)() },
            { MainActions(activity, 2)() },
            { MainActions(activity, 3)() },
            { MainActions(activity, 4)() },
            null,
            { page -> SymbolComposeLambda(activity,2)(page) }
        )
        else -> {
            // The system dark setting is read during composition, so a change recomposes with the
            // other scheme.
            isSystemInDarkTheme().let { darkTheme ->
                (if (darkTheme) darkColorScheme() else lightColorScheme()).let { scheme ->
                    SideEffect(SystemBarsStyler(activity,scheme,darkTheme,0))
                    // Index 0 is used so the theme wraps MainScreen once instead of recursing
                    // again.
                    MaterialTheme(scheme) { ThemeContent(activity, 0) }
                }
            }
        }
    }
}
