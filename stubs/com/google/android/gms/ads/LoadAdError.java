// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK: the error an
// ad load reports. This build has no ad network, so every load ends with one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
