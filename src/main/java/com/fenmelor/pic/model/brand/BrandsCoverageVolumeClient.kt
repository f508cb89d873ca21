/*
 * A brand-per-client row that Gson fills and ActiveAndroid stores. The Kotlin names differ from
 * the JSON keys: codeClient lands in idClient, isCovered in cubiertoMes, and volume in volumenMes.
 */
package com.fenmelor.pic.model.brand

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Coverage and volume of one brand at one client, this month and the previous one.
 */
@Table(name = "BrandsCoverageVolumeClient")
data class BrandsCoverageVolumeClient(
    @Column @Expose @SerializedName("idBrand") var idBrand: Long,
    @Column @Expose @SerializedName("codeClient") var idClient: String,
    @Column @Expose @SerializedName("isCovered") var cubiertoMes: Boolean,
    @Column @Expose @SerializedName("volume") var volumenMes: Double,
    @Column @Expose @SerializedName("volumePrevMonth") var volumenMesAnterior: Double
) : Model(), Serializable {
    /**
     * ActiveAndroid needs this no-argument constructor to build rows when it loads them; its
     * defaults are zero, empty and false.
     */
    constructor() : this(0L, "", false, 0.0, 0.0)
}
