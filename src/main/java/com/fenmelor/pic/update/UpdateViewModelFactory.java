/*
 * Supplies UpdateViewModel instances to Dagger through the Factory interface. It holds one
 * Provider for each of the view model's 35 constructor dependencies. get asks every provider for a
 * value and hands the results, in one fixed order, to newInstance, which calls the UpdateViewModel
 * constructor. create builds a factory from the same providers, and newInstance can also be called
 * directly with objects already in hand. Building the factory stores providers only, so nothing is
 * resolved until get runs, and each get resolves all 35 again.
 */
package com.fenmelor.pic.update;

import com.fenmelor.pic.services.AxPicService;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.update.answer.AnswerFetcher;
import com.fenmelor.pic.update.article.ArticleUpdate;
import com.fenmelor.pic.update.calretix.CalreTixDownloader;
import com.fenmelor.pic.update.clientroute.RouteDownloader;
import com.fenmelor.pic.update.coverage.CoverageDownloadTask;
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader;
import com.fenmelor.pic.update.incentivos.IncentivosDownloader;
import com.fenmelor.pic.update.notVendor.NotVendorUpdateRunner;
import com.fenmelor.pic.update.productivity.ProductivityDownloader;
import com.fenmelor.pic.update.rewards.RewardsDownloader;
import com.fenmelor.pic.update.volumebybu.RemoteLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import commercialsummary.CommercialSummarySource;

import app.data.LazyDataCache;
import app.data.SyncService;

import app.data2.SharedPreferencesHelper;

import app.repository.GroupProductArticuloRepository;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductIPClienteRepository2;
import app.repository.GroupProductRepository2;
import app.repository.GroupProductSourceEntityRepository;
import app.repository.GroupProductSourceRepository;
import app.repository.GroupProductVolumenRepository2;

import app.bancos.BancoDao;
import app.bancos.CobranzasDao;
import app.bancos.ValorDao;
import app.bancos.FacturaDao;

import app.repository2.AnswerRepository2;
import app.repository2.LoginRepository;
import app.repository2.AppPreferencesRepository;
import app.repository2.SettingRepository;
import app.repository2.QuariNiaLocalRepository;
import app.repository2.NotVendorUpdateFetcher;

import galtaren.repository.GaltaRenRepositoryImpl;

public final class UpdateViewModelFactory implements Factory<UpdateViewModel> {
  /**
   * Providers for the twelve task objects imported from the update subpackages and from
   * commercialsummary, from coverage through the not-vendor runner. Their declaration order
   * matches the first twelve newInstance parameters, though only the argument order in get and
   * newInstance actually binds a provider to a slot.
   */
  public final Provider<CoverageDownloadTask> coverageUseCaseProvider;

  public final Provider<CoverageByBrandDownloader> coverageByBrandUseCaseProvider;

  /**
   * RemoteLoader fills the volumeByBuUseCase parameter, third in every list. The slot is named for
   * its role, not for the type it holds.
   */
  public final Provider<RemoteLoader> volumeByBuUseCaseProvider;

  /**
   * ProductivityDownloader and RouteDownloader are arguments 4 and 5, and RouteDownloader fills
   * the slot named clientRouteUseCase.
   */
  public final Provider<ProductivityDownloader> productivityUseCaseProvider;

  public final Provider<RouteDownloader> clientRouteUseCaseProvider;

  /**
   * CommercialSummarySource comes from the commercialsummary package rather than an update
   * subpackage, and it sits sixth in every argument list.
   */
  public final Provider<CommercialSummarySource> commercialSummarySourceProvider;

  /**
   * CalreTixDownloader is argument 7, followed by IncentivosDownloader at 8 and RewardsDownloader
   * at 9.
   */
  public final Provider<CalreTixDownloader> calreTixUseCaseProvider;

  public final Provider<IncentivosDownloader> incentivesUseCaseProvider;

  public final Provider<RewardsDownloader> rewardsUseCaseProvider;

