package com.fenmelor.pic.model.cmqaxum2.pedidos360

import androidx.annotation.Keep
import mg.a_2
import mg.c_2

@Keep
data class AbinbevOrdersPedido360Item(
    @a_2 @c_2("originOrderId")
    val originOrderId: String?,
    @a_2 @c_2("erpOrderId")
    val erpOrderId: String?,
    @a_2 @c_2("axumOrderId")
    val axumOrderId: String?,
    @a_2 @c_2("originSystemCode") //Origen
    val originSystemCode: String?,
    @a_2 @c_2("clientId") //Identificador del cliente
    val clientId: String?,
    @a_2 @c_2("sellerId") //Identificador del vendedor
    val sellerId: String?,
    @a_2 @c_2("editable") //El pedido es editable (Si/No)
    val editable: Boolean,
    @a_2 @c_2("orderDate") //Fecha del pedido
    val orderDate: String?,
    @a_2 @c_2("deliveryDate") //Fecha de entrega del pedido
    val deliveryDate: String?,
    @a_2 @c_2("total") //Monto
    val total: Double,
    @a_2 @c_2("totalTaxes") // Total Imp.
    val totalTaxes: Double,
    @a_2 @c_2("totalNetPrice") //Total Neto
    val totalNetPrice: Double,
    @a_2 @c_2("totalDiscount") //Total Desc.
    val totalDiscount: Double,
    @a_2 @c_2("axumPaymentMethodCode") //Codigo mediopago
    val paymentMethod: String?,
    @a_2 @c_2("erpPaymentMethodDescription")
    val erpPaymentMethodDescription: String?,
    @a_2 @c_2("operation") //Operación realizada
    val operation: Int,
    @a_2 @c_2("hasCico")
    val hasCico: Boolean,
    @a_2 @c_2("checkoutDateTime")
    val checkoutDateTime: String?,
    @a_2 @c_2("modifiedDate") // Fecha
    val modifiedDate: String,
    @a_2 @c_2("erpState") //Estado
    val erpState: String?,
    @a_2 @c_2("observations") //Observaciones
    val observations: String?,
    @a_2 @c_2("orderItems") //Items
    val orderItems: List<OrderItem>? = null,
    @a_2 @c_2("extraData") //Data extra
    val extraData: String?
)
