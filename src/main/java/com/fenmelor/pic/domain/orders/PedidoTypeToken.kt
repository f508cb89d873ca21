package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Pedido
import com.google.gson.reflect.TypeToken

/**
 * Supplies the Pedido type when getOriginalOrders parses originalOrder: Gson reads it from this
 * subclass's generic supertype.
 */
class PedidoTypeToken : TypeToken<Pedido>()
