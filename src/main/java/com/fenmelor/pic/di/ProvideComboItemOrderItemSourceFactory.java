/*
 * Builds a ComboItemPedidoRepository for Dagger. It takes a ComboItemPedidoItemRepository from its
 * provider and passes it to AppModule.provideComboItemOrderItemSource. That input is the type that
 * ProvideComboItemOrderItemDaoFactory produces.
 */
package com.fenmelor.pic.di;

import app.pedido.combo.ComboItemPedidoItemRepository;
import comboitem.ComboItemPedidoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideComboItemOrderItemSourceFactory implements Factory<ComboItemPedidoRepository> {
  public final AppModule module;

  public final Provider<ComboItemPedidoItemRepository> repositoryProvider;

  public ProvideComboItemOrderItemSourceFactory(AppModule module,
      Provider<ComboItemPedidoItemRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComboItemPedidoRepository get() {
    // The provider is read on every get(), so the module receives whatever instance the provider
    // returns at that moment.
    return provideInstance(module, repositoryProvider.get());
  }

  public static ProvideComboItemOrderItemSourceFactory create(AppModule module,
      Provider<ComboItemPedidoItemRepository> repositoryProvider) {
    return new ProvideComboItemOrderItemSourceFactory(module, repositoryProvider);
  }

  public static ComboItemPedidoRepository provideInstance(AppModule module,
      ComboItemPedidoItemRepository dao) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideComboItemOrderItemSource(dao));
  }
}
