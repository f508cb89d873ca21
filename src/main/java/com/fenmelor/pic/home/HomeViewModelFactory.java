package com.fenmelor.pic.home;

import app.data.LazyDataCache;
import app.data.SyncService;
import app.data.ZonaClienteRepository;
import app.repository2.AnswerRepository2;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;
import app.repository2.ZonaRepository;
import app.rewards.repo.RewardsTransactionDataSource;

import com.fenmelor.pic.domain.home.HomeUseCase;
import com.fenmelor.pic.domain.rewards.RewardsUseCase;
import com.fenmelor.pic.services.AxPicService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HomeViewModel with one Provider per constructor argument. Several field names
 * do not follow their types; for example, preferencesProvider supplies a ZonaRepository and
 * printerProvider supplies a ClienteDiaVisitaRepository. Go by the type, not the name.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  public final Provider<ClienteRepository> dataRepositoryProvider;

  public final Provider<ZonaRepository> preferencesProvider;

  public final Provider<PedidoRepository> syncRepositoryProvider;

  public final Provider<AnswerRepository2> sessionProvider;

  public final Provider<LazyDataCache> userProvider;

  public final Provider<ZonaClienteRepository> dialogHelperProvider;

  public final Provider<SyncService> pedidosProvider;

  public final Provider<SettingRepository> clientesProvider;

  public final Provider<AppPreferencesRepository> remoteServiceProvider;

  public final Provider<ClienteDiaVisitaRepository> printerProvider;

  public final Provider<AxPicService> axPicService;

  public final Provider<LoginRepository> analyticsProvider;

  public final Provider<HomeUseCase> homeUseCaseProvider;

  public final Provider<RewardsUseCase> rewardsUseCaseProvider;

  public final Provider<RewardsTransactionDataSource> reportsProvider;

  public HomeViewModelFactory(Provider<ClienteRepository> dataRepositoryProvider,
      Provider<ZonaRepository> preferencesProvider,
      Provider<PedidoRepository> syncRepositoryProvider,
      Provider<AnswerRepository2> sessionProvider, Provider<LazyDataCache> userProvider,
      Provider<ZonaClienteRepository> dialogHelperProvider,
      Provider<SyncService> pedidosProvider, Provider<SettingRepository> clientesProvider,
      Provider<AppPreferencesRepository> remoteServiceProvider,
      Provider<ClienteDiaVisitaRepository> printerProvider, Provider<AxPicService> axPicService,
      Provider<LoginRepository> analyticsProvider, Provider<HomeUseCase> homeUseCaseProvider,
      Provider<RewardsUseCase> rewardsUseCaseProvider,
      Provider<RewardsTransactionDataSource> reportsProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.pedidosProvider = pedidosProvider;
    this.clientesProvider = clientesProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.printerProvider = printerProvider;
    this.axPicService = axPicService;
    this.analyticsProvider = analyticsProvider;
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.rewardsUseCaseProvider = rewardsUseCaseProvider;
    this.reportsProvider = reportsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Calls every provider again on each get(), so each new view model receives whatever the
    // providers return at that moment. The order of the arguments is positional and must match
    // newInstance's parameter list exactly.
    return newInstance(dataRepositoryProvider.get(), preferencesProvider.get(), syncRepositoryProvider.get(), sessionProvider.get(), userProvider.get(), dialogHelperProvider.get(), pedidosProvider.get(), clientesProvider.get(), remoteServiceProvider.get(), printerProvider.get(), axPicService.get(), analyticsProvider.get(), homeUseCaseProvider.get(), rewardsUseCaseProvider.get(), reportsProvider.get());
  }

  // Static alternative to the constructor. It takes the same fifteen providers in the same order.
  public static HomeViewModelFactory create(Provider<ClienteRepository> dataRepositoryProvider,
      Provider<ZonaRepository> preferencesProvider,
      Provider<PedidoRepository> syncRepositoryProvider,
      Provider<AnswerRepository2> sessionProvider, Provider<LazyDataCache> userProvider,
      Provider<ZonaClienteRepository> dialogHelperProvider,
      Provider<SyncService> pedidosProvider, Provider<SettingRepository> clientesProvider,
      Provider<AppPreferencesRepository> remoteServiceProvider,
      Provider<ClienteDiaVisitaRepository> printerProvider, Provider<AxPicService> axPicService,
      Provider<LoginRepository> analyticsProvider, Provider<HomeUseCase> homeUseCaseProvider,
      Provider<RewardsUseCase> rewardsUseCaseProvider,
      Provider<RewardsTransactionDataSource> reportsProvider) {
    return new HomeViewModelFactory(dataRepositoryProvider, preferencesProvider, syncRepositoryProvider, sessionProvider, userProvider, dialogHelperProvider, pedidosProvider, clientesProvider, remoteServiceProvider, printerProvider, axPicService, analyticsProvider, homeUseCaseProvider, rewardsUseCaseProvider, reportsProvider);
  }

  // Builds a HomeViewModel from dependencies that are already resolved, without touching any
  // provider. If HomeViewModel's constructor is reordered, this call and get() must change with
  // it, because several parameters share a type only by coincidence of naming.
  public static HomeViewModel newInstance(ClienteRepository dataRepository,
      ZonaRepository preferences, PedidoRepository syncRepository, AnswerRepository2 session,
      LazyDataCache user, ZonaClienteRepository dialogHelper, SyncService pedidos,
      SettingRepository clientes, AppPreferencesRepository remoteService,
      ClienteDiaVisitaRepository printer, AxPicService axPicService,
      LoginRepository analytics, HomeUseCase homeUseCase, RewardsUseCase rewardsUseCase,
      RewardsTransactionDataSource reports) {
    return new HomeViewModel(dataRepository, preferences, syncRepository, session, user, dialogHelper, pedidos, clientes, remoteService, printer, axPicService, analytics, homeUseCase, rewardsUseCase, reports);
  }
}
