/*
 * Supplies a CobranzasFacturasPDVUseCase that the AppModule assembles from a FacturaDao, a
 * ReciboDao, a LazyDataCache and an AppPreferencesRepository. The constructor and create only keep
 * the four providers. Each get() resolves them in that order and passes the objects to the static
 * proxy, which calls provideCobranzasFacturasPDVUseCase and rejects a null result with a
 * NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.CobranzasFacturasPDVUseCase;

import app.bancos.FacturaDao;
import app.bancos.ReciboDao;

import app.data.LazyDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository2.AppPreferencesRepository;

public final class CobranzasFacturasPDVUseCaseFactory implements Factory<CobranzasFacturasPDVUseCase> {
  public final AppModule component;

  /**
   * FacturaDao comes first here, while CobranzasEmpresaListUseCaseFactory takes ReciboDao first.
   */
  public final Provider<FacturaDao> facturaDaoProvider;

  public final Provider<ReciboDao> reciboDaoProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public CobranzasFacturasPDVUseCaseFactory(AppModule component,
      Provider<FacturaDao> facturaDaoProvider, Provider<ReciboDao> reciboDaoProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.component = component;
    this.facturaDaoProvider = facturaDaoProvider;
    this.reciboDaoProvider = reciboDaoProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public CobranzasFacturasPDVUseCase get() {
    // Resolution follows field order. If one provider throws, the later providers are not called
    // and the module is never reached.
    return proxyProvideCobranzasFacturasPDVUseCase(component, facturaDaoProvider.get(), reciboDaoProvider.get(), lazyDataCacheProvider.get(), appPreferencesRepositoryProvider.get());
  }

  /**
   * Returns a new factory over the same four providers. It does no validation and resolves
   * nothing.
   */
  public static CobranzasFacturasPDVUseCaseFactory create(AppModule component,
      Provider<FacturaDao> facturaDaoProvider, Provider<ReciboDao> reciboDaoProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new CobranzasFacturasPDVUseCaseFactory(component, facturaDaoProvider, reciboDaoProvider, lazyDataCacheProvider, appPreferencesRepositoryProvider);
  }

  public static CobranzasFacturasPDVUseCase proxyProvideCobranzasFacturasPDVUseCase(
      AppModule instance, FacturaDao facturaDao, ReciboDao reciboDao, LazyDataCache lazyDataCache,
      AppPreferencesRepository appPreferencesRepository) {
    // The arguments follow the provide method's parameter order. The four types differ, so a swap
    // will not compile.
    return Preconditions.checkNotNullFromProvides(instance.provideCobranzasFacturasPDVUseCase(facturaDao, reciboDao, lazyDataCache, appPreferencesRepository));
  }
}
