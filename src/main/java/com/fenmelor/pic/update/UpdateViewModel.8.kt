package com.fenmelor.pic.update

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Setting
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.incentivos.IncentivosDownloader
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.update.productivity.ProductivityDownloader
import com.fenmelor.pic.update.rewards.RewardsDownloader
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.backup.FeatureFlags
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import app.data.SyncService
import app.repository.GroupProductArticuloRepository
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import app.repository.GroupProductVolumenRepository2
import app.result.UpdateResult
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import java.net.UnknownHostException
import kotlinx.coroutines.Job

/**
 * Status fields hold 1 for a finished group; the completion checks compare each one to 1 and treat
 * any other value as not done.
 */
class UpdateViewModel(
    val coverageRepository: CoverageDownloadTask,
    val coverageByBrandRepository: CoverageByBrandDownloader,
    val productivityRepository: ProductivityDownloader,
    val incentivosRepo: IncentivosDownloader,
    val rewardsRepository: RewardsDownloader,
    val answerRepository: AnswerFetcher,
    val cacheCtrl: LazyDataCache,
    val actualizacionDatosController: SyncService,
    val configRepo: LoginRepository,
    val localStore: AppPreferencesRepository,
    val cacheStore: SettingRepository,
    val coverageApi: GroupProductRepository2,
    val advancesService: GroupProductVolumenRepository2,
    val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    val answerApi: GroupProductSourceEntityRepository,
    val groupProductSourceRepository: GroupProductSourceRepository,
    val settingsApi: GroupProductArticuloRepository
) : CoroutineViewModel() {

    private var isUpdating = false
    var resultCode = 0
    /**
     * Must be assigned before getSettings runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    var lastStatus = 0

    private var coverageStatus: UpdateResult = UpdateResult()
    private var coverageByBrandStatus: UpdateResult = UpdateResult()
    private var rewardsStatus: UpdateResult = UpdateResult()
    private var coverageResult: UpdateResult = UpdateResult()
    private var answerStatus: UpdateResult = UpdateResult()
    private var incentivosResult: UpdateResult = UpdateResult()
    private var calreTixStatus: UpdateResult = UpdateResult()
    private var coverageByBrandStatus2: UpdateResult = UpdateResult()

    suspend fun getSettings(): Int {
        // Runs only when no activity is counted; otherwise the previous resultCode is returned
        // unchanged.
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
                    coverageApi.refreshData()
                    advancesService.refreshData()
                    groupProductCoberturaRepository.refreshData()
                    groupProductIPClienteRepository.refreshData()
                    answerApi.refreshData()
                    groupProductSourceRepository.refreshData()
                    settingsApi.refreshData()
                }

                val settings = downloadSettings()

                // Returns before any transaction is opened, so the finally block that closes it is
                // not reached on this path.
                if (settings == null) {
                    resultCode = 0
                    category = "Configuraciones"
                    subcategory = "Configuraciones"
                    saveErrorDescr("Error en Configuraciones\n SIN SEÑAL. INTENTE EN OTRO MOMENTO\n")
                    return resultCode
                }

                // Failures in this block are handled here, so the outer catches only see errors
                // from the refreshes and the download.
                try {
                    avance.total = settings.size
                    postProgress(avance)
                    setDbTransaction()
                    // Old settings are cleared inside the same transaction, so a failed save
                    // leaves the commit step unreached.
                    cacheStore.refreshData()

                    settings.forEach { settingItem ->
                        settingItem?.let {
                            cacheStore.saveSetting(it)
                            avance.avance += 1
                            postProgress(avance)
                        }
                    }

                    MyApp.getInstance().scheduleNoveltiesUpdate()
                    MyApp.getInstance().applyAutoSendSetting()
                    // Reached only after every save and both app calls succeed; any exception
                    // skips it and goes to the catch.
                    completeDbTransaction()
                    resultCode = 1

                } catch (error: Exception) {
                    error.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(error)
                    resultCode = 0
                    saveErrorDescr(error.message.toString())
                } finally {
                    // Always runs once this block is entered, whether or not the transaction was
                    // completed.
                    closeDbTransaction()
                }
            } catch (error: UnknownHostException) {
                error.printStackTrace()
                resultCode = 0
                saveErrorDescr(error.message.toString())
                category = "Configuraciones"
                subcategory = "Configuraciones"
            } catch (error: Exception) {
                error.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(error)
                resultCode = 0
                saveErrorDescr(error.message.toString())
                category = "Configuraciones"
                subcategory = "Configuraciones"
            }
        }
        return resultCode
    }

    fun getSyncMessage(): String = configRepo.getUserId()

    fun isUpdating(): Boolean = isUpdating

    fun isUpdateFinished(): Boolean {
        // A full update needs every group at 1; otherwise only the two checks in
        // isMinimalGroupsDone apply.
        return if (isFullUpdate()) {
            areAllGroupsDone()
        } else {
            isMinimalGroupsDone()
        }
    }

    fun createNotVendorListener(): UpdateCallback = object : UpdateCallback {
        override fun setListener(avance: UpdateFragment.AvanceState) {
            publishProgressState(avance)
        }

        override fun onStatusChanged(status: UpdateStatusEnum, group: UpdateGroupsEnum) {
            setStatus(status, group)
        }
    }

    fun isMinimalGroupsDone(): Boolean {
        return lastStatus == 1 && coverageByBrandStatus.status == 1
    }

    fun isFeatureEnabled(): Boolean = localStore.isHighAccuracy()

    fun areAllGroupsDone(): Boolean {
        return lastStatus == 1 &&
                coverageStatus.status == 1 &&
                rewardsStatus.status == 1 &&
                coverageResult.status == 1 &&
                coverageByBrandStatus.status == 1 &&
                answerStatus.status == 1 &&
                coverageByBrandStatus2.status == 1 &&
                incentivosResult.status == 1 &&
                calreTixStatus.status == 1
    }

    fun setDbTransaction(enable: Boolean = true) {
        if (enable) {
            // Any transaction still open is ended first, so only one is ever started by this call;
            // false does nothing.
            if (ActiveAndroid.inTransaction()) ActiveAndroid.endTransaction()
            ActiveAndroid.beginTransaction()
            ActiveAndroid.setLoggingEnabled(true)
        }
    }

    /**
     * Both preferences must be on; either one off blocks the update.
     */
    fun canUpdate(): Boolean =
        localStore.isWifiOnly() && localStore.isNotificationsEnabled()

    fun isSettingsValid(): Boolean {
        // GPS is required only when the device-info flag and sync are both on.
        return if (FeatureFlags.DeviceInfo.isEnabled() && localStore.isSyncEnabled()) {
            localStore.isGpsEnabled()
        } else {
            true
        }
    }

    fun cancelJobs() {
        Job().cancel()
    }
}
