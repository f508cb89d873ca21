/*
 * Restricts EditText input to a number with at most maxIntegers digits, at most maxDecimals digits
 * after a dot, and a value no greater than maxValue. For each edit, filter builds the text the
 * field would hold afterwards and converts commas to dots. It then returns null to accept the edit
 * or an empty string to reject it.
 */
package app.garnetor.ui

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

class DecimalInputFilter(
    private val maxIntegers: Int,
    private val maxDecimals: Int,
    private val maxValue: Double
) : InputFilter {

    private val separator = "."

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // For insertions, the replaced range is removed first so the new text can be spliced in at
        // dstart.
        val base: Spanned = if (source.isEmpty()) dest else SpannableStringBuilder(dest).delete(dstart, dend)
        // Example: field "12" with "3" typed at the end gives "123"; with maxValue 7 this exceeds
        // the limit and is rejected.
        val input: String = applyInput(source, base, dstart).replace(",",".")
        val value = stripInvalidChars(input)

        // An empty candidate, such as the result of clearing the field, is accepted without
        // checks.
        if(input.isEmpty()){
            return null
        }

        return try {
            checkMaxValue(value.toDouble(), value)
        }catch (ex: NumberFormatException){
            return ""
        }.run {
            // An accepted dot is entered as a comma
            if (this == null && source == "."){
                ","
            } else {
                this
            }
        }
    }

    private fun checkMaxValue(value: Double, string: String): CharSequence? {
        return if (value > maxValue)
            ""
        else
            validate(string)
    }

    private fun validate(string: String) =
        if(containsSeparator(string)) checkDecimalPart(string) else checkIntegerPart(string.length)

    private fun containsSeparator(text: String) =
        text.contains(separator)

    /**
     * With maxDecimals 0, "12." passes because nothing follows the dot, while "12.5" yields ".",
     * length 1, and is rejected.
     */
    private fun checkDecimalPart(input: String): CharSequence? {
        // Length equals the number of characters typed after the separator
        val splittedValues = input.substring(input.indexOf(separator), input.length - 1)
        return if(splittedValues.length > maxDecimals)
            ""
        else
            null
    }

    /**
     * With no separator the whole string counts as the integer part, so with maxIntegers 2, "123"
     * is rejected.
     */
    private fun checkIntegerPart(length: Int) =
        if(length > maxIntegers) "" else null

    private fun deleteCharAt(dest: Spanned, dstart: Int) =
        StringBuilder(dest).apply { deleteCharAt(dstart) }.toString()

    private fun applyInput(source: CharSequence, dest: Spanned, dstart: Int) =
        when {
            dest.toString().isEmpty() -> source.toString()
            // A deletion removes a single character at dstart; for field "1", this leaves an empty
            // candidate, which is accepted.
            source.toString().isEmpty() -> deleteCharAt(dest, dstart)
            else -> StringBuilder(dest).insert(dstart, source).toString()
        }

    /**
     * Keeps digits, dots and the characters listed in the pattern; everything else is dropped
     * before parsing.
     */
    private fun stripInvalidChars(text: String) =
        text.replace("[^0-9?!\\.]".toRegex(), "")
}
