/*
 * Gson model of one zone map point, read from capitalized JSON keys. Every field is a var, so it
 * can change after parsing. toGaltaRen copies all fields except id, in constructor order.
 */
package app.ui.adapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZonasMapDTO(
    /* --- ID --- */
    @Expose
    @SerializedName("Id")
    var id: Long,

    /* --- LATITUD --- */
    @Expose
    @SerializedName("Latitud")
    var latitud: Double,

    /* --- LONGITUD --- */
    @Expose
    @SerializedName("Longitud")
    var longitud: Double,

    /* --- ORDEN --- */
    @Expose
    @SerializedName("Orden")
    var orden: Int,

    /* --- ZONA --- */
    @Expose
    @SerializedName("Zona")
    var zona: String,

    /* --- VENDEDOR --- */
    @Expose
    @SerializedName("Vendedor")
    var vendedor: String
)
