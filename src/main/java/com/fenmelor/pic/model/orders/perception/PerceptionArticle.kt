/*
 * Maps one stored PerceptionArticle row; its JSON percentage field is read into aliquot.
 */
package com.fenmelor.pic.model.orders.perception

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Perception percentage (aliquot) of one article.
 */
@Table(name = "PerceptionArticle")
data class PerceptionArticle(
    @Column @Expose @SerializedName("articleCode") var articleCode: String,
    @Column @Expose @SerializedName("percentage") var aliquot: Double
) : Model(), Serializable {
    /**
     * This is the empty form ActiveAndroid needs to build loaded rows; it starts with an empty
     * code and a 0.0 aliquot.
     */
    constructor() : this("", 0.0)
}
