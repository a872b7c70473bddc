/* Stand-in for Play services base (sign-in and Play services are not rebuilt): services always report available; the client connects at once. */
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
