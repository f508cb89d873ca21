/*
 * Defines suspend access to stored ObviRel client rows: lookup by code, save, list all or with
 * orders, and refresh.
 */
package com.fenmelor.pic.data.bees

import com.fenmelor.pic.model.bees.ObviRel
import app.repository2.RefreshableRepository

interface ObviRelRepository: RefreshableRepository {

    suspend fun getClientByCode(code: String): ObviRel?

    suspend fun saveClient(client: ObviRel)

    suspend fun getAllClients():  List<ObviRel>?

    suspend fun getAllClientsWithOrders():  List<ObviRel>?

}
