/*
 * Builds a return order for a client without blocking the caller. execute hands a sync action to a
 * coroutine launched on the action's own scope and dispatcher. That coroutine asks the order
 * controller for the order and posts it, wrapped in a Resource, to liveData for observers.
 */
package com.fenmelor.pic.domain.orders

import resource.Resource
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.Pedido
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AddReturnOrderUseCase @Inject constructor(
    private val pedidoItemRepository: PedidoItemRepository,
    private val pedidosRepository: PedidoRepository,
    private val cacheCtrl: LazyDataCache,
    private val pedidoController: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val actualizacionDatosController: SyncService
): BaseUseCase<ClienteAction, Resource<AddReturnOrderResult>>() {

    override fun execute(parameters: ClienteAction) {
        // Only ClienteSyncAction is handled here, and any other action type does nothing.
        when(parameters) {
            is ClienteAction.ClienteSyncAction -> getOrder(parameters)
        }
    }

    private fun getOrder(parameters: ClienteAction.ClienteSyncAction) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                createReturnOrder(parameters)
            }
        }
    }

    private suspend fun createReturnOrder(parameters: ClienteAction.ClienteSyncAction) {
        // The order comes from pedidoController, given the action's startTime, count and cliente
        // unchanged.
        val pedido = pedidoController.obtenerPedido(parameters.startTime, parameters.count, parameters.cliente)
        // postValue can be called from whatever dispatcher the action supplied.
        liveData.postValue(Resource(AddReturnOrderResult.AddReturnOrderUseCaseDataResult(pedido)))
    }
}
