/*
 * Writes the given ViewModelProvider.Factory straight into the viewModelFactory field of a
 * SendSyncFragment.
 */
package com.fenmelor.pic.send;

import androidx.lifecycle.ViewModelProvider;

public final class SendSyncFragmentMembersInjector {
  public static void injectViewModelFactory(SendSyncFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
