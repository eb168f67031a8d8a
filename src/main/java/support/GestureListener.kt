package support

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import soo.project.Symbols.App
import soo.project.Symbols.MainActivity

/** The floating button's gestures: a tap brings the app's main screen to the front. */
class GestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val app = App.instance
        app.startActivity(
            Intent(app, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
        return true
    }
}
