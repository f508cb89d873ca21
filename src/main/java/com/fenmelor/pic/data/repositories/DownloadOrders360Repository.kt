/*
 * Pulls orders 360 from the Ped360 service page by page and stores each order in the local
 * database, along with its items, discounts, taxes and stock rejections, then reports the
 * PEDIDOS360 status through the UpdateCallback. fetchNotVendorUpdate drives the sync: it opens a
 * transaction, refreshes visibility flags, requests pages of 200 from a moving modified-date
 * cursor, and passes each page through saveAndReturnResultWithModel to saveResponseBodyAndUpdate.
 * One OrderSyncCounter and one progress state are shared by every page, so counts and progress
 * keep adding up across requests. Outside batch mode this class owns the ActiveAndroid
 * transaction; in batch mode the caller owns it. At the end it reloads orders through SyncService
 * and may publish Analytics and EventBus events.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.adapter.order.OrderSendStatus
import com.fenmelor.pic.model.adapter.order.OrderSendStatusItem
import com.fenmelor.pic.services.AxPicServicePed360
import com.fenmelor.pic.update.notVendor.UpdateCallback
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
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.cmqaxum2.pedidos360.AbinbevOrdersPedido360
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.ResponseParser
import app.result.OrderSyncCounter
import app.result.UpdateResult
import com.fenmelor.pic.model.Cliente
import okhttp3.ResponseBody
import com.fenmelor.pic.domain.PedidoResult
import com.fenmelor.pic.util.enums.ConditionOrder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.event.MessageEvent
import app.backup.FeatureFlags
import orders360.toPedido

/**
 * Downloads the orders 360 pages from the Ped360 service into the local orders, their items,
 * discounts and taxes, and reports the PEDIDOS360 group.
 */
