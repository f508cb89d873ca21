/*
 * Discount line of an order item as read by Gson. Several JSON keys land in fields with other
 * names: grossPercentage in realGrossPercentage, order in sequence, dealId in actionId and
 * dealName in actionName. toItemDiscounts copies every field into an OrderItemDiscount.
 */
package app.orders.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Absent numbers read as 0 and doesPriceDiscount as false, while status and isManual stay null.
 */
data class Order360ItemDiscount(
    @Expose @SerializedName("type") var type: Int = 0,
    @Expose @SerializedName("originalPercentage") var originalPercentage: Double = 0.0,
    @Expose @SerializedName("amount") var amount: Double = 0.0,
    @Expose @SerializedName("authorizedGrossPercentage") var authorizedGrossPercentage: Double = 0.0,
    @Expose @SerializedName("grossPercentage") var realGrossPercentage: Double = 0.0,
    @Expose @SerializedName("order") var sequence: Int = 0,
    @Expose @SerializedName("doesPriceDiscount") var doesPriceDiscount: Boolean = false,
    @Expose @SerializedName("dealId") var actionId: Int? = null,
    @Expose @SerializedName("dealName") var actionName: String? = null,
    @Expose @SerializedName("status") var status: Boolean? = null,
    @Expose @SerializedName("isManual") var isManual: Boolean? = null,
)
