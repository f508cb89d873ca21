/*
 * Builds a NotVendorClientsSource through AppModule.provideNotVendorClientsSource from an
 * AxPicServiceDPlus, an app.mapper.ClientsResponseMapper and a ResponseParser. Providers are
 * stored at construction and resolved on each get(), and the static provideSyncUseCase applies the
 * null check to the module's result. NotVendorUpdateUseCaseFactory takes this same result type as
 * its first input.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import app.repository2.NotVendorClientsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncUseCaseFactory implements Factory<NotVendorClientsSource> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> serviceProvider;

  /**
   * Written with its full name because app.mapper.ClientsResponseMapper is not imported.
   */
  public final Provider<app.mapper.ClientsResponseMapper> clientsResponseMapperProvider;

  public final Provider<ResponseParser> responseParserProvider;

  public SyncUseCaseFactory(AppModule module, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<app.mapper.ClientsResponseMapper> clientsResponseMapperProvider,
      Provider<ResponseParser> responseParserProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.clientsResponseMapperProvider = clientsResponseMapperProvider;
    this.responseParserProvider = responseParserProvider;
  }

  @Override
  public NotVendorClientsSource get() {
    // The service, mapper, then parser are resolved in order; a throwing Provider stops the rest
    // and the module call.
    return provideSyncUseCase(module, serviceProvider.get(), clientsResponseMapperProvider.get(), responseParserProvider.get());
  }

  public static  SyncUseCaseFactory create(AppModule module,
      Provider<AxPicServiceDPlus> serviceProvider,
      Provider<app.mapper.ClientsResponseMapper> clientsResponseMapperProvider,
      Provider<ResponseParser> responseParserProvider) {
    return new SyncUseCaseFactory(module, serviceProvider, clientsResponseMapperProvider, responseParserProvider);
  }

  public static NotVendorClientsSource provideSyncUseCase(AppModule instance,
      AxPicServiceDPlus service, app.mapper.ClientsResponseMapper clientsResponseMapper, ResponseParser responseParser) {
    // A null source from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotVendorClientsSource(service, clientsResponseMapper, responseParser));
  }
}
