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

    private fun overlays(service: FloatingService) =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stoppingTheAppStartsTheButtonWhichDragsSavesAndCloses() {
        SettingsPrefs.prefs.edit().putBoolean("floating", true).putInt("floating_x", 30).putInt("floating_y", 40).commit()
        launchMain().use { it.moveToState(Lifecycle.State.CREATED) }
        assertEquals(FloatingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val controller = Robolectric.buildService(FloatingService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle()
        val views = overlays(controller.get())
        assertEquals(2, views.size)
        val (closeView, button) = views
        assertEquals(30, (button.layoutParams as WindowManager.LayoutParams).x)

        touch(button, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(button, MotionEvent.ACTION_MOVE, 160f, 180f)
        assertEquals(View.VISIBLE, closeView.visibility)
        touch(button, MotionEvent.ACTION_UP, 160f, 180f)
        assertEquals(View.GONE, closeView.visibility)
        assertEquals(90, SettingsPrefs.prefs.getInt("floating_x", 0))
        assertEquals(120, SettingsPrefs.prefs.getInt("floating_y", 0))
        controller.destroy()
        assertTrue(overlays(controller.get()).isEmpty())
    }
}
