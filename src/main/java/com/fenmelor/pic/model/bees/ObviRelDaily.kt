/*
 * Daily per-client record of names, address, type, order sources and digitalization percent, with
 * no JSON or table mapping.
 */
package com.fenmelor.pic.model.bees

import com.fenmelor.pic.util.enums.SourcePed360
import java.io.Serializable

data class ObviRelDaily (
    val codeClient: String,
    var nameClient: String = "",
    var fantasyName: String = "",
    var addressClient: String = "",
    var sources: List<SourcePed360>,
    var type: Int,
    var digitalizationPercent: Double
) : Serializable {

    /**
     * Defaults are empty strings, an empty source list and type 0, unlike ObviRel's -1.
     */
    constructor() : this("", "", "", "", ArrayList(), 0, 0.0)
}
