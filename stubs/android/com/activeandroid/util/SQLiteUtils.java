// Stand-in for ActiveAndroid (not served by any registry): runs SQL statements on the app database,
// binding arguments converted the way model fields are stored.
package com.activeandroid.util;

import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.TableInfo;

public final class SQLiteUtils {
    private SQLiteUtils() {
    }

    public static void execSql(String sql) {
        log(sql);
        Cache.openDatabase().execSQL(sql);
    }

    public static void execSql(String sql, Object[] args) {
        if (args == null || args.length == 0) {
            execSql(sql);
            return;
        }
        Object[] bound = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            bound[i] = args[i] == null ? null : TableInfo.toDatabaseValue(args[i], args[i].getClass());
        log(sql);
        Cache.openDatabase().execSQL(sql, bound);
    }

    /** Query arguments as strings (rawQuery binds text; SQLite's column affinity compares them as numbers where needed). */
    public static String[] toStringArgs(Object[] args) {
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object v = args[i] == null ? null : TableInfo.toDatabaseValue(args[i], args[i].getClass());
            out[i] = v == null ? null : v.toString();
        }
        return out;
    }

    public static void log(String sql) {
        if (ActiveAndroid.isLoggingEnabled()) Log.v("ActiveAndroid", sql);
    }
}
