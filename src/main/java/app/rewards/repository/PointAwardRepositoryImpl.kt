/*
 * Singleton repository that splits point-award work between a local PointAwardStore and the
 * AxPicServiceRewards service. Only fetchCampaignPoints goes over the network; every other method
 * reads, writes or clears the store.
 */
package app.rewards.repository

import app.rewards2.PointAwardStore
import com.fenmelor.pic.model.rewards.PointAward
import com.fenmelor.pic.model.rewards.response.RewardPointAwardsResponse
import com.fenmelor.pic.services.AxPicServiceRewards
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class PointAwardRepositoryImpl @Inject constructor(
    private val axPicServiceRwewards: AxPicServiceRewards,
    private val pointAwardDAO: PointAwardStore
) : PointAwardRepository {

    /**
     * Reads the local store rather than the network, looking the award up by campaign with the
     * given id.
     */
    override suspend fun fetchPointAward(rewardPointId: Long): PointAward? {
        return pointAwardDAO.getByCampaign(rewardPointId)
    }

    override suspend fun savePointAward(pointAward: PointAward) {
        pointAwardDAO.save(pointAward)
    }

    override suspend fun fetchCampaignPoints(): Response<RewardPointAwardsResponse> {
        return axPicServiceRwewards.getCampaignPoints()
    }

    /**
     * The id is looked up with the store's getByGroup.
     */
    override suspend fun getPointAwardById(pointAwardId: Long): PointAward? {
        return pointAwardDAO.getByGroup(pointAwardId)
    }

    override suspend fun refreshData() {
        pointAwardDAO.clear()
    }
}
