package com.fenmelor.pic.model.focos

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A product group of a focus. Groups sharing a disjunctionCode are alternatives: covering one of
 * them covers the code. An empty articlesId accepts any article.
 */
@Table(name = "GroupProductFoco")
data class GroupProductFoco(
    @Column @Expose @SerializedName("idGroupProductFoco") var idGroupProductFoco: Long,
    @Column @Expose @SerializedName("name") var name: String,
    @Column @Expose @SerializedName("disjunctionCode") var disjunctionCode: String?,
    @Column @Expose @SerializedName("articlesId") var articlesId: List<Long>?
) : Model(), Serializable {
    constructor() : this(0L, "", null, null)
}
