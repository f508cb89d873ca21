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
 * The field names do not match the types: paymentRepositoryProvider yields FacturaDao,
 * receiptRepositoryProvider yields ReciboDao, and validatorProvider yields the preferences.
 */
public final class CobranzasRegistrarPagoUseCaseFactory implements Factory<CobranzasRegistrarPagoUseCase> {
  public final AppModule module;

  public final Provider<FacturaDao> paymentRepositoryProvider;

  public final Provider<ReciboDao> receiptRepositoryProvider;

  public final Provider<AppPreferencesRepository> validatorProvider;

  public CobranzasRegistrarPagoUseCaseFactory(AppModule module,
      Provider<FacturaDao> paymentRepositoryProvider,
      Provider<ReciboDao> receiptRepositoryProvider,
      Provider<AppPreferencesRepository> validatorProvider) {
    this.module = module;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  public static CobranzasRegistrarPagoUseCaseFactory create(AppModule module,
      Provider<FacturaDao> paymentRepositoryProvider,
      Provider<ReciboDao> receiptRepositoryProvider,
      Provider<AppPreferencesRepository> validatorProvider) {
    return new CobranzasRegistrarPagoUseCaseFactory(module, paymentRepositoryProvider, receiptRepositoryProvider, validatorProvider);
  }

  public static CobranzasRegistrarPagoUseCase provideRegistrarPagoUseCase(AppModule module,
      FacturaDao factura, ReciboDao recibo, AppPreferencesRepository validator) {
    // A null use case throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCobranzasRegistrarPagoUseCase(factura, recibo, validator));
  }

  @Override
  public CobranzasRegistrarPagoUseCase get() {
    // A new use case is built on every call.
    return provideRegistrarPagoUseCase(module, paymentRepositoryProvider.get(), receiptRepositoryProvider.get(), validatorProvider.get());
  }
}
