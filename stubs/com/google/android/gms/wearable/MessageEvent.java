// Stand-in for com.google.android.gms.wearable.MessageEvent of the wearable data layer: a message
// that a node sent to this device, with its path and payload.
package com.google.android.gms.wearable;

public interface MessageEvent {

    String getPath();

    byte[] getData();
}
