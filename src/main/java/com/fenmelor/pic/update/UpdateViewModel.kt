/*
 * Drives the data update. Each download step fetches one group from the remote services or a
 * repository, writes it into local storage, and reports through two LiveData streams: one carries
 * progress and the final FinishData or FinishImages result, the other the COMPLETE or FAIL state
 * of each group. startUpdate and downloadImages launch the work on IO coroutines that are children
 * of updateJobs, which onCleared cancels. Many steps are gated by MyApp.getActivityCount() and by
 * the private flag hasPendingUpdate2, and a failed clients or Pedidos 360 download clears that
 * flag so later core steps are passed over. Settings, Facturas, Bancos, Valores and zone-map rows
 * are written between setDbTransaction and endActiveTransaction, and are kept only when
 * finishTransaction(true) ran in between.
 */
package com.fenmelor.pic.update

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.backup.FeatureFlags
import app.bancos.BancoDao
import app.bancos.CobranzasDao
import app.bancos.FacturaDao
import app.bancos.ValorDao
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import app.data.SyncService
import app.data2.SharedPreferencesHelper
import app.repository.GroupProductArticuloRepository
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import app.repository.GroupProductVolumenRepository2
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.NotVendorUpdateFetcher
import app.repository2.QuariNiaLocalRepository
import app.repository2.SettingRepository
import app.result.AppPreferences
import app.ui.adapter.toGaltaRen
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.broadcast.PollAlarmReceiver
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Setting
import com.fenmelor.pic.model.cobranzas.Banco
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.model.cobranzas.Valor
import com.fenmelor.pic.model.zonasmap.GaltaRen
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.services.HttpRequest
import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.article.ArticleUpdate
import com.fenmelor.pic.update.calretix.CalreTixDownloader
import com.fenmelor.pic.update.clientroute.RouteDownloader
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.incentivos.IncentivosDownloader
import com.fenmelor.pic.update.notVendor.NotVendorUpdateRunner
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.update.productivity.ProductivityDownloader
import com.fenmelor.pic.update.rewards.RewardsDownloader
import com.fenmelor.pic.update.volumebybu.RemoteLoader
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import commercialsummary.CommercialSummarySource
import galtaren.repository.GaltaRenRepositoryImpl
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource
import retrofit2.Response
import app.result.UpdateResult as DownloadResult

/**
 * Runs the update screen's download steps one after another and reports each group's COMPLETE or
 * FAIL through progressState, the progress and the final result through state. Each step that
 * fails is reported and logged, and the remaining steps still run.
 * The constructor order is the one UpdateViewModelFactory passes.
 */
