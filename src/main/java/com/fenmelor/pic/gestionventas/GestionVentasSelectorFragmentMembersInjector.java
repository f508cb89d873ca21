package com.fenmelor.pic.gestionventas;

import androidx.lifecycle.ViewModelProvider;

import repository.PedidosRepositoryContract;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GestionVentasSelectorFragmentMembersInjector {
  public static void injectViewModelFactory(GestionVentasSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentDependency(GestionVentasSelectorFragment instance,
      PedidosRepositoryContract fragmentDependency) {
    instance.fragmentDependency = fragmentDependency;
  }
}
