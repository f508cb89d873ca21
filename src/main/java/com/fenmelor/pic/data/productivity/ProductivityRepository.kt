/*
 * Fetches this month's productivity reports from a remote service and stores them: the user's own
 * summary entry and the daily KPIs go to preferences, and the paged client visit lists go to a
 * store. Both fetch methods take a role from the company id. They build a filter JSON that matches
 * that role's code field against the refresh token, request a zip, and read it into a string.
 * Pieces are then cut out of the raw text by key positions before Gson parses them. The client
 * fetch calls itself once per 2000-row page, collecting rows into a buffer the caller supplies.
 */
package com.fenmelor.pic.data.productivity

import app.productivity.DailyKpi
import app.productivity.MonthlySubregionProductivity
import app.productivity2.ProductivityMonthlyClientStore
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.result.UpdateResult
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.productivity.ProductivityMonthlyClient
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable state of its own; all data lives in the injected store and preferences.
 */
@Singleton
class ProductivityRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val productivityMonthlyDAO: ProductivityMonthlyClientStore,
    private val otherDataRepository: AppPreferencesRepository,
    private val credencialesSource: LoginRepository,
    private val zipUtils: ResponseParser
) : ProductivityRepository2 {
    /**
     * Called by saveMonthlyProductivity on page 0 only, after a successful response, so a failed
     * first request leaves the earlier clients in place.
     */
    override suspend fun refreshData() {
        productivityMonthlyDAO.clear()
    }

    /**
     * Builds one "and" condition, where the role's code field equals value; for example, role
     * "supervisor" gives supervisorCode eq value.
     */
    suspend fun buildFilterMap(
        value: String,
        role: String,
    ): Map<String, Any> = mapOf(
        "logic" to "and",
        "filters" to listOf(
            mapOf(
                "field" to toCodeField(role),
                "operator" to "eq",
                "value" to value
            )
        )
    )

    suspend fun buildFilterJson(
        filter: Map<String, Any>,
        skip: Int,
    ): String {
        // pageSize and take both hold 2000, and skip is the row offset, so page 2 sends skip 4000;
        // saveMonthlyProductivity multiplies by the same 2000.
        val map = mapOf(
            "filter" to filter,
            "pageSize" to 2000,
            "take" to 2000,
            "skip" to skip
        )
        return Gson().toJson(map)
    }
    /**
     * Any unknown id, including an empty one, falls to "sellerOrSimilar", which both fetch methods
     * treat as the seller path.
     */
    fun toRoleKey(companyId: String): String = when (companyId) {
        "DistribuidorSupervisor" -> "supervisor"
        "DistribuidorGerente" -> "leader"
        else -> "sellerOrSimilar"
    }
    /**
     * The plural is the key parseSubregionKpis searches for to find the role's own section.
     */
    fun toPluralRole(role: String): String = when (role) {
        "supervisor" -> "supervisors"
        "leader" -> "leaders"
        else -> "sellers"
    }

    /**
     * Names the nested list that follows the role's own entry, so parseSubregionKpis can cut
     * before it; it is never called for "sellerOrSimilar".
     */
    fun toSubordinateRole(role: String): String = when (role) {
        "leader" -> "supervisors"
        else -> "sellers"
    }
    fun toCodeField(role: String): String = when (role) {
        "leader" -> "leaderCode"
        "supervisor" -> "supervisorCode"
        else -> "sellerCode"
    }

    suspend fun saveMonthlyClient(client:ProductivityMonthlyClient) {
        productivityMonthlyDAO.save(client)
    }

    suspend fun parseMonthlyClients(json: String): List<ProductivityMonthlyClient> {
        // The client array is cut out of the raw response text after the "data" key
        return json
            .substringAfter("data")
            .let {
                // The text after "data" starts with the closing quote and colon and ends with the
                // outer brace; for `":[...]}` this keeps `[...]`, so the array must be the last
                // value, with no spaces.
                it.substring(2, it.length - 1)
            }.let {
                // Only fields marked with @Expose are read, and the modifier constants skip final,
                // transient and static fields.
                GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().excludeFieldsWithModifiers(16, 128, 8).create()
                    .fromJson<List<ProductivityMonthlyClient>>(it,object : TypeToken<List<ProductivityMonthlyClient>>() {}.type)
            }.map {
                it.apply {
                    // A client counts as visited unless its status is "Sin visita"; a valid visit
                    // also needs the status not to be the all-invalid text, so "Sin visita" gives
                    // false for both.
                    visited = clientVisitStatus != "Sin visita"
                    visitValid = (clientVisitStatus != "Todas visitas inv\u00e1lidas" && visited == true)
                }
            }
    }

    suspend fun parseDailyKpis(json: String): List<DailyKpi>? {
        // Only this exact empty text yields null; the same content with other spacing goes on to
        // parsing.
        if (json == "{\"kpisPerDay\":[],\"subregions\":[]}") {
            return null
        }
        // The daily KPI array lies between the "kpisPerDay" and "subregions" keys
        return json.substringAfter("kpisPerDay").substringBefore("subregions").let {
            // For `":[...],"` this drops the quote and colon in front and the comma and quote
            // behind, leaving `[...]`.
            it.substring(2, it.length - 2)
        }.let {
            Gson().fromJson(it, Array<DailyKpi>::class.java).toList()
        }
    }

    suspend fun parseSubregionKpis(
        json: String,
        userCode: String,
        role: String,
    ): MonthlySubregionProductivity? {
        if(json == "{\"kpisPerDay\":[],\"subregions\":[]}") return null
        // The role's own entry is cut out of the raw response text by its surrounding keys
        var subject = json.substringAfter(toPluralRole(role))
            .substringBefore("]")
        subject = subject.substringAfter("data").substringBefore("x")
        // For supervisors and leaders the entry is also cut before the subordinate list, then two
        // characters are trimmed at each end.
        subject = if (role == "sellerOrSimilar") subject
            else subject.substringBefore(toSubordinateRole(role))
        subject = subject.substring(2, subject.length - 2)
        return Gson().fromJson(subject, MonthlySubregionProductivity::class.java).also {
            it.code = userCode
        }
    }

    override suspend fun getMonthlyProductivityFromAPI(): UpdateResult {
        var success = 0
        var error = ""
        try {
            val companyId = credencialesSource.getCompanyId()
            val credential = credencialesSource.getRefreshToken()
            val role = toRoleKey(companyId)
            val filter = buildFilterMap(credential, role)
            val json = buildFilterJson(filter, 0)
            // Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12.
            val response = axPicServiceDPlus.getProductivityMonthlyZip(
                accountType = role,
                year = Calendar.getInstance().get(Calendar.YEAR),
                month = Calendar.getInstance().get(Calendar.MONTH) + 1,
                reportQuery = "productivity_summary",
                resultType = "zip",
                filter = json
            )
            if (!response.isSuccessful || response.body() == null) {
                error = "Error en Productividad Mensual\n response = null"
                return UpdateResult(success, error)
            }
            val result = zipUtils.readResponseString(response.body()!!)?.trim()
            // A cancelled or orphaned sync returns no success and no message, after the body is
            // read but before anything is saved.
            if((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.syncRunning) {
                return UpdateResult(0, "")
            }
            if (result == null) {
                error = "Error en Productividad Mensual\n result = null"
                return UpdateResult(success, error)
            }

            var subject = parseSubregionKpis(result, credencialesSource.getRefreshToken(), role)
            // Gson writes a null result as the text "null".
            otherDataRepository.saveCurrentUser(Gson().toJson(subject))

            // Sellers stop here, so daily KPIs are stored only for supervisors and leaders.
            if (role == "sellerOrSimilar") {
                success = 1
                return UpdateResult(success, error)
            }

            val list = parseDailyKpis(result)
            otherDataRepository.saveCheckinId(Gson().toJson(list))

            success = 1
        } catch (e: Exception) {
            error = "Error en Productividad Mensual\n " + e.message
            AppLogger.logDebug(("ERROR_UPDATE"), e.message.orEmpty())
            e.printStackTrace()
        }
        return UpdateResult(success, error)
    }

    override suspend fun saveMonthlyProductivity(
        page: Int,
        buffer: MutableList<ProductivityMonthlyClient>,
    ): UpdateResult {
        var success = 0
        var error = ""
        try {
            val companyId = credencialesSource.getCompanyId()
            val credential = credencialesSource.getRefreshToken()
            val role = toRoleKey(companyId)
            val filter = buildFilterMap(credential, role)
            val json = buildFilterJson(filter, page * 2000)
            val response = axPicServiceDPlus.getProductivityMonthlyClientListZip(
                accountType = role,
                year = Calendar.getInstance().get(Calendar.YEAR),
                month = Calendar.getInstance().get(Calendar.MONTH) + 1,
                reportQuery = "clients_visited_monthly",
                resultType = "zip",
                filter = json
            )
            if (!response.isSuccessful || response.body() == null) {
                error = "Error en Productividad Mensual Clientes\n response = null"
                return UpdateResult(success, error)
            }
            // Clearing comes after the response check, so the store is emptied only once the first
            // page has arrived.
            if(page == 0) refreshData()
            val result = zipUtils.readResponseString(response.body()!!)?.trim()
            if((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.syncRunning) {
                return UpdateResult(0,"")
            }
            if (result == null) {
                error = "Error en Productividad Mensual Clientes\n result = null"
                return UpdateResult(success, error)
            }
            // Takes the text after the first "total" up to the next comma and keeps letters and
            // digits; `"total":4500,` gives 4500, and a non-numeric value throws and is caught
            // below.
            val total = result.substringAfter("total").substringBefore(",").filter { it.isLetterOrDigit() }.toInt()
            val list = parseMonthlyClients(result)
            if (role == "sellerOrSimilar") {
                // Sellers store only clients with targeted visits, yet the buffer below still
                // counts every row received.
                list.filter { it.qtyTargetedClients > 0 }.forEach {
                    saveMonthlyClient(it)
                }
            }
            else {
                list.forEach {
                    saveMonthlyClient(it)
                }
            }
            // Pages are requested until the collected clients reach the reported total
            buffer.run {
                addAll(list)
                // With a total of 4500, pages 0, 1 and 2 bring the buffer to 2000, 4000 and 4500,
                // and the third page returns success.
                if(size >= total) {
                    success = 1
                    return UpdateResult(success, error)
                } else {
                    // The deeper call's result is returned as is, so an error on a later page
                    // reaches the caller while the earlier pages stay saved.
                    return saveMonthlyProductivity(page + 1, this)
                }
            }
        } catch (e: Exception) {
            error = "Error en Productividad Mensual Clientes\n " + e.message
            AppLogger.logDebug(("ERROR_UPDATE"), e.message.orEmpty())
            e.printStackTrace()
        }
        return UpdateResult(success, error)
    }

    companion object
}
