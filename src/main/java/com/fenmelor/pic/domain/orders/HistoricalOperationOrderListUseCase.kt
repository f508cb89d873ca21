/*
 * Turns four kinds of request about a client's orders into background work and reports each
 * outcome as one Resource posted on the inherited liveData. execute picks the branch by parameter
 * type. Each branch launches on the caller's scope, switches to the caller's dispatcher and runs
 * one private suspend routine. The two list routines share clientOrders and postOrders, which
 * build display rows and a signed total. The repeat and delete routines reload orders through the
 * sync service after changing data, so callers must observe liveData to get any result.
 */
package com.fenmelor.pic.domain.orders

import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.repository2.ArticuloRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.StringUtils
import comboitem.ComboItemPedidoRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import resource.Resource

/**
 * The client's operations of one day: lists them, repeats one as a new order and deletes
 * one. Each public method returns at once, before the work runs; results arrive through liveData.
 */
class HistoricalOperationOrderListUseCase(
    private val pedidosRepository: PedidoRepository,
    private val cacheCtrl: LazyDataCache,
    private val pedidoController: PedidoController,
    private val actualizacionDatosController: SyncService,
    private val orderItemDiscountRepository: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val comboItemOrderItemRepository: ComboItemPedidoRepository,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: DiscountDataSource,
) : BaseUseCase<OrderListParameters, Resource<OrderDeletion>>() {
    class OrderListItem : com.google.gson.reflect.TypeToken<Pedido>()

    /**
     * Routes each parameter kind to its method; none of them blocks, so execute returns before any
     * repository call has run.
     */
    override fun execute(parameters: OrderListParameters) {
        when (parameters) {
            is OrderListParameters.RepetirPedidoParams -> repetirPedido(parameters)
            is OrderListParameters.BorrarPedidoParams -> borrarPedido(parameters)
            is OrderListParameters.GetDataByDateParams -> getDataByDate(parameters)
            is OrderListParameters.GetDataByClientParams -> getDataByClient(parameters)
        }
    }

    fun repetirPedido(parameters: OrderListParameters.RepetirPedidoParams) {
        // The coroutine belongs to the caller's scope, so cancelling that scope can stop the work
        // before anything is posted; withContext moves the repository calls onto the supplied
        // dispatcher.
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                resumeRepitiendoPedido(parameters.pedido, parameters.client, parameters.showAll)
            }
        }
    }

    fun borrarPedido(parameters: OrderListParameters.BorrarPedidoParams) {
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                resumeBorrandoPedido(parameters.pedido, parameters.enabled)
            }
        }
    }

    fun getDataByDate(parameters: OrderListParameters.GetDataByDateParams) {
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                resumeGetOrdersByDate(parameters.searchText, parameters.client)
            }
        }
    }

    fun getDataByClient(parameters: OrderListParameters.GetDataByClientParams) {
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                resumeGetOrdersByClient(parameters.client)
            }
        }
    }

    /** Copies the order with its lines as a new open order of the same type for the client. */
    private suspend fun resumeRepitiendoPedido(pedido: Pedido, client: Cliente?, showAll: Boolean) {
        // Replaces whatever items the passed object held with the lines read from the repository,
        // so duplicarPedido receives the order together with its stored lines.
        pedido.items = pedidosRepository.getPedidoItemsList(pedido)
        val created = pedidoController.duplicarPedido(pedido)
        // Orders are reloaded only when created is positive, but created is posted in every case,
        // so observers also receive zero or negative values.
        if (created > 0) actualizacionDatosController.loadPedidos()
        liveData.postValue(Resource(OrderDeletion.RepitiendoPedidoResult(created)))
    }

    /** Deletes the order with its lines, their discounts, taxes and combo parts (not when sent). */
    private suspend fun resumeBorrandoPedido(pedido: Pedido, enabled: Boolean) {
        // A sent order is left untouched: false is posted and nothing is deleted or reloaded.
        if (pedido.isSent) {
            liveData.postValue(Resource(OrderDeletion.BorrandoPedidoResult(false)))
            return
        }
        // Each line's discounts, taxes and combo parts are removed before the order itself; if any
        // call throws, the routine stops there and no result is posted.
        pedidosRepository.getPedidoItemsList(pedido).forEach { item ->
            orderItemDiscountRepository.getDiscountsByItem(item).forEach { orderItemDiscountRepository.deleteDiscount(it) }
            ralraVikRepository.getTaxesForItem(item).forEach { ralraVikRepository.deleteTax(it) }
            comboItemOrderItemRepository.getComboItems(item).forEach { comboItemOrderItemRepository.deleteComboItem(it) }
        }
        pedidoController.borrarPedido(pedido)
        // The reload runs after the delete, and true is posted only once both have finished.
        actualizacionDatosController.loadPedidos()
        liveData.postValue(Resource(OrderDeletion.BorrandoPedidoResult(true)))
    }

    /** The client's operations whose date (dd/MM/yyyy) is searchText; all of them when it is empty. */
    private suspend fun resumeGetOrdersByDate(searchText: String, client: Cliente?) {
        // Matching is exact string equality, so partial text such as a month alone matches
        // nothing, and an order whose formatted date is null never matches.
        val pedidos = clientOrders(client).filter {
            searchText.isEmpty() || DateUtils2.formatDate(it.fechaPedido, false) == searchText
        }
        postOrders(pedidos)
    }

    private suspend fun resumeGetOrdersByClient(client: Cliente?) = postOrders(clientOrders(client))

    /**
     * A null client yields an empty list, which postOrders reports as the empty result rather than
     * as an error; otherwise orders come newest first and the rows keep that order.
     */
    private fun clientOrders(client: Cliente?): List<Pedido> =
        if (client == null) emptyList() else pedidosRepository.getPedidosByClienteOrdered(client, "fechaPedido desc")

    private fun postOrders(pedidos: List<Pedido>) {
        // The empty result is posted instead of a data result with no rows and a zero total.
        if (pedidos.isEmpty()) {
            liveData.postValue(Resource(OrderDeletion.OrderDeletionEmpty))
            return
        }
        // For a no-purchase operation the subtitle shows its reason, or an empty string when it
        // has none; every other type shows "Nro." followed by codigo, falling back to id.
        val rows = pedidos.map { pedido ->
            HistoricalOrderItemData(
                order = pedido,
                title = pedido.getTipoOperacion(),
                subtitle = if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA) pedido.motivoNoCompra ?: "" else "Nro. ${pedido.codigo ?: pedido.id}",
                date = DateUtils2.formatDate(pedido.fechaPedido, true) ?: "",
                amount = StringUtils.formatNumber(pedido.total) ?: "0",
                comment = pedido.observaciones
            )
        }
        // Returns (type 4) subtract from the day's total.
        val total = pedidos.sumOf { if (it.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION) -Math.abs(it.total) else it.total }
        // Rows and the unformatted total are posted together in one result, unlike the per-row
        // amounts, which are formatted strings.
        liveData.postValue(Resource(OrderDeletion.HistoricalOperationOrdersDataResult(rows, total)))
    }
}
