/*
 * Builds the daily general progress state. It gathers today's open orders that are not cancelled
 * or deleted, totals their volume against the daily volume target, counts client coverages, and
 * posts an AvanceGeneralState.Loaded to liveData. execute resets liveData to Empty and, for a
 * Running scope, launchGetAvanceGeneral runs getAvanceGeneral on that scope's dispatcher. A
 * client's coverage comes from two things: the group product ids reached by order lines large
 * enough to count, and each cobertura's required group products from
 * buildGroupProductIdsByCobertura; addCoberturaDetails compares the two. Each run refills the
 * shared fields countsCurrent, countsPrevious, coberturaDetailMap and groupProducts, which
 * getCountsCurrent and getCoberturaDetailList read afterwards.
 */
package com.fenmelor.pic.domain

import app.data.LazyDataCache
import app.focos.repository.FocoRepository2
import app.repository.GroupProductArticuloRepository
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductVolumenRepository2
import app.repository2.ArticuloRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository as PedidosRepository2
import app.repository2.ZonaRepository
import app.volume.model.GeneralVolume
import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.QuantityCalculator
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAvanceGeneralDailyUseCase @Inject constructor (

    private val groupProductVolumenRepository: GroupProductVolumenRepository2,
    private val pedidosRepository: PedidosRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    private val clientRepository: ClienteRepository,
    private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    private val groupProductArticleRepository: GroupProductArticuloRepository,
    private val articuloRepository: ArticuloRepository,
    private val groupProductRepository: GroupProductRepository2,
    private val zonaRepository : ZonaRepository,
    private val cacheCtrl : LazyDataCache,
    private val focoRepository: FocoRepository2,
    private val getLorreBexDailyUseCase: GetLorreBexDailyUseCase

) :
    LiveUseCase<DispatcherScopeState2, AvanceGeneralState>() {

    companion object {
        val TAG = GetAvanceGeneralMonthlyUseCase::class.java.simpleName
    }

    /**
     * For each cobertura id, counts how many clients addCoberturaDetails found covered when called
     * with currentDay true; uncovered coberturas get an explicit 0. It is cleared rather than
     * replaced on each run, so the map handed out by getCountsCurrent stays the same instance.
     */
    private var countsCurrent = HashMap<Long, Int>()
    /**
     * Holds the same kind of counts for calls with currentDay false, which are also the only calls
     * that add entries to coberturaDetailMap.
     */
    private var countsPrevious = HashMap<Long, Int>()

    //key idGroupProductCobertura, detalle de clientes cubiertos
    private var coberturaDetailMap : HashMap<Long, MutableList<CoberturaDetailItemAdapter>> = HashMap()
    /**
     * Replaced with every group product near the start of each run; addCoberturaDetails reads it
     * to turn ids into names, so it must be loaded before coverage is computed.
     */
    private var groupProducts = mutableListOf<GroupProduct>()


    /**
     * Uses liveData.value synchronously, while the background run later uses postValue; a scope
     * state other than Running leaves Empty in place.
     */
    override fun execute(parameters: DispatcherScopeState2) {
        liveData.value = AvanceGeneralState.Empty

        when (parameters) {
            is DispatcherScopeState2.Running -> launchGetAvanceGeneral(parameters)
        }
    }


    /**
     * coberturaDetailMap is keyed by the cobertura ids filled in addCoberturaDetails, so the
     * argument is matched against those ids; an absent key yields a new empty list rather than
     * null.
     */
    fun getCoberturaDetailList(clienteCodigo: Long) : List<CoberturaDetailItemAdapter> {

        return coberturaDetailMap.get(clienteCodigo) ?: mutableListOf()
    }


    suspend fun getAvanceGeneral() {

        // Cancelled or deleted orders are dropped once here, so the volume totals, the client
        // grouping and the coverage below all work from the same list.
        val pedidos = pedidosRepository.getOpenPedidos().filter{ PedidoUtils.isNotCancelledOrDeleted(it) }

        // A fresh map per run keeps details from earlier runs from piling up.
        coberturaDetailMap = HashMap<Long, MutableList<CoberturaDetailItemAdapter>>()

        // Builds both maps in a single pass over the orders: orders grouped by client code, and
        // group product ids by article code, which is used to resolve each order line below.
        val pedidosMaps = getPedidosByClientGrPrByArticleMaps(pedidos)
        val gpByArticleMap = pedidosMaps.groupProductByArticleMap

        val allGPs = groupProductRepository.getAll()
        groupProducts = allGPs.toMutableList()

        val dailyVolumenPedidos = getVolumeFromTodayOrders(pedidos)

        val targetDailyTotalVol = groupProductVolumenRepository.sumTargetDaily()

        // Counters are cleared before any coverage work so a run with nothing pending reports
        // empty maps.
        countsCurrent.clear()
        countsPrevious.clear()

        var currentDayCobertura = 0
        var currDayDataNoPending = false
        var countTotal = 0

        val pending = groupProductCoberturaRepository.getNonManual()
        // When no non-manual cobertura rows exist, the coverage step is skipped, and
        // currentDayCobertura and countTotal stay 0; only the no-pending flag is raised.
        if (pending.isEmpty()) {
            currDayDataNoPending = true

        } else {
            val allProductCobertura = groupProductCoberturaRepository.getAll()
            if (!allProductCobertura.isNullOrEmpty()) {

                val ipClienteMap = getGroupProductIPClienteMap()

                val pedidosByClienteMap = pedidosMaps.pedidosByClienteMap

                //List<GrouProductIds>, ipId
                val productsByCoberturaMap = buildGroupProductIdsByIp(allProductCobertura.toMutableList())

                // One set is reused for every client and cleared per client before that client's
                // orders are read, so ids never carry over between clients.
                val clienteCodigoPreviousCoverageSet = mutableSetOf<Long>()
                val allClients = clientRepository.getClientesToday()
                for (cliente in allClients) {

                    // ips subscriptos por cliente
                    val ips = if (ipClienteMap.containsKey(cliente.codigo)) ipClienteMap.get(cliente.codigo) else mutableListOf()

                    // Clients with no order today skip the coverage step entirely, so they get
                    // neither a covered count nor a zero entry.
                    if (pedidosByClienteMap.containsKey(cliente.codigo)) {

                        val pedidosCliente = pedidosByClienteMap.get(cliente.codigo)
                        clienteCodigoPreviousCoverageSet.clear()
                        if (pedidosCliente == null) {
                            continue
                        }

                        for (pedido in pedidosCliente) {

                            if (!PedidoUtils.isNotCancelledOrDeleted(pedido)) {
                                continue
                            }

                            // Example: two lines of the same SKU worth 27 and 5 units give one
                            // entry whose running total is 32.
                            val pedidoProductCantidadFinalMap = getCantidadFinalBySkuMap(pedido) // Map <skuCode, SkuQuantity>

                            for ((sku, skuQt) in pedidoProductCantidadFinalMap) {

                                val pedidoProductoGroupIds = gpByArticleMap.get(sku)
                                // A SKU counts only when its calculated quantity passes
                                // isCubierto; SKUs with no group product link are ignored.
                                val productoCubierto = isCubierto(skuQt.calculate())

                                if (pedidoProductoGroupIds != null && productoCubierto) {
                                    // The client's set becomes the union of group product ids over
                                    // all covered SKUs of all the client's orders.
                                    clienteCodigoPreviousCoverageSet.addAll(pedidoProductoGroupIds)
                                }
                            }
                        }

                        if (!ips.isNullOrEmpty()) {

                            // This first call updates only countsCurrent; its returned count is
                            // not kept.
                            val coverageIpMap = buildGroupProductIdsByCobertura(ips, false)  //key ipCobertura and a list of grProduct Ids
                            addCoberturaDetails(coverageIpMap, clienteCodigoPreviousCoverageSet, cliente, true)

                            // compute previous month counts
                            val coverageIpPreviousMap =
                                buildGroupProductIdsByCobertura(ips, false)
                            // This second call fills countsPrevious and coberturaDetailMap, and
                            // its return is what adds to currentDayCobertura. Example: a client
                            // who satisfies 2 coberturas adds 2.
                            currentDayCobertura += addCoberturaDetails(coverageIpPreviousMap, clienteCodigoPreviousCoverageSet, cliente, false)
                        }
                    }
                }
            }

            // The target count is set only when pending rows exist; otherwise it remains 0.
            countTotal = groupProductCoberturaRepository.sumTargetDaily().toInt()
        }

        val focos = focoRepository.fetchFocos()

        // Unlike dailyVolumenPedidos, this total keeps only group products that have a volume row
        // and an existing group product.
        val realDailyTotalVol = getRealDailyVolumenTotal(pedidos)

        // The zero literals are passed to the adapter as given, beside the computed volumes, the
        // coverage count and its target, the latest item date, the no-pending flag and the number
        // of focos.
        val adapter = AvanceGeneralAdapter(
            realDailyTotalVol,
            targetDailyTotalVol,
            0,
            0,
            currentDayCobertura,
            countTotal,
            0,
            0,
            dailyVolumenPedidos.lastDate,
            currDayDataNoPending,
            focos.size
        )

        // The previous-month flag is read from the first volume row only; no rows gives false.
        val anyGroupVol = groupProductVolumenRepository.getAll()?.firstOrNull()
        val dataPreviousMonth = anyGroupVol?.dataPreviousMonth ?: false

        // Uses postValue because this runs on the dispatcher thread rather than the main thread.
        liveData.postValue(AvanceGeneralState.Loaded(adapter, dataPreviousMonth))
    }


    fun launchGetAvanceGeneral(parameters : DispatcherScopeState2.Running) {
        with(parameters) {
            // The job is launched in the caller's coroutineScope, so cancelling that scope stops
            // the run before the Loaded state is posted.
            coroutineScope.launch {
                withContext(dispatcher) {
                    getAvanceGeneral()
                }
            }
        }
    }


    /**
     * getItemsForPedido is called before pedido.items is read. Items whose article is not found
     * are skipped, so they never appear in the result.
     */
    suspend fun getCantidadFinalBySkuMap(pedido : Pedido)
    : HashMap<String, QuantityCalculator> {

        val skuQuantityMap = HashMap<String, QuantityCalculator>()
        pedidosRepository.getItemsForPedido(pedido)

        for (pedidoItem in pedido.items) {

            // buscar el articulo
            val articulo = articuloRepository.getArticuloByCode(pedidoItem.codProducto)
            if (articulo == null) continue

            // A null or empty pack counts as 1. Example: pack "12", 2 bultos and 3 loose units
            // give 12 * 2 + 3 = 27 units.
            val packs = if (articulo.pack.isNullOrEmpty()) 1 else articulo.pack!!.toInt()
            val itemBultos : Int =  pedidoItem.cantBultos
            val itemUnidades = pedidoItem.cantUnidades
            val totalUnidades : Int = (packs * itemBultos) + itemUnidades

            // For a repeated code, the new calculator carries this line's units plus the earlier
            // calculator's offset, so the totals for one code accumulate across lines.
            if (skuQuantityMap.containsKey(articulo.codigo)) {
                val calculator = skuQuantityMap.get(pedidoItem.codProducto)
                skuQuantityMap[pedidoItem.codProducto] = QuantityCalculator("", packs,0, totalUnidades + (calculator?.offset ?: 0    ))
            } else {
                val qt = QuantityCalculator("", packs,0, totalUnidades)
                skuQuantityMap[pedidoItem.codProducto] = qt
            }
        }

        return skuQuantityMap
    }



    // key idIP, value lista de groupProductIds
    fun buildGroupProductIdsByIp(productosCobertura: MutableList<GroupProductCobertura>) :
            HashMap<Long, MutableList<Long>> {

        // Maps each idIP to a copy of its group product ids; rows with null or empty id lists are
        // left out, and a repeated idIP keeps the last row's ids.
        val ipClientes = HashMap<Long, MutableList<Long>>()

        for (gpCobertura in productosCobertura) {

            val groupProduct = mutableListOf<Long>()

            if (gpCobertura != null) {
                val grProductIds = gpCobertura.groupProductsId
                if (!grProductIds.isNullOrEmpty()) {
                    groupProduct.addAll(grProductIds)
                    ipClientes[gpCobertura.idIP] = groupProduct
                }
            }
        }

        return ipClientes
    }


    /**
     * Groups every IP-client row by the string form of idCliente. A null row adds no item but
     * still creates a "null" key, because calling toString() on a null receiver yields "null".
     */
    private suspend fun getGroupProductIPClienteMap()
    : HashMap<String, MutableList<GroupProductIPCliente>> {

        val ipClientesMap = HashMap<String,MutableList<GroupProductIPCliente>>()
        
        val groupProductIPClientes = groupProductIPClienteRepository.getAll()

        for (ipCliente in groupProductIPClientes) {

                if (ipClientesMap.containsKey(ipCliente?.idCliente.toString())) {
                    val currItems = ipClientesMap.get(ipCliente?.idCliente.toString()) ?: mutableListOf<GroupProductIPCliente>()
                    ipCliente?.let {
                        currItems.add(ipCliente)
                    }
                    ipClientesMap[ipCliente?.idCliente.toString()] = currItems
                } else {

                    val currItems = mutableListOf<GroupProductIPCliente>()
                    ipCliente?.let { currItems.add(it) }
                    ipClientesMap[ipCliente?.idCliente.toString()] = currItems
                }
        }

        return ipClientesMap
    }


    /**
     * Loads every group product article row on each call and keeps the group product ids whose
     * idGroupProductArticulo equals the given code; no match gives an empty list.
     */
    private suspend fun getGroupProductIdListByCodigoArticulo( codigoArticulo : String )
    : MutableList<Long> {

        //<GroupProductArticle>
        val gpArticles = groupProductArticleRepository.getAll()

        val grProductList = mutableListOf<Long>()
        if (gpArticles != null) {
            for (grprArt in gpArticles) {
                if (grprArt?.idGroupProductArticulo.equals(codigoArticulo)) {
                    if (grprArt?.idGroupProduct != null) {
                        grProductList.add(grprArt.idGroupProduct)
                    }
                }
            }
        }

        return grProductList
    }


    // key idGroupProductCobertura, lista de idGroupProduct
    fun buildGroupProductIdsByCobertura(clientesGrProduct: MutableList<GroupProductIPCliente>,
                                        previous: Boolean) :
            HashMap<Long, MutableList<Long>> {

        // For each cobertura id, collects the group products a client still needs. With previous
        // false, only rows not covered this month add their group product. Example: rows (cob 7,
        // gp 1, not covered) and (cob 7, gp 2, covered) give {7: [1]}. A cobertura whose rows are
        // all covered maps to an empty list.
        val productosPorCobertura = HashMap<Long, MutableList<Long>>()
        // Cobertura ids in this set have been emptied by a row that is not covered this month and
        // is on today's route when previous is true; later rows for those ids are skipped.
        val completeItems = mutableSetOf<Long>()

        if (!clientesGrProduct.isNullOrEmpty()) {
            for (groupProductIPCliente in clientesGrProduct) {

                var groupProductIds = if (productosPorCobertura[groupProductIPCliente.idGroupProductCobertura] != null)
                    productosPorCobertura[groupProductIPCliente.idGroupProductCobertura] as MutableList<Long>
                else mutableListOf<Long>()

                // agregar a lista supendida
                if (!groupProductIPCliente.cubiertoMes && groupProductIPCliente.rutaDelDia && previous) {
                    completeItems.add(groupProductIPCliente.idGroupProductCobertura)
                    productosPorCobertura[groupProductIPCliente.idGroupProductCobertura] = mutableListOf<Long>()
                    continue
                }

                // peso muerto
                if (completeItems.contains(groupProductIPCliente.idGroupProductCobertura)) {
                    continue
                }

                // Only when the first condition fails does the else-if branch get checked.
                if (!groupProductIPCliente.cubiertoMes && !previous) {
                    groupProductIds.add(groupProductIPCliente.idGroupProduct)
                } else if (!groupProductIPCliente.cubiertoMes && groupProductIPCliente.rutaDelDia) {
                        groupProductIds.add(groupProductIPCliente.idGroupProduct)
                }

                productosPorCobertura[groupProductIPCliente.idGroupProductCobertura] = groupProductIds
            }
        }

        return productosPorCobertura
    }


    /**
     * Orders keep their input order inside each client's list. For each article code, only the
     * first non-empty group product list found is stored.
     */
    private suspend fun getPedidosByClientGrPrByArticleMaps (pedidos : List<Pedido>) :
            PedidosAndIDGPMaps {

        //mapa pedidos x cliente
        val mapPedidoByCliente = HashMap<String, MutableList<Pedido>>()

        //Map (codArticulo, groupProductIds)
        var gpByArticleMap = HashMap<String, MutableList<Long>>()

        for (pedido in pedidos) {

            var clientePedidos = mutableListOf<Pedido>()
            if (!mapPedidoByCliente.contains(pedido.clienteCodigo)) {
                clientePedidos = mutableListOf(pedido)
            } else if (mapPedidoByCliente.get(pedido.clienteCodigo) != null) {
                clientePedidos = mapPedidoByCliente.get(pedido.clienteCodigo)!!
                clientePedidos.add(pedido)
            }
            mapPedidoByCliente[pedido.clienteCodigo] = clientePedidos

            pedidosRepository.getItemsForPedido(pedido)

            for (pedidoItem in pedido.items) {

                // grProduct Ids del articulo
                val groupProductIds = getGroupProductIdListByCodigoArticulo(pedidoItem.codProducto)

                // map (skuCode, groupProducts)
                if (groupProductIds.isNotEmpty()) {
                    // An article seen again keeps its first list instead of being looked up into a
                    // new one.
                    if (!gpByArticleMap.containsKey(pedidoItem.codProducto)) {
                        gpByArticleMap[pedidoItem.codProducto] = groupProductIds
                    }
                }

            }
        }

        return PedidosAndIDGPMaps(mapPedidoByCliente, gpByArticleMap)
    }



    /**
     * Sums the per-group-product volumes from getLorreBexDailyUseCase, but only for keys that have
     * a volume row whose group product also exists; others contribute nothing.
     */
    suspend fun getRealDailyVolumenTotal(pedidos : List<Pedido>) : Double {
        var total = 0.0

        val volumenByGpMap = getLorreBexDailyUseCase.getRealDailyVolumenMap(pedidos)

        for (gp in volumenByGpMap) {
            // valid grProductIds
            val grVolumen = groupProductVolumenRepository.getByGroupProduct(gp.key)
            if (grVolumen != null) {
                // validar q es existente
                val grProduct = groupProductRepository.getById(grVolumen.idGroupProduct)
                if (grProduct != null) {
                    //add total generic GrProduct with valid grProductId
                    total = total + gp.value
                }
            }
        }

        return total
    }

    // suma el volumen bruto de los items por la cantidad de group products del articulo
    // y guarda la fecha del ultimo pedido
    private suspend fun getVolumeFromTodayOrders(pedidos : List<Pedido>)
    : GeneralVolume {

        // lastDate stays 0 when there are no order items.
        var volumen = 0.0
        var lastDate = 0L

        for (pedido in pedidos) {

            pedidosRepository.getItemsForPedido(pedido)

            for (pedidoItem in pedido.items) {

                // Articles not found in the cache are skipped. An article with no group product
                // link contributes 0, because its volume is multiplied by a count of 0.
                val articulo = cacheCtrl.buscarArticulo(pedidoItem.codProducto) ?: continue
                val groupProductIds = groupProductArticleRepository.getByCodigoArticulo(articulo.codigo)
                val qtGPs = groupProductIds.size
                // Example: volumenBruto 1.5 on an article linked to 2 group products adds 3.0.
                val mlProduct = pedidoItem.volumenBruto * qtGPs
                volumen += mlProduct

                if (pedidoItem.fechaPedido.time > lastDate) {
                    lastDate = pedidoItem.fechaPedido.time
                }
            }
        }

        return GeneralVolume(volumen, lastDate)
    }



    /**
     * A quantity covers a product when it has at least one whole unit or a remainder of at least
     * PedidoUtils.getDecimalDigits().
     */
    fun isCubierto(c: QuantityCalculator) : Boolean {

        return (c.units >= 1
                || c.remainder >= PedidoUtils.getDecimalDigits())
    }


    /**
     * Returns how many coberturas in the map the client satisfies. A cobertura counts only when
     * its list is non-empty and every id in it is in the client's set. Example: set {1, 2, 3}
     * satisfies [1, 2] but not [2, 4] or [].
     */
    private fun addCoberturaDetails(coverageIpMap: HashMap<Long, MutableList<Long>>,
                                 clienteCodigoPreviousCoverageSet: MutableSet<Long>,
                                 cliente: Cliente,
                                 currentDay : Boolean) : Int {

        var covered = 0

        for (coverage in coverageIpMap) {

            // revisar q esta cubierto el cliente
            var coberturaCliente = true

            if (coverage.value.isNotEmpty()) {

                for (groupProductId in coverage.value) {
                    if (!clienteCodigoPreviousCoverageSet.contains(groupProductId)) {
                        coberturaCliente = false
                        break
                    }
                }
            } else {
                coberturaCliente = false
            }

            // Only coverage found with currentDay false creates detail entries, listing the client
            // once with the names of the cobertura's group products.
            if (coberturaCliente) {

                covered++

                if (currentDay) {

                    // key ipCobertura, cantidad de coberturas mes en curso
                    countsCurrent[coverage.key] = (countsCurrent!![coverage.key] ?: 0) + 1

                } else {

                    // key ipCobertura, cantidad de coberturas mes anterior
                    countsPrevious[coverage.key] = (countsPrevious[coverage.key] ?: 0) + 1

                    val groupProductNamesForClient = mutableListOf<String>()

                    for (grProductId in coverage.value) {
                        // Ids with no matching group product or no name are left out of the
                        // detail's name list.
                        val grProduct = groupProducts?.find {it?.idGroupProduct == grProductId}
                        val grProductName = grProduct?.name
                        if (grProductName != null) {
                            groupProductNamesForClient.add(grProductName)
                        }
                    }

                    val clienteCoberturaAdapter = CoberturaDetailItemAdapter(
                        cliente.id,
                        cliente.nombre,
                        cliente.codigo,
                        cliente.direccion,
                        1,
                        groupProductNamesForClient)
                    val detailList = coberturaDetailMap[coverage.key]
                    if (detailList != null) {
                        detailList.add(clienteCoberturaAdapter)
                    } else {
                        coberturaDetailMap[coverage.key] = mutableListOf<CoberturaDetailItemAdapter>(clienteCoberturaAdapter)
                    }

                }
            } else {
                // inicializar contadores en 0 si no existen
                countsCurrent[coverage.key] = countsCurrent!![coverage.key] ?: 0
                // An uncovered cobertura still gets a 0 entry in both count maps without
                // overwriting an existing count, so every cobertura a client with orders was
                // checked against appears in both maps.
                countsPrevious[coverage.key] = countsPrevious[coverage.key] ?: 0
            }
        }

        // The returned count covers only this client and this map; the shared maps keep the
        // running totals across clients.
        return covered
    }


    /**
     * Returns the live map, not a copy, so its contents change when the next run clears and
     * refills it.
     */
    fun getCountsCurrent() :  HashMap<Long, Int> {
        return countsCurrent
    }

}
