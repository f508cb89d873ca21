/*
 * Static setters that assign MainActivity's cleanup manager, preferences helper and ViewModel
 * factory fields directly, one dependency per method, with no checks; calling one again overwrites
 * the value it set before.
 */
package com.fenmelor.pic.main;

import androidx.lifecycle.ViewModelProvider;

import app.cleanup.DataCleanupManager;

import app.data2.SharedPreferencesHelper;

public final class MainActivityInjector {
    public static void injectNavigator(MainActivity navigator, DataCleanupManager loadingViewManager) {
        navigator.loadingViewManager = loadingViewManager;
    }

    public static void injectPreferences(MainActivity ventaFullActivity, SharedPreferencesHelper sharedPreferencesHelper) {
        ventaFullActivity.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    public static void injectViewModelFactory(MainActivity homeActivity, ViewModelProvider.Factory viewModelFactory) {
        homeActivity.viewModelFactory = viewModelFactory;
    }
}
