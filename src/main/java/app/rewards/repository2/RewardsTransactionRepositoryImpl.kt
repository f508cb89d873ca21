/*
 * Implements the rewards transaction repository as an injected singleton. Saves and local reads go
 * to RewardTransactionStore and remote fetches go to the rewards service. Fetched transactions are
 * returned without being stored.
 */
package app.rewards.repository2

import com.fenmelor.pic.model.rewards.transaction.RewardTransaction
import com.fenmelor.pic.services.AxPicServiceRewardsTransaction

import app.rewards2.RewardTransactionStore

import retrofit2.Response

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RewardsTransactionRepositoryImpl @Inject constructor(
  axPicServiceRewardsTransaction: AxPicServiceRewardsTransaction,
  rewardsTransactionDAO: RewardTransactionStore,
) : RewardsTransactionRepository {

  private val service = axPicServiceRewardsTransaction
  private val dao = rewardsTransactionDAO

  override suspend fun insertTransaction(transaction: RewardTransaction) =
    dao.save(transaction)

  /**
   * The Response is passed through unchanged, so the caller checks its success and body.
   */
  override suspend fun fetchTransactions(): Response<List<RewardTransaction>> =
    service.getTransactionsReward()

  override suspend fun getLocalTransactions(): List<RewardTransaction> = dao.getTransactions()

  /**
   * Refreshing only clears the stored transactions and fetches nothing.
   */
  override suspend fun refreshData() {
    dao.clear()
  }
}
