/*
 * Each static setter assigns one field of the given fragment: the repository to
 * otherDataRepository and the factory to viewModelFactory. Neither reads the other, so call order
 * does not matter.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import androidx.lifecycle.ViewModelProvider;

import app.repository2.AppPreferencesRepository;

public final class CobranzasFacturasPDVFragmentMembersInjector {
    public static void injectDependency(CobranzasFacturasPDVFragment instance, AppPreferencesRepository dependency) {
        instance.otherDataRepository = dependency;
    }

    public static void injectViewModelFactory(CobranzasFacturasPDVFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
