package com.fenmelor.pic.model.cmqaxum2.garnetor

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Monthly volume target and progress of a product group; targetDaily is the seller's plan for the
 * day and pendingToSend marks a plan not yet sent.
 */
@Table(name = "GroupProductVolumen")
data class GroupProductVolumen(
    @Column @Expose @SerializedName("idGroupProductVolumen") var idGroupProductVolumen: Long = 0L,
    @Column @Expose @SerializedName("idGroupProduct") var idGroupProduct: Long = 0L,
    @Column @Expose @SerializedName("targetMonthly") var targetMonthly: Double? = null,
    @Column @Expose @SerializedName("targetDaily") var targetDaily: Double? = null,
    @Column @Expose @SerializedName("tendenciaMonthly") var tendenciaMonthly: Double? = null,
    @Column @Expose @SerializedName("tendenciaDaily") var tendenciaDaily: Double? = null,
    @Column @Expose @SerializedName("realMonthly") var realMonthly: Double? = null,
    @Column @Expose @SerializedName("realDaily") var realDaily: Double? = null,
    @Column @Expose @SerializedName("value7D") var value7D: Double? = null,
    @Column @Expose @SerializedName("value14D") var value14D: Double? = null,
    @Column @Expose @SerializedName("mediaReal") var mediaReal: Double? = null,
    @Column @Expose @SerializedName("mediaNecesaria") var mediaNecesaria: Double? = null,
    @Column @Expose @SerializedName("remuneracionVariableTarget") var remuneracionVariableTarget: Double? = null,
    @Column @Expose @SerializedName("remuneracionVariableTendencia") var remuneracionVariableTendencia: Double? = null,
    @Column @Expose @SerializedName("remuneracionVariableReal") var remuneracionVariableReal: Double? = null,
    @Column var pendingToSend: Boolean = false,
    @Column @Expose @SerializedName("dataPreviousMonth") var dataPreviousMonth: Boolean = false
) : Model(), Serializable
