package com.fenmelor.pic.util;

import android.content.Context;

import com.fenmelor.pic.model.MyApp;

import java.io.File;

/** Upkeep of the files the app keeps beside its database. */
public final class DataMaintenance {
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    private DataMaintenance() {
    }

    /** At start: drops cached files older than a week. */
    public static void init() {
        File[] files = MyApp.getInstance().getCacheDir().listFiles();
        if (files == null) return;
        for (File f : files) if (f.isFile() && f.lastModified() < System.currentTimeMillis() - WEEK) f.delete();
    }

    /** Once per new app version: the cache of the old version is dropped. */
    public static void upgrade(Context context) {
        delete(context.getCacheDir(), false);
    }

    /** At the end of a session: the user's orders, order lists and census photos. */
    public static void clearUserData(Context context) {
        delete(new File(MyApp.getOrdersDir()), false);
        delete(new File(MyApp.getOrderListDir()), false);
        delete(new File(MyApp.getCensusPhotosDir()), false);
    }

    private static void delete(File file, boolean self) {
        File[] files = file.listFiles();
        if (files != null) for (File f : files) delete(f, true);
        if (self) file.delete();
    }
}
