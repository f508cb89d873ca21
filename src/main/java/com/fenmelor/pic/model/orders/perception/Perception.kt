package com.fenmelor.pic.model.orders.perception

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The IVA perception rule: clients it applies to, the minimum base amount and whether budgets
 * get it. Its articles are stored as PerceptionArticle rows.
 */
@Table(name = "Perception")
data class Perception(
    @Column @Expose @SerializedName("minPerceptionValue") var minPerceptionValue: Double,
    @Column @Expose @SerializedName("appliesToBudgets") var appliesToBudgets: Boolean,
    @Column @Expose @SerializedName("clients") var clients: List<String>,
    @Expose @SerializedName("articles") var articles: List<PerceptionArticle>
) : Model(), Serializable {
    constructor() : this(0.0, false, ArrayList(), ArrayList())
}
