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
     * The component's provideGetAvanceGeneralDailyUseCase method does the actual construction.
     * This field is set once in the constructor.
     */
    public final AppModule component;

    /**
     * Field names do not follow the types they hold, so wiring must be matched by type and
     * position, never by name.
     */
    public final Provider<GroupProductVolumenRepository2> avanceGeneralSource;

    public final Provider<PedidoRepository> avanceGeneralRepository;

    public final Provider<GroupProductCoberturaRepository2> avanceGeneralFilter;

    public final Provider<ClienteRepository> avanceGeneralMapper;

    public final Provider<GroupProductIPClienteRepository2> avanceGeneralIpClientes;

    public final Provider<GroupProductArticuloRepository> avanceGeneralCache;

    public final Provider<ArticuloRepository> avanceGeneralClient;

    public final Provider<GroupProductRepository2> avanceGeneralValidator;

    public final Provider<ZonaRepository> avanceGeneralReader;

    public final Provider<LazyDataCache> avanceGeneralConfig;

    public final Provider<FocoRepository2> avanceGeneralLogger;

    /**
     * This field holds a Provider, but get() resolves it and passes the finished
     * GetLorreBexDailyUseCase instance to the component.
     */
    public final Provider<GetLorreBexDailyUseCase> volumeUseCaseProvider;

    public GetAvanceGeneralDailyUseCaseFactory(AppModule component,
            Provider<GroupProductVolumenRepository2> avanceGeneralSource,
            Provider<PedidoRepository> avanceGeneralRepository,
            Provider<GroupProductCoberturaRepository2> avanceGeneralFilter,
            Provider<ClienteRepository> avanceGeneralMapper,
            Provider<GroupProductIPClienteRepository2> avanceGeneralIpClientes,
            Provider<GroupProductArticuloRepository> avanceGeneralCache,
            Provider<ArticuloRepository> avanceGeneralClient,
            Provider<GroupProductRepository2> avanceGeneralValidator,
            Provider<ZonaRepository> avanceGeneralReader,
            Provider<LazyDataCache> avanceGeneralConfig,
            Provider<FocoRepository2> avanceGeneralLogger,
            Provider<GetLorreBexDailyUseCase> volumeUseCaseProvider) {
        this.component = component;
        this.avanceGeneralSource = avanceGeneralSource;
        this.avanceGeneralRepository = avanceGeneralRepository;
        this.avanceGeneralFilter = avanceGeneralFilter;
        this.avanceGeneralMapper = avanceGeneralMapper;
        this.avanceGeneralIpClientes = avanceGeneralIpClientes;
        this.avanceGeneralCache = avanceGeneralCache;
        this.avanceGeneralClient = avanceGeneralClient;
        this.avanceGeneralValidator = avanceGeneralValidator;
        this.avanceGeneralReader = avanceGeneralReader;
        this.avanceGeneralConfig = avanceGeneralConfig;
        this.avanceGeneralLogger = avanceGeneralLogger;
        this.volumeUseCaseProvider = volumeUseCaseProvider;
    }

    /**
     * Every call resolves all twelve providers again and asks the component for a result; this
     * factory keeps no cached instance. Arguments are evaluated left to right, so if one provider
     * throws, later providers and the component are never reached.
     */
    @Override
    public GetAvanceGeneralDailyUseCase get() {
        return provideInstance(component, avanceGeneralSource.get(), avanceGeneralRepository.get(), avanceGeneralFilter.get(), avanceGeneralMapper.get(), avanceGeneralIpClientes.get(), avanceGeneralCache.get(), avanceGeneralClient.get(), avanceGeneralValidator.get(), avanceGeneralReader.get(), avanceGeneralConfig.get(), avanceGeneralLogger.get(), volumeUseCaseProvider.get());
    }

    /**
     * Static entry point that only forwards to the constructor.
     */
    public static GetAvanceGeneralDailyUseCaseFactory create(AppModule component,
            Provider<GroupProductVolumenRepository2> avanceGeneralSource,
            Provider<PedidoRepository> avanceGeneralRepository,
            Provider<GroupProductCoberturaRepository2> avanceGeneralFilter,
            Provider<ClienteRepository> avanceGeneralMapper,
            Provider<GroupProductIPClienteRepository2> avanceGeneralIpClientes,
            Provider<GroupProductArticuloRepository> avanceGeneralCache,
            Provider<ArticuloRepository> avanceGeneralClient,
            Provider<GroupProductRepository2> avanceGeneralValidator,
            Provider<ZonaRepository> avanceGeneralReader,
            Provider<LazyDataCache> avanceGeneralConfig,
            Provider<FocoRepository2> avanceGeneralLogger,
            Provider<GetLorreBexDailyUseCase> volumeUseCaseProvider) {
        return new GetAvanceGeneralDailyUseCaseFactory(component, avanceGeneralSource, avanceGeneralRepository, avanceGeneralFilter, avanceGeneralMapper, avanceGeneralIpClientes, avanceGeneralCache, avanceGeneralClient, avanceGeneralValidator, avanceGeneralReader, avanceGeneralConfig, avanceGeneralLogger, volumeUseCaseProvider);
    }

    /**
     * Static so callers that already hold the dependency instances can build the use case without
     * Providers. The twelve arguments must stay in the order provideGetAvanceGeneralDailyUseCase
     * declares, because they are forwarded positionally.
     */
    public static GetAvanceGeneralDailyUseCase provideInstance(AppModule component,
            GroupProductVolumenRepository2 avanceGeneralSource,
            PedidoRepository avanceGeneralRepository,
            GroupProductCoberturaRepository2 avanceGeneralFilter,
            ClienteRepository avanceGeneralMapper,
            GroupProductIPClienteRepository2 avanceGeneralIpClientes,
            GroupProductArticuloRepository avanceGeneralCache,
            ArticuloRepository avanceGeneralClient,
            GroupProductRepository2 avanceGeneralValidator,
            ZonaRepository avanceGeneralReader,
            LazyDataCache avanceGeneralConfig,
            FocoRepository2 avanceGeneralLogger,
            GetLorreBexDailyUseCase volumeUseCaseProvider) {
        return Preconditions.checkNotNullFromProvides(component.provideGetAvanceGeneralDailyUseCase(avanceGeneralSource, avanceGeneralRepository, avanceGeneralFilter, avanceGeneralMapper, avanceGeneralIpClientes, avanceGeneralCache, avanceGeneralClient, avanceGeneralValidator, avanceGeneralReader, avanceGeneralConfig, avanceGeneralLogger, volumeUseCaseProvider));
    }
}
