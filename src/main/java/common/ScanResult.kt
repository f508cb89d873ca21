package common

/** A client's tax data read through a scanned QR (the tax authority's page it points to). */
data class ScanResult(val razonSocial: String?, val cuit: String?, val direccion: String?)
