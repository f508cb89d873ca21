/*
 * Loads a zone's client list or deletes unconfirmed orders, and execute picks which one from the
 * ZoneLoadState subtype. The load path runs in a new coroutine. It queries clients by zone and
 * day, optionally filters them by vendor, may flag clients with pending orders, then posts
 * ClientListLoaded. The delete path clears item discounts, plus taxes and combo items when the
 * flag is on, deletes each order, reloads orders and posts LoadingState.
 * FeatureFlags.isFeatureEnabled decides in both paths whether return orders count.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Zona
import com.fenmelor.pic.util.enums.ConditionOrder
import comboitem.ComboItemPedidoRepository
import app.data.SyncService
import app.data.LazyDataCache
import app.data.PedidoController
import app.result.SyncState
import event.Event
import app.backup.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.model.Pedido

class ClientsListUseCase @Inject constructor(
    val clientRepository: ClienteRepository,
    val pedidosRepository: PedidoRepository,
    val otherDataRepository : AppPreferencesRepository,
    val orderItemDiscountRepository: OrderItemDiscountRepository,
    val ralraVikRepository: TaxRepository,
    val comboItemOrderItemRepository: ComboItemPedidoRepository,
    val pedidoController: PedidoController,
    val actualizacionDatosController: SyncService,
    val cacheCtrl: LazyDataCache
) : BaseUseCase<ZoneLoadState, Event<out ClientListState>>() {

    /**
     * A client is flagged when any order is unconfirmed, ready to send and not no-purchase. With
     * the flag off, return orders are ignored too. Each client costs one repository query.
     */
    private suspend fun setUnconfirmedOrderFlags(list: List<Cliente>){

           list.forEach { it.withUnconfirmedOrders = if(FeatureFlags.isFeatureEnabled()){
                pedidosRepository.getPedidosByClienteSorted(it).any { it.condition != ConditionOrder.CONFIRMED.id && it.isReadyToSend && it.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA}
            }
            else{
                pedidosRepository.getPedidosByClienteSorted(it).any {
                    it.condition != ConditionOrder.CONFIRMED.id
                            && it.isReadyToSend
                            && it.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA
                            && it.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION
                }
            }
        }
    }
    suspend fun deleteOrdersWithoutConfirm() {
        // Orders that are neither confirmed nor no-purchase are kept for deletion, and
        // isReadyToSend is not checked. For example, an unconfirmed return order is deleted only
        // when the flag is on.
        val items = pedidosRepository.getPedidosSorted().let {
            if(FeatureFlags.isFeatureEnabled())
                it.filter {
                    !(it.condition == ConditionOrder.CONFIRMED.id || it.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA)
                }
            else it.filter { !(it.condition == ConditionOrder.CONFIRMED.id
                    || it.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA
                    || it.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION) }
        }
        //Vamos a borrar todos los pedidos no confirmados
        items.forEach { pedido ->
            (pedidosRepository.getPedidoItems(pedido) ?: mutableListOf()).toList().forEach { item ->
                orderItemDiscountRepository.getDiscountsByItem(item).forEach {
                    orderItemDiscountRepository.deleteDiscount(it)
                }
                // Taxes and combo items are both read before either is deleted, and only when the
                // flag is on.
                if(FeatureFlags.isFeatureEnabled()){
                    val taxes = ralraVikRepository.getTaxesForItem(item)
                    val comboItems = comboItemOrderItemRepository.getComboItems(item)
                    taxes.forEach {
                        ralraVikRepository.deleteTax(it)
                    }
                    comboItems.forEach {
                        comboItemOrderItemRepository.deleteComboItem(it)
                    }
                }
                pedidoController.agregarItemAlPedido(pedido, item)
            }
            // The order is removed only after all of its items are processed.
            pedidoController.borrarPedido(pedido)
        }
        // LoadingState is posted only after the reload call returns.
        actualizacionDatosController.loadPedidos()
        liveData.postValue(Event(ClientListState.LoadingState))
    }

    /**
     * Returns once the coroutine is launched, and the deletion runs on the state's dispatcher
     * within its scope.
     */
    fun launchDeleteOrders(state : ZoneLoadState.ScopedDispatcherState){
        state.coroutineScope.launch {
            withContext(state.dispatcher) {
                deleteOrdersWithoutConfirm()
            }
        }
    }
    /**
     * Fields map by position: count becomes day, label becomes clientCode, title becomes
     * vendorCode and active becomes withCommercialActionsEnabled. A null itemsByZone becomes an
     * empty map.
     */
    override fun execute(parameters: ZoneLoadState) {
        when(parameters){
            is ZoneLoadState.ZoneLoadParams -> loadClientsList(
                parameters.dispatcher,
                parameters.job,
                parameters.zone,
                parameters.count,
                parameters.label,
                parameters.itemsByZone ?: HashMap(),
                parameters.title ,
                parameters.active
            )
            is ZoneLoadState.ScopedDispatcherState -> {
                launchDeleteOrders(parameters)
            }
        }
    }

    /**
     * The session check runs first, so the repository is asked only if it passes.
     */
    fun canUseRemoteData(): Boolean {
        return MyApp.getInstance().sessionManager.cobranzasHabilitado() && clientRepository.hasClientes()
    }

    suspend fun getClientsList(zone: Zona?, day: Int, vendor: String?) : List<Cliente>{
        // Deduplication keeps the first client per codigo and runs before the vendor filter. So
        // with A(v2), A(v1), B(v1) and vendor v1, only B remains. A null vendor skips the filter.
        var clientes = clientRepository.getClientesByZona(zone, day).distinctBy { it.codigo }
        vendor?.let{
            clientes = clientes.filter { it.vendedor == vendor }
        }
        return clientes
    }

    private fun loadClientsList(dispatcher: CoroutineDispatcher,
                        job: Job,
                        zone: Zona?,
                        day: Int,
                        clientCode: String?,
                        clientState: HashMap<String, HashMap<Int, List<SyncState>>>,
                        vendorCode: String?,
                        withCommercialActionsEnabled: Boolean
    ) {
        // The dispatcher is combined with the given job, so cancelling that job cancels the load.
        CoroutineScope(dispatcher + job).launch {
            val result = getClientsList(zone, day, vendorCode)
            // The notify-not-uploaded preference must be on. Also, either the feature is enabled,
            // or it is supported and commercial actions are enabled. Otherwise
            // withUnconfirmedOrders keeps its repository value.
            if((FeatureFlags.isFeatureEnabled()
                        || ( FeatureFlags.isSupported() && withCommercialActionsEnabled))
                && otherDataRepository.getNotifyNotUploadedOrdersFlag()
            ) {
                setUnconfirmedOrderFlags(result)
            }
            liveData.postValue(Event(ClientListState.ClientListLoaded(result, clientCode, clientState)))
        }
    }


}
