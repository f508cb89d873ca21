package com.fenmelor.pic.model.adapter.cobranzas

/** The outcome of sending receipts: the server's answer (null when none came) and the HTTP status. */
data class CobranzasSendRecibosResponse(
    val sendRecibosItemResponse: CobranzasSendRecibosItemResponse?,
    val code: Int = 200
)
