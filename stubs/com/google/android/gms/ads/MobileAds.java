// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK, which is not
// served to this build. No ad network is reached: initialising and configuring are only logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    private static final String TAG = "MobileAds";

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i(TAG, "initialized; this build has no ad network, so no ad is ever served");
    }

    public static void initialize(Context context, String applicationId) {
        Log.i(TAG, "initialized for " + applicationId + "; this build has no ad network, so no ad is ever served");
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        Log.i(TAG, "request configuration set: " + configuration);
    }
}
