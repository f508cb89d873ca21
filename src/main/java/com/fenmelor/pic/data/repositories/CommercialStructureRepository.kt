/*
 * Fetches the commercial structure as a compressed response, reads it into a string and, when run
 * as a task, stores it trimmed in shared preferences.
 */
package com.fenmelor.pic.data.repositories

import app.data2.SharedPreferencesHelper
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.ResponseParser
import javax.inject.Inject
import javax.inject.Singleton
import app.repository2.TaskRunner

@Singleton
class CommercialStructureRepository
@Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val zipUtils: ResponseParser
) : TaskRunner {

    override suspend fun runTask() {
        val response = axPicServiceDPlus.getCommercialStructureZip()
        if( response.isSuccessful && response.body() != null){
            val text = zipUtils.readResponseString(response.body()!!)
            // A failed call, an empty body or a null text skips the save, so the commercial
            // structure stored earlier stays in place.
            if (text != null) {
                sharedPreferencesHelper.saveCommercialStructure(text.trim())
            }
        }
    }
}
