// Stand-in for com.google.android.ump.ConsentForm of Google's User Messaging Platform. No form is
// ever shown here; it holds only the listener told when a form call is over.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** formError is null when the call ended without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
