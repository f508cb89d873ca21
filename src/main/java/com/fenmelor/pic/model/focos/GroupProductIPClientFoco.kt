package com.fenmelor.pic.model.focos

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Coverage of one focus product group at one client: this month (cubierto), today (cubiertoDia),
 * and whether the client is on today's route.
 */
@Table(name = "GroupProductIPClienteFoco")
data class GroupProductIPClientFoco(
    @Column @Expose @SerializedName("idFoco") var idFoco: Long,
    @Column @Expose @SerializedName("idGroupProductFoco") var idGroupProductFoco: Long,
    @Column @Expose @SerializedName("idCliente") var idCliente: Long,
    @Column @Expose @SerializedName("cubierto") var cubierto: Boolean,
    @Column @Expose @SerializedName("cubiertoDia") var cubiertoDia: Boolean,
    @Column @Expose @SerializedName("rutaDelDia") var rutaDelDia: Boolean
) : Model(), Serializable {
    constructor() : this(0L, 0L, 0L, false, false, false)
}
