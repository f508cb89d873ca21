/*
 * Hands a send-summary fragment its view-model factory from outside by assigning the reference
 * straight to the fragment's field.
 */
package com.fenmelor.pic.send;

import androidx.lifecycle.ViewModelProvider;

public final class SendResumeFragmentMembersInjector  {
  public static void injectViewModelFactory(SendResumeFragment instance,
                                      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
