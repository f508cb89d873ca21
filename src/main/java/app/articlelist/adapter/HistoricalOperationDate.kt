package app.articlelist.adapter

/**
 * One day of the client's history: the date (dd/MM/yyyy) and its totals (all operations,
 * orders of types 1-3, returns). hasChanges marks days with pending notifications.
 */
data class HistoricalOperationDate(
    val date: String,
    val totOperation: Double,
    val totPedidos: Double,
    val totDevoluciones: Double,
    val hasChanges: Boolean
) {
    val fecha: String get() = date
}
