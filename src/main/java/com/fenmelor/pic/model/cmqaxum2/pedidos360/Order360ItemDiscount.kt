/*
 * Holds one discount applied to an order line, as Gson reads it from JSON. Four fields have Kotlin
 * names that differ from their keys: grossPercentage becomes realGrossPercentage, order becomes
 * sequence, and dealId and dealName become actionId and actionName.
 */
package com.fenmelor.pic.model.cmqaxum2.pedidos360

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Order360ItemDiscount (
    @SerializedName("type")
    @Expose
    val type: Int,

    @SerializedName("originalPercentage")
    @Expose
    val originalPercentage: Double,

    @SerializedName("amount")
    @Expose
    val amount: Double,

    @SerializedName("authorizedGrossPercentage")
    @Expose
    val authorizedGrossPercentage: Double,

    @SerializedName("grossPercentage")
    @Expose
    val realGrossPercentage: Double,

    @SerializedName("order")
    @Expose
    val sequence: Int,

    @SerializedName("doesPriceDiscount")
    @Expose
    val doesPriceDiscount: Boolean,

    @SerializedName("dealId")
    @Expose
    val actionId: Int?,

    @SerializedName("dealName")
    @Expose
    val actionName: String?,

    @SerializedName("status")
    @Expose
    val status: Boolean?,

    @SerializedName("isManual")
    @Expose
    val isManual: Boolean?
)
