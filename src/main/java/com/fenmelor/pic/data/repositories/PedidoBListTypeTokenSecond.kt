package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.Pedido
import com.google.gson.reflect.TypeToken

/**
 * Type token for deserializing a list of [Pedido.CodePairB].
 */
class PedidoBListTypeTokenSecond: TypeToken<ArrayList<Pedido.CodePairB>>() {
}
