package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.domain.PedidoResult
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.cmqaxum2.pedidos360.AbinbevOrdersPedido360
import com.fenmelor.pic.services.AxPicServicePed360
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.ResponseParser
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.repository2.NotVendorUpdateFetcher
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import orderdiscount.OrderItemDiscountRepository
import app.event.MessageEvent
import features.OrderFeatures
import javax.inject.Inject
import javax.inject.Singleton
import orders360.toPedido
import org.greenrobot.eventbus.EventBus
import app.result.OrderSyncCounter
import app.result.UpdateResult
import orders.tax.TaxRepository

@Singleton
class DownloadOrders360Repository @Inject constructor(
  val ped360Service: AxPicServicePed360,
  val itemDataSource: SettingRepository,
  val orderDataSource: PedidoRepository,
  val clientDatabase: OrderItemDiscountRepository,
  val ralraVikRepository: TaxRepository,
  val actualizacionDatosController: SyncService,
  val cacheCtrl: LazyDataCache,
  val orderItemProcessor: PedidoController,
  val appUtils: ResponseParser
) : NotVendorUpdateFetcher {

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
    callback?.setListener(avance)
    // The setting is read once and applies to every order in this run.
    val setting = itemDataSource.getSetting("Pedidos.Pedidos360")

    try {

      AppLogger.logDebug(
        TAG,
        "Parsing Orders 360"
      )

      if (sendEvents) {
        // The raw response size is counted, before orders without ids or with a failed mapping are
        // dropped.
        eventType.pendingCount = eventType.pendingCount + pedidos360.size
      }

      // Keep only the orders that have both identifiers and map them to Pedido
      val orders = pedidos360
        .filter { !it.orderId.isNullOrEmpty() && !it.customerId.isNullOrEmpty() }
        .map { toPedido(it, consolidateSalesAgent) }
        .filterNotNull()
      // An empty result is thrown, so it reaches the catch below and is reported as a PEDIDOS360
      // failure.
      if (orders.isEmpty()) {
        throw Exception("The result list from filter the Request Body is empty.")
      }
      AppLogger.logInfo(
        TAG,
        "Body from request transformed to a Orders List, size: " + orders.size
      )
      updateEventsForOrders(sendEvents, eventType, orders, allRoutes)

      // Clients with an order left in progress
      val rejectedClients = HashMap<String, String>()
      // Clients with at least one parsed order
      val parsedClients = HashMap<String, String>()

      for (pedido in orders) {
        // Cancellation or an empty route list stops the sync only when events are sent. It returns
        // status 0 before the client flags below are written, while orders already saved in this
        // loop stay saved.
        if ((UpdateFragment.isUpdateCancelled() || MyApp.routeCodes.isEmpty()) && sendEvents) {
          return UpdateResult(0, "")
        }
        // The client is recorded before the skip checks, so a client whose orders are all skipped
        // still gets its rejection flag reset to 0 below.
        parsedClients.put(pedido.clienteCodigo, "")
        AppLogger.logInfo(
          TAG,
          "Start parsing Order with AxumOrderId: " + pedido.axumOrderId + " and ErpOrderId: " + pedido.erpOrderId
        )
        // Progress counts every parsed order, including ones skipped below, so current reaches the
        // parsed list size.
        avance.current = avance.current + 1
        callback?.setListener(avance)

        val cliente = findClienteForPedido(pedido)
        if (cliente == null || pedido.items.isNullOrEmpty()) {
          continue
        }

        var newPedido: com.fenmelor.pic.model.Pedido? = null
        var existingPedido: com.fenmelor.pic.model.Pedido? = null
        val storedPedido = orderDataSource.getPedidoByCodigo(pedido.codigo)
        if (storedPedido != null) {
          orderDataSource.loadItems(storedPedido)
        }
        existingPedido = storedPedido

        if (existingPedido == null) {
          newPedido = orderItemProcessor.createPedido(
            PedidoUtils.parseTipoOperacion(pedido.tipoOperacion),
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
          if (consolidateSalesAgent) {
            resetConsolidatedPedido(existingPedido)
          }
          if (OrderFeatures.isEnabled()) {
            resetPedidoFeatureData(existingPedido)
          }
          // The stored order is saved and then reloaded by id, so the items used below match what
          // updatePedido left in the database.
          orderDataSource.updatePedido(existingPedido, false)
          val refreshedPedido = orderDataSource.getPedidoById(existingPedido.id)
          orderDataSource.loadItems(refreshedPedido)
          existingPedido = refreshedPedido
          AppLogger.logInfo(
            TAG,
            "(EXISTE EN DB) PedidoWS CODIGO: " + pedido.codigo + " AxumOrderID: " + pedido.axumOrderId +
              " ErpOrderId: " + pedido.erpOrderId + " orderDate: " + (pedido.fechaPedido ?: "null")
          )
        }

        var addedItems = 0
        // Null items were already skipped above, so this continue never runs. It only makes items
        // non-null.
        val items = pedido.items ?: continue
        for (item in items) {
          if (!item.codProducto.isNullOrEmpty()) {
            try {
              val added = orderItemProcessor.addItem(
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
                  saveConsolidatedItem(existingPedido ?: newPedido, item)
                }
                if (OrderFeatures.isEnabled()) {
                  applyItemFeatureData(existingPedido ?: newPedido, item)
                  saveItemFeatureData(existingPedido ?: newPedido, item)
                }
                addedItems++
              }
            } catch (e: Exception) {
              // A failing item is logged and skipped. The order is still saved with the items that
              // were added.
              AppLogger.logError(TAG, "Error Ped360 AddPedido " + e.message)
            }
          }
        }

        var editable = pedido.editable
        var forceEditable = false
        var condition = pedido.condition
        var flagEnviado = 1
        // A new order is inserted only after its items are added. requiresEdition then checks the
        // items read back from the database, not the in-memory ones.
        if (existingPedido == null && newPedido != null) {
          if (!pedido.extraData.isNullOrEmpty()) {
            flagEnviado = resolveSendFlag(pedido)
          }
          val newPedidoId = orderDataSource.insertPedido(newPedido)
          // If the saved order cannot be read back, existingPedido stays null. The header fields
          // below are then not copied or saved, so the row keeps only what insertPedido wrote.
          existingPedido = try {
            val savedPedido = orderDataSource.getPedidoById(newPedidoId)
            orderDataSource.loadItems(savedPedido)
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
              if (requiresEdition(pedido, existingPedido.items)) {
                rejectedClients.put(pedido.clienteCodigo, "")
                condition = ConditionOrder.IN_PROGRESS.id
                editable = true
                forceEditable = true
              }
            }
          }
        } else {
          // For an order already stored, a send flag of 0 marks the client as rejected and forces
          // the order back to in-progress and editable.
          if (!pedido.extraData.isNullOrEmpty()) {
            flagEnviado = resolveSendFlag(pedido)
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
          // Because && binds tighter than ||, forceEditable alone makes the order editable.
          // Otherwise it takes pedido.editable plus a setting of "2" or "3"; a null setting means
          // not editable.
          existingPedido.editable = forceEditable || editable && setting != null &&
            (setting.equals("2") || setting.equals("3"))
          existingPedido.poseeCiCo = PedidoUtils.resolvePoseeCiCo(pedido.poseeCiCo, pedido.originSystemCode)
          // Totals computed on the device are cleared to 0, and the server's totals are copied as
          // given.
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
          // Orders of the user codigo360 follow isVisible alone. Other users' orders also need
          // supervisor, and their seeInReports also needs unlockRoute.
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
          // The resolved flag is kept only for origin systems that use a send flag; all others
          // store 0.
          existingPedido.flagEnviado = if (PedidoUtils.usesSendFlag(pedido.originSystemCode)) flagEnviado else 0
          existingPedido.erpPaymentMethodDescription = pedido.erpPaymentMethodDescription
          existingPedido.condition = condition
          existingPedido.save()
        }
        updateEventsForPedido(sendEvents, eventType, pedido, newPedido, allRoutes)
      }

      if ((UpdateFragment.isUpdateCancelled() || MyApp.routeCodes.isEmpty()) && sendEvents) {
        return UpdateResult(0, "")
      }
      // Clients with a rejected order get flag 1 and their flagEnviado cleared. Every other parsed
      // client is reset to 0. Clients missing from the cache are skipped.
      for (clienteCodigo in parsedClients.keys) {
        val parsedCliente = cacheCtrl.getCliente(clienteCodigo) ?: continue
        if (!rejectedClients.containsKey(clienteCodigo)) {
          parsedCliente.rechazadoPorFaltaStockOBloqueo = 0
        } else {
          parsedCliente.rechazadoPorFaltaStockOBloqueo = 1
          parsedCliente.flagEnviado = 0
        }
        parsedCliente.guardar()
      }
      return UpdateResult(1, "")
    } catch (parseException: Exception) {
      AppLogger.logError(
        TAG,
        "Exception while parsing Orders360: ${parseException.message}"
      )
      // Notify that something failed
      callback?.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.PEDIDOS360)
      FirebaseCrashlytics.getInstance().recordException(parseException)
      // A null exception message becomes the text "null".
      return UpdateResult(
        0,
        parseException.message.toString(),
      )
    }
  }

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
        AppLogger.logEvent(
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
            eventType.processedCount,
            eventType.totalCount
          )
        )
      )
    }
  }

  fun markTransactionSuccessful(sendEvents: Boolean) {
    if (!sendEvents) {
      // The open transaction is marked successful only when no events are sent. With events,
      // committing is left to the caller.
      if (ActiveAndroid.inTransaction())
        ActiveAndroid.setTransactionSuccessful()
    }
  }
}
