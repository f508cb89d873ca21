/*
 * Yields a SyncService by passing six dependencies to
 * AppModule.provideActualizacionDatosController: ClienteRepository, ClienteDiaVisitaRepository,
 * ArticuloRepository, PedidoRepository, CalreTixRepository and AppPreferencesRepository. get()
 * resolves them through their Providers, provideInstance makes the module call with its null
 * check, and create wraps the constructor. No resolved value or result is retained.
 */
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

public final class SalesUseCaseFactory implements Factory<SyncService> {
    /**
     * Module instance invoked for provideActualizacionDatosController. The other six fields are
     * Providers that get() resolves.
     */
    public final AppModule component;

    public final Provider<ClienteRepository> clienteRepository;

    public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepository;

    public final Provider<ArticuloRepository> articuloRepository;

    public final Provider<PedidoRepository> pedidoRepository;

    public final Provider<CalreTixRepository> calreTixRepository;

    public final Provider<AppPreferencesRepository> appPreferencesRepository;

    /**
     * Parameter order here, in create and in provideInstance is identical. get() relies on
     * provideInstance's order when it passes the resolved values.
     */
    public SalesUseCaseFactory(AppModule component,
            Provider<ClienteRepository> clienteRepository,
            Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepository,
            Provider<ArticuloRepository> articuloRepository,
            Provider<PedidoRepository> pedidoRepository,
            Provider<CalreTixRepository> calreTixRepository,
            Provider<AppPreferencesRepository> appPreferencesRepository) {
        this.component = component;
        this.clienteRepository = clienteRepository;
        this.clienteDiaVisitaRepository = clienteDiaVisitaRepository;
        this.articuloRepository = articuloRepository;
        this.pedidoRepository = pedidoRepository;
        this.calreTixRepository = calreTixRepository;
        this.appPreferencesRepository = appPreferencesRepository;
    }

    @Override
    public SyncService get() {
        // Each of the six Providers is queried once per call, in the order written, before the
        // module method runs.
        return provideInstance(component, clienteRepository.get(), clienteDiaVisitaRepository.get(), articuloRepository.get(), pedidoRepository.get(), calreTixRepository.get(), appPreferencesRepository.get());
    }

    public static SalesUseCaseFactory create(AppModule component,
            Provider<ClienteRepository> clienteRepository,
            Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepository,
            Provider<ArticuloRepository> articuloRepository,
            Provider<PedidoRepository> pedidoRepository,
            Provider<CalreTixRepository> calreTixRepository,
            Provider<AppPreferencesRepository> appPreferencesRepository) {
        return new SalesUseCaseFactory(component, clienteRepository, clienteDiaVisitaRepository, articuloRepository, pedidoRepository, calreTixRepository, appPreferencesRepository);
    }

    /**
     * Accepts concrete instances so the binding can be built without Providers. The return value
     * is never null because of the check below.
     */
    public static SyncService provideInstance(AppModule component,
            ClienteRepository clienteRepository, ClienteDiaVisitaRepository clienteDiaVisitaRepository,
            ArticuloRepository articuloRepository, PedidoRepository pedidoRepository,
            CalreTixRepository calreTixRepository, AppPreferencesRepository appPreferencesRepository) {
        // A null from provideActualizacionDatosController raises NullPointerException rather than
        // being returned.
        return Preconditions.checkNotNullFromProvides(component.provideActualizacionDatosController(clienteRepository, clienteDiaVisitaRepository, articuloRepository, pedidoRepository, calreTixRepository, appPreferencesRepository));
    }
}
