/*
 * Reports whether value appears in toSearch, using exact string equality.
 */
package com.fenmelor.pic.util.ruleEngine.functions.arraycontains

class ArrayContainsImpl : ArrayContains {
    override fun contain(value: String, toSearch: List<String>): Boolean {
        return toSearch.contains(value)
    }
}
