/*
 * Sets a ToolsMenuFragment's viewModelFactory and pedidosRepository fields directly; the parameter
 * named toolsRepository is the PedidoRepository stored in pedidosRepository.
 */
package com.fenmelor.pic.send.toolsmenu;

import androidx.lifecycle.ViewModelProvider;

import app.repository2.PedidoRepository;

public final class ToolsMenuFragmentMembersInjector {
  public static void injectViewModelFactory(ToolsMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectToolsRepository(ToolsMenuFragment instance,
      PedidoRepository toolsRepository) {
    instance.pedidosRepository = toolsRepository;
  }
}
