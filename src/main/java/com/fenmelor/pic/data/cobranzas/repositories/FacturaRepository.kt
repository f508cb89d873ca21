/*
 * Implements FacturaDao as a thin pass-through to FacturaStore. Lookups by client, company and
 * document, the balance sums and insert all pass their arguments on unchanged, and refreshData
 * only deletes.
 */
package com.fenmelor.pic.data.cobranzas.repositories

import app.data.LazyDataCache
import app.bancos.FacturaDao
import com.fenmelor.pic.model.cobranzas.Factura
import app.cobranzas.store.FacturaStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacturaRepository @Inject constructor(
    private val facturaDAO: FacturaStore,
    private val cacheCtrl: LazyDataCache,
) : FacturaDao {
    override suspend fun getEmpresas() = facturaDAO.getEmpresas()

    override suspend fun sumSaldo(
        empresa: String,
        codigoCliente: String,
    ) = facturaDAO.getSaldoByEmpresa(empresa, codigoCliente)

    /**
     * Deletes every stored invoice without reloading anything.
     */
    override suspend fun refreshData() {
        facturaDAO.deleteAll()
    }

    /**
     * orderCondition goes to the store untouched; this class neither checks nor builds it, so its
     * form is set by the caller and the store.
     */
    override suspend fun getByClient(
        codigoCliente: String,
        orderCondition: String,
    ) = facturaDAO.findAllByCliente(codigoCliente, orderCondition)

    override suspend fun getTotalSaldo(codigoCliente: String) = facturaDAO.getSaldo(codigoCliente)

    override suspend fun getByFilters(
        empresa: String,
        codigoCliente: String,
        orderCondition: String,
    ) = facturaDAO.findAllByEmpresaAndCliente(empresa, codigoCliente, orderCondition)

    override suspend fun getCursorByClient(codigoCliente: String) = facturaDAO.getDeudasXEmpresa(codigoCliente)

    override suspend fun insert(factura: Factura) = facturaDAO.save(factura)

    override suspend fun getByDocument(
        codigoCliente: String,
        comprobanteNumero: String,
    ) = facturaDAO.findFactura(codigoCliente, comprobanteNumero)

    /**
     * This is the only non-suspending method here, so it can be called outside a coroutine.
     */
    override fun getClientesConDeuda() = facturaDAO.getChangeWelriNixLookup()
}
