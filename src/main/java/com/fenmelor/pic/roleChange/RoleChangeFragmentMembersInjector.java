/*
 * Supplies a role-change fragment's dependencies from outside the class by writing the view-model
 * factory and the dialog handler straight into its fields; each method only stores the reference
 * it receives.
 */
package com.fenmelor.pic.roleChange;

import androidx.lifecycle.ViewModelProvider;

import app.rolechange.RoleChangeDialogs;

public final class RoleChangeFragmentMembersInjector  {
  public static void injectViewModelFactory(RoleChangeFragment instance,
                                      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(RoleChangeFragment instance,
      RoleChangeDialogs roleChangeDialogHandler) {
    instance.roleChangeDialogHandler = roleChangeDialogHandler;
  }
}
