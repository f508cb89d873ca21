// Stand-in for ActiveAndroid (not served by any registry): a model class's table name, id column and
// @Column fields (inherited ones included), plus the conversions between field values and SQLite values.
package com.activeandroid;

import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {
    private final Class<? extends Model> type;
    private final String tableName;
    private final String idName;
    private final Map<Field, String> columns = new LinkedHashMap<>();

    public TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        tableName = table != null ? table.name() : type.getSimpleName();
        idName = table != null ? table.id() : "Id";
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) chain.add(0, c);
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                if (col == null || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                columns.put(f, col.name().isEmpty() ? f.getName() : col.name());
            }
        }
    }

    public Class<? extends Model> getType() { return type; }

    public String getTableName() { return tableName; }

    public String getIdName() { return idName; }

    public Collection<Field> getFields() { return columns.keySet(); }

    public String getColumnName(Field field) { return columns.get(field); }

    /** SQLite column type for a field type (after its serializer, if one is registered). */
    static String sqlType(Class<?> type) {
        // Serializers come only from the Configuration here, with none built in as ActiveAndroid
        // has for Calendar, java.sql.Date, java.util.Date and File; java.util.Date is mapped
        // straight to INTEGER epoch milliseconds, while Calendar and File fall through to TEXT.
        TypeSerializer s = Cache.getParserForType(type);
        if (s != null) type = s.getSerializedType();
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == byte[].class) return "BLOB";
        if ((type.isPrimitive() && type != char.class) || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Boolean.class || type == Date.class
                || Model.class.isAssignableFrom(type)) return "INTEGER";
        return "TEXT";
    }

    /** Value to store or bind: serializer output, booleans as 1/0, dates as epoch ms, models as their id, enums by name. */
    public static Object toDatabaseValue(Object v, Class<?> type) {
        if (v == null) return null;
        TypeSerializer s = Cache.getParserForType(type);
        if (s != null && (v = s.serialize(v)) == null) return null;
        if (v instanceof Boolean) return (Boolean) v ? 1L : 0L;
        if (v instanceof Date) return ((Date) v).getTime();
        if (v instanceof Model) return ((Model) v).getId();
        if (v instanceof Enum) return ((Enum<?>) v).name();
        if (v instanceof Float || v instanceof Double) return ((Number) v).doubleValue();
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof byte[]) return v;
        return v.toString();
    }

    /** Reads column i of the cursor as a value of the given field type (null for SQL NULL). */
    static Object fromDatabase(Cursor c, int i, Class<?> type) {
        if (c.isNull(i)) return null;
        TypeSerializer s = Cache.getParserForType(type);
        return s != null ? s.deserialize(read(c, i, s.getSerializedType())) : read(c, i, type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
        if (type == boolean.class || type == Boolean.class) return c.getLong(i) != 0;
        if (type == float.class || type == Float.class) return c.getFloat(i);
        if (type == double.class || type == Double.class) return c.getDouble(i);
        if (type == char.class || type == Character.class) return c.getString(i).charAt(0);
        if (type == byte[].class) return c.getBlob(i);
        if (type == Date.class) return new Date(c.getLong(i));
        if (type.isEnum()) return Enum.valueOf((Class) type, c.getString(i));
        if (Model.class.isAssignableFrom(type)) return Model.loadReference((Class<? extends Model>) type, c.getLong(i));
        return c.getString(i);
    }
}
