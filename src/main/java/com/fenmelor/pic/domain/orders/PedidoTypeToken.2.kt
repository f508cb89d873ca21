package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Pedido
import com.google.gson.reflect.TypeToken

/**
 * Gson reads the Pedido type from this subclass's generic supertype.
 */
class PedidoTypeToken : TypeToken<Pedido>() {
}
