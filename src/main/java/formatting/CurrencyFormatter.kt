package formatting

import com.fenmelor.pic.util.StringUtils

/** Shows amounts (numbers or numeric text) the Argentine way: 1.234,56. */
object CurrencyFormatter {
    fun format(value: Any?): String = StringUtils.formatDecimal(value, 2)

    fun formatCurrency(value: Any?): String = format(value)

    /** Plain quantities: grouping and at most 2 decimals (12,5). */
    object DefaultNumberFormatter {
        fun format(value: Any?): String {
            val d = StringUtils.round(StringUtils.parseDouble(value), 2)
            return StringUtils.formatDecimal(d, if (d % 1.0 == 0.0) 0 else if (d * 10 % 1.0 == 0.0) 1 else 2)
        }
    }
}
