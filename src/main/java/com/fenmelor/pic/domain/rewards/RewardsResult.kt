/*
 * Sealed result type with three cases: a possibly null balance, a transaction list, or a
 * field-less singleton.
 */
package com.fenmelor.pic.domain.rewards

import com.fenmelor.pic.model.rewards.transaction.RewardBalance
import com.fenmelor.pic.model.rewards.transaction.RewardTransaction

sealed class RewardsResult {
    data class RewardBalanceResult(
        val balance: RewardBalance?
    ) : RewardsResult()

    data class TransactionListResult(
        val transactions: List<RewardTransaction>
    ) : RewardsResult()

    /**
     * Single shared instance, no data.
     */
    object EmptyRewardsResult : RewardsResult()
}
