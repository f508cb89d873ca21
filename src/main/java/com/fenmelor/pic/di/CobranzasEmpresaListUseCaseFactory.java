/*
 * Builds a CobranzasEmpresaListUseCase from a ReciboDao and a FacturaDao by calling
 * provideCobranzasEmpresaListUseCase on the AppModule. get() resolves the two providers and
 * delegates to the static proxy, which passes the DAOs through and turns a null result into a
 * NullPointerException.
 */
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

  public final Provider<ReciboDao> reciboDaoProvider;

  public final Provider<FacturaDao> facturaDaoProvider;

  /**
   * Stores the providers without calling them, so no DAO is created until get() runs.
   */
  public CobranzasEmpresaListUseCaseFactory(AppModule component,
      Provider<ReciboDao> reciboDaoProvider,
      Provider<FacturaDao> facturaDaoProvider) {
    this.component = component;
    this.reciboDaoProvider = reciboDaoProvider;
    this.facturaDaoProvider = facturaDaoProvider;
  }

  @Override
  public CobranzasEmpresaListUseCase get() {
    // ReciboDao goes first and FacturaDao second, matching the provide method.
    return proxyProvideCobranzasEmpresaListUseCase(component, reciboDaoProvider.get(), facturaDaoProvider.get());
  }

  public static CobranzasEmpresaListUseCaseFactory create(AppModule component,
      Provider<ReciboDao> reciboDaoProvider,
      Provider<FacturaDao> facturaDaoProvider) {
    return new CobranzasEmpresaListUseCaseFactory(component, reciboDaoProvider, facturaDaoProvider);
  }

  /**
   * The DAOs arrive under the names cobranzasRepository and invoiceRepository. Only their position
   * and type tie them to the module call.
   */
  public static CobranzasEmpresaListUseCase proxyProvideCobranzasEmpresaListUseCase(
      AppModule instance, ReciboDao cobranzasRepository, FacturaDao invoiceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCobranzasEmpresaListUseCase(cobranzasRepository, invoiceRepository));
  }
}
