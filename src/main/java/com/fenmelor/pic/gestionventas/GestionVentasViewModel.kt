/*
 * Backs the sales-management home screen. It turns cache and setting values into flags for the
 * home buttons, and it runs background work that reports back through two LiveData streams.
 * getAvisoFin and sendAvisoFin request the end-of-day notice, store today's date and post the
 * reply on eventSource. getPedidosGrid gives each item a code in unsent orders that have items
 * without one, then posts the state of the order grid on resultSource. checkinOtroPdvMessage reads
 * the open check-ins to build a warning text.
 */
package com.fenmelor.pic.gestionventas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ClientOrderViewModel
import app.data.LazyDataCache
import app.data.SyncService
import app.repository2.AnswerRepository2
import app.repository2.ClienteRepository
import app.repository2.PedidoGridRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import app.repository2.ZonaRepository
import app.result.AppPreferences
import com.fenmelor.axum2.R
import com.fenmelor.pic.data.repositories.OtherDataRepository
import com.fenmelor.pic.home.HomeViewModel
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.PedidoUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import resource.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Most constructor parameters go to ClientOrderViewModel, and members of that class such as
 * cacheController and pedidosRepository are used below. The class keeps reportRepository,
 * axPicService and settingRepository for its own calls.
 */
class GestionVentasViewModel @Inject constructor(
    clientRepository: ClienteRepository,
    zonaRepository: ZonaRepository,
    pedidosRepository: PedidoRepository,
    answerRepository: AnswerRepository2,
    private val reportRepository: PedidoGridRepository,
    cacheController: LazyDataCache,
    actualizacionDatosController: SyncService,
    private val axPicService: AxPicService,
    private val settingRepository: SettingRepository,
    otherDataRepository: OtherDataRepository
) : ClientOrderViewModel(
    clientRepository,
    zonaRepository,
    pedidosRepository,
    answerRepository,
    cacheController,
    actualizacionDatosController,
    otherDataRepository
) {

    companion object {
        val TAG = GestionVentasViewModel::class.java.simpleName
        /** Start of the day (millis) the aviso de fin was last sent. */
        const val AVISO_FIN_FECHA = "aviso_fin_fecha"
    }

    /**
     * Written only by getAvisoFin: it posts ShowMessageEvent with the summary after a non-empty
     * reply, or NoOpEvent after a failed request. postValue is used because the writer runs on an
     * IO thread.
     */
    private var avisoFinLiveData = MutableLiveData<Resource<HomeViewModel.HomeViewModelEffects.HomeViewEvent>>()
    val eventSource: LiveData<Resource<HomeViewModel.HomeViewModelEffects.HomeViewEvent>>
        get() = avisoFinLiveData

    /**
     * In getPedidosGrid it goes Idle first, then OrderListSuccess or Error.
     */
    private var sendStateLiveData = MutableLiveData<Resource<HomeViewModel.HomeViewModelEffects.SendState>>()
    val resultSource: LiveData<Resource<HomeViewModel.HomeViewModelEffects.SendState>>
        get() = sendStateLiveData

    fun getVendedorCode(): String? = cacheController.getCodigoVendedor()

    /** The progress page of the server (B_Avance), waiting for the seller code. */
    fun getAvanceBaseUrl(): String = cacheController.getUrlAvance()

    fun getPedidos() = getPedidos2()

    /** The orders of the range, as the order list report. */
    fun setDateRange(desde: Long, hasta: Long) = getPedidosGrid(desde, hasta)

    /** The collections reports button. */
    fun isSixthEnabled(): Boolean = isModuloCobranzasNew()

    /** The daily profitability report button. */
    fun isTenthEnabled(): Boolean = cacheController.getModuloRentabilidad() == true

    /** The day is closed once the aviso de fin was sent today: only the sales total is offered then. */
    fun isEndOfDay(): Boolean =
        AppPreferences.getDefaultPreferences().getString(AVISO_FIN_FECHA, "") == DateUtils2.getDayBoundary(0).timeInMillis.toString()

    /** The progress of must-have articles (infaltables) is shown with the suggested ones. */
    fun isInfaltablesEnabled(): Boolean = cacheController.isModoInfaltables()

    /** The company's sales portal (organisation setting App.PortalUrl), or null when it has none. */
    fun getPortalUrl(): String? = settingRepository.getSetting("App.PortalUrl")?.value?.takeIf { it.isNotBlank() }

    /** The portal button shows when the organisation has a portal. */
    fun isEighthEnabled(): Boolean = getPortalUrl() != null

    /** New or modified clients not sent yet. */
    fun getClientesSinEnviar(): List<Cliente> = clientRepository.getNewClients()

    /** Survey answers (relevamientos) taken and not sent yet. */
    fun hasPendingAltas(): Boolean = hasUnsentAnswers()

    suspend fun getClientesList2(): List<Cliente> {
        return clientRepository.getClientesList()
    }

    /**
     * The query ends in the current time in millis, so each request URL differs. The body is cast
     * to String before it is read.
     */
    suspend fun getAvisoFin() {
        val response =
            axPicService.getURL("${getCacheText()}${getCacheName()}&fin=1&t=${System.currentTimeMillis()}")

        if (response.isSuccessful && response.body() != null) {
            val svcResponse = response.body() as String

            // An empty body stores nothing and posts nothing. The call still returns normally, so
            // sendAvisoFin goes on to clear the cache flag.
            if (svcResponse.isNotEmpty()) {
                val texto = PedidoUtils.buildDeliverySummary(svcResponse)
                // Stores the same value that isEndOfDay compares with, the start of today in
                // millis as a string, so the day counts as closed from here on.
                AppPreferences.getDefaultPreferences().edit()
                    .putString(AVISO_FIN_FECHA, DateUtils2.getDayBoundary(0).timeInMillis.toString()).apply()
                avisoFinLiveData.postValue(Resource(HomeViewModel.HomeViewModelEffects.HomeViewEvent.ShowMessageEvent(texto)))
            }

        } else {
            // NoOpEvent is posted before the throw so observers still get a reply. The throw makes
            // sendAvisoFin return before setCacheFlag.
            AppLogger.logDebug("AXPEDIDOS", "Unable to submit post to API.")
            avisoFinLiveData.postValue(Resource(HomeViewModel.HomeViewModelEffects.HomeViewEvent.NoOpEvent))
            throw IllegalStateException("End-of-day notice not delivered")
        }
    }

    /**
     * If getAvisoFin throws (including an unsuccessful response), the cache flag is left
     * unchanged. Otherwise it is cleared, also when the body was empty.
     */
    fun sendAvisoFin() {
        // Launches on a new scope on the IO dispatcher and returns at once, without waiting for
        // the request.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                try {
                    getAvisoFin()
                } catch (exception: Exception) {
                    return@withContext
                }
                try {
                    // Runs only after getAvisoFin returned without throwing. An exception from
                    // clearing the flag is caught and ignored.
                    setCacheFlag(false)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Posts Idle before starting, so observers reset before the result comes in. Orders still
     * waiting for sync are repaired before the grid for desde..hasta is fetched.
     */
    fun getPedidosGrid(desde: Long, hasta: Long) {
        sendStateLiveData.postValue(Resource(HomeViewModel.HomeViewModelEffects.SendState.Idle))

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                try {
                    // Read before the repair loop and passed to the grid query as its third
                    // argument.
                    val backup = settingRepository.isSyncPending()
                    val pendientes = pedidosRepository.getPedidosPendingSync()
                    for (pedido in pendientes) {
                        val itemsPedido = pedidosRepository.getItemsForPedido(pedido)

                        if (itemsPedido.isNotEmpty()) {
                            // The order is renumbered only if at least one of its items has a null
                            // or empty code. Orders with no items are skipped.
                            val itemsSinCodigo = itemsPedido.any {
                                it.codigo.isNullOrEmpty()
                            }
                            // If any item lacks a code, renumber all items of the order by position
                            if (itemsSinCodigo) {
                                // Every item of the order gets its position as its code, including
                                // items that already had one. For example, items with codes "7",
                                // null and "9" become "0", "1" and "2". Only the item without a
                                // code is reported to Crashlytics.
                                var i = 0
                                for (item in itemsPedido) {
                                    if (item.codigo.isNullOrEmpty())
                                        FirebaseCrashlytics.getInstance()
                                            .recordException(Throwable("Item ${item.id} without code"))

                                    val codigo = i.toString()

                                    item.codigo = codigo
                                    AppLogger.logVerbose("RESET_ORDER_ITEM_CODE","Updating item with code $codigo")
                                    // Each item is saved one at a time. If an exception stops the
                                    // loop, the items saved before it keep their new codes, and
                                    // the Error state is posted.
                                    item.save()

                                    i++
                                }
                            }
                        }
                    }
                    val gridData = reportRepository.getPedidosGrid(desde, hasta, backup)
                    // A null grid is posted as an empty string, so OrderListSuccess always carries
                    // text.
                    sendStateLiveData.postValue(Resource(HomeViewModel.HomeViewModelEffects.SendState.OrderListSuccess(gridData ?: "")))
                } catch (e: Exception) {
                    // A null exception message becomes the text "null" through toString.
                    sendStateLiveData.postValue(Resource(HomeViewModel.HomeViewModelEffects.SendState.Error(e.message.toString())))
                }
            }
        }
    }

    /**
     * Returns null when check-in is disabled or no check-in is waiting for checkout. Otherwise it
     * returns the dialog text for the first open check-in.
     */
    fun checkinOtroPdvMessage(): String? {
        if (MyApp.instance.sessionManager.checkinHabilitado()) {
            val abiertos =
                CheckinEntity.getAll().findAllPendingCheckout().execute()
            if (abiertos != null && abiertos.isNotEmpty()) {
                // Only the first open check-in is used to get the client name, even when several
                // are open.
                val nombreCliente =
                    MyApp.instance.sessionManager.buscarCliente(abiertos[0].codigoCliente).nombre
                return MyApp.instance.getString(
                    R.string.dialog_checkin_otro_pdv_message,
                    nombreCliente
                )
            }
        }
        return null
    }
}
