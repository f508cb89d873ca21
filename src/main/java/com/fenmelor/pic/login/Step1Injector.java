/*
 * Stores the given ViewModelProvider.Factory in the fragment's viewModelFactory field.
 */
package com.fenmelor.pic.login;

import androidx.lifecycle.ViewModelProvider;

public final class Step1Injector {
  public static void injectViewModelFactory(LoginFragmentStep1 loginFragmentStep1,
      ViewModelProvider.Factory viewModelFactory) {
    loginFragmentStep1.viewModelFactory = viewModelFactory;
  }
}
