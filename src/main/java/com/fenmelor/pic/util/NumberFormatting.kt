package com.fenmelor.pic.util

/** A whole number with thousands grouping, the Argentine way: 12345 gives "12.345". */
fun Int.toFormattedString(): String = StringUtils.formatDecimal(this, 0)
