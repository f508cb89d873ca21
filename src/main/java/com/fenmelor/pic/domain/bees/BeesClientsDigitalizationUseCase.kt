/*
 * Builds the client digitalization lists for the BEES screens and publishes them as state through
 * the inherited liveData. execute posts Loading, then hands the request to one of four loaders
 * based on its ScopedRequest subtype. The two daily loaders go through every client from
 * ClienteRepository and build an ObviRelDaily from the client's orders and its ObviRel record. The
 * two monthly loaders read ObviRel rows directly and attach fantasy names looked up per client
 * code. Every loader sorts with the same key (type, then percent descending, then name) and posts
 * a single result state once its coroutine finishes.
 */
package com.fenmelor.pic.domain.bees

import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.data.bees.ObviRelRepository
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.model.bees.ObviRelDaily
import com.fenmelor.pic.model.bees.ObviRelType
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.enums.SourcePed360
import com.fenmelor.pic.util.enums.StatePed360
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no mutable fields of its own, so each call builds fresh lists and several loads can run at
 * the same time, each posting its own result.
 */
class BeesClientsDigitalizationUseCase @Inject constructor(
    private val obviRelRepository: ObviRelRepository,
    private val clientRepository: ClienteRepository,
    private val pedidosRepository: PedidoRepository
) : BaseUseCase<ScopedRequest, BeesClientsDigitalizationState>() {


    /**
     * Loading is posted synchronously before the loader launches its coroutine, so observers
     * always see Loading before the matching result. Nothing here catches exceptions, so a
     * repository failure inside a loader leaves Loading as the last state this class posts.
     */
    override fun execute(parameters: ScopedRequest) {
        liveData.postValue(BeesClientsDigitalizationState.Loading)
        when (parameters) {
            is ScopedRequest.ScopedRequestStart -> loadDaily(parameters)
            is ScopedRequest.ScopedRequestStop -> loadDailyClientRoute(parameters)
            is ScopedRequest.ScopedRequestRetry -> loadMonthly(parameters)
            is ScopedRequest.ScopedRequestCancel -> loadMonthlyCCCBEES(parameters)
        }
    }

    /**
     * Sorts every client into sent or pending by isPedidoSent alone and also returns the full
     * list. The lists are posted as Fetch(all, sent, pending).
     */
    fun loadDaily(parameters: ScopedRequest.ScopedRequestStart) {


        parameters.coroutineScope.launch {
            // All repository calls and sorting run on the caller-supplied dispatcher, and
            // postValue is safe to call from that thread.
            withContext(parameters.dispatcher) {

                val clients = clientRepository.loadClientes()

                val digitalizationClientsList : ArrayList<ObviRelDaily> = ArrayList()
                val sentClients : ArrayList<ObviRelDaily> = ArrayList()
                val pendingClients : ArrayList<ObviRelDaily> = ArrayList()
                clients.forEach {
                    val pedidosClient = pedidosRepository.getPedidosByCliente(it)
                    // Holds the distinct order sources for this client in order of first
                    // appearance. For example, orders BEES, DEPOSITO, BEES give [BEES, DEPOSITO].
                    val sources = ArrayList<SourcePed360>()
                    pedidosClient.forEach { p ->
                        if(PedidoUtils.isNotCancelledOrDeleted(p)){
                            when (p.originSystemCode) {
                                SourcePed360.BEES.id -> {
                                    if (!sources.contains(SourcePed360.BEES)) {
                                        sources.add(SourcePed360.BEES)
                                    }
                                }
                                SourcePed360.DEPOSITO.id -> {
                                    if (!sources.contains(SourcePed360.DEPOSITO)) {
                                        sources.add(SourcePed360.DEPOSITO)
                                    }
                                }
                                // Both MASUNO and MAS ids are reported as the single MASUNO
                                // source, so a client with one order of each gets one entry.
                                SourcePed360.MASUNO.id, SourcePed360.MAS.id -> {
                                    if (!sources.contains(SourcePed360.MASUNO)) {
                                        sources.add(SourcePed360.MASUNO)
                                    }
                                }
                                SourcePed360.TELESALES.id -> {
                                    if (!sources.contains(SourcePed360.TELESALES)) {
                                        sources.add(SourcePed360.TELESALES)
                                    }
                                }
                                SourcePed360.CHESS.id -> {
                                    if (!sources.contains(SourcePed360.CHESS)) {
                                        sources.add(SourcePed360.CHESS)
                                    }
                                }
                                SourcePed360.PREVENTA.id -> {
                                    if (!sources.contains(SourcePed360.PREVENTA)) {
                                        sources.add(SourcePed360.PREVENTA)
                                    }
                                }
                                SourcePed360.DISPMOVIL.id -> {
                                    if (!sources.contains(SourcePed360.DISPMOVIL)) {
                                        sources.add(SourcePed360.DISPMOVIL)
                                    }
                                }
                            }
                        }
                    }
                    val client = obviRelRepository.getClientByCode(it.codigo)
                    // A client with no ObviRel record defaults to type 0 and 0.0 percent, so it
                    // sorts with type 0 at the bottom of that group by percent.
                    val clientType = client?.type ?: 0
                    val clientDigitalizationPrecent = client?.digitalizationPercent ?: 0.0
                    val clientDigitalization = ObviRelDaily(it.codigo, it.nombre, it.fantasia, it.direccion,
                        sources, clientType, clientDigitalizationPrecent )
                    val pedidoSent = pedidosRepository.isPedidoSent(it.codigo)
                    if (pedidoSent) {
                        sentClients.add(clientDigitalization)
                    }else{
                        pendingClients.add(clientDigitalization)
                    }
                    digitalizationClientsList.add(clientDigitalization)
                }
                // Ascending type, then higher digitalizationPercent first, then name. For example,
                // (1, 80%, "B") comes before (1, 50%, "A"), and any type 0 comes before both.
                val comparator = compareBy<ObviRelDaily> { it.type }
                    .thenByDescending { it.digitalizationPercent }
                    .thenBy { it.nameClient }
                val sortedList = digitalizationClientsList.sortedWith(comparator)
                val comparatorSent = compareBy<ObviRelDaily> { it.type }
                    .thenByDescending { it.digitalizationPercent }
                    .thenBy { it.nameClient }
                // The sent and pending lists are copied to mutable lists, while the full list
                // stays read-only as sortedWith returns it.
                val sortedListSent = sentClients.sortedWith(comparatorSent).toMutableList()
                val comparatorPending = compareBy<ObviRelDaily> { it.type }
                    .thenByDescending { it.digitalizationPercent }
                    .thenBy { it.nameClient }
                val sortedListPending = pendingClients.sortedWith(comparatorPending).toMutableList()
                liveData.postValue(BeesClientsDigitalizationState.Fetch(sortedList, sortedListSent, sortedListPending))
            }
        }
    }

    /**
     * Like loadDaily, but reads clients through getAllClientes and orders through
     * getPedidosByClienteCache, and recognises only BEES, DEPOSITO, MASUNO/MAS and TELESALES
     * sources. A client counts as having orders if isPedidoSent is true or it has at least one
     * confirmed BEES order.
     */
    fun loadDailyClientRoute(parameters: ScopedRequest.ScopedRequestStop){
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                val clients = clientRepository.getAllClientes()
                val digitalizationClientsList : ArrayList<ObviRelDaily> = ArrayList()
                val clientsWithOrders : ArrayList<ObviRelDaily> = ArrayList()
                val clientsWithoutOrders : ArrayList<ObviRelDaily> = ArrayList()
                clients.forEach { cliente ->
                    val pedidosClient = pedidosRepository.getPedidosByClienteCache(cliente)
                    // Collects only BEES orders whose erpState matches CONFIRMADO or PROCESADO by
                    // state name. Orders from other sources never land here.
                    val pedidosConfirmed = ArrayList<Pedido>()
                    val sources = ArrayList<SourcePed360>()
                    // An empty order list skips the loop, leaving sources empty and
                    // pedidosConfirmed empty.
                    if(pedidosClient.size > 0){
                        pedidosClient.forEach { p ->
                            if(PedidoUtils.isNotCancelledOrDeleted(p)){
                                when (p.originSystemCode) {
                                    SourcePed360.BEES.id -> {
                                        if (!sources.contains(SourcePed360.BEES)) {
                                            sources.add(SourcePed360.BEES)
                                        }
                                        if(p.erpState ==StatePed360.CONFIRMADO.stateName || p.erpState == StatePed360.PROCESADO.stateName ){
                                            pedidosConfirmed.add(p)
                                        }
                                    }
                                    SourcePed360.DEPOSITO.id -> {
                                        if (!sources.contains(SourcePed360.DEPOSITO)) {
                                            sources.add(SourcePed360.DEPOSITO)
                                        }
                                    }
                                    SourcePed360.MASUNO.id, SourcePed360.MAS.id -> {
                                        if (!sources.contains(SourcePed360.MASUNO)) {
                                            sources.add(SourcePed360.MASUNO)
                                        }
                                    }
                                    SourcePed360.TELESALES.id -> {
                                        if (!sources.contains(SourcePed360.TELESALES)) {
                                            sources.add(SourcePed360.TELESALES)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val client = obviRelRepository.getClientByCode(cliente.codigo)
                    val clientType = client?.type ?: 0
                    val clientDigitalizationPrecent = client?.digitalizationPercent ?: 0.0
                    val clientDigitalization = ObviRelDaily(
                        cliente.codigo, cliente.nombre, cliente.fantasia, cliente.direccion,
                        sources, clientType, clientDigitalizationPrecent)
                    val pedidoSent = pedidosRepository.isPedidoSent(cliente.codigo)
                    // For example, a client with isPedidoSent false but one PROCESADO BEES order
                    // still goes to clientsWithOrders.
                    if (pedidoSent || pedidosConfirmed.size > 0) {
                        clientsWithOrders.add(clientDigitalization)
                    }else{
                        clientsWithoutOrders.add(clientDigitalization)
                    }
                    digitalizationClientsList.add(clientDigitalization)
                }
                val comparator = compareBy<ObviRelDaily> { it.type }
                    .thenByDescending { it.digitalizationPercent }
                    .thenBy { it.nameClient }
                val sortedList = digitalizationClientsList.sortedWith(comparator)
                val comparatorWithOrders = compareBy<ObviRelDaily> { it.type }
                    .thenByDescending { it.digitalizationPercent }
                    .thenBy { it.nameClient }
                val sortedWithOrders = clientsWithOrders.sortedWith(comparatorWithOrders).toMutableList()
                val comparatorWithoutOrders = compareBy<ObviRelDaily> { it.type }
                    .thenByDescending { it.digitalizationPercent }
                    .thenBy { it.nameClient }
                val sortedWithoutOrders = clientsWithoutOrders.sortedWith(comparatorWithoutOrders).toMutableList()
                liveData.postValue(BeesClientsDigitalizationState.Fetch(sortedList, sortedWithOrders, sortedWithoutOrders))
            }
        }
    }

    /**
     * Splits ObviRel rows from getAllClientsWithOrders by their type value and posts MonthlyLoaded
     * with the full sorted list, the three type lists and the fantasy map.
     */
    fun loadMonthly(parameters: ScopedRequest.ScopedRequestRetry) {


        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {

                // A null result from the repository is treated as an empty list, which posts
                // MonthlyLoaded with all lists and the map empty.
                val digitalizationClients = obviRelRepository.getAllClientsWithOrders() ?: emptyList()
                val comparator = compareBy<ObviRel> { it.type }
                    .thenByDescending { it.digitalizationPercent }
                    .thenBy { it.nameClient }
                // Each sublist is filled from this sorted list, so it keeps the same order without
                // being sorted again.
                val illPerfomingClients = digitalizationClients.sortedWith(comparator)
                var digitalClientsList : ArrayList<ObviRel> = ArrayList()
                var hybridClientsList : ArrayList<ObviRel> = ArrayList()
                var nonDigitalClientsList : ArrayList<ObviRel> = ArrayList()
                val fantasyList = HashMap<String,String>()

                illPerfomingClients.forEach {
                    // A row whose type matches none of DIGITAL, HYBRID or NODIGITAL stays in the
                    // full list but is left out of all three sublists.
                    if(it.type == ObviRelType.DIGITAL.value){
                        digitalClientsList.add(it)
                    }else if(it.type == ObviRelType.HYBRID.value){
                        hybridClientsList.add(it)
                    }else if(it.type == ObviRelType.NODIGITAL.value){
                        nonDigitalClientsList.add(it)
                    }
                    // The lookup is skipped only when the code already has a stored fantasy name.
                    // Codes whose name resolves to empty are looked up again each time they
                    // repeat.
                    if(!fantasyList.containsKey(it.codeClient)){
                        val clie = clientRepository.findClienteByCode(it.codeClient)
                        // The fantasy name is dropped when it equals the client's nombre. When the
                        // client is not found, both sides are null and therefore equal, so it is
                        // dropped as well. For example, nombre "Almacen" with fantasia "Almacen"
                        // stores nothing, while fantasia "El Sol" is stored.
                        var fantasy = if(clie?.nombre == clie?.fantasia) ""
                        else clie?.fantasia
                        if(fantasy?.isNotEmpty() == true){
                            fantasyList[it.codeClient] = fantasy
                        }
                    }
                }
                liveData.postValue(BeesClientsDigitalizationState.MonthlyLoaded(
                    illPerfomingClients, digitalClientsList, hybridClientsList, nonDigitalClientsList, fantasyList))
            }
        }
    }

    /**
     * Reads all ObviRel rows with getAllClients and splits them by the digitalization field, not
     * by type. It posts Success with only the two sublists and the fantasy map, so the sorted full
     * list itself is not published.
     */
    fun loadMonthlyCCCBEES(parameters: ScopedRequest.ScopedRequestCancel) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                val cccBees = obviRelRepository.getAllClients() ?: emptyList()
                val compareCCCBEES = compareBy<ObviRel> { it.type }
                    .thenByDescending { it.digitalizationPercent }
                    .thenBy { it.nameClient }
                val illPerfomingClients = cccBees.sortedWith(compareCCCBEES)

                var digitalClientsList : ArrayList<ObviRel> = ArrayList()
                var nonDigitalClientsList : ArrayList<ObviRel> = ArrayList()
                val fantasyList = HashMap<String,String>()
                illPerfomingClients.forEach {
                    // Only a strictly positive digitalization counts as digital. A value of
                    // exactly 0.0 or below goes to the non-digital list.
                    if(it.digitalization > 0.0){
                        digitalClientsList.add(it)
                    }else{
                        nonDigitalClientsList.add(it)
                    }
                    // Uses the same fantasy rule as loadMonthly: the name is kept only when it
                    // differs from nombre and is non-empty.
                    if(!fantasyList.containsKey(it.codeClient)){
                        val clie = clientRepository.findClienteByCode(it.codeClient)
                        var fantasy = if(clie?.nombre == clie?.fantasia) ""
                        else clie?.fantasia
                        if(fantasy?.isNotEmpty() == true){
                            fantasyList[it.codeClient] = fantasy
                        }
                    }
                }
                liveData.postValue(BeesClientsDigitalizationState.Success(digitalClientsList, nonDigitalClientsList, fantasyList))
            }
        }
    }

    companion object {
        @JvmField
        val TAG = BeesClientsDigitalizationUseCase::class.java.simpleName
    }
}
