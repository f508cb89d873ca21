// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database is not served by any registry): a path in the
// in-memory tree of FirebaseDatabase; writes complete successfully at once.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {

    private static long lastPushTime;
    private static int pushCount;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = String.join("/", FirebaseDatabase.segments(path));
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** A child with a new key that sorts after the keys made before it; nothing is written. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        synchronized (DatabaseReference.class) {
            pushCount = now == lastPushTime ? pushCount + 1 : 0;
            lastPushTime = now;
            return child(String.format(java.util.Locale.ROOT, "-%013d%04d", now, pushCount));
        }
    }

    /** The last part of the path; null for the root. */
    public String getKey() {
        String[] keys = FirebaseDatabase.segments(path);
        return keys.length == 0 ? null : keys[keys.length - 1];
    }

    public Task<Void> setValue(Object value) {
        database.set(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        database.set(path, null);
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    /** The tree is always in memory, so there is nothing to keep. */
    public void keepSynced(boolean keepSynced) {
    }
}
