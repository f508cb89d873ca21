/*
 * Maps the order's ERP payment description to a code with an exact, case-sensitive match:
 * "Efectivo" and "Contado" give "1", "Cuenta corriente" gives "2", and anything else gives "0".
 */
package com.fenmelor.pic.util.ruleEngine.functions.erpPaymentType

import com.fenmelor.pic.model.Pedido

class ErpPaymentTypeImpl(val order : Pedido) : ErpPaymentType {

    override fun get(): String {
        return when(order.erpPaymentMethodDescription) {
            "Efectivo" -> "1"
            "Contado" -> "1"
            "Cuenta corriente" -> "2"
            else -> "0"
        }
    }


}
