/*
 * Gives the fragment its ViewModelProvider.Factory by writing the fragment's viewModelFactory
 * field directly.
 */
package com.fenmelor.pic.login;

import androidx.lifecycle.ViewModelProvider;

public final class SellerCodeOrEmailInjector {
  public static void injectViewModelFactory(
      LoginFragmentSellerCodeOrEmail loginFragmentSellerCodeOrEmail,
      ViewModelProvider.Factory viewModelFactory) {
    loginFragmentSellerCodeOrEmail.viewModelFactory = viewModelFactory;
  }
}
