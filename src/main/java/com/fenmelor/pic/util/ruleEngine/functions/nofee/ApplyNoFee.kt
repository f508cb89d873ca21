package com.fenmelor.pic.util.ruleEngine.functions.nofee

/** Rule-engine action: gives free units (sin cargo) of a SKU, times times. */
interface ApplyNoFee {
    fun applyNoFee(sku: String, amountType: String, times: Int)
}
