/*
 * Retrofit interface that fetches surveys through a POST whose body is a list of strings, with
 * mode=legacy fixed in the path.
 */
package com.fenmelor.pic.services

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import com.fenmelor.pic.model.notVendorResponse.SurveyResponse

interface AxumCorporateService {
    @Headers("Authentication: BEARER")
    @POST("api/mydata/getsurveys?mode=legacy")
    suspend fun getSurveys(@Body empty: List<String>): Response<List<SurveyResponse>>
}
