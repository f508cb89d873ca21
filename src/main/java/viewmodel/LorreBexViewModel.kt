package viewmodel

import androidx.lifecycle.LiveData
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

class LorreBexViewModel @Inject constructor(
    private val generalDetailUseCase: LorreBexGeneralDetailMonthlyUseCase,
    private val monthlyUseCase: GetLorreBexMonthlyUseCase,
    private val dailyUseCase: GetLorreBexDailyUseCase,
    private val monthlyMoneyUseCase: GetLorreBexMonthlyMoneyUseCase
) : CoroutineViewModel() {

    /**
     * Each LiveData is the use case's own result, so observers receive exactly what that use case
     * posts.
     */
    val generalDetailLiveData: LiveData<LorreBexState2> = generalDetailUseCase.result
    val monthlyLiveData: LiveData<LorreBexState> = monthlyUseCase.result
    val dailyLiveData: LiveData<LorreBexResult> = dailyUseCase.result
    val monthlyMoneyLiveData: LiveData<VolumenResultState> = monthlyMoneyUseCase.result

    /**
     * These are plain, non-observable fields, and nothing in this class updates them.
     */
    var loading : Boolean = false
    var selectedAdapter: LorreBexAdapter? = null
    var items: MutableList<LorreBexAdapter> = mutableListOf()
    var displayedItems: MutableList<LorreBexAdapter> = mutableListOf()

    /**
     * Every load hands its use case this view model's scope plus Dispatchers.IO, wrapped in that
     * use case's own parameter type. These types are not interchangeable.
     */
    fun loadGeneralDetail() {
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

    companion object {
        val TAG = LorreBexViewModel::class.java.simpleName
    }
}
