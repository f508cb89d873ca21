/*
 * Writes the given ViewModelProvider.Factory straight into a ComboListLoadOrdersFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package com.fenmelor.pic.orders;

public final class ComboListLoadOrdersFragmentMembersInjector {
  public static void injectViewModelFactory(ComboListLoadOrdersFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
