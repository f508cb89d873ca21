/*
 * Holds one company name with its total amount for one row.
 */
package app.cobranzas.ui

data class CobranzasEmpresaListAdapter(
    val empresa: String,
    val total: Double
)