@Singleton
class DownloadOrders360Repository @Inject constructor(
    val ped360Service: AxPicServicePed360,
    private val settingRepository: SettingRepository,
    private val pedidoRepository: PedidoRepository,
    private val pedidoItemRepository: PedidoItemRepository,
    private val orderItemDiscountRepository: OrderItemDiscountRepository,
    private val taxRepository: TaxRepository,
    private val syncService: SyncService,
    private val lazyDataCache: LazyDataCache,
    private val pedidoController: PedidoController,
    private val responseParser: ResponseParser
) : NotVendorUpdateFetcher {

    /**
     * Posts an OrderOutOfStockEvent on the default EventBus for the order's client and id;
     * outOfStock is true for stock rejections and false for blocked articles.
     */
    fun postPedidoEvent(pedido: Pedido, outOfStock: Boolean) {
        EventBus.getDefault().post(OrderOutOfStockEvent(pedido.clienteCodigo, pedido.id.toString(), outOfStock))
    }

    /**
     * Marks the PEDIDOS360 group as FAIL; a null callback is ignored.
     */
    fun reportFailure(callback: UpdateCallback?) {
        callback?.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.PEDIDOS360)
    }

    /**
     * Applies the stock rejections stored in the order's extra data to its items.
     *
     * @return true if the order reports any out-of-stock or blocked items.
     */
    fun applyStockRejections(pedido: Pedido, items: List<PedidoItem>): Boolean {
        val sendStatus: OrderSendStatus = Gson().fromJson(pedido.extraData, OrderSendStatus::class.java)
        var isOutOfStock = false

        // The stock list is read only when rechazaSinStock equals "true" in any letter case and
        // the JSON string is non-empty, so "TRUE" also counts.
        if ("true".equals(sendStatus.getRechazaSinStock(), ignoreCase = true) &&
                !sendStatus.getPedidosSinStock().isNullOrEmpty()) {
            val listType = object : TypeToken<List<OrderSendStatusItem>>() {}.type
            val rejectedItems: List<OrderSendStatusItem> =
                    Gson().fromJson(sendStatus.getPedidosSinStock(), listType)
            // Each rejected code marks only the first item with that codigo; items are unsent and
            // flagged as rejected, then written back through the item repository.
            rejectedItems.forEach { rejected ->
                items.firstOrNull { it.codigo == rejected.codigo }?.let { item ->
                    item.flagEnviado = 0
                    item.rechazadoPorFaltaStockOBloqueo = 1
                    pedidoItemRepository.insertPedidoItem(item)
                }
            }
            // The result turns true whenever the parsed list has entries, even if none of their
            // codes matched an item.
            if (rejectedItems.isNotEmpty()) {
                isOutOfStock = true
            }
        }

        if (!sendStatus.getPedidosArticulosBloqueados().isNullOrEmpty()) {
            val listType = object : TypeToken<List<OrderSendStatusItem>>() {}.type
            val blockedItems: List<OrderSendStatusItem> =
                    Gson().fromJson(sendStatus.getPedidosArticulosBloqueados(), listType)
            blockedItems.forEach { blocked ->
                items.firstOrNull { it.codigo == blocked.codigo }?.let { item ->
                    item.flagEnviado = 0
                    item.rechazadoPorFaltaStockOBloqueo = 1
                    pedidoItemRepository.insertPedidoItem(item)
                }
            }
            if (blockedItems.isNotEmpty()) {
                isOutOfStock = true
            }
        }

        // When there are rejections, items not named in either list keep their current rejection
        // flag.
        if (isOutOfStock) {
            return true
        }

        // With no rejections, every item has its rejection flag cleared and is written back, which
        // removes earlier marks.
        for (item in items) {
            item.rechazadoPorFaltaStockOBloqueo = 0
            pedidoItemRepository.insertPedidoItem(item)
        }
        return false
    }

    /**
     * Marks the PEDIDOS360 group as COMPLETE; a null callback is ignored.
     */
    fun reportComplete(callback: UpdateCallback?) {
        callback?.onStatusChanged(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.PEDIDOS360)
    }


    /**
     * Runs the paged sync and returns status 1 on success (message "Empty orders" if the first
     * page had nothing) or 0 with an error message. The flags are passed on under other names:
     * inBatch becomes sendEvents and isBackground, isFullSync becomes consolidateSalesAgent,
     * showVisible becomes supervisor, showOthers becomes unlockRoute, userId becomes codigo360,
     * and orderCode becomes allRoutes.
     */
    override suspend fun fetchNotVendorUpdate(
        callback: UpdateCallback?,
        inBatch: Boolean,
        publishEvents: Boolean,
        orderCode: String?,
        isFullSync: Boolean,
        showVisible: Boolean,
        showOthers: Boolean,
        userId: String?
    ): UpdateResult {
        var updatingTimeResult = UpdateResult()
        var dowpedMessage = ""
        var count = 0
        // A single progress state serves every page, so its avance counter keeps growing across
        // requests instead of restarting.
        val progress = createProgressState()
        val syncCounter = OrderSyncCounter()

        val pedido = pedidoRepository.getCurrentPedido()
        // The first request starts from the current order's originErpModifiedDate, or from the
        // fixed default date string when there is no current order.
        var lastModifiedDate = pedido?.originErpModifiedDate ?: "1970-01-01"
        AppLogger.logDebug("ORDERS_360_WRAPPER", "Iniciando lastModifiedDate: $lastModifiedDate")

        try {
            // A transaction is opened only outside batch mode; the success marking and the end
            // call further down follow the same rule.
            beginTransaction(inBatch)
            updateVisibility(
                userId = userId,
                showVisible = showVisible,
                showOthers = showOthers
            )
            AppLogger.logDebug("ORDERS_360_WRAPPER", "Starting loop requests for Orders")

            // Request pages starting at the last modified date while saving reports status 1
            do {
                // count records how many pages were requested; the final step reads it to tell a
                // first page that was empty apart from a later one.
                count++
                val response = ped360Service.getOrders360Zip(lastModifiedDate, take = 200)

                // In batch mode, an active update screen or an app with no activities stops the
                // sync at once with status 0, skipping failure reporting, the orders reload and
                // the events.
                if (UpdateFragment.isActive || MyApp.activities.isEmpty()) {
                    if (inBatch) {
                        return UpdateResult(0, "")
                    }
                }

                if (response.isSuccessful && response.body() != null) {
                    // Response time is taken from OkHttp's sent and received timestamps and is
                    // only logged.
                    val timeRequest = response.raw().receivedResponseAtMillis - response.raw()
                        .sentRequestAtMillis
                    AppLogger.logInfo("Pedidos360Request", "response time : $timeRequest ms")

                    val model: AbinbevOrdersPedido360? = parseResponse(response.body()!!)
                    // The cursor for the next page is the modifiedDate of the first order in this
                    // page; an empty or null page resets it to the default date, but the loop ends
                    // in that case anyway.
                    val modifiedDate = model?.firstOrNull()?.modifiedDate
                    lastModifiedDate = modifiedDate ?: "1970-01-01"
                    AppLogger.logDebug(
                        "ORDERS_360_WRAPPER",
                        "Modificando lastModifiedDate->: $modifiedDate"
                    )

                    // Returns 1 to request another page, 2 when the page is empty and 0 on
                    // failure, so the do-while runs only while pages save successfully.
                    updatingTimeResult = saveAndReturnResultWithModel(
                        model,
                        callback,
                        progress,
                        inBatch,
                        syncCounter,
                        orderCode ?: "",
                        isFullSync,
                        showVisible,
                        showOthers,
                        userId ?: ""
                    )
                } else {
                    AppLogger.logDebug("ORDERS_360_WRAPPER", "Ped360HttpErrorResult: Response Code: ${response.code()}, Response Message: ${response.message()}")
                    // Any non-success HTTP response ends the loop, and its message is kept so it
                    // can take the place of the result message in the final error text.
                    updatingTimeResult = updatingTimeResult.copy(status = 0)
                    dowpedMessage = response.message()
                }
            } while (updatingTimeResult.status == 1)

        } catch (e: Exception) {
            AppLogger.logDebug("ORDERS_360_WRAPPER", e.message.toString())
            // An exception thrown in the loop, such as a network error from the service call, ends
            // the sync with status 0 and the exception message.
            updatingTimeResult = UpdateResult(0, "Error en Pedidos\n " + e.message)
        }


        AppLogger.logDebug("ORDERS_360_WRAPPER", "Finishing loop requests. LastModifiedDate: $lastModifiedDate")
        AppLogger.logInfo("ORDERS_360_WRAPPER", "Result from loop: Code ${updatingTimeResult.status}, Message ${updatingTimeResult.message}")

        // Only statuses 1 and 2 count as success; anything else reports FAIL and leaves the
        // transaction unmarked, so ending it does not commit the writes outside batch mode.
        if (updatingTimeResult.status != 1 && updatingTimeResult.status != 2) {
            updatingTimeResult = updatingTimeResult.copy(message = "Error en Pedidos\n" + (if (dowpedMessage.isEmpty()) updatingTimeResult.message else dowpedMessage))
            reportFailure(callback)
        } else {
            markTransactionSuccessful(inBatch)
            reportComplete(callback)
            // Example: an empty first page gives status 2 with count 1, so the result becomes
            // status 1 with "Empty orders". Two full pages followed by an empty third give count
            // 3, so the result becomes status 1 with an empty message.
            updatingTimeResult = if (updatingTimeResult.status == 2 && count == 1) {
                updatingTimeResult.copy(status = 1, message = "Empty orders")
            } else {
                updatingTimeResult.copy(status = 1)
            }
        }

        // Closes only a transaction this method opened, and this runs on both success and failure.
        endTransactionIfNeeded(inBatch)
        // Runs on both success and failure, but not after the early batch-mode return inside the
        // loop.
        resetOrders360Update()
        // Here inBatch is passed as sendEvents and publishEvents as unlockRoute, so events go out
        // only in batch mode.
        sendResultEvents(inBatch, syncCounter, publishEvents, updatingTimeResult)

        return updatingTimeResult
    }

    /**
     * In batch mode, the caller is expected to manage the transaction.
     */
    fun beginTransaction(inBatch: Boolean) {
        if (!inBatch) {
            ActiveAndroid.beginTransaction()
        }
    }

    fun updateVisibility(
        userId: String?,
        showVisible: Boolean,
        showOthers: Boolean
    ) {
        // Only pending-sync orders that are hidden or belong to another user are recomputed;
        // visible orders owned by userId are left as they are.
        val propagatedPedidos = pedidoRepository.getPedidosPendingSync().filter {
            !it.visibility || it.userId != userId
        }

        // For the user's own orders, visibility depends only on the origin filter. For others'
        // orders, showVisible must also be set, and showOthers further controls whether they
        // appear in reports. Example: another user's order that passes the filter, with
        // showVisible true and showOthers false, ends up visible but not in reports.
        propagatedPedidos.forEach { entry ->
            entry.visibility = if (entry.userId == userId) {
                PedidoUtils.passesPedidoFilter(entry.originSystemCode, entry)
            } else {
                PedidoUtils.passesPedidoFilter(entry.originSystemCode, entry) && showVisible
            }
            entry.seeInReports = if (entry.userId == userId) {
                entry.visibility
            } else {
                entry.visibility && showOthers
            }
            entry.save()
        }
    }

    fun addMatchingPedido(
        inBatch: Boolean,
        syncCounter: OrderSyncCounter,
        existingPedido: Pedido,
        existing: Pedido?,
        codigo: String
    ) {
        // In the call below, existingPedido is the incoming mapped order and existing is the newly
        // created order, if any. A match requires batch mode, the requested order code and the
        // client currently open in the cache; the created order is preferred over the incoming
        // one.
        if (inBatch && existingPedido.codigo == codigo &&
            existingPedido.clienteCodigo == lazyDataCache.getClienteActual().codigo
        ) {
            syncCounter.add(existing ?: existingPedido)
        }
    }


    private fun checkOrderAlreadyExists(
        isNewOrder: Boolean,
        orderSyncCounter: OrderSyncCounter,
        allOrders: List<Pedido>,
        orderCode: String,
    ) {
        // The flag is set only in batch mode, and once it is true it stays true for the rest of
        // the sync. It looks for the requested code among the incoming orders of the current
        // client.
        if (isNewOrder && !orderSyncCounter.alreadyExists) {
            val orderAlreadyExists = allOrders.any { order ->
                order.codigo == orderCode && order.clienteCodigo == lazyDataCache.getClienteActual().codigo
            }

            orderSyncCounter.alreadyExists = orderAlreadyExists
        }
    }

    private suspend fun deleteOrderDiscounts(order: Pedido) {
        // Uses order.items, so loadItems must have run on the order first; each item's stored
        // discounts are deleted one by one.
        order.items.forEach {
            orderItemDiscountRepository.getDiscountsByItem(it)
                .forEach { d -> orderItemDiscountRepository.deleteDiscount(d) }
        }
    }

    private suspend fun deleteOrderTaxes(order: Pedido) {
        // Uses order.items like the discount cleanup, deleting each item's stored taxes so that
        // re-added items do not duplicate them.
        order.items.forEach {
            taxRepository.getTaxesForItem(it)
                .forEach { t -> taxRepository.deleteTax(t) }
        }
    }

    /**
     * Clears the app-wide alarmPending flag and asks SyncService to reload the orders after each
     * completed sync, whether it succeeded or failed.
     */
    private fun resetOrders360Update() {
        AppLogger.logVerbose(
            "ORDERS_360_WRAPPER",
            "Changing RunOrders360Update to False and execute ReloadOrders from ActualizacionDatosController"
        )
        MyApp.alarmPending = false
        syncService.loadPedidos()
    }

    private fun endTransactionIfNeeded(newTransaction: Boolean) {
        // newTransaction receives inBatch, so the transaction is closed only outside batch mode
        // and only if one is still open.
        if (!newTransaction && ActiveAndroid.inTransaction()) {
            ActiveAndroid.endTransaction()
        }
    }

    private fun findClienteForPedido(pedido: Pedido) : Cliente?{
        // Returns null when the order has no client code or the cache cannot find it; the caller
        // then skips the order, and both cases log the same error.
        val clienteCode = pedido.clienteCodigo
        if (clienteCode != null) {
            val cliente = lazyDataCache.buscarCliente(clienteCode)
            if (cliente != null) return cliente
        }

        AppLogger.logError("ORDERS_360_WRAPPER","Order with null 'clienteCodigo'")
        return null
    }

    private suspend fun parseResponse(response: ResponseBody): AbinbevOrdersPedido360 {
        // Delegates parsing to ResponseParser with a TypeToken, so the generic list type survives
        // Gson deserialization.
        return responseParser.parseResponse(response, object : TypeToken<AbinbevOrdersPedido360>() {})
    }

    private fun resolveOrderStatus(order: Pedido): Int {
        // Returns the send flag for an order from its extraData: 0 when it has stock rejections or
        // blocked articles, otherwise 1. Out-of-stock is checked first and posts an event with
        // true; blocked articles post one with false.
        val status = Gson().fromJson(order.extraData, OrderSendStatus::class.java)

        if (status.rechazaSinStock?.equals("true", ignoreCase = true) == true && !status.pedidosSinStock.isNullOrEmpty()) {
            val listType = object : TypeToken<List<Any>>() {}.type
            val skuData = Gson().fromJson<List<Any>>(status.pedidosSinStock, listType)
            // The lists are parsed as List<Any> only to test for emptiness. Example:
            // rechazaSinStock "True" with a one-element pedidosSinStock returns 0 without looking
            // at the blocked list.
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
        return 1
    }

    // Reads the order's stored items into it.
    private fun loadItems(pedido: Pedido) {
        pedido.setItems(pedidoRepository.getPedidoItemsList(pedido))
    }

    private fun createProgressState(): UpdateFragment.AvanceState {
        // avance counts the processed orders in saveResponseBodyAndUpdate; total stays 0 here.
        return UpdateFragment.AvanceState().apply {
            message = "Recibiendo datos Pedidos 360"
            total = 0
            avance = 0
        }
    }

    private suspend fun saveAndReturnResultWithModel(
        ordersModel: AbinbevOrdersPedido360?,
        callback: UpdateCallback?,
        progress: UpdateFragment.AvanceState,
        isBackground: Boolean,
        orderSyncCounter: OrderSyncCounter,
        orderCode: String,
        isCreate: Boolean,
        isAddingOrder: Boolean,
        isFromNotifications: Boolean,
        source: String,
    ): UpdateResult{
        AppLogger.logVerbose(
            "ORDERS_360_WRAPPER",
            "Trying to save the received model into the DB. Model size: ${ordersModel?.size}"
        )

        // Maps the page to the loop's status codes: a null model gives 0, an empty model gives 2,
        // and anything else is saved.
        if (ordersModel == null) {
            AppLogger.logDebug("ORDERS_360_WRAPPER","Null model received to save in the DB.")
            return UpdateResult(0, "Orders360 model is null")
        }

        if (ordersModel.isEmpty())
            return UpdateResult(2, "")

        AppLogger.logInfo("ORDERS_360_WRAPPER", "Orders List: $ordersModel")

        // A null result from the save step is turned into status 0, which stops the page loop.
        return saveResponseBodyAndUpdate(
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
        ) ?: UpdateResult(0, "")
    }

    private suspend fun saveOrderDiscounts(order: Pedido?, orderItem: PedidoItem) {
        // Each discount of the incoming item is repointed to the id of the last entry in
        // order.items and then updated; an order with no items is skipped.
        if (order == null) return

        if (order.items.isEmpty()) return

        orderItem.discounts.forEach { discount ->
            discount.orderItem = order.items.last().id
            orderItemDiscountRepository.updateDiscount(discount)
        }
    }

    private suspend fun saveOrderTaxes(order: Pedido?, orderItem: PedidoItem) {
        if (order == null) return

        if (order.items.isEmpty()) return

        orderItem.taxes.forEach { tax ->
            val t = tax.apply { this.orderItem = order.items.last().id }
            taxRepository.insertTax(t)
        }
    }

    private fun updateChangeReason(order: Pedido?, orderItem: PedidoItem) {
        if (order == null) return

        if (order.items.isEmpty()) return
        // Copies the incoming change reason onto the order's last item and saves it; it runs only
        // when the feature flag is on, together with the tax step.
        val latestItem = order.items.last()

        latestItem.apply {
            changeReasonDescription = orderItem.changeReasonDescription
            save()
        }
    }


  companion object {
    private const val TAG = "ORDERS_360_WRAPPER"
  }

  /**
   * This function is to parse order 360 json from service.
   */
  suspend fun saveResponseBodyAndUpdate(
    callback: UpdateCallback?,
    pedidos360: AbinbevOrdersPedido360,
    avance: UpdateFragment.AvanceState,
    sendEvents: Boolean,
    eventType: OrderSyncCounter,
    allRoutes: String,
    consolidateSalesAgent: Boolean,
    supervisor: Boolean,
    unlockRoute: Boolean,
    codigo360: String,
  ): UpdateResult? {
    // Notify progress state
    callback?.onProgress(avance)
    // The Pedidos360 setting is read once per page; only the values "2" and "3" let an order
    // marked editable stay editable, as computed below.
    val setting = settingRepository.getSetting("Pedidos.Pedidos360")

    try {

      AppLogger.logDebug(
        TAG,
        "Parsing Orders 360"
      )

      if (sendEvents) {
        // pendingCount grows by the number of raw orders in each page, counted before any
        // filtering; it is reported to Analytics at the end.
        eventType.pendingCount = eventType.pendingCount + pedidos360.size
      }

      // Keep only the orders that have both identifiers and map them to Pedido
      val orders = pedidos360
        .filter { !it.originOrderId.isNullOrEmpty() && !it.clientId.isNullOrEmpty() }
        .map { toPedido(it, consolidateSalesAgent) }
        .filterNotNull()
      // If no order in the page has both ids, or none maps, the throw goes to the catch below: the
      // page reports FAIL and returns 0, which ends the whole sync.
      if (orders.isEmpty()) {
        throw Exception("The result list from filter the Request Body is empty.")
      }
      AppLogger.logInfo(
        TAG,
        "Body from request transformed to a Orders List, size: " + orders.size
      )
      // Runs the already-exists check against this page's mapped orders and the requested order
      // code.
      checkOrderAlreadyExists(sendEvents, eventType, orders, allRoutes)

      // Clients with an order left in progress
      val rejectedClients = HashMap<String, String>()
      // Clients with at least one parsed order
      val parsedClients = HashMap<String, String>()

      for (pedido in orders) {
        // Cancellation is checked before each order, but only in batch mode; orders already saved
        // in this page stay in the open transaction.
        if ((UpdateFragment.isUpdateCancelled() || MyApp.activities.isEmpty()) && sendEvents) {
          return UpdateResult(0, "")
        }
        // Every client is recorded before the skip checks, so the client flags pass at the end
        // also reaches clients whose orders were skipped. The map is used only as a set of keys.
        parsedClients.put(pedido.clienteCodigo, "")
        AppLogger.logInfo(
          TAG,
          "Start parsing Order with AxumOrderId: " + pedido.axumOrderId + " and ErpOrderId: " + pedido.erpOrderId
        )
        avance.avance = avance.avance + 1
        callback?.onProgress(avance)

        val cliente = findClienteForPedido(pedido)
        // Orders without a known client or without items are skipped, but they still count toward
        // progress.
        if (cliente == null || pedido.items.isNullOrEmpty()) {
          continue
        }

        var newPedido: com.fenmelor.pic.model.Pedido? = null
        var existingPedido: com.fenmelor.pic.model.Pedido? = null
        // Only the first stored match is reused; when there is none, the order is created through
        // PedidoController.
        val storedPedido = pedidoRepository.getPedidosByClientCode(pedido.codigo).firstOrNull()
        if (storedPedido != null) {
          loadItems(storedPedido)
        }
        existingPedido = storedPedido

        if (existingPedido == null) {
          newPedido = pedidoController.crearPedido(
            pedido.tipoOperacion,
            cliente,
            pedido.codigo,
            pedido.userId
          )
          AppLogger.logInfo(
            TAG,
            "(NUEVO) PedidoWS CODIGO: " + pedido.codigo + " AxumOrderID: " + pedido.axumOrderId +
              " ErpOrderId: " + pedido.erpOrderId + " orderDate: " + (pedido.fechaPedido ?: "null")
          )
        } else {
          // Stored discounts and taxes are removed before the items are added again, so each sync
          // rebuilds them from the incoming data instead of adding to old rows.
          if (consolidateSalesAgent) {
            deleteOrderDiscounts(existingPedido)
          }
          if (FeatureFlags.DeviceInfo.isEnabled()) {
            deleteOrderTaxes(existingPedido)
          }
          existingPedido.save()
          // Reloads the order by id and reattaches its items, so the items added next go onto a
          // fresh copy from the database.
          val refreshedPedido = pedidoRepository.getPedidoById(existingPedido.id)
          loadItems(refreshedPedido)
          existingPedido = refreshedPedido
          AppLogger.logInfo(
            TAG,
            "(EXISTE EN DB) PedidoWS CODIGO: " + pedido.codigo + " AxumOrderID: " + pedido.axumOrderId +
              " ErpOrderId: " + pedido.erpOrderId + " orderDate: " + (pedido.fechaPedido ?: "null")
          )
        }

        var addedItems = 0
        val items = pedido.items ?: continue
        // Items without a product code are ignored. Each remaining item goes through agregarItem
        // on the stored or new order, and its discounts, taxes and change reason are saved only if
        // agregarItem reports success.
        for (item in items) {
          if (!item.codProducto.isNullOrEmpty()) {
            try {
              val added = pedidoController.agregarItem(
                existingPedido ?: newPedido,
                null,
                item.codProducto,
                item.cant,
                item.desc,
                item.bonificacion,
                item.peso,
                cliente.lista,
                item.sincargo,
                item.motCambio,
                item.remito,
                item.observaciones,
                item.fechaEntrega,
                "",
                ArrayList(),
                cliente,
                item.precioUnitario,
                item
              ).success
              if (added) {
                if (consolidateSalesAgent) {
                  saveOrderDiscounts(existingPedido ?: newPedido, item)
                }
                if (FeatureFlags.DeviceInfo.isEnabled()) {
                  saveOrderTaxes(existingPedido ?: newPedido, item)
                  updateChangeReason(existingPedido ?: newPedido, item)
                }
                addedItems++
              }
            } catch (e: Exception) {
              // A failing item is logged and skipped, so the rest of the order's items are still
              // processed.
              AppLogger.logError(TAG, "Error Ped360 AddPedido " + e.message)
            }
          }
        }

        var editable = pedido.editable
        var forceEditable = false
        var condition = pedido.condition
        // flagEnviado stays 1 unless the extraData shows stock rejections or blocked articles.
        var flagEnviado = 1
        if (existingPedido == null && newPedido != null) {
          if (!pedido.extraData.isNullOrEmpty()) {
            // For a new order, the rejection check only sets the send flag and posts the event;
            // the order is marked in progress only after saving, through applyStockRejections.
            flagEnviado = resolveOrderStatus(pedido)
          }
          // save returns the new row id, which is used to reload the order with its items. If the
          // reload throws, the order is not updated further and its field copy below is skipped.
          val newPedidoId = newPedido.save()
          existingPedido = try {
            val savedPedido = pedidoRepository.getPedidoById(newPedidoId)
            loadItems(savedPedido)
            savedPedido
          } catch (e: Exception) {
            AppLogger.logError(
              TAG,
              "The order that was recently saved is not found. Error message: " + e.message
            )
            null
          }
          if (existingPedido != null) {
            if (!pedido.extraData.isNullOrEmpty()) {
              // Marks the rejected items on the saved order, reopens the order as in progress and
              // forces it editable.
              if (applyStockRejections(pedido, existingPedido.items)) {
                rejectedClients.put(pedido.clienteCodigo, "")
                condition = ConditionOrder.IN_PROGRESS.id
                editable = true
                forceEditable = true
              }
            }
          }
        } else {
          // For a stored order, a send flag of 0 alone reopens it and forces it editable; its
          // items' rejection flags are not changed here.
          if (!pedido.extraData.isNullOrEmpty()) {
            flagEnviado = resolveOrderStatus(pedido)
            if (flagEnviado == 0) {
              rejectedClients.put(pedido.clienteCodigo, "")
              condition = ConditionOrder.IN_PROGRESS.id
              editable = true
              forceEditable = true
            }
          }
        }

        if (existingPedido != null) {
          existingPedido.userId = pedido.userId
          existingPedido.byPed360WS = true
          existingPedido.sendable = false
          existingPedido.codigo = pedido.codigo
          existingPedido.tipoOperacion = pedido.tipoOperacion
          existingPedido.clienteCodigo = pedido.clienteCodigo
          existingPedido.originSystemCode = pedido.originSystemCode
          existingPedido.erpOrderId = pedido.erpOrderId
          existingPedido.axumOrderId = pedido.axumOrderId
          existingPedido.extraData = pedido.extraData
          existingPedido.erpState = pedido.erpState
          existingPedido.erpLastModifiedDate = pedido.erpLastModifiedDate
          existingPedido.originErpModifiedDate = pedido.originErpModifiedDate
          // && binds tighter than ||, so forced orders are always editable, while other orders
          // need editable set and the setting to be "2" or "3". Example: editable true with
          // setting "1" gives false, and the same order forced after a rejection gives true.
          existingPedido.editable = forceEditable || editable && setting != null &&
            (setting.equals("2") || setting.equals("3"))
          existingPedido.poseeCiCo = PedidoUtils.resolvePoseeCiCo(pedido.poseeCiCo, pedido.originSystemCode)
          // The discount, perception, cost and profit totals are reset to zero, while total, IVA,
          // net and discount totals come from the incoming order.
          existingPedido.descuentoGlobal = 0.0
          existingPedido.totalPercep = 0.0
          existingPedido.totalPercepIva = 0.0
          existingPedido.totalCosto = 0.0
          existingPedido.totalUtilidad = 0.0
          existingPedido.total = pedido.total
          existingPedido.totalIVA = pedido.totalIVA
          existingPedido.totalNeto = pedido.totalNeto
          existingPedido.totalDesc = pedido.totalDesc
          existingPedido.fechaPedido = pedido.fechaPedido
          existingPedido.fechaHoraCheckout = pedido.fechaHoraCheckout
          existingPedido.fechaEntregaP = pedido.fechaEntregaP
          existingPedido.formaDePago = pedido.formaDePago
          existingPedido.observaciones = pedido.observaciones
          // Works like updateVisibility: orders owned by the syncing user depend only on
          // isVisible, while others' orders also need supervisor (showVisible) to be visible and
          // unlockRoute (showOthers) to appear in reports.
          existingPedido.visibility = if (existingPedido.userId == codigo360) {
            PedidoUtils.isVisible(pedido.originSystemCode, existingPedido)
          } else {
            PedidoUtils.isVisible(pedido.originSystemCode, existingPedido) && supervisor
          }
          existingPedido.seeInReports = if (existingPedido.userId == codigo360) {
            existingPedido.visibility
          } else {
            existingPedido.visibility && unlockRoute
          }
          // The computed send flag is kept only for origin systems that use it; for all others it
          // is stored as 0.
          existingPedido.flagEnviado = if (PedidoUtils.usesSendFlag(pedido.originSystemCode)) flagEnviado else 0
          existingPedido.erpPaymentMethodDescription = pedido.erpPaymentMethodDescription
          existingPedido.condition = condition
          existingPedido.save()
        }
        // Records the order for the final event when it matches the requested code and the current
        // client.
        addMatchingPedido(sendEvents, eventType, pedido, newPedido, allRoutes)
      }

      if ((UpdateFragment.isUpdateCancelled() || MyApp.activities.isEmpty()) && sendEvents) {
        return UpdateResult(0, "")
      }
      // Each client with an order in this page is cleared of the rejection flag unless one of its
      // orders was rejected, in which case it is flagged and marked unsent. Clients missing from
      // the cache are skipped.
      for (clienteCodigo in parsedClients.keys) {
        val parsedCliente = lazyDataCache.buscarCliente(clienteCodigo) ?: continue
        if (!rejectedClients.containsKey(clienteCodigo)) {
          parsedCliente.rechazadoPorFaltaStockOBloqueo = 0
        } else {
          parsedCliente.rechazadoPorFaltaStockOBloqueo = 1
          parsedCliente.flagEnviado = 0
        }
        parsedCliente.save()
      }
      return UpdateResult(1, "")
    } catch (parseException: Exception) {
      // Any exception in this page reports FAIL, goes to Crashlytics and returns 0; the caller
      // then reports FAIL again from its final status check.
      AppLogger.logError(
        TAG,
        "Exception while parsing Orders360: ${parseException.message}"
      )
      // Notify that something failed
      callback?.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.PEDIDOS360)
      FirebaseCrashlytics.getInstance().recordException(parseException)
      return UpdateResult(
        0,
        parseException.message.toString(),
      )
    }
  }

  /**
   * In batch mode, posts one PedidoLoadResult on the EventBus carrying success (status 1), the
   * already-exists flag and the first matched order (or null). When unlockRoute is set and orders
   * were counted as pending, it also logs that count to Analytics.
   */
  fun sendResultEvents(
    sendEvents: Boolean,
    eventType: OrderSyncCounter,
    unlockRoute: Boolean,
    orders: UpdateResult
  ) {
    if (sendEvents) {
      AppLogger.logInfo(TAG, "Send events to Analytics and EventBus")
      // Report to Analytics how many PED360 push notifications were lost
      if (unlockRoute && eventType.pendingCount > 0) {
        val analytics = FirebaseAnalytics.getInstance(MyApp.getInstance())
        AppLogger.logAnalyticsEvent(
          analytics,
          "PED360_LOST_PUSH_NOTIFICATION",
          eventType.pendingCount.toString(),
          null
        )
        AppLogger.logDebug("watchdog", "watchdog eventType orders: ${eventType.pendingCount}")
      }
      // Publish event
      EventBus.getDefault().post(
        MessageEvent(
          PedidoResult.PedidoLoadResult(
            orders.status == 1,
            eventType.alreadyExists,
            eventType.matched.firstOrNull()
          )
        )
      )
    }
  }

  /**
   * In batch mode, the caller's transaction is left unmarked here; outside batch mode, it is
   * marked successful only if one is still open.
   */
  fun markTransactionSuccessful(sendEvents: Boolean) {
    if (!sendEvents) {
      if (ActiveAndroid.inTransaction())
        ActiveAndroid.setTransactionSuccessful()
    }
  }
}
