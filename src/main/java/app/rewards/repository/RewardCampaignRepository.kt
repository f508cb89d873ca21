/*
 * Contract for saving reward campaigns and listing those that belong to one campaign group, with
 * refreshData.
 */
package app.rewards.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.rewards.RewardCampaign

interface RewardCampaignRepository: RefreshableRepository {
    suspend fun getCampaignsByGroupId(campaignGroupId: Long): List<RewardCampaign>
    suspend fun saveCampaign(campaign: RewardCampaign)
}
