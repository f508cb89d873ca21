/*
 * Declares the Dagger bindings for the app. DAO and store classes are built with no-argument
 * constructors. Repositories wrap those DAOs together with the remote service interfaces, the
 * shared LazyDataCache and the ResponseParser, and use cases, updaters and Firebase handlers are
 * built on top of the repositories. Dagger matches each parameter to the provider whose return
 * type equals it, so the order of methods here does not matter, but the whole graph must be free
 * of cycles. Singleton providers give one instance per component; unscoped providers give a new
 * instance per injection, though a singleton consumer keeps the one it got when it was built.
 */
package com.fenmelor.pic.di

import android.content.Context

import analytics.AnalyticsTracker
import app.calretix.CalreTixRepository
import app.calretix.CalreTixRepositoryImpl as CalreTixSource
import app.calretix.CalreTixDaoImpl as CalreTixDAO
import app.backup.BackupManager
import app.backup.DatabaseRestorer
import app.obvirel.ObviRelRepository as ObviRelDAO
import app.brand.data.BrandCoverageVolumeClientRepository2 as BrandCoverageVolumeClientDAO
import app.brand.data.BrandRepository2 as BrandDAO
import app.checkin.CheckinController
import app.mapper.ClientsResponseMapper
import app.seller.ClientSyncer
import app.cobranzas.store.BancoStore
import app.cobranzas.store.CuentaCorrienteCleaner
import app.cobranzas.store.FacturaStore
import app.cobranzas.store.ReciboStore
import app.cobranzas.store.ValorStore
import app.bancos.BancoDao
import app.bancos.CobranzasDao
import com.fenmelor.pic.data.cobranzas.repositories.CtaCteRepository
import app.bancos.FacturaDao
import app.bancos.ReciboDao
import app.bancos.ValorDao
import app.pedido.combo.ComboItemPedidoItemRepository
import comboitem.ComboItemPedidoRepository
import comboitem.ComboItemPedidoRepositoryImpl as ComboItemPedidoSource
import quarinia.store.QuariNiaStore
import quarinia.store.PrefilterStore
import quarinia.store.WhenOutputStore
import quarinia.store.WhenSentenceStore
import commercialsummary.CommercialSummaryImpl
import commercialsummary.CommercialSummarySource
import controllers.ClienteActualHolder
import app.data.LazyDataCache
import app.data.PersistenceModule
import app.visits.CacheStore
import app.data.PedidoController
import app.data.RespuestaController
import app.data.SyncService
import app.data.ZonaClienteRepository
import app.dao.AnswerRepository2 as AnswerDao
import app.dao.ArticuloRepository as ArticuloDao
import app.dao.ContactRepository as ClientContactDao
import app.dao.ClientRouteRepository as ClientRouteDao
import app.dao.ClienteRepository as ClienteDao
import app.dao.VisitDayRepository as ClienteDiaVisitaDao
import app.dao.RamoRepository as DivisionDao
import app.dao.EmployeeRoleRepository2 as EmployeeRoleDao
import app.dao.NoPurchaseReasonRepository
import app.dao.NotificationRepository as NotificationsDao
import app.dao.PaymentMethodRepository
import app.dao.PedidoItemRepository as PedidoItemDao
import app.dao.PedidoRepository as PedidosDao
import app.dao.QuestionConditionRepository
import app.dao.QuestionRepository as QuestionDao
import app.dao.OrderReportRepository as ReportDao
import app.dao.SettingRepository as SettingDao
import app.dao.SinCensarRepository
import app.dao.SurveyRepository as SurveyDao
import app.dao.SurveySectionDao
import app.dao.VendedorDao
import app.dao.ZonaDao
import datetime.DateProvider
import datetime.DateProviderImpl
import app.discount.DiscountRepository2 as DiscountDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.FocoDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO
import app.focos.repository.FocoRepository2 as FocoSource
import app.focos.repository.GroupProductFocoRepository
import app.focos.repository.GroupProductIpClientRepository
import com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductCoberturaDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductIPClienteDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductVolumenDAO
import com.fenmelor.pic.model.db.dao.cmqaxum2.VolumeSoldForArticleAndClientDAO
import app.repository.BusinessUnitClientRepository
import app.repository.BusinessUnitRepository2 as BusinessUnitSource
import app.repository.BusinessUnitSourceClientRepository
import app.repository.GroupProductArticuloRepository
import app.repository.GroupProductClientRepository2 as GroupProductClientSource
import app.repository.GroupProductCoberturaRepository2 as GroupProductCoberturaSource
import app.repository.GroupProductIPClienteRepository2 as GroupProductIPClienteSource
import app.repository.GroupProductRepository2 as GroupProductSource
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import app.repository.GroupProductVolumenRepository2 as GroupProductVolumenSource
import app.repository.VolumeSoldForArticleAndClientRepository
import firebase.notification.FirebaseNotificationBuilder
import notification.mapping.LostNotificationsMapper
import notification.mapping.RemoteMessageMapper
import orderdiscount.OrderItemDiscountRepository
import orderdiscount.OrderItemDiscountRepositoryImpl as OrderItemDiscountSource
import app.orderdiscount.OrderItemDiscountDao
import orders.tax.TaxRepository
import orders.tax.RalraVikRepositoryImpl as TaxSource
import app.ralravik.RalraVikRepository
import app.perception.data.PerceptionArticleRepository as PerceptionArticleDAO
import app.perception.data.PerceptionRepository2 as PerceptionDAO
import app.data2.SharedPreferencesHelper
import app.productivity2.ProductivityMonthlyClientStore
import questions.QuestionRepository
import questions.QuestionSource
import app.strings.ResourceManager
import app.strings.StringResourceProvider
import app.rewards.repository.RewardProgressRepositoryImpl as RewardProgressRepository
import app.rewards.repository.RewardProgressRepository as RewardProgressSource
import app.rewards.repository.RewardCampaignGroupRepositoryImpl as RewardsCampaignGroupRepository
import app.rewards.repository.RewardCampaignGroupRepository as RewardsCampaignGroupSource
import app.rewards.repository.RewardCampaignRepositoryImpl as RewardsCampaignRepository
import app.rewards.repository.RewardCampaignRepository as RewardsCampaignSource
import app.rewards.repository.PlusPointAwardRepositoryImpl as RewardsPlusPointAwardRepository
import app.rewards.repository.PlusPointAwardRepository as RewardsPlusPointAwardSource
import app.rewards.repository.PointAwardRepositoryImpl as RewardsPointAwardRepository
import app.rewards.repository.PointAwardRepository as RewardsPointAwardSource
import app.rewards.repo.RewardsTransactionRepository as RewardsBalanceRepository
import app.rewards.repo.RewardsTransactionDataSource as RewardsBalanceSource
import app.rewards2.RewardCampaignStore as CampaignDAO
import app.rewards2.RewardCampaignGroupStore as CampaignGroupDAO
import app.rewards2.PlusPointAwardStore as PlusPointAwardDAO
import app.rewards2.PointAwardStore as PointAwardDAO
import app.rewards2.RewardBalanceStore as RewardsBalanceDAO
import app.rewards2.RewardProgressStore as RewardsProgressDAO
import app.rewards2.RewardTransactionStore as RewardsTransactionDAO
import app.rewards.repository2.RewardsTransactionRepositoryImpl as RewardsTransactionRepository
import app.rewards.repository2.RewardsTransactionRepository as RewardsTransactionSource
import app.repository2.AnswerRepository2 as AnswerSource
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.QuariNiaLocalRepository
import app.repository2.QuariNiaRepository
import app.repository2.TaskRunner as CommercialStructureSource
import app.repository2.NotVendorUpdateFetcher as DownloadOrders360Source
import app.repository2.Initializer
import app.repository2.LoginRepository
import app.repository2.NotVendorUpdateRemote as NotVendorArticlesSource
import app.repository2.NotVendorClientsSource
import app.repository2.NotVendorUpdateLocal as NotVendorMultipleTenantsClientsSource
import app.repository2.NotVendorUpdateListener as NotVendorSurveySource
import app.repository2.PedidoGridRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.repository2.PendingItemRepository
import app.repository2.RoleLoginRepository
import app.repository2.RouteRepository
import app.repository2.SellerRepository
import app.repository2.SettingRepository
import app.repository2.SurveyRepository
import app.repository2.ZonaRepository
import app.data.ClienteDiaVisitaUpdater
import app.rolechange.RoleChangeDialogs
import app.rolechange.RoleChangeDialogsImpl
import app.visits.VisitLogController
import updaterutils.UpdaterUtils
import updaterutils.UpdaterUtilsImpl
import galtaren.repository.GaltaRenRepositoryImpl as GaltaRenRepository
import galtaren.data.GaltaRenStore as GaltaRenDAO
import app.orders.api.GaltaRenSource

import com.fenmelor.pic.data.bees.ObviRelRepository
import com.fenmelor.pic.data.bees.ObviRelRepositoryImpl as ObviRelSource
import com.fenmelor.pic.data.bees.BeesMonthlyDataSource
import com.fenmelor.pic.data.bees.BeesMonthlyRepository
import com.fenmelor.pic.data.bees.BeesPedidoDataSource
import com.fenmelor.pic.data.bees.BeesPedidosRepository
import com.fenmelor.pic.data.brand.BrandCoverageVolumeClientRepository
import com.fenmelor.pic.data.brand.BrandCoverageVolumeClientDataSource as BrandCoverageVolumeClientSource
import com.fenmelor.pic.data.brand.BrandRepository
import com.fenmelor.pic.data.brand.BrandDataSource as BrandSource
import com.fenmelor.pic.data.cmqaxum2.repositories.BusinessUnitClientRepository as BusinessUnitClientSource
import com.fenmelor.pic.data.cmqaxum2.repositories.BusinessUnitRepository
import com.fenmelor.pic.data.cmqaxum2.repositories.BusinessUnitSourceClientRepository as BusinessUnitSourceClientSource
import com.fenmelor.pic.data.cmqaxum2.repositories.GroupProductArticleRepository as GroupProductArticleSource
import com.fenmelor.pic.data.cmqaxum2.repositories.GroupProductClientRepository
import com.fenmelor.pic.data.cmqaxum2.repositories.GroupProductCoberturaRepository
import com.fenmelor.pic.data.cmqaxum2.repositories.GroupProductIPClienteRepository
import com.fenmelor.pic.data.cmqaxum2.repositories.GroupProductRepository
import com.fenmelor.pic.data.cmqaxum2.repositories.GroupProductSourceEntityRepository as GroupProductSourceEntitySource
import com.fenmelor.pic.data.cmqaxum2.repositories.GroupProductSourceRepository as GroupProductSourceSource
import com.fenmelor.pic.data.cmqaxum2.repositories.GroupProductVolumenRepository
import com.fenmelor.pic.data.cmqaxum2.repositories.VolumeSoldRepository as VolumeSoldForArticleAndClientSource
import com.fenmelor.pic.data.cmqaxum2.repositories.foco.FocoRepository
import com.fenmelor.pic.data.cmqaxum2.repositories.foco.GroupProductFocoRepository as GroupProductFocoSource
import com.fenmelor.pic.data.cmqaxum2.repositories.foco.GroupProductIpClientFocoRepository as GroupProductIPClienteFocoSource
import com.fenmelor.pic.data.cobranzas.repositories.BancoRepository as BancoSource
import com.fenmelor.pic.data.cobranzas.repositories.CtaCteRepository as CtaCteSource
import com.fenmelor.pic.data.cobranzas.repositories.FacturaRepository as FacturaSource
import com.fenmelor.pic.data.cobranzas.repositories.ReciboRepository
import com.fenmelor.pic.data.cobranzas.repositories.ValorRepository as ValorSource
import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.data.discount.DiscountRepository
import com.fenmelor.pic.data.marketplace.MarketplaceMonthlyRepository
import com.fenmelor.pic.data.marketplace.MarketplaceMonthlySource
import com.fenmelor.pic.data.perception.PerceptionArticleRepository
import com.fenmelor.pic.data.perception.PerceptionArticleRepositoryImpl as PerceptionArticleSource
import com.fenmelor.pic.data.perception.PerceptionRepository
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract
import com.fenmelor.pic.data.productivity.ProductivityRepository
import com.fenmelor.pic.data.productivity.ProductivityRepository as ProductivitySource
import com.fenmelor.pic.data.repositories.AnswerRepository
import com.fenmelor.pic.data.repositories.ArticuloRepositoryImpl
import com.fenmelor.pic.data.repositories.ClientRouteRepository
import com.fenmelor.pic.data.repositories.ClienteDiaVisitaRepositoryImpl as ClienteDiaVisitaSource
import com.fenmelor.pic.data.repositories.ClienteRepositoryImpl
import com.fenmelor.pic.data.repositories.CommercialStructureRepository
import com.fenmelor.pic.data.repositories.CredencialesRepository
import com.fenmelor.pic.data.repositories.DownloadOrders360Repository
import com.fenmelor.pic.data.repositories.EmployeeRoleRepository
import com.fenmelor.pic.data.repositories.NotVendorArticlesRepository
import com.fenmelor.pic.data.repositories.NotVendorClientsRepository
import com.fenmelor.pic.data.repositories.NotVendorScheduledClientsRepository
import com.fenmelor.pic.data.repositories.NotVendorSurveyRepository
import com.fenmelor.pic.data.repositories.NotificationsRepository
import com.fenmelor.pic.data.repositories.OtherDataRepository
import com.fenmelor.pic.data.repositories.PaymentMethodsRepository
import com.fenmelor.pic.data.repositories.PedidoItemRepositoryImpl as PedidoItemSource
import com.fenmelor.pic.data.repositories.PedidosRepository
import com.fenmelor.pic.data.repositories.ReportRepositoryImpl as ReportSource
import com.fenmelor.pic.data.repositories.RuleEngineExpressionPersistenceRepository
import com.fenmelor.pic.data.repositories.RuleEngineRepository
import com.fenmelor.pic.data.repositories.SettingRepositoryImpl as SettingSource
import com.fenmelor.pic.data.repositories.SurveyRepositoryImpl as SurveySource
import com.fenmelor.pic.data.repositories.VendedorRepositoryImpl
import com.fenmelor.pic.data.repositories.ZonaRepositoryImpl
import com.fenmelor.pic.domain.ArticleDetailUseCase
import com.fenmelor.pic.domain.ArticleListSimpleUseCase
import com.fenmelor.pic.domain.LorreBexGeneralDetailMonthlyUseCase
import com.fenmelor.pic.domain.ClientsListUseCase
import com.fenmelor.pic.domain.ClientsMapUseCase
import com.fenmelor.pic.domain.CoberturasPDVAvanceDailyUseCase
import com.fenmelor.pic.domain.CoberturasPDVAvanceMonthlyUseCase
import com.fenmelor.pic.domain.CobranzasAnularCobranzasPDVUseCase
import com.fenmelor.pic.domain.CobranzasEmpresaListUseCase
import com.fenmelor.pic.domain.CobranzasFacturasPDVUseCase
import com.fenmelor.pic.domain.CobranzasPagoComprobanteUseCase
import com.fenmelor.pic.domain.CobranzasReciboUseCase
import com.fenmelor.pic.domain.CobranzasRegistrarPagoUseCase
import com.fenmelor.pic.domain.CobranzasReportesReciboPreviewUseCase
import com.fenmelor.pic.domain.CobranzasReportesUseCase
import com.fenmelor.pic.domain.DetailsOrdersByClientUseCase
import com.fenmelor.pic.domain.DownloadImagesUseCase
import com.fenmelor.pic.domain.FirebaseNotificationUseCase
import com.fenmelor.pic.domain.GetAvanceGeneralDailyUseCase
import com.fenmelor.pic.domain.GetAvanceGeneralMonthlyUseCase
import com.fenmelor.pic.domain.GetLorreBexDailyUseCase
import com.fenmelor.pic.domain.GetLorreBexMonthlyMoneyUseCase
import com.fenmelor.pic.domain.GetLorreBexMonthlyUseCase
import com.fenmelor.pic.domain.GetCoberturasNoManualUseCase
import com.fenmelor.pic.domain.LoginUseCase
import com.fenmelor.pic.domain.LogoutUseCase
import com.fenmelor.pic.domain.SolsaBexDetailArticlesUseCase
import com.fenmelor.pic.domain.SolsaBexGroupProductsCervezaUseCase
import com.fenmelor.pic.domain.SolsaBexHistoricalMonthsUseCase
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase
import com.fenmelor.pic.domain.ProfilePdvDetailUseCase
import com.fenmelor.pic.domain.ProfilePdvUseCase
import com.fenmelor.pic.domain.RateMyAppSurveySendDataUseCase
import com.fenmelor.pic.domain.RateMyAppUseCase
import com.fenmelor.pic.domain.ResumeSendDataUseCase
import com.fenmelor.pic.domain.RoleChangeUseCase
import com.fenmelor.pic.domain.SaveVolumenCoberturaFocoUseCase
import com.fenmelor.pic.domain.SendDataUseCase
import com.fenmelor.pic.domain.SettingsForHomeUseCase
import com.fenmelor.pic.domain.SettingsUseCase
import com.fenmelor.pic.domain.VolumenUseCase
import com.fenmelor.pic.domain.bees.BeesClientsDigitalizationUseCase
import com.fenmelor.pic.domain.bees.BeesDigitalizationUseCase
import com.fenmelor.pic.domain.bees.BeesFacturacionUseCase
import com.fenmelor.pic.domain.focos.FocosUseCase
import com.fenmelor.pic.domain.focos.GetAvanceFocosUseCase
import com.fenmelor.pic.domain.focos.GetResumenFocosUseCase
import com.fenmelor.pic.domain.home.HomeUseCase
import com.fenmelor.pic.domain.main.MainUseCase
import com.fenmelor.pic.domain.orders.AddOrderUseCase
import com.fenmelor.pic.domain.orders.AddReturnOrderUseCase
import com.fenmelor.pic.domain.orders.ArticleListLoadOrdersUseCase
import com.fenmelor.pic.domain.orders.ComboListLoadOrdersUseCase
import com.fenmelor.pic.domain.orders.HistoricalOperationDateListUseCase
import com.fenmelor.pic.domain.orders.HistoricalOperationOrderListUseCase
import com.fenmelor.pic.domain.orders.OrderItemListUseCase
import com.fenmelor.pic.domain.orders.OrderPromotionUseCase
import com.fenmelor.pic.domain.orders.PerfectStoreUseCase
import com.fenmelor.pic.domain.orders.ReasonNotBuyingListUseCase
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductFocoDAO
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator
import com.fenmelor.pic.orders.commercialActions.IfAnalyzer
import com.fenmelor.pic.orders.commercialActions.ThenOnAnalyzer
import com.fenmelor.pic.orders.commercialActions.WhenTimesAnalyzer
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.services.AxPicServicePed360
import com.fenmelor.pic.services.AxPicServiceRewards
import com.fenmelor.pic.services.AxPicServiceRewardsTransaction
import com.fenmelor.pic.services.AxumAccountsServiceLogin
import com.fenmelor.pic.services.AxumCorporateService
import com.fenmelor.pic.services.GescomDashboardingService
import com.fenmelor.pic.services.NotiserviceLostNotificationsService
import com.fenmelor.pic.services.ServiceProvider
import com.fenmelor.pic.services.firebaseMessagingService.FirebaseNotificationTypeDecider as FirebaseMessagingRouter
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseNotificationHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebasePed360CommandHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseUserCommandHandler as FirebaseTitleMessagingHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.firebaseNotification.FirebaseLostNotificationsHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedNotification
import com.fenmelor.pic.update.answer.AnswerUpdater
import com.fenmelor.pic.update.answer.AnswerFetcher as AnswerUpdaterInterface
import com.fenmelor.pic.update.article.ArticleUpdate
import com.fenmelor.pic.update.article.ArticleUpdater
import com.fenmelor.pic.update.calretix.CalreTixDownloader
import com.fenmelor.pic.update.calretix.CalreTixUpdater
import com.fenmelor.pic.update.clientroute.ClientRouteUpdater
import com.fenmelor.pic.update.clientroute.RouteDownloader
import com.fenmelor.pic.update.coverage.CoverageNoSellerUpdater
import com.fenmelor.pic.update.coverage.CoverageDownloader as CoverageNoSellerUpdaterInterface
import com.fenmelor.pic.update.coverage.CoverageUpdater
import com.fenmelor.pic.update.coverage.CoverageDownloadTask as CoverageUpdaterInterface
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandUpdater
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader as CoverageByBrandUpdaterInterface
import com.fenmelor.pic.update.incentivos.IncentivosUpdater
import com.fenmelor.pic.update.incentivos.IncentivosDownloader as IncentivosUpdaterInterface
import com.fenmelor.pic.update.notVendor.NotVendorDBCleaner
import com.fenmelor.pic.update.notVendor.NotVendorDBCleaner2 as NotVendorDBCleanerInterface
import com.fenmelor.pic.update.notVendor.NotVendorUpdateRunner as NotVendorUpdateDownloader
import com.fenmelor.pic.update.notVendor.NotVendorUpdater
import com.fenmelor.pic.update.productivity.ProductivityDownloader
import com.fenmelor.pic.update.productivity.ProductivityUpdater
import com.fenmelor.pic.update.rewards.RewardsUpdater
import com.fenmelor.pic.update.rewards.RewardsDownloader as RewardsUpdaterInterface
import com.fenmelor.pic.update.volumebybu.VolumeByBusinessUnitUpdater
import com.fenmelor.pic.update.volumebybu.RemoteLoader as VolumeByBusinessUnitUpdaterInterface
import com.fenmelor.pic.util.ResponseParser
import com.fenmelor.pic.util.ZipUtilsImpl
import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Singleton

