package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.domain.CoberturaSale
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura

interface GroupProductCoberturaRepository2 : RefreshableRepository {

    suspend fun getAll(): List<GroupProductCobertura>

    /** The coberturas from the server (zip); null when the call fails. */
    suspend fun fetchCoberturas(): List<GroupProductCobertura>?

    /** The non-manual coberturas. */
    suspend fun getNonManual(): List<GroupProductCobertura>

    /** Coberturas pending to send. */
    fun getCached(): List<GroupProductCobertura>
    suspend fun getPendingToSend(): List<GroupProductCobertura>

    suspend fun countWithTargetMonthly(): Int
    suspend fun countAchieved(): Int
    suspend fun sumTargetMonthly(): Int
    suspend fun sumRealMonthly(): Int
    suspend fun sumTargetDaily(): Int

    /** Sends the schedule; gives the status code (200 sent). */
    suspend fun sendSchedule(coberturas: List<GroupProductCobertura?>): Int

    /** Marks the sent coberturas as no longer pending. */
    suspend fun markAsSent(coberturas: List<GroupProductCobertura?>)

    suspend fun saveCobertura(cobertura: GroupProductCobertura)
    suspend fun updateCobertura(cobertura: GroupProductCobertura)

    suspend fun getCoberturaSales(idCliente: Long, idGroupProduct: Long): List<CoberturaSale>
}
