/*
 * Singleton repository that serves campaign groups from a RewardCampaignGroupStore and fetches
 * them from AxPicServiceRewards. Nothing fetched is written to the store here; saving goes only
 * through saveCampaignGroup, and refreshData clears the store.
 */
package app.rewards.repository

import app.rewards2.RewardCampaignGroupStore
import com.fenmelor.pic.model.rewards.RewardCampaignGroup
import com.fenmelor.pic.model.rewards.response.RewardCampaignGroupResponse
import com.fenmelor.pic.services.AxPicServiceRewards
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class RewardCampaignGroupRepositoryImpl @Inject constructor(
    private val axPicServiceRewards: AxPicServiceRewards,
    private val campaignGroupDAO: RewardCampaignGroupStore
) : RewardCampaignGroupRepository {

    override suspend fun saveCampaignGroup(campaignGroup: RewardCampaignGroup) {
        campaignGroupDAO.save(campaignGroup)
    }

    /**
     * Returns the store's expired groups.
     */
    override suspend fun getCachedCampaignGroups(): List<RewardCampaignGroup> {
        return campaignGroupDAO.getExpiredGroups()
    }

    /**
     * Returns only the store's active groups.
     */
    override suspend fun getAllCampaignGroups(): List<RewardCampaignGroup> {
        return campaignGroupDAO.getActiveGroups()
    }

    override suspend fun fetchCampaignGroups(): Response<RewardCampaignGroupResponse> {
        return axPicServiceRewards.getCampaignGroups()
    }

    override suspend fun refreshData() {
        campaignGroupDAO.clear()
    }
}
