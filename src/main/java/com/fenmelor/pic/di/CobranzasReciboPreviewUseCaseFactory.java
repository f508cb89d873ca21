package com.fenmelor.pic.di;

import app.bancos.FacturaDao;
import app.bancos.ReciboDao;
import app.bancos.ValorDao;
import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import com.fenmelor.pic.domain.CobranzasReportesReciboPreviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CobranzasReportesReciboPreviewUseCase from five dependencies. Most field names do not
 * describe their types: receiptRepositoryProvider yields FacturaDao, paymentRepositoryProvider
 * ReciboDao, orderRepositoryProvider LazyDataCache, printerProvider ValorDao and validatorProvider
 * AppPreferencesRepository.
 */
public final class CobranzasReciboPreviewUseCaseFactory implements Factory<CobranzasReportesReciboPreviewUseCase> {
  public final AppModule module;

  public final Provider<FacturaDao> receiptRepositoryProvider;

  public final Provider<ReciboDao> paymentRepositoryProvider;

  public final Provider<LazyDataCache> orderRepositoryProvider;

  public final Provider<ValorDao> printerProvider;

  public final Provider<AppPreferencesRepository> validatorProvider;

  public CobranzasReciboPreviewUseCaseFactory(AppModule module,
      Provider<FacturaDao> receiptRepositoryProvider,
      Provider<ReciboDao> paymentRepositoryProvider,
      Provider<LazyDataCache> orderRepositoryProvider, Provider<ValorDao> printerProvider,
      Provider<AppPreferencesRepository> validatorProvider) {
    this.module = module;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.printerProvider = printerProvider;
    this.validatorProvider = validatorProvider;
  }

  public static CobranzasReciboPreviewUseCaseFactory create(AppModule module,
      Provider<FacturaDao> receiptRepositoryProvider,
      Provider<ReciboDao> paymentRepositoryProvider,
      Provider<LazyDataCache> orderRepositoryProvider, Provider<ValorDao> printerProvider,
      Provider<AppPreferencesRepository> validatorProvider) {
    return new CobranzasReciboPreviewUseCaseFactory(module, receiptRepositoryProvider, paymentRepositoryProvider, orderRepositoryProvider, printerProvider, validatorProvider);
  }

  /**
   * The parameter types all differ, so a misordered argument fails to compile.
   */
  public static CobranzasReportesReciboPreviewUseCase provideReciboPreviewUseCase(
      AppModule module, FacturaDao factura, ReciboDao recibo, LazyDataCache orders,
      ValorDao valor, AppPreferencesRepository validator) {
    // A null use case throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCobranzasReportesReciboPreviewUseCase(factura, recibo, orders, valor, validator));
  }

  @Override
  public CobranzasReportesReciboPreviewUseCase get() {
    // Every call asks all five providers again and builds a new use case.
    return provideReciboPreviewUseCase(module, receiptRepositoryProvider.get(), paymentRepositoryProvider.get(), orderRepositoryProvider.get(), printerProvider.get(), validatorProvider.get());
  }
}
