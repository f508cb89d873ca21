/*
 * Describes one order line as Gson reads it from JSON, with bundle and unit quantities, prices, a
 * discount, weight and volume. A line may carry lists of Order360ItemDiscount and Order360ItemTax
 * entries, so one item can hold several discounts and several taxes. If a key is absent, that list
 * stays null.
 */
package com.fenmelor.pic.model.cmqaxum2.pedidos360

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OrderItem (
    @SerializedName("articleId")
    @Expose
    val articleId: String?,

    @SerializedName("bonus")
    @Expose
    val bonus: String?,

    @SerializedName("bundleQuantity")
    @Expose
    val bundleQuantity: Int,

    @SerializedName("unitQuantity")
    @Expose
    val unitQuantity: Int,

    @SerializedName("discount")
    @Expose
    val discount: Double,

    @SerializedName("orderDate")
    @Expose
    val orderDate: String?,

    @SerializedName("price")
    @Expose
    val price: Double,

    @SerializedName("unitPrice")
    @Expose
    val unitPrice: Double,

    @SerializedName("bundlesNoFeeQty")
    @Expose
    val bundlesNoFeeQty: Int,

    @SerializedName("unitsNoFeeQty")
    @Expose
    val unitsNoFeeQty: Int,

    @SerializedName("changeReasonCode")
    @Expose
    val changeReasonCode: String?,

    @SerializedName("changeReasonDescription")
    @Expose
    val changeReasonDescription: String?,

    @SerializedName("weight")
    @Expose
    val weight: Double,

    @SerializedName("volume")
    @Expose
    val volume: Double,

    @SerializedName("discounts")
    @Expose
    val discounts: List<Order360ItemDiscount>? = null,

    @SerializedName("taxes")
    @Expose
    val taxes: List<Order360ItemTax>? = null
)
