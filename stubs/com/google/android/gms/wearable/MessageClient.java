// Stand-in for com.google.android.gms.wearable.MessageClient of the wearable data layer: sends a
// message to a node. A message to the connected paired watch is handed to it (it keeps and logs
// it) and the task succeeds with the message's request id; a message to any other node, or while
// the watch is disconnected, fails with an ApiException.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {

    /** Status code of a message whose target node is not connected. */
    private static final int TARGET_NODE_NOT_CONNECTED = 4000;

    MessageClient(Context context) {
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        if (path == null) {
            throw new IllegalArgumentException("path must not be null");
        }
        PairedWatch watch = PairedWatch.get();
        if (!watch.isConnected() || !watch.getId().equals(nodeId)) {
            return Tasks.forException(new ApiException(
                    new Status(TARGET_NODE_NOT_CONNECTED, "Node not connected: " + nodeId)));
        }
        return Tasks.forResult(watch.receive(path, data));
    }
}
