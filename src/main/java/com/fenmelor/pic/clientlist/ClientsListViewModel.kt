package com.fenmelor.pic.clientlist

import android.graphics.Color
import app.base.ClientOrderViewModel
import app.data.LazyDataCache
import app.data.SyncService
import app.data.ZonaClienteRepository
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import app.repository2.SellerRepository
import app.repository2.ZonaRepository
import app.result.AppPreferences
import app.result.SyncState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import adapter.ClientListAdapter
import app.backup.FeatureFlags
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.data.ClienteQueries
import com.fenmelor.pic.domain.ClientListState
import com.fenmelor.pic.domain.ClientsListUseCase
import com.fenmelor.pic.domain.ClientsMapUseCase
import com.fenmelor.pic.domain.ScopedAction
import com.fenmelor.pic.domain.ZoneLoadState
import com.fenmelor.pic.domain.GaltaRenState
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Vendedor
import com.fenmelor.pic.model.Zona
import com.fenmelor.pic.model.zonasmap.GaltaRen
import resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Random
import javax.inject.Inject

/**
 * ViewModel for the client list feature.
 */
class ClientsListViewModel @Inject constructor(
    clientRepository: ClienteRepository,
    zonaRepository: ZonaRepository,
    private val clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
    otherDataRepository: AppPreferencesRepository,
    pedidosRepository: PedidoRepository,
    answerRepository: AnswerRepository2,
    cacheController: LazyDataCache,
    private val clienteController: ZonaClienteRepository,
    actualizacionDatosController: SyncService,
    private val vendedorRepository: SellerRepository,
    private val clientsListUseCase: ClientsListUseCase,
    private val clientsMapUseCase: ClientsMapUseCase
) :
    ClientOrderViewModel(clientRepository, zonaRepository, pedidosRepository, answerRepository, cacheController, actualizacionDatosController, otherDataRepository) {

    /**
     * Own IO scope on a SupervisorJob, so one failed child does not cancel the other loads. job2
     * is cancelled in onCleared, which stops anything still running in scope2.
     */
    private val job2 = SupervisorJob()
    private val dispatcher = Dispatchers.IO
    private val scope2 = CoroutineScope(dispatcher + job2)

    private val vendorsLiveData = MutableLiveData<List<Vendedor>>()
    val vendorsData: LiveData<List<Vendedor>> = vendorsLiveData

    private val clientsResult = clientsListUseCase.result
    private val clientsResultData: LiveData<Resource<ClientListState>> = clientsResult

    private var clientsMapResult = clientsMapUseCase.result
    /** The vendor filter text kept across a recreation of the screen. */
    @set:JvmName("assignSearchQuery")
    var searchQuery: String? = null

    /** Vendor chosen in the vendor filter (non-sellers only); null is every vendor. */
    private var selectedVendor: String? = null

    /** Position of the zone's visits in the list of visit days; -1 until computed. */
    private var zonaPosition = -1

    /** Cached zone map entries. */
    var zonasMap: MutableList<GaltaRen> = ArrayList()

    /** No zone chosen: the list shows every zone. */
    fun allZonesSelected2(): Boolean = getZona() == null

    fun shouldCenterVendedorOnMap(): Boolean = cacheController.getCentrarVendedorEnMapa()

    // -------------------------------------------------------------------------
    // Use case delegation
    // -------------------------------------------------------------------------

    fun loadClients() {
        // This runs in the base class's scope, not scope2, so cancelling job2 in onCleared does
        // not stop this load.
        clientsListUseCase.execute(ZoneLoadState.ScopedDispatcherState(scope, Dispatchers.IO))
    }

    fun loadClientsMap() {
        clientsMapUseCase.dispatch(ScopedAction.ScopedActionArgs(scope, Dispatchers.IO))
    }

    fun hasClients(): Boolean = clientRepository.hasClientes()

    // -------------------------------------------------------------------------
    // Direct data access (no LiveData boundary needed)
    // -------------------------------------------------------------------------

    fun getAnswers2(): List<Answer> = cacheController.getRespuestas()
    /**
     * A null cache flag counts as unset.
     */
    fun isCacheFlagSet(): Boolean = cacheController.getFlagSincronizarPedidos() ?: false
    fun isSearchByQrEnabled(): Boolean = cacheController.getBusquedaQr() == true
    fun hasOtherData2(): Boolean = otherDataRepository.isDireccionXRazonSocial()

    fun getSavedText(): String? = cacheController.getDatoExtraCliente()

    fun getClientsResultData() = clientsResultData

    fun getZonaPosition(zona: Zona): Int = clienteDiaVisitaRepository.chooseVisitDayForZona(zona)

    fun findPositionInList(listaDiaHoy: ArrayList<Int>, day: Int): Int =
        clienteDiaVisitaRepository.chooseVisitDay(listaDiaHoy, day)

    fun hasRelevance(): Boolean = FeatureFlags.isCensosEnabled()

    fun getLastVisitStatusByClient(): HashMap<String, Long> = getLastActivityByClient()

    override fun onCleared() {
        // Cancels the own scope before the base class clears its state.
        job2.cancel()
        searchQuery = null
        super.onCleared()
    }

    fun randomColor(): Int {
        val random = Random()
        // Alpha 100 of 255 is about 39% opaque. nextInt(256) yields 0..255, the full range of each
        // channel. A new Random is built on every call.
        return Color.argb(100, random.nextInt(256), random.nextInt(256), random.nextInt(256))
    }

    fun getClientsStatusToday(): HashMap<String, HashMap<Int, List<SyncState>>> =
        cacheController.getDatosGraficoVisitas()

    fun getClienteActualText(): String? = clienteController.getLatestClienteCodigo()

    fun getUrlHistoricos(): String = cacheController.getUrlHistoricos() ?: ""

    fun loadVendors() {
        // Runs on IO, so postValue is needed here because setValue would throw off the main
        // thread. If several posts land before the main thread runs, observers see only the latest
        // list.
        scope2.launch { vendorsLiveData.postValue(vendedorRepository.getSellers()) }
    }

    fun getZonaDelCliente(clienteBuscado: Cliente): Zona? =
        zonaRepository.getZonaForCliente(clienteBuscado)

    fun getAllZonas(): List<Zona> = zonaRepository.getAllZonas()

    fun getClientsMapResultData(): LiveData<Resource<GaltaRenState>> = clientsMapResult

    fun saveDefaultZona() {
        // Fills the current zone only when none is stored, not all zones are selected and
        // hasOtherFlag() holds, so an existing choice is never overwritten.
        if (cacheController.getZona() == null && !allZonesSelected2() && hasOtherFlag()) {
            cacheController.setZona(clienteController.findCurrentZona())
        }
    }

    fun hasClienteSaved(cliente: Cliente): Boolean = cacheController.tieneSinCensar(cliente)

    fun isCobranzasModuleEnabled(): Boolean = cacheController.isNewSettingModuloCobranzas()

    fun loadClientsForZona(zona: Zona, day: Int, zonaStr: String, status: HashMap<String, HashMap<Int, List<SyncState>>>, token: String) {
        // Hands over the IO dispatcher and job2 instead of a scope, so the use case can run this
        // zone load under the same job that onCleared cancels.
        clientsListUseCase.execute(
            ZoneLoadState.ZoneLoadParams(
                dispatcher, job2, zona, day, zonaStr, status, token, hasOtherData()
            )
        )
    }

    // -------------------------------------------------------------------------
    // Coordination helpers
    // -------------------------------------------------------------------------

    fun isZonaUnset(): Boolean = zonaPosition == -1

    fun saveStoredText(clienteNoCensadoSearching: String?) {
        cacheController.setTextoBusqueda(clienteNoCensadoSearching)
    }

    fun resetZonaPosition() {
        // Does nothing while getClientes() is null, which leaves any stored position in place.
        if (getClientes() != null) {
            val zonaActual = cacheController.getZona()
            if (zonaActual != null) {
                zonaPosition = getZonaPosition(zonaActual)
            } else {
                val day = AppPreferences.getVisitDay()
                // All seven day values, 1 to 7, so the visit count for the stored visit day is
                // taken against every weekday.
                val listaDiaHoy = ArrayList<Int>().apply { addAll(listOf(1, 2, 3, 4, 5, 6, 7)) }
                zonaPosition = findPositionInList(listaDiaHoy, day)
            }
        }
    }

    fun setZonaPosition(position: Int) {
        zonaPosition = position
    }

    /** null chooses every zone. */
    fun saveZona(zonaDelCliente: Zona?) {
        if (zonaDelCliente != null) zonaRepository.saveZona(zonaDelCliente) else cacheController.setZona(null)
    }

    // -------------------------------------------------------------------------
    // Client list screen
    // -------------------------------------------------------------------------

    /** The zone shown; null is every zone. */
    val zona: Zona?
        @JvmName("zonaSeleccionada") get() = getZona()

    /** The visit day shown (1..7, ListaClientes_Visitas), 0 every day. */
    fun getDia(): Int = AppPreferences.getVisitDay()

    fun getZonas(): List<Zona> = getAllZonas()

    fun getClienteActual(): Cliente? = getCurrentCliente()

    fun getPedidos(): List<Pedido> = getPedidos2()

    fun getAnswers(): List<Answer> = getAnswers2()

    /** Time of the last order or answer per client code. */
    fun getLastActivityByClient(): HashMap<String, Long> = cacheController.getCodigoIds() ?: HashMap()

    /** Key of the client datum the rows show (a label of the client data), "0" for none. */
    fun getDatoExtraKey(): String? = getSavedText()

    /** The client is planned for the visit day shown (or for today when every day is shown). */
    fun isClienteDelDia(cliente: Cliente): Boolean {
        val dia = getDia().takeIf { it != 0 } ?: cacheController.getVisitDay()
        return clienteDiaVisitaRepository.getVisitasWithUnsentOrderChanges().any { it.clienteCodigo == cliente.codigo && (it.dia == 0 || it.dia == dia) }
    }

    /** Rows of clients of the day take the default (blue) colour. */
    fun useDefaultColors(): Boolean = FeatureFlags.setting("Clientes.ColorClientesDelDia", true)

    /** Opening a client needs the GPS on (check-in with coordinates). */
    fun isGpsRequired(): Boolean = getSettingGeolocalizacion() == true

    /** The seller may add, edit and reorder clients. */
    fun canEditClientes(): Boolean = FeatureFlags.setting("Clientes.PermiteAltaModificacion", true)

    /** Client sign-up is offered in the footer instead of the menu. */
    fun isAltaFromFooter(): Boolean = FeatureFlags.setting("Clientes.AltaDesdeFooter")

    /** Rows show the address first and sort by vendor. */
    fun isSortByVendor(): Boolean = FeatureFlags.setting("Clientes.OrdenarPorVendedor")

    fun getListConfig(): ClientListAdapter.Config =
        ClientListAdapter.Config(showDatoExtra = getDatoExtraKey().let { it != null && it != "0" })

    fun getVendedores(): LiveData<List<Vendedor>> = vendorsData

    fun loadVendedores() = loadVendors()

    fun setSelectedVendor(idVendedor: String?) {
        selectedVendor = idVendedor
    }

    fun getSelectedVendor(): String? = selectedVendor

    fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    /** Clients with invoices to collect (the -4 list). */
    fun hasClientesPendientePago(): Boolean = ClienteQueries().getClientsWithBillsToPay().isNotEmpty()

    /** Reloads the session's client list from the database. */
    fun refreshClientes() {
        clientRepository.reloadClientes()
    }

    /** The pending (unconfirmed) orders are dropped so the update can go on; LoadingState follows. */
    fun confirmPendingOrders() {
        clientsListUseCase.execute(ZoneLoadState.ScopedDispatcherState(scope, Dispatchers.IO))
    }

    fun getClientListEvent(): LiveData<Resource<ClientListState>> = clientsResultData

    /** Loads the clients of the zone (null: all) and day, optionally of one vendor. */
    fun loadClientes(
        zona: Zona?,
        dia: Int,
        codigoSeleccionado: String?,
        coverageByClient: HashMap<String, HashMap<Int, List<SyncState>>>?,
        filtroClientes: String?
    ) {
        clientsListUseCase.execute(
            ZoneLoadState.ZoneLoadParams(
                dispatcher, job2, zona, dia, codigoSeleccionado, coverageByClient, filtroClientes, hasOtherData()
            )
        )
    }

    private val observed = ArrayList<LiveData<*>>()

    fun <T> observeEvent(owner: LifecycleOwner, data: LiveData<T>, observer: Observer<T>) {
        data.observe(owner, observer)
        observed.add(data)
    }

    fun clearObservers(owner: LifecycleOwner) {
        observed.forEach { it.removeObservers(owner) }
        observed.clear()
    }

    companion object {
        val TAG2: String = ClientsListViewModel::class.java.simpleName
    }
}
