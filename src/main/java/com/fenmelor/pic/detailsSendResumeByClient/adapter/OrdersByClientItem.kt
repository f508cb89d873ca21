/*
 * Groups a client's orders for one card; expanded is mutable so the open state survives rebinding.
 */
package com.fenmelor.pic.detailsSendResumeByClient.adapter

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido

data class OrdersByClientItem(
    val client: Cliente?,
    val ordersList: List<Pedido>,
    var expanded: Boolean = false,
    val sumarDevolucion: Boolean,
    val restarDevolucion: Boolean
)
