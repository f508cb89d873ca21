package com.fenmelor.pic.model.orders

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A commercial action (deal): its condition, its when sentences with their outputs and an
 * optional prefilter. The relations are stored in their own tables, linked by this row's id.
 */
@Table(name = "QuariNia")
class QuariNia(
    @Column @Expose @SerializedName("idAction") var idAction: Int = 0,
    @Column @Expose @SerializedName("name") var name: String = "",
    @Column @Expose @SerializedName("ifSentence") var ifSentence: String = "",
    @Expose @SerializedName("whenSentences") var whenSentences: List<WhenSentence> = ArrayList(),
    @Column @Expose @SerializedName("isUnsupportedDeal") var isUnsupportedDeal: Boolean = false,
    @Column @Expose @SerializedName("options") var options: List<String> = ArrayList(),
    @Expose @SerializedName("prefilter") var prefilter: Prefilter? = null
) : Model(), Serializable
