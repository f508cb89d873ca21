/*
 * Lists every state the PDV profile can show as a sealed hierarchy. Open classes and objects
 * describe each screen situation, and most have a concrete subclass that takes the use case's
 * values and renames or derives them into the parent's fields. A check with `is` on an open parent
 * also matches its subclass, so the screen can read only the parents. The request types turn a
 * missing check-out state into Idle when they are built, so readers never deal with null there.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.util.LocationUtils
import com.fenmelor.pic.util.RelevamientoDataUtils

/**
 * States of the PDV profile. ProfilePdvUseCase posts the concrete results (ClientResult, Cico,
 * NuevoPedido, ...); ProfilePdvFragment reads them through the screen-side types they extend
 * (Loaded, CheckInConfirm, PedidoRequested, ...).
 */
sealed class ProfilePdvState {

    /** Survey data of the client that RelevamientoDataUtils.getSurveyDataResult reads. */
    interface ProfileData {
        /**
         * Loaded overrides all four, so any Loaded or ClientResult can be handed on as
         * ProfileData. Either match may be null.
         */
        val surveyMatch: RelevamientoDataUtils.SurveyMatch?
        val incompleteSurveyMatch: RelevamientoDataUtils.SurveyMatch?
        val maxCounts: HashMap<String, Int>
        /**
         * ClientResult passes its pendientes and completados maps straight through as maxCounts
         * and partialCounts, so later changes to those maps show here.
         */
        val partialCounts: HashMap<String, Int>
    }

    object Loading : ProfilePdvState()

    /**
     * Loading, VerifyingCico and ClientNotFound carry no data. VerificationLoading is the one
     * ready-made instance of VerifyingCico.
     */
    open class VerifyingCico : ProfilePdvState()
    object VerificationLoading : VerifyingCico()

    object ClientNotFound : ProfilePdvState()

    /**
     * The three disable flags come from ClientResult's two enabled flags, and at most one of them
     * is true.
     */
    open class Loaded(
        val cliente: Cliente,
        val misionesCount: Int,
        val hasCheckIn: Boolean,
        val requiresCheckIn: Boolean,
        val canSendInfo: Boolean,
        val disablePresupuesto: Boolean,
        val disableDevolucion: Boolean,
        val disablePresupuestoYDevolucion: Boolean,
        val observaciones: String,
        val ctaCteMessage: String,
        val recordCounts: Map<Int, Int>,
        val lastSurveyCodes: Map<Int, String>,
        val negociaciones: String,
        val cobertura: String,
        val pagos: String,
        val facturasVencidas: List<Factura>,
        val censosEnabled: Boolean,
        val pedidosEnabled: Boolean,
        override val surveyMatch: RelevamientoDataUtils.SurveyMatch?,
        override val incompleteSurveyMatch: RelevamientoDataUtils.SurveyMatch?,
        override val maxCounts: HashMap<String, Int>,
        override val partialCounts: HashMap<String, Int>
    ) : ProfilePdvState(), ProfileData

