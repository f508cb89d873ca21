/*
 * Hands out an OrderItemDiscountDao by calling provideOrderItemDiscountDao on the stored AppModule
 * each time get() runs.
 */
package com.fenmelor.pic.di;

import app.orderdiscount.OrderItemDiscountDao;

public final class ApiSessionProvider implements dagger.internal.Factory<OrderItemDiscountDao> {
  public final AppModule component;

  public ApiSessionProvider(AppModule component) {
    this.component = component;
  }

  public static ApiSessionProvider create(AppModule component) {
    return new ApiSessionProvider(component);
  }

  /**
   * Static, so it can be called without creating a factory. A null from the module throws here
   * instead of reaching the caller.
   */
  public static OrderItemDiscountDao provideApiSession(AppModule component) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideOrderItemDiscountDao());
  }

  @Override
  public OrderItemDiscountDao get() {
    return provideApiSession(component);
  }
}
