package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.CobranzasFacturasPDVUseCase;

import app.bancos.FacturaDao;
import app.bancos.ReciboDao;

import app.data.LazyDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository2.AppPreferencesRepository;

/**
 * Builds CobranzasFacturasPDVUseCase from FacturaDao, ReciboDao, a LazyDataCache and
 * AppPreferencesRepository through the component.
 */
public final class CobranzasFacturasPDVUseCaseFactory implements Factory<CobranzasFacturasPDVUseCase> {
  public final AppModule component;

  /**
   * This is FacturaDao then ReciboDao, the reverse of CobranzasEmpresaListUseCaseFactory. Each
   * order follows its own provide method.
   */
  public final Provider<FacturaDao> firstRepositoryProvider;

  public final Provider<ReciboDao> secondRepositoryProvider;

  public final Provider<LazyDataCache> orderProvider;

  public final Provider<AppPreferencesRepository> pdvProvider;

  public CobranzasFacturasPDVUseCaseFactory(AppModule component,
      Provider<FacturaDao> firstRepositoryProvider, Provider<ReciboDao> secondRepositoryProvider,
      Provider<LazyDataCache> orderProvider, Provider<AppPreferencesRepository> pdvProvider) {
    this.component = component;
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.orderProvider = orderProvider;
    this.pdvProvider = pdvProvider;
  }

  @Override
  public CobranzasFacturasPDVUseCase get() {
    return proxyProvideCobranzasFacturasPDVUseCase(component, firstRepositoryProvider.get(), secondRepositoryProvider.get(), orderProvider.get(), pdvProvider.get());
  }

  public static CobranzasFacturasPDVUseCaseFactory create(AppModule component,
      Provider<FacturaDao> firstRepositoryProvider, Provider<ReciboDao> secondRepositoryProvider,
      Provider<LazyDataCache> orderProvider, Provider<AppPreferencesRepository> pdvProvider) {
    return new CobranzasFacturasPDVUseCaseFactory(component, firstRepositoryProvider, secondRepositoryProvider, orderProvider, pdvProvider);
  }

  public static CobranzasFacturasPDVUseCase proxyProvideCobranzasFacturasPDVUseCase(
      AppModule instance, FacturaDao f1, ReciboDao r, LazyDataCache o,
      AppPreferencesRepository s) {
    // f1, r, o and s follow the provide method's parameter order. The four types differ, so a swap
    // will not compile.
    return Preconditions.checkNotNullFromProvides(instance.provideCobranzasFacturasPDVUseCase(f1, r, o, s));
  }
}
