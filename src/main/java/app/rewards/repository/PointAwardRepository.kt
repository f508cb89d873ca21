/*
 * Contract for point awards: stored reads and writes by id, plus a network call that returns the
 * raw Retrofit response for campaign points, so callers check the status themselves.
 */
package app.rewards.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.rewards.PointAward
import com.fenmelor.pic.model.rewards.response.RewardPointAwardsResponse
import retrofit2.Response

interface PointAwardRepository: RefreshableRepository {
    suspend fun fetchPointAward(rewardPointId: Long): PointAward?
    suspend fun savePointAward(pointAward: PointAward)
    suspend fun fetchCampaignPoints(): Response<RewardPointAwardsResponse>
    suspend fun getPointAwardById(pointAwardId: Long): PointAward?
}
