/*
 * Chooses which when-sentence of an action applies, using how many times the requirement was met.
 * It sends each of that sentence's outputs through ThenOnAnalyzer and then through the rule
 * engine's then step. Lines still Unknown at the end become NotRequired.
 */
package com.fenmelor.pic.orders.commercialActions

import app.requirement.model.RequirementMet
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.model.orders.WhenSentence
import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder
import javax.inject.Inject
import welreria.RequirementState

class WhenTimesAnalyzer @Inject constructor(
    private val ruleEngineBuilder: RuleEngineBuilder,
    private val thenOnAnalyzer: ThenOnAnalyzer
) {
    suspend fun analyzeWhenSentence(masterRequirementMet: RequirementMet, action: QuariNia, pedido: Pedido, mode: Boolean) {
        val unknowns = masterRequirementMet.listOfVPIs.filter { it.requirementState == RequirementState.Unknown }
        val whenSentences = action.whenSentences.toMutableList()

        if (whenSentences.size > 1) {
            whenSentences.sortWith(WhenTimesAnalyzer.SinceTimesComparator())
        }

        var stopCondition = false

        // Nothing runs unless a line was Unknown at the start. Sentences are scanned from the
        // highest sinceTimes down, and the first one not above times is applied. Example:
        // thresholds 5, 3 and 1 with times 4 run only the 3 sentence.
        if (unknowns.isNotEmpty()) {
            var i = 0
            while (!stopCondition && i < whenSentences.size) {
                val whenSentence = whenSentences[i]
                if (masterRequirementMet.times.toDouble() >= whenSentence.sinceTimes) {
                    for (output in whenSentence.outputs) {
                        thenOnAnalyzer.analyzeOnSentence(masterRequirementMet, action, output, pedido, mode)

                        val ruleEngine = ruleEngineBuilder.getRuleEngineInstance(masterRequirementMet, action, false, pedido, mode)
                        ruleEngine.thenSentence(output.thenFilter)
                        // This is set per output, so a sentence with no outputs does not stop the
                        // scan, and the next lower one is tried.
                        stopCondition = true
                    }
                }
                i++
            }
        }

        // This runs whether or not any sentence was applied.
        if (masterRequirementMet.listOfVPIs.any { it.requirementState == RequirementState.Unknown}) {
            masterRequirementMet.listOfVPIs.filter { it.requirementState == RequirementState.Unknown}.forEach { it.requirementState = RequirementState.NotRequired }
        }
    }

    // Orders sentences by descending sinceTimes
    class SinceTimesComparator: Comparator<WhenSentence> {
        /**
         * Swapping the arguments gives descending order. Equal values keep their list order
         * because the sort is stable.
         */
        override fun compare(o1: WhenSentence, o2: WhenSentence): Int {
            return compareValues(o2.sinceTimes, o1.sinceTimes)
        }
    }
}
