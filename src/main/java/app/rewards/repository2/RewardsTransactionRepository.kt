/*
 * Declares saving a reward transaction locally, fetching transactions from the service as a
 * Retrofit Response, and reading the stored ones; refreshData comes from RefreshableRepository.
 */
package app.rewards.repository2

import com.fenmelor.pic.model.rewards.transaction.RewardTransaction

import app.repository2.RefreshableRepository

import retrofit2.Response

interface RewardsTransactionRepository : RefreshableRepository {
  suspend fun insertTransaction(transaction: RewardTransaction)

  suspend fun fetchTransactions(): Response<List<RewardTransaction>>

  suspend fun getLocalTransactions(): List<RewardTransaction>
}
