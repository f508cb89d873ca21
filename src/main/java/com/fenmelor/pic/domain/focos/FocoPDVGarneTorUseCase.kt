/*
 * Loads two client lists for a foco and publishes them together. When executed with an empty
 * coverage-detail state, it launches a background coroutine that makes two sequential queries. One
 * query fetches the foco's IP-client records with status true and the other with status false.
 * Each set of records is grouped by client id into a map of group-product names, and the matching
 * clients are built as FocoDetailItemAdapter rows. Both lists are posted to liveData in a single
 * Resource.
 */
package com.fenmelor.pic.domain.focos

import com.fenmelor.pic.cmqaxum2.avancefocos.adapter.FocoDetailItemAdapter
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.model.focos.GroupProductIPClientFoco
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.focos.repository.GroupProductFocoRepository
import app.focos.repository.GroupProductIpClientRepository
import app.repository2.ClienteRepository
import resource.Resource

class FocoPDVGarneTorUseCase :
    LiveUseCase<FocoCoverageDetailState, Resource<FocosPdvResult>>() {

    companion object {
        val TAG = FocoPDVGarneTorUseCase::class.java.simpleName
    }

    //Todo: Inject
    lateinit var groupProductFocoRepository: GroupProductFocoRepository
    /**
     * Both this and clienteRepository are lateinit, so they must be assigned before execute, or
     * the background coroutine fails with UninitializedPropertyAccessException.
     */
    lateinit var groupProductIpClientRepository: GroupProductIpClientRepository
    lateinit var clienteRepository: ClienteRepository


    /**
     * Returns at once; the work runs in a fresh IO scope that nothing here cancels. States other
     * than FocoCoverageDetailEmpty are ignored and post nothing.
     */
    override fun execute(parameters: FocoCoverageDetailState) {
        when (parameters) {
            is FocoCoverageDetailState.FocoCoverageDetailEmpty ->
                CoroutineScope(Dispatchers.IO).launch { getFocoPDVs(parameters) }

            else -> Unit
        }
    }

    private suspend fun getFocoPDVs(parameters: FocoCoverageDetailState.FocoCoverageDetailEmpty) {
        coroutineScope {
            withContext(Dispatchers.IO) {
                // When coverage.foco is null, no value is posted, so observers receive nothing for
                // this call.
                parameters.coverage.foco?.let { foco ->

                    val clients = getCoberturaPDVsSellItems(foco)
                    // Runs only after the first query finishes; the calls are sequential, not
                    // parallel.
                    val clientsWithOut = getCoberturaPDVsWithoutSellItems(foco)
                    liveData.postValue(
                        Resource(
                            FocosPdvResult.GetFocosPDVResult(
                                clients,
                                clientsWithOut
                            )
                        )
                    )
                }
            }
        }
    }

    suspend fun getCoberturaPDVsSellItems(foco: Foco): MutableList<FocoDetailItemAdapter> {
        val clients: MutableList<FocoDetailItemAdapter> = mutableListOf()
        // Maps client id to the names of its resolved group products. Because it is a HashMap, the
        // output list has no guaranteed order.
        val clientMap: HashMap<Number, MutableList<String>> = hashMapOf()
        val focoDetailItemAdaptersResponse: List<GroupProductIPClientFoco> =
            groupProductIpClientRepository.findIpClientsByStatus(foco.idFoco, true)
        focoDetailItemAdaptersResponse.forEach {
            val key = it.idCliente
            // A repeated client id appends to its existing list. A group that getGroupProduct
            // cannot resolve adds no name, but the client key is still kept.
            if (clientMap.containsKey(key)) {
                val groupslist: MutableList<String> = clientMap[key] ?: mutableListOf()
                groupProductFocoRepository.getGroupProduct(it.idGroupProductFoco)?.let { group ->
                    groupslist.add(group.name)
                }

            } else {
                val groupslist: MutableList<String> = mutableListOf()
                groupProductFocoRepository.getGroupProduct(it.idGroupProductFoco)?.let { group ->
                    groupslist.add(group.name)
                }
                clientMap[key] = groupslist
            }

        }
        for (item in clientMap.entries) {
            // Only clients that have every product group of the foco
            if (item.value.size == foco.groupProductsId.size) {
                // The Number key is converted to a Long string, so 42 becomes "42". Clients that
                // are not found are skipped.
                clienteRepository.getClienteById(item.key.toLong().toString())?.let {
                    clients.add(
                        FocoDetailItemAdapter(
                            it.id.toLong(),
                            it.nombre,
                            it.codigo,
                            it.direccion,
                            1,
                            item.value
                        )
                    )
                }
            }
        }
        return clients
    }

    /**
     * Uses the same grouping as the status-true list, with status false. It has no group-count
     * filter, so every client found in the map is included.
     */
    suspend fun getCoberturaPDVsWithoutSellItems(foco: Foco): MutableList<FocoDetailItemAdapter> {
        val clients: MutableList<FocoDetailItemAdapter> = mutableListOf()
        val clientMap: HashMap<Number, MutableList<String>> = hashMapOf()
        val focoDetailItemAdaptersResponse: List<GroupProductIPClientFoco> =
            groupProductIpClientRepository.findIpClientsByStatus(foco.idFoco, false)
        focoDetailItemAdaptersResponse.forEach {
            val key = it.idCliente
            if (clientMap.containsKey(key)) {
                val groupslist: MutableList<String> = clientMap[key] ?: mutableListOf()
                groupProductFocoRepository.getGroupProduct(it.idGroupProductFoco)?.let { group ->
                    groupslist.add(group.name)
                }

            } else {
                val groupslist: MutableList<String> = mutableListOf()
                groupProductFocoRepository.getGroupProduct(it.idGroupProductFoco)?.let { group ->
                    groupslist.add(group.name)
                }
                clientMap[key] = groupslist
            }

        }
        // Clients whose group lookups all failed still appear, with an empty group list.
        for (item in clientMap.entries) {
            clienteRepository.getClienteById(item.key.toLong().toString())?.let {
                clients.add(
                    FocoDetailItemAdapter(
                        it.id.toLong(),
                        it.nombre,
                        it.codigo,
                        it.direccion,
                        1,
                        item.value
                    )
                )
            }
        }
        return clients
    }

}
