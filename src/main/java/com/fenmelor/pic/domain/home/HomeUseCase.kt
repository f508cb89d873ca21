/*
 * Runs the home screen's background jobs: backing up or restoring the database, deleting
 * unconfirmed orders, building the order grid report, and downloading a list from the orders
 * server. handleParameters picks one job for each HomeParameters subtype. Each job launches a
 * coroutine in the caller's scope, moves to the supplied dispatcher, and publishes its outcome
 * through the shared liveData as a Resource wrapping a HomeResult. Because the class is a
 * singleton, every caller observes the same liveData, so results from overlapping requests arrive
 * in whatever order the jobs finish.
 */
package com.fenmelor.pic.domain.home

import android.net.Uri
import app.backup.BackupManager
import app.backup.DatabaseRestorer
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.MyApp
import app.result.AppPreferences
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.enums.ConditionOrder
import app.data.PedidoController
import app.data.SyncService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import app.repository2.PedidoGridRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import resource.Resource

@Singleton
class HomeUseCase @Inject constructor(
    private val reportRepository: PedidoGridRepository,
    private val settingRepository: SettingRepository,
    private val pedidoItemRepository: PedidoItemRepository,
    private val pedidosRepository: PedidoRepository,
    private val orderItemDiscountRepository: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val pedidoController: PedidoController,
    private val actualizacionDatosController: SyncService,
    private val axPicService: AxPicService,
    private val backupManager: BackupManager,
    private val restoreManager: DatabaseRestorer
    ) : BaseUseCase<HomeParameters, Resource<HomeResult>>(){

    fun backupDB(startParameters: HomeParameters.StartParameters){

        // Loading is assigned directly, not posted, so observers see it before the coroutine
        // starts. With Android LiveData this direct assignment must run on the main thread.
        liveData.value = Resource(HomeResult.Loading)
        startParameters.coroutineScope.launch {
            withContext(startParameters.dispatcher) {
                checkBackupState()
            }
        }
    }

    /**
     * Whatever backupIfPending returns is forwarded unchanged inside BackupDbResult, and the later
     * post replaces the Loading state.
     */
    private suspend fun checkBackupState() {
        val resolvPedido = backupManager.backupIfPending()

        liveData.postValue(Resource(HomeResult.BackupDbResult(resolvPedido)))
    }

    /**
     * Borra los pedidos sin confirmar (o los abiertos, si onlyOpenOrders) con sus items y descuentos,
     * y luego recarga los pedidos.
     */
    private suspend fun deleteOrdersWithoutConfirm(onlyOpenOrders : Boolean) {
        // With onlyOpenOrders, the repository's open orders are used as they are. Otherwise the
        // sorted orders are filtered to drop confirmed, no-purchase and return operations. For
        // example, an unconfirmed return order survives the second mode.
        val appPedidosList: List<Pedido> = if(onlyOpenOrders)pedidosRepository.getPedidosOpen() else pedidosRepository.getPedidosSorted().filter {
            it.condition != ConditionOrder.CONFIRMED.id
                    && it.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA
                    && it.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION
                    }

        for (appPedido in appPedidosList) {
            val itemsOfPedido: List<PedidoItem> =
                pedidosRepository.getPedidoItemsList(appPedido).toList()

            // For each item, its discounts are deleted first, and only then is the item passed to
            // pedidoController.agregarItemAlPedido together with its order.
            for (item in itemsOfPedido) {
            val dbDiscounts = orderItemDiscountRepository.getDiscountsByItem(item)

                dbDiscounts.forEach { dbDiscount ->
                    orderItemDiscountRepository.deleteDiscount(dbDiscount)
                }

                pedidoController.agregarItemAlPedido(appPedido, item)
            }
            // The order itself is handed to borrarPedido only after all of its items have been
            // processed.
            pedidoController.borrarPedido(appPedido)
        }

        // Orders are reloaded once, after every deletion. The final state is Idle in open-only
        // mode and Empty otherwise.
        actualizacionDatosController.loadPedidos()
        if(onlyOpenOrders)liveData.postValue(Resource(HomeResult.Idle))
        else liveData.postValue(Resource(HomeResult.Empty))

    }
    private fun dispatchDeleteOrdersWithoutConfirm(configParameters: HomeParameters.ConfigParameters){
        configParameters.coroutineScope.launch {
            // The wifi_only flag becomes onlyOpenOrders, so true selects the open-orders path.
            withContext(configParameters.dispatcher) { deleteOrdersWithoutConfirm(configParameters.wifi_only
            ) }
        }
    }

    /**
     * ConfigParameters deletes orders, StopParameters fetches the remote list, RetryParameters
     * builds the grid, StartParameters backs up and ImageParameters restores.
     */
    override fun handleParameters(parameters: HomeParameters){
        when(parameters){
            is HomeParameters.ConfigParameters ->{
                dispatchDeleteOrdersWithoutConfirm(parameters)
            }

            is HomeParameters.StopParameters ->{
                dispatchGetMultisYDistris(parameters) //// ENVIA A LIVEDATA
            }
            is HomeParameters.RetryParameters ->{
                dispatchGetGridOfOrders(parameters)
            }
            is HomeParameters.StartParameters ->{
                backupDB(parameters)
            }

            is HomeParameters.ImageParameters ->{
                dispatchRestoreDB(parameters)
            }

        }
    }

    private suspend fun fetchAppsAndDistris(){
        val logger = AppLogger
        // licenseChecked is set to true before the request, whatever the outcome of the request.
        MyApp.licenseChecked = true
        try {
            // The file path is appended straight onto the stored server URL, with no separator
            // added.
            val url = AppPreferences.getOrdersServerUrl(MyApp.getInstance()) + "files/apps_y_distris.txt"
            val response = axPicService.getAppsAndDistris(url)
            // A null response, a non-success status, a null body or a thrown exception each post
            // AppsAndDistrisResult(null). Observers therefore get exactly one result per request,
            // with null meaning failure.
            if (response != null && response.isSuccessful) {
                val appsAndDistrisList = response.body()
                if (appsAndDistrisList != null) {

                    for (app in appsAndDistrisList) {
                    }
                    liveData.postValue(Resource(HomeResult.AppsAndDistrisResult(appsAndDistrisList)))

                } else {
                    logger.logInfo("HomeUseCase", "fetchAppsYDistris response = null")
                    liveData.postValue(Resource(HomeResult.AppsAndDistrisResult(null)))
                }
            } else {
                logger.logDebug("HomeUseCase", "fetchAppsYDistris response = null or not isSuccessful")
                liveData.postValue(Resource(HomeResult.AppsAndDistrisResult(null)))
            }
        } catch (ex: Exception) {
            logger.logDebug("HomeUseCase", "fetchAppsYDistris error: ${ex.message}")
            liveData.postValue(Resource(HomeResult.AppsAndDistrisResult(null)))
        }
    }

    private suspend fun getGridOfOrders(retryCount : Int) {

        // When a sync is pending, the window starts at DateUtils2.addDays(-15). Otherwise it
        // starts at 0L, which puts no lower bound on dates. The end is always
        // DateUtils2.addDays(1).
        val configCalled = settingRepository.isSyncPending()
        val dateFrom = if(configCalled){
            DateUtils2.addDays(-15).timeInMillis
        }else{
            0L
        }

        val dateTo = DateUtils2.addDays(1).timeInMillis

        // All taxes are loaded once and then filtered for each item by matching tax.orderItem to
        // the item id. An item with a null id gets an empty list. Item ids 1 and 2 with taxes for
        // 1, 1 and 3 give item 1 two taxes and item 2 none.
        val pedidoItems = pedidoItemRepository.getAllPedidoItems().orEmpty()
        val allOrderItemTaxes = ralraVikRepository.getAllTaxes()
        pedidoItems.forEach {orderItem ->
            orderItem.taxes = allOrderItemTaxes.filter {  orderItem.id != null && it.orderItem == orderItem.id }
        }

        // A null grid from the repository is posted as an empty string, so observers never receive
        // null here.
        val reportGrid = reportRepository.getPedidosGrid(dateFrom, dateTo, configCalled, pedidoItems) ?: ""
        liveData.postValue(Resource(HomeResult.GridOfOrdersResult(reportGrid)))
    }

    private fun dispatchGetGridOfOrders(retryParameters: HomeParameters.RetryParameters) {
        retryParameters.coroutineScope.launch {
            withContext(retryParameters.dispatcherIO) { getGridOfOrders(retryParameters.retryCount) }
        }
    }

    private fun dispatchGetMultisYDistris(stopParameters: HomeParameters.StopParameters) {
        stopParameters.coroutineScope.launch {
            withContext(stopParameters.dispatcher) {
                fetchAppsAndDistris()
            }
        }
    }

    private fun dispatchRestoreDB(retryParameters: HomeParameters.ImageParameters) {
        // Initial is assigned synchronously, so observers see it before the restore coroutine
        // starts.
        liveData.value = Resource(HomeResult.Initial)
        retryParameters.coroutineScope.launch {
            withContext(retryParameters.dispatcherIO) {
                restoreDBFromUri(retryParameters.uri, retryParameters.path)
            }
        }
    }

    /**
     * The uri and path are passed straight to restoreDatabase, and its result is posted unchanged
     * inside RestoreDbResult.
     */
    private suspend fun restoreDBFromUri(uri: Uri, path: String) {

        val resolvRestorePedido = restoreManager.restoreDatabase(uri, path)

        liveData.postValue(Resource(HomeResult.RestoreDbResult(resolvRestorePedido)))
    }

}
