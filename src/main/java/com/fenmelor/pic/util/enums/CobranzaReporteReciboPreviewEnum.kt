package com.fenmelor.pic.util.enums

/** Row kinds of the receipt preview. */
enum class CobranzaReporteReciboPreviewEnum { FACTURAS, RECIBOS }
