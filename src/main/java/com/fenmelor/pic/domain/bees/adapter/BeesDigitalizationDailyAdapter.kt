package com.fenmelor.pic.domain.bees.adapter

/** Two groups of clients of the day (count and percent each): bees first, other second. */
class BeesDigitalizationDailyAdapter(bees: Number, beesPercent: Number, other: Number, otherPercent: Number) {
    val bees = bees.toDouble()
    val beesPercent = beesPercent.toDouble()
    val other = other.toDouble()
    val otherPercent = otherPercent.toDouble()
}
