/* Stand-in for Firebase Realtime Database (not served): a JSON tree read from firebase-database.json (or the file that the system property firebase.database.file names); listeners run on the main looper. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
