package com.fenmelor.pic.model.orders

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Restrictions of a commercial action (clients, week days, payment types, operation types,
 * articles); an empty or null list does not restrict.
 */
@Table(name = "QuariNiaPrefilter")
class Prefilter(
    @Column var idQuariNia: Long = 0L,
    @Column @Expose @SerializedName("clients") var clients: List<String>? = null,
    @Column @Expose @SerializedName("days") var days: List<String>? = null,
    @Column @Expose @SerializedName("paymentTypes") var paymentTypes: List<String>? = null,
    @Column @Expose @SerializedName("opType") var opType: List<String>? = null,
    @Column @Expose @SerializedName("skus") var skus: List<String>? = null
) : Model(), Serializable
