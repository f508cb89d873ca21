/*
 * Contract for reward progress: stored lookups by campaign, by campaign group or for a single
 * record, a save, and two network calls by campaign group that return raw Retrofit responses.
 */
package app.rewards.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.rewards.RewardProgress
import com.fenmelor.pic.model.rewards.response.RewardProgressResponse
import retrofit2.Response

interface RewardProgressRepository: RefreshableRepository {
    suspend fun getRewardProgressById(campaignId: Long): RewardProgress?
    suspend fun getCachedProgressList(campaignId: Long): List<RewardProgress>
    /**
     * Both network methods take a campaign group id, not a campaign id.
     */
    suspend fun fetchProgress(campaignGroupId: Long): Response<RewardProgressResponse>
    suspend fun saveRewardProgress(rewardProgress: RewardProgress)
    suspend fun getCachedRewardProgress(): RewardProgress?
    suspend fun fetchPointsProgress(campaignGroupId: Long): Response<RewardProgressResponse>
    suspend fun getRewardProgressByGroupId(campaignGroupId: Long): RewardProgress?
    suspend fun getLatestRewardProgress(): RewardProgress?
}
