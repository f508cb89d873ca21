/*
 * Holds one tax entry of an order item's pricing as an immutable value that Gson fills from JSON.
 */
package com.fenmelor.pic.model.orders.orderPricing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OrderPricingItemTax(@Expose @SerializedName("code") val code : String,
                               @Expose @SerializedName("amount") val amount : Double,
                               @Expose @SerializedName("erpCode") val erpCode : String)
