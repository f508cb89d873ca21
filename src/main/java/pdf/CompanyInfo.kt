package pdf

/**
 * The distributor's data as the order and quote PDFs print it in their header: the JSON of the
 * setting "Empresa.Datos" (the same setting app.config.CompanyConfig reads for receipts).
 */
data class CompanyInfo(
    val logo: String? = null,
    val empresa: String? = null,
    val telefono: String? = null,
    val fax: String? = null,
    val domicilio: String? = null,
    val direccion: String? = null,
    val codigoPostal: String? = null,
    val provincia: String? = null,
    val ciudad: String? = null,
    val localidad: String? = null,
    val estado: String? = null,
    val pais: String? = null,
    val email: String? = null,
    /** Tax condition text printed before the CUIT (e.g. "IVA Responsable Inscripto"). */
    val tipo: String? = null,
    val condicionIva: String? = null,
    val cuit: String? = null
)
