package com.fenmelor.pic.model.cmqaxum2.garnetor

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Links an article (idGroupProductArticulo holds its code) to a product group.
 */
@Table(name = "GroupProductArticulo")
data class GroupProductArticulo(
    @Column @Expose @SerializedName("idGroupProductArticulo") var idGroupProductArticulo: String = "",
    @Column @Expose @SerializedName("idGroupProduct") var idGroupProduct: Long = 0L
) : Model(), Serializable
