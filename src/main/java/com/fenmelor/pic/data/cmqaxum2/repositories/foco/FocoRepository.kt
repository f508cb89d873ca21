/*
 * Manages focos in local storage and exchanges them with the remote service. Reads come from the
 * DAO, replaceFocos sends each foco's id and daily target and maps the reply to a status code, and
 * getSyncUpdater downloads a compressed payload and parses it into a FocoSyncUpdater. saveFocos
 * and deleteFocoById remove rows by idFoco rather than storing them.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories.foco

import com.fenmelor.pic.model.adapter.http.HTTPErrorEntity
import com.fenmelor.pic.model.cmqaxum2.adapter.focos.GroupProductFocosClientAdapterSend
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.model.focos.adapter.FocoSyncUpdater
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.Gson
import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.FocoDAO
import app.focos.repository.FocoRepository2
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class FocoRepository @Inject constructor(
    private val axPicService : AxPicServiceDPlus,
    private val focoDao: FocoDAO,
    private val zipUtils: ResponseParser
) : FocoRepository2 {
    override suspend fun fetchFocos(): List<Foco> {
        return focoDao.getAll()
    }

    /**
     * Not a suspend function, so this DAO query runs on the caller's thread; loadFocos runs the
     * same query from a coroutine.
     */
    override fun getFocos(): List<Foco> {
        return focoDao.getAllFocos()

    }

    override suspend fun loadFocos(): List<Foco> {
        return focoDao.getAllFocos()
    }

    // Removes every sent foco from local storage
    override suspend fun saveFocos(focos: List<Foco>) {
        focos.forEach { deleteFocoById(it) }

    }

    // Returns 200 on success, the first API error code on a 422 response, otherwise 400
    override suspend fun replaceFocos(focos: List<Foco>): Int {
        // Each foco is reduced to its idFoco and targetDaily; no other field is sent.
        val listFoco: MutableList<GroupProductFocosClientAdapterSend> = mutableListOf()
        focos.forEach { foco ->
            listFoco.add(
                GroupProductFocosClientAdapterSend(
                    foco.idFoco,
                    foco.targetDaily
                )
            )
        }
        try {
            val response = axPicService.sendScheduleFocos2(listFoco)
            return when {
                response.isSuccessful -> {
                    200
                }

                // Example: a 422 whose body parses to an errors list starting with code 1001
                // returns 1001, while a 422 with an empty errors list returns 400.
                response.code() == 422 && response.errorBody() != null -> {
                    val gson = Gson()
                    // Any exception while parsing the error body or reading its errors is caught
                    // below and turned into 400.
                    val httpError = gson.fromJson(response.errorBody()!!.charStream(), HTTPErrorEntity::class.java)

                    return if (httpError.errors.isNotEmpty()) {
                        httpError.errors[0].code
                    } else {
                        400
                    }
                }

                else -> 400
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logDebug("FocoRepository", "$e")
            return 400
        }
    }

    override suspend fun clearFocos() {
        focoDao.deleteAll()
    }

    override suspend fun insertFoco(foco: Foco) {
        focoDao.insertFoco(foco)
    }

    override suspend fun deleteFoco(foco: Foco) {
        focoDao.deleteFoco(foco)
    }

    /**
     * Matches on idFoco only, so the stored row is removed even if the passed object's other
     * fields differ.
     */
    suspend fun deleteFocoById(foco : Foco) {
        focoDao.deleteFocoById(foco.idFoco)
    }

    override suspend fun getSyncUpdater(): FocoSyncUpdater? {
        val response = axPicService.getFocos2Zip()
        // A failed or empty response yields null instead of an exception, but exceptions thrown by
        // the service call itself are not caught here.
        if (response.isSuccessful && response.body() != null) {
            return zipUtils.parseResponse(response.body()!!, object : TypeToken<FocoSyncUpdater>() {})
        }
        return null
    }
}
