/*
 * Serves client and order screens by wrapping a cache controller, several repositories and a sync
 * service, mostly through one-line delegations. Screens read settings flags from it, the selected
 * zone and client, checks for pending orders and unsent answers, and the active orders to list.
 * Two settings come from FeatureFlags by key instead of the cache controller. It inherits the
 * main-thread coroutine scope of CoroutineViewModel, which suspending calls such as fetchOtherData
 * can run in.
 */
package app.base

import app.backup.FeatureFlags
import app.data.LazyDataCache
import app.data.SyncService
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import app.repository2.ZonaRepository
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import app.result.AppPreferences
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.Zona
import com.fenmelor.pic.util.enums.ConditionOrder
import javax.inject.Inject

open class ClientOrderViewModel @Inject constructor(
    val clientRepository: ClienteRepository,
    val zonaRepository: ZonaRepository,
    val pedidosRepository: PedidoRepository,
    val answerRepository: AnswerRepository2,
    val cacheController: LazyDataCache,
    val actualizacionDatosController: SyncService,
    val otherDataRepository: AppPreferencesRepository
) : CoroutineViewModel() {


    fun getPedidos2(): List<Pedido> =
        cacheController.getPedidos()


    /**
     * A missing setting for days to keep orders is reported as 0.
     */
    fun getPedidosDiasGuardados2(): Int =
        cacheController.getDiasGuardarPedidos() ?: 0

    /**
     * The URL ends with an empty parameter value, so it is complete only after the seller code is
     * appended.
     */
    fun getCacheText(): String {
        // The orders server with the seller parameter; getCacheName gives the seller's code.
        return AppPreferences.getOrdersServerUrl(MyApp.getInstance()) + "?vendedor="
    }

    fun getZona(): Zona? =
        zonaRepository.getSelectedZona()

    fun hasPendingPedidos() =
        pedidosRepository.hasPendingPedidos()

    fun hasUnsentAnswers() =
        answerRepository.hasUnsentAnswers()

    fun hasOtherData() =
        otherDataRepository.areCommercialActionsEnabled()

    fun getCachedFlag() =
        cacheController.envioAutomaticoHabilitado()

    fun isModuloCobranzasNew(): Boolean =
        cacheController.isNewSettingModuloCobranzas()



    fun hasOtherFlag() =
        otherDataRepository.isCheckoutOperationRequired()

    /**
     * Only starts the sync service's catalog load and returns nothing, so callers get no result
     * from this call.
     */
    fun actualizarDatos() {
        actualizacionDatosController.loadCatalogs()
    }

    fun setCacheFlag(value: Boolean) {
        cacheController.setFlagSincronizarPedidos(value)
    }

    /** Makes the client the current one (the one the next screens work on). */
    fun saveCliente(cliente: Cliente) {
        cacheController.setCliente(cliente)
    }

    fun countOperacionesHoy(cliente: Cliente): HashMap<Int, String> =
        cacheController.resumenCensos(cliente)

    fun findClienteByCod(cod: String): Cliente? {
        return clientRepository.getClienteById(cod)
    }

    fun findClientesByCodigo(codigo: String): List<Cliente> {
        return clientRepository.searchClientes(codigo)
    }

    fun getSettingPrecioVariable() = cacheController.getFlagPrecioVariable()

    fun getSettingDescuentos() = cacheController.getFlagDescuentoVisible()
    fun getSettingBonificaciones() = cacheController.getFlagCargarBonificaciones()
    fun getSettingStock() = cacheController.getFlagMostrarStock()

    /**
     * Unlike most settings here, this one and the photo setting are read from FeatureFlags by key,
     * not from the cache controller.
     */
    fun getSettingFirma(): Boolean? {
        return FeatureFlags.setting("App.Firma")
    }

    fun isSettingFoto() :Boolean{
        return FeatureFlags.setting("App.Foto")
    }

    fun getSettingGeolocalizacion(): Boolean? {
        return cacheController.getFlagCheckinCoordenadas()
    }

    /**
     * True as soon as at least one perception is configured, and never null even though the type
     * allows it.
     */
    fun getSettingPercepciones():Boolean?{
        return cacheController.getPercepciones().isNotEmpty()
    }

    fun getSettingObservacionPedido():Boolean?{
        return cacheController.getObservacionPrimerPlano()
    }

    /** The signed-in user is a seller: the session has its seller code (it comes with the settings). */
    fun isVendedor(): Boolean = !cacheController.getCodigoVendedor().isNullOrEmpty()

    fun getCurrentCliente() =
        clientRepository.getSelectedCliente()


    fun getClientes() = clientRepository.getClientesVisitables()

    /**
     * A missing seller code becomes an empty string, so callers never receive null.
     */
    fun getCacheName(): String = cacheController.getCodigoVendedor() ?: ""
    /**
     * Reads the whole cached order list on each call just to count it.
     */
    fun getCacheCount() = cacheController.getPedidos().size
    /**
     * Suspending, so it must run inside a coroutine, for example one started from scope.
     */
    suspend fun fetchOtherData() =
        otherDataRepository.getSyncStatus()

    /**
     * Keeps the repository's order and drops confirmed orders and no-purchase entries, and when
     * the flag is off it also drops returns. Example: for an unconfirmed sale, an unconfirmed
     * return, an unconfirmed no-purchase and a confirmed sale, the flag on gives the sale and the
     * return, and the flag off gives only the sale.
     */
    fun getPedidosActivos(): List<Pedido> {
        val arr = ArrayList<Pedido>()
        // The flag is read once per call, and both branches read the same sorted list.
        if (FeatureFlags.isFeatureEnabled()) {
            val pedidos = pedidosRepository.getPedidosSorted()
            for (p in pedidos) {
                if (p.condition == ConditionOrder.CONFIRMED.id) continue
                if (p.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA) continue
                arr.add(p)
            }
        } else {
            val pedidos = pedidosRepository.getPedidosSorted()
            for (p in pedidos) {
                if (p.condition == ConditionOrder.CONFIRMED.id) continue
                if (p.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA || p.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION) continue
                arr.add(p)
            }
        }
        return arr
    }


    companion object {
        private val TAG = ClientOrderViewModel::class.java.simpleName
    }
}
