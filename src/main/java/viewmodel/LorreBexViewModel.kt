/*
 * Connects four volume and money use cases to the screen. Each load method starts one use case on
 * the view model's scope with Dispatchers.IO. Results come back through that use case's own
 * LiveData, which is exposed here unchanged. For the alternate pages, those streams are mapped
 * into Loading or Success results. Selections and lists passed in by the pages are kept in plain
 * fields and read back through getters, so none of them notifies observers.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.base.CoroutineViewModel
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import com.fenmelor.pic.domain.LorreBexGeneralDetailMonthlyUseCase
import com.fenmelor.pic.domain.LorreBexResult
import com.fenmelor.pic.domain.LorreBexState
import com.fenmelor.pic.domain.LorreBexState2
import com.fenmelor.pic.domain.CoroutineScopeParams
import com.fenmelor.pic.domain.DispatcherScopeState
import com.fenmelor.pic.domain.GetLorreBexDailyUseCase
import com.fenmelor.pic.domain.GetLorreBexMonthlyMoneyUseCase
import com.fenmelor.pic.domain.GetLorreBexMonthlyUseCase
import com.fenmelor.pic.domain.ScopedDispatcherState
import com.fenmelor.pic.domain.ScopedState
import com.fenmelor.pic.domain.VolumenResultState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import usecase.AvanceGeneralDetailResult
import usecase.AvanceVolumenDailyResult
import usecase.AvanceVolumenMoneyResult
import usecase.AvanceVolumenMonthlyResult

class LorreBexViewModel @Inject constructor(
    private val generalDetailUseCase: LorreBexGeneralDetailMonthlyUseCase,
    private val monthlyUseCase: GetLorreBexMonthlyUseCase,
    private val dailyUseCase: GetLorreBexDailyUseCase,
    private val monthlyMoneyUseCase: GetLorreBexMonthlyMoneyUseCase
) : CoroutineViewModel() {

    /**
     * These are the same LiveData instances as the use cases' result, so their values are pushed
     * by the use cases, not by this class.
     */
    val generalDetailLiveData: LiveData<LorreBexState2> = generalDetailUseCase.result
    val monthlyLiveData: LiveData<LorreBexState> = monthlyUseCase.result
    val dailyLiveData: LiveData<LorreBexResult> = dailyUseCase.result
    val monthlyMoneyLiveData: LiveData<VolumenResultState> = monthlyMoneyUseCase.result

    /**
     * Plain, non-observable fields; only the alternate pages' update calls below set them.
     */
    var loading : Boolean = false
    var selectedAdapter: LorreBexAdapter? = null
    var items: MutableList<LorreBexAdapter> = mutableListOf()
    var displayedItems: MutableList<LorreBexAdapter> = mutableListOf()

    fun loadGeneralDetail() {
            // Each use case takes its own parameter type, but all four carry the same scope and IO
            // dispatcher.
            generalDetailUseCase.invoke(ScopedDispatcherState.ScopedDispatcherSnapshot(getScope(), Dispatchers.IO))
    }

    fun loadMonthly() {
        monthlyUseCase.invoke(DispatcherScopeState.DispatcherScopeData(getScope(), Dispatchers.IO))
    }

    fun loadDaily() {
        dailyUseCase.invoke(CoroutineScopeParams.Params(getScope(), Dispatchers.IO))
    }

    fun loadMonthlyMoney() {
        monthlyMoneyUseCase.invoke(ScopedState.Ready(getScope(), Dispatchers.IO))
    }

    // ---- the alternate volume pages (cmqaxum2/lorrebex/tab): the same use cases as Loading / Success ----

    /** The month's general total, the header's detail. */
    val adapter: LorreBexAdapter? get() = selectedAdapter
    /**
     * map runs only while the result is observed. Any state other than the monthly general detail
     * result, whatever it holds, shows as Loading.
     */
    val detailMonthly: LiveData<AvanceGeneralDetailResult> = generalDetailLiveData.map {
        if (it is LorreBexState2.LorreBexGeneralDetailMonthlyResult) AvanceGeneralDetailResult.Success(it.lorreBex)
        else AvanceGeneralDetailResult.Loading
    }
    private val dailyAvance: LiveData<AvanceVolumenDailyResult> = dailyLiveData.map {
        if (it is LorreBexResult.GetLorreBexResult) AvanceVolumenDailyResult.Success(it.volumens) else AvanceVolumenDailyResult.Loading
    }
    private val monthlyAvance: LiveData<AvanceVolumenMonthlyResult> = monthlyLiveData.map {
        if (it is LorreBexState.GetLorreBexResult) AvanceVolumenMonthlyResult.Success(it.volumens) else AvanceVolumenMonthlyResult.Loading
    }
    private val moneyAvance: LiveData<AvanceVolumenMoneyResult> = monthlyMoneyLiveData.map {
        if (it is VolumenResultState.GetLorreBexMoneyResult) AvanceVolumenMoneyResult.Success(it.volumens) else AvanceVolumenMoneyResult.Loading
    }
    /**
     * Kept separate from items. Only updateMoney sets it, and it stores the given list without
     * copying.
     */
    private var moneyItems: List<LorreBexAdapter> = listOf()

    fun dailyAvanceData() = dailyAvance
    fun monthlyAvanceData() = monthlyAvance
    fun moneyAvanceData() = moneyAvance
    /**
     * Aliases for the alternate pages, for the daily progress, monthly money and general detail
     * loads in that order.
     */
    fun loadDailyAvance() = loadDaily()
    fun loadData() = loadMonthlyMoney()
    fun loadDetail() = loadGeneralDetail()
    fun updateDetailMonthly(general: LorreBexAdapter) { selectedAdapter = general }
    /**
     * toMutableList makes a new list, so later changes to the caller's list do not reach items.
     */
    fun updateVolumen(volumens: List<LorreBexAdapter>) { items = volumens.toMutableList() }
    fun updateMoney(money: List<LorreBexAdapter>) { moneyItems = money }
    /**
     * Returns the current items list. A later updateVolumen replaces the list, so references
     * returned earlier keep the old contents.
     */
    fun volumenList(): List<LorreBexAdapter> = items
    fun moneyList(): List<LorreBexAdapter> = moneyItems

    /** Whether the progress data of the page was loaded; set by the progress pages. */
    var dataLoaded = false

    fun updateDataLoaded(loaded: Boolean) { dataLoaded = loaded }

    companion object {
        /**
         * Simple name of the class, LorreBexViewModel.
         */
        val TAG = LorreBexViewModel::class.java.simpleName
    }
}
