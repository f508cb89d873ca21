/*
 * Builds HomeViewModel instances from fifteen injected Providers. The constructor or create stores
 * the providers. Each get call then asks every provider for a value and passes the fifteen
 * results, in constructor order, to newInstance, which calls the HomeViewModel constructor.
 * newInstance can also be called directly with ready-made dependencies, leaving the providers out
 * entirely.
 */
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
 * Dagger factory for HomeViewModel with one Provider per constructor argument.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  // The provider is stored rather than resolved, so no dependency is obtained until get runs.
  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public final Provider<ZonaRepository> zonaRepositoryProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public final Provider<AnswerRepository2> answerRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<ZonaClienteRepository> zonaClienteRepositoryProvider;

  public final Provider<SyncService> syncServiceProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider;

  // Holds a Provider despite lacking the Provider suffix, and get calls it like the others.
  public final Provider<AxPicService> axPicService;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<HomeUseCase> homeUseCaseProvider;

  public final Provider<RewardsUseCase> rewardsUseCaseProvider;

  public final Provider<RewardsTransactionDataSource> rewardsTransactionDataSourceProvider;

  // Stores the providers without calling them or checking for null, so a null provider only fails
  // later, inside get.
  public HomeViewModelFactory(Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<ZonaRepository> zonaRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<AnswerRepository2> answerRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ZonaClienteRepository> zonaClienteRepositoryProvider,
      Provider<SyncService> syncServiceProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider, Provider<AxPicService> axPicService,
      Provider<LoginRepository> loginRepositoryProvider, Provider<HomeUseCase> homeUseCaseProvider,
      Provider<RewardsUseCase> rewardsUseCaseProvider,
      Provider<RewardsTransactionDataSource> rewardsTransactionDataSourceProvider) {
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.zonaRepositoryProvider = zonaRepositoryProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.zonaClienteRepositoryProvider = zonaClienteRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.clienteDiaVisitaRepositoryProvider = clienteDiaVisitaRepositoryProvider;
    this.axPicService = axPicService;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.rewardsUseCaseProvider = rewardsUseCaseProvider;
    this.rewardsTransactionDataSourceProvider = rewardsTransactionDataSourceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call resolves all fifteen providers anew, so whether two view models share a dependency
    // depends on each provider's own scoping. Java evaluates the arguments left to right, so
    // dependencies are obtained in parameter-list order.
    return newInstance(clienteRepositoryProvider.get(), zonaRepositoryProvider.get(), pedidoRepositoryProvider.get(), answerRepositoryProvider.get(), lazyDataCacheProvider.get(), zonaClienteRepositoryProvider.get(), syncServiceProvider.get(), settingRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), clienteDiaVisitaRepositoryProvider.get(), axPicService.get(), loginRepositoryProvider.get(), homeUseCaseProvider.get(), rewardsUseCaseProvider.get(), rewardsTransactionDataSourceProvider.get());
  }

  // Static counterpart to the constructor, taking the same parameters in the same order and adding
  // nothing else.
  public static HomeViewModelFactory create(Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<ZonaRepository> zonaRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<AnswerRepository2> answerRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ZonaClienteRepository> zonaClienteRepositoryProvider,
      Provider<SyncService> syncServiceProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider, Provider<AxPicService> axPicService,
      Provider<LoginRepository> loginRepositoryProvider, Provider<HomeUseCase> homeUseCaseProvider,
      Provider<RewardsUseCase> rewardsUseCaseProvider,
      Provider<RewardsTransactionDataSource> rewardsTransactionDataSourceProvider) {
    return new HomeViewModelFactory(clienteRepositoryProvider, zonaRepositoryProvider, pedidoRepositoryProvider, answerRepositoryProvider, lazyDataCacheProvider, zonaClienteRepositoryProvider, syncServiceProvider, settingRepositoryProvider, appPreferencesRepositoryProvider, clienteDiaVisitaRepositoryProvider, axPicService, loginRepositoryProvider, homeUseCaseProvider, rewardsUseCaseProvider, rewardsTransactionDataSourceProvider);
  }

  // Single place in this class where HomeViewModel is constructed; get routes through it.
  public static HomeViewModel newInstance(ClienteRepository clienteRepository,
      ZonaRepository zonaRepository, PedidoRepository pedidoRepository, AnswerRepository2 answerRepository,
      LazyDataCache lazyDataCache, ZonaClienteRepository zonaClienteRepository, SyncService syncService,
      SettingRepository settingRepository, AppPreferencesRepository appPreferencesRepository,
      ClienteDiaVisitaRepository clienteDiaVisitaRepository, AxPicService axPicService,
      LoginRepository loginRepository, HomeUseCase homeUseCase, RewardsUseCase rewardsUseCase,
      RewardsTransactionDataSource rewardsTransactionDataSource) {
    // Follows the HomeViewModel constructor's parameter order. Adding a dependency needs a
    // matching field, constructor parameter, create parameter, newInstance parameter and get
    // argument.
    return new HomeViewModel(clienteRepository, zonaRepository, pedidoRepository, answerRepository, lazyDataCache, zonaClienteRepository, syncService, settingRepository, appPreferencesRepository, clienteDiaVisitaRepository, axPicService, loginRepository, homeUseCase, rewardsUseCase, rewardsTransactionDataSource);
  }
}
