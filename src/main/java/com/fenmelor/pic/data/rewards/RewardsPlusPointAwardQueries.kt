/*
 * Reads plus-point awards, either every row or only those tied to one point id.
 */
package com.fenmelor.pic.data.rewards

import com.activeandroid.query.Select
import com.fenmelor.pic.model.rewards.PlusPointAward
import com.fenmelor.pic.util.BaseQueries

class RewardsPlusPointAwardQueries : BaseQueries<PlusPointAward>() {

    fun getAllPlusPointAwards(): List<PlusPointAward> {
        return execute()
    }

    fun getPlusByPoint(pointId: Long): List<PlusPointAward> {
        // Rows with zero or negative points are excluded, so a point whose awards all have points
        // ≤ 0 returns nothing.
        return Select().from(PlusPointAward::class.java)
            .where("idPoint = ? AND points > 0", pointId)
            .execute()
    }

}
