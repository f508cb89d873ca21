/*
 * Implements GaltaRenSource by handing every call to GaltaRenStore: inserts save one GaltaRen,
 * loads build and execute the store's query, and refresh clears stored zona maps.
 */
package galtaren.repository

import app.data.LazyDataCache
import app.orders.api.GaltaRenSource
import com.fenmelor.pic.model.zonasmap.GaltaRen
import javax.inject.Inject
import javax.inject.Singleton
import galtaren.data.GaltaRenStore

@Singleton
class GaltaRenRepositoryImpl @Inject constructor(private val galtaRenDAO: GaltaRenStore,
                                                private val cacheCtrl: LazyDataCache): GaltaRenSource{

    suspend fun insertMap(map: GaltaRen): Long {
        return galtaRenDAO.saveGaltaRen(map)
    }

    override suspend fun loadZonaMaps(): List<GaltaRen> {
        return galtaRenDAO.getGaltaRenQueries().execute()
    }

    /**
     * Only clears the stored zona maps; nothing here reloads them.
     */
    override suspend fun refreshData() {
        galtaRenDAO.clearZonaMaps()
    }
}
