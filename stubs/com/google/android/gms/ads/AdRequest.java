// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK: one request
// for an ad. It carries no targeting, as the app sets none.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
