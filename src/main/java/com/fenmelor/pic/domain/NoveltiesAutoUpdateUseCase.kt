/*
 * Refreshes cached sales data in the background: goals and advances, coverages, 360 orders,
 * productivity and seller stock. Each ScopedParams subtype selects one refresh, which posts an
 * empty result to liveData and then runs in the caller's scope on the caller's dispatcher. The
 * jobs coordinate through shared MyApp flags (pollingActive, alarmPending, syncRunning,
 * notificationsEnabled, foregroundActivities) and through boolean preferences that mark each
 * dataset as refreshed. Most steps check before and after a download that no manual update is
 * active and that an activity is still visible, so a dataset is marked done only while the app is
 * in the foreground and idle.
 */
package com.fenmelor.pic.domain

import app.access.AccessRules
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.activeandroid.ActiveAndroid
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.PedidoResult.NoPedidoResult
import com.fenmelor.pic.domain.ScopedParams.ActiveParams
import com.fenmelor.pic.domain.ScopedParams.ConfiguredParams
import com.fenmelor.pic.domain.ScopedParams.ContextParams
import com.fenmelor.pic.domain.ScopedParams.LabeledParams
import com.fenmelor.pic.domain.ScopedParams.ScopeParams
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.coverage.CoverageDownloader
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.productivity.ProductivityDownloader
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.SystemUtils
import com.google.gson.reflect.TypeToken
import app.event.MessageEvent
import app.backup.FeatureFlags
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationFactory
import org.greenrobot.eventbus.EventBus
import app.result.AppPreferences
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.NotVendorUpdateFetcher
import resource.Resource
import app.dto.ProfileItem
import app.strings.ResourceManager
import java.util.Date
import javax.inject.Inject

/**
 * Downloaders and repositories are injected, so the class holds no data of its own. Results go to
 * AppPreferences, the database and EventBus; liveData only ever receives NoPedidoResult.
 */
