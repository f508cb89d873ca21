package app.config

/** The distributor's own data (setting "Empresa.Datos"), printed on receipts. */
data class CompanyConfig(
    val empresa: String? = null,
    val cuit: String? = null,
    val direccion: String? = null,
    val ciudad: String? = null
)
