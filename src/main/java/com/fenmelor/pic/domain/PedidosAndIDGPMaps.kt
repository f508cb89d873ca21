/*
 * Holds two mutable string-keyed maps, one to Pedido lists and one to Long lists.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Pedido

data class PedidosAndIDGPMaps(
    val pedidosByClienteMap: HashMap<String, MutableList<Pedido>>,
    val groupProductByArticleMap: HashMap<String, MutableList<Long>>,
)
