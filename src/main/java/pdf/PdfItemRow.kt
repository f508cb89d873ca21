package pdf

/** One order line as PdfCreatorVentaActivity prints it: texts already formatted. */
class PdfItemRow {
    var id: Long? = null
    var codigo: String = ""
    var descripcion: String? = null
    var cantidad: String = ""
    var precioUnitario: String = ""
    /** Discount and bonification, "10% 5%". */
    var descuento: String = ""
    var lista: String = ""
    var sinCargo: String = ""
    var motivo: String = ""
    var precioNeto: String = ""
    var total: String = ""
    /** 1 when the line was rejected (no stock, blocked or unknown article). */
    var rechazado: Int = 0
    var flagEnviado: Int = 0
    var combo: Boolean = false
    var cantBultos: Int = 0
    var cantUnidades: Int = 0
}
