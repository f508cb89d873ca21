package com.fenmelor.pic.model.rewards

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import java.io.Serializable

/**
 * Points awarded for a campaign (campaignId != 0) or for its whole group (campaignId 0); plus
 * holds the extra levels, loaded separately.
 */
@Table(name = "PointAward")
data class PointAward(
    @Column var idPoint: Long,
    @Column var complianceType: Long,
    @Column var campaignGroupId: Long,
    @Column var campaignId: Long,
    @Column var points: Long,
    var plus: List<PlusPointAward>
) : Model(), Serializable {
    constructor() : this(0L, 0L, 0L, 0L, 0L, ArrayList())
}
