/*
 * Builds a ResumeSendDataUseCase by resolving twelve dependencies and passing them in one call to
 * the AppModule's provideResumeSendDataUseCase. The factory neither inspects nor stores the
 * resolved values; it keeps only their providers. Each get() resolves every provider again, left
 * to right, and a null use case from the module throws NullPointerException. The static provide
 * gives the same result for callers that already hold resolved objects.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.ResumeSendDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;
import app.focos.repository.FocoRepository2;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductRepository2;
import app.repository.GroupProductVolumenRepository2;
import app.bancos.ReciboDao;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoItemRepository;
import app.repository2.SettingRepository;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a javax.inject.Provider, so component code can hold it and call
 * get() whenever it needs a new use case.
 */
public final class ResumeSendDataUseCaseFactory implements Factory<ResumeSendDataUseCase> {
    /**
     * Target of the provideResumeSendDataUseCase call; the same module serves every get().
     */
    public final AppModule component;
    /**
     * The app.repository2 PedidoRepository, written fully qualified because another
     * PedidoRepository exists in app.dao.
     */
    public final Provider<app.repository2.PedidoRepository> pedidoRepository;
    public final Provider<PedidoItemRepository> pedidoItemRepository;
    public final Provider<SettingRepository> settingRepository;
    /**
     * Three group-product repositories from app.repository, passed in the order base, volumen,
     * cobertura.
     */
    public final Provider<GroupProductRepository2> groupProductRepository;
    public final Provider<GroupProductVolumenRepository2> groupProductVolumenRepository;
    public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepository;
    public final Provider<AppPreferencesRepository> appPreferencesRepository;
    public final Provider<FocoRepository2> focoRepository;
    /**
     * ReciboDao from app.bancos is passed through unchanged, like the repositories.
     */
    public final Provider<ReciboDao> reciboDao;
    public final Provider<ClienteRepository> clienteRepository;
    /**
     * Provider for ClienteDiaVisitaRepository, fetched after clienteRepository and before the
     * cache on each get().
     */
    public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepository;
    public final Provider<LazyDataCache> lazyDataCache;

    /**
     * Only stores the twelve providers; no dependency is requested during construction.
     */
    public ResumeSendDataUseCaseFactory(AppModule component, Provider<app.repository2.PedidoRepository> pedidoRepository, Provider<PedidoItemRepository> pedidoItemRepository, Provider<SettingRepository> settingRepository, Provider<GroupProductRepository2> groupProductRepository, Provider<GroupProductVolumenRepository2> groupProductVolumenRepository, Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepository, Provider<AppPreferencesRepository> appPreferencesRepository, Provider<FocoRepository2> focoRepository, Provider<ReciboDao> reciboDao, Provider<ClienteRepository> clienteRepository, Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepository, Provider<LazyDataCache> lazyDataCache) {
        this.component = component;
        this.pedidoRepository = pedidoRepository;
        this.pedidoItemRepository = pedidoItemRepository;
        this.settingRepository = settingRepository;
        this.groupProductRepository = groupProductRepository;
        this.groupProductVolumenRepository = groupProductVolumenRepository;
        this.groupProductCoberturaRepository = groupProductCoberturaRepository;
        this.appPreferencesRepository = appPreferencesRepository;
        this.focoRepository = focoRepository;
        this.reciboDao = reciboDao;
        this.clienteRepository = clienteRepository;
        this.clienteDiaVisitaRepository = clienteDiaVisitaRepository;
        this.lazyDataCache = lazyDataCache;
    }

    /**
     * Same as the constructor, with no extra checks; a null provider fails later, at get().
     */
    public static ResumeSendDataUseCaseFactory create(AppModule component, Provider<app.repository2.PedidoRepository> pedidoRepository, Provider<PedidoItemRepository> pedidoItemRepository, Provider<SettingRepository> settingRepository, Provider<GroupProductRepository2> groupProductRepository, Provider<GroupProductVolumenRepository2> groupProductVolumenRepository, Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepository, Provider<AppPreferencesRepository> appPreferencesRepository, Provider<FocoRepository2> focoRepository, Provider<ReciboDao> reciboDao, Provider<ClienteRepository> clienteRepository, Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepository, Provider<LazyDataCache> lazyDataCache) {
        return new ResumeSendDataUseCaseFactory(component, pedidoRepository, pedidoItemRepository, settingRepository, groupProductRepository, groupProductVolumenRepository, groupProductCoberturaRepository, appPreferencesRepository, focoRepository, reciboDao, clienteRepository, clienteDiaVisitaRepository, lazyDataCache);
    }

    /**
     * Callable without building the factory; the AppModule instance must be non-null, because its
     * method is invoked directly.
     */
    public static ResumeSendDataUseCase provide(AppModule instance, app.repository2.PedidoRepository pedidoRepository, PedidoItemRepository pedidoItemRepository, SettingRepository settingRepository, GroupProductRepository2 groupProductRepository, GroupProductVolumenRepository2 groupProductVolumenRepository, GroupProductCoberturaRepository2 groupProductCoberturaRepository, AppPreferencesRepository appPreferencesRepository, FocoRepository2 focoRepository, ReciboDao reciboDao, ClienteRepository clienteRepository, ClienteDiaVisitaRepository clienteDiaVisitaRepository, LazyDataCache lazyDataCache) {
        // Arguments pass through in declaration order; the null check applies to the returned use
        // case only.
        return Preconditions.checkNotNullFromProvides(instance.provideResumeSendDataUseCase(pedidoRepository, pedidoItemRepository, settingRepository, groupProductRepository, groupProductVolumenRepository, groupProductCoberturaRepository, appPreferencesRepository, focoRepository, reciboDao, clienteRepository, clienteDiaVisitaRepository, lazyDataCache));
    }

    @Override // javax.inject.Provider
    public ResumeSendDataUseCase get() {
        // Every provider is asked once per call, so the use case is assembled from the instances
        // those providers return at that moment.
        return provide(this.component, this.pedidoRepository.get(), this.pedidoItemRepository.get(), this.settingRepository.get(), this.groupProductRepository.get(), this.groupProductVolumenRepository.get(), this.groupProductCoberturaRepository.get(), this.appPreferencesRepository.get(), this.focoRepository.get(), this.reciboDao.get(), this.clienteRepository.get(), this.clienteDiaVisitaRepository.get(), this.lazyDataCache.get());
    }
}
