package com.fenmelor.pic.util.ruleEngine.functions.floor

/** Rule-engine function Floor(value). */
interface Floor {
    fun getFloor(value: Double): Int
}
