package com.fenmelor.pic.model.productivity

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Visit status of one client this month. visited and visitValid are worked out from
 * clientVisitStatus after parsing.
 */
@Table(name = "ProductivityMonthlyClient")
data class ProductivityMonthlyClient(
    @Column @Expose @SerializedName("clientCode") var clientCode: String,
    @Column @Expose @SerializedName("clientVisitStatus") var clientVisitStatus: String,
    @Column @Expose @SerializedName("qtyTargetedClients") var qtyTargetedClients: Int,
    @Column var visited: Boolean?,
    @Column var visitValid: Boolean?
) : Model(), Serializable {
    constructor() : this("", "", 0, null, null)
}
