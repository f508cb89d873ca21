package report

/** One quote line as PdfCreatorPresupuestoActivity prints it: texts already formatted. */
class PdfItemRow {
    var id: Long? = null
    var codigo: String = ""
    var descripcion: String? = null
    var cant: String = ""
    /** Price of one unit with the line's discount. */
    var precioSinDescuento: String = ""
    val precioUnitario: String get() = precioSinDescuento
    /** Discount and bonification, "10% 5%". */
    var descuento: String = ""
    var listaPrecio: String = ""
    var sinCargo: String = ""
    var motivo: String = ""
    var total: String = ""
    /** 1 when the line was rejected (no stock, blocked or unknown article). */
    var stockStatus: Int = 0
    var flagEnviado: Int = 0
    var isCombo: Boolean = false
    var cantBultos: Int = 0
    var cantUnidades: Int = 0
}
