/* Stand-in for google-api-client-android sign-in (needs play-services-auth, not served): an account chosen in the app is used as given. */
package com.google.api.client.googleapis.extensions.android.gms.auth;

import java.io.IOException;

/**
 * Extends IOException directly; the library's extends UserRecoverableAuthIOException.
 */
public class GooglePlayServicesAvailabilityIOException extends IOException {
    private final int statusCode;

    public GooglePlayServicesAvailabilityIOException(int statusCode) {
        this.statusCode = statusCode;
    }

    public final int getConnectionStatusCode() {
        return statusCode;
    }
}
