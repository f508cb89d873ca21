// Stand-in for ActiveAndroid (not served by any registry): holds the context, the open database,
// the table descriptions and the type serializers. Opening the database creates each registered
// model's table and adds any column a model gained since the table was made.
package com.activeandroid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Cache {
    private static Context context;
    private static String databaseName;
    private static SQLiteDatabase database;
    private static final List<Class<? extends Model>> models = new ArrayList<>();
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();
    private static final List<TypeSerializer> serializers = new ArrayList<>();

    private Cache() {
    }

    static synchronized void initialize(Configuration c) {
        // Calling initialize again closes the database and rebuilds everything from the new
        // Configuration, whereas ActiveAndroid returns early once it has been initialized.
        closeDatabase();
        Model.entities.clear();
        context = c.getContext();
        databaseName = c.getDatabaseName();
        models.clear();
        models.addAll(c.getModelClasses());
        tables.clear();
        serializers.clear();
        for (Class<? extends TypeSerializer> s : c.getTypeSerializers()) {
            try {
                serializers.add(s.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        openDatabase();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (database == null) {
            // The file is opened directly, with no schema version or migration scripts as
            // ActiveAndroid's SQLiteOpenHelper has; tables for the configured models are created
            // here, and missing columns are added by ALTER TABLE.
            database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
            for (Class<? extends Model> type : models) createOrUpdateTable(database, getTableInfo(type));
        }
        return database;
    }

    /** Closes the database; the next openDatabase opens it again. */
    public static synchronized void closeDatabase() {
        if (database != null) database.close();
        database = null;
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = tables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            tables.put(type, info);
        }
        return info;
    }

    public static String getTableName(Class<? extends Model> type) {
        return getTableInfo(type).getTableName();
    }

    /** The registered serializer for a field type: exact match first, then a supertype match. */
    public static synchronized TypeSerializer getParserForType(Class<?> type) {
        // ActiveAndroid looks a serializer up by exact type only; the second loop here also
        // matches a supertype.
        for (TypeSerializer s : serializers) if (s.getDeserializedType() == type) return s;
        for (TypeSerializer s : serializers) if (s.getDeserializedType().isAssignableFrom(type)) return s;
        return null;
    }

    private static void createOrUpdateTable(SQLiteDatabase db, TableInfo info) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(info.getTableName())
                .append("\" (\"").append(info.getIdName()).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : info.getFields())
            sql.append(", \"").append(info.getColumnName(f)).append("\" ").append(TableInfo.sqlType(f.getType()));
        db.execSQL(sql.append(")").toString());

        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + info.getTableName() + "\")", null)) {
            int nameIdx = c.getColumnIndex("name");
            while (c.moveToNext()) existing.add(c.getString(nameIdx).toLowerCase());
        }
        for (Field f : info.getFields()) {
            String col = info.getColumnName(f);
            if (!existing.contains(col.toLowerCase()))
                db.execSQL("ALTER TABLE \"" + info.getTableName() + "\" ADD COLUMN \"" + col + "\" "
                        + TableInfo.sqlType(f.getType()));
        }
    }
}
