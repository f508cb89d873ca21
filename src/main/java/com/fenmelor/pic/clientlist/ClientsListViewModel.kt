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
    private val clientRepository: ClienteRepository,
    private val zonaRepository: ZonaRepository,
    private val clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
    private val otherDataRepository: AppPreferencesRepository,
    private val pedidosRepository: PedidoRepository,
    answerRepository: AnswerRepository2,
    private val cacheController: LazyDataCache,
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
    var searchQuery: String? = null

    /** Cached zone map entries. */
    var zonasMap: MutableList<GaltaRen> = ArrayList()

    fun allZonesSelected2(): Boolean = cacheController.allZonesSelected()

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

    fun hasClients(): Boolean = clientsListUseCase.canUseRemoteData()

    // -------------------------------------------------------------------------
    // Direct data access (no LiveData boundary needed)
    // -------------------------------------------------------------------------

    fun getAnswers2(): List<Answer> = cacheController.getAnswers()
    /**
     * A null cache flag counts as unset.
     */
    fun isCacheFlagSet(): Boolean = cacheController.getCacheFlag() ?: false
    fun isSearchByQrEnabled(): Boolean = cacheController.getBusquedaClientePorQr()
    fun hasOtherData2(): Boolean = otherDataRepository.isLocationEnabled()

    fun getSavedText(): String? = cacheController.getDatoExtraCliente()

    fun getClientsResultData() = clientsResultData

    fun getZonaPosition(zona: Zona): Int = clienteDiaVisitaRepository.countVisitasByZona(zona)

    fun findPositionInList(listaDiaHoy: ArrayList<Int>, day: Int): Int =
        clienteDiaVisitaRepository.countVisitasForDias(listaDiaHoy, day)

    fun hasRelevance(): Boolean = cacheController.getHayRelev()

    fun getLastVisitStatusByClient(): HashMap<String, Long> = cacheController.getHmEstadosUltimaVisitaPorCliente()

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
        cacheController.getStatusClientesHoyMap()

    fun getClienteActualText(): String? = clienteController.getLatestClienteCodigo()

    fun getUrlHistoricos(): String = cacheController.getUrlBajarHistoricos()

    fun loadVendors() {
        // Runs on IO, so postValue is needed here because setValue would throw off the main
        // thread. If several posts land before the main thread runs, observers see only the latest
        // list.
        scope2.launch { vendorsLiveData.postValue(vendedorRepository.getSellers()) }
    }

    fun getZonaDelCliente(clienteBuscado: Cliente): Zona =
        zonaRepository.getZonaForCliente(clienteBuscado)

    fun getAllZonas(): List<Zona> = zonaRepository.getAllZonas()

    fun getClientsMapResultData(): LiveData<Resource<GaltaRenState>> = clientsMapResult

    fun saveDefaultZona() {
        // Fills the current zone only when none is stored, not all zones are selected and
        // hasOtherFlag() holds, so an existing choice is never overwritten.
        if (cacheController.getZonaActual() == null && !allZonesSelected2() && hasOtherFlag()) {
            cacheController.setZonaActual(clienteController.getZonaActual())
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

    fun isZonaUnset(): Boolean = cacheController.getZonaPosition() == -1

    fun saveStoredText(clienteNoCensadoSearching: String?) {
        cacheController.setStoredText(clienteNoCensadoSearching)
    }

    fun resetZonaPosition() {
        // Does nothing while getClientes() is null, which leaves any stored position in place.
        if (getClientes() != null) {
            if (cacheController.getZonaActual() != null) {
                cacheController.setZonaPosition(getZonaPosition(clienteController.getZonaActual()))
            } else {
                val day = AppPreferences.getVisitDay()
                // All seven day values, 1 to 7, so the visit count for the stored visit day is
                // taken against every weekday.
                val listaDiaHoy = ArrayList<Int>().apply { addAll(listOf(1, 2, 3, 4, 5, 6, 7)) }
                cacheController.setZonaPosition(findPositionInList(listaDiaHoy, day))
            }
        }
    }

    fun setZonaPosition(position: Int) {
        cacheController.setZonaPosition(position)
    }

    fun saveZona(zonaDelCliente: Zona) {
        zonaRepository.saveZona(zonaDelCliente)
    }

    companion object {
        val TAG2: String = ClientsListViewModel::class.java.simpleName
    }
}
