package app.result;

import androidx.work.WorkerFactory;

import app.calretix.CalreTixRepository;
import app.backup.BackupManager;
import app.backup.DatabaseRestorer;
import app.bancos.BancoDao;
import app.bancos.FacturaDao;
import app.bancos.ReciboDao;
import app.checkin.CheckinController;
import app.data.ClienteDiaVisitaUpdater;
import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.PersistenceModule;
import app.data.RespuestaController;
import app.data.SyncService;
import app.data.ZonaClienteRepository;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;
import app.repository2.SurveyRepository;
import app.visits.CacheStore;
import app.visits.VisitLogController;

import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.services.AxPicServiceLogin;
import com.fenmelor.pic.services.AxPicServiceNotiservice;
import com.fenmelor.pic.services.AxumAccountsServiceLogin;
import com.fenmelor.pic.services.ServiceProvider;

/**
 * Static setters for MyApp fields. Each stores its argument in one field, with no null check and
 * no other effect, so call order does not matter and a later call overwrites an earlier one.
 * Method names do not follow the field or type they set: injectTaskRunner fills gsonProvider from
 * a RespuestaController, and injectSyncService fills loginSession from a ServiceProvider. Go by
 * the assignment in each body when wiring.
 */
public final class MyAppInjector {
  public static void injectTaskRunner(MyApp target, RespuestaController taskRunner) {
    target.gsonProvider = taskRunner;
  }

  public static void injectSessionStore(MyApp target, DatabaseRestorer sessionStore) {
    target.databaseRestorer = sessionStore;
  }

  public static void injectSyncService(MyApp target, ServiceProvider loginSession) {
    target.loginSession = loginSession;
  }

  public static void injectReportProvider(MyApp target, SettingRepository settingsRepository) {
    target.settingsRepository = settingsRepository;
  }

  public static void injectSettingsProvider(MyApp target, SurveyRepository pollingService) {
    target.pollingService = pollingService;
  }

  public static void injectDataCache(MyApp target, SyncService licenseManager) {
    target.licenseManager = licenseManager;
  }

  public static void injectRouteStore(MyApp target, CalreTixRepository notificationRepository)
      {
    target.notificationRepository = notificationRepository;
  }

  public static void injectAccountStore(MyApp target, ArticuloRepository dbService) {
    target.dbService = dbService;
  }

  public static void injectLoginService(MyApp target, AxPicServiceLogin loginService) {
    target.loginService = loginService;
  }

  public static void injectNotificationService(MyApp target,
      AxPicServiceNotiservice notificationService) {
    target.notificationService = notificationService;
  }

  public static void injectAccountsService(MyApp target,
      AxumAccountsServiceLogin accountsService) {
    target.accountsService = accountsService;
  }

  public static void injectMessageQueue(MyApp target, BackupManager analyticsClient) {
    target.analyticsClient = analyticsClient;
  }

  public static void injectCatalogStore(MyApp target, BancoDao workRepository) {
    target.workRepository = workRepository;
  }

  public static void injectCounterStore(MyApp target, LazyDataCache sessionManager) {
    target.sessionManager = sessionManager;
  }

  public static void injectImageLoader(MyApp target, CheckinController cacheProvider) {
    target.cacheProvider = cacheProvider;
  }

  public static void injectUploader(MyApp target, ClienteRepository licenseService) {
    target.licenseService = licenseService;
  }

  public static void injectCartStore(MyApp target, ZonaClienteRepository dataProvider) {
    target.dataProvider = dataProvider;
  }

  public static void injectOrderStore(MyApp target, ClienteDiaVisitaUpdater photoProvider) {
    target.photoProvider = photoProvider;
  }

  public static void injectPriceStore(MyApp target, VisitLogController routeProvider) {
    target.routeProvider = routeProvider;
  }

  public static void injectStockStore(MyApp target, CacheStore orderProvider) {
    target.orderProvider = orderProvider;
  }

  public static void injectHttpClient(MyApp target, LoginRepository preferencesService) {
    target.preferencesService = preferencesService;
  }

  public static void injectDiscountStore(MyApp target, DiscountDataSource discountRepository) {
    target.discountRepository = discountRepository;
  }

  public static void injectRepository(MyApp target, FacturaDao workService) {
    target.workService = workService;
  }

  public static void injectWorkerFactory(MyApp target, WorkerFactory workerFactory) {
    target.workerFactory = workerFactory;
  }

  public static void injectNoveltyUpdater(MyApp target, NoveltiesAutoUpdateUseCase noveltiesUseCase)
      {
    target.noveltiesUseCase = noveltiesUseCase;
  }

  public static void injectPreferenceStore(MyApp target, PersistenceModule fileProvider) {
    target.fileProvider = fileProvider;
  }

  public static void injectLocationTracker(MyApp target,
      AppPreferencesRepository settingsService) {
    target.settingsService = settingsService;
  }

  public static void injectProfileStore(MyApp target, PedidoController syncManager) {
    target.syncManager = syncManager;
  }

  public static void injectNotifier(MyApp target, PedidoItemRepository dataService) {
    target.dataService = dataService;
  }

  public static void injectLogger(MyApp target, PedidoRepository syncService) {
    target.syncService = syncService;
  }

  public static void injectReceiptStore(MyApp target, ReciboDao planningService) {
    target.planningService = planningService;
  }
}
