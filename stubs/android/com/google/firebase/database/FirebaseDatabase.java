// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served by any registry): an in-memory tree kept for the
// life of the process, with no server. Value listeners are called on the main looper with the stored
// value when they are added and after every write at, above or below their path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<String> listenerPaths = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The value at path: a stored object, a Map of children, or null. */
    synchronized Object get(String path) {
        Object node = root;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Stores value at path (null removes it), making the parent nodes it needs, then tells listeners. */
    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        synchronized (this) {
            String[] keys = segments(path);
            Map<String, Object> node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(keys[i], child);
                }
                node = (Map<String, Object>) child;
            }
            if (keys.length == 0) {
                root.clear();
            } else if (value == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], value);
            }
        }
        String changed = String.join("/", segments(path));
        List<Integer> matches = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < listenerPaths.size(); i++) {
                String p = listenerPaths.get(i);
                if (p.isEmpty() || changed.isEmpty() || p.equals(changed)
                        || p.startsWith(changed + "/") || changed.startsWith(p + "/")) {
                    matches.add(i);
                }
            }
        }
        for (int i : matches) {
            deliver(listenerPaths.get(i), listeners.get(i));
        }
    }

    void addListener(String path, ValueEventListener listener) {
        String normalized = String.join("/", segments(path));
        synchronized (this) {
            listenerPaths.add(normalized);
            listeners.add(listener);
        }
        deliver(normalized, listener);
    }

    private void deliver(String path, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value = get(path);
            listener.onDataChange(new DataSnapshot(value instanceof Map ? new LinkedHashMap<>((Map<?, ?>) value) : value));
        });
    }

    static String[] segments(String path) {
        String trimmed = path == null ? "" : path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
