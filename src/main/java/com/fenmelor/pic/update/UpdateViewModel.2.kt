package com.fenmelor.pic.update

import app.backup.FeatureFlags
import app.bancos.BancoDao
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import app.data.SyncService
import app.data2.SharedPreferencesHelper
import app.repository.GroupProductSourceEntityRepository
import app.repository2.AppPreferencesRepository
import app.repository2.QuariNiaLocalRepository
import app.result.UpdateResult
import com.fenmelor.pic.broadcast.PollAlarmReceiver
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.cobranzas.Banco
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.clientroute.RouteDownloader
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.incentivos.IncentivosDownloader
import com.fenmelor.pic.update.rewards.RewardsDownloader
import com.fenmelor.pic.update.volumebybu.RemoteLoader
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay

class UpdateViewModel @Inject constructor(
    val bancoRepository: BancoDao,
    val coverageRepository: CoverageDownloadTask,
    val coverageByBrandRepository: CoverageByBrandDownloader,
    val volumeByBuRepository: RemoteLoader,
    val clientRouteRepository: RouteDownloader,
    val incentivosRepo: IncentivosDownloader,
    val rewardsRepository: RewardsDownloader,
    val answerRepository: AnswerFetcher,
    val cacheCtrl: LazyDataCache,
    val axPicService: AxPicService,
    val axPicServiceDPlus: AxPicServiceDPlus,
    val actualizacionDatosController: SyncService,
    val dataRepo: SharedPreferencesHelper,
    val dataStore: QuariNiaLocalRepository,
    val localStore: AppPreferencesRepository,
    val answerApi: GroupProductSourceEntityRepository
) : CoroutineViewModel() {

    /**
     * Reading this before downloadClientRoute has run throws UninitializedPropertyAccessException.
     */
    lateinit var rewardsStatus: UpdateResult

    var updatedCount: Int = 0
    var coverageByBrandStatus2: UpdateResult = UpdateResult()

    var lastSyncTime: Long = 0

    var resultCode = 0
    var currentDetail = ""

    fun clearCategoryFilters() {
        setCategory("")
        setSubcategory("")
    }


    suspend fun checkAndDownloadAxum2(b: Boolean, b2: Boolean) {
        if (b) {
            downloadGoalsAndAdvances(b2)
            if (FeatureFlags.isFullUpdateEnabled()) {
                // Commercial actions are synced before the preferences are cleared.
                if (isOtherDataLoaded()) {
                    dataStore.syncCommercialActions()
                    localStore.clearPreferences()
                }
                // With b2 set, only goals and advances are fetched; the four other downloads also
                // require the full-update flag.
                if (!b2) {
                    downloadProductivity()
                    downloadClientRoute()
                    downloadCoverageByBrand()
                    downloadVolumeByBusinessUnit()
                }
            }
        }
        if (isTerritoryEnabled() && isSettingsValid()) {
            // Another update already started this download
            if(MyApp.alarmPending){
                coverageByBrandStatus2 = UpdateResult()
                return
            }else{
                MyApp.alarmPending = true
            }
            val iniDate = Date()
            coverageByBrandStatus2 = downloadPedidos360()
            val endDate = Date()
            // Wall-clock duration of downloadPedidos360 in milliseconds.
            lastSyncTime = endDate.time - iniDate.time
        } else{
            coverageByBrandStatus2 = UpdateResult()
        }
    }

    val isOffline: Boolean
        get() = localStore.isOfflineMode

    val shouldShowWelcomeAndNotify: Boolean
        get() = localStore.isShowingWelcome && localStore.isNotificationsEnabled


    suspend fun checkAndDownloadSettings(){
        // While any activity is counted, nothing is counted or posted.
        if (MyApp.getActivityCount() != 0) {
            return
        }
        updatedCount = countSettings()
        // Only a count of exactly 1 is complete; 0 or more than 1 posts FAIL.
        if (updatedCount == 1) {
            postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.SETTINGS)
        } else {
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.SETTINGS)
        }
        delay(500)
    }

    fun isNotificationsOn() = localStore.isNotificationsEnabled

    suspend fun updatePollAlarm() {
        if (!localStore.isPinEnabled) {
            val pollAlarmReceiver = PollAlarmReceiver
            // The existing schedule is cancelled first so the new send interval and auto-send flag
            // replace it; nothing changes while the PIN is enabled.
            pollAlarmReceiver.cancelPolling(MyApp.getInstance())
            pollAlarmReceiver.schedulePolling(
                MyApp.getInstance(),
                cacheCtrl.isEnvioAutomatico(),
                cacheCtrl.frecuenciaEnvio,
                false
            )
        }
    }


    val isRememberMeOrDisabled: Boolean
        get() = if (FeatureFlags.isRememberMeCheckEnabled() && localStore.isSyncEnabled)
            localStore.isRememberMe
        else
            true


    /**
     * Returns 1 on success, 0 when the server reply, its body or the database step fails, and -1
     * when anything else throws.
     */
    suspend fun downloadBancos(): Int {
        val avance = AvanceState().apply {
            message = "Recibiendo datos Bancos"
            total = 0
            progress = 0
        }
        postProgress(avance)
        try {
            val bancossResponse = axPicService.getBancos()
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
                // A successful reply with no body is reported as lost signal rather than as a
                // server error.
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
                        setDbTransaction(true)
                        avance.total = 100
                        avance.progress = 0
                        postProgress(avance)
                        bancoRepository.refreshData()
                        // Only non-null entries advance the progress counter
                        var index = 1
                        bancos.forEach { banco ->
                            if (banco == null) {
                                return@forEach
                            }
                            bancoRepository.insert(banco)
                            // Integer percentage over the whole list, nulls included: 4 entries
                            // with one null end at 3 * 100 / 4 = 75, not 100.
                            avance.progress = index * 100 / bancos.size
                            postProgress(avance)
                            index++
                        }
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
                        // Runs on every path after setDbTransaction(true); finishTransaction(true)
                        // is reached only when every insert succeeded.
                        endActiveTransaction(true)
                    }
                }
            }
        } catch (ex: Exception) {
            saveErrorDescr(ex.message.toString())
            FirebaseCrashlytics.getInstance().recordException(ex)
            setCategory("Cobranzas")
            setSubcategory("Bancos")
            // -1 marks a failure outside the response checks, such as the call itself throwing.
            resultCode = -1
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_BANCOS)
        }
        return resultCode
    }

    suspend fun downloadClientRoute() {
        rewardsStatus = clientRouteRepository.download(createNotVendorListener())
        // A status of 0 records the route group and its description as the error; any other status
        // leaves them untouched.
        if (rewardsStatus.status == 0) {
            setCategory(UpdateGroupsEnum.CLIENTS_ROUTES.groupName)
            saveErrorDescr(rewardsStatus.description)
        }
    }
}
