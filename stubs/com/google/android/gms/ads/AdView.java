// Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK: the banner view
// that layouts hold. This build has no ad network, so a request never fills it: the banner stays
// empty, draws nothing, and wraps to a size of 0 (an exact size from the layout is kept).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static final String TAG = "AdView";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "banner request: no ad to show, the banner stays empty");
    }

    public void resume() {
        Log.i(TAG, "banner resumed");
    }

    public void pause() {
        Log.i(TAG, "banner paused");
    }

    public void destroy() {
        Log.i(TAG, "banner destroyed");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad content: wrap_content gives 0, match_parent and exact sizes are honoured.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
