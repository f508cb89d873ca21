/*
 * Uploads pending local data group by group and reports progress through a LiveData of
 * Event<UpdateState>. execute posts IdleState and, for ItemsArgs, launchSend runs getSendData on
 * the caller's scope and dispatcher. getSendData walks the group summaries in order and routes
 * each name either to manageResult, which wraps a sender that returns a ServiceResponse, or to a
 * sender that posts its own status, pausing 500 ms after each. Most failures are caught inside the
 * group, posted as a FAIL GroupUploadedState and recorded by clearing the shared allSucceeded
 * flag, which the closing FinishState carries. Answers, calls and check-ins are sent either in one
 * request or split by tenant, switching the cache's tenant around each request.
 */
package com.fenmelor.pic.domain

import app.backup.FeatureFlags
import app.bancos.ReciboDao
import app.data.LazyDataCache
import app.focos.repository.FocoRepository2
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductVolumenRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import event.Event
import sendstatus.GroupSummary
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.model.cmqaxum2.adapter.GroupProductVolumenAdapterSend
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.model.contactos.ContactoLlamada
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.services.HttpRequest
import com.fenmelor.pic.services.ServiceResponse
import com.fenmelor.pic.services.SyncActions
import com.fenmelor.pic.update.adapter.UpdateProgressItem
import com.fenmelor.pic.util.ApiException
import com.fenmelor.pic.util.ConnectivityUtils
import com.fenmelor.pic.util.enums.DiscountType
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject

/**
 * Collaborators are injected; every group status goes through the LiveData inherited from
 * LiveUseCase, and the only per-run state kept here is allSucceeded.
 */
