/*
 * Assigns a ViewModelProvider.Factory to the fragment's viewModelFactory field, replacing any
 * earlier value.
 */
package com.fenmelor.pic.login;

import androidx.lifecycle.ViewModelProvider;

public final class LoginFragmentAreYouSellerInjector {
  public static void injectViewModelFactory(LoginFragmentAreYouSeller loginFragmentAreYouSeller,
      ViewModelProvider.Factory viewModelFactory) {
    loginFragmentAreYouSeller.viewModelFactory = viewModelFactory;
  }
}
