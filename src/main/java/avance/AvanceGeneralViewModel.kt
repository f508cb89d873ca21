/*
 * Starts daily and monthly progress loads through two injected use cases, each run in the view
 * model's scope on the IO dispatcher, and exposes the results those use cases publish as LiveData.
 * For the alternate progress pages the same results are also mapped to Loading or Success forms,
 * and while a mapped result is observed, loaded old data records in dataType which period it came
 * from. The adapter, dataType and the two dialog flags are plain fields that screens read and
 * write directly. Refresh and close requests are passed on as one-shot Resource events.
 */
package avance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.CoroutineViewModel
import resource.Resource
import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.domain.DispatchContext
import com.fenmelor.pic.domain.DispatcherScopeState2
import com.fenmelor.pic.domain.AvanceGeneralState
import com.fenmelor.pic.domain.AvanceResult
import com.fenmelor.pic.domain.GetAvanceGeneralDailyUseCase
import com.fenmelor.pic.domain.GetAvanceGeneralMonthlyUseCase
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import usecase.AvanceGeneralDailyResult
import usecase.AvanceGeneralMonthlyResult
import usecase.AvanceGeneralResult

class AvanceGeneralViewModel @Inject constructor(
    private val getAvanceGeneralMonthlyUseCase: GetAvanceGeneralMonthlyUseCase,
    private val getAvanceGeneralDailyUseCase: GetAvanceGeneralDailyUseCase
) : CoroutineViewModel() {

    companion object {
        val TAG: String = AvanceGeneralViewModel::class.java.getSimpleName()
    }

    var selectedPosition = 0
    var adapter: AvanceGeneralAdapter? = null
    var summaryVisible: Boolean = false
    var refreshing: Boolean = false

    /**
     * Passed straight through from the use cases, so nothing arrives here until loadMonthly or
     * loadDaily has started a load.
     */
    val monthlyResult: LiveData<AvanceResult> = getAvanceGeneralMonthlyUseCase.result
    val dailyResult: LiveData<AvanceGeneralState> = getAvanceGeneralDailyUseCase.result

    /**
     * Posted with postValue, so notifyRefresh and notifyClose may be called from any thread; if
     * several posts land before the main thread runs, observers only see the last one.
     */
    private val _refreshEvent = MutableLiveData<Resource<Boolean>>()
    val refreshEvent: LiveData<Resource<Boolean>>
        get() = _refreshEvent


    private val _closeEvent = MutableLiveData<Resource<Boolean>>()
    val closeEvent: LiveData<Resource<Boolean>>
        get() = _closeEvent

    fun notifyRefresh() {
        _refreshEvent.postValue(Resource(true))
    }

    fun notifyClose() {
        _closeEvent.postValue(Resource(true))
    }


    fun loadDaily() {
        // The daily use case is started with execute and a Running scope state, while the monthly
        // one uses dispatch with a DispatchContextImpl; both get this view model's scope and
        // Dispatchers.IO.
        getAvanceGeneralDailyUseCase.execute(DispatcherScopeState2.Running(getScope(), Dispatchers.IO))
    }

    fun loadMonthly() {
        getAvanceGeneralMonthlyUseCase.dispatch(DispatchContext.DispatchContextImpl(getScope(), Dispatchers.IO))
    }

    fun getCoberturaItems(id: Long): List<CoberturaDetailItemAdapter> {
        return getAvanceGeneralDailyUseCase.getCoberturaDetailList(id)
    }

    fun getDailyTotals(): HashMap<Long, Int> {
        return getAvanceGeneralDailyUseCase.getCountsCurrent()
    }

    fun getDailyCounts(): HashMap<Long, Int> {
        // Uses the same getCountsCurrent call as getDailyTotals, so both return the counts the
        // daily use case currently holds.
        return getAvanceGeneralDailyUseCase.getCountsCurrent()
    }

    fun reloadDaily() {
        loadDaily()
    }

    fun reloadMonthly() {
        loadMonthly()
    }

    // ---- the alternate progress pages (cmqaxum2/*/tab): the same use cases as Loading / Success ----

    var avanceGeneralAdapter: AvanceGeneralAdapter?
        get() = adapter
        set(value) { adapter = value }
    /** 0 while the daily progress shows older data, 1 while the monthly does, -1 otherwise. */
    var dataType = -1
    /**
     * These flags have no logic in this class; keeping them in the view model lets them outlive
     * the views that set them.
     */
    var dailyOldDataDialogShown = false
    var monthlyOldDataDialogShown = false

    /**
     * map runs its lambda only while this LiveData has an active observer, so dataType is set only
     * then. A Loaded state with oldData sets dataType to 0, and Loaded without oldData leaves it
     * unchanged. Every Loaded state becomes Success with the flag true, and any other state
     * becomes Loading.
     */
    val avanceGeneralDailyResult: LiveData<AvanceGeneralDailyResult> = dailyResult.map {
        if (it is AvanceGeneralState.Loaded) {
            if (it.oldData) dataType = 0
            AvanceGeneralDailyResult.Success(it.avance, true)
        } else AvanceGeneralDailyResult.Loading
    }
    /**
     * Mirrors the daily mapping: a monthly result with oldData sets dataType to 1, and any other
     * result type maps to Loading.
     */
    val avanceGeneralMonthlyResult: LiveData<AvanceGeneralMonthlyResult> = monthlyResult.map {
        if (it is AvanceResult.GetAvanceGeneralResult) {
            if (it.oldData) dataType = 1
            AvanceGeneralMonthlyResult.Success(it.avance, true)
        } else AvanceGeneralMonthlyResult.Loading
    }
    val daily: LiveData<AvanceGeneralDailyResult> get() = avanceGeneralDailyResult
    /**
     * Maps the same monthly source without touching dataType, so a page that observes only this
     * LiveData never records old monthly data.
     */
    val monthly: LiveData<AvanceGeneralResult> = monthlyResult.map {
        if (it is AvanceResult.GetAvanceGeneralResult) AvanceGeneralResult.Success(it.avance) else AvanceGeneralResult.Loading
    }

    fun loadAvanceGeneralDaily() = loadDaily()
    fun loadAvanceGeneralMonthly() = loadMonthly()
    /**
     * Writes the same field that avanceGeneralAdapter reads and writes.
     */
    fun updateGeneral(general: AvanceGeneralAdapter) { adapter = general }

    /** The monthly old-data notice was closed: it is not offered again for this data. */
    fun dismissMonthlyOldData() { if (dataType == 1) dataType = -1 }

    /** The monthly old-data notice sent the user to the daily progress, which is loaded again. */
    fun showDailyAvance() {
        // Clears the monthly flag before reloading, so that a daily load with old data can then
        // set dataType to 0 through the daily mapping.
        dismissMonthlyOldData()
        loadDaily()
    }
}
