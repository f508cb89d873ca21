package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.model.orders.perception.Perception
import com.fenmelor.pic.util.AppLogger
import resource.Resource
import kotlin.math.absoluteValue

/**
 * Computes the 3% perception taxes of an order and publishes the result.
 */
internal class ProcessPerceptionWork(
    private val useCase: OrderItemListUseCase,
    private val orderId: Long
) {

    suspend fun run() {
        AppLogger.logVerbose("OrderItemListUseCase", "Starting to process Perception 3%")
        val pedido = useCase.pedidosRepository.getPedidoById(orderId)
        useCase.cleanOrderPerceptionsSaved(pedido)
        val perception = useCase.perceptionSource.getPerception()
        if (perception != null && useCase.appliesToPerception(pedido, perception) &&
            perception.clients.any { it == pedido.clienteCodigo }) {
            applyPerception(pedido, perception)
        }
        // Runs even when no perception applies, so the view always returns to idle.
        finish()
    }

    private suspend fun applyPerception(pedido: Pedido, perception: Perception) {
        val itemsWithArticles = useCase.pedidosRepository.getPedidoItemsList(pedido)
        // Excluded items stay on the order but take no perception.
        pedido.items = itemsWithArticles
        var pedidoBaseAmount = 0.toDouble()
        val perceptionItems = mutableListOf<RalraVik>()
        pedido.items.filter { item -> !isItemExcluded(item) }.forEach { orderItem ->
            useCase.perceptionArticleSource.findByArticleCode(orderItem.codProducto)?.let { article ->
                val itemPerceptionAmount = article.aliquot.div(100).times(orderItem.precio)
                pedidoBaseAmount += itemPerceptionAmount
                perceptionItems.add(RalraVik(
                    orderItem.id,
                    "perception_iva3529",
                    itemPerceptionAmount))
            }
        }

        // Below the minimum amount no perception is applied
        if (!(pedidoBaseAmount.absoluteValue >= perception.minPerceptionValue)) return

        // Reached only when the base's magnitude meets the minimum; a NaN base fails the negated
        // check and returns.
        perceptionItems.forEach { ralraVik -> useCase.ralraVikRepository.insertTax(ralraVik) }
        // Taxes are reloaded after the deletions so items hold the stored state before saving.
        pedido.items.forEach { it.taxes = useCase.ralraVikRepository.getTaxesForItem(it) }
        useCase.pedidosRepository.recalculateTotalsAsync(pedido)
        pedido.guardar()
    }

    /** Comment lines (observaciones) carry no article and take no perception, as in valuation. */
    private fun isItemExcluded(item: PedidoItem) = item.observaciones?.isNotEmpty() == true

    private fun finish() {
        AppLogger.logVerbose("OrderItemListUseCase", "Send results of process Perception 3%")
        // The order screen reloads its lines when it sees the idle state.
        useCase.liveData.postValue(Resource(OrderValuationState.OrderIdle))
    }
}
