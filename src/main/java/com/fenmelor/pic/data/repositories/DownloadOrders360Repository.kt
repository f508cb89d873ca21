package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.adapter.order.OrderSendStatus
import com.fenmelor.pic.model.adapter.order.OrderSendStatusItem
import com.fenmelor.pic.services.AxPicServicePed360
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.ZipUtils
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.event.OrderOutOfStockEvent
import org.greenrobot.eventbus.EventBus
import orderdiscount.OrderItemDiscountRepository
import app.repository2.NotVendorUpdateFetcher
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import orders.tax.TaxRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadOrders360Repository @Inject constructor(
        val axPicServicePed360: AxPicServicePed360,
        private val settingRepository: SettingRepository,
        private val pedidosRepository: PedidoRepository,
        private val pedidoItemSource: PedidoItemRepository,
        private val orderItemDiscountRepository: OrderItemDiscountRepository,
        private val ralraVikRepository: TaxRepository,
        private val actualizacionDatosController: SyncService,
        private val cacheCtrl: LazyDataCache,
        private val pedidoController: PedidoController,
        private val zipUtils: ZipUtils) : NotVendorUpdateFetcher {

    companion object

    fun postPedidoEvent(pedido: Pedido, outOfStock: Boolean) {
        EventBus.getDefault().post(OrderOutOfStockEvent(pedido.clienteCodigo, pedido.id.toString(), outOfStock))
    }

    fun reportFailure(callback: UpdateCallback?) {
        callback?.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.PEDIDOS360)
    }

    /**
     * Applies the stock rejections stored in the order's extra data to its items.
     *
     * @return true if the order reports any out-of-stock or blocked items.
     */
    fun applyStockRejections(pedido: Pedido, items: List<PedidoItem>): Boolean {
        // extraData must hold a JSON object, or sendStatus cannot be read.
        val sendStatus: OrderSendStatus = Gson().fromJson(pedido.extraData, OrderSendStatus::class.java)
        var isOutOfStock = false

        // Out-of-stock entries are applied only when rechazaSinStock is "true", ignoring case.
        if ("true".equals(sendStatus.getRechazaSinStock(), ignoreCase = true) &&
                !sendStatus.getPedidosSinStock().isNullOrEmpty()) {
            // The TypeToken keeps the element type, so Gson builds OrderSendStatusItem objects
            // instead of generic maps.
            val listType = object : TypeToken<List<OrderSendStatusItem>>() {}.type
            val rejectedItems: List<OrderSendStatusItem> =
                    Gson().fromJson(sendStatus.getPedidosSinStock(), listType)
            // Only the first item with a matching codigo is marked and saved; duplicates keep
            // their flags.
            rejectedItems.forEach { rejected ->
                items.firstOrNull { it.codigo == rejected.codigo }?.let { item ->
                    item.flagEnviado = 0
                    item.rechazadoPorFaltaStockOBloqueo = 1
                    pedidoItemSource.insertPedidoItem(item)
                }
            }
            // A rejection counts even when no item's codigo matches, so the order is still
            // reported out of stock.
            if (rejectedItems.isNotEmpty()) {
                isOutOfStock = true
            }
        }

        // Blocked items are applied whether or not rechazaSinStock is "true".
        if (!sendStatus.getPedidosArticulosBloqueados().isNullOrEmpty()) {
            val listType = object : TypeToken<List<OrderSendStatusItem>>() {}.type
            val blockedItems: List<OrderSendStatusItem> =
                    Gson().fromJson(sendStatus.getPedidosArticulosBloqueados(), listType)
            blockedItems.forEach { blocked ->
                items.firstOrNull { it.codigo == blocked.codigo }?.let { item ->
                    item.flagEnviado = 0
                    item.rechazadoPorFaltaStockOBloqueo = 1
                    pedidoItemSource.insertPedidoItem(item)
                }
            }
            if (blockedItems.isNotEmpty()) {
                isOutOfStock = true
            }
        }

        // On any rejection, items not named in either list keep their previous rejection flag;
        // flags are cleared only when nothing was rejected.
        if (isOutOfStock) {
            return true
        }

        // Every item is saved again with the flag cleared, even if it was already 0.
        for (item in items) {
            item.rechazadoPorFaltaStockOBloqueo = 0
            pedidoItemSource.insertPedidoItem(item)
        }
        return false
    }

    fun reportComplete(callback: UpdateCallback?) {
        callback?.onStatusChanged(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.PEDIDOS360)
    }

}
