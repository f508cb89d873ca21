// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database is not served by any registry): the value stored
// at a path when a listener is called.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The stored value when it is of valueType, else null (stored objects are kept as written). */
    public <T> T getValue(Class<T> valueType) {
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}
