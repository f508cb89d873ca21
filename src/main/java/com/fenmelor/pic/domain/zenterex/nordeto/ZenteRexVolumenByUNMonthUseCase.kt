/*
 * Loads a client's business-unit record and its source-client rows. It compares the current trend
 * volume with the previous month's real volume and the same month's real volume from the previous
 * year, scaling each as a percentage of the largest of the three. execute acts only on
 * BusinessUnitRequestParams and runs the work in the request's coroutine scope on its dispatcher.
 * Both results and errors are posted to liveData, tagged with the business unit id.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitSourceClient
import com.fenmelor.pic.util.DateUtils2
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.BusinessUnitClientRepository
import app.repository.BusinessUnitSourceClientRepository

class ZenteRexVolumenByUNMonthUseCase@Inject constructor(
    private val businessUnitClientRepository: BusinessUnitClientRepository,
    private val businessUnitSourceClientRepository: BusinessUnitSourceClientRepository
)  : BaseUseCase<BusinessUnitRequest, MonthVolumenState>() {

    companion object {
        val TAG: String = ZenteRexVolumenByUNMonthUseCase::class.java.simpleName
    }

    /**
     * Any other BusinessUnitRequest subtype is ignored, so nothing is posted for it.
     */
    override fun execute(parameters: BusinessUnitRequest){
        when (parameters) {
            is BusinessUnitRequest.BusinessUnitRequestParams -> {
                launchGetVolumenByUNMonth(parameters)
            }
        }
    }

    /**
     * Each failure path posts MonthVolumenError and returns, so every call posts exactly one
     * state.
     */
    private suspend fun getVolumenByUNMonth(idClient: String, idBusinessUnit: Long) {
        val businessUnitClient = businessUnitClientRepository.getBusinessUnitClient(idBusinessUnit, idClient)
        if (businessUnitClient == null) {
            liveData.postValue(MonthVolumenState.MonthVolumenError(idBusinessUnit))
            return
        }

        val businessUnitSourceClient: List<BusinessUnitSourceClient>? = businessUnitSourceClientRepository.getBusinessUnitSourceClients(idBusinessUnit, idClient)

        // isNullOrEmpty rejects both null and an empty list, which keeps the index-0 read below
        // from throwing.
        if(businessUnitSourceClient.isNullOrEmpty()) {
            liveData.postValue(MonthVolumenState.MonthVolumenError(idBusinessUnit))
            return
        }

        val currentMonth = DateUtils2.getCurrentMonth()
        val currentYear = DateUtils2.getCurrentYear()

        val previousMonth = DateUtils2.getPreviousMonth()
        val previousYear = DateUtils2.getPreviousYear()

        val currentMonthIndex = DateUtils2.getCurrentMonthIndex()

        val titleTrend = currentMonth + " " + currentYear
        // When getCurrentMonthIndex returns 0, the previous-month title pairs the month with
        // previousYear instead of currentYear.
        val titlePreviousMonth = if (currentMonthIndex == 0) previousMonth + " " + previousYear else previousMonth + " " + currentYear
        val titlePreviousYear = currentMonth + " " + previousYear

        val trendVolumen = businessUnitSourceClient[0].tendencia
        // For example, trend 50, previous month 200 and previous year 100 give a best value of 200
        // and percents of 25, 100 and 50.
        val bestValue = max(trendVolumen, max(businessUnitClient.prevMonthReal, businessUnitClient.prevYearReal))

        // The zero guard keeps 0/0 from producing NaN when all three volumes are zero.
        val valuePercentTrend = if (bestValue == 0.0) 0.0 else trendVolumen.times(100) / bestValue
        val valuePercentMonth = if (bestValue == 0.0) 0.0 else businessUnitClient.prevMonthReal.times(100) / bestValue
        val valuePercentyear = if (bestValue == 0.0) 0.0 else businessUnitClient.prevYearReal.times(100) / bestValue

        // Every bar receives bestValue as its maximum, so all three share one scale.
        val adapter = NordeToUNGroupProductMonthAdapter(titleTrend, trendVolumen, valuePercentTrend, bestValue, titlePreviousMonth,
            businessUnitClient.prevMonthReal, valuePercentMonth, bestValue, titlePreviousYear, businessUnitClient.prevYearReal, valuePercentyear, bestValue)


        liveData.postValue(MonthVolumenState.MonthVolumenResult(idBusinessUnit, adapter))
    }

    private fun launchGetVolumenByUNMonth(parameters: BusinessUnitRequest.BusinessUnitRequestParams) {
        // execute returns at once, and the state is posted later from the launched coroutine.
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getVolumenByUNMonth(parameters.idClient, parameters.idBusinessUnit)
            }
        }
    }

}
