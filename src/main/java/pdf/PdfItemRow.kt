package pdf

/** One order or quote line as PdfCreatorVentaActivity and PdfCreatorPresupuestoActivity print it: texts already formatted. */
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

    // The quote's names for the same fields (report.PdfItemRow).
    var cant: String by ::cantidad
    /** Price of one unit with the line's discount. */
    var precioSinDescuento: String by ::precioUnitario
    var listaPrecio: String by ::lista
    var stockStatus: Int by ::rechazado
    @set:JvmName("setIsCombo") var isCombo: Boolean by ::combo
}
