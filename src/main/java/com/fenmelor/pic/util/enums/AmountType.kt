package com.fenmelor.pic.util.enums

/** How an item quantity is counted. */
enum class AmountType(val id: Int) { UNIT(0), PACKAGE(1) }
