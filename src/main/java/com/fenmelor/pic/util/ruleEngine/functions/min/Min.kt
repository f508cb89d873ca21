package com.fenmelor.pic.util.ruleEngine.functions.min

/** Rule-engine function Min(a, b). */
interface Min {
    fun getMin(a: Double, b: Double): Double
}
