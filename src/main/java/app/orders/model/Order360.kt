package app.orders.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Order detail as read from JSON. Missing numbers default to 0 and missing flags to false.
 * modifiedDate defaults to an empty string; toPedido parses it as yyyy-MM-dd'T'HH:mm:ss, and an
 * empty or missing value gives no date. paymentMethod is read from the key axumPaymentMethodCode.
 */
data class Order360(
    @Expose @SerializedName("originOrderId") var originOrderId: String? = null,
    @Expose @SerializedName("erpOrderId") var erpOrderId: String? = null,
    @Expose @SerializedName("axumOrderId") var axumOrderId: String? = null,
    @Expose @SerializedName("originSystemCode") var originSystemCode: String? = null,
    @Expose @SerializedName("clientId") var clientId: String? = null,
    @Expose @SerializedName("sellerId") var sellerId: String? = null,
    @Expose @SerializedName("editable") var editable: Boolean = false,
    @Expose @SerializedName("orderDate") var orderDate: String? = null,
    @Expose @SerializedName("deliveryDate") var deliveryDate: String? = null,
    @Expose @SerializedName("total") var total: Double = 0.0,
    @Expose @SerializedName("totalTaxes") var totalTaxes: Double = 0.0,
    @Expose @SerializedName("totalNetPrice") var totalNetPrice: Double = 0.0,
    @Expose @SerializedName("totalDiscount") var totalDiscount: Double = 0.0,
    @Expose @SerializedName("axumPaymentMethodCode") var paymentMethod: String? = null,
    @Expose @SerializedName("erpPaymentMethodDescription") var erpPaymentMethodDescription: String? = null,
    @Expose @SerializedName("operation") var operation: Int = 0,
    @Expose @SerializedName("hasCico") var hasCico: Boolean = false,
    @Expose @SerializedName("checkoutDateTime") var checkoutDateTime: String? = null,
    @Expose @SerializedName("modifiedDate") var modifiedDate: String = "",
    @Expose @SerializedName("erpState") var erpState: String? = null,
    @Expose @SerializedName("observations") var observations: String? = null,
    @Expose @SerializedName("orderItems") var orderItems: List<OrderItem>? = null,
    @Expose @SerializedName("extraData") var extraData: String? = null,
)
