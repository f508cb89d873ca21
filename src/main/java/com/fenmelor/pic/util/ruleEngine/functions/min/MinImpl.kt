package com.fenmelor.pic.util.ruleEngine.functions.min

class MinImpl : Min {

    /**
     * Returns NaN if either is NaN; -0.0 is treated as smaller than 0.0.
     */
    override fun getMin(value1: Double, value2: Double): Double {
        return minOf(value1, value2)
    }

}