    /**
     * Derives the Loaded fields from the use case's values. misionesCount parses cantidadAcciones,
     * so "4" gives 4, while "" or "4.0" give 0. A null ccte becomes an empty observaciones. If
     * presupuesto is disabled and nuevo pedido is enabled, only disablePresupuesto is set.
     * Presupuesto enabled with nuevo pedido disabled sets only disableDevolucion. Both disabled
     * sets only disablePresupuestoYDevolucion, and both enabled sets none. clientBees,
     * disabledFab, message and poseePedidosSinClonar stay on ClientResult alone.
     */
    class ClientResult(
        cliente: Cliente,
        val clientBees: ObviRel?,
        val disabledFab: Double,
        val message: Int,
        val poseeCiCo: Boolean,
        val poseeCheckinSinCO: Boolean,
        val isRubroEnabled: Boolean,
        val isNuevoPedidoEnabled: Boolean,
        val isPresupuestoEnabled: Boolean,
        val ccte: String?,
        val deuda: String,
        val contadoresPedidos: Map<Int, Int>,
        val estadisticasCenso: Map<Int, String>,
        val cantidadBonificaciones: String,
        val cantidadAcciones: String,
        val itemsRelevados: String,
        val otrosMensajes: String,
        val poseePedidosSinClonar: Boolean,
        val poseeDatosPendientes: Boolean,
        val relevamientoInit: RelevamientoDataUtils.SurveyMatch?,
        val relevamientoActual: RelevamientoDataUtils.SurveyMatch?,
        val pendientes: HashMap<String, Int>,
        val completados: HashMap<String, Int>,
        val vencidas: List<Factura>,
        val isRememberMe: Boolean,
        val isSyncEnabled: Boolean
    ) : Loaded(
        cliente = cliente,
        misionesCount = cantidadAcciones.toIntOrNull() ?: 0,
        hasCheckIn = poseeCheckinSinCO,
        requiresCheckIn = poseeCiCo,
        canSendInfo = poseeDatosPendientes,
        disablePresupuesto = !isPresupuestoEnabled && isNuevoPedidoEnabled,
        disableDevolucion = isPresupuestoEnabled && !isNuevoPedidoEnabled,
        disablePresupuestoYDevolucion = !isPresupuestoEnabled && !isNuevoPedidoEnabled,
        observaciones = ccte ?: "",
        ctaCteMessage = deuda,
        recordCounts = contadoresPedidos,
        lastSurveyCodes = estadisticasCenso,
        negociaciones = cantidadBonificaciones,
        cobertura = itemsRelevados,
        pagos = otrosMensajes,
        facturasVencidas = vencidas,
        censosEnabled = isSyncEnabled,
        pedidosEnabled = isRememberMe,
        surveyMatch = relevamientoInit,
        incompleteSurveyMatch = relevamientoActual,
        maxCounts = pendientes,
        partialCounts = completados
    )

    /** Location taken; the screen confirms the check-in or check-out (a dialog when there is an error). */
    open class CheckInConfirm(
        val cliente: Cliente,
        val locationError: LocationUtils.LocationError?,
        val action: SimpleResult,
        val distance: Int,
        val address: String?
    ) : ProfilePdvState()

    /**
     * Passes checkType as action and distanceToPdv as distance. address stays null unless
     * locationAddress is given.
     */
    class Cico(
        cliente: Cliente,
        locationError: LocationUtils.LocationError?,
        checkType: SimpleResult,
        distanceToPdv: Int,
        locationAddress: String? = null
    ) : CheckInConfirm(cliente, locationError, checkType, distanceToPdv, locationAddress)

    /** action SuccessResult is a check-in, FailureResult a check-out. */
    open class CheckInOrOutCompleted(val action: SimpleResult, val success: Boolean) : ProfilePdvState()
    /**
     * The one concrete completion state. It passes action and success through unchanged.
     */
    class CheckInOut(action: SimpleResult, success: Boolean) : CheckInOrOutCompleted(action, success)

    open class CheckOutError(val checkOutState: CheckOutState) : ProfilePdvState()
    /**
     * Adds a SimpleResult next to the inherited checkOutState.
     */
    class Verification(checkOutState: CheckOutState, val result: SimpleResult) : CheckOutError(checkOutState)

    /** Nothing blocks the check-in or check-out: the screen asks for the location. */
    open class CheckInOrOutRequested : ProfilePdvState()
    /**
     * The one ready-made instance of CheckInOrOutRequested, so posting it builds no new object.
     */
    object None : CheckInOrOutRequested()

    /** Checked request to open an operation: allowed, or why not (checkOutState, Idle when none). */
    open class PedidoRequested(val allowed: Boolean, checkOutState: ClientCheckOutState?, val esMaster: Boolean, val existingRecords: Int) : ProfilePdvState() {
        // A null state becomes Idle here, so checkOutState is never null for readers.
        val checkOutState: ClientCheckOutState = checkOutState ?: ClientCheckOutState.Idle
        // perfectStore is another view of esMaster, and anonymousClient is fixed at 0 for every
        // request.
        val perfectStore: Boolean get() = esMaster
        val anonymousClient: Int get() = 0
    }
    /**
     * With the defaults, NuevoPedido(true, null) is an allowed request with checkOutState Idle,
     * esMaster and perfectStore false, and existingRecords 0. pedidosCount becomes
     * existingRecords.
     */
    class NuevoPedido(allowed: Boolean, checkOutState: ClientCheckOutState?, esMaster: Boolean = false, pedidosCount: Int = 0) :
        PedidoRequested(allowed, checkOutState, esMaster, pedidosCount)

