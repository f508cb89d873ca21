/*
 * Runs a background job that uploads locally stored sales data to the server and reports the
 * outcome to the user and to the rest of the app. onHandleWork blocks on an IO coroutine, takes a
 * wake lock and calls send, which calls sendInfo. sendInfo runs each upload step in a fixed order
 * and collects ErrorSend entries tagged with a table code. send then either records a successful
 * sync or hands the errors to buildErrorMessage and errorSend. The sending field keeps runs from
 * overlapping, and the next alarm is always scheduled from the companion's poll interval.
 */
package com.fenmelor.pic.services

import android.accounts.NetworkErrorException
import android.content.Context
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.backup.FeatureFlags
import app.bancos.ReciboDao
import app.data.LazyDataCache
import app.event.MessageEvent
import app.event.NetworkStateEvent
import app.focos.repository.FocoRepository2
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductVolumenRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import com.fenmelor.axum2.R
import com.fenmelor.pic.broadcast.PollAlarmReceiver
import com.fenmelor.pic.broadcast.SendErrorNotificationBroadcastReceiver
import notification.NotificationFactory
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Setting
import com.fenmelor.pic.model.adapter.cobranzas.CobranzasSendRecibosResponse
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.model.cmqaxum2.adapter.GroupProductVolumenAdapterSend
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.model.contactos.ContactoLlamada
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.util.ApiException
import com.fenmelor.pic.util.ConnectivityUtils
import com.fenmelor.pic.util.WakeLockUtils
import com.fenmelor.pic.util.enums.DiscountType
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.net.ConnectException
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class PollService : JobIntentService() {
    /**
     * Holds the sync-pending preference, the last sync time, the commercial-actions flag and
     * whether AX accounts are used; all are read or written during a send.
     */
    @Inject
    lateinit var otherDataRepository: AppPreferencesRepository

    @Inject
    lateinit var reciboRepository: ReciboDao

    @Inject
    lateinit var clientRepository: ClienteRepository

    @Inject
    lateinit var clienteDiaVisitaRepository: ClienteDiaVisitaRepository

    @Inject
    lateinit var orderItemDiscountRepository: OrderItemDiscountRepository

    @Inject
    lateinit var ralraVikRepository: TaxRepository

    @Inject
    lateinit var credencialesRepository: LoginRepository

    @Inject
    lateinit var cacheCtrl: LazyDataCache

    /**
     * Set to true by sendInfo at its start and cleared by send after sendInfo returns. Both
     * methods check it, so a call made while a pass is underway returns without doing any work.
     */
    var sending = false
        private set

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var groupProductVolumenRepository: GroupProductVolumenRepository2

    @Inject
    lateinit var groupProductCoberturaRepository: GroupProductCoberturaRepository2

    @Inject
    lateinit var focoRepository: FocoRepository2

    /**
     * Discounts are loaded when taxes are on, or when discounts are on and commercial actions are
     * enabled. Entries whose type is UNSUPPORTED_ACTION are dropped. For example, with taxes off,
     * discounts on and the flag off, the result is an empty list.
     */
    private suspend fun getDiscountList(): List<OrderItemDiscount> {
        if (FeatureFlags.hasTaxes() ||
            (FeatureFlags.hasDiscounts() && isOtherDataFlagSet)
        ) {
            return orderItemDiscountRepository.getAllDiscounts().filter {
                it.type != DiscountType.UNSUPPORTED_ACTION.id
            }
        }
        return emptyList()
    }

    /**
     * Taxes are passed to sendOrders only when the taxes feature is on; otherwise an empty list is
     * passed.
     */
    private suspend fun loadOrderItemTaxes(): List<RalraVik> {
        return if (FeatureFlags.hasTaxes()) {
            ralraVikRepository.getAllTaxes()
        } else {
            emptyList()
        }
    }

    /**
     * This is read on every access. Only the exact value "1" counts, so a missing setting or a
     * value such as "true" gives false.
     */
    private val isUsingAxumV2: Boolean
        get() {
            val setting: Setting? = settingRepository.getSetting("Cmq.UsaAxumV2")
            return setting != null && setting.value == "1"
        }

    private val isOtherDataFlagSet: Boolean get() = otherDataRepository.areCommercialActionsEnabled()

    /**
     * The comparison ignores case, so "TRUE" passes while "1" does not. The lowercase call uses
     * the device's default locale.
     */
    private val isCobranzasEnabled: Boolean
        get() {
            val setting: Setting? = settingRepository.getSetting("Pedidos.Cobranzas")
            return setting != null && setting.value.lowercase(Locale.getDefault()) == "true"
        }

    /**
     * true marks a sync as pending. errorSend stores true, and a fully successful send stores
     * false.
     */
    private suspend fun saveSendingState(state: Boolean) {
        otherDataRepository.saveSyncPreference(state)
    }

    private suspend fun send() {
        // A success is recorded only when no step failed. Then the pending flag is cleared and the
        // send and last-sync times are stored.
        // A run already in progress is left to finish and report its own result.
        if (sending) {
            return
        }
        val errors = sendInfo()
        // The flag is cleared here rather than inside sendInfo. sendInfo catches every Exception
        // itself, so after a normal pass this line runs before any error handling.
        sending = false

        // Any error leaves the pending flag set through errorSend. The stored times are updated
        // only when the error list is empty.
        if (errors.isNotEmpty()) {
            val msg = buildErrorMessage(errors)
            errorSend(msg)
        } else {
            saveSendingState(false)
            MyApp.saveSendDate(MyApp.getCurrentDateTime())

            // Ensure last sync updated via repository
            otherDataRepository.setLastSync(Calendar.getInstance().timeInMillis)

            EventBus.getDefault().post(NetworkStateEvent(true))
        }
        // The status extra is true only for an empty error list. It is sent after either branch,
        // but not when the early return above is taken.
        val localIntent = Intent("com.fenmelor.pic.PollService_BROADCAST")
        localIntent.putExtra("com.fenmelor.pic.PollService_STATUS", errors.isEmpty())
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(localIntent)
    }

    /**
     * Reads errors[0], so the caller must pass a non-empty list, and every entry is cast to
     * ErrorSend.Error. Codes 15 and 20 only arrive as a single entry, because the catch blocks
     * clear the list first. For them, only the first entry is used.
     */
    private fun buildErrorMessage(errors: List<ErrorSend>): String {
        val errorSend = errors[0] as ErrorSend.Error

        if (errorSend.codeTable == 20 || errorSend.codeTable == 15) {
            return if (errorSend.codeTable == 15) {
                getString(R.string.notif_send_error_message_connection)
            } else {
                getString(R.string.notif_send_error_message_general, (errors[0] as ErrorSend.Error).message)
            }
        }

        // Example: [(1,"timeout"),(3,"x")] gives the long prefix followed by "PEDIDOS: timeout,
        // FOTOS: x". A code outside 1–10, such as 11, adds no label and only ": message, ".
        val errorMessageBuilder = StringBuilder(getString(R.string.notif_send_error_message_large))
        for (errorItem in errors) {
            val error = errorItem as ErrorSend.Error
            when (error.codeTable) {
                1 -> errorMessageBuilder.append("PEDIDOS")
                2 -> errorMessageBuilder.append("RELEVAMIENTOS")
                3 -> errorMessageBuilder.append("FOTOS")
                4 -> errorMessageBuilder.append("AMB CLIENTES")
                5 -> errorMessageBuilder.append("CAMBIO ORDEN")
                6 -> errorMessageBuilder.append("CICO")
                7 -> errorMessageBuilder.append("LLAMADAS")
                8 -> errorMessageBuilder.append("VOLUMEN")
                9 -> errorMessageBuilder.append("COBERTURA")
                10 -> errorMessageBuilder.append("RECIBOS")
            }
            errorMessageBuilder.append(": " + error.message + ", ")
        }
        // Cuts off the last ", ". The loop always appends at least one entry, so the length is
        // never below 2.
        return errorMessageBuilder.substring(0, errorMessageBuilder.length - 2)
    }

    /**
     * Marks the sync as pending before notifying, so a later run knows data is still unsent.
     * Subscribers then receive a disconnected network state.
     */
    private suspend fun errorSend(message: String) {
        saveSendingState(true)
        showSendErrorNotification(message)
        EventBus.getDefault().post(NetworkStateEvent(false))
    }

    @Throws(HttpRequest.HttpRequestException::class, IOException::class, ApiException::class)
    private suspend fun sendPhotos(): ServiceResponse {
        val items: MutableList<Any> = ArrayList()
        val pphotos = MyApp.listPhotoPaths(MyApp.getCensusPhotosDir())
        if (pphotos != null) {
            if (pphotos.size > 0) {
                var photos = pphotos
                if (!ConnectivityUtils.isWifiConnected() && pphotos.size > 10) {
                    photos = ArrayList(pphotos.subList(0, 10))
                }
                val response = MyApp.getInstance().serviceProvider.getPhotoService().uploadPhotos(photos)
                return response
            }
        }
        return ServiceResponse(true, "")
    }

    /**
     * A null vendor code makes the !! throw before the try block. That exception reaches
     * sendInfo's generic catch, which replaces all collected errors with code 20. A null or empty
     * receipt list returns true without any network call.
     */
    private suspend fun sendRecibos(): Boolean {
        val cobrador = cacheCtrl.getCodigoVendedor()
        val recibos = reciboRepository.getByCobrador(cobrador!!)
        if (recibos == null || recibos.isEmpty()) {
            return true
        }
        // The ids are taken before sending, so markAsSent covers exactly the receipts that were
        // submitted.
        val reciboIds = getReciboIds(recibos)
        try {
            val response: CobranzasSendRecibosResponse = reciboRepository.sendRecibos(cobrador, recibos)
            val sendRecibosItemResponse = response.sendRecibosItemResponse
            if (sendRecibosItemResponse != null && sendRecibosItemResponse.success) {
                // Receipts are marked as sent only after the server reports success, so failed ones
                // are resent next time.
                reciboRepository.markAsSent(reciboIds)
                return true
            }
            return false
        } catch (e: ConnectException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun getReciboIds(recibos: List<Recibo>): List<Long> {
        val ids: MutableList<Long> = ArrayList()
        for (recibo in recibos) {
            ids.add(recibo.id)
        }
        return ids
    }

    @Throws(ApiException::class, IOException::class)
    private suspend fun sendAnswers(): ServiceResponse {
        val answers = Answer.getAll().findByFlagEnviado(0).execute()
        val useCmqAxum = otherDataRepository.usesAxAccounts()
        // Always assigned before it is read, because the tenant list holds at least one entry and
        // so the loop body runs at least once.
        lateinit var response: ServiceResponse

        if (useCmqAxum) {
            response = SyncActions.sendAnswers(null, true, answers)
        } else {
            // Items without tenant are sent together under the current user's pin
            val tenants = if (answers.all { !it.tenant.isNullOrEmpty() }) {
                answers.map { it.tenant }.distinct().toMutableList()
            } else {
                emptyList<String>().toMutableList()
            }
            var sendAll = false
            if (tenants.isEmpty()) {
                tenants.add(credencialesRepository.getPin())
                sendAll = true
            }
            try {
            for (tenant in tenants) {
                val answersTenant = if (sendAll) answers else answers.filter { it.tenant == tenant }
                // The tenant is switched before each batch. The finally block below restores the
                // pin afterwards.
                cacheCtrl.setTenant(tenant)
                response = SyncActions.sendAnswers(null, false, answersTenant)
                if (response.success) {
                    for (answer in answersTenant) {
                        answer.flagEnviado = 1
                        answer.save()
                    }
                } else {
                    // Stops at the first failing tenant. Earlier batches keep flagEnviado 1, and
                    // the remaining ones stay at 0, so the next run's query selects them again.
                    return response
                }
            }
            } finally {
                // Restores the logged-in pin as vendor once the tenant batches are done, even on failure.
                cacheCtrl.setTenant(credencialesRepository.getPin())
            }
        }
        return response
    }

    /**
     * Every step runs even if an earlier one failed, and each failure appends its own code. An
     * exception instead aborts the remaining steps and replaces the collected errors with a single
     * entry: 15 for network or HTTP exceptions, 20 for anything else.
     */
    private suspend fun sendInfo(): List<ErrorSend> {
        if (sending) {
            return ArrayList<ErrorSend>()
        }
        // Set before any work starts, so a send that begins during this pass returns without work.
        sending = true
        val errors = ArrayList<ErrorSend>()
        try {
            val allDiscountList: List<OrderItemDiscount> = getDiscountList()
            val allTaxes: List<RalraVik> = loadOrderItemTaxes()

            // The last argument comes from settingRepository.isSyncPending through
            // isKeepAliveEnabled.
            val responseOrder = SyncActions.sendOrders(false, allDiscountList, allTaxes, null, isOtherDataFlagSet, isKeepAliveEnabled)
            if (!responseOrder.success) {
                errors.add(ErrorSend.Error(1, responseOrder.message))
            }

            val responseAnswers = sendAnswers()
            if (!responseAnswers.success) {
                errors.add(ErrorSend.Error(2, responseAnswers.message))
            }

            val responsePhotos = sendPhotos()
            if (!responsePhotos.success) {
                errors.add(ErrorSend.Error(3, responsePhotos.message))
            }

            val responseClients = SyncActions.sendClients(clientRepository)
            if (!responseClients.success) {
                errors.add(ErrorSend.Error(4, responseClients.message))
            }

            var lastResponse: ServiceResponse = SyncActions.sendClientRoute(clienteDiaVisitaRepository)
            if (!lastResponse.success) {
                errors.add(ErrorSend.Error(5, lastResponse.message))
            }

            // Checkins are sent only when the feature is on and at least one is ready to send.
            // Otherwise the code-6 step is skipped entirely.
            if (cacheCtrl.checkinHabilitado() && CheckinEntity.getAll().findByReadyToSend().count() > 0) {
                lastResponse = sendCheckins()
                if (!lastResponse.success) {
                    errors.add(ErrorSend.Error(6, lastResponse.message))
                }
            }

            if (ContactoLlamada.getAll().findByReadyToSend().count() > 0) {
                lastResponse = sendCalls()
                if (!lastResponse.success) {
                    errors.add(ErrorSend.Error(7, lastResponse.message))
                }
            }

            // Volume, coverage and focos failures carry the message of the last ServiceResponse
            if (isUsingAxumV2) {
                val responseGroupVolume = sendGroupProductVolumen()
                if (responseGroupVolume != 200) {
                    errors.add(ErrorSend.Error(8, lastResponse.message))
                }
            }

            // Runs whether or not isUsingAxumV2 is set, unlike the volume step above.
            val responseGroupCobertura = sendGroupProductCobertura()
            if (responseGroupCobertura != 200) {
                errors.add(ErrorSend.Error(9, lastResponse.message))
            }

            // Uses code 11. buildErrorMessage has no label for it, so only the message is listed.
            val responseFocos = sendFocosPlanning()
            if (responseFocos != 200) {
                errors.add(ErrorSend.Error(11, lastResponse.message))
            }

            // The && short-circuits, so receipts are not touched when cobranzas is disabled.
            if (isCobranzasEnabled && !sendRecibos()) {
                errors.add(ErrorSend.Error(10, "Error enviando Recibos"))
            }
        } catch (e: NetworkErrorException) {
            e.printStackTrace()
            errors.clear()
            errors.add(ErrorSend.Error(15, e.stackTraceToString()))
        } catch (e: HttpRequest.HttpRequestException) {
            e.printStackTrace()
            errors.clear()
            errors.add(ErrorSend.Error(15, e.stackTraceToString()))
        } catch (e: Exception) {
            e.printStackTrace()
            errors.clear()
            errors.add(ErrorSend.Error(20, e.stackTraceToString()))
        }
        return errors
    }

    @Throws(ApiException::class, IOException::class)
    private suspend fun sendCheckins(): ServiceResponse {
        val checkins = CheckinEntity.getAll().findByReadyToSend().execute()
        val useCmqAxum = otherDataRepository.usesAxAccounts()
        lateinit var response: ServiceResponse

        if (useCmqAxum) {
            response = SyncActions.sendCheckins(true, checkins)
        } else {
            val tenants = if (checkins.all { !it.tenant.isNullOrEmpty() }) {
                checkins.map { it.tenant }.distinct().toMutableList()
            } else {
                emptyList<String>().toMutableList()
            }
            var sendAll = false
            if (tenants.isEmpty()) {
                tenants.add(credencialesRepository.getPin())
                sendAll = true
            }
            try {
            for (tenant in tenants) {
                val work = if (sendAll) checkins else checkins.filter { it.tenant == tenant }
                cacheCtrl.setTenant(tenant)
                response = SyncActions.sendCheckins(false, work)

                if (response.success) {
                    for (checkin in work) {
                        checkin.flagEnvio = 1
                        checkin.save()
                    }
                } else {
                    return response
                }
            }
            } finally {
                cacheCtrl.setTenant(credencialesRepository.getPin())
            }
        }
        return response
    }

    @Throws(ApiException::class, IOException::class)
    private suspend fun sendCalls(): ServiceResponse {
        val llamadas = ContactoLlamada.getAll().findByReadyToSend().execute()
        val useCmqAxum = otherDataRepository.usesAxAccounts()
        lateinit var response: ServiceResponse

        if (useCmqAxum) {
            response = SyncActions.sendCalls(null, true, llamadas)
        } else {
            val tenants = if (llamadas.all { !it.tenant.isNullOrEmpty() }) {
                llamadas.map { it.tenant }.distinct().toMutableList()
            } else {
                emptyList<String>().toMutableList()
            }
            var sendAll = false
            if (tenants.isEmpty()) {
                tenants.add(credencialesRepository.getPin())
                sendAll = true
            }
            try {
            for (tenant in tenants) {
                val llamadasTenant = if (sendAll) llamadas else llamadas.filter { it.tenant == tenant }
                cacheCtrl.setTenant(tenant)
                response = SyncActions.sendCalls(null, false, llamadasTenant)
                if (response.success) {
                    for (llamada in llamadasTenant) {
                        llamada.flagEnvio = 1
                        llamada.save()
                    }
                } else {
                    return response
                }
            }
            } finally {
                cacheCtrl.setTenant(credencialesRepository.getPin())
            }
        }
        return response
    }

    /**
     * Status 200 is treated as success, and an empty table also counts as 200. Null rows are
     * skipped, and only the id and daily target are sent. markAsSent receives the same built list.
     */
    private suspend fun sendGroupProductVolumen(): Int {
        val volumens = groupProductVolumenRepository.getAll()
        if (volumens.isEmpty()) {
            return 200
        }
        var response = 200
        val volumenesToSend = ArrayList<GroupProductVolumenAdapterSend>()
        for (volume in volumens) {
            volume?.let {
                volumenesToSend.add(GroupProductVolumenAdapterSend(it.idGroupProductVolumen, it.targetDaily))
            }
        }
        response = groupProductVolumenRepository.sendVolumen(volumenesToSend)
        if (response == 200) {
            groupProductVolumenRepository.markAsSent(volumenesToSend)
        }
        return response
    }

    /**
     * An empty table returns 200 with no call. Rows are marked as sent only when the server
     * answers 200.
     */
    private suspend fun sendGroupProductCobertura(): Int {
        var response = 200
        var coberturas = groupProductCoberturaRepository.getAll()
        if (coberturas.isEmpty()) {
            return response
        }
        response = groupProductCoberturaRepository.sendSchedule(coberturas)
        if (response == 200) {
            groupProductCoberturaRepository.markAsSent(coberturas)
        }
        return response
    }

    /**
     * Local focos are cleared only after replaceFocos returns 200. Any other status keeps them for
     * the next run.
     */
    private suspend fun sendFocosPlanning(): Int {
        var response = 200
        val focos = focoRepository.getFocos()
        if (focos.isEmpty()) {
            return response
        }
        response = focoRepository.replaceFocos(focos)
        if (response == 200) {
            focoRepository.clearFocos()
        }
        return response
    }

    /**
     * Read on each access, so sendOrders sees the current pending state.
     */
    private val isKeepAliveEnabled: Boolean get() = settingRepository.isSyncPending()

    /**
     * Blocks the JobIntentService worker thread until the IO coroutine finishes. These catch
     * blocks handle what escapes send, since sendInfo already catches its own exceptions.
     */
    override fun onHandleWork(intent: Intent) {
        runBlocking {
            withContext(Dispatchers.IO) {
                // Turned on only for this run and reset in finally.
                MyApp.debugEnabled = true
                try {
                    // The wake lock is taken before any upload so that the device stays awake
                    // while the work runs.
                    WakeLockUtils.acquire(applicationContext, 1200)
                    send()
                } catch (e: NetworkErrorException) {
                    e.printStackTrace()
                    errorSend(getString(R.string.notif_send_error_message_connection))
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errors = ArrayList<ErrorSend>()
                    errors.add(ErrorSend.Error(20, e.stackTraceToString()))
                    errorSend(buildErrorMessage(errors))
                } finally {
                    MyApp.debugEnabled = false

                    // The next alarm is scheduled whatever the outcome, using the interval shared
                    // through the companion object.
                    PollAlarmReceiver.scheduleAlarm(applicationContext, true, getPollInterval(), false)
                    stopSelf()
                    EventBus.getDefault().post(MessageEvent(4))
                }
            }
        }
    }

    // Notification 1200: its tap reaches SendErrorNotificationBroadcastReceiver, which opens the app
    // on the send screen.
    private fun showSendErrorNotification(message: String) {
        // The request code matches the notification id. FLAG_UPDATE_CURRENT reuses an existing
        // pending intent and updates its extras, and FLAG_IMMUTABLE keeps the intent from being
        // changed by others.
        val intent = Intent(applicationContext, SendErrorNotificationBroadcastReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, 1200, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationFactory.createNotificationBuilder(applicationContext, false)
            .setContentTitle(getString(R.string.notif_send_error_title))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // A fixed id means a new error replaces the previous notification instead of adding
        // another.
        NotificationManagerCompat.from(applicationContext).notify(1200, notification)
    }

    /**
     * Error is the only subtype. Its codeTable names the step: 1–10 and 11 for upload steps, 15
     * for network exceptions and 20 for unexpected ones.
     */
    sealed class ErrorSend {
        data class Error(val codeTable: Int, val message: String) : ErrorSend()
    }

    /**
     * Injection must happen before onHandleWork reads any lateinit field. The application context
     * must implement HasAndroidInjector, or the cast fails.
     */
    override fun onCreate() {
        super.onCreate()
        (applicationContext as HasAndroidInjector).androidInjector().inject(this)
    }

    companion object {
        /**
         * JobIntentService needs the same job id for all work enqueued for this class.
         */
        private const val JOB_ID = 1010

        /**
         * Shared by all instances, with a default of 30. Callers may change it through
         * setPollInterval, and onHandleWork reads it when scheduling the next alarm.
         */
        private var pollInterval = 30L

        fun getPollInterval(): Long {
            return pollInterval
        }

        fun setPollInterval(pollInterval: Long) {
            PollService.pollInterval = pollInterval
        }

        /**
         * Queues work on the job id above. JobIntentService then calls onHandleWork with the given
         * intent, one piece of work at a time.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, PollService::class.java, JOB_ID, work)
        }
    }
}
