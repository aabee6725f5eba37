// Stand-in for com.google.android.gms.wearable.NodeClient of the wearable data layer: lists the
// connected nodes, which here are the paired watch alone.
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
        return Tasks.forResult(Collections.<Node>singletonList(PairedWatch.get()));
    }
}
