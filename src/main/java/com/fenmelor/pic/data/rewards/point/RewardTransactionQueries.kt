/*
 * Lists every RewardTransaction by returning the result of BaseQueries' execute unchanged.
 */
package com.fenmelor.pic.data.rewards.point

import com.fenmelor.pic.model.rewards.transaction.RewardTransaction
import com.fenmelor.pic.util.BaseQueries

class RewardTransactionQueries : BaseQueries<RewardTransaction>() {

    fun getTransactions(): List<RewardTransaction> {
        return execute()
    }

}
