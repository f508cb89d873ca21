package com.fenmelor.pic.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.ui.adapter.toGaltaRen
import cache.CacheController
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.zonasmap.GaltaRen
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import resource.Resource
import config.ConfigRepository
import javax.inject.Inject
import galtaren.repository.GaltaRenRepository

/**
 * Runs the zonas mapa download, reports progress through progressState and the final result
 * through state.
 */
class UpdateViewModel @Inject constructor(
    private val axPicService: AxPicService,
    private val cacheCtrl: CacheController,
    private val configRepo: ConfigRepository,
    private val galtaRenRepository: GaltaRenRepository
) : CoroutineViewModel() {
    lateinit var resultLiveData: MutableLiveData<Resource<UpdateResult>>
    private var hasPendingUpdate = false
    private lateinit var eventLiveData: MutableLiveData<UpdateProgress>
    private var resultCode = 0
    lateinit var errorDescription: String
    private var category: String? = null
    private var currentDetail: String? = null
    private var lastProgress: UpdateFragment.AvanceState? = null
    private var forceSync = false

    private var done = false

    val progressState: LiveData<UpdateProgress>
        /**
         * Obtiene el estado del avance (evento)
         */
        get() = eventLiveData

    val state: LiveData<Resource<UpdateResult>>
        /**
         * Obtiene el resultado (estado)
         */
        get() = resultLiveData

    val vendorId: String?
        get() {
            var vendorId = cacheCtrl.getActiveSeller()
            // An empty seller counts as missing, the same as null.
            if (vendorId == null || vendorId.length == 0) {
                vendorId = configRepo.getRefreshToken()
            }
            return vendorId
        }

    val isLoading: Boolean
        get() = hasPendingUpdate

    val isDone: Boolean
        get() = done

    val currentTitle: String?
        get() = category

    val databaseName: String
        get() {
            var databaseName = cacheCtrl.currentServer()
            // An empty server name counts as missing and falls back to the pin.
            if (databaseName == null || databaseName.length == 0) {
                databaseName = configRepo.getPin()
            }
            return databaseName
        }

    val regionCode: String
        get() {
            var region = cacheCtrl.sinCensarHabilitado()
            if (region == null || region.length == 0) {
                region = configRepo.language
                if (region.length == 0) {
                    // fall back to the first three characters of the sync message
                    val date = syncMessage
                    // For example "ABCDE" gives "ABC" and "AB" stays "AB". An empty message leaves
                    // the region empty.
                    if (date.length > 0) {
                        region = if (date.length > 3) {
                            date.substring(0, 3)
                        } else {
                            date
                        }
                    }
                }
            }
            return region
        }

    val defaultName: String
        get() = configRepo.getDeviceId()

    companion object {
        val TAG: String = UpdateViewModel::class.java.simpleName
    }

    init {
        resultLiveData = MutableLiveData()
        eventLiveData = MutableLiveData()
    }

    /**
     * Returns 0 only when mapping or storing fails (status FAIL). A failed or empty response and a
     * network error all return 1 with status COMPLETE.
     */
    suspend fun downloadZonasMap(): Int {
        // Total 0 is posted before the request, so progress shows while the response is pending.
        val state1 = UpdateFragment.AvanceState()
        state1.message = "Recibiendo datos Zonas Mapa"
        state1.total = 0
        state1.avance = 0
        this.postProgress(state1)



        try {
            val currentServer = cacheCtrl.currentServer()
            val currentSeller = cacheCtrl.getActiveSeller()
            val apiUrl = "https://zonas.example/api/wsZona.php?vendedor=" + currentSeller + "&bdd=" + currentServer
            val response = axPicService.getZonasMap(apiUrl)
            if (response != null && response.isSuccessful) {
                showReceivedData(response.headers().get("Content-Length"), "Zonas Mapa", state1)
                val result = response.body()
                if (result != null) {
                    try {
                        val dtos = result.filterNotNull()
                        // Every entry is mapped before the transaction opens and before
                        // refreshData runs, so a mapping error stops the method before stored data
                        // is touched.
                        val zonaMaps = ArrayList<GaltaRen?>(dtos.size)
                        for (dto in dtos) {
                            val galtaRenData: GaltaRen? = toGaltaRen(dto)
                            zonaMaps.add(galtaRenData)
                        }
                        setDbTransaction(true)

                        // avance is a percentage from here on, so total is fixed at 100.
                        state1.total = 100
                        state1.avance = 0
                        this.postProgress(state1)
                        // Called inside the transaction, before any insert.
                        galtaRenRepository.refreshData()
                        // Starts at 1 so each insert reports progress that includes its own entry.
                        var count = 1
                        for (galtaRenData in zonaMaps) {
                            if (galtaRenData != null) {
                                galtaRenRepository.insertMap(galtaRenData)
                                // Percent is taken over result.size, which still counts null
                                // entries, so 200 entries give 50 after the 100th insert. With an
                                // empty list the loop never runs, so nothing divides by zero.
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
                        // Runs after success and after failure. The inTransaction check makes it
                        // do nothing when no transaction is open.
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
            this.resultCode = 1
            this.postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_ZONAS_MAP)
        }

        return this.resultCode
    }

    fun postLoading(status: Boolean) {
        // Clears isLoading before the result is posted.
        hasPendingUpdate = false
        resultLiveData.postValue(Resource(UpdateResult.FinishImages(status)))
    }

    fun endActiveTransaction(active: Boolean) {
        if (active) {
            if (ActiveAndroid.inTransaction()) ActiveAndroid.endTransaction()
        }
    }

    fun postSuccess(
        success: Boolean,
        reason: String,
        seconds: Long,
        axum2Access: Boolean
    ) {
        // Clears isLoading, and the last recorded progress travels with the result.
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

    val currentDetailTitle: String?
        get() = currentDetail
}
