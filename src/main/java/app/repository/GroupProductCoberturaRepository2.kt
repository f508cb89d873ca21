package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.domain.CoberturaSale
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura

interface GroupProductCoberturaRepository2 : RefreshableRepository {

    suspend fun getAll(): List<GroupProductCobertura>

    /** The coberturas from the server (zip); null when the call fails. */
    suspend fun getAllEntries(): List<GroupProductCobertura>?

    /** The non-manual coberturas. */
    suspend fun getPending(): List<GroupProductCobertura>

    /** Coberturas pending to send. */
    fun getCached(): List<GroupProductCobertura>
    suspend fun getSent(): List<GroupProductCobertura>

    suspend fun countAll(): Int
    suspend fun countPending(): Int
    suspend fun countSent(): Int
    suspend fun countErrors(): Int
    suspend fun countByStatus(): Int

    /** Sends the schedule; gives the status code (200 sent). */
    suspend fun countSaved(items: List<GroupProductCobertura?>): Int

    /** Marks the sent coberturas as no longer pending. */
    suspend fun saveAll(items: List<GroupProductCobertura?>)

    suspend fun saveCobertura(cobertura: GroupProductCobertura)
    suspend fun updateCobertura(cobertura: GroupProductCobertura)

    suspend fun getCoberturaSales(idCliente: Long, idGroupProduct: Long): List<CoberturaSale>
}
