/*
 * Field setters that place the preferences helper and the other-data repository into an already
 * built SendViewModel. SendViewModelFactory.get calls both right after construction.
 */
package com.fenmelor.pic.send;

import com.fenmelor.pic.data.repositories.OtherDataRepository;

import app.data2.SharedPreferencesHelper;

public final class SendViewModelMembersInjector {
  public static void injectSyncManager(SendViewModel instance, SharedPreferencesHelper syncManager) {
    instance.sharedPreferencesHelper = syncManager;
  }

  public static void injectOtherDataRepository(SendViewModel instance,
      OtherDataRepository otherDataRepository) {
    instance.otherDataRepository = otherDataRepository;
  }
}
