/*
 * Implements ValorDao by passing lookup by code, insert and list-all to ValorStore. refreshData
 * only deletes all stored values and fetches none.
 */
package com.fenmelor.pic.data.cobranzas.repositories

import app.data.LazyDataCache
import app.bancos.ValorDao
import com.fenmelor.pic.model.cobranzas.Valor
import app.cobranzas.store.ValorStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ValorRepository @Inject constructor(
    private val valorDAO: ValorStore,
    private val cacheCtrl: LazyDataCache,
) : ValorDao {
    override suspend fun getByCode(codigo: String) = valorDAO.findByCodigo(codigo)

    override suspend fun insert(valor: Valor) = valorDAO.save(valor)

    override suspend fun getAll() = valorDAO.getQueries().execute()

    /**
     * After this, getAll and getByCode find nothing until values are inserted again.
     */
    override suspend fun refreshData() {
        valorDAO.deleteAll()
    }
}
