/*
 * Contract for reward campaign groups that separates two stored reads from a network fetch
 * returning the raw Retrofit response, plus saving and refreshData.
 */
package app.rewards.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.rewards.RewardCampaignGroup
import com.fenmelor.pic.model.rewards.response.RewardCampaignGroupResponse
import retrofit2.Response

interface RewardCampaignGroupRepository: RefreshableRepository {
    suspend fun saveCampaignGroup(campaignGroup: RewardCampaignGroup)
    suspend fun getCachedCampaignGroups(): List<RewardCampaignGroup>
    suspend fun getAllCampaignGroups(): List<RewardCampaignGroup>
    suspend fun fetchCampaignGroups(): Response<RewardCampaignGroupResponse>
}
