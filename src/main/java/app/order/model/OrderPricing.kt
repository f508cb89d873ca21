/*
 * Gson model of a priced order. It holds the order's ids in each system, its client and seller,
 * its totals, taxes and discount, its payment method, state and notes, and its line items.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderPricing(
  @Expose @SerializedName("originOrderId") val originOrderId: String,
  @Expose @SerializedName("erpOrderId") val erpOrderId: String,
  @Expose @SerializedName("axumOrderId") val axumOrderId: String,
  @Expose @SerializedName("originSystemCode") val originSystemCode: String,
  @Expose @SerializedName("clientId") val clientId: String,
  @Expose @SerializedName("sellerId") val sellerId: String,
  @Expose @SerializedName("editable") val editable: Boolean,
  @Expose @SerializedName("orderDate") val orderDate: String,
  @Expose @SerializedName("deliveryDate") val deliveryDate: String?,
  @Expose @SerializedName("total") val total: Double,
  @Expose @SerializedName("totalTaxes") val totalTaxes: Double,
  @Expose @SerializedName("totalNetPrice") val totalNetPrice: Double,
  @Expose @SerializedName("totalDiscount") val totalDiscount: Double,
  @Expose @SerializedName("erpPaymentMethodDescription") val erpPaymentMethodDescription: String,
  @Expose @SerializedName("paymentMethod") val paymentMethod: String,
  @Expose @SerializedName("axumPaymentMethodCode") val axumPaymentMethodCode: String,
  @Expose @SerializedName("operation") val operation: Int,
  @Expose @SerializedName("hasCico") val hasCico: Boolean,
  @Expose @SerializedName("checkoutDateTime") val checkoutDateTime: String?,
  @Expose @SerializedName("erpState") val erpState: String,
  @Expose @SerializedName("observations") val observations: String,
  @Expose @SerializedName("extraData") val extraData: String,
  @Expose @SerializedName("orderItems") val orderItems: List<OrderPricingItem>,
  @Expose @SerializedName("modifiedDate") val modifiedDate: String?
)
