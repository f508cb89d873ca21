/*
 * Acts as the process-wide Android application object. onCreate wires dependency injection, file
 * logging, Firebase, notification channels, the ActiveAndroid database schema, working folders and
 * the novelties alarm, in that order. The static instance is set in the constructor, which lets
 * static helpers reach injected components such as sessionManager, the LazyDataCache that most
 * session calls go through. initializeSync runs migration, purges old orders, check-ins, calls and
 * sent receipts, then schedules polling. resetSession and clearLicense tear session data down
 * again. The remaining members are static helpers that build app folders, format dates and times
 * as text, and store dates and the licence in shared preferences.
 */
package com.fenmelor.pic.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.camera.core.CameraXConfig;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraSelector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;
import androidx.work.WorkerFactory;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.broadcast.NoveltiesUpdateAlarmReceiver;
import com.fenmelor.pic.broadcast.PollAlarmReceiver;
import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.di.DaggerAppComponent;
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase;
import com.fenmelor.pic.model.calretix.CalreTix;
import com.fenmelor.pic.model.bees.ObviRel;
import com.fenmelor.pic.model.brand.Brand;
import com.fenmelor.pic.model.brand.BrandsCoverageVolumeClient;
import com.fenmelor.pic.model.checkin.CheckinEntity;
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductArticulo;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSourceEntity;
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen;
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitClient;
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitSourceClient;
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.GroupProductClient;
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.VolumeSoldForArticleAndClient;
import com.fenmelor.pic.model.cobranzas.Banco;
import com.fenmelor.pic.model.cobranzas.CuentaCorriente;
import com.fenmelor.pic.model.cobranzas.Factura;
import com.fenmelor.pic.model.cobranzas.Recibo;
import com.fenmelor.pic.model.cobranzas.Valor;
import com.fenmelor.pic.model.contactos.Contacto;
import com.fenmelor.pic.model.contactos.ContactoLlamada;
import com.fenmelor.pic.model.focos.Foco;
import com.fenmelor.pic.model.focos.GroupProductFoco;
import com.fenmelor.pic.model.focos.GroupProductIPClientFoco;
import com.fenmelor.pic.model.orders.QuariNia;
import com.fenmelor.pic.model.orders.Prefilter;
import com.fenmelor.pic.model.orders.WhenOutput;
import com.fenmelor.pic.model.orders.WhenSentence;
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount;
import com.fenmelor.pic.model.orders.ralraVik.RalraVik;
import com.fenmelor.pic.model.orders.perception.Perception;
import com.fenmelor.pic.model.orders.perception.PerceptionArticle;
import com.fenmelor.pic.model.productivity.ProductivityMonthlyClient;
import com.fenmelor.pic.model.rewards.PlusPointAward;
import com.fenmelor.pic.model.rewards.PointAward;
import com.fenmelor.pic.model.rewards.RewardCampaign;
import com.fenmelor.pic.model.rewards.RewardCampaignGroup;
import com.fenmelor.pic.model.rewards.RewardProgress;
import com.fenmelor.pic.model.rewards.transaction.RewardBalance;
import com.fenmelor.pic.model.rewards.transaction.RewardTransaction;
import com.fenmelor.pic.model.zonasmap.GaltaRen;
import com.fenmelor.pic.services.AxPicServiceLogin;
import com.fenmelor.pic.services.AxPicServiceNotiservice;
import com.fenmelor.pic.services.AxumAccountsServiceLogin;
import com.fenmelor.pic.services.ServiceProvider;
import com.fenmelor.pic.services.SessionServices;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DataMaintenance;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.StringUtils;
import com.fenmelor.pic.util.SurveyCodeCollector;
import com.fenmelor.pic.util.SystemUtils;
import com.fenmelor.pic.views.Preferences;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import app.data.ClienteDiaVisitaUpdater;
import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.PersistenceModule;
import app.data.RespuestaController;
import app.data.SyncService;
import app.data.ZonaClienteRepository;
import app.access.AccessRules;
import app.calretix.CalreTixRepository;
import app.backup.BackupManager;
import app.backup.DatabaseRestorer;
import app.backup.FeatureFlags;
import app.bancos.BancoDao;
import app.bancos.FacturaDao;
import app.bancos.ReciboDao;
import app.checkin.CheckinController;
import config.BuildFlags;
import logconfig.LogConfig;
import app.util.date.DateFormatter;
import logger.FileLogger;
import loghandler.FileHandlerConfig;
import app.result.AppPreferences;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;
import app.repository2.SurveyRepository;
import app.data2.SharedPreferencesHelper;
import app.visits.CacheStore;
import app.visits.VisitLogController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * MyApp
 */
public final class MyApp extends DaggerApplication implements LifecycleObserver, Configuration.Provider, CameraXConfig.Provider {

    /**
     * Log tag passed to AppLogger for the startup line in onCreate.
     */
    public static final String TAG = "MyApp";

    /**
     * Set in the constructor, so it is non-null from the moment Android builds the application
     * object, before any activity, service or receiver of the process runs. The static helpers
     * below reach the app through it.
     */
    public static MyApp instance;
    /**
     * Plain counter, read and written only through getActivityCount and setActivityCount. Nothing
     * in this class increments it.
     */
    public static int activityCount = 0;
    public static boolean notificationsEnabled;
    public static boolean sessionStarted;
    /**
     * Set to false in onCreate.
     */
    public static boolean debugEnabled;
    /**
     * Set by initActiveAndroid from validateModels. True means some EntityBase model reported that
     * it does not match its table.
     */
    public static boolean hasInvalidModel;
    /**
     * Simple name of the first mismatching model, written only when validateModels finds a
     * mismatch. Otherwise it keeps its initial value.
     */
    public static String invalidModelName = "";

    public static boolean alarmPending;
    public static boolean pollingActive;
    public static boolean syncRunning;
    /**
     * Starts true, so the app counts as backgrounded until the process lifecycle observer,
     * registered in onCreate, reports ON_START.
     */
    public static boolean inBackground = true;
    /**
     * Replaced by a new empty list in the constructor.
     */
    public static List<Activity> activities;
    public static boolean firstRun = true;
    /**
     * Set to true by scheduleNoveltiesUpdate after it schedules the alarm. The cancel branch there
     * leaves it unchanged.
     */
    public static boolean noveltiesAlarmSet;
    public static boolean licenseChecked;
    public static boolean updateInProgress;