    /**
     * Same fields and Idle default as PedidoRequested, kept as a separate type so the screen can
     * tell a quote request apart.
     */
    open class NuevoPresupuestoRequested(val allowed: Boolean, checkOutState: ClientCheckOutState?, val esMaster: Boolean, val existingRecords: Int) : ProfilePdvState() {
        val checkOutState: ClientCheckOutState = checkOutState ?: ClientCheckOutState.Idle
        val perfectStore: Boolean get() = esMaster
        val anonymousClient: Int get() = 0
    }
    class Presupuesto(allowed: Boolean, checkOutState: ClientCheckOutState?, esMaster: Boolean = false, presupuestoCount: Int = 0) :
        NuevoPresupuestoRequested(allowed, checkOutState, esMaster, presupuestoCount)

    /**
     * Same shape again for returns. Devolucion passes devolucionesCount as existingRecords.
     */
    open class DevolucionRequested(val allowed: Boolean, checkOutState: ClientCheckOutState?, val esMaster: Boolean, val existingRecords: Int) : ProfilePdvState() {
        val checkOutState: ClientCheckOutState = checkOutState ?: ClientCheckOutState.Idle
        val perfectStore: Boolean get() = esMaster
        val anonymousClient: Int get() = 0
    }
    class Devolucion(allowed: Boolean, checkOutState: ClientCheckOutState?, esMaster: Boolean = false, devolucionesCount: Int = 0) :
        DevolucionRequested(allowed, checkOutState, esMaster, devolucionesCount)

    /**
     * Keeps esMaster and existingRecords but, unlike the three request types above, has no
     * perfectStore or anonymousClient.
     */
    open class NoCompraRequested(val allowed: Boolean, checkOutState: ClientCheckOutState?, val esMaster: Boolean, val existingRecords: Int) : ProfilePdvState() {
        val checkOutState: ClientCheckOutState = checkOutState ?: ClientCheckOutState.Idle
    }
    class NoCompra(allowed: Boolean, checkOutState: ClientCheckOutState?, esMaster: Boolean = false, noComprasCount: Int = 0) :
        NoCompraRequested(allowed, checkOutState, esMaster, noComprasCount)

    /**
     * Carries only allowed and the check-out state, with no count or master flag. The same holds
     * for the census and collection requests below.
     */
    open class HistorialPedidosRequested(val allowed: Boolean, checkOutState: ClientCheckOutState?) : ProfilePdvState() {
        val checkOutState: ClientCheckOutState = checkOutState ?: ClientCheckOutState.Idle
    }
    class HistorialPedidos(allowed: Boolean, checkOutState: ClientCheckOutState?) : HistorialPedidosRequested(allowed, checkOutState)

    open class CensosRequested(val allowed: Boolean, checkOutState: ClientCheckOutState?) : ProfilePdvState() {
        val checkOutState: ClientCheckOutState = checkOutState ?: ClientCheckOutState.Idle
    }
    class Censos(allowed: Boolean, checkOutState: ClientCheckOutState?) : CensosRequested(allowed, checkOutState)

    open class CobranzasRequested(val allowed: Boolean, checkOutState: ClientCheckOutState?) : ProfilePdvState() {
        val checkOutState: ClientCheckOutState = checkOutState ?: ClientCheckOutState.Idle
    }
    class Cobranzas(allowed: Boolean, checkOutState: ClientCheckOutState?) : CobranzasRequested(allowed, checkOutState)

    open class BackPressedResponse(val showCheckoutDialog: Boolean) : ProfilePdvState()
    /**
     * PopBack passes showCheckoutDialog through unchanged.
     */
    class PopBack(showCheckoutDialog: Boolean) : BackPressedResponse(showCheckoutDialog)

    open class NotificationCobertura(val allCubiertos: Boolean) : ProfilePdvState()
    class CheckCoberturas(allCubiertos: Boolean) : NotificationCobertura(allCubiertos)

    open class ShowWarningIcon(val show: Boolean) : ProfilePdvState()
    /**
     * PendingOrders passes its pendiente flag as show.
     */
    class PendingOrders(pendiente: Boolean) : ShowWarningIcon(pendiente)

    open class CoordinatesSurveyRequested(val surveyMatch: RelevamientoDataUtils.SurveyMatch?) : ProfilePdvState()
    /**
     * Forwards a survey match that may be null.
     */
    class CoordinateSurveyDeviation(surveyMatch: RelevamientoDataUtils.SurveyMatch?) : CoordinatesSurveyRequested(surveyMatch)
}
