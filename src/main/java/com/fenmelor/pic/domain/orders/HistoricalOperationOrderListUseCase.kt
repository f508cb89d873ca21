package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each public method returns at once, before the work runs, and hands no result back to the
 * caller.
 */
class HistoricalOperationOrderListUseCase {
    class OrderListItem : com.google.gson.reflect.TypeToken<Pedido>()

    fun repetirPedido(parameters: OrderListParameters.RepetirPedidoParams) {
        /**
         * The launched Job is discarded, so callers cannot await it; the work lives only as long
         * as the caller's scope and is cancelled with it.
         */
        parameters.scope.launch {
            // Runs the suspend call on the dispatcher the caller passes in, not on the scope's own
            // dispatcher.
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

    private suspend fun resumeRepitiendoPedido(pedido: Pedido, client: Cliente?, showAll: Boolean) {
    }

    private suspend fun resumeBorrandoPedido(pedido: Pedido, enabled: Boolean) {
    }

    private suspend fun resumeGetOrdersByDate(searchText: String, client: Cliente?) {
    }

    private suspend fun resumeGetOrdersByClient(client: Cliente?) {
    }
}
