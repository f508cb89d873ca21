/*
 * Supplies a CobranzasReciboUseCase on every get() by passing the ReciboDao from its provider to
 * the AppModule's provideCobranzasReciboUseCase. Nothing is cached, and a null from the module
 * throws NullPointerException.
 */
package com.fenmelor.pic.di;

import app.bancos.ReciboDao;
import com.fenmelor.pic.domain.CobranzasReciboUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DI: ES: Factory para caso de uso de recibo.
 * EN: DI: Factory for receipt use case.
 */
public final class CobranzasReciboUseCaseFactory implements Factory<CobranzasReciboUseCase> {
  public final AppModule module;

  /**
   * Asked once per get() call, never while the factory is being built.
   */
  public final Provider<ReciboDao> reciboDaoProvider;

  public CobranzasReciboUseCaseFactory(AppModule module, Provider<ReciboDao> reciboDaoProvider) {
    this.module = module;
    this.reciboDaoProvider = reciboDaoProvider;
  }

  @Override
  public CobranzasReciboUseCase get() {
    return provideCobranzasReciboUseCase(module, reciboDaoProvider.get());
  }

  public static CobranzasReciboUseCaseFactory create(AppModule module,
      Provider<ReciboDao> reciboDaoProvider) {
    return new CobranzasReciboUseCaseFactory(module, reciboDaoProvider);
  }

  /**
   * Static path for a caller that already holds a ReciboDao; get() delegates here as well.
   */
  public static CobranzasReciboUseCase provideCobranzasReciboUseCase(AppModule instance,
      ReciboDao reciboDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideCobranzasReciboUseCase(reciboDao));
  }
}
