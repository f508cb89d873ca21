/*
 * Runs a chained data update: it clears stored data, then fetches clients, scheduled clients,
 * articles and surveys in that order, moving on only when a step returns status 1 and otherwise
 * returning that step's result unchanged. The same callback is passed to every fetch.
 */
package com.fenmelor.pic.update.notVendor

import app.repository2.ClienteRepository
import app.repository2.Initializer
import app.repository2.NotVendorClientsSource
import app.repository2.NotVendorUpdateListener
import app.repository2.NotVendorUpdateLocal
import app.repository2.NotVendorUpdateRemote
import app.result.UpdateResult
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject

class NotVendorUpdater @Inject constructor(
    private val notVendorClientsRepository: NotVendorClientsSource,
    private val notVendorScheduledClientsRepository: NotVendorUpdateLocal,
    private val notVendorArticlesRepository: NotVendorUpdateRemote,
    private val notVendorSurveyRepository: NotVendorUpdateListener,
    private val notVendorDBCleaner: NotVendorDBCleaner2,
    private val paymentMethodsRepository: Initializer,
    private val clientRepository: ClienteRepository
) : NotVendorUpdateRunner {
    override suspend fun downloadData(updateCallback: UpdateCallback, deleteAll: Int): UpdateResult = with(updateCallback) {
        // Zero does the partial clean and runs the full chain; any other value wipes all data and
        // stops after scheduled clients, skipping articles and surveys.
        when (deleteAll) {
            0 -> {
                notVendorDBCleaner.cleanDatabase()
                startDownloadFromClients(updateCallback)
            }
            else -> {
                notVendorDBCleaner.cleanAllData()
                startDownloadFromClients(updateCallback, withArticles = false)
            }
        }
    }

    private suspend fun startDownloadFromClients(updateCallback: UpdateCallback, withArticles: Boolean = true): UpdateResult = with(updateCallback) {
        val clientsResult = notVendorClientsRepository.fetchUpdate(updateCallback)

        // Any status other than 1 stops the chain and is returned as is.
        if (clientsResult.status == 1) downloadScheduledClients(updateCallback, withArticles) else clientsResult
    }

    private suspend fun downloadScheduledClients(
        updateCallback: UpdateCallback,
        withArticles: Boolean
    ): UpdateResult = with(updateCallback) {
        val result = notVendorScheduledClientsRepository.fetchUpdate(updateCallback)

        // When withArticles is false, even a successful result ends the chain here.
        if (result.status == 1 && withArticles) downloadArticles(updateCallback) else result
    }

    private suspend fun downloadArticles(updateCallback: UpdateCallback): UpdateResult {
        // Runs before the article fetch on each call, even if that fetch then fails.
        paymentMethodsRepository.initialize()
        val result = notVendorArticlesRepository.fetchUpdate(updateCallback)
        return if (result.status == 1) downloadSurvey(updateCallback)
        else result
    }

    /**
     * Fetches surveys only for visitable clients, whose codes must be set on the survey repository
     * before its fetch.
     */
    suspend fun downloadSurvey(updateCallback: UpdateCallback): UpdateResult {
        val clients = clientRepository.getClientesVisitables()
        // With no clients there is no survey request: the problem is logged and returned as status
        // 0 with that message.
        return if (clients.isNullOrEmpty()) {
            AppLogger.instance.logDebug(TAG_SURVEY_DOWNLOAD, ERROR_EMPTY_CLIENTS)
            UpdateResult(0, ERROR_EMPTY_CLIENTS)
        } else {
            val clientCodes = clients.map { it.codigo }
            notVendorSurveyRepository.setClientCodes(clientCodes)
            notVendorSurveyRepository.fetchUpdate(updateCallback)
        }
    }

    companion object {
        private const val TAG_SURVEY_DOWNLOAD = "TAG_SURVEY_DOWNLOAD"
        private const val ERROR_EMPTY_CLIENTS = "Empty or null clients info"
    }
}
