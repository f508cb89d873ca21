/*
 * Exposes balance and transaction results as LiveData taken from two RewardsTransactionsUseCase
 * instances. Each request method dispatches a ScopeChange on the IO dispatcher. The result then
 * appears in the matching state. Both constructor parameters share one type, so the injection
 * bindings decide which instance fills each.
 */
package app.rewards

import androidx.lifecycle.LiveData
import app.base.CoroutineViewModel
import com.fenmelor.pic.domain.rewards.RewardsResult
import com.fenmelor.pic.domain.rewards.RewardsTransactionsUseCase
import com.fenmelor.pic.domain.rewards.ScopeChange
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RewardsViewModel @Inject constructor(
    private val rewardsTransactionsUseCase: RewardsTransactionsUseCase,
    private val rewardsBalanceUseCase: RewardsTransactionsUseCase
) : CoroutineViewModel() {

    private val balanceLiveData = rewardsBalanceUseCase.result
    private val transactionsLiveData = rewardsTransactionsUseCase.result

    val balanceState: LiveData<RewardsResult> get() = balanceLiveData
    val transactionsState: LiveData<RewardsResult> get() = transactionsLiveData

    /**
     * Balance requests send Attached, while transaction requests send Detached.
     */
    fun requestBalance() { rewardsBalanceUseCase.dispatch(ScopeChange.Attached(getScope(), Dispatchers.IO)) }

    fun requestTransactions() { rewardsTransactionsUseCase.dispatch(ScopeChange.Detached(getScope(), Dispatchers.IO)) }
}
