// Stand-in for com.google.android.gms.wearable.Node of the wearable data layer: a device of the
// wearable network, known by its id.
package com.google.android.gms.wearable;

public interface Node {

    String getId();
}
