/*
 * Supplies a CobranzasReportesReciboPreviewUseCase to the injection graph. The factory keeps the
 * AppModule plus providers for FacturaDao, ReciboDao, LazyDataCache, ValorDao and
 * AppPreferencesRepository, and it does not touch them until get(). get() resolves all five and
 * hands them to the static provideReciboPreviewUseCase. That method calls
 * AppModule.provideCobranzasReportesReciboPreviewUseCase and null-checks the result. Each get()
 * builds the chain anew.
 */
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
 * Supplies CobranzasReportesReciboPreviewUseCase from five dependencies.
 */
public final class CobranzasReciboPreviewUseCaseFactory implements Factory<CobranzasReportesReciboPreviewUseCase> {
  public final AppModule module;

  public final Provider<FacturaDao> facturaDaoProvider;

  public final Provider<ReciboDao> reciboDaoProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<ValorDao> valorDaoProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public CobranzasReciboPreviewUseCaseFactory(AppModule module,
      Provider<FacturaDao> facturaDaoProvider,
      Provider<ReciboDao> reciboDaoProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<ValorDao> valorDaoProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.module = module;
    this.facturaDaoProvider = facturaDaoProvider;
    this.reciboDaoProvider = reciboDaoProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.valorDaoProvider = valorDaoProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  public static CobranzasReciboPreviewUseCaseFactory create(AppModule module,
      Provider<FacturaDao> facturaDaoProvider,
      Provider<ReciboDao> reciboDaoProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<ValorDao> valorDaoProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new CobranzasReciboPreviewUseCaseFactory(module, facturaDaoProvider, reciboDaoProvider, lazyDataCacheProvider, valorDaoProvider, appPreferencesRepositoryProvider);
  }

  public static CobranzasReportesReciboPreviewUseCase provideReciboPreviewUseCase(
      AppModule module, FacturaDao factura, ReciboDao recibo, LazyDataCache lazyDataCache,
      ValorDao valor, AppPreferencesRepository appPreferencesRepository) {
    // The arguments reach the module in the order factura, recibo, cache, valor, preferences,
    // matching the module method's parameter list. A null result throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideCobranzasReportesReciboPreviewUseCase(factura, recibo, lazyDataCache, valor, appPreferencesRepository));
  }

  @Override
  public CobranzasReportesReciboPreviewUseCase get() {
    // Each provider is called once, left to right. If one throws, no use case is built and the
    // remaining providers are not asked.
    return provideReciboPreviewUseCase(module, facturaDaoProvider.get(), reciboDaoProvider.get(), lazyDataCacheProvider.get(), valorDaoProvider.get(), appPreferencesRepositoryProvider.get());
  }
}
