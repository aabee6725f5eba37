// Stand-in for com.google.android.ump.UserMessagingPlatform of Google's User Messaging Platform,
// which is not served to this build. It answers that no consent form is required: the consent
// information updates at once and the form-if-required call reports at once that nothing had to
// be shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        // No form is required, so none is shown and the listener hears of no error.
        listener.onConsentFormDismissed(null);
    }
}
