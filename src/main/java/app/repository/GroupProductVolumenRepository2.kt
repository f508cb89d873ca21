package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.adapter.GroupProductVolumenAdapterSend
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen

/**
 * Repositorio de registros `GroupProductVolumen`: acceso local, totales y
 * envío al backend.
 */
interface GroupProductVolumenRepository2 : RefreshableRepository {

    suspend fun getById(id: Long): GroupProductVolumen?
    suspend fun save(entity: GroupProductVolumen)

    /**
     * Nullable and not suspend, so callers must treat null and an empty list as two different
     * results.
     */
    fun getCached(): List<GroupProductVolumen>?

    suspend fun getAll(): List<GroupProductVolumen>

    /**
     * sendAll returns nothing, while sendVolumen returns an Int for the same input type.
     */
    suspend fun sendAll(rows: List<GroupProductVolumenAdapterSend>)

    suspend fun countAll(): Int
    suspend fun countPending(): Int
    suspend fun getTotalQuantity(): Double
    suspend fun getTotalAmount(): Double
    suspend fun getTotalValue(): Double
    suspend fun getAllPending(): List<GroupProductVolumen>
    /**
     * Returns a Boolean outcome, so callers can check it, unlike save.
     */
    suspend fun update(entity: GroupProductVolumen): Boolean

    /**
     * Envía los registros a la API.
     */
    suspend fun sendVolumen(rows: List<GroupProductVolumenAdapterSend>): Int
}
