package com.fenmelor.pic.domain.bees.adapter

/** Clients of the month by digitalization: digitized, hybrid and not digitized, count and percent. */
class BeesDigitalizationMonthlyAdapter(
    digitized: Number, digitizedPercent: Number,
    hybrid: Number, hybridPercent: Number,
    notDigitized: Number, notDigitizedPercent: Number
) {
    val digitized = digitized.toDouble()
    val digitizedPercent = digitizedPercent.toDouble()
    val hybrid = hybrid.toDouble()
    val hybridPercent = hybridPercent.toDouble()
    val notDigitized = notDigitized.toDouble()
    val notDigitizedPercent = notDigitizedPercent.toDouble()
}
