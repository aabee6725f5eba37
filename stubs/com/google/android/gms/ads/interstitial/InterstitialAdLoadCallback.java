// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback of the Google
// Mobile Ads SDK: told whether an interstitial load succeeded. Both methods do nothing unless
// overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
