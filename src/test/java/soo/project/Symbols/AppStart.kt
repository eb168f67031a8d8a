/*
 * Drives one start of the app under Robolectric on a phone-sized xxhdpi screen with native
 * graphics, so the decor view can be drawn into a real bitmap. The single method polls the search
 * rows of three countries until their total is nonzero and unchanged between two polls. It then
 * prints every semantics text and editable text on screen. Last, it clears the static database so
 * a later run in the same JVM starts fresh.
 */
package soo.project.Symbols

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on this machine, where Robolectric is its host (README: Start). Not a test:
 * Surefire only runs it when asked by name. It starts App, launches the manifest's launcher
 * activity, lets the first-start search data load finish, prints what the main screen shows and
 * saves a PNG of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    /**
     * An empty compose rule: it attaches to whatever Compose content the launched activity shows
     * instead of setting content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The manifest's launcher intent, so the start goes through the same entry as a
        // home-screen tap; the !! fails at once if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use {
            // At most 20 seconds of polling; if the rows never settle, the loop ends and printing
            // goes on with the last count.
            val deadline = System.currentTimeMillis() + 20_000
            var rows = -1
            while (System.currentTimeMillis() < deadline) {
                // Runs the work posted to the main thread, which Robolectric's paused looper does
                // not run by itself.
                shadowOf(Looper.getMainLooper()).idle()
                val now = listOf("ko", "es", "ja").sumOf { AppTestSupport.searchRows(it).size }
                // Stops when two polls 300 ms apart see the same nonzero total, such as 30 and
                // then 30; the first poll compares against -1, so at least two polls run.
                if (now > 0 && now == rows) break
                rows = now
                Thread.sleep(300)
            }
            compose.waitForIdle()
            println("== ${app.getString(R.string.app_name)}: main screen ==")
            // useUnmergedTree keeps every node separate, so texts merged into a parent are still
            // printed one by one.
            compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true).fetchSemanticsNodes().forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("[text field] \"$it\"") }
            }
            println("== search entries loaded at the first start: $rows ==")
            val png = File("target/main-screen.png")
            it.onActivity { activity ->
                val view = activity.window.decorView
                // An ARGB_8888 bitmap the size of the decor view; the drawing runs inside
                // onActivity, on the main thread.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                png.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
            println("== screen saved to ${png.absolutePath} ==")
        }
        AppTestSupport.resetDatabase()
    }
}
