package com.fenmelor.pic.update

import android.util.Log
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.article.ArticleUpdate
import com.fenmelor.pic.update.calretix.CalreTixDownloader
import com.fenmelor.pic.update.clientroute.RouteDownloader
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.incentivos.IncentivosDownloader
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.update.productivity.ProductivityDownloader
import com.fenmelor.pic.update.rewards.RewardsDownloader
import com.fenmelor.pic.update.volumebybu.RemoteLoader
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import app.data.SyncService
import app.repository.GroupProductSourceEntityRepository
import app.backup.FeatureFlags
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.QuariNiaLocalRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import summary.CommercialSummarySource

/**
 * Runs the update screen's download steps one after another and reports each group's COMPLETE or
 * FAIL to `listener`. Each step that fails is reported and logged, and the remaining steps still
 * run.
 */
class UpdateViewModel(
    private val coverageRepository: CoverageDownloadTask,
    private val coverageByBrandRepository: CoverageByBrandDownloader,
    private val volumeByBuRepository: RemoteLoader,
    private val productivityRepository: ProductivityDownloader,
    private val clientRouteRepository: RouteDownloader,
    private val infoSyncService: CommercialSummarySource,
    private val calreTixRepository: CalreTixDownloader,
    private val incentivosRepo: IncentivosDownloader,
    private val rewardsRepository: RewardsDownloader,
    private val articleRepository: ArticleUpdate,
    private val answerRepository: AnswerFetcher,
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val cacheCtrl: LazyDataCache,
    private val actualizacionDatosController: SyncService,
    private val dataStore: QuariNiaLocalRepository,
    private val answerRepository2: AnswerRepository2,
    private val configRepo: LoginRepository,
    private val localStore: AppPreferencesRepository,
    private val cacheStore: SettingRepository,
    private val answerApi: GroupProductSourceEntityRepository
): CoroutineViewModel() {

    /**
     * `userId` and `password` must be assigned before `downloadCoreData` runs. Otherwise the
     * clients, articles and payments calls throw `UninitializedPropertyAccessException`.
     */
    internal lateinit var userId: String
    internal lateinit var password: String
    private var updateStatus = UpdateFragment.RESPONSE_NOT_PERFORMED
    /**
     * This is the gate for every later core step. It is set true only when the clients download
     * answers "OK". It is a field, so it keeps its value between calls when the clients step is
     * skipped.
     */
    private var hasPendingUpdate2 = false

    /**
     * `MyApp.getActivityCount()` selects which steps run. With 0 every step runs. With 1 the steps
     * are clients and sin censar. With 2 they are articles, stock and combos. With 11 only stock
     * runs, and payments are skipped. Zonas map always runs. The returned value is always the
     * result of `downloadZonasMap`, because that assignment comes last.
     */
    suspend fun downloadCoreData(): Int {
        updateStatus = 1

        try {
            if (MyApp.getActivityCount() == 1 || MyApp.getActivityCount() == 0) {

                val respClientes = actualizacionDatosController.withRequestConfig{ current,total ->
                    onClientsProgress(current,total)
                }.downloadClientes(userId, password)

                // Success is an exact match on the response text. Any other string, including an
                // empty one, counts as failure.
                if (respClientes == "OK") {
                    updateStatus = 1
                    hasPendingUpdate2 = true

                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_CLIENTS
                    )
                    // Info Organization
                    if (FeatureFlags.isInfoOrganizationEnabled()) {
                        // A single progress object is reused and mutated for every sub-step, with
                        // total and avance at 0, so no count is shown. `postValue` can coalesce
                        // quick successive posts, and observers get the same instance. An observer
                        // may therefore only see a later message.
                        val avance = UpdateFragment.AvanceState()
                        avance.message = "Recibiendo datos Info Organization"
                        avance.total = 0
                        avance.avance = 0
                        postProgress(avance)

                        val channel = axPicServiceDPlus.getInfoOrganization()
                        // An unsuccessful response stores nothing and the remaining info steps
                        // still run. A null body is serialized by Gson as "null".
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

                        // Perception information is loaded only when the country code is exactly
                        // "AR".
                        if(configRepo.getCountryCode() == "AR"){
                            avance.message = "Recibiendo datos Perception"
                            postProgress(avance)
                            infoSyncService.loadPerceptionInformation()
                        }

                        avance.message = "Recibiendo datos Article Blocked"
                        postProgress(avance)
                        // The no-op callback keeps this download's own callbacks away from the
                        // screen listener. The single INFO_ORGANIZATION completion below stands
                        // for the whole block.
                        calreTixRepository.download(createNotVendorListener())

                        listener?.groupCalled(
                            UpdateStatusEnum.COMPLETE,
                            UpdateGroupsEnum.INFO_ORGANIZATION
                        )
                    }
                } else {
                    hasPendingUpdate2 = false
                    saveErrorDescr(respClientes)
                    updateStatus = -1
                    listener?.tryCategory("Core Data")
                    listener?.trySubcategory("Clientes")
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_CLIENTS
                    )
                }
            }
        } catch (e: Exception) {
            hasPendingUpdate2 = false
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            listener?.tryCategory("Core Data")
            listener?.trySubcategory("Clientes")
            updateStatus = -1
            listener?.groupCalled(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_CLIENTS
            )
        }
        // When cached data is reported, articles, stock, combos and objetivos are skipped. Censos,
        // perfect store, answers, payments and zonas map still run.
        var skip = cacheCtrl.isDataCached()
        try {
            if (skip == false && hasPendingUpdate2 && (MyApp.getActivityCount() == 2 || MyApp.getActivityCount() == 0)) {

                val respArticulos =
                    actualizacionDatosController.withRequestConfig { current, total ->
                        onArticlesProgress(current, total)
                    }.downloadArticulos(userId)

                if (respArticulos == "OK") {
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_ARTICLES
                    )
                } else {
                    saveErrorDescr(respArticulos)
                    listener?.tryCategory("Core Data")
                    listener?.trySubcategory("Articulos")
                    updateStatus = -1
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_ARTICLES
                    )
                }

                // Article positions are fetched only after the articles download succeeded and the
                // promotional permission is enabled.
                if (respArticulos == "OK") {
                    if (isFeatureEnabled()) {
                        val successResult = articleRepository.downloadArticlesPosition(createNotVendorListener())
                        if (successResult.code == 1) {
                            listener?.groupCalled(
                                UpdateStatusEnum.COMPLETE,
                                UpdateGroupsEnum.CORE_DATA_ARTICLES_POSITIONS
                            )
                        } else {
                            saveErrorDescr(successResult.message)
                            listener?.tryCategory("Core Data")
                            listener?.trySubcategory("Orden de Articulos")
                            updateStatus = -1
                            listener?.groupCalled(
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
            listener?.tryCategory("Core Data")
            listener?.trySubcategory("Articulos")
            updateStatus = -1
            listener?.groupCalled(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_ARTICLES
            )
        }
        try {
            if (skip == false && hasPendingUpdate2 && (MyApp.getActivityCount() == 2 || MyApp.getActivityCount() == 0 ||
                        MyApp.getActivityCount() == 11)) {

                val descargarStockResponse = actualizacionDatosController.withRequestConfig { current, total ->
                    onStockProgress(current, total)
                }.downloadStock(false)

                // For stock, sin censar, combos, censos, perfect store and objetivos, a
                // non-matching response reports FAIL but leaves `updateStatus` unchanged. Only
                // their catch blocks set it to -1.
                if (descargarStockResponse == "T. Stock actualizada") {
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_STOCK
                    )
                } else {
                    saveErrorDescr(descargarStockResponse)
                    listener?.tryCategory("Core Data")
                    listener?.trySubcategory("Stock")
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_STOCK
                    )
                }
            }
        } catch (e: Exception) {
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            listener?.tryCategory("Core Data")
            listener?.trySubcategory("Stock")
            updateStatus = -1
            listener?.groupCalled(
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
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_COMBO
                    )
                } else {
                    saveErrorDescr(descargarCombosResponse)
                    listener?.tryCategory("Core Data")
                    listener?.trySubcategory("Combos")
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_COMBO
                    )
                }
            }
        } catch (e: Exception) {
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            listener?.tryCategory("Core Data")
            listener?.trySubcategory("Combos")
            updateStatus = -1
            listener?.groupCalled(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_COMBO
            )
        }

        try {
            // Both census downloads sit under one try. An exception in either one is reported as
            // CORE_DATA_CENSOS with subcategory "Relevamientos".
            if (isCensusEnabled()) {
                if (hasPendingUpdate2 && MyApp.getActivityCount() == 0) {

                    val descargarPreguntasResponse = actualizacionDatosController.withRequestConfig { current, total ->
                        onSurveysProgress(current, total)
                    }.downloadPreguntas(userId)

                    if (descargarPreguntasResponse == "T. Pregunta actualizada")
                    {
                        listener?.groupCalled(
                            UpdateStatusEnum.COMPLETE,
                            UpdateGroupsEnum.CORE_DATA_CENSOS
                        )
                    }
                    else {
                        saveErrorDescr(descargarPreguntasResponse)
                        listener?.tryCategory("Core Data")
                        listener?.trySubcategory("Censos")
                        listener?.groupCalled(
                            UpdateStatusEnum.FAIL,
                            UpdateGroupsEnum.CORE_DATA_CENSOS
                        )
                    }
                }

                // Unlike the other core steps, this one ignores the cached-data skip. It also runs
                // with activity count 1.
                if (hasPendingUpdate2 && (MyApp.getActivityCount() == 1 || MyApp.getActivityCount() == 0)) {

                    val descargarFaltaCensarResponse = actualizacionDatosController.withRequestConfig { current, total ->
                        onMissingProgress(current, total)
                    }.downloadSinCensar(userId)

                    if (descargarFaltaCensarResponse == "T. SinCensar actualizada") {
                        listener?.groupCalled(
                            UpdateStatusEnum.COMPLETE,
                            UpdateGroupsEnum.CORE_DATA_SIN_CENSAR
                        )
                    } else {
                        saveErrorDescr(descargarFaltaCensarResponse)
                        listener?.tryCategory("Core Data")
                        listener?.trySubcategory("Sin Censar")
                        listener?.groupCalled(
                            UpdateStatusEnum.FAIL,
                            UpdateGroupsEnum.CORE_DATA_SIN_CENSAR
                        )
                    }
                }
            }
        } catch (e: Exception) {
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            listener?.tryCategory("Core Data")
            listener?.trySubcategory("Relevamientos")
            updateStatus = -1
            listener?.groupCalled(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_CENSOS
            )
        }
        try {
            if (isPerfectStoreCensusEnabled() &&
                hasPendingUpdate2 && MyApp.getActivityCount() == 0) {

                val descargarPerfectStoreResp = actualizacionDatosController.withRequestConfig { current, total ->
                    onPerfectStoreProgress(current, total)
                }.downloadPerfectStore(userId)

                if (descargarPerfectStoreResp == "T. PerfectStore actualizada") {
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_PERFECT_STORE
                    )
                } else {
                    saveErrorDescr(descargarPerfectStoreResp)
                    listener?.tryCategory("Core Data")
                    listener?.trySubcategory("PerfectStore")
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_PERFECT_STORE
                    )
                }
            }

        } catch (e: Exception) {
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            listener?.tryCategory("Core Data")
            listener?.trySubcategory("PerfectStore")
            updateStatus = -1
            listener?.groupCalled(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CORE_DATA_PERFECT_STORE
            )
        }

        // Stored answers are cleared whenever this block runs. They are refilled only when perfect
        // store census and a permission are both enabled, so otherwise they are left empty. This
        // block has no try/catch, so an exception here leaves `downloadCoreData` and skips
        // payments and zonas map.
        if(hasPendingUpdate2 && MyApp.getActivityCount() == 0) {
            answerRepository2.clearAnswers()

            if (isPerfectStoreCensusEnabled() && isPermissionGranted()) {
                val dataInsert = answerRepository.fetchAnswer(createNotVendorListener(),userId)

                if (dataInsert.code == 1) {
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.CORE_DATA_AUTOMATIC_ANSWERS
                    )
                } else {
                    saveErrorDescr(dataInsert.message)
                    listener?.tryCategory("Core Data")
                    listener?.trySubcategory("Respuestas Automáticas")
                    updateStatus = -1
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.CORE_DATA_AUTOMATIC_ANSWERS
                    )
                }
            }
        }

        // Objetivos are downloaded only when `usaAxumV2()` is false.
        if (!cacheCtrl.usaAxumV2()) {
            try {
                if ((skip == false) && hasPendingUpdate2 && MyApp.getActivityCount() == 0) {

                    val descargarObjetivosResponse = actualizacionDatosController.withRequestConfig { current, total ->
                        onObjectivesProgress(current, total)
                    }.downloadObjetivos()

                    if (descargarObjetivosResponse == "T. Objetivos actualizada") {
                        listener?.groupCalled(
                            UpdateStatusEnum.COMPLETE,
                            UpdateGroupsEnum.OBJ_ADVANCE
                        )
                    } else {
                        saveErrorDescr(descargarObjetivosResponse)
                        listener?.tryCategory("Core Data")
                        listener?.trySubcategory("Objetivos")
                        listener?.groupCalled(
                            UpdateStatusEnum.FAIL,
                            UpdateGroupsEnum.OBJ_ADVANCE
                        )
                    }
                }
            } catch (e: Exception) {
                saveErrorDescr(e.message.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
                listener?.tryCategory("Core Data")
                listener?.trySubcategory("Objetivos")
                updateStatus = -1
                listener?.groupCalled(
                    UpdateStatusEnum.FAIL,
                    UpdateGroupsEnum.OBJ_ADVANCE
                )
            }
        }

        if (cacheCtrl.cobranzasHabilitadas() &&  MyApp.getActivityCount() != 11) {
            // Sales data and valores run only when `downloadFacturas` returned exactly 1. The
            // sales data result is overwritten by the valores result.
            updateStatus = downloadFacturas()

            if(updateStatus == 1) {
                updateStatus = downloadSalesData()
                updateStatus = downloadValores()
            }
        }

        // This runs regardless of every earlier outcome, and its result replaces `updateStatus`.
        updateStatus = downloadZonasMap()

        return updateStatus
    }

    /**
     * `updateStatus` is set to RESPONSE_PERFORMED while the request is in flight. Then it becomes
     * RESPONSE_OK or RESPONSE_FAIL and is returned. `isOnUpdateFacturas` is set only on "OK" and
     * is never reset here.
     */
    private suspend fun downloadFacturas(): Int {
        return try {
            updateStatus = UpdateFragment.RESPONSE_PERFORMED
            val responseFacturas = actualizacionDatosController.withRequestConfig { current, total ->

                onFacturasProgress(
                    current,
                    total
                )
            }.downloadFacturas(userId, password)

            when (responseFacturas) {
                "OK" -> {
                    // On failure or exception this flag keeps whatever value it had before.
                    cacheStore.isOnUpdateFacturas = true
                    updateStatus = UpdateFragment.RESPONSE_OK
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.PAYMENTS_FACTURAS
                    )
                }
                else -> {
                    saveErrorDescr(responseFacturas)
                    listener?.tryCategory("Payments")
                    listener?.trySubcategory("FACTURAS")
                    updateStatus = UpdateFragment.RESPONSE_FAIL
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.PAYMENTS_FACTURAS
                    )
                }
            }
            updateStatus
        } catch (e: Exception) {
            updateStatus = UpdateFragment.RESPONSE_FAIL
            listener?.groupCalled(UpdateStatusEnum.FAIL, UpdateGroupsEnum.PAYMENTS_FACTURAS)
            FirebaseCrashlytics.getInstance().recordException(e)
            saveErrorDescr(e.message.toString())
            listener?.tryCategory("Payments")
            listener?.trySubcategory("FACTURAS")
            updateStatus
        }
    }

    /**
     * Same pattern as `downloadFacturas`. `isOnUpdateValores` is set only on an "OK" response.
     */
    private suspend fun downloadValores(): Int {
        return try {
            updateStatus = UpdateFragment.RESPONSE_PERFORMED

            val responseValores = actualizacionDatosController.withRequestConfig { current, total ->

                onValoresProgress(
                    current,
                    total
                )
            }.downloadValores(userId, password)

            when (responseValores) {
                "OK" -> {
                    cacheStore.isOnUpdateValores = true
                    updateStatus = UpdateFragment.RESPONSE_OK
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.PAYMENTS_VALORES
                    )
                }
                else -> {
                    saveErrorDescr(responseValores)
                    listener?.tryCategory("Payments")
                    listener?.trySubcategory("VALORES")
                    updateStatus = UpdateFragment.RESPONSE_FAIL
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.PAYMENTS_VALORES
                    )
                }
            }
            updateStatus
        } catch (e: Exception) {
            updateStatus = UpdateFragment.RESPONSE_FAIL
            listener?.groupCalled(UpdateStatusEnum.FAIL, UpdateGroupsEnum.PAYMENTS_VALORES)
            FirebaseCrashlytics.getInstance().recordException(e)
            saveErrorDescr(e.message.toString())
            listener?.tryCategory("Payments")
            listener?.trySubcategory("VALORES")
            updateStatus
        }
    }

    /**
     * Public, so it can run outside `downloadCoreData`. It uses `userId` and `password`, and it
     * writes the shared `updateStatus` field as well as returning it.
     */
    suspend fun downloadSalesData(): Int {
        this.updateStatus = UpdateFragment.RESPONSE_PERFORMED


        try {
            val responseZonasFactura = actualizacionDatosController.withRequestConfig { current, total -> onValorFacturaMovimientoProgress(current,total) }.downloadValoresFacturaMovimientos(userId, password)

            when (responseZonasFactura) {
                "OK" -> {
                    updateStatus = UpdateFragment.RESPONSE_OK
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.PAYMENTS_ZONASFACTURAMOVIMIENTOS
                    )
                }
                else -> {
                    saveErrorDescr(responseZonasFactura)
                    listener?.tryCategory("Payments")
                    listener?.trySubcategory("ZONASFACTURAMOVIMIENTO")
                    updateStatus = UpdateFragment.RESPONSE_FAIL
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.PAYMENTS_ZONASFACTURAMOVIMIENTOS
                    )
                }
            }
            return updateStatus
        }catch (e: Exception) {
            updateStatus = UpdateFragment.RESPONSE_FAIL
            listener?.groupCalled(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.PAYMENTS_ZONASFACTURAMOVIMIENTOS
            )
            FirebaseCrashlytics.getInstance().recordException(e)
            saveErrorDescr(e.message.toString())
            listener?.tryCategory("Payments")
            listener?.trySubcategory("ZONASFACTURAMOVIMIENTO")
            return updateStatus
        }
    }

    /**
     * Public. It needs no credentials and writes the shared `updateStatus` field.
     */
    suspend fun downloadZonasMap(): Int {
        this.updateStatus = UpdateFragment.RESPONSE_PERFORMED
        try {
            val dataFectch = actualizacionDatosController.withRequestConfig { current, total -> onZonasMapProgress(current,total) }.downloadZonasMap()
            when (dataFectch) {
                "OK" -> {
                    updateStatus =  UpdateFragment.RESPONSE_OK
                    listener?.groupCalled(
                        UpdateStatusEnum.COMPLETE,
                        UpdateGroupsEnum.ZONAS_MAP
                    )
                }
                else -> {
                    saveErrorDescr(dataFectch)
                    listener?.tryCategory("Zonas")
                    listener?.trySubcategory("Mapa")
                    updateStatus =  UpdateFragment.RESPONSE_FAIL
                    listener?.groupCalled(
                        UpdateStatusEnum.FAIL,
                        UpdateGroupsEnum.ZONAS_MAP
                    )

                }
            }
            return updateStatus
        } catch (e: Exception) {
            updateStatus = UpdateFragment.RESPONSE_FAIL
            listener?.groupCalled(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.ZONAS_MAP
            )
            FirebaseCrashlytics.getInstance().recordException(e)
            saveErrorDescr(e.message.toString())
            listener?.tryCategory("Zonas")
            listener?.trySubcategory("Mapa")
            return updateStatus
        }
    }

    /**
     * All three conditions are required. The RepartoFacturista role never gets census downloads.
     */
    fun isCensusEnabled(): Boolean {
        return FeatureFlags.SurveyArrivalCheckin.isEnabled &&
                cacheStore.isSitiosEnabled &&
                configRepo.getUserRole() != AppRole.RepartoFacturista
    }

    /**
     * Perfect store implies census, so it can only be true when `isCensusEnabled()` is true.
     */
    fun isPerfectStoreCensusEnabled(): Boolean {
        return isCensusEnabled() &&
                cacheCtrl.hasPerfectStoreCensus()
    }

    private fun isFeatureEnabled(): Boolean {
        return cacheCtrl.enablePromotionalPermission()
    }

    /**
     * Any one of the three cache permissions is enough.
     */
    fun isPermissionGranted(): Boolean {
        return cacheCtrl.isPromotionCachePermission() ||
                cacheCtrl.isPsNewModulo() ||
                cacheCtrl.isHasNewTracking()
    }

    /**
     * Returns a new callback whose methods do nothing. Sub-downloads given this callback report
     * nothing to the screen.
     */
    fun createNotVendorListener(): UpdateCallback {
        return object : UpdateCallback {
            override fun groupCalled(category: UpdateStatusEnum, subcategory: UpdateGroupsEnum) {
            }

            override fun tryCategory(category: String) {

            }

            override fun trySubcategory(subcat: String) {
            }

            override fun publishResult(result: String) {
            }
        }
    }

    /**
     * Forwards to the listener when one is set, and always writes to the log.
     */
    fun saveErrorDescr(text: String) {
        listener?.saveErrorDescr(text)
        Log.e(TAG_UPDATE, text)
    }

    /**
     * `postValue` is safe to call from a background coroutine, and delivery happens on the main
     * thread.
     */
    fun postProgress(progressAvance: UpdateFragment.AvanceState) {
        progressLD.postValue(progressAvance)
    }

    fun setCategory(category: String) {
        listener?.tryCategory(category)
    }
    fun setSubcategory(subcategory: String) {
        listener?.trySubcategory(subcategory)
    }

    fun postGroupStatus(status: UpdateStatusEnum, group: UpdateGroupsEnum) {
        listener?.groupCalled(status, group)
    }

    /**
     * If any element is "OK", the result is "OK" repeated once per element. For example,
     * ["OK","X"] gives "OKOK". Otherwise the elements are concatenated, so ["A","B"] gives "AB".
     * An empty list gives "".
     */
    private fun checkResult(): String {
        var result =""
        arrUpdateResult.forEach {
            if(arrUpdateResult.contains("OK")) result += "OK" else result += it
        }
        return result
    }

    companion object {
        val TAG = getTag()
    }
}
