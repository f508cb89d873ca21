/*
 * Holds one receipt payment value as Gson reads and writes it: the type code under the JSON key
 * "codigo" and one nullable field per payment type, each typed as the collections screen's adapter
 * for that type. The getters below give the same data under other names.
 */
package reporte

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter
import com.google.gson.annotations.SerializedName

/** A receipt's payment value as loaded, kept to show and re-edit the receipt: its code and the one loaded entry of its type. */
class ReciboValorReporte(
    @SerializedName("codigo") val tipoValor: String,
    val efectivo: CobranzasCargaEfectivoAdapter? = null,
    val cheque: CobranzasCargaChequeAdapter? = null,
    val deposito: CobranzasCargaDepositoBancarioAdapter? = null,
    val transferencia: CobranzasCargaTransferenciaAdapter? = null,
    val retenciones: CobranzasCargaRetencionesAdapter? = null,
    val otro: CobranzasCargaOtrosAdapter? = null
) {
    /**
     * These aliases are computed getters with no backing field, so each returns exactly the
     * constructor value it names, and Gson, which works on fields, writes each value once.
     */
    val codigo: String get() = tipoValor
    val depositoBancario: CobranzasCargaDepositoBancarioAdapter? get() = deposito
    val otros: CobranzasCargaOtrosAdapter? get() = otro
    val retencion: CobranzasCargaRetencionesAdapter? get() = retenciones
}
