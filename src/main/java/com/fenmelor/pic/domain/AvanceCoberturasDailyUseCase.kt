/*
 * Builds the daily coverage progress list for the screen. execute first shows an empty state, then
 * starts the work on the caller's coroutine scope and dispatcher. Each non-manual coverage item is
 * copied and given its planned and general daily quantities, looked up by its IP id. It also gets
 * a target count from the IP-client repository, subgroup adapters for its group products and a
 * computed status. The finished adapter list is posted as AvanceCoberturasDailyResult.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaSubgroupAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import status.CoberturaStatus

class AvanceCoberturasDailyUseCase @Inject
constructor(
    private val groupProductRepository: GroupProductRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
) : LiveUseCase<QuantityState, CoberturaResultState>() {
    override fun execute(parameters: QuantityState){
        // The empty state is set synchronously before the async work starts, so observers drop any
        // earlier result until the new list is posted.
        liveData.value = CoberturaResultState.CoberturaEmpty
        when (parameters) {
            is QuantityState.QuantityMaps -> getCoberturas(parameters)
        }
    }

    fun getCoberturas(parameters: QuantityState.QuantityMaps) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher){
                getCoberturaItems(parameters.quantityByIPCoberturaMap_Planificado , parameters.quantityByIPCoberturaMap_General)
            }
        }
    }

    suspend fun getCoberturaItems(
        plannedQuantities: HashMap<Long, Int>,
        generalQuantities: HashMap<Long, Int>
    ) {
        // Work on copies so the repository's items are not modified
        val cobList = groupProductCoberturaRepository.getNonManual().map {
            // Null entries stay null here and are skipped later in getList.
            it?.copy()
        }

        val adapterList = getList(cobList, plannedQuantities, generalQuantities)
        // postValue is used because this can run on a non-main dispatcher.
        liveData.postValue(CoberturaResultState.AvanceCoberturasDailyResult(adapterList))
    }

    private suspend fun getList(
        cobList: List<GroupProductCobertura?>?,
        plannedQuantities: HashMap<Long, Int>,
        generalQuantities: HashMap<Long, Int>
    ) = mutableListOf<GroupProductCoberturaAdapter>().apply {
        // A null list produces an empty adapter list, which is still posted as a result.
        cobList?.forEach { cobertura ->
            if (cobertura == null) return@forEach
            // An IP id missing from a map leaves the field null; for example, a planned quantity
            // of 5 becomes 5.0.
            cobertura.realDaily = plannedQuantities[cobertura.idIP]?.toDouble()
            cobertura.realDailyGeneral = generalQuantities[cobertura.idIP]
            cobertura.targetDailyGeneral = groupProductIPClienteRepository.getIPClientesById(cobertura.idIP).size
            val subgroupAdapterList = arrayListOf<GroupProductCoberturaSubgroupAdapter>()
            // Ids with no matching group product are skipped, so there can be fewer subgroups than
            // ids.
            cobertura.groupProductsId.forEach {
                groupProductRepository.getById(it)?.let {
                    val adapter = GroupProductCoberturaSubgroupAdapter(
                        groupProduct = it,
                        items = arrayListOf()
                    )
                    subgroupAdapterList.add(adapter)
                }
            }
            // The status is computed only after the quantities and target above are set on the
            // copy.
            cobertura.status = CoberturaStatus.getStatus(cobertura)
            add(
                GroupProductCoberturaAdapter(
                    groupProductCobertura = cobertura,
                    subgroups = subgroupAdapterList
                )
            )
        }
    }

    companion object {
        private val TAG = AvanceCoberturasDailyUseCase::class.java.simpleName
    }
}