class UpdateViewModel @Inject constructor(
    internal val coverageRepository: CoverageDownloadTask,
    internal val coverageByBrandRepository: CoverageByBrandDownloader,
    internal val volumeByBuRepository: RemoteLoader,
    internal val productivityRepository: ProductivityDownloader,
    internal val clientRouteRepository: RouteDownloader,
    internal val infoSyncService: CommercialSummarySource,
    internal val calreTixRepository: CalreTixDownloader,
    internal val incentivosRepo: IncentivosDownloader,
    internal val rewardsRepository: RewardsDownloader,
    internal val articleRepository: ArticleUpdate,
    internal val answerRepository: AnswerFetcher,
    internal val notVendor: NotVendorUpdateRunner,
    internal val axPicService: AxPicService,
    internal val axPicServiceDPlus: AxPicServiceDPlus,
    internal val cacheCtrl: LazyDataCache,
    internal val actualizacionDatosController: SyncService,
    internal val dataRepo: SharedPreferencesHelper,
    internal val dataStore: QuariNiaLocalRepository,
    internal val answerRepository2: AnswerRepository2,
    internal val configRepo: LoginRepository,
    internal val localStore: AppPreferencesRepository,
    internal val cacheStore: SettingRepository,
    internal val groupProductRepository: GroupProductRepository2,
    internal val groupProductVolumenRepository: GroupProductVolumenRepository2,
    internal val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    internal val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    internal val groupProductSourceEntityRepository: GroupProductSourceEntityRepository,
    internal val groupProductSourceRepository: GroupProductSourceRepository,
    internal val groupProductArticuloRepository: GroupProductArticuloRepository,
    internal val facturaRepository: FacturaDao,
    internal val bancoRepository: BancoDao,
    internal val cobranzasRepository: CobranzasDao,
    internal val valorRepository: ValorDao,
    internal val downloadOrders360Repository: NotVendorUpdateFetcher,
    internal val galtaRenRepository: GaltaRenRepositoryImpl
) : CoroutineViewModel() {

    // Marks an update or image download as running. prepareUpdate, startUpdate and downloadImages
    // set it; resetState, publishProgress and setLoading(false) clear it; isReady reads it.
    var isUpdating = false
    // Shared by isDone and hasError, so setting hasError to true also makes isDone true.
    // downloadSettings shows the received size only while it holds.
    var done = false
    // Set by a successful Pedidos 360 download whose message contains "Empty orders". postSuccess
    // forwards it as FinishData.emptyOrders.
    private var forceSync = false
    // isLoading: set while an update or its dialogs are on screen.
    var hasPendingUpdate = false
    /**
     * This is the gate for every later core step. It is set true only when the clients download
     * answers "OK".
     */
    private var hasPendingUpdate2 = false
    var hasOperatorName = false
    // Unlike the other flags, this one starts as true.
    var isFirstRun = true
    // Written by downloadBancos, downloadValores, downloadZonasMap and getSettings alike, and each
    // of them returns it. A caller therefore sees only the value the last of them stored: 1 for
    // success, 0 for a rejected response or failed write, and -1 when Bancos or Valores catch an
    // exception outside their write block.
    var resultCode = 0
    // Holds the result of downloadFacturas (1, 0 or -1) and also of the not-vendor download.
    // isMinimalGroupsDone and areAllGroupsDone read whichever of the two wrote last.
    var lastStatus = 0
    // Reset to 0 on each startUpdateCore call and replaced by downloadCoreData's return. It stays
    // 0 when the gate returns early or the core download throws.
    private var coreResult = 0
    // Running result inside downloadCoreData. Every step may overwrite it, and on each path that
    // returns, the last assignment comes from downloadZonasMap.
    private var updateStatus = 0
    // Receives getSettings' return in checkAndDownloadSettings. A value of 1 means the settings
    // were stored; anything else is posted as a SETTINGS failure.
    var updatedCount = 0
    var totalCount = 0
    var stepCount = 0
    var currentProgress = 0
    var statusText = ""
    var detailText = ""
    // Milliseconds the Pedidos 360 download took, measured around downloadPedidos360 in
    // checkAndDownloadAxum2.
    var lastSyncTime: Long = 0
    // Group title of the first failure. setCategory writes it only while it is empty, but
    // getSettings assigns it directly and replaces any earlier value.
    private var category: String = ""
    var currentDetail: String = ""
    // First error text of the run. saveErrorDescr fills it only while it is empty; the
    // errorMessage setter and clearError overwrite it unconditionally.
    var errorDescription = ""

    /**
     * `userId` and `password` must be assigned before `downloadCoreData` runs; startUpdate does it.
     */
    lateinit var userId: String
    // Read from configRepo by startUpdate. startUpdateCore stores it through
    // cacheCtrl.savePassword, and downloadCoreData passes it to downloadClientes.
    lateinit var password: String

    // Every progress callback reuses this one AvanceState and changes it in place.
    var lastProgress: AvanceState = AvanceState()

    // Each download step keeps its own result; status 1 is a finished group.
    internal var goalsStatus = DownloadResult()
    internal var clientRouteStatus = DownloadResult()
    internal var coverageByBrandStatus = DownloadResult()
    internal var productivityStatus = DownloadResult()
    internal var volumeStatus = DownloadResult()
    // Replaced by a fresh DownloadResult whenever checkAndDownloadAxum2 does not run the Pedidos
    // 360 download, so the result of an earlier run does not carry over.
    internal var pedidos360Status = DownloadResult()
    internal var incentivosStatus = DownloadResult()
    internal var rewardsStatus = DownloadResult()

    // Observers attach to the LiveData instance they subscribed to, so these are never replaced.
    val resultLiveData = MutableLiveData<Resource<UpdateResult>>()
    // progressState exposes this stream, and postGroupStatus calls setValue on it for every group
    // status.
    val eventLiveData = com.fenmelor.pic.domain.ReportLiveData<GroupUpdateResult>()

    /** Progress and end of the update (AvanceProgress, FinishData, FinishImages). */
    val state: LiveData<Resource<UpdateResult>>
        get() = resultLiveData

    /** Status of each group as it ends. */
    val progressState: LiveData<GroupUpdateResult>
        get() = eventLiveData

    // A Kotlin setter for a property named isLoading compiles to setLoading, which would clash on
    // the JVM with fun setLoading(Boolean) below. The JvmName renames this setter to setIsLoading.
    @set:JvmName("setIsLoading")
    var isLoading: Boolean
        get() = hasPendingUpdate
        set(value) {
            hasPendingUpdate = value
        }

    // Reads done, which the hasError setter also writes.
    val isDone: Boolean
        get() = done

    // Images are downloaded only while downloadImages has marked the update running.
    val isReady: Boolean
        get() = isUpdating

    // Unlike saveErrorDescr, this setter replaces any earlier text. startUpdate uses it to blank
    // the text before a run.
    var errorMessage: String
        get() = errorDescription
        set(value) {
            errorDescription = value
        }

    // Both titles come from the first failure recorded through setCategory and setSubcategory. For
    // example, they read "Cobranzas" and "Bancos" when the bank download is the first to fail.
    val currentTitle: String
        get() = category

    val currentDetailTitle: String
        get() = currentDetail

    /** A seller downloads every group; a supervisor (no seller of its own) the basic ones. */
    val isFullSync: Boolean
        get() = !configRepo.getCompanyId().contains("Supervisor")

    /** The Pedidos 360 row: listed when its download runs (isTerritoryEnabled). */
    val isPedidos360Enabled: Boolean
        get() = isTerritoryEnabled

    // runUpdate reads this flag before the incentives download and again before the rewards
    // download.
    val isRewardsEnabled: Boolean
        get() = FeatureFlags.setting("Axia.UsaRewards")

    val vendorId: String
        get() {
            // An empty user id falls back to the refresh token. Any non-empty id, even one made
            // only of spaces, is used as it is.
            var vendorId = configRepo.getUserId()
            // An empty seller counts as missing.
            if (vendorId.isEmpty()) {
                vendorId = configRepo.getRefreshToken()
            }
            return vendorId
        }

    val databaseName: String
        get() {
            // Same fallback pattern as vendorId: the organization id, or the pin when the id is
            // empty. downloadZonasMap sends the result as the bdd parameter.
            var databaseName = configRepo.getOrganizationId()
            if (databaseName.isEmpty()) {
                databaseName = configRepo.getPin()
            }
            return databaseName
        }

    val regionCode: String
        get() {
            // getSyncMessage returns the user id. Example: with no language and a user id of
            // "V12345", the region is "V12"; an id of three characters or fewer is used whole.
            var region = configRepo.getLanguage()
            if (region.isEmpty()) {
                // fall back to the first three characters of the sync message
                val date = getSyncMessage()
                region = if (date.length > 3) date.substring(0, 3) else date
            }
            return region
        }

    val defaultName: String
        get() = configRepo.getDeviceId()

    /** Clears the error text and the failed group before a retry. */
    fun clearError() {
        // Passing "" is the only way to clear category and currentDetail through the setters,
        // since a non-empty value is ignored while one is already set.
        errorDescription = ""
        setCategory("")
        setSubcategory("")
    }

    /**
     * postValue is safe to call from a background coroutine; only the latest value is delivered
     * when several are posted before the main thread runs.
     */
    fun postProgress(progressAvance: AvanceState) {
        // The same AvanceState object is wrapped each time. A change made to it after posting is
        // therefore visible to an observer that still holds the earlier Resource.
        resultLiveData.postValue(Resource(UpdateResult.AvanceProgress(progressAvance)))
    }

    // ---- steps StartUpdateRunner calls ----

    fun prepareUpdate() {
        // Marks the run as active in both flags and drops the previous run's error, so the first
        // failure of this run is the one kept.
        isUpdating = true
        hasPendingUpdate = true
        clearError()
    }

    // Returns isFullSync: false when the company id contains "Supervisor", compared
    // case-sensitively.
    fun isConnected(): Boolean = isFullSync

    suspend fun updateOnline() = checkAndDownloadSettings()

    // Returns resultCode, not a number of settings. The value is 1 when the settings were stored,
    // 0 after a failure, or the value left by an earlier step when the activity count is not 0.
    suspend fun countSettings(): Int = getSettings()

    suspend fun loadSettings(): List<Setting>? = downloadSettings()

    suspend fun updateOffline() = downloadResumeForNotVendor()

    // Returns the code startUpdateCore produces for the core download, not a count of groups.
    suspend fun fetchTotalCount(): Int = startUpdateCore()

    suspend fun runUpdate() {
        // With b=true and b2=false, goals and coverage run. Productivity, route, brand coverage
        // and volume run when isFullUpdateEnabled, and Pedidos 360 runs when its own gates allow.
        // After that, incentives and rewards run only when the rewards flag is set.
        checkAndDownloadAxum2(true, false)
        if (isRewardsEnabled) downloadIncentivos()
        if (isRewardsEnabled) downloadRewards()
    }

    fun needsPhotoSync(): Boolean = false

    fun syncPhotos() {
        downloadImages()
    }

    suspend fun syncWithFlags(hasChanges: Boolean, keepData: Boolean) {
        // syncDetails is skipped only when keepData is true and hasChanges is false. For example,
        // (keepData=false, hasChanges=false) still syncs, while (true, false) does not.
        // updatePollAlarm runs in every case.
        if (!keepData || hasChanges) infoSyncService.syncDetails()
        updatePollAlarm()
    }

    fun discardOldData() {
        // Clears the preference store through localStore, the same call checkAndDownloadAxum2
        // makes after syncing commercial actions.
        localStore.clearPreferences()
    }

    fun checkOtherDataLoaded(): Boolean = isOtherDataLoaded()

    fun resetState() {
        isUpdating = false
    }

    // The data counts as loaded when no group recorded an error.
    fun hasLoadedData(): Boolean = errorDescription.isEmpty()

    fun isFullUpdate(): Boolean = isFullSync

    fun publishProgress(success: Boolean, reason: String, millis: Long, axum2Access: Boolean) {
        // Clears isUpdating before posting FinishData. The millis value is passed as postSuccess'
        // seconds argument and ends up in FinishData.millisTimeUpdate.
        isUpdating = false
        postSuccess(success, reason, millis, axum2Access)
    }

    private var errorLogin: String = ""
    private var errorUpdateProcess: String = ""

    fun onObjectivesProgress(progress: Long, total: Long) {
        // Each of these callbacks writes into the shared lastProgress. The total is formatted into
        // the message, and the position is converted with toInt() and stored as avance.
        lastProgress.message = "Recibiendo datos Objetivos (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onClientsProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Clientes (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onArticlesProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Articulos (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onStockProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Stock (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onCombosProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Combos (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onSurveysProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Relevamientos (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onMissingProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Faltantes (" + StringUtils.formatNumber(total) + ")"
        // This is the only callback that also stores the total in lastProgress. The others keep
        // whatever total was last set there, which is 0 after startUpdateCore's reset.
        lastProgress.total = total.toInt()
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onPerfectStoreProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos PerfectStore (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    // Whether the other data has already been loaded, as kept by the repository.
    private fun isOtherDataLoaded(): Boolean {
        return localStore.areCommercialActionsEnabled()
    }


    // Same effect as the category part of clearError; errorDescription is left untouched.
    fun clearCategoryFilters() {
        setCategory("")
        setSubcategory("")
    }


    // b enables the goals download and the optional Axum 2 groups. b2 is forwarded through
    // downloadGoalsAndAdvances to downloadGarneTor's skipCoverage, so true skips coverage and also
    // the productivity, route, brand coverage and volume groups. Example: (true, false) runs
    // everything the flags allow, while (false, any value) only reaches the Pedidos 360 check.
    suspend fun checkAndDownloadAxum2(b: Boolean, b2: Boolean) {
        if (b) {
            downloadGoalsAndAdvances(b2)
            if (FeatureFlags.isFullUpdateEnabled()) {
                // When the other data is already loaded, commercial actions are synced first and
                // the preferences are cleared after that.
                if (isOtherDataLoaded()) {
                    dataStore.syncCommercialActions()
                    localStore.clearPreferences()
                }
                if (!b2) {
                    downloadProductivity()
                    downloadClientRoute()
                    downloadCoverageByBrand()
                    downloadVolumeByBusinessUnit()
                }
            }
        }
        // Pedidos 360 runs only when the sync-pending setting and isSettingsValid both hold.
        // Otherwise its status is reset to an empty DownloadResult.
        if (isTerritoryEnabled && isSettingsValid) {
            // Another update already started this download
            if(MyApp.alarmPending){
                pedidos360Status = DownloadResult()
                return
            }else{
                // The flag is set before the download starts, so a concurrent call takes the early
                // return above; this method does not clear it.
                MyApp.alarmPending = true
            }
            val iniDate = Date()
            pedidos360Status = downloadPedidos360()
            val endDate = Date()
            // Elapsed wall-clock time in milliseconds. The early return above leaves the previous
            // lastSyncTime in place.
            lastSyncTime = endDate.time - iniDate.time
        } else{
            pedidos360Status = DownloadResult()
        }
    }

    val isOffline: Boolean
        get() = localStore.isOfflineMode()

    val shouldShowWelcomeAndNotify: Boolean
        get() = localStore.usesRewards() && localStore.isNotificationsEnabled()


    suspend fun checkAndDownloadSettings(){
        // Nothing is downloaded or posted unless the activity count is 0. In that case the
        // SETTINGS group always gets a COMPLETE or FAIL status.
        if (MyApp.getActivityCount() != 0) {
            return
        }
        updatedCount = countSettings()
        if (updatedCount == 1) {
            postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.SETTINGS)
        } else {
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.SETTINGS)
        }
        // The coroutine waits 500 ms after posting the status before it returns to its caller.
        delay(500)
    }

    fun isNotificationsOn() = localStore.isNotificationsEnabled()

    suspend fun updatePollAlarm() {
        // The polling alarm is touched only when the pin is not enabled. It is then cancelled and
        // scheduled again with the current automatic-send flag and frequency from cacheCtrl.
        if (!localStore.isPinEnabled()) {
            val pollAlarmReceiver = PollAlarmReceiver
            pollAlarmReceiver.cancelPolling(MyApp.getInstance())
            pollAlarmReceiver.schedulePolling(
                MyApp.getInstance(),
                cacheCtrl.envioAutomaticoHabilitado(),
                cacheCtrl.frecuenciaEnvio,
                false
            )
        }
    }


    // True unless both the remember-me check flag and Ax accounts are on; in that case the stored
    // remember-me choice decides.
    val isRememberMeOrDisabled: Boolean
        get() = if (FeatureFlags.isRememberMeCheckEnabled() && localStore.usesAxAccounts())
            localStore.isRememberMe()
        else
            true


    suspend fun downloadBancos(): Int {
        // Progress starts with total 0 and switches to a 0 to 100 scale once the list has arrived.
        val avance = AvanceState().apply {
            message = "Recibiendo datos Bancos"
            total = 0
            this.avance = 0
        }
        postProgress(avance)
        try {
            val bancossResponse = axPicService.getBancos()
            // A rejected HTTP response is reported without touching the table. Example: message
            // "Not Found" with code 404 gives "Error en Bancos\n: Not Found - Code: 404", and an
            // empty message gives "Error en Bancos\n Code: 404".
            if (!bancossResponse.isSuccessful) {
                resultCode = 0
                setSubcategory("Bancos")
                setCategory("Cobranzas")
                saveErrorDescr(
                    "Error en Bancos\n" +
                            (if (!bancossResponse.message().isNullOrEmpty()) ": " + bancossResponse.message() + " -" else "") +
                                    " Code: " + bancossResponse.code()
                )
                postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_BANCOS)

            } else {
                val contentLength = bancossResponse.headers()["Content-Length"]
                showReceivedData(contentLength, "Bancos", avance)
                val bancos: List<Banco?>? = bancossResponse.body()
                // A successful response with no body is treated as a lost signal and posted as
                // FAIL with resultCode 0.
                if (bancos == null) {
                    resultCode = 0
                    setSubcategory("Bancos")
                    setCategory("Cobranzas")
                    saveErrorDescr(
                        "Error en Bancos\n" + " SIN SEÑAL. INTENTE EN OTRO MOMENTO" + "\n"
                    )
                    postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_BANCOS)
                } else {
                    try {
                        // refreshData and every insert run inside one transaction. A failure part
                        // way through is discarded as a whole when the finally block ends the
                        // transaction without finishTransaction having run.
                        setDbTransaction(true)
                        avance.total = 100
                        avance.avance = 0
                        postProgress(avance)
                        bancoRepository.refreshData()
                        // Only non-null entries advance the progress counter
                        var index = 1
                        bancos.forEach { banco ->
                            if (banco == null) {
                                return@forEach
                            }
                            bancoRepository.insert(banco)
                            // Percentage of the list handled, using integer division by the full
                            // list size. For example, 4 entries post 25, 50, 75 and 100.
                            avance.avance = index * 100 / bancos.size
                            postProgress(avance)
                            index++
                        }
                        // Marks the transaction successful; the commit itself happens when the
                        // finally block calls endActiveTransaction.
                        finishTransaction(true)
                        resultCode = 1
                        postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_BANCOS)
                    } catch (ex: Exception) {
                        AppLogger.logDebug("ERROR_UPDATE", ex.message ?: "")
                        ex.printStackTrace()
                        resultCode = 0
                        setSubcategory("Bancos")
                        setCategory("Cobranzas")
                        saveErrorDescr(ex.message.toString())
                        postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_BANCOS)
                    } finally {
                        endActiveTransaction(true)
                    }
                }
            }
        } catch (ex: Exception) {
            saveErrorDescr(ex.message.toString())
            FirebaseCrashlytics.getInstance().recordException(ex)
            setCategory("Cobranzas")
            setSubcategory("Bancos")
            // -1 separates an exception outside the write block, such as one from the request,
            // from the 0 of a rejected response or failed write. Only this path records the
            // exception to Crashlytics.
            resultCode = -1
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_BANCOS)
        }
        return resultCode
    }

    suspend fun downloadClientRoute() {
        // This method posts no group status. A status 0 result only records the error under the
        // CLIENTS_ROUTES group name.
        clientRouteStatus = clientRouteRepository.download(createNotVendorListener())
        if (clientRouteStatus.status == 0) {
            setCategory(UpdateGroupsEnum.CLIENTS_ROUTES.groupName)
            saveErrorDescr(clientRouteStatus.message)
        }
    }

    // Downloads the core groups in a fixed order, each one but the automatic answers inside its
    // own try. A caught failure is posted and the next step still runs. The clients step comes
    // first because its answer opens or closes hasPendingUpdate2 for most of the steps after it.
    suspend fun downloadCoreData(): Int {
        // Starts at 1, and several failing steps set -1. On every path that returns,
        // downloadZonasMap runs last and its result replaces this value, so the method returns the
        // zone-map code.
        updateStatus = 1

        try {
            // Steps are chosen by MyApp.getActivityCount(), subject to the flags. 0 runs every
            // step; 1 runs clients, Sin Censar and cobranzas; 2 runs articles, stock, combos and
            // cobranzas; 11 runs stock only. Cobranzas run for any count except 11, and the zone
            // map runs for any count.
            if (MyApp.getActivityCount() == 1 || MyApp.getActivityCount() == 0) {

                // withRequestConfig receives a progress lambda, so onClientsProgress updates
                // lastProgress as records arrive. Any return other than "OK" is stored as the
                // error description.
                val respClientes = actualizacionDatosController.withRequestConfig{ current,total ->
                    onClientsProgress(current,total)
                }.downloadClientes(userId, password)

                if (respClientes == "OK") {
                    updateStatus = 1
                    // A clients "OK" opens the gate for the later steps. Any other answer, or an
                    // exception, closes it, and then the articles, stock, combos, census, Perfect
                    // Store, answers and objectives steps are passed over.
                    hasPendingUpdate2 = true

                    postGroupStatus(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_CLIENTS
                    )
                    // Info Organization
                    if (FeatureFlags.isInfoOrganizationEnabled()) {
                        val avance = UpdateFragment.AvanceState()
                        avance.message = "Recibiendo datos Info Organization"
                        avance.total = 0
                        avance.avance = 0
                        postProgress(avance)

                        // A rejected Info Organization response is passed over without an error. A
                        // successful body is serialized with Gson and stored through saveLanguage;
                        // a null body would be stored as the text null.
                        val channel = axPicServiceDPlus.getInfoOrganization()
                        if (channel.isSuccessful) {
                            val resInfoOrganization = channel.body()
                            val infoOrgSerializada = Gson().toJson(resInfoOrganization)
                            localStore.saveLanguage(infoOrgSerializada)
                        }

                        avance.message = "Recibiendo datos Bees Information"
                        postProgress(avance)
                        infoSyncService.loadBeesInformation()

                        avance.message = "Recibiendo datos Marketplace Information"
                        postProgress(avance)
                        infoSyncService.loadMarketplaceInformation()

                        avance.message = "Recibiendo datos Discount Information"
                        postProgress(avance)
                        infoSyncService.loadDiscountInformation()

                        // Perception data is loaded only for the country code "AR".
                        if(configRepo.getCountryCode() == "AR"){
                            avance.message = "Recibiendo datos Perception"
                            postProgress(avance)
                            infoSyncService.loadPerceptionInformation()
                        }

                        avance.message = "Recibiendo datos Article Blocked"
                        postProgress(avance)
                        calreTixRepository.download(createNotVendorListener())

                        // INFO_ORGANIZATION is posted as COMPLETE whenever this block finishes
                        // without throwing. An exception anywhere in the block is caught below as
                        // a clients failure, which closes the gate even though clients were
                        // already posted as COMPLETE.
                        postGroupStatus(
                            UpdateStatusEnum.COMPLETE,
                            UpdateGroupsEnum.INFO_ORGANIZATION
                        )
                    }
                } else {
                    hasPendingUpdate2 = false
                    saveErrorDescr(respClientes)
                    updateStatus = -1
                    setCategory("Core Data")
                    setSubcategory("Clientes")
                    postGroupStatus(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_CLIENTS
                    )
                }
            }
        } catch (e: Exception) {
            hasPendingUpdate2 = false
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            setCategory("Core Data")
            setSubcategory("Clientes")
            updateStatus = -1
            postGroupStatus(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_CLIENTS
            )
        }
        // When the data is already cached, the articles, stock, combos and objectives steps are
        // skipped. Census, Sin Censar, Perfect Store, answers, cobranzas and the zone map do not
        // check this value.
        var skip = cacheCtrl.isDataCached()
        try {
            if (skip == false && hasPendingUpdate2 && (MyApp.getActivityCount() == 2 || MyApp.getActivityCount() == 0)) {

                val respArticulos =
                    actualizacionDatosController.withRequestConfig { current, total ->
                        onArticlesProgress(current, total)
                    }.downloadArticulos(userId)

                if (respArticulos == "OK") {
                    postGroupStatus(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_ARTICLES
                    )
                } else {
                    saveErrorDescr(respArticulos)
                    setCategory("Core Data")
                    setSubcategory("Articulos")
                    updateStatus = -1
                    postGroupStatus(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_ARTICLES
                    )
                }

                // Article positions are fetched only after the articles answered "OK" and the
                // promotional permission is on. Their result is judged by code == 1.
                if (respArticulos == "OK") {
                    if (isFeatureEnabled) {
                        val successResult = articleRepository.downloadArticlesPosition(createNotVendorListener())
                        if (successResult.code == 1) {
                            postGroupStatus(
                                UpdateStatusEnum.COMPLETE,
                                UpdateGroupsEnum.CORE_DATA_ARTICLES_POSITIONS
                            )
                        } else {
                            saveErrorDescr(successResult.message)
                            setCategory("Core Data")
                            setSubcategory("Orden de Articulos")
                            updateStatus = -1
                            postGroupStatus(
                                UpdateStatusEnum.FAIL,
                                UpdateGroupsEnum.CORE_DATA_ARTICLES_POSITIONS
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            hasPendingUpdate2 = false
            saveErrorDescr(e.message.toString())
            setCategory("Core Data")
            setSubcategory("Articulos")
            updateStatus = -1
            postGroupStatus(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_ARTICLES
            )
        }
        try {
            // Stock is the one core step that also runs for activity count 11.
            if (skip == false && hasPendingUpdate2 && (MyApp.getActivityCount() == 2 || MyApp.getActivityCount() == 0 ||
                        MyApp.getActivityCount() == 11)) {

                val descargarStockResponse = actualizacionDatosController.withRequestConfig { current, total ->
                    onStockProgress(current, total)
                }.downloadStock(false)

                // Each of these steps compares its answer with an exact text. Any other text
                // counts as a failure and becomes the error description.
                if (descargarStockResponse == "T. Stock actualizada") {
                    postGroupStatus(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_STOCK
                    )
                } else {
                    // Failed stock, combos, census, Sin Censar, Perfect Store and objectives
                    // answers leave updateStatus as it is. Only articles, article positions,
                    // automatic answers and the caught exceptions set -1.
                    saveErrorDescr(descargarStockResponse)
                    setCategory("Core Data")
                    setSubcategory("Stock")
                    postGroupStatus(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_STOCK
                    )
                }
            }
        } catch (e: Exception) {
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            setCategory("Core Data")
            setSubcategory("Stock")
            updateStatus = -1
            postGroupStatus(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_STOCK
            )
        }

        try {
            if (skip == false && hasPendingUpdate2 && (MyApp.getActivityCount() == 2 || MyApp.getActivityCount() == 0)) {

                val descargarCombosResponse = actualizacionDatosController.withRequestConfig { current, total ->
                    onCombosProgress(current, total)
                }.downloadCombos(userId)

                if (descargarCombosResponse == "OK") {
                    postGroupStatus(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_COMBO
                    )
                } else {
                    saveErrorDescr(descargarCombosResponse)
                    setCategory("Core Data")
                    setSubcategory("Combos")
                    postGroupStatus(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_COMBO
                    )
                }
            }
        } catch (e: Exception) {
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            setCategory("Core Data")
            setSubcategory("Combos")
            updateStatus = -1
            postGroupStatus(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_COMBO
            )
        }

        try {
            // Both census downloads need isCensusEnabled. The question list also needs activity
            // count 0; the Sin Censar list needs 0 or 1.
            if (isCensusEnabled) {
                if (hasPendingUpdate2 && MyApp.getActivityCount() == 0) {

                    val descargarPreguntasResponse = actualizacionDatosController.withRequestConfig { current, total ->
                        onSurveysProgress(current, total)
                    }.downloadPreguntas(userId)

                    if (descargarPreguntasResponse == "T. Pregunta actualizada")
                    {
                        postGroupStatus(
                            UpdateStatusEnum.COMPLETE,
                            UpdateGroupsEnum.CORE_DATA_CENSOS
                        )
                    }
                    else {
                        saveErrorDescr(descargarPreguntasResponse)
                        setCategory("Core Data")
                        setSubcategory("Censos")
                        postGroupStatus(
                            UpdateStatusEnum.FAIL,
                            UpdateGroupsEnum.CORE_DATA_CENSOS
                        )
                    }
                }

                if (hasPendingUpdate2 && (MyApp.getActivityCount() == 1 || MyApp.getActivityCount() == 0)) {

                    val descargarFaltaCensarResponse = actualizacionDatosController.withRequestConfig { current, total ->
                        onMissingProgress(current, total)
                    }.downloadSinCensar(userId)

                    if (descargarFaltaCensarResponse == "T. SinCensar actualizada") {
                        postGroupStatus(
                            UpdateStatusEnum.COMPLETE,
                            UpdateGroupsEnum.CORE_DATA_SIN_CENSAR
                        )
                    } else {
                        saveErrorDescr(descargarFaltaCensarResponse)
                        setCategory("Core Data")
                        setSubcategory("Sin Censar")
                        postGroupStatus(
                            UpdateStatusEnum.FAIL,
                            UpdateGroupsEnum.CORE_DATA_SIN_CENSAR
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // This catch covers both census downloads, so an exception in Sin Censar is also
            // posted as a CORE_DATA_CENSOS failure with the detail "Relevamientos".
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            setCategory("Core Data")
            setSubcategory("Relevamientos")
            updateStatus = -1
            postGroupStatus(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_CENSOS
            )
        }
        try {
            // isPerfectStoreCensusEnabled already includes isCensusEnabled, so this step can run
            // only when census is enabled too.
            if (isPerfectStoreCensusEnabled &&
                hasPendingUpdate2 && MyApp.getActivityCount() == 0) {

                val descargarPerfectStoreResp = actualizacionDatosController.withRequestConfig { current, total ->
                    onPerfectStoreProgress(current, total)
                }.downloadPerfectStore(userId)

                if (descargarPerfectStoreResp == "T. PerfectStore actualizada") {
                    postGroupStatus(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_PERFECT_STORE
                    )
                } else {
                    saveErrorDescr(descargarPerfectStoreResp)
                    setCategory("Core Data")
                    setSubcategory("PerfectStore")
                    postGroupStatus(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_PERFECT_STORE
                    )
                }
            }

        } catch (e: Exception) {
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            setCategory("Core Data")
            setSubcategory("PerfectStore")
            updateStatus = -1
            postGroupStatus(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_PERFECT_STORE
            )
        }

        // Stored answers are cleared whenever the gate is open and the activity count is 0, even
        // when the automatic answers are not fetched afterwards. This block has no try of its own:
        // an exception here propagates to the caller, and the objectives, cobranzas and zone steps
        // below do not run.
        if(hasPendingUpdate2 && MyApp.getActivityCount() == 0) {
            answerRepository2.clearAnswers()

            // Automatic answers need Perfect Store census plus at least one of the three
            // permissions checked in isPermissionGranted.
            if (isPerfectStoreCensusEnabled && isPermissionGranted) {
                val dataInsert = answerRepository.fetchAnswer(createNotVendorListener(),userId)

                if (dataInsert.code == 1) {
                    postGroupStatus(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_AUTOMATIC_ANSWERS
                    )
                } else {
                    saveErrorDescr(dataInsert.message)
                    setCategory("Core Data")
                    setSubcategory("Respuestas Automáticas")
                    updateStatus = -1
                    postGroupStatus(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_AUTOMATIC_ANSWERS
                    )
                }
            }
        }

        // Objectives are downloaded here only when Axum V2 is not in use.
        if (!cacheCtrl.usaAxumV2()) {
            try {
                if ((skip == false) && hasPendingUpdate2 && MyApp.getActivityCount() == 0) {

                    val descargarObjetivosResponse = actualizacionDatosController.withRequestConfig { current, total ->
                        onObjectivesProgress(current, total)
                    }.downloadObjetivos()

                    if (descargarObjetivosResponse == "T. Objetivos actualizada") {
                        postGroupStatus(
                            UpdateStatusEnum.COMPLETE,
                            UpdateGroupsEnum.OBJ_ADVANCE
                        )
                    } else {
                        saveErrorDescr(descargarObjetivosResponse)
                        setCategory("Core Data")
                        setSubcategory("Objetivos")
                        postGroupStatus(
                            UpdateStatusEnum.FAIL,
                            UpdateGroupsEnum.OBJ_ADVANCE
                        )
                    }
                }
            } catch (e: Exception) {
                saveErrorDescr(e.message.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
                setCategory("Core Data")
                setSubcategory("Objetivos")
                updateStatus = -1
                postGroupStatus(
                    UpdateStatusEnum.FAIL,
                    UpdateGroupsEnum.OBJ_ADVANCE
                )
            }
        }

        // Cobranzas run for every activity count except 11. Facturas come first, then Bancos and
        // Valores only when Facturas returned 1. updateStatus keeps only the Valores result, since
        // the Bancos value is overwritten on the next line.
        if (cacheCtrl.cobranzasHabilitado() &&  MyApp.getActivityCount() != 11) {
            updateStatus = downloadFacturas()

            if(updateStatus == 1) {
                updateStatus = downloadBancos()
                updateStatus = downloadValores()
            }
        }

        // Runs on every path that reaches this point, and its return replaces updateStatus.
        // downloadZonasMap yields 1 except when writing the rows fails.
        updateStatus = downloadZonasMap()

        return updateStatus
    }
    // Census needs the arrival check-in flag, the sitios setting and a user role other than
    // "RepartoFacturista".
    val isCensusEnabled: Boolean get() {
        return FeatureFlags.SurveyArrivalCheckin.isEnabled &&
                cacheStore.isSitiosEnabled &&
                configRepo.getUserRole() != "RepartoFacturista"
    }

    /**
     * Perfect store implies census, so it can only be true when `isCensusEnabled` is true.
     */
    val isPerfectStoreCensusEnabled: Boolean get() {
        return isCensusEnabled &&
                cacheCtrl.hasPerfectStoreCensus()
    }

    val isFeatureEnabled: Boolean get() {
        return cacheCtrl.enablePromotionalPermission()
    }

    // Any one of the three cacheCtrl permissions is enough.
    val isPermissionGranted: Boolean get() {
        return cacheCtrl.isPromotionCachePermission() ||
                cacheCtrl.isPsNewModulo() ||
                cacheCtrl.isHasNewTracking()
    }

    // Despite the shared name, this function reads a preference and does not touch the
    // hasPendingUpdate property. downloadPedidos360 passes its result on.
    fun hasPendingUpdate(): Boolean = localStore.seesOtherSellersOrders()

    var hasError: Boolean
        get() = done
        set(error) {
            done = error
        }

    // Every call is logged, but only the first description after a clear is kept. Example: a
    // Bancos failure followed by a Valores failure leaves the Bancos text.
    fun saveErrorDescr(descripcion: String) {
        AppLogger.logDebug(TAG, "savedErrorDescr: $descripcion")
        if (this.errorDescription.isEmpty())
            errorDescription = descripcion
    }

    // First value wins: after setCategory("Cobranzas"), a later setCategory("Core Data") is
    // ignored until setCategory("") clears it. setSubcategory below keeps the same rule for
    // currentDetail.
    fun setCategory(value: String) {
        if (value == "")
            this.category = ""
        else if (this.category == "") {
            this.category = value
        }
    }

    fun setSubcategory(value: String) {
        if (value == "")
            currentDetail = ""
        else if (currentDetail == "") {
            currentDetail = value
        }
    }

    // Stores the flag through localStore.setDarkMode.
    fun setPreferenceFlag(value: Boolean) { localStore.setDarkMode(value) }

    // startUpdateCore calls this before downloading, so the time is stored even when the core
    // download then fails.
    fun recordLastUpdate() {
        dataRepo.saveLastUpdate(Calendar.getInstance())
    }

    fun setTransactionSuccess(success: Boolean) {
        // Writes hasPendingUpdate, the same field isLoading reads; it does not touch
        // ActiveAndroid.
        hasPendingUpdate = success
    }

    suspend fun downloadCoverageByBrand() {
        coverageByBrandStatus = coverageByBrandRepository.download(createNotVendorListener())
        // This group is judged by code == 0, where the route, productivity, volume, incentives and
        // rewards groups use status.
        if (coverageByBrandStatus.code == 0) {
            setCategory(UpdateGroupsEnum.COBERTURA_POR_MARCAS.groupName)
            saveErrorDescr(coverageByBrandStatus.message)
        }
    }

    // With false nothing happens, and the open transaction is not marked successful when
    // endActiveTransaction ends it.
    fun finishTransaction(value: Boolean) {
        if (value)
            ActiveAndroid.setTransactionSuccessful()
    }

    // With skipCoverage true, no coverage download is made and an empty DownloadResult becomes the
    // goals result. The planning-received call runs in both cases. It is not wrapped in try, so
    // its exception reaches the caller. A successful true body turns auto sync off.
    suspend fun downloadGarneTor(skipCoverage: Boolean): DownloadResult {
        cacheStore.getSetting("Pedidos.ATPAgrupadores")
        val asyncResult: DownloadResult = if (skipCoverage) {
            DownloadResult()
        } else coverageRepository.download(createNotVendorListener())

        val response = axPicServiceDPlus.setPlanningReceived()
        if (response.isSuccessful && response.body() == true) {
            localStore.saveAutoSync(false)
        }
        return asyncResult
    }

    suspend fun downloadFacturas(): Int {
        val progress = AvanceState() // create download progress index

        //facturas
        progress.message = "Recibiendo datos Facturas"
        progress.total = 0
        progress.avance = 0
        postProgress(progress)
        try {
            // Same flow as downloadBancos, but the result is kept in lastStatus instead of
            // resultCode.
            val response = axPicService.getFacturas(userId)
            if (response.isSuccessful()) {
                showReceivedData(response.headers()["Content-Length"], "Facturas", progress)
                val insertList: List<Factura?>? = response.body()
                if (insertList != null) {
                    try {
                        setDbTransaction(true)

                        //core data
                        progress.total = 100
                        progress.avance = 0
                        postProgress(progress)
                        facturaRepository.refreshData()

                        var index = 1 //position on list used to calculate the progress percentage
                        for (facturacions in insertList) {
                            // null entries are skipped without advancing the progress
                            facturacions?.let {
                                try {
                                    // A null or empty fecha is parsed from the fixed default in
                                    // the code, so the entry can still be stored. The end date
                                    // adds plazo days; for example, plazo 30 gives a date 30 days
                                    // after fechaComprobante.
                                    it.fechaComprobante = if (it.fecha.isNullOrEmpty())
                                        DateUtils2.parseDate("1900-01-01")
                                    else DateUtils2.parseDate(it.fecha)

                                    it.fechaComprobanteHasta = DateUtils2.addDays(it.fechaComprobante, it.plazo)
                                    facturaRepository.insert(it)
                                    progress.avance = 100 * index / insertList.size
                                    postProgress(progress)
                                    index++
                                } catch (errInsert: Exception) {
                                    // A bad entry is logged and skipped without failing the group,
                                    // and index does not advance for it.
                                    AppLogger.logInfo("facturas", "\nfacturas cob: insert error: ${errInsert.message}")
                                }
                            }
                        }

                        // cobranzasRepository is refreshed inside the same transaction, after all
                        // Facturas are written.
                        cobranzasRepository.refreshData()
                        finishTransaction(true) //setTransactionSuccessful
                        lastStatus = 1 //success
                        postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_FACTURAS)
                    } catch (e: Exception) {
                        AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
                        e.printStackTrace()
                        lastStatus = 0 //fail
                        setCategory("Cobranzas")
                        setSubcategory("Facturas")

                        saveErrorDescr(e.message.toString())
                        postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_FACTURAS)
                    } finally {
                        endActiveTransaction(true)
                    }
                } else {
                    lastStatus = 0 //fail
                    setCategory("Cobranzas")
                    setSubcategory("Facturas")

                    saveErrorDescr("Error en Facturas\n SIN SEÑAL. INTENTE EN OTRO MOMENTO\n")
                    postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_FACTURAS)
                }
            } else {
                lastStatus = 0 //fail
                setCategory("Cobranzas")
                setSubcategory("Facturas")

                val message: String? = response.message()
                val error = "Error en Facturas\n" +
                        (if (message.isNullOrEmpty()) ""
                        else ": ${response.message()} -") + " Code: ${response.code()}"
                saveErrorDescr(error)
                postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_FACTURAS)
            }
        } catch (e: Exception) {
            saveErrorDescr(e.message.toString())

            FirebaseCrashlytics.getInstance().recordException(e)
            setCategory("Cobranzas")
            setSubcategory("Facturas")
            lastStatus = -1 //fail
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_FACTURAS)
            AppLogger.logInfo("facturas", "facturas cob: error: ${e.message}")
        }

        return lastStatus
    }

    // Only writes isUpdating. The isLoading property's setter is the separate setIsLoading.
    fun setLoading(loading: Boolean) { isUpdating = loading }

    suspend fun downloadGoalsAndAdvances(downloadAdvances: Boolean) {
        // downloadAdvances is passed as skipCoverage, so true skips the coverage download.
        goalsStatus = downloadGarneTor(downloadAdvances)
        if (goalsStatus.status == 0) {
            setCategory(UpdateGroupsEnum.OBJ_ADVANCE.groupName)
            saveErrorDescr(goalsStatus.message)
        }
    }

    val isNewSettingModuloCobranzas: Boolean
        get() = cacheCtrl.isNewSettingModuloCobranzas()

    fun downloadImages() {
        isUpdating = true
        // The coroutine is a child of updateJobs, so cancelJobs and onCleared stop the image
        // download. isUpdating is set before the launch, so isReady is already true when this
        // returns.
        CoroutineScope(Dispatchers.IO + updateJobs).launch {
            withContext(Dispatchers.IO) {
                ImageDownloadRunner(this@UpdateViewModel).run()
            }
        }
    }



    fun showReceivedData(totalSize: String?, segment: String, progreso: UpdateFragment.AvanceState) {
        // A missing Content-Length leaves the message unchanged. A header such as "2048" is
        // formatted with formatSize. A non-numeric header makes toLong throw into the calling
        // step's catch.
        val totalReceived = totalSize?.toLong()
        if (totalReceived != null) {
            progreso.message = "Recibiendo datos $segment (${StringUtils.formatSize(totalReceived)})"
            postProgress(progreso)
        }
    }

    suspend fun downloadIncentivos() {
        incentivosStatus = incentivosRepo.download(createNotVendorListener())

        // Only a failure is posted here; a successful incentives download posts no COMPLETE from
        // this method.
        if (incentivosStatus.status == 0) {
            setCategory(UpdateGroupsEnum.INCENTIVOS.groupName)
            saveErrorDescr(incentivosStatus.message)

            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.INCENTIVOS)
        }
    }




    /**
     * Inicia la actualización de datos en segundo plano.
     */
    fun startUpdate(keepData: Boolean, previousFragment: String?) {
        // Flags and credentials are set on the calling thread before the launch, so userId and
        // password are initialized before any step reads them.
        isUpdating = true
        errorMessage = ""
        // Opens the core-data gate for the new run. downloadPedidos360 or a failed clients
        // download may close it again.
        hasPendingUpdate2 = true
        userId = configRepo.getUserId()
        password = configRepo.getPassword()


        // Runs StartUpdateRunner on an IO coroutine under updateJobs, handing it keepData and
        // previousFragment unchanged.
        CoroutineScope(Dispatchers.IO + updateJobs).launch {
            withContext(Dispatchers.IO) {
                StartUpdateRunner(this@UpdateViewModel, keepData, previousFragment).run()
            }
        }
    }

    /**
     * Descarga datos relacionados con los pedidos 360.
     */
    suspend fun downloadPedidos360(): DownloadResult {
        // Outside activity count 0, nothing is fetched and an empty DownloadResult is returned.
        if (MyApp.getActivityCount() != 0)
            return DownloadResult()

        // The arguments after the listener are positional: two false flags, null, whether other
        // data is loaded, whether other sellers' orders are seen, whether they count in reports,
        // and the user id.
        val pedidos360Result = downloadOrders360Repository.fetchNotVendorUpdate(
            createNotVendorListener(),
            false,
            false,
            null,
            isOtherDataLoaded(),
            hasPendingUpdate(),
            isFeatureTwoEnabled(),
            userId,
        )

        // A status other than 1 closes hasPendingUpdate2, so a startUpdateCore call after it
        // returns 0 without downloading core data.
        if (pedidos360Result.status != 1) {
            setCategory(UpdateGroupsEnum.PEDIDOS360.groupName)
            saveErrorDescr(pedidos360Result.message)
            hasPendingUpdate2 = false
        } else {
            AppPreferences.setBooleanPref(true, "Orders360")

            // forceSync becomes true only for a message containing "Empty orders", compared
            // case-sensitively, and reaches the screen as FinishData.emptyOrders.
            forceSync = pedidos360Result.message.contains("Empty orders")
            hasPendingUpdate2 = true
        }

        return pedidos360Result
    }

    /**
     * Inicia la actualización principal y devuelve su resultado.
     */
    suspend fun startUpdateCore() :Int {


        coreResult = 0

        // && binds tighter than ||, so this returns early when the gate is closed or when the
        // activity count is not 0, 1, 2, 11 or 12. Example: count 12 passes here, yet inside
        // downloadCoreData only cobranzas (when enabled) and the zone map run for it.
        if (!hasPendingUpdate2 || MyApp.getActivityCount() != 0 && MyApp.getActivityCount() != 1
            && MyApp.getActivityCount() != 2 && MyApp.getActivityCount() != 11
            && MyApp.getActivityCount() != 12
        ) {
            return coreResult
        }

        recordLastUpdate()
        // lastProgress is reset to "Conectando..." with 0 of 0, so the progress callbacks start
        // from a clean state.
        lastProgress.message = "Conectando..."
        lastProgress.avance = 0
        lastProgress.total = 0
        postProgress(lastProgress)

        try {
            // The password is stored before downloading, so it is kept even when downloadCoreData
            // then fails.
            cacheCtrl.savePassword(password)
            coreResult = downloadCoreData()


        } catch (ex: HttpRequest.HttpRequestException) {
            // HttpRequestException is caught ahead of the general Exception, so a request failure
            // gets the fixed no-signal text. In both cases coreResult stays 0.
            val networkErrorMsg = "SIN SEÑAL. INTENTE EN OTRO MOMENTO\n"
            saveErrorDescr(networkErrorMsg)
            FirebaseCrashlytics.getInstance().recordException(ex)
        } catch (ex: Exception) {
            saveErrorDescr(ex.message.toString())
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        return coreResult
    }


    suspend fun downloadProductivity() {
        productivityStatus =
            productivityRepository.download(createNotVendorListener())

        // A status of 0 records the error. Any other status marks productivity as downloaded and
        // stores the current time as its last update.
        if (productivityStatus.status == 0) {
            setCategory(UpdateGroupsEnum.PRODUCTIVITY.groupName)
            saveErrorDescr(productivityStatus.message)
        } else { //Tiempo de descarga productividad
            AppPreferences.setBooleanPref(true, "Productivity")
            AppPreferences.setLastUpdateProductivity(Date())
        }
    }

    /** Called from IO threads too: each status reaches the observers on the main thread, in order, none lost. */
    fun postGroupStatus(status: UpdateStatusEnum, group: UpdateGroupsEnum) {
        eventLiveData.setValue(GroupUpdateResult(group, status))
    }

    private suspend fun downloadResumeForNotVendor(){
        // The activity count is passed to the not-vendor download, and its status becomes
        // lastStatus.
        val notVendorResult = notVendor.downloadData(createNotVendorListener(), MyApp.getActivityCount())
        lastStatus = notVendorResult.status
        if(lastStatus==0){
            setCategory("Core Data")
            saveErrorDescr(notVendorResult.message)

        }
        // The four local loads run whatever status the download returned.
        actualizacionDatosController.loadCatalogs()
        actualizacionDatosController.loadArticulos()
        actualizacionDatosController.loadPending()
        actualizacionDatosController.loadSinCensar()
    }

    private suspend fun downloadRewards(){
        // The rewards result is kept in rewardsStatus. Reading that property before this
        // call throws, since it is lateinit.
        rewardsStatus = rewardsRepository.download(createNotVendorListener())
        // Unlike incentives, rewards posts COMPLETE as well as FAIL.
        if(rewardsStatus.status==0){
            setCategory(UpdateGroupsEnum.REWARDS.groupName)
            saveErrorDescr(rewardsStatus.message)
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.REWARDS)
        } else {
            postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.REWARDS)
        }
    }

    private suspend fun downloadSettings():List<Setting>?{
        // There is no try here, so a network exception reaches getSettings, whose catches record
        // it.
        val response: Response<List<Setting>> = axPicService.getAllSettings()
        if(response.isSuccessful){
            // The received size is shown only when isDone holds.
            if (isDone)
                // Uses the shared lastProgress, not the Configuraciones state that getSettings
                // creates.
                showReceivedData(response.headers()["Content-Length"],"Configuraciones", lastProgress)
            return response.body()
        }
        return null
    }

    fun isFeatureTwoEnabled(): Boolean {
        return localStore.usesOtherSellersOrdersInReports()
    }

    private suspend fun downloadValores():Int{
        val progressGruopStatus: UpdateFragment.AvanceState = UpdateFragment.AvanceState()
        progressGruopStatus.message = "Recibiendo datos Valores"
        progressGruopStatus.total=0
        progressGruopStatus.avance=0
        postProgress(progressGruopStatus)

        try {
            // Same structure as downloadBancos. The code shares resultCode with Bancos, the zone
            // map and the settings.
            val response: Response<List<Valor>> = axPicService.getValores(userId)
            if(response.isSuccessful){
                showReceivedData(response.headers()["Content-Length"], "Valores", progressGruopStatus)
                // The ?: run branch treats a null body as a lost signal.
                response.body()?.let {
                    try {
                        setDbTransaction(true)
                        progressGruopStatus.total=100
                        progressGruopStatus.avance=0
                        postProgress(progressGruopStatus)
                        valorRepository.refreshData()
                        var conteo = 1
                        for (value in it) {
                            if (value != null) {
                                valorRepository.insert(value)
                                // Integer division throughout. Example: a list of 3 values posts
                                // 33, 66 and 100.
                                progressGruopStatus.avance = (conteo*100)/it.size
                                postProgress(progressGruopStatus)
                                conteo++
                            }
                        }
                        finishTransaction(true)
                        resultCode = 1
                        postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_VALORES)
                    }catch (ex:Exception){
                        AppLogger.logDebug("ERROR_UPDATE", (ex.message ?: ""))
                        ex.printStackTrace()
                        resultCode = 0
                        setSubcategory("Valores")
                        setCategory("Cobranzas")
                        saveErrorDescr(ex.message.toString())
                        postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_VALORES)
                    }finally {
                        endActiveTransaction(true)
                    }
                }?: run{
                    resultCode = 0
                    setSubcategory("Valores")
                    setCategory("Cobranzas")
                    saveErrorDescr("Error en Valores\n SIN SEÑAL. INTENTE EN OTRO MOMENTO\n")
                    postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_VALORES)
                }
            }else{
                resultCode = 0
                setSubcategory("Valores")
                setCategory("Cobranzas")
                saveErrorDescr("Error en Valores\n"+(if (!response.message().isNullOrEmpty()) ": "+response.message()+" -" else "") + " Code: ${response.code()}")
                postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_VALORES)
            }

        }catch (e: Exception){
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            setCategory("Cobranzas")
            setSubcategory("Valores")
            resultCode = -1
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_VALORES)
        }
        return resultCode
    }

    // The Pedidos 360 download and isPedidos360Enabled both depend on this setting.
    val isTerritoryEnabled: Boolean get() {
        return cacheStore.isSyncPending()
    }

    private suspend fun downloadVolumeByBusinessUnit(){
        // The result is kept in volumeStatus. Reading it before this call throws, since it is
        // lateinit.
        volumeStatus = volumeByBuRepository.download(createNotVendorListener())
        // Failure is judged by status == 0. No group status is posted here.
        if(volumeStatus.status==0){
            setCategory(UpdateGroupsEnum.VOLUMEN_BUSINESSUNIT.groupName)
            saveErrorDescr(volumeStatus.message)
        }
    }


    suspend fun downloadZonasMap(): Int {
        val state1 = UpdateFragment.AvanceState()
        state1.message = "Recibiendo datos Zonas Mapa"
        state1.total = 0
        state1.avance = 0
        this.postProgress(state1)



        try {
            // The request is addressed by seller and database, each with the fallback that
            // vendorId and databaseName apply. Example: seller "V1" and database "DB" give
            // "api/wsZona.php?vendedor=V1&bdd=DB".
            val currentServer = databaseName
            val currentSeller = vendorId
            val apiUrl = "api/wsZona.php?vendedor=" + currentSeller + "&bdd=" + currentServer
            val response = axPicService.getZonasMap(apiUrl)
            // A null or rejected response is logged and still posted as COMPLETE with resultCode
            // 1, so only a failure while writing rows makes this group FAIL.
            if (response != null && response.isSuccessful) {
                showReceivedData(response.headers().get("Content-Length"), "Zonas Mapa", state1)
                val result = response.body()
                if (result != null) {
                    try {
                        // Null entries of the body are dropped before conversion, and null
                        // toGaltaRen results are skipped when inserting.
                        val dtos = result.filterNotNull()
                        val zonaMaps = ArrayList<GaltaRen?>(dtos.size)
                        for (dto in dtos) {
                            val galtaRenData: GaltaRen? = dto.toGaltaRen()
                            zonaMaps.add(galtaRenData)
                        }
                        // Conversion happens before the transaction opens, so an exception from
                        // toGaltaRen reaches the catch with no transaction to end.
                        setDbTransaction(true)

                        state1.total = 100
                        state1.avance = 0
                        this.postProgress(state1)
                        galtaRenRepository.refreshData()
                        var count = 1
                        for (galtaRenData in zonaMaps) {
                            if (galtaRenData != null) {
                                galtaRenRepository.insertMap(galtaRenData)
                                // Divides by result.size, the body size before nulls were
                                // filtered. For example, 4 rows post 25, 50, 75 and 100.
                                state1.avance = (100 * count) / result.size
                                this.postProgress(state1)
                                count++
                            }
                        }
                        finishTransaction(true)
                        this.resultCode = 1

                        this.postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_ZONAS_MAP)
                    } catch (e: Exception) {
                        AppLogger.logDebug("ERROR_UPDATE", e.message ?: "")
                        e.printStackTrace()
                        this.resultCode = 0
                        setSubcategory("Zonas Mapa")
                        setCategory("Core Data")
                        saveErrorDescr(e.message.toString())
                        this.postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_ZONAS_MAP)
                    } finally {
                        endActiveTransaction(true)
                    }
                } else {
                    AppLogger.logDebug(TAG, "downloadZonasMap: result is null")
                    this.resultCode = 1
                    this.postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_ZONAS_MAP)
                }
            } else {
                AppLogger.logDebug(TAG, "downloadZonasMap: response is failed")
                this.resultCode = 1
                this.postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_ZONAS_MAP)
            }
        } catch (e: Exception) {
            AppLogger.logErrorWithException(TAG, "downloadZonasMap", e)
            // Any exception outside the write block is logged and, like a rejected response,
            // posted as COMPLETE.
            this.resultCode = 1
            this.postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_ZONAS_MAP)
        }

        return this.resultCode
    }

    fun postLoading(status: Boolean) {
        // Clears hasPendingUpdate, the isLoading flag, before posting FinishImages, as postSuccess
        // does before FinishData.
        hasPendingUpdate = false
        resultLiveData.postValue(Resource(UpdateResult.FinishImages(status)))
    }

    fun endActiveTransaction(active: Boolean) {
        if (active) {
            // Ends only an open transaction, so it does nothing when a step failed before
            // setDbTransaction ran. Whether the writes are kept depends on finishTransaction(true)
            // having been called first.
            if (ActiveAndroid.inTransaction()) ActiveAndroid.endTransaction()
        }
    }

    fun postSuccess(
        success: Boolean,
        reason: String,
        seconds: Long,
        axum2Access: Boolean
    ) {
        hasPendingUpdate = false
        resultLiveData.postValue(
            Resource(
                UpdateResult.FinishData(
                    lastProgress,
                    success,
                    reason,
                    seconds,
                    axum2Access,
                    forceSync
                )
            )
        )
    }


    suspend fun getSettings(): Int {
        // Settings are downloaded only at activity count 0. For any other count, resultCode is
        // returned as the previous step left it.
        if (MyApp.getActivityCount() == 0) {
            val avance = UpdateFragment.AvanceState().apply {
                message = "Recibiendo datos Configuraciones"
                total = 0
                this.avance = 0
            }
            postProgress(avance)

            try {
                // Group product data is only refreshed when the stored user differs from the current one
                if (!userId.equals(cacheCtrl.getLastUserId(), ignoreCase = true)) {
                    // The group product tables are refreshed only when userId differs from
                    // cacheCtrl's last user id, ignoring case. For example, "ab1" and "AB1" count
                    // as the same user.
                    groupProductRepository.refreshData()
                    groupProductVolumenRepository.refreshData()
                    groupProductCoberturaRepository.refreshData()
                    groupProductIPClienteRepository.refreshData()
                    groupProductSourceEntityRepository.refreshData()
                    groupProductSourceRepository.refreshData()
                    groupProductArticuloRepository.refreshData()
                }

                val settings = downloadSettings()

                // A null list, from a rejected response, is reported with the no-signal text.
                // category and currentDetail are assigned directly here, replacing earlier values
                // instead of keeping the first.
                if (settings == null) {
                    resultCode = 0
                    category = "Configuraciones"
                    currentDetail = "Configuraciones"
                    saveErrorDescr("Error en Configuraciones\n SIN SEÑAL. INTENTE EN OTRO MOMENTO\n")
                    return resultCode
                }

                try {
                    // Here progress is a count, not a percentage: total is the list size, and
                    // avance grows by one per stored setting.
                    avance.total = settings.size
                    postProgress(avance)
                    setDbTransaction(true)
                    cacheStore.refreshData()

                    settings.forEach { settingItem ->
                        settingItem?.let {
                            cacheStore.saveSetting(it)
                            avance.avance += 1
                            postProgress(avance)
                        }
                    }

                    // The novelties schedule and the auto-send setting are applied after all
                    // settings are saved, while the transaction is still open.
                    MyApp.getInstance().scheduleNoveltiesUpdate()
                    MyApp.getInstance().applyAutoSendSetting()
                    finishTransaction(true)
                    resultCode = 1

                } catch (error: Exception) {
                    error.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(error)
                    resultCode = 0
                    saveErrorDescr(error.message.toString())
                } finally {
                    endActiveTransaction(true)
                }
            } catch (error: UnknownHostException) {
                error.printStackTrace()
                // An unknown host is recorded like other errors but is not sent to Crashlytics.
                resultCode = 0
                saveErrorDescr(error.message.toString())
                category = "Configuraciones"
                currentDetail = "Configuraciones"
            } catch (error: Exception) {
                error.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(error)
                resultCode = 0
                saveErrorDescr(error.message.toString())
                category = "Configuraciones"
                currentDetail = "Configuraciones"
            }
        }
        return resultCode
    }

    // Returns the user id; regionCode uses its first three characters.
    fun getSyncMessage(): String = configRepo.getUserId()


    fun isUpdateFinished(): Boolean {
        // A full update, meaning the company is not a supervisor, needs every group. Otherwise
        // lastStatus and productivity are enough.
        return if (isFullUpdate()) {
            areAllGroupsDone()
        } else {
            isMinimalGroupsDone()
        }
    }

    // Each call builds a new callback that forwards progress to postProgress and statuses to
    // postGroupStatus, so repositories report through the same two streams.
    fun createNotVendorListener(): UpdateCallback = object : UpdateCallback {
        override fun onProgress(avance: UpdateFragment.AvanceState) {
            postProgress(avance)
        }

        override fun onStatusChanged(status: UpdateStatusEnum, group: UpdateGroupsEnum) {
            postGroupStatus(status, group)
        }
    }

    fun isMinimalGroupsDone(): Boolean {
        return lastStatus == 1 && productivityStatus.status == 1
    }


    fun areAllGroupsDone(): Boolean {
        // Incentives and rewards count here even when the rewards flag kept them from running.
        // Their status is then whatever the DownloadResult() they were created with holds.
        return lastStatus == 1 &&
                goalsStatus.status == 1 &&
                clientRouteStatus.status == 1 &&
                coverageByBrandStatus.status == 1 &&
                productivityStatus.status == 1 &&
                volumeStatus.status == 1 &&
                pedidos360Status.status == 1 &&
                incentivosStatus.status == 1 &&
                rewardsStatus.status == 1
    }

    fun setDbTransaction(enable: Boolean = true) {
        // Any transaction still open is ended first, which discards its writes unless it was
        // marked successful, and then a new one begins. enable = false does nothing.
        if (enable) {
            if (ActiveAndroid.inTransaction()) ActiveAndroid.endTransaction()
            ActiveAndroid.beginTransaction()
            // ActiveAndroid logging is switched on with every new transaction and is not switched
            // off in this method.
            ActiveAndroid.setLoggingEnabled(true)
        }
    }

    /** The goals, coverage, volume and rewards groups come from the organisation's Axum 2 module. */
    fun canUpdate(): Boolean = FeatureFlags.isAxum2Mode()

    // GPS must be on only when device info is enabled and Ax accounts are used; in every other
    // case this is true.
    val isSettingsValid: Boolean get() {
        return if (FeatureFlags.DeviceInfo.isEnabled() && localStore.usesAxAccounts()) {
            localStore.isGpsEnabled()
        } else {
            true
        }
    }

    // A SupervisorJob, so one failed child coroutine does not cancel the other update coroutines
    // or the job itself.
    private val updateJobs: Job = SupervisorJob()

    fun cancelJobs() {
        // cancelChildren stops the running children but leaves updateJobs active, so startUpdate
        // and downloadImages can launch again afterwards.
        updateJobs.cancelChildren()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the update and image coroutines when the ViewModel is cleared, since they run in
        // scopes built on updateJobs rather than a lifecycle scope.
        cancelJobs()
    }

    companion object {
        /**
         * The class's simple name, used as the log tag.
         */
        val TAG: String = UpdateViewModel::class.java.simpleName

        fun getTag(): String = TAG
    }

    /**
     * Sealed, so an exhaustive `when` over these results must cover every subclass.
     */
    sealed class UpdateResult {
        /**
         * Carries the AvanceState by reference: the same object the steps keep changing after
         * posting.
         */
        data class AvanceProgress(
            val avance: AvanceState
        ): UpdateResult()

        /**
         * postSuccess fills errorDescription with the reason, millisTimeUpdate with the elapsed
         * value it receives, and emptyOrders with forceSync.
         */
        data class FinishData(
            val avance: AvanceState,
            val success: Boolean,
            val errorDescription: String?,
            val millisTimeUpdate: Long,
            val axum2Access: Boolean,
            val emptyOrders: Boolean
        ): UpdateResult()

        /**
         * Posted by postLoading with the status it receives.
         */
        data class FinishImages(
            val success: Boolean
        ): UpdateResult()
    }
}
