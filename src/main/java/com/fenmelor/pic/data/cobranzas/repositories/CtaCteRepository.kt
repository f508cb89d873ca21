/*
 * Gives CobranzasDao one operation: refreshData wipes the store through
 * CuentaCorrienteCleaner.deleteAll and loads nothing back.
 */
package com.fenmelor.pic.data.cobranzas.repositories

import app.data.LazyDataCache
import app.bancos.CobranzasDao
import app.cobranzas.store.CuentaCorrienteCleaner
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CtaCteRepository @Inject constructor(
    private val ctaCteDAO: CuentaCorrienteCleaner,
    private val cacheCtrl: LazyDataCache,
) : CobranzasDao {
    override suspend fun refreshData() {
        ctaCteDAO.deleteAll()
    }
}
