/* Stand-in for Firebase Installations (no Firebase backend here): a random installation id kept for the process. */
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
