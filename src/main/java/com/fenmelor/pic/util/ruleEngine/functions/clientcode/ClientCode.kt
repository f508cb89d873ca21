package com.fenmelor.pic.util.ruleEngine.functions.clientcode

/** Rule-engine function ClientCode(): the order's client code. */
interface ClientCode {
    fun get(): String
}
