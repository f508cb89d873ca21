package com.fenmelor.pic.di;

import app.orderdiscount.OrderItemDiscountDao;
import orderdiscount.OrderItemDiscountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrderItemDiscountRepository, which the module builds around a provided
 * OrderItemDiscountDao.
 */
public final class ProvideOrderItemDiscountSourceFactory implements Factory<OrderItemDiscountRepository> {
  public final AppModule module;

  public final Provider<OrderItemDiscountDao> repositoryProvider;

  public ProvideOrderItemDiscountSourceFactory(AppModule module,
      Provider<OrderItemDiscountDao> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderItemDiscountRepository get() {
    // The DAO is fetched from its provider on each call, before the module builds the repository.
    return provideInstance(module, repositoryProvider.get());
  }

  public static ProvideOrderItemDiscountSourceFactory create(AppModule module,
      Provider<OrderItemDiscountDao> repositoryProvider) {
    return new ProvideOrderItemDiscountSourceFactory(module, repositoryProvider);
  }

  public static OrderItemDiscountRepository provideInstance(AppModule module,
      OrderItemDiscountDao dao) {
    // A null from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideOrderItemDiscountSource(dao));
  }
}
