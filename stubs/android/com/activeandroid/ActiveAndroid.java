// Stand-in for ActiveAndroid (not served by any registry): entry point. initialize opens the database
// described by a Configuration; the transaction calls act on that database for the calling thread.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {
    private static volatile boolean logging;

    private ActiveAndroid() {
    }

    public static void initialize(Configuration configuration) {
        Cache.initialize(configuration);
    }

    public static void setLoggingEnabled(boolean enabled) {
        logging = enabled;
    }

    public static boolean isLoggingEnabled() {
        return logging;
    }

    public static SQLiteDatabase getDatabase() {
        return Cache.openDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    public static boolean inTransaction() {
        return getDatabase().inTransaction();
    }
}
