/* Stand-in for Firebase Realtime Database (not served): a JSON tree read from firebase-database.json (or the file that the system property firebase.database.file names); listeners run on the main looper. */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class FirebaseDatabase {
    public static final String DATA_FILE_PROPERTY = "firebase.database.file";
    private static FirebaseDatabase instance;
    private final JsonElement root;

    private FirebaseDatabase(JsonElement root) {
        this.root = root;
    }

    /** Reads the tree once; a test that points the property at another file calls {@link #reset()}. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty(DATA_FILE_PROPERTY);
            try (InputStream in = file != null ? new FileInputStream(file)
                    : FirebaseDatabase.class.getResourceAsStream("/firebase-database.json")) {
                instance = new FirebaseDatabase(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Cannot read the database file", e);
            }
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    /**
     * The path is not checked; Firebase rejects paths containing '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(root, path);
    }
}
