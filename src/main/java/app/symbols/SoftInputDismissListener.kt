/*
 * Toggles the soft keyboard when a dialog is dismissed. MainActions' text dialog sets this
 * listener, so it fires once for OK, cancel or any other close.
 */
package app.symbols

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import soo.project.Symbols.MainActivity

class SoftInputDismissListener(val activity: MainActivity): DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
