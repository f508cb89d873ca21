/*
 * Loads every cobertura record, resolves each record's group product ids into subgroup adapters,
 * recomputes its status, and publishes the adapter list as a monthly result state. execute first
 * posts an idle state, then, for data commands, runs the load in the caller's coroutine scope on
 * the supplied dispatcher. The repository reads and the status updates happen in that coroutine.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaSubgroupAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductRepository2
import status.CoberturaStatus

open class AvanceCoberturasMonthlyUseCase @Inject constructor(
    private val groupProductRepository: GroupProductRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2
) : LiveUseCase<DispatcherScopeCommand, AvanceCoberturasState>() {

    override fun execute(parameters: DispatcherScopeCommand) {
        // Idle is posted before the command is dispatched, so observers see a reset before the
        // result arrives.
        liveData.postValue(AvanceCoberturasState.AvanceCoberturasIdle)
        when (parameters) {
            is DispatcherScopeCommand.DispatcherScopeCommandData -> getCoberturas(parameters)
        }
    }

    fun getCoberturas(parameters: DispatcherScopeCommand.DispatcherScopeCommandData) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getCoberturaItems()
            }
        }
    }

    suspend fun getCoberturaItems() {
        // A null repository result stays null here, and null entries stay null, to be skipped in
        // getList.
        val list = groupProductCoberturaRepository.getAll()?.map { it?.copy() }
        liveData.postValue(
            AvanceCoberturasState.AvanceCoberturasMonthlyResult(getList(list))
        )
    }

    private suspend fun getList(list: List<GroupProductCobertura?>?): List<GroupProductCoberturaAdapter> {
        val listAdapter = ArrayList<GroupProductCoberturaAdapter>()

        // With no records, an empty list is still posted as the result.
        if (list == null) {
            return listAdapter
        }

        for (itemCobertura in list) {
            if (itemCobertura != null) {
                val listGroupProduct = itemCobertura.groupProductsId
                val listGroupProductAdapter: ArrayList<GroupProductCoberturaSubgroupAdapter> = ArrayList()
                for (groupProductId in listGroupProduct) {
                    // Ids with no matching group product are dropped, so a record with ids [1, 2]
                    // where 2 is missing gets one subgroup.
                    groupProductRepository.getById(groupProductId)?.let {
                        // Each subgroup starts with an empty child list.
                        val groupProductAdapter = GroupProductCoberturaSubgroupAdapter(it, arrayListOf())
                        listGroupProductAdapter.add(groupProductAdapter)
                    }
                }

                // Status is recomputed from the record before it is wrapped, so the adapter
                // carries the fresh value.
                itemCobertura.status = CoberturaStatus.getStatus(itemCobertura)

                val adapter = GroupProductCoberturaAdapter(itemCobertura, listGroupProductAdapter)
                listAdapter.add(adapter)
            }
        }

        return listAdapter
    }

    companion object {
        val TAG: String = AvanceCoberturasMonthlyUseCase::class.java.simpleName
    }
}
