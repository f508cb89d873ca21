/*
 * Holds one discount applied to a pricing item, mapped by Gson from each entry of that item's
 * discounts list.
 */
package com.fenmelor.pic.model.orders.orderPricing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OrderPricingItemDiscount(
    @Expose
    @SerializedName("order")
    val sequence: Int,
    @Expose
    @SerializedName("doesPriceDiscount")
    val doesPriceDiscount: Boolean,
    @Expose
    @SerializedName("dealId")
    val actionId: Int,
    @Expose
    @SerializedName("dealName")
    val actionName: String,
    @Expose
    @SerializedName("amount")
    val amount: Double,
    @Expose
    @SerializedName("authorizedGrossPercentage")
    val authorizedGrossPercentage: Double,
    @Expose
    @SerializedName("originalPercentage")
    val originalPercentage: Double,
    @Expose
    @SerializedName("grossPercentage")
    val realGrossPercentage: Double,
    @Expose
    @SerializedName("status")
    val status: Boolean?,
    @Expose
    @SerializedName("isManual")
    val isManual: Boolean?,
    @Expose
    @SerializedName("type")
    val type: Int,
    @Expose
    @SerializedName("typeName")
    val typeName: String,
)
