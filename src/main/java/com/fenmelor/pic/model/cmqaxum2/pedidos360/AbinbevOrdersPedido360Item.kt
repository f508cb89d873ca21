/*
 * Describes one order as a flat Gson record: identifiers from several systems, client and seller,
 * dates kept as strings, monetary totals as Double, status fields and an optional list of
 * OrderItem lines. Every property is marked @Expose with an explicit JSON key, so it is still read
 * and written when Gson skips fields without that annotation. The only property renamed from its
 * key is paymentMethod, read from axumPaymentMethodCode. The totals are stored as received, with
 * no check here that they add up.
 */
package com.fenmelor.pic.model.cmqaxum2.pedidos360

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AbinbevOrdersPedido360Item(
    @Expose @SerializedName("originOrderId")
    val originOrderId: String?,
    @Expose @SerializedName("erpOrderId")
    val erpOrderId: String?,
    @Expose @SerializedName("axumOrderId")
    val axumOrderId: String?,
    @Expose @SerializedName("originSystemCode") //Origen
    val originSystemCode: String?,
    @Expose @SerializedName("clientId") //Identificador del cliente
    val clientId: String?,
    @Expose @SerializedName("sellerId") //Identificador del vendedor
    val sellerId: String?,
    @Expose @SerializedName("editable") //El pedido es editable (Si/No)
    val editable: Boolean,
    @Expose @SerializedName("orderDate") //Fecha del pedido
    val orderDate: String?,
    @Expose @SerializedName("deliveryDate") //Fecha de entrega del pedido
    val deliveryDate: String?,
    @Expose @SerializedName("total") //Monto
    val total: Double,
    @Expose @SerializedName("totalTaxes") // Total Imp.
    val totalTaxes: Double,
    @Expose @SerializedName("totalNetPrice") //Total Neto
    val totalNetPrice: Double,
    @Expose @SerializedName("totalDiscount") //Total Desc.
    val totalDiscount: Double,
    @Expose @SerializedName("axumPaymentMethodCode") //Codigo mediopago
    val paymentMethod: String?,
    @Expose @SerializedName("erpPaymentMethodDescription")
    val erpPaymentMethodDescription: String?,
    @Expose @SerializedName("operation") //Operación realizada
    val operation: Int,
    @Expose @SerializedName("hasCico")
    val hasCico: Boolean,
    @Expose @SerializedName("checkoutDateTime")
    val checkoutDateTime: String?,
    @Expose @SerializedName("modifiedDate") // Fecha
    val modifiedDate: String,
    @Expose @SerializedName("erpState") //Estado
    val erpState: String?,
    @Expose @SerializedName("observations") //Observaciones
    val observations: String?,
    @Expose @SerializedName("orderItems") //Items
    val orderItems: List<OrderItem>? = null,
    @Expose @SerializedName("extraData") //Data extra
    val extraData: String?
)
