// Stand-in for the Firebase Realtime Database client: a path in the in-memory database.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Stores the value at this path. */
    public void setValue(Object value) {
        database.values.put(path, value);
    }

    /** Hands the listener what is stored at this path now (null when nothing is). */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Calls back before returning, unlike the Firebase client, which calls back
        // asynchronously.
        listener.onDataChange(new DataSnapshot(database.values.get(path)));
    }
}
