/*
 * Builds collection receipts from the payment entries a user loaded for a customer, either
 * creating a new receipt or replacing the values of an existing one, and reports each outcome as
 * an event on the inherited liveData. handleParameters picks the path from the request subtype.
 * Each launcher posts an idle event, starts a coroutine in the caller's scope and switches to the
 * caller's dispatcher before running the suspend worker. Both workers turn each entry, by its
 * payment type, into two parallel lists: ReciboValor rows to store and ReciboValorReporte items
 * for reporting, while summing the amounts. They then insert or save the receipt and post a
 * success or failure event.
 */
package com.fenmelor.pic.domain

import android.content.Context
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasACobrarAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasRetencionesTipoPagoEnum
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.model.cobranzas.ReciboValor
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum
import app.bancos.FacturaDao
import app.bancos.ReciboDao
import event.Event
import app.cobranzas.ui.PaymentEntry
import dto.ComprobanteDto
import reporte.ReciboValorReporte
import app.repository2.AppPreferencesRepository
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Three sources are injected: facturaSource resolves invoices by customer code and document
 * number, reciboSource checks receipt numbers and inserts and fetches receipts, and
 * otherDataSource says whether receipt numbering is automatic. Callers never get a return value;
 * every result reaches them through liveData as an Event wrapper.
 */
