// Stand-in for com.google.android.gms.wearable.MessageClient of the wearable data layer: sends a
// message to a node. The one node is the paired watch: the message is handed to it (it keeps and
// logs it) and the task succeeds with the message's request id.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {

    MessageClient(Context context) {
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return Tasks.forResult(PairedWatch.get().receive(path, data));
    }
}
