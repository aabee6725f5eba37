// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of the Google Mobile Ads
// SDK: a full-screen ad. This build has no ad network, so load() never yields an ad: it reports
// "no fill" to the callback's onAdFailedToLoad on the main thread, as a real load answers
// asynchronously. No instance is therefore ever handed to the app.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        final LoadAdError error = new LoadAdError("No ad to show.");
        Log.i(TAG, "interstitial request for " + adUnitId + ": " + error.getMessage());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();
}
