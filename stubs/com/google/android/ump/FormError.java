// Stand-in for the User Messaging Platform's form error (a consent service, not rebuilt here).
package com.google.android.ump;

public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
