// Stand-in for com.google.android.gms.common.api.Api of Google Play services (play-services-base,
// which talks only to Google Play services, absent here): an API that a GoogleApiClient is built
// with, known by its name.
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
