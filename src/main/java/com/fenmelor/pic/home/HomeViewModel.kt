/*
 * Backs the home screen. It computes the visit counters: the total points of sale for the chosen
 * zone and day, and how many of them were visited today. It also sends the end-of-day notice and
 * exposes feature switches read from the cache, settings and preferences. Background work runs in
 * coroutines on the IO dispatcher and publishes results either through postValue into LiveData or
 * through ObservableBoolean fields. Order sending, refresh and rewards refresh are handed to
 * HomeUseCase and RewardsUseCase, whose own LiveData is exposed here. Construction starts the
 * point-of-sale count at once.
 */
package com.fenmelor.pic.home

import android.database.Cursor
import android.text.format.DateUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.backup.FeatureFlags
import app.base.ClientOrderViewModel
import com.fenmelor.pic.domain.home.HomeParameters
import com.fenmelor.pic.domain.home.HomeResult
import com.fenmelor.pic.domain.home.HomeUseCase
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult
import com.fenmelor.pic.domain.rewards.RewardsUseCase
import com.fenmelor.pic.domain.rewards.ScopeMode
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Zona
import com.fenmelor.pic.model.rewards.transaction.RewardBalance
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.PedidoUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.LazyDataCache
import app.data.SyncService
import app.data.ZonaClienteRepository
import app.rewards.repo.RewardsTransactionDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.AppPreferences
import app.data2.ReportQueries
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.LoginRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import app.repository2.ZonaRepository
import resource.Resource

/**
 * Parameters without val are only forwarded to ClientOrderViewModel. The member functions still
 * use cacheController, otherDataRepository, clientRepository and zonaRepository, so those names
 * must resolve to members of that base class.
 */
