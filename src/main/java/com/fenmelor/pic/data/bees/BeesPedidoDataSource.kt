/*
 * Declares a refreshable source that returns a client code's pedidos, possibly null.
 */
package com.fenmelor.pic.data.bees

import app.repository2.RefreshableRepository
import com.fenmelor.pic.bees.pedidos.adapter.BeesPedido

interface BeesPedidoDataSource : RefreshableRepository {

    suspend fun getPedidos(clientCode: String): List<BeesPedido>?

}
