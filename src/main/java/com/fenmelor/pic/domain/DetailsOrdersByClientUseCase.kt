/*
 * Loads order summaries for one client or for all clients, and removes the orders of a client that
 * no longer exists, posting each outcome as an Event on the inherited liveData. execute picks the
 * path from the request subtype. Each path first posts NoOrdersResult, then runs its work in the
 * request's coroutine scope on its dispatcher. Fetching builds two lists, pending orders and sent
 * orders, each turned into OrdersByClientItem entries with client data and return settings from
 * the cache.
 */
package com.fenmelor.pic.domain

import androidx.lifecycle.MutableLiveData
import com.fenmelor.pic.detailsSendResumeByClient.adapter.OrdersByClientItem
import com.fenmelor.pic.domain.OrdersUseCaseResult.DeleteOrdersForMissingClientResult
import com.fenmelor.pic.domain.OrdersUseCaseResult.NoOrdersResult
import com.fenmelor.pic.domain.OrdersUseCaseResult.OrdersByClientResult
import com.fenmelor.pic.model.Pedido
import comboitem.ComboItemPedidoRepository
import app.backup.FeatureFlags
import app.data.SyncService
import app.data.LazyDataCache
import app.data.PedidoController
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import orders.tax.TaxRepository

class DetailsOrdersByClientUseCase @Inject constructor(

    private val pedidosRepository: PedidoRepository,
    private val clientRepository: ClienteRepository,
    private val cacheCtrl: LazyDataCache,
    private val pedidoController: PedidoController,
    private val orderItemDiscountRepository: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val comboItemOrderItemRepository: ComboItemPedidoRepository,
    private val actualizacionDatosController: SyncService

) : LiveUseCase<ScopedRequest, Event<OrdersUseCaseResult>>() {

    /**
     * Each request subtype selects one path, and the tag carries the client code in both.
     */
    override fun execute(parameters: ScopedRequest) {

        when (parameters) {
            is ScopedRequest.ScopedRequestWithFlag -> {
                launchDeleteOrdersForMissingClient(parameters)
            }
            is ScopedRequest.ScopedRequestWithLabel -> {
                launchGetOrdersDataByClient(parameters)
            }
        }
    }

    val uiState = MutableLiveData<OrdersByClientResult>()

    /**
     * Publica el resumen de pedidos del cliente indicado, o de todos los
     * clientes si no se indica uno.
     */
    private fun refreshOrdersForClient(clienteCodigo: String?) {
        val clientSummaries = getClientSummaries(clienteCodigo)
        val orderSummaries  = getOrderSummaries(clienteCodigo)

        liveData.postValue(
            Event(OrdersByClientResult(clientSummaries, orderSummaries))
        )
    }

    private fun launchGetOrdersDataByClient(parameters: ScopedRequest.ScopedRequestWithLabel) {

        // Posted before the launch, so observers get this state before the summaries, which arrive
        // later from the coroutine.
        liveData.postValue(Event(NoOrdersResult))

        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                refreshOrdersForClient(parameters.tag)
            }
        }

    }

    private fun launchDeleteOrdersForMissingClient(parameters: ScopedRequest.ScopedRequestWithFlag) {
        liveData.postValue(Event(NoOrdersResult))

        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                deleteOrdersForMissingClient(parameters.tag, parameters.enabled)
            }
        }
    }

    private suspend fun deleteOrdersForMissingClient(clienteCodigo: String?, isOnline: Boolean) {
        // The tag must be non-null, because !! throws otherwise. If the client still exists, the
        // method returns without posting anything, so observers keep the NoOrdersResult posted by
        // the launcher.
        if (clientRepository.getClienteById(clienteCodigo!!) != null) return


        // Both the client's orders and its orders waiting to be sent are removed. An exception in
        // any deletion ends the coroutine before the success result below is posted.
        pedidosRepository.getPedidosByClientCode(clienteCodigo).forEach { pedido ->
            deleteOrder(pedido,isOnline)
        }

        pedidosRepository.getPedidosToSendByClient(clienteCodigo).forEach { pedido ->
            deleteOrder(pedido,isOnline)
        }

        liveData.postValue(
            Event(
                DeleteOrdersForMissingClientResult(success = true)
            )
        )
    }

    private suspend fun deleteOrder(pedido: Pedido, isOnline: Boolean) {

        // Sin limpieza previa de los items: se borra el pedido directamente.
        if (!FeatureFlags.isSyncBlocked() && (!FeatureFlags.isOnlineMode() || !isOnline)) {
            pedidoController.borrarPedido(pedido)

            // Orders and catalogs are reloaded after each removed order, so a client with three
            // orders triggers six reloads.
            actualizacionDatosController.loadPedidos()
            actualizacionDatosController.loadCatalogs()

            return
        }

        // toList() gives a separate list to iterate, so changes to the order's items inside the
        // loop do not disturb the iteration. Every item loses its discounts, while taxes and combo
        // entries are removed only while sync is blocked.
        pedidosRepository.getPedidoItemsList(pedido).toList().forEach { item ->
            orderItemDiscountRepository.getDiscountsByItem(item).forEach { discount ->
                orderItemDiscountRepository.deleteDiscount(discount)
            }

            if (FeatureFlags.isSyncBlocked()) {
                val taxesToRestore = ralraVikRepository.getTaxesForItem(item)
                val combosToRestore = comboItemOrderItemRepository.getComboItems(item)
                taxesToRestore.forEach { ralraVikRepository.deleteTax(it) }
                combosToRestore.forEach { comboItemOrderItemRepository.deleteComboItem(it) }
            }

            pedidoController.agregarItemAlPedido(pedido, item)
        }

        pedidoController.borrarPedido(pedido)

        actualizacionDatosController.loadPedidos()
        actualizacionDatosController.loadCatalogs()
    }

    private fun getClientSummaries(clienteCodigo: String?): List<OrdersByClientItem> {
        return if (clienteCodigo.isNullOrEmpty()) {
            // A null or empty code selects every client. Orders without a code are dropped, and
            // the rest are grouped by code in order of first appearance. For example, codes A, B,
            // A give two entries: A with two orders and B with one.
            val pedidos = pedidosRepository.getPedidosSorted().filter { !it.clienteCodigo.isNullOrEmpty() }
            pedidos.groupBy { it.clienteCodigo }.map { (codigo, items) ->
                OrdersByClientItem(
                    client = cacheCtrl.buscarCliente(codigo),
                    ordersList = items,
                    sumarDevolucion = cacheCtrl.getSumarDevolucionesSuma(),
                    restarDevolucion = cacheCtrl.getSumarDevolucionesResta()
                )
            }
        } else {
            // A given code always yields exactly one entry, even when the client has no orders.
            val pedidos = pedidosRepository.getPedidosByClientCode(clienteCodigo)
            listOf(
                OrdersByClientItem(
                    client = cacheCtrl.buscarCliente(clienteCodigo),
                    ordersList = pedidos,
                    sumarDevolucion = cacheCtrl.getSumarDevolucionesSuma(),
                    restarDevolucion = cacheCtrl.getSumarDevolucionesResta()
                )
            )
        }
    }

    private fun getOrderSummaries(clienteCodigo: String?): List<OrdersByClientItem> {
        // Only null selects the grouped branch here. An empty code takes the filter branch and
        // matches sent orders whose code is the empty string.
        return if (clienteCodigo == null) {
            // Sent orders are not filtered, so those with a null code form one group, which is
            // passed to buscarCliente(null).
            pedidosRepository.getPedidosSent().groupBy { it.clienteCodigo }.map { (codigo, items) ->
                OrdersByClientItem(
                    client = cacheCtrl.buscarCliente(codigo),
                    ordersList = items,
                    sumarDevolucion = cacheCtrl.getSumarDevolucionesSuma(),
                    restarDevolucion = cacheCtrl.getSumarDevolucionesResta()
                )
            }
        } else {
            // All sent orders are fetched and then filtered in memory by exact code match.
            val pedidos = pedidosRepository.getPedidosSent().filter { it.clienteCodigo == clienteCodigo }
            listOf(
                OrdersByClientItem(
                    client = cacheCtrl.buscarCliente(clienteCodigo),
                    ordersList = pedidos,
                    sumarDevolucion = cacheCtrl.getSumarDevolucionesSuma(),
                    restarDevolucion = cacheCtrl.getSumarDevolucionesResta()
                )
            )
        }
    }
}
