package com.fenmelor.pic.util.ruleEngine.functions.day

/** Rule-engine function Day(): today's weekday as the rules name it. */
interface Day {
    fun get(): String
}
