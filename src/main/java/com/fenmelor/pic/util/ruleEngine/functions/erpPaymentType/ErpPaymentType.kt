package com.fenmelor.pic.util.ruleEngine.functions.erpPaymentType

/** Rule-engine function ErpPaymentType(): the order's ERP payment method. */
interface ErpPaymentType {
    fun get(): String
}
