/*
 * Singleton repository that maps each campaign call straight onto a RewardCampaignStore, with no
 * network access.
 */
package app.rewards.repository

import app.rewards2.RewardCampaignStore
import com.fenmelor.pic.model.rewards.RewardCampaign
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RewardCampaignRepositoryImpl @Inject constructor(
    private val campaignDAO: RewardCampaignStore
) : RewardCampaignRepository {

    override suspend fun getCampaignsByGroupId(campaignGroupId: Long): List<RewardCampaign> {
        return campaignDAO.getCampaignsForGroup(campaignGroupId)
    }

    override suspend fun saveCampaign(campaign: RewardCampaign) {
        campaignDAO.save(campaign)
    }

    /**
     * Refreshing clears the stored campaigns and fetches nothing back.
     */
    override suspend fun refreshData() {
        campaignDAO.clear()
    }
}
