package com.fenmelor.pic.util.ruleEngine.functions.arraycontains

/** Rule-engine function ArrayContains(value, list): whether the list holds the value. */
interface ArrayContains {
    fun contain(value: String, toSearch: List<String>): Boolean
}
