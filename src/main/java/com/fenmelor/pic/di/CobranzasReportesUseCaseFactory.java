/*
 * Assembles a CobranzasReportesUseCase from five data sources: ReciboDao, LazyDataCache,
 * FacturaDao, ValorDao and AppPreferencesRepository. The factory holds one Provider per source
 * plus the AppModule. get() resolves each Provider and passes the results to
 * provideCobranzasReportesUseCase, which forwards them to the module and rejects null.
 */
package com.fenmelor.pic.di;

import app.bancos.FacturaDao;
import app.bancos.ReciboDao;
import app.bancos.ValorDao;
import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import com.fenmelor.pic.domain.CobranzasReportesUseCase;

import javax.inject.Provider;

public final class CobranzasReportesUseCaseFactory implements dagger.internal.Factory<CobranzasReportesUseCase> {
  /**
   * The module instance whose provideCobranzasReportesUseCase builds the result. It is fixed at
   * construction and used on every get().
   */
  public final AppModule component;

  public final Provider<ReciboDao> reciboDao;

  public final Provider<LazyDataCache> lazyDataCache;

  public final Provider<FacturaDao> facturaDao;

  public final Provider<ValorDao> valorDao;

  public final Provider<AppPreferencesRepository> appPreferencesRepository;

  /**
   * Parameter order here, in create and in the provide method, is the order the component method
   * takes.
   */
  public CobranzasReportesUseCaseFactory(AppModule component,
      Provider<ReciboDao> reciboDao, Provider<LazyDataCache> lazyDataCache,
      Provider<FacturaDao> facturaDao, Provider<ValorDao> valorDao,
      Provider<AppPreferencesRepository> appPreferencesRepository) {
    this.component = component;
    this.reciboDao = reciboDao;
    this.lazyDataCache = lazyDataCache;
    this.facturaDao = facturaDao;
    this.valorDao = valorDao;
    this.appPreferencesRepository = appPreferencesRepository;
  }

  public static CobranzasReportesUseCaseFactory create(AppModule component,
      Provider<ReciboDao> reciboDao, Provider<LazyDataCache> lazyDataCache,
      Provider<FacturaDao> facturaDao, Provider<ValorDao> valorDao,
      Provider<AppPreferencesRepository> appPreferencesRepository) {
    return new CobranzasReportesUseCaseFactory(component, reciboDao, lazyDataCache, facturaDao, valorDao, appPreferencesRepository);
  }

  public static CobranzasReportesUseCase provideCobranzasReportesUseCase(AppModule component,
      ReciboDao reciboDao, LazyDataCache lazyDataCache, FacturaDao facturaDao,
      ValorDao valorDao, AppPreferencesRepository appPreferencesRepository) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a use
    // case returned from here is never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideCobranzasReportesUseCase(reciboDao, lazyDataCache, facturaDao, valorDao, appPreferencesRepository));
  }

  @Override
  public CobranzasReportesUseCase get() {
    // All five Provider.get() calls happen before the module call. An exception from any of them
    // stops construction before the module is reached.
    return provideCobranzasReportesUseCase(component, reciboDao.get(), lazyDataCache.get(), facturaDao.get(), valorDao.get(), appPreferencesRepository.get());
  }
}
