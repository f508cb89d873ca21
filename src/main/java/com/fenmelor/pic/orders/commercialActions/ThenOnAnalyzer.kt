/*
 * Runs an output's onFilter through the rule engine repeatedly, counting passes in timesOn, and
 * moves the requirement lines between states as it goes. analyzeOnSentence drives the loop and
 * stops it through isMaxQtyReached. That check can also trim lines that go over maxQty. The
 * helpers change the WelreRiaItem objects of masterRequirementMet.listOfVPIs in place;
 * splitPackageLine also replaces that list. Package lines left partly available at the end are
 * split into single-unit lines.
 */
package com.fenmelor.pic.orders.commercialActions

import app.requirement.model.RequirementMet
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.model.orders.WhenOutput
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.AmountType
import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder
import javax.inject.Inject
import java.util.Locale
import kotlin.math.roundToInt
import welreria.RequirementState
import welreria.WelreRiaItem

class ThenOnAnalyzer @Inject constructor(
    private val ruleEngineBuilder: RuleEngineBuilder
) {
    companion object {}

    /**
     * timesOn is reset here, so counts from earlier calls are lost. The engine is built once, with
     * the flag true, and is reused for every pass.
     */
    suspend fun analyzeOnSentence(masterRequirementMet: RequirementMet, action: QuariNia, output: WhenOutput, pedido: Pedido, mode: Boolean) {
        masterRequirementMet.timesOn = 0
        var ruleEngine = ruleEngineBuilder.getRuleEngineInstance(masterRequirementMet, action, true, pedido, mode)
        // For a non-"true" filter, one fulfilled line whose quoted sku appears in the filter is
        // enough. Then every fulfilled line, matched or not, becomes Unknown and gets its
        // availability restored.
        if(output.onFilter.lowercase(Locale.ROOT) != "true" &&
            masterRequirementMet.listOfVPIs.any { it.requirementState == RequirementState.Fulfilled && output.onFilter.contains("\"${it.sku}\"") }
        ) markAsDiscount(masterRequirementMet.listOfVPIs)

        // The loop ends only when ifSentence returns false or a break is hit. A "true" filter with
        // no maxQtyType runs at most one pass.
        while(ruleEngine.ifSentence(output.onFilter)) {
            masterRequirementMet.timesOn++
            if (output.onFilter.lowercase(Locale.ROOT) == "true") {
                // Undoes markAsDiscount: Unknown lines become Fulfilled again and every line's
                // available fraction is zeroed.
                resetDiscountLines(masterRequirementMet.listOfVPIs)

                if (output.maxQtyType.isNullOrEmpty()) break
                if (isMaxQtyReached(output, masterRequirementMet)) break
            } else {
                clearFreeLines(masterRequirementMet.listOfVPIs)
                // Because of short-circuiting, isMaxQtyReached, which can split and re-mark lines,
                // is never called for "UnsupportedDeal()". That case keeps looping until
                // ifSentence fails.
                if (output.thenFilter == "UnsupportedDeal()" || !isMaxQtyReached(output, masterRequirementMet))
                    continue
                else break
            }
        }

        // Package lines that are only partly used get split into unit lines
        val splitLines = masterRequirementMet.listOfVPIs
            .filter { vpi ->
                vpi.amountType == AmountType.PACKAGE.id
                        && vpi.bundleFractionatedAvailable > 0.0
                        && vpi.bundleFractionatedAvailable < 1.0
            }

        // Each split renumbers later lines in place, so a later vpi's id already matches the new
        // list when its turn comes. Example: a 4-unit package with 0.25 available gets fraction
        // 0.75, so 3 unit lines are fulfilled.
        splitLines.forEach { vpi ->
            splitPackageLine(masterRequirementMet, vpi, (1 - vpi.bundleFractionatedAvailable))
        }
    }

    // Replaces a package line by one unit line per unit; the first units (by the given fraction)
    // are marked as fulfilled and the following lines are renumbered.
    private fun splitPackageLine(masterRequirementMet: RequirementMet, vpi: WelreRiaItem, fraction: Double) {
        var nextId = vpi.id
        val vpis = masterRequirementMet.listOfVPIs
        val newList = mutableListOf<WelreRiaItem>()

        // Example: 4 units with fraction 0.5 fulfil 2 lines. A fraction of 0 fulfils none, so
        // every new line keeps the state it was built with.
        val maxToFulfill = (vpi.numberOfUnits * fraction).roundToInt()

        // Lines are matched by id, so ids must be unique. The package line itself is left out and
        // replaced by unit lines that take ids from vpi.id upward.
        newList.addAll(vpis.filter { it.id < vpi.id })

        // With numberOfUnits 0 the range is empty: the package line disappears and later lines
        // shift down to start at vpi.id.
        for (i in 1..vpi.numberOfUnits) {
            val new = WelreRiaItem(nextId, vpi.sku, vpi.itemId, AmountType.UNIT.id, 1.0 / vpi.numberOfUnits, 1.0 / vpi.numberOfUnits, if (vpi.originalId == 0) vpi.id else vpi.originalId, 1, vpi.isReturn)
            if (i <= maxToFulfill) {
                new.requirementState = RequirementState.Fulfilled
                new.bundleFractionatedAvailable = 0.0
            }
            newList.add(new)
            nextId++
        }


        vpis.filter { it.id > vpi.id }.forEach {
            it.originalId = it.id
            it.id = nextId
            newList.add(it)
            nextId++
        }

        masterRequirementMet.listOfVPIs = newList.toList()
    }

    private suspend fun clearFreeLines(vpis: List<WelreRiaItem>) {
        vpis.forEach {
            if (it.requirementState == RequirementState.Pending) {
                it.requirementState = RequirementState.Fulfilled
                it.bundleFractionatedAvailableOriginal = 0.0
            }
        }
    }

    private fun markAsBonus(vpis: List<WelreRiaItem>) {
        vpis.forEach {
            if (it.requirementState == RequirementState.Fulfilled)
                it.requirementState = RequirementState.NotRequired
        }
    }

    private fun markAsDiscount(vpis: List<WelreRiaItem>)  {
        vpis.forEach {
            if (it.requirementState == RequirementState.Fulfilled) {
                it.requirementState = RequirementState.Unknown
                it.bundleFractionatedAvailable = it.bundleFractionated
            }
        }
    }

    private suspend fun resetDiscountLines(vpis: List<WelreRiaItem>) {
        vpis.forEach {
            it.bundleFractionatedAvailable = 0.0
            if (it.requirementState == RequirementState.Unknown) {
                it.requirementState = RequirementState.Fulfilled
            }
        }
    }

    /**
     * This is not a pure check. For "bundlesFractioned" it may split a package line and set lines
     * to NotRequired. A null maxQty counts as 0, and any other maxQtyType returns false.
     */
    private fun isMaxQtyReached(output: WhenOutput, masterRequirementMet: RequirementMet): Boolean {
        val required = output.maxQty ?: 0.0

        if (output.maxQtyType == "bundlesFractioned") {
            var fractionCount = 0.0
            val filteredVPIs = masterRequirementMet.listOfVPIs
                .filter {
                    it.requirementState == RequirementState.Fulfilled
                            && output.onFilter.contains("\"${it.sku}\"")
                }

            filteredVPIs.forEach {
                fractionCount += it.bundleFractionated
            }

            if (StringUtils.round(fractionCount, 2) >= StringUtils.round(required, 2)) {
                // Only an excess leads to trimming. Reaching the limit exactly changes nothing,
                // and true is returned either way.
                if (StringUtils.round(fractionCount, 2) > StringUtils.round(required, 2)) {
                    val packageLines = filteredVPIs.filter { vpi -> vpi.amountType == AmountType.PACKAGE.id }
                    val unitLines = filteredVPIs.filter { vpi -> vpi.amountType == AmountType.UNIT.id }

                    var packageFraction = 0.0
                    packageLines.forEach { pkg -> packageFraction += pkg.bundleFractionated }
                    var unitFraction = 0.0
                    unitLines.forEach { unit -> unitFraction += unit.bundleFractionated }
                    // Fractional part of the limit: 2.5 gives 0.5. It is used as the share of the
                    // first package line to keep fulfilled.
                    val requiredFraction = required - required.toInt()
                    // Share of the limit left for unit lines after the packages.
                    val unitRequired = required - packageFraction
                    // When packages alone meet the limit, every counted unit line is surplus and
                    // becomes NotRequired.
                    if (StringUtils.round(packageFraction, 2) >= StringUtils.round(required, 2)) {
                        if (StringUtils.round(packageFraction, 2) > StringUtils.round(required, 2)) {
                            splitPackageLine(masterRequirementMet, packageLines.first(), requiredFraction)
                        }
                        if (unitLines.isNotEmpty()) markAsBonus(unitLines)
                    } else if (StringUtils.round(unitFraction, 2) >= StringUtils.round(unitRequired, 2)) {
                        // Units are kept in list order until their running total passes
                        // unitRequired, and this comparison is not rounded. Example: required 2,
                        // packages 1.0 and three 0.5 units give totals 0.5, 1.0 and 1.5, so only
                        // the third unit becomes NotRequired.
                        var accFraction = 0.0
                        unitLines.forEach { unit ->
                            accFraction += unit.bundleFractionated
                            if (accFraction > unitRequired) unit.requirementState = RequirementState.NotRequired
                        }
                    }
                }
                return true
            } else {
                return false
            }
        } else if (output.maxQtyType == "onTimes") {
            // A "true" filter stops at timesOn equal to maxQty; any other filter needs timesOn
            // above it.
            if (output.onFilter.lowercase(Locale.ROOT) == "true") {
                return masterRequirementMet.timesOn.toDouble() >= required
            }
            else {
                return masterRequirementMet.timesOn.toDouble() > required
            }
        }
        return false
    }
}
