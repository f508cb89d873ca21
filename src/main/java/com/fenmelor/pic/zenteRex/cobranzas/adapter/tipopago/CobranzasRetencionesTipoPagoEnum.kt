package com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago

/** Valor codes under which each withholding goes to the server. */
enum class CobranzasRetencionesTipoPagoEnum(val codigo: String, val value: String) {
    RETENCIONES_IIBB("RI", "Retención IIBB"),
    RETENCIONES_GANANCIAS("RG", "Retención Ganancias"),
    RETENCIONES_IVA("RV", "Retención IVA"),
    RETENCIONES_SUSS("RS", "Retención SUSS")
}
