/*
 * Supplies ClientsListViewModel instances from twelve providers, as a dagger.internal.Factory. The
 * constructor or create only stores the providers. Each get call asks every provider for a value
 * once and passes the twelve results, in constructor order, to newInstance, which calls the view
 * model constructor. Between calls the object keeps only the stored providers, so whether two view
 * models share a dependency depends on what each provider returns.
 */
package com.fenmelor.pic.clientlist;

import com.fenmelor.pic.domain.ClientsListUseCase;
import com.fenmelor.pic.domain.ClientsMapUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.LazyDataCache;
import app.data.SyncService;
import app.data.ZonaClienteRepository;
import app.repository2.AnswerRepository2;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;
import app.repository2.SellerRepository;
import app.repository2.ZonaRepository;

/**
 * Builds ClientsListViewModel from twelve providers.
 */
@SuppressWarnings("unchecked")
public final class ClientsListViewModelFactory implements Factory<ClientsListViewModel> {
    /**
     * Providers are stored, not resolved; each one is asked for a value only inside get.
     */
    public final Provider<ClienteRepository> clienteRepositoryProvider;

    public final Provider<ZonaRepository> zonaRepositoryProvider;

    public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider;

    public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

    public final Provider<PedidoRepository> orderRepositoryProvider;

    public final Provider<AnswerRepository2> answerRepositoryProvider;

    public final Provider<LazyDataCache> lazyDataCacheProvider;

    public final Provider<ZonaClienteRepository> zonaClienteRepositoryProvider;

    /**
     * Supplies the SyncService passed ninth to the view model.
     */
    public final Provider<SyncService> syncProvider;

    public final Provider<SellerRepository> sellerRepositoryProvider;

    /**
     * The two use case providers come last in every signature here, after the ten other
     * dependencies.
     */
    public final Provider<ClientsListUseCase> clientsListUseCaseProvider;

    public final Provider<ClientsMapUseCase> clientsMapUseCaseProvider;

    /**
     * Only stores the providers; no dependency is created until get runs.
     */
    public ClientsListViewModelFactory(Provider<ClienteRepository> clienteRepositoryProvider,
                                        Provider<ZonaRepository> zonaRepositoryProvider,
                                        Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider,
                                        Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
                                        Provider<PedidoRepository> orderRepositoryProvider,
                                        Provider<AnswerRepository2> answerRepositoryProvider,
                                        Provider<LazyDataCache> lazyDataCacheProvider,
                                        Provider<ZonaClienteRepository> zonaClienteRepositoryProvider,
                                        Provider<SyncService> syncProvider,
                                        Provider<SellerRepository> sellerRepositoryProvider,
                                        Provider<ClientsListUseCase> clientsListUseCaseProvider,
                                        Provider<ClientsMapUseCase> clientsMapUseCaseProvider) {
        this.clienteRepositoryProvider = clienteRepositoryProvider;
        this.zonaRepositoryProvider = zonaRepositoryProvider;
        this.clienteDiaVisitaRepositoryProvider = clienteDiaVisitaRepositoryProvider;
        this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.answerRepositoryProvider = answerRepositoryProvider;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.zonaClienteRepositoryProvider = zonaClienteRepositoryProvider;
        this.syncProvider = syncProvider;
        this.sellerRepositoryProvider = sellerRepositoryProvider;
        this.clientsListUseCaseProvider = clientsListUseCaseProvider;
        this.clientsMapUseCaseProvider = clientsMapUseCaseProvider;
    }

    @Override
    public ClientsListViewModel get() {
        // Java evaluates the arguments left to right, from clienteRepositoryProvider to
        // clientsMapUseCaseProvider. If one provider throws, the later ones are not called and no
        // view model is built.
        return newInstance(clienteRepositoryProvider.get(), zonaRepositoryProvider.get(), clienteDiaVisitaRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), orderRepositoryProvider.get(), answerRepositoryProvider.get(), lazyDataCacheProvider.get(), zonaClienteRepositoryProvider.get(), syncProvider.get(), sellerRepositoryProvider.get(), clientsListUseCaseProvider.get(), clientsMapUseCaseProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it adds no checks or caching.
     */
    public static ClientsListViewModelFactory create(
            Provider<ClienteRepository> clienteRepositoryProvider,
            Provider<ZonaRepository> zonaRepositoryProvider,
            Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider,
            Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
            Provider<PedidoRepository> orderRepositoryProvider,
            Provider<AnswerRepository2> answerRepositoryProvider,
            Provider<LazyDataCache> lazyDataCacheProvider,
            Provider<ZonaClienteRepository> zonaClienteRepositoryProvider,
            Provider<SyncService> syncProvider,
            Provider<SellerRepository> sellerRepositoryProvider,
            Provider<ClientsListUseCase> clientsListUseCaseProvider,
            Provider<ClientsMapUseCase> clientsMapUseCaseProvider) {
        return new ClientsListViewModelFactory(clienteRepositoryProvider, zonaRepositoryProvider, clienteDiaVisitaRepositoryProvider, appPreferencesRepositoryProvider, orderRepositoryProvider, answerRepositoryProvider, lazyDataCacheProvider, zonaClienteRepositoryProvider, syncProvider, sellerRepositoryProvider, clientsListUseCaseProvider, clientsMapUseCaseProvider);
    }

    /**
     * Takes dependencies that are already resolved instead of providers. get also goes through
     * here, so construction has a single path.
     */
    public static ClientsListViewModel newInstance(ClienteRepository clienteRepository,
                                            ZonaRepository zonaRepository,
                                            ClienteDiaVisitaRepository clienteDiaVisitaRepository,
                                            AppPreferencesRepository appPreferencesRepository,
                                            PedidoRepository orderRepository,
                                            AnswerRepository2 answerRepository,
                                            LazyDataCache lazyDataCache,
                                            ZonaClienteRepository zonaClienteRepository,
                                            SyncService sync,
                                            SellerRepository sellerRepository,
                                            ClientsListUseCase clientsListUseCase,
                                            ClientsMapUseCase clientsMapUseCase) {
        // Argument order must match the ClientsListViewModel constructor.
        return new ClientsListViewModel(clienteRepository, zonaRepository, clienteDiaVisitaRepository, appPreferencesRepository, orderRepository, answerRepository, lazyDataCache, zonaClienteRepository, sync, sellerRepository, clientsListUseCase, clientsMapUseCase);
    }
}
