/*
 * Returns the smaller of two doubles using Kotlin's minOf.
 */
package com.fenmelor.pic.util.ruleEngine.functions.min

class MinImpl : Min {

    override fun getMin(a: Double, b: Double): Double {
        return minOf(a, b)
    }

}
