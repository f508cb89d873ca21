package app.zenterex

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import app.result.Constants
import com.fenmelor.pic.domain.ClienteInfoResult
import com.fenmelor.pic.domain.ClientLocationState
import com.fenmelor.pic.domain.CoroutineScopeClientParams
import com.fenmelor.pic.domain.ProfilePdvDetailUseCase
import com.fenmelor.pic.domain.ProfilePdvState
import com.fenmelor.pic.domain.ProfilePdvUseCase
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.LocationUtils
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * ViewModel de la información del PDV.
 */
class ZenteRexViewModel @Inject constructor(
    private val profilePdvUseCase: ProfilePdvUseCase,
    private val profilePdvDetailUseCase: ProfilePdvDetailUseCase,
    private val cacheCtrl: LazyDataCache,
    private val settingRepository: SettingRepository,
    private val otherDataSource: AppPreferencesRepository,
    private val pedidosSource: PedidoRepository,
    private val credencialesRepository: LoginRepository
) : CoroutineViewModel() {

    /**
     * Only set by callers. Check isInitialized or go through currentClient before reading it.
     */
    lateinit var client: Cliente
    var previousClient: Cliente? = null
    var comment: String? = ""
    var searchKey: String? = ""
    var observationText: String = ""
    var secondaryInfo: String = ""
    var location: Location? = null
    var locationError: LocationUtils.LocationError? = null
    /**
     * This is the preferred accuracy sent by requestLocationUpdate unless changed first.
     */
    var locationAccuracy: LocationUtils.LocationAccuracy = LocationUtils.LocationAccuracy.HIGH
    var isGpsEnabled: Boolean = false
    var isLocationReady: Boolean = false

    /**
     * State lives in the use cases. These only re-expose their LiveData.
     */
    val profilePdvState: LiveData<ProfilePdvState> = profilePdvUseCase.result
    val profilePdvDetailState: LiveData<ClienteInfoResult> = profilePdvDetailUseCase.result

    fun loadClient(clientCod: String) {
        AppLogger.logVerbose("ZenteRexViewModel", "loadClient. ClientCode: $clientCod")
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientCodeReady(
                scope = scope, 
                onAsyncThread = Dispatchers.IO, 
                clientCode = clientCod
            )
        )
    }

    fun loadInfoData(clientCod: String) {
        AppLogger.logVerbose("ZenteRexViewModel", "loadInfoData. ClientCode: $clientCod")
        profilePdvDetailUseCase.execute(
            CoroutineScopeClientParams.Params(
                scope = scope,
                onAsyncThread = Dispatchers.IO,
                clientCode = clientCod
            )
        )
    }

    /**
     * Does nothing until client is set. The loaders below fall back to currentClient instead.
     */
    fun loadClientDetail() {
        if (this::client.isInitialized) {
            // viewModelScope is cancelled when this ViewModel is cleared, taking any unfinished
            // work with it.
            profilePdvUseCase.dispatch(
                ClientLocationState.ClientUpdated(
                    scope = viewModelScope, 
                    onAsyncThread = Dispatchers.IO, 
                    client = this.client
                )
            )
        }
    }

    /**
     * Sends a snapshot of location, locationError and locationAccuracy, so set them before
     * calling.
     */
    fun requestLocationUpdate() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientAccuracyLocation(
                scope = scope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient, 
                location = location, 
                locationError = locationError, 
                preferredAccuracy = locationAccuracy
            )
        )
    }

    fun loadGeneralInfo() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientConfirmed(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    /**
     * Passes location and locationError as they stand when called. Either may still be null.
     */
    fun startCheckin() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientLocationFailure(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient, 
                location = this.location, 
                locationError = this.locationError
            )
        )
    }

    fun loadPdvHistory() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientVerified(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    fun loadOrders() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientPending(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    fun loadCobranzas() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientSelected(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    fun loadDocumentos() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientSynced(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    fun loadStock() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientArchived(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    fun loadPromociones() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientLinked(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    fun loadCheckinHistory() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientRemoved(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    fun refreshProfile() {
        profilePdvUseCase.dispatchSideEffect(
            ClientLocationState.IdleState(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO
            )
        )
    }

    fun loadVisitStatus() {
        profilePdvUseCase.dispatchSideEffect(
            ClientLocationState.ActiveState(
                scope = viewModelScope, 
                onAsyncThread = Dispatchers.IO
            )
        )
    }

    val isObservationInForeground: Boolean get() = cacheCtrl.observacionComoPrimerPlano
    fun hasOtherData(): Boolean = otherDataSource.isPushEnabled
    fun hasPerfectStoreCensus(): Boolean = cacheCtrl.b_setup_posee_censo_perfectstore
    
    /**
     * True only when the census flag is on, the client is set and a checkin exists for it. Among
     * this client's archived orders there must be at least one with tipoOperacion 3 and none of
     * any other type. Types [3, 3] give true, [3, 1] give false, and no orders give false.
     */
    fun hasOnlyCancelledOrders(): Boolean {
        if (hasPerfectStoreCensus() && this::client.isInitialized) {
            val checkin = otherDataSource.getCheckinById(currentClient.codigo)
            val allOrders = pedidosSource.pedidosArchived
            if (checkin != null) {
                val orders = ArrayList<Pedido>()
                for (pedido in allOrders) {
                    if (pedido.clienteCodigo == client.codigo) orders.add(pedido)
                }
                var hasCancelled = false
                var hasOther = false
                for (pedido in orders) {
                    if (pedido.tipoOperacion == 3) hasCancelled = true
                    else if (pedido.tipoOperacion != 3) hasOther = true
                }
                return hasCancelled && !hasOther
            }
        }
        return false
    }

    /**
     * Returns true when hasOtherData() is off or there is no checkin date. Otherwise it returns
     * true on the first archived order dated after the checkin, or with an item dated after it.
     */
    fun hasPendingOrdersSinceCheckin(): Boolean {
        if (hasOtherData()) {
            val checkin = otherDataSource.getCheckinById(currentClient.codigo)
            val checkinDate = checkin?.fechaHoraCheckin
            val orders = pedidosSource.pedidosArchived
            if (checkinDate != null) {
                for (pedido in orders) {
                    // Date.after is strict, so an order stamped exactly at the checkin time does
                    // not count here.
                    if (pedido.fechaPedido.after(checkinDate) || hasItemsAfterDate(pedido, checkinDate)) return true
                }
                return false
            }
            return true
        }
        return true
    }

    fun hasItemsAfterDate(pedido: Pedido, checkinDate: Date): Boolean {
        // This call runs before the loop reads pedido.items.
        pedidosSource.getPedidoItemsList(pedido)
        for (item in pedido.items) {
            // This comparison is strict too, so an item at the checkin instant is not counted.
            if (item.fechaPedido.after(checkinDate)) return true
        }
        return false
    }

    val isOtherDataReady: Boolean get() = otherDataSource.isLoggedIn
    
    fun loadVisitSummary() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientOpened(
                scope = scope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    fun loadCheckinData() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientReady(
                scope = scope, 
                onAsyncThread = Dispatchers.IO, 
                client = currentClient
            )
        )
    }

    /**
     * A null setting counts as disabled.
     */
    val isSettingEnabled: Boolean get() = cacheCtrl.settingEnabled ?: false
    /**
     * Uses the explicitly set client when there is one, otherwise the client held in cacheCtrl.
     * Every dispatch below that passes currentClient depends on this fallback.
     */
    val currentClient: Cliente get() = if (this::client.isInitialized) client else cacheCtrl.clienteActual

    fun getCobranzasSetting(): Boolean? = cacheCtrl.envioAutomaticoHabilitado
    fun isCobranzasModuleEnabled(): Boolean = cacheCtrl.isNewSettingModuloCobranzas()
    fun hasDataFlag(): Boolean = otherDataSource.isAutoSync

    /**
     * Exact, case-sensitive match on companyId. Any other value, null included, maps to
     * "Vendedor".
     */
    fun getUserRole(): String {
        val companyId = credencialesRepository.companyId
        return if ("DistribuidorGerente" == companyId) "Gerente"
               else if ("DistribuidorSupervisor" == companyId) "Supervisor"
               else "Vendedor"
    }

    /**
     * Construye la descripción formateada del cliente actual.
     */
    fun buildClientDescription(): String {
        // Example: codigo "123", condIva "RI", lista "2" and margin "15" with location enabled
        // give hashPrefix + "123 - RI - L2 - M:15%". Null or empty parts are left out along with
        // their separator.
        val cliente = currentClient
        val desc = StringBuilder()
        desc.append("${Constants.hashPrefix}${cliente.codigo}")
        val iva = cliente.condIva
        if (!iva.isNullOrEmpty()) desc.append(" - ${cliente.condIva}")
        val lista = cliente.lista
        if (!lista.isNullOrEmpty()) desc.append(" - L${cliente.lista}")
        
        val app = MyApp.getInstance()
        // The " - " separator is appended whenever location is enabled, so an empty margin leaves
        // the text ending in " - ".
        if (app.sessionManager.isLocationEnabled) {
            desc.append(" - ")
            val margen = cliente.margenGanancia
            if (!margen.isNullOrEmpty()) desc.append("M:${cliente.margenGanancia}%")
            else desc.append("")
        }
        return desc.toString()
    }

    companion object
}
