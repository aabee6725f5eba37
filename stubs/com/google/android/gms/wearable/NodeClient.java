// Stand-in for com.google.android.gms.wearable.NodeClient of the wearable data layer: lists the
// connected nodes, which here are the paired watch while it is connected, or none.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class NodeClient {

    NodeClient(Context context) {
    }

    public Task<List<Node>> getConnectedNodes() {
        PairedWatch watch = PairedWatch.get();
        List<Node> nodes = watch.isConnected()
                ? Collections.<Node>singletonList(watch)
                : Collections.<Node>emptyList();
        return Tasks.forResult(nodes);
    }
}
