package com.fenmelor.pic.domain.orders

import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.repository2.ArticuloRepository
import app.repository2.QuariNiaLocalRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import comboitem.ComboItemPedidoRepository
import app.backup.DeviceInfo
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import resource.Resource
import com.fenmelor.pic.util.AppLogger
import welreria.WelreRiaItem
import com.google.gson.reflect.TypeToken
import javax.inject.Singleton

@Singleton
open class OrderItemListUseCase : LiveUseCase<QuariNiaCommand, Resource<OrderValuationState>>() {
    private lateinit var pedidoRepository: PedidoItemRepository
    private lateinit var orderRepository: PedidoRepository
    private lateinit var productRepository: LazyDataCache
    private lateinit var pricingService: PedidoController
    private lateinit var articuloRepository: ArticuloRepository
    private lateinit var discountRepository: SyncService
    private lateinit var configRepository: QuariNiaLocalRepository
    private lateinit var discountRepository2: OrderItemDiscountRepository
    private lateinit var ralraVikRepository: TaxRepository
    private lateinit var comboItemService: ComboItemPedidoRepository
    private lateinit var commercialActions: MutableList<WelreRiaItem>

    companion object

    suspend fun undoCommercialActionsForOrderEditing(pedidoId: Long) {
        if (configRepository.hasCommercialActions() && commercialActions.isNotEmpty()) {
            commercialActions.clear()
        }
        // Throws UninitializedPropertyAccessException if commercialActions was never set, but only
        // when hasCommercialActions() is true, since && short-circuits.
        val visualOrder = orderRepository.getPedidoById(pedidoId)
        val gson = MyApp.createGson()
        try {
            // The order as it was before editing is kept as JSON in originalOrder
            val gsonType = object : TypeToken<Pedido>() {}.type
            val gsonObject = gson.fromJson<Pedido>(visualOrder.originalOrder, gsonType)
            // If parsing yields null, the restore is skipped, but pedidos are still reloaded and
            // OrderDeleting is still posted.
            gsonObject?.let {
                // Current items are removed before the snapshot items are saved, so the order
                // never holds both sets.
                pedidoRepository.getPedidoItemsByPedido(visualOrder.id).forEach { visualItem ->
                    discountRepository2.getDiscountsByItem(visualItem).forEach { orderItemDiscount ->
                        discountRepository2.insertDiscount(orderItemDiscount)
                    }
                    comboItemService.getComboItems(visualItem).forEach {
                        comboItemService.deleteComboItem(it)
                    }
                    // Tax rows are handled only on tablets, here and when re-creating items.
                    if (DeviceInfo.isTablet()) {
                        ralraVikRepository.getTaxesForItem(visualItem).forEach { ralraVik ->
                            ralraVikRepository.insertTax(ralraVik)
                        }
                    }
                    visualItem.delete()
                }
                it.items.forEach { orderItem ->
                    orderItem.pedido = visualOrder
                    // save() returns the new row id, which relinks discounts, combo items and
                    // taxes to the re-created item.
                    val generatedId = orderItem.save()
                    val temporalOrderItem= pedidoRepository.getPedidoItemById(generatedId)
                    orderItem.discounts.forEach { orderItemDiscount ->
                        orderItemDiscount.setOrderItem(generatedId)
                        discountRepository2.updateDiscount(orderItemDiscount)
                    }
                    orderItem.comboItems.forEach { comboItemPedidoItem ->
                        comboItemPedidoItem.pedidoItem = temporalOrderItem
                        comboItemService.saveComboItem(comboItemPedidoItem)
                    }
                    if (DeviceInfo.isTablet()) {
                        orderItem.taxes.forEach { ralraVik ->
                            ralraVik.setOrderItem(generatedId)
                            ralraVikRepository.deleteTax(ralraVik)
                        }
                    }
                }
                // Items are reread so the order holds the rows just saved.
                visualOrder.items = pedidoRepository.getPedidoItemsByPedido(visualOrder.id)
                visualOrder.condition = it.condition
                // Clearing the snapshot marks this edit as undone.
                visualOrder.originalOrder = ""
                orderRepository.isPedidoCancelable(visualOrder)
                visualOrder.save()
            }
            discountRepository.loadPedidos()
            liveData.postValue(Resource(OrderValuationState.OrderDeleting))
        } catch (e: Exception) {
            AppLogger.logDebug("OrderItemListUseCase", e.message.toString())
        }
    }
}
