package com.fenmelor.pic.bees.pedidos.adapter

import com.google.gson.annotations.SerializedName

/**
 * One order of a client as the BEES orders screen lists it (GetOrdersByClient, or built from the
 * local orders of the day): hl is its volume, source PRE/BEES/TEL/CHS/?.
 */
data class BeesPedido(
    @SerializedName("clientCode") val clientCode: Long,
    @SerializedName("detail") val detail: List<BeesPedidoDetail>,
    @SerializedName("volume") val hl: Double,
    @SerializedName("total") val totalFinalPrice: Double,
    @SerializedName("date") val orderDate: String?,
    @SerializedName("orderId") val orderNumber: String?,
    @SerializedName("source") var source: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("amount") val amount: Double
)
