package com.fenmelor.pic.util.ruleEngine.functions.times

/** Rule-engine function Times(): how many times the action's condition is met. */
interface Times {
    fun getTimes(): Int
}
