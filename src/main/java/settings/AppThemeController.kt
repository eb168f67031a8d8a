package settings

import android.app.Activity
import soo.project.Symbols.R

/** Gives an activity the app's theme before its content is set. */
object AppThemeController {
    fun apply(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
