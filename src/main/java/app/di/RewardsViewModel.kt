/*
 * Drives four rewards requests, each through its own use case, and exposes each use case's result
 * LiveData to the screens. Fragments first observe a state, then call the matching load method,
 * which dispatches the use case with the view model's scope on Dispatchers.IO. Results come back
 * through the LiveData captured at construction, not through the load calls.
 */
package app.di

import androidx.lifecycle.LiveData
import app.base.CoroutineViewModel
import resource.Resource
import app.repository2.LoginRepository
import com.fenmelor.pic.domain.rewards.BossEvent
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult
import com.fenmelor.pic.domain.rewards.RewardsInfoUseCase
import com.fenmelor.pic.domain.rewards.RewardsUseCase
import com.fenmelor.pic.domain.rewards.ScopeBinding
import com.fenmelor.pic.domain.rewards.ScopeMode
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Three parameters share the RewardsUseCase type, so which instance fills current, historic or
 * update is fixed by their positions in the constructor.
 */
class RewardsViewModel @Inject constructor(private val credencialesSource: LoginRepository,
                                           private val rewardsUseCaseCurrent: RewardsUseCase,
                                           private val rewardsUseCaseHistoric: RewardsUseCase,
                                           private val rewardsUseCaseUpdate: RewardsUseCase,
                                           private val rewardsUseCaseBoss: RewardsInfoUseCase) :
        CoroutineViewModel() {

    private fun getUsername() = credencialesSource.getRefreshToken()

    /**
     * Each result holder is read from its use case once at construction, so the getters below
     * always return that same object, whenever a fragment subscribes.
     */
    private var currentResult = rewardsUseCaseCurrent.getResult()
    private var historicResult = rewardsUseCaseHistoric.getResult()
    private var updateResult = rewardsUseCaseUpdate.getResult()
    private var infoResult = rewardsUseCaseBoss.getResult()

    fun loadCurrent() {
        // The ScopeMode subtype tells apart the current, historic and update requests, all of
        // which go to the same RewardsUseCase type.
        rewardsUseCaseCurrent.dispatch(ScopeMode.Primary(getScope(), Dispatchers.IO))
    }

    fun loadHistoric() {
        rewardsUseCaseHistoric.dispatch(ScopeMode.Secondary(getScope(), Dispatchers.IO))
    }

    fun updateRewards() {
        rewardsUseCaseUpdate.dispatch(ScopeMode.Tertiary(getScope(), Dispatchers.IO))
    }

    fun loadInfo() {
        rewardsUseCaseBoss.dispatch(ScopeBinding.Bound(getScope(), Dispatchers.IO))
    }

    fun getCurrentState(): LiveData<CampaignGroupsResult> = currentResult

    fun getHistoricState(): LiveData<CampaignGroupsResult> = historicResult

    val updateState: LiveData<CampaignGroupsResult> get() = updateResult

    val infoState: LiveData<Resource<BossEvent>> get() = infoResult

    /**
     * Upper-cases the value getUsername returns using the device's default locale, so the result
     * can differ from one locale to another.
     */
    val upperCaseUsername: String get() = getUsername().uppercase(Locale.getDefault())
}
