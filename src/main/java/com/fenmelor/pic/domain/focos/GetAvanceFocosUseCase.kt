package com.fenmelor.pic.domain.focos

import app.focos.repository.FocoRepository2
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.domain.LiveUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Progress of every focus: the focus list with, per focus, its product groups and the clients
 * covered and not covered today and in the month, each worked out as the focus summary
 * (GetResumenFocosUseCase) does.
 */
class GetAvanceFocosUseCase @Inject constructor(
    private val focoRepository: FocoRepository2,
    private val resumenFocosUseCase: GetResumenFocosUseCase
) : LiveUseCase<FocoDispatchConfig, FocosCoverageResult>() {

    override fun execute(parameters: FocoDispatchConfig) {
        liveData.value = FocosCoverageResult.FocosCoverageEmpty
        when (parameters) {
            is FocoDispatchConfig.FocoDispatchScope -> parameters.coroutineScope.launch { getFocosInDispatcher(parameters) }
        }
    }

    suspend fun getFocos() {
        val focos = focoRepository.fetchFocos()
        val groups = HashMap<Long, List<List<String>>>()
        val maps = List(4) { HashMap<Long, List<CoberturaDetailItemAdapter>>() }
        for (foco in focos) {
            // The summary publishes its result on the main thread, where it is read back at once.
            val result = withContext(Dispatchers.Main) {
                resumenFocosUseCase.getFoco(foco)
                resumenFocosUseCase.liveData.value?.peekContent()
            } as? FocoCoverageResult.GetFocoResult ?: continue
            groups.putAll(result.groupProducts_by_focoId_map)
            with(result.focoCoverageAdapter) {
                maps[0].putAll(dailyUncoveredClients_by_focoId_map)
                maps[1].putAll(dailyCoveredClients_by_focoId_map)
                maps[2].putAll(accummulatedUncoveredClients_by_focoId_map)
                maps[3].putAll(accummulatedCoveredClients_by_focoId_map)
            }
        }
        liveData.postValue(
            FocosCoverageResult.GetFocosResult(focos, groups, FocoCoverageDetailAdapter(maps[0], maps[1], maps[2], maps[3]))
        )
    }
}
