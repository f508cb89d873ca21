package com.fenmelor.pic.model.cmqaxum2.garnetor

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A product group of the daily plan; articlesId holds the codes of its articles.
 */
@Table(name = "GroupProduct")
data class GroupProduct(
    @Column @Expose @SerializedName("idGroupProduct") var idGroupProduct: Long = 0L,
    @Column @Expose @SerializedName("code") var code: String? = null,
    @Column @Expose @SerializedName("name") var name: String = "",
    @Column @Expose @SerializedName("idBusinessUnit") var idBusinessUnit: Long = 0L,
    @Column @Expose @SerializedName("urlLogo") var urlLogo: String? = null,
    @Column @Expose @SerializedName("articlesId") var articlesId: List<String>? = null
) : Model(), Serializable
