package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.cmqaxum2.pedidos360.AbinbevOrdersPedido360
import com.fenmelor.pic.services.AxPicServicePed360
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.ResponseParser
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import javax.inject.Inject
import javax.inject.Singleton
import orderdiscount.OrderItemDiscountRepository
import app.repository2.NotVendorUpdateFetcher
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import app.result.OrderSyncCounter
import app.result.UpdateResult
import orders.tax.TaxRepository

@Singleton
class DownloadOrders360Repository @Inject constructor(
    private val ped360Service: AxPicServicePed360,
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

    companion object

    override suspend fun fetchNotVendorUpdate(
        callback: UpdateCallback?,
        inBatch: Boolean,
        publishEvents: Boolean,
        sellerId: String,
        isFullSync: Boolean,
        showVisible: Boolean,
        showOthers: Boolean,
        userId: String
    ): UpdateResult {
        var updatingTimeResult = UpdateResult()
        var dowpedMessage = ""
        var count = 0
        val progress = createProgressState()
        val syncCounter = OrderSyncCounter()

        val pedido = pedidoRepository.currentPedido
        // With no current pedido, or no originErpModifiedDate, the first page is requested from
        // "1970-01-01".
        var lastModifiedDate = pedido?.originErpModifiedDate ?: "1970-01-01"
        AppLogger.logTemp("ORDERS_360_WRAPPER", "Iniciando lastModifiedDate: $lastModifiedDate")

        try {
            beginTransaction(inBatch)
            updateVisibility(
                userId = userId,
                showVisible = showVisible,
                showOthers = showOthers
            )
            AppLogger.logTemp("ORDERS_360_WRAPPER", "Starting loop requests for Orders")

            // Request pages starting at the last modified date while saving reports status 1
            do {
                count++
                val response = ped360Service.getOrders360Zip2(lastModifiedDate, limit = 200)

                // A batch run stops here with status 0 and an empty message, skipping the
                // transaction end, reset and event publishing below. Outside batch mode the page
                // is still processed.
                if (UpdateFragment.isUpdateRunning() || MyApp.activities.isEmpty()) {
                    if (inBatch) {
                        return UpdateResult(0, "")
                    }
                }

                if (response.isSuccessful && response.body() != null) {
                    val timeRequest = response.raw().receivedResponseAtMillis - response.raw()
                        .sentRequestAtMillis
                    AppLogger.logInfo("Pedidos360Request", "response time : $timeRequest ms")

                    val model: AbinbevOrdersPedido360? = parseResponse(response.body()!!)
                    val modifiedDate = model?.firstOrNull()?.modifiedDate
                    // The next request starts from the first entry's modifiedDate. An empty or
                    // unparsed page resets the cursor to "1970-01-01".
                    lastModifiedDate = modifiedDate ?: "1970-01-01"
                    AppLogger.logTemp(
                        "ORDERS_360_WRAPPER",
                        "Modificando lastModifiedDate->: $modifiedDate"
                    )

                    updatingTimeResult = saveAndReturnResultWithModel(
                        model = model,
                        callback = callback,
                        progress = progress,
                        inBatch = inBatch,
                        syncCounter = syncCounter,
                        sellerId = sellerId,
                        isFullSync = isFullSync,
                        showVisible = showVisible,
                        showOthers = showOthers,
                        userId = userId
                    )
                } else {
                    AppLogger.logDebug("ORDERS_360_WRAPPER", "Ped360HttpErrorResult: Response Code: ${response.code()}, Response Message: ${response.message()}")
                    // Status 0 ends the loop. The HTTP message is kept for the final error text.
                    updatingTimeResult.status = 0
                    dowpedMessage = response.message()
                }
            } while (updatingTimeResult.status == 1)

        } catch (e: Exception) {
            AppLogger.logDebug("ORDERS_360_WRAPPER", e.message.toString())
            // Any exception ends the loop with status 0.
            updatingTimeResult = UpdateResult(0, "Error en Pedidos\n " + e.message)
        }


        AppLogger.logTemp("ORDERS_360_WRAPPER", "Finishing loop requests. LastModifiedDate: $lastModifiedDate")
        AppLogger.logInfo("ORDERS_360_WRAPPER", "Result from loop: Code ${updatingTimeResult.status}, Message ${updatingTimeResult.message}")

        // Only statuses 1 and 2 count as success. On failure the HTTP message is preferred over
        // the exception message when both exist.
        if (updatingTimeResult.status != 1 && updatingTimeResult.status != 2) {
            updatingTimeResult = updatingTimeResult.copy(message = "Error en Pedidos\n" + (if (dowpedMessage.isEmpty()) updatingTimeResult.message else dowpedMessage))
            reportFailure(callback)
        } else {
            finishTransaction(inBatch)
            reportComplete(callback)
            // Status 2 on the first request (count == 1) means nothing was downloaded, so it
            // becomes status 1 with "Empty orders". Status 2 on a later page becomes plain status
            // 1.
            updatingTimeResult = if (updatingTimeResult.status == 2 && count == 1) {
                updatingTimeResult.copy(status = 1, message = "Empty orders")
            } else {
                updatingTimeResult.copy(status = 1)
            }
        }

        // finishTransaction is reached only on success, but this call runs on both paths.
        endTransactionIfNeeded(inBatch)
        resetOrders360Update()
        publishSyncEvents(inBatch, syncCounter, publishEvents, updatingTimeResult)

        return updatingTimeResult
    }

    /**
     * In batch mode the caller owns the transaction, so none is opened here.
     */
    fun beginTransaction(inBatch: Boolean) {
        if (!inBatch) {
            ActiveAndroid.beginTransaction()
        }
    }

    fun updateVisibility(
        userId: String,
        showVisible: Boolean,
        showOthers: Boolean
    ) {
        // Only pending pedidos that are hidden or belong to another user are recomputed. Visible
        // pedidos of this user keep their flags.
        val propagatedPedidos = pedidoRepository.pedidosPendingSync.filter {
            !it.visibility || it.userId != userId
        }

        propagatedPedidos.forEach { entry ->
            entry.visibility = if (entry.userId == userId) {
                PedidoUtils.passesPedidoFilter(entry.originSystemCode, entry)
            } else {
                PedidoUtils.passesPedidoFilter(entry.originSystemCode, entry) && showVisible
            }
            // seeInReports is never true for a pedido that is not visible. Other users' pedidos
            // also need showOthers.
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
        existing: Pedido,
        codigo: String
    ) {
        // A pedido is counted only in batch mode, and only when its code and client match the
        // current client.
        if (inBatch && existingPedido.codigo == codigo &&
            existingPedido.clienteCodigo == lazyDataCache.clienteActual.codigo
        ) {
            syncCounter.add(existing)
        }
    }

}
