/*
 * Assigns the view model factory to a BeesPedidosFragment field, which must be at least
 * package-visible for this assignment to compile.
 */
package com.fenmelor.pic.bees.pedidos;

import androidx.lifecycle.ViewModelProvider;

public final class BeesPedidosFragmentInjector {
    public static void injectViewModelFactory(BeesPedidosFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
