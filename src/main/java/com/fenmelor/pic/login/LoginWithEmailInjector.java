/*
 * Sets the fragment's viewModelFactory field to the given factory, overwriting any value it held.
 */
package com.fenmelor.pic.login;

import androidx.lifecycle.ViewModelProvider;

public final class LoginWithEmailInjector {
  public static void injectViewModelFactory(LoginFragmentWithEmail loginFragmentWithEmail,
      ViewModelProvider.Factory viewModelFactory) {
    loginFragmentWithEmail.viewModelFactory = viewModelFactory;
  }
}
