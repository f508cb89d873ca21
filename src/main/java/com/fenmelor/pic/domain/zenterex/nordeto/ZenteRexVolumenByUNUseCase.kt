/*
 * Sums realMes and tendencia over every business-unit source row for one client and unit, and
 * posts both totals in a VolumenByUNResult tagged with the unit id. execute passes the request
 * params to launchGetVolumenByUN, which launches in the caller's scope and runs the suspend call
 * on the request's dispatcher; output goes only through the inherited liveData.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.BusinessUnitSourceClientRepository

open class ZenteRexVolumenByUNUseCase @Inject constructor(private val businessUnitSourceClientRepository: BusinessUnitSourceClientRepository
) : LiveUseCase<BusinessUnitSourcesRequest, VolumenByUNResultBase>() {

    companion object {
        val TAG = ZenteRexVolumenByUNUseCase::class.java.simpleName
    }

    override fun execute(parameters: BusinessUnitSourcesRequest) {
        when (parameters) {
            is BusinessUnitSourcesRequest.BusinessUnitSourcesRequestParams -> launchGetVolumenByUN(parameters)
        }
    }

    suspend fun getVolumenByUN(idBusinessUnit: Long, idClient: String){
        val listBU = businessUnitSourceClientRepository.getBusinessUnitSources(idBusinessUnit, idClient)
        // A null list posts totals of 0.0 and 0.0; an empty list reaches the same values through
        // the loop.
        listBU?.let {
            var _realMesTotal = 0.0
            var _tendenciaTotal = 0.0

            it.forEach { bussinessUnit ->
                _realMesTotal += bussinessUnit.realMes
                _tendenciaTotal += bussinessUnit.tendencia
            }
            // Rows with realMes 5 and 7 and tendencia 6 and 8 post NordeToUNAdapter(12.0, 14.0).
            liveData.postValue(VolumenByUNResultBase.VolumenByUNResult(idBusinessUnit,NordeToUNAdapter(_realMesTotal, _tendenciaTotal)))
        } ?: run {
            liveData.postValue(VolumenByUNResultBase.VolumenByUNResult(idBusinessUnit, NordeToUNAdapter(0.0, 0.0)))
        }
    }

    fun launchGetVolumenByUN(params: BusinessUnitSourcesRequest.BusinessUnitSourcesRequestParams) {
        params.coroutineScope.launch {
            withContext(params.dispatcher){
                getVolumenByUN(params.idBusinessUnit, params.idClient)
            }
        }
    }
}
