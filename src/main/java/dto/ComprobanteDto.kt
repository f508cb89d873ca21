package dto

import com.google.gson.annotations.SerializedName

/** An invoice paid by a receipt: its id, voucher code (tipo), number and the amount paid on it. */
data class ComprobanteDto(
    @SerializedName("facturaId") val id: Long,
    @SerializedName("comprobanteCodigo") val tipo: String,
    @SerializedName("comprobanteNumero") val numero: String,
    @SerializedName("monto") val monto: Double
)