/**
 * Dagger reads every Provides method here at compile time and keys each binding by its declared or
 * inferred return type, with no qualifiers. Two providers returning the same type would therefore
 * be a duplicate binding error. Many parameter and return types are import aliases, so the name
 * seen here can differ from the class actually imported. The class and most providers are open, so
 * a subclass module can override a single binding; providers without open, mostly use cases,
 * cannot be replaced that way.
 */
@Module
open class AppModule {

    /**
     * Binds the MyApp instance as the Context for the whole graph; the MyApp parameter must itself
     * already be bound in the component. Every Context consumer in this module, such as
     * StringResourceProvider, SharedPreferencesHelper, BackupManager, DatabaseRestorer, the
     * Firebase builder and handlers and ProfilePdvUseCase, receives the application object rather
     * than a screen. Several of them are singletons that live as long as the component.
     */
    @Singleton
    @Provides
    open fun provideContext(application: MyApp): Context {
        return application
    }

    /**
     * Builds the order repository from the Ped360 service, the order DAO, the article and
     * order-item repositories, the cache and the login repository. The constructor takes the DAO
     * second, so the arguments are reordered relative to the parameters; Dagger fills parameters
     * by type, and only the constructor order matters. ZonaClienteRepository, ClienteRepository
     * and AppPreferencesRepository all depend on this binding. None of them can be added as a
     * parameter here without a dependency cycle that fails compilation.
     */
    @Provides
    @Singleton
    open fun providePedidosSource(
        axPicServicePed360: AxPicServicePed360,
        articuloSource: ArticuloRepository,
        pedidoItemSource: PedidoItemRepository,
        cacheCtrl: LazyDataCache,
        credencialesSource: LoginRepository,
        pedidosDAO: PedidosDao,
    ): PedidoRepository {
        return PedidosRepository(axPicServicePed360, pedidosDAO, articuloSource, pedidoItemSource, cacheCtrl, credencialesSource)
    }

    /**
     * The LoginRepository binding is CredencialesRepository over the shared cache and
     * SharedPreferencesHelper. It sits low in the graph: the order, perception and productivity
     * repositories, AppPreferencesRepository and the login, logout and role-change use cases all
     * receive this one instance, so it cannot take any of them back as a dependency.
     */
    @Provides
    @Singleton
    open fun provideCredencialesSource(cacheCtrl: LazyDataCache, sharedPreferencesHelper: SharedPreferencesHelper): LoginRepository {
        return CredencialesRepository(cacheCtrl, sharedPreferencesHelper)
    }

    /**
     * Binds the Initializer type to PaymentMethodsRepository, which combines the DPlus service
     * with the payment-method and no-purchase-reason DAOs. NotVendorUpdater receives it as
     * paymentMethodsSource. Both DAOs are singletons, so any other holder of them works on the
     * same instances.
     */
    @Provides
    @Singleton
    open fun providePaymentMethodsSource(axPicServiceDPlus: AxPicServiceDPlus, formaDePagoDAO: PaymentMethodRepository, motivoDeNoCompraDAO: NoPurchaseReasonRepository): Initializer {
        return PaymentMethodsRepository(axPicServiceDPlus, formaDePagoDAO, motivoDeNoCompraDAO)
    }

    /**
     * RouteRepository is ClientRouteRepository over DPlus and the singleton client-route DAO. The
     * unscoped ClientRouteUpdater and the unscoped NotVendorDBCleaner both receive this same
     * repository, so a route change made through one is visible through the other.
     */
    @Provides
    @Singleton
    open fun provideClientRouteSource(axPicServiceDPlus: AxPicServiceDPlus, clientRouteDAO: ClientRouteDao): RouteRepository {
        return ClientRouteRepository(axPicServiceDPlus, clientRouteDAO)
    }

