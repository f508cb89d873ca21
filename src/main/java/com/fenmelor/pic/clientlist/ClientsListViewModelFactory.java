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
 * Builds ClientsListViewModel from twelve providers. The field and parameter names do not match
 * the types they hold. Go by type and position: sessionProvider supplies the ClienteRepository and
 * networkProvider the SellerRepository.
 */
@SuppressWarnings("unchecked")
public final class ClientsListViewModelFactory implements Factory<ClientsListViewModel> {
    /**
     * The twelve providers keep the same order in the constructor, create, get and newInstance.
     * Reordering one of them means changing all four together.
     */
    public final Provider<ClienteRepository> sessionProvider;

    public final Provider<ZonaRepository> userPreferencesProvider;

    public final Provider<ClienteDiaVisitaRepository> clientRepositoryProvider;

    public final Provider<AppPreferencesRepository> productRepositoryProvider;

    public final Provider<PedidoRepository> orderRepositoryProvider;

    public final Provider<AnswerRepository2> visitRepositoryProvider;

    public final Provider<LazyDataCache> locationRepositoryProvider;

    public final Provider<ZonaClienteRepository> stockRepositoryProvider;

    public final Provider<SyncService> syncProvider;

    public final Provider<SellerRepository> networkProvider;

    public final Provider<ClientsListUseCase> clientsListUseCaseProvider;

    public final Provider<ClientsMapUseCase> clientsMapUseCaseProvider;

    public ClientsListViewModelFactory(Provider<ClienteRepository> sessionProvider,
                                        Provider<ZonaRepository> userPreferencesProvider,
                                        Provider<ClienteDiaVisitaRepository> clientRepositoryProvider,
                                        Provider<AppPreferencesRepository> productRepositoryProvider,
                                        Provider<PedidoRepository> orderRepositoryProvider,
                                        Provider<AnswerRepository2> visitRepositoryProvider,
                                        Provider<LazyDataCache> locationRepositoryProvider,
                                        Provider<ZonaClienteRepository> stockRepositoryProvider,
                                        Provider<SyncService> syncProvider,
                                        Provider<SellerRepository> networkProvider,
                                        Provider<ClientsListUseCase> clientsListUseCaseProvider,
                                        Provider<ClientsMapUseCase> clientsMapUseCaseProvider) {
        this.sessionProvider = sessionProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.visitRepositoryProvider = visitRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.stockRepositoryProvider = stockRepositoryProvider;
        this.syncProvider = syncProvider;
        this.networkProvider = networkProvider;
        this.clientsListUseCaseProvider = clientsListUseCaseProvider;
        this.clientsMapUseCaseProvider = clientsMapUseCaseProvider;
    }

    @Override
    public ClientsListViewModel get() {
        // Every call asks each provider again and builds a new view model. Whether a dependency is
        // shared between calls depends on how its own provider is scoped.
        return newInstance(sessionProvider.get(), userPreferencesProvider.get(), clientRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), visitRepositoryProvider.get(), locationRepositoryProvider.get(), stockRepositoryProvider.get(), syncProvider.get(), networkProvider.get(), clientsListUseCaseProvider.get(), clientsMapUseCaseProvider.get());
    }

    /**
     * Takes the same twelve providers, in the same order as the constructor.
     */
    public static ClientsListViewModelFactory create(
            Provider<ClienteRepository> sessionProvider,
            Provider<ZonaRepository> userPreferencesProvider,
            Provider<ClienteDiaVisitaRepository> clientRepositoryProvider,
            Provider<AppPreferencesRepository> productRepositoryProvider,
            Provider<PedidoRepository> orderRepositoryProvider,
            Provider<AnswerRepository2> visitRepositoryProvider,
            Provider<LazyDataCache> locationRepositoryProvider,
            Provider<ZonaClienteRepository> stockRepositoryProvider,
            Provider<SyncService> syncProvider,
            Provider<SellerRepository> networkProvider,
            Provider<ClientsListUseCase> clientsListUseCaseProvider,
            Provider<ClientsMapUseCase> clientsMapUseCaseProvider) {
        return new ClientsListViewModelFactory(sessionProvider, userPreferencesProvider, clientRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, visitRepositoryProvider, locationRepositoryProvider, stockRepositoryProvider, syncProvider, networkProvider, clientsListUseCaseProvider, clientsMapUseCaseProvider);
    }

    /**
     * Builds from instances that are already available, bypassing the providers. The arguments
     * reach the ClientsListViewModel constructor in exactly this order.
     */
    public static ClientsListViewModel newInstance(ClienteRepository session,
                                            ZonaRepository userPreferences,
                                            ClienteDiaVisitaRepository clientRepository,
                                            AppPreferencesRepository productRepository,
                                            PedidoRepository orderRepository,
                                            AnswerRepository2 visitRepository,
                                            LazyDataCache locationRepository,
                                            ZonaClienteRepository stockRepository,
                                            SyncService sync,
                                            SellerRepository network,
                                            ClientsListUseCase clientsListUseCase,
                                            ClientsMapUseCase clientsMapUseCase) {
        return new ClientsListViewModel(session, userPreferences, clientRepository, productRepository, orderRepository, visitRepository, locationRepository, stockRepository, sync, network, clientsListUseCase, clientsMapUseCase);
    }
}
