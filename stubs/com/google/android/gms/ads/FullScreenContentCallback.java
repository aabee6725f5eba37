// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the Google Mobile Ads
// SDK: the events of a full-screen ad. Each method does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
