/*
 * Sets the view model factory on an ObviRelDetailFragment by assigning its viewModelFactory field
 * directly.
 */
package com.fenmelor.pic.bees.detail;

import androidx.lifecycle.ViewModelProvider;

public final class ObviRelDetailFragmentMembersInjector {
  public static void injectViewModelFactory(ObviRelDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
