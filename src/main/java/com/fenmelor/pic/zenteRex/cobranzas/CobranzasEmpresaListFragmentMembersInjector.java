/*
 * Assigns the given ViewModelProvider.Factory to the fragment's viewModelFactory field, replacing
 * any earlier value.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import androidx.lifecycle.ViewModelProvider;

public final class CobranzasEmpresaListFragmentMembersInjector {
    public static void injectViewModelFactory(CobranzasEmpresaListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
