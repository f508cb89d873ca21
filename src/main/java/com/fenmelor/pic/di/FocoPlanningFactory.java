/*
 * Supplies GroupProductFocoRepository, built by AppModule.provideGroupProductFocoSource from an
 * AxPicService and a GroupProductFocoDAO. get() resolves both providers on every call. The static
 * provideInstance rejects a null result with NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductFocoDAO;
import com.fenmelor.pic.services.AxPicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.focos.repository.GroupProductFocoRepository;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class FocoPlanningFactory implements Factory<GroupProductFocoRepository> {
    public final AppModule component;
    public final Provider<AxPicService> axPicService;
    public final Provider<GroupProductFocoDAO> dao;

    /**
     * provider is the AxPicService source and provider2 is the DAO source. Their generic types
     * stop them from being swapped.
     */
    public FocoPlanningFactory(AppModule componentModule, Provider<AxPicService> provider, Provider<GroupProductFocoDAO> provider2) {
        this.component = componentModule;
        this.axPicService = provider;
        this.dao = provider2;
    }

    public static FocoPlanningFactory create(AppModule componentModule, Provider<AxPicService> provider, Provider<GroupProductFocoDAO> provider2) {
        return new FocoPlanningFactory(componentModule, provider, provider2);
    }

    /**
     * Argument order matches provideGroupProductFocoSource: service first, DAO second.
     */
    public static GroupProductFocoRepository provideInstance(AppModule componentModule, AxPicService axPicService, GroupProductFocoDAO groupProductFocoDAO) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideGroupProductFocoSource(axPicService, groupProductFocoDAO));
    }

    @Override // javax.inject.Provider
    public GroupProductFocoRepository get() {
        // No repository is cached, so each call builds through the module again.
        return provideInstance(component, axPicService.get(), dao.get());
    }
}
