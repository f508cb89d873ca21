package com.fenmelor.pic.model.cmqaxum2.garnetor

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A volume source (sales channel) by which group volume is split.
 */
@Table(name = "GroupProductSourceEntity")
data class GroupProductSourceEntity(
    @Column @Expose @SerializedName("idSource") var idSource: Long = 0L,
    @Column @Expose @SerializedName("description") var description: String = ""
) : Model(), Serializable
