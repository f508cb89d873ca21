package com.fenmelor.pic.model.cmqaxum2.garnetor

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Month volume of a product group for one client, business unit and source (idFuenteVolumen).
 */
@Table(name = "GroupProductSource")
data class GroupProductSource(
    @Column @Expose @SerializedName("idGroupProduct") var idGroupProduct: Long = 0L,
    @Column @Expose @SerializedName("idCliente") var idCliente: String = "",
    @Column @Expose @SerializedName("idBusinessUnit") var idBusinessUnit: Long = 0L,
    @Column @Expose @SerializedName("idFuenteVolumen") var idFuenteVolumen: Long = 0L,
    @Column @Expose @SerializedName("realMes") var realMes: Double = 0.0,
    @Column @Expose @SerializedName("tendencia") var tendencia: Double = 0.0
) : Model(), Serializable
