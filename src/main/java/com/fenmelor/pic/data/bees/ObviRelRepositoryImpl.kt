/*
 * Passes each call straight to an injected DAO. Refreshing fetches nothing; it deletes the stored
 * client rows.
 */
package com.fenmelor.pic.data.bees

import com.fenmelor.pic.model.bees.ObviRel
import app.obvirel.ObviRelRepository as BeesClientDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObviRelRepositoryImpl @Inject constructor(private val obviRelDAO: BeesClientDao):
    ObviRelRepository {

    override suspend fun getClientByCode(code: String): ObviRel? {
        return obviRelDAO.getBeeClientByCode(code)
    }

    override suspend fun saveClient(client: ObviRel) {
        obviRelDAO.saveObviRel(client)
    }

    override suspend fun getAllClients(): List<ObviRel> {
        return obviRelDAO.getAllClients()
    }

    override suspend fun getAllClientsWithOrders(): List<ObviRel> {
       return obviRelDAO.getClientsWithOrders()
    }

    /**
     * BeesMonthlyRepository calls this before saving a new batch, so old client rows are not mixed
     * with the newly downloaded ones.
     */
    override suspend fun refreshData() {
        obviRelDAO.clearBeesClients()
    }

}
