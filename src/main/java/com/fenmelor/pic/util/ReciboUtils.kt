/*
 * Turns collection receipts into per-invoice aggregates, totals and a printable HTML document. The
 * grouping functions and the totals read a receipt's comprobantes and valores by serializing them
 * with Gson and parsing the JSON back as typed arrays, then add up amounts per invoice number or
 * overall. buildReciboHtml uses the same conversion and looks up the client and seller through the
 * app's session manager. It then writes the company, receipt, client, invoice, payment and totals
 * sections, in that order, into one StringBuilder. Every function lives in the companion object,
 * so callers need no instance and no state is kept between calls.
 */
package com.fenmelor.pic.util

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasRetencionesTipoPagoEnum
import app.cobranzas.ui.FacturaCobradaData
import app.data.LazyDataCache
import com.fenmelor.pic.model.MyApp
import app.config.CompanyConfig
import dto.ComprobanteDto
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.model.cobranzas.ReciboValor
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum
import com.fenmelor.pic.util.enums.FacturasFieldOrderConditionEnum
import com.google.gson.Gson
import java.util.Locale

/**
 * Holds no state of its own; it only groups the helpers declared in its companion.
 */
class ReciboUtils {

    /**
     * None of these functions is marked JvmStatic, so Java callers reach them through
     * ReciboUtils.ReciboHelper.
     */
    companion object ReciboHelper {

        // Agrupa los montos cobrados por número de comprobante
        fun groupComprobantes(recibo: Recibo): HashMap<String, FacturaCobradaData> {
            // Keyed by comprobante number; when comprobantes is null nothing is added and the
            // empty map is returned.
            val comprobantesMap = hashMapOf<String, FacturaCobradaData>()
            val gson = Gson()
            if (recibo.comprobantes != null) {
                // Round-trips comprobantes through JSON so that whatever type the field holds
                // comes back as a list of ComprobanteDto.
                val rcarray = gson.fromJson(gson.toJson(recibo.comprobantes), Array<ComprobanteDto>::class.java).asList()
                rcarray?.let {
                    for (comprobante in rcarray) {
                        // The first line for a number creates the entry with this receipt's id and
                        // client; later lines with the same number only add their monto, so 300
                        // and 200 for one number give cobrado 500.
                        if (!comprobantesMap.containsKey(comprobante.numero)) {
                            val facturaCobrada = FacturaCobradaData(recibo.reciboId, comprobante.monto, recibo.codigoCliente)
                            comprobantesMap[comprobante.numero] = facturaCobrada
                        } else {
                            val facturaCobradaData = comprobantesMap[comprobante.numero]
                            if (facturaCobradaData != null) {
                                facturaCobradaData.cobrado += comprobante.monto
                                comprobantesMap[comprobante.numero] = facturaCobradaData
                            }
                        }
                    }
                }
            }
            return comprobantesMap
        }

        fun groupAllComprobantes(reciboList: List<Recibo>): HashMap<String, FacturaCobradaData> {
            // Same grouping as groupComprobantes but across all receipts, so one entry can collect
            // amounts paid on several receipts.
            val comprobantesMap = hashMapOf<String, FacturaCobradaData>()
            val gson = Gson()
            for (recibo in reciboList) {
                if (recibo.comprobantes != null) {
                    val rcarray = gson.fromJson(gson.toJson(recibo.comprobantes), Array<ComprobanteDto>::class.java).asList()
                    rcarray?.let {
                        for (comprobante in rcarray) {
                            // An entry keeps the reciboId and codigoCliente of the first receipt
                            // in list order that mentions its number; later receipts only add to
                            // cobrado.
                            if (!comprobantesMap.containsKey(comprobante.numero)) {
                                val facturaCobrada = FacturaCobradaData(recibo.reciboId, comprobante.monto, recibo.codigoCliente)
                                comprobantesMap[comprobante.numero] = facturaCobrada
                            } else {
                                val facturaCobradaData = comprobantesMap[comprobante.numero]
                                if (facturaCobradaData != null) {
                                    facturaCobradaData.cobrado += comprobante.monto
                                    comprobantesMap[comprobante.numero] = facturaCobradaData
                                }
                            }
                        }
                    }
                }
            }
            return comprobantesMap
        }

        fun getFacturasOrderCondition(cacheCtrl: LazyDataCache) : String {
            // fromId yields null when the stored preference matches no entry, and the caller then
            // gets the due-date ascending condition.
            val condition =  FacturasFieldOrderConditionEnum.fromId(cacheCtrl.getFacturasFieldOrderConditionPref())?.orderCondition
            return if (condition != null) {
                condition
            } else {
                FacturasFieldOrderConditionEnum.FECHA_VENCIMIENTO_ASC.orderCondition
            }
        }

        /**
         * Builds the whole receipt as one HTML string; total and aCuenta are printed as passed in,
         * while the comprobantes total is summed here from the receipt itself.
         */
        fun buildReciboHtml(
            recibo: Recibo,
            facturaMap : HashMap<String, Factura>,
            total: Double,
            aCuenta: Double,
            valorMap: HashMap<String, String>,
            pdfMargin: Double,
            companyConfig: CompanyConfig?
        ): String {
            val sb = StringBuilder()
            val gson = Gson()

            // The client lookup may yield null, and then each client field prints as - - -.
            val cliente =MyApp.getInstance().sessionManager.buscarCliente(recibo.codigoCliente)

            // A null companyConfig or a null field prints the label with an empty value.
            val empresa = "Empresa: ${companyConfig?.empresa ?: ""}"
            val cuit = "Cuit: ${companyConfig?.cuit ?: ""}"
            val direccion = "Direccion: ${companyConfig?.direccion ?: ""}"
            val ciudad = "Ciudad: ${companyConfig?.ciudad ?: ""}"

            // Pads a positive number to eight digits, so 123 becomes 00000123; zero or a negative
            // number shows (automático) instead.
            val numero = if(recibo.numeroRecibo > 0) padNumber(recibo.numeroRecibo.toString(), 8) else "(automático)"
            val fecha = formatDate(recibo.fecha)
            val control = recibo.reciboId.toString()

            val nombreCliente = if (cliente != null) cliente.nombre else "- - -"
            val condicionIva = if (cliente != null) cliente.condIva else "- - -"
            val cuitCliente = if (cliente != null) cliente.cuit else "- - -"
            val direccionCliente = if (cliente != null) cliente.direccion else "- - -"
            val nombreVendedor = MyApp.getInstance().sessionManager.getNombreVendedor()

            sb.append("<html><head><style>")
            sb.append("h1 {font-family: Courier,serif;width: 100%;font-size: 18px;font-weight: bold}")
            sb.append("p {font-family: Courier,serif;width: 100%;font-size: 18px;font-weight: normal;line-height: 0.9}")
            sb.append("* {\n" +
                    "  box-sizing: border-box;\n" +
                    "}\n" +
                    "\n" +
                    ".column {\n" +
                    "  float: left;\n" +
                    "  width: 50%;\n" +
                    "  padding: 0px;\n")
            sb.append("</style></head><body>")

            // EMPRESA

            sb.append("<p>${empresa}</p>")
            sb.append("<p>${cuit}</p>")
            sb.append("<p>${direccion}</p>")
            sb.append("<p>${ciudad}</p>")

            sb.append("<p>${"------------------------------"}</p>")

            sb.append("<br>")
            sb.append("<h1>${"RECIBO DE COBRO"}</h1>")
            sb.append("<p>NUMERO: ${numero}</p>")
            sb.append("<p>FECHA: ${fecha}</p>")
            sb.append("<p>CONTROL: ${control}</p>")

            sb.append("<p>${"------------------------------"}</p>")
            sb.append("<h1>${"CLIENTE:"}</h1>")
            sb.append("<p>${nombreCliente}</p>")
            sb.append("<p>${condicionIva}</p>")
            sb.append("<p>${cuitCliente}</p>")
            sb.append("<p>${direccionCliente}</p>")
            sb.append("<p>Vendedor: ${nombreVendedor}</p>")


            sb.append("<p>${"------------------------------"}</p>")

            val arrComprobanteDto: List<ComprobanteDto>?

            var totalComprobantes = 0.0
            // Without comprobantes, the whole FACTURAS section and its closing separator are left
            // out.
            if(recibo.comprobantes != null) {
                val rcarray = gson.fromJson(gson.toJson(recibo.comprobantes), Array<ComprobanteDto>::class.java).asList()
                arrComprobanteDto = rcarray

                // An empty list skips the heading and the lines, but the closing separator at the
                // end of this block is still written.
                if(arrComprobanteDto != null && arrComprobanteDto.isNotEmpty()) {
                    sb.append("<h1>${"FACTURAS"}</h1>")
                    val cant = arrComprobanteDto.size
                    var contadorComprobanteDto = 0
                    for (comprobante in rcarray) {
                        contadorComprobanteDto += 1
                        // A number missing from facturaMap gets no detail lines, but its monto
                        // still counts toward the comprobantes total.
                        var factura = facturaMap[comprobante.numero]


                        // In simplified mode a comprobante prints one line only when its invoice
                        // is in facturaMap; in the full layout a header line always prints, with
                        // date and balances added when the invoice is known.
                        if (MyApp.getInstance().sessionManager.getFacturasSimplificadas()) {
                            if (factura != null) {
                                val tipo = comprobante.tipo
                                val numero = comprobante.numero
                                val monto = formatMoney(comprobante.monto) ?: ""

                                sb.append("<p>${tipo} ${numero}:  $${monto}</p>")
                            }
                        } else {

                            sb.append("<p>Comprobante: ${comprobante.tipo} ${comprobante.numero}</p>")

                            if (factura != null) {
                                val fecha = formatDate(factura.fechaComprobante)
                                val pendiente = formatMoney(factura.pendientePago) ?: ""
                                val monto = formatMoney(comprobante.monto) ?: ""
                                // The balance left after this payment, so pendiente 1000 and
                                // cobrado 400 give restan 600.
                                val restan = formatMoney(factura.pendientePago - comprobante.monto) ?: ""

                                sb.append("<p>Fecha: ${fecha}</p>")
                                sb.append("<p>Pendiente: ${"$" + pendiente}</p>")
                                sb.append("<p>Cobrado: ${"$" + monto}</p>")
                                sb.append("<p>Restan: ${"$" + restan}</p>")
                            }

                            // The asterisk separator goes only between comprobantes, so none
                            // follows the last; the counter advances for every comprobante,
                            // whether or not its details were printed.
                            if (contadorComprobanteDto < cant) {
                                sb.append("<p>${"**********"}</p>")
                            }
                        }

                        // Summed for every comprobante in both layouts, whether or not a line was
                        // printed for it.
                        totalComprobantes += comprobante.monto
                    }
                }

                sb.append("<p>${"------------------------------"}</p>")
            }

            sb.append("<br>")
            sb.append("<h1>${"VALORES:"}</h1>")

            // A null valores list omits the value lines and their separator, leaving only the
            // VALORES heading.
            if(recibo.valores != null) {
                val rcarray = gson.fromJson(gson.toJson(recibo.valores), Array<ReciboValor>::class.java).asList()

                if(rcarray != null){
                    for (value in rcarray) {
                        // Known payment codes are labelled with their enum text, uppercased in the
                        // device's default locale; the chain is tested in order and the first
                        // matching code wins.
                        if(value.codigoValor == CobranzaTipoPagoEnum.EFECTIVO.codigo){
                            val tipo = CobranzaTipoPagoEnum.EFECTIVO.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else if(value.codigoValor == CobranzaTipoPagoEnum.CHEQUE.codigo){
                            val tipo = CobranzaTipoPagoEnum.CHEQUE.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else if(value.codigoValor == CobranzasRetencionesTipoPagoEnum.RETENCIONES_IIBB.codigo){
                            val tipo = CobranzasRetencionesTipoPagoEnum.RETENCIONES_IIBB.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else if(value.codigoValor == CobranzasRetencionesTipoPagoEnum.RETENCIONES_GANANCIAS.codigo){
                            val tipo = CobranzasRetencionesTipoPagoEnum.RETENCIONES_GANANCIAS.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else if(value.codigoValor == CobranzasRetencionesTipoPagoEnum.RETENCIONES_IVA.codigo){
                            val tipo = CobranzasRetencionesTipoPagoEnum.RETENCIONES_IVA.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else if(value.codigoValor == CobranzasRetencionesTipoPagoEnum.RETENCIONES_SUSS.codigo){
                            val tipo = CobranzasRetencionesTipoPagoEnum.RETENCIONES_SUSS.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else if(value.codigoValor == CobranzaTipoPagoEnum.OTROS.codigo){
                            val tipo = CobranzaTipoPagoEnum.OTROS.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else if(value.codigoValor == CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo){
                            val tipo = CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else if(value.codigoValor == CobranzaTipoPagoEnum.TRANSFERENCIA.codigo){
                            val tipo = CobranzaTipoPagoEnum.TRANSFERENCIA.value.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }else{
                            // Codes outside both enums take their label from valorMap, looked up
                            // by codigoValor.
                            val tipo = valorMap.get(value.codigoValor)?.uppercase(Locale.getDefault())
                            val monto = formatMoney(value.monto) ?: ""

                            sb.append("<p>${tipo}: ${"$" + monto}</p>")
                        }
                    }
                }

                sb.append("<p>${"------------------------------"}</p>")
            }

            sb.append("<br>")
            sb.append("<h1>${"TOTALES:"}</h1>")

            // formatMoney may return null, which prints here as an empty amount after the dollar
            // sign.
            val w_comprobantes = formatMoney(totalComprobantes) ?: ""
            sb.append("<p>${"COMPROBANTES: $" + w_comprobantes}</p>")
            val w_acuenta = formatMoney(aCuenta) ?: ""
            sb.append("<p>${"A CUENTA: $" + w_acuenta}</p>")
            val w_total = formatMoney(total) ?: ""
            sb.append("<p>${"TOTAL: $" + w_total}</p>")

            // The blank lines leave space above the seller's signature line.
            sb.append("<br>")
            sb.append("<br>")
            sb.append("<br>")
            sb.append("<br>")
            sb.append("<br>")
            sb.append("<br>")
            sb.append("<p>${"_____________________"}</p>")
            sb.append("<p>${"firma vendedor"}</p>")

            sb.append("</body></html>")

            return sb.toString()
        }

        /**
         * Adds up monto of every value line; a receipt without valores gives 0.0, and lines of 500
         * and 250.5 give 750.5.
         */
        fun totalValores(
            recibo: Recibo,
        ): Double {
            var total = 0.0
            val gson = Gson()
            if(recibo.valores != null) {
                val rcarray =gson.fromJson(gson.toJson(recibo.valores), Array<ReciboValor>::class.java).asList()

                if(rcarray != null){
                    for (value in rcarray) {
                        total += value.monto
                    }
                }
            }
            return total
        }

        /**
         * padStart only adds zeros, so a value already longer than length comes back unchanged.
         */
        private fun padNumber(value: String, length: Int): String = value.padStart(length, '0')

        private fun formatDate(date: java.util.Date?): String = DateUtils2.formatDate(date)

        private fun formatMoney(value: Double?): String? = StringUtils.formatMoney(value)

        /**
         * Sums aCuenta over the receipts in list order; an empty list gives 0.0.
         */
        fun totalACuenta(
            reciboList: List<Recibo>
        ): Double {
            var total = 0.0
            for(recibo in reciboList) {
                total += recibo.aCuenta
            }
            return total
        }
    }


}
