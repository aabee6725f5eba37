// Stand-in for com.google.android.gms.wearable.Wearable of the wearable data layer (Google Play
// services), which here has neither Play services nor a watch. Its clients talk to the one paired
// watch of this build, PairedWatch.get().
package com.google.android.gms.wearable;

import android.content.Context;

public final class Wearable {

    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient(checkContext(context));
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient(checkContext(context));
    }

    private static Context checkContext(Context context) {
        return context;
    }
}