class CobranzasRegistrarPagoUseCase @Inject constructor(
    private val facturaSource: FacturaDao,
    private val reciboSource: ReciboDao,
    private val otherDataSource: AppPreferencesRepository
) : LiveUseCase<CobranzasFacturasState, Event<CobranzasReciboState2>>() {

    /**
     * A CobranzasCargaData request edits an existing receipt by id, and a CobranzasFacturasCobro
     * request creates a new one. Both branches only launch work and return at once, so results
     * arrive later through liveData.
     */
    override fun handleParameters(parameters: CobranzasFacturasState) =
        when (parameters) {
            is CobranzasFacturasState.CobranzasCargaData -> launchEditarRecibo(parameters)
            is CobranzasFacturasState.CobranzasFacturasCobro -> launchGenerarRecibo(parameters)
        }

    /**
     * The idle event is posted before the coroutine starts, so observers leave any previous result
     * state first. LiveData.postValue keeps only the latest value when several are posted before
     * the main thread runs, so a fast result may replace the idle event before anyone sees it.
     */
    private fun launchGenerarRecibo(parameters: CobranzasFacturasState.CobranzasFacturasCobro) {
        liveData.postValue(Event(CobranzasReciboState2.CobranzasReciboIdle))
        // The work belongs to the caller's coroutineScope, so cancelling that scope abandons it,
        // and the caller's dispatcher decides which thread runs the DAO calls.
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                generarRecibo(
                    parameters.empresa,
                    parameters.sucursal,
                    parameters.vendedor,
                    parameters.facturasSeleccionadasList,
                    parameters.cobranzasCargaList,
                    parameters.numeroRecibo,
                    parameters.totalCobrado,
                    parameters.codigoCliente,
                    parameters.context
                )
            }
        }
    }

    /**
     * Creates the receipt in a fixed order: the duplicate-number check, then invoice lookups, then
     * conversion of the payment entries, then the on-account amount, and finally the insert. Any
     * early failure posts an event and returns before anything is inserted. When invoices are
     * selected, aCuenta is the caller's totalCobrado as given and is not compared with the loaded
     * values; only the no-invoice case is checked.
     */
    private suspend fun generarRecibo(
        empresa: String,
        sucursal: String,
        vendedor: String,
        facturasSeleccionadas: List<CobranzasFacturasACobrarAdapter>,
        cobranzasCargaList: List<PaymentEntry>?,
        numeroRecibo: Long,
        totalCobrado: Double,
        codigoCliente: String,
        context: Context
    ) {
        // Any exception thrown from here to the insert, including a failed adapter cast or a DAO
        // error, is caught below and becomes a failure event instead of escaping the coroutine.
        try {
            // A repeated number for this vendedor is rejected only when numbering is manual; with
            // automatic numbering the duplicate passes. The true flag in the failure event marks
            // this duplicate case, while every other failure in this method passes false.
            if (reciboSource.existsByNumber(
                    vendedor,
                    numeroRecibo
                ) && !otherDataSource.isNumeroReciboAutomatico()
            ) {
                liveData.postValue(Event(CobranzasReciboState2.CobranzasGenerarReciboFailed(true)))
                return
            }
            // Each selected invoice is looked up again by customer code and document number. The
            // stored invoice supplies the id, code and number, and the selected item supplies the
            // amount being paid. An invoice that is not found is skipped without an error, so the
            // list can be shorter than the selection.
            val comprobantesToRegister = ArrayList<ComprobanteDto>()
            facturasSeleccionadas.forEach {
                val factura =
                    facturaSource.getByDocument(codigoCliente, it.comprobanteNumero)
                // The let lambda names its parameter fact, so it inside still refers to the
                // selected adapter item, which is where monto comes from.
                factura?.let { fact ->
                    comprobantesToRegister.add(
                        ComprobanteDto(
                            fact.facturaId,
                            fact.comprobanteCodigo,
                            fact.comprobanteNumero,
                            it.monto
                        )
                    )
                }
            }
            // The two lists are not index-aligned. A retention entry adds one report item but can
            // add zero to four stored rows.
            val valoresToRegister = ArrayList<ReciboValor>()
            val valoresReporteToRegister = ArrayList<ReciboValorReporte>()
            // Sum of the entered amounts. It becomes the receipt total and, with no invoices
            // selected, the on-account amount.
            var totalCobradoReal = 0.0
            // A null list produces no values and a total of 0. map is used only for its side
            // effects, and its result is discarded.
            cobranzasCargaList?.map {
                when (it.tipoPago) {
                    // The adapter is cast to the class matching tipoPago. A mismatch throws
                    // ClassCastException, which the outer catch turns into a failure event. Inside
                    // with, bare names such as monto are read from the cast adapter.
                    CobranzaTipoPagoEnum.EFECTIVO -> with(it.adapter as CobranzasCargaEfectivoAdapter) {
                        // The report gets a fresh adapter built from the amount alone, not the
                        // entry's own adapter instance.
                        val valorTipoPago = CobranzasCargaEfectivoAdapter(monto)
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = CobranzaTipoPagoEnum.EFECTIVO.codigo,
                                monto = monto,
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.EFECTIVO.codigo,
                                efectivo = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                    // A cheque row keeps the cheque number, the bank entity converted to text, the
                    // adapter's obs as the observation, and the due date as formatted by the
                    // adapter's getFechaVencimientoString(true). The report copy carries the bank
                    // name, both dates and the origin id, which the stored row does not.
                    CobranzaTipoPagoEnum.CHEQUE -> with(it.adapter as CobranzasCargaChequeAdapter) {
                        val valorTipoPago = CobranzasCargaChequeAdapter(
                            nombreBanco,
                            fechaCobro,
                            fechaVencimiento,
                            cheque,
                            monto,
                            origenChequeId,
                            entidad
                        )
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = CobranzaTipoPagoEnum.CHEQUE.codigo,
                                monto = monto,
                                observacion = obs,
                                cheque = cheque,
                                fechaVencimiento = getFechaVencimientoString(true),
                                chequeEntidad = entidad.toString()
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.CHEQUE.codigo,
                                cheque = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                    // Deposits reuse the chequeEntidad column for the bank entity and store the
                    // deposit number in depositoBanco. The report copy also keeps the bank name
                    // and the entity reference.
                    CobranzaTipoPagoEnum.DEPOSITO_BANCARIO -> with(it.adapter as CobranzasCargaDepositoBancarioAdapter) {
                        val valorTipoPago = CobranzasCargaDepositoBancarioAdapter(
                            nombreBanco,
                            depositoNumero,
                            monto,
                            entidad,
                            referenciaEntidad
                        )
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo,
                                monto = monto,
                                observacion = obs,
                                chequeEntidad = "$entidad",
                                depositoBanco = depositoNumero
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo,
                                deposito = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                    // Transfers store the operation number in numeroOperacion and the entity in
                    // chequeEntidad. The stored observation comes from obs, while the report copy
                    // is built with the adapter's observacion.
                    CobranzaTipoPagoEnum.TRANSFERENCIA -> with(it.adapter as CobranzasCargaTransferenciaAdapter) {
                        val valorTipoPago = CobranzasCargaTransferenciaAdapter(
                            nombreBanco,
                            operacionNumero,
                            monto,
                            observacion,
                            entidad,
                            referenciaEntidad
                        )
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = CobranzaTipoPagoEnum.TRANSFERENCIA.codigo,
                                monto = monto,
                                observacion = obs,
                                chequeEntidad = "$entidad",
                                numeroOperacion = operacionNumero
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.TRANSFERENCIA.codigo,
                                transferencia = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                    // One retention entry gives a single report item covering all four taxes, but
                    // a stored row only for each tax amount above zero, added in the order IIBB,
                    // ganancias, IVA, SUSS. For example, iibb 100, ganancias 50, iva 0 and suss 0
                    // store two rows, 100 and 50. The total grows by the adapter's monto, not by
                    // the sum of these rows.
                    CobranzaTipoPagoEnum.RETENCIONES -> with(it.adapter as CobranzasCargaRetencionesAdapter) {
                        val valorTipoPagoRetencion = CobranzasCargaRetencionesAdapter(
                            iibb,
                            bancoIIBB,
                            entidadBancariaIIBB,
                            iva,
                            bancoIVA,
                            entidadBancariaIVA,
                            ganancias,
                            bancoGanancias,
                            entidadBancariaGAN,
                            suss,
                            bancoSUSS,
                            entidadBancariaSUSS
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.RETENCIONES.codigo,
                                retenciones = valorTipoPagoRetencion
                            )
                        )
                        // A zero or negative tax amount adds no stored row. Its bank name still
                        // goes into the observation of any row that is added.
                        if (iibb > 0.0) {
                            valoresToRegister.add(
                                ReciboValor(
                                    tipoValor = CobranzasRetencionesTipoPagoEnum.RETENCIONES_IIBB.codigo,
                                    monto = iibb,
                                    observacion = bancoIIBB,
                                    chequeEntidad = entidadBancariaIIBB.toString()
                                )
                            )
                        }
                        if (ganancias > 0.0) {
                            valoresToRegister.add(
                                ReciboValor(
                                    tipoValor = CobranzasRetencionesTipoPagoEnum.RETENCIONES_GANANCIAS.codigo,
                                    monto = ganancias,
                                    observacion = bancoGanancias,
                                    chequeEntidad = entidadBancariaGAN.toString()
                                )
                            )
                        }
                        if (iva > 0.0) {
                            valoresToRegister.add(
                                ReciboValor(
                                    tipoValor = CobranzasRetencionesTipoPagoEnum.RETENCIONES_IVA.codigo,
                                    monto = iva,
                                    observacion = bancoIVA,
                                    chequeEntidad = entidadBancariaIVA.toString()
                                )
                            )
                        }
                        if (suss > 0.0) {
                            valoresToRegister.add(
                                ReciboValor(
                                    tipoValor = CobranzasRetencionesTipoPagoEnum.RETENCIONES_SUSS.codigo,
                                    monto = suss,
                                    observacion = bancoSUSS,
                                    chequeEntidad = entidadBancariaSUSS.toString()
                                )
                            )
                        }
                        totalCobradoReal += monto
                    }
                    // For other value types, tipoValor is the adapter's own codigoValor rather
                    // than a code from CobranzaTipoPagoEnum, so both the stored row and the report
                    // item use whatever code the entry carries.
                    CobranzaTipoPagoEnum.OTROS -> with(it.adapter as CobranzasCargaOtrosAdapter) {
                        val valorTipoPago = CobranzasCargaOtrosAdapter(monto, obs, codigoValor, descripcionValor)
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = codigoValor,
                                monto = monto,
                                observacion = obs,
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = codigoValor,
                                otro = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                }
            }
            // Sin facturas seleccionadas, el monto a cuenta debe coincidir con el total de valores cargados
            val aCuentaToRegister = if (facturasSeleccionadas.isEmpty()) {
                // With no invoices selected, a positive totalCobrado must equal the sum of loaded
                // values once both are formatted as amounts. For example, 1000 entered against 600 + 400 passes and aCuenta
                // is 1000, while 1000 against 600 fails. A totalCobrado of 0 or less skips the
                // check, and aCuenta becomes the sum of values.
                if (totalCobrado > 0.0 && StringUtils.formatMonto(totalCobrado) != StringUtils.formatMonto(totalCobradoReal))
                    // The labelled return leaves generarRecibo with the Unit from postValue, so no
                    // receipt is inserted. Both amounts in the message get a "$" prefix; if
                    // formatMonto gives null, orEmpty leaves just the sign.
                    return@generarRecibo liveData.postValue(
                        Event(
                            CobranzasReciboState2.CobranzasGenerarReciboFailed(
                                false,
                                context.getString(
                                    R.string.valores_acuenta_no_coinciden,
                                    "$" + StringUtils.formatMonto(totalCobrado).orEmpty(),
                                    "$" + StringUtils.formatMonto(totalCobradoReal).orEmpty()
                                )
                            )
                        )
                    )
                else
                    totalCobradoReal
            } else totalCobrado

            // The id comes from the current date stamp with separators removed and parsed as a
            // Long; a stamp that does not parse throws and is reported as a failure. identificador
            // adds a random UUID to the stamp, so it differs between calls even when the stamp
            // repeats.
            val idRecibo = DateUtils2.getCurrentDateStampwithoutSeparator().toLong()
            val identificador =
                DateUtils2.getCurrentDateStamp() + "#" + UUID.randomUUID().toString()
            // total is always the sum of the loaded values, while aCuenta depends on the branch
            // above. A new receipt starts with enviado false and ultimo true.
            val reciboToRegister = Recibo(
                id = idRecibo,
                fecha = Date(System.currentTimeMillis()),
                empresaId = empresa,
                sucursalId = sucursal,
                code = codigoCliente,
                nro = numeroRecibo,
                aCuenta = aCuentaToRegister,
                comercialNro = vendedor,
                comprobantes = comprobantesToRegister,
                valores = valoresToRegister,
                identificador = identificador,
                total = totalCobradoReal,
                valoresToReport = valoresReporteToRegister,
                enviado = false,
                ultimo = true
            )
            // The success event is posted only after the insert returns, and it carries the same
            // Recibo instance that was inserted. If the insert throws, the failure event is posted
            // instead.
            reciboSource.insert(reciboToRegister)
            liveData.postValue(Event(CobranzasReciboState2.CobranzasGenerarReciboSuccess(reciboToRegister)))
        } catch (e: Exception) {
            // A null exception message becomes the text "null" through the string template.
            e.printStackTrace()
            liveData.postValue(Event(CobranzasReciboState2.CobranzasGenerarReciboFailed(false, "${e.message}")))
        }
    }

    /**
     * Same launch pattern as launchGenerarRecibo: idle first, then the worker on the caller's
     * dispatcher. Only the entry list, the receipt id and the context are passed on.
     */
    private fun launchEditarRecibo(parameters: CobranzasFacturasState.CobranzasCargaData) {
        liveData.postValue(Event(CobranzasReciboState2.CobranzasReciboIdle))
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                editarRecibo(parameters.cobranzasCargaList, parameters.reciboId, parameters.context)
            }
        }
    }

    /**
     * Replaces the values, report items, total, date and possibly the on-account amount of an
     * existing receipt. Its id, number, identificador and linked invoices stay as they are. Unlike
     * generarRecibo, it does not check the receipt number.
     */
    private suspend fun editarRecibo(
        cobranzasCargaList: List<PaymentEntry>?,
        reciboId: Long,
        context: Context
    ) {
        try {
            val valoresToRegister = ArrayList<ReciboValor>()
            val valoresReporteToRegister = ArrayList<ReciboValorReporte>()
            // A null list returns without posting anything, so observers are left with the idle
            // event posted by the launcher.
            if (cobranzasCargaList == null) return
            var totalCobradoReal = 0.0
            // This mapping repeats generarRecibo's branch for branch, so a new payment type or
            // field needs the same change in both places, or edited receipts will differ from new
            // ones.
            cobranzasCargaList.map {
                when (it.tipoPago) {
                    CobranzaTipoPagoEnum.EFECTIVO -> with(it.adapter as CobranzasCargaEfectivoAdapter) {
                        val valorTipoPago = CobranzasCargaEfectivoAdapter(monto)
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = CobranzaTipoPagoEnum.EFECTIVO.codigo,
                                monto = monto,
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.EFECTIVO.codigo,
                                efectivo = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                    CobranzaTipoPagoEnum.CHEQUE -> with(it.adapter as CobranzasCargaChequeAdapter) {
                        val valorTipoPago = CobranzasCargaChequeAdapter(
                            nombreBanco,
                            fechaCobro,
                            fechaVencimiento,
                            cheque,
                            monto,
                            origenChequeId,
                            entidad
                        )
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = CobranzaTipoPagoEnum.CHEQUE.codigo,
                                monto = monto,
                                observacion = obs,
                                cheque = cheque,
                                fechaVencimiento = getFechaVencimientoString(true),
                                chequeEntidad = entidad.toString()
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.CHEQUE.codigo,
                                cheque = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                    CobranzaTipoPagoEnum.DEPOSITO_BANCARIO -> with(it.adapter as CobranzasCargaDepositoBancarioAdapter) {
                        val valorTipoPago = CobranzasCargaDepositoBancarioAdapter(
                            nombreBanco,
                            depositoNumero,
                            monto,
                            entidad,
                            referenciaEntidad
                        )
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo,
                                monto = monto,
                                observacion = obs,
                                chequeEntidad = "$entidad",
                                depositoBanco = depositoNumero
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo,
                                deposito = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                    CobranzaTipoPagoEnum.TRANSFERENCIA -> with(it.adapter as CobranzasCargaTransferenciaAdapter) {
                        val valorTipoPago = CobranzasCargaTransferenciaAdapter(
                            nombreBanco,
                            operacionNumero,
                            monto,
                            observacion,
                            entidad,
                            referenciaEntidad
                        )
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = CobranzaTipoPagoEnum.TRANSFERENCIA.codigo,
                                monto = monto,
                                observacion = obs,
                                chequeEntidad = "$entidad",
                                numeroOperacion = operacionNumero
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.TRANSFERENCIA.codigo,
                                transferencia = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                    CobranzaTipoPagoEnum.RETENCIONES -> with(it.adapter as CobranzasCargaRetencionesAdapter) {
                        val valorTipoPagoRetencion = CobranzasCargaRetencionesAdapter(
                            iibb,
                            bancoIIBB,
                            entidadBancariaIIBB,
                            iva,
                            bancoIVA,
                            entidadBancariaIVA,
                            ganancias,
                            bancoGanancias,
                            entidadBancariaGAN,
                            suss,
                            bancoSUSS,
                            entidadBancariaSUSS
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = CobranzaTipoPagoEnum.RETENCIONES.codigo,
                                retenciones = valorTipoPagoRetencion
                            )
                        )
                        if (iibb > 0.0) {
                            valoresToRegister.add(
                                ReciboValor(
                                    tipoValor = CobranzasRetencionesTipoPagoEnum.RETENCIONES_IIBB.codigo,
                                    monto = iibb,
                                    observacion = bancoIIBB,
                                    chequeEntidad = entidadBancariaIIBB.toString()
                                )
                            )
                        }
                        if (ganancias > 0.0) {
                            valoresToRegister.add(
                                ReciboValor(
                                    tipoValor = CobranzasRetencionesTipoPagoEnum.RETENCIONES_GANANCIAS.codigo,
                                    monto = ganancias,
                                    observacion = bancoGanancias,
                                    chequeEntidad = entidadBancariaGAN.toString()
                                )
                            )
                        }
                        if (iva > 0.0) {
                            valoresToRegister.add(
                                ReciboValor(
                                    tipoValor = CobranzasRetencionesTipoPagoEnum.RETENCIONES_IVA.codigo,
                                    monto = iva,
                                    observacion = bancoIVA,
                                    chequeEntidad = entidadBancariaIVA.toString()
                                )
                            )
                        }
                        if (suss > 0.0) {
                            valoresToRegister.add(
                                ReciboValor(
                                    tipoValor = CobranzasRetencionesTipoPagoEnum.RETENCIONES_SUSS.codigo,
                                    monto = suss,
                                    observacion = bancoSUSS,
                                    chequeEntidad = entidadBancariaSUSS.toString()
                                )
                            )
                        }
                        totalCobradoReal += monto
                    }
                    CobranzaTipoPagoEnum.OTROS -> with(it.adapter as CobranzasCargaOtrosAdapter) {
                        val valorTipoPago = CobranzasCargaOtrosAdapter(monto, obs, codigoValor, descripcionValor)
                        valoresToRegister.add(
                            ReciboValor(
                                tipoValor = codigoValor,
                                monto = monto,
                                observacion = obs,
                            )
                        )
                        valoresReporteToRegister.add(
                            ReciboValorReporte(
                                tipoValor = codigoValor,
                                otro = valorTipoPago
                            )
                        )
                        totalCobradoReal += monto
                    }
                }
            }
            // If no receipt has this reciboId, the edit ends with recibo_inexistente and nothing
            // is saved.
            reciboSource.getById(reciboId)?.let { recibo ->
                val aCuentaToRegister = if (recibo.comprobantes.isNullOrEmpty()) {
                    // A receipt without linked invoices is purely on account, so its on-account
                    // amount follows the new total. For example, values changed from 1000 to 1200
                    // make aCuenta 1200. A receipt with invoices keeps its earlier aCuenta
                    // whatever the new total is.
                    recibo.total = totalCobradoReal
                    totalCobradoReal
                } else recibo.aCuenta
                // The edit stamps the receipt with the current time, replacing its original date.
                recibo.fecha = Date()
                recibo.valores = valoresToRegister
                recibo.total = totalCobradoReal
                recibo.valoresToReport = valoresReporteToRegister
                recibo.aCuenta = aCuentaToRegister
                // The receipt saves itself rather than going through reciboSource. Success is
                // reported as CobranzasEditarReciboIdle, since there is no separate edit-success
                // state.
                recibo.save()
                liveData.postValue(Event(CobranzasReciboState2.CobranzasEditarReciboIdle))
            } ?: liveData.postValue(
                Event(
                    CobranzasReciboState2.CobranzasEditarReciboFailed(
                        context.resources.getString(
                            R.string.recibo_inexistente
                        )
                    )
                )
            )
        } catch (e: Exception) {
            // Unlike generarRecibo, the stack trace is not printed here. The message alone, or
            // "null", reaches observers.
            liveData.postValue(Event(CobranzasReciboState2.CobranzasEditarReciboFailed("${e.message}")))
        }
    }
}
