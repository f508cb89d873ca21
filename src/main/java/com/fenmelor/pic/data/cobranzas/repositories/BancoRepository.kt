/*
 * Implements BancoDao by passing each call unchanged to the injected BancoStore, with no logic of
 * its own.
 */
package com.fenmelor.pic.data.cobranzas.repositories

import app.data.LazyDataCache
import app.bancos.BancoDao
import com.fenmelor.pic.model.cobranzas.Banco
import app.cobranzas.store.BancoStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BancoRepository @Inject constructor(
    private val bancoDAO: BancoStore,
    private val cacheCtrl: LazyDataCache,
) : BancoDao {
    override suspend fun insert(banco: Banco) = bancoDAO.save(banco)

    override suspend fun getByEntidad(entidad: Int) = bancoDAO.findByEntidad(entidad)

    override suspend fun getByNombre(nombre: String) = bancoDAO.findByNombre(nombre)

    /**
     * This only deletes every stored bank and fetches nothing, so the table stays empty until
     * something inserts again.
     */
    override suspend fun refreshData() {
        bancoDAO.deleteAll()
    }

    override suspend fun getAll() = bancoDAO.getQueries().execute()
}
