/*
 * Sets the fragment's ViewModel factory field directly, and this must happen before the fragment
 * reads viewModelFactory.
 */
package com.fenmelor.pic.detailsSendResumeByClient;

import androidx.lifecycle.ViewModelProvider;

public final class DetailsOrdersByClientDialogFragmentMembersInjector {
  public static void injectViewModelFactory(
      DetailsOrdersByClientDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
