package com.fenmelor.pic.update

import app.base.CoroutineViewModel
import app.bancos.CobranzasDao
import app.bancos.FacturaDao
import app.bancos.ValorDao
import app.data.LazyDataCache
import app.data.SyncService
import app.data2.SharedPreferencesHelper
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import app.result.UpdateResult
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.incentivos.IncentivosDownloader
import com.fenmelor.pic.update.rewards.RewardsDownloader
import com.fenmelor.pic.update.volumebybu.RemoteLoader
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import javax.inject.Inject

class UpdateViewModel @Inject constructor(
    private val notVendorService: ValorDao,
    private val cacheStore: SettingRepository,
    private val localStore: AppPreferencesRepository,
    private val dataRepo: SharedPreferencesHelper,
    private val coreDataRepository: FacturaDao,
    private val cobranzasRepository: CobranzasDao,
    private val cacheCtrl: LazyDataCache,

    private val configRepo: LoginRepository,
    private val actualizacionDatosController: SyncService,

    private val axPicService: AxPicService,
    private val axPicServiceDPlus: AxPicServiceDPlus,

    private val incentivosRepo: IncentivosDownloader,
    private val volumeByBuRepository: RemoteLoader,
    private val rewardsRepository: RewardsDownloader,
    private val coverageRepository: CoverageDownloadTask,
    private val coverageByBrandRepository: CoverageByBrandDownloader,
    private val answerRepository: AnswerFetcher
) : CoroutineViewModel() {

    var done = false
    var isUpdating = false
    private var forceSync = false
    private var garneTorStatus: UpdateResult? = null
    var hasPendingUpdate = false
    private var currentDetail: String = ""

    private var lastStatus = 0
    private var coverageResult: UpdateResult = UpdateResult()
    private lateinit var userId: String

    fun hasPendingUpdate(): Boolean = localStore.isDataLoaded()

    fun setHasError(error: Boolean) {
        done = error
    }

    fun saveErrorDescr(descripcion: String) {
        AppLogger.logDebug(TAG, "savedErrorDescr: $descripcion")
        // Only the first error description is kept; later calls are logged but never overwrite it,
        // so the message shown points at the earliest failure.
        if (this.errorDescription.isEmpty())
            errorDescription = descripcion
    }

    /**
     * An empty value clears the category; otherwise the first non-empty value wins until it is
     * cleared.
     */
    fun setCategory(value: String) {
        if (value == "")
            this.category = ""
        else if (this.category == "") {
            this.category = value
        }
    }

    /**
     * Same first-value-wins rule as setCategory, applied to currentDetail.
     */
    fun setSubcategory(value: String) {
        if (value == "")
            currentDetail = ""
        else if (currentDetail == "") {
            currentDetail = value
        }
    }

    fun setPreferenceFlag(value: Boolean) { localStore.setDarkMode(value) }

    fun recordLastUpdate() {
        dataRepo.saveLastUpdate(Calendar.getInstance())
    }

    fun setTransactionSuccess(success: Boolean) {
        hasPendingUpdate = success
    }

    suspend fun downloadCoverageByBrand() {
        coverageResult = coverageByBrandRepository.download(createNotVendorListener())
        // A code of 0 is treated as a failure here, so the brand-coverage group and its message
        // are recorded as the error.
        if (coverageResult.getCode() == 0) {
            setCategory(UpdateGroupsEnum.COBERTURA_POR_MARCAS.groupName)
            saveErrorDescr(coverageResult.getMessage())
        }
    }

    fun finishTransaction(value: Boolean) {
        if (value)
            ActiveAndroid.setTransactionSuccessful()
    }

    suspend fun downloadGarneTor(skipCoverage: Boolean): UpdateResult {
        cacheStore.getSetting("Pedidos.ATPAgrupadores")
        // When coverage is skipped, a default UpdateResult is returned in place of the download
        // result.
        val asyncResult: UpdateResult = if (skipCoverage) {
            UpdateResult()
        } else coverageRepository.download(createNotVendorListener())

        val response = axPicServiceDPlus.setPlanningReceived()
        // Auto-sync is switched off only when the call succeeds and the body is exactly true; a
        // null or false body leaves it unchanged.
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
            // If userId was never set, the lateinit access throws here and the outer catch returns
            // -1.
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
                        coreDataRepository.refreshData()

                        var index = 1 //position on list used to calculate the progress percentage
                        // The loop runs inside the open transaction, so the inserts replace the
                        // data cleared by refreshData as one unit.
                        for (facturacions in insertList) {
                            // null entries are skipped without advancing the progress
                            facturacions?.let {
                                try {
                                    // A missing or empty fecha falls back to 1900-01-01, so
                                    // fechaComprobanteHasta can still be computed as fecha plus
                                    // plazo days.
                                    it.fechaComprobante = if (it.fecha.isNullOrEmpty())
                                        DateUtils2.parseDate("1900-01-01")
                                    else DateUtils2.parseDate(it.fecha)

                                    it.fechaComprobanteHasta = DateUtils2.addDays(it.fechaComprobante, it.plazo)
                                    coreDataRepository.insert(it)
                                    // Integer percentage of processed rows, e.g. the 3rd of 4 rows
                                    // gives 100 * 3 / 4 = 75. Null entries and failed inserts do
                                    // not advance index, so the bar may stop below 100.
                                    progress.avance = 100 * index / insertList.size
                                    postProgress(progress)
                                    index++
                                } catch (errInsert: Exception) {
                                    AppLogger.logInfo("facturas", "\nfacturas cob: insert error: ${errInsert.message}")
                                }
                            }
                        }

                        cobranzasRepository.refreshData()
                        // The success flag is set only after every insert and the cobranzas
                        // refresh; an exception before this leaves the transaction unmarked when
                        // the finally block ends it.
                        finishTransaction(true) //setTransactionSuccessful
                        // lastStatus is 1 on success, 0 for failures handled after a response
                        // arrives, and -1 when the request itself throws.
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
                // Without a message this gives "Error en Facturas\n Code: 500"; with one, "Error
                // en Facturas\n: Not Found - Code: 404".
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

    private var category: String = ""

    var errorDescription = ""

    fun setLoading(loading: Boolean) { isUpdating = loading }

    companion object {
        fun getTag(): String = TAG

        private val TAG: String = "UpdateViewModel"
    }
}
