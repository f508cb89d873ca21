package com.fenmelor.pic.di;

import app.bancos.FacturaDao;
import app.bancos.ReciboDao;
import app.bancos.ValorDao;
import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import com.fenmelor.pic.domain.CobranzasReportesUseCase;

import javax.inject.Provider;

/**
 * Supplies a CobranzasReportesUseCase from three DAOs, the data cache and the preferences
 * repository. Nothing here caches the result.
 */
public final class CobranzasReportesUseCaseFactory implements dagger.internal.Factory<CobranzasReportesUseCase> {
  public final AppModule component;

  public final Provider<ReciboDao> reportesRepository;

  public final Provider<LazyDataCache> settingsStore;

  public final Provider<FacturaDao> cobranzasService;

  public final Provider<ValorDao> cobranzasSettings;

  public final Provider<AppPreferencesRepository> userStore;

  /**
   * Parameter order here, in create and in the provide method, is the order the component method
   * takes. The field names do not name the types they hold.
   */
  public CobranzasReportesUseCaseFactory(AppModule component,
      Provider<ReciboDao> reportesRepository, Provider<LazyDataCache> settingsStore,
      Provider<FacturaDao> cobranzasService, Provider<ValorDao> cobranzasSettings,
      Provider<AppPreferencesRepository> userStore) {
    this.component = component;
    this.reportesRepository = reportesRepository;
    this.settingsStore = settingsStore;
    this.cobranzasService = cobranzasService;
    this.cobranzasSettings = cobranzasSettings;
    this.userStore = userStore;
  }

  public static CobranzasReportesUseCaseFactory create(AppModule component,
      Provider<ReciboDao> reportesRepository, Provider<LazyDataCache> settingsStore,
      Provider<FacturaDao> cobranzasService, Provider<ValorDao> cobranzasSettings,
      Provider<AppPreferencesRepository> userStore) {
    return new CobranzasReportesUseCaseFactory(component, reportesRepository, settingsStore, cobranzasService, cobranzasSettings, userStore);
  }

  public static CobranzasReportesUseCase provideCobranzasReportesUseCase(AppModule component,
      ReciboDao reportesRepository, LazyDataCache settingsStore, FacturaDao cobranzasService,
      ValorDao cobranzasSettings, AppPreferencesRepository userStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideCobranzasReportesUseCase(reportesRepository, settingsStore, cobranzasService, cobranzasSettings, userStore));
  }

  @Override
  public CobranzasReportesUseCase get() {
    // The five Providers resolve left to right on each call, and each call goes back to the
    // component.
    return provideCobranzasReportesUseCase(component, reportesRepository.get(), settingsStore.get(), cobranzasService.get(), cobranzasSettings.get(), userStore.get());
  }
}
