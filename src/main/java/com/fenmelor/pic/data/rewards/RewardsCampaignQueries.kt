/*
 * Reads reward campaigns, either every row through BaseQueries or only the rows of one campaign
 * group.
 */
package com.fenmelor.pic.data.rewards

import com.activeandroid.query.Select
import com.fenmelor.pic.model.rewards.RewardCampaign
import com.fenmelor.pic.util.BaseQueries

class RewardsCampaignQueries : BaseQueries<RewardCampaign>() {

    fun getAllCampaigns(): List<RewardCampaign> {
        return execute()
    }

    fun getCampaignForGroup(campaignGroupId: Long): List<RewardCampaign> {
        // Filters on idCampaignGroup and binds the id as a query argument rather than splicing it
        // into the SQL.
        return Select().from(RewardCampaign::class.java)
            .where("idCampaignGroup = ?", campaignGroupId)
            .execute()
    }

}
