/*
 * Starts two use cases on the view model's coroutine scope with Dispatchers.IO and re-exposes
 * their LiveData results read-only. The monthly computation runs once at construction and again on
 * each loadMonthly call. The daily one runs only when quantity maps are submitted. The group lists
 * and the loaded flag are plain mutable state that callers set and read.
 */
package coverage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.base.CoroutineViewModel

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.domain.AvanceCoberturasDailyUseCase
import com.fenmelor.pic.domain.AvanceCoberturasMonthlyUseCase
import com.fenmelor.pic.domain.AvanceCoberturasState
import com.fenmelor.pic.domain.CoberturaResultState
import com.fenmelor.pic.domain.DispatcherScopeCommand
import com.fenmelor.pic.domain.QuantityState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class AvanceCoberturasViewModel @Inject constructor(
    private val dailyUseCase: AvanceCoberturasDailyUseCase,
    private val monthlyUseCase: AvanceCoberturasMonthlyUseCase
) : CoroutineViewModel() {

    companion object {
        val TAG: String = AvanceCoberturasViewModel::class.java.simpleName
    }

    var dataLoaded = false

    var groupsMonthly: MutableList<GroupProductCoberturaAdapter> = ArrayList()
    var groupsDaily: MutableList<GroupProductCoberturaAdapter> = ArrayList()

    /**
     * Keeps the LiveData reference each use case exposes at construction, so values the use cases
     * post there reach observers of dailyFlow and monthlyFlow.
     */
    private var dailyResult: MutableLiveData<CoberturaResultState> = dailyUseCase.result
    private var monthlyResult: MutableLiveData<AvanceCoberturasState> = monthlyUseCase.result

    val dailyFlow: LiveData<CoberturaResultState>
        get() = dailyResult
    val monthlyFlow: LiveData<AvanceCoberturasState>
        get() = monthlyResult

    /**
     * Runs in the constructor, so the monthly request is already in flight before anything
     * subscribes to monthlyFlow.
     */
    init {
        loadMonthly()
    }

    /**
     * Both maps are handed over as given in a single QuantityState.QuantityMaps command, and the
     * outcome arrives through dailyFlow.
     */
    fun submitQuantityUpdate(quantityByIPCoberturaMap_Planificado: HashMap<Long, Int>,
                             quantityByIPCoberturaMap_General: HashMap<Long, Int>) {
       dailyUseCase.execute(
                QuantityState.QuantityMaps(
                   getScope(),
                   Dispatchers.IO,
                    quantityByIPCoberturaMap_Planificado,
                    quantityByIPCoberturaMap_General
                )
            )

    }

    fun loadMonthly() {
        monthlyUseCase.execute(
            DispatcherScopeCommand.DispatcherScopeCommandData(
                getScope(),
                Dispatchers.IO
            )
        )
    }

    /** Set by the progress pages once their data is loaded. */
    fun updateDataLoaded(loaded: Boolean) { dataLoaded = loaded }
}
