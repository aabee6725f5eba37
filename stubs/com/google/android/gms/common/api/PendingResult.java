// Stand-in for com.google.android.gms.common.api.PendingResult of Google Play services: the
// result of an API call, which await() hands back once the call is done (here it is done when
// the call returns).
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
