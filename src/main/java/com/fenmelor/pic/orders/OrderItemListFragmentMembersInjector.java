/*
 * Sets two fields of an OrderItemListFragment directly, the PedidoRepository and the
 * ViewModelProvider.Factory, one per method; each leaves the other field untouched, so they can be
 * called in either order.
 */
package com.fenmelor.pic.orders;

import app.repository2.PedidoRepository;

public final class OrderItemListFragmentMembersInjector {
  public static void injectPedidoRepository(OrderItemListFragment instance,
      PedidoRepository pedidoRepository) {
    instance.pedidoRepository = pedidoRepository;
  }

  public static void injectViewModelFactory(OrderItemListFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
