package com.fenmelor.pic.model.cobranzas

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A collection receipt: the invoices it pays (comprobantes), its payment values (valores, and
 * valoresToReport to show and re-edit them), the amount on account and whether it was sent.
 * The lists are stored as JSON text and read back as plain maps; callers convert them with Gson.
 */
@Table(name = "Recibo")
class Recibo() : Model() {
    @Column @SerializedName("reciboId") var reciboId: Long = 0L
    @Column @SerializedName("fecha") var fecha: Date = Date()
    @Column @SerializedName("empresa") var empresa: String = ""
    @Column @SerializedName("sucursal") var sucursal: String = ""
    @Column @SerializedName("codigoCliente") var codigoCliente: String = ""
    @Column @SerializedName("numeroRecibo") var numeroRecibo: Long = 0L
    @Column @SerializedName("aCuenta") var aCuenta: Double = 0.0
    @Column @SerializedName("codigoVendedor") var codigoVendedor: String = ""
    @Column @SerializedName("comprobantes") var comprobantes: List<Any>? = null
    @Column @SerializedName("valores") var valores: List<Any>? = null
    @Column @SerializedName("identificador") var identificador: String = ""
    @Column @SerializedName("total") var total: Double = 0.0
    @Column @SerializedName("valoresToReport") var valoresToReport: List<Any>? = null
    @Column(name = "isSent") @SerializedName("enviado") var enviado: Boolean = false
    @Column @SerializedName("ultimo") var ultimo: Boolean = false

    constructor(
        id: Long, fecha: Date, empresaId: String, sucursalId: String, code: String, nro: Long,
        aCuenta: Double, comercialNro: String, comprobantes: List<Any>?, valores: List<Any>?,
        identificador: String, total: Double, valoresToReport: List<Any>?, enviado: Boolean, ultimo: Boolean
    ) : this() {
        this.reciboId = id
        this.fecha = fecha
        this.empresa = empresaId
        this.sucursal = sucursalId
        this.codigoCliente = code
        this.numeroRecibo = nro
        this.aCuenta = aCuenta
        this.codigoVendedor = comercialNro
        this.comprobantes = comprobantes
        this.valores = valores
        this.identificador = identificador
        this.total = total
        this.valoresToReport = valoresToReport
        this.enviado = enviado
        this.ultimo = ultimo
    }

    fun isSent(): Boolean = enviado
}
