/*
 * Supplies a GroupProductIpClientRepository by passing an AxPicService and a foco
 * GroupProductIPClienteFocoDAO to AppModule.provideGroupProductIPClienteFocoSource. Each get()
 * resolves both providers and null-checks the module's result. The repository it yields is an
 * input of FocosUseCaseFactory.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicService;
import app.focos.repository.GroupProductIpClientRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicServiceGatewayFactory implements Factory<GroupProductIpClientRepository> {
  public final AppModule module;

  public final Provider<AxPicService> axPicServiceProvider;

  /**
   * Fully qualified foco DAO from the cmqaxum2.foco package. It is distinct from
   * cmqaxum2.GroupProductIPClienteDAO, which TokenProviderFactory produces.
   */
  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO> groupProductIPClienteFocoDaoProvider;

  public PicServiceGatewayFactory(AppModule module, Provider<AxPicService> axPicServiceProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO> groupProductIPClienteFocoDaoProvider) {
    this.module = module;
    this.axPicServiceProvider = axPicServiceProvider;
    this.groupProductIPClienteFocoDaoProvider = groupProductIPClienteFocoDaoProvider;
  }

  public static PicServiceGatewayFactory create(AppModule module,
      Provider<AxPicService> axPicServiceProvider, Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO> groupProductIPClienteFocoDaoProvider) {
    return new PicServiceGatewayFactory(module,axPicServiceProvider,groupProductIPClienteFocoDaoProvider);
  }

  public static GroupProductIpClientRepository provideInstance(AppModule module,
      AxPicService axPicService, com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO groupProductIPClienteFocoDao) {
    // The service is passed first and the DAO second.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductIPClienteFocoSource(axPicService, groupProductIPClienteFocoDao));  }

  @Override
  public GroupProductIpClientRepository get() {
    // Both providers are asked again on every call.
    return provideInstance(module, axPicServiceProvider.get(),groupProductIPClienteFocoDaoProvider.get());
  }
}