    /**
     * The constructor expects service, DAO, parser, so zipUtils moves to the end of the call. The
     * GroupProductClientDAO provider is unscoped, but this singleton provider runs only once, so
     * the repository keeps that one DAO for the component's life.
     */
    @Provides
    @Singleton
    open fun provideGroupProductClientSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        zipUtils: ResponseParser,
        groupProductClientDAO: GroupProductClientDAO,
    ): GroupProductClientSource {
        return GroupProductClientRepository(axPicServiceDPlus, groupProductClientDAO, zipUtils)
    }

    /**
     * BusinessUnitSourceClientSource is the import alias for the cmqaxum2 repository class,
     * constructed here and returned as the app.repository interface. Its only consumer in this
     * module is the unscoped VolumeByBusinessUnitUpdater, so every updater instance shares this
     * repository.
     */
    @Provides
    @Singleton
    open fun provideBusinessUnitSourceClientSource(axPicServiceDPlus: AxPicServiceDPlus, businessUnitSourceClientDAO: BusinessUnitSourceClientDAO): BusinessUnitSourceClientRepository {
        return BusinessUnitSourceClientSource(axPicServiceDPlus, businessUnitSourceClientDAO)
    }

    /**
     * The entity DAO provider is unscoped, so this singleton holds its own DAO instance. The
     * constructor takes DAO then cache, the reverse of the parameter order. The LorreBex monthly
     * use cases and both coverage updaters share this repository.
     */
    @Provides
    @Singleton
    open fun provideGroupProductSourceEntitySource(cacheCtrl: LazyDataCache, groupProductSourceEntityDAO: GroupProductSourceEntityDAO): GroupProductSourceEntityRepository {
        return GroupProductSourceEntitySource(groupProductSourceEntityDAO, cacheCtrl)
    }

    /**
     * GroupProductRepository takes the DAO first, then the DPlus service and the parser.
     * GroupProductSource is one of the most widely injected bindings: the volume, coverage PDV,
     * LorreBex, SolsaBex and no-manual coverage use cases, ResumeSendDataUseCase, both coverage
     * updaters and the ZenteRex products use case all receive this single instance.
     */
    @Provides
    @Singleton
    open fun provideGroupProductSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        zipUtils: ResponseParser,
        groupProductDAO: GroupProductDAO,
    ): GroupProductSource {
        return GroupProductRepository(groupProductDAO, axPicServiceDPlus, zipUtils)
    }

    /**
     * Same construction order as the group-product repository: DAO, DPlus service, parser. The
     * coverage PDV use cases, the daily avance and no-manual coverage use cases,
     * ProfilePdvUseCase, both coverage updaters and the ZenteRex products use case share it.
     */
    @Provides
    @Singleton
    open fun provideGroupProductIPClienteSource(axPicServiceDPlus: AxPicServiceDPlus, zipUtils: ResponseParser, groupProductIPClienteDAO: GroupProductIPClienteDAO): GroupProductIPClienteSource {
        return GroupProductIPClienteRepository(groupProductIPClienteDAO, axPicServiceDPlus, zipUtils)
    }

    /**
     * GroupProductArticleSource is the alias of the cmqaxum2 GroupProductArticleRepository,
     * constructed with the DAO as its only argument. The daily LorreBex and daily avance use cases
     * and both coverage updaters receive it as GroupProductArticuloRepository.
     */
    @Provides
    @Singleton
    open fun provideGroupProductArticleSource(cacheCtrl: LazyDataCache, groupProductArticuloDAO: GroupProductArticuloDAO): GroupProductArticuloRepository {
        return GroupProductArticleSource(groupProductArticuloDAO)
    }

    /**
     * Constructed from the singleton source DAO and the shared cache, in that order. Consumers
     * here include the LorreBex monthly and monthly-money use cases, both coverage updaters and
     * the ZenteRex products use case.
     */
    @Provides
    @Singleton
    open fun provideGroupProductSourceSource(cacheCtrl: LazyDataCache, groupProductSourceDAO: GroupProductSourceDAO): GroupProductSourceRepository {
        return GroupProductSourceSource(groupProductSourceDAO, cacheCtrl)
    }

    /**
     * The volume repository is built with the DAO and both the AxPicService and AxPicServiceDPlus
     * interfaces. Besides the read-side use cases, AppPreferencesRepository, SendDataUseCase,
     * ResumeSendDataUseCase and SaveVolumenCoberturaFocoUseCase depend on it, so one instance
     * backs both display and sending.
     */
    @Provides
    @Singleton
    open fun provideGroupProductVolumenSource(
        cacheCtrl: LazyDataCache,
        axPicService: AxPicService,
        axPicServiceDPlus: AxPicServiceDPlus,
        groupProductVolumenDAO: GroupProductVolumenDAO,
    ): GroupProductVolumenSource {
        return GroupProductVolumenRepository(groupProductVolumenDAO, axPicService, axPicServiceDPlus)
    }

    /**
     * The capitalised method name has no effect on binding; Dagger looks the provider up by its
     * BusinessUnitClientRepository return type. The instance goes to
     * SolsaBexGroupProductsCervezaUseCase and VolumeByBusinessUnitUpdater.
     */
    @Provides
    @Singleton
    open fun ProvideBusinessUnitClientSource(axPicServiceDPlus: AxPicServiceDPlus, businessUnitClientDAO: BusinessUnitClientDAO): BusinessUnitClientRepository {
        return BusinessUnitClientSource(axPicServiceDPlus, businessUnitClientDAO)
    }

    /**
     * BusinessUnitRepository takes DPlus, DAO and parser and is returned under the
     * BusinessUnitSource alias. SolsaBexGroupProductsCervezaUseCase, CoverageByBrandUpdater and
     * the ZenteRex brands use case all receive this instance.
     */
    @Provides
    @Singleton
    open fun provideBusinessUnitSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        zipUtils: ResponseParser,
        businessUnitDAO: BusinessUnitDAO,
    ): BusinessUnitSource {
        return BusinessUnitRepository(axPicServiceDPlus, businessUnitDAO, zipUtils)
    }

    /**
     * Built from DPlus and the singleton volume-sold DAO. SolsaBexDetailArticlesUseCase and
     * VolumeByBusinessUnitUpdater both receive this same instance.
     */
    @Provides
    @Singleton
    open fun provideVolumeSoldForArticleAndClientSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        volumeSoldForArticleAndClientDAO: VolumeSoldForArticleAndClientDAO,
    ): VolumeSoldForArticleAndClientRepository {
        return VolumeSoldForArticleAndClientSource(axPicServiceDPlus, volumeSoldForArticleAndClientDAO)
    }

    /**
     * The article repository is built on GescomDashboardingService, not on a DPlus or Ped360
     * service. The constructor order is service, DAO, cache. It has no repository dependencies, so
     * it is a leaf. The order-item and order repositories, PedidoController, SyncService and most
     * order use cases are built on top of it.
     */
    @Provides
    @Singleton
    open fun provideArticuloSource(gescomDashboardingService: GescomDashboardingService, cacheCtrl: LazyDataCache, articuloDAO: ArticuloDao): ArticuloRepository {
        return ArticuloRepositoryImpl(gescomDashboardingService, articuloDAO, cacheCtrl)
    }

    /**
     * The CobranzasDao binding is the cobranzas CtaCte repository, imported as CtaCteSource. It is
     * built over the CuentaCorrienteCleaner singleton and the cache, passed DAO first.
     */
    @Provides
    @Singleton
    open fun provideCtcCteSource(cacheCtrl: LazyDataCache, ctcCteDAO: CuentaCorrienteCleaner): CobranzasDao {
        return CtaCteSource(ctcCteDAO, cacheCtrl)
    }

    /**
     * CuentaCorrienteCleaner is created with no arguments. Because it is a singleton, the
     * CobranzasDao binding and any other consumer share the one instance.
     */
    @Provides
    @Singleton
    open fun provideCtcCteDao(): CuentaCorrienteCleaner {
        return CuentaCorrienteCleaner()
    }

    /**
     * Unscoped: ClienteDiaVisitaSource and NotVendorScheduledClientsRepository are both
     * singletons, yet each receives a different ClienteDiaVisitaDao, because this method runs once
     * per injection. State held in one of those DAO objects is not visible through the other.
     */
    @Provides
    open fun provideClienteDiaVisitaDao(): ClienteDiaVisitaDao {
        return ClienteDiaVisitaDao()
    }

    /**
     * The order-item repository takes the DAO first, then the article repository and the cache.
     * PedidosRepository requires this binding, so the article repository is always built before
     * both.
     */
    @Provides
    @Singleton
    open fun providePedidoItemSource(
        articuloSource: ArticuloRepository,
        cacheCtrl: LazyDataCache,
        pedidoItemDAO: PedidoItemDao,
    ): PedidoItemRepository {
        return PedidoItemSource(pedidoItemDAO, articuloSource, cacheCtrl)
    }

    /**
     * Not open, so a subclass module cannot override it. The ReciboDao it receives is the
     * ReciboRepository built by provideReciboSource, the same instance the other cobranzas use
     * cases get.
     */
    @Provides
    @Singleton
    fun provideCobranzasReciboUseCase(reciboSource: ReciboDao): CobranzasReciboUseCase {
        return CobranzasReciboUseCase(reciboSource)
    }

    /**
     * Combines commercial structure, Bees monthly data, marketplace monthly data, discounts and
     * perceptions. Asking for BeesMonthlyDataSource and MarketplaceMonthlySource pulls in
     * ClienteRepository and AppPreferencesRepository, so the first request for this summary builds
     * most of the client and order graph.
     */
    @Provides
    @Singleton
    open fun provideCommercialSummarySource(
        commercialStructureSource: CommercialStructureSource,
        monthlySource: BeesMonthlyDataSource,
        marketplaceMonthlySource: MarketplaceMonthlySource,
        discountSource: DiscountDataSource,
        otherDataSource: AppPreferencesRepository,
        perceptionSource: PerceptionRepositoryContract,
    ): CommercialSummarySource {
        return CommercialSummaryImpl(
            commercialStructureSource,
            monthlySource,
            marketplaceMonthlySource,
            discountSource,
            perceptionSource,
        )
    }

    /**
     * This provider is unscoped, so each updater gets its own UpdaterUtilsImpl. ArticleUpdater,
     * CalreTixUpdater and AnswerUpdater are singletons and receive theirs once. The other
     * updaters are unscoped and get a fresh UpdaterUtils every time.
     */
    @Provides
    open fun provideUpdaterUtils(): UpdaterUtils {
        return UpdaterUtilsImpl()
    }

    /**
     * SellerRepository wraps the singleton VendedorDao, and NotVendorDBCleaner uses it.
     * ClientSyncer, built in provideClientsResponseMapper, constructs its own VendedorDao and so
     * does not share this one.
     */
    @Provides
    @Singleton
    open fun provideVendedorSource(vendedorDAO: VendedorDao): SellerRepository {
        return VendedorRepositoryImpl(vendedorDAO)
    }

    /**
     * One VendedorDao per component; VendedorRepositoryImpl is the only provider here that asks
     * for it.
     */
    @Provides
    @Singleton
    open fun provideVendedorDao(): VendedorDao {
        return VendedorDao()
    }

    /**
     * ZonaRepositoryImpl takes DAO, cache, then ZonaClienteRepository. That controller depends on
     * PedidoRepository, so resolving zones first builds the order repository and its article, item
     * and login dependencies. ClienteRepository in turn waits on this binding.
     */
    @Provides
    @Singleton
    open fun provideZonaSource(
        cacheCtrl: LazyDataCache,
        clienteController: ZonaClienteRepository,
        zonaDAO: ZonaDao,
    ): ZonaRepository {
        return ZonaRepositoryImpl(zonaDAO, cacheCtrl, clienteController)
    }

    /**
     * ZonaClienteRepository needs only the order repository. ZonaRepositoryImpl and
     * BeesDigitalizationUseCase both receive this single instance.
     */
    @Provides
    @Singleton
    open fun provideClienteController(pedidosSource: PedidoRepository): ZonaClienteRepository {
        return ZonaClienteRepository(pedidosSource)
    }

    /**
     * The singleton zone DAO for ZonaRepositoryImpl; ClientSyncer builds a separate ZonaDao of its
     * own.
     */
    @Provides
    @Singleton
    open fun provideZonaDao(): ZonaDao {
        return ZonaDao()
    }

    /**
     * This use case receives the singleton GetLorreBexDailyUseCase, so it and any other
     * consumer share one instance. The twelve arguments are passed in parameter order.
     */
    @Provides
    @Singleton
    fun provideGetAvanceGeneralDailyUseCase(
        groupProductVolumenSource: GroupProductVolumenSource,
        pedidosSource: PedidoRepository,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        clientSource: ClienteRepository,
        groupProductIPClienteSource: GroupProductIPClienteSource,
        groupProductArticleSource: GroupProductArticuloRepository,
        articuloSource: ArticuloRepository,
        groupProductSource: GroupProductSource,
        zonaSource: ZonaRepository,
        cacheCtrl: LazyDataCache,
        focoSource: FocoSource,
        getLorreBexDailyUseCase: GetLorreBexDailyUseCase,
    ): GetAvanceGeneralDailyUseCase {
        return GetAvanceGeneralDailyUseCase(
            groupProductVolumenSource,
            pedidosSource,
            groupProductCoberturaSource,
            clientSource,
            groupProductIPClienteSource,
            groupProductArticleSource,
            articuloSource,
            groupProductSource,
            zonaSource,
            cacheCtrl,
            focoSource,
            getLorreBexDailyUseCase,
        )
    }

    /**
     * AnswerUpdater is a singleton that takes the answer, survey, question and client
     * repositories, SyncService, one UpdaterUtils and the cache, all in parameter order.
     * SyncService does not depend on it, so this direction is allowed; adding AnswerUpdater to
     * SyncService's dependencies would form a cycle.
     */
    @Provides
    @Singleton
    open fun provideAnswerUpdater(
        answerSource: AnswerSource,
        surveySource: SurveyRepository,
        questionSource: QuestionRepository,
        clientSource: ClienteRepository,
        actualizacionDatosController: SyncService,
        updaterUtils: UpdaterUtils,
        cacheCtrl: LazyDataCache,
    ): AnswerUpdaterInterface {
        return AnswerUpdater(
            answerSource,
            surveySource,
            questionSource,
            clientSource,
            actualizacionDatosController,
            updaterUtils,
            cacheCtrl,
        )
    }

    /**
     * Unscoped: every injection creates a new ClientRouteUpdater with a fresh UpdaterUtils, while
     * the RouteRepository it wraps is the shared singleton.
     */
    @Provides
    open fun provideClientRouteUpdater(
        clientRouteSource: RouteRepository,
        updaterUtils: UpdaterUtils,
    ): RouteDownloader {
        return ClientRouteUpdater(clientRouteSource, updaterUtils)
    }

    /**
     * Returned as ArticleUpdate. The singleton receives the article repository, SyncService and
     * one UpdaterUtils when it is built and keeps them.
     */
    @Provides
    @Singleton
    open fun provideArticleUpdater(
        articuloSource: ArticuloRepository,
        actualizacionDatosController: SyncService,
        updaterUtils: UpdaterUtils,
    ): ArticleUpdate {
        return ArticleUpdater(articuloSource, actualizacionDatosController, updaterUtils)
    }

    /**
     * Unscoped, so each injection creates a new NotVendorUpdater. Because the cleaner provider is
     * also unscoped, it creates a new NotVendorDBCleaner along with it. The client,
     * scheduled-client, article and survey sources, the Initializer and ClienteRepository are
     * singletons, so all updater instances act through the same repositories.
     */
    @Provides
    open fun provideNotVendorUpdater(
        notVendorClientsSource: NotVendorClientsSource,
        notVendorMultipleTenantsClientsSource: NotVendorMultipleTenantsClientsSource,
        notVendorArticlesSource: NotVendorArticlesSource,
        notVendorSurveySource: NotVendorSurveySource,
        notVendorDBCleaner: NotVendorDBCleanerInterface,
        paymentMethodsSource: Initializer,
        clientSource: ClienteRepository,
    ): NotVendorUpdateDownloader {
        return NotVendorUpdater(
            notVendorClientsSource,
            notVendorMultipleTenantsClientsSource,
            notVendorArticlesSource,
            notVendorSurveySource,
            notVendorDBCleaner,
            paymentMethodsSource,
            clientSource,
        )
    }

    /**
     * The cleaner is built from the client, route, article and seller repositories, in parameter
     * order. Each is a singleton, so whatever the cleaner changes through them is seen by every
     * other consumer of those repositories.
     */
    @Provides
    open fun provideNotVendorDBCleaner(
        clientSource: ClienteRepository,
        clientRouteSource: RouteRepository,
        articuloSource: ArticuloRepository,
        vendedorSource: SellerRepository,
    ): NotVendorDBCleanerInterface {
        return NotVendorDBCleaner(clientSource, clientRouteSource, articuloSource, vendedorSource)
    }

    //Provide ruleEngine Class
    @Provides
    open fun provideRuleEngineBuilder()= RuleEngineBuilder()

    //Provide ruleEngine analyzer class
    @Provides
    open fun provideIfAnalyzer(
        ruleEngineBuilder: RuleEngineBuilder
    ) = IfAnalyzer(ruleEngineBuilder)

    /**
     * WhenTimesAnalyzer needs a ThenOnAnalyzer. provideThenOnAnalyzer is unscoped, so Dagger
     * builds a fresh one, with its own RuleEngineBuilder, for each WhenTimesAnalyzer.
     */
    @Provides
    open fun provideWhenTimesAnalyzer(
        ruleEngineBuilder: RuleEngineBuilder,
        thenOnAnalyzer: ThenOnAnalyzer
    ) = WhenTimesAnalyzer(ruleEngineBuilder, thenOnAnalyzer)


    /**
     * Unscoped, like the builder it takes, so each ThenOnAnalyzer gets a RuleEngineBuilder that no
     * other analyzer shares.
     */
    @Provides
    open fun provideThenOnAnalyzer(
        ruleEngineBuilder: RuleEngineBuilder
    ) = ThenOnAnalyzer(ruleEngineBuilder)


    /**
     * Unscoped. Each evaluator gets its own IfAnalyzer and WhenTimesAnalyzer, each with its own
     * RuleEngineBuilder, so analyzers never share builder state. OrderItemListUseCase is a
     * singleton and keeps the evaluator it receives for the component's life.
     */
    @Provides
    open fun provideCommercialActionsEvaluator(
        ifAnalyzer: IfAnalyzer,
        whenTimesAnalyzer: WhenTimesAnalyzer,
        thenOnAnalyzer: ThenOnAnalyzer
    ) = CommercialActionsEvaluator(ifAnalyzer,whenTimesAnalyzer)



    /**
     * The one ArticuloDao shared by ArticuloRepositoryImpl and NotVendorArticlesRepository.
     * Articles stored by the not-vendor download go through the same DAO object the article
     * repository uses.
     */
    @Provides
    @Singleton
    open fun provideArticuloDao(): ArticuloDao {
        return ArticuloDao()
    }

    /**
     * The single order DAO, consumed by PedidosRepository.
     */
    @Provides
    @Singleton
    open fun providePedidosDao(): PedidosDao {
        return PedidosDao()
    }

    /**
     * The single order-item DAO, consumed by the order-item repository.
     */
    @Provides
    @Singleton
    open fun providePedidoItemDao(): PedidoItemDao {
        return PedidoItemDao()
    }

    /**
     * Receives the singleton ClienteDao and an unscoped ClienteDiaVisitaDao, which this singleton
     * then keeps. ClienteRepository, SyncService, AppPreferencesRepository and several use cases
     * depend on the resulting ClienteDiaVisitaRepository.
     */
    @Provides
    @Singleton
    open fun provideClienteDiaVisitaSource(
        clienteDAO: ClienteDao,
        clienteDiaVisitaDAO: ClienteDiaVisitaDao,
    ): ClienteDiaVisitaRepository {
        return ClienteDiaVisitaSource(clienteDAO, clienteDiaVisitaDAO)
    }

    /**
     * ClienteRepositoryImpl takes the DAO first, then zones, visit days, orders and cache. It
     * needs both ZonaRepository and PedidoRepository, and ZonaRepository itself needs
     * PedidoRepository, so the order repository is always built first. Neither the zone repository
     * nor the order repository can accept ClienteRepository as a dependency.
     */
    @Provides
    @Singleton
    open fun provideClienteSource(
        cacheCtrl: LazyDataCache,
        zonaSource: ZonaRepository,
        clienteDiaVisitaSource: ClienteDiaVisitaRepository,
        pedidosSource: PedidoRepository,
        clienteDAO: ClienteDao,
    ): ClienteRepository {
        return ClienteRepositoryImpl(clienteDAO, zonaSource, clienteDiaVisitaSource, pedidosSource, cacheCtrl)
    }

    /**
     * The payment-method DAO type is imported as PaymentMethodRepository and created without
     * arguments; the Initializer binding receives it as formaDePagoDAO.
     */
    @Provides
    @Singleton
    open fun provideFormaDePagoDao(): PaymentMethodRepository {
        return PaymentMethodRepository()
    }

    /**
     * The no-purchase-reason DAO, also received by PaymentMethodsRepository, as
     * motivoDeNoCompraDAO.
     */
    @Provides
    @Singleton
    open fun provideMotivoDeNoCompraDao(): NoPurchaseReasonRepository {
        return NoPurchaseReasonRepository()
    }

    /**
     * The question-condition DAO; its only consumer in this module is NotVendorSurveyRepository.
     */
    @Provides
    @Singleton
    open fun provideQuestionConditionDao(): QuestionConditionRepository {
        return QuestionConditionRepository()
    }

    /**
     * QuestionDao is shared by QuestionSource and NotVendorSurveyRepository, so both work against
     * one instance.
     */
    @Provides
    @Singleton
    open fun provideQuestionDao(): QuestionDao {
        return QuestionDao()
    }

    /**
     * SurveyDao also goes to both SurveySource and NotVendorSurveyRepository.
     */
    @Provides
    @Singleton
    open fun provideSurveyDao(): SurveyDao {
        return SurveyDao()
    }

    /**
     * The survey-section DAO, used only by NotVendorSurveyRepository here.
     */
    @Provides
    @Singleton
    open fun provideSurveySectionDao(): SurveySectionDao {
        return SurveySectionDao()
    }

    /**
     * QuestionSource wraps only the question DAO. AnswerUpdater receives it as QuestionRepository.
     */
    @Provides
    @Singleton
    open fun provideQuestionSource(questionDAO: QuestionDao): QuestionRepository {
        return QuestionSource(questionDAO)
    }

    /**
     * The constructor order is DAO, cache, service. AnswerUpdater goes through this repository,
     * while NotVendorSurveyRepository uses the shared SurveyDao directly.
     */
    @Provides
    @Singleton
    open fun provideSurveySource(
        cacheCtrl: LazyDataCache,
        axPicService: AxPicService,
        surveyDAO: SurveyDao,
    ): SurveyRepository {
        return SurveySource(surveyDAO, cacheCtrl, axPicService)
    }

    /**
     * Built from GescomDashboardingService, the answer DAO and the parser. The imported
     * AnswerRepository class is returned under the AnswerSource alias; AnswerUpdater and
     * ProfilePdvUseCase receive it.
     */
    @Provides
    @Singleton
    open fun provideAnswerSource(gescomDashboardingService: GescomDashboardingService, answerDAO: AnswerDao, zipUtils: ResponseParser): AnswerSource {
        return AnswerRepository(gescomDashboardingService, answerDAO, zipUtils)
    }

    /**
     * AnswerDao aliases the app.dao answer class; AnswerRepository is its only consumer here.
     */
    @Provides
    @Singleton
    open fun provideAnswerDao(): AnswerDao {
        return AnswerDao()
    }

    @Provides
    @Singleton
    open fun provideSettingDao(): SettingDao {
        return SettingDao()
    }

    /**
     * SettingSource takes DAO then cache. The settings, home, send and profile use cases,
     * DownloadOrders360Repository and AppPreferencesRepository share this one instance.
     */
    @Provides
    @Singleton
    open fun provideSettingSource(cacheCtrl: LazyDataCache, settingDAO: SettingDao): SettingRepository {
        return SettingSource(settingDAO, cacheCtrl)
    }

    @Provides
    @Singleton
    open fun provideClientRouteDao(): ClientRouteDao {
        return ClientRouteDao()
    }

    @Provides
    @Singleton
    open fun provideVolumeSoldForArticleAndClientDao(): VolumeSoldForArticleAndClientDAO {
        return VolumeSoldForArticleAndClientDAO()
    }

    /**
     * NotVendorClientsRepository takes DPlus, the mapper and the parser. The mapper provider is
     * unscoped, so this singleton builds one ClientSyncer when it is created and keeps it.
     */
    @Provides
    @Singleton
    open fun provideNotVendorClientsSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        clientsResponseMapper: ClientsResponseMapper,
        zipUtils: ResponseParser,
    ): NotVendorClientsSource {
        return NotVendorClientsRepository(axPicServiceDPlus, clientsResponseMapper, zipUtils)
    }

    /**
     * Shares the ArticuloDao singleton with ArticuloRepositoryImpl.
     */
    @Provides
    @Singleton
    open fun provideNotVendorArticlesSource(axPicServiceDPlus: AxPicServiceDPlus, articuloDAO: ArticuloDao): NotVendorArticlesSource {
        return NotVendorArticlesRepository(axPicServiceDPlus, articuloDAO)
    }

    /**
     * Ten dependencies, passed in parameter order. It mixes repositories with PedidoController and
     * SyncService, so it can only be created once both exist. NoveltiesAutoUpdateUseCase is its
     * consumer here.
     */
    @Provides
    @Singleton
    open fun provideDownloadOrders360Source(
        axPicServicePed360: AxPicServicePed360,
        settingSource: SettingRepository,
        pedidosSource: PedidoRepository,
        pedidoItemSource: PedidoItemRepository,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        actualizacionDatosController: SyncService,
        cacheCtrl: LazyDataCache,
        pedidoController: PedidoController,
        zipUtils: ResponseParser,
    ): DownloadOrders360Source {
        return DownloadOrders360Repository(
            axPicServicePed360,
            settingSource,
            pedidosSource,
            pedidoItemSource,
            orderItemDiscountSource,
            ralraVikSource,
            actualizacionDatosController,
            cacheCtrl,
            pedidoController,
            zipUtils,
        )
    }

    /**
     * This source takes DAOs directly rather than repositories: survey, section, question,
     * condition, SinCensar and client DAOs, plus AxumCorporateService. The six DAOs are
     * singletons, so it works on the same instances as SurveySource, QuestionSource and
     * ClienteRepositoryImpl.
     */
    @Provides
    @Singleton
    open fun provideNotVendorSurveySource(
        surveyDAO: SurveyDao,
        surveySectionDAO: SurveySectionDao,
        questionDAO: QuestionDao,
        questionConditionDAO: QuestionConditionRepository,
        sinCensarDAO: SinCensarRepository,
        clienteDAO: ClienteDao,
        axumCorporateService: AxumCorporateService,
    ): NotVendorSurveySource {
        return NotVendorSurveyRepository(surveyDAO, surveySectionDAO, questionDAO, questionConditionDAO, sinCensarDAO, clienteDAO, axumCorporateService)
    }

    /**
     * The singleton source DAO, kept by the GroupProductSourceSource repository.
     */
    @Provides
    @Singleton
    open fun provideGroupProductSourceDao(): GroupProductSourceDAO {
        return GroupProductSourceDAO()
    }

    /**
     * Unscoped: each request creates a new entity DAO. Its only consumer here is the singleton
     * GroupProductSourceEntitySource, which gets one instance once.
     */
    @Provides
    open fun provideGroupProductSourceEntityDao(): GroupProductSourceEntityDAO {
        return GroupProductSourceEntityDAO()
    }

    /**
     * The volume DAO is created once and handed to GroupProductVolumenRepository.
     */
    @Provides
    @Singleton
    open fun provideGroupProductVolumenDao(): GroupProductVolumenDAO {
        return GroupProductVolumenDAO()
    }

    /**
     * The IP-cliente DAO, held by the singleton GroupProductIPClienteRepository.
     */
    @Provides
    @Singleton
    open fun provideGroupProductIPClienteDao(): GroupProductIPClienteDAO {
        return GroupProductIPClienteDAO()
    }

    /**
     * The coverage DAO, held by GroupProductCoberturaRepository.
     */
    @Provides
    @Singleton
    open fun provideGroupProductCoberturaDao(): GroupProductCoberturaDAO {
        return GroupProductCoberturaDAO()
    }

    /**
     * The group-product article DAO, the only constructor argument of GroupProductArticleSource.
     */
    @Provides
    @Singleton
    open fun provideGroupProductArticuloDao(): GroupProductArticuloDAO {
        return GroupProductArticuloDAO()
    }

    /**
     * Unscoped, like the entity DAO; the singleton GroupProductClientRepository holds the only
     * instance requested in this module.
     */
    @Provides
    open fun provideGroupProductClientDao(): GroupProductClientDAO {
        return GroupProductClientDAO()
    }

    /**
     * The group-product DAO behind GroupProductRepository.
     */
    @Provides
    @Singleton
    open fun provideGroupProductDao(): GroupProductDAO {
        return GroupProductDAO()
    }

    /**
     * The business-unit DAO behind BusinessUnitRepository.
     */
    @Provides
    @Singleton
    open fun provideBusinessUnitDao(): BusinessUnitDAO {
        return BusinessUnitDAO()
    }

    /**
     * Held by the BusinessUnitSourceClient repository.
     */
    @Provides
    @Singleton
    open fun provideBusinessUnitSourceClientDao(): BusinessUnitSourceClientDAO {
        return BusinessUnitSourceClientDAO()
    }

    /**
     * Held by the BusinessUnitClient repository.
     */
    @Provides
    @Singleton
    open fun provideBusinessUnitClientDao(): BusinessUnitClientDAO {
        return BusinessUnitClientDAO()
    }

    /**
     * BrandDAO aliases BrandRepository2; BrandRepository wraps it.
     */
    @Provides
    @Singleton
    open fun provideBrandDao(): BrandDAO {
        return BrandDAO()
    }

    /**
     * The brand coverage-volume DAO, wrapped by BrandCoverageVolumeClientRepository.
     */
    @Provides
    @Singleton
    open fun provideBrandCoverageVolumeClientDao(): BrandCoverageVolumeClientDAO {
        return BrandCoverageVolumeClientDAO()
    }

    /**
     * The three focus DAOs (group-product focus, focus and IP-client focus) are singletons, and
     * each is consumed by exactly one focus repository provider below.
     */
    @Provides
    @Singleton
    open fun provideGroupProductFocoDao(): GroupProductFocoDAO {
        return GroupProductFocoDAO()
    }

    /**
     * The focus DAO, passed to FocoRepository together with DPlus and the parser.
     */
    @Provides
    @Singleton
    open fun provideFocoDao(): FocoDAO {
        return FocoDAO()
    }

    /**
     * The IP-client focus DAO, the only constructor argument of its repository.
     */
    @Provides
    @Singleton
    open fun provideGroupProductIPClienteFocoDao(): GroupProductIPClienteFocoDAO {
        return GroupProductIPClienteFocoDAO()
    }

    /**
     * The four QuariNia stores are singletons. The persistence repository that uses them is
     * unscoped, but every instance of it still works against these same four stores.
     */
    @Provides
    @Singleton
    open fun provideQuariNiaWhenSentenceDao(): WhenSentenceStore {
        return WhenSentenceStore()
    }

    /**
     * The when-output store, third argument of the persistence repository.
     */
    @Provides
    @Singleton
    open fun provideQuariNiaWhenOutputDao(): WhenOutputStore {
        return WhenOutputStore()
    }

    /**
     * The prefilter store, last argument of the persistence repository.
     */
    @Provides
    @Singleton
    open fun provideQuariNiaPrefilterDao(): PrefilterStore {
        return PrefilterStore()
    }

    /**
     * The main QuariNia store, first argument of the persistence repository.
     */
    @Provides
    @Singleton
    open fun provideQuariNiaDao(): QuariNiaStore {
        return QuariNiaStore()
    }

    /**
     * Returned under the CommercialStructureSource alias and built from DPlus,
     * SharedPreferencesHelper and the parser. CommercialSummaryImpl is its consumer in this
     * module.
     */
    @Provides
    @Singleton
    open fun provideCommercialStructureSource(axPicServiceDPlus: AxPicServiceDPlus, sharedPreferencesHelper: SharedPreferencesHelper, zipUtils: ResponseParser): CommercialStructureSource {
        return CommercialStructureRepository(axPicServiceDPlus, sharedPreferencesHelper, zipUtils)
    }

    /**
     * OrderItemDiscountSource wraps the singleton discount DAO. The role change, add order, home,
     * send, main, client list, order item list, order detail and historical use cases, plus
     * DownloadOrders360Repository, all share this instance.
     */
    @Provides
    @Singleton
    open fun provideOrderItemDiscountSource(orderItemDiscountDAO: OrderItemDiscountDao): OrderItemDiscountRepository {
        return OrderItemDiscountSource(orderItemDiscountDAO)
    }

    /**
     * The item-discount DAO; only the repository above receives it.
     */
    @Provides
    @Singleton
    open fun provideOrderItemDiscountDao(): OrderItemDiscountDao {
        return OrderItemDiscountDao()
    }

    /**
     * ComboItemPedidoRepositoryImpl wraps a ComboItemPedidoItemRepository singleton. The client
     * list, order item list, order detail, historical order list and main use cases receive it as
     * comboItemOrderItemSource.
     */
    @Provides
    @Singleton
    open fun provideComboItemOrderItemSource(comboItemOrderItemDAO: ComboItemPedidoItemRepository): ComboItemPedidoRepository {
        return ComboItemPedidoSource(comboItemOrderItemDAO)
    }

    /**
     * The combo-item DAO, created once with no arguments.
     */
    @Provides
    @Singleton
    open fun provideComboItemOrderItemDao(): ComboItemPedidoItemRepository {
        return ComboItemPedidoItemRepository()
    }

    /**
     * TaxSource wraps the RalraVikRepository singleton. The order use cases depend on
     * TaxRepository.
     */
    @Provides
    @Singleton
    open fun provideRalraVikSource(ralraVikDAO: RalraVikRepository): TaxRepository {
        return TaxSource(ralraVikDAO)
    }

    /**
     * The RalraVikRepository singleton is wrapped by TaxSource in provideRalraVikSource; nothing
     * else in this module receives it directly.
     */
    @Provides
    @Singleton
    open fun provideRalraVikDao(): RalraVikRepository {
        return RalraVikRepository()
    }

    /**
     * The SinCensar DAO, consumed only by NotVendorSurveyRepository here.
     */
    @Provides
    @Singleton
    open fun provideSinCensarDao(): SinCensarRepository {
        return SinCensarRepository()
    }

    /**
     * The BancoStore singleton, wrapped by the BancoDao binding in provideBancoSource.
     */
    @Provides
    @Singleton
    open fun provideBancoDao(): BancoStore {
        return BancoStore()
    }

    /**
     * The bees ObviRel repository, imported as ObviRelSource, over the ObviRel DAO.
     * BeesMonthlyRepository, BeesClientsDigitalizationUseCase and ProfilePdvUseCase share this
     * instance.
     */
    @Provides
    @Singleton
    open fun provideObviRelSource(obviRelDAO: ObviRelDAO): ObviRelRepository {
        return ObviRelSource(obviRelDAO)
    }

    /**
     * The ObviRel DAO, an alias of the app.obvirel ObviRelRepository class, created once.
     */
    @Provides
    @Singleton
    open fun provideObviRelDao(): ObviRelDAO {
        return ObviRelDAO()
    }

    /**
     * Login needs credentials, AppPreferencesRepository and the employee-role repository. It is
     * not open, so subclass modules cannot replace it.
     */
    @Singleton
    @Provides
    fun provideLoginUseCase(
        credencialesSource: LoginRepository,
        otherDataSource: AppPreferencesRepository,
        employeeRoleSource: RoleLoginRepository,
    ): LoginUseCase {
        return LoginUseCase(credencialesSource, otherDataSource, employeeRoleSource)
    }

    /**
     * Logout takes six dependencies in parameter order, including both the AxPicService and
     * AxumAccountsServiceLogin interfaces and the shared cache.
     */
    @Singleton
    @Provides
    fun provideLogoutUseCase(
        credencialesSource: LoginRepository,
        otherDataSource: AppPreferencesRepository,
        clientSource: ClienteRepository,
        axPicService: AxPicService,
        axumAccountsServiceLogin: AxumAccountsServiceLogin,
        cacheCtrl: LazyDataCache,
    ): LogoutUseCase {
        return LogoutUseCase(credencialesSource, otherDataSource, clientSource, axPicService, axumAccountsServiceLogin, cacheCtrl)
    }

    /**
     * Role change takes the role, login, preference, order, order-item, item-discount and tax
     * repositories plus AnalyticsTracker. All eight are passed in parameter order to one singleton
     * instance.
     */
    @Singleton
    @Provides
    open fun provideRoleChangeUseCase(
        employeeRoleSource: RoleLoginRepository,
        credencialesSource: LoginRepository,
        otherDataSource: AppPreferencesRepository,
        pedidosSource: PedidoRepository,
        pedidoItemSource: PedidoItemRepository,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        firebaseAnalyticsEventSender: AnalyticsTracker,
    ): RoleChangeUseCase {
        return RoleChangeUseCase(employeeRoleSource, credencialesSource, otherDataSource, pedidosSource, pedidoItemSource, orderItemDiscountSource, ralraVikSource, firebaseAnalyticsEventSender)
    }

    /**
     * This and the next two order-listing use cases share the same ArticuloRepository singleton;
     * this one also takes the cache and the order repository.
     */
    @Singleton
    @Provides
    fun provideArticleListLoadOrdersUseCase(
        articuloSource: ArticuloRepository,
        cacheCtrl: LazyDataCache,
        pedidosSource: PedidoRepository,
    ): ArticleListLoadOrdersUseCase {
        return ArticleListLoadOrdersUseCase(articuloSource, cacheCtrl, pedidosSource)
    }

    /**
     * ArticleListSimpleUseCase takes the order-item repository where the previous use case takes
     * the order repository.
     */
    @Singleton
    @Provides
    fun provideArticleListSimpleUseCase(
        articuloSource: ArticuloRepository,
        cacheCtrl: LazyDataCache,
        pedidoItemSource: PedidoItemRepository,
    ): ArticleListSimpleUseCase {
        return ArticleListSimpleUseCase(articuloSource, cacheCtrl, pedidoItemSource)
    }

    /**
     * Combo listing depends only on the article repository.
     */
    @Singleton
    @Provides
    fun provideComboListLoadOrdersUseCase(
        articuloSource: ArticuloRepository,
    ): ComboListLoadOrdersUseCase {
        return ComboListLoadOrdersUseCase(articuloSource)
    }

    /**
     * AddOrderUseCase gathers nine collaborators. Because it takes SyncService and
     * AppPreferencesRepository, neither of those, nor anything they depend on, can depend on this
     * use case.
     */
    @Singleton
    @Provides
    fun provideAddOrderUseCase(
        pedidoItemSource: PedidoItemRepository,
        pedidosSource: PedidoRepository,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        cacheCtrl: LazyDataCache,
        pedidoController: PedidoController,
        articuloSource: ArticuloRepository,
        actualizacionDatosController: SyncService,
        otherDataRepository: AppPreferencesRepository,
    ): AddOrderUseCase {
        return AddOrderUseCase(
                pedidoItemSource,
                pedidosSource,
                orderItemDiscountSource,
                ralraVikSource,
                cacheCtrl,
                pedidoController,
                articuloSource,
                actualizacionDatosController,
                otherDataRepository,
            )
    }

    /**
     * The return-order variant takes six of AddOrderUseCase's collaborators but not discounts,
     * taxes or AppPreferencesRepository.
     */
    @Singleton
    @Provides
    fun provideAddReturnOrderUseCase(
        pedidoItemSource: PedidoItemRepository,
        pedidosSource: PedidoRepository,
        cacheCtrl: LazyDataCache,
        pedidoController: PedidoController,
        articuloSource: ArticuloRepository,
        actualizacionDatosController: SyncService,
    ): AddReturnOrderUseCase {
        return AddReturnOrderUseCase(pedidoItemSource, pedidosSource, cacheCtrl, pedidoController, articuloSource, actualizacionDatosController)
    }

    /**
     * SyncService is built from clients, visit days, articles, orders, blocked articles and
     * AppPreferencesRepository, so all of those exist before it. AnswerUpdater, ArticleUpdater,
     * CalreTixUpdater, DownloadOrders360Repository and many order use cases depend on it.
     * Its own dependencies cannot take SyncService back without creating a cycle Dagger refuses to
     * compile.
     */
    @Singleton
    @Provides
    open fun provideActualizacionDatosController(
        clientSource: ClienteRepository,
        clienteDiaVisitaSource: ClienteDiaVisitaRepository,
        articuloSource: ArticuloRepository,
        pedidosSource: PedidoRepository,
        calreTixSource: CalreTixRepository,
        otherDataSource: AppPreferencesRepository,
    ): SyncService {
        return SyncService(clientSource, clienteDiaVisitaSource, articuloSource, pedidosSource, calreTixSource, otherDataSource)
    }

    /**
     * Built from the cache and the article repository only.
     */
    @Singleton
    @Provides
    fun provideOrderPromotionUseCase(
        cacheCtrl: LazyDataCache,
        articuloSource: ArticuloRepository,
    ): OrderPromotionUseCase {
        return OrderPromotionUseCase(cacheCtrl, articuloSource)
    }

    /**
     * The method name mentions a cache, but the binding Dagger registers is RateMyAppUseCase,
     * built from the cache alone.
     */
    @Singleton
    @Provides
    fun provideCacheUseCase(
        cacheCtrl: LazyDataCache,
    ): RateMyAppUseCase {
        return RateMyAppUseCase(cacheCtrl)
    }

    /**
     * Built from AppPreferencesRepository, LoginRepository and the cache, in parameter order.
     */
    @Singleton
    @Provides
    fun provideRateMyAppSurveySendDataUseCase(
        otherDataSource: AppPreferencesRepository,
        credencialesSource: LoginRepository,
        cacheCtrl: LazyDataCache,
    ): RateMyAppSurveySendDataUseCase {
        return RateMyAppSurveySendDataUseCase(otherDataSource, credencialesSource, cacheCtrl)
    }

    /**
     * AnalyticsTracker is created once and shared by RoleChangeUseCase,
     * FirebasePed360CommandHandler, FirebaseLostNotificationsHandler and
     * FirebaseNotificationUseCase.
     */
    @Singleton
    @Provides
    open fun provideAnalyticsTracker(): AnalyticsTracker {
        return AnalyticsTracker()
    }

    /**
     * ResourceManager is StringResourceProvider over the application Context; OrderItemListUseCase
     * and NoveltiesAutoUpdateUseCase receive it.
     */
    @Singleton
    @Provides
    open fun provideResourceManager(
        context: Context,
    ): ResourceManager {
        return StringResourceProvider(context)
    }

    /**
     * Takes the group-product and volume repositories, the same singletons the LorreBex use cases
     * get.
     */
    @Singleton
    @Provides
    fun provideVolumenUseCase(
        groupProductSource: GroupProductSource,
        groupProductVolumenSource: GroupProductVolumenSource,
    ): VolumenUseCase {
        return VolumenUseCase(groupProductSource, groupProductVolumenSource)
    }

    /**
     * Four sources in parameter order: group-product client, group product, business unit and
     * business-unit client.
     */
    @Singleton
    @Provides
    fun provideSolsaBexGroupProductsCervezaUseCase(
        groupProductClientSource: GroupProductClientSource,
        groupProductSource: GroupProductSource,
        businessUnitSource: BusinessUnitSource,
        businessUnitClientSource: BusinessUnitClientRepository,
    ): SolsaBexGroupProductsCervezaUseCase {
        return SolsaBexGroupProductsCervezaUseCase(
            groupProductClientSource,
            groupProductSource,
            businessUnitSource,
            businessUnitClientSource,
        )
    }

    /**
     * SolsaBexHistoricalMonthsUseCase has no dependencies; as a singleton it is created once, on
     * first request.
     */
    @Singleton
    @Provides
    fun provideSolsaBexHistoricalMonthsUseCase(): SolsaBexHistoricalMonthsUseCase {
        return SolsaBexHistoricalMonthsUseCase()
    }

    /**
     * Takes only the volume-sold repository.
     */
    @Singleton
    @Provides
    fun provideSolsaBexDetailArticlesUseCase(
        volumeSoldForArticleAndClientSource: VolumeSoldForArticleAndClientRepository,
    ): SolsaBexDetailArticlesUseCase {
        return SolsaBexDetailArticlesUseCase(volumeSoldForArticleAndClientSource)
    }

    /**
     * The daily coverage use case takes four sources; the monthly variant below takes the same
     * ones except GroupProductCoberturaSource.
     */
    @Singleton
    @Provides
    fun provideCoberturasPDVAvanceDailyUseCase(
        groupProductSource: GroupProductSource,
        groupProductIPClienteSource: GroupProductIPClienteSource,
        clientSource: ClienteRepository,
        groupProductCoberturaSource: GroupProductCoberturaSource,
    ): CoberturasPDVAvanceDailyUseCase {
        return CoberturasPDVAvanceDailyUseCase(groupProductSource, groupProductIPClienteSource, clientSource, groupProductCoberturaSource)
    }

    /**
     * The arguments are reordered: the constructor takes group product, source, source entity,
     * then volume, while the parameters list volume second. Dagger matches parameters by type, so
     * only the constructor call order matters.
     */
    @Singleton
    @Provides
    fun provideLorreBexGeneralDetailMonthlyUseCase(
        groupProductSource: GroupProductSource,
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductSourceEntitySource: GroupProductSourceEntityRepository,
        groupProductSourceSource: GroupProductSourceRepository,
    ): LorreBexGeneralDetailMonthlyUseCase {
        return LorreBexGeneralDetailMonthlyUseCase(groupProductSource, groupProductSourceSource, groupProductSourceEntitySource, groupProductVolumenSource)
    }

    /**
     * Three sources, passed in parameter order.
     */
    @Singleton
    @Provides
    fun provideCoberturasPDVAvanceMonthlyUseCase(
        groupProductSource: GroupProductSource,
        groupProductIPClienteSource: GroupProductIPClienteSource,
        clientSource: ClienteRepository,
    ): CoberturasPDVAvanceMonthlyUseCase {
        return CoberturasPDVAvanceMonthlyUseCase(groupProductSource, groupProductIPClienteSource, clientSource)
    }

    /**
     * Reordered again: the article source is passed before the volume source. This singleton is
     * also the instance injected into GetAvanceGeneralDailyUseCase.
     */
    @Singleton
    @Provides
    fun provideGetLorreBexDailyUseCase(
        groupProductSource: GroupProductSource,
        pedidosSource: PedidoRepository,
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductArticleSource: GroupProductArticuloRepository,
    ): GetLorreBexDailyUseCase {
        return GetLorreBexDailyUseCase(groupProductSource, pedidosSource, groupProductArticleSource, groupProductVolumenSource)
    }

    /**
     * This provider passes the same four types as provideLorreBexGeneralDetailMonthlyUseCase,
     * but in parameter order, because this constructor expects them in that order.
     */
    @Singleton
    @Provides
    fun provideGetLorreBexMonthlyUseCase(
        groupProductSource: GroupProductSource,
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductSourceEntitySource: GroupProductSourceEntityRepository,
        groupProductSourceSource: GroupProductSourceRepository,
    ): GetLorreBexMonthlyUseCase {
        return GetLorreBexMonthlyUseCase(
            groupProductSource,
            groupProductVolumenSource,
            groupProductSourceEntitySource,
            groupProductSourceSource,
        )
    }

    /**
     * Monthly avance takes the volume and coverage sources, SharedPreferencesHelper and the focus
     * source.
     */
    @Singleton
    @Provides
    fun provideGetAvanceGeneralMonthlyUseCase(
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        sharedPreferencesHelper: SharedPreferencesHelper,
        focoSource: FocoSource,
    ): GetAvanceGeneralMonthlyUseCase {
        return GetAvanceGeneralMonthlyUseCase(groupProductVolumenSource, groupProductCoberturaSource, sharedPreferencesHelper, focoSource)
    }

    /**
     * The binding is GetLorreBexMonthlyMoneyUseCase; the provider's name plays no part in
     * lookup.
     */
    @Singleton
    @Provides
    fun provideLorreBexGeneralDetailDailyUseCase(
        groupProductSource: GroupProductSource,
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductSourceSource: GroupProductSourceRepository,
    ): GetLorreBexMonthlyMoneyUseCase {
        return GetLorreBexMonthlyMoneyUseCase(groupProductSource, groupProductVolumenSource, groupProductSourceSource)
    }

    /**
     * Registered as GetCoberturasNoManualUseCase whatever the method is called; four sources in
     * parameter order.
     */
    @Singleton
    @Provides
    fun provideSolsaBexUseCaseCasoEspecial(
        groupProductSource: GroupProductSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        groupProductIPClienteSource: GroupProductIPClienteSource,
        clientSource: ClienteRepository,
    ): GetCoberturasNoManualUseCase {
        return GetCoberturasNoManualUseCase(groupProductSource, groupProductCoberturaSource, groupProductIPClienteSource, clientSource)
    }

    /**
     * CalreTixDAO is the import alias for CalreTixDaoImpl; one instance, wrapped by the CalreTix
     * repository.
     */
    @Provides
    @Singleton
    open fun provideCalreTixDao(): CalreTixDAO {
        return CalreTixDAO()
    }

    /**
     * CalreTixRepositoryImpl, under the CalreTixSource alias, over DPlus and the DAO. SyncService
     * depends on it, so it is built before SyncService and cannot depend on it.
     */
    @Provides
    @Singleton
    open fun provideCalreTixSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        calreTixDAO: CalreTixDAO,
    ): CalreTixRepository {
        return CalreTixSource(axPicServiceDPlus, calreTixDAO)
    }

    /**
     * CalreTixUpdater depends on both the CalreTix repository and SyncService. SyncService already
     * holds the same repository instance, so both work on one object.
     */
    @Provides
    @Singleton
    open fun provideCalreTixUpdater(
        calreTixSource: CalreTixRepository,
        actualizacionDatosController: SyncService,
        updaterUtils: UpdaterUtils,
    ): CalreTixDownloader {
        return CalreTixUpdater(calreTixSource, actualizacionDatosController, updaterUtils)
    }

    /**
     * Unscoped; the only consumer here is the singleton RuleEngineRepository, which gets one
     * instance. The four stores are passed in parameter order.
     */
    @Provides
    open fun provideRuleEngineExpressionPersistenceSource(
        quariNiaDAO: QuariNiaStore,
        quariNiaWhenSentenceDAO: WhenSentenceStore,
        quariNiaWhenOutputDAO: WhenOutputStore,
        quariNiaPrefilterDAO: PrefilterStore,
    ): QuariNiaRepository {
        return RuleEngineExpressionPersistenceRepository(
                quariNiaDAO,
                quariNiaWhenSentenceDAO,
                quariNiaWhenOutputDAO,
                quariNiaPrefilterDAO,
            )
    }

    /**
     * RuleEngineRepository combines the DPlus service with the persistence repository. Both
     * OrderItemListUseCase and AppPreferencesRepository consume this one instance as
     * QuariNiaLocalRepository.
     */
    @Provides
    @Singleton
    open fun provideRuleEngineSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        ruleEngineExpressionPersistenceSource: QuariNiaRepository,
    ): QuariNiaLocalRepository {
        return RuleEngineRepository(axPicServiceDPlus, ruleEngineExpressionPersistenceSource)
    }

    /**
     * Built from group-product focus, IP-client focus, orders, articles and clients.
     * GetAvanceFocosUseCase receives this singleton rather than a separate instance.
     */
    @Provides
    @Singleton
    fun provideGetResumenFocosUseCase(
        groupProductFocoSource: GroupProductFocoRepository,
        groupProductIPClientFocoSource: GroupProductIpClientRepository,
        pedidosSource: PedidoRepository,
        articuloSource: ArticuloRepository,
        clientSource: ClienteRepository,
    ): GetResumenFocosUseCase {
        return GetResumenFocosUseCase(groupProductFocoSource, groupProductIPClientFocoSource, pedidosSource, articuloSource, clientSource)
    }

    /**
     * FocosUseCase gets its four sources in parameter order.
     */
    @Provides
    @Singleton
    fun provideFocosUseCase(
        focoSource: FocoSource,
        groupProductIPClientFocoSource: GroupProductIpClientRepository,
        groupProductFocoSource: GroupProductFocoRepository,
        clientSource: ClienteRepository,
    ): FocosUseCase {
        return FocosUseCase(focoSource, groupProductIPClientFocoSource, groupProductFocoSource, clientSource)
    }

    /**
     * Built from the focus source and the GetResumenFocosUseCase singleton, so both use cases
     * share one summary instance.
     */
    @Provides
    @Singleton
    fun provideGetAvanceFocosUseCase(
        focoSource: FocoSource,
        resumenFocosUseCase: GetResumenFocosUseCase,
    ): GetAvanceFocosUseCase {
        return GetAvanceFocosUseCase(focoSource, resumenFocosUseCase)
    }

    /**
     * Unscoped: each injection gets a new BackupManager over the application Context. HomeUseCase,
     * a singleton, keeps the one it receives.
     */
    @Provides
    open fun provideBackupManager(
        context: Context,
    ): BackupManager {
        return BackupManager(context)
    }

    /**
     * The same pattern for DatabaseRestorer, which is also passed to HomeUseCase.
     */
    @Provides
    open fun provideRestoreManager(
        context: Context,
    ): DatabaseRestorer {
        return DatabaseRestorer(context)
    }

    /**
     * SettingsUseCase and SettingsForHomeUseCase take the same dependencies, the setting
     * repository and AxPicService, but are separate bindings with separate instances.
     */
    @Provides
    @Singleton
    fun provideSettingsUseCase(
        settingSource: SettingRepository,
        axPicService: AxPicService,
    ): SettingsUseCase {
        return SettingsUseCase(settingSource, axPicService)
    }

    /**
     * A singleton of its own, distinct from SettingsUseCase above.
     */
    @Provides
    @Singleton
    fun provideSettingsForHomeUseCase(
        settingSource: SettingRepository,
        axPicService: AxPicService,
    ): SettingsForHomeUseCase {
        return SettingsForHomeUseCase(settingSource, axPicService)
    }

    /**
     * The binding is RoleChangeDialogs, built by RoleChangeDialogsImpl with no dependencies; the
     * method name plays no part in lookup.
     */
    @Provides
    @Singleton
    open fun provideSessionTracker(): RoleChangeDialogs {
        return RoleChangeDialogsImpl()
    }

    /**
     * HomeUseCase takes eleven collaborators in parameter order, including the report repository,
     * the backup and restore managers and AxPicService. BackupManager and DatabaseRestorer are
     * unscoped, so this singleton holds its own pair.
     */
    @Provides
    @Singleton
    open fun provideHomeUseCase(
        reportSource: PedidoGridRepository,
        settingSource: SettingRepository,
        pedidoItemSource: PedidoItemRepository,
        pedidosSource: PedidoRepository,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        pedidoController: PedidoController,
        actualizacionDatosController: SyncService,
        axPicService: AxPicService,
        backupManager: BackupManager,
        restoreManager: DatabaseRestorer,
    ): HomeUseCase {
        return HomeUseCase(
            reportSource,
            settingSource,
            pedidoItemSource,
            pedidosSource,
            orderItemDiscountSource,
            ralraVikSource,
            pedidoController,
            actualizacionDatosController,
            axPicService,
            backupManager,
            restoreManager,
        )
    }

    /**
     * ReportDao is the order-report DAO, wrapped by ReportSource as the PedidoGridRepository
     * binding.
     */
    @Provides
    @Singleton
    open fun provideReportDao(): ReportDao {
        return ReportDao()
    }

    /**
     * The ServiceProvider has no dependencies; ProfilePdvUseCase receives it as services.
     */
    @Provides
    @Singleton
    open fun provideServiceLocator(): ServiceProvider {
        return ServiceProvider()
    }

    /**
     * One ClienteActualHolder for the whole component, so every class that injects it sees the
     * same holder.
     */
    @Provides
    @Singleton
    open fun provideSessionController(): ClienteActualHolder {
        return ClienteActualHolder()
    }

    /**
     * The CheckinController singleton, injected into ProfilePdvUseCase along with the other
     * controllers.
     */
    @Provides
    @Singleton
    open fun provideCheckinController(): CheckinController {
        return CheckinController()
    }

    /**
     * The returned type is CacheStore from the visits package, whatever the method name; one
     * instance per component.
     */
    @Provides
    @Singleton
    open fun provideVisitPhotoController(): CacheStore {
        return CacheStore()
    }

        /**
         * RespuestaController and the three providers after it are no-argument singletons. Of
         * these four, only RespuestaController is injected by another provider here, into
         * ProfilePdvUseCase.
         */
        @Provides
        @Singleton
        open fun provideRespuestaController(): RespuestaController {
            return RespuestaController()
        }

        /**
         * One VisitLogController per component.
         */
        @Provides
        @Singleton
        open fun provideVisitLogController(): VisitLogController {
            return VisitLogController()
        }

        /**
         * Registered as ClienteDiaVisitaUpdater; the method name plays no part in lookup.
         */
        @Provides
        @Singleton
        open fun provideSyncController(): ClienteDiaVisitaUpdater {
            return ClienteDiaVisitaUpdater()
        }

        /**
         * One PersistenceModule instance per component.
         */
        @Provides
        @Singleton
        open fun providePersistenceModule(): PersistenceModule {
            return PersistenceModule()
        }

    /**
     * PedidoController combines the order, order-item and article repositories.
     * DownloadOrders360Repository, HomeUseCase, ProfilePdvUseCase and most order use cases receive
     * this one controller.
     */
    @Provides
    @Singleton
    open fun providePedidoController(
        pedidosSource: PedidoRepository,
        pedidoItemSource: PedidoItemRepository,
        articuloSource: ArticuloRepository,
    ): PedidoController {
        return PedidoController(pedidosSource, pedidoItemSource, articuloSource)
    }

    /**
     * Unscoped; the singleton NotificationsRepository keeps the one instance it receives.
     */
    @Provides
    open fun provideLostNotificationsMapper(): LostNotificationsMapper {
        return LostNotificationsMapper()
    }

    /**
     * SharedPreferencesHelper over the application Context. LoginRepository,
     * CommercialStructureRepository, GetAvanceGeneralMonthlyUseCase and AppPreferencesRepository
     * share it.
     */
    @Provides
    @Singleton
    open fun provideSharedPreferencesHelper(
        context: Context,
    ): SharedPreferencesHelper = SharedPreferencesHelper(context)


    //##############################Firebase Services #####################################
    @Singleton
    @Provides
    open fun provideFirebaseNotificationBuilder(context: Context) = FirebaseNotificationBuilder(context)

    /**
     * A singleton handler holding a FirebaseNotificationUseCase. That use case is unscoped, so
     * this handler and FirebasePlanningUpdatedHandler each hold a different use case instance.
     */
    @Singleton
    @Provides
    open fun provideFirebaseNotificationHandler(
        firebaseNotificationUseCase: FirebaseNotificationUseCase,
    ) = FirebaseNotificationHandler(firebaseNotificationUseCase)

    /**
     * FirebaseTitleMessagingHandler is the alias of FirebaseUserCommandHandler, built from the
     * application Context.
     */
    @Singleton
    @Provides
    open fun provideFirebaseTitleMessagingHandler(
        context: Context,
    ) = FirebaseTitleMessagingHandler(context)

    /**
     * One FirebasePed360CommandHandler per component, shared by the router and every
     * FirebaseLostNotificationsHandler.
     */
    @Singleton
    @Provides
    open fun provideFirebasePed360CommandHandler(
        firebaseAnalyticsEventSender: AnalyticsTracker,
    ) = FirebasePed360CommandHandler(firebaseAnalyticsEventSender)

    /**
     * Like the notification handler above, this one gets its own FirebaseNotificationUseCase.
     */
    @Singleton
    @Provides
    open fun provideFirebasePlanningUpdatedHandler(
        firebaseNotificationUseCase: FirebaseNotificationUseCase,
    ) = FirebasePlanningUpdatedHandler(firebaseNotificationUseCase)

    /**
     * The router, aliased from FirebaseNotificationTypeDecider, receives all four handlers. Each
     * is a singleton, so the router and any other consumer of a handler share it.
     */
    @Singleton
    @Provides
    open fun provideFirebaseMessagingRouter(
        firebaseTitleMessagingHandler: FirebaseTitleMessagingHandler,
        firebasePed360CommandHandler: FirebasePed360CommandHandler,
        firebaseNotificationHandler: FirebaseNotificationHandler,
        firebasePlanningUpdatedHandler: FirebasePlanningUpdatedHandler,
    ) = FirebaseMessagingRouter(firebaseTitleMessagingHandler, firebasePed360CommandHandler, firebaseNotificationHandler, firebasePlanningUpdatedHandler)

    /**
     * The binding type RemoteMessageMapper is inferred from the expression body; the method name
     * has no effect.
     */
    @Singleton
    @Provides
    open fun provideNotificationFieldsMapper() = RemoteMessageMapper()

    /**
     * Unscoped. Each new FirebaseNotificationUseCase also gets a new lost-notifications handler
     * and a new FirebasePlanningUpdatedNotification for it. The notification builder, analytics
     * tracker, Ped360 handler and notifications repository are shared singletons.
     */
    @Provides
    open fun provideFirebaseLostNotificationsHandler(
        firebaseNotificationBuilder: FirebaseNotificationBuilder,
        firebaseAnalyticsEventSender: AnalyticsTracker,
        firebasePed360CommandHandler: FirebasePed360CommandHandler,
        firebasePlanningUpdatedNotification: FirebasePlanningUpdatedNotification,
        notificationsSource: PendingItemRepository,
    ): FirebaseLostNotificationsHandler {
        return FirebaseLostNotificationsHandler(
            firebaseNotificationBuilder,
            firebaseAnalyticsEventSender,
            firebasePed360CommandHandler,
            firebasePlanningUpdatedNotification,
            notificationsSource,
        )
    }

    /**
     * Unscoped, with six arguments in parameter order. The use case and its lost-notifications
     * handler each get their own FirebasePlanningUpdatedNotification, because that provider is
     * unscoped too.
     */
    @Provides
    open fun provideFirebaseNotificationUseCase(
        notificationsSource: PendingItemRepository,
        firebaseNotificationBuilder: FirebaseNotificationBuilder,
        firebaseLostNotificationsHandler: FirebaseLostNotificationsHandler,
        firebaseAnalyticsEventSender: AnalyticsTracker,
        context: Context,
        firebasePlanningUpdatedNotification: FirebasePlanningUpdatedNotification,
    ): FirebaseNotificationUseCase {
        return FirebaseNotificationUseCase(
            notificationsSource,
            firebaseNotificationBuilder,
            firebaseLostNotificationsHandler,
            firebaseAnalyticsEventSender,
            context,
            firebasePlanningUpdatedNotification,
        )
    }

    /**
     * Unscoped, built with AppPreferencesRepository, the notification builder and the fixed
     * integer 1100 as third constructor argument. That integer is not injected, so it can only be
     * changed in this provider.
     */
    @Provides
    open fun provideFirebasePlanningUpdatedNotification(
        otherDataSource: AppPreferencesRepository,
        firebaseNotificationBuilder: FirebaseNotificationBuilder,
    ) = FirebasePlanningUpdatedNotification(
        otherDataSource,
        firebaseNotificationBuilder,
        1100,
    )

    /**
     * The FacturaDao binding: the factura repository over the FacturaStore singleton and the
     * cache, DAO first.
     */
    @Provides
    @Singleton
    open fun provideFacturaSource(cacheCtrl: LazyDataCache, facturaDAO: FacturaStore): FacturaDao {
        return FacturaSource(facturaDAO, cacheCtrl)
    }

    /**
     * The FacturaStore singleton, wrapped by the binding above.
     */
    @Provides
    @Singleton
    open fun provideFacturaDao(): FacturaStore {
        return FacturaStore()
    }

    /**
     * ReciboRepository takes store, cache, then AxPicService. This single instance is shared by
     * every cobranzas use case, SendDataUseCase, ResumeSendDataUseCase, ProfilePdvUseCase and
     * AppPreferencesRepository.
     */
    @Provides
    @Singleton
    open fun provideReciboSource(
        cacheCtrl: LazyDataCache,
        axPicService: AxPicService,
        reciboDAO: ReciboStore,
    ): ReciboDao {
        return ReciboRepository(reciboDAO, cacheCtrl, axPicService)
    }

    /**
     * The ValorDao binding: ValorSource, built from the store and the cache.
     */
    @Provides
    @Singleton
    open fun provideValorSource(cacheCtrl: LazyDataCache, axPicService: AxPicService, valorDAO: ValorStore): ValorDao {
        return ValorSource(valorDAO, cacheCtrl)
    }

    /**
     * The BancoDao binding over the BancoStore singleton and the cache; only
     * CobranzasPagoComprobanteUseCase receives it here.
     */
    @Provides
    @Singleton
    open fun provideBancoSource(
        cacheCtrl: LazyDataCache,
        bancoDAO: BancoStore,
    ): BancoDao {
        return BancoSource(bancoDAO, cacheCtrl)
    }

    /**
     * The ValorStore singleton behind ValorSource.
     */
    @Provides
    @Singleton
    open fun provideValorDao(): ValorStore {
        return ValorStore()
    }

    /**
     * The ReciboStore singleton behind ReciboRepository.
     */
    @Provides
    @Singleton
    open fun provideReciboDao(): ReciboStore {
        return ReciboStore()
    }

    /**
     * The payment-registration use case receives the factura and recibo repositories and
     * AppPreferencesRepository, all shared singletons.
     */
    @Provides
    @Singleton
    fun provideCobranzasRegistrarPagoUseCase(facturaSource: FacturaDao, reciboSource: ReciboDao, otherDataSource: AppPreferencesRepository): CobranzasRegistrarPagoUseCase {
        return CobranzasRegistrarPagoUseCase(facturaSource, reciboSource, otherDataSource)
    }

    /**
     * Receives the bank, receipt and valor repositories, in parameter order.
     */
    @Provides
    @Singleton
    fun provideCobranzasPagoComprobanteUseCase(bancoSource: BancoDao, reciboSource: ReciboDao, valorSource: ValorDao): CobranzasPagoComprobanteUseCase {
        return CobranzasPagoComprobanteUseCase(bancoSource, reciboSource, valorSource)
    }

    /**
     * Receives facturas, receipts, the cache and AppPreferencesRepository, in parameter order.
     */
    @Provides
    @Singleton
    fun provideCobranzasFacturasPDVUseCase(
        facturaSource: FacturaDao,
        reciboSource: ReciboDao,
        cacheCtrl: LazyDataCache,
        otherDataRepository: AppPreferencesRepository,
    ): CobranzasFacturasPDVUseCase {
        return CobranzasFacturasPDVUseCase(facturaSource, reciboSource, cacheCtrl, otherDataRepository)
    }

    /**
     * Receives receipts, cache, facturas, valores and AppPreferencesRepository. The preview use
     * case below takes the same five types in a different constructor order.
     */
    @Provides
    @Singleton
    fun provideCobranzasReportesUseCase(
        reciboSource: ReciboDao,
        cacheCtrl: LazyDataCache,
        facturaSource: FacturaDao,
        valorSource: ValorDao,
        otherDataRepository: AppPreferencesRepository,
    ): CobranzasReportesUseCase {
        return CobranzasReportesUseCase(reciboSource, cacheCtrl, facturaSource, valorSource, otherDataRepository)
    }

    /**
     * Same five dependencies as the reports use case, with facturas first.
     */
    @Provides
    @Singleton
    fun provideCobranzasReportesReciboPreviewUseCase(
        facturaSource: FacturaDao,
        reciboSource: ReciboDao,
        cacheCtrl: LazyDataCache,
        valorSource: ValorDao,
        otherDataRepository: AppPreferencesRepository,
    ): CobranzasReportesReciboPreviewUseCase {
        return CobranzasReportesReciboPreviewUseCase(facturaSource, reciboSource, cacheCtrl, valorSource, otherDataRepository)
    }

    /**
     * Needs only the receipt repository and the cache.
     */
    @Provides
    @Singleton
    fun provideCobranzasAnularCobranzasPDVUseCase(
        reciboSource: ReciboDao,
        cacheCtrl: LazyDataCache,
    ): CobranzasAnularCobranzasPDVUseCase {
        return CobranzasAnularCobranzasPDVUseCase(reciboSource, cacheCtrl)
    }

    /**
     * Receives receipts and facturas.
     */
    @Provides
    @Singleton
    fun provideCobranzasEmpresaListUseCase(
        reciboSource: ReciboDao,
        facturaSource: FacturaDao,
    ): CobranzasEmpresaListUseCase {
        return CobranzasEmpresaListUseCase(reciboSource, facturaSource)
    }

    /**
     * The LazyDataCache singleton, passed as cacheCtrl to a large share of the repositories and
     * use cases. There is exactly one instance, so whatever one consumer stores in it is what all
     * the others see.
     */
    @Provides
    @Singleton
    open fun provideDatosLazyDataCache(): LazyDataCache {
        return LazyDataCache()
    }

    /**
     * Unscoped and built by hand: ClientSyncer gets new ClienteDao, contact, ZonaDao,
     * RamoRepository and VendedorDao objects instead of the singletons bound in this module. It
     * therefore shares no DAO instances with ClienteRepositoryImpl, ZonaRepositoryImpl or
     * VendedorRepositoryImpl.
     */
    @Provides
    open fun provideClientsResponseMapper(): ClientsResponseMapper {
        return ClientSyncer(
            ClienteDao(),
            ClientContactDao(),
            ZonaDao(),
            DivisionDao(),
            VendedorDao(),
        )
    }

    /**
     * These parameters ask for the ClienteRepository and PedidoRepository bindings, so this use
     * case receives the same instances that provideClienteSource and providePedidosSource
     * construct.
     */
    @Provides
    open fun provideClientsListUseCase(
        clientRepository: ClienteRepository,
        pedidosRepository: PedidoRepository,
        otherDataSource: AppPreferencesRepository,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        comboItemOrderItemSource: ComboItemPedidoRepository,
        pedidoController: PedidoController,
        actualizacionDatosController: SyncService,
        cacheCtrl: LazyDataCache,
    ): ClientsListUseCase {
        return ClientsListUseCase(
                clientRepository,
                pedidosRepository,
                otherDataSource,
                orderItemDiscountSource,
                ralraVikSource,
                comboItemOrderItemSource,
                pedidoController,
                actualizacionDatosController,
                cacheCtrl,
            )
    }

    /**
     * This provider is unscoped. ClientsMapUseCase reads from the GaltaRenSource singleton that
     * provideZonasMapSource builds.
     */
    @Provides
    open fun provideClientsMapUseCase(
        zonasMapSource: GaltaRenSource,
    ): ClientsMapUseCase {
        return ClientsMapUseCase(zonasMapSource)
    }

    /**
     * Unscoped: each injection builds a new BeesFacturacionUseCase over the shared Bees monthly
     * and order repositories.
     */
    @Provides
    fun provideBeesFacturacionUseCase(
        monthlySource: BeesMonthlyDataSource,
        pedidosSource: PedidoRepository,
    ): BeesFacturacionUseCase {
        return BeesFacturacionUseCase(monthlySource, pedidosSource)
    }

    /**
     * Also unscoped; six singleton dependencies in parameter order, including
     * ZonaClienteRepository.
     */
    @Provides
    fun provideBeesDigitalizationUseCase(
        monthlySource: BeesMonthlyDataSource,
        clientSource: ClienteRepository,
        clienteDiaVisitaSource: ClienteDiaVisitaRepository,
        otherDataSource: AppPreferencesRepository,
        cacheCtrl: LazyDataCache,
        clienteController: ZonaClienteRepository,
    ): BeesDigitalizationUseCase {
        return BeesDigitalizationUseCase(
            monthlySource,
            clientSource,
            clienteDiaVisitaSource,
            otherDataSource,
            cacheCtrl,
            clienteController,
        )
    }

    /**
     * A singleton built over ObviRel, clients and orders.
     */
    @Provides
    @Singleton
    fun provideBeesClientsDigitalizationUseCase(
        obviRelSource: ObviRelRepository,
        clientSource: ClienteRepository,
        pedidosSource: PedidoRepository,
    ): BeesClientsDigitalizationUseCase {
        return BeesClientsDigitalizationUseCase(obviRelSource, clientSource, pedidosSource)
    }

    /**
     * Bees monthly data depends on ObviRel, ClienteRepository and AppPreferencesRepository, so it
     * sits high in the graph. CommercialSummaryImpl and the Bees digitalization and facturacion
     * use cases receive it.
     */
    @Provides
    @Singleton
    open fun provideBeesMonthlySource(
        axPicServiceDPlus: AxPicServiceDPlus,
        obviRelSource: ObviRelRepository,
        clientSource: ClienteRepository,
        otherDataSource: AppPreferencesRepository,
        zipUtils: ResponseParser,
    ): BeesMonthlyDataSource {
        return BeesMonthlyRepository(axPicServiceDPlus, obviRelSource, clientSource, otherDataSource, zipUtils)
    }

    /**
     * The Bees order repository needs only the DPlus service.
     */
    @Provides
    @Singleton
    open fun provideBeesPedidosSource(
        axPicServiceDPlus: AxPicServiceDPlus,
    ): BeesPedidoDataSource {
        return BeesPedidosRepository(axPicServiceDPlus)
    }

    /**
     * The IP-client focus repository is constructed from its DAO alone.
     */
    @Provides
    @Singleton
    open fun provideGroupProductIPClienteFocoSource(axPicService: AxPicService, groupProductIPClienteFocoDAO: GroupProductIPClienteFocoDAO): GroupProductIpClientRepository {
        return GroupProductIPClienteFocoSource(groupProductIPClienteFocoDAO)
    }

    /**
     * The perception-article repository, constructed from its DAO alone. PerceptionRepository and
     * OrderItemListUseCase both receive this instance.
     */
    @Provides
    @Singleton
    open fun providePerceptionArticleSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        perceptionArticleDAO: PerceptionArticleDAO,
        otherDataSource: AppPreferencesRepository,
        credencialesSource: LoginRepository,
    ): PerceptionArticleRepository {
        return PerceptionArticleSource(perceptionArticleDAO)
    }

    /**
     * The perception-article DAO, created once.
     */
    @Provides
    @Singleton
    open fun providePerceptionArticleDao(): PerceptionArticleDAO {
        return PerceptionArticleDAO()
    }

    /**
     * Sixteen constructor arguments, passed in parameter order. The unscoped
     * CommercialActionsEvaluator is created for this singleton and kept, while every repository
     * argument is shared with the rest of the graph.
     */
    @Provides
    @Singleton
    fun provideOrderItemListUseCase(
        pedidoItemSource: PedidoItemRepository,
        pedidosSource: PedidoRepository,
        cacheCtrl: LazyDataCache,
        pedidoController: PedidoController,
        articuloSource: ArticuloRepository,
        actualizacionDatosController: SyncService,
        otherDataSource: AppPreferencesRepository,
        resourceManager: ResourceManager,
        ruleEngineRepository: QuariNiaLocalRepository,
        commercialActionsEvaluator: CommercialActionsEvaluator,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        comboItemOrderItemSource: ComboItemPedidoRepository,
        perceptionSource: PerceptionRepositoryContract,
        perceptionArticleSource: PerceptionArticleRepository,
        discountSource: DiscountDataSource,
    ): OrderItemListUseCase {
        return OrderItemListUseCase(
            pedidoItemSource,
            pedidosSource,
            cacheCtrl,
            pedidoController,
            articuloSource,
            actualizacionDatosController,
            otherDataSource,
            resourceManager,
            ruleEngineRepository,
            commercialActionsEvaluator,
            orderItemDiscountSource,
            ralraVikSource,
            comboItemOrderItemSource,
            perceptionSource,
            perceptionArticleSource,
            discountSource
        )
    }

    /**
     * Unscoped: each injection creates a new SendDataUseCase. Its twelve collaborators are
     * singletons, so separate instances still act on shared repositories and the shared cache.
     */
    @Provides
    fun provideSendDataUseCase(
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        cacheCtrl: LazyDataCache,
        otherDataSource: AppPreferencesRepository,
        focoSource: FocoSource,
        reciboSource: ReciboDao,
        settingSource: SettingRepository,
        clientSource: ClienteRepository,
        clienteDiaVisitaSource: ClienteDiaVisitaRepository,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        credencialesSource: LoginRepository,
    ): SendDataUseCase {
        return SendDataUseCase(
            groupProductVolumenSource,
            groupProductCoberturaSource,
            cacheCtrl,
            otherDataSource,
            focoSource,
            reciboSource,
            settingSource,
            clientSource,
            clienteDiaVisitaSource,
            orderItemDiscountSource,
            ralraVikSource,
            credencialesSource,
        )
    }

    /**
     * Unscoped in the same way; twelve dependencies, including the order and group-product
     * repositories that SendDataUseCase does not take.
     */
    @Provides
    fun provideResumeSendDataUseCase(
        pedidosSource: PedidoRepository,
        pedidoItemSource: PedidoItemRepository,
        settingSource: SettingRepository,
        groupProductSource: GroupProductSource,
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        otherDataSource: AppPreferencesRepository,
        focoSource: FocoSource,
        reciboSource: ReciboDao,
        clientSource: ClienteRepository,
        clienteDiaVisitaSource: ClienteDiaVisitaRepository,
        cacheCtrl: LazyDataCache,
    ): ResumeSendDataUseCase {
        return ResumeSendDataUseCase(
            pedidosSource,
            pedidoItemSource,
            settingSource,
            groupProductSource,
            groupProductVolumenSource,
            groupProductCoberturaSource,
            otherDataSource,
            focoSource,
            reciboSource,
            clientSource,
            clienteDiaVisitaSource,
            cacheCtrl,
        )
    }

    /**
     * Saving goes through the same volume, coverage and focus singletons used by sending and by
     * AppPreferencesRepository.
     */
    @Provides
    @Singleton
    fun provideSaveVolumenCoberturaFocoUseCase(
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        focoSource: FocoSource,
    ): SaveVolumenCoberturaFocoUseCase {
        return SaveVolumenCoberturaFocoUseCase(
            groupProductVolumenSource,
            groupProductCoberturaSource,
            focoSource,
        )
    }

    /**
     * The perception DAO, aliased from PerceptionRepository2.
     */
    @Provides
    @Singleton
    open fun providePerceptionDaoSync(): PerceptionDAO {
        return PerceptionDAO()
    }

    /**
     * PerceptionRepository is built from DPlus, the perception DAO and the perception-article
     * repository. The resulting contract is shared by CommercialSummaryImpl and
     * OrderItemListUseCase.
     */
    @Provides
    @Singleton
    open fun providePerceptionSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        perceptionDAO: PerceptionDAO,
        otherDataSource: AppPreferencesRepository,
        credencialesSource: LoginRepository,
        perceptionArticleSource: PerceptionArticleRepository,
    ): PerceptionRepositoryContract {
        return PerceptionRepository(axPicServiceDPlus, perceptionDAO, perceptionArticleSource)
    }

    /**
     * The discount DAO, aliased from DiscountRepository2.
     */
    @Provides
    @Singleton
    open fun provideDiscountDao(): DiscountDAO {
        return DiscountDAO()
    }

    /**
     * DiscountRepository over DPlus and the discount DAO. CommercialSummaryImpl,
     * OrderItemListUseCase and both historical-operation use cases share it.
     */
    @Provides
    @Singleton
    open fun provideDiscountSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        discountDAO: DiscountDAO,
    ): DiscountDataSource {
        return DiscountRepository(axPicServiceDPlus, discountDAO)
    }

    /**
     * AppPreferencesRepository is OtherDataRepository, built from twelve collaborators in
     * parameter order. It depends on clients, orders, visit days, settings, receipts, the
     * rule-engine repository and login, so none of those bindings can take
     * AppPreferencesRepository back. Anything that needs both, like SyncService or the order use
     * cases, sits above it.
     */
    @Provides
    @Singleton
    open fun provideOtherDataSource(
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        settingSource: SettingRepository,
        cacheCtrl: LazyDataCache,
        sharedPreferencesHelper: SharedPreferencesHelper,
        focoSource: FocoSource,
        reciboSource: ReciboDao,
        clientSource: ClienteRepository,
        clienteDiaVisitaSource: ClienteDiaVisitaRepository,
        pedidosSource: PedidoRepository,
        ruleEngineSource: QuariNiaLocalRepository,
        credencialesRepository: LoginRepository,
    ): AppPreferencesRepository {
        return OtherDataRepository(
            groupProductVolumenSource,
            groupProductCoberturaSource,
            settingSource,
            cacheCtrl,
            sharedPreferencesHelper,
            focoSource,
            reciboSource,
            clientSource,
            clienteDiaVisitaSource,
            pedidosSource,
            ruleEngineSource,
            credencialesRepository,
        )
    }

    /**
     * An unscoped DAO; the singleton ProductivityRepository keeps one instance.
     */
    @Provides
    open fun provideProductivityMonthlyDao(): ProductivityMonthlyClientStore {
        return ProductivityMonthlyClientStore()
    }

    /**
     * An unscoped productivity updater; NoveltiesAutoUpdateUseCase holds the one created for it.
     */
    @Provides
    open fun provideProductivityUpdater(productivitySource: ProductivitySource, updaterUtils: UpdaterUtils): ProductivityDownloader {
        return ProductivityUpdater(productivitySource, updaterUtils)
    }

    /**
     * ProductivityRepository takes DPlus, the DAO, AppPreferencesRepository, login and parser, in
     * that order.
     */
    @Provides
    @Singleton
    open fun provideProductivityMonthlySource(
        axPicServiceDPlus: AxPicServiceDPlus,
        otherDataSource: AppPreferencesRepository,
        credencialesSource: LoginRepository,
        zipUtils: ResponseParser,
        productivityMonthlyDAO: ProductivityMonthlyClientStore,
    ): ProductivitySource {
        return ProductivityRepository(axPicServiceDPlus, productivityMonthlyDAO, otherDataSource, credencialesSource, zipUtils)
    }

    /**
     * The ClienteDao singleton goes to ClienteRepositoryImpl, ClienteDiaVisitaSource and
     * NotVendorSurveyRepository.
     */
    @Provides
    @Singleton
    open fun provideClienteDao(): ClienteDao {
        return ClienteDao()
    }

    /**
     * The employee-role DAO, created once.
     */
    @Provides
    @Singleton
    open fun provideEmployeeRoleDao(): EmployeeRoleDao {
        return EmployeeRoleDao()
    }

    /**
     * Employee roles come from AxumAccountsServiceLogin and the role DAO. LoginUseCase and
     * RoleChangeUseCase share the resulting RoleLoginRepository.
     */
    @Provides
    @Singleton
    open fun provideEmployeeRoleSource(
        axumAccountsServiceLogin: AxumAccountsServiceLogin,
        employeeRoleDAO: EmployeeRoleDao,
    ): RoleLoginRepository {
        return EmployeeRoleRepository(axumAccountsServiceLogin, employeeRoleDAO)
    }

    /**
     * An unscoped notifications DAO, held by the singleton NotificationsRepository.
     */
    @Provides
    open fun provideNotificationsDao(): NotificationsDao {
        return NotificationsDao()
    }

    /**
     * The PendingItemRepository binding is NotificationsRepository: DAO first, then the
     * lost-notifications service and the mapper. Every lost-notifications handler and notification
     * use case instance shares it.
     */
    @Provides
    @Singleton
    open fun provideNotificationsSource(
        notiserviceLostNotificationsService: NotiserviceLostNotificationsService,
        lostNotificationsMapper: LostNotificationsMapper,
        notificationsDAO: NotificationsDao,
    ): PendingItemRepository {
        return NotificationsRepository(notificationsDAO, notiserviceLostNotificationsService, lostNotificationsMapper)
    }

    /**
     * Binds NotVendorScheduledClientsRepository to the NotVendorUpdateLocal alias, with DPlus, its
     * own ClienteDiaVisitaDao and the parser.
     */
    @Provides
    @Singleton
    open fun provideNotVendorMultipleTenantsClientsSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        zipUtils: ResponseParser,
        clienteDiaVisitaDAO: ClienteDiaVisitaDao,
    ): NotVendorMultipleTenantsClientsSource {
        return NotVendorScheduledClientsRepository(axPicServiceDPlus, clienteDiaVisitaDAO, zipUtils)
    }

    /**
     * The report repository, DAO then cache; HomeUseCase receives it as PedidoGridRepository.
     */
    @Provides
    @Singleton
    open fun provideReportSource(cacheCtrl: LazyDataCache, reportDAO: ReportDao): PedidoGridRepository {
        return ReportSource(reportDAO, cacheCtrl)
    }

    /**
     * The GaltaRen store singleton.
     */
    @Provides
    @Singleton
    open fun provideGaltaRenDao(): GaltaRenDAO {
        return GaltaRenDAO()
    }

    /**
     * GaltaRenRepository over its DAO and the cache, exposed as GaltaRenSource.
     */
    @Provides
    @Singleton
    open fun provideZonasMapSource(cacheCtrl: LazyDataCache, galtaRenDAO: GaltaRenDAO): GaltaRenSource {
        return GaltaRenRepository(galtaRenDAO, cacheCtrl)
    }

    // Both the Gson instance and the zip directory come from the app configuration
    @Provides
    @Singleton
    open fun provideZipUtils(): ResponseParser {
        // The Gson instance reads and writes only fields annotated with Expose, and writes null
        // fields explicitly instead of omitting them. MyApp.zipPath() is called twice, once for
        // the File and once for the plain path, both when this singleton is first built.
        return ZipUtilsImpl(GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create(), File(MyApp.zipPath()), MyApp.zipPath())
    }

    /**
     * The brand coverage-volume repository with DPlus, DAO and parser, exposed as
     * BrandCoverageVolumeClientSource. CoverageByBrandUpdater and the ZenteRex brands use case
     * receive it.
     */
    @Provides
    @Singleton
    open fun provideBrandCoverageVolumeClientSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        zipUtils: ResponseParser,
        brandCoverageVolumeClientDAO: BrandCoverageVolumeClientDAO,
    ): BrandCoverageVolumeClientSource {
        return BrandCoverageVolumeClientRepository(axPicServiceDPlus, brandCoverageVolumeClientDAO, zipUtils)
    }

    /**
     * The brand repository, with the same service, DAO, parser construction.
     */
    @Provides
    @Singleton
    open fun provideBrandSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        zipUtils: ResponseParser,
        brandDAO: BrandDAO,
    ): BrandSource {
        return BrandRepository(axPicServiceDPlus, brandDAO, zipUtils)
    }

    /**
     * The coverage repository takes the DAO first. It is shared by the coverage, avance, send,
     * save and profile use cases, AppPreferencesRepository, both coverage updaters and the
     * ZenteRex products use case.
     */
    @Provides
    @Singleton
    open fun provideGroupProductCoberturaSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        zipUtils: ResponseParser,
        groupProductCoberturaDAO: GroupProductCoberturaDAO,
    ): GroupProductCoberturaSource {
        return GroupProductCoberturaRepository(groupProductCoberturaDAO, axPicServiceDPlus, zipUtils)
    }

    /**
     * FocoRepository over DPlus, the focus DAO and the parser, exposed as FocoSource.
     */
    @Provides
    @Singleton
    open fun provideFocoSource(
        axPicServiceDPlus: AxPicServiceDPlus,
        zipUtils: ResponseParser,
        focoDAO: FocoDAO,
    ): FocoSource {
        return FocoRepository(axPicServiceDPlus, focoDAO, zipUtils)
    }

    /**
     * The group-product focus repository, constructed from its DAO alone.
     */
    @Provides
    @Singleton
    open fun provideGroupProductFocoSource(axPicService: AxPicService, groupProductFocoDAO: GroupProductFocoDAO): GroupProductFocoRepository {
        return GroupProductFocoSource(groupProductFocoDAO)
    }

    /**
     * Marketplace monthly data over DPlus, clients and AppPreferencesRepository;
     * CommercialSummaryImpl receives it.
     */
    @Provides
    @Singleton
    open fun provideMarketplaceMonthlySource(
        axPicServiceDPlus: AxPicServiceDPlus,
        clientSource: ClienteRepository,
        otherDataSource: AppPreferencesRepository,
    ): MarketplaceMonthlySource {
        return MarketplaceMonthlyRepository(axPicServiceDPlus, clientSource, otherDataSource)
    }

    /**
     * Unscoped: each injection of DateProvider gets a new DateProviderImpl.
     */
    @Provides
    open fun provideDateProvider(): DateProvider {
        return DateProviderImpl()
    }

    /**
     * The seven rewards stores that follow are no-argument singletons, and each is wrapped by
     * exactly one rewards repository provider below.
     */
    @Provides
    @Singleton
    open fun provideCampaignDao(): CampaignDAO {
        return CampaignDAO()
    }

    @Provides
    @Singleton
    open fun provideCampaignGroupDao(): CampaignGroupDAO {
        return CampaignGroupDAO()
    }

    @Provides
    @Singleton
    open fun providePlusPointAwardDao(): PlusPointAwardDAO {
        return PlusPointAwardDAO()
    }

    @Provides
    @Singleton
    open fun providePointAwardDao(): PointAwardDAO {
        return PointAwardDAO()
    }

    @Provides
    @Singleton
    open fun provideRewardsBalanceDao(): RewardsBalanceDAO {
        return RewardsBalanceDAO()
    }

    @Provides
    @Singleton
    open fun provideRewardsProgressDao(): RewardsProgressDAO {
        return RewardsProgressDAO()
    }

    @Provides
    @Singleton
    open fun provideRewardsTransactionDao(): RewardsTransactionDAO {
        return RewardsTransactionDAO()
    }

    /**
     * Campaign groups are built from AxPicServiceRewards plus their store.
     */
    @Provides
    @Singleton
    open fun provideRewardsCampaignGroupSource(
        axPicServiceRewards: AxPicServiceRewards,
        campaignGroupDAO: CampaignGroupDAO,
    ): RewardsCampaignGroupSource {
        return RewardsCampaignGroupRepository(axPicServiceRewards, campaignGroupDAO)
    }

    /**
     * The plus-point award repository is constructed from its store alone.
     */
    @Provides
    @Singleton
    open fun provideRewardsPlusPointAwardSource(plusPointAwardDAO: PlusPointAwardDAO): RewardsPlusPointAwardSource {
        return RewardsPlusPointAwardRepository(plusPointAwardDAO)
    }

    /**
     * The point award repository takes AxPicServiceRewards and its store.
     */
    @Provides
    @Singleton
    open fun provideRewardsPointAwardSource(
        axPicServiceRewards: AxPicServiceRewards,
        pointAwardDAO: PointAwardDAO,
    ): RewardsPointAwardSource {
        return RewardsPointAwardRepository(axPicServiceRewards, pointAwardDAO)
    }

    /**
     * The campaign repository is constructed from its store alone.
     */
    @Provides
    @Singleton
    open fun provideRewardsCampaignSource(campaignDAO: CampaignDAO): RewardsCampaignSource {
        return RewardsCampaignRepository(campaignDAO)
    }

    /**
     * Reward progress takes AxPicServiceRewards and the progress store.
     */
    @Provides
    @Singleton
    open fun provideRewardProgressSource(
        axPicServiceRewards: AxPicServiceRewards,
        rewardsProgressDAO: RewardsProgressDAO,
    ): RewardProgressSource {
        return RewardProgressRepository(axPicServiceRewards, rewardsProgressDAO)
    }

    /**
     * The balance repository, and the transaction repository below it, use
     * AxPicServiceRewardsTransaction rather than AxPicServiceRewards.
     */
    @Provides
    @Singleton
    open fun provideRewardsBalanceSource(
        axPicServiceRewardsTransaction: AxPicServiceRewardsTransaction,
        rewardsBalanceDAO: RewardsBalanceDAO,
    ): RewardsBalanceSource {
        return RewardsBalanceRepository(axPicServiceRewardsTransaction, rewardsBalanceDAO)
    }

    /**
     * Transactions, over the transaction service and store.
     */
    @Provides
    @Singleton
    open fun provideRewardsTransactionSource(
        axPicServiceRewardsTransaction: AxPicServiceRewardsTransaction,
        rewardsTransactionDAO: RewardsTransactionDAO,
    ): RewardsTransactionSource {
        return RewardsTransactionRepository(axPicServiceRewardsTransaction, rewardsTransactionDAO)
    }

    /**
     * Unscoped: each RewardsUpdater gets a fresh UpdaterUtils but shares the transaction and
     * balance repositories.
     */
    @Provides
    open fun provideRewardsUpdater(
        rewardsTransactionSource: RewardsTransactionSource,
        rewardsBalanceSource: RewardsBalanceSource,
        updaterUtils: UpdaterUtils,
    ): RewardsUpdaterInterface {
        return RewardsUpdater(rewardsTransactionSource, rewardsBalanceSource, updaterUtils)
    }

    /**
     * An unscoped incentives updater over five reward repositories, passed in parameter order,
     * plus a fresh UpdaterUtils.
     */
    @Provides
    open fun provideIncentivosUpdater(
        rewardsCampaignGroupSource: RewardsCampaignGroupSource,
        rewardsCampaignSource: RewardsCampaignSource,
        rewardsPointAwardSource: RewardsPointAwardSource,
        rewardsPlusPointAwardSource: RewardsPlusPointAwardSource,
        rewardProgressSource: RewardProgressSource,
        updaterUtils: UpdaterUtils,
    ): IncentivosUpdaterInterface {
        return IncentivosUpdater(
            rewardsCampaignGroupSource,
            rewardsCampaignSource,
            rewardsPointAwardSource,
            rewardsPlusPointAwardSource,
            rewardProgressSource,
            updaterUtils,
        )
    }

    /**
     * An unscoped updater combining the business-unit, group-product client and volume-sold
     * repositories.
     */
    @Provides
    open fun provideVolumeByBusinessUnitUpdater(
        businessUnitSourceClientSource: BusinessUnitSourceClientRepository,
        businessUnitClientSource: BusinessUnitClientRepository,
        groupProductClientSource: GroupProductClientSource,
        volumeSoldForArticleAndClientSource: VolumeSoldForArticleAndClientRepository,
        updaterUtils: UpdaterUtils,
    ): VolumeByBusinessUnitUpdaterInterface {
        return VolumeByBusinessUnitUpdater(
            businessUnitSourceClientSource,
            businessUnitClientSource,
            groupProductClientSource,
            volumeSoldForArticleAndClientSource,
            updaterUtils,
        )
    }

    /**
     * Unscoped; NoveltiesAutoUpdateUseCase keeps the one created for it.
     */
    @Provides
    open fun provideCoverageByBrandUpdater(
        businessUnitSource: BusinessUnitSource,
        brandSource: BrandSource,
        brandCoverageVolumeClientSource: BrandCoverageVolumeClientSource,
        updaterUtils: UpdaterUtils,
    ): CoverageByBrandUpdaterInterface {
        return CoverageByBrandUpdater(businessUnitSource, brandSource, brandCoverageVolumeClientSource, updaterUtils)
    }

    /**
     * CoverageNoSellerUpdater and CoverageUpdater take the same twelve types in the same order.
     * Both are unscoped and share every repository singleton; they differ in the class constructed
     * and each gets its own fresh UpdaterUtils.
     */
    @Provides
    open fun provideCoverageNoSellerUpdater(
        groupProductIPClienteSource: GroupProductIPClienteSource,
        groupProductSource: GroupProductSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        focoSource: FocoSource,
        groupProductFocoSource: GroupProductFocoRepository,
        groupProductIPClientFocoSource: GroupProductIpClientRepository,
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductSourceEntitySource: GroupProductSourceEntityRepository,
        groupProductSourceSource: GroupProductSourceRepository,
        groupProductArticleSource: GroupProductArticuloRepository,
        axPicServiceDPlus: AxPicServiceDPlus,
        updaterUtils: UpdaterUtils,
    ): CoverageNoSellerUpdaterInterface {
        return CoverageNoSellerUpdater(
            groupProductIPClienteSource,
            groupProductSource,
            groupProductCoberturaSource,
            focoSource,
            groupProductFocoSource,
            groupProductIPClientFocoSource,
            groupProductVolumenSource,
            groupProductSourceEntitySource,
            groupProductSourceSource,
            groupProductArticleSource,
            axPicServiceDPlus,
            updaterUtils,
        )
    }

    /**
     * Same wiring as the no-seller updater above.
     */
    @Provides
    open fun provideCoverageUpdater(
        groupProductIPClienteSource: GroupProductIPClienteSource,
        groupProductSource: GroupProductSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        focoSource: FocoSource,
        groupProductFocoSource: GroupProductFocoRepository,
        groupProductIPClientFocoSource: GroupProductIpClientRepository,
        groupProductVolumenSource: GroupProductVolumenSource,
        groupProductSourceEntitySource: GroupProductSourceEntityRepository,
        groupProductSourceSource: GroupProductSourceRepository,
        groupProductArticleSource: GroupProductArticuloRepository,
        axPicServiceDPlus: AxPicServiceDPlus,
        updaterUtils: UpdaterUtils,
    ): CoverageUpdaterInterface {
        return CoverageUpdater(
            groupProductIPClienteSource,
            groupProductSource,
            groupProductCoberturaSource,
            focoSource,
            groupProductFocoSource,
            groupProductIPClientFocoSource,
            groupProductVolumenSource,
            groupProductSourceEntitySource,
            groupProductSourceSource,
            groupProductArticleSource,
            axPicServiceDPlus,
            updaterUtils,
        )
    }

    /**
     * A singleton built on unscoped updaters: the coverage-by-brand, coverage-no-seller and
     * productivity updaters are created once for it and kept, so it never sees later instances of
     * them.
     */
    @Provides
    @Singleton
    fun provideNoveltiesAutoUpdateUseCase(
        downloadOrders360Source: DownloadOrders360Source,
        otherDataSource: AppPreferencesRepository,
        credencialesSource: LoginRepository,
        coverageByBrandUpdater: CoverageByBrandUpdaterInterface,
        coverageNoSellerUpdater: CoverageNoSellerUpdaterInterface,
        productivityUpdaterInterface: ProductivityDownloader,
        resourceManager: ResourceManager,
    ): NoveltiesAutoUpdateUseCase {
        return NoveltiesAutoUpdateUseCase(
            downloadOrders360Source,
            otherDataSource,
            credencialesSource,
            coverageByBrandUpdater,
            coverageNoSellerUpdater,
            productivityUpdaterInterface,
            resourceManager,
        )
    }

    /**
     * Built from the client and visit-day repositories.
     */
    @Provides
    @Singleton
    fun provideDownloadImagesUseCase(
        clientSource: ClienteRepository,
        clienteDiaVisitaSource: ClienteDiaVisitaRepository,
    ): DownloadImagesUseCase {
        return DownloadImagesUseCase(clientSource, clienteDiaVisitaSource)
    }

    /**
     * Five singleton dependencies, passed in parameter order.
     */
    @Provides
    @Singleton
    fun provideProfilePdvDetailUseCase(
        cacheCtrl: LazyDataCache,
        settingSource: SettingRepository,
        clientSource: ClienteRepository,
        credencialesSource: LoginRepository,
        otherDataSource: AppPreferencesRepository,
    ): ProfilePdvDetailUseCase {
        return ProfilePdvDetailUseCase(cacheCtrl, settingSource, clientSource, credencialesSource, otherDataSource)
    }

    /**
     * Unscoped, and the widest consumer here: twenty dependencies in parameter order, including
     * Context, the controllers and ServiceProvider. Each injection builds a new use case, but all
     * its collaborators are singletons.
     */
    @Provides
    fun provideProfilePdvUseCase(
        clientSource: ClienteRepository,
        cacheCtrl: LazyDataCache,
        context: Context,
        checkinController: CheckinController,
        pedidoController: PedidoController,
        respuestaController: RespuestaController,
        otherDataSource: AppPreferencesRepository,
        reciboSource: ReciboDao,
        pedidosSource: PedidoRepository,
        facturaSource: FacturaDao,
        obviRelSource: ObviRelRepository,
        groupProductIPClientFocoSource: GroupProductIpClientRepository,
        groupProductIPClienteSource: GroupProductIPClienteSource,
        groupProductCoberturaSource: GroupProductCoberturaSource,
        focoSource: FocoSource,
        services: ServiceProvider,
        settingRepository: SettingRepository,
        credencialesSource: LoginRepository,
        answerSource: AnswerSource,
        actualizacionDatosController: SyncService,
    ): ProfilePdvUseCase {
        return ProfilePdvUseCase(
            clientSource,
            cacheCtrl,
            context,
            checkinController,
            pedidoController,
            respuestaController,
            otherDataSource,
            reciboSource,
            pedidosSource,
            facturaSource,
            obviRelSource,
            groupProductIPClientFocoSource,
            groupProductIPClienteSource,
            groupProductCoberturaSource,
            focoSource,
            services,
            settingRepository,
            credencialesSource,
            answerSource,
            actualizacionDatosController,
        )
    }

    /**
     * Eight singleton collaborators, in parameter order.
     */
    @Provides
    @Singleton
    fun provideDetailsOrdersByClientUseCase(
        pedidosSource: PedidoRepository,
        clientSource: ClienteRepository,
        cacheCtrl: LazyDataCache,
        pedidoController: PedidoController,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        comboItemOrderItemSource: ComboItemPedidoRepository,
        actualizacionDatosController: SyncService,
    ): DetailsOrdersByClientUseCase {
        return DetailsOrdersByClientUseCase(
            pedidosSource,
            clientSource,
            cacheCtrl,
            pedidoController,
            orderItemDiscountSource,
            ralraVikSource,
            comboItemOrderItemSource,
            actualizacionDatosController,
        )
    }

    /**
     * Nine collaborators, including the discount and article repositories.
     */
    @Provides
    @Singleton
    fun provideHistoricalOperationDateListUseCase(
        pedidosSource: PedidoRepository,
        cacheCtrl: LazyDataCache,
        pedidoController: PedidoController,
        actualizacionDatosController: SyncService,
        otherDataSource: AppPreferencesRepository,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        articuloSource: ArticuloRepository,
        discountSource: DiscountDataSource,
    ): HistoricalOperationDateListUseCase {
        return HistoricalOperationDateListUseCase(
            pedidosSource,
            cacheCtrl,
            pedidoController,
            actualizacionDatosController,
            otherDataSource,
            orderItemDiscountSource,
            ralraVikSource,
            articuloSource,
            discountSource,
        )
    }

    /**
     * Like the date list above, but with the combo-item repository instead of
     * AppPreferencesRepository.
     */
    @Provides
    @Singleton
    fun provideHistoricalOperationOrderListUseCase(
        pedidosSource: PedidoRepository,
        cacheCtrl: LazyDataCache,
        pedidoController: PedidoController,
        actualizacionDatosController: SyncService,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        comboItemOrderItemSource: ComboItemPedidoRepository,
        articuloSource: ArticuloRepository,
        discountSource: DiscountDataSource,
    ): HistoricalOperationOrderListUseCase {
        return HistoricalOperationOrderListUseCase(
            pedidosSource,
            cacheCtrl,
            pedidoController,
            actualizacionDatosController,
            orderItemDiscountSource,
            ralraVikSource,
            comboItemOrderItemSource,
            articuloSource,
            discountSource,
        )
    }

    /**
     * Six collaborators, in parameter order.
     */
    @Provides
    @Singleton
    open fun provideMainUseCase(
        pedidosSource: PedidoRepository,
        orderItemDiscountSource: OrderItemDiscountRepository,
        ralraVikSource: TaxRepository,
        comboItemOrderItemSource: ComboItemPedidoRepository,
        pedidoController: PedidoController,
        actualizacionDatosController: SyncService,
    ): MainUseCase {
        return MainUseCase(
            pedidosSource,
            orderItemDiscountSource,
            ralraVikSource,
            comboItemOrderItemSource,
            pedidoController,
            actualizacionDatosController,
        )
    }

    /**
     * Needs only the cache and SyncService.
     */
    @Provides
    @Singleton
    open fun providePerfectStoreUseCase(
        cacheCtrl: LazyDataCache,
        actualizacionDatosController: SyncService,
    ): PerfectStoreUseCase {
        return PerfectStoreUseCase(cacheCtrl, actualizacionDatosController)
    }

    /**
     * The cache, PedidoController and the order repository.
     */
    @Provides
    @Singleton
    fun provideReasonNotBuyingListUseCase(
        cacheCtrl: LazyDataCache,
        pedidoController: PedidoController,
        pedidosSource: PedidoRepository,
    ): ReasonNotBuyingListUseCase {
        return ReasonNotBuyingListUseCase(cacheCtrl, pedidoController, pedidosSource)
    }

    /**
     * The article repository and the cache.
     */
    @Provides
    @Singleton
    fun provideArticleDetailUseCase(
        articuloSource: ArticuloRepository,
        cacheCtrl: LazyDataCache,
    ): ArticleDetailUseCase {
        return ArticleDetailUseCase(articuloSource, cacheCtrl)
    }

    /**
     * Unscoped: ZenteRexCoberturaViewModel takes two products use cases (products and product
     * details), each with its own live data, so every injection gets a new one.
     */
    @Provides
    open fun provideZenteRexCoberturaProductsUseCase(
        volumenSource: GroupProductSourceRepository,
        clientSource: GroupProductClientSource,
        ipSource: GroupProductCoberturaSource,
        coberturaSource: GroupProductIPClienteSource,
        groupProductSource: GroupProductSource,
        groupProductFocoSource: GroupProductFocoRepository,
        ipClientSource: GroupProductIpClientRepository,
        focoSource: FocoSource,
    ): com.fenmelor.pic.domain.zenterex.cobertura.ZenteRexCoberturaProductsUseCase =
        com.fenmelor.pic.domain.zenterex.cobertura.ZenteRexCoberturaProductsUseCase().apply {
            // Property injection: the use case is built with its no-argument constructor, and the
            // apply block sets each repository property before Dagger returns it, so no consumer
            // sees a partly filled object.
            volumenRepository = volumenSource
            clientRepository = clientSource
            ipRepository = ipSource
            coberturaRepository = coberturaSource
            groupProductRepository = groupProductSource
            groupProductFocoRepository = groupProductFocoSource
            ipClientRepository = ipClientSource
            // Inside apply, the parameter shadows the receiver's property of the same name, so
            // this. is needed to reach the property; a bare focoSource = focoSource would try to
            // reassign the parameter and fail to compile.
            this.focoSource = focoSource
        }

    /** Brands come star brands first (by star order), then by name. */
    @Provides
    open fun provideZenteRexCoberturaBrandsUseCase(
        businessUnitSource: BusinessUnitSource,
        brandSource: BrandSource,
        brandCoverageSource: BrandCoverageVolumeClientSource,
    ): com.fenmelor.pic.domain.zenterex.cobertura.ZenteRexCoberturaBrandsUseCase =
        com.fenmelor.pic.domain.zenterex.cobertura.ZenteRexCoberturaBrandsUseCase().apply {
            businessUnitRepository = businessUnitSource
            brandCoverageRepository = brandSource
            brandRepository = brandCoverageSource
            // compareByDescending on a Boolean puts true before false. Example: Alfa (isStart
            // false), Beta (true, starOrder 2) and Zeta (true, starOrder 1) sort as Zeta, Beta,
            // Alfa. Two brands with the same flag and starOrder fall back to name order.
            brandComparator = compareByDescending<com.fenmelor.pic.model.brand.Brand> { it.isStart }
                .thenBy { it.starOrder }.thenBy { it.name }
        }
}
