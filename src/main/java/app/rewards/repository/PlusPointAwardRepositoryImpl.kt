/*
 * Singleton repository that implements the plus-point award contract purely over a local
 * PlusPointAwardStore, with no network calls.
 */
package app.rewards.repository

import app.rewards2.PlusPointAwardStore
import com.fenmelor.pic.model.rewards.PlusPointAward
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlusPointAwardRepositoryImpl @Inject constructor(
    private val plusPointAwardDAO: PlusPointAwardStore
) : PlusPointAwardRepository {

    override suspend fun savePlusPointAward(plusPointAward: PlusPointAward) {
        plusPointAwardDAO.save(plusPointAward)
    }

    /**
     * The id is handed as is to the store's getByPoint lookup.
     */
    override suspend fun getPlusPointAwardsByGroupId(id: Long): List<PlusPointAward> {
        return plusPointAwardDAO.getByPoint(id)
    }

    /**
     * Refreshing only clears the store; nothing is reloaded here.
     */
    override suspend fun refreshData() {
        plusPointAwardDAO.clear()
    }
}
