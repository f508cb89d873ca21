/*
 * Holds one group-product record that is both a row of the ActiveAndroid table
 * "GroupProductCobertura" and a Gson-mapped object whose JSON uses short keys such as "oc" or
 * "gpl". Annotated fields can be saved with the Model base class and read or written by Gson under
 * those keys, and Serializable lets a whole instance be passed as one value.
 */
package com.fenmelor.pic.model.cmqaxum2.garnetor

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Table(name = "GroupProductCobertura")
data class GroupProductCobertura(

    @Column
    @Expose
    @SerializedName("oc")
    var organizationCode: String,

    @Column
    @Expose
    @SerializedName("uc")
    var userCode: Int,

    @Column
    @Expose
    @SerializedName("ip")
    val idIP: Long,

    @Column
    @Expose
    @SerializedName("gpl")
    val groupProductsId: MutableList<Long>,

    @Column
    @Expose
    @SerializedName("n")
    val name: String?,

    @Column
    @Expose
    @SerializedName("d")
    val description: String?,

    @Column
    @Expose
    @SerializedName("tm")
    val targetMonthly: Double?,

    @Column
    @Expose
    @SerializedName("td")
    var targetDaily: Double?,

    @Column
    @Expose
    @SerializedName("rm")
    val realMonthly: Double?,

    @Column
    @Expose
    @SerializedName("rd")
    var realDaily: Double?,

    @Column
    @Expose
    @SerializedName("m")
    var manual: Boolean,

    @Column
    @Expose
    @SerializedName("ec")
    val esconvivencia: Boolean,

    @Column
    @Expose
    @SerializedName("rvt")
    val remuneracionVariableTarget: Double?,

    @Column
    @Expose
    @SerializedName("rvTe")
    val remuneracionVariableTendencia: Double?,

    @Column
    @Expose
    @SerializedName("rvr")
    val remuneracionVariableReal: Double?,

    @Column
    @Expose
    @SerializedName("ma")
    var dataPreviousMonth : Boolean = false,

    @Column
    val logourl: String?,

    @Column
    var scheduled: Boolean,

    @Column
    var pendingToSend: Boolean = false,

    var status: Int,

    var targetDailyGeneral: Int?,

    var realDailyGeneral: Int?


): Model(),
    Serializable {

    //ctor vacío
    constructor() : this(
        "",
        0,
        0L,
        ArrayList(),
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        null,
        null,
        false,
        "",
        false,
        false,
        0,
        null,
        null
    )


}
