package com.fenmelor.pic.update

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.bancos.ValorDao
import app.data.LazyDataCache
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductVolumenRepository2
import app.repository2.LoginRepository
import app.repository2.NotVendorUpdateFetcher
import app.repository2.SettingRepository
import app.result.AppPreferences
import app.result.UpdateResult
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.services.HttpRequest
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.incentivos.IncentivosDownloader
import com.fenmelor.pic.update.productivity.ProductivityDownloader
import com.fenmelor.pic.update.rewards.RewardsDownloader
import com.fenmelor.pic.update.volumebybu.RemoteLoader
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateViewModel @Inject constructor(
    private val coverageRepository: CoverageDownloadTask,
    private val coverageByBrandRepository: CoverageByBrandDownloader,
    private val volumeByBuRepository: RemoteLoader,
    private val productivityRepository: ProductivityDownloader,
    private val incentivosRepo: IncentivosDownloader,
    private val rewardsRepository: RewardsDownloader,
    private val answerRepository: AnswerFetcher,
    private val cacheCtrl: LazyDataCache,
    private val configRepo: LoginRepository,
    private val cacheStore: SettingRepository,
    private val coverageApi: GroupProductRepository2,
    private val advancesService: GroupProductVolumenRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    private val answerApi: GroupProductSourceEntityRepository,
    private val notVendorService: ValorDao,
    private val downloadOrders360Repository: NotVendorUpdateFetcher,
) : CoroutineViewModel() {

    companion object {
        val TAG: String = UpdateViewModel::class.java.simpleName
    }

    private var coreResult = 0
    private var forceSync: Boolean = false
    private var isUpdating: Boolean = false

    private var hasPendingUpdate2: Boolean = false

    lateinit var lastProgress: UpdateFragment.AvanceState

    lateinit var userId:String

    lateinit var password:String

    var eventLiveData = MutableLiveData<UpdateGroupStatus>()

    private lateinit var coverageStatus: app.result.UpdateResult
    private lateinit var coverageByBrandStatus: app.result.UpdateResult
    private lateinit var incentivosResult: app.result.UpdateResult


    suspend fun downloadGoalsAndAdvances(downloadAdvances: Boolean) {
        coverageStatus = downloadGarneTor(downloadAdvances)
        if (coverageStatus.status == 0) {
            setCategory(UpdateGroupsEnum.OBJ_ADVANCE.getGroupName())
            saveErrorDescr(coverageStatus.message)
        }
    }

    val isNewSettingModuloCobranzas: Boolean
        get() = cacheCtrl.isNewSettingModuloCobranzas()

    fun downloadImages() {
        isUpdating = true
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
            }
        }
    }



    fun showReceivedData(totalSize: String?, segment: String, progreso: UpdateFragment.AvanceState) {
        // A null size posts nothing. A non-numeric string makes toLong throw
        // NumberFormatException.
        val totalReceived = totalSize?.toLong()
        if (totalReceived != null) {
            progreso.setMessage("Recibiendo datos $segment (${StringUtils.formatSize(totalReceived)})")
            postProgress(progreso)
        }
    }

    suspend fun downloadIncentivos() {
        incentivosResult = incentivosRepo.download(createNotVendorListener())

        // Of the downloads here, only incentives posts a FAIL group status.
        if (incentivosResult.status == 0) {
            setCategory(UpdateGroupsEnum.INCENTIVOS.getGroupName())
            saveErrorDescr(incentivosResult.message)

            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.INCENTIVOS)
        }
    }




    /**
     * Inicia la actualización de datos en segundo plano.
     */
    fun startUpdate(keepData: Boolean, previousFragment: String) {
        isUpdating = true
        setErrorMessage("")
        hasPendingUpdate2 = true
        userId = configRepo.getUserId()
        password = configRepo.getPassword()


        // startUpdate sets hasPendingUpdate2 to true before launching so startUpdateCore passes
        // its first check. lastProgress must be assigned before this call, or reading it inside
        // the coroutine throws UninitializedPropertyAccessException.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                startUpdateCore()
            }
        }
    }

    /**
     * Descarga datos relacionados con los pedidos 360.
     */
    suspend fun downloadPedidos360(): app.result.UpdateResult {
        // Runs only when the activity count is 0. Otherwise it returns a default UpdateResult
        // without changing hasPendingUpdate2 or forceSync.
        if (MyApp.getActivityCount() != 0)
            return app.result.UpdateResult()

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

        // Only status 1 counts as success here. Any other status clears hasPendingUpdate2, and a
        // later startUpdateCore then returns 0 at once.
        if (pedidos360Result.status != 1) {
            setCategory(UpdateGroupsEnum.PEDIDOS360.getGroupName())
            saveErrorDescr(pedidos360Result.message)
            hasPendingUpdate2 = false
        } else {
            AppPreferences.setBooleanPref(true, "Orders360")

            // forceSync is recalculated on every successful result and is true only when the
            // message contains "Empty orders".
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

        // Returns 0 without downloading unless hasPendingUpdate2 is true and the activity count is
        // one of 0, 1, 2, 11 or 12. Because && binds tighter than ||, a count of 3 returns 0 even
        // when an update is pending.
        if (!hasPendingUpdate2 || MyApp.getActivityCount() != 0 && MyApp.getActivityCount() != 1
            && MyApp.getActivityCount() != 2 && MyApp.getActivityCount() != 11
            && MyApp.getActivityCount() != 12
        ) {
            return coreResult
        }

        // The update time is recorded before connecting, so it is stored even when the download
        // then fails.
        recordLastUpdate()
        lastProgress.setMessage("Conectando...")
        lastProgress.setPorcentaje(0)
        lastProgress.setMax(0)
        postProgress(lastProgress)

        // Every exception is caught here, so a failed download returns 0 instead of throwing. An
        // exception with no message is saved as the text "null".
        try {
            cacheCtrl.savePassword(password)
            coreResult = downloadCoreData()


        } catch (ex: HttpRequest.HttpRequestException) {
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
        coverageByBrandStatus =
            productivityRepository.download(createNotVendorListener())

        // Status 0 is a failure and every other value counts as success, unlike
        // downloadPedidos360, which requires exactly 1.
        if (coverageByBrandStatus.status == 0) {
            setCategory(UpdateGroupsEnum.PRODUCTIVITY.getGroupName())
            saveErrorDescr(coverageByBrandStatus.message)
        } else { //Tiempo de descarga productividad
            AppPreferences.setBooleanPref(true, "Productivity")
            AppPreferences.setLastUpdateProductivity(Date())
        }
    }

    /**
     * postValue can be called from IO threads. If several values are posted before the main thread
     * runs, observers get only the latest one.
     */
    fun postGroupStatus(status: UpdateStatusEnum, group: UpdateGroupsEnum) {
        eventLiveData.postValue(UpdateGroupStatus(group, status))
    }
}
