// Stand-in for ActiveAndroid (not served by any registry): converts a field type the database can't
// store (getDeserializedType) to one it can (getSerializedType) and back.
package com.activeandroid.serializer;

public abstract class TypeSerializer {
    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
