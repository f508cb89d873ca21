package com.fenmelor.pic.di;

import android.content.Context;

import app.bancos.FacturaDao;
import app.bancos.ReciboDao;
import app.checkin.CheckinController;
import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.RespuestaController;
import app.data.SyncService;
import app.focos.repository.FocoRepository2;
import app.focos.repository.GroupProductIpClientRepository;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductIPClienteRepository2;
import app.repository2.AnswerRepository2;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;

import com.fenmelor.pic.data.bees.ObviRelRepository;
import com.fenmelor.pic.domain.ProfilePdvUseCase;
import com.fenmelor.pic.services.ServiceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wires ProfilePdvUseCase from the AppModule plus twenty providers. Every get() calls
 * provideProfilePdvUseCase again, so no use case instance is kept here.
 */
public final class ProfilePdvUseCaseFactory implements Factory<ProfilePdvUseCase> {
  public final AppModule component;

  /**
   * Field names do not match the types they hold. Wiring is purely positional, so the parameter
   * order of the constructor, create and the proxy must stay identical to the module method's.
   */
  public final Provider<ClienteRepository> sessionProvider;

  public final Provider<LazyDataCache> profileProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CheckinController> pdvProvider;

  public final Provider<PedidoController> repositoryProvider;

  public final Provider<RespuestaController> serviceProvider;

  public final Provider<AppPreferencesRepository> userProvider;

  public final Provider<ReciboDao> dataProvider;

  public final Provider<PedidoRepository> configProvider;

  public final Provider<FacturaDao> cacheProvider;

  public final Provider<ObviRelRepository> beesProvider;

  /**
   * This GroupProductIpClientRepository comes from app.focos.repository. It is a different type
   * from the GroupProductIPClienteRepository2 held by focusProvider.
   */
  public final Provider<GroupProductIpClientRepository> pdvRepoProvider;

  /**
   * This is the app.repository type, the same one both Coberturas factories consume.
   */
  public final Provider<GroupProductIPClienteRepository2> focusProvider;

  public final Provider<GroupProductCoberturaRepository2> focusRepoProvider;

  public final Provider<FocoRepository2> mapperProvider;

  public final Provider<ServiceProvider> wrapperProvider;

  public final Provider<SettingRepository> resultProvider;

  public final Provider<LoginRepository> helperProvider;

  public final Provider<AnswerRepository2> analyticsProvider;

  public final Provider<SyncService> loaderProvider;

  /**
   * The module is stored as given. A null module only surfaces as NullPointerException once get()
   * calls into it.
   */
  public ProfilePdvUseCaseFactory(AppModule component,
      Provider<ClienteRepository> sessionProvider, Provider<LazyDataCache> profileProvider,
      Provider<Context> contextProvider, Provider<CheckinController> pdvProvider,
      Provider<PedidoController> repositoryProvider,
      Provider<RespuestaController> serviceProvider,
      Provider<AppPreferencesRepository> userProvider, Provider<ReciboDao> dataProvider,
      Provider<PedidoRepository> configProvider, Provider<FacturaDao> cacheProvider,
      Provider<ObviRelRepository> beesProvider,
      Provider<GroupProductIpClientRepository> pdvRepoProvider,
      Provider<GroupProductIPClienteRepository2> focusProvider,
      Provider<GroupProductCoberturaRepository2> focusRepoProvider,
      Provider<FocoRepository2> mapperProvider, Provider<ServiceProvider> wrapperProvider,
      Provider<SettingRepository> resultProvider, Provider<LoginRepository> helperProvider,
      Provider<AnswerRepository2> analyticsProvider, Provider<SyncService> loaderProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.contextProvider = contextProvider;
    this.pdvProvider = pdvProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.userProvider = userProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.beesProvider = beesProvider;
    this.pdvRepoProvider = pdvRepoProvider;
    this.focusProvider = focusProvider;
    this.focusRepoProvider = focusRepoProvider;
    this.mapperProvider = mapperProvider;
    this.wrapperProvider = wrapperProvider;
    this.resultProvider = resultProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ProfilePdvUseCase get() {
    // Java evaluates these arguments left to right, so the twenty providers resolve in declaration
    // order, sessionProvider first and loaderProvider last. If one throws, the later providers are
    // not asked and the module is never called.
    return proxyProvideProfilePdvUseCase(component, sessionProvider.get(), profileProvider.get(), contextProvider.get(), pdvProvider.get(), repositoryProvider.get(), serviceProvider.get(), userProvider.get(), dataProvider.get(), configProvider.get(), cacheProvider.get(), beesProvider.get(), pdvRepoProvider.get(), focusProvider.get(), focusRepoProvider.get(), mapperProvider.get(), wrapperProvider.get(), resultProvider.get(), helperProvider.get(), analyticsProvider.get(), loaderProvider.get());
  }

  /**
   * Takes the same twenty-one arguments, in the same order, as the constructor, and only forwards
   * them.
   */
  public static ProfilePdvUseCaseFactory create(AppModule component,
      Provider<ClienteRepository> sessionProvider, Provider<LazyDataCache> profileProvider,
      Provider<Context> contextProvider, Provider<CheckinController> pdvProvider,
      Provider<PedidoController> repositoryProvider,
      Provider<RespuestaController> serviceProvider,
      Provider<AppPreferencesRepository> userProvider, Provider<ReciboDao> dataProvider,
      Provider<PedidoRepository> configProvider, Provider<FacturaDao> cacheProvider,
      Provider<ObviRelRepository> beesProvider,
      Provider<GroupProductIpClientRepository> pdvRepoProvider,
      Provider<GroupProductIPClienteRepository2> focusProvider,
      Provider<GroupProductCoberturaRepository2> focusRepoProvider,
      Provider<FocoRepository2> mapperProvider, Provider<ServiceProvider> wrapperProvider,
      Provider<SettingRepository> resultProvider, Provider<LoginRepository> helperProvider,
      Provider<AnswerRepository2> analyticsProvider, Provider<SyncService> loaderProvider) {
    return new ProfilePdvUseCaseFactory(component, sessionProvider, profileProvider, contextProvider, pdvProvider, repositoryProvider, serviceProvider, userProvider, dataProvider, configProvider, cacheProvider, beesProvider, pdvRepoProvider, focusProvider, focusRepoProvider, mapperProvider, wrapperProvider, resultProvider, helperProvider, analyticsProvider, loaderProvider);
  }

  /**
   * Usable without a factory when the caller already holds every dependency. The module's result
   * passes through Preconditions.e before it is returned.
   */
  public static ProfilePdvUseCase proxyProvideProfilePdvUseCase(AppModule instance,
      ClienteRepository session, LazyDataCache profile, Context context, CheckinController pdv,
      PedidoController repository, RespuestaController service, AppPreferencesRepository user,
      ReciboDao data, PedidoRepository config, FacturaDao cache, ObviRelRepository bees,
      GroupProductIpClientRepository pdvRepo, GroupProductIPClienteRepository2 focus,
      GroupProductCoberturaRepository2 focusRepo, FocoRepository2 mapper,
      ServiceProvider wrapper, SettingRepository result, LoginRepository helper,
      AnswerRepository2 analytics, SyncService loader) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePdvUseCase(session, profile, context, pdv, repository, service, user, data, config, cache, bees, pdvRepo, focus, focusRepo, mapper, wrapper, result, helper, analytics, loader));
  }
}
