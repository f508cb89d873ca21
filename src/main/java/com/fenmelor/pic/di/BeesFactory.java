/*
 * Produces a BeesMonthlyDataSource by calling provideBeesMonthlySource on the held AppModule.
 * get() resolves five providers in a fixed order: the service, the ObviRelRepository, the
 * ClienteRepository, the preferences repository and the parser. It passes the results to
 * proxyProvideBees, which forwards them by position and checks the result. The factory keeps no
 * built instance, so each get() asks the module again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.bees.ObviRelRepository;
import com.fenmelor.pic.data.bees.BeesMonthlyDataSource;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteRepository;

/**
 * Builds a BeesMonthlyDataSource from AxPicServiceDPlus, ObviRelRepository, ClienteRepository,
 * AppPreferencesRepository and ResponseParser via the component.
 */
public final class BeesFactory implements Factory<BeesMonthlyDataSource> {
  public final AppModule component;

  public final Provider<AxPicServiceDPlus> servicePlusProvider;

  /**
   * Supplies the ObviRelRepository that becomes the second argument of provideBeesMonthlySource.
   */
  public final Provider<ObviRelRepository> beesRepositoryProvider;

  public final Provider<ClienteRepository> clienteRepositoryProvider;

  /**
   * The AppPreferencesRepository from here reaches the module as its sharedPrefsRepository
   * argument, fourth in order.
   */
  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<ResponseParser> responseParserProvider;

  public BeesFactory(AppModule component, Provider<AxPicServiceDPlus> servicePlusProvider,
      Provider<ObviRelRepository> beesRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<ResponseParser> responseParserProvider) {
    this.component = component;
    this.servicePlusProvider = servicePlusProvider;
    this.beesRepositoryProvider = beesRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.responseParserProvider = responseParserProvider;
  }

  @Override
  public BeesMonthlyDataSource get() {
    // Providers are resolved left to right in argument order. If one throws, the later providers
    // are not called and the module is never reached.
    return proxyProvideBees(component, servicePlusProvider.get(), beesRepositoryProvider.get(), clienteRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), responseParserProvider.get());
  }

  public static BeesFactory create(AppModule component,
      Provider<AxPicServiceDPlus> servicePlusProvider,
      Provider<ObviRelRepository> beesRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<ResponseParser> responseParserProvider) {
    return new BeesFactory(component, servicePlusProvider, beesRepositoryProvider, clienteRepositoryProvider, appPreferencesRepositoryProvider, responseParserProvider);
  }

  /**
   * Static, so the data source can be built from objects that are already resolved, without any
   * Provider. It throws NullPointerException when the module returns null.
   */
  public static BeesMonthlyDataSource proxyProvideBees(AppModule instance,
      AxPicServiceDPlus servicePlus, ObviRelRepository beesRepository,
      ClienteRepository clientRepository, AppPreferencesRepository sharedPrefsRepository,
      ResponseParser responseParser) {
    return Preconditions.checkNotNullFromProvides(instance.provideBeesMonthlySource(servicePlus, beesRepository, clientRepository, sharedPrefsRepository, responseParser));
  }
}
