/*
 * Robolectric test of the floating button service. Stopping the main screen with the floating
 * setting on starts the service, and the service's two overlay views are then driven by raw touch
 * events. Each touch goes through dispatchTouchEvent, followed by a main looper idle. The checks
 * cover the saved position prefs, the close view's visibility and background, and whether the
 * service stopped itself.
 */
package soo.project.Symbols

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import app.prefs.SettingsPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import soo.project.Symbols.AppTestSupport.app
import soo.project.Symbols.AppTestSupport.launchMain
import soo.project.Symbols.util.FloatingService

@RunWith(RobolectricTestRunner::class)
class FloatingServiceTest {
    @After
    fun tearDown() = AppTestSupport.resetDatabase()

    /**
     * The views the service added to its window manager; the test takes them as the close view
     * first and the button second.
     */
    private fun overlays(service: FloatingService) =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant and metastate is 0; only action and
        // position matter to the checks.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stoppingTheAppStartsTheButtonWhichDragsSavesAndCloses() {
        // Floating on, with a saved position of (30, 40) at which the button must appear.
        SettingsPrefs.prefs.edit().putBoolean("floating", true).putInt("floating_x", 30).putInt("floating_y", 40).commit()
        // Moving to CREATED stops the activity, which is what starts the service.
        launchMain().use { it.moveToState(Lifecycle.State.CREATED) }
        assertEquals(FloatingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The service is built here apart from the start request checked above, so the controller
        // drives its lifecycle.
        val controller = Robolectric.buildService(FloatingService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        val (closeView, button) = overlays(controller.get())
        assertEquals(listOf(30, 40), IntArray(2).also(button::getLocationOnScreen).toList())

        // A down and an up at one point count as a tap, which starts MainActivity.
        touch(button, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(button, MotionEvent.ACTION_UP, 100f, 100f)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        touch(button, MotionEvent.ACTION_DOWN, 100f, 100f)
        // A drag of 60 by 80 shows the close view while moving; after release it hides, and the
        // saved position is 30 + 60 = 90 and 40 + 80 = 120.
        touch(button, MotionEvent.ACTION_MOVE, 160f, 180f)
        assertEquals(View.VISIBLE, closeView.visibility)
        touch(button, MotionEvent.ACTION_UP, 160f, 180f)
        assertEquals(View.GONE, closeView.visibility)
        assertEquals(listOf(90, 120), listOf(SettingsPrefs.prefs.getInt("floating_x", 0), SettingsPrefs.prefs.getInt("floating_y", 0)))
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)

        // The button is put below and right of the target, then dragged up and left onto it.
        val target = IntArray(2).also(closeView::getLocationOnScreen)
        // This first drag stops short of the target, so the service keeps running.
        touch(button, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(button, MotionEvent.ACTION_MOVE, target[0] - 20f, target[1] - 50f)
        touch(button, MotionEvent.ACTION_UP, target[0] - 20f, target[1] - 50f)
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)
        touch(button, MotionEvent.ACTION_DOWN, 0f, 0f)
        // A further drag of -60 by -60 lands on the target: the close view shows its second
        // background, and the release stops the service.
        touch(button, MotionEvent.ACTION_MOVE, -60f, -60f)
        touch(button, MotionEvent.ACTION_MOVE, -60f, -60f) // a finger sends many moves
        assertEquals(View.VISIBLE, closeView.visibility)
        assertEquals(R.drawable.delete_floating_2, shadowOf(closeView.background).createdFromResId)
        touch(button, MotionEvent.ACTION_UP, -60f, -60f)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        // Destroying the service must remove both overlay views.
        controller.destroy()
        assertTrue(overlays(controller.get()).isEmpty())
    }
}
