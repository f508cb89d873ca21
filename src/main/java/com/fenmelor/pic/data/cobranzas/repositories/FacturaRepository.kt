package com.fenmelor.pic.data.cobranzas.repositories

import app.data.LazyDataCache
import app.bancos.FacturaDao
import com.fenmelor.pic.model.cobranzas.Factura
import app.cobranzas.store.FacturaStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every method passes straight through to FacturaStore, so the filtering and sorting rules live in
 * the store queries.
 */
@Singleton
class FacturaRepository @Inject constructor(
    private val facturaDAO: FacturaStore,
    private val cacheCtrl: LazyDataCache,
) : FacturaDao {
    override suspend fun getAllCursor() = facturaDAO.getEmpresas()

    override suspend fun sumSaldo(
        clientCode: String,
        empresa: String,
    ) = facturaDAO.getSaldoByEmpresa(clientCode, empresa)

    /**
     * Refresh deletes all stored invoices without reloading them.
     */
    override suspend fun refreshData() {
        facturaDAO.deleteAll()
    }

    override suspend fun getByClient(
        clientCode: String,
        empresa: String,
    ) = facturaDAO.findAllByCliente(clientCode, empresa)

    /**
     * Unlike sumSaldo, this takes no empresa argument, so the balance is not scoped to a single
     * company.
     */
    override suspend fun getTotalSaldo(clientCode: String) = facturaDAO.getSaldo(clientCode)

    override suspend fun getByFilters(
        clientCode: String,
        clienteCodigo: String,
        estatus: String,
    ) = facturaDAO.findAllByEmpresaAndCliente(clientCode, clienteCodigo, estatus)

    override suspend fun getCursorByClient(clientCode: String) = facturaDAO.getDeudasXEmpresa(clientCode)

    override suspend fun insert(data: Factura) = facturaDAO.save(data)

    override suspend fun getByDocument(
        tipoFactura: String,
        clienteCodigo: String,
    ) = facturaDAO.findFactura(tipoFactura, clienteCodigo)

    override fun getNumbers() = facturaDAO.getChangeWelriNixLookup()
}
