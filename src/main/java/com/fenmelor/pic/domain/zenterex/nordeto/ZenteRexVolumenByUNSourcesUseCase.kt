/*
 * Computes, for one client and business unit, what percentage of the month's real volume comes
 * from each product-source group, and posts the list as a SourcesByUnitResult tagged with the unit
 * id. execute hands the request params to launchGetVolumenByUNSources, which launches in the
 * caller's coroutine scope and switches to the request's dispatcher before running the suspend
 * calculation. Results reach observers only through the inherited liveData; nothing is returned.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToSourcesAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.BusinessUnitSourceClientRepository
import app.repository.GroupProductSourceEntityRepository

open class ZenteRexVolumenByUNSourcesUseCase @Inject constructor(
    private val groupProductSourceEntityRepository: GroupProductSourceEntityRepository,
    private val businessUnitSourceClientRepository: BusinessUnitSourceClientRepository
) : LiveUseCase<BusinessUnitMonthRequest, SourcesByUnitState>() {

    companion object {
        val TAG = ZenteRexVolumenByUNSourcesUseCase::class.java.simpleName
    }

    override fun execute(parameters: BusinessUnitMonthRequest) {
        when (parameters) {
            is BusinessUnitMonthRequest.BusinessUnitMonthRequestParams -> launchGetVolumenByUNSources(parameters)
        }
    }

    suspend fun getVolumenByUNSources(idClient: String, idBusinessUnit : Long) {
        var total = 0.0
        val listAdapter = mutableListOf<NordeToSourcesAdapter>()
        val listBussinessUnitSource = businessUnitSourceClientRepository.getBusinessUnitSources(idBusinessUnit, idClient)
        // Rows are bucketed by idFuenteVolumen so that each source's realMes values can be summed
        // into one volume per source.
        val listBUGroupBySourceVolumen = listBussinessUnitSource.groupBy { it.idFuenteVolumen }
        val listVolumenxSource = mutableMapOf<Long,Double>()
        listBUGroupBySourceVolumen.forEach { group ->
            listVolumenxSource[group.key] = group.value.map { it.realMes }.sum()
        }
        // The grand total is the sum of the per-source sums, so it equals the sum of realMes over
        // every row.
        listVolumenxSource.forEach {
            total += it.value
        }
        // One adapter is added for each non-null group, in repository order; for example, source
        // volumes 30 and 10 give a total of 40, so those two groups show 75 and 25.
        val listGroup = groupProductSourceEntityRepository.getAll()
        // Each source's share of the total volume, as a percentage; sources without volume get 0
        listGroup?.forEach { group ->
            group?.let { groupNotNull ->
                listVolumenxSource[groupNotNull.idSource]?.let { volumenOfEach ->
                    listAdapter.add(NordeToSourcesAdapter(groupNotNull.description, if (total == 0.0) 0f else (volumenOfEach * 100 / total).toFloat()))
                } ?: run {
                    listAdapter.add(NordeToSourcesAdapter(groupNotNull.description, 0f))
                }
            }
        }
        liveData.postValue(SourcesByUnitState.SourcesByUnitResult(idBusinessUnit,listAdapter))
    }

    fun launchGetVolumenByUNSources(params: BusinessUnitMonthRequest.BusinessUnitMonthRequestParams) {
        params.coroutineScope.launch {
            withContext(params.dispatcher){
                getVolumenByUNSources(params.idClient, params.idBusinessUnit)
            }
        }
    }
}
