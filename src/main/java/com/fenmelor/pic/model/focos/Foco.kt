package com.fenmelor.pic.model.focos

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import java.io.Serializable

/**
 * A focus target: a set of product groups (groupProductsId) with its monthly and daily targets and
 * results. scheduled and pendingToSend follow the daily planning; status is worked out for display.
 */
@Table(name = "Foco")
data class Foco(
    @Column var idFoco: Long,
    @Column var name: String?,
    @Column var description: String?,
    @Column var urlLogo: String?,
    @Column var typeOfFoco: Int,
    @Column var groupProductsId: MutableList<Long>,
    @Column var targetMonthly: Double?,
    @Column var targetDaily: Double?,
    @Column var realMonthly: Double?,
    @Column var realDaily: Double?,
    @Column var formula: String?,
    @Column var scheduled: Boolean,
    @Column var pendingToSend: Boolean,
    var status: Int,
    var real: String = ""
) : Model(), Serializable {
    constructor() : this(0L, null, null, null, 0, ArrayList(), null, null, null, null, null, false, false, 0)
}
