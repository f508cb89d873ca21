/*
 * Declares a BaseQueries for RewardBalance with no queries of its own.
 */
package com.fenmelor.pic.data.rewards.balance

import com.fenmelor.pic.model.rewards.transaction.RewardBalance
import com.fenmelor.pic.util.BaseQueries

class RewardsBalanceQueries : BaseQueries<RewardBalance>() {

}
