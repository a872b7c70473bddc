/* Stand-in for Play services base (sign-in and Play services are not rebuilt): services always report available; the client connects at once. */
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    public String getScopeUri() {
        return uri;
    }
}
