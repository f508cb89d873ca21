/*
 * Builds an OrderItemDiscountRepository for Dagger from an OrderItemDiscountDao. get() reads the
 * dao from its provider on each call and passes it to AppModule.provideOrderItemDiscountSource.
 */
package com.fenmelor.pic.di;

import app.orderdiscount.OrderItemDiscountDao;
import orderdiscount.OrderItemDiscountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOrderItemDiscountSourceFactory implements Factory<OrderItemDiscountRepository> {
  public final AppModule module;

  public final Provider<OrderItemDiscountDao> orderItemDiscountDaoProvider;

  public ProvideOrderItemDiscountSourceFactory(AppModule module,
      Provider<OrderItemDiscountDao> orderItemDiscountDaoProvider) {
    this.module = module;
    this.orderItemDiscountDaoProvider = orderItemDiscountDaoProvider;
  }

  @Override
  public OrderItemDiscountRepository get() {
    return provideInstance(module, orderItemDiscountDaoProvider.get());
  }

  public static ProvideOrderItemDiscountSourceFactory create(AppModule module,
      Provider<OrderItemDiscountDao> orderItemDiscountDaoProvider) {
    return new ProvideOrderItemDiscountSourceFactory(module, orderItemDiscountDaoProvider);
  }

  public static OrderItemDiscountRepository provideInstance(AppModule module,
      OrderItemDiscountDao dao) {
    // The dao goes to the module unchanged; a null repository throws NullPointerException, and
    // nothing is cached between calls.
    return Preconditions.checkNotNullFromProvides(module.provideOrderItemDiscountSource(dao));
  }
}
