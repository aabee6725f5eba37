// Stand-in for com.google.android.gms.wearable.Wearable of the wearable data layer (Google Play
// services), which here has neither Play services nor a watch. Its clients talk to the one paired
// watch of this build, PairedWatch.get(). The older NodeApi and MessageApi serve a connected
// GoogleApiClient built with Wearable.API the same way; a client that is not connected finds no
// node and sends nothing.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

public final class Wearable {

    public static final Api API = new Api("Wearable.API");

    private static final Status NOT_CONNECTED = new Status(CommonStatusCodes.API_NOT_CONNECTED);

    public static final NodeApi NodeApi = new NodeApi() {
        @Override
        public PendingResult<GetConnectedNodesResult> getConnectedNodes(final GoogleApiClient client) {
            final List<Node> nodes = client.isConnected()
                    ? Collections.<Node>singletonList(PairedWatch.get()) : Collections.<Node>emptyList();
            return new PendingResult<GetConnectedNodesResult>(new GetConnectedNodesResult() {
                @Override
                public List<Node> getNodes() {
                    return nodes;
                }

                @Override
                public Status getStatus() {
                    return client.isConnected() ? Status.RESULT_SUCCESS : NOT_CONNECTED;
                }
            });
        }
    };

    public static final MessageApi MessageApi = new MessageApi() {
        @Override
        public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
            final boolean sent = client.isConnected() && PairedWatch.get().getId().equals(nodeId);
            final int requestId = sent ? PairedWatch.get().receive(path, data) : -1;
            return new PendingResult<SendMessageResult>(new SendMessageResult() {
                @Override
                public int getRequestId() {
                    return requestId;
                }

                @Override
                public Status getStatus() {
                    return sent ? Status.RESULT_SUCCESS : NOT_CONNECTED;
                }
            });
        }
    };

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
