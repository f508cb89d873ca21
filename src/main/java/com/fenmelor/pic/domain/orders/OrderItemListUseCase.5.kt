package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.LiveUseCase
import comboitem.ComboItemPedidoRepository
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.enums.ConditionOrder
import app.data.LazyDataCache
import data.OrderSyncManager
import data.PedidoLocalStore
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import app.order.model.OrderPricing
import orderdiscount.DiscountLocalRepository
import repository.ClienteRemoteRepository
import repository.PedidoRemoteRepository
import repository.PriceRemoteRepository
import resource.Resource
import tax.DiscountRemoteRepository

@Singleton
open class OrderItemListUseCase @Inject constructor(
    val pedidoRepository: ClienteRemoteRepository,
    val orderRepository: PedidoRemoteRepository,
    val productRepository: LazyDataCache,
    val pricingService: PedidoLocalStore,
    val articuloRepository: PriceRemoteRepository,
    val discountRepository: OrderSyncManager,
    val discountRepository2: DiscountLocalRepository,
    val ralraVikRepository: DiscountRemoteRepository,
    val comboItemService: ComboItemPedidoRepository
) : LiveUseCase<QuariNiaCommand, Resource<OrderValuationState>>() {

    companion object

    // Values an order, stores its items with their discounts and combos, and marks the order as valued.
    suspend fun getValuedOrder(pedido: Pedido) {
        val startTime = Date().time

        // 1. Separate items with comments from valid items
        val allPedidoItems = orderRepository.getItemsForPedido(pedido)

        // Items carrying a comment are left out of the pricing payload and appended unchanged
        // after the priced items.
        val comentarios = allPedidoItems.filter { it.observaciones.isNotEmpty() }
        val pedidoItems = allPedidoItems.filter { it.observaciones.isEmpty() }

        // 2. Build pricing payload & 3. Fetch price
        // Date format of the pricing payload (ISO 8601)
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        val orderValuationPayload: OrderPricing = getOrderPricing(pedido, pedidoItems, df)
        val pedidoValued: OrderPricing? = orderRepository.getValuedOrder(orderValuationPayload)

        // If valuation returns null, no item is rewritten, but the status update, reload and
        // notification below still run.
        if (pedidoValued != null) {
            orderRepository.setPedidoSent(pedido, false)

            // Discounts and combo items of the items that were sent for valuation
            pedidoItems.forEach { pedidoItem ->
                val discounts = discountRepository2.getDiscountsByItem(pedidoItem)
                discounts.forEach { discountRepository2.insertDiscount(it) }

                val comboItems = comboItemService.getComboItems(pedidoItem)
                // Existing combo parts are removed here; new ones are saved per stored combo item
                // below.
                comboItems.forEach { comboItemService.deleteComboItem(it) }
            }

            // --- 4. Build Final Local Items (Server Response + Comments) ---
            val finalItems = buildPedidoItems(pedidoValued, df)
            // Comments go after the server's items, so their positions and codigo values follow
            // every priced item.
            finalItems.addAll(comentarios)

            // --- 5. Store each item into the Database ---
            finalItems.forEachIndexed { index, item ->

                orderRepository.storePedido(
                    pedido,
                    item.codProducto,       // 2
                    item.cant,              // 3
                    item.desc,              // 4
                    item.bonificacion,      // 5
                    item.peso,              // 6
                    item.listaprecio,       // 7
                    item.sincargo,          // 8
                    item.motCambio,         // 9
                    "",                     // 10
                    // 11: comment, empty when missing
                    if (!item.observaciones.isNullOrEmpty()) item.observaciones else "",
                    null,                   // 12
                    item.precio,            // 13
                    item.precioUnitario,    // 14
                    "",                     // 15
                    null,                   // 16
                    item.fechaPedido        // 17
                )

                // RE-FETCH from DB to ensure we have the correct ID and persistent state
                val pedidoItems1 = orderRepository.getItemsForPedido(pedido)
                // Assumes storePedido appends, so the item just stored is the last one returned;
                // its ID is needed to link combo items and discounts.
                val savedItem = pedidoItems1.last()

                // --- 7. Update additional DB fields ---
                var costoUnitario = 0.0
                // Totals start at zero, so a combo whose comboItems is null ends up with precio,
                // precioUnitario and costoUnitario of 0.0.
                var precioTotal = 0.0
                var precioUnitario = 0.0

                if (productRepository.esCodigoDeCombo(item.codProducto)) {
                    // Combo totals are sums over its parts, e.g. parts priced 10.0 and 5.5 give
                    // precio 15.5; a null costoUnitario adds nothing.
                    item.comboItems?.forEach { comboItem ->
                        precioTotal += comboItem.precio
                        precioUnitario += comboItem.precioUnitario
                        if (comboItem.costoUnitario != null) {
                            costoUnitario += comboItem.costoUnitario
                        }

                        // Links each part to the freshly stored row instead of the in-memory item.
                        comboItem.pedidoItem = savedItem
                        comboItemService.saveComboItem(comboItem)
                    }

                    savedItem.costoUnitario = costoUnitario
                    savedItem.precio = precioTotal
                    savedItem.precioUnitario = precioUnitario
                } else {
                    // Reassign discounts to the stored item
                    item.discounts.forEach { discount ->
                        discount.orderItem = savedItem.id
                        discountRepository2.updateDiscount(discount)
                    }
                }

                // Save with its position in the order
                savedItem.codigo = index.toString()
                // codigo is the index in finalItems, e.g. two priced items and one comment give
                // "0", "1", "2".
                savedItem.save()
            }

            // --- 8. Update the pedido model and its status ---
            pedido.items = pedidoRepository.getPedidoItemsByPedido(pedido.id.toLong())
            pedido.items.filter { productRepository.esCodigoDeCombo(it.codProducto) }
                .forEach { item ->
                    item.comboItems = comboItemService.getComboItems(item)
                }
            orderRepository.isPedidoCancelable(pedido)
            pedido.guardar()
        }

        val endTime = Date().time
        // Milliseconds spent valuing, reported with the start time.
        val elapsedTime = endTime - startTime

        orderRepository.updatePedidoStatus(pedido, ConditionOrder.VALUED.id)
        discountRepository.loadPedidos()
        liveData.postValue(Resource(OrderValuationState.AllOrderItemsValued(startTime, elapsedTime)))
    }

}