  /**
   * ArticleUpdate and AnswerFetcher fill the articleUseCase and answerUseCase slots, arguments 10
   * and 11.
   */
  public final Provider<ArticleUpdate> articleUseCaseProvider;

  public final Provider<AnswerFetcher> answerUseCaseProvider;

  /**
   * NotVendorUpdateRunner fills notVendorUseCase, twelfth in each list. It is a different type
   * from the NotVendorUpdateFetcher provided near the end.
   */
  public final Provider<NotVendorUpdateRunner> notVendorUseCaseProvider;

  /**
   * Two service providers, AxPicService and AxPicServiceDPlus, are passed as the 13th and 14th
   * arguments. Neither is called until get runs.
   */
  public final Provider<AxPicService> axPicServiceProvider;

  public final Provider<AxPicServiceDPlus> axPicServiceDPlusProvider;

  /**
   * Providers for the data cache, the sync service and the shared-preferences helper, which are
   * arguments 15 to 17.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<SyncService> syncServiceProvider;

  /**
   * The same SharedPreferencesHelper type reaches MyFirebaseMessagingService through a static
   * setter. Here it comes through a provider and is requested again on every get.
   */
  public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * Providers for QuariNiaLocalRepository and the answer, login, app-preference and setting
   * repositories from app.repository2, which are arguments 18 to 22.
   */
  public final Provider<QuariNiaLocalRepository> quariNiaLocalRepositoryProvider;

  public final Provider<AnswerRepository2> answerRepository2Provider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Seven group-product repository providers from app.repository, arguments 23 to 29, passed on in
   * the order they are declared here.
   */
  public final Provider<GroupProductRepository2> groupProductRepositoryProvider;

  public final Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider;

  public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider;

  public final Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider;

  /**
   * GroupProductSourceEntityRepository and GroupProductSourceRepository are distinct types in
   * adjacent slots, 27th and 28th, so swapping them fails to compile.
   */
  public final Provider<GroupProductSourceEntityRepository> groupProductSourceEntityRepositoryProvider;

  public final Provider<GroupProductSourceRepository> groupProductSourceRepositoryProvider;

  public final Provider<GroupProductArticuloRepository> groupProductArticuloRepositoryProvider;

  /**
   * Four DAO providers from app.bancos, arguments 30 to 33, in the order FacturaDao, BancoDao,
   * CobranzasDao, ValorDao.
   */
  public final Provider<FacturaDao> facturaDaoProvider;

  public final Provider<BancoDao> bancoDaoProvider;

  public final Provider<CobranzasDao> cobranzasDaoProvider;

  public final Provider<ValorDao> valorDaoProvider;

  /**
   * A second not-vendor dependency, separate from notVendorUseCaseProvider, that supplies a
   * NotVendorUpdateFetcher from app.repository2 as argument 34.
   */
  public final Provider<NotVendorUpdateFetcher> notVendorUpdateFetcherProvider;

  /**
   * Provider for argument 35, the last slot in every list of this class.
   */
  public final Provider<GaltaRenRepositoryImpl> galtaRenRepositoryProvider;

