/*
 * Returns the order's clienteCodigo, unchanged, as the client code value.
 */
package com.fenmelor.pic.util.ruleEngine.functions.clientcode

import com.fenmelor.pic.model.Pedido

class ClientCodeImpl(val order : Pedido) : ClientCode {

    override fun get(): String {
        return order.clienteCodigo
    }
}
