/*
 * Tax line of an order item, copied into a RalraVik by toItemTaxes.
 */
package app.orders.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Order360ItemTax(
    @Expose @SerializedName("code") var code: String = "",
    @Expose @SerializedName("amount") var amount: Double = 0.0,
)
