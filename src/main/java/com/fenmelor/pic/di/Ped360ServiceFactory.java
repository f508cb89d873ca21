/*
 * Wires the app.repository2.PedidoRepository binding. Each get() resolves six providers and hands
 * their values to the AppModule's providePedidosSource, with AxPicServicePed360 first and
 * app.dao.PedidoRepository last. Two different types share the simple name PedidoRepository here,
 * one returned and one consumed, which is why both are written fully qualified. The static provide
 * does the same build for callers that already hold the resolved objects, and nothing is cached
 * between calls.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServicePed360;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoItemRepository;

import javax.inject.Provider;

/**
 * Supplies app.repository2.PedidoRepository through providePedidosSource. It combines the AxPicServicePed360
 * service with article, item, cache, login and DAO sources.
 */
public final class Ped360ServiceFactory implements Factory<app.repository2.PedidoRepository> {
    public final AppModule component;
    public final Provider<AxPicServicePed360> ped360ServiceProvider;
    public final Provider<ArticuloRepository> articuloRepositoryProvider;
    public final Provider<PedidoItemRepository> pedidoItemRepositoryProvider;
    public final Provider<LazyDataCache> lazyDataCacheProvider;
    public final Provider<LoginRepository> loginRepositoryProvider;
    /**
     * DAO-side PedidoRepository from app.dao that this factory consumes; it is not the
     * app.repository2 type the factory produces, so swapping the two would not compile.
     */
    public final Provider<app.dao.PedidoRepository> pedidoDaoProvider;

    /**
     * Keeps the providers unresolved; nothing is fetched until get().
     */
    public Ped360ServiceFactory(AppModule component, Provider<AxPicServicePed360> ped360ServiceProvider, Provider<ArticuloRepository> articuloRepositoryProvider, Provider<PedidoItemRepository> pedidoItemRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<app.dao.PedidoRepository> pedidoDaoProvider) {
        this.component = component;
        this.ped360ServiceProvider = ped360ServiceProvider;
        this.articuloRepositoryProvider = articuloRepositoryProvider;
        this.pedidoItemRepositoryProvider = pedidoItemRepositoryProvider;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.pedidoDaoProvider = pedidoDaoProvider;
    }

    public static Ped360ServiceFactory create(AppModule component, Provider<AxPicServicePed360> ped360ServiceProvider, Provider<ArticuloRepository> articuloRepositoryProvider, Provider<PedidoItemRepository> pedidoItemRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<app.dao.PedidoRepository> pedidoDaoProvider) {
        return new Ped360ServiceFactory(component, ped360ServiceProvider, articuloRepositoryProvider, pedidoItemRepositoryProvider, lazyDataCacheProvider, loginRepositoryProvider, pedidoDaoProvider);
    }

    public static app.repository2.PedidoRepository provide(AppModule instance, AxPicServicePed360 ped360Service, ArticuloRepository articuloRepository, PedidoItemRepository pedidoItemRepository, LazyDataCache lazyDataCache, LoginRepository loginRepository, app.dao.PedidoRepository pedidoDao) {
        // Only the returned repository is null-checked; a null argument goes to
        // providePedidosSource as is.
        return Preconditions.checkNotNullFromProvides(instance.providePedidosSource(ped360Service, articuloRepository, pedidoItemRepository, lazyDataCache, loginRepository, pedidoDao));
    }

    @Override // javax.inject.Provider
    public app.repository2.PedidoRepository get() {
        // Providers run in parameter order, service first and DAO last, on every call, so each
        // get() may see different instances if those providers are unscoped.
        return provide(this.component, this.ped360ServiceProvider.get(), this.articuloRepositoryProvider.get(), this.pedidoItemRepositoryProvider.get(), this.lazyDataCacheProvider.get(), this.loginRepositoryProvider.get(), this.pedidoDaoProvider.get());
    }
}
