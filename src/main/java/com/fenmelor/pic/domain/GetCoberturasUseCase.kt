/*
 * Builds the coverage list for display. Each coverage record from the repository is copied and
 * expanded into one subgroup per group product id it references. Each subgroup is filled with
 * clients that are on today's route and not yet covered this month, with client details looked up
 * by id. The adapted list is posted as a GetCoberturasAllResult through getLiveData.
 * getAllCoberturas hands its parameters and the inner function to execute, while
 * getAllCoberturaItems can also be called directly. All four injected repositories must be set
 * before either path runs.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaSubgroupAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductIPClienteAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import app.repository2.ClienteRepository
import javax.inject.Inject
import app.repository.GroupProductCoberturaRepository2 as GroupProductCoberturaRepository
import app.repository.GroupProductIPClienteRepository2 as GroupProductIPClienteRepository
import app.repository.GroupProductRepository2 as GroupProductRepository
import status.CoberturaStatus

class GetCoberturasUseCase: BaseUseCase<RateMyAppUnavailableState, GetCoberturasAllState>() {

    companion object {
        val TAG = GetCoberturasUseCase::class.java.simpleName
    }

    @Inject
    lateinit var itemRepository: GroupProductRepository

    @Inject
    lateinit var coberturaRepository: GroupProductCoberturaRepository

    @Inject
    lateinit var groupProductRepository: GroupProductIPClienteRepository

    @Inject
    lateinit var clienteRepository: ClienteRepository

    private suspend fun getAllCoberturas(parameters: RateMyAppUnavailableState.RateMyAppUnavailable?) {
        execute(parameters,::getAllCoberturasLambdaInner)
    }
    private suspend fun getAllCoberturasLambdaInner() {
        getAllCoberturaItems()
    }

    suspend fun getAllCoberturaItems() {
        // A null result from getAll gives a null list here, which getList turns into an empty
        // list.
        val coberturas = coberturaRepository.getAll()?.map {
            it?.copy()
        }
        val adaptedList = getList(copies = coberturas)
        // An empty list is still posted as a result, so observers receive a value even when there
        // are no coverages.
        getLiveData().postValue(
            GetCoberturasAllState.GetCoberturasAllResult(
                adaptedList
            )
        )
    }

    private suspend fun getList(copies: List<GroupProductCobertura?>?): List<GroupProductCoberturaAdapter> {
        val list: MutableList<GroupProductCoberturaAdapter> = mutableListOf()
        if (copies != null){
            for (cobertura in copies){
                if (cobertura != null){
                    val adapted: MutableList<GroupProductCoberturaSubgroupAdapter> = mutableListOf()
                    for (groupsProductId in cobertura.groupProductsId){
                        // An id with no matching group product is skipped and adds no subgroup.
                        // For example, three ids with one missing yield two subgroups.
                        val itemGroupProduct = itemRepository.getById(groupsProductId) ?: continue
                        val groupProducts = groupProductRepository.getIPClientes(
                            idIP = cobertura.idIP,
                            idGroupProduct = itemGroupProduct.idGroupProduct
                        )
                        // A fresh list is created for each group product, so clients are never
                        // shared between subgroups.
                        val clientesList: MutableList<GroupProductIPClienteAdapter> = mutableListOf()
                        for(groupProduct in groupProducts){
                            if (groupProduct != null){
                                // only clients on today's route not yet covered this month
                                if (groupProduct.rutaDelDia && !groupProduct.cubiertoMes){
                                    // A client that passes the route filter but is not found by id
                                    // is dropped without notice.
                                    val cliente = clienteRepository.getClienteById(groupProduct.idCliente.toString())
                                    cliente?.let { cliente ->
                                        clientesList.add(GroupProductIPClienteAdapter(
                                            nombre = cliente.nombre,
                                            codigo = cliente.codigo,
                                            direccion = cliente.direccion,
                                            groupProductIPCliente = groupProduct)
                                        )
                                    }
                                }
                            }
                        }
                        // A subgroup is still added when clientesList is empty, for example when
                        // every client was already covered this month.
                        adapted.add(GroupProductCoberturaSubgroupAdapter(groupProduct = itemGroupProduct,
                            items = clientesList))
                    }
                    // The status is recomputed after the subgroups are built and replaces the
                    // previous value. Null coverages never reach this point and produce no entry.
                    cobertura.status = CoberturaStatus.getStatus(cobertura)
                    list.add(GroupProductCoberturaAdapter(groupProductCobertura = cobertura, subgroups = adapted))
                }
            }
        }
        return list
    }
}
