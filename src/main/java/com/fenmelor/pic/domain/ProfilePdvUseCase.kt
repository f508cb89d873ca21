/*
 * Turns the client-profile screen's ClientLocationState requests into ProfilePdvState values
 * written to the liveData inherited from BaseUseCase. dispatch first writes a loading state, then
 * routes each request to a launch method that starts a coroutine in the request's own scope, runs
 * the work on the request's dispatcher and writes the returned state back. Several action requests
 * (new order, budget, return, no-purchase, census, collections) pass the same check-in gate in a
 * fixed order: check-in disabled, a check-in pending at another client, a stale check-in from
 * another day, an open check-in today. Stock refresh and poll scheduling go through
 * dispatchSideEffect instead and rely on process-wide flags on MyApp to guard against repeated
 * runs.
 */
package com.fenmelor.pic.domain

import android.content.Context
import android.location.Geocoder
import android.location.Location
import bonificaciones.BonificacionUtils
import app.checkin.CheckinController
import app.bancos.FacturaDao
import app.bancos.ReciboDao
import com.fenmelor.pic.broadcast.PollAlarmReceiver
import com.fenmelor.pic.data.bees.ObviRelRepository
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PerfectStore
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.model.Setting
import com.fenmelor.pic.model.Survey
import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.model.contactos.ContactoLlamada
import com.fenmelor.pic.model.focos.GroupProductIPClientFoco
import com.fenmelor.pic.services.ServiceProvider
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.CobranzasUtils
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.FormatUtils
import com.fenmelor.pic.util.LocationUtils
import com.fenmelor.pic.util.QuestionRulesHelper
import com.fenmelor.pic.util.RelevamientoDataUtils
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.SpecificSurveyEnum
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dto.ComprobanteDto
import app.data.SyncService
import app.data.PedidoController
import app.data.RespuestaController
import app.event.MessageEvent
import app.backup.FeatureFlags
import app.data.LazyDataCache
import app.focos.repository.FocoRepository2
import app.focos.repository.GroupProductIpClientRepository
import com.fenmelor.pic.util.PedidoUtils
import app.result.AppPreferences
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import app.repository2.LoginRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.dto.ProfileItem
import updates.ListItem
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repositories, controllers and the service provider are constructor-injected; the use case itself
 * keeps no per-client state between requests, so each request re-reads what it needs from the
 * cache and repositories.
 */
