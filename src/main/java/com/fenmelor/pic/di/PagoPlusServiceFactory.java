/*
 * Despite its name, supplies a FocoRepository2. It hands an AxPicServiceDPlus, a ResponseParser
 * and a FocoDAO to the AppModule's provideFocoSource. Each get() queries all three providers and
 * calls the module again, caching nothing. A null result throws NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.FocoDAO;
import app.focos.repository.FocoRepository2;

import javax.inject.Provider;

/**
 * DI: ES: Factory para FocoRepository2.
 * EN: DI: Factory for FocoRepository2.
 */
public final class PagoPlusServiceFactory implements Factory<FocoRepository2> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> serviceProvider;

  public final Provider<ResponseParser> responseParserProvider;

  public final Provider<FocoDAO> focoDaoProvider;

  /**
   * Stores the providers without querying them.
   */
  public PagoPlusServiceFactory(AppModule module, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<ResponseParser> responseParserProvider, Provider<FocoDAO> focoDaoProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseParserProvider = responseParserProvider;
    this.focoDaoProvider = focoDaoProvider;
  }

  @Override
  public FocoRepository2 get() {
    // Arguments are evaluated left to right: service, then parser, then DAO; an exception from one
    // skips the later providers and the module.
    return providePagoPlusService(module, serviceProvider.get(), responseParserProvider.get(), focoDaoProvider.get());
  }

  public static PagoPlusServiceFactory create(AppModule module,
      Provider<AxPicServiceDPlus> serviceProvider, Provider<ResponseParser> responseParserProvider,
      Provider<FocoDAO> focoDaoProvider) {
    return new PagoPlusServiceFactory(module, serviceProvider, responseParserProvider, focoDaoProvider);
  }

  /**
   * Its module call is provideFocoSource; static, so a caller with the three resolved inputs can
   * use it without a factory.
   */
  public static FocoRepository2 providePagoPlusService(AppModule instance,
      AxPicServiceDPlus service, ResponseParser responseParser, FocoDAO focoDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideFocoSource(service, responseParser, focoDao));
  }
}
