// Stand-in for com.google.android.ump.UserMessagingPlatform of Google's User Messaging Platform,
// which is not served to this build. It answers that no consent form is required: the consent
// information says ads may be requested, the form-if-required call reports at once that nothing
// had to be shown, and there is no privacy options form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    /** FormError code of an operation that is not valid in the current state. */
    private static final int INVALID_OPERATION = 3;

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (activity == null || listener == null) {
            throw new IllegalArgumentException("activity and listener must not be null");
        }
        // No form is required, so none is shown and the listener hears of no error.
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (activity == null || listener == null) {
            throw new IllegalArgumentException("activity and listener must not be null");
        }
        // Privacy options are not required, so there is no form to show.
        listener.onConsentFormDismissed(
                new FormError(INVALID_OPERATION, "No privacy options form is required."));
    }
}
