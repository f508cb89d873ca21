/*
 * Describes one discount applied to a pricing line, serialized by Gson under the keys given in
 * @SerializedName.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Four properties have names that differ from their JSON keys: sequence, actionId, actionName and
 * realGrossPercentage. Renaming such a property leaves the JSON unchanged, while editing its
 * annotation string changes the key Gson reads and writes.
 */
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
    val typeName: String
)
