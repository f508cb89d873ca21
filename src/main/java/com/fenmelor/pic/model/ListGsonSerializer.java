/*
 * An ActiveAndroid type serializer that stores List columns as JSON text through Gson and reads
 * them back as a plain List.
 */
package com.fenmelor.pic.model;

import com.activeandroid.serializer.TypeSerializer;
import com.google.gson.Gson;

import java.util.List;

/** Stores a List column as its JSON text. */
public final class ListGsonSerializer extends TypeSerializer {
    private static final Gson GSON = new Gson();

    @Override
    public Class<?> getDeserializedType() {
        return List.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public Object serialize(Object data) {
        // A null list stays null and is not written as the text "null".
        return data == null ? null : GSON.toJson(data);
    }

    @Override
    public Object deserialize(Object data) {
        // Reading uses the raw List.class, so Gson picks the element types: strings come back as
        // strings and JSON numbers as Double.
        return data == null ? null : GSON.fromJson((String) data, List.class);
    }
}
