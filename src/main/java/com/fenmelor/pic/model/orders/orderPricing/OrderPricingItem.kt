/*
 * Holds one priced order line as Gson maps it to and from JSON, each property bound to its key by
 * @SerializedName and marked @Expose so a Gson set to handle only exposed fields still includes
 * it. Per-line discounts and taxes come as nested lists of OrderPricingItemDiscount and
 * OrderPricingItemTax objects. @Keep stops R8 or ProGuard from removing or renaming the class.
 */
package com.fenmelor.pic.model.orders.orderPricing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only weight and inputDatetime are declared nullable, but Gson fills fields reflectively instead
 * of calling this constructor, so a JSON key that is missing or null can still leave null in a
 * non-null property.
 */
@Keep
data class OrderPricingItem(
    @Expose
    @SerializedName("articleId")
    val articleId: String,
    @Expose
    @SerializedName("bonus")
    val bonus: String,
    @Expose
    @SerializedName("bundleQuantity")
    val bundleQuantity: Int,
    @Expose
    @SerializedName("unitQuantity")
    val unitQuantity: Int,
    @Expose
    @SerializedName("discount")
    val discount: Double,
    @Expose
    @SerializedName("orderDate")
    val orderDate: String,
    @Expose
    @SerializedName("price")
    val price: Double,
    @Expose
    @SerializedName("unitPrice")
    val unitPrice: Double,
    @Expose
    @SerializedName("bundlesNoFeeQty")
    val bundlesNoFeeQty: Int,
    @Expose
    @SerializedName("unitsNoFeeQty")
    val unitsNoFeeQty: Int,
    @Expose
    @SerializedName("changeReasonDescription")
    val changeReasonDescription: String,
    @Expose
    @SerializedName("changeReasonCode")
    val changeReasonCode: String,
    @Expose
    @SerializedName("weight")
    val weight: Double?,
    @Expose
    @SerializedName("discounts")
    val discounts: List<OrderPricingItemDiscount>,
    @Expose
    @SerializedName("taxes")
    val taxes: List<OrderPricingItemTax>,
    @Expose
    @SerializedName("priceListCode")
    val priceListCode: Int,
    @Expose
    @SerializedName("comboId")
    val comboId: String,
    @Expose
    @SerializedName("comboQuantity")
    val comboQuantity: Int,
    @Expose
    @SerializedName("comboItemQuantity")
    val comboItemQuantity: Int,
    @Expose
    @SerializedName("comboItemId")
    val comboItemId: String,
    @Expose
    @SerializedName("comboItemGroupId")
    val comboItemGroupId: String,
    @Expose
    @SerializedName("inputDatetime")
    val inputDatetime: String?,
    @Expose
    @SerializedName("comboComponentId")
    val comboComponentId: String,
    @Expose
    @SerializedName("unitsPerPack")
    val unitsPerPack: Int
)
