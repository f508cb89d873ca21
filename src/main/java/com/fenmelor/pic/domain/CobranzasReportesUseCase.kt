/*
 * Builds a collections report for a seller over a date range and publishes it through the
 * inherited liveData. execute sends snapshot states to loadResumenData, which posts Initial and
 * then runs getResumen on the snapshot's scope and dispatcher. getResumen reads receipts, totals
 * their amounts, sums payment methods through buildResumenAdapter, and builds an HTML description
 * for each receipt from its invoices and value descriptions. The finished Data object is posted
 * once at the end, so observers see Initial followed by a single result.
 */
package com.fenmelor.pic.domain

import app.data.LazyDataCache
import com.fenmelor.pic.gestionventas.cobranzas.adapter.CobranzasReporteRecibosAdapter
import com.fenmelor.pic.gestionventas.cobranzas.adapter.CobranzasReporteResumenAdapter
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.model.cobranzas.ReciboValor
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.ReciboUtils
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum
import com.google.gson.Gson
import dto.ComprobanteDto
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.AppPreferencesRepository
import app.bancos.FacturaDao
import app.bancos.ReciboDao
import app.bancos.ValorDao

class CobranzasReportesUseCase @Inject constructor(
    private val reciboRepository: ReciboDao,
    private val cacheCtrl: LazyDataCache,
    private val facturaRepository: FacturaDao,
    private val valorRepository: ValorDao,
    private val otherDataRepository: AppPreferencesRepository
) : LiveUseCase<VendedorSyncState, CobranzasReportesData>() {

    /**
     * Only VendedorSyncSnapshot is handled; any other VendedorSyncState reaches no branch and
     * posts nothing.
     */
    override fun execute(parameters: VendedorSyncState) {
        when (parameters) {
            is VendedorSyncState.VendedorSyncSnapshot -> loadResumenData(parameters)
        }
    }

    fun loadResumenData(parameters: VendedorSyncState.VendedorSyncSnapshot) {
        // Initial is posted before the coroutine starts, so observers can reset their view even
        // while the query is still running.
        liveData.postValue(CobranzasReportesData.Initial)
        parameters.coroutineScope.launch {
            // All repository and cache reads in getResumen run on the dispatcher supplied by the
            // snapshot, not on the caller's thread.
            withContext(parameters.dispatcher) {
                getResumen(
                    parameters.codigoEmpresa,
                    parameters.codigoVendedor,
                    parameters.codigoSupervisor,
                    parameters.fechaInicio,
                    parameters.fechaFin,
                    parameters.sincronizado
                )
            }
        }
    }

    /**
     * Collects all report data and posts it as a single value at the end; nothing is posted if any
     * read fails along the way.
     */
    suspend fun getResumen(
        codigoEmpresa: String?,
        codigoVendedor: String?,
        codigoCliente: String?,
        fechaDesde: Date?,
        fechaHasta: Date?,
        sincronizado: Boolean
    ) {
        val recibos = reciboRepository.getByDateRange(
            codigoEmpresa,
            codigoVendedor,
            codigoCliente,
            fechaDesde,
            fechaHasta
        )

        // The earliest date is filtered only by company, seller and client, not by the date range.
        val fechaMinima = reciboRepository.getFechaMinima(
            codigoEmpresa,
            codigoVendedor,
            codigoCliente
        )

        val recibosList = mutableListOf<CobranzasReporteRecibosAdapter>()

        // Payment-method totals are computed over the full receipt list, including receipts that
        // are later skipped because their client is not found.
        val resumen: CobranzasReporteResumenAdapter = buildResumenAdapter(recibos)

        val razonSocialCliente = if (codigoCliente != null) {
            cacheCtrl.buscarCliente(codigoCliente).nombre
        } else {
            null
        }

        // Precarga de info
        val valoresAll = valorRepository.getAll()
        // Maps each value code to its description for the receipt HTML; if codes repeat, the last
        // entry read wins.
        val mapValoresDesc = valoresAll.associateTo(HashMap()) { it.codigo to it.descripcion }

        val currentSession = otherDataRepository.getCompanyConfig()
        // La fecha hasta se muestra como el día anterior
        val hastaDia = fechaHasta?.let {
            val cal = Calendar.getInstance()
            cal.time = it
            // For example, an end date on day 10 is displayed as day 9.
            cal.add(Calendar.DAY_OF_MONTH, -1)
            cal.time
        }

        // A null start date falls back to the value of DateUtils2.addDays(0) for display only; the
        // query above still ran with null.
        val descripcionFechaDesde = if (fechaDesde != null) {
            DateUtils2.format(fechaDesde)
        } else {
            DateUtils2.format(
                DateUtils2.addDays(0).time
            )
        }
        val descripcionFechaHasta =
            DateUtils2.format(
                hastaDia ?: DateUtils2.addDays(0).time
            )

        var montoTotal = .0
        var aCuentaTotal = .0

        // A null receipt list leaves both totals at zero and the list empty.
        recibos?.forEach { r ->
            if (r == null) return@forEach
            // montoCalculado is added to the grand total before the client lookup, so the totals
            // can include receipts that get no row.
            val montoCalculado = ReciboUtils.totalValores(r)
            montoTotal += montoCalculado
            aCuentaTotal += r.aCuenta

            // Receipts whose client is missing from the cache are counted in the totals but get no
            // row or HTML.
            val cliente = cacheCtrl.buscarCliente(r.codigoCliente) ?: return@forEach
            val saldoCliente = facturaRepository.sumSaldo(r.empresa, cliente.codigo)
            val nombreCliente = cliente.nombre

            val mapFacturas = HashMap<String, Factura>()

            val gson = Gson()
            // Serializing and then parsing again converts whatever comprobantes holds into
            // ComprobanteDto objects.
            val comprobantes =
                gson.fromJson(gson.toJson(r.comprobantes), Array<ComprobanteDto>::class.java)
                    .toList()

            // Only documents that exist as invoices for this client are put in the map; a repeated
            // number keeps the last invoice found.
            comprobantes.forEach {
                val f = facturaRepository.getByDocument(cliente.codigo, it.numero)
                if (f != null) {
                    mapFacturas[it.numero] = f
                }
            }

            val descripcion = ReciboUtils.buildReciboHtml(
                r,
                mapFacturas,
                montoCalculado,
                r.aCuenta,
                mapValoresDesc,
                saldoCliente,
                currentSession
            )

            recibosList.add(
                CobranzasReporteRecibosAdapter(
                    nombreCliente,
                    r,
                    montoCalculado,
                    descripcion
                )
            )
        }

        // The start and end labels are always built from either the given date or the fallback
        // date.
        liveData.postValue(CobranzasReportesData.Data(
            razonSocialCliente,
            montoTotal,
            aCuentaTotal,
            recibosList,
            resumen,
            descripcionFechaDesde!!,
            descripcionFechaHasta!!,
            sincronizado,
            Date(fechaMinima)
        ))
    }

    /**
     * Sums every value of every receipt by payment-method code. For example, two cash values of
     * 100 and 50 plus one value with an unknown code of 20 give efectivo 150 and sinClasificar 20.
     */
    fun buildResumenAdapter(recibos: List<Recibo>?): CobranzasReporteResumenAdapter {
        val gson = Gson()
        var efectivo = .0
        var cheque = .0
        var retenciones = .0
        var otros = .0
        var depositoBancario = .0
        var transferencia = .0
        var sinClasificar = .0
        recibos?.forEach { r ->
            if (r.valores != null) {
                val valores =
                    gson.fromJson(gson.toJson(r.valores), Array<ReciboValor>::class.java).toList()
                valores.forEach { item ->
                    when (item.codigoValor) {
                        CobranzaTipoPagoEnum.EFECTIVO.codigo -> efectivo += item.monto
                        CobranzaTipoPagoEnum.CHEQUE.codigo -> cheque += item.monto
                        CobranzaTipoPagoEnum.RETENCIONES.codigo -> retenciones += item.monto
                        CobranzaTipoPagoEnum.OTROS.codigo -> otros += item.monto
                        CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo -> depositoBancario += item.monto
                        CobranzaTipoPagoEnum.TRANSFERENCIA.codigo -> transferencia += item.monto
                        else -> {
                            sinClasificar += item.monto
                        }
                    }
                }
            }
        }

        // The fourth argument is always 0 and does not depend on the receipts.
        return CobranzasReporteResumenAdapter(
            efectivo,
            cheque,
            retenciones,
            .0,
            otros,
            depositoBancario,
            sinClasificar,
            transferencia
        )
    }
}
