package com.fenmelor.pic.domain.bees

import com.fenmelor.pic.domain.bees.adapter.BeesDigitalizationDailyAdapter
import com.fenmelor.pic.domain.bees.adapter.BeesDigitalizationMonthlyAdapter

/** Results of BeesDigitalizationUseCase; the screen reads the daily and monthly types. */
abstract class BeesDigitalizationState {
    object Loading : BeesDigitalizationState()

    /** routeAdapter: the day's route (pending and visited); digitalizationAdapter: the day's tour. */
    open class BeesDigitalizationDailyState(
        val routeAdapter: BeesDigitalizationDailyAdapter,
        val digitalizationAdapter: BeesDigitalizationDailyAdapter
    ) : BeesDigitalizationState()

    class DailyState(todayAdapter: BeesDigitalizationDailyAdapter, recorridoAdapter: BeesDigitalizationDailyAdapter) :
        BeesDigitalizationDailyState(todayAdapter, recorridoAdapter)

    open class BeesDigitalizationMonthlyState(val adapter: BeesDigitalizationMonthlyAdapter) : BeesDigitalizationState()

    class MonthlyState(adapter: BeesDigitalizationMonthlyAdapter) : BeesDigitalizationMonthlyState(adapter)
}