  /**
   * Stores each provider exactly as given, without calling it and without null checks. A null
   * provider therefore only shows up as a NullPointerException once get runs.
   */
  public UpdateViewModelFactory(Provider<CoverageDownloadTask> coverageUseCaseProvider,
      Provider<CoverageByBrandDownloader> coverageByBrandUseCaseProvider,
      Provider<RemoteLoader> volumeByBuUseCaseProvider,
      Provider<ProductivityDownloader> productivityUseCaseProvider,
      Provider<RouteDownloader> clientRouteUseCaseProvider,
      Provider<CommercialSummarySource> commercialSummarySourceProvider,
      Provider<CalreTixDownloader> calreTixUseCaseProvider,
      Provider<IncentivosDownloader> incentivesUseCaseProvider,
      Provider<RewardsDownloader> rewardsUseCaseProvider,
      Provider<ArticleUpdate> articleUseCaseProvider,
      Provider<AnswerFetcher> answerUseCaseProvider,
      Provider<NotVendorUpdateRunner> notVendorUseCaseProvider,
      Provider<AxPicService> axPicServiceProvider,
      Provider<AxPicServiceDPlus> axPicServiceDPlusProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<SyncService> syncServiceProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<QuariNiaLocalRepository> quariNiaLocalRepositoryProvider,
      Provider<AnswerRepository2> answerRepository2Provider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<GroupProductSourceEntityRepository> groupProductSourceEntityRepositoryProvider,
      Provider<GroupProductSourceRepository> groupProductSourceRepositoryProvider,
      Provider<GroupProductArticuloRepository> groupProductArticuloRepositoryProvider,
      Provider<FacturaDao> facturaDaoProvider, Provider<BancoDao> bancoDaoProvider,
      Provider<CobranzasDao> cobranzasDaoProvider, Provider<ValorDao> valorDaoProvider,
      Provider<NotVendorUpdateFetcher> notVendorUpdateFetcherProvider,
      Provider<GaltaRenRepositoryImpl> galtaRenRepositoryProvider) {
    // Assignment order has no effect. Only the order of the provider calls in get matters, since
    // those values are passed by position.
    this.coverageUseCaseProvider = coverageUseCaseProvider;
    this.coverageByBrandUseCaseProvider = coverageByBrandUseCaseProvider;
    this.volumeByBuUseCaseProvider = volumeByBuUseCaseProvider;
    this.productivityUseCaseProvider = productivityUseCaseProvider;
    this.clientRouteUseCaseProvider = clientRouteUseCaseProvider;
    this.commercialSummarySourceProvider = commercialSummarySourceProvider;
    this.calreTixUseCaseProvider = calreTixUseCaseProvider;
    this.incentivesUseCaseProvider = incentivesUseCaseProvider;
    this.rewardsUseCaseProvider = rewardsUseCaseProvider;
    this.articleUseCaseProvider = articleUseCaseProvider;
    this.answerUseCaseProvider = answerUseCaseProvider;
    this.notVendorUseCaseProvider = notVendorUseCaseProvider;
    this.axPicServiceProvider = axPicServiceProvider;
    this.axPicServiceDPlusProvider = axPicServiceDPlusProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.quariNiaLocalRepositoryProvider = quariNiaLocalRepositoryProvider;
    this.answerRepository2Provider = answerRepository2Provider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.groupProductRepositoryProvider = groupProductRepositoryProvider;
    this.groupProductVolumenRepositoryProvider = groupProductVolumenRepositoryProvider;
    this.groupProductCoberturaRepositoryProvider = groupProductCoberturaRepositoryProvider;
    this.groupProductIPClienteRepositoryProvider = groupProductIPClienteRepositoryProvider;
    this.groupProductSourceEntityRepositoryProvider = groupProductSourceEntityRepositoryProvider;
    this.groupProductSourceRepositoryProvider = groupProductSourceRepositoryProvider;
    this.groupProductArticuloRepositoryProvider = groupProductArticuloRepositoryProvider;
    this.facturaDaoProvider = facturaDaoProvider;
    this.bancoDaoProvider = bancoDaoProvider;
    this.cobranzasDaoProvider = cobranzasDaoProvider;
    this.valorDaoProvider = valorDaoProvider;
    this.notVendorUpdateFetcherProvider = notVendorUpdateFetcherProvider;
    this.galtaRenRepositoryProvider = galtaRenRepositoryProvider;
  }