class SendDataUseCase @Inject constructor(
    val groupProductVolumenRepository: GroupProductVolumenRepository2,
    val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    val cacheCtrl: LazyDataCache,
    val otherDataRepository: AppPreferencesRepository,
    val focoRepository: FocoRepository2,
    val reciboRepository: ReciboDao,
    val settingRepository: SettingRepository,
    val clientRepository: ClienteRepository,
    val clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
    val orderItemDiscountRepository: OrderItemDiscountRepository,
    val ralraVikRepository: TaxRepository,
    val credencialesRepository: LoginRepository
) : LiveUseCase<ItemsState, Event<UpdateState>>() {
    /**
     * Reset to true at the start of each getSendData; any group that fails or hits an exception
     * sets it to false, and its value at the end becomes the FinishState flag. A group with
     * nothing to send leaves it unchanged.
     */
    var allSucceeded = true

    // The groups are sent on a background dispatcher, so their states are posted to the main
    // thread.
    private var sendState: Event<UpdateState>?
        get() = liveData.value
        set(value) {
            // Because postValue is applied later on the main thread, the getter may still return
            // the previous event right after a set.
            liveData.postValue(value)
        }

    override fun execute(parameters: ItemsState) {
        // setValue is used here rather than the posting setter, so the idle state replaces the old
        // event at once; LiveData requires this call on the main thread.
        liveData.value = Event(UpdateState.IdleState)
        // Only ItemsArgs starts a send; any other ItemsState leaves the state at idle.
        when (parameters) {
            is ItemsState.ItemsArgs -> {
                // launchSend returns right after launching, so execute does not wait for the
                // upload.
                launchSend(parameters)
            }
        }
    }

    /**
     * Collects unsent answers (flagEnviado 0) and uploads them. With notifications enabled, one
     * request is made with the flag true and its response is returned without flagging any answer
     * here. Otherwise answers are grouped by tenant: tenants A, A, B give two requests of two and
     * one answers; if one of them has no tenant, all three go in one request under the pin. An
     * empty query also ends up as one request with an empty list, because all on an empty list is
     * true and the pin is then added.
     */
    @Throws(ApiException::class, IOException::class)
    suspend fun sendAnswers(customTag: String?): ServiceResponse {
        // The tenant list is never empty when the loop starts, so this is assigned before the
        // final return.
        lateinit var lastResponse: ServiceResponse
        // A null or empty tag selects all unsent answers; any other tag narrows the query to that
        // tag.
        val respuestas = if (customTag.isNullOrEmpty()) {
            Answer.getAll().findByFlagEnviado(0).execute()
        } else {
            Answer.getAll().findByFlagEnviado(customTag, 0).execute()
        }
        if (otherDataRepository.isNotificationsEnabled()) {
            return SyncActions.sendAnswers(customTag, true, respuestas)
        } else {
            // Send per tenant only when every item has one; otherwise send everything under the user's pin
            val tenants = if (respuestas.all { a -> !a.tenant.isNullOrEmpty() }) {
                respuestas.map { a -> a.tenant }.distinct().toMutableList()
            } else {
                mutableListOf()
            }
            var sendToAll = false
            if (tenants.isEmpty()) {
                tenants.add(credencialesRepository.getPin())
                sendToAll = true
            }
            try {
            for (tenant in tenants) {
                val f = if (sendToAll) {
                    respuestas
                } else {
                    respuestas.filter { it.tenant == tenant }
                }
                // The tenant is switched before each request so the request goes under that
                // tenant. The pin is restored below when the loop ends, whatever the outcome.
                cacheCtrl.setTenant(tenant)
                lastResponse = SyncActions.sendAnswers(customTag, false, f)
                // Only after a successful request are that tenant's answers flagged as sent and
                // saved, so a failed batch keeps flag 0 and the next query picks it up again.
                if (lastResponse.success) {
                    f.forEach {
                        it.flagEnviado = 1
                        it.save()
                    }
                } else {
                    // The first failing tenant stops the loop: earlier tenants stay flagged as
                    // sent, later ones are not attempted, and the failed response is what the
                    // caller reports.
                    return lastResponse
                }
            }
            } finally {
                cacheCtrl.setTenant(credencialesRepository.getPin())
            }
            // Reached only when every tenant succeeded, so this is the last tenant's successful
            // response.
            return lastResponse
        }
    }

    /**
     * Same tenant handling as sendAnswers, applied to calls that are ready to send; a successful
     * batch has flagEnvio set to 1 and is saved.
     */
    @Throws(ApiException::class, IOException::class)
    suspend fun sendCalls(customTag: String?): ServiceResponse {
        lateinit var lastResponse: ServiceResponse
        // As in sendAnswers, a null or empty tag selects every ready call.
        val llamadas = if (customTag.isNullOrEmpty()) {
            ContactoLlamada.getAll().findByReadyToSend().execute()
        } else {
            ContactoLlamada.getAll().findByReadyToSend(customTag).execute()
        }

        if (otherDataRepository.isNotificationsEnabled()) {
            return SyncActions.sendCalls(customTag, true, llamadas)
        } else {
            // Send per tenant only when every item has one; otherwise send everything under the user's pin
            val tenants = if (llamadas.all { a -> !a.tenant.isNullOrEmpty() }) {
                llamadas.map { a -> a.tenant }.distinct().toMutableList()
            } else {
                mutableListOf()
            }
            var sendToAll = false
            if (tenants.isEmpty()) {
                tenants.add(credencialesRepository.getPin())
                sendToAll = true
            }
            try {
            for (tenant in tenants) {
                val f = if (sendToAll) {
                    llamadas
                } else {
                    llamadas.filter { it.tenant == tenant }
                }
                cacheCtrl.setTenant(tenant)
                lastResponse = SyncActions.sendCalls(customTag, false, f)
                if (lastResponse.success) {
                    f.forEach {
                        it.flagEnvio = 1
                        it.save()
                    }
                } else {
                    // Stops at the first failing tenant, leaving later tenants' calls unsent.
                    return lastResponse
                }
            }
            } finally {
                cacheCtrl.setTenant(credencialesRepository.getPin())
            }
            return lastResponse
        }
    }

    /**
     * Same tenant handling as sendAnswers for check-ins ready to send, with no tag filter; each
     * successful batch has flagEnvio set to 1.
     */
    @Throws(ApiException::class, IOException::class)
    suspend fun sendCheckins(): ServiceResponse {
        lateinit var lastResponse: ServiceResponse
        val checkins = CheckinEntity.getAll().findByReadyToSend().execute()
        if (otherDataRepository.isNotificationsEnabled()) {
            return SyncActions.sendCheckins(true, checkins)
        } else {
            // Send per tenant only when every item has one; otherwise send everything under the user's pin
            val tenants = if (checkins.all { a -> !a.tenant.isNullOrEmpty() }) {
                checkins.map { a -> a.tenant }.distinct().toMutableList()
            } else {
                mutableListOf()
            }
            var sendToAll = false
            if (tenants.isEmpty()) {
                tenants.add(credencialesRepository.getPin())
                sendToAll = true
            }
            try {
            for (tenant in tenants) {
                val f = if (sendToAll) {
                    checkins
                } else {
                    checkins.filter { it.tenant == tenant }
                }
                cacheCtrl.setTenant(tenant)
                lastResponse = SyncActions.sendCheckins(false, f)
                if (lastResponse.success) {
                    f.forEach {
                        it.flagEnvio = 1
                        it.save()
                    }
                } else {
                    // The first failure stops the loop, as in the other tenant senders.
                    return lastResponse
                }
            }
            } finally {
                cacheCtrl.setTenant(credencialesRepository.getPin())
            }
            return lastResponse
        }
    }

    /**
     * Uploads pending volume targets and posts the VOLUMEN status itself instead of returning a
     * response. When nothing is pending it returns without posting any status, so the group shows
     * no result and allSucceeded is unchanged.
     */
    suspend fun sendVolumen() {
        try {
            // A null result from the repository is treated as an empty list.
            val items = groupProductVolumenRepository.getAllPending() ?: emptyList()
            if (items.isEmpty()) return
            val list = ArrayList<GroupProductVolumenAdapterSend>()
            // Null entries are skipped, and only the id and daily target of each item are sent.
            items.forEach { item ->
                if (item != null) {
                    list.add(GroupProductVolumenAdapterSend(item.idGroupProductVolumen, item.targetDaily))
                }
            }
            // The repository returns a status code; only 200 and 10 mark the items as sent.
            val result = groupProductVolumenRepository.sendVolumen(list)
            when (result) {
                200 -> {
                    // The list built above, not the raw items, is what gets marked as sent.
                    groupProductVolumenRepository.markAllSent(list)
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.VOLUMEN.groupName,
                                UpdateStatusEnum.COMPLETE
                            )
                        )
                    )
                }
                // Code 10 calls markAllSent just as 200 does, but the group is still reported as FAIL
                // with "ERROR_SCHEDULE_TIME".
                10 -> {
                    groupProductVolumenRepository.markAllSent(list)
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.VOLUMEN.groupName,
                                UpdateStatusEnum.FAIL,
                                "ERROR_SCHEDULE_TIME"
                            )
                        )
                    )
                    allSucceeded = false
                }
                else -> {
                    // Any other code leaves the items pending for a later run and reports FAIL
                    // with no message.
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.VOLUMEN.groupName,
                                UpdateStatusEnum.FAIL
                            )
                        )
                    )
                    allSucceeded = false
                }
            }
        } catch (e: Exception) {
            // e.message.toString() yields the text "null" when the exception has no message.
            sendState = Event(
                UpdateState.GroupUploadedState(
                    UpdateProgressItem(
                        UpdateGroupsEnum.VOLUMEN.groupName,
                        UpdateStatusEnum.FAIL,
                        e.message.toString()
                    )
                )
            )
            allSucceeded = false
        }
    }

    /**
     * Uploads pending coverage data and posts the COBERTURA status; an empty pending list returns
     * without posting anything.
     */
    suspend fun sendCobertura() {
        try {
            val data = groupProductCoberturaRepository.getPendingToSend()
            if (data.isEmpty()) return
            // Same status handling as sendVolumen: 200 and 10 both call markAsSent, and only 200
            // reports COMPLETE.
            when (groupProductCoberturaRepository.sendSchedule(data)) {
                200 -> {
                    groupProductCoberturaRepository.markAsSent(data)
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.COBERTURA.groupName,
                                UpdateStatusEnum.COMPLETE
                            )
                        )
                    )
                }
                10 -> {
                    groupProductCoberturaRepository.markAsSent(data)
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.COBERTURA.groupName,
                                UpdateStatusEnum.FAIL,
                                "ERROR_SCHEDULE_TIME"
                            )
                        )
                    )
                    allSucceeded = false
                }
                else -> {
                    // Any other code leaves the data pending and reports FAIL with no message.
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.COBERTURA.groupName,
                                UpdateStatusEnum.FAIL
                            )
                        )
                    )
                    allSucceeded = false
                }
            }
        } catch (e: Exception) {
            sendState = Event(
                UpdateState.GroupUploadedState(
                    UpdateProgressItem(
                        UpdateGroupsEnum.COBERTURA.groupName,
                        UpdateStatusEnum.FAIL,
                        e.message.toString()
                    )
                )
            )
            allSucceeded = false
        }
    }

    /**
     * Gates whether orders and discounts may be sent by reading whether commercial actions are
     * enabled.
     */
    private fun canSendData(): Boolean {
        return otherDataRepository.areCommercialActionsEnabled()
    }

    /**
     * Sends client changes and then client routes; the route request is made even when the client
     * request fails. The group is COMPLETE only when both succeed.
     */
    suspend fun sendNovedades() {
        try {
            val resultClient = SyncActions.sendClients(clientRepository)
            val resultClientRoute = SyncActions.sendClientRoute(clienteDiaVisitaRepository)
            if (resultClient.success && resultClientRoute.success) {
                sendState = Event(
                    UpdateState.GroupUploadedState(
                        UpdateProgressItem(
                            UpdateGroupsEnum.NOVEDADES.groupName,
                            UpdateStatusEnum.COMPLETE
                        )
                    )
                )
            } else {
                // The failure text carries only the client request's message, even when only the
                // route request failed.
                sendState = Event(
                    UpdateState.GroupUploadedState(
                        UpdateProgressItem(
                            UpdateGroupsEnum.NOVEDADES.groupName,
                            UpdateStatusEnum.FAIL,
                            resultClient.message
                        )
                    )
                )
                allSucceeded = false
            }
            // Posted after the group status on both paths, joining both messages: client message A
            // and route message B give "A - B".
            sendState = Event(
                UpdateState.AvanceProgressState(
                    AvanceSendData(
                        mensaje = "${resultClient.message} - ${resultClientRoute.message}"
                    )
                )
            )

        } catch (e: Exception) {
            sendState = Event(
                UpdateState.GroupUploadedState(
                    UpdateProgressItem(
                        UpdateGroupsEnum.NOVEDADES.groupName,
                        UpdateStatusEnum.FAIL,
                        e.message.toString()
                    )
                )
            )
            // Only this method and manageResult report caught exceptions to Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(e)
            allSucceeded = false
        }
    }

    /**
     * Passed to sendOrders; it reports what settingRepository.isSyncPending returns.
     */
    fun isAutoSyncEnabled(): Boolean {
        return settingRepository.isSyncPending()
    }

    /**
     * Runs the sender for one ServiceResponse group, then posts the response message as progress
     * followed by the group's COMPLETE or FAIL status. Exceptions from the senders, including the
     * network and API errors they declare, are caught here and reported as FAIL. For a group with
     * no branch below, response is never assigned, so reading it throws
     * UninitializedPropertyAccessException and that group is reported as FAIL too.
     */
    suspend fun manageResult(uge: UpdateGroupsEnum, customTag: String?) {
        try {
            lateinit var response: ServiceResponse
            when (uge) {
                UpdateGroupsEnum.PEDIDOS -> {
                    // Orders get the discount and tax lists built just before the call, plus the
                    // tag, the commercial-actions gate and the sync setting.
                    response = SyncActions.sendOrders(
                        true,
                        getDiscountList(),
                        getOrderItemTaxes(),
                        customTag,
                        canSendData(),
                        isAutoSyncEnabled()
                    )
                }
                UpdateGroupsEnum.CICO -> response = sendCheckins()
                UpdateGroupsEnum.LLAMADAS -> response = sendCalls(customTag)
                UpdateGroupsEnum.IMAGES -> response = uploadImages()
                UpdateGroupsEnum.CENSOS -> response = sendAnswers(customTag)
                else -> {}
            }
            // The progress message is posted before the status, whether the response succeeded or
            // not.
            sendState = Event(
                UpdateState.AvanceProgressState(
                    AvanceSendData(
                        mensaje = response.message
                    )
                )
            )

            if (response.success) {
                sendState = Event(
                    UpdateState.GroupUploadedState(
                        UpdateProgressItem(
                            uge.groupName,
                            UpdateStatusEnum.COMPLETE
                        )
                    )
                )
            } else {
                sendState = Event(
                    UpdateState.GroupUploadedState(
                        UpdateProgressItem(
                            uge.groupName,
                            UpdateStatusEnum.FAIL,
                            response.message
                        )
                    )
                )
                allSucceeded = false
            }
        } catch (e: Exception) {
            sendState = Event(
                UpdateState.GroupUploadedState(
                    UpdateProgressItem(
                        uge.groupName,
                        UpdateStatusEnum.FAIL,
                        e.message.toString()
                    )
                )
            )
            FirebaseCrashlytics.getInstance().recordException(e)
            allSucceeded = false
        }
    }

    /**
     * Loads local focos and, when there are any, sends them with replaceFocos; codes 200 and 10
     * both call saveFocos, while only 200 reports COMPLETE. An empty list returns without posting
     * a status.
     */
    suspend fun sendFocos() {
        try {
            val data = focoRepository.loadFocos()
            if (data.isEmpty()) return
            when (focoRepository.replaceFocos(data)) {
                200 -> {
                    focoRepository.saveFocos(data)
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.FOCO.groupName,
                                UpdateStatusEnum.COMPLETE
                            )
                        )
                    )
                }
                10 -> {
                    focoRepository.saveFocos(data)
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.FOCO.groupName,
                                UpdateStatusEnum.FAIL,
                                "ERROR_SCHEDULE_TIME"
                            )
                        )
                    )
                    allSucceeded = false
                }
                else -> {
                    // Any other code posts FAIL with no message and does not call saveFocos.
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.FOCO.groupName,
                                UpdateStatusEnum.FAIL
                            )
                        )
                    )
                    allSucceeded = false
                }
            }
        } catch (e: Exception) {
            sendState = Event(
                UpdateState.GroupUploadedState(
                    UpdateProgressItem(
                        UpdateGroupsEnum.FOCO.groupName,
                        UpdateStatusEnum.FAIL,
                        e.message.toString()
                    )
                )
            )
            allSucceeded = false
        }
    }

    /**
     * Launches in the caller's scope and switches to the caller's dispatcher, so the work lives as
     * long as that scope; the Job is not kept.
     */
    fun launchSend(value: ItemsState.ItemsArgs) {
        value.coroutineScope.launch {
            withContext(value.dispatcher) {
                getSendData(value.items, value.tag)
            }
        }
    }

    /**
     * Runs the selected groups one after another in the order given, so a slow group delays the
     * rest. Names that match no group are skipped but still cost the 500 ms pause. For example,
     * items PEDIDOS, FOCO and one unknown name take three passes and 1.5 s of delays before
     * FinishState is posted.
     */
    suspend fun getSendData(items: List<GroupSummary>, customTag: String?) {
        // Reset here so a previous run's failures do not leak into this run's FinishState.
        allSucceeded = true
        try {
            items.forEach {
                when (it.groupName) {
                    UpdateGroupsEnum.PEDIDOS.groupName -> {
                        manageResult(UpdateGroupsEnum.PEDIDOS, customTag)
                    }
                    UpdateGroupsEnum.CICO.groupName -> {
                        manageResult(UpdateGroupsEnum.CICO, customTag)
                    }
                    UpdateGroupsEnum.LLAMADAS.groupName -> {
                        manageResult(UpdateGroupsEnum.LLAMADAS, customTag)
                    }
                    UpdateGroupsEnum.IMAGES.groupName -> {
                        manageResult(UpdateGroupsEnum.IMAGES, customTag)
                    }
                    UpdateGroupsEnum.NOVEDADES.groupName -> {
                        sendNovedades()
                    }
                    UpdateGroupsEnum.CENSOS.groupName -> {
                        manageResult(UpdateGroupsEnum.CENSOS, customTag)
                    }
                    UpdateGroupsEnum.VOLUMEN.groupName -> {
                        sendVolumen()
                    }
                    UpdateGroupsEnum.COBERTURA.groupName -> {
                        sendCobertura()
                    }
                    UpdateGroupsEnum.FOCO.groupName -> {
                        sendFocos()
                    }
                    UpdateGroupsEnum.RECIBOS.groupName -> {
                        sendRecibos(customTag)
                    }
                }
                delay(500)
            }
            // Reached even when some groups failed; FinishState carries allSucceeded, and the
            // last-sync time is stored either way.
            sendState = Event(UpdateState.FinishState(allSucceeded))
            otherDataRepository.setLastSync(Calendar.getInstance().timeInMillis)
            delay(500)
        } catch (e: Exception) {
            // An exception that escapes a group, for example from the receipt lookup in
            // sendRecibos, which sits outside its try, skips the remaining groups and leaves the
            // last-sync time unchanged.
            sendState = Event(UpdateState.FinishState(false))
            delay(500)
        }

    }

    /**
     * Discounts are sent when FeatureFlags.isSupported is true, or when FeatureFlags.isOnline is
     * true and commercial actions are enabled; otherwise an empty list goes with the orders.
     * Discounts of the UNSUPPORTED_ACTION type are always left out.
     */
    suspend fun getDiscountList(): List<OrderItemDiscount> {
        if (FeatureFlags.isSupported() || (FeatureFlags.isOnline() && canSendData())) {
            return orderItemDiscountRepository.getAllDiscounts()
                .filter { it.type != DiscountType.UNSUPPORTED_ACTION.id }
        }
        return emptyList()
    }

    /**
     * Taxes are included only when FeatureFlags.isSupported is true; otherwise the orders go
     * without them.
     */
    suspend fun getOrderItemTaxes(): List<RalraVik> {
        if (FeatureFlags.isSupported()) {
            return ralraVikRepository.getAllTaxes()
        }
        return emptyList()
    }

    /**
     * Uploads the census photos found on disk and returns the photo service's response. When the
     * listing is null or empty, it returns a successful response with an empty message and makes
     * no request.
     */
    @Throws(HttpRequest.HttpRequestException::class, IOException::class, ApiException::class)
    suspend fun uploadImages(): ServiceResponse {
        val photos: ArrayList<String> = ArrayList()

        //Verificar si hay fotos en la carpeta de fotos y enviarlas al WS
        val censusPhotos = MyApp.listPhotoPaths(MyApp.getCensusPhotosDir())

        val size = censusPhotos?.size ?: 0
        if (size > 0) {
            // Off Wi-Fi, at most ten photos go per run: with 25 photos only the first 10 in
            // listing order are sent, while with 8 photos the temporary list stays empty and all 8
            // are sent.
            if (!ConnectivityUtils.isWifiConnected()) {
                val maxQtyPhotos = 10

                if (size > maxQtyPhotos) {
                    photos.clear()
                    for (i in 0 until maxQtyPhotos) {
                        photos.add(censusPhotos!![i])
                    }
                }
            }

            val response = MyApp.getInstance().serviceProvider.getPhotoService()
                .uploadPhotos(if (photos.size > 0) photos else censusPhotos!!)

            return response
        } else
            return ServiceResponse(true, "")

    }

    /**
     * Sends receipts and posts the RECIBOS status. The seller code from the cache scopes the
     * query; a non-null tag goes to findReadyToSendByClient, otherwise getByCobrador is used.
     */
    suspend fun sendRecibos(customTag: String?) {

        // This lookup and the query below run outside the try, so their exceptions reach
        // getSendData and end the run.
        val pin = cacheCtrl.getCodigoVendedor()

        // Only null is checked, so an empty tag still takes the client-filtered query, unlike the
        // other senders.
        val entities = if (customTag != null) {
            reciboRepository.findReadyToSendByClient(pin, customTag);
        } else {
            reciboRepository.getByCobrador(pin);
        }

        // No receipts means no request and no posted status.
        if (entities == null || entities.isEmpty()) {
            return
        }

        // Ids are taken before sending, so the flagging below matches exactly the batch that was
        // sent.
        val ids = getReciboIds(entities)
        try {

            val response = reciboRepository.sendRecibos(
                pin,
                entities
            );

            // A response without this item counts as a failure and posts FAIL without a message.
            val send = response.sendRecibosItemResponse
            if (send != null) {
                if (send.success) {

                    // Sent receipts are flagged locally rather than deleted. On failure they
                    // remain and are sent again next run.
                    reciboRepository.markAsSent(ids);

                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.RECIBOS.groupName,
                                UpdateStatusEnum.COMPLETE
                            )
                        )
                    )
                } else {
                    sendState = Event(
                        UpdateState.GroupUploadedState(
                            UpdateProgressItem(
                                UpdateGroupsEnum.RECIBOS.groupName,
                                UpdateStatusEnum.FAIL,
                                send.message
                            )
                        )
                    )
                    allSucceeded = false
                }
            } else {
                sendState = Event(
                    UpdateState.GroupUploadedState(
                        UpdateProgressItem(
                            UpdateGroupsEnum.RECIBOS.groupName,
                            UpdateStatusEnum.FAIL
                        )
                    )
                )
                allSucceeded = false
            }

        } catch (e: Exception) {
            sendState = Event(
                UpdateState.GroupUploadedState(
                    UpdateProgressItem(
                        UpdateGroupsEnum.RECIBOS.groupName,
                        UpdateStatusEnum.FAIL,
                        e.message.toString()
                    )
                )
            )
            allSucceeded = false
        }
    }

    /**
     * Maps each receipt to its id in list order; an empty list gives an empty list.
     */
    fun getReciboIds(entities: List<Recibo>): List<Long> {
        return entities.map { it.id }
    }
}
