package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.PaymentMethodRepository;

/**
 * DI: ES: Factory para DAO de forma de pago.
 * EN: DI: Factory for payment method DAO.
 */
public final class FormaDePagoDaoFactory implements Factory<PaymentMethodRepository> {
  public final AppModule module;

  public FormaDePagoDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodRepository get() {
    return provideFormaDePagoDao(module);
  }

  public static FormaDePagoDaoFactory create(AppModule module) {
    return new FormaDePagoDaoFactory(module);
  }

  /**
   * No dependencies besides the module. A null repository from provideFormaDePagoDao throws
   * NullPointerException.
   */
  public static PaymentMethodRepository provideFormaDePagoDao(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormaDePagoDao());
  }
}