    @Inject
    public ReciboDao reciboDao;
    @Inject
    public ClienteRepository clienteRepository;
    @Inject
    public PedidoRepository pedidoRepository;
    @Inject
    public PedidoItemRepository dataService;
    @Inject
    public ArticuloRepository dbService;
    @Inject
    public AxPicServiceLogin loginService;
    @Inject
    public AxumAccountsServiceLogin accountsService;
    @Inject
    public AppPreferencesRepository settingsService;
    @Inject
    public NoveltiesAutoUpdateUseCase noveltiesUseCase;
    @Inject
    public DiscountDataSource discountRepository;
    @Inject
    public SurveyRepository surveyRepository;
    @Inject
    public LoginRepository preferencesService;
    @Inject
    public CalreTixRepository calreTixRepository;
    @Inject
    public AxPicServiceNotiservice notificationService;
    @Inject
    public BancoDao bancoDao;
    @Inject
    public FacturaDao facturaDao;
    @Inject
    public BackupManager backupManager;
    @Inject
    public DatabaseRestorer databaseRestorer;
    @Inject
    public SettingRepository settingsRepository;

    /**
     * Handed to WorkManager in getWorkManagerConfiguration, so it must be injected before
     * WorkManager first asks for its configuration.
     */
    @Inject
    public WorkerFactory workerFactory;
    /**
     * Holds the SyncService. initializeSync calls its sendPending after purging old data.
     */
    @Inject
    public SyncService licenseManager;
    /**
     * The LazyDataCache holding the session state read across this class: active check-in, seller,
     * send frequency, auto-send flag, retention days, session validity and migration flag.
     */
    @Inject
    public LazyDataCache sessionManager;
    /**
     * Not final: resetSession swaps it for a fresh ServiceProvider. Callers should read it from
     * the instance each time rather than keep their own reference.
     */
    @Inject
    public ServiceProvider serviceProvider;
    @Inject
    public PedidoController pedidoController;
    @Inject
    public RespuestaController respuestaController;
    @Inject
    public ZonaClienteRepository zonaClienteRepository;
    @Inject
    public ClienteDiaVisitaUpdater clienteDiaVisitaUpdater;
    @Inject
    public PersistenceModule persistenceModule;
    @Inject
    public CheckinController checkinController;
    @Inject
    public CacheStore cacheStore;
    @Inject
    public VisitLogController visitLogController;
    // The same singletons under the names other classes use
    @Inject
    public LazyDataCache cacheController;
    @Inject
    public LazyDataCache lazyDataCache;
    @Inject
    public ArticuloRepository articuloRepository;
    @Inject
    public PedidoItemRepository pedidoItemRepository;
    @Inject
    public PedidoItemRepository pedidoService;
    @Inject
    public PedidoRepository pedidosSource;

    /** When the seller's wait in the current PDV started (0 when none). */
    public long startTimeOfDelayInPDV = 0L;

    /** Activities now between onStart and onStop. */
    public static final java.util.Set<Activity> foregroundActivities = new java.util.HashSet<>();

