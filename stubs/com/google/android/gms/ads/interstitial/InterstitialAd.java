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
    /** The error code of a request that the network answered with no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new IllegalArgumentException("context, adUnitId, adRequest and loadCallback must not be null");
        }
        final LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.", ERROR_DOMAIN);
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
