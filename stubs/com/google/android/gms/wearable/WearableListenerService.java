// Stand-in for com.google.android.gms.wearable.WearableListenerService of the wearable data
// layer: the service that the system starts to deliver messages from other nodes. It is a plain
// Service that nothing binds to; a test delivers a message by calling onMessageReceived.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
