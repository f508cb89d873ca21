/*
 * Answers feature-flag and preference questions for the rest of the app by reading server settings
 * through settingRepository.getSetting and device state through sharedPreferencesHelper. Most
 * flags compare the setting value with "True" ignoring case, or test for exactly "1"; a missing
 * setting reads as false, except in the few places marked as defaulting to enabled. getSyncStatus
 * builds a status code from client selection, visits, check-in records and pending commercial
 * data, checked in a fixed priority order where the first match wins. The one piece of mutable
 * state, commercialActions, is filled in the background by setCommercialActions and read by
 * getCommercialActions, which returns the previous list, at first empty, until a load finishes.
 */
package com.fenmelor.pic.data.repositories

import app.data.LazyDataCache
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.adapter.marketplace.MarketplaceMonthlyResponse
import com.fenmelor.pic.model.bees.BeesMonthlyData
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.model.contactos.ContactoLlamada
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.util.AppLogger
import com.google.gson.Gson
import app.config.CompanyConfig
import app.focos.repository.FocoRepository2
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductVolumenRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.motive.adapter.MotiveNotUpdate
import app.data2.SharedPreferencesHelper
import app.bancos.ReciboDao
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.QuariNiaLocalRepository
import app.repository2.LoginRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single injected instance serves every caller, so commercialActions below is shared by
 * everything that reads or loads commercial actions.
 */
