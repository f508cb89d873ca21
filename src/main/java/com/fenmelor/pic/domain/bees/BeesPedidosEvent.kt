/*
 * Events of the BEES orders list: loading, the loaded orders, or a failure carrying no detail.
 */
package com.fenmelor.pic.domain.bees

import com.fenmelor.pic.bees.pedidos.adapter.BeesPedido

sealed class BeesPedidosEvent {
    object BeesPedidosLoading : BeesPedidosEvent()
    class BeesPedidosLoaded(val pedidos: List<BeesPedido>) : BeesPedidosEvent()
    class BeesPedidosFailed : BeesPedidosEvent()
}
