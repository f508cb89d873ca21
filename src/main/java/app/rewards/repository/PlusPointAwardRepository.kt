/*
 * Contract for storing plus-point awards and listing them by a group id, with refreshData
 * inherited from RefreshableRepository.
 */
package app.rewards.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.rewards.PlusPointAward

interface PlusPointAwardRepository : RefreshableRepository {
    suspend fun savePlusPointAward(plusPointAward: PlusPointAward)
    suspend fun getPlusPointAwardsByGroupId(id: Long): List<PlusPointAward>
}
