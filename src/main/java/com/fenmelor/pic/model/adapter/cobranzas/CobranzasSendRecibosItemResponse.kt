package com.fenmelor.pic.model.adapter.cobranzas

import com.google.gson.annotations.SerializedName

/** The server's answer to S_RecibosPIC. */
data class CobranzasSendRecibosItemResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?
)
