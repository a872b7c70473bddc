/* Stand-in for Firebase Realtime Database (not served): a JSON tree read from firebase-database.json (or the file that the system property firebase.database.file names); listeners run on the main looper. */
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