  /**
   * Runs for each view model request. It calls get on all 35 providers and always returns a newly
   * constructed UpdateViewModel, never a cached one. For example, coverageUseCaseProvider.get()
   * becomes the first constructor argument and galtaRenRepositoryProvider.get() the 35th. Whether
   * the dependencies inside are new or shared depends on how each provider is bound.
   */
  @Override
  public UpdateViewModel get() {
    // Java evaluates the arguments left to right. If a provider throws, the providers after it are
    // not called and no view model is built. A provider that returns null passes that null on
    // unchecked.
    return newInstance(coverageUseCaseProvider.get(), coverageByBrandUseCaseProvider.get(), volumeByBuUseCaseProvider.get(), productivityUseCaseProvider.get(), clientRouteUseCaseProvider.get(), commercialSummarySourceProvider.get(), calreTixUseCaseProvider.get(), incentivesUseCaseProvider.get(), rewardsUseCaseProvider.get(), articleUseCaseProvider.get(), answerUseCaseProvider.get(), notVendorUseCaseProvider.get(), axPicServiceProvider.get(), axPicServiceDPlusProvider.get(), lazyDataCacheProvider.get(), syncServiceProvider.get(), sharedPreferencesHelperProvider.get(), quariNiaLocalRepositoryProvider.get(), answerRepository2Provider.get(), loginRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), settingRepositoryProvider.get(), groupProductRepositoryProvider.get(), groupProductVolumenRepositoryProvider.get(), groupProductCoberturaRepositoryProvider.get(), groupProductIPClienteRepositoryProvider.get(), groupProductSourceEntityRepositoryProvider.get(), groupProductSourceRepositoryProvider.get(), groupProductArticuloRepositoryProvider.get(), facturaDaoProvider.get(), bancoDaoProvider.get(), cobranzasDaoProvider.get(), valorDaoProvider.get(), notVendorUpdateFetcherProvider.get(), galtaRenRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same 35 providers in the same order.
   */
  public static UpdateViewModelFactory create(
      Provider<CoverageDownloadTask> coverageUseCaseProvider,
      Provider<CoverageByBrandDownloader> coverageByBrandUseCaseProvider,
      Provider<RemoteLoader> volumeByBuUseCaseProvider,
      Provider<ProductivityDownloader> productivityUseCaseProvider,
      Provider<RouteDownloader> clientRouteUseCaseProvider,
      Provider<CommercialSummarySource> commercialSummarySourceProvider,
      Provider<CalreTixDownloader> calreTixUseCaseProvider,
      Provider<IncentivosDownloader> incentivesUseCaseProvider,
      Provider<RewardsDownloader> rewardsUseCaseProvider,
      Provider<ArticleUpdate> articleUseCaseProvider,
      Provider<AnswerFetcher> answerUseCaseProvider,
      Provider<NotVendorUpdateRunner> notVendorUseCaseProvider,
      Provider<AxPicService> axPicServiceProvider,
      Provider<AxPicServiceDPlus> axPicServiceDPlusProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<SyncService> syncServiceProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<QuariNiaLocalRepository> quariNiaLocalRepositoryProvider,
      Provider<AnswerRepository2> answerRepository2Provider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<GroupProductSourceEntityRepository> groupProductSourceEntityRepositoryProvider,
      Provider<GroupProductSourceRepository> groupProductSourceRepositoryProvider,
      Provider<GroupProductArticuloRepository> groupProductArticuloRepositoryProvider,
      Provider<FacturaDao> facturaDaoProvider, Provider<BancoDao> bancoDaoProvider,
      Provider<CobranzasDao> cobranzasDaoProvider, Provider<ValorDao> valorDaoProvider,
      Provider<NotVendorUpdateFetcher> notVendorUpdateFetcherProvider,
      Provider<GaltaRenRepositoryImpl> galtaRenRepositoryProvider) {
    // Forwards the providers unchanged. Every parameter has its own type and Provider is invariant
    // in its type argument, so swapping two of them fails to compile.
    return new UpdateViewModelFactory(coverageUseCaseProvider, coverageByBrandUseCaseProvider, volumeByBuUseCaseProvider, productivityUseCaseProvider, clientRouteUseCaseProvider, commercialSummarySourceProvider, calreTixUseCaseProvider, incentivesUseCaseProvider, rewardsUseCaseProvider, articleUseCaseProvider, answerUseCaseProvider, notVendorUseCaseProvider, axPicServiceProvider, axPicServiceDPlusProvider, lazyDataCacheProvider, syncServiceProvider, sharedPreferencesHelperProvider, quariNiaLocalRepositoryProvider, answerRepository2Provider, loginRepositoryProvider, appPreferencesRepositoryProvider, settingRepositoryProvider, groupProductRepositoryProvider, groupProductVolumenRepositoryProvider, groupProductCoberturaRepositoryProvider, groupProductIPClienteRepositoryProvider, groupProductSourceEntityRepositoryProvider, groupProductSourceRepositoryProvider, groupProductArticuloRepositoryProvider, facturaDaoProvider, bancoDaoProvider, cobranzasDaoProvider, valorDaoProvider, notVendorUpdateFetcherProvider, galtaRenRepositoryProvider);
  }

  /**
   * Builds the view model from objects already resolved, bypassing the providers entirely. get
   * delegates here, so this is the one place in the class where UpdateViewModel is constructed.
   */
  public static UpdateViewModel newInstance(CoverageDownloadTask coverageUseCase,
      CoverageByBrandDownloader coverageByBrandUseCase, RemoteLoader volumeByBuUseCase,
      ProductivityDownloader productivityUseCase, RouteDownloader clientRouteUseCase,
      CommercialSummarySource commercialSummarySource,
      CalreTixDownloader calreTixUseCase, IncentivosDownloader incentivesUseCase,
      RewardsDownloader rewardsUseCase, ArticleUpdate articleUseCase, AnswerFetcher answerUseCase,
      NotVendorUpdateRunner notVendorUseCase, AxPicService axPicService,
      AxPicServiceDPlus axPicServiceDPlus, LazyDataCache lazyDataCache, SyncService syncService,
      SharedPreferencesHelper sharedPreferencesHelper,
      QuariNiaLocalRepository quariNiaLocalRepository,
      AnswerRepository2 answerRepository2, LoginRepository loginRepository,
      AppPreferencesRepository appPreferencesRepository, SettingRepository settingRepository,
      GroupProductRepository2 groupProductRepository,
      GroupProductVolumenRepository2 groupProductVolumenRepository,
      GroupProductCoberturaRepository2 groupProductCoberturaRepository,
      GroupProductIPClienteRepository2 groupProductIPClienteRepository,
      GroupProductSourceEntityRepository groupProductSourceEntityRepository,
      GroupProductSourceRepository groupProductSourceRepository,
      GroupProductArticuloRepository groupProductArticuloRepository, FacturaDao facturaDao,
      BancoDao bancoDao, CobranzasDao cobranzasDao, ValorDao valorDao,
      NotVendorUpdateFetcher notVendorUpdateFetcher, GaltaRenRepositoryImpl galtaRenRepository) {
    // Passes all 35 objects to the UpdateViewModel constructor in the order they arrive, with no
    // null checks or conversion.
    return new UpdateViewModel(coverageUseCase, coverageByBrandUseCase, volumeByBuUseCase, productivityUseCase, clientRouteUseCase, commercialSummarySource, calreTixUseCase, incentivesUseCase, rewardsUseCase, articleUseCase, answerUseCase, notVendorUseCase, axPicService, axPicServiceDPlus, lazyDataCache, syncService, sharedPreferencesHelper, quariNiaLocalRepository, answerRepository2, loginRepository, appPreferencesRepository, settingRepository, groupProductRepository, groupProductVolumenRepository, groupProductCoberturaRepository, groupProductIPClienteRepository, groupProductSourceEntityRepository, groupProductSourceRepository, groupProductArticuloRepository, facturaDao, bancoDao, cobranzasDao, valorDao, notVendorUpdateFetcher, galtaRenRepository);
  }
}