@Singleton
class OtherDataRepository @Inject constructor(private val groupProductVolumenRepository: GroupProductVolumenRepository2,
                                              private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
                                              private val settingRepository: SettingRepository, private val cacheCtrl: LazyDataCache,
                                              private val sharedPreferencesHelper: SharedPreferencesHelper,
                                              private val focoRepository: FocoRepository2, private val reciboRepository: ReciboDao,
                                              private val clientRepository: ClienteRepository,
                                              private val clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
                                              private val pedidosRepository: PedidoRepository,
                                              private val ruleEngineSource: QuariNiaLocalRepository, private val credencialesRepository: LoginRepository): AppPreferencesRepository {
    /**
     * Marked volatile because setCommercialActions assigns it from a Dispatchers.Default thread
     * while getCommercialActions may read it on another; the list is only ever swapped as a whole,
     * never changed in place.
     */
    @Volatile
    private var commercialActions: List<QuariNia> = mutableListOf()

    // --- Booleanos y Configuración Directa ---
    override fun isOrdenArticulosEnabled() = settingRepository.getSetting("Pedidos.OrdenArticulos")?.value.equals("True", true)
    override fun isMostrarTotalPreciosEnabled() = settingRepository.getSetting("Pedidos.ArticulosDetalle.MostrarTotalPrecios")?.value.equals("True", true)
    /**
     * Unlike most flags here this needs exactly "1"; a value of "True" makes it false.
     * getSyncStatus uses it to decide whether check-in records are looked at at all.
     */
    override fun isCheckinEnabled() = settingRepository.getSetting("Pedidos.CheckIn")?.value == "1"
    override fun isPedidos360TiempoReal() = settingRepository.getSetting("Pedidos.Pedidos360.TiempoReal")?.value.equals("True", true)
    // Si el setting no existe se asume habilitado
    override fun usesOtherSellersOrdersInReports() = settingRepository.getSetting("Pedidos.Pedidos360.UsarPedidosDeOtrosVendedoresEnReportes")?.value?.equals("True", true) ?: true
    override fun isCompanySelectionRequired() = settingRepository.getSetting("Pedidos.RequireCompanySelection")?.value.equals("True", true)
    fun isEnvioAutomatico() = settingRepository.getSetting("AxPic.EnvioAutomatico")?.value == "1"
    override fun isPinEnabled()=  sharedPreferencesHelper.isPinEnabled()

    override fun setPinEnabled(enabled: Boolean) {
        sharedPreferencesHelper.setPinEnabled(enabled)
    }
    override fun isDiscountBlockedForUnpromotedArticles() = settingRepository.getSetting("Pedidos.DiscountBlockedForUnpromotedArticles")?.value.equals("True", true)


    override fun usesRewards() = settingRepository.getSetting("Axia.UsaRewards")?.value.equals("True", true)
    override fun isCheckoutOperationRequired() = settingRepository.getSetting("Pedidos.CheckOut.CargaOperacionObl")?.value.equals("true", true)
    /**
     * Only the presence of a non-empty value is tested, so any text at all, even "False", gives
     * true.
     */
    override fun hasCensoExportName() = settingRepository.getSetting("PreprocesarExportacionRelevamientos.NombreCenso")?.value?.isNotEmpty() ?: false
    override fun usesAxAccounts() = settingRepository.getSetting("Login.UsaAxAccounts")?.value.equals("True", true)
    override fun usesIncentivos() = settingRepository.getSetting("Unilever.UsaIncentivos")?.value.equals("True", true)
    // Si el setting no existe se asume habilitado
    override fun seesOtherSellersOrders() = settingRepository.getSetting("Pedidos.Pedidos360.VerPedidosDeOtrosVendedores")?.value?.equals("True", true) ?: true
    /**
     * Always false; no setting or preference is read.
     */
    override fun isDbMigrated(): Boolean = false

    // Si el setting no existe se asume habilitado
    override fun getNotifyNotUploadedOrdersFlag() =
        settingRepository.getSetting("Pedidos.NotificarPedidosNoEnviados")?.value?.equals("True", true) ?: true

    fun isTiempoEnPdvEnabled(): Boolean =
        settingRepository.getSetting("Pedidos.CheckIn.TiempoEnPDV")?.value.equals("true", true)

    // --- Booleanos de Preferencias ---
    override fun isRememberMe() = sharedPreferencesHelper.isRememberMe()
    override fun isGpsEnabled() = sharedPreferencesHelper.isGpsEnabled()

    override fun isNumeroReciboAutomatico(): Boolean {
        return settingRepository.getSetting("Pedidos.Cobranzas.NumeroReciboCargaAutomatica")?.value.equals("true",true)
    }

    /**
     * Falls back to 0 both for a value that is not an integer and for a negative one: "15" gives
     * 15, "abc" gives 0 and "-3" gives 0.
     */
    override fun getDiasPermitidosFacturasVencidas(): Int {
        val setting = settingRepository.getSetting("Pedidos.Cobranzas.DiasPermitidosFacturasVencidas")
        val valor = setting?.value?.toIntOrNull() ?: 0

        return if (valor >= 0) valor else 0
    }

    /**
     * Keeps only the first record per codigoCliente, in the order the pending-checkout query
     * returns them, then keeps those with no checkout time and flagEnvio 0. If client A has two
     * records and the first has flagEnvio 1, A is left out even when the second has flagEnvio 0,
     * because the second was dropped by the dedupe step.
     */
    override fun getCheckins(): List<CheckinEntity> {
        val mCheckins: MutableList<CheckinEntity> = mutableListOf()
        val checkins = CheckinEntity.getAll().findByPendingCheckout().execute()

        val checkinDistinct = mutableListOf<String>()
        val checks = mutableListOf<CheckinEntity>()

        checkins.forEach { checkRecord ->
            if (!checkinDistinct.contains(checkRecord.codigoCliente)) {
                checkinDistinct.add(checkRecord.codigoCliente)
                checks.add(checkRecord)
            }
        }
        if(checks.isNotEmpty()){
            checks.forEach { checkEntity ->
                if(checkEntity.fechaHoraCheckout == null){
                    if(checkEntity.flagEnvio == 0){
                        mCheckins.add(checkEntity)
                    }
                }
            }
        }
        return mCheckins
    }
    override fun setOfflineMode(enabled: Boolean) {
        sharedPreferencesHelper.setOfflineMode(enabled)
    }

    override fun isOfflineMode(): Boolean {
        return sharedPreferencesHelper.isOfflineMode()
    }


    override suspend fun saveCurrentUser(userId: String) {
        sharedPreferencesHelper.saveCurrentUser(userId)

    }

    override fun setDebugMode(enabled: Boolean) {
        sharedPreferencesHelper.setDebugMode(enabled)
    }

    /**
     * An empty stored string gives null. Unlike getCompanyConfig there is no try/catch, so
     * malformed JSON makes Gson throw to the caller.
     */
    override suspend fun fetchMarketplaceMonthly(): MarketplaceMonthlyResponse? {
        val json = sharedPreferencesHelper.getMarketplaceMonthlyJson()
        return if (json.isNotEmpty()) {
            Gson().fromJson(json, MarketplaceMonthlyResponse::class.java)
        } else null
    }

    override suspend fun getSyncStatus(): MotiveNotUpdate {
        val clienteSelected = clientRepository.isClienteSelected()

        // The first matching branch decides the result. A selected client or existing visits gives
        // 1 before any check-in state is looked at. Check-in states are only checked when
        // isCheckinEnabled() is true; otherwise the commercial-data checks decide.
        return when {
            // 1. Cliente seleccionado o visitas existentes
            clienteSelected || clienteDiaVisitaRepository.hasUnsentVisitas() -> {
                MotiveNotUpdate(1)
            }

            // 2. Check-in / Check-out pendientes
            isCheckinEnabled() -> {
                // An open check-in without checkout (code 3) takes precedence over one that has
                // not been sent (code 10), so 10 comes up only when every deduplicated record
                // already has a checkout time.
                val checkinAbierto = findCheckinSinCheckout()
                if (checkinAbierto != null) {
                    MotiveNotUpdate(3, clientRepository.findClienteByCode(checkinAbierto.codigoCliente))
                } else {
                    val checkinPendiente = findCheckinPendiente()
                    if (checkinPendiente != null) {
                        MotiveNotUpdate(10, clientRepository.findClienteByCode(checkinPendiente.codigoCliente))
                    } else {
                        checkForCommercialData()
                    }
                }
            }

            // 3. Datos complementarios
            else -> {
                checkForCommercialData()
            }
        }
    }

    /**
     * Checks run in a fixed order and the first hit returns: calls 5, volume 6, coverage 7, focos
     * 9, receipts 8, then orders or answers 2. A device with both unsent calls and ready receipts
     * therefore reports 5. The codes are not checked in numeric order, and 0 is returned only when
     * nothing is pending.
     */
    private suspend fun checkForCommercialData(): MotiveNotUpdate {
        if (ContactoLlamada.hayLlamadasSinEnviar()) {
            return MotiveNotUpdate(5) // Llamadas
        }

        if (groupProductVolumenRepository.getCached().isNotEmpty()) {
            return MotiveNotUpdate(6) // Volumen
        }

        if (groupProductCoberturaRepository.getCached().isNotEmpty()) {
            return MotiveNotUpdate(7) // Cobertura
        }

        if (focoRepository.getFocos().isNotEmpty()) {
            return MotiveNotUpdate(9) // Focos
        }

        // A null user code becomes "", so the receipts query always gets a non-null seller code.
        val codigoVendedor = cacheCtrl.currentUserCode.orEmpty()
        // isNullOrEmpty treats a null result the same as an empty list, so neither produces code
        // 8.
        if (!reciboRepository.findReadyToSend(codigoVendedor).isNullOrEmpty()) {
            return MotiveNotUpdate(8) // Recibos
        }

        if (pedidosRepository.hasPedidos() || Answer.hayRespuestasSinEnviar()) {
            return MotiveNotUpdate(2) // Pedidos o respuestas sin enviar
        }

        return MotiveNotUpdate(0) // Todo limpio
    }

    override suspend fun getLastSyncTime() = sharedPreferencesHelper.getLastSyncTime()

    override suspend fun getLastUpdateTime() = sharedPreferencesHelper.getLastUpdateTime()

    /**
     * A missing setting turns into "" and gives null without parsing; any exception thrown while
     * parsing is swallowed and also gives null, so callers cannot tell bad JSON from no
     * configuration.
     */
    override fun getCompanyConfig(): CompanyConfig? {
        val setting = settingRepository.getSetting("Empresa.Datos")
        return try {
            val jsonCommData = setting?.value ?: ""
            if (jsonCommData.isNotEmpty())
                Gson().fromJson(jsonCommData, CompanyConfig::class.java)
            else
                null
        } catch (e: Exception) {
            null
        }
    }

    override fun isDownloadAppsAndDistrisToFork() = settingRepository.getSetting("Pedidos.DownloadAppsAndDistrisToFork")?.value.equals("True", true)

    override fun isNotificationsEnabled() = sharedPreferencesHelper.isNotificationsEnabled()
    /**
     * Compares the value returned by credencialesRepository.getRefreshToken with each entry of the
     * comma-separated whitelist setting. A missing setting gives false.
     */
    fun isEmpleadoEnWhitelist(): Boolean {
        val codigoEmpleado = credencialesRepository.getRefreshToken()
        val whitelistSetting = settingRepository.getSetting("Pedidos.HabilitarAccionesComercialesDinamicas.WhitelistEmpleados")

        return whitelistSetting?.let { setting ->
            val currentIdUser = codigoEmpleado

            // 1. Usamos any de Kotlin para buscar coincidencia exacta en la lista separada por comas
            val lista = setting.value.split(",")
            // Entries are trimmed before an exact, case-sensitive match: for "A1, B2" the list
            // becomes "A1" and " B2", and " B2" trimmed matches "B2".
            val coincideLista = lista.any { it.trim() == currentIdUser }

            // 2. Retornamos true si el empleado está en la lista O si el valor dice "TODOS"
            coincideLista || setting.value.uppercase().trim() == "TODOS"
        } ?: false
    }

    /**
     * Uses the same first-record-per-client dedupe as getCheckins, but returns the first record
     * with flagEnvio 0 whatever its checkout time.
     */
    fun findCheckinPendiente(): CheckinEntity? {
        val checkins = CheckinEntity.getAll().findByPendingCheckout().execute()
        val checkinDistinct = mutableListOf<String>()
        val checks = mutableListOf<CheckinEntity>()

        checkins.forEach { checkRecord ->
            if (!checkinDistinct.contains(checkRecord.codigoCliente)) {
                checkinDistinct.add(checkRecord.codigoCliente)
                checks.add(checkRecord)
            }
        }
        if (checks.isNotEmpty()) {
            for (checkEntity in checks) {
                if (checkEntity.flagEnvio == 0) {
                    return checkEntity // Check-in aún no enviado
                }
            }
        }
        return null
    }

    /**
     * Returns the first deduplicated record with a null checkout time whatever its flagEnvio, so
     * an unsent open check-in is found here before findCheckinPendiente is ever asked.
     */
    fun findCheckinSinCheckout(): CheckinEntity? {
        val checkins = CheckinEntity.getAll().findByPendingCheckout().execute()
        val checkinDistinct = mutableListOf<String>()
        val checks = mutableListOf<CheckinEntity>()

        checkins.forEach { checkRecord ->
            if (!checkinDistinct.contains(checkRecord.codigoCliente)) {
                checkinDistinct.add(checkRecord.codigoCliente)
                checks.add(checkRecord)
            }
        }
        if (checks.isNotEmpty()) {
            for (checkEntity in checks) {
                if (checkEntity.fechaHoraCheckout == null) {
                    return checkEntity // Tiene check-in sin check-out
                }
            }
        }
        return null
    }

    /**
     * The == true comparison turns a null from the cache into false.
     */
    override fun isDireccionXRazonSocial(): Boolean = cacheCtrl.getDireccionXRazonSocial() == true
    override suspend fun saveLastRoute(route: String) {
        sharedPreferencesHelper.saveLastRoute(route)
    }
    override fun getUserTimestamp() = sharedPreferencesHelper.getUserTimestamp()

    override suspend fun saveDeviceKey(deviceKey: String) {
        sharedPreferencesHelper.saveDeviceKey(deviceKey)
    }
    override fun setLastSync(timestamp: Long) {
        sharedPreferencesHelper.setLastSync(timestamp)
    }

    override fun setPushEnabled(enabled: Boolean) {
        sharedPreferencesHelper.setPushEnabled(enabled)
    }
    /**
     * The global setting must be exactly "1"; ignoreCase has no effect on a digit.
     */
    override fun areCommercialActionsEnabled(): Boolean{
        // Verificamos la configuración global de acciones comerciales
        val accionesComercialesEnabled = settingRepository.getSetting("Pedidos.HabilitarAccionesComercialesDinamicas")
            ?.value.equals("1", ignoreCase = true)

        // Solo retornamos true si la configuración está habilitada y el usuario actual está en la whitelist
        return accionesComercialesEnabled && isEmpleadoEnWhitelist()
    }

    override fun sendsOrdersOnCheckout(): Boolean {
        val valorEnvioPedidos = settingRepository.getSetting("Pedidos.CheckOut.EnvioPedidos")
            ?.value.equals("true", ignoreCase = true)
        // Both settings must be on: the automatic-send flag as exactly "1" and the checkout send
        // flag as "true" in any case.
        return isEnvioAutomatico() && valorEnvioPedidos
    }

    override suspend fun saveSyncPreference(enabled: Boolean) {
        sharedPreferencesHelper.setSyncPreference(enabled)
    }

    override suspend fun saveLanguage(language: String) {
        sharedPreferencesHelper.saveLanguage(language)
    }
    override suspend fun getDeviceKey() = sharedPreferencesHelper.getDeviceKey()

    override suspend fun saveAutoSync(enabled: Boolean) {
        sharedPreferencesHelper.saveAutoSync(enabled)
    }
    override suspend fun getCommercialActions(): List<QuariNia> = commercialActions

    override suspend fun hasPendingSync(): Boolean = sharedPreferencesHelper.hasPendingSync()


    override fun isCobranzasCheckinEnabled(): Boolean = settingRepository.getSetting("Pedidos.Cobranzas.Checkin")?.value.equals("true", true)

    override fun setDarkMode(enabled: Boolean) {
        sharedPreferencesHelper.setDarkMode(enabled)
    }

    override fun getAppVersion(): String  = sharedPreferencesHelper.getAppVersion()

    override fun isUpdateRequired(): Boolean = sharedPreferencesHelper.isUpdateRequired()

    /**
     * Returns at once; the load runs in a new scope created on each call, so getCommercialActions
     * keeps returning the old list until the assignment happens. If two calls overlap, whichever
     * load finishes last decides the stored list.
     */
    fun setCommercialActions() {
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            // Carga las acciones comerciales pendientes fuera del hilo que llama
            withContext(Dispatchers.Default) {
                commercialActions =  ruleEngineSource.getPendingCommercialActions()
            }
        }
    }


    override suspend fun getBeesMonthly(): BeesMonthlyData?  {
        val json = sharedPreferencesHelper.getBeesMonthlyJson()
        return if (json.isNotEmpty()) {
            Gson().fromJson(json, BeesMonthlyData::class.java)
        } else null
    }
    override suspend fun saveLastVisitDate(calendar: Calendar) {
        // The date is stored as epoch milliseconds, so time-zone details of the Calendar are not
        // kept.
        sharedPreferencesHelper.saveLastVisitDate(calendar.timeInMillis)
    }


    override suspend fun saveCheckinId(checkinId: String) {
        sharedPreferencesHelper.saveCheckinId(checkinId)
    }
    /**
     * Although the query is already filtered by client, each record is checked again for the same
     * code and a null checkout time, and the first match is returned. Every record examined is
     * written through AppLogger.logError, even though none of these cases is treated as an error.
     */
    override fun getPendingCheckout(clienteCodigo: String): CheckinEntity?{
        val checkins = CheckinEntity.getAll().findByPendingCheckoutByClient(clienteCodigo).execute()
        if (checkins.isNotEmpty()) {
            checkins.forEach { pedido ->
                AppLogger.logError("OtherDataRepository", "getPendingCheckout. CheckEntity codigoCliente: ${pedido.codigoCliente}. Hora Checkout: ${pedido.fechaHoraCheckout}" )
                if (pedido.codigoCliente == clienteCodigo && pedido.fechaHoraCheckout == null) {
                    AppLogger.logError("OtherDataRepository", "getPendingCheckout. checkEntity hora CI: ${pedido.fechaHoraCheckin}")
                    return  pedido
                }
            }
        }
        return null
    }

    override suspend fun saveSelectedOrder(orderId: String) {
        sharedPreferencesHelper.saveSelectedOrder(orderId)
    }
    override fun clearPreferences() {
        sharedPreferencesHelper.clearAll()
    }
    override suspend fun clearCache() {
        sharedPreferencesHelper.clearCache()
    }

    /** Drops the session's cached data (route, check-in, order, commercial and monthly data). */
    override suspend fun refreshData() = clearCache()

    companion object {}


    /**
     * Accepts "1" or "true" in any case. For a missing setting, let receives null, which matches
     * neither test, so the result is false.
     */
    override fun isEmpresaRequired() =
        settingRepository.getSetting("Pedidos.EmpresaObligatoria")?.value.let { it == "1" || it.equals("true", true) }

    override fun usesPromotions() =
        settingRepository.getSetting("Pedidos.Promociones")?.value.let { it == "1" || it.equals("true", true) }

    /**
     * Reads the same key as isCompanySelectionRequired but also accepts "1", so a value of "1"
     * makes this true while that one stays false.
     */
    override fun isCompanyInfoVisible() =
        settingRepository.getSetting("Pedidos.RequireCompanySelection")?.value.let { it == "1" || it.equals("true", true) }

    /**
     * Reads the same key as isMostrarTotalPreciosEnabled but also accepts "1", so the two can
     * disagree when the value is "1".
     */
    override fun showAllPrices() =
        settingRepository.getSetting("Pedidos.ArticulosDetalle.MostrarTotalPrecios")?.value.let { it == "1" || it.equals("true", true) }
}