class ProfilePdvUseCase @Inject constructor(
    private val clientRepository: ClienteRepository,
    private val cacheController: LazyDataCache,
    private val context: Context,
    private val checkinController: CheckinController,
    private val pedidoController: PedidoController,
    private val respuestaController: RespuestaController,
    private val otherDataRepository: AppPreferencesRepository,
    private val reciboRepository: ReciboDao,
    private val pedidosRepository: PedidoRepository,
    private val facturaRepository: FacturaDao,
    private val obviRelRepository: ObviRelRepository,
    private val groupProductFocoIPClienteRepository: GroupProductIpClientRepository,
    private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    private val focoRepository: FocoRepository2,
    private val services: ServiceProvider,
    private val settingRepository: SettingRepository,
    private val credencialesRepository: LoginRepository,
    private val answerRepository: AnswerRepository2,
    private val actualizacionDatosController: SyncService
) : BaseUseCase<ClientLocationState, ProfilePdvState>() {

    var pedidos: List<Pedido> = ArrayList()
    var answers: List<Answer> = ArrayList()
    var codigos: ArrayList<String> = ArrayList()
    var contactosLlamada: List<ContactoLlamada> = ArrayList()

    /**
     * Side effects bypass dispatch, so no loading state is written for them; ActiveState starts a
     * stock refresh, IdleState may schedule polling, and any other state does nothing here.
     */
    fun dispatchSideEffect(parameters: ClientLocationState) {
        when (parameters) {
            is ClientLocationState.ActiveState -> launchUpdateStock(parameters)
            is ClientLocationState.IdleState -> schedulePollAlarm(parameters)
            else -> Unit
        }
    }

    /**
     * ClientOpened gets VerificationLoading, and every other state, including ones the when below
     * ignores, gets Loading; for ignored states nothing later replaces that Loading value.
     */
    override fun dispatch(parameters: ClientLocationState) {
        liveData.value = if (parameters is ClientLocationState.ClientOpened) {
            ProfilePdvState.VerificationLoading
        } else {
            ProfilePdvState.Loading
        }
        when (parameters) {
            is ClientLocationState.LoadClientParameters -> launchLoadClient(parameters)
            is ClientLocationState.ClientOpened -> launchVerificationRequestCico(parameters)
            is ClientLocationState.RequestCicoParameters -> launchRequestCico(parameters)
            is ClientLocationState.ConfirmCheckParameters -> launchConfirmCheck(parameters)
            is ClientLocationState.ClientArchivedParameters -> launchRequestNuevoPedido(parameters)
            is ClientLocationState.RequestCobranzasParameters -> launchRequestCobranzas(parameters)
            is ClientLocationState.ClientRemovedParameters -> launchRequestPresupuesto(parameters)
            is ClientLocationState.RequestDevolucionParameters -> launchRequestDevolucion(parameters)
            is ClientLocationState.ClientSyncedParameters -> launchRequestNoCompra(parameters)
            is ClientLocationState.ClientLinkedParameters -> launchRequestHistorialPedidos(parameters)
            is ClientLocationState.RequestCensosParameters -> launchRequestCensos(parameters)
            is ClientLocationState.ClientUpdatedParameters -> launchRequestPopBack(parameters)
            is ClientLocationState.CoberturasParameters -> launchCheckCoberturas(parameters)
            is ClientLocationState.UnconfirmedOrdersParameters -> checkUnconfirmedOrders(parameters)
            is ClientLocationState.CoordinateSurveyParameters -> launchCoordinateSurveyDeviation(parameters)
            else -> Unit
        }
    }

    /**
     * Only when the census feature flag and AX accounts are both on does the stored GPS preference
     * decide; in any other configuration sync is reported as enabled.
     */
    private fun isSyncEnabled(): Boolean {
        return if (FeatureFlags.isCensosEnabled() && otherDataRepository.usesAxAccounts()) {
            otherDataRepository.isGpsEnabled()
        } else {
            true
        }
    }

    /**
     * loadClient returns null when the client code is not found in the repository, and that null
     * becomes ClientNotFound.
     */
    fun launchLoadClient(parameters: ClientLocationState.LoadClientParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                loadClient(parameters.clientCode)
            }
            liveData.value = result ?: ProfilePdvState.ClientNotFound
        }
    }

    /**
     * The result is None when nothing blocks opening the client, or a Verification state
     * describing why it is blocked.
     */
    fun launchVerificationRequestCico(parameters: ClientLocationState.ClientOpened) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                verificationRequestCico(parameters.cliente)
            }
            liveData.value = result
        }
    }

    /**
     * Location, its error and the accuracy level come from the caller; requestCico turns them into
     * a single Cico state.
     */
    fun launchRequestCico(parameters: ClientLocationState.RequestCicoParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestCico(
                    parameters.cliente,
                    parameters.location,
                    parameters.locationError,
                    parameters.accuracyLevel
                )
            }
            liveData.value = result
        }
    }

    /**
     * MyApp.debugEnabled acts as a once-only guard: it is set true before scheduling, so later
     * IdleState calls skip scheduling until that flag is cleared; scheduling happens only with the
     * Bees flag on or when orders are sent on checkout.
     */
    fun schedulePollAlarm(parameters: ClientLocationState.IdleState) {
        if (!MyApp.debugEnabled) {
            if (FeatureFlags.isBeesEnabled() || otherDataRepository.sendsOrdersOnCheckout()) {
                MyApp.debugEnabled = true
                PollAlarmReceiver.schedule(MyApp.getInstance().applicationContext)
                MyApp.schedulePolling(true)
            }
        }
    }

    /**
     * No state is written to liveData; updateStock signals completion through the event bus
     * instead.
     */
    fun launchUpdateStock(parameters: ClientLocationState.ActiveState) {
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                updateStock()
            }
        }
    }

    /**
     * MyApp.notificationsEnabled marks a refresh in progress, so a second call while one is
     * running returns at once.
     */
    suspend fun updateStock() {
        if (MyApp.notificationsEnabled) {
            // Ya está corriendo
            return
        }
        MyApp.notificationsEnabled = true

        val codigoUsuario = cacheController.getCurrentUserCode()

        // This early return sits outside the try/finally below, so the flag has to be cleared here
        // by hand and no MessageEvent is posted.
        if (codigoUsuario.isNullOrEmpty()) {
            MyApp.notificationsEnabled = false
            return
        }

        // The outer finally clears the running flag and posts MessageEvent(2) whether the fetch
        // succeeds or throws; the inner catch swallows any exception, including the one from
        // result!! when the service returns null.
        try {
            try {
                val listType = object : TypeToken<List<ProfileItem>>() {}.type
                val result = services.getCatalogService().fetchStock<List<ProfileItem>>(codigoUsuario, listType)
                // Keyed by product code; if the service returns the same code twice, the later
                // entry wins.
                val stockEditMap = HashMap<String, ProfileItem>()

                for (stock in result!!) {
                    stockEditMap[stock.codigo] = stock
                }

                val articulos = cacheController.getArticulos()

                // Every cached article is rewritten: an article present in the stock response
                // takes its packs, units and blocked flag; an absent article gets null stock and
                // is unblocked. For example, a response with only A1 blocked="1" blocks A1 and
                // clears stock on B2.
                for (articulo in articulos) {
                    val stock = stockEditMap[articulo.codigo]
                    if (stock != null) {
                        articulo.bultosEnStock = stock.bultos
                        articulo.unidadesEnStock = stock.unidades
                        // Only the exact string "1" marks an article as blocked; any other value,
                        // including null, leaves it unblocked.
                        articulo.bloqueado = stock.bloqueado == "1"
                    } else {
                        articulo.bultosEnStock = null
                        articulo.unidadesEnStock = null
                        articulo.bloqueado = false
                    }
                    articulo.save()
                }

                // The timestamp is set only after every article has been saved; a failure partway
                // leaves the previous timestamp.
                AppPreferences.setLastUpdateStock(Date())
                AppLogger.logVerbose("UPDATE_STOCK", "STOCK ACTUALIZADO")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            MyApp.notificationsEnabled = false
            // Listeners of MessageEvent(2) are notified even when the refresh failed.
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent(2))
        }
    }

    /**
     * This and the following launch methods share one pattern: compute on parameters.dispatcher,
     * then assign liveData.value back in the scope's context.
     */
    fun launchRequestNuevoPedido(parameters: ClientLocationState.ClientArchivedParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestNuevoPedido(parameters.cliente)
            }
            liveData.value = result
        }
    }

    fun launchRequestPresupuesto(parameters: ClientLocationState.ClientRemovedParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestPresupuesto(parameters.cliente)
            }
            liveData.value = result
        }
    }

    fun launchRequestDevolucion(parameters: ClientLocationState.RequestDevolucionParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestDevolucion(parameters.cliente)
            }
            liveData.value = result
        }
    }

    fun launchRequestCensos(parameters: ClientLocationState.RequestCensosParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestCensos(parameters.cliente)
            }
            liveData.value = result
        }
    }

    fun launchRequestCobranzas(parameters: ClientLocationState.RequestCobranzasParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestCobranzas(parameters.cliente)
            }
            liveData.value = result
        }
    }

    fun launchRequestNoCompra(parameters: ClientLocationState.ClientSyncedParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestNoCompra(parameters.cliente)
            }
            liveData.value = result
        }
    }

    fun launchRequestHistorialPedidos(parameters: ClientLocationState.ClientLinkedParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestHistorialPedidos(parameters.cliente)
            }
            liveData.value = result
        }
    }

    fun launchConfirmCheck(parameters: ClientLocationState.ConfirmCheckParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                confirmCheck(parameters.cliente, parameters.location, parameters.locationError)
            }
            liveData.value = result
        }
    }

    /**
     * Uses findSurveyMatch with false, the same flag loadClient uses for relevamientoActual, so
     * this reflects the current coordinates survey rather than the initial one.
     */
    fun launchCoordinateSurveyDeviation(parameters: ClientLocationState.CoordinateSurveyParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                ProfilePdvState.CoordinateSurveyDeviation(
                    RelevamientoDataUtils.findSurveyMatch(parameters.cliente, SpecificSurveyEnum.COORDINATES, false)
                )
            }
            liveData.value = result
        }
    }

    fun launchRequestPopBack(parameters: ClientLocationState.ClientUpdatedParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                requestPopBack(parameters.cliente)
            }
            liveData.value = result
        }
    }

    /**
     * No withContext here: checkCoberturas runs in the scope's own context and writes its result
     * itself with postValue.
     */
    fun launchCheckCoberturas(parameters: ClientLocationState.CoberturasParameters) {
        parameters.scope.launch {
            checkCoberturas(parameters.clientCode)
        }
    }

    /**
     * Despite the check prefix it follows the launch pattern and writes a PendingOrders state.
     */
    fun checkUnconfirmedOrders(parameters: ClientLocationState.UnconfirmedOrdersParameters) {
        parameters.scope.launch {
            val result = withContext(parameters.dispatcher) {
                hasPendingOrders(parameters.cliente)
            }
            liveData.value = result
        }
    }

    /**
     * Covered only if every row for every non-manual coverage is covered for the month and every
     * row for every foco is covered; empty lists count as covered. One uncovered row anywhere
     * makes the result false. clientCode.toLong() throws for non-numeric codes, and idIP!! throws
     * for a null coverage or id.
     */
    suspend fun checkCoberturas(clientCode: String) {
        var cubiertoMes = true
        var cubiertoFocos = true
        val coberturas = groupProductCoberturaRepository.getNonManual()
        for (cobertura in coberturas) {
            val idGroupProductCobertura = cobertura?.idIP!!
            val ipcliente = groupProductIPClienteRepository.findByClientAndCobertura(
                clientCode.toLong(),
                idGroupProductCobertura
            )
            // Once cubiertoMes is false the && skips isAllCubiertoMes, but the repository lookup
            // above still runs for each remaining coverage.
            cubiertoMes = cubiertoMes && isAllCubiertoMes(ipcliente.toMutableList())
        }
        val focos = focoRepository.fetchFocos()
        for (foco in focos) {
            val focoClientes = groupProductFocoIPClienteRepository.findIpClientsByClientAndFoco(
                clientCode.toLong(),
                foco.idFoco
            )
            cubiertoFocos = cubiertoFocos && isAllFocosCubiertos(focoClientes.toMutableList())
        }
        val allCubiertos = cubiertoMes && cubiertoFocos
        // postValue is used because this method is not wrapped in withContext and may run off the
        // thread that owns liveData.
        liveData.postValue(ProfilePdvState.CheckCoberturas(allCubiertos))
    }

    /**
     * Returns a blocking Verification or None, checked in order: pending orders with the census
     * flag on, then a check-in without checkout at another client when check-in is enabled.
     */
    suspend fun verificationRequestCico(cliente: Cliente): ProfilePdvState {
        AppLogger.logVerbose(
            "ProfilePdvUseCase",
            "verificationRequestCICO. Cliente: " + cliente.codigo
        )

        val isCensosEnabled = FeatureFlags.isCensosEnabled()

        if (isCensosEnabled && PedidoUtils.hasPendingPedidos(pedidosRepository.getClientePedidos(cliente))) {
            return ProfilePdvState.Verification(CheckOutState.None, SimpleResult.FailureResult)
        }

        // When check-in is disabled the other-client lookup is skipped entirely and only the
        // pending-order rule above can block.
        val lastOtherPdvSinCo = if (cacheController.checkinHabilitado() == true) {
            cacheController.getCheckinPendienteOtroCliente(cliente.codigo)
        } else {
            null
        }

        return if (lastOtherPdvSinCo != null) {
            // buscarCliente!! throws if the other client's code is no longer in the cache.
            val otherClient = cacheController.buscarCliente(lastOtherPdvSinCo.codigoCliente)!!
            ProfilePdvState.Verification(
                CheckOutState.PendingOtherPdvCheckOut(otherClient),
                SimpleResult.FailureResult
            )
        } else {
            ProfilePdvState.None
        }
    }

    /**
     * checkType FailureResult means this tap will be a checkout (the client has a check-in without
     * checkout) and SuccessResult means a check-in, as the logged CheckIn/CheckOut events show.
     * Error precedence is: mock location, then the caller's locationError, then the PDV zone
     * error.
     */
    suspend fun requestCico(
        cliente: Cliente,
        locationResult: Location?,
        locationError: LocationUtils.LocationError?,
        accuracyLevel: LocationUtils.LocationAccuracy
    ): ProfilePdvState {
        var resultLocationError: LocationUtils.LocationError? = null
        // Stays -1 when no location was obtained, and is passed to Cico as-is.
        var distanceToPdv = -1
        var locationAddress: String? = null

        AppLogger.logVerbose(
            "ProfilePdvUseCase",
            "requestCICO. lastChechinSinCO "
        )

        val lastChechinSinCO = otherDataRepository.getPendingCheckout(cliente.codigo)

        AppLogger.logVerbose(
            "ProfilePdvUseCase",
            "requestCICO. lastChechinSinCO client: ${cliente.codigo}. LastCheckinSinCO: ${lastChechinSinCO?.codigo}"
        )

        if (locationResult != null) {
            val locationUtils = LocationUtils

            if (locationUtils.isMockLocation(context, locationResult)) {
                resultLocationError = LocationUtils.LocationError.MOCK_LOCATION
            } else if (locationError != null) {
                resultLocationError = locationError
            }

            val pdvError = locationUtils.checkPdvZone(cliente, locationResult)
            // The zone error is applied only when no earlier error was set, so a mock location or
            // the caller's error hides an out-of-zone result.
            if (pdvError != null && resultLocationError == null) {
                resultLocationError = pdvError
            }

            distanceToPdv = locationUtils.getDistanceToPdv(cliente, locationResult)

            // An out-of-zone result with a positive distance under LOW accuracy is reported as
            // LOW_ACCURACY instead; e.g. distance 120 with LOW gives LOW_ACCURACY, with any other
            // accuracy it stays OUT_OF_PDV_ZONE.
            if (resultLocationError == LocationUtils.LocationError.OUT_OF_PDV_ZONE
                && distanceToPdv > 0
                && accuracyLevel == LocationUtils.LocationAccuracy.LOW
            ) {
                resultLocationError = LocationUtils.LocationError.LOW_ACCURACY
            }

            val checkType = if (lastChechinSinCO != null) {
                SimpleResult.FailureResult
            } else {
                SimpleResult.SuccessResult
            }

            val logger = AppLogger
            when (checkType) {
                SimpleResult.SuccessResult -> {
                    logger.logVerbose("ProfilePdvUseCase", "requestCICO. checkType: CheckIn")
                    logger.logEvent(context, "CheckIn")
                }
                SimpleResult.FailureResult -> {
                    logger.logVerbose("ProfilePdvUseCase", "requestCICO. checkType: CheckOut")
                    logger.logEvent(context, "CheckOut")
                }
            }

            // Geocoder performs a blocking lookup, which is why this runs on the caller's
            // dispatcher; only IOException is caught, leaving locationAddress null.
            try {
                val geocoder = Geocoder(context, Locale.getDefault())
                val addressList = geocoder.getFromLocation(
                    locationResult.latitude,
                    locationResult.longitude,
                    1
                )
                if (!addressList.isNullOrEmpty()) {
                    val address = addressList[0]
                    // A street name joins the feature name with a space (thoroughfare X, feature
                    // 12 gives "X 12"); without a street only the feature name is used.
                    locationAddress = if (address.thoroughfare != null) {
                        address.thoroughfare + " " + address.featureName
                    } else {
                        address.featureName
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return ProfilePdvState.Cico(
                cliente,
                resultLocationError,
                checkType,
                distanceToPdv,
                locationAddress
            )
        }

        // No-location branch: unless the error is already GPS_NOT_AVAILABLE, disabled location
        // services override it with NO_HIGH_GPS_ACTIVATE; with services on, the caller's error,
        // possibly null, is kept.
        var adjustedLocationError = locationError
        if (adjustedLocationError != LocationUtils.LocationError.GPS_NOT_AVAILABLE
            && !LocationUtils.isLocationEnabled(context)
        ) {
            adjustedLocationError = LocationUtils.LocationError.NO_HIGH_GPS_ACTIVATE
        }

        val failureType = if (lastChechinSinCO != null) {
            SimpleResult.FailureResult
        } else {
            SimpleResult.SuccessResult
        }

        // Same checkin/checkout choice as above, but without distance or address.
        return ProfilePdvState.Cico(cliente, adjustedLocationError, failureType, distanceToPdv)
    }

    /**
     * A non-null result is treated by the request methods as a check-in elsewhere still awaiting
     * checkout; they look up its client by codigoCliente.
     */
    fun getActiveCheckin(cliente: Cliente): CheckinEntity? {
        return cacheController.getCheckinPendienteOtroCliente(cliente.codigo)
    }

    /**
     * True when there is no check-in today for this client but one from another day is still
     * pending; the request methods answer that with Reset.
     */
    suspend fun hasOnlyPendingCheckout(cliente: Cliente): Boolean {
        val currentCheckIn = cacheController.getCheckinHoy(cliente.codigo)
        val lastClientCheckIn = cacheController.getCheckinPendienteOtroDia(cliente.codigo)
        return currentCheckIn == null && lastClientCheckIn != null
    }

    /**
     * True only for today's check-in that has no checkout time yet.
     */
    fun hasOpenCheckin(cliente: Cliente): Boolean {
        val currentCheckIn = cacheController.getCheckinHoy(cliente.codigo)
        return currentCheckIn != null && currentCheckIn.fechaHoraCheckout == null
    }

    /**
     * Order history is allowed unless only a stale check-in is pending; a check-in at another
     * client does not block it.
     */
    suspend fun requestHistorialPedidos(cliente: Cliente): ProfilePdvState {
        // Precedence makes this (!checkinHabilitado()) == true, so the block runs when check-in is
        // disabled.
        if (!cacheController.checkinHabilitado() == true) {
            return ProfilePdvState.HistorialPedidos(true, null)
        }

        if (hasOnlyPendingCheckout(cliente)) {
            return ProfilePdvState.HistorialPedidos(false, ClientCheckOutState.Reset)
        }

        return ProfilePdvState.HistorialPedidos(true, null)
    }

    /**
     * Gate order: check-in disabled allows with counts; a check-in at another client gives
     * PendingCheckOut for that client; a stale check-in gives Reset; an open check-in today allows
     * with counts; anything else gives Idle.
     */
    suspend fun requestNoCompra(cliente: Cliente): ProfilePdvState {
        if (!cacheController.checkinHabilitado() == true) {
            val esMaster = cacheController.hasPerfectStoreCensus()
            val pedidosMap = cacheController.resumenPedidos(cliente)
            // resumenPedidos counts orders by type; key 3 is read here, so a map of {1:2, 3:1}
            // gives 1 and a missing key gives 0.
            val noComprasCount = if (pedidosMap.containsKey(3)) pedidosMap[3]!! else 0
            return ProfilePdvState.NoCompra(true, null, esMaster = esMaster, noComprasCount = noComprasCount)
        }

        val activeCheckIn = getActiveCheckin(cliente)
        if (activeCheckIn != null) {
            val latestClient = cacheController.buscarCliente(activeCheckIn.codigoCliente)!!
            return ProfilePdvState.NoCompra(
                false,
                ClientCheckOutState.PendingCheckOut(latestClient)
            )
        }

        if (hasOnlyPendingCheckout(cliente)) {
            return ProfilePdvState.NoCompra(false, ClientCheckOutState.Reset)
        }

        if (hasOpenCheckin(cliente)) {
            val esMaster = cacheController.hasPerfectStoreCensus()
            val pedidosMap = cacheController.resumenPedidos(cliente)
            val noComprasCount = if (pedidosMap.containsKey(3)) pedidosMap[3]!! else 0
            return ProfilePdvState.NoCompra(true, null, esMaster = esMaster, noComprasCount = noComprasCount)
        }

        return ProfilePdvState.NoCompra(false, ClientCheckOutState.Idle)
    }

    /**
     * Same gate as requestNoCompra, except the Bees flag bypasses it completely.
     */
    suspend fun requestDevolucion(cliente: Cliente): ProfilePdvState {
        if (FeatureFlags.isBeesEnabled()) {
            return buildDevolucionState(cliente)
        }

        if (!cacheController.checkinHabilitado() == true) {
            return buildDevolucionState(cliente)
        }

        val activeCheckIn = getActiveCheckin(cliente)
        if (activeCheckIn != null) {
            val latestClient = cacheController.buscarCliente(activeCheckIn.codigoCliente)!!
            return ProfilePdvState.Devolucion(
                false,
                ClientCheckOutState.PendingCheckOut(latestClient)
            )
        }

        if (hasOnlyPendingCheckout(cliente)) {
            return ProfilePdvState.Devolucion(false, ClientCheckOutState.Reset)
        }

        if (hasOpenCheckin(cliente)) {
            return buildDevolucionState(cliente)
        }

        return ProfilePdvState.Devolucion(false, ClientCheckOutState.Idle)
    }

    /**
     * Same gate as requestDevolucion; the count comes from key 1 in buildNuevoPedidoState.
     */
    suspend fun requestNuevoPedido(cliente: Cliente): ProfilePdvState {
        if (FeatureFlags.isBeesEnabled()) {
            return buildNuevoPedidoState(cliente)
        }

        if (!cacheController.checkinHabilitado() == true) {
            return buildNuevoPedidoState(cliente)
        }

        val activeCheckIn = getActiveCheckin(cliente)
        if (activeCheckIn != null) {
            val latestClient = cacheController.buscarCliente(activeCheckIn.codigoCliente)!!
            return ProfilePdvState.NuevoPedido(
                false,
                ClientCheckOutState.PendingCheckOut(latestClient)
            )
        }

        if (hasOnlyPendingCheckout(cliente)) {
            return ProfilePdvState.NuevoPedido(
                false,
                ClientCheckOutState.Reset
            )
        }

        if (hasOpenCheckin(cliente)) {
            return buildNuevoPedidoState(cliente)
        }

        return ProfilePdvState.NuevoPedido(
            false,
            ClientCheckOutState.Idle
        )
    }

    /**
     * Reads key 4 of resumenPedidos as the returns count, 0 when absent.
     */
    fun buildDevolucionState(cliente: Cliente): ProfilePdvState.Devolucion {
        val esMaster = cacheController.hasPerfectStoreCensus()
        val pedidosMap = cacheController.resumenPedidos(cliente)
        val devolucionesCount = if (pedidosMap.containsKey(4)) pedidosMap[4]!! else 0
        return ProfilePdvState.Devolucion(true, null, esMaster = esMaster, devolucionesCount = devolucionesCount)
    }

    /**
     * Reads key 1 of resumenPedidos as the orders count, 0 when absent.
     */
    fun buildNuevoPedidoState(cliente: Cliente): ProfilePdvState.NuevoPedido {
        val esMaster = cacheController.hasPerfectStoreCensus()
        val pedidosMap = cacheController.resumenPedidos(cliente)
        val pedidosCount = if (pedidosMap.containsKey(1)) pedidosMap[1]!! else 0
        return ProfilePdvState.NuevoPedido(true, null, esMaster = esMaster, pedidosCount = pedidosCount)
    }

    /**
     * Same gate as requestNuevoPedido; the count comes from key 2 in buildPresupuestoState.
     */
    suspend fun requestPresupuesto(cliente: Cliente): ProfilePdvState {
        if (FeatureFlags.isBeesEnabled()) {
            return buildPresupuestoState(cliente)
        }

        if (!cacheController.checkinHabilitado() == true) {
            return buildPresupuestoState(cliente)
        }

        val activeCheckIn = getActiveCheckin(cliente)
        if (activeCheckIn != null) {
            val latestClient = cacheController.buscarCliente(activeCheckIn.codigoCliente)!!
            return ProfilePdvState.Presupuesto(
                false,
                ClientCheckOutState.PendingCheckOut(latestClient)
            )
        }

        if (hasOnlyPendingCheckout(cliente)) {
            return ProfilePdvState.Presupuesto(false, ClientCheckOutState.Reset)
        }

        if (hasOpenCheckin(cliente)) {
            return buildPresupuestoState(cliente)
        }

        return ProfilePdvState.Presupuesto(false, ClientCheckOutState.Idle)
    }

    /**
     * Reads key 2 of resumenPedidos as the budgets count, 0 when absent.
     */
    fun buildPresupuestoState(cliente: Cliente): ProfilePdvState.Presupuesto {
        val esMaster = cacheController.hasPerfectStoreCensus()
        val pedidosMap = cacheController.resumenPedidos(cliente)
        val presupuestoCount = if (pedidosMap.containsKey(2)) pedidosMap[2]!! else 0
        return ProfilePdvState.Presupuesto(true, null, esMaster = esMaster, presupuestoCount = presupuestoCount)
    }

    /**
     * PopBack carries true when this client has a check-in without checkout, so the screen can
     * react before leaving.
     */
    suspend fun requestPopBack(cliente: Cliente): ProfilePdvState {
        AppLogger.logVerbose(
            "ProfilePdvUseCase",
            "requestPopBack"
        )
        val lastChechinSinCO = otherDataRepository.getPendingCheckout(cliente.codigo)
        AppLogger.logVerbose(
            "ProfilePdvUseCase",
            "requestPopBack, lastChechinSinCO: $lastChechinSinCO"
        )
        return ProfilePdvState.PopBack(lastChechinSinCO != null)
    }

    /**
     * Unlike the order requests, censuses need no open check-in: the final fallback allows instead
     * of returning Idle.
     */
    suspend fun requestCensos(cliente: Cliente): ProfilePdvState {
        if (!cacheController.checkinHabilitado() == true) {
            return ProfilePdvState.Censos(true, null)
        }

        val activeCheckIn = getActiveCheckin(cliente)
        if (activeCheckIn != null) {
            val latestClient = cacheController.buscarCliente(activeCheckIn.codigoCliente)!!
            return ProfilePdvState.Censos(false, ClientCheckOutState.PendingCheckOut(latestClient))
        }

        if (hasOnlyPendingCheckout(cliente)) {
            return ProfilePdvState.Censos(false, ClientCheckOutState.Reset)
        }

        return ProfilePdvState.Censos(true, null)
    }

    /**
     * Collections skip the gate when check-in is disabled or when the separate collections
     * check-in setting is off.
     */
    suspend fun requestCobranzas(cliente: Cliente): ProfilePdvState {
        if (!cacheController.checkinHabilitado() == true || !otherDataRepository.isCobranzasCheckinEnabled()) {
            return ProfilePdvState.Cobranzas(true, null)
        }

        val activeCheckIn = getActiveCheckin(cliente)
        if (activeCheckIn != null) {
            val latestClient = cacheController.buscarCliente(activeCheckIn.codigoCliente)!!
            return ProfilePdvState.Cobranzas(false, ClientCheckOutState.PendingCheckOut(latestClient))
        }

        if (hasOnlyPendingCheckout(cliente)) {
            return ProfilePdvState.Cobranzas(false, ClientCheckOutState.Reset)
        }

        if (hasOpenCheckin(cliente)) {
            return ProfilePdvState.Cobranzas(true, null)
        }

        return ProfilePdvState.Cobranzas(false, ClientCheckOutState.Idle)
    }

    /**
     * A new check-in is inserted when there is no open check-in today and no stale one; otherwise
     * the call closes a check-in. E.g. today's check-in already closed and nothing stale leads to
     * a new check-in.
     */
    suspend fun confirmCheck(
        cliente: Cliente,
        locationResult: Location?,
        resultLocationError: LocationUtils.LocationError?
    ): ProfilePdvState {
        // Runs on every confirmation, before the check-in lookups.
        MyApp.getInstance().applyStoredNotificationInterval()
        val checkin = cacheController.getCheckinHoy(cliente.codigo)
        val lastClientCheckIn = cacheController.getCheckinPendienteOtroDia(cliente.codigo)

        if ((checkin == null || checkin.fechaHoraCheckout != null) && lastClientCheckIn == null) {
            AppLogger.logVerbose("ProfilePdvUseCase", "confirmCheck CheckIn")
            return insertCheckIn(cliente, locationResult, resultLocationError)
        }

        AppLogger.logVerbose("ProfilePdvUseCase", "confirmCheck CheckOut")
        return insertCheckOut(cliente, locationResult, resultLocationError, lastClientCheckIn, checkin)
    }

    /**
     * The invalidity reason is the error enum's name or an empty string, which later decides
     * whether CheckIn_invalido is logged.
     */
    fun insertCheckIn(
        cliente: Cliente,
        locationResult: Location?,
        resultLocationError: LocationUtils.LocationError?
    ): ProfilePdvState {
        AppLogger.logVerbose("ProfilePdvUseCase", "Insert CheckIn")

        val checkin = CheckinEntity()
        checkin.codigoCliente = cliente.codigo
        checkin.codigoEmpleado = cacheController.getCurrentUserCode()
        checkin.fechaHoraCheckin = Calendar.getInstance().time
        checkin.motivoInvalidezCheckin = resultLocationError?.name ?: ""

        var coordenadas = ""
        if (locationResult != null) {
            // Coordinates are stored as "lat;lon" and as an empty string when no location is
            // available.
            coordenadas = locationResult.latitude.toString() + ";" + locationResult.longitude
        }

        checkin.coordenadasCheckin = coordenadas
        checkin.tenant = cliente.tenant

        val resultInsertCheckIn = checkinController.insertCheckin(checkin)
        AppLogger.logVerbose(
            "ProfilePdvUseCase",
            "Insert CheckIn. Result: $resultInsertCheckIn"
        )

        if (!checkin.motivoInvalidezCheckin.isNullOrEmpty()) {
            AppLogger.logVerbose("ProfilePdvUseCase", "checkIn.  CheckIn_invalido")
            AppLogger.logEvent(context, "CheckIn_invalido")
        }

        // Success means this was a check-in; the boolean is true only when the controller returned
        // exactly "ok".
        return ProfilePdvState.CheckInOut(SimpleResult.SuccessResult, resultInsertCheckIn == "ok")
    }

    /**
     * Prefers the stale other-day check-in over today's. From confirmCheck one of them is always
     * non-null, so the final false result is reached only by direct calls with both null.
     */
    fun insertCheckOut(
        cliente: Cliente,
        locationResult: Location?,
        resultLocationError: LocationUtils.LocationError?,
        lastClientCheckIn: CheckinEntity?,
        checkin: CheckinEntity?
    ): ProfilePdvState {
        AppLogger.logVerbose("ProfilePdvUseCase", "Insert Checkout")

        val checkout = lastClientCheckIn ?: checkin
        if (checkout != null) {
            checkout.fechaHoraCheckout = Calendar.getInstance().time
            checkout.motivoInvalidezCheckout = ""

            var coordenadas = ""
            if (locationResult != null) {
                coordenadas = locationResult.latitude.toString() + ";" + locationResult.longitude
            }

            checkout.coordenadasCheckout = coordenadas
            checkout.motivoInvalidezCheckout = resultLocationError?.name ?: ""

            val resultInsertCheckout = checkinController.updateCheckout(checkout)
            AppLogger.logVerbose(
                "ProfilePdvUseCase",
                "Insert CheckOut. Result: $resultInsertCheckout"
            )

            if (!checkout.motivoInvalidezCheckout.isNullOrEmpty()) {
                AppLogger.logVerbose("ProfilePdvUseCase", "checkOut.  CheckOut_invalido")
                AppLogger.logEvent(context, "CheckOut_invalido")
            }

            // Cleanup runs only after a successful update: marking the checkout on orders (census
            // flag on), clearing check-ins and deleting this client's answers.
            if (resultInsertCheckout == "ok") {
                if (FeatureFlags.isCensosEnabled()) {
                    pedidoController.marcarCheckout(cliente, checkout.fechaHoraCheckout)
                }
                pedidoController.limpiarCheckins()
                respuestaController.borrarRespuestas(cliente)
            }

            // FailureResult here means checkout, matching requestCico's convention.
            return ProfilePdvState.CheckInOut(SimpleResult.FailureResult, resultInsertCheckout == "ok")
        }

        return ProfilePdvState.CheckInOut(SimpleResult.FailureResult, false)
    }

    /**
     * An order counts as pending when it is not CONFIRMED, is ready to send and is not a
     * no-purchase; without Bees, returns are excluded too. An empty list gives false.
     */
    suspend fun hasPendingOrders(cliente: Cliente): ProfilePdvState {
        val lista = pedidosRepository.getPedidosByClienteSorted(cliente)
        val pendiente: Boolean = if (FeatureFlags.isBeesEnabled()) {
            lista.any { (it.condition != ConditionOrder.CONFIRMED.id) && it.isReadyToSend && it.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA }
        } else {
            lista.any { (it.condition != ConditionOrder.CONFIRMED.id) && it.isReadyToSend && it.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA && it.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION }
        }
        return ProfilePdvState.PendingOrders(pendiente)
    }

    /**
     * Returns null when the code is unknown; otherwise gathers every flag, counter and summary the
     * profile screen shows into one ClientResult.
     */
    suspend fun loadClient(clientCode: String): ProfilePdvState.ClientResult? {
        AppLogger.logVerbose(
            "ProfilePdvUseCase",
            "loadClient. ClientCode: $clientCode"
        )

        val cliente = clientRepository.findClienteByCode(clientCode) ?: return null

        // the profile's client becomes the current one (it stays stored)
        cacheController.setCliente(cliente)

        var poseeCiCo = false
        var poseeCheckinSinCO = false
        val poseePedidosSinClonar = false
        var poseeDatosPendientes = false

        if (cacheController.checkinHabilitado() == true) {
            val cicoDeshabilitado = settingRepository.getSetting("CICO.Deshabilitado")
            // The company id maps to a profile name, with promotor as the default for any other
            // id.
            val perfil = when (credencialesRepository.getCompanyId()) {
                "DistribuidorGerente" -> "lider"
                "DistribuidorSupervisor" -> "supervisor"
                else -> "promotor"
            }
            // Sin CICO cuando el perfil del usuario figura en la configuración de deshabilitados
            if (!(FeatureFlags.isBeesEnabled() && cicoDeshabilitado != null
                        && cicoDeshabilitado.value.contains(perfil))
            ) {
                // Check-in state is computed only when CICO stays on; the disabling setting
                // applies only with Bees on and matches by substring, so a value of
                // "lider,supervisor" disables CICO for DistribuidorSupervisor.
                poseeCheckinSinCO = otherDataRepository.getPendingCheckout(clientCode) != null
                AppLogger.logVerbose(
                    "ProfilePdvUseCase",
                    "loadClient. PoseeCheckinSinCO: $poseeCheckinSinCO"
                )
                poseeCiCo = true
            }
        } else if (!cacheController.getFlagEnvioAutomatico() == true) {
            poseeDatosPendientes = getPendingData(clientCode).isNotEmpty()
        }

        val isRubroEnabled = cacheController.getFlagRubro() == true
        val isNuevoPedidoEnabled = cacheController.getFlagPedidoAbierto() == true
        val isPresupuestoEnabled = cacheController.getFlagPresupuesto() == true
        var vencidas: List<Factura> = ArrayList()
        // The observation defaults to the client's trimmed Observaciones and is replaced by the
        // PerfectStore observation when a Perfect Store census exists, or by "" when that client
        // has no PerfectStore record.
        var ccte: String? = cliente.Observaciones?.trim() ?: ""

        if (cacheController.hasPerfectStoreCensus()) {
            val perfectStore = PerfectStore.getAll()
                .findByCodigoCliente(cliente.codigo)
            ccte = if (perfectStore != null) perfectStore.observacion else ""
        }

        // The old collections module uses the client's trimmed ccte text; the new one shows "$"
        // plus the formatted total balance, or just "$" if formatting yields null.
        val deuda: String
        if (!cacheController.isNewSettingModuloCobranzas()) {
            deuda = cliente.ccte?.trim() ?: ""
        } else {
            val saldo = facturaRepository.getTotalSaldo(cliente.codigo)
            deuda = "\$" + (FormatUtils.formatAmount(saldo) ?: "")
        }

        // Clearing must come before loadAnswers so the reload starts from an empty set.
        if (!otherDataRepository.hasCensoExportName()) {
            answerRepository.clearAnswers()
            actualizacionDatosController.loadAnswers()
        }

        val censoId = cliente.censoId

        if (cacheController.hasPerfectStoreCensus()) {
            // An empty census id or "!" means the client has no census, so no answers are fixed or
            // created.
            if (!censoId.isNullOrEmpty() && censoId != "!") {
                trimCensistaCodes(cliente)
                createAutomaticAnswers(cliente)
            }
        }

        var contadoresPedidos: Map<Int, Int> = HashMap()
        var estadisticasCenso: Map<Int, String> = HashMap()
        var cantidadBonificaciones = ""
        var cantidadAcciones = ""
        var itemsRelevados = ""
        var otrosMensajes = ""

        // With the census flag off, all these counters keep their empty defaults.
        if (FeatureFlags.isCensosEnabled()) {
            contadoresPedidos = cacheController.resumenPedidos(cliente)
            estadisticasCenso = cacheController.resumenCensos(cliente)

            val bonificaciones = BonificacionUtils.countBonificaciones(cliente.bonifId)
            cantidadBonificaciones = if (bonificaciones > 0) bonificaciones.toString() else ""

            val acciones = cacheController.filtrarAcciones(cliente.codigo)
            cantidadAcciones = if (acciones != null) {
                if (acciones.size > 0) acciones.size.toString() else ""
            } else {
                ""
            }

            // itemsRelevados is the number of entries contarPreguntasPorCenso returns over the
            // number of rubros, e.g. 3 entries and 5 rubros give "3/5"; an exception there leaves
            // "0/5".
            val items = cacheController.getRubros()
            val objetivos = cacheController.getValoresPorRubro(context, items)
            if (items != null) {
                var relevados = 0
                try {
                    val relevadosMap = cacheController.contarPreguntasPorCenso(cliente, true, true)
                    relevados = relevadosMap.size
                    for (item in relevadosMap.entries) {
                        val entry = item as Map.Entry<*, *>
                        val key = entry.key as String
                        val objetivo = if (objetivos[key] != null) objetivos[key]!! else 0
                        if ((entry.value as Int) >= objetivo) {
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                itemsRelevados = "$relevados/${items.size}"
            }

            val recibos = reciboRepository.findSent(clientCode)
            // Counts already-sent receipts for this client, or "" when there are none.
            otrosMensajes = if (recibos != null && recibos.isNotEmpty()) recibos.size.toString() else ""

            // A missing or non-numeric setting gives 0 days, which makes filterOverdueFacturas
            // return no invoices.
            val diasVencimiento = settingRepository.getSetting("Pedidos.Cobranzas.DiasPermitidosFacturasVencidas")?.value?.toIntOrNull() ?: 0
            val filtro = CobranzasUtils.getFiltroFacturas(cacheController)
            val facturas = facturaRepository.getByClient(cliente.codigo, filtro)
            vencidas = filterOverdueFacturas(recibos, facturas, diasVencimiento)
        }

        var clientBees: ObviRel? = null
        if (FeatureFlags.isBeesEnabled()) {
            clientBees = obviRelRepository.getClientByCode(clientCode)
        }

        val specificSurveyEnum = SpecificSurveyEnum.PERFECT_STORE
        // Both lookups use the PERFECT_STORE survey; true selects the initial match and false the
        // current one.
        val relevamientoInit = RelevamientoDataUtils.findSurveyMatch(cliente, specificSurveyEnum, true)
        val relevamientoActual = RelevamientoDataUtils.findSurveyMatch(cliente, specificSurveyEnum, false)

        var pendientes: HashMap<String, Int> = HashMap()
        var completados: HashMap<String, Int> = HashMap()

        // Pending and completed question counts use the same census-id rule as above and differ
        // only in the last argument to contarPreguntasPorCenso.
        if (cacheController.hasPerfectStoreCensus()) {
            if (!censoId.isNullOrEmpty() && censoId != "!") {
                pendientes = cacheController.contarPreguntasPorCenso(cliente, true, false)
            }
        }

        if (cacheController.hasPerfectStoreCensus()) {
            if (!censoId.isNullOrEmpty() && censoId != "!") {
                completados = cacheController.contarPreguntasPorCenso(cliente, true, true)
            }
        }

        // disabledFab and message are fixed at 0.0 and 0 here; vencidas is passed as a copy.
        return ProfilePdvState.ClientResult(
            cliente = cliente,
            clientBees = clientBees,
            disabledFab = 0.0,
            message = 0,
            poseeCiCo = poseeCiCo,
            poseeCheckinSinCO = poseeCheckinSinCO,
            isRubroEnabled = isRubroEnabled,
            isNuevoPedidoEnabled = isNuevoPedidoEnabled,
            isPresupuestoEnabled = isPresupuestoEnabled,
            ccte = ccte,
            deuda = deuda,
            contadoresPedidos = contadoresPedidos,
            estadisticasCenso = estadisticasCenso,
            cantidadBonificaciones = cantidadBonificaciones,
            cantidadAcciones = cantidadAcciones,
            itemsRelevados = itemsRelevados,
            otrosMensajes = otrosMensajes,
            poseePedidosSinClonar = poseePedidosSinClonar,
            poseeDatosPendientes = poseeDatosPendientes,
            relevamientoInit = relevamientoInit,
            relevamientoActual = relevamientoActual,
            pendientes = pendientes,
            completados = completados,
            vencidas = vencidas.toList(),
            isRememberMe = isCicoEnabled(),
            isSyncEnabled = isSyncEnabled()
        )
    }

    /**
     * Only with the census flag and AX accounts both on does the stored remember-me preference
     * decide; otherwise true. loadClient passes this as isRememberMe.
     */
    fun isCicoEnabled(): Boolean {
        return if (FeatureFlags.isCensosEnabled() && otherDataRepository.usesAxAccounts()) {
            otherDataRepository.isRememberMe()
        } else {
            true
        }
    }

    /**
     * Returns invoices with a positive balance whose due date (fechaComprobanteHasta plus days) is
     * strictly before today and that isFacturaPending still reports as pending. With days 7 and a
     * limit 10 days ago, the invoice fell due 3 days ago and qualifies; due exactly today it does
     * not.
     */
    fun filterOverdueFacturas(recibos: List<Recibo>?, facturas: List<Factura>?, days: Int): List<Factura> {
        val result = ArrayList<Factura>()
        // Zero allowed days means the overdue check is off and nothing is listed.
        if (days == 0) {
            return result
        }

        val today: Calendar = DateUtils2.today(0)
        val todayDate = Date(today.timeInMillis)

        facturas?.let { lista ->
            for (factura in lista) {
                val vencDate = DateUtils2.addDays(factura.fechaComprobanteHasta, days)
                if (factura.pendientePago > 0) {
                    if (vencDate.before(todayDate)) {
                        if (isFacturaPending(factura, recibos)) {
                            result.add(factura)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Sums the amounts of every receipt line whose number matches the invoice; isSent turns true
     * once any matching receipt is sent and stays true.
     */
    fun isFacturaPending(factura: Factura, recibos: List<Recibo>?): Boolean {
        val gson = Gson()
        var pagado = 0.0
        var found = false
        var isSent = false
        recibos?.let { lista ->
            for (recibo in lista) {
                // The comprobantes are round-tripped through JSON to read them as ComprobanteDto
                // values regardless of their stored type.
                val json = gson.toJson(recibo.comprobantes)
                val dtos = gson.fromJson(json, Array<ComprobanteDto>::class.java)
                for (dto in dtos) {
                    if (factura.comprobanteNumero == dto.numero) {
                        pagado += dto.monto
                        if (!isSent) {
                            isSent = recibo.isSent()
                        }
                        found = true
                    }
                }
            }
        }
        return if (!found) true else {
            when {
                factura.pendientePago < 0 -> false
                pagado >= factura.pendientePago -> !isSent
                else -> true
            }
        }
    }

    /**
     * Only a stored value equal to "true", ignoring case, enables collections; a missing setting
     * means disabled.
     */
    fun isCobranzasEnabled(): Boolean {
        val setting: Setting? = settingRepository.getSetting("Pedidos.Cobranzas")
        if (setting != null) {
            if (setting.value.lowercase() == "true") {
                return true
            }
        }
        return false
    }

    /**
     * Null entries count as covered, and an empty list is covered.
     */
    fun isAllCubiertoMes(pairs: List<GroupProductIPCliente?>): Boolean =
        pairs.all { it == null || it.cubiertoMes }

    /**
     * Same rule for focos: null entries and empty lists count as covered.
     */
    fun isAllFocosCubiertos(pairs: List<GroupProductIPClientFoco?>): Boolean =
        pairs.all { it == null || it.cubierto }

    /**
     * Cuts the census taker code of this client's automatic answers at the first '.', e.g. "123.4"
     * becomes "123", then reloads answers once so the cache sees the saved changes.
     */
    fun trimCensistaCodes(cliente: Cliente) {
        val respuestas = cacheController.getRespuestas()
        val toFix = ArrayList<Answer>()
        for (r in respuestas) {
            if (r.clienteCodigo == cliente.codigo && r.isAutomatic) {
                if (r.censistaCodigo.contains('.')) {
                    toFix.add(r)
                }
            }
        }
        toFix.forEach { answer ->
            answer.censistaCodigo = answer.censistaCodigo.split('.').first()
            answer.save()
        }
        actualizacionDatosController.loadAnswers()
    }

    /**
     * For each census linked to the client, adds a blank automatic answer to each locked, in-force
     * question with an automatic special rule, using the current user's code cut at the first '.';
     * the !! throws when there is no current user.
     */
    fun createAutomaticAnswers(cliente: Cliente) {
        val empresasProveedorasIds = Survey.GetCollectionCensosId(cliente)
        val poseeRespuestaMap = cacheController.respuestasPorPregunta(cliente)

        val relevamientos = cacheController.getCensos()

        val censos = ArrayList<Survey>()
        for (relevamiento in relevamientos) {
            if (empresasProveedorasIds.contains(relevamiento.codigo)) {
                censos.add(relevamiento)
            }
        }

        var censistaCodigo = cacheController.getCurrentUserCode()!!
        if (censistaCodigo.contains('.')) {
            censistaCodigo = censistaCodigo.split('.').first()
        }

        for (censo in censos) {
            for (seccion in censo.sections) {
                val respuestas = ArrayList<Question>()
                for (pregunta in seccion.questions) {
                    if (pregunta.type == Question.QuestionType.BLOQUEADA && QuestionRulesHelper.hasSpecialRule(
                            pregunta
                        ) && QuestionRulesHelper.isAutoRule(pregunta) && pregunta.esVigente()
                    ) {
                        respuestas.add(pregunta)
                    }
                }
                // An existing automatic answer is kept; a non-automatic one is deleted and
                // replaced, and answers are reloaded after each save.
                for (pregunta in respuestas) {
                    val respuesta = poseeRespuestaMap[pregunta.questionId]
                    if (respuesta != null && respuesta.isAutomatic) {
                        continue
                    }

                    respuesta?.delete()
                    val answer = Answer(
                        censistaCodigo,
                        cliente.codigo,
                        cliente.tipoCodigo,
                        censo.codigo,
                        pregunta.codigo,
                        "",
                        ""
                    )
                    answer.poseeCiCo = cacheController.checkinHabilitado() == true
                    answer.isReadyToSend = false
                    answer.isAutomatic = true
                    answer.save()
                    actualizacionDatosController.loadAnswers()
                }
            }
        }
    }

    /**
     * Builds one INCOMPLETE ListItem per group with a count above zero, in the order orders,
     * images, censuses, calls, receipts; a client with 4 order items and nothing else gives a
     * single PEDIDOS item with 4.
     */
    suspend fun getPendingData(clientCode: String): List<ListItem> {
        val codigoUsuario = cacheController.getCurrentUserCode()
        val isCobranzasEnabled = isCobranzasEnabled()
        // This local val shadows the enum's name, so later uses of UpdateStatusEnum in this method
        // mean the INCOMPLETE value.
        val UpdateStatusEnum = UpdateStatusEnum.INCOMPLETE
        val items: MutableList<ListItem> = ArrayList()

        var totalItems = 0
        run {
            // Iterar sobre cada pedido y sumar la cantidad de items.
            for (pedido in pedidosRepository.getPedidosByClientCode(clientCode)) {
                // pedido.items is read right after getPedidoItems is called for that same order,
                // and its size is added to the total.
                pedidosRepository.getPedidoItems(pedido)
                totalItems += pedido.items.size
            }
        }
        if (totalItems > 0) {
            items.add(
                ListItem(
                    UpdateGroupsEnum.PEDIDOS.groupName,
                    UpdateStatusEnum,
                    totalItems
                )
            )
        }

        // Photos are counted over the whole census photos directory; clientCode is not passed, so
        // the count is not per client.
        val files = MyApp.listPhotoPaths(MyApp.getCensusPhotosDir())
        val numberOfPhotos = files?.size ?: 0
        if (numberOfPhotos > 0) {
            items.add(
                ListItem(
                    UpdateGroupsEnum.IMAGES.groupName,
                    UpdateStatusEnum,
                    numberOfPhotos
                )
            )
        }

        var size = 0
        // Answers for this client whose sent flag is 0.
        val findByFlagEnviado = Answer.getAll().findByFlagEnviado(clientCode, 0)
        size += findByFlagEnviado.execute().size
        if (size > 0) {
            items.add(
                ListItem(
                    UpdateGroupsEnum.CENSOS.groupName,
                    UpdateStatusEnum,
                    size
                )
            )
        }

        var llamadas = 0
        val findByClaveDesc =
            ContactoLlamada.getAll().findByReadyToSend(clientCode)
        llamadas += findByClaveDesc.count()
        if (llamadas > 0) {
            items.add(
                    ListItem(
                        UpdateGroupsEnum.LLAMADAS.groupName,
                        UpdateStatusEnum,
                        llamadas
                    )
            )
        }

        if (isCobranzasEnabled) {
            // Reached only with collections enabled; codigoUsuario!! throws when no user code is
            // set.
            val recibos = reciboRepository.findReadyToSendByClient(codigoUsuario!!, clientCode)
            val numberOfRecibos = recibos?.size ?: 0
            if (numberOfRecibos > 0) {
                items.add(
                    ListItem(
                        UpdateGroupsEnum.RECIBOS.groupName,
                        UpdateStatusEnum,
                        numberOfRecibos
                    )
                )
            }
        }

        return items.toList()
    }

    companion object {
    }
}
