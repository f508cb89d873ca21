/*
 * Assigns the given ViewModelProvider.Factory to a GarneTorFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package com.fenmelor.pic.cmqaxum2.garnetor;

import androidx.lifecycle.ViewModelProvider;

public final class GarneTorFragmentMembersInjector {
  public static void injectViewModelFactory(GarneTorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
