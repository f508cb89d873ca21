package com.fenmelor.pic.util.ruleEngine.functions.axumOperationType

/** Rule-engine function AxumOperationType(): the order's operation type. */
interface AxumOperationType {
    fun get(): String
}
