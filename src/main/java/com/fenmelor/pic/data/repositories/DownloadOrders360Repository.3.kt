package com.fenmelor.pic.data.repositories

import app.data.LazyDataCache
import app.data.SyncService
import app.repository2.NotVendorUpdateFetcher
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import app.result.OrderSyncCounter
import app.result.UpdateResult
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.adapter.order.OrderSendStatus
import com.fenmelor.pic.model.cmqaxum2.pedidos360.AbinbevOrdersPedido360
import com.fenmelor.pic.services.AxPicServicePed360
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository

@Singleton
class DownloadOrders360Repository @Inject constructor(
    private val ped360Service: AxPicServicePed360,
    private val itemDataSource: SettingRepository,
    private val orderDataSource: PedidoRepository,
    private val ordersDataSource: PedidoItemRepository,
    private val clientDatabase: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val actualizacionDatosController: SyncService,
    private val cacheCtrl: LazyDataCache,
    private val appUtils: ResponseParser,
) : NotVendorUpdateFetcher {

    companion object

    private fun checkOrderAlreadyExists(
        isNewOrder: Boolean,
        orderSyncCounter: OrderSyncCounter,
        allOrders: List<Pedido>,
        orderCode: String,
    ) {
        // Checked only for new orders and only until a match is found; once alreadyExists is true,
        // later calls leave it unchanged.
        if (isNewOrder && !orderSyncCounter.alreadyExists) {
            // A match needs both the order code and the current client's code, so the same code
            // under another client does not count.
            val orderAlreadyExists = allOrders.any { order ->
                order.codigo == orderCode && order.clienteCodigo == cacheCtrl.clienteActual.codigo
            }

            orderSyncCounter.alreadyExists = orderAlreadyExists
        }
    }

    private suspend fun deleteOrderDiscounts(order: Pedido) {
        order.items.forEach {
            clientDatabase.getDiscountsByItem(it)
                .forEach { d -> clientDatabase.deleteDiscount(d) }
        }
    }

    private suspend fun deleteOrderTaxes(order: Pedido) {
        order.items.forEach {
            ralraVikRepository.getTaxesForItem(it)
                .forEach { t -> ralraVikRepository.deleteTax(t) }
        }
    }

    private fun resetOrders360Update() {
        AppLogger.instance.logVerbose(
            "ORDERS_360_WRAPPER",
            "Changing RunOrders360Update to False and execute ReloadOrders from ActualizacionDatosController"
        )
        // The flag is cleared before orders are reloaded.
        MyApp.runOrders360Update = false
        actualizacionDatosController.loadPedidos()
    }

    private fun endTransactionIfNeeded(newTransaction: Boolean) {
        // Closes the open transaction only when newTransaction is false; when it is true the
        // transaction is left open.
        if (!newTransaction && ActiveAndroid.inTransaction()) {
            ActiveAndroid.endTransaction()
        }
    }

    private fun findClienteForPedido(pedido: Pedido) : Cliente?{
        val clienteCode = pedido.clienteCodigo
        // Returns null both when the client code is null and when no cached client matches it.
        if (clienteCode != null) {
            val cliente = cacheCtrl.buscarCliente(clienteCode)
            if (cliente != null) return cliente
        }

        AppLogger.instance.logError("ORDERS_360_WRAPPER","Order with null 'clienteCodigo'")
        return null
    }

    private suspend fun parseResponse(response: ResponseBody): AbinbevOrdersPedido360 {
        return appUtils.parseResponse<AbinbevOrdersPedido360>(
            body = response,
            genericType = object : TypeToken<AbinbevOrdersPedido360>() {}
        )
    }

    private fun resolveOrderStatus(order: Pedido): Int {
        val status = Gson().fromJson(order.extraData, OrderSendStatus::class.java)

        // Out-of-stock rejection is checked first and needs both the flag and a non-empty SKU
        // list; it wins over blocked articles.
        if (status.rechazaSinStock?.equals("true", ignoreCase = true) == true && !status.pedidosSinStock.isNullOrEmpty()) {
            val listType = object : TypeToken<List<Any>>() {}.type
            val skuData = Gson().fromJson<List<Any>>(status.pedidosSinStock, listType)
            if (skuData.isNotEmpty()) {
                postPedidoEvent(order, true)
                return 0
            }
        }

        if (!status.pedidosArticulosBloqueados.isNullOrEmpty()) {
            val listType = object : TypeToken<List<Any>>() {}.type
            val skuData = Gson().fromJson<List<Any>>(status.pedidosArticulosBloqueados, listType)
            if (skuData.isNotEmpty()) {
                postPedidoEvent(order, false)
                return 0
            }
        }
        // 1 means no stock or blocked-article problem; 0 means an event was already posted.
        return 1
    }

    private fun createProgressState(): UpdateFragment.UpdateProgress {
        return UpdateFragment.UpdateProgress().apply {
            message = "Recibiendo datos Pedidos 360"
            total = 0
            avance = 0
        }
    }

    private suspend fun saveAndReturnResultWithModel(
        ordersModel: AbinbevOrdersPedido360?,
        callback: UpdateCallback,
        progress: UpdateFragment.UpdateProgress,
        isBackground: Boolean,
        orderSyncCounter: OrderSyncCounter,
        orderCode: String,
        isCreate: Boolean,
        isAddingOrder: Boolean,
        isFromNotifications: Boolean,
        source: String,
    ): UpdateResult{
        AppLogger.instance.logVerbose(
            "ORDERS_360_WRAPPER",
            "Trying to save the received model into the DB. Model size: ${ordersModel?.size}"
        )

        // A null model returns code 0, while an empty model returns code 2, so callers can tell
        // them apart.
        if (ordersModel == null) {
            AppLogger.instance.logDebug("ORDERS_360_WRAPPER","Null model received to save in the DB.")
            return UpdateResult(0, "Orders360 model is null")
        }

        if (ordersModel.isEmpty())
            return UpdateResult(2, "")

        AppLogger.instance.logInfo("ORDERS_360_WRAPPER", "Orders List: $ordersModel")

        return sendAbinbevPedido(
            callback,
            ordersModel,
            progress,
            isBackground,
            orderSyncCounter,
            orderCode,
            isCreate,
            isAddingOrder,
            isFromNotifications,
            source
        )
    }

    private suspend fun saveOrderDiscounts(order: Pedido?, orderItem: PedidoItem) {
        if (order == null) return

        // With no items there is nothing to link to, so nothing is saved.
        if (order.items.isEmpty()) return

        // Each discount is linked to the order's last item, so this must run right after that item
        // is saved and appended to order.items.
        orderItem.discounts.forEach { discount ->
            discount.orderItem = order.items.last().id
            clientDatabase.saveDiscount(discount)
        }
    }

    private suspend fun saveOrderTaxes(order: Pedido?, orderItem: PedidoItem) {
        if (order == null) return

        if (order.items.isEmpty()) return

        orderItem.taxes.forEach { tax ->
            val t = tax.apply { this.orderItem = order.items.last().id }
            ralraVikRepository.saveTax(t)
        }
    }

    private fun updateChangeReason(order: Pedido?, orderItem: PedidoItem) {
        if (order == null) return

        if (order.items.isEmpty()) return
        // The reason is copied onto the last item, so the matching item must already be appended.
        val latestItem = order.items.last()

        latestItem.apply {
            changeReasonDescription = orderItem.changeReasonDescription
            save()
        }
    }
}
