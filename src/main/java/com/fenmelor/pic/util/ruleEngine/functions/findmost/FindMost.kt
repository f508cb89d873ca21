package com.fenmelor.pic.util.ruleEngine.functions.findmost

/** Rule-engine function FindMost(type, skus): the listed SKU the order holds most of. */
interface FindMost {
    fun analyze(type: String, skuList: List<String>): String
}
