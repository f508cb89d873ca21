/*
 * Singleton repository for reward progress that reads and writes a RewardProgressStore and queries
 * AxPicServiceRewards. The two network calls build the same filter request for one campaign group
 * and differ only in the endpoint they call, getProgress versus getPoints. Nothing fetched is
 * saved here; stored rows change only through saveRewardProgress and refreshData.
 */
package app.rewards.repository

import app.rewards.model.FilterRequest
import app.rewards.model.RewardProgressFilterRequest
import app.rewards2.RewardProgressStore
import com.fenmelor.pic.model.rewards.RewardProgress
import com.fenmelor.pic.model.rewards.response.RewardProgressResponse
import com.fenmelor.pic.services.AxPicServiceRewards
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class RewardProgressRepositoryImpl @Inject constructor(
    private val axPicServiceRewards: AxPicServiceRewards,
    private val rewardsProgressDAO: RewardProgressStore
) : RewardProgressRepository {

    /**
     * Returns the store's single progress step for the campaign, while getCachedProgressList
     * returns all of its rows.
     */
    override suspend fun getRewardProgressById(campaignId: Long): RewardProgress? {
        return rewardsProgressDAO.getProgressStepByCampaign(campaignId)
    }

    override suspend fun getCachedProgressList(campaignId: Long): List<RewardProgress> {
        return rewardsProgressDAO.getProgressByCampaign(campaignId)
    }

    override suspend fun fetchProgress(campaignGroupId: Long): Response<RewardProgressResponse> {
        // The field, operator and value form the condition campaignGroupId eq id; for id 42 the
        // request carries one and-group holding campaignGroupId eq 42.
        val filterCampaignGroup = RewardProgressFilterRequest(
            "campaignGroupId",
            "eq",
            campaignGroupId
        )

        // Wraps the single condition in an "and" group
        val filterWrapper = RewardProgressFilterRequest(
            logic = "and",
            filters = listOf(filterCampaignGroup)
        )

        val request = FilterRequest(filterWrapper)

        return axPicServiceRewards.getProgress(request)
    }

    override suspend fun saveRewardProgress(rewardProgress: RewardProgress) {
        rewardsProgressDAO.save(rewardProgress)
    }

    /**
     * Takes no id and returns whatever the store's getLastUpdateCoverageVolume gives.
     */
    override suspend fun getCachedRewardProgress(): RewardProgress? {
        return rewardsProgressDAO.getLastUpdateCoverageVolume()
    }

    override suspend fun fetchPointsProgress(campaignGroupId: Long): Response<RewardProgressResponse> {
        val filterCampaignGroup = RewardProgressFilterRequest(
            "campaignGroupId",
            "eq",
            campaignGroupId
        )

        // Wraps the single condition in an "and" group
        val filterWrapper = RewardProgressFilterRequest(
            logic = "and",
            filters = listOf(filterCampaignGroup)
        )

        val request = FilterRequest(filterWrapper)

        // Same filter as fetchProgress, sent to the points endpoint instead.
        return axPicServiceRewards.getPoints(request)
    }

    override suspend fun getRewardProgressByGroupId(campaignGroupId: Long): RewardProgress? {
        return rewardsProgressDAO.getProgressStepByGroupCampaign(campaignGroupId)
    }

    /**
     * Takes no id and returns the store's getLastUpdateCenso record, a different lookup from
     * getCachedRewardProgress.
     */
    override suspend fun getLatestRewardProgress(): RewardProgress? {
        return rewardsProgressDAO.getLastUpdateCenso()
    }

    override suspend fun refreshData() {
        rewardsProgressDAO.clear()
    }

}
