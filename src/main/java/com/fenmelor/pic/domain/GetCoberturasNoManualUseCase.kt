/*
 * Loads every non-manual cobertura and publishes it through liveData for display, together with
 * its group products and, for each, the clients on today's route that are not yet covered this
 * month. execute first sets an idle event. For DispatcherScopeQueryData it then launches a
 * coroutine in the caller's scope. That coroutine switches to the caller's dispatcher, reads the
 * repositories, builds the adapter tree in getList and posts a result event. Building the tree
 * also writes a status onto each cobertura it handles.
 */
package com.fenmelor.pic.domain

import event.Event
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository2.ClienteRepository
import status.CoberturaStatus
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaSubgroupAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductIPClienteAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetCoberturasNoManualUseCase @Inject constructor(
    private val groupProductRepository: GroupProductRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    private val clientRepository: ClienteRepository
) : LiveUseCase<DispatcherScopeQuery, Event<GetCoberturasNoManualState>>() {

    companion object {
        val tag = GetCoberturasUseCase::class.java.simpleName
    }

    /**
     * Drops at every level instead of failing. A null list gives an empty list, and null
     * coberturas are skipped. A group product id that getById cannot resolve adds no subgroup. A
     * client row is kept only if rutaDelDia is true, cubiertoMes is false and getClienteById finds
     * the client. A subgroup whose rows are all filtered out is still kept, with an empty items
     * list. Example: groupProductsId [1, 2] where id 2 is unknown gives one subgroup.
     */
    private suspend fun getList(list: List<GroupProductCobertura?>?): List<GroupProductCoberturaAdapter> {
        if (list == null) return listOf()

        return list
            .mapNotNull { groupProductCobertura ->
                groupProductCobertura?.run {
                    GroupProductCoberturaAdapter(
                        groupProductCobertura = groupProductCobertura,
                        subgroups = groupProductsId
                            .mapNotNull { groupProductId ->
                                groupProductRepository.getById(groupProductId)
                                    ?.let { groupProduct ->
                                        GroupProductCoberturaSubgroupAdapter(
                                            groupProduct = groupProduct,
                                            items = groupProductIPClienteRepository
                                                .getByIdIPAndIdGroupProduct(
                                                    idIP = idIP,
                                                    idGroupProduct = groupProduct.idGroupProduct
                                                )
                                                .mapNotNull { groupProductIPCliente ->
                                                    groupProductIPCliente?.takeIf { ipCliente ->
                                                        ipCliente.rutaDelDia &&
                                                                !ipCliente.cubiertoMes
                                                    }
                                                        ?.let { ipCliente ->
                                                            clientRepository
                                                                .getClienteById(ipCliente.idCliente.toString())
                                                                ?.let { cliente ->
                                                                    GroupProductIPClienteAdapter(
                                                                        nombre = cliente.nombre,
                                                                        codigo = cliente.codigo,
                                                                        direccion = cliente.direccion,
                                                                        groupProductIPCliente = groupProductIPCliente
                                                                    )
                                                                }
                                                        }
                                                }
                                        )
                                    }
                            }
                            .also {
                                // The status is set on the cobertura once its subgroups are loaded
                                groupProductCobertura.status = CoberturaStatus.getStatus(groupProductCobertura)
                            }
                    )
                }
            }
    }

    /**
     * Sets the idle event synchronously with value, so it must run on the main thread. Only
     * DispatcherScopeQueryData starts a load. Any other subtype leaves the state idle.
     */
    override fun execute(parameters: DispatcherScopeQuery) {
        liveData.value = Event(GetCoberturasNoManualState.CoberturasNoManualIdle)
        when (parameters) {
            is DispatcherScopeQuery.DispatcherScopeQueryData -> getCoberturasNoManual(parameters)
        }
    }

    /**
     * Runs off the main thread, so it uses postValue. Each cobertura is passed to getList as its
     * copy() result, and getList writes the status onto those objects.
     */
    suspend fun getCoberturaNoManualItems() {
        liveData.postValue(Event(
            GetCoberturasNoManualState.GetCoberturasNoManualResult(
                coberturas = getList(groupProductCoberturaRepository.getNonManual().map { it?.copy() })
            )
        ))
    }

    /**
     * The coroutine's lifetime belongs to the caller's coroutineScope, so cancelling that scope
     * stops the load before any result is posted. The repository calls run on the supplied
     * dispatcher rather than on the scope's own dispatcher.
     */
    fun getCoberturasNoManual(parameters: DispatcherScopeQuery.DispatcherScopeQueryData) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getCoberturaNoManualItems()
            }
        }
    }
}
