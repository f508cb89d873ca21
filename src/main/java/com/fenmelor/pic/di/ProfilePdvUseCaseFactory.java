/*
 * Assembles a ProfilePdvUseCase from twenty dependencies: an Android Context, several controllers,
 * repositories and DAOs, a ServiceProvider and a SyncService. The constructor and create only
 * store the AppModule and one provider for each dependency. get() pulls a value from every
 * provider and hands them all, with the module, to provideProfilePdvUseCase through the static
 * proxy. No result is cached, so each get() repeats all twenty fetches and the module call. A null
 * use case is rejected with NullPointerException.
 */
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

public final class ProfilePdvUseCaseFactory implements Factory<ProfilePdvUseCase> {
  /**
   * Module the proxy calls provideProfilePdvUseCase on; it is set once and never replaced.
   */
  public final AppModule component;

  /**
   * Wiring is purely positional, so the parameter
   * order of the constructor, create and the proxy must stay identical to the module method's.
   */
  public final Provider<ClienteRepository> clienteRepositoryProvider;

  /**
   * LazyDataCache is the second input here; FocoServiceFactory and SurveySendDataUseCaseFactory
   * take the same type.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * Third input; whatever Context the provider returns is handed to the module as is.
   */
  public final Provider<Context> contextProvider;

  /**
   * CheckinController is fourth and is fetched before the two controllers that follow.
   */
  public final Provider<CheckinController> checkinControllerProvider;

  /**
   * PedidoController is a different type from the PedidoRepository fetched later, in ninth
   * position.
   */
  public final Provider<PedidoController> pedidoControllerProvider;

  /**
   * RespuestaController, sixth, comes before the AppPreferencesRepository fetched seventh.
   */
  public final Provider<RespuestaController> respuestaControllerProvider;

  /**
   * AppPreferencesRepository is also an input of LoginUseCaseFactory and
   * SurveySendDataUseCaseFactory.
   */
  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  /**
   * ReciboDao and FacturaDao come from app.bancos; the PedidoRepository between them comes from
   * app.repository2.
   */
  public final Provider<ReciboDao> reciboDaoProvider;

  /**
   * PedidoRepository is also an input of ResumenFocosUseCaseFactory.
   */
  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  /**
   * Declared as app.bancos.FacturaDao, a different type from the FacturaStore returned by
   * DependencyFactory4.
   */
  public final Provider<FacturaDao> facturaDaoProvider;

  /**
   * Supplies the ObviRelRepository that the module receives as its bees argument, eleventh in
   * line.
   */
  public final Provider<ObviRelRepository> beesProvider;

  /**
   * This GroupProductIpClientRepository comes from app.focos.repository. It is a different type
   * from the GroupProductIPClienteRepository2 held by groupProductIPClienteRepositoryProvider.
   */
  public final Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider;

  /**
   * Thirteenth input; CoberturasAvanceDailyFactory and CoberturasAvanceMonthlyFactory take this
   * same GroupProductIPClienteRepository2 type.
   */
  public final Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider;

  /**
   * Also the fourth input of CoberturasAvanceDailyFactory; the monthly factory does not take it.
   */
  public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider;

  /**
   * FocoRepository2 is from app.focos.repository, the same package as the
   * GroupProductIpClientRepository above.
   */
  public final Provider<FocoRepository2> focoRepositoryProvider;

  /**
   * Holds a Provider whose values are ServiceProvider objects; the module gets the fetched
   * ServiceProvider, not this Provider.
   */
  public final Provider<ServiceProvider> servicesProvider;

  /**
   * SettingRepository is seventeenth, after the ServiceProvider.
   */
  public final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * LoginRepository, eighteenth here, is also fetched by LoginUseCaseFactory and
   * SurveySendDataUseCaseFactory.
   */
  public final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * AnswerRepository2 fills the nineteenth slot, just before the SyncService.
   */
  public final Provider<AnswerRepository2> answerRepositoryProvider;

  /**
   * Last of the twenty inputs, and so the last provider asked on each get().
   */
  public final Provider<SyncService> syncServiceProvider;

