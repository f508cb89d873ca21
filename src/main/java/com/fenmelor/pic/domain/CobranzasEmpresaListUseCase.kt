/*
 * Builds per-company totals for one client's collections, either outstanding invoices or receipts,
 * and posts them through liveData wrapped in Event. execute routes the params to getData, which
 * posts EmptyResult first, then launches in the caller's scope and switches to the given
 * dispatcher before choosing a query by the enum. Both query methods read column 0 as the company
 * and column 1 as an amount, sum the amounts, and post a DataResult, or a FailedResult on any
 * exception, closing the cursor in finally.
 */
package com.fenmelor.pic.domain

import android.content.Context
import android.database.Cursor
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cobranzas.ui.CompanyTotal
import app.bancos.FacturaDao
import app.bancos.ReciboDao

class CobranzasEmpresaListUseCase @Inject constructor(
    private val reciboRepository: ReciboDao,
    private val facturaRepository: FacturaDao
) : LiveUseCase<CobranzasTask, Event<CobranzasEmpresaListResult>>() {

    override fun execute(parameters: CobranzasTask) {
        when (parameters) {
            is CobranzasTask.CobranzasParams -> getData(parameters)
        }
    }

    fun getData(parameters: CobranzasTask.CobranzasParams) {
        // Observers get an empty state at once, before the query runs; a DataResult or
        // FailedResult always follows from the launched block.
        liveData.postValue(Event(CobranzasEmpresaListResult.EmptyResult))
        val localScope = parameters.coroutineScope
        localScope.launch {
            // The cursor reads run on parameters.dispatcher, not on whatever dispatcher the passed
            // scope uses.
            withContext(parameters.dispatcher) {
                when (parameters.empresaListEnum) {
                    CobranzasEmpresaListEnum.FACTURAS -> getDeudaPorEmpresa(parameters.codigoCliente, parameters.context)
                    CobranzasEmpresaListEnum.COBROS -> getCobroPorEmpresa(parameters.codigoVendedor, parameters.codigoCliente, parameters.context)
                }
            }
        }
    }

    suspend fun getDeudaPorEmpresa(codigoCliente: String, context: Context) {
        // Declared outside try so finally can close whichever cursor is current, including the one
        // that replaces it from getEmpresas.
        var cursor: Cursor? = null
        try {
            val companyTotalList = arrayListOf<CompanyTotal>()
            var totalDeuda = 0.0
            cursor = facturaRepository.getCursorByClient(codigoCliente)
            cursor?.apply {
                if (count <= 0) {
                    // No rows for this client: list every company with a zero total
                    close()
                    cursor = facturaRepository.getEmpresas()
                    cursor?.let {
                        // In this branch totalDeuda stays 0.0 however many companies are listed.
                        while (it.moveToNext()) {
                            val empresa = it.getString(0)
                            companyTotalList.add(CompanyTotal(empresa, 0.0))
                        }
                    }
                } else {
                    while (moveToNext()) {
                        val empresa = getString(0)
                        val saldoTotal = getDouble(1)
                        // For rows (A, 100.0) and (B, 50.5), totalDeuda becomes 150.5 and the list
                        // keeps both entries in cursor order.
                        totalDeuda += saldoTotal
                        companyTotalList.add(CompanyTotal(empresa, saldoTotal))
                    }
                }
            }
            val cobranzasResult = CobranzasEmpresaListResult.DataResult(CobranzasEmpresaListEnum.FACTURAS, totalDeuda, companyTotalList)
            liveData.postValue(Event(cobranzasResult))
        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message becomes the text "null" through toString.
            liveData.postValue(Event(CobranzasEmpresaListResult.FailedResult(e.message.toString())))
        } finally {
            cursor?.close()
        }
    }

    suspend fun getCobroPorEmpresa(codigoVendedor: String, codigoCliente: String, context: Context) {
        var cursor: Cursor? = null
        try {
            val companyTotalList = arrayListOf<CompanyTotal>()
            var totalRecibos = 0.0
            val list = reciboRepository.findAllByCliente(codigoVendedor, codigoCliente)
            // A null or empty receipt list skips the cursor query and still sends a DataResult with
            // 0.0 and no companies, not a failure.
            if (list.isNullOrEmpty().not()) {
                // The receipt list only gates this query; the totals come from this cursor alone.
                cursor = reciboRepository.getCursorByClient(codigoVendedor, codigoCliente)
                cursor?.apply {
                    while (moveToNext()) {
                        val empresa = getString(0)
                        val saldoTotal = getDouble(1)
                        totalRecibos += saldoTotal
                        // Same summing as the invoice path, but without the fallback that lists
                        // companies at zero.
                        companyTotalList.add(CompanyTotal(empresa, saldoTotal))
                    }
                }
            }
            val cobranzasResult = CobranzasEmpresaListResult.DataResult(CobranzasEmpresaListEnum.COBROS, totalRecibos, companyTotalList)
            liveData.postValue(Event(cobranzasResult))
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.postValue(Event(CobranzasEmpresaListResult.FailedResult(e.message.toString())))
        } finally {
            cursor?.close()
        }
    }
}
