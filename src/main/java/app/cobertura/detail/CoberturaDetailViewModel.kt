/*
 * Drives the coverage detail screen by passing daily and monthly requests to two injected use
 * cases and exposing their result LiveData unchanged. Each request hands the use case the scope
 * returned by getScope() together with Dispatchers.IO, so the work is set up to run on the IO
 * dispatcher. Results do not come back through the request methods; observers read monthlyState
 * and dailyState instead. The client lists and flags are plain mutable properties with no logic of
 * their own.
 */
package app.cobertura.detail

import androidx.lifecycle.LiveData
import app.base.CoroutineViewModel
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.domain.CoberturaDetailState
import com.fenmelor.pic.domain.CoberturaItemsResultState
import com.fenmelor.pic.domain.CoberturaItemsState
import com.fenmelor.pic.domain.CoberturaScopedState
import com.fenmelor.pic.domain.CoberturasPDVAvanceDailyUseCase
import com.fenmelor.pic.domain.CoberturasPDVAvanceMonthlyUseCase
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CoberturaDetailViewModel @Inject constructor(
    private val coberturasPDVAvanceMonthlyUseCase: CoberturasPDVAvanceMonthlyUseCase,
    private val coberturasPDVAvanceDailyUseCase: CoberturasPDVAvanceDailyUseCase
) : CoroutineViewModel(){

    companion object {
        val TAG: String = CoberturaDetailViewModel::class.java.simpleName
    }

    var loading: Boolean = false
    var monthlyClients: List<CoberturaDetailItemAdapter> = mutableListOf()
    var dailyClients: List<CoberturaDetailItemAdapter> = mutableListOf()

    /**
     * Assigned once at construction from the use case's result, so observers watch the use case's
     * own LiveData object rather than a copy held here.
     */
    val monthlyState: LiveData<CoberturaItemsResultState> =
        coberturasPDVAvanceMonthlyUseCase.result
    val dailyState: LiveData<CoberturaItemsState> = coberturasPDVAvanceDailyUseCase.result

    /** Whether the progress data of the page was loaded; set by the progress pages. */
    var dataLoaded = false

    fun updateDataLoaded(loaded: Boolean) { dataLoaded = loaded }

    fun requestDailyDetail(
        groupProductCobertura: GroupProductCobertura,
        coveredClients: List<CoberturaDetailItemAdapter>
    ) {
        // Work is started with getScope() and Dispatchers.IO. The covered clients are passed along
        // with the group, unchanged.
        coberturasPDVAvanceDailyUseCase.execute(
            CoberturaDetailState.CoberturaDetailArgs(
                getScope(), Dispatchers.IO,
                groupProductCobertura, coveredClients
            )
        )
    }

    /**
     * Unlike the daily request, only the group is passed, wrapped in a CoberturaScopedState.Loaded
     * together with the scope and the IO dispatcher.
     */
    fun requestMonthlyDetail(groupProductCobertura: GroupProductCobertura) {
        coberturasPDVAvanceMonthlyUseCase.execute(
            CoberturaScopedState.Loaded(
                getScope(),
                Dispatchers.IO,
                groupProductCobertura
            )
        )
    }
}
