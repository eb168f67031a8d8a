/*
 * Colors the status and navigation bars with the scheme's surface color. It also sets the bar
 * icons to contrast with the theme. Index 0 requires a MainActivity target and any other index
 * requires a SearchActivity; a mismatch throws ClassCastException. ThemeContent runs it as a
 * SideEffect, so it reapplies after each successful composition.
 */
package app.symbols

import androidx.activity.ComponentActivity
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import soo.project.Symbols.MainActivity
import soo.project.Symbols.SearchActivity

class SystemBarsStyler(val target: ComponentActivity, val scheme: ColorScheme, val darkTheme:Boolean, val index:Int):Function0<Unit> {
    override fun invoke(){
        when (index) {
            // The cast only checks the type; the code below uses just the ComponentActivity
            // window.
            0 -> target as MainActivity
            else -> target as SearchActivity
        }.also {
            it.run {
                window.statusBarColor = scheme.surface.toArgb()
                window.navigationBarColor = scheme.surface.toArgb()
                // Dark bar icons on a light theme, light icons on a dark theme
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    isAppearanceLightStatusBars = !darkTheme
                    isAppearanceLightNavigationBars = !darkTheme
                }
            }
        }
    }
}
