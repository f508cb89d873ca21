/*
 * Answers each flag query either from the build constant BuildFlags.MASUNO or through setting,
 * which reads the Setting table on every call, so a changed setting takes effect on the next
 * query. Several methods and properties read the same key or the same constant under different
 * names. Nested objects group the device, rule-engine and survey flags, and deviceInfo exposes
 * DeviceInfo to Java as a field.
 */
package app.backup

import com.fenmelor.pic.data.SettingQueries
import config.BuildFlags

/**
 * The app's switches. The brand comes from the build (BuildFlags); every other flag is an
 * organisation setting of the Setting table (stored at login and on each download), "1" or "true"
 * meaning on. Keys the server names elsewhere are reused; the others are "App.<Flag>".
 */
object FeatureFlags {

    /**
     * Any exception during the lookup, a missing row or a null value returns default. A stored
     * value counts as on only when it is "1" or "true" in any case. Any other stored value, such
     * as "0" or "yes", gives false even when default is true.
     */
    @JvmStatic
    fun setting(key: String, default: Boolean = false): Boolean {
        val v = try { SettingQueries().findByName(key)?.value } catch (e: Exception) { null } ?: return default
        return v == "1" || v.equals("true", true)
    }

    // brand of the build
    fun isMasUno() = BuildFlags.MASUNO
    /**
     * A Kotlin property named isMasUno would get the Java getter isMasUno(), which clashes with
     * the function above. JvmName renames the getter to masUno() for Java callers.
     */
    @get:JvmName("masUno") val isMasUno get() = isMasUno()
    fun isMasunoFlavor() = BuildFlags.MASUNO
    fun isMasunoBuild() = BuildFlags.MASUNO
    fun isSecondaryBrand() = BuildFlags.MASUNO
    fun useAlternateBranding() = BuildFlags.MASUNO
    fun useAlternateFileProvider() = BuildFlags.MASUNO
    /**
     * The opposite of the brand constant, so it is true only in builds where MASUNO is false.
     */
    fun isDrawerEnabled() = !BuildFlags.MASUNO
    /**
     * The opposite of the brand constant, like isDrawerEnabled.
     */
    fun isSellerDevice() = !BuildFlags.MASUNO

