package app.repository2

import app.config.CompanyConfig
import com.fenmelor.pic.model.adapter.marketplace.MarketplaceMonthlyResponse
import com.fenmelor.pic.model.bees.BeesMonthlyData
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.model.orders.QuariNia
import app.motive.adapter.MotiveNotUpdate
import java.util.Calendar

interface AppPreferencesRepository: RefreshableRepository {
    fun getCompanyConfig(): CompanyConfig?
    suspend fun getDeviceKey(): String
    /**
     * Suspends, unlike isCheckinEnabled; the two are separate checks.
     */
    fun hasCensoExportName(): Boolean
    fun isCheckinEnabled(): Boolean
    fun getCheckins(): List<CheckinEntity>
    fun getPendingCheckout(clienteCodigo: String): CheckinEntity?
    suspend fun saveCheckinId(checkinId: String)
    suspend fun getBeesMonthly(): BeesMonthlyData?
    suspend fun getLastSyncTime(): Long?
    suspend fun getLastUpdateTime(): Long?
    fun isNumeroReciboAutomatico(): Boolean
    suspend fun getSyncStatus(): MotiveNotUpdate?
    fun isPedidos360TiempoReal(): Boolean
    fun seesOtherSellersOrders(): Boolean
    fun getDiasPermitidosFacturasVencidas(): Int
    fun isDbMigrated(): Boolean
    suspend fun saveSelectedOrder(orderId: String)
    suspend fun hasPendingSync(): Boolean
    /**
     * Same nullable shape as getCommercialActionsList in QuariNiaRepository.
     */
    suspend fun getCommercialActions(): List<QuariNia>
    fun getUserTimestamp(): Long
    suspend fun fetchMarketplaceMonthly(): MarketplaceMonthlyResponse?
    suspend fun saveLastVisitDate(calendar: Calendar)
    fun isDiscountBlockedForUnpromotedArticles(): Boolean
    suspend fun clearCache()
    fun isDownloadAppsAndDistrisToFork(): Boolean
    fun isGpsEnabled(): Boolean
    fun sendsOrdersOnCheckout(): Boolean
    fun isMostrarTotalPreciosEnabled(): Boolean
    fun usesRewards(): Boolean
    fun isUpdateRequired(): Boolean
    fun isCobranzasCheckinEnabled(): Boolean

    /** Days of grace before an invoice counts as overdue on the collections screen (0: none). */
    val overdueGraceDays: Int get() = 0
    fun isDireccionXRazonSocial(): Boolean
    fun areCommercialActionsEnabled(): Boolean
    fun usesAxAccounts(): Boolean
    fun isCheckoutOperationRequired(): Boolean
    fun isCompanySelectionRequired(): Boolean
    fun isPinEnabled(): Boolean
    fun isOrdenArticulosEnabled(): Boolean
    fun usesIncentivos(): Boolean
    fun usesOtherSellersOrdersInReports(): Boolean
    fun isRememberMe(): Boolean
    fun isNotificationsEnabled(): Boolean
    fun isOfflineMode(): Boolean
    fun getAppVersion(): String
    /**
     * Accepts null, like saveCurrentUser, saveLastRoute and saveLanguage, so implementations must
     * handle it.
     */
    suspend fun saveDeviceKey(deviceKey: String)
    suspend fun saveCurrentUser(userId: String)
    /**
     * Plain call, while clearCache suspends; the two are separate operations.
     */
    fun clearPreferences()
    suspend fun saveLastRoute(route: String)
    suspend fun saveSyncPreference(enabled: Boolean)
    /**
     * Plain call, though getLastSyncTime suspends and may return null.
     */
    fun setLastSync(timestamp: Long)
    fun setDarkMode(enabled: Boolean)
    suspend fun saveLanguage(language: String)
    suspend fun saveAutoSync(enabled: Boolean)
    fun setOfflineMode(enabled: Boolean)
    fun setPushEnabled(enabled: Boolean)
    fun setDebugMode(enabled: Boolean)
    fun setPinEnabled(enabled: Boolean)
    /** The company (empresa) must be chosen on orders before sending. */
    fun isEmpresaRequired(): Boolean
    /** Promotions (bonificaciones) are offered while taking orders. */
    fun usesPromotions(): Boolean
    /** Orders carry a company (empresa) chosen by the seller, shown in the order history. */
    fun isCompanyInfoVisible(): Boolean
    /** The article detail lists every price of the article, not only the enabled ones. */
    fun showAllPrices(): Boolean
    /** The client list marks clients whose orders were not sent yet. */
    fun getNotifyNotUploadedOrdersFlag(): Boolean
}
