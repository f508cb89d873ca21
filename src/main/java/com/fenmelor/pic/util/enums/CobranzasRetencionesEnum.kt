package com.fenmelor.pic.util.enums

/** Withholding kinds of a receipt. */
enum class CobranzasRetencionesEnum { NOTHING, IIBB, GANANCIAS, IVA, SUSS }
