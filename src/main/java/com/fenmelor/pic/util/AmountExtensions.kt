package com.fenmelor.pic.util

/** Amount helpers of the payment dialogs (amounts typed and shown as StringUtils/NumberUtils do). */
fun Double.roundTo(places: Int): Double = StringUtils.redondear(this, places)

fun Double.round(places: Int): Double = roundTo(places)

fun Double?.toAmountString(): String? = this?.let { StringUtils.formatAmount(it) }

fun Double?.formatAmount(): String? = toAmountString()

/** The typed amount, or null when the text is not a number. */
fun String.toDoubleSafe(): Double? = trim().replace(",", ".").toDoubleOrNull()

/** The typed amount, 0 when the text is not a number. */
fun String.parseAmount(): Double = toDoubleSafe() ?: 0.0
