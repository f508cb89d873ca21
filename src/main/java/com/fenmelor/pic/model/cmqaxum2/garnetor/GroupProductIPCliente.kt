package com.fenmelor.pic.model.cmqaxum2.garnetor

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A client of a coverage target for one product group: cubiertoMes when it bought the group this
 * month, rutaDelDia when it is on today's route.
 */
@Table(name = "GroupProductIPCliente")
data class GroupProductIPCliente(
    @Column @Expose @SerializedName("idGroupProductCobertura") var idGroupProductCobertura: Long = 0L,
    @Column @Expose @SerializedName("idGroupProduct") var idGroupProduct: Long = 0L,
    @Column @Expose @SerializedName("idCliente") var idCliente: Long = 0L,
    @Column @Expose @SerializedName("cubiertoMes") var cubiertoMes: Boolean = false,
    @Column @Expose @SerializedName("rutaDelDia") var rutaDelDia: Boolean = false
) : Model(), Serializable
