/*
 * Builds a GetAvanceGeneralDailyUseCase from twelve dependencies: eleven repositories and caches
 * plus a GetLorreBexDailyUseCase. get() resolves each Provider in parameter order, then
 * provideInstance forwards the values unchanged to the AppModule method and rejects a null result.
 * The constructor and create only store references. No instance is cached, so two get() calls
 * produce two module calls.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.focos.repository.FocoRepository2;
import app.repository.GroupProductArticuloRepository;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductIPClienteRepository2;
import app.repository.GroupProductRepository2;
import app.repository.GroupProductVolumenRepository2;
import app.repository2.ArticuloRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;
import app.repository2.ZonaRepository;
import com.fenmelor.pic.domain.GetAvanceGeneralDailyUseCase;
import com.fenmelor.pic.domain.GetLorreBexDailyUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GetAvanceGeneralDailyUseCase. It holds one Provider per dependency and builds
 * the use case through the AppModule method on each get().
 */
public final class GetAvanceGeneralDailyUseCaseFactory implements Factory<GetAvanceGeneralDailyUseCase> {
    /**
     * Call target for provideGetAvanceGeneralDailyUseCase. It is held directly rather than through
     * a Provider because the factory invokes a method on it instead of passing it along.
     */
    public final AppModule component;

    /**
     * First of the twelve values resolved in get(). The Provider order in get() and the parameter
     * order in provideInstance must line up with the module method's signature.
     */
    public final Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider;

    public final Provider<PedidoRepository> pedidoRepositoryProvider;

    public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider;

    public final Provider<ClienteRepository> clienteRepositoryProvider;

    public final Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider;

    /**
     * GroupProductArticuloRepository here and ArticuloRepository below are separate bindings with
     * separate Providers. They are passed sixth and seventh respectively.
     */
    public final Provider<GroupProductArticuloRepository> groupProductArticuloRepositoryProvider;

    public final Provider<ArticuloRepository> articuloRepositoryProvider;

    public final Provider<GroupProductRepository2> groupProductRepositoryProvider;

    public final Provider<ZonaRepository> zonaRepositoryProvider;

    /**
     * Tenth argument. LazyDataCache is also one of the SendDataUseCaseFactory inputs, so both use
     * cases draw on a binding of the same type.
     */
    public final Provider<LazyDataCache> lazyDataCacheProvider;

    public final Provider<FocoRepository2> focoRepositoryProvider;

    /**
     * This field holds a Provider, but get() resolves it and passes the finished
     * GetLorreBexDailyUseCase instance to the component.
     */
    public final Provider<GetLorreBexDailyUseCase> volumeUseCaseProvider;

    /**
     * Stores the thirteen references as given without checking them. A null Provider only surfaces
     * as a NullPointerException once get() calls it.
     */
    public GetAvanceGeneralDailyUseCaseFactory(AppModule component,
            Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider,
            Provider<PedidoRepository> pedidoRepositoryProvider,
            Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
            Provider<ClienteRepository> clienteRepositoryProvider,
            Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
            Provider<GroupProductArticuloRepository> groupProductArticuloRepositoryProvider,
            Provider<ArticuloRepository> articuloRepositoryProvider,
            Provider<GroupProductRepository2> groupProductRepositoryProvider,
            Provider<ZonaRepository> zonaRepositoryProvider,
            Provider<LazyDataCache> lazyDataCacheProvider,
            Provider<FocoRepository2> focoRepositoryProvider,
            Provider<GetLorreBexDailyUseCase> volumeUseCaseProvider) {
        this.component = component;
        this.groupProductVolumenRepositoryProvider = groupProductVolumenRepositoryProvider;
        this.pedidoRepositoryProvider = pedidoRepositoryProvider;
        this.groupProductCoberturaRepositoryProvider = groupProductCoberturaRepositoryProvider;
        this.clienteRepositoryProvider = clienteRepositoryProvider;
        this.groupProductIPClienteRepositoryProvider = groupProductIPClienteRepositoryProvider;
        this.groupProductArticuloRepositoryProvider = groupProductArticuloRepositoryProvider;
        this.articuloRepositoryProvider = articuloRepositoryProvider;
        this.groupProductRepositoryProvider = groupProductRepositoryProvider;
        this.zonaRepositoryProvider = zonaRepositoryProvider;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.focoRepositoryProvider = focoRepositoryProvider;
        this.volumeUseCaseProvider = volumeUseCaseProvider;
    }

