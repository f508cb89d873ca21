package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.CobranzasEmpresaListUseCase;

import app.bancos.FacturaDao;
import app.bancos.ReciboDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the AppModule because provideCobranzasEmpresaListUseCase is called on that instance,
 * not statically.
 */
public final class CobranzasEmpresaListUseCaseFactory implements Factory<CobranzasEmpresaListUseCase> {
  public final AppModule component;

  public final Provider<ReciboDao> firstRepositoryProvider;

  public final Provider<FacturaDao> secondRepositoryProvider;

  public CobranzasEmpresaListUseCaseFactory(AppModule component,
      Provider<ReciboDao> firstRepositoryProvider,
      Provider<FacturaDao> secondRepositoryProvider) {
    this.component = component;
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
  }

  @Override
  public CobranzasEmpresaListUseCase get() {
    // ReciboDao goes first and FacturaDao second, matching the provide method. The field names
    // only say first and second.
    return proxyProvideCobranzasEmpresaListUseCase(component, firstRepositoryProvider.get(), secondRepositoryProvider.get());
  }

  public static CobranzasEmpresaListUseCaseFactory create(AppModule component,
      Provider<ReciboDao> firstRepositoryProvider,
      Provider<FacturaDao> secondRepositoryProvider) {
    return new CobranzasEmpresaListUseCaseFactory(component, firstRepositoryProvider, secondRepositoryProvider);
  }

  public static CobranzasEmpresaListUseCase proxyProvideCobranzasEmpresaListUseCase(
      AppModule instance, ReciboDao cobranzasRepository, FacturaDao invoiceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCobranzasEmpresaListUseCase(cobranzasRepository, invoiceRepository));
  }
}
