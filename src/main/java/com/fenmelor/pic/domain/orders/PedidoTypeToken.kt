package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Pedido

/**
 * Supplies the Pedido type when getOriginalOrders parses originalOrder.
 */
internal class PedidoTypeToken : com.google.gson.reflect.TypeToken<Pedido>()
