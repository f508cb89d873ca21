/*
 * Launches on the caller's scope, switches to the given dispatcher, adds month real and trend over
 * the source rows of each business unit for one client, and posts a single result to liveData.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import app.repository.BusinessUnitRepository2
import app.repository.BusinessUnitSourceClientRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The client's volume over every business unit: month real and trend summed over the source rows
 * of all units (the total tab of the volume screen).
 */
class ZenteRexVolumenTotalUseCase @Inject constructor(
    private val businessUnitRepository: BusinessUnitRepository2,
    private val businessUnitSourceClientRepository: BusinessUnitSourceClientRepository
) : LiveUseCase<ZenteRexVolumenClientBase, ZenteRexVolumenTotalState>() {

    override fun execute(parameters: ZenteRexVolumenClientBase) {
        when (parameters) {
            is ZenteRexVolumenClientBase.ZenteRexVolumenClientRequest -> parameters.coroutineScope.launch {
                withContext(parameters.dispatcher) { getVolumenTotal(parameters.idClient) }
            }
        }
    }

    /**
     * Both totals start at 0.0, so a client with no rows in any unit still gets a result of zero
     * rather than no result.
     */
    private suspend fun getVolumenTotal(idClient: String) {
        var real = 0.0
        var tendencia = 0.0
        businessUnitRepository.getAll().forEach { unit ->
            businessUnitSourceClientRepository.getBusinessUnitSources(unit.code.toLong(), idClient).forEach {
                real += it.realMes
                tendencia += it.tendencia
            }
        }
        liveData.postValue(ZenteRexVolumenTotalState.ZenteRexVolumenTotalResult(NordeToUNAdapter(real, tendencia)))
    }
}