    @Override
    public GetAvanceGeneralDailyUseCase get() {
        // Calls all twelve Providers before the module method runs, so each dependency is obtained
        // first, in the order listed. An exception from any Provider aborts the whole build.
        return provideInstance(component, groupProductVolumenRepositoryProvider.get(), pedidoRepositoryProvider.get(), groupProductCoberturaRepositoryProvider.get(), clienteRepositoryProvider.get(), groupProductIPClienteRepositoryProvider.get(), groupProductArticuloRepositoryProvider.get(), articuloRepositoryProvider.get(), groupProductRepositoryProvider.get(), zonaRepositoryProvider.get(), lazyDataCacheProvider.get(), focoRepositoryProvider.get(), volumeUseCaseProvider.get());
    }

    /**
     * Static equivalent of the constructor, with identical parameter order, for places that need a
     * factory object rather than a direct instance.
     */
    public static GetAvanceGeneralDailyUseCaseFactory create(AppModule component,
            Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider,
            Provider<PedidoRepository> pedidoRepositoryProvider,
            Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
            Provider<ClienteRepository> clienteRepositoryProvider,
            Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
            Provider<GroupProductArticuloRepository> groupProductArticuloRepositoryProvider,
            Provider<ArticuloRepository> articuloRepositoryProvider,
            Provider<GroupProductRepository2> groupProductRepositoryProvider,
            Provider<ZonaRepository> zonaRepositoryProvider,
            Provider<LazyDataCache> lazyDataCacheProvider,
            Provider<FocoRepository2> focoRepositoryProvider,
            Provider<GetLorreBexDailyUseCase> volumeUseCaseProvider) {
        return new GetAvanceGeneralDailyUseCaseFactory(component, groupProductVolumenRepositoryProvider, pedidoRepositoryProvider, groupProductCoberturaRepositoryProvider, clienteRepositoryProvider, groupProductIPClienteRepositoryProvider, groupProductArticuloRepositoryProvider, articuloRepositoryProvider, groupProductRepositoryProvider, zonaRepositoryProvider, lazyDataCacheProvider, focoRepositoryProvider, volumeUseCaseProvider);
    }

    /**
     * Takes already resolved values, so a caller holding the dependencies can build the use case
     * without wrapping them in Providers.
     */
    public static GetAvanceGeneralDailyUseCase provideInstance(AppModule component,
            GroupProductVolumenRepository2 groupProductVolumenRepository,
            PedidoRepository pedidoRepository,
            GroupProductCoberturaRepository2 groupProductCoberturaRepository,
            ClienteRepository clienteRepository,
            GroupProductIPClienteRepository2 groupProductIPClienteRepository,
            GroupProductArticuloRepository groupProductArticuloRepository,
            ArticuloRepository articuloRepository,
            GroupProductRepository2 groupProductRepository,
            ZonaRepository zonaRepository,
            LazyDataCache lazyDataCache,
            FocoRepository2 focoRepository,
            GetLorreBexDailyUseCase getLorreBexDailyUseCase) {
        // checkNotNullFromProvides returns the value unchanged, or throws NullPointerException
        // when the module returns null.
        return Preconditions.checkNotNullFromProvides(component.provideGetAvanceGeneralDailyUseCase(groupProductVolumenRepository, pedidoRepository, groupProductCoberturaRepository, clienteRepository, groupProductIPClienteRepository, groupProductArticuloRepository, articuloRepository, groupProductRepository, zonaRepository, lazyDataCache, focoRepository, getLorreBexDailyUseCase));
    }
}
