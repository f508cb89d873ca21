/*
 * Builds a display string from a code and two texts.
 */
package label.format

interface LabelFormatter {
    fun format(code: Int, stockText: String, navigationText: String): String
}
