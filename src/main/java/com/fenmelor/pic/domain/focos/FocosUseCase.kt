/*
 * Builds the focos list for display, grouping each foco's product groups with the clients on
 * today's route who are still uncovered, and publishes it through the inherited liveData. execute
 * hands the scope config to getFocos. getFocos posts an empty placeholder, launches on the
 * caller's coroutine scope and switches to the given dispatcher. There getFocosItems queries the
 * four repositories and posts one final result.
 */
package com.fenmelor.pic.domain.focos

import app.repository2.ClienteRepository
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.FocosGroupAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.GroupProductFocoSubgroupAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.GroupProductIPClienteFocoAdapter
import com.fenmelor.pic.domain.BaseUseCase
import app.focos.repository.FocoRepository2
import app.focos.repository.GroupProductFocoRepository
import app.focos.repository.GroupProductIpClientRepository
import resource.Resource
import status.CoberturaStatus
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FocosUseCase @Inject constructor(
    private val focosRepository : FocoRepository2,
    private val groupProductIPClientFocoRepository : GroupProductIpClientRepository,
    private val groupProductFocoRepository : GroupProductFocoRepository,
    private val clientRepository : ClienteRepository
) : BaseUseCase<FocosDispatchConfig, Resource<FocosResult>>() {
    companion object {
        private val TAG = FocosUseCase::class.java.simpleName
    }

    override fun execute(parameters : FocosDispatchConfig) {
        when (parameters) {
            is FocosDispatchConfig.FocosDispatchScope -> getFocos(parameters)
        }
    }

    private fun getFocos(parameters : FocosDispatchConfig.FocosDispatchScope) {
        // Observers see FocosEmpty at once, before any repository call, until the background work
        // posts its result.
        liveData.value = Resource(FocosResult.FocosEmpty)

        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getFocosItems()
            }
        }
    }
    
    private suspend fun getFocosItems() {
        // Status is assigned on these copies at the end, so the objects returned by fetchFocos do
        // not receive the new status.
        val focos = focosRepository.fetchFocos().map {
            it.copy()
        }
        val result : MutableList<FocosGroupAdapter> = mutableListOf()
        
        focos.forEach { foco ->
            val groupProductsFoco : MutableList<GroupProductFocoSubgroupAdapter> = mutableListOf()
            foco.groupProductsId.forEach {
                // Ids with no stored group product are dropped, so a foco can end up with fewer
                // subgroups than ids.
                val groupProductFoco = groupProductFocoRepository.getGroupProduct(it)
                if (groupProductFoco != null) {
                    val ipClients : MutableList<GroupProductIPClienteFocoAdapter> = mutableListOf()
                    val ipClientFoco = groupProductIPClientFocoRepository.findIpClientsByGroup(
                        foco.idFoco, groupProductFoco.idGroupProductFoco
                    )
                    // Only uncovered clients on today's route are listed
                    ipClientFoco.forEach { ipClient ->
                        if (ipClient.rutaDelDia && !ipClient.cubierto) {
                            val cliente = clientRepository.getClienteById(ipClient.idCliente.toString())
                            // A client id with no stored client is skipped, so it never appears in
                            // the subgroup.
                            if (cliente != null) {
                                ipClients.add(
                                    GroupProductIPClienteFocoAdapter(
                                        clientName = cliente.nombre,
                                        clientCode = cliente.codigo,
                                        address = cliente.direccion,
                                        item = ipClient
                                    )
                                )
                            }
                        }
                    }
                    // The subgroup is added even when no client qualifies, so a group may show an
                    // empty item list.
                    val subgroup = GroupProductFocoSubgroupAdapter(
                        groupProductFoco = groupProductFoco,
                        items = ipClients
                    )
                    groupProductsFoco.add(subgroup)
                }
            }
            // Computed for each foco after its subgroups are built, overwriting the status that
            // came with the fetched foco.
            foco.status = CoberturaStatus.calculateStatus(
                foco
            )
            val groupAdapter = FocosGroupAdapter(
                foco = foco,
                listSubgroup = groupProductsFoco
            )
            result.add(groupAdapter)
        }
        // One result holding every group is posted after all focos are processed; with no focos it
        // holds an empty list.
        liveData.postValue(Resource(FocosResult.GetFocosResult(result)))
    }
}
