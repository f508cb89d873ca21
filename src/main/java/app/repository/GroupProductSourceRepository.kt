/*
 * Declares a refreshable store of group product sources. It reads them all, by group product, or
 * by group product volume, client and business unit. It also gives a client's volume as a Double.
 */
package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource

interface GroupProductSourceRepository : RefreshableRepository {

    suspend fun saveSource(source: GroupProductSource): Long
    suspend fun getAll(): List<GroupProductSource>
    suspend fun getByGroupProduct(idGroupProduct: Long): List<GroupProductSource>

    /**
     * By default this forwards to getByGroupProduct with the same id, so both names give the same
     * list.
     */
    suspend fun getByIdGroupProduct(idGroupProduct: Long): List<GroupProductSource> = getByGroupProduct(idGroupProduct)

    /** Tendencia of the client for one group product and business unit. */
    suspend fun getVolumen(idClient: String, idGroupProduct: Long, idBusinessUnit: Long): Double

    /**
     * By default this forwards its three arguments unchanged to getVolumen.
     */
    suspend fun getGroupProductSourceVolumen(idClient: String, idGroupProduct: Long, idBusinessUnit: Long): Double =
        getVolumen(idClient, idGroupProduct, idBusinessUnit)

    suspend fun getSourcesByGroupProductVolumen(idGroupProductVolumen: Long, idClient: Long, idBusinessUnit: Long): List<GroupProductSource>
}
