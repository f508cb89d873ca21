package com.fenmelor.pic.model.cmqaxum2

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A business unit; groupProducts holds the ids of its product groups.
 */
@Table(name = "BusinessUnit")
data class BusinessUnit(
    @Column @Expose @SerializedName("idBusinessUnit") var idBusinessUnit: Long = 0L,
    @Column @Expose @SerializedName("code") var code: String = "",
    @Column @Expose @SerializedName("description") var description: String = "",
    @Column @Expose @SerializedName("groupProducts") var groupProducts: List<Long> = listOf()
) : Model(), Serializable
