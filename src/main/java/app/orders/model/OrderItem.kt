/*
 * One line of an order as read by Gson from the orderItems array, turned into a PedidoItem by
 * toPedidoItems. That mapping writes weight as a string. It keeps changeReasonDescription and
 * taxes only while FeatureFlags.DeviceInfo is enabled, and keeps discounts only for orders read
 * from cache.
 */
package app.orders.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Absent counts and amounts read as 0; absent discounts or taxes stay null, which the mapper
 * treats as an empty list.
 */
data class OrderItem(
    @Expose @SerializedName("articleId") var articleId: String? = null,
    @Expose @SerializedName("bonus") var bonus: String? = null,
    @Expose @SerializedName("bundleQuantity") var bundleQuantity: Int = 0,
    @Expose @SerializedName("unitQuantity") var unitQuantity: Int = 0,
    @Expose @SerializedName("discount") var discount: Double = 0.0,
    @Expose @SerializedName("orderDate") var orderDate: String? = null,
    @Expose @SerializedName("price") var price: Double = 0.0,
    @Expose @SerializedName("unitPrice") var unitPrice: Double = 0.0,
    @Expose @SerializedName("bundlesNoFeeQty") var bundlesNoFeeQty: Int = 0,
    @Expose @SerializedName("unitsNoFeeQty") var unitsNoFeeQty: Int = 0,
    @Expose @SerializedName("changeReasonCode") var changeReasonCode: String? = null,
    @Expose @SerializedName("changeReasonDescription") var changeReasonDescription: String? = null,
    @Expose @SerializedName("weight") var weight: Double = 0.0,
    @Expose @SerializedName("volume") var volume: Double = 0.0,
    @Expose @SerializedName("discounts") var discounts: List<Order360ItemDiscount>? = null,
    @Expose @SerializedName("taxes") var taxes: List<Order360ItemTax>? = null,
)
