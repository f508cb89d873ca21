/*
 * Holds one tax on an order line as a code and an amount, as Gson reads it from JSON.
 */
package com.fenmelor.pic.model.cmqaxum2.pedidos360

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Order360ItemTax(
    @SerializedName("code")
    @Expose
    val code:String,
    @SerializedName("amount")
    @Expose
    val amount:Double
)
