/*
 * Wires six collaborators into BeesDigitalizationUseCase. The constructor captures the module and
 * one provider per collaborator. get() pulls a value from each provider in parameter order and
 * hands them to the static provideInstance, which delegates to the module and refuses a null
 * result. No state changes after construction and no built use case is held, so every get()
 * reaches the module again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.bees.BeesMonthlyDataSource;
import com.fenmelor.pic.domain.bees.BeesDigitalizationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;
import app.data.ZonaClienteRepository;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;

import javax.inject.Provider;

/**
 * Supplies BeesDigitalizationUseCase from six dependencies via
 * AppModule.provideBeesDigitalizationUseCase.
 */
@SuppressWarnings("ALL")
public final class BeesDigitalizationFactory implements Factory<BeesDigitalizationUseCase> {
    /**
     * The module that performs the construction. The six provider fields below are read only
     * inside get().
     */
    public final AppModule component;
    public final Provider<BeesMonthlyDataSource> beesDataProvider;
    public final Provider<ClienteRepository> clienteRepositoryProvider;
    public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider;
    public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;
    public final Provider<LazyDataCache> lazyDataCacheProvider;
    public final Provider<ZonaClienteRepository> zonaClienteRepositoryProvider;

    /**
     * Every parameter has a distinct provider type, so passing arguments in the wrong order fails
     * to compile instead of miswiring the use case.
     */
    public BeesDigitalizationFactory(AppModule componentModule, Provider<BeesMonthlyDataSource> beesDataProvider, Provider<ClienteRepository> clienteRepositoryProvider, Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider, Provider<AppPreferencesRepository> appPreferencesRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider, Provider<ZonaClienteRepository> zonaClienteRepositoryProvider) {
        this.component = componentModule;
        this.beesDataProvider = beesDataProvider;
        this.clienteRepositoryProvider = clienteRepositoryProvider;
        this.clienteDiaVisitaRepositoryProvider = clienteDiaVisitaRepositoryProvider;
        this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.zonaClienteRepositoryProvider = zonaClienteRepositoryProvider;
    }

    public static BeesDigitalizationFactory create(AppModule componentModule, Provider<BeesMonthlyDataSource> beesDataProvider, Provider<ClienteRepository> clienteRepositoryProvider, Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider, Provider<AppPreferencesRepository> appPreferencesRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider, Provider<ZonaClienteRepository> zonaClienteRepositoryProvider) {
        return new BeesDigitalizationFactory(componentModule, beesDataProvider, clienteRepositoryProvider, clienteDiaVisitaRepositoryProvider, appPreferencesRepositoryProvider, lazyDataCacheProvider, zonaClienteRepositoryProvider);
    }

    /**
     * Parameter order mirrors provideBeesDigitalizationUseCase exactly. A null return from the
     * module raises NullPointerException here rather than reaching the injected class.
     */
    public static BeesDigitalizationUseCase provideInstance(AppModule componentModule, BeesMonthlyDataSource beesMonthlyDataSource, ClienteRepository clienteRepository, ClienteDiaVisitaRepository clienteDiaVisitaRepository, AppPreferencesRepository appPreferencesRepository, LazyDataCache lazyDataCache, ZonaClienteRepository zonaClienteRepository) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideBeesDigitalizationUseCase(beesMonthlyDataSource, clienteRepository, clienteDiaVisitaRepository, appPreferencesRepository, lazyDataCache, zonaClienteRepository));
    }

    @Override // javax.inject.Provider
    public BeesDigitalizationUseCase get() {
        // Java resolves the providers left to right: data source, clients, visit days,
        // preferences, cache, zones. If one provider throws, the later ones are not called and the
        // module is never reached.
        return provideInstance(component, beesDataProvider.get(), clienteRepositoryProvider.get(), clienteDiaVisitaRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), lazyDataCacheProvider.get(), zonaClienteRepositoryProvider.get());
    }
}
