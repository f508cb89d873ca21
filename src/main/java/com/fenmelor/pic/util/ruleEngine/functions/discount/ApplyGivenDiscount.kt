package com.fenmelor.pic.util.ruleEngine.functions.discount

/** Rule-engine action: gives the action's discount to the items that met it. */
interface ApplyGivenDiscount {
    fun applyDiscount(discount: Double, applyInCataloque: Boolean)
}
