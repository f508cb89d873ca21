/*
 * Builds the coverage summary for one foco and publishes it through liveData: an empty result
 * first, then the full result from a coroutine. Open orders are grouped by client. For focos whose
 * typeOfFoco is 1, clients are sorted into covered and not covered twice. The first sort uses the
 * SKUs those orders cover, and the second uses the cubierto flags stored per client and group.
 * Each client becomes a CoberturaDetailItemAdapter, either listing sold group names or holding an
 * HTML text of what was sold and what is still missing. Group products are matched to clients by
 * comparing each group key with the group's disjunctionCode, and a client counts as covered only
 * when every key has at least one matching group.
 */
package com.fenmelor.pic.domain.focos

import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.model.focos.GroupProductFoco
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.QuantityCalculator
import app.focos.repository.GroupProductFocoRepository
import app.focos.repository.GroupProductIpClientRepository
import kotlinx.coroutines.launch
import app.repository2.ArticuloRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import resource.Resource
import javax.inject.Inject

/**
 * The repositories are only read here; the outcome is posted to the inherited liveData as
 * Resource<FocoCoverageResult>.
 */
class GetResumenFocosUseCase @Inject constructor(
    val groupProductFocoRepository: GroupProductFocoRepository,
    val groupProductIPClientFocoRepository: GroupProductIpClientRepository,
    val pedidosRepository: PedidoRepository,
    val articuloRepository: ArticuloRepository,
    val clientRepository: ClienteRepository,
) : BaseUseCase<FocoDetailConfig, Resource<FocoCoverageResult>>() {

    /**
     * FocoDetailRequest is the only case handled, so any other FocoDetailConfig passed here does
     * nothing.
     */
    override fun execute(parameters: FocoDetailConfig) {
        when (parameters) {
            is FocoDetailConfig.FocoDetailRequest -> loadFoco(parameters)
        }
    }

    /**
     * Sets FocoEmpty synchronously, before the coroutine starts, so observers see the empty state
     * first; getFoco later replaces it with GetFocoResult in the caller's scope.
     */
    fun loadFoco(request: FocoDetailConfig.FocoDetailRequest) {
        liveData.value = Resource(FocoCoverageResult.FocoEmpty)
        request.coroutineScope.launch {
            getFoco(request.foco)
        }
    }

    /**
     * Each result map is keyed by foco.idFoco and so holds a single entry. When typeOfFoco is not
     * 1, the four detail maps stay empty, but group names and realDaily are still published.
     */
    suspend fun getFoco(foco: Foco) {
        val pedidosByCliente = groupPedidosByCliente(pedidosRepository.getOpenPedidos())
        val coveredByOrders = HashMap<Long, List<CoberturaDetailItemAdapter>>()
        val notCoveredByOrders = HashMap<Long, List<CoberturaDetailItemAdapter>>()
        val coveredByIpClient = HashMap<Long, List<CoberturaDetailItemAdapter>>()
        val notCoveredByIpClient = HashMap<Long, List<CoberturaDetailItemAdapter>>()
        val groupNamesByFoco = HashMap<Long, List<List<String>>>()
        // Starts from the foco's stored count (null becomes 0.0) and adds 1.0 per client covered
        // by orders in step 2; the sum is written back to the same Foco object at the end.
        var realDaily = foco.realDaily ?: 0.0

        // Paso 1: grupos de productos del foco, agrupados por clave
        val groupProducts = groupProductFocoRepository.findGroupProducts(foco)
        // Holds one list of names per group key, in the iteration order of groupProducts; this is
        // what the result exposes as group names.
        val groupNames = ArrayList<List<String>>()
        val allNames = ArrayList<String>()
        for ((_, value) in groupProducts) {
            groupNames.add(value.map { it.name })
            for (groupProduct in value) {
                allNames.add(groupProduct.name)
            }
        }
        groupNamesByFoco[foco.idFoco] = groupNames

        // Only this type builds the client detail lists; other types skip steps 2 to 4 entirely.
        if (foco.typeOfFoco == 1) {
            val coveredCodes = ArrayList<String>()
            val skippedCodes = ArrayList<String>()
            val coveredDetails = ArrayList<CoberturaDetailItemAdapter>()
            val notCoveredDetails = ArrayList<CoberturaDetailItemAdapter>()
            // The lists are stored in the maps before being filled, so the later adds show up in
            // the published maps through the same references.
            coveredByOrders[foco.idFoco] = coveredDetails
            notCoveredByOrders[foco.idFoco] = notCoveredDetails

            // Paso 2: clientes cubiertos segun los pedidos abiertos
            val clientIds = groupProductIPClientFocoRepository.findActiveIpClientIds(foco.idFoco)
            // Maps a client code to every group credited to it in step 2; step 3 reads it to write
            // the "Se vendió" part for clients that were not fully covered.
            val soldByClient = HashMap<String, MutableList<GroupProductFoco>>()
            for ((clienteCodigo, pedidos) in pedidosByCliente) {
                // A client with no orders, or a foco with no group products, is skipped here and
                // can only appear in step 3.
                if (!groupProducts.isNullOrEmpty() && !pedidos.isNullOrEmpty()) {
                    // Collects SKUs across all of the client's orders without duplicates, keeping
                    // first-seen order; a SKU counts once it is covered in any single order.
                    val coveredSkus = LinkedHashSet<String>()
                    for (pedido in pedidos) {
                        if (PedidoUtils.isNotCancelledOrDeleted(pedido)) {
                            // Quantities are summed per SKU within one order only, so coverage is
                            // not reached by adding up small amounts from separate orders.
                            for ((sku, cantidad) in getCantidadFinalBySkuMap(pedido)) {
                                val normalizada = cantidad.calculate()
                                if (isCovered(normalizada)) {
                                    coveredSkus.add(sku)
                                }
                            }
                        }
                    }

                    // The ids come back as numbers and are widened with toLong before the lookup;
                    // ids with no group product are ignored.
                    val groupProductIds =
                        groupProductIPClientFocoRepository.findGroupProductIdsByClient(foco.idFoco, clienteCodigo)
                    // Maps a disjunctionCode to the group product ids assigned to this client, so
                    // each group key can be filtered to the client's own groups.
                    val idsByDisjunction = HashMap<String, MutableList<Long>>()
                    for (number in groupProductIds) {
                        val groupProductId = number.toLong()
                        val groupProduct = groupProductFocoRepository.getGroupProduct(groupProductId)
                        if (groupProduct != null) {
                            if (idsByDisjunction.containsKey(groupProduct.disjunctionCode)) {
                                idsByDisjunction[groupProduct.disjunctionCode]!!.add(groupProductId)
                            } else {
                                // A group product with a null disjunctionCode reaches this !! and
                                // throws, so every assigned group needs a code.
                                idsByDisjunction[groupProduct.disjunctionCode!!] = mutableListOf(groupProductId)
                            }
                        }
                    }

                    // Every key of groupProducts gets an entry, even an empty list when the client
                    // has no group under that key. These empty keys still count in
                    // groupsByKey.size below.
                    val groupsByKey = HashMap<String, List<GroupProductFoco>>()
                    for ((key, value) in groupProducts) {
                        groupsByKey[key] = value.filter {
                            idsByDisjunction[key]?.contains(it.idGroupProductFoco) ?: false
                        }
                    }

                    // Grupos vendidos por clave: un articulo del grupo (o cualquiera si no tiene) fue cubierto
                    val soldGroupsByKey = HashMap<String, MutableList<GroupProductFoco>>()
                    // clienteCodigo.toLong() throws NumberFormatException for a non-numeric client
                    // code.
                    if (clientIds.contains(clienteCodigo.toLong())) {
                        for ((key, groups) in groupsByKey) {
                            for (groupProduct in groups) {
                                val articlesId = groupProduct.articlesId
                                for (sku in coveredSkus) {
                                    // A group without articlesId is sold by any covered SKU;
                                    // otherwise a covered SKU must appear in its article ids.
                                    // sku.toLong() requires numeric SKUs.
                                    if (articlesId.isNullOrEmpty() || articlesId.toLongArray().contains(sku.toLong())) {
                                        if (soldGroupsByKey.containsKey(key)) {
                                            val soldGroups = soldGroupsByKey[key]!!
                                            soldGroups.add(groupProduct)
                                            soldGroupsByKey[key] = soldGroups
                                        } else {
                                            val soldGroups = ArrayList<GroupProductFoco>()
                                            soldGroups.add(groupProduct)
                                            soldGroupsByKey[key] = soldGroups
                                        }
                                        // Accumulates across all keys for this client, so
                                        // soldByClient ends with every group credited to it.
                                        if (soldByClient.containsKey(clienteCodigo)) {
                                            soldByClient[clienteCodigo]!!.add(groupProduct)
                                        } else {
                                            soldByClient[clienteCodigo] = mutableListOf(groupProduct)
                                        }
                                        // Stops at the first matching SKU, so each group is added
                                        // at most once per client even when several SKUs match.
                                        break
                                    }
                                }
                            }
                        }
                    }

                    val soldGroups = ArrayList<GroupProductFoco>()
                    val allCovered: Boolean
                    // Example: keys A and B, the client has groups only under A, and one is sold.
                    // groupsByKey then has size 2, coveredKeys is 1, and the client is not
                    // covered.
                    if (clientIds.contains(clienteCodigo.toLong())) {
                        var coveredKeys = 0
                        val coveredByKey = HashMap<String, Boolean>()
                        for ((key, _) in groupsByKey) {
                            val covered = soldGroupsByKey.containsKey(key) && soldGroupsByKey[key]!!.isNotEmpty()
                            if (covered) {
                                coveredKeys++
                                coveredByKey[key] = true
                            }
                            if (covered) {
                                soldGroups.addAll(soldGroupsByKey[key]!!)
                            }
                        }
                        allCovered = coveredKeys == groupsByKey.size
                    } else {
                        allCovered = false
                    }

                    // A covered client that is not found by findClienteByCode is neither counted
                    // nor added to coveredCodes.
                    if (allCovered) {
                        val cliente = clientRepository.findClienteByCode(clienteCodigo)
                        if (cliente != null) {
                            // Only coverage by orders raises realDaily; step 4 coverage never
                            // changes it.
                            realDaily += 1.0
                            coveredCodes.add(cliente.codigo)
                            val names: MutableList<String> = ArrayList()
                            for (groupProduct in soldGroups) {
                                names.add(groupProduct.name)
                            }
                            coveredDetails.add(
                                CoberturaDetailItemAdapter(0L, cliente.nombre, cliente.codigo, cliente.direccion, 0, names)
                            )
                        }
                    }
                }
            }

            // Paso 3: clientes del foco que no quedaron cubiertos por pedidos
            val allClientIds = groupProductIPClientFocoRepository.findIpClientIds(foco.idFoco)
            for (number in allClientIds) {
                val clientId = number.toLong()
                // Client ids are compared as the decimal string of the Long against the codigo
                // strings stored in step 2.
                if (!coveredCodes.contains(clientId.toString()) && !skippedCodes.contains(clientId.toString())) {
                    val cliente = clientRepository.findClienteByCode(clientId.toString())
                    if (cliente != null) {
                        // Recomputes the client's per-key groups the same way step 2 does, because
                        // step 2 only did so for clients that had orders.
                        val groupProductIds =
                            groupProductIPClientFocoRepository.findGroupProductIdsByClient(foco.idFoco, clientId.toString())
                        val idsByDisjunction = HashMap<String, MutableList<Long>>()
                        for (idNumber in groupProductIds) {
                            val groupProductId = idNumber.toLong()
                            val groupProduct = groupProductFocoRepository.getGroupProduct(groupProductId)
                            if (groupProduct != null) {
                                if (idsByDisjunction.containsKey(groupProduct.disjunctionCode)) {
                                    idsByDisjunction[groupProduct.disjunctionCode]!!.add(groupProductId)
                                } else {
                                    idsByDisjunction[groupProduct.disjunctionCode!!] = mutableListOf(groupProductId)
                                }
                            }
                        }

                        val groupsByKey = HashMap<String, List<GroupProductFoco>>()
                        for ((key, value) in groupProducts) {
                            groupsByKey[key] = value.filter {
                                idsByDisjunction[key]?.contains(it.idGroupProductFoco) ?: false
                            }
                        }

                        // Stays empty for clients that are not active, since step 2 records sold
                        // groups only for them.
                        var sold: List<GroupProductFoco> = ArrayList()
                        if (soldByClient.containsKey(cliente.codigo)) {
                            sold = soldByClient[cliente.codigo]!!
                        }

                        // Builds "Se vendió: a,b", dropping the final comma by cutting one
                        // character; it stays empty when nothing was sold.
                        var text = ""
                        if (sold.isNotEmpty()) {
                            text = "Se vendi\u00f3: "
                            for (groupProduct in sold) {
                                text = text + groupProduct.name + ","
                            }
                            text = text.substring(0, text.length - 1)
                        }
                        // Without sold groups the text starts directly with "Falta vender: ";
                        // otherwise it moves to a new line inside a black span, since the text is
                        // HTML.
                        text = if (text.isEmpty()) {
                            text + "Falta vender: "
                        } else {
                            text + "<br/><span style='color: #000000;'>Falta vender: </span>"
                        }

                        val checkedIdsByDisjunction = HashMap<String, MutableList<Long>>()
                        for (idNumber in groupProductIds) {
                            val groupProductId = idNumber.toLong()
                            val groupProduct = groupProductFocoRepository.getGroupProduct(groupProductId)
                            if (groupProduct != null) {
                                if (checkedIdsByDisjunction.containsKey(groupProduct.disjunctionCode)) {
                                    checkedIdsByDisjunction[groupProduct.disjunctionCode]!!.add(groupProductId)
                                } else {
                                    checkedIdsByDisjunction[groupProduct.disjunctionCode!!] = mutableListOf(groupProductId)
                                }
                            }
                        }
                        val checkedGroupsByKey = HashMap<String, List<GroupProductFoco>>()
                        for ((key, value) in groupProducts) {
                            checkedGroupsByKey[key] = value.filter {
                                checkedIdsByDisjunction[key]?.contains(it.idGroupProductFoco) ?: false
                            }
                        }

                        // Only active clients get the missing groups listed; others end with the
                        // bare "Falta vender: " header.
                        if (clientIds.contains(clientId)) {
                            for ((_, value) in groupsByKey) {
                                val soldInGroup = value.toMutableList().filter { sold.contains(it) }
                                // A key is listed as missing only when none of its groups were
                                // sold and the client has groups there, so missing here equals the
                                // whole value.
                                if (soldInGroup.isEmpty() && value.isNotEmpty()) {
                                    val missing = value.minus(sold)
                                    // Alternatives within one key are wrapped in parentheses only
                                    // when there are two or more.
                                    if (missing.size > 1) {
                                        text += "<span style='color: #2bb1ff;'>(</span>"
                                    }
                                    // The " ó " separator literal is exactly 40 characters long,
                                    // which is the count cut after the loop; changing the literal
                                    // means changing that count.
                                    for (groupProduct in missing) {
                                        text = text + groupProduct.name + " <span style='color: #2bb1ff;'>\u00f3</span> "
                                    }
                                    // quita el ultimo separador " ó "
                                    text = text.substring(0, text.length - 40)
                                    // Example: missing X and Y under one key and Z under another
                                    // gives "(X ó Y) y Z y ", and the trim below removes the final
                                    // " y ".
                                    if (missing.size > 1) {
                                        text += "<span style='color: #2bb1ff;'>)</span> <span style='color: #1e72bb; font-weight: bold;'>y</span> "
                                    } else {
                                        text += " <span style='color: #1e72bb; font-weight: bold;'>y</span> "
                                    }
                                }
                            }
                            // quita el ultimo separador " y "
                            if (text.endsWith(" <span style='color: #1e72bb; font-weight: bold;'>y</span> ")) {
                                // 59 is the length of the bold " y " literal; both closing
                                // branches end with it, so the check holds after any listed key.
                                text = text.substring(0, text.length - 59)
                            }
                        }

                        // The whole HTML text is passed as the single entry of the names list.
                        notCoveredDetails.add(
                            CoberturaDetailItemAdapter(
                                0L, cliente.nombre, cliente.codigo, cliente.direccion, 0, mutableListOf(text)
                            )
                        )
                    }
                }
            }

            // Paso 4: clientes con cobertura registrada por grupo
            val ipClientIds = groupProductIPClientFocoRepository.findIpClientIds(foco.idFoco)
            // Step 4 judges coverage from stored per-group records, not from orders, and does so
            // for every IP client of the foco that is found, active or not.
            val coveredIpDetails = ArrayList<CoberturaDetailItemAdapter>()
            val notCoveredIpDetails = ArrayList<CoberturaDetailItemAdapter>()
            coveredByIpClient[foco.idFoco] = coveredIpDetails
            notCoveredByIpClient[foco.idFoco] = notCoveredIpDetails
            // Filled and read within the same client's iteration, since each client only reads its
            // own code.
            val soldByIpClient = HashMap<String, MutableList<GroupProductFoco>>()
            for (number in ipClientIds) {
                val clientId = number.toLong()
                val cliente = clientRepository.findClienteByCode(clientId.toString())
                if (cliente != null) {
                    // Each record links this client to one group product id and carries its
                    // cubierto flag; its ids drive the per-key filter below.
                    val ipClientFocos = groupProductIPClientFocoRepository.findIpClientsByCode(foco.idFoco, cliente.codigo)
                    val idsByDisjunction = HashMap<String, MutableList<Long>>()
                    for (ipClientFoco in ipClientFocos) {
                        val groupProduct = groupProductFocoRepository.getGroupProduct(ipClientFoco.idGroupProductFoco)
                        if (groupProduct != null) {
                            if (idsByDisjunction.containsKey(groupProduct.disjunctionCode)) {
                                idsByDisjunction[groupProduct.disjunctionCode]!!.add(ipClientFoco.idGroupProductFoco)
                            } else {
                                idsByDisjunction[groupProduct.disjunctionCode!!] =
                                    mutableListOf(ipClientFoco.idGroupProductFoco)
                            }
                        }
                    }

                    val groupsByKey = HashMap<String, List<GroupProductFoco>>()
                    for ((key, value) in groupProducts) {
                        groupsByKey[key] = value.filter {
                            idsByDisjunction[key]?.contains(it.idGroupProductFoco) ?: false
                        }
                    }

                    val coveredGroupsByKey = HashMap<String, MutableList<GroupProductFoco>>()
                    for ((key, groups) in groupsByKey) {
                        for (groupProduct in groups) {
                            // A group counts as covered when any of the client's records for that
                            // id has cubierto set; unlike step 2, there is no break, but each
                            // group is still checked only once.
                            val covered = ipClientFocos.filter {
                                it.idGroupProductFoco == groupProduct.idGroupProductFoco && it.cubierto
                            }
                            if (covered.isNotEmpty()) {
                                if (coveredGroupsByKey.containsKey(key)) {
                                    val coveredGroups = coveredGroupsByKey[key]!!
                                    coveredGroups.add(groupProduct)
                                    coveredGroupsByKey[key] = coveredGroups
                                } else {
                                    val coveredGroups = ArrayList<GroupProductFoco>()
                                    coveredGroups.add(groupProduct)
                                    coveredGroupsByKey[key] = coveredGroups
                                }
                                if (soldByIpClient.containsKey(cliente.codigo)) {
                                    soldByIpClient[cliente.codigo]!!.add(groupProduct)
                                } else {
                                    soldByIpClient[cliente.codigo] = mutableListOf(groupProduct)
                                }
                            }
                        }
                    }

                    val coveredGroups = ArrayList<GroupProductFoco>()
                    var coveredKeys = 0
                    val coveredByKey = HashMap<String, Boolean>()
                    for ((key, _) in groupsByKey) {
                        val covered = coveredGroupsByKey.containsKey(key) && coveredGroupsByKey[key]!!.isNotEmpty()
                        if (covered) {
                            coveredKeys++
                            coveredByKey[key] = true
                        }
                        if (covered) {
                            coveredGroups.addAll(coveredGroupsByKey[key]!!)
                        }
                    }

                    // As in step 2, keys with no assigned groups make coverage impossible. When
                    // the foco has no group products at all, 0 equals 0 and the client is covered.
                    if (coveredKeys == groupsByKey.size) {
                        val names: MutableList<String> = ArrayList()
                        for (groupProduct in coveredGroups) {
                            names.add(groupProduct.name)
                        }
                        coveredIpDetails.add(
                            CoberturaDetailItemAdapter(0L, cliente.nombre, cliente.codigo, cliente.direccion, 0, names)
                        )
                    } else {
                        // For a client that is not covered, the text is built as in step 3, with
                        // "sold" meaning groups whose record is marked cubierto.
                        var sold: List<GroupProductFoco> = ArrayList()
                        if (soldByIpClient.containsKey(cliente.codigo)) {
                            sold = soldByIpClient[cliente.codigo]!!
                        }

                        var text = ""
                        if (sold.isNotEmpty()) {
                            text = "Se vendi\u00f3: "
                            for (groupProduct in sold) {
                                text = text + groupProduct.name + ","
                            }
                            text = text.substring(0, text.length - 1)
                        }
                        text = if (text.isEmpty()) {
                            text + "Falta vender: "
                        } else {
                            text + "<br/><span style='color: #000000;'>Falta vender: </span>"
                        }

                        val checkedIdsByDisjunction = HashMap<String, MutableList<Long>>()
                        for (ipClientFoco in ipClientFocos) {
                            val groupProduct = groupProductFocoRepository.getGroupProduct(ipClientFoco.idGroupProductFoco)
                            if (groupProduct != null) {
                                if (checkedIdsByDisjunction.containsKey(groupProduct.disjunctionCode)) {
                                    checkedIdsByDisjunction[groupProduct.disjunctionCode]!!
                                        .add(ipClientFoco.idGroupProductFoco)
                                } else {
                                    checkedIdsByDisjunction[groupProduct.disjunctionCode!!] =
                                        mutableListOf(ipClientFoco.idGroupProductFoco)
                                }
                            }
                        }
                        val checkedGroupsByKey = HashMap<String, List<GroupProductFoco>>()
                        for ((key, value) in groupProducts) {
                            checkedGroupsByKey[key] = value.filter {
                                checkedIdsByDisjunction[key]?.contains(it.idGroupProductFoco) ?: false
                            }
                        }

                        for ((key, value) in groupsByKey) {
                            // Keys lacking any covered group are listed; coveredByKey was filled
                            // only for keys with at least one covered group.
                            if (!coveredByKey.containsKey(key) && value.isNotEmpty()) {
                                val missing = value.minus(sold)
                                if (missing.size > 1) {
                                    text += "<span style='color: #2bb1ff;'>(</span>"
                                }
                                for (groupProduct in missing) {
                                    text = text + groupProduct.name + " <span style='color: #2bb1ff;'>\u00f3</span> "
                                }
                                // quita el ultimo separador " ó "
                                text = text.substring(0, text.length - 40)
                                if (missing.size > 1) {
                                    text += "<span style='color: #2bb1ff;'>)</span> <span style='color: #1e72bb; font-weight: bold;'>y</span> "
                                } else {
                                    text += " <span style='color: #1e72bb; font-weight: bold;'>y</span> "
                                }
                            }
                        }
                        // quita el ultimo separador " y "
                        if (text.endsWith(" <span style='color: #1e72bb; font-weight: bold;'>y</span> ")) {
                            // Trims the trailing 59-character bold " y " exactly as in step 3.
                            text = text.substring(0, text.length - 59)
                        }

                        notCoveredIpDetails.add(
                            CoberturaDetailItemAdapter(
                                0L, cliente.nombre, cliente.codigo, cliente.direccion, 0, mutableListOf(text)
                            )
                        )
                    }
                } else {
                    // Clients missing from the client repository are only logged and appear in
                    // neither list.
                    AppLogger.logDebug("CLIENTE NULL: ", clientId.toString())
                }
            }
        }

        // Writes the accumulated count back so the published foco carries the updated daily value.
        foco.realDaily = realDaily
        // The adapter takes the not-covered map before the covered one for both sources; keep that
        // argument order when changing it.
        liveData.value = Resource(
            FocoCoverageResult.GetFocoResult(
                listOf(foco),
                groupNamesByFoco,
                FocoCoverageDetailAdapter(notCoveredByOrders, coveredByOrders, notCoveredByIpClient, coveredByIpClient)
            )
        )
    }

    /**
     * Returns, for one order, a QuantityCalculator per product code holding the total units
     * ordered; items whose article is not found are left out.
     */
    private suspend fun getCantidadFinalBySkuMap(pedido: Pedido): HashMap<String, QuantityCalculator> {
        val cantidadesBySku = HashMap<String, QuantityCalculator>()
        // The return value is not used; the loop below reads pedido.items.
        pedidosRepository.getItemsForPedido(pedido)
        for (item in pedido.items) {
            val articulo = articuloRepository.findArticuloByCode(item.codProducto)
            if (articulo != null) {
                // An empty or null pack counts as 1; a non-numeric pack makes toInt throw
                // NumberFormatException.
                val pack = if (articulo.pack.isNullOrEmpty()) 1 else articulo.pack.toInt()
                // Example: 2 packages with pack 12 plus 3 loose units gives 2 × 12 + 3 = 27 units.
                var cantidad = item.cantBultos * pack + item.cantUnidades
                // A repeated line for the same product adds the previous entry's offset to its own
                // total before replacing the entry, e.g. 27 + 5 = 32.
                if (cantidadesBySku.containsKey(articulo.codigo)) {
                    cantidad += cantidadesBySku[item.codProducto]?.offset ?: 0
                }
                cantidadesBySku[item.codProducto] = QuantityCalculator("", pack, 0, cantidad)
            }
        }
        return cantidadesBySku
    }

    /**
     * Drops cancelled or deleted orders and groups the rest by client code, keeping each client's
     * orders in input order.
     */
    private fun groupPedidosByCliente(pedidos: List<Pedido>): HashMap<String, MutableList<Pedido>> {
        val pedidosByCliente = HashMap<String, MutableList<Pedido>>()
        for (pedido in pedidos) {
            if (PedidoUtils.isNotCancelledOrDeleted(pedido)) {
                val clienteCodigo = pedido.clienteCodigo
                var pedidosCliente: MutableList<Pedido> = ArrayList()
                if (!pedidosByCliente.containsKey(clienteCodigo)) {
                    pedidosCliente = mutableListOf(pedido)
                } else if (pedidosByCliente[clienteCodigo] != null) {
                    pedidosCliente = pedidosByCliente[clienteCodigo]!!
                    pedidosCliente.add(pedido)
                }
                // Writing back every time is harmless for existing clients, because the list was
                // changed in place.
                pedidosByCliente[clienteCodigo] = pedidosCliente
            }
        }
        return pedidosByCliente
    }

    /**
     * Covered means at least one whole unit, or a remainder reaching the configured minimum; e.g.
     * units 0 with remainder 4 counts only if that minimum is 4 or less.
     */
    private fun isCovered(cantidad: QuantityCalculator): Boolean {
        return cantidad.units >= 1 || cantidad.remainder >= PedidoUtils.minUnidadesCobertura()
    }
}