class HomeViewModel @Inject constructor(
    clientRepository: ClienteRepository,
    zonaRepository: ZonaRepository,
    pedidosRepository: PedidoRepository,
    answerRepository: AnswerRepository2,
    cacheController: LazyDataCache,
    private val clienteController: ZonaClienteRepository,
    actualizacionDatosController: SyncService,
    private val settingRepository: SettingRepository,
    otherDataRepository: AppPreferencesRepository,
    private val clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
    private val axPicService: AxPicService,
    private val credencialesRepository: LoginRepository,
    private val homeUseCase: HomeUseCase,
    private val rewardsUseCaseUpdate: RewardsUseCase,
    private val rewardsBalanceSource: RewardsTransactionDataSource
) : ClientOrderViewModel(
    clientRepository,
    zonaRepository,
    pedidosRepository,
    answerRepository,
    cacheController,
    actualizacionDatosController,
    otherDataRepository
) {

    /**
     * Assigned once in init from homeUseCase.liveData, so it carries whatever the use case emits
     * after requestAvisoFin, sendOrders or refreshHome.
     */
    var homeResult: LiveData<Resource<HomeResult>>
    /**
     * Receives a ShowMessageEvent with the parsed reply when the end-of-day request returns a
     * non-empty body, or NoOpEvent when the request fails.
     */
    var avisoFinResult = MediatorLiveData<Resource<HomeViewEvent>>()
    val scheduleCardVisible = ObservableBoolean(false)
    /**
     * Posted together by getPDVsCount with pdvCount: visited clients here, all filtered clients
     * there.
     */
    val checkedPdvCount = MutableLiveData<Int>()
    val pdvCount = MutableLiveData<Int>()
    val checkinCount = MutableLiveData<Int>()
    val sendErrorFlag = MutableLiveData<Boolean>()
    val loadingVisible = ObservableBoolean(false)
    val rewardBalance = MutableLiveData<RewardBalance?>()
    var rewardsState: LiveData<CampaignGroupsResult>

    var sendInProgress = false
    var rewardsLoaded = false
    var vendedorFilter: String? = null

    /**
     * Both LiveData properties are declared without initialisers, so they must be wired here.
     * getPDVsCount then starts the first count in the background.
     */
    init {
        this.homeResult = homeUseCase.liveData
        this.rewardsState = rewardsUseCaseUpdate.liveData
        getPDVsCount()
    }

    private suspend fun getAvisoFin() {
        // The current time in milliseconds makes every request URL distinct.
        val url = getCacheText() + getCacheName() + "&fin=1&t=" + System.currentTimeMillis()
        val response = axPicService.getURL(url)
        // A successful reply with a null body goes to the failure branch. A successful empty body
        // returns normally without posting any event, so sendAvisoFin still clears the flag.
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            if (body.length > 0) {
                val result = PedidoUtils.parseResponse(body)
                avisoFinResult.postValue(Resource(HomeViewEvent.ShowMessageEvent(result)))
            }
        } else {
            AppLogger.logDebug("AXPEDIDOS", "Unable to submit post to API.")
            // NoOpEvent is posted before throwing, so observers receive a value for this attempt
            // even though sendAvisoFin swallows the exception.
            avisoFinResult.postValue(Resource(HomeViewEvent.NoOpEvent))
            throw IllegalStateException("End-of-day notice not delivered")
        }
    }

    /**
     * Fire and forget. The coroutine runs in a new scope with its own SupervisorJob, not tied to
     * this view model, so clearing the view model does not cancel it.
     */
    fun sendAvisoFin() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                try {
                    getAvisoFin()
                    // This runs only when getAvisoFin returns normally, after a successful
                    // response. It is skipped when getAvisoFin throws.
                    setCacheFlag(false)
                } catch (ex: Exception) {
                    // failures are ignored; the flag stays as it was
                }
            }
        }
    }

    /** The order cards (send, sales management, articles, planning) work only for a signed-in seller. */
    fun isNewHomeEnabled(): Boolean = !cacheController.getCodigoVendedor().isNullOrEmpty()

    fun isStandardMode(): Boolean = FeatureFlags.isStandardMode()

    fun isRewardsFlowEnabled(): Boolean = FeatureFlags.setting("Axia.UsaRewards")

    /** The organisation sends the data automatically. */
    fun isAutoSendEnabled(): Boolean = getCachedFlag() == true

    /**
     * Exact complement of isAutoSendEnabled. A null cached flag counts as disabled here and as not
     * enabled there.
     */
    fun isAutoSendDisabled(): Boolean = getCachedFlag() != true

    /** The end-of-day notice is still to be sent (sendAvisoFin clears the flag). */
    fun hasPendingAvisoFin(): Boolean = cacheController.getFlagSincronizarPedidos() == true

    fun shouldSendOrders(): Boolean = hasPendingPedidos()

    fun hideScheduleCard() {
        scheduleCardVisible.set(false)
    }

    /**
     * A missing setting yields null and so false; only the exact value "1" enables it.
     */
    fun isUsaAxumV2Enabled(): Boolean =
        settingRepository.getSetting("Cmq.UsaAxumV2")?.value == "1"

    fun isCheckinCountEnabled(): Boolean =
        cacheController.checkinHabilitado()

    fun isWifiOnlyEnabled(): Boolean =
        otherDataRepository.usesIncentivos() && otherDataRepository.isCheckoutOperationRequired()

    fun isScheduleFlowEnabled(): Boolean =
        otherDataRepository.usesRewards() && otherDataRepository.isNotificationsEnabled()

    /** The activated apps by package name; null clears them. */
    fun saveCacheFlags(map: Map<String, Boolean>?) {
        cacheController.setPermisosPorCodigo(map)
    }

    /** Set when the seller belongs to a distributor of another activated app. */
    fun setCacheFlag2(value: Boolean) {
        cacheController.setFlagOtro(value)
    }

    /**
     * Shows the card only when Cmq.UsaAxumV2 is on and the last update time is not today. With no
     * stored time, the 0L fallback is never today, so the card shows. When the setting is off, the
     * current visibility is left unchanged.
     */
    fun showScheduleCard() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                if (isUsaAxumV2Enabled()) {
                    val lastUpdate = otherDataRepository.getLastUpdateTime() ?: 0L
                    scheduleCardVisible.set(!DateUtils.isToday(lastUpdate))
                }
            }
        }
    }

    /**
     * requestAvisoFin, sendOrders and refreshHome each hand a different HomeParameters variant to
     * homeUseCase, along with the view model's scope and the IO dispatcher. Results come back
     * through homeResult, not as a return value.
     */
    fun requestAvisoFin() {
        homeUseCase.handleParameters(
            HomeParameters.StartParameters(
                scope,
                Dispatchers.IO
            )
        )
    }

    /**
     * Reads the pending-sync state off the main thread, hence postValue.
     */
    fun checkSendError() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                sendErrorFlag.postValue(otherDataRepository.hasPendingSync())
            }
        }
    }

    /**
     * force is passed unchanged inside ConfigParameters.
     */
    fun sendOrders(force: Boolean) {
        homeUseCase.handleParameters(
            HomeParameters.ConfigParameters(
                scope,
                Dispatchers.IO,
                force
            )
        )
    }

    fun isDownloadAppsAndDistrisToFork(): Boolean = otherDataRepository.isDownloadAppsAndDistrisToFork()

    fun refreshHome() {
        homeUseCase.handleParameters(
            HomeParameters.StopParameters(
                scope,
                Dispatchers.IO
            )
        )
    }

    /**
     * Duplicate client codes collapse to their first occurrence before the seller filter, so each
     * point of sale counts once; a null filter keeps every client. Example: codes A, A, B with
     * sellers V1, V1, V2 and filter V1 leave one client, A.
     */
    fun getFilteredClientes(zona: Zona?, dia: Int, vendedorFilter: String?): List<Cliente> {
        // Without a zone (zones not in use) every visitable client counts.
        var clientes = (if (zona != null) clientRepository.getClientesByZonaAndDia(zona, dia) else clientRepository.getClientesVisitables())
            .distinctBy { it.codigo }
        if (vendedorFilter != null) {
            clientes = clientes.filter { it.vendedor == vendedorFilter }
        }
        return clientes
    }

    fun resolveDayCount(zona: Zona?): Int {
        // The visit day chosen on the client list; 0 (unset) reads as none saved.
        val savedDays = AppPreferences.getVisitDay().takeIf { it > 0 } ?: -1
        // Example: a stored day of 3 returns 3. A stored 0 or negative value becomes -1, which
        // falls back to countVisitDays when there is a zone and to getDefaultDayCount when there
        // is none.
        return if (savedDays == -1) {
            if (zona != null) countVisitDays(zona) else getDefaultDayCount()
        } else {
            savedDays
        }
    }

    fun getVendedorCode(): String? = cacheController.getCodigoVendedor()

    /**
     * A zone cached in LazyDataCache always wins. Without one, a zone is looked up only when the
     * sync flag is not true and the checkout operation is required: first the repository's
     * selected zone, then findCurrentZona. Otherwise the result is null, and the counts then cover
     * all visitable clients.
     */
    fun getSelectedZona(): Zona? {
        return if (cacheController.getZona() == null) {
            if (cacheController.getFlagSincronizarPedidos() != true && otherDataRepository.isCheckoutOperationRequired()) {
                zonaRepository.getSelectedZona() ?: clienteController.findCurrentZona()
            } else {
                null
            }
        } else {
            cacheController.getZona()
        }
    }

    fun countVisitDays(zona: Zona): Int =
        clienteDiaVisitaRepository.chooseVisitDayForZona(zona)

    /**
     * All seven days, 1 to 7, are offered as candidates together with the stored visit day, which
     * can be 0 when none was saved; the repository picks among them.
     */
    fun getDefaultDayCount(): Int {
        val diaOperacional = AppPreferences.getVisitDay()
        val allDays = arrayListOf(1, 2, 3, 4, 5, 6, 7)
        return clienteDiaVisitaRepository.chooseVisitDay(allDays, diaOperacional)
    }

    /**
     * Runs zone, then day, then seller, then filtered clients; the total is that list's size. With
     * check-ins enabled, the visited count covers only the filtered clients. Otherwise
     * countPendingCheckins counts over the zone from getZona() and ignores the filtered list.
     */
    fun getPDVsCount() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                val zona = getSelectedZona()
                val dia = resolveDayCount(zona)
                val vendedor = getVendedorCode()
                val clientes = getFilteredClientes(zona, dia, vendedor)
                val total = clientes.size

                val checked = when {
                    isCheckinCountEnabled() -> countClientsWithCheckin(clientes)
                    else -> countPendingCheckins()
                }

                // Posted from the IO thread in this order, so observers can see the visited count
                // before the total changes.
                checkedPdvCount.postValue(checked)
                pdvCount.postValue(total)
            }
        }
    }

    fun hideLoading() {
        loadingVisible.set(false)
    }

    fun getCredentialValue(): String = credencialesRepository.getPin()

    /**
     * Reads the balance once on IO and posts it, which may be null, to rewardBalance.
     */
    fun getRewardsInfo() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                val balance = rewardsBalanceSource.getRewardBalance()
                rewardBalance.postValue(balance)
            }
        }
    }

    /**
     * Refresh results arrive through rewardsState, not through rewardBalance.
     */
    fun requestRewardsUpdate() {
        rewardsUseCaseUpdate.dispatch(
            ScopeMode.Tertiary(
                scope,
                Dispatchers.IO
            )
        )
    }

    /**
     * Posts the number of cached articles to checkinCount, reading the cache on the caller's
     * thread.
     */
    fun updateCheckinCount() {
        val size = cacheController.getArticulos().size
        checkinCount.postValue(size)
    }

    /**
     * A check-in counts only when both its entry and checkout times exist and fall within
     * getDayBoundary(0) and getDayBoundary(1). A check-in still open has no checkout time, so it
     * is left out. Both invalidity reasons must equal the empty string; a null reason also fails
     * that test.
     */
    private fun countClientsWithCheckin(clientes: List<Cliente>): Int {
        val todayStart = DateUtils2.getDayBoundary(0).timeInMillis
        val todayEnd = DateUtils2.getDayBoundary(1).timeInMillis
        val checkins = cacheController.getCheckins()
            .filter { entity ->
                val entryTime = entity.fechaHoraCheckin
                val exitTime = entity.fechaHoraCheckout
                entryTime != null && entryTime.time >= todayStart &&
                        exitTime != null && exitTime.time <= todayEnd
            }
            .filter { it.motivoInvalidezCheckin == "" && it.motivoInvalidezCheckout == "" }
        // Each client counts at most once however many valid check-ins share its code. Example:
        // check-ins for A, A and C against clients A and B give 1.
        return clientes.count { cliente ->
            checkins.any { it.codigoCliente == cliente.codigo }
        }
    }

    // Counts clients with orders today plus clients with answers but no order.
    private fun countPendingCheckins(): Int {
        var count = 0
        var cursor: Cursor? = null
        var cursor2: Cursor? = null
        val todayStart = DateUtils2.getDayBoundary(0).timeInMillis
        val todayEnd = DateUtils2.getDayBoundary(1).timeInMillis
        val currentZona = getZona()
        val zonaCode = currentZona?.codigo

        val fromAnswers = HashMap<String, String>()
        try {
            // The answers cursor is opened first but read second, because the map filled from the
            // order rows decides which answer rows add to the count.
            cursor2 = ReportQueries.queryRespuestasPorCliente(zonaCode, todayStart, todayEnd)
            cursor = ReportQueries.queryClientesConPedidos(zonaCode, todayStart, todayEnd)

            // Each order row adds one and stores its first column as a key. Example: order rows
            // for A and B plus answer rows for B and C give 2 + 1 = 3.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    count++
                    fromAnswers[cursor.getString(0)] = ""
                }
            }
            if (cursor2 != null && cursor2.count > 0) {
                while (cursor2.moveToNext()) {
                    val masterCode = cursor2.getString(1)
                    if (!fromAnswers.containsKey(masterCode)) {
                        count++
                    }
                }
            }
        } catch (ex: Exception) {
            // On any query or read failure, the exception is recorded and the count reached so far
            // is returned. The finally block closes whichever cursors were opened.
            FirebaseCrashlytics.getInstance().recordException(ex)
        } finally {
            cursor2?.close()
            cursor?.close()
        }
        return count
    }

    /**
     * Classes declared in this companion are usable by simple name inside HomeViewModel, which is
     * how getAvisoFin refers to HomeViewEvent.
     */
    companion object HomeViewModelEffects {
        private val TAG3 = HomeViewModel::class.java.simpleName

        sealed class SendState {
            object Idle : SendState()
            data class OrderListSuccess(val orderList: String) : SendState()
            data class Error(val msgError: String) : SendState()
        }

        /**
         * ShowMessageEvent carries the text from PedidoUtils.parseResponse; NoOpEvent is a
         * payload-free singleton posted on failure.
         */
        sealed class HomeViewEvent {
            data class ShowMessageEvent(val message: String) : HomeViewEvent()
            object NoOpEvent : HomeViewEvent()
        }

        /** The end-of-day notice: its summary text, or the request failed. */
        sealed class AvisoFinState {
            data class Success(val texto: String) : AvisoFinState()
            object Failure : AvisoFinState()
        }
    }
}
