package com.fenmelor.pic.util.enums

/** Payment types of a receipt: codigo is the valor code the server sends, value its label. */
enum class CobranzaTipoPagoEnum(val codigo: String, val value: String) {
    EFECTIVO("EF", "Efectivo"),
    CHEQUE("CH", "Cheque"),
    RETENCIONES("RE", "Retenciones"),
    DEPOSITO_BANCARIO("DB", "Depósito bancario"),
    TRANSFERENCIA("TR", "Transferencia"),
    OTROS("OT", "Otros")
}
