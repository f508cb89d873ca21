package com.fenmelor.pic.di;

import app.bancos.ReciboDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;
import app.focos.repository.FocoRepository2;
import app.data2.SharedPreferencesHelper;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.QuariNiaLocalRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoRepository;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductVolumenRepository2;

import javax.inject.Provider;

/**
 * Supplies AppPreferencesRepository from AppModule.provideOtherDataSource using twelve
 * dependencies. Field names do not match their types. For example, priceProvider yields
 * GroupProductCoberturaRepository2 and storeProvider yields ReciboDao, so match fields by type
 * when editing.
 */
@SuppressWarnings("ALL")
public final class ProductBundleFactory implements Factory<AppPreferencesRepository> {
    public final AppModule component;
    public final Provider<GroupProductVolumenRepository2> dataProvider;
    public final Provider<GroupProductCoberturaRepository2> priceProvider;
    public final Provider<app.repository2.SettingRepository> repositoryProvider;
    public final Provider<LazyDataCache> clientProvider;
    public final Provider<SharedPreferencesHelper> mappingProvider;
    public final Provider<FocoRepository2> cacheProvider;
    public final Provider<ReciboDao> storeProvider;
    public final Provider<ClienteRepository> filterProvider;
    public final Provider<ClienteDiaVisitaRepository> sorterProvider;
    public final Provider<PedidoRepository> mapperProvider;
    public final Provider<QuariNiaLocalRepository> validatorProvider;
    public final Provider<LoginRepository> helperProvider;

    /**
     * Parameters are positional. provider through provider12 arrive in field-list order, which
     * mirrors the provideOtherDataSource argument order.
     */
    public ProductBundleFactory(AppModule componentModule, Provider<GroupProductVolumenRepository2> provider, Provider<GroupProductCoberturaRepository2> provider2, Provider<app.repository2.SettingRepository> provider3, Provider<LazyDataCache> provider4, Provider<SharedPreferencesHelper> provider5, Provider<FocoRepository2> provider6, Provider<ReciboDao> provider7, Provider<ClienteRepository> provider8, Provider<ClienteDiaVisitaRepository> provider9, Provider<PedidoRepository> provider10, Provider<QuariNiaLocalRepository> provider11, Provider<LoginRepository> provider12) {
        this.component = componentModule;
        this.dataProvider = provider;
        this.priceProvider = provider2;
        this.repositoryProvider = provider3;
        this.clientProvider = provider4;
        this.mappingProvider = provider5;
        this.cacheProvider = provider6;
        this.storeProvider = provider7;
        this.filterProvider = provider8;
        this.sorterProvider = provider9;
        this.mapperProvider = provider10;
        this.validatorProvider = provider11;
        this.helperProvider = provider12;
    }

    /**
     * Same positional contract as the constructor. Each call returns a new factory.
     */
    public static ProductBundleFactory create(AppModule componentModule, Provider<GroupProductVolumenRepository2> provider, Provider<GroupProductCoberturaRepository2> provider2, Provider<app.repository2.SettingRepository> provider3, Provider<LazyDataCache> provider4, Provider<SharedPreferencesHelper> provider5, Provider<FocoRepository2> provider6, Provider<ReciboDao> provider7, Provider<ClienteRepository> provider8, Provider<ClienteDiaVisitaRepository> provider9, Provider<PedidoRepository> provider10, Provider<QuariNiaLocalRepository> provider11, Provider<LoginRepository> provider12) {
        return new ProductBundleFactory(componentModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    public static AppPreferencesRepository provideInstance(AppModule componentModule, GroupProductVolumenRepository2 groupProductVolumenRepository2, GroupProductCoberturaRepository2 groupProductCoberturaRepository2, app.repository2.SettingRepository settingRepository, LazyDataCache lazyDataCache, SharedPreferencesHelper sharedPreferencesHelper, FocoRepository2 focoRepository2, ReciboDao reciboDao, ClienteRepository clienteRepository, ClienteDiaVisitaRepository clienteDiaVisitaRepository, PedidoRepository pedidoRepository, QuariNiaLocalRepository quariNiaLocalRepository, LoginRepository loginRepository) {
        // Argument order must match provideOtherDataSource exactly. The types all differ, so a
        // swap fails to compile rather than misrouting. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentModule.provideOtherDataSource(groupProductVolumenRepository2, groupProductCoberturaRepository2, settingRepository, lazyDataCache, sharedPreferencesHelper, focoRepository2, reciboDao, clienteRepository, clienteDiaVisitaRepository, pedidoRepository, quariNiaLocalRepository, loginRepository));
    }

    @Override // javax.inject.Provider
    public AppPreferencesRepository get() {
        // All twelve providers are resolved on each call, left to right. A provider that throws
        // stops construction before the module method runs.
        return provideInstance(component, dataProvider.get(), priceProvider.get(), repositoryProvider.get(), clientProvider.get(), mappingProvider.get(), cacheProvider.get(), storeProvider.get(), filterProvider.get(), sorterProvider.get(), mapperProvider.get(), validatorProvider.get(), helperProvider.get());
    }
}
