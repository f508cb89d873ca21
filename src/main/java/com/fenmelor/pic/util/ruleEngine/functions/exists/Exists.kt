package com.fenmelor.pic.util.ruleEngine.functions.exists

/** Rule-engine function Exists(...): whether the order holds the amount of the listed SKUs, marking the items used. */
interface Exists {
    fun analyze(lineType: String, skuList: List<Int>, maxOrMinType: String, amount: Double, listOfStates: List<String>): Boolean
}
