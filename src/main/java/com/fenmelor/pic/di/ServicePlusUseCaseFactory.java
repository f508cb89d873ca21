package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.data2.SharedPreferencesHelper;
import app.repository2.TaskRunner;

/**
 * Yields a TaskRunner, built by the component's provideCommercialStructureSource from
 * AxPicServiceDPlus, SharedPreferencesHelper and ResponseParser.
 */
public final class ServicePlusUseCaseFactory implements Factory<TaskRunner> {
  public final AppModule component;

  public final Provider<AxPicServiceDPlus> servicePlusProvider;

  public final Provider<SharedPreferencesHelper> dataRepositoryProvider;

  public final Provider<ResponseParser> utilHelperProvider;

  public ServicePlusUseCaseFactory(AppModule component,
      Provider<AxPicServiceDPlus> servicePlusProvider,
      Provider<SharedPreferencesHelper> dataRepositoryProvider,
      Provider<ResponseParser> utilHelperProvider) {
    this.component = component;
    this.servicePlusProvider = servicePlusProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.utilHelperProvider = utilHelperProvider;
  }

  @Override
  public TaskRunner get() {
    // The three providers are read in declaration order on every call. The result is not kept, so
    // successive calls can yield distinct TaskRunner objects.
    return proxyProvideTaskRunner(component, servicePlusProvider.get(), dataRepositoryProvider.get(), utilHelperProvider.get());
  }

  public static ServicePlusUseCaseFactory create(AppModule component,
      Provider<AxPicServiceDPlus> servicePlusProvider,
      Provider<SharedPreferencesHelper> dataRepositoryProvider,
      Provider<ResponseParser> utilHelperProvider) {
    return new ServicePlusUseCaseFactory(component, servicePlusProvider, dataRepositoryProvider, utilHelperProvider);
  }

  public static TaskRunner proxyProvideTaskRunner(AppModule instance,
      AxPicServiceDPlus servicePlus, SharedPreferencesHelper dataRepository,
      ResponseParser utilHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommercialStructureSource(servicePlus, dataRepository, utilHelper));
  }
}