    {
        // Runs from the instance initializer, during construction, before the constructor body and
        // before onCreate, so activities are tracked from the very first start. Only
        // onActivityStarted and onActivityStopped act. foregroundActivities therefore holds
        // activities that are started and not yet stopped, and a paused activity still counts.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, android.os.Bundle b) { }
            public void onActivityStarted(Activity a) { foregroundActivities.add(a); }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { foregroundActivities.remove(a); }
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Folder of the downloaded data archives. */
    public static String zipPath() {
        // Lives under internal storage (getFilesDir), unlike getZipDir, which uses "Zip" under the
        // cache dir. mkdirs runs on every call; its result is ignored, and for a folder that
        // already exists it just returns false.
        File dir = new File(getInstance().getFilesDir(), "zip");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public Boolean isFirstLaunch = false;
    public Map<String, List<Object>> listenerMap;
    public Boolean isSessionActive = false;
    /**
     * -1 marks the value as not set until setTimestamp stores one.
     */
    public Long timestamp = -1L;

    public Long retryCount = 0L;

    /**
     * Android builds the Application once per process, so instance points at this object before
     * attachBaseContext and onCreate run. listenerMap and the static activities list start empty
     * here.
     */
    public MyApp() {
        instance = this;
        listenerMap = new HashMap<>();
        activities = new ArrayList<>();
    }

    /**
     * Gives the local date as yyyy-MM-dd, in the default time zone. Calendar months run 0 to 11,
     * so month index 8 prints "09" and index 9 prints "10"; day 5 prints "05". The 10-character
     * buffer matches the length of the result.
     */
    public static String getCurrentDate() {
        final Calendar c = Calendar.getInstance();
        int year, month, day;

        StringBuffer stringBuffer = new StringBuffer(10);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        stringBuffer.append(year);
        stringBuffer.append('-');
        //Se le suma uno a mes porque los meses empiezan con 0
        if (month < 9) {
            stringBuffer.append('0');
        }
        stringBuffer.append(month + 1);
        stringBuffer.append('-');
        if (day < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(day);

        return stringBuffer.toString();
    }

    /**
     * 'T' and 'Z' are quoted literals, so no time-zone offset is written or read. SSS prints
     * milliseconds with three digits: 5 ms gives "005".
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();

        // The returned Gson skips every field without @Expose, both when writing and when reading
        // JSON.
        builder.excludeFieldsWithoutExposeAnnotation();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        return builder.create();
    }

    /**
     * Returns the object stored by the constructor. The lock covers only this read.
     */
    public static synchronized MyApp getInstance() {
        return instance;
    }

    public static int getActivityCount() {
        return activityCount;
    }

    /**
     * Collects absolute paths of files whose lower-cased name ends in .jpg or .webp, so "A.JPG" is
     * included and "a.png" is not. A missing folder makes listFiles return null and the list stays
     * empty. Paths come in whatever order listFiles gives. An exception is printed and the paths
     * found so far are returned.
     */
    public static ArrayList<String> listPhotoPaths(String pictureDirectory) {
        ArrayList<String> files = new ArrayList<>();
        int i, cnt = 0;

        if (!pictureDirectory.endsWith(File.separator)) {
            pictureDirectory += File.separator;
        }

        try {
            File fd = new File(pictureDirectory);
            File[] fs = fd.listFiles();
            if (fs != null) {
                for (i = 0; i < fs.length; i++) {
                    if (fs[i].getName().toLowerCase().endsWith(".jpg")
                            || fs[i].getName().toLowerCase().endsWith(".webp")) {
                        // Adding at index cnt appends, because cnt always equals the list size
                        // here.
                        files.add(cnt, fs[i].getAbsolutePath());
                        cnt++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (files);
    }

    /**
     * Returns the "Pedidos" folder under the app's own external Downloads directory
     * (getExternalFilesDir), creating it if needed. That directory needs no storage permission and
     * is removed with the app. The photo, list, log and backup folder getters below follow the
     * same pattern.
     */
    public static String getOrdersDir() {
        ContextWrapper cw = new ContextWrapper(MyApp.getInstance().getApplicationContext());
        File extDir = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File directory = new File(extDir, "Pedidos");

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory.getAbsolutePath();
    }

    /**
     * Forgets the item being loaded (its amount, kept across the return screen's instances and
     * a save in progress), so the next item screen opens without it.
     */
    public void clearCurrentItem() {
        com.fenmelor.pic.orders.AddReturnOrderFragment.Companion.setLastTotal(0.0);
        com.fenmelor.pic.orders.AddReturnOrderFragment.Companion.setSaving(false);
    }

    /**
     * Same pattern as getOrdersDir, for the "FotosArticulos" folder.
     */
    public static String getArticlePhotosDir() {
        ContextWrapper cw = new ContextWrapper(MyApp.getInstance().getApplicationContext());
        File extDir = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File directory = new File(extDir, "FotosArticulos");

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory.getAbsolutePath();
    }

    /**
     * Same pattern, for "FotosCensos". deletePhotos requires this folder to exist before it
     * deletes anything.
     */
    public static String getCensusPhotosDir() {
        ContextWrapper cw = new ContextWrapper(MyApp.getInstance().getApplicationContext());
        File extDir = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File directory = new File(extDir, "FotosCensos");

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory.getAbsolutePath();
    }

    /**
     * Same pattern, for "ListaPedidos".
     */
    public static String getOrderListDir() {
        ContextWrapper cw = new ContextWrapper(MyApp.getInstance().getApplicationContext());
        File extDir = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File directory = new File(extDir, "ListaPedidos");

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory.getAbsolutePath();
    }

    /**
     * Reads the device id through AppPreferences with the application as context, so it works
     * without an activity.
     */
    public static String getStoredDeviceId() {
        return AppPreferences.getDeviceId(getInstance());
    }

    /**
     * Tears the session down in a fixed order. First the check-in notification goes, then user
     * data, database rows and the cache, then a fresh ServiceProvider whose services
     * clearSessionData nulls. reset is passed to clearDatabase as keepFlowData, so true keeps
     * orders, answers, check-ins and the other flow tables. Being a Boolean, reset must not be
     * null, since unboxing null throws.
     */
    public static void resetSession(Boolean reset) {

        // Runs before the cache and database are cleared, while getActiveCheckin can still see an
        // active check-in. The channel id comes from the same resource that
        // createNotificationChannels uses, and 1000 is the notification id cancelled.
        if (getInstance().sessionManager.getActiveCheckin("") != null) {
            SystemUtils.deleteChannel(getInstance().getString(R.string.checkin_notif_channel_id));
            SystemUtils.cancelNotification(getInstance(), 1000);
        }

        DataMaintenance.clearUserData(getInstance());
        getInstance().clearDatabase(reset);
        getInstance().sessionManager.limpiar();
        getInstance().serviceProvider = null;
        // clearSessionData, called next, works on this new provider, so the assignment has to come
        // first.
        getInstance().serviceProvider = new ServiceProvider();
        clearSessionData();
        SessionServices.reset();
        // The session's validity is read again from the stored licence on next use.
        getInstance().sessionManager.setSessionValid(null);
        Preferences.resetDefaults();
    }

    /**
     * Same pattern as getOrdersDir, for "Logs". initLogging writes its rotating files here.
     */
    public static String getLogsDir() {
        ContextWrapper cw = new ContextWrapper(MyApp.getInstance().getApplicationContext());
        File extDir = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File directory = new File(extDir, "Logs");

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory.getAbsolutePath();
    }

    /**
     * Stores the licence and PIN, each passed through StringUtils.encode, in the private "keysP"
     * file; clearLicense wipes that whole file. Session validity is reset to null so no cached
     * result from the old licence survives. commit writes synchronously. Any exception, including
     * one from encode, is printed and nothing is stored.
     */
    public static void saveLicense(String license, String pin) {
        try {
            SharedPreferences.Editor editor = instance.getSharedPreferences("keysP", Context.MODE_PRIVATE).edit();

            editor.putString("empresa_caracteristica", StringUtils.encode(license));
            editor.putString("pin", StringUtils.encode(pin));
            getInstance().sessionManager.setSessionValid(null);

            editor.commit();
        } catch (Exception e) {
            System.out.println("LicenseManager-save() " + e);
        }
    }

    /**
     * Writes "fechaAct" to the default shared preferences with a blocking commit. clearLicense
     * stores an empty string here. saveSendDate does the same for "fechaEnvio".
     */
    public static void saveUpdateDate(String updateDate) {
        SharedPreferences store = PreferenceManager.getDefaultSharedPreferences(getInstance());
        SharedPreferences.Editor editor = store.edit();

        editor.putString("fechaAct", updateDate);

        editor.commit();
    }

    public static void saveSendDate(String sendDate) {
        SharedPreferences store = PreferenceManager.getDefaultSharedPreferences(getInstance());
        SharedPreferences.Editor editor = store.edit();

        editor.putString("fechaEnvio", sendDate);

        editor.commit();
    }

    public static void setActivityCount(int count) {
        activityCount = count;
    }

    /**
     * Runs DataMaintenance.upgrade once per installed versionCode. The last handled code is kept
     * under "lastUpdate", and only a larger current code triggers work. Examples: stored 40 and
     * current 60 runs the upgrade and, when FeatureFlags is enabled, sets the migration flag.
     * Stored 53 runs only the upgrade. Stored 0, as on a first install, also skips the flag. If
     * the package lookup fails, newVersion is 0 and nothing runs.
     */
    public static void migrateIfNeeded() {
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(getInstance());
        int newVersion;
        try {
            newVersion = getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            newVersion = 0;
        }
        SharedPreferences dataPrefs = getInstance().getSharedPreferences("set_preferences_if_necessary", Context.MODE_PRIVATE);
        int oldVersion = dataPrefs.getInt("lastUpdate", 0);
        if (oldVersion < newVersion) {
            try {
                DataMaintenance.upgrade(getInstance());
                if (oldVersion > 0 && oldVersion <= 52) {
                    if (FeatureFlags.INSTANCE.isEnabled()) {
                        sharedPreferencesHelper.setMigrationFlag(true);
                    }
                }
                // Any Throwable from the upgrade is swallowed before "lastUpdate" is written, so
                // the upgrade is tried again on the next call.
                SharedPreferences.Editor editor = dataPrefs.edit();
                editor.putInt("lastUpdate", newVersion);
                editor.commit();
            } catch (Throwable e) {
            }
        }

        // Checked on every call, not only after an upgrade. A flag set earlier keeps marking
        // migration as pending in the cache until it is cleared in SharedPreferencesHelper.
        if (sharedPreferencesHelper.hasMigrationFlag())
            getInstance().sessionManager.setMigrationPending(Boolean.TRUE);
    }

    /**
     * Session startup routine: migration first, then purging old local data by the cached
     * retention days, then sending pending data and scheduling polling. Defaults are 8 days for
     * orders and 31 for calls and receipts.
     */
    public static void initializeSync() {
        migrateIfNeeded();
        int orderDaysToKeep, callDaysToKeep, receiptDaysToKeep;
        orderDaysToKeep = 8;
        receiptDaysToKeep = callDaysToKeep = 31;
        try {
            // The value is discarded; only whether the read throws matters. A
            // NumberFormatException from this or a later read leaves that value and all later ones
            // at their defaults. For example, a failing call-days read keeps callDaysToKeep and
            // receiptDaysToKeep at 31, while orderDaysToKeep has already taken the cached value.
            getInstance().sessionManager.getSurveyCodeMode().intValue();
            orderDaysToKeep = getInstance().sessionManager.getDiasGuardarPedidos();
            callDaysToKeep = getInstance().sessionManager.getDiasGuardarLlamadas();
            receiptDaysToKeep = getInstance().sessionManager.getDiasGuardarRecibos();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // One try covers all these steps, so the first exception skips the rest and shows its
        // message in a long toast. Polling is still scheduled afterwards.
        try {
            getInstance().pedidoController.borrarPedidosAntiguos(orderDaysToKeep);
            SurveyCodeCollector.INSTANCE.sendSurveyCodes(getInstance().sessionManager.getSurveyCodeMode(), "axpic");
            // Check-ins use the order retention period, not a setting of their own.
            getInstance().checkinController.deleteOlderCheckins(orderDaysToKeep);
            getInstance().cacheStore.deleteOlderThan(callDaysToKeep);
            // Deletes only receipts already sent (isSent = 1) whose fecha is earlier than the
            // milliseconds of DateUtils2.getDayBoundary(-receiptDaysToKeep). Unsent receipts stay,
            // whatever their age.
            new Delete().from(Recibo.class).where("isSent = 1 AND fecha < ?", DateUtils2.getDayBoundary(-receiptDaysToKeep).getTimeInMillis()).execute();
            getInstance().licenseManager.sendPending();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(instance, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        schedulePolling(false);
    }

    /**
     * Passes the cached auto-send flag and send frequency to PollAlarmReceiver. A null flag counts
     * as off, since only Boolean.TRUE passes. A null frequency becomes 0. force is passed through
     * unchanged.
     */
    public static void schedulePolling(boolean force) {
        boolean autoSend = Boolean.TRUE.equals(getInstance().sessionManager.getFlagEnvioAutomatico());
        Integer frecuencia = getInstance().sessionManager.getFrecuenciaEnvio();
        int frequency = frecuencia != null ? frecuencia : 0;
        AppLogger.INSTANCE.logVerbose("AXPEDIDOS", "Envio - FRECUENCIA ENVIO: " + frequency + " min.");

        PollAlarmReceiver.Companion.schedule(instance, autoSend, frequency, force);
    }

    /**
     * Lives under the cache directory, which the system may clear when storage runs low, so its
     * contents must be re-creatable. It is a different folder from zipPath's "zip".
     */
    public static String getZipDir() {
        ContextWrapper cw = new ContextWrapper(MyApp.getInstance().getApplicationContext());
        File extDir = cw.getCacheDir();
        File directory = new File(extDir, "Zip");

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory.getAbsolutePath();
    }

    /**
     * Upper-cases only the first character and leaves the rest as is: "abc" gives "Abc" and "aBC"
     * gives "ABC". A string already starting in upper case is returned unchanged; null or empty
     * input gives an empty string.
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Nulls the twelve service references listed, comboService through its field, so no service
     * object of the old session stays reachable from the provider. serviceProvider must be
     * non-null; resetSession calls this only after creating a new one.
     */
    public static void clearSessionData() {
        getInstance().serviceProvider.setOrdersService(null);
        getInstance().serviceProvider.setCheckinService(null);
        getInstance().serviceProvider.setCallsService(null);
        getInstance().serviceProvider.setCatalogService(null);
        getInstance().serviceProvider.setObjectivesService(null);
        getInstance().serviceProvider.setClientRouteService(null);
        getInstance().serviceProvider.setEmptyApiServiceA(null);
        getInstance().serviceProvider.setPerfectStoreService(null);
        getInstance().serviceProvider.setEmptyApiServiceB(null);
        getInstance().serviceProvider.comboService = null;
        getInstance().serviceProvider.setEmptyApiServiceC(null);
        getInstance().serviceProvider.setAnswerService(null);
    }

    /**
     * Deletes each given path, which need not lie inside the census photo folder; that folder only
     * has to exist as a directory. A null list does nothing. An exception on one file is logged
     * with its path and the loop goes on. A false result from delete, as for a missing file, is
     * not reported.
     */
    public static void deletePhotos(List<String> paths) {
        if (paths == null)
            return;
        try {
            File dir = new File(MyApp.getCensusPhotosDir());
            if (dir.isDirectory()) {
                for (int i = 0; i < paths.size(); i++) {
                    try {
                        File f = new File(paths.get(i));
                        f.delete();
                    } catch (Exception e) {
                        AppLogger.INSTANCE.logDebug("AXPEDIDOS", "Error al borrar la foto: " + paths.get(i) + "\n" + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives local time as dd/MM/yyyy HH:mm:ss on a 24-hour clock, with every field but the year
     * padded to two digits. Hour 7, minute 5 and second 9 give "07:05:09"; month index 0 with day
     * 3 starts the text with "03/01/".
     */
    public static String getCurrentDateTime() {
        final Calendar c = Calendar.getInstance();
        int year, month, day, hour, min, sec;

        StringBuffer stringBuffer = new StringBuffer(22);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        min = c.get(Calendar.MINUTE);
        sec = c.get(Calendar.SECOND);

        //Se le suma uno a mes porque los meses empiezan con 0
        if (day < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(day);
        stringBuffer.append('/');
        if (month < 9) {
            stringBuffer.append('0');
        }
        stringBuffer.append(month + 1);
        stringBuffer.append('/');
        stringBuffer.append(year);
        stringBuffer.append(' ');
        if (hour < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(hour);
        stringBuffer.append(':');
        if (min < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(min);
        stringBuffer.append(':');
        if (sec < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(sec);

        return stringBuffer.toString();
    }

    /**
     * Same pattern as getOrdersDir, for "BackUp_PIC". createDirectories checks it at startup.
     */
    public static String getBackupDir() {
        ContextWrapper cw = new ContextWrapper(MyApp.getInstance().getApplicationContext());
        File extDir = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File directory = new File(extDir, "BackUp_PIC");

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory.getAbsolutePath();
    }

    /**
     * Gives a Spanish month abbreviation, a space and the unpadded day, in the default time zone.
     * A timestamp on day 7 of month index 0 gives "ene. 7". The switch has a case for each of the
     * twelve values of month + 1.
     */
    public static String formatShortDate(long timestamp) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        StringBuffer stringBuffer = new StringBuffer(22);

        switch (month + 1) {
            case 1:
                stringBuffer.append("ene.");
                break;
            case 2:
                stringBuffer.append("feb.");
                break;
            case 3:
                stringBuffer.append("mar.");
                break;
            case 4:
                stringBuffer.append("abr.");
                break;
            case 5:
                stringBuffer.append("may.");
                break;
            case 6:
                stringBuffer.append("jun.");
                break;
            case 7:
                stringBuffer.append("jul.");
                break;
            case 8:
                stringBuffer.append("ago.");
                break;
            case 9:
                stringBuffer.append("sep.");
                break;
            case 10:
                stringBuffer.append("oct.");
                break;
            case 11:
                stringBuffer.append("nov.");
                break;
            case 12:
                stringBuffer.append("dic.");
                break;
        }
        stringBuffer.append(" ").append(day);

        return stringBuffer.toString();
    }

    /**
     * Formats hour, minute and second on a 24-hour clock, each padded to two digits, using Date's
     * deprecated getters, which read the default time zone. 9 h 3 min 0 s gives "09:03:00".
     */
    public static String formatTime(Date date) {
        StringBuffer stringBuffer = new StringBuffer(22);
        int hour = date.getHours();
        int min = date.getMinutes();
        int sec = date.getSeconds();

        if (hour < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(hour);
        stringBuffer.append(':');
        if (min < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(min);
        stringBuffer.append(':');
        if (sec < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(sec);

        return stringBuffer.toString();
    }

    /**
     * Returns an empty string for 0. An instant strictly between today's start and tomorrow's
     * start gives the time of day; anything else goes to DateUtils2.formatRelativeDate. Because
     * after and before are strict, an instant exactly equal to today's start boundary takes the
     * relative branch.
     */
    public static String formatSmartDate(long milliseconds) {
        if (milliseconds == 0) {
            return "";
        }
        Date date = new Date(milliseconds);
        DateUtils2.getDayBoundary(-1).getTime();
        Date todayStart = DateUtils2.getDayBoundary(0).getTime();
        Date todayEnd = DateUtils2.getDayBoundary(+1).getTime();

        if (date.after(todayStart) && date.before(todayEnd)) {
            return formatTime(date);
        } else {
            return DateUtils2.formatRelativeDate(milliseconds, true);
        }
    }

    /**
     * Picks text from the id's stored timestamp against the given boundaries. Between today and
     * tomorrow gives the time, between yesterday and today gives "Ayer", and before yesterday
     * gives the short date. Returns null when the map is null or lacks the id, and when the
     * timestamp is at or after tomorrow. It is also null when the timestamp equals today or
     * yesterday exactly, since every comparison is strict.
     */
    public static String formatLastTime(String id, HashMap<String, Long> timestamps, Date today, Date tomorrow, Date yesterday) {
        if (timestamps != null && timestamps.containsKey(id)) {
            Date timestamp = new Date(timestamps.get(id));
            long timestampMils = timestamps.get(id);
            if (timestamp.after(today) && timestamp.before(tomorrow)) {
                return formatTime(timestamp);
            } else if (timestamp.before(today) && timestamp.after(yesterday)) {
                return "Ayer";
            } else if (timestamp.before(yesterday)) {
                return formatShortDate(timestampMils);
            }
        }
        return null;
    }

    /**
     * Builds a model label with the SDK level. Manufacturer "abc" with model "abc-9" gives "Abc-9
     * Android 30", while model "Z9" gives "Abc Z9 Android 30". startsWith is case-sensitive, so
     * model "ABC-9" takes the second form. In that form only the manufacturer goes through
     * capitalize.
     */
    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (model.startsWith(manufacturer)) {
            return capitalize(model) + " Android " + sdkVersion;
        } else {
            return capitalize(manufacturer) + " " + model + " Android " + sdkVersion;
        }
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Builds a numeric id as firm code + year + month + day + prodId. Month and day take two digits
     * each, and dots are removed from the firm code. The result is cut to its last 17 digits, the
     * date and prodId, so it fits in a long, which holds up to 19. Any other non-digit in the firm
     * code or prodId makes Long.valueOf throw NumberFormatException.
     */
    public Long generateId(String prodId) {
        // A null or empty prodId becomes "0", as does a missing or empty seller code, so the
        // joined text still has digits on both sides of the date.
        if (!StringUtils.isNotEmpty(prodId)) {
            prodId = "0";
        }
        String firmId = instance.sessionManager.getVendedor() == null ? "" : instance.sessionManager.getVendedor().codigo;
        if (!StringUtils.isNotEmpty(firmId)) {
            firmId = "0";
        }
        firmId = firmId.replace(".", "");

        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DATE);

        // Example: seller code "1.5" becomes "15". With four year digits, four MMdd digits and
        // prodId "42", the text has 12 digits and is not cut. An 8-digit code with a 3-digit
        // prodId makes 19 digits, so the first two code digits are dropped.
        String result = firmId + y + String.format(Locale.US, "%02d%02d", m, d) + prodId;
        return Long.valueOf(result.length() > 17 ? result.substring(result.length() - 17) : result);
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this and injects the @Inject fields inside super.onCreate, so
        // they are null until then. Code running in the constructor or attachBaseContext must not
        // use them.
        return DaggerAppComponent.builder().application(this).build();
    }

    public final void initFirebase() {
        // Chooses one of three Firebase option sets, all read from string resources. The secondary
        // brand's staging set applies when both FeatureFlags.isSecondaryBrand and
        // BuildFlags.STAGING hold. Its production set applies when only the brand flag holds, and
        // the default production set applies otherwise. This runs early in onCreate so Firebase is
        // set up before later steps.
        FirebaseApp.initializeApp(this, FeatureFlags.INSTANCE.isSecondaryBrand()
                ? BuildFlags.STAGING.booleanValue()
                ? new FirebaseOptions.Builder()
                .setApiKey(getString(R.string.firebase_masuno_stagging_narq_api_key))
                .setProjectId(getString(R.string.firebase_masuno_stagging_narq_project_id))
                .setApplicationId(getString(R.string.firebase_masuno_stagging_narq_app_id))
                .setGcmSenderId(getString(R.string.firebase_masuno_stagging_narq_gcm_sender))
                .setStorageBucket(getString(R.string.firebase_masuno_stagging_narq_storage_bucket))
                .build()
                : new FirebaseOptions.Builder()
                .setApiKey(getString(R.string.firebase_masuno_prod_api_key))
                .setProjectId(getString(R.string.firebase_masuno_prod_project_id))
                .setApplicationId(getString(R.string.firebase_masuno_prod_app_id))
                .setGcmSenderId(getString(R.string.firebase_masuno_prod_gcm_sender))
                .setStorageBucket(getString(R.string.firebase_masuno_prod_storage_bucket))
                .build()
                : new FirebaseOptions.Builder()
                .setApiKey(getString(R.string.firebase_axum2_prod_api_key))
                .setProjectId(getString(R.string.firebase_axum2_prod_project_id))
                .setApplicationId(getString(R.string.firebase_axum2_prod_app_id))
                .setGcmSenderId(getString(R.string.firebase_axum2_prod_gcm_sender))
                .setStorageBucket(getString(R.string.firebase_axum2_prod_storage_bucket))
                .build());
    }

    /**
     * Sets log-line timestamps to "dd-MM HH:mm:ss" at the fixed GMT-3 offset, whatever the device
     * zone. Adds an appending file handler in the Logs folder with the file%g.log pattern, a limit
     * of 300000 and a count of 3. An IOException while adding the handler is printed and startup
     * goes on without file logging.
     */
    public final void initLogging() {
        final String logDir = MyApp.getLogsDir();
        try {

            DateFormatter dateFormatter = new DateFormatter("dd-MM HH:mm:ss", TimeZone.getTimeZone("GMT-3"));
            LogConfig.Companion.getInstance().setDateFormatter(dateFormatter);

            FileLogger.addHandler(
                    new FileHandlerConfig.Builder()
                            .setPattern("file%g.log")
                            .setDirectory(logDir)
                            .setLimit(300000)
                            .setCount(3)
                            .setLevel(3)
                            .setAppend(true)
                            .build()
            );

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers each entity class with ActiveAndroid, opens the database, then checks each
     * EntityBase model against its table. clearDatabase keeps its own class list, so a new entity
     * added here must also be added there to be wiped on session reset.
     */
    public void initActiveAndroid() {
        com.activeandroid.Configuration.Builder cb = new com.activeandroid.Configuration.Builder(this);
        cb.addModelClass(Articulo.class);
        cb.addModelClass(Answer.class);
        cb.addModelClass(Bonificacion.class);
        cb.addModelClass(Cliente.class);
        cb.addModelClass(Iva.class);
        cb.addModelClass(Linea.class);
        cb.addModelClass(MotivoDeCambio.class);
        cb.addModelClass(Pedido.class);
        cb.addModelClass(PedidoItem.class);
        cb.addModelClass(ComboItemPedidoItem.class);
        cb.addModelClass(Percepcion.class);
        cb.addModelClass(Question.class);
        cb.addModelClass(QuestionCondition.class);
        cb.addModelClass(Ramo.class);
        cb.addModelClass(Rubro.class);
        cb.addModelClass(SinCensar.class);
        cb.addModelClass(Survey.class);
        cb.addModelClass(SurveySection.class);
        cb.addModelClass(Vendedor.class);
        cb.addModelClass(Zona.class);
        cb.addModelClass(ElementoUbicacionGPS.class);
        cb.addModelClass(MotivoDeNoCompra.class);
        cb.addModelClass(FormaDePago.class);
        cb.addModelClass(ClienteDiaVisita.class);
        cb.addModelClass(Objetivo.class);
        cb.addModelClass(ArticuloSugerido.class);
        cb.addModelClass(Inversion.class);
        cb.addModelClass(Accion.class);
        cb.addModelClass(PerfectStore.class);
        cb.addModelClass(Comprobante.class);
        cb.addModelClass(CheckinEntity.class);
        cb.addModelClass(Combo.class);
        cb.addModelClass(ComboAlcance.class);
        // addTypeSerializer belongs to the builder, not to the class, so ListGsonSerializer
        // applies to the whole configuration.
        cb.addModelClass(ComboComponente.class).addTypeSerializer(ListGsonSerializer.class);
        cb.addModelClass(Contacto.class);
        cb.addModelClass(ContactoLlamada.class);
        cb.addModelClass(Setting.class);
        cb.addModelClass(GroupProduct.class);
        cb.addModelClass(GroupProductVolumen.class);
        cb.addModelClass(GroupProductArticulo.class);
        cb.addModelClass(GroupProductCobertura.class);
        cb.addModelClass(GroupProductIPCliente.class);
        cb.addModelClass(GroupProductSourceEntity.class);
        cb.addModelClass(GroupProductSource.class);
        cb.addModelClass(BusinessUnitSourceClient.class);
        cb.addModelClass(GroupProductClient.class);
        cb.addModelClass(BusinessUnitClient.class);
        cb.addModelClass(VolumeSoldForArticleAndClient.class);
        cb.addModelClass(BusinessUnit.class);
        cb.addModelClass(Factura.class);
        cb.addModelClass(Banco.class);
        cb.addModelClass(CuentaCorriente.class);
        cb.addModelClass(Recibo.class);
        cb.addModelClass(Valor.class);
        cb.addModelClass(ObviRel.class);
        cb.addModelClass(Discount.class);
        cb.addModelClass(ClientRoute.class);
        cb.addModelClass(Brand.class);
        cb.addModelClass(BrandsCoverageVolumeClient.class);
        cb.addModelClass(Notification.class);
        cb.addModelClass(CalreTix.class);
        cb.addModelClass(EmployeeRole.class);
        cb.addModelClass(ProductivityMonthlyClient.class);
        cb.addModelClass(OrderItemDiscount.class);
        cb.addModelClass(QuariNia.class);
        cb.addModelClass(WhenSentence.class);
        cb.addModelClass(WhenOutput.class);
        cb.addModelClass(Prefilter.class);
        cb.addModelClass(Perception.class);
        cb.addModelClass(PerceptionArticle.class);
        cb.addModelClass(RalraVik.class);
        cb.addModelClass(RewardCampaign.class);
        cb.addModelClass(RewardCampaignGroup.class);
        cb.addModelClass(PointAward.class);
        cb.addModelClass(PlusPointAward.class);
        cb.addModelClass(RewardProgress.class);
        cb.addModelClass(RewardTransaction.class);
        cb.addModelClass(RewardBalance.class);
        cb.addModelClass(GaltaRen.class);
        cb.addModelClass(Foco.class);
        cb.addModelClass(GroupProductFoco.class);
        cb.addModelClass(GroupProductIPClientFoco.class);
        com.activeandroid.Configuration c = cb.create();
        ActiveAndroid.initialize(c);
        // validateModels returns at the first mismatch, so invalidModelName names at most one
        // model.
        hasInvalidModel = validateModels(c);
    }

    /**
     * Driven by ProcessLifecycleOwner, which reports for the whole process: ON_STOP after the last
     * activity stops and ON_START when the first one starts again, not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        inBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        inBackground = false;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        // The limiter makes CameraX expose only the back camera, so a request for the front camera
        // finds none. CameraX reads this through CameraXConfig.Provider when it first initializes.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA)
                .build();
    }

    /**
     * Schedules the novelties alarm when Stock.Modo is "3", or when a sync is pending and GPS
     * counts as enabled; otherwise it cancels the alarm. GPS is consulted only when FeatureFlags
     * is enabled and the account uses AxAccounts; in any other case it counts as enabled.
     */
    public void scheduleNoveltiesUpdate() {
        Setting ped360Setting = settingsRepository.getSetting("Stock.Modo");
        boolean isPed360Setting = settingsRepository.isSyncPending();
        boolean isGpsEnabled = true;
        if (FeatureFlags.INSTANCE.isEnabled() && settingsService.usesAxAccounts()) {
            isGpsEnabled = settingsService.isGpsEnabled();
        }

        AppLogger.INSTANCE.logInfo("novelties_auto_update", "isPed360Setting: " + isPed360Setting);
        if ((ped360Setting != null && ped360Setting.getValue().equalsIgnoreCase("3"))
                || (isPed360Setting && isGpsEnabled)) {

            Setting intervalSetting = settingsRepository.getSetting("Stock.ModoTiempoReal.Intervalo");
            // With no interval setting, or one that is not a whole number, the default is 15.
            long alarmClock = 15L;
            if (intervalSetting != null) {
                try {
                    // "30" gives 30, while "abc" throws, is printed, and leaves 15.
                    alarmClock = Long.parseLong(intervalSetting.getValue());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            AppLogger.INSTANCE.logInfo("novelties_auto_update", "alarmClock: " + alarmClock);
            if (getApplicationContext() != null) {
                NoveltiesUpdateAlarmReceiver.Companion.schedule(getApplicationContext(), alarmClock, false);
                noveltiesAlarmSet = true;
            }
        } else {
            if (getApplicationContext() != null) {
                NoveltiesUpdateAlarmReceiver.Companion.cancel(getApplicationContext());
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext has just set, so
        // the order matters. On platform versions with native multidex support the call does
        // nothing.
        MultiDex.install(this);
    }

    /**
     * Copies the "AxPic.EnvioAutomatico" setting into the cache: "1" turns auto-send on and any
     * other value turns it off. Polling is then rescheduled with force false. With no such setting
     * row, neither the flag nor the alarm changes.
     */
    public void applyAutoSendSetting() {
        Setting setting = MyApp.getInstance().settingsRepository.getSetting("AxPic.EnvioAutomatico");
        if (setting != null) {
            MyApp.getInstance().sessionManager.setFlagEnvioAutomatico(setting.getValue().equals("1"));
            MyApp.schedulePolling(false);
        }
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager uses this configuration when it initializes on demand, so its workers are
        // built by the injected factory and logging starts at INFO.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .setWorkerFactory(workerFactory)
                .build();
    }

    /**
     * A null send frequency leaves the stored interval unchanged.
     */
    public void applyStoredNotificationInterval() {
        Integer frecuencia = getInstance().sessionManager.getFrecuenciaEnvio();
        if (frecuencia != null) {
            applyNotificationInterval(frecuencia);
        }
    }

    public void applyNotificationInterval(int interval) {
        // apply writes asynchronously, unlike the commit calls used elsewhere in this class, so a
        // read right after may still see the old value only from another process.
        AppPreferences.getDefaultPreferences().edit().putInt("notification_interval", interval).apply();
    }

    // Devuelve true si alguna entidad no coincide con su tabla; guarda su nombre en invalidModelName
    public final boolean validateModels(com.activeandroid.Configuration configuration) {
        // Builds each model twice through its no-arg constructor. Classes that cannot be
        // instantiated are printed and skipped, as are classes that are not EntityBase. The first
        // model whose checkModelToDB is false ends the loop.
        for (Class modelType : configuration.getModelClasses()) {
            try {
                if (modelType.newInstance() instanceof EntityBase
                        && !((EntityBase) modelType.newInstance()).checkModelToDB()) {
                    invalidModelName = modelType.getSimpleName();
                    return true;
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        // Must stay first: the dagger.android superclass injects the fields here, and later steps
        // such as scheduleNoveltiesUpdate and clearPreferences read them.
        super.onCreate();
        // Runs before the remaining steps so their messages can reach the log files.
        initLogging();
        debugEnabled = false;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initFirebase();

        System.setProperty("kotlinx.coroutines.debug", "off");

        AppLogger.INSTANCE.logInfo(TAG, "BuildConfig.DEBUG FALSE");

        ViewTarget.setTagId(R.id.glide_tag);

        createNotificationChannels();

        DataMaintenance.init();

        // Registers onAppForegrounded and onAppBackgrounded, which keep inBackground current.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Must come before scheduleNoveltiesUpdate, which looks up Setting objects, and Setting is
        // among the model classes registered here.
        initActiveAndroid();

        createDirectories();

        scheduleNoveltiesUpdate();

        settingsService.clearPreferences();
    }

    /**
     * Each getter already creates its own folder, so these exists checks seldom find one missing.
     * A single try covers them all, so an exception stops the remaining folders and is only
     * printed.
     */
    public void createDirectories() {
        try {
            File directory;
            directory = new File(MyApp.getCensusPhotosDir());
            if (!directory.exists()) {
                directory.mkdir();
            }

            directory = new File(MyApp.getBackupDir());
            if (!directory.exists()) {
                directory.mkdir();
            }

            directory = new File(MyApp.getArticlePhotosDir());
            if (!directory.exists()) {
                directory.mkdir();
            }
            directory = new File(MyApp.getOrderListDir());
            if (!directory.exists()) {
                directory.mkdir();
            }
            directory = new File(MyApp.getOrdersDir());
            if (!directory.exists()) {
                directory.mkdir();
            }
            directory = new File(MyApp.getLogsDir());
            if (!directory.exists()) {
                directory.mkdir();
            }
            directory = new File(MyApp.getZipDir());
            if (!directory.exists()) {
                directory.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates three channels, the third as silent. The check-in channel id comes from a string
     * resource and is the one resetSession deletes when an active check-in exists.
     */
    public void createNotificationChannels() {
        SystemUtils.createChannel("checkinChannelName", "checkinChannelDescription", getInstance().getString(R.string.checkin_notif_channel_id));
        SystemUtils.createChannel("pendingUpdateChannel", "planning was updated", "notification_pending_update_channel");
        SystemUtils.createSilentChannel("sendErrorChannel", "error sending information", "notification_send_error_channel");
    }

    /**
     * Unlike scheduleNoveltiesUpdate, this cancels first and then schedules with 0L and true. It
     * only does so when the module check fails and lacksStockAccess holds, under the same
     * Stock.Modo, sync and GPS conditions.
     */
    public void rescheduleNoveltiesAlarm() {
        boolean isPed360Setting = settingsRepository.isSyncPending();
        Setting ped360Setting = settingsRepository.getSetting("Stock.Modo");
        boolean isGpsEnabled = true;

        if (FeatureFlags.INSTANCE.isEnabled() && settingsService.usesAxAccounts()) {
            isGpsEnabled = settingsService.isGpsEnabled();
        }
        if ((ped360Setting != null && ped360Setting.getValue().equalsIgnoreCase("3"))
                || (isPed360Setting && isGpsEnabled)) {
            // Read only once the Stock.Modo or sync-and-GPS condition has passed.
            boolean checkoutOperationRequired = settingsService.isCheckoutOperationRequired();

            // Both AccessRules calls take the same three flags. The alarm is reset only when the
            // module check fails and stock access is lacking.
            if (!AccessRules.INSTANCE.isModuleEnabled(isPed360Setting, isGpsEnabled, checkoutOperationRequired)
                    && AccessRules.INSTANCE.lacksStockAccess(isPed360Setting, isGpsEnabled, checkoutOperationRequired)) {
                if (getApplicationContext() != null) {
                    NoveltiesUpdateAlarmReceiver.Companion.cancel(getApplicationContext());
                    NoveltiesUpdateAlarmReceiver.Companion.schedule(getApplicationContext(), 0L, true);
                }
            }
        }
    }

    /**
     * Deletes all rows of each listed entity. The configuration is built only to get the class
     * list and is never passed to ActiveAndroid. With keepFlowData false, each class registered in
     * initActiveAndroid appears here. With true, these tables are kept: answers, orders, order
     * items, discounts, check-ins, the group product, business unit and foco tables, perceptions,
     * productivity, brands, client routes and rewards. Settings, invoices, receipts, contacts and
     * notifications are deleted either way.
     */
    public void clearDatabase(boolean keepFlowData) {
        com.activeandroid.Configuration.Builder cb = new com.activeandroid.Configuration.Builder(this);
        cb.addModelClass(Articulo.class);
        if (!keepFlowData)
            cb.addModelClass(Answer.class);
        cb.addModelClass(Bonificacion.class);
        cb.addModelClass(Cliente.class);
        cb.addModelClass(Iva.class);
        cb.addModelClass(Linea.class);
        cb.addModelClass(MotivoDeCambio.class);
        if (!keepFlowData) {
            cb.addModelClass(Pedido.class);
            cb.addModelClass(PedidoItem.class);
            cb.addModelClass(OrderItemDiscount.class);
            cb.addModelClass(RalraVik.class);
        }
        cb.addModelClass(ComboItemPedidoItem.class);
        cb.addModelClass(Percepcion.class);
        cb.addModelClass(Question.class);
        cb.addModelClass(QuestionCondition.class);
        cb.addModelClass(Ramo.class);
        cb.addModelClass(Rubro.class);
        cb.addModelClass(SinCensar.class);
        cb.addModelClass(SurveySection.class);
        cb.addModelClass(Survey.class);
        cb.addModelClass(Vendedor.class);
        cb.addModelClass(Zona.class);
        cb.addModelClass(ElementoUbicacionGPS.class);
        cb.addModelClass(MotivoDeNoCompra.class);
        cb.addModelClass(FormaDePago.class);
        cb.addModelClass(ClienteDiaVisita.class);
        cb.addModelClass(Objetivo.class);
        cb.addModelClass(ArticuloSugerido.class);
        cb.addModelClass(Accion.class);
        cb.addModelClass(Inversion.class);
        cb.addModelClass(PerfectStore.class);
        cb.addModelClass(Comprobante.class);
        if (!keepFlowData)
            cb.addModelClass(CheckinEntity.class);
        cb.addModelClass(ComboComponente.class);
        cb.addModelClass(ComboAlcance.class);
        cb.addModelClass(Combo.class);
        cb.addModelClass(Contacto.class);
        cb.addModelClass(ContactoLlamada.class);
        cb.addModelClass(Setting.class);
        if (!keepFlowData) {
            cb.addModelClass(GroupProduct.class);
            cb.addModelClass(GroupProductVolumen.class);
            cb.addModelClass(GroupProductCobertura.class);
            cb.addModelClass(GroupProductIPCliente.class);
            cb.addModelClass(GroupProductArticulo.class);
            cb.addModelClass(GroupProductSourceEntity.class);
            cb.addModelClass(GroupProductSource.class);

            cb.addModelClass(BusinessUnitSourceClient.class);
            cb.addModelClass(BusinessUnitClient.class);
            cb.addModelClass(GroupProductClient.class);
            cb.addModelClass(VolumeSoldForArticleAndClient.class);
            cb.addModelClass(BusinessUnit.class);
        }
        if (!keepFlowData) {
            cb.addModelClass(Foco.class);
            cb.addModelClass(GroupProductFoco.class);
            cb.addModelClass(GroupProductIPClientFoco.class);
        }
        cb.addModelClass(Factura.class);
        cb.addModelClass(Banco.class);
        cb.addModelClass(CuentaCorriente.class);
        cb.addModelClass(Recibo.class);
        cb.addModelClass(Valor.class);
        cb.addModelClass(ObviRel.class);
        cb.addModelClass(Discount.class);
        if (!keepFlowData) {
            cb.addModelClass(Perception.class);
            cb.addModelClass(PerceptionArticle.class);
        }
        if (!keepFlowData) {
            cb.addModelClass(ProductivityMonthlyClient.class);
        }
        if (!keepFlowData) {
            cb.addModelClass(Brand.class);
            cb.addModelClass(BrandsCoverageVolumeClient.class);
        }
        if (!keepFlowData)
            cb.addModelClass(ClientRoute.class);

        cb.addModelClass(Notification.class);
        cb.addModelClass(CalreTix.class);
        cb.addModelClass(EmployeeRole.class);
        cb.addModelClass(QuariNia.class);
        cb.addModelClass(WhenSentence.class);
        cb.addModelClass(WhenOutput.class);
        cb.addModelClass(Prefilter.class);

        if (!keepFlowData) {
            cb.addModelClass(RewardCampaign.class);
            cb.addModelClass(RewardCampaignGroup.class);
            cb.addModelClass(PointAward.class);
            cb.addModelClass(PlusPointAward.class);
            cb.addModelClass(RewardProgress.class);
            cb.addModelClass(RewardTransaction.class);
            cb.addModelClass(RewardBalance.class);
        }
        cb.addModelClass(GaltaRen.class);
        com.activeandroid.Configuration c = cb.create();
        // Each class gets its own transaction, so a failing delete rolls back only that class. The
        // error is printed and the loop goes on with the rest.
        for (Class modelType : c.getModelClasses()) {
            ActiveAndroid.beginTransaction();
            try {
                new Delete().from(modelType)
                        .execute();
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
    }

    /**
     * Clears every key in "keysP", where saveLicense keeps the licence and PIN. Deletes all
     * Cliente and Articulo rows, drops the current user from the cache and stores empty update and
     * send dates. If a delete throws, the current user is left in place, but the dates are still
     * reset.
     */
    public void clearLicense(ClienteRepository licenseRepository) {
        try {
            SharedPreferences.Editor editor = instance.getSharedPreferences("keysP", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();

            try {
                new Delete().from(Cliente.class).execute();
                new Delete().from(Articulo.class).execute();
                instance.sessionManager.setUsuarioActual(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            saveUpdateDate("");
            saveSendDate("");
        } catch (Exception e) {
            System.out.println("ClearLicence " + e);
        }
    }

}
