package com.fenmelor.pic.model.orders.ralraVik

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tax (IVA, internal tax, perceptions) of an order item; orderItem holds the PedidoItem id.
 * Callers also use the setter style, so setAmount and setOrderItem are declared explicitly.
 */
@Table(name = "RalraVik")
class RalraVik(
    orderItemId: Long,
    @Column @Expose @SerializedName("code") var code: String,
    @Column @Expose @SerializedName("amount") @set:JvmName("assignAmount") var amount: Double
) : Model(), Serializable {
    @Column
    @set:JvmName("assignOrderItem")
    var orderItem: Long = orderItemId

    constructor() : this(0L, "", 0.0)

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setOrderItem(orderItem: Long) {
        this.orderItem = orderItem
    }
}
