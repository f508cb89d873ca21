package com.fenmelor.pic.model.orders

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An output of a when sentence: the lines it acts on (onFilter), what it does (thenFilter) and
 * an optional limit (maxQty counted as maxQtyType, "bundlesFractioned" or "onTimes").
 */
@Table(name = "QuariNiaWhenOutput")
class WhenOutput(
    @Column var idWhenSentence: Long = 0L,
    @Column @Expose @SerializedName("onFilter") var onFilter: String = "",
    @Column @Expose @SerializedName("thenFilter") var thenFilter: String = "",
    @Column @Expose @SerializedName("maxQty") var maxQty: Double? = null,
    @Column @Expose @SerializedName("maxQtyType") var maxQtyType: String? = null
) : Model(), Serializable
