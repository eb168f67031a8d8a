package dimension

import soo.project.Symbols.App
import kotlin.math.roundToInt

/** Converts density-independent pixels to pixels with the app's display density. */
object DpConverter {
    fun toPx(dp: Int): Int = (dp * App.instance.resources.displayMetrics.density).roundToInt()
}
