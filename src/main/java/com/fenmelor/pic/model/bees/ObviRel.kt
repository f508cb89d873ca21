/*
 * Stores one client's order count and digitalization figures as an ActiveAndroid row and reads
 * them from short JSON keys.
 */
package com.fenmelor.pic.model.bees

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Table(name = "ObviRel")
data class ObviRel(
    @Column @Expose @SerializedName("c") val codeClient: String,
    @Column var nameClient: String = "",
    @Column var addressClient: String = "",
    @Column var type: Int,
    @Column @Expose @SerializedName("too") var cantPedidos: Int,
    @Column @Expose @SerializedName("tbo") var digitalization: Double,
    @Column @Expose @SerializedName("dp") var digitalizationPercent: Double
) : Model(), Serializable {

    /**
     * Gives ActiveAndroid and Gson a no-argument path; type starts at -1, every other field empty
     * or zero.
     */
    constructor() : this("", "", "", -1, 0, 0.0, 0.0)
}