class NoveltiesAutoUpdateUseCase @Inject constructor(private val downloadOrders360Repository: NotVendorUpdateFetcher,
                                                     private val otherDataRepository: AppPreferencesRepository,
                                                     private val credencialesRepository: LoginRepository,
                                                     private val coverageByBrandUpdater: CoverageByBrandDownloader,
                                                     private val coverageNoSellerUpdater: CoverageDownloader,
                                                     private val productivityUpdater: ProductivityDownloader,
                                                     private val resourceManager: ResourceManager): LiveUseCase<ScopedParams, Resource<PedidoResult>>() {

    private val className = NoveltiesAutoUpdateUseCase::class.java.name

    companion object

    /**
     * Subclassing TypeToken keeps the generic ArrayList<ProfileItem?> type at runtime so that
     * fetchStock can deserialize the list; a plain class reference would lose the element type.
     */
    class StockListTypeToken : TypeToken<ArrayList<ProfileItem?>?>()


    /**
     * The caller's thread is never blocked, because each branch posts to liveData and then
     * launches a coroutine.
     */
    override fun execute(parameters: ScopedParams) = when(parameters){
        is ContextParams -> getGoalsCoveragesAndOrders(parameters)
        is ActiveParams -> getStock(parameters)
        is LabeledParams -> getPedidos360(parameters)
        is ConfiguredParams -> getAllData(parameters)
        is ScopeParams -> getProductivity(parameters)
    }

    /**
     * The builder is posted as soon as it is built and then returned, so updateProgress can change
     * its subtext and post it again under the same id.
     */
    private fun buildProgressNotification(context: Context): NotificationCompat.Builder {
        val target = NotificationFactory.createNotificationBuilder(context, true)
        target.setContentTitle("Actualizando Maestros")
                .setContentText("Sincronizando objetivos, avances, coberturas y pedidos")
                .setOngoing(true)
                .setAutoCancel(false)
        notifyProgress(context, target)
        return target
    }

    // Shows the progress notification only when its channel exists and the permission is granted
    private fun notifyProgress(context: Context, target: NotificationCompat.Builder){
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationChannel = notificationManager.getNotificationChannel(resourceManager.getString(R.string.checkin_notif_channel_id))
        if (notificationChannel != null && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Reusing id 2000 makes each progress step replace the visible notification instead of
            // adding a new one; SystemUtils.cancelNotification later removes it by the same id.
            notificationManager.notify(2000, target.build())
        }
    }

    /**
     * This changes the shared builder in place, so every later notify shows the latest subtext.
     */
    private fun updateProgress(context: Context, target: NotificationCompat.Builder, subText: String){
        target.setSubText(subText)
        notifyProgress(context, target)
    }

    /**
     * Orders are fetched before stock. The cached flag becomes the active argument of
     * fetchPedidos360.
     */
    private suspend fun fetchAll(label: String?, active: Boolean, cached: Boolean){
        fetchPedidos360(label, cached)
        fetchStock(active)
    }

    private suspend fun fetchGoalsCoveragesAndOrders(
        context: Context,
        active: Boolean
    ){
        // A true preference means the dataset is already refreshed. A disabled feature counts as
        // true, so it is neither downloaded nor allowed to block the combined flag. For example,
        // active=false gives orderPreference=true, and only goals or coverage can start a run.
        val goalsPreference = AppPreferences.getBooleanPref("GoalsAndAdvances")
        val coveragePreference = if(FeatureFlags.isCoverageByBrandEnabled())  AppPreferences.getBooleanPref("CoverageByBrand") else true
        val orderPreference = if(active && isOrders360Enabled()) AppPreferences.getBooleanPref("Orders360") else true
        // The run starts only if no other polling run is in progress, an activity is visible and
        // at least one dataset is pending. Otherwise only the combined flag may be set.
        if(!MyApp.pollingActive && MyApp.foregroundActivities.isNotEmpty() && (!goalsPreference || !coveragePreference || !orderPreference)) {
            val start = Date()
            val target = buildProgressNotification(context)
            MyApp.pollingActive = true
            val updateInProgress = UpdateFragment.isUpdateActive()
            if(!updateInProgress && MyApp.foregroundActivities.isNotEmpty() && !goalsPreference) {
                updateProgress(context, target, "Sincronizando objetivos y avances")
                val goalsUpdateResult = coverageNoSellerUpdater.download(null)
                // The preference is set only for status 1, and only if the app stayed visible and
                // no manual update started during the download. A failed download leaves the
                // preference false, so it is tried again on the next call.
                if(!UpdateFragment.isUpdateActive() && MyApp.foregroundActivities.isNotEmpty() && goalsUpdateResult.status == 1) {
                    AppPreferences.setBooleanPref(true, "GoalsAndAdvances")
                }
            }
            if(!UpdateFragment.isUpdateActive() && MyApp.foregroundActivities.isNotEmpty() && !coveragePreference) {
                updateProgress(context, target, "Sincronizando coberturas")
                val coverageUpdateResult = coverageByBrandUpdater.download(null)
                if(!UpdateFragment.isUpdateActive() && MyApp.foregroundActivities.isNotEmpty() && coverageUpdateResult.status == 1) {
                    AppPreferences.setBooleanPref(true, "CoverageByBrand")
                }
            }
            if(!UpdateFragment.isUpdateActive() && MyApp.foregroundActivities.isNotEmpty() && !orderPreference) {
                updateProgress(context, target, "Sincronizando pedidos")
                // The orders fetch sets the Orders360 preference itself and is skipped silently
                // while alarmPending is set.
                fetchPedidos360(null, true)
            }

            val end = Date()
            // Worked example: 125000 ms gives 125000 / 60000 = 2 minutes and (125000 / 1000) % 60
            // = 5 seconds.
            val updateMilliseconds = end.time-start.time
            val updateMinutes = updateMilliseconds / (1000 * 60)
            val updateSeconds = (updateMilliseconds/1000)%60
            // The combined flag depends only on AccessRules here, not on whether the individual
            // downloads above succeeded.
            if(AccessRules.hasGoalsAccess(active, isOrders360Enabled())){
                AppPreferences.setBooleanPref(true, "GoalsCoveragesAndOrders")
            }
            AppLogger.logVerbose("UPDATE_IN_BACKGROUND", "Time to update data in background: $updateMinutes minutes $updateSeconds seconds")
            AppLogger.logBackgroundUpdateTime(context, updateMilliseconds)
            MyApp.pollingActive = false
            SystemUtils.cancelNotification(context, 2000)
        }else{
            // With nothing pending, the combined flag is set only when all three datasets are
            // refreshed. Nothing is set if the run was skipped just because another one is polling
            // or no activity is visible.
            if(goalsPreference && coveragePreference && orderPreference) {
                AppPreferences.setBooleanPref(true, "GoalsCoveragesAndOrders")
            }
        }
    }

    private suspend fun fetchPedidos360(label: String?, active: Boolean){
        // alarmPending acts as a guard. It is cleared only when the result status is 0, so after
        // status 1 or any other status, further calls return at once while it stays set.
        if (MyApp.alarmPending || !isOrders360Enabled()) {
            return
        } else {
            MyApp.alarmPending = true
            val refreshToken = getSessionToken()
            // The refresh token and the route, coverage and productivity settings from the
            // repositories are passed with each request.
            val result = downloadOrders360Repository.fetchNotVendorUpdate(
                null,
                true,
                active,
                label,
                isRouteEnabled(),
                isCoverageEnabled(),
                isProductivityEnabled(),
                refreshToken
            )
            // Orders360 and the last-update date are recorded only for status 1 with the app
            // visible and no manual update running.
            if(!UpdateFragment.isUpdateActive() && MyApp.foregroundActivities.isNotEmpty() && result.status == 1) {
                AppPreferences.setBooleanPref(true, "Orders360")
                AppPreferences.setLastUpdatePed360(Date())
            } else if (result.status == 0) {
                MyApp.alarmPending = false
            }
        }
    }

    /**
     * syncRunning stops overlapping productivity downloads. It is reset after the download
     * whatever the status.
     */
    private suspend fun fetchProductivity(){
        if(MyApp.syncRunning){
            return
        } else {
            MyApp.syncRunning = true
            val result = productivityUpdater.download(null)
            if(!UpdateFragment.isUpdateActive() && MyApp.foregroundActivities.isNotEmpty() && result.status == 1){
                AppPreferences.setBooleanPref(true, "Productivity")
                AppPreferences.setLastUpdateProductivity(Date())
            }
            MyApp.syncRunning = false
        }
    }

    // Downloads the seller's stock and applies it to every article
    private suspend fun fetchStock(active: Boolean){
        // With the app in the background and no visible activity, the stock fetch is skipped, and
        // notificationsEnabled is cleared on this path as well.
        if(MyApp.inBackground && MyApp.foregroundActivities.isEmpty()){
            MyApp.notificationsEnabled = false
            return
        }
        AppLogger.logVerbose("novelties_auto_update", "fetchingStock..")
        val session = MyApp.getInstance().sessionManager.getCodigoVendedor()
        // Without a seller code nothing happens, not even the completion event posted in the
        // finally block.
        if (session != null && session.isNotEmpty()) {
            val db = ActiveAndroid.getDatabase()
            // When active is true, all article saves share one write-ahead-logged transaction.
            // Otherwise each save commits on its own.
            if(active) {
                db.enableWriteAheadLogging()
                db.beginTransaction()
            }
            try {
                val listType = StockListTypeToken().type
                val sessionCluster: List<ProfileItem> = MyApp.getInstance().serviceProvider.getCatalogService().fetchStock(session, listType)
                val stockHashMap: MutableMap<String, ProfileItem?> = HashMap()
                for (clusterObject in sessionCluster) {
                    // Stopping here leaves the map partial. The next loop checks the same
                    // condition, so it normally stops too.
                    if(UpdateFragment.isUpdateActive() || MyApp.foregroundActivities.isEmpty()) {break}
                    stockHashMap[clusterObject.codigo] = clusterObject
                }
                val articuloList = MyApp.getInstance().sessionManager.articulos
                for (articulo in articuloList) {
                    if(UpdateFragment.isUpdateActive() || MyApp.foregroundActivities.isEmpty()) {break}
                    // The lookup is by article code. An article with no stock entry gets null
                    // quantities and is unblocked. bloqueado becomes true only for the string "1";
                    // any other value gives false.
                    val clusterObject = stockHashMap[articulo.codigo]
                    if (clusterObject != null) {
                        articulo.bultosEnStock = clusterObject.bultos
                        articulo.unidadesEnStock = clusterObject.unidades
                        articulo.bloqueado = clusterObject.bloqueado == "1"
                    } else {
                        articulo.bultosEnStock = null
                        articulo.unidadesEnStock = null
                        articulo.bloqueado = false
                    }
                    articulo.save()
                }
                // The transaction is marked successful even when a loop stopped early, so the
                // articles saved before the stop are committed.
                if(active) {
                    db.setTransactionSuccessful()
                }

                // The Stock flag and date are recorded only if the app is still visible and idle
                // after all the saves.
                if(!UpdateFragment.isUpdateActive() && MyApp.foregroundActivities.isNotEmpty()) {
                    AppPreferences.setBooleanPref(true, "Stock")
                    AppPreferences.setLastUpdateStock(Date())
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppLogger.logErrorWithException("novelties_auto_update", "error fetchingStock: " + e.message, e)
            } finally {
                MyApp.notificationsEnabled = false
                if(active) {
                    db.endTransaction()
                }
                EventBus.getDefault().post(MessageEvent(2))
            }
        }
    }

    private fun getAllData(useCaseParameters: ConfiguredParams) {
        // NoPedidoResult is posted before any work starts; the real outcome is only reflected in
        // preferences and the database.
        liveData.postValue(Resource(NoPedidoResult))
        useCaseParameters.scope.launch {
            withContext(useCaseParameters.dispatcher){
                fetchAll(useCaseParameters.label, useCaseParameters.active, useCaseParameters.cached)
            }
        }
    }

    private fun getGoalsCoveragesAndOrders(useCaseParameters: ContextParams) {
        liveData.postValue(Resource(NoPedidoResult))
        useCaseParameters.scope.launch {
            withContext(useCaseParameters.dispatcher){
                fetchGoalsCoveragesAndOrders(useCaseParameters.context, useCaseParameters.active)
            }
        }
    }

    private fun getPedidos360(useCaseParameters: LabeledParams) {
        liveData.postValue(Resource(NoPedidoResult))
        useCaseParameters.scope.launch {
            withContext(useCaseParameters.dispatcher){
                fetchPedidos360(useCaseParameters.label, useCaseParameters.active)
            }
        }
    }

    private fun getProductivity(useCaseParameters: ScopeParams) {
        liveData.postValue(Resource(NoPedidoResult))
        useCaseParameters.scope.launch {
            withContext(useCaseParameters.dispatcher){
                fetchProductivity()
            }
        }
    }

    private fun getStock(useCaseParameters: ActiveParams){
        liveData.postValue(Resource(NoPedidoResult))
        useCaseParameters.scope.launch {
            withContext(useCaseParameters.dispatcher){
                fetchStock(useCaseParameters.active)
            }
        }
    }

    /**
     * The refresh token is read anew on each orders fetch and passed to fetchNotVendorUpdate.
     */
    private fun getSessionToken() = credencialesRepository.getRefreshToken()

    /**
     * The GPS setting gates 360 orders only when the GPS feature flag is on and the account uses
     * Ax accounts; in every other case orders count as enabled.
     */
    private fun isOrders360Enabled() = if(FeatureFlags.isGpsFeatureEnabled() && otherDataRepository.usesAxAccounts()){ otherDataRepository.isGpsEnabled()} else{true}

    private fun isRouteEnabled() = otherDataRepository.areCommercialActionsEnabled()

    private fun isCoverageEnabled() = otherDataRepository.seesOtherSellersOrders()

    private fun isProductivityEnabled() = otherDataRepository.usesOtherSellersOrdersInReports()
}
