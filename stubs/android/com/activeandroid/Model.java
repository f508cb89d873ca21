// Stand-in for ActiveAndroid (not served by any registry): base class of the stored entities. save()
// inserts a new row or updates the row with this id, delete() removes it, and rows read by a query
// are turned back into instances (fields matched to columns by name; referenced models are loaded
// by their stored id).
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.query.Select;
import com.activeandroid.util.SQLiteUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Model {
    /** Instances built during one top-level load, keyed by class and id, so references and cycles reuse them. */
    private static final ThreadLocal<Map<String, Model>> loading = new ThreadLocal<>();
    /** ActiveAndroid's entity cache: the last 1024 instances saved or read, by class and id, so a row read again is the same object. */
    static final Map<String, Model> entities = Collections.synchronizedMap(new LinkedHashMap<String, Model>(16, 0.75f, true) {
        @Override protected boolean removeEldestEntry(Map.Entry<String, Model> e) { return size() > 1024; }
    });

    private Long mId;

    public Long getId() {
        return mId;
    }

    public Long save() {
        TableInfo info = Cache.getTableInfo(getClass());
        SQLiteDatabase db = Cache.openDatabase();
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        try {
            for (Field f : info.getFields()) {
                names.add("\"" + info.getColumnName(f) + "\"");
                values.add(TableInfo.toDatabaseValue(f.get(this), f.getType()));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        String table = "\"" + info.getTableName() + "\"", id = "\"" + info.getIdName() + "\"";
        if (mId != null) {
            StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
            for (int i = 0; i < names.size(); i++) sql.append(i > 0 ? ", " : "").append(names.get(i)).append(" = ?");
            values.add(mId);
            if (names.isEmpty() || executeUpdate(db, sql.append(" WHERE ").append(id).append(" = ?").toString(), values) > 0)
                return cache(this);
            names.add(id); // the row is gone: insert it again under the same id
        }
        String sql = "INSERT INTO " + table + " (" + (names.isEmpty() ? id : String.join(", ", names)) + ") VALUES ("
                + (names.isEmpty() ? "NULL" : String.join(", ", Collections.nCopies(names.size(), "?"))) + ")";
        SQLiteUtils.log(sql);
        SQLiteStatement st = db.compileStatement(sql);
        try {
            bind(st, values);
            mId = st.executeInsert();
        } finally {
            st.close();
        }
        return cache(this);
    }

    public void delete() {
        TableInfo info = Cache.getTableInfo(getClass());
        Cache.openDatabase().delete("\"" + info.getTableName() + "\"", "\"" + info.getIdName() + "\" = ?",
                new String[]{String.valueOf(mId)});
        entities.remove(getClass().getName() + "#" + mId);
        mId = null;
    }

    /** Rows of type whose column foreignKey holds this model's id. */
    protected <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where("\"" + Cache.getTableName(type) + "\".\"" + foreignKey + "\" = ?", getId()).execute();
    }

    /** Fills the id and every @Column field whose column is present in the cursor's current row. */
    public void loadFromCursor(Cursor c) {
        TableInfo info = Cache.getTableInfo(getClass());
        int idIdx = c.getColumnIndex(info.getIdName());
        if (idIdx >= 0 && !c.isNull(idIdx)) mId = c.getLong(idIdx);
        try {
            for (Field f : info.getFields()) {
                int i = c.getColumnIndex(info.getColumnName(f));
                if (i < 0) continue;
                Object v = TableInfo.fromDatabase(c, i, f.getType());
                if (v != null || !f.getType().isPrimitive()) f.set(this, v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** One instance of type per remaining cursor row (the cursor is not closed). */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> fromCursor(Class<? extends Model> type, Cursor c) {
        boolean outer = loading.get() == null;
        if (outer) loading.set(new HashMap<>());
        try {
            TableInfo info = Cache.getTableInfo(type);
            int idIdx = c.getColumnIndex(info.getIdName());
            Constructor<? extends Model> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            List<T> out = new ArrayList<>();
            while (c.moveToNext()) {
                Model known = idIdx >= 0 && !c.isNull(idIdx) ? entities.get(type.getName() + "#" + c.getLong(idIdx)) : null;
                T m = (T) (known != null ? known : ctor.newInstance());
                if (idIdx >= 0 && !c.isNull(idIdx)) loading.get().put(type.getName() + "#" + c.getLong(idIdx), m);
                m.loadFromCursor(c);
                if (m.getId() != null) cache(m);
                out.add(m);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            if (outer) loading.remove();
        }
    }

    static Model loadReference(Class<? extends Model> type, long id) {
        Map<String, Model> seen = loading.get();
        Model m = seen != null ? seen.get(type.getName() + "#" + id) : null;
        if (m != null) return m;
        return new Select().from(type).where("\"" + Cache.getTableInfo(type).getIdName() + "\" = ?", id).executeSingle();
    }

    private static Long cache(Model m) {
        entities.put(m.getClass().getName() + "#" + m.mId, m);
        return m.mId;
    }

    private static int executeUpdate(SQLiteDatabase db, String sql, List<Object> values) {
        SQLiteUtils.log(sql);
        SQLiteStatement st = db.compileStatement(sql);
        try {
            bind(st, values);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    private static void bind(SQLiteStatement st, List<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            Object v = values.get(i);
            if (v == null) st.bindNull(i + 1);
            else if (v instanceof Long) st.bindLong(i + 1, (Long) v);
            else if (v instanceof Double) st.bindDouble(i + 1, (Double) v);
            else if (v instanceof byte[]) st.bindBlob(i + 1, (byte[]) v);
            else st.bindString(i + 1, v.toString());
        }
    }
}
