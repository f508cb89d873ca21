package com.fenmelor.pic.domain.orders

import app.backup.FeatureFlags
import app.data.PedidoController
import app.data.SyncService
import app.repository2.ArticuloRepository
import app.repository2.QuariNiaLocalRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.domain.BaseUseCase
import result.UseCaseResult
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Singleton
class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val configRepository: QuariNiaLocalRepository,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository
) : BaseUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    companion object {
        private const val TAG = "OrderItemListUseCase"
    }

    /**
     * Values one order: fills in missing discounts and taxes, stores a snapshot, then either sends
     * it for valuation or runs commercial actions.
     */
    private suspend fun valueOrder(
        pedidoId: Long,
        cliente: Cliente,
        parameters: CoroutineScope,
        dispatcher: CoroutineDispatcher
    ) {
        // This runs outside the try, so a failure loading the order reaches the caller instead of
        // the fallback below.
        val pedido = orderRepository.getPedidoById(pedidoId)

        val gson = MyApp.createGson()
        // Procesar el pedido
        try {
            AppLogger.i(TAG, "Value order: ${pedido.id}")

            // Cargar los ítems del pedido si no están ya cargados
            if (pedido.items.isNullOrEmpty()) {
                orderRepository.getItemsForPedido(pedido)
            }

            // Completar descuentos e impuestos faltantes de cada ítem
            pedido.items.forEach { item ->
                if (item.discounts.isNullOrEmpty()) {
                    item.discounts = discountRepository2.getDiscountsByItem(item)
                }
                // Discounts are filled for every item, but taxes only when commercial actions are
                // enabled.
                if (FeatureFlags.isCommercialActionsEnabled()) {
                    if (item.taxes.isNullOrEmpty()) {
                        item.taxes = ralraVikRepository.getTaxesForItem(item)
                    }
                }
            }

            // Guardar originalOrder
            pedido.originalOrder = gson.toJson(pedido)
            // The snapshot is saved before combo separation or commercial actions change the
            // order, so it keeps the order as loaded.
            pedido.save()

            // Verificar si las acciones comerciales están habilitadas
            if (FeatureFlags.isCommercialActionsEnabled()) {
                separateComboOrderItems(pedido, cliente)
            } else {
                AppLogger.i(TAG, "Sending order to be value")
                sendOrderToBeValue(pedido)
                // With commercial actions off, valuation ends here and the rule step below never
                // runs.
                return
            }

            // Ejecutar las acciones comerciales
            if (configRepository.hasCommercialActions()) {
                AppLogger.i(TAG, "Exists rule expression")
                executeCommercialActions(pedido, cliente, parameters, dispatcher)
            } else {
                AppLogger.i(TAG, "There is no rule expression to parse.")
                setOrderAsValuedAndPostEventWithoutRuleEngine(pedido, cliente)
            }

        } catch (e: Exception) {
            AppLogger.d(TAG, "${e.message}")
            // Any failure after loading still marks the order as valued, passing the error message
            // along.
            setOrderAsValuedAndPostEventWithoutRuleEngine(pedido, cliente, "${e.message}")
        }
    }
}
