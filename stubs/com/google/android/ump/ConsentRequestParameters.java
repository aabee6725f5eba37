// Stand-in for com.google.android.ump.ConsentRequestParameters of Google's User Messaging
// Platform: the parameters of a consent information update; the app sets none.
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
