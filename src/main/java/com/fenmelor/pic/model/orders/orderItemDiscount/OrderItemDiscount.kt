/*
 * Defines the stored and JSON form of one order item discount. Several JSON names differ from the
 * property names: grossPercentage, order, dealId and dealName fill realGrossPercentage, sequence,
 * actionId and actionName.
 */
package com.fenmelor.pic.model.orders.orderItemDiscount

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One discount of an order item (PINC, negotiation, manual, combo or commercial action), applied
 * in sequence order. orderItem holds the PedidoItem id.
 */
@Table(name = "OrderItemDiscount")
class OrderItemDiscount(
    orderItemId: Long,
    @Column @Expose @SerializedName("type") var type: Int,
    @Column @Expose @SerializedName("originalPercentage") var originalPercentage: Double,
    @Column @Expose @SerializedName("amount") var amount: Double,
    @Column @Expose @SerializedName("authorizedGrossPercentage") var authorizedGrossPercentage: Double,
    @Column @Expose @SerializedName("grossPercentage") var realGrossPercentage: Double,
    @Column @Expose @SerializedName("order") var sequence: Int,
    @Column @Expose @SerializedName("doesPriceDiscount") var doesPriceDiscount: Boolean,
    @Column @Expose @SerializedName("dealId") var actionId: Int? = null,
    @Column @Expose @SerializedName("dealName") var actionName: String? = null,
    @Column @Expose @SerializedName("status") var status: Boolean? = null,
    @Column @Expose @SerializedName("isManual") var isManual: Boolean? = null
) : Model(), Serializable {
    /**
     * This field is set only from the constructor's orderItemId. Unlike the other columns, it
     * carries no Gson annotations.
     */
    @Column
    var orderItem: Long = orderItemId

    /**
     * This is the no-argument form that ActiveAndroid needs to build the rows it loads. Every
     * field starts at zero, false or null until the columns are read.
     */
    constructor() : this(0L, 0, 0.0, 0.0, 0.0, 0.0, 0, false)
}
