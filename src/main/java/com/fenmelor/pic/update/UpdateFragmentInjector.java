/*
 * Writes a ViewModelProvider.Factory straight into an UpdateFragment's field, and a later call
 * replaces the earlier one.
 */
package com.fenmelor.pic.update;

import androidx.lifecycle.ViewModelProvider;

public final class UpdateFragmentInjector {
    public static void setViewModelFactory(UpdateFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
