/*
 * Builds three month-and-year labels from DateUtils2 and posts them as HistoricalMonthNames.Result
 * on the inherited liveData. execute acts only on ScopeDispatcherState.Active: it launches in that
 * state's scope and switches to its dispatcher, so the result is delivered with postValue from
 * that thread.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.util.DateUtils2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolsaBexHistoricalMonthsUseCase : LiveUseCase<ScopeDispatcherState, HistoricalMonthNames>() {

    private suspend fun loadHistoricalMonths() {
        val currentMonth: String = DateUtils2.getCurrentMonth()
        val currentYear: String = DateUtils2.getCurrentYear()

        val previousMonth: String = DateUtils2.getPreviousMonth()
        val previousYear: String = DateUtils2.getPreviousYear()

        val currentDay = DateUtils2.currentDay()

        val currentMonthFinal = "$currentMonth $currentYear"
        // At index 0 the previous month belongs to the previous year
        val currentMonth1 =
            if (currentDay == 0) "$previousMonth $previousYear" else "$previousMonth $currentYear"
        // Pairs the current month name with the previous year's value, not the current one.
        val currentMonth2 = "$currentMonth $previousYear"

        liveData.postValue(HistoricalMonthNames.Result(currentMonthFinal, currentMonth1, currentMonth2))

    }

    private fun launchHistoricalMonths(parameters: ScopeDispatcherState.Active) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                loadHistoricalMonths()
            }
        }
    }

    /**
     * Other states launch nothing and post no value.
     */
    override fun execute(parameters: ScopeDispatcherState) {
        when (parameters) {
            is ScopeDispatcherState.Active -> launchHistoricalMonths(parameters)
        }
    }

}
