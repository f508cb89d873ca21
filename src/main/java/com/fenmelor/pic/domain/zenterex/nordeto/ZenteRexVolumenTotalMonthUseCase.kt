/*
 * Builds a three-bar monthly volume comparison for one client: the current month's trend, the
 * previous month's real volume and the previous year's real volume. A request reaches execute and
 * is launched in its own coroutine scope on its own dispatcher. getVolumenTotalMonth then reads
 * two repositories, labels and scales each bar, and posts the adapter through liveData.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import app.repository.BusinessUnitClientRepository
import app.repository.BusinessUnitSourceClientRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter
import com.fenmelor.pic.util.DateUtils2
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZenteRexVolumenTotalMonthUseCase @Inject constructor(private val businessUnitClientRepository: BusinessUnitClientRepository,
    private val businessUnitSourceClientRepository: BusinessUnitSourceClientRepository)
    : LiveUseCase<ZenteRexVolumenClientBase, ZenteRexVolumenTotalMonthBase>() {

    override fun execute(parameters: ZenteRexVolumenClientBase) {
        // Only ZenteRexVolumenClientRequest is handled; any other subtype does nothing.
        when (parameters) {
            is ZenteRexVolumenClientBase.ZenteRexVolumenClientRequest -> this.launchVolumenTotalMonth(parameters)
        }
    }

    private fun launchVolumenTotalMonth(parameters: ZenteRexVolumenClientBase.ZenteRexVolumenClientRequest) {
        parameters.coroutineScope.launch {
            // The suspend repository calls run inside this context, so the request's dispatcher
            // decides where the lookups run.
            withContext(parameters.dispatcher) {
                getVolumenTotalMonth(parameters.idClient)
            }
        }
    }

    private suspend fun getVolumenTotalMonth(idClient: String) {

        // Without the client's volume rows there is nothing to show.
        val businessUnitClientTotalMonth = businessUnitClientRepository.getBusinessUnitClient(idClient) ?: return
        val businessUnitClientUNTotalMonth = businessUnitSourceClientRepository.getBusinessUnitSourceClient(idClient) ?: return

        val currentMonth = DateUtils2.getCurrentMonth()
        val currentYear = DateUtils2.getCurrentYear()
        val previousMonth = DateUtils2.getPreviousMonth()
        val previousYear = DateUtils2.getPreviousYear()
        val flag = DateUtils2.getMonthFlag()

        val currentDateValue = "$currentMonth $currentYear"
        // When the month flag is 0, the previous-month label uses the previous year; any other
        // value uses the current year.
        val previousDateValue = if (flag == 0){"$previousMonth $previousYear"} else {"$previousMonth $currentYear"}
        val currentDateValueTotal = "$currentMonth $previousYear"

        // The largest of the three values is the 100% reference. For example, trend 50, previous
        // month 80 and previous year 40 give a reference of 80.
        val maxPercent = max(businessUnitClientUNTotalMonth.tendencia, max(businessUnitClientTotalMonth.getPrevMonthReal(), businessUnitClientTotalMonth.getPrevYearReal()))

        // Each share is value*100/max, so that example yields 62.5, 100 and 50. A zero max gives 0
        // rather than dividing by zero.
        val realPorcentajeTotal = if (maxPercent == 0.0) 0.0 else (businessUnitClientUNTotalMonth.tendencia * 100.0 / maxPercent)
        val prevMonthRealPorcentajeTotal = if (maxPercent == 0.0) 0.0 else (businessUnitClientTotalMonth.getPrevMonthReal() * 100.0 / maxPercent)
        val prevYearRealPorcentajeTotal = if (maxPercent == 0.0) 0.0 else (businessUnitClientTotalMonth.getPrevYearReal() * 100.0 / maxPercent)

        // Each bar is passed as label, raw value, percentage and shared max, in the order current,
        // previous month, previous year.
        val list = NordeToUNGroupProductMonthAdapter(currentDateValue,
            businessUnitClientUNTotalMonth.tendencia, realPorcentajeTotal, maxPercent,
            previousDateValue, businessUnitClientTotalMonth.getPrevMonthReal(), prevMonthRealPorcentajeTotal, maxPercent,
            currentDateValueTotal, businessUnitClientTotalMonth.getPrevYearReal(), prevYearRealPorcentajeTotal, maxPercent)

        liveData.postValue(ZenteRexVolumenTotalMonthBase.ZenteRexVolumenTotalMonthResult(list))
    }

    companion object {
        private val TAG = ZenteRexVolumenTotalMonthUseCase::class.java.simpleName
    }

}
