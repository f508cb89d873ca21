/*
 * Holds the state of a point-of-sale client screen and turns each user action into a typed
 * ClientLocationState parameter object. Each object carries a coroutine scope and Dispatchers.IO
 * and goes to ProfilePdvUseCase; results come back through the LiveData taken from the two use
 * cases. Fields such as location, locationError and locationAccuracy must be set before the action
 * that reads them runs. Most actions find the client through currentClient, which uses the client
 * field once it is assigned and otherwise the cache's current client. Several checks read cache
 * flags, preferences and archived orders synchronously, and some of them block the calling thread
 * with runBlocking.
 */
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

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
     * Reading this field before it is assigned throws UninitializedPropertyAccessException, so
     * onBackRequested, hasOnlyCancelledOrders and currentClient check isInitialized first.
     */
    lateinit var client: Cliente
    var previousClient: Cliente? = null
    var comment: String? = ""
    var searchKey: String? = ""
    var observationText: String = ""
    var secondaryInfo: String = ""
    /**
     * location and locationError may stay null and are passed as they are to onLocationReceived
     * and confirmCheck. locationAccuracy starts at HIGH and is sent only by onLocationReceived.
     */
    var location: Location? = null
    var locationError: LocationUtils.LocationError? = null
    var locationAccuracy: LocationUtils.LocationAccuracy = LocationUtils.LocationAccuracy.HIGH
    var isGpsEnabled: Boolean = false
    var isLocationReady: Boolean = false

    /**
     * Both streams come straight from the use cases, so the dispatches below publish their
     * outcomes here rather than returning values.
     */
    val profilePdvState: LiveData<ProfilePdvState> = profilePdvUseCase.result
    val profilePdvDetailState: LiveData<ClienteInfoResult> = profilePdvDetailUseCase.result

    /**
     * Uses getScope(), as do onLocationReceived, startCheckInOrOut and checkUnconfirmedOrders,
     * while most other actions pass viewModelScope.
     */
    fun loadClient(clientCod: String) {
        AppLogger.logVerbose("ZenteRexViewModel", "loadClient. ClientCode: $clientCod")
        profilePdvUseCase.dispatch(
            ClientLocationState.LoadClientParameters(
                scope = getScope(), 
                dispatcher = Dispatchers.IO, 
                clientCode = clientCod
            )
        )
    }

    /**
     * Goes through execute on the detail use case rather than dispatch, and its outcome appears in
     * profilePdvDetailState.
     */
    fun loadInfoData(clientCod: String) {
        AppLogger.logVerbose("ZenteRexViewModel", "loadInfoData. ClientCode: $clientCod")
        profilePdvDetailUseCase.execute(
            CoroutineScopeClientParams.Params(
                coroutineScope = scope,
                dispatcher = Dispatchers.IO,
                clientCode = clientCod
            )
        )
    }

    /**
     * Sends an update only when client has been assigned, with no fallback to the cached client,
     * so backing out before loadClient fills the field dispatches nothing.
     */
    fun onBackRequested() {
        if (this::client.isInitialized) {
            profilePdvUseCase.dispatch(
                ClientLocationState.ClientUpdatedParameters(
                    scope = viewModelScope, 
                    dispatcher = Dispatchers.IO, 
                    cliente = this.client
                )
            )
        }
    }

    fun onLocationReceived() {
        profilePdvUseCase.dispatch(
            ClientLocationState.RequestCicoParameters(
                scope = getScope(), 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient, 
                location = location, 
                locationError = locationError, 
                accuracyLevel = locationAccuracy
            )
        )
    }

    /**
     * Sends only the resolved client's code, not the whole client.
     */
    fun checkCoberturas() {
        profilePdvUseCase.dispatch(
            ClientLocationState.CoberturasParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                clientCode = currentClient.codigo
            )
        )
    }

    fun confirmCheck() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ConfirmCheckParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient, 
                location = this.location, 
                locationError = this.locationError
            )
        )
    }

    fun requestCensos() {
        profilePdvUseCase.dispatch(
            ClientLocationState.RequestCensosParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    fun requestDevolucion() {
        profilePdvUseCase.dispatch(
            ClientLocationState.RequestDevolucionParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    fun requestCobranzas() {
        profilePdvUseCase.dispatch(
            ClientLocationState.RequestCobranzasParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    /**
     * Each request method from here to requestNuevoPresupuesto wraps the resolved current client
     * in its own parameter type; what happens next is decided by the use case.
     */
    fun requestNoCompra() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientSyncedParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    fun requestNuevoPedido() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientArchivedParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    fun requestHistorialPedidos() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientLinkedParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    fun requestNuevoPresupuesto() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientRemovedParameters(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    /**
     * Uses dispatchSideEffect instead of dispatch, and neither this nor onCheckOutDone carries a
     * client.
     */
    fun onCheckInDone() {
        profilePdvUseCase.dispatchSideEffect(
            ClientLocationState.IdleState(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO
            )
        )
    }

    fun onCheckOutDone() {
        profilePdvUseCase.dispatchSideEffect(
            ClientLocationState.ActiveState(
                scope = viewModelScope, 
                dispatcher = Dispatchers.IO
            )
        )
    }

    /**
     * Comparing to true turns a null cache answer into false.
     */
    val isObservationInForeground: Boolean get() = cacheCtrl.getObservacionPrimerPlano() == true
    fun hasOtherData(): Boolean = otherDataSource.isCheckoutOperationRequired()
    fun hasPerfectStoreCensus(): Boolean = cacheCtrl.hasPerfectStoreCensus()
    
    /**
     * Returns true only when there is a perfect store census, client is assigned, a pending
     * checkout exists, and the client's archived orders include at least one NOCOMPRA order and no
     * other type. For example, [NOCOMPRA, NOCOMPRA] gives true, [NOCOMPRA, other] gives false, and
     * no orders gives false.
     */
    fun hasOnlyCancelledOrders(): Boolean {
        if (hasPerfectStoreCensus() && this::client.isInitialized) {
            val checkin = otherDataSource.getPendingCheckout(currentClient.codigo)
            val allOrders = pedidosSource.getPedidosArchived()
            if (checkin != null) {
                val orders = ArrayList<Pedido>()
                for (pedido in allOrders) {
                    // Filters by client.codigo. The guard above ensures client is assigned, so
                    // this is the same code that currentClient passed to getPendingCheckout.
                    if (pedido.clienteCodigo == client.codigo) orders.add(pedido)
                }
                var hasCancelled = false
                var hasOther = false
                for (pedido in orders) {
                    if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA) hasCancelled = true
                    else if (pedido.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA) hasOther = true
                }
                return hasCancelled && !hasOther
            }
        }
        return false
    }

    /**
     * Returns true when hasOtherData() is off or there is no checkin date. Otherwise it returns
     * true on the first archived order of the current client dated after the checkin, or with an
     * item dated after it.
     */
    fun hasPendingOrdersSinceCheckin(): Boolean {
        if (hasOtherData()) {
            val checkin = otherDataSource.getPendingCheckout(currentClient.codigo)
            val checkinDate = checkin?.fechaHoraCheckin
            val orders = pedidosSource.getPedidosArchived()
            if (checkinDate != null) {
                for (pedido in orders) {
                    if (pedido.clienteCodigo != currentClient.codigo) continue
                    // after() is strict, so an order dated exactly at the check-in time does not
                    // count by its own date. Its items are then loaded and checked one by one.
                    if (pedido.fechaPedido.after(checkinDate) || hasItemsAfterDate(pedido, checkinDate)) return true
                }
                return false
            }
            return true
        }
        return true
    }

    /**
     * runBlocking blocks the calling thread until getPedidoItems finishes, and the loop then reads
     * pedido.items from the same object. An item dated exactly at checkinDate does not count.
     */
    fun hasItemsAfterDate(pedido: Pedido, checkinDate: Date): Boolean {
        runBlocking { pedidosSource.getPedidoItems(pedido) }
        for (item in pedido.items) {
            if (item.fechaPedido.after(checkinDate)) return true
        }
        return false
    }

    /**
     * Blocks the caller until hasCensoExportName returns.
     */
    val isOtherDataReady: Boolean get() = runBlocking { otherDataSource.hasCensoExportName() }
    
    fun startCheckInOrOut() {
        profilePdvUseCase.dispatch(
            ClientLocationState.ClientOpened(
                scope = getScope(), 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    fun checkUnconfirmedOrders() {
        profilePdvUseCase.dispatch(
            ClientLocationState.UnconfirmedOrdersParameters(
                scope = getScope(), 
                dispatcher = Dispatchers.IO, 
                cliente = currentClient
            )
        )
    }

    /**
     * A null cache value counts as disabled.
     */
    val isSettingEnabled: Boolean get() = cacheCtrl.checkinHabilitado() ?: false
    /**
     * Falls back to the cache's current client until client is assigned. Once assigned, client
     * wins even if the cache later changes.
     */
    val currentClient: Cliente get() = if (this::client.isInitialized) client else cacheCtrl.getClienteActual()

    fun getCobranzasSetting(): Boolean? = cacheCtrl.envioAutomaticoHabilitado()
    fun isCobranzasModuleEnabled(): Boolean = cacheCtrl.isNewSettingModuloCobranzas()
    fun hasDataFlag(): Boolean = otherDataSource.areCommercialActionsEnabled()

    /**
     * Matches the company id exactly and is case-sensitive. Any other value, including an
     * unmatched spelling, gives "Vendedor".
     */
    fun getUserRole(): String {
        val companyId = credencialesRepository.getCompanyId()
        return if ("DistribuidorGerente" == companyId) "Gerente"
               else if ("DistribuidorSupervisor" == companyId) "Supervisor"
               else "Vendedor"
    }

    /**
     * Construye la descripción formateada del cliente actual.
     */
    fun buildClientDescription(): String {
        val cliente = currentClient
        val desc = StringBuilder()
        desc.append("${Constants.hashPrefix}${cliente.codigo}")
        val iva = cliente.condIva
        if (!iva.isNullOrEmpty()) desc.append(" - ${cliente.condIva}")
        val lista = cliente.lista
        if (!lista.isNullOrEmpty()) desc.append(" - L${cliente.lista}")
        
        val app = MyApp.getInstance()
        if (otherDataSource.isDireccionXRazonSocial()) {
            desc.append(" - ")
            val margen = cliente.margenGanancia
            if (!margen.isNullOrEmpty()) desc.append("M:${cliente.margenGanancia}%")
            else desc.append("")
        }
        return desc.toString()
    }

    /**
     * Sends the resolved client to the use case under the coordinate-survey parameter type.
     */
    fun onCoordinateSurveyDeviation() {
        profilePdvUseCase.dispatch(
            ClientLocationState.CoordinateSurveyParameters(
                scope = viewModelScope,
                dispatcher = Dispatchers.IO,
                cliente = currentClient
            )
        )
    }

    /** Orders loaded for the current client since its check-in. */
    fun hasLoadedPedido(): Boolean = hasPendingOrdersSinceCheckin()

    /**
     * Treats a null setting as false.
     */
    val isAutoSendEnabled: Boolean get() = getCobranzasSetting() == true
    val isCensosOnly: Boolean get() = cacheCtrl.flagSinPedidoCenso == true
    /**
     * The property getter would otherwise compile to getUserRole(), clashing with the function of
     * the same name on the JVM.
     */
    @get:JvmName("userRoleValue")
    val userRole: String get() = getUserRole()

    fun resetDataFlag() {
        // Returns at once, and the save runs in viewModelScope, so it is cancelled if the
        // ViewModel is cleared before it finishes.
        viewModelScope.launch { otherDataSource.saveAutoSync(false) }
    }

    companion object
}
