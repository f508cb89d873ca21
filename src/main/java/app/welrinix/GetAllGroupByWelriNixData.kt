/*
 * Plain holder; data-class equality covers all three fields, including mutable codigoCliente.
 */
package app.welrinix

data class GetAllGroupByWelriNixData(
    var codigoCliente: String,
    val isSent: Int,
    val fecha: Long
)
