/*
 * Assigns the given ViewModelProvider.Factory to the fragment's viewModelFactory field.
 */
package com.fenmelor.pic.login;

import androidx.lifecycle.ViewModelProvider;

public final class Step2Injector {
  public static void injectViewModelFactory(LoginFragmentStep2 loginFragmentStep2,
      ViewModelProvider.Factory viewModelFactory) {
    loginFragmentStep2.viewModelFactory = viewModelFactory;
  }
}
