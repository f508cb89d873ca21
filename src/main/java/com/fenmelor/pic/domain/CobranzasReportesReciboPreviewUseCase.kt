/*
 * Loads one saved receipt and turns it into a preview: an HTML summary plus a list of rows for the
 * invoices it collected and the payments it records. execute passes a snapshot state to getData,
 * which first posts an empty result and then runs getDataPreview on the snapshot's scope and
 * dispatcher. getDataPreview reads the receipt, client, invoices and value descriptions from the
 * injected DAOs and cache, then posts one success, warning or failure Event through the inherited
 * liveData. The snapshot's intervalMillis value is what is passed on as the receipt id.
 */
package com.fenmelor.pic.domain

import adapter.CobranzaReporteReciboItem
import android.content.Context
import app.data.LazyDataCache
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.util.ReciboUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.enums.CobranzaReporteReciboPreviewEnum
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum
import com.google.gson.Gson
import dto.ComprobanteDto
import reporte.ReciboValorReporte
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.AppPreferencesRepository
import app.bancos.FacturaDao
import app.bancos.ReciboDao
import app.bancos.ValorDao

/**
 * Observers get every outcome through liveData as an Event. getData posts one result before any
 * loading starts, and getDataPreview posts at most one more.
 */
class CobranzasReportesReciboPreviewUseCase @Inject constructor(
    private val facturaRepository: FacturaDao,
    private val reciboRepository: ReciboDao,
    private val cacheCtrl: LazyDataCache,
    private val valorRepository: ValorDao,
    private val otherDataRepository: AppPreferencesRepository
    ) : LiveUseCase<WorkerState, Event<CobranzasReportesReciboPreviewResult>>() {

    /**
     * Only WorkerSnapshot states lead to any work. Any other WorkerState passes through the when
     * without doing anything.
     */
    override fun execute(parameters: WorkerState) {
        when (parameters) {
            is WorkerState.WorkerSnapshot -> getData(parameters)
        }
    }

    fun getData(parameters: WorkerState.WorkerSnapshot) {
        // The empty result is posted before the coroutine starts, so observers clear the previous
        // preview before new data arrives. postValue is used because the later posts come from the
        // dispatcher's thread.
        liveData.postValue(Event(CobranzasReportesReciboPreviewResult.EmptyResult))
        parameters.coroutineScope.launch {
            // The DAO calls run on the dispatcher the caller supplied. The launch returns at once,
            // so getData never waits for the preview.
            withContext(parameters.dispatcher) { getDataPreview(parameters.intervalMillis, parameters.context) }
        }
    }

    /**
     * Returns nothing; callers read the result only from liveData. The receipt and value lookups
     * below sit outside the try. An exception thrown there leaves this method instead of being
     * posted as a failed result.
     */
    suspend fun getDataPreview(id: Long, context: Context) {
        val gson = Gson()
        val recibo = reciboRepository.getById(id)
        val itemList = ArrayList<CobranzaReporteReciboItem>()
        val valores = valorRepository.getAll()
        // Maps each value code to its description, for the HTML builder only. If two values share
        // a code, the last one read wins.
        val valoresMap = HashMap<String, String>()
        for (valor in valores) {
            valoresMap[valor.codigo] = valor.descripcion
        }

        try {
            // If no receipt has this id, a localized warning is posted and nothing else happens.
            if (recibo == null) {
                val warningMessage = context.resources.getString(R.string.recibo_inexistente)
                liveData.postValue(Event(CobranzasReportesReciboPreviewResult.PreviewWarningResult(warningMessage)))
                return
            }

            val empresa = recibo.empresa
            val clienteId = recibo.codigoCliente
            // If the client is not in the cache, the method returns without posting again.
            // Observers then keep the EmptyResult that getData posted.
            val cliente = cacheCtrl.buscarCliente(clienteId) ?: return
            val saldoTotal = facturaRepository.sumSaldo(empresa, clienteId)
            val clienteName = cliente.nombre
            val fecha = DateUtils2.formatDate(recibo.fecha)
            val monto = ReciboUtils.totalValores(recibo)
            val aCuenta = recibo.aCuenta
            val order = ReciboUtils.getFacturasOrderCondition(cacheCtrl)
            // The order condition comes from the cache. The result may be null, which is handled
            // where the invoice rows are built.
            val facturas = facturaRepository.getByFilters(empresa, clienteId, order)

            val currentSession = otherDataRepository.getCompanyConfig()
            val comprobantesMap = HashMap<String, Factura>()
            val gsonComprobantes = Gson()
            // The receipt's comprobantes are written to JSON and read back as ComprobanteDto
            // values, whatever type the receipt stores them as. Any parse error is caught below
            // and posted as a failed result.
            val comprobantesDto = gsonComprobantes.fromJson(gsonComprobantes.toJson(recibo.comprobantes), Array<ComprobanteDto>::class.java).toList()
            if (comprobantesDto.isNotEmpty()) {
                for (comprobanteDto in comprobantesDto) {
                    // Each document is looked up by client code and number. Numbers with no
                    // matching invoice are left out of the map, and a repeated number overwrites
                    // the earlier entry.
                    val comprobanteFactura = facturaRepository.getByDocument(cliente.codigo, comprobanteDto.numero)
                    if (comprobanteFactura != null) {
                        comprobantesMap[comprobanteDto.numero] = comprobanteFactura
                    }
                }
            }

            val comprobantesHtml = ReciboUtils.buildReciboHtml(recibo, comprobantesMap, monto, aCuenta, valoresMap, saldoTotal, currentSession)

            // The result is keyed by comprobante number. The loop below uses it to decide which of
            // the client's invoices this receipt paid.
            val facturasCobradas = ReciboUtils.groupComprobantes(recibo)

            // Invoice rows are added first, in the order returned by getByFilters. Only invoices
            // whose number appears in facturasCobradas get a row. The label joins code and number,
            // so code "FA" with number "123" becomes "FA 123".
            facturas?.let {
                for (factura in it) {
                    val numeroFactura = factura.comprobanteCodigo + " " + factura.comprobanteNumero
                    if (facturasCobradas.containsKey(factura.comprobanteNumero)) {
                        // A missing cobrado counts as 0.0. If formatAmount returns null, the
                        // amount text is just "$".
                        val montoCobrado = facturasCobradas[factura.comprobanteNumero]?.cobrado ?: 0.0
                        val montoCobradoFinal = "$" + (StringUtils.formatAmount(montoCobrado) ?: "")
                        itemList.add(
                            CobranzaReporteReciboItem(
                                reporteReciboPreviewEnum = CobranzaReporteReciboPreviewEnum.FACTURAS,
                                numeroComprobanteOTipoPago = numeroFactura,
                                montoCobradoFacturaOTipoPago = montoCobradoFinal,
                                observacionTipoPago = "",
                                facturaPedidoItems = ""
                            )
                        )
                    }
                }
            }

            // The payment values go through the same JSON round trip. Their rows come after all
            // the invoice rows.
            if (recibo.valoresToReport != null) {
                val valoresReciboReport = gsonComprobantes.fromJson(gsonComprobantes.toJson(recibo.valoresToReport), Array<ReciboValorReporte>::class.java).toList()
                for (item in valoresReciboReport) {
                    // The value's codigo picks which field holds the payment. If that field is
                    // null, the value adds no row.
                    when (item.codigo) {
                        // Unlike the other payment branches, a cash row passes no observation
                        // text.
                        CobranzaTipoPagoEnum.EFECTIVO.codigo -> {
                            item.efectivo?.let {
                                itemList.add(
                                    CobranzaReporteReciboItem(
                                        reporteReciboPreviewEnum = CobranzaReporteReciboPreviewEnum.RECIBOS,
                                        numeroComprobanteOTipoPago = CobranzaTipoPagoEnum.EFECTIVO.value,
                                        montoCobradoFacturaOTipoPago = "$" + (StringUtils.formatAmount(it.monto) ?: "")
                                    )
                                )
                            }
                        }
                        // The branches for cheque, withholdings, others, bank deposit and transfer
                        // all work the same way. Each takes its label from the enum value, formats
                        // its amount, and builds its observation from getDetalle with the context.
                        CobranzaTipoPagoEnum.CHEQUE.codigo -> {
                            item.cheque?.let {
                                itemList.add(
                                    CobranzaReporteReciboItem(
                                        reporteReciboPreviewEnum = CobranzaReporteReciboPreviewEnum.RECIBOS,
                                        numeroComprobanteOTipoPago = CobranzaTipoPagoEnum.CHEQUE.value,
                                        montoCobradoFacturaOTipoPago = "$" + (StringUtils.formatAmount(it.monto) ?: ""),
                                        observacionTipoPago = it.getDetalle(context)
                                    )
                                )
                            }
                        }
                        CobranzaTipoPagoEnum.RETENCIONES.codigo -> {
                            item.retencion?.let {
                                itemList.add(
                                    CobranzaReporteReciboItem(
                                        reporteReciboPreviewEnum = CobranzaReporteReciboPreviewEnum.RECIBOS,
                                        numeroComprobanteOTipoPago = CobranzaTipoPagoEnum.RETENCIONES.value,
                                        montoCobradoFacturaOTipoPago = "$" + (StringUtils.formatAmount(it.monto) ?: ""),
                                        observacionTipoPago = it.getDetalle(context)
                                    )
                                )
                            }
                        }
                        CobranzaTipoPagoEnum.OTROS.codigo -> {
                            item.otro?.let {
                                itemList.add(
                                    CobranzaReporteReciboItem(
                                        reporteReciboPreviewEnum = CobranzaReporteReciboPreviewEnum.RECIBOS,
                                        numeroComprobanteOTipoPago = CobranzaTipoPagoEnum.OTROS.value,
                                        montoCobradoFacturaOTipoPago = "$" + (StringUtils.formatAmount(it.monto) ?: ""),
                                        observacionTipoPago = it.getDetalle(context)
                                    )
                                )
                            }
                        }
                        CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo -> {
                            item.deposito?.let {
                                itemList.add(
                                    CobranzaReporteReciboItem(
                                        reporteReciboPreviewEnum = CobranzaReporteReciboPreviewEnum.RECIBOS,
                                        numeroComprobanteOTipoPago = CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.value,
                                        montoCobradoFacturaOTipoPago = "$" + (StringUtils.formatAmount(it.monto) ?: ""),
                                        observacionTipoPago = it.getDetalle(context)
                                    )
                                )
                            }
                        }
                        CobranzaTipoPagoEnum.TRANSFERENCIA.codigo -> {
                            item.transferencia?.let {
                                itemList.add(
                                    CobranzaReporteReciboItem(
                                        reporteReciboPreviewEnum = CobranzaReporteReciboPreviewEnum.RECIBOS,
                                        numeroComprobanteOTipoPago = CobranzaTipoPagoEnum.TRANSFERENCIA.value,
                                        montoCobradoFacturaOTipoPago = "$" + (StringUtils.formatAmount(it.monto) ?: ""),
                                        observacionTipoPago = it.getDetalle(context)
                                    )
                                )
                            }
                        }
                        else -> {
                            // An unknown code still adds a row if otro is set. That row uses
                            // otro's own descripcionValor as its label instead of an enum value.
                            item.otro?.let {
                                itemList.add(
                                    CobranzaReporteReciboItem(
                                        reporteReciboPreviewEnum = CobranzaReporteReciboPreviewEnum.RECIBOS,
                                        numeroComprobanteOTipoPago = it.descripcionValor,
                                        montoCobradoFacturaOTipoPago = "$" + (StringUtils.formatAmount(it.monto) ?: ""),
                                        observacionTipoPago = it.getDetalle(context)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // If clienteName or fecha is null, the !! throws. The catch below then posts a failed
            // result in place of success. isSent() is passed along as the receipt's sent flag.
            liveData.postValue(
                Event(CobranzasReportesReciboPreviewResult.PreviewSuccessResult(recibo, clienteName!!, fecha!!, monto, aCuenta, itemList, recibo.isSent(), comprobantesHtml))
            )
        } catch (ex: Exception) {
            // If the exception has no message, the text posted is the string "null".
            liveData.postValue(Event(CobranzasReportesReciboPreviewResult.PreviewFailedResult(ex.message.toString())))
        }
    }
}
