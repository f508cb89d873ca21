package formatting

import com.fenmelor.pic.util.StringUtils

/** Shows amounts the Argentine way: a number as 1.234,56; text, already formatted by its caller ("T: 1.234,56"), as it is. */
object CurrencyFormatter {
    fun format(value: Any?): String = if (value is CharSequence) value.toString() else StringUtils.formatDecimal(value, 2)

    fun formatCurrency(value: Any?): String = format(value)

    /** Plain quantities: grouping and at most 2 decimals (12,5). */
    object DefaultNumberFormatter {
        fun format(value: Any?): String {
            val d = StringUtils.round(StringUtils.parseDouble(value), 2)
            return StringUtils.formatDecimal(d, if (d % 1.0 == 0.0) 0 else if (d * 10 % 1.0 == 0.0) 1 else 2)
        }
    }
}
