// Stand-in for the User Messaging Platform (a consent service, not rebuilt here): there is no consent
// server, so no privacy options form exists; showing it reports an error to the dismiss listener.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError("No privacy options form: consent service stand-in"));
    }
}
