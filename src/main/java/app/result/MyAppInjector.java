/*
 * Wires dependencies into a MyApp instance through static methods, each of which assigns one
 * argument to one MyApp field. Because MyApp sits in another package, every field written here
 * must be public. The class holds no state of its own.
 */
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
 */
public final class MyAppInjector {
  public static void injectRespuestaController(MyApp target, RespuestaController respuestaController) {
    target.respuestaController = respuestaController;
  }

  public static void injectDatabaseRestorer(MyApp target, DatabaseRestorer databaseRestorer) {
    target.databaseRestorer = databaseRestorer;
  }

  public static void injectServiceProvider(MyApp target, ServiceProvider serviceProvider) {
    target.serviceProvider = serviceProvider;
  }

  public static void injectSettingsRepository(MyApp target, SettingRepository settingsRepository) {
    target.settingsRepository = settingsRepository;
  }

  public static void injectSurveyRepository(MyApp target, SurveyRepository surveyRepository) {
    target.surveyRepository = surveyRepository;
  }

  /**
   * Stores a SyncService in the field licenseManager; the field name does not match the type, so
   * trace this dependency by the field name.
   */
  public static void injectLicenseManager(MyApp target, SyncService syncService) {
    target.licenseManager = syncService;
  }

  public static void injectCalreTixRepository(MyApp target, CalreTixRepository calreTixRepository)
      {
    target.calreTixRepository = calreTixRepository;
  }

  /**
   * The ArticuloRepository goes into the field dbService, not a field named after its type.
   */
  public static void injectDbService(MyApp target, ArticuloRepository articuloRepository) {
    target.dbService = articuloRepository;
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

  public static void injectBackupManager(MyApp target, BackupManager backupManager) {
    target.backupManager = backupManager;
  }

  public static void injectBancoDao(MyApp target, BancoDao bancoDao) {
    target.bancoDao = bancoDao;
  }

  /**
   * A LazyDataCache is stored in the field sessionManager; code reading sessionManager receives
   * this cache.
   */
  public static void injectSessionManager(MyApp target, LazyDataCache lazyDataCache) {
    target.sessionManager = lazyDataCache;
  }

  public static void injectCheckinController(MyApp target, CheckinController checkinController) {
    target.checkinController = checkinController;
  }

  public static void injectClienteRepository(MyApp target, ClienteRepository clienteRepository) {
    target.clienteRepository = clienteRepository;
  }

  public static void injectZonaClienteRepository(MyApp target, ZonaClienteRepository zonaClienteRepository) {
    target.zonaClienteRepository = zonaClienteRepository;
  }

  public static void injectClienteDiaVisitaUpdater(MyApp target, ClienteDiaVisitaUpdater clienteDiaVisitaUpdater) {
    target.clienteDiaVisitaUpdater = clienteDiaVisitaUpdater;
  }

  public static void injectVisitLogController(MyApp target, VisitLogController visitLogController) {
    target.visitLogController = visitLogController;
  }

  public static void injectCacheStore(MyApp target, CacheStore cacheStore) {
    target.cacheStore = cacheStore;
  }

  /**
   * The LoginRepository is stored in preferencesService, so reads of that field return the login
   * repository.
   */
  public static void injectPreferencesService(MyApp target, LoginRepository loginRepository) {
    target.preferencesService = loginRepository;
  }

  /**
   * Stores a DiscountDataSource in the field discountRepository.
   */
  public static void injectDiscountRepository(MyApp target, DiscountDataSource discountRepository) {
    target.discountRepository = discountRepository;
  }

  public static void injectFacturaDao(MyApp target, FacturaDao facturaDao) {
    target.facturaDao = facturaDao;
  }

  public static void injectWorkerFactory(MyApp target, WorkerFactory workerFactory) {
    target.workerFactory = workerFactory;
  }

  public static void injectNoveltiesUseCase(MyApp target, NoveltiesAutoUpdateUseCase noveltiesUseCase)
      {
    target.noveltiesUseCase = noveltiesUseCase;
  }

  public static void injectPersistenceModule(MyApp target, PersistenceModule persistenceModule) {
    target.persistenceModule = persistenceModule;
  }

  /**
   * The AppPreferencesRepository is stored in settingsService, separate from settingsRepository,
   * which holds a SettingRepository.
   */
  public static void injectSettingsService(MyApp target,
      AppPreferencesRepository appPreferencesRepository) {
    target.settingsService = appPreferencesRepository;
  }

  public static void injectPedidoController(MyApp target, PedidoController pedidoController) {
    target.pedidoController = pedidoController;
  }

  /**
   * The PedidoItemRepository is stored in the field dataService.
   */
  public static void injectDataService(MyApp target, PedidoItemRepository pedidoItemRepository) {
    target.dataService = pedidoItemRepository;
  }

  public static void injectPedidoRepository(MyApp target, PedidoRepository pedidoRepository) {
    target.pedidoRepository = pedidoRepository;
  }

  public static void injectReciboDao(MyApp target, ReciboDao reciboDao) {
    target.reciboDao = reciboDao;
  }
}