  /**
   * Only stores references; no provider is asked for a value until get() runs, so construction
   * never touches the Context or any repository.
   */
  public ProfilePdvUseCaseFactory(AppModule component,
      Provider<ClienteRepository> clienteRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<Context> contextProvider, Provider<CheckinController> checkinControllerProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<RespuestaController> respuestaControllerProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider, Provider<ReciboDao> reciboDaoProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider, Provider<FacturaDao> facturaDaoProvider,
      Provider<ObviRelRepository> beesProvider,
      Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<FocoRepository2> focoRepositoryProvider, Provider<ServiceProvider> servicesProvider,
      Provider<SettingRepository> settingRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnswerRepository2> answerRepositoryProvider, Provider<SyncService> syncServiceProvider) {
    this.component = component;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.contextProvider = contextProvider;
    this.checkinControllerProvider = checkinControllerProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.respuestaControllerProvider = respuestaControllerProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.reciboDaoProvider = reciboDaoProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.facturaDaoProvider = facturaDaoProvider;
    this.beesProvider = beesProvider;
    this.groupProductIpClientRepositoryProvider = groupProductIpClientRepositoryProvider;
    this.groupProductIPClienteRepositoryProvider = groupProductIPClienteRepositoryProvider;
    this.groupProductCoberturaRepositoryProvider = groupProductCoberturaRepositoryProvider;
    this.focoRepositoryProvider = focoRepositoryProvider;
    this.servicesProvider = servicesProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  @Override
  public ProfilePdvUseCase get() {
    // Java evaluates these arguments left to right, so the twenty providers resolve in declaration
    // order, clienteRepositoryProvider first, syncServiceProvider last. If one throws, the rest are
    // not asked and the module is never called.
    return proxyProvideProfilePdvUseCase(component, clienteRepositoryProvider.get(), lazyDataCacheProvider.get(), contextProvider.get(), checkinControllerProvider.get(), pedidoControllerProvider.get(), respuestaControllerProvider.get(), appPreferencesRepositoryProvider.get(), reciboDaoProvider.get(), pedidoRepositoryProvider.get(), facturaDaoProvider.get(), beesProvider.get(), groupProductIpClientRepositoryProvider.get(), groupProductIPClienteRepositoryProvider.get(), groupProductCoberturaRepositoryProvider.get(), focoRepositoryProvider.get(), servicesProvider.get(), settingRepositoryProvider.get(), loginRepositoryProvider.get(), answerRepositoryProvider.get(), syncServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twenty-one arguments in the same order.
   */
  public static ProfilePdvUseCaseFactory create(AppModule component,
      Provider<ClienteRepository> clienteRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<Context> contextProvider, Provider<CheckinController> checkinControllerProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<RespuestaController> respuestaControllerProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider, Provider<ReciboDao> reciboDaoProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider, Provider<FacturaDao> facturaDaoProvider,
      Provider<ObviRelRepository> beesProvider,
      Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<FocoRepository2> focoRepositoryProvider, Provider<ServiceProvider> servicesProvider,
      Provider<SettingRepository> settingRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<AnswerRepository2> answerRepositoryProvider, Provider<SyncService> syncServiceProvider) {
    return new ProfilePdvUseCaseFactory(component, clienteRepositoryProvider, lazyDataCacheProvider, contextProvider, checkinControllerProvider, pedidoControllerProvider, respuestaControllerProvider, appPreferencesRepositoryProvider, reciboDaoProvider, pedidoRepositoryProvider, facturaDaoProvider, beesProvider, groupProductIpClientRepositoryProvider, groupProductIPClienteRepositoryProvider, groupProductCoberturaRepositoryProvider, focoRepositoryProvider, servicesProvider, settingRepositoryProvider, loginRepositoryProvider, answerRepositoryProvider, syncServiceProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers; the module's result passes
   * through checkNotNullFromProvides, which returns it unchanged or throws NullPointerException on
   * null.
   */
  public static ProfilePdvUseCase proxyProvideProfilePdvUseCase(AppModule instance,
      ClienteRepository clienteRepository, LazyDataCache lazyDataCache, Context context, CheckinController checkinController,
      PedidoController pedidoController, RespuestaController respuestaController, AppPreferencesRepository appPreferencesRepository,
      ReciboDao reciboDao, PedidoRepository pedidoRepository, FacturaDao facturaDao, ObviRelRepository bees,
      GroupProductIpClientRepository groupProductIpClientRepository, GroupProductIPClienteRepository2 groupProductIPClienteRepository,
      GroupProductCoberturaRepository2 groupProductCoberturaRepository, FocoRepository2 focoRepository,
      ServiceProvider services, SettingRepository settingRepository, LoginRepository loginRepository,
      AnswerRepository2 answerRepository, SyncService syncService) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePdvUseCase(clienteRepository, lazyDataCache, context, checkinController, pedidoController, respuestaController, appPreferencesRepository, reciboDao, pedidoRepository, facturaDao, bees, groupProductIpClientRepository, groupProductIPClienteRepository, groupProductCoberturaRepository, focoRepository, services, settingRepository, loginRepository, answerRepository, syncService));
  }
}
