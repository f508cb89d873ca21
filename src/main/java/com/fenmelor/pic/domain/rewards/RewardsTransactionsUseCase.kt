/*
 * Loads rewards data and posts it to the inherited liveData: an Attached change fetches the reward
 * balance, and a Detached change fetches the locally stored transaction list. Each load runs on
 * the given scope and dispatcher. Both results are RewardsResult variants, so one observer
 * receives balances and lists on the same stream.
 */
package com.fenmelor.pic.domain.rewards

import app.rewards.repo.RewardsTransactionDataSource
import app.rewards.repository2.RewardsTransactionRepository
import com.fenmelor.pic.domain.LiveUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class RewardsTransactionsUseCase @Inject constructor(
    private val rewardsTransactionSource: RewardsTransactionRepository,
    private val rewardsBalanceSource: RewardsTransactionDataSource
): LiveUseCase<ScopeChange, RewardsResult>() {

    override fun dispatch(parameters: ScopeChange) {
        when (parameters) {
            is ScopeChange.Attached -> launchGetBalance(parameters)
            is ScopeChange.Detached -> launchGetTransactionList(parameters)
        }
    }

    private fun launchGetBalance(parameters: ScopeChange.Attached) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getBalance()
            }
        }
    }

    private fun launchGetTransactionList(parameters: ScopeChange.Detached) {
        // Posted before the coroutine starts, so observers see an empty result until the list
        // arrives.
        liveData.postValue(RewardsResult.EmptyRewardsResult)
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getTransactionList()
            }
        }
    }

    private suspend fun getBalance() {
        val balance = rewardsBalanceSource.getRewardBalance()
        // An exception from the source leaves the coroutine before this post, so no result reaches
        // observers.
        liveData.postValue(RewardsResult.RewardBalanceResult(balance))
    }

    private suspend fun getTransactionList() {
        val transactionList = rewardsTransactionSource.getLocalTransactions()
        liveData.postValue(RewardsResult.TransactionListResult(transactionList))
    }

}
