/*
 * Builds a monthly "GENERAL" summary and publishes it as a LorreBexGeneralDetailMonthlyResult
 * through liveData. dispatch sets liveData to idle and, only for a ScopedDispatcherSnapshot,
 * launches the work on that snapshot's scope and dispatcher. The work has two parts: it sums
 * realMes per idFuenteVolumen and turns each sum into a percentage of the overall total, labelled
 * with the matching entity's description; it then totals five monthly fields across all volume
 * rows. Both results go into one LorreBexAdapter.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import com.fenmelor.pic.cmqaxum2.avancevolumendetail.adapter.LorreBexDetailItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import app.repository.GroupProductVolumenRepository2

class LorreBexGeneralDetailMonthlyUseCase @Inject constructor(
    val groupProductRepository: GroupProductRepository2,
    val groupProductSourceRepository: GroupProductSourceRepository,
    val groupProductSourceEntityRepository: GroupProductSourceEntityRepository,
    val groupProductVolumenRepository: GroupProductVolumenRepository2,
) : BaseUseCase<ScopedDispatcherState, LorreBexState2>() {

    companion object {
        val TAG: String = LorreBexGeneralDetailMonthlyUseCase::class.java.simpleName
    }

    override fun dispatch(parameters: ScopedDispatcherState) {
        // The idle state is set before any work starts, so observers see a reset first; any other
        // parameter type leaves the state idle and starts no work.
        liveData.value = LorreBexState2.LorreBexIdle
        when (parameters) {
            is ScopedDispatcherState.ScopedDispatcherSnapshot -> launchLorreBexGeneralDetail(
                parameters
            )
        }
    }

    fun launchLorreBexGeneralDetail(input: ScopedDispatcherState.ScopedDispatcherSnapshot) {
        input.coroutineScope.launch {
            withContext(input.dispatcher) {
                getLorreBexGeneralDetail()
            }
        }
    }

    suspend fun getLorreBexGeneralDetail() {

        // If the repository returns null, the detail list stays empty, but the totals below are
        // still computed and posted.
        val groupProductSource = groupProductSourceRepository.getAll()?.map { it?.copy() }

        val listItem = mutableListOf<LorreBexDetailItem>()

        groupProductSource?.let { sizeNotNull ->
            val groupProductSourceFilteredBy =
                sizeNotNull.groupBy { it?.idFuenteVolumen }
            val groupProductSourceWithSummKg = groupProductSourceFilteredBy.mapValues {
                it.value.map { value -> value!!.realMes }.sum()
            }
            // Example: source A has rows of 30 and 10, and source B has one row of 60. That gives
            // A=40, B=60 and a total of 100.
            val totalKgGeneral =
                groupProductSourceWithSummKg.map { it.value }.sum()

            val groupProductSourceEntities = groupProductSourceEntityRepository.getAll()
            groupProductSourceEntities?.forEach { groupProductSourceEntity ->
                if (groupProductSourceEntity != null) {
                    // Items follow the order of the entity list, not the order of the grouped
                    // sums. A sum whose source has no entity gets no item.
                    groupProductSourceWithSummKg[groupProductSourceEntity.idSource]?.let { kg ->
                        val percent = if (totalKgGeneral.toDouble() == 0.0) 0F else (kg.times(100) / totalKgGeneral).toFloat()
                        listItem.add(
                            LorreBexDetailItem(
                                groupProductSourceEntity.description,
                                percent.toFloat()
                            )
                        )
                    } ?: kotlin.run {
                        // An entity with no source rows still gets an item, with 0%.
                        listItem.add(LorreBexDetailItem(groupProductSourceEntity.description, 0F))
                    }
                }
            }
        }

        // Each accumulator adds only the non-null values of its field, so a null field adds
        // nothing and an empty list gives all zeros.
        var tonRealMensual = 0.0
        var tonTendenciaMensual = 0.0
        var tonMetaMensual = 0.0
        var mediaReal = 0.0
        var mediaNecesaria = 0.0

        val groupProduct = groupProductVolumenRepository.getAll()
        groupProduct.let {
            it.forEach { data ->
                if (data?.realMonthly != null) {
                    tonRealMensual += data.realMonthly!!
                }
                if (data?.tendenciaMonthly != null) {
                    tonTendenciaMensual += data.tendenciaMonthly!!
                }
                if (data?.targetMonthly != null) {
                    tonMetaMensual += data.targetMonthly!!
                }
                if (data?.mediaReal != null) {
                    mediaReal += data.mediaReal!!
                }
                if (data?.mediaNecesaria != null) {
                    mediaNecesaria += data.mediaNecesaria!!
                }
            }
        }
        val showLorreBexAdapter = LorreBexAdapter(
            "GENERAL",
            tonRealMensual,
            tonTendenciaMensual,
            tonMetaMensual,
            mediaReal,
            mediaNecesaria,
            listItem
        )
        // postValue is used here because this runs on the snapshot's dispatcher rather than the
        // caller's thread.
        liveData.postValue(LorreBexState2.LorreBexGeneralDetailMonthlyResult(showLorreBexAdapter))
    }
}
