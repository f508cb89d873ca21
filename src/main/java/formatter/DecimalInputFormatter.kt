package formatter

/** Keeps a typed amount to digits with one decimal point and at most two decimals. */
object DecimalInputFormatter {
    fun format(input: String): String {
        val clean = input.replace(",", ".").filter { it.isDigit() || it == '.' }
        val dot = clean.indexOf('.')
        if (dot < 0) return clean
        val decimals = clean.substring(dot + 1).replace(".", "").take(2)
        return clean.substring(0, dot + 1) + decimals
    }
}
