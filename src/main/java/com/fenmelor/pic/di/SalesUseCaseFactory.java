package com.fenmelor.pic.di;

import app.calretix.CalreTixRepository;
import app.data.SyncService;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds SyncService via provideActualizacionDatosController; the product is SyncService, whatever
 * the class name suggests.
 */
public final class SalesUseCaseFactory implements Factory<SyncService> {
    public final AppModule component;

    /**
     * These fields are named by role, not type: for example, salesMapper yields a PedidoRepository
     * and salesFilter a ClienteDiaVisitaRepository.
     */
    public final Provider<ClienteRepository> salesSource;

    public final Provider<ClienteDiaVisitaRepository> salesFilter;

    public final Provider<ArticuloRepository> salesRepository;

    public final Provider<PedidoRepository> salesMapper;

    public final Provider<CalreTixRepository> salesBlockedArticles;

    public final Provider<AppPreferencesRepository> salesConfig;

    public SalesUseCaseFactory(AppModule component,
            Provider<ClienteRepository> salesSource,
            Provider<ClienteDiaVisitaRepository> salesFilter,
            Provider<ArticuloRepository> salesRepository,
            Provider<PedidoRepository> salesMapper,
            Provider<CalreTixRepository> salesBlockedArticles,
            Provider<AppPreferencesRepository> salesConfig) {
        this.component = component;
        this.salesSource = salesSource;
        this.salesFilter = salesFilter;
        this.salesRepository = salesRepository;
        this.salesMapper = salesMapper;
        this.salesBlockedArticles = salesBlockedArticles;
        this.salesConfig = salesConfig;
    }

    /**
     * All six providers resolve left to right on each call. Nothing is cached, and an exception
     * from one stops the rest.
     */
    @Override
    public SyncService get() {
        return provideInstance(component, salesSource.get(), salesFilter.get(), salesRepository.get(), salesMapper.get(), salesBlockedArticles.get(), salesConfig.get());
    }

    /**
     * Static wrapper around the constructor.
     */
    public static SalesUseCaseFactory create(AppModule component,
            Provider<ClienteRepository> salesSource,
            Provider<ClienteDiaVisitaRepository> salesFilter,
            Provider<ArticuloRepository> salesRepository,
            Provider<PedidoRepository> salesMapper,
            Provider<CalreTixRepository> salesBlockedArticles,
            Provider<AppPreferencesRepository> salesConfig) {
        return new SalesUseCaseFactory(component, salesSource, salesFilter, salesRepository, salesMapper, salesBlockedArticles, salesConfig);
    }

    /**
     * Keeps the component method's positional order, which matches the field order.
     */
    public static SyncService provideInstance(AppModule component,
            ClienteRepository salesSource, ClienteDiaVisitaRepository salesFilter,
            ArticuloRepository salesRepository, PedidoRepository salesMapper,
            CalreTixRepository salesBlockedArticles, AppPreferencesRepository salesConfig) {
        return Preconditions.checkNotNullFromProvides(component.provideActualizacionDatosController(salesSource, salesFilter, salesRepository, salesMapper, salesBlockedArticles, salesConfig));
    }
}
