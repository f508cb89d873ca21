/*
 * Deletes unconfirmed orders, excluding some operation types, together with each item's discounts
 * and, when the DeviceInfo flag is on, its taxes and combo items. execute picks the work by
 * parameter subtype and launches it in the caller's scope on the caller's dispatcher, so it
 * returns before anything is deleted. After the loop the orders are reloaded and a result holding
 * the updating flag is posted to the inherited liveData, which is how callers learn the work
 * finished.
 */
package com.fenmelor.pic.domain.main

import app.backup.FeatureFlags
import app.data.PedidoController
import app.data.SyncService
import app.repository2.PedidoRepository
import com.fenmelor.pic.domain.BaseUseCase
import resource.Resource
import com.fenmelor.pic.util.enums.ConditionOrder
import comboitem.ComboItemPedidoRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import com.fenmelor.pic.model.Pedido

@Singleton
class MainUseCase @Inject constructor(
    val pedidosRepository: PedidoRepository,
    val orderItemDiscountRepository: OrderItemDiscountRepository,
    val ralraVikRepository: TaxRepository,
    val comboItemOrderItemRepository: ComboItemPedidoRepository,
    val pedidoController: PedidoController,
    val actualizacionDatosController: SyncService
): BaseUseCase<MainParameters, Resource<DeleteOrdersResult>>() {

    // Borra los pedidos no confirmados de la base de datos
    private suspend fun deleteOrdersWithoutConfirm(updating: Boolean) {
        val deviceInfoEnabled = FeatureFlags.DeviceInfo.isEnabled()
        // An order is kept for deletion only if it is unconfirmed and not of NOCOMPRA type, and
        // DEVOLUCION orders are kept only when DeviceInfo is on. For example, an unconfirmed
        // DEVOLUCION order is deleted with the flag on and left alone with it off.
        val orders = pedidosRepository.getPedidosSorted().filter { pedido ->
            val notConfirmCondition = pedido.condition != ConditionOrder.CONFIRMED.id
            val notEditedOperation = pedido.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA
            val notPendingProccesOperation = if(deviceInfoEnabled) {
                true
            } else { pedido.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION }
            notConfirmCondition && notEditedOperation && notPendingProccesOperation
        }

        for (order in orders){
            // Each item's discounts, and with the flag on its taxes and combos, are deleted before
            // the order itself goes to borrarPedido.
            val items = pedidosRepository.getPedidoItemsList(order).toList()
            for (item in items) {
                val discounts = orderItemDiscountRepository.getDiscountsByItem(item)
                for (discount in discounts){
                    orderItemDiscountRepository.deleteDiscount(discount)
                }
                if(FeatureFlags.DeviceInfo.isEnabled()) {
                    val taxes = ralraVikRepository.getTaxesForItem(item)
                    val combos = comboItemOrderItemRepository.getComboItems(item)
                    for (tax in taxes) {
                        ralraVikRepository.deleteTax(tax)
                    }
                    for (combo in combos) {
                        comboItemOrderItemRepository.deleteComboItem(combo)
                    }
                }
                pedidoController.agregarItemAlPedido(order, item)
            }
            pedidoController.borrarPedido(order)
        }
        // Runs once after every order has been processed, even when the filter matched none.
        actualizacionDatosController.loadPedidos()
        liveData.postValue(Resource(DeleteOrdersResult.DeleteOrdersWithoutConfirmResult(updating)))
    }

    // DeleteOrdersWithoutConfirm
    private fun launchDeleteOrdersWithoutConfirm(parameters: MainParameters.DeleteOrdersParameters) {
        parameters.coroutineScope.launch {
            // launch returns at once, and the deletion runs on the given dispatcher for as long as
            // the given scope is active.
            withContext(parameters.dispatcher) {
                deleteOrdersWithoutConfirm(parameters.updating)
            }
        }
    }

    override fun execute(parameters: MainParameters) {
        when(parameters) {
            is MainParameters.DeleteOrdersParameters -> launchDeleteOrdersWithoutConfirm(parameters)
        }
    }
}
