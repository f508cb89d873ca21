/*
 * Launches on the caller's scope and switches to the given dispatcher. It then reads each business
 * unit's source rows for one client, sums the month real volume per source id, maps the full
 * source catalogue to percentages of the grand total, and posts the list once to liveData.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import app.repository.BusinessUnitRepository2
import app.repository.BusinessUnitSourceClientRepository
import app.repository.GroupProductSourceEntityRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToSourcesAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Share of each volume source in the client's month volume over every business unit, in percent;
 * every known source is listed, those without volume at 0.
 */
class ZenteRexVolumenTotalSourcesUseCase @Inject constructor(
    private val businessUnitRepository: BusinessUnitRepository2,
    private val businessUnitSourceClientRepository: BusinessUnitSourceClientRepository,
    private val groupProductSourceEntityRepository: GroupProductSourceEntityRepository
) : LiveUseCase<ZenteRexVolumenCoroutineBase, ZenteRexVolumenTotalSourcesBase>() {

    /**
     * Request kinds other than the coroutine request fall through the when and start no work.
     */
    override fun execute(parameters: ZenteRexVolumenCoroutineBase) {
        when (parameters) {
            is ZenteRexVolumenCoroutineBase.ZenteRexVolumenCoroutineRequest -> parameters.coroutineScope.launch {
                withContext(parameters.dispatcher) { getVolumenTotalSources(parameters.idClient) }
            }
        }
    }

    private suspend fun getVolumenTotalSources(idClient: String) {
        // Keyed by source id, so a source found in several units adds up: 40.0 in one unit and
        // 60.0 in another give 100.0.
        val volumenBySource = mutableMapOf<Long, Double>()
        businessUnitRepository.getAll().forEach { unit ->
            businessUnitSourceClientRepository.getBusinessUnitSources(unit.code.toLong(), idClient).forEach {
                volumenBySource[it.idFuenteVolumen] = (volumenBySource[it.idFuenteVolumen] ?: 0.0) + it.realMes
            }
        }
        val total = volumenBySource.values.sum()
        val list = groupProductSourceEntityRepository.getAll().map { source ->
            val volumen = volumenBySource[source.idSource]
            // Sources with no rows, or a total of zero, show 0 rather than dividing by zero. For
            // example, 25.0 of a 200.0 total gives 12.5.
            NordeToSourcesAdapter(source.description, if (volumen == null || total == 0.0) 0f else (volumen * 100 / total).toFloat())
        }
        liveData.postValue(ZenteRexVolumenTotalSourcesBase.ZenteRexVolumenTotalSourcesResult(list))
    }
}
