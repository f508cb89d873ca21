package com.fenmelor.pic.domain.bees.adapter

/** Clients that bought through BEES this month and those that did not, percent and count. */
class BeesCCCBEESAdapter(cccBEESPercent: Number, cccBEESQuantity: Number, withOutBEESPercent: Number, withOutBEESQuantity: Number) {
    val cccBEESPercent = cccBEESPercent.toDouble()
    val cccBEESQuantity = cccBEESQuantity.toDouble()
    val withOutBEESPercent = withOutBEESPercent.toDouble()
    val withOutBEESQuantity = withOutBEESQuantity.toDouble()
}
