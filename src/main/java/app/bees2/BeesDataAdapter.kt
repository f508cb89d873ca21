package app.bees2

/**
 * @param name Name of the label
 * @param value Value label to render
 * @param percent Percent of the value
 */
data class BeesDataAdapter(
    val name: String,
    val value: Double,
    val percent: Double
)
