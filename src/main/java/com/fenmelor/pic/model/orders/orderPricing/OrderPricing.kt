/*
 * Carries one priced order decoded from JSON by Gson: order identifiers, dates as raw strings,
 * money totals as Doubles and a list of OrderPricingItem lines. No arithmetic links the totals
 * here, so each value is kept exactly as sent.
 */
package com.fenmelor.pic.model.orders.orderPricing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OrderPricing (
    @SerializedName("originOrderId")
    @Expose
    val originOrderId: String,

    @SerializedName("erpOrderId")
    @Expose
    val erpOrderId: String,

    @SerializedName("axumOrderId")
    @Expose
    val axumOrderId: String,

    @SerializedName("originSystemCode")
    @Expose
    val originSystemCode: String,

    @SerializedName("clientId")
    @Expose
    val clientId: String,

    @SerializedName("sellerId")
    @Expose
    val sellerId: String,

    @SerializedName("editable")
    @Expose
    val editable: Boolean,

    @SerializedName("orderDate")
    @Expose
    val orderDate: String,

    @SerializedName("deliveryDate")
    @Expose
    val deliveryDate: String?,

    @SerializedName("total")
    @Expose
    val total: Double,

    @SerializedName("totalTaxes")
    @Expose
    val totalTaxes: Double,

    @SerializedName("totalNetPrice")
    @Expose
    val totalNetPrice: Double,

    @SerializedName("totalDiscount")
    @Expose
    val totalDiscount: Double,

    @SerializedName("erpPaymentMethodDescription")
    @Expose
    val erpPaymentMethodDescription: String,

    @SerializedName("paymentMethod")
    @Expose
    val paymentMethod: String,

    @SerializedName("axumPaymentMethodCode")
    @Expose
    val axumPaymentMethodCode: String,

    @SerializedName("operation")
    @Expose
    val operation: Int,

    @SerializedName("hasCico")
    @Expose
    val hasCico: Boolean,

    @SerializedName("checkoutDateTime")
    @Expose
    val checkoutDateTime: String?,

    @SerializedName("erpState")
    @Expose
    val erpState: String,

    @SerializedName("observations")
    @Expose
    val observations: String,

    @SerializedName("extraData")
    @Expose
    val extraData: String,

    @SerializedName("orderItems")
    @Expose
    val orderItems: List<OrderPricingItem>,

    @SerializedName("modifiedDate")
    @Expose
    val modifiedDate: String?
)
