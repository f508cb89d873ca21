/*
 * Builds per-group counts of pending and already-sent records for the sync status screen and posts
 * them through the use case's liveData. execute posts SyncIdle, then launchSendData runs
 * getSendData on the snapshot's own coroutine scope and dispatcher. getSendData gathers both count
 * lists, the stored user timestamp, the checkins and the debug flag, and posts them as one
 * SyncDataResult. Both count methods add a GroupSummary only when its count is above zero, so
 * empty groups never appear. A null clientCode means the whole route, while a code narrows some of
 * the queries to that client.
 */
package com.fenmelor.pic.domain

import app.data.LazyDataCache
import app.bancos.ReciboDao
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.model.contactos.ContactoLlamada
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import app.backup.FeatureFlags.DeviceInfo
import app.focos.repository.FocoRepository2
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductVolumenRepository2
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import sendstatus.GroupSummary

/**
 * Each constructor dependency is copied into a private field of the same role; no other state is
 * kept apart from the inherited liveData.
 */
class ResumeSendDataUseCase @Inject constructor(
    pedidosRepository: PedidoRepository,
    pedidoItemRepository: PedidoItemRepository,
    settingRepository: SettingRepository,
    groupProductRepository: GroupProductRepository2,
    groupProductVolumenRepository: GroupProductVolumenRepository2,
    groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    otherDataRepository: AppPreferencesRepository,
    focoRepository: FocoRepository2,
    reciboRepository: ReciboDao,
    clientRepository: ClienteRepository,
    clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
    cacheCtrl: LazyDataCache
) : LiveUseCase<VendedorScopedState, SyncDataState>() {

    private val pedidos = pedidosRepository
    private val pedidoItems = pedidoItemRepository
    private val settings = settingRepository
    private val groupProducts = groupProductRepository
    private val groupProductVolumen = groupProductVolumenRepository
    private val groupProductCobertura = groupProductCoberturaRepository
    private val otherData = otherDataRepository
    private val foco = focoRepository
    private val recibos = reciboRepository
    private val clients = clientRepository
    private val clienteDiasVisita = clienteDiaVisitaRepository
    private val cacheCtrl = cacheCtrl

    override fun execute(parameters: VendedorScopedState) {
        // Idle is posted at once, while the result is posted later from the launched coroutine, so
        // observers see the reset before any new data.
        liveData.postValue(SyncDataState.SyncIdle)
        // Only a VendedorScopedSnapshot starts a data load; the state otherwise stays at SyncIdle.
        when (parameters) {
            is VendedorScopedState.VendedorScopedSnapshot -> launchSendData(parameters)
        }
    }

    fun getSyncTimestamp(): Long {
        return otherData.getUserTimestamp()
    }

    fun getCheckins(): List<CheckinEntity> {
        // toList returns a new read-only List, so callers do not hold the repository's collection.
        return otherData.getCheckins().toList()
    }

    /**
     * Pending counts are built before sent counts, and each call runs its own repository and
     * static queries. After the post, the current dispatcher thread is blocked for 100 ms.
     */
    suspend fun getSendData(clientCode: String?) {
        val pending = getPendingData(clientCode)
        val sent = getSentData(clientCode)
        val syncTimestamp = getSyncTimestamp()
        val checkins = getCheckins()
        val updateRunning = MyApp.debugEnabled

        // The client is resolved from the cache only when a code is given; otherwise null is
        // posted.
        val client = clientCode?.let { cacheCtrl.buscarCliente(it) }

        liveData.postValue(SyncDataState.SyncDataResult(pending, sent, syncTimestamp, checkins, updateRunning, client))
        Thread.sleep(100)
    }

    fun launchSendData(snapshot: VendedorScopedState.VendedorScopedSnapshot) {
        snapshot.coroutineScope.launch {
            withContext(snapshot.dispatcher) {
                // The snapshot's idUsuario is what reaches getSendData as clientCode.
                getSendData(snapshot.idUsuario)
            }
        }
    }

    /**
     * Counts records still waiting to be sent, all tagged INCOMPLETE. Groups appear in a fixed
     * order, and recibos appear only when cobranzas is enabled.
     */
    private suspend fun getPendingData(clientCode: String?): List<GroupSummary> {
        val currentUser = cacheCtrl.getCodigoVendedor()
        
        // This flag holds the check-in setting, and it changes which pedidos and censos queries
        // run.
        val offlineEnabled = this.isCheckInEnabled()
        val cobranzasEnabled = this.isCobranzasEnabled()


        val status = UpdateStatusEnum.INCOMPLETE

        val result = arrayListOf<GroupSummary>()

        // --------------------------------------------------------------------
        // Pedidos

        val items = if (offlineEnabled && !DeviceInfo.isOfflineEnabled()) {
            // With check-in on and device offline mode off, all pending pedidos are counted and
            // clientCode is ignored.
            pedidos.getPedidosPending()
        } else {
            if (clientCode == null) {
                pedidos.getPedidosSorted()
            } else {
                pedidos.getPedidosByClientCode(clientCode)
            }
        }

        // The count is of line items, not pedidos: two pedidos with 3 and 1 items give 4. setItems
        // loads each pedido's items as a side effect.
        var count = 0

        items.forEach { pedido ->
            pedido.setItems(pedidos.getPedidoItemsList(pedido))
            count += pedido.items.size
        }

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.PEDIDOS.groupName, status, count))
        }

        // ----------------------------------------------------------------------------
        // Fotos

        count = MyApp.listPhotoPaths(MyApp.getCensusPhotosDir())?.size ?: 0

        // Photo files in the census directory are counted with no client filter; a null listing
        // counts as 0.
        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.IMAGES.groupName, status, count))
        }

        // ---------------------------------------------------------------------------
        // Censos

        count = if (!offlineEnabled) {
            // With check-in off, censos with flagEnviado 0 are counted, filtered by client when
            // given. With check-in on, findReadyToSend is used for every client.
            if (clientCode == null) {
                Answer.getAll().findByFlagEnviado(0).count()
            } else {
                Answer.getAll().findByFlagEnviado(clientCode, 0).count()
            }
        } else {
            Answer.getAll().findReadyToSend().count()
        }

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.CENSOS.groupName, status, count))
        }

        // ----------------------------------------------------------------------------------
        // CICO - Check in /Check out

        count = CheckinEntity.getAll().findByReadyToSend().count()

        // Check-ins are counted across all clients, even when a clientCode is given.
        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.CICO.groupName, status, count))
        }

        // ----------------------------------------------------------------------------------
        // Llamadas

        val llamadas = ContactoLlamada.getAll()
        // Calls ready to send, narrowed to the client when one is given.
        count = if (clientCode == null) {
            llamadas.findByReadyToSend().count()
        } else {
            llamadas.findByReadyToSend(clientCode).count()
        }

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.LLAMADAS.groupName, status, count))
        }

        // ----------------------------------------------------------------------------------
        // Novedades - Solo cuando a toda la ruta

        if (clientCode == null) {
            // The total adds two sources, for example 5 listed clients plus 2 visits with unsent
            // order changes gives 7.
            count = clients.getClientesList().size + clienteDiasVisita.getVisitasWithUnsentOrderChanges().size
            if (count > 0) {
                result.add(GroupSummary(UpdateGroupsEnum.NOVEDADES.groupName, status, count))
            }
        }

        // ---------------------------------------------------------------------------------
        // Volumen de producto

        count = groupProductVolumen.getAllPending()?.size ?: 0
        // A null pending list counts as 0. Volumen, cobertura and foco counts ignore clientCode.
        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.VOLUMEN.groupName, status, count))
        }

        // ----------------------------------------------------------------------------------
        // Cobertura

        count = groupProductCobertura.getPendingToSend().size
        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.COBERTURA.groupName, status, count))
        }

        // ----------------------------------------------------------------------------------
        // FOCO

        count = foco.loadFocos().size
        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.FOCO.groupName, status, count))
        }

        // With cobranzas off, recibos are skipped and currentUser is never dereferenced.
        if (!cobranzasEnabled) return result.toList()

        // ----------------------------------------------------------------------------------
        // Recibos

        val recs = if (clientCode != null) {
            // clientCode is passed as the second argument of findReadyToSendByClient. A null recs
            // list counts as 0.
            recibos.findReadyToSendByClient(currentUser!!, clientCode)
        } else {
            // currentUser!! throws if no vendor code is cached, and this is reached only when
            // cobranzas is enabled. Without a client, every recibo of the cobrador is counted.
            recibos.getByCobrador(currentUser!!)
        }

        count = recs?.size ?: 0

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.RECIBOS.groupName, status, count))
        }

        return result.toList()

    }

    /**
     * Mirrors getPendingData with COMPLETE status, but only for pedidos, censos, CICO, llamadas,
     * novedades and recibos. The check-in setting is not consulted here.
     */
    suspend fun getSentData(clientCode: String?): List<GroupSummary> {
        val currentUser = cacheCtrl.getCodigoVendedor()
        val cobranzasEnabled = this.isCobranzasEnabled()

        var count: Int
        val status = UpdateStatusEnum.COMPLETE

        val result = arrayListOf<GroupSummary>()

        // --------------------------------------------------------------------
        // Pedidos

        val items =
            if (clientCode == null) pedidos.getPedidosSent() else pedidos.getPedidosSent().filter { it.clienteCodigo == clientCode }

        // Sent pedidos are filtered by clienteCodigo in memory after loading all of them; the
        // count is again of line items.
        count = 0

        items.forEach { p ->
            p.setItems(pedidos.getPedidoItemsList(p))
            count += p.items.size
        }

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.PEDIDOS.groupName, status, count))
        }

        // ---------------------------------------------------------------------------
        // Censos

        count = if (clientCode == null) {
            Answer.getAll().findByFlagEnviado(1).count()
        } else {
            Answer.getAll().findByFlagEnviado(clientCode, 1).count()
        }

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.CENSOS.groupName, status, count))
        }

        // ----------------------------------------------------------------------------------
        // CICO - Check in /Check out

        count = CheckinEntity.getAll().findBySent().count()

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.CICO.groupName, status, count))
        }

        // ----------------------------------------------------------------------------------
        // Llamadas

        count = if (clientCode == null) {
            // Safe calls turn a null result at any step into 0.
            ContactoLlamada.getAll()?.findByFlagEnviado(1)?.count() ?: 0
        } else {
            ContactoLlamada.getAll()?.findByFlagEnviado(1, clientCode)?.count() ?: 0
        }

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.LLAMADAS.groupName, status, count))
        }

        // ----------------------------------------------------------------------------------
        // Novedades

        if (clientCode == null) {
            // Sent novedades are the size of the client snapshot, counted only for the whole
            // route.
            count = clients.getClientesSnapshot().size
            if (count > 0) {
                result.add(GroupSummary(UpdateGroupsEnum.NOVEDADES.groupName, status, count))
            }
        }

        // Same cobranzas gate as the pending side, so recibos stay last when present.
        if (!cobranzasEnabled) return result.toList()

        // ----------------------------------------------------------------------------------
        // Recibos

        val recs = if (clientCode != null) {
            // The same !! on currentUser applies. A null recs list counts as 0.
            recibos.findSentByClient(currentUser!!, clientCode)
        } else {
            recibos.findSent(currentUser!!)
        }

        count = recs?.size ?: 0

        if (count > 0) {
            result.add(GroupSummary(UpdateGroupsEnum.RECIBOS.groupName, status, count))
        }

        return result.toList()

    }

    fun isCheckInEnabled(): Boolean {
        // Only the exact text "1" enables this; a missing setting or any other value gives false.
        return settings.getSetting("Pedidos.CheckIn")?.value == "1"
    }

    fun isCobranzasEnabled(): Boolean {
        val setting = settings.getSetting("Pedidos.Cobranzas")

        // This setting is compared case-insensitively with "true", so "1" here gives false, unlike
        // the check-in setting.
        return setting != null && setting.value.lowercase() == "true"
    }
}
