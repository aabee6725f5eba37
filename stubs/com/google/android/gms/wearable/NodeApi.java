// Stand-in for com.google.android.gms.wearable.NodeApi of the wearable data layer (its older
// form, reached through a connected GoogleApiClient): lists the connected nodes.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.List;

public interface NodeApi {

    PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client);

    interface GetConnectedNodesResult extends Result {

        List<Node> getNodes();
    }
}
