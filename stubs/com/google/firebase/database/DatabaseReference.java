/* Stand-in for Firebase Realtime Database (not served): a JSON tree read from firebase-database.json (or the file that the system property firebase.database.file names); listeners run on the main looper. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

public final class DatabaseReference {
    private final JsonElement root;
    private final String path;

    DatabaseReference(JsonElement root, String path) {
        this.root = root;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onCancelled is never called here; Firebase calls it when the read is denied or
                // fails.
                listener.onDataChange(new DataSnapshot(getKey(), resolve()));
            }
        });
        return listener;
    }

    /** The tree never changes here, so one delivery is all that either kind of listener gets. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }

    public String getKey() {
        String[] parts = path.split("/");
        return parts[parts.length - 1];
    }

    private JsonElement resolve() {
        JsonElement node = root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(part);
        }
        return node;
    }

    @Override
    public String toString() {
        return "stand-in:/" + path;
    }
}
