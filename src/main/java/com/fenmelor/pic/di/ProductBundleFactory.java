/*
 * Produces the AppPreferencesRepository binding from twelve collaborators, using
 * AppModule.provideOtherDataSource rather than a method named for preferences. The constructor
 * captures the module and one provider per collaborator. get() resolves all twelve in field order
 * and passes them to the static provideInstance. That method forwards them by position and rejects
 * a null result with NullPointerException. Nothing is cached, so each get() resolves every
 * provider and calls the module again.
 */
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
 * dependencies.
 */
@SuppressWarnings("ALL")
public final class ProductBundleFactory implements Factory<AppPreferencesRepository> {
    /**
     * The module that performs the construction. The twelve provider fields below are read only by
     * get().
     */
    public final AppModule component;
    public final Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider;
    public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider;
    /**
     * Fully qualified as app.repository2.SettingRepository because app.dao.SettingRepository is a
     * different type. ReportFactory binds that one.
     */
    public final Provider<app.repository2.SettingRepository> settingRepositoryProvider;
    /**
     * The same LazyDataCache type is also injected into BeesDigitalizationUseCase and the settings
     * source. This factory caches nothing, so whether they share one instance is decided by the
     * binding that provides it.
     */
    public final Provider<LazyDataCache> lazyDataCacheProvider;
    public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
    public final Provider<FocoRepository2> focoRepositoryProvider;
    /**
     * ReciboDao comes from app.bancos, the only import here from that package.
     */
    public final Provider<ReciboDao> reciboDaoProvider;
    public final Provider<ClienteRepository> clienteRepositoryProvider;
    public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider;
    public final Provider<PedidoRepository> pedidoRepositoryProvider;
    public final Provider<QuariNiaLocalRepository> quariNiaLocalRepositoryProvider;
    /**
     * Last in every parameter list. A new dependency must go at the same position in the fields,
     * constructor, create, provideInstance and get, or the arguments shift.
     */
    public final Provider<LoginRepository> loginRepositoryProvider;

    /**
     * Parameters are positional. They arrive in field-list order, which
     * mirrors the provideOtherDataSource argument order.
     */
    public ProductBundleFactory(AppModule componentModule, Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider, Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider, Provider<app.repository2.SettingRepository> settingRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<FocoRepository2> focoRepositoryProvider, Provider<ReciboDao> reciboDaoProvider, Provider<ClienteRepository> clienteRepositoryProvider, Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider, Provider<PedidoRepository> pedidoRepositoryProvider, Provider<QuariNiaLocalRepository> quariNiaLocalRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider) {
        this.component = componentModule;
        this.groupProductVolumenRepositoryProvider = groupProductVolumenRepositoryProvider;
        this.groupProductCoberturaRepositoryProvider = groupProductCoberturaRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.focoRepositoryProvider = focoRepositoryProvider;
        this.reciboDaoProvider = reciboDaoProvider;
        this.clienteRepositoryProvider = clienteRepositoryProvider;
        this.clienteDiaVisitaRepositoryProvider = clienteDiaVisitaRepositoryProvider;
        this.pedidoRepositoryProvider = pedidoRepositoryProvider;
        this.quariNiaLocalRepositoryProvider = quariNiaLocalRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    /**
     * Mirrors the constructor argument for argument. All twelve provider types are distinct, so a
     * reordered call fails to compile.
     */
    public static ProductBundleFactory create(AppModule componentModule, Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider, Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider, Provider<app.repository2.SettingRepository> settingRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<FocoRepository2> focoRepositoryProvider, Provider<ReciboDao> reciboDaoProvider, Provider<ClienteRepository> clienteRepositoryProvider, Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider, Provider<PedidoRepository> pedidoRepositoryProvider, Provider<QuariNiaLocalRepository> quariNiaLocalRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider) {
        return new ProductBundleFactory(componentModule, groupProductVolumenRepositoryProvider, groupProductCoberturaRepositoryProvider, settingRepositoryProvider, lazyDataCacheProvider, sharedPreferencesHelperProvider, focoRepositoryProvider, reciboDaoProvider, clienteRepositoryProvider, clienteDiaVisitaRepositoryProvider, pedidoRepositoryProvider, quariNiaLocalRepositoryProvider, loginRepositoryProvider);
    }

    /**
     * Static, so callers holding resolved dependencies can build the repository without a factory.
     * provideOtherDataSource receives them in exactly this order. A null return throws
     * NullPointerException before any caller sees it.
     */
    public static AppPreferencesRepository provideInstance(AppModule componentModule, GroupProductVolumenRepository2 groupProductVolumenRepository2, GroupProductCoberturaRepository2 groupProductCoberturaRepository2, app.repository2.SettingRepository settingRepository, LazyDataCache lazyDataCache, SharedPreferencesHelper sharedPreferencesHelper, FocoRepository2 focoRepository2, ReciboDao reciboDao, ClienteRepository clienteRepository, ClienteDiaVisitaRepository clienteDiaVisitaRepository, PedidoRepository pedidoRepository, QuariNiaLocalRepository quariNiaLocalRepository, LoginRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideOtherDataSource(groupProductVolumenRepository2, groupProductCoberturaRepository2, settingRepository, lazyDataCache, sharedPreferencesHelper, focoRepository2, reciboDao, clienteRepository, clienteDiaVisitaRepository, pedidoRepository, quariNiaLocalRepository, loginRepository));
    }

    @Override // javax.inject.Provider
    public AppPreferencesRepository get() {
        // Java evaluates the twelve provider calls left to right. If one throws, the remaining
        // providers are skipped and the module is not called. Every provider is invoked on each
        // get(), including ones whose values are costly to build.
        return provideInstance(component, groupProductVolumenRepositoryProvider.get(), groupProductCoberturaRepositoryProvider.get(), settingRepositoryProvider.get(), lazyDataCacheProvider.get(), sharedPreferencesHelperProvider.get(), focoRepositoryProvider.get(), reciboDaoProvider.get(), clienteRepositoryProvider.get(), clienteDiaVisitaRepositoryProvider.get(), pedidoRepositoryProvider.get(), quariNiaLocalRepositoryProvider.get(), loginRepositoryProvider.get());
    }
}
