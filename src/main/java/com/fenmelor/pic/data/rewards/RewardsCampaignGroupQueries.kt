/*
 * Lists reward campaign groups by returning the result of BaseQueries' execute unchanged.
 */
package com.fenmelor.pic.data.rewards

import com.fenmelor.pic.model.rewards.RewardCampaignGroup
import com.fenmelor.pic.util.BaseQueries

class RewardsCampaignGroupQueries : BaseQueries<RewardCampaignGroup>() {

    fun getAllCampaignGroups(): List<RewardCampaignGroup> {
        return execute()
    }

}
