package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.model.orders.WhenSentence
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import kotlin.coroutines.cancellation.CancellationException
import app.repository2.QuariNiaLocalRepository
import app.repository2.QuariNiaRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton // Single shared instance across the app
class RuleEngineRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus, // API service for making expression-related network requests
    private val ruleEngineExpressionPersistenceSource: QuariNiaRepository // Persistence source for storing and retrieving commercial actions
): QuariNiaLocalRepository {

    // Downloads the commercial actions from the API page by page and stores them
    override suspend fun syncCommercialActions() {
        try {
            var lastId: Long = 0
            var pages: List<QuariNia>
            val downloaded = ArrayList<QuariNia>()
            var failed = false

            do {
                // Reset each round so a failed response ends the loop instead of repeating the
                // same lastId while the previous page's size is still 50.
                pages = emptyList()
                val response = axPicServiceDPlus.getExpression(
                    isFullDownload = false,
                    idExpression = "7",
                    lastId = lastId,
                    pagLimit = 50
                )
                val responseBody = response.body()

                if (response.isSuccessful && responseBody != null) {
                    // Stored actions are replaced only once every page succeeds, so a failed
                    // request on any page keeps the old data.

                    // The response's lastId is the cursor for the next page request.
                    lastId = responseBody.lastId
                    pages = responseBody.pages

                    downloaded.addAll(normalizeActions(pages))
                } else {
                    failed = true
                    AppLogger.instance.logDebug(
                        "ExpressionRepository",
                        "Commercial actions response was unsuccessful or the response body is null. Response message: ${response.message()}",
                    )
                }
                // A full page means more pages may follow
            } while (pages.size == 50)
            if (!failed) {
                clearExpressions()
                ruleEngineExpressionPersistenceSource.saveExpressions(downloaded)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception ends the download and is only logged, so callers get no error.
            AppLogger.instance.logDebug("ExpressionRepository", e.message.toString())
        }
    }

    /**
     * Loads every action with its relations just to check for emptiness.
     */
    override suspend fun hasCommercialActions(): Boolean {
        return ruleEngineExpressionPersistenceSource.getCommercialActions().isNotEmpty()
    }

    // Clears all stored expressions from persistence source
    suspend fun clearExpressions() {
        ruleEngineExpressionPersistenceSource.clearCommercialActions()
    }

    // Retrieves the list of commercial actions from persistence source
    override suspend fun getPendingCommercialActions(): List<QuariNia> {
        return ruleEngineExpressionPersistenceSource.getCommercialActions()
    }

    // Normalizes the filters of each output of the given when sentences
    fun normalizeFilters(whenSentences: List<WhenSentence>) {
        // Outputs are changed in place, so the when sentences passed to the new actions carry
        // these edits. Example: onFilter "a='[1,2]'" becomes "a=={1,2}". In thenFilter only the
        // brackets change.
        whenSentences.forEach { whenSentence ->
            whenSentence.outputs.forEach { output ->
                output.onFilter = output.onFilter.replace(Regex("(?<![<>!])="), "==")
                    .replace("'[", "{")
                    .replace("]'", "}")
                    .replace(Regex("\\bor\\b"), "||")
                output.thenFilter = output.thenFilter.replace("'[", "{")
                    .replace("]'", "}")
            }
        }
    }

    // Normalizes each action's condition and filters into new actions
    fun normalizeActions(actions: List<QuariNia>): List<QuariNia> {
        val normalizedActions = ArrayList<QuariNia>(actions.size)

        actions.forEach { action ->
            normalizeFilters(action.whenSentences)

            // Only the listed fields are copied into the new action. Example: ifSentence
            // "x=\"[1]\"" becomes "x=={1}".
            normalizedActions.add(
                QuariNia(
                    idAction = action.idAction,
                    name = action.name,
                    ifSentence = action.ifSentence.replace(Regex("(?<![<>!])="), "==")
                        .replace("'[", "{")
                        .replace("]'", "}")
                        .replace("\"[", "{")
                        .replace("]\"", "}")
                        .replace(Regex("\\bor\\b"), "||")
                        ,
                    whenSentences = action.whenSentences,
                    isUnsupportedDeal = action.isUnsupportedDeal,
                    options = action.options,
                    prefilter = action.prefilter
                )
            )
        }

        return normalizedActions
    }

    companion object {
    }
}
