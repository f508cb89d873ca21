/*
 * Saves rule-engine actions across four stores and reads them back with their related rows. Saving
 * writes each action first. The id the store returns becomes the foreign key for the action's when
 * sentences and prefilter. Each when sentence's returned id is then set on its outputs. Reading
 * loads actions, then attachRelations fills in the children by the same ids.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.orders.QuariNia
import quarinia.store.QuariNiaStore
import quarinia.store.PrefilterStore
import quarinia.store.WhenOutputStore
import quarinia.store.WhenSentenceStore
import app.repository2.QuariNiaRepository
import javax.inject.Inject

class RuleEngineExpressionPersistenceRepository @Inject constructor(
    private val quariNiaDAO: QuariNiaStore,
    private val quariNiaWhenSentenceDAO: WhenSentenceStore,
    private val quariNiaWhenOutputDAO: WhenOutputStore,
    private val quariNiaPrefilterDAO: PrefilterStore,
): QuariNiaRepository {
    override suspend fun saveExpressions(actions: List<QuariNia>) {
        actions.forEach { action ->
            val idQuariNia = quariNiaDAO.save(action)

            // Children are saved only after their parent, because they need the id the parent's
            // save returns.
            action.whenSentences.forEach { whenSentence ->
                whenSentence.idQuariNia = idQuariNia
                val idWhenSentence = quariNiaWhenSentenceDAO.saveWhenSentence(whenSentence)

                whenSentence.outputs.forEach { output ->
                    output.idWhenSentence = idWhenSentence
                    quariNiaWhenOutputDAO.saveWhenOutput(output)
                }
            }

            // When the prefilter is null, both the key assignment and the save are skipped.
            action.prefilter?.idQuariNia = idQuariNia
            action.prefilter?.let {
                quariNiaPrefilterDAO.savePrefilter(it)
            }
        }
    }

    /**
     * Empties all four stores, so actions and their related rows are removed together.
     */
    override suspend fun clearCommercialActions() {
        quariNiaDAO.clearAll()
        quariNiaWhenSentenceDAO.clearAll()
        quariNiaWhenOutputDAO.clearAll()
        quariNiaPrefilterDAO.clearAll()
    }

    // Loads the prefilter, when sentences and their outputs of each action
    suspend fun attachRelations(actions: List<QuariNia>) {
        actions.forEach { action ->
            val prefilter = quariNiaPrefilterDAO.getPrefilterByAction2(action.id)
            val whenSentences = quariNiaWhenSentenceDAO.getWhenSentencesByAction2(action.id)
            whenSentences.forEach {
                // Outputs are loaded with one query per when sentence, keyed by that sentence's
                // id.
                it.outputs = quariNiaWhenOutputDAO.getWhenOutputsByWhenSentence(it.id)
            }

            action.whenSentences = whenSentences
            // A missing prefilter leaves the action's current prefilter unchanged instead of
            // setting null.
            prefilter?.let { action.prefilter = it }
        }
    }

    override suspend fun getCommercialActions(): List<QuariNia> {
        // The returned actions are filled in place before they reach the caller.
        return quariNiaDAO.getCommercialActions().also {
            attachRelations(it)
        }
    }

    suspend fun getCommercialActionsInvalid(): List<QuariNia> {
        return quariNiaDAO.getInvalidCommercialActions().also {
            attachRelations(it)
        }
    }

    suspend fun getCommercialActionsValid(): List<QuariNia> {
        return quariNiaDAO.getValidCommercialActions().also {
            attachRelations(it)
        }
    }
}
