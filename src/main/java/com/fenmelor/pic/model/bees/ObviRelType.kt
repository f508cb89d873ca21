package com.fenmelor.pic.model.bees

/** ObviRel.type: how a client buys this month; lists sort by this value. */
enum class ObviRelType(val value: Int) {
    DIGITAL(1),
    HYBRID(2),
    NODIGITAL(3)
}
