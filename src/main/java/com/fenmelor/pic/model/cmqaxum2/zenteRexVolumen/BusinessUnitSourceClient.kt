package com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Month volume of a client for one business unit and source: real so far and the month's trend.
 */
@Table(name = "BusinessUnitSourceClient")
data class BusinessUnitSourceClient(
    @Column @Expose @SerializedName("idBusinessUnit") var idBusinessUnit: Long = 0L,
    @Column @Expose @SerializedName("idCliente") var idCliente: String = "",
    @Column @Expose @SerializedName("idFuenteVolumen") var idFuenteVolumen: Long = 0L,
    @Column @Expose @SerializedName("realMes") var realMes: Double = 0.0,
    @Column @Expose @SerializedName("realDia") var realDia: Double = 0.0,
    @Column @Expose @SerializedName("tendencia") var tendencia: Double = 0.0
) : Model(), Serializable
