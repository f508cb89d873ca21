package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.domain.CoberturaSale
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura

/**
 * Repositorio de registros `GroupProductCobertura`.
 */
interface GroupProductCoberturaRepository2 : RefreshableRepository {

    suspend fun save(entity: GroupProductCobertura)

    suspend fun getAll(): List<GroupProductCobertura>

    suspend fun getAllEntries(): List<GroupProductCobertura>

    suspend fun update(entity: GroupProductCobertura)

    suspend fun saveAll(items: List<GroupProductCobertura>)

    suspend fun getPending(): List<GroupProductCobertura>

    /**
     * Not a suspend function, so it can be called outside a coroutine, unlike the other members.
     */
    fun getCached(): List<GroupProductCobertura>

    suspend fun countAll(): Int

    suspend fun countPending(): Int

    suspend fun countSent(): Int

    suspend fun getSent(): List<GroupProductCobertura>

    suspend fun countErrors(): Int

    /**
     * Counts among the given items rather than across the whole table.
     */
    suspend fun countSaved(items: List<GroupProductCobertura>): Int

    suspend fun countByStatus(): Int

    suspend fun getSales(from: Long, to: Long): List<CoberturaSale>
}
