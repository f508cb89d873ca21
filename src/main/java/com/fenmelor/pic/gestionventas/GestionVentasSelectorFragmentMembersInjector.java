/*
 * Static setters that place a ViewModelProvider.Factory and a PedidoRepository into a
 * GestionVentasSelectorFragment. The repository is written to the field named pedidosRepository.
 */
package com.fenmelor.pic.gestionventas;

import androidx.lifecycle.ViewModelProvider;

import app.repository2.PedidoRepository;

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
      PedidoRepository fragmentDependency) {
    instance.pedidosRepository = fragmentDependency;
  }
}
