package app.settings.actions

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Dismiss listener of the privacy options form: a form that could not be shown is logged. */
class ConsentCallback : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) Log.w("ConsentCallback", formError.message)
    }
}
