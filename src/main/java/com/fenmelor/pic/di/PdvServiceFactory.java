package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import app.repository.GroupProductClientRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Two types share the simple name GroupProductClientRepository2. The produced one comes from
 * package repository and the input from package datasource, which is why the input stays fully
 * qualified.
 */
public final class PdvServiceFactory implements Factory<GroupProductClientRepository2> {
  public final AppModule component;

  public final Provider<AxPicServiceDPlus> serviceProvider;

  public final Provider<ResponseParser> utilProvider;

  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO> repositoryProvider;

  public PdvServiceFactory(AppModule component, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<ResponseParser> utilProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO> repositoryProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
    this.utilProvider = utilProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GroupProductClientRepository2 get() {
    // Providers resolve left to right: service, then parser, then the datasource repository,
    // before provideGroupProductClientSource runs.
    return proxyProvidePdvService(component, serviceProvider.get(), utilProvider.get(), repositoryProvider.get());
  }

  public static PdvServiceFactory create(AppModule component,
      Provider<AxPicServiceDPlus> serviceProvider, Provider<ResponseParser> utilProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO> repositoryProvider) {
    return new PdvServiceFactory(component, serviceProvider, utilProvider, repositoryProvider);
  }

  /**
   * Arguments must keep the module method's order. Nothing is cached, so each call asks the module
   * again.
   */
  public static GroupProductClientRepository2 proxyProvidePdvService(AppModule instance,
      AxPicServiceDPlus service, ResponseParser util,
      com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupProductClientSource(service, util, repository));
  }
}
