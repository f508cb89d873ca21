/*
 * Retrofit interface for two authenticated dashboard reads, one parsed into ArticlePosition items
 * and one left raw.
 */
package com.fenmelor.pic.services

import app.article.ArticlePosition
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface GescomDashboardingService {
    @Headers("Authentication: BEARER")
    @GET("api/GescomSuggestedArticles/ArticleCustomOrder")
    suspend fun getArticlePosition(): Response<List<ArticlePosition>>

    /**
     * Returns the unparsed ResponseBody, so the caller must read and close it.
     */
    @Headers("Authentication: BEARER")
    @GET("api/PepsicoAutomaticSurveyAnswersForLoans/AutomaticSurveyAnswersForLoans")
    suspend fun getAutomaticAnswers(): Response<ResponseBody>

}
