package com.fenmelor.pic.services;

import com.fenmelor.pic.model.MyApp;

import app.data2.SharedPreferencesHelper;

/** What a signed-in session keeps outside the database; reset when the session ends. */
public final class SessionServices {
    private SessionServices() {
    }

    /** Forgets the stored credentials and tokens of the user. */
    public static void reset() {
        new SharedPreferencesHelper(MyApp.getInstance()).clear();
    }
}
