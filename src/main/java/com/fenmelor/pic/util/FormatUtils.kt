/*
 * Formats an amount with dot grouping and comma decimals, always two decimals; a null amount gives
 * null.
 */
package com.fenmelor.pic.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FormatUtils {
    /** 1234.5 gives "1.234,50". */
    @JvmStatic
    fun formatAmount(amount: Double?): String? =
        amount?.let { DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale("es", "AR"))).format(it) }
}
