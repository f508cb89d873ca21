/*
 * Builds a monthly volume and coverage progress summary and publishes it through the inherited
 * liveData. dispatch first posts a no-data result, then, for a DispatchContextImpl, launches in
 * the supplied scope and switches to the supplied dispatcher before querying the volume, coverage
 * and focus repositories. The figures are packed into an AvanceGeneralAdapter and posted together
 * with a previous-month flag.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import app.focos.repository.FocoRepository2
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data2.SharedPreferencesHelper
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductVolumenRepository2

class GetAvanceGeneralMonthlyUseCase @Inject constructor(
    private val groupProductVolumenRepository: GroupProductVolumenRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val focoRepository: FocoRepository2
) : LiveUseCase<DispatchContext, AvanceResult>() {

    companion object {
        val TAG = GetAvanceGeneralMonthlyUseCase::class.java.simpleName
    }

    override fun dispatch(parameters: DispatchContext) {
        // Resets observers before the query runs; for any context other than DispatchContextImpl
        // this is the only value posted.
        liveData.postValue(AvanceResult.AvanceNoData)
        when (parameters) {
            is DispatchContext.DispatchContextImpl -> {
                launchAvanceGeneral(parameters)
            }
        }
    }

    private suspend fun getAvanceGeneral() {
        var dataPreviousMonth = false
        val groupProductVolumenList: List<GroupProductVolumen?>? = groupProductVolumenRepository.getAll()
        if (!groupProductVolumenList.isNullOrEmpty()) {
            // The flag is read from the first record only; a null or empty list, or a null first
            // element, leaves it false.
            dataPreviousMonth = groupProductVolumenList[0]?.dataPreviousMonth ?: false
        }

        val currentVolumen = groupProductVolumenRepository.sumTendenciaMonthly()
        val totalVolumen = groupProductVolumenRepository.sumTargetMonthly()
        val currentRutasVolumen = groupProductVolumenRepository.countCompletedGroups()
        val totalRutasVolumen = groupProductVolumenRepository.countWithTargetMonthly()

        val currentCobertura = groupProductCoberturaRepository.sumRealMonthly()
        val totalCobertura = groupProductCoberturaRepository.sumTargetMonthly()
        val currentRutasCobertura = groupProductCoberturaRepository.countAchieved()
        val totalRutasCobertura = groupProductCoberturaRepository.countWithTargetMonthly()

        val focosList = focoRepository.fetchFocos()
        val coberturasList = groupProductCoberturaRepository.getNonManual()

        // Arguments are positional, so their order must match the adapter's constructor. The ninth
        // is a fixed 0L, the tenth is true when there are no non-manual coverage rows, and the
        // last is the number of focos fetched.
        val avanceGeneralAdapter = AvanceGeneralAdapter(
            currentVolumen,
            totalVolumen,
            currentRutasVolumen,
            totalRutasVolumen,
            currentCobertura,
            totalCobertura,
            currentRutasCobertura,
            totalRutasCobertura,
            0L,
            coberturasList.isNullOrEmpty(),
            focosList.size
        )
        // postValue is used because this runs on the supplied dispatcher, which may not be the
        // main thread.
        liveData.postValue(
            AvanceResult.GetAvanceGeneralResult(
                avanceGeneralAdapter,
                dataPreviousMonth
            )
        )
    }

    // Launches in the caller's scope and runs the work on the given dispatcher
    private fun launchAvanceGeneral(parameters: DispatchContext.DispatchContextImpl) {
        // Cancelling the caller's scope cancels the query, and in that case no result is posted.
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getAvanceGeneral()
            }
        }
    }

}
