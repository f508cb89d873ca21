package com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Volume of one article sold to one client this month.
 */
@Table(name = "VolumeSoldForArticleAndClient")
data class VolumeSoldForArticleAndClient(
    @Column @Expose @SerializedName("idArticulo") var idArticulo: String = "",
    @Column @Expose @SerializedName("idCliente") var idCliente: String = "",
    @Column @Expose @SerializedName("real") var real: Double = 0.0
) : Model(), Serializable
