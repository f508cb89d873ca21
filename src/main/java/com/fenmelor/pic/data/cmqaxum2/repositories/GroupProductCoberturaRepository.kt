/*
 * Manages coverage targets per group product. It fetches them zipped from the service, keeps them
 * in a local DAO, reports counts and monthly and daily sums, and sends daily targets back to the
 * server. Records waiting to be sent come from the DAO's pending-send query. After sendSchedule
 * returns 200, markAsSent clears the pending flag of each record by idIP. sendSchedule builds
 * every payload entry before it makes any network call, so one bad id stops the whole batch.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories

import app.repository.GroupProductCoberturaRepository2
import com.fenmelor.pic.domain.CoberturaSale
import com.fenmelor.pic.model.adapter.http.HTTPErrorEntity
import com.fenmelor.pic.model.cmqaxum2.adapter.GroupProductCoberturaClientAdapterSend
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class GroupProductCoberturaRepository @Inject constructor(
    private val groupProductCoberturaDao: com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductCoberturaDAO,
    private val service: AxPicServiceDPlus,
    private val zipUtils: ResponseParser
) : GroupProductCoberturaRepository2 {

    override suspend fun getAll(): List<GroupProductCobertura> {
        return groupProductCoberturaDao.getAll()
    }

    override suspend fun fetchCoberturas(): List<GroupProductCobertura>? {
        val response = service.getGroupProductsCobertura2Zip()
        return if (response.isSuccessful && response.body() != null) {
            zipUtils.parseResponse(response.body()!!, GroupProductCoberturaListType())
        } else null
    }

    override suspend fun getNonManual(): List<GroupProductCobertura> {
        return groupProductCoberturaDao.getAllNonManual()
    }

    override fun getCached(): List<GroupProductCobertura> {
        // Reads the same pending-send query as getPendingToSend, but it does not suspend, so it
        // runs on the calling thread.
        return groupProductCoberturaDao.getQueries().getListSchedulePendingSend()
    }

    override suspend fun countAchieved(): Int {
        return groupProductCoberturaDao.countAchievedCoberturas().toInt()
    }

    override suspend fun countWithTargetMonthly(): Int {
        return groupProductCoberturaDao.countWithTargetMonthly().toInt()
    }

    override suspend fun sumTargetMonthly(): Int {
        return groupProductCoberturaDao.sumTargetMonthly().toInt()
    }

    override suspend fun getPendingToSend(): List<GroupProductCobertura> {
        return groupProductCoberturaDao.getQueries().getListSchedulePendingSend()
    }

    override suspend fun sumRealMonthly(): Int {
        return groupProductCoberturaDao.sumRealMonthly().toInt()
    }

    // Returns 200 on success, the first API error code on a 422 response, otherwise 400.
    override suspend fun sendSchedule(coberturas: List<GroupProductCobertura?>): Int {
        // Null entries are skipped. Each remaining record becomes one payload entry holding its
        // comma-joined ids and its daily target.
        val list = ArrayList<GroupProductCoberturaClientAdapterSend>()
        for (cop in coberturas) {
            if (cop != null) {
                // If any id fails to convert, nothing is sent and 400 is returned.
                val groupProductsId = try {
                    // Each id passes through Long before it is joined, so only whole-number values
                    // go out. For example, ids 12 and 7 give "12,7".
                    cop.groupProductsId.map { it.toLong() }.joinToString(",") { num -> num.toString() }
                } catch (e: Exception) {
                    AppLogger.logDebug("CoberturaRepository", e.stackTraceToString())
                    return 400
                }
                list.add(
                    GroupProductCoberturaClientAdapterSend(
                        groupProductsId,
                        cop.targetDaily?.toLong() ?: 0L
                    )
                )
            }
        }
        // The outer try guards the network call. CancellationException is rethrown so that
        // coroutine cancellation propagates instead of turning into 400.
        return try {
            val sendSchedule = service.sendSchedule2(list)
            // The inner try guards reading and parsing the error body, so a body that is not valid
            // JSON gives 400.
            try {
                if (sendSchedule.isSuccessful) 200
                else if (sendSchedule.code() == 422) {
                    if (sendSchedule.errorBody() != null) {
                        val err =
                            Gson().fromJson(sendSchedule.errorBody()!!.charStream(), HTTPErrorEntity::class.java)
                        if (err.errors.isNotEmpty()) {
                            err.errors[0].code
                        } else 400
                    } else 400
                } else 400
            } catch (e: Exception) {
                AppLogger.logDebug("CoberturaRepository", e.stackTraceToString())
                400
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logDebug("CoberturaRepository", e.stackTraceToString())
            400
        }
    }

    override suspend fun saveCobertura(cobertura: GroupProductCobertura) {
        // This goes through the DAO's saveOrUpdate, while updateCobertura uses save.
        groupProductCoberturaDao.saveOrUpdate(cobertura)
    }

    suspend fun clearPendingToSend(cobertura: GroupProductCobertura) {
        groupProductCoberturaDao.clearPendingToSend(cobertura.idIP)
    }

    override suspend fun markAsSent(coberturas: List<GroupProductCobertura?>) {
        // Null entries are ignored, and each record is cleared with its own DAO call.
        coberturas.filterNotNull().forEach { clearPendingToSend(it) }
    }

    override suspend fun updateCobertura(cobertura: GroupProductCobertura) {
        groupProductCoberturaDao.save(cobertura)
    }

    override suspend fun sumTargetDaily(): Int {
        return groupProductCoberturaDao.sumTargetDaily().toInt()
    }

    override suspend fun refreshData() {
        groupProductCoberturaDao.deleteAll()
    }

    override suspend fun getCoberturaSales(
        idCliente: Long,
        idGroupProduct: Long,
    ): List<CoberturaSale> {
        // Reads the sales for one client and group product pair from local storage, not from the
        // service.
        return groupProductCoberturaDao.getSalesByClient(idCliente, idGroupProduct)
    }


    /**
     * Gives the parser the full List<GroupProductCobertura> type at runtime for fetchCoberturas.
     */
    class GroupProductCoberturaListType : TypeToken<List<GroupProductCobertura>>()
}
