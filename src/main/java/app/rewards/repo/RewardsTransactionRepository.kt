/*
 * Reward balance repository: fetchRewardBalanceResponse calls the remote service, while
 * getRewardBalance and saveRewardBalance read and write the local RewardBalanceStore. Nothing here
 * stores a fetched balance, so callers must pass it to saveRewardBalance. refreshData only clears
 * the stored balance, so getRewardBalance may return null until a new one is saved.
 */
package app.rewards.repo

import app.rewards2.RewardBalanceStore
import com.fenmelor.pic.model.rewards.transaction.RewardBalance
import com.fenmelor.pic.services.AxPicServiceRewardsTransaction
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class RewardsTransactionRepository @Inject constructor(
        private val axPicServiceRewardsTransaction: AxPicServiceRewardsTransaction,
        private val rewardsBalanceDAO: RewardBalanceStore,
) : RewardsTransactionDataSource {

    override suspend fun fetchRewardBalanceResponse(): Response<RewardBalance> {
        return axPicServiceRewardsTransaction.getRewardBalance()
    }

    override suspend fun getRewardBalance(): RewardBalance? {
        return rewardsBalanceDAO.getBalance()
    }

    override suspend fun saveRewardBalance(balance: RewardBalance) {
        rewardsBalanceDAO.save(balance)
    }

    override suspend fun refreshData() {
        rewardsBalanceDAO.clear()
    }
}