    // organisation modules
    fun isEnabled() = setting("Pedidos.CheckIn")
    /**
     * Renamed to enabled() in Java for the same reason as masUno: the default getter would clash
     * with isEnabled().
     */
    @get:JvmName("enabled") val isEnabled get() = isEnabled()
    /**
     * Reads the same key as isEnabled, so both always give the same answer.
     */
    val isEnabledForDevice get() = isEnabled()
    fun isFeatureEnabled() = setting("Pedidos.Pedidos360")
    fun isSyncFeatureEnabled() = setting("Pedidos.Pedidos360.TiempoReal")
    fun isAxum2Mode() = setting("Cmq.UsaAxumV2")
    fun isDplusEnabled() = setting("Cmq.UsaDplusConnector")
    fun isCommercialActionsEnabled() = setting("Pedidos.HabilitarAccionesComercialesDinamicas")
    fun isCensosEnabled() = setting("App.Censos")
    fun isBeesEnabled() = setting("App.Bees")
    fun isErp() = setting("App.Erp")
    fun isMasUnoAsAxumEnabled() = setting("App.MasUnoAsAxum")
    fun isNewPedidoFlowEnabled() = setting("App.NewPedidoFlow")
    fun isConfirmationRequired() = setting("App.ConfirmationRequired")
    fun isValidationEnabled() = setting("App.Validation")
    fun isEnterpriseMode() = setting("App.EnterpriseMode")
    fun isAdvancedMode() = setting("App.AdvancedMode")
    fun isStandardMode() = setting("App.StandardMode")
    fun isExtendedInfoEnabled() = setting("App.ExtendedInfo")
    fun isRemoteEnabled() = setting("App.Remote")
    fun isBackupEnabled() = setting("App.Backup")
    fun isFeatureBackupEnabled() = setting("App.Taxes")
    fun isFeatureOfflineEnabled() = setting("App.OfflineDiscounts")
    fun isSupported() = setting("App.Online")
    fun isDeviceSupported() = setting("App.DeviceSync")
    fun isOnline() = setting("App.OnlineSend")
    fun isOnlineMode() = setting("App.OnlineMode")
    fun isSyncBlocked() = setting("App.SyncBlocked")
    fun isStockUpdateAllowed() = setting("App.StockUpdate")
    fun isPushRequired() = setting("App.PushRequired")
    fun isPushEnabled() = setting("App.Push")
    fun isModoPercepcionesExtendido() = setting("App.PercepcionesExtendido")
    fun isForgotPasswordEnabled() = setting("App.ForgotPassword")
    fun isRememberMeCheckEnabled() = setting("App.RememberMe")
    fun isRestrictedDevice() = setting("App.RestrictedDevice")
    fun hasTaxes() = setting("App.Taxes")
    fun hasDiscounts() = setting("App.Discounts")
    fun usesNewDiscounts() = setting("App.NewDiscounts")
    fun sendsZeroDiscount() = setting("App.ZeroDiscount")
    fun isDiscountFromRepository() = setting("App.DiscountRepository")
    fun allowsPendingOrderConfirm() = setting("App.PendingOrderConfirm")
    fun allowsLogoutOrderConfirm() = setting("App.LogoutOrderConfirm")
    fun isWaterSamplingEnabled() = setting("App.WaterSampling")
    fun isUpdateWithOrdersEnabled() = setting("App.UpdateWithOrders")
    fun isUpdateWithOrdersConditional() = setting("App.UpdateWithOrdersConditional")
    fun isThinkingClient() = setting("App.ThinkingClient")
    fun isInfoOrganizationEnabled() = setting("App.InfoOrganization")
    fun isGpsFeatureEnabled() = setting("App.Gps")
    fun isFullUpdateEnabled() = setting("App.FullUpdate")
    fun isFullDeleteEnabled() = setting("App.FullDelete")
    fun isFreeChargeEnabled() = setting("App.FreeCharge")
    fun isFirebaseTokenSyncEnabled() = setting("App.FirebaseTokenSync")
    fun isFirebaseTokenRefreshAllowed() = setting("App.FirebaseTokenRefresh")
    fun isCoverageByBrandEnabled() = setting("App.CoverageByBrand")
    fun isCancelSendEnabled() = setting("App.CancelSend")
    fun esCompacto() = setting("App.Compacto")
    /**
     * These properties have getters, not stored values, so each access reads the table again.
     */
    val isJudicialActive get() = setting("App.Judicial")
    val isDistribuidorVisible get() = setting("App.DistribuidorVisible")
    val isSimplifiedPdv get() = setting("App.SimplifiedPdv")

    /** What the organisation allows on this device. */
    object DeviceInfo {
        fun isEnabled() = setting("App.DeviceInfo")
        fun isSupported() = setting("Pedidos.FechaEntrega")
        // Reads the same key as isRestrictedDevice, so both give the same answer.
        val isRestricted get() = setting("App.RestrictedDevice")
        fun isMasUno() = BuildFlags.MASUNO
        fun isMasunoBrand() = BuildFlags.MASUNO
        fun usesAlternateBranding() = BuildFlags.MASUNO
        fun isSellerLayoutEnabled() = BuildFlags.MASUNO
        fun isOfflineEnabled() = setting("App.OfflineDevice")
        /** A tablet screen: smallest width of 600dp or more (the wide order and article layouts). */
        fun isTablet() = com.fenmelor.pic.model.MyApp.getInstance().resources.configuration.smallestScreenWidthDp >= 600
        // Renamed to tablet() in Java, because the default getter isTablet() would clash with the
        // function above.
        @get:JvmName("tablet") val isTablet get() = isTablet()
    }

    /**
     * JvmField makes FeatureFlags.deviceInfo a plain static-style field for Java. It holds the
     * DeviceInfo object itself.
     */
    @JvmField
    val deviceInfo = DeviceInfo

    /**
     * Groups the rule-engine switch, which is read from its own key on each call.
     */
    object OrderRuleEngine {
        fun isEnabled() = setting("App.OrderRuleEngine")
    }

    /**
     * The property has a getter, so the check-in survey flag is read again on each access.
     */
    object SurveyArrivalCheckin {
        val isEnabled get() = setting("Pedidos.CheckIn.Censo")
    }
}
