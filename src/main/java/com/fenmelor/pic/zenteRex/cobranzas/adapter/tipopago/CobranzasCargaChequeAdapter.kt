package com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago

import android.content.Context
import com.fenmelor.pic.util.DateUtils2
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A cheque payment value: bank, collection and due dates, number, amount, origin (own or third party) and bank entity. */
data class CobranzasCargaChequeAdapter(
    val nombreBanco: String,
    val fechaCobro: Date,
    val fechaVencimiento: Date,
    val numeroCheque: String,
    val monto: Double,
    val origenChequeId: Int,
    val entidad: Int
) : Serializable {
    val cheque: String get() = numeroCheque
    val obs: String get() = nombreBanco
    val fechaCobroString: String get() = DateUtils2.formatDate(fechaCobro)

    /** The due date for the server (yyyy-MM-dd) or for display (dd/MM/yyyy). */
    fun getFechaVencimientoString(server: Boolean): String =
        if (server) SimpleDateFormat("yyyy-MM-dd", Locale.US).format(fechaVencimiento) else DateUtils2.formatDate(fechaVencimiento)

    fun getDetalle(context: Context): String = "$nombreBanco Nº $numeroCheque - ${getFechaVencimientoString(false)}"
}
