package com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Volume of a product group for one client and business unit: this month, the previous month and
 * the same month of the previous year, with their targets.
 */
@Table(name = "GroupProductClient")
data class GroupProductClient(
    @Column @Expose @SerializedName("idGroupProduct") var idGroupProduct: Long = 0L,
    @Column @Expose @SerializedName("idCliente") var idCliente: String = "",
    @Column @Expose @SerializedName("idBusinessUnit") var idBusinessUnit: Long = 0L,
    @Column @Expose @SerializedName("currentMonthProgress") var currentMonthProgress: Double = 0.0,
    @Column @Expose @SerializedName("prevMonthProgress") var prevMonthProgress: Double = 0.0,
    @Column @Expose @SerializedName("prevYearProgress") var prevYearProgress: Double = 0.0,
    /** Volume targets of the same three months. */
    @Column @Expose @SerializedName("currentMonthTarget") var currentMonthTarget: Double = 0.0,
    @Column @Expose @SerializedName("prevMonthTarget") var prevMonthTarget: Double = 0.0,
    @Column @Expose @SerializedName("prevYearTarget") var prevYearTarget: Double = 0.0
) : Model(), Serializable
