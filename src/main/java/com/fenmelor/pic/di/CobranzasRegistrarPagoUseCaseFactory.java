/*
 * Supplies a CobranzasRegistrarPagoUseCase by resolving three providers and passing the values to
 * AppModule.provideCobranzasRegistrarPagoUseCase. Construction stores the handles only. The static
 * provideRegistrarPagoUseCase holds the null check, so a direct call with already-resolved values
 * behaves like get(). Nothing is cached between calls.
 */
package com.fenmelor.pic.di;

import app.bancos.FacturaDao;
import app.bancos.ReciboDao;
import app.repository2.AppPreferencesRepository;
import com.fenmelor.pic.domain.CobranzasRegistrarPagoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CobranzasRegistrarPagoUseCase from FacturaDao, ReciboDao and AppPreferencesRepository.
 */
public final class CobranzasRegistrarPagoUseCaseFactory implements Factory<CobranzasRegistrarPagoUseCase> {
  public final AppModule module;

  public final Provider<FacturaDao> facturaDaoProvider;

  public final Provider<ReciboDao> reciboDaoProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public CobranzasRegistrarPagoUseCaseFactory(AppModule module,
      Provider<FacturaDao> facturaDaoProvider,
      Provider<ReciboDao> reciboDaoProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.module = module;
    this.facturaDaoProvider = facturaDaoProvider;
    this.reciboDaoProvider = reciboDaoProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  public static CobranzasRegistrarPagoUseCaseFactory create(AppModule module,
      Provider<FacturaDao> facturaDaoProvider,
      Provider<ReciboDao> reciboDaoProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new CobranzasRegistrarPagoUseCaseFactory(module, facturaDaoProvider, reciboDaoProvider, appPreferencesRepositoryProvider);
  }

  public static CobranzasRegistrarPagoUseCase provideRegistrarPagoUseCase(AppModule module,
      FacturaDao factura, ReciboDao recibo, AppPreferencesRepository appPreferencesRepository) {
    // The values are forwarded in the order factura, recibo, preferences. A null return from the
    // module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCobranzasRegistrarPagoUseCase(factura, recibo, appPreferencesRepository));
  }

  @Override
  public CobranzasRegistrarPagoUseCase get() {
    // The three providers are queried once each, in the order they are declared.
    return provideRegistrarPagoUseCase(module, facturaDaoProvider.get(), reciboDaoProvider.get(), appPreferencesRepositoryProvider.get());
  }
}
