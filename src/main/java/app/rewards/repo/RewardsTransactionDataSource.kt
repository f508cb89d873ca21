/*
 * Reward balance access: a network call returning the raw Retrofit response, plus reading and
 * saving a locally stored balance.
 */
package app.rewards.repo

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.rewards.transaction.RewardBalance
import retrofit2.Response

interface RewardsTransactionDataSource : RefreshableRepository {

    suspend fun fetchRewardBalanceResponse():Response<RewardBalance>

    suspend fun getRewardBalance(): RewardBalance?

    suspend fun saveRewardBalance(balance: RewardBalance)
}
