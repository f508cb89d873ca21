/*
 * Counts how many times the action's if condition holds, then breaks partly used packages into
 * single units. Each true pass of the rule engine adds one to times and frees unfulfilled items
 * for the next pass. Afterwards, every package with less than a whole package still available goes
 * to splitPackageItem, which rebuilds listOfVPIs.
 */
package com.fenmelor.pic.orders.commercialActions

import app.requirement.model.RequirementMet
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.util.enums.AmountType
import com.fenmelor.pic.util.ruleEngine.RuleEngine
import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder
import javax.inject.Inject
import kotlin.math.roundToInt
import welreria.RequirementState
import welreria.WelreRiaItem

class IfAnalyzer @Inject constructor(
    private val ruleEngineBuilder : RuleEngineBuilder,
) {
    suspend fun analyzeIfSentence(requirementMet: RequirementMet, quariNia: QuariNia, pedido: Pedido, fraccionarCajas: Boolean) {

        var engine = ruleEngineBuilder.getRuleEngineInstance(requirementMet, quariNia , false, pedido, fraccionarCajas)

        // if sentence
        while (engine.ifSentence(quariNia.ifSentence)) {
            // continue reseting vps state
            resetItemsState(requirementMet.listOfVPIs)

            // increase times
            requirementMet.times++
        }

        // check for items that have bundleFrationatedAvaiable < 1.0
        val packageItems = requirementMet.listOfVPIs.filter { it.amountType == AmountType.PACKAGE.id && it.bundleFractionatedAvailable < 1.0 }
        for (vpi in packageItems) {
            // proceed to split this remaining bundle from its origin unit
            val rest = 1 - vpi.bundleFractionatedAvailable
            splitPackageItem(requirementMet, vpi, rest)
        }
    }

    /**
     * Drops the package and puts numberOfUnits unit items in its place, numbered from the
     * package's id. Later items are renumbered after them. Example: package 3 with 4 units,
     * followed by item 4, gives units 3 to 6, and item 4 becomes 7 with originalId 4.
     */
    private fun splitPackageItem(request: RequirementMet, packageItem: WelreRiaItem, rest: Double) {
        var nextId = packageItem.id
        val items = request.listOfVPIs
        val final = mutableListOf<WelreRiaItem>()
        // With 8 units and a rest of 0.75 this is 6, so the first 6 new units are set to Unknown
        // and the other 2 keep their initial state.
        val units = (packageItem.numberOfUnits * rest).roundToInt()

        // add items _before_ current bundle's index
        final.addAll(items.filter { it.id < packageItem.id })
        for (i in 1..packageItem.numberOfUnits) {
            // An originalId of 0 means the package was never renumbered, so its own id is used as
            // the origin.
            val item = WelreRiaItem(
                id = nextId,
                sku = packageItem.sku,
                itemId = packageItem.itemId,
                amountType = AmountType.UNIT.id,
                bundleFractionated = 1 / packageItem.numberOfUnits.toDouble(),
                bundleFractionatedAvailable = 1 / packageItem.numberOfUnits.toDouble(),
                originalPackage = if (packageItem.originalId == 0) packageItem.id else packageItem.originalId,
                originalId = if (packageItem.originalId == 0) packageItem.id else packageItem.originalId,
                numberOfUnits = 1,
                isReturn = packageItem.isReturn,
            )
            nextId++

            if (i <= units) {
                item.requirementState = RequirementState.Unknown
            }

            final.add(item)
        }

        // add the rest of items (subsequent indexes)
        for (item in items.filter { it.id > packageItem.id }) {
            item.originalId = item.id
            item.id = nextId
            final.add(item)
            nextId++
        }

        request.listOfVPIs = final.toList()
    }

    /**
     * Only Unfulfilled items go back to Unknown, with bundleFractionatedAvailableOriginal cleared,
     * so the next pass can use them again.
     */
    private suspend fun resetItemsState(items: List<WelreRiaItem>) {
        for (item in items) {
            if (item.requirementState == RequirementState.Unfulfilled) {
                item.requirementState = RequirementState.Unknown
                item.bundleFractionatedAvailableOriginal = 0.0
            }
        }
    }

}
