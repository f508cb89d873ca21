/*
 * Writes the given ViewModelProvider.Factory straight into the fragment's viewModelFactory field,
 * replacing any earlier one.
 */
package com.fenmelor.pic.login;

import androidx.lifecycle.ViewModelProvider;

public final class SendAuthCodeInjector {
  public static void injectViewModelFactory(
      LoginFragmentSendAuthenticationCode loginFragmentSendAuthenticationCode,
      ViewModelProvider.Factory viewModelFactory) {
    loginFragmentSendAuthenticationCode.viewModelFactory = viewModelFactory;
  }
}
