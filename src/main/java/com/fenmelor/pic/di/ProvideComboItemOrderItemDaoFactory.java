/*
 * Dagger factory that obtains a ComboItemPedidoItemRepository from
 * AppModule.provideComboItemOrderItemDao on each get() and rejects null.
 */
package com.fenmelor.pic.di;

import app.pedido.combo.ComboItemPedidoItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideComboItemOrderItemDaoFactory implements Factory<ComboItemPedidoItemRepository> {
  public final AppModule module;

  public ProvideComboItemOrderItemDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ComboItemPedidoItemRepository get() {
    return provideInstance(module);
  }

  public static ProvideComboItemOrderItemDaoFactory create(AppModule module) {
    return new ProvideComboItemOrderItemDaoFactory(module);
  }

  public static ComboItemPedidoItemRepository provideInstance(AppModule module) {
    // A null module result throws NullPointerException; nothing is cached, so each call reaches
    // the module.
    return Preconditions.checkNotNullFromProvides(module.provideComboItemOrderItemDao());
  }
}
