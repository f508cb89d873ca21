package usecase

import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter

/*
 * Results of the progress pages of the alternate tab screens (cmqaxum2/ * /tab): Loading while the
 * use case runs, then Success with its data. The view models map the use cases' own states to them.
 */

sealed class AvanceGeneralResult {
    object Loading : AvanceGeneralResult()
    data class Success(val data: AvanceGeneralAdapter) : AvanceGeneralResult()
}

/** The general total of the month (the volume header's detail). */
sealed class AvanceGeneralDetailResult {
    object Loading : AvanceGeneralDetailResult()
    data class Success(val data: LorreBexAdapter) : AvanceGeneralDetailResult()
}

/** dataLoaded is false when the progress shown is older data. */
sealed class AvanceGeneralDailyResult {
    object Loading : AvanceGeneralDailyResult()
    data class Success(val adapter: AvanceGeneralAdapter, val dataLoaded: Boolean) : AvanceGeneralDailyResult() {
        val data get() = adapter
    }
}

sealed class AvanceGeneralMonthlyResult {
    object Loading : AvanceGeneralMonthlyResult()
    data class Success(val adapter: AvanceGeneralAdapter, val dataLoaded: Boolean) : AvanceGeneralMonthlyResult()
}

sealed class AvanceVolumenDailyResult {
    object Loading : AvanceVolumenDailyResult()
    data class Success(val data: List<LorreBexAdapter>) : AvanceVolumenDailyResult()
}

sealed class AvanceVolumenMonthlyResult {
    object Loading : AvanceVolumenMonthlyResult()
    data class Success(val data: List<LorreBexAdapter>) : AvanceVolumenMonthlyResult()
}

sealed class AvanceVolumenMoneyResult {
    object Loading : AvanceVolumenMoneyResult()
    data class Success(val data: List<LorreBexAdapter>) : AvanceVolumenMoneyResult()
}
