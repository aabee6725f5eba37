// Stand-in for com.google.analytics.tracking.android.EasyTracker of Google Analytics, which is not
// served to this build. No analytics service is reached: an activity's start and stop are only
// logged.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class EasyTracker {

    private static final String TAG = "EasyTracker";
    private static final EasyTracker INSTANCE = new EasyTracker();

    private EasyTracker() {
    }

    public static EasyTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
        Log.i(TAG, "start of " + activity.getClass().getSimpleName() + " (not sent anywhere)");
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "stop of " + activity.getClass().getSimpleName() + " (not sent anywhere)");
    }
}
