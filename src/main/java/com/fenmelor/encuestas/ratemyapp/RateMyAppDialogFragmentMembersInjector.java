/*
 * Sets the fragment's viewModelFactory field to the given factory without any check, so the
 * fragment can build its view models from it.
 */
package com.fenmelor.encuestas.ratemyapp;

import androidx.lifecycle.ViewModelProvider;

public final class RateMyAppDialogFragmentMembersInjector {
    public static void injectViewModelFactory(RateMyAppDialogFragment instance,
                                               ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
