/*
 * Supplies a TaskRunner by calling the AppModule's provideCommercialStructureSource with an
 * AxPicServiceDPlus, a SharedPreferencesHelper and a ResponseParser. get() resolves the three
 * providers in that order, and the static proxy forwards them, throwing NullPointerException when
 * the module returns null.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.data2.SharedPreferencesHelper;
import app.repository2.TaskRunner;

public final class ServicePlusUseCaseFactory implements Factory<TaskRunner> {
  public final AppModule component;

  /**
   * BeesFactory also takes the AxPicServiceDPlus and ResponseParser types, as its first and last
   * module arguments.
   */
  public final Provider<AxPicServiceDPlus> servicePlusProvider;

  /**
   * SharedPreferencesHelper is the second argument. BeesFactory takes an AppPreferencesRepository
   * for its preference input instead.
   */
  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public final Provider<ResponseParser> responseParserProvider;

  public ServicePlusUseCaseFactory(AppModule component,
      Provider<AxPicServiceDPlus> servicePlusProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<ResponseParser> responseParserProvider) {
    this.component = component;
    this.servicePlusProvider = servicePlusProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.responseParserProvider = responseParserProvider;
  }

  @Override
  public TaskRunner get() {
    return proxyProvideTaskRunner(component, servicePlusProvider.get(), sharedPreferencesHelperProvider.get(), responseParserProvider.get());
  }

  public static ServicePlusUseCaseFactory create(AppModule component,
      Provider<AxPicServiceDPlus> servicePlusProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<ResponseParser> responseParserProvider) {
    return new ServicePlusUseCaseFactory(component, servicePlusProvider, sharedPreferencesHelperProvider, responseParserProvider);
  }

  /**
   * Static, so a TaskRunner can be built from inputs that are already resolved, without any
   * Provider.
   */
  public static TaskRunner proxyProvideTaskRunner(AppModule instance,
      AxPicServiceDPlus servicePlus, SharedPreferencesHelper sharedPreferencesHelper,
      ResponseParser responseParser) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommercialStructureSource(servicePlus, sharedPreferencesHelper, responseParser));
  }
}
