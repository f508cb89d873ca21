package com.fenmelor.pic.model.rewards

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import java.io.Serializable

/**
 * A campaign of a rewards group. point, progress, percentAward, progressStep and the two flags
 * are filled for display and not stored.
 */
@Table(name = "RewardCampaign")
data class RewardCampaign(
    @Column var idCampaign: Long,
    @Column var idCampaignGroup: Long,
    @Column var name: String,
    @Column var distributorIds: List<Long>,
    var collapse: Boolean,
    var point: PointAward?,
    var progress: List<RewardProgress>,
    var completed: Boolean,
    var percentAward: Long? = null,
    var progressStep: Int = 0
) : Model(), Serializable {
    constructor() : this(0L, 0L, "", ArrayList(), false, null, ArrayList(), false)
}
