package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.adapter.GroupProductVolumenAdapterSend
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen

interface GroupProductVolumenRepository2 : RefreshableRepository {

    suspend fun getByGroupProductId(idGroupProduct: Long): GroupProductVolumen?

    suspend fun getByGroupProduct(idGroupProduct: Long): GroupProductVolumen? = getByGroupProductId(idGroupProduct)

    suspend fun getVolumen(cod_linea: Long): GroupProductVolumen? = getByGroupProductId(cod_linea)

    /** Stores the volume; false when it could not be stored. */
    suspend fun saveVolumen(volumeGroupProduct: GroupProductVolumen): Boolean

    /** Volumes pending to send. */
    fun getCached(): List<GroupProductVolumen>
    suspend fun getAll(): List<GroupProductVolumen>
    suspend fun getAllPending(): List<GroupProductVolumen>?

    /** Marks the sent volumes as no longer pending. */
    suspend fun markAsSent(rows: List<GroupProductVolumenAdapterSend>)
    suspend fun markAllSent(rows: List<GroupProductVolumenAdapterSend>) = markAsSent(rows)

    /** Sends the volumes; gives the status code (200 sent). */
    suspend fun sendVolumen(rows: List<GroupProductVolumenAdapterSend>): Int

    suspend fun countWithTargetMonthly(): Int
    suspend fun countCompletedGroups(): Int
    suspend fun sumTargetMonthly(): Double
    suspend fun sumTendenciaMonthly(): Double
    suspend fun sumTargetDaily(): Double
    suspend fun isValidVolumen(item: GroupProductVolumen): Boolean
}
