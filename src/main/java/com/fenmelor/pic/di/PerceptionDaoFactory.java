/*
 * Supplies an OrderReportRepository with no dependencies of its own: every get() calls the
 * AppModule's provideReportDao and throws NullPointerException if that returns null.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.OrderReportRepository;

/**
 * DI: ES: Factory para DAO de percepcion.
 * EN: DI: Factory for perception DAO.
 */
public final class PerceptionDaoFactory implements Factory<OrderReportRepository> {
  /**
   * Sole dependency; no providers are involved.
   */
  public final AppModule module;

  public PerceptionDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrderReportRepository get() {
    return providePerceptionDao(module);
  }

  public static PerceptionDaoFactory create(AppModule module) {
    return new PerceptionDaoFactory(module);
  }

  public static OrderReportRepository providePerceptionDao(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportDao());
  }
}
