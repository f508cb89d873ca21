/*
 * Decides whether an order's items can cover a target quantity for the given SKUs and line-type
 * states, using up item amounts as it goes. analyze seeds a RequirementHandler with the target,
 * may narrow the items to packages, and then runs one or two consuming passes in a fixed state
 * order. Both passes share the handler, so whatever the first pass takes lowers what the second
 * pass must find. When the target is not reached, analyze moves states back and, in output mode,
 * restores a snapshot. getState turns item states into the line-type strings that callers pass in
 * listOfStates.
 */
package com.fenmelor.pic.util.ruleEngine.functions.exists

import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.AmountType
import welreria.RequirementState
import welreria.WelreRiaItem

/**
 * Consumes item quantities toward one requirement. It changes each WelreRiaItem's state and
 * available amount in place, so the caller's list sees every change.
 */
class ExistsImpl(
    private val listOfVPIs: MutableList<WelreRiaItem>,
    private val output: Boolean
) : Exists {

    /**
     * The first five constants are line-type strings, each paired with one RequirementState by
     * getState. MIN_BUNDLES is compared against maxOrMinType.
     */
    companion object {
        private const val USED = "used"
        private const val NEW = "new"
        private const val DRAFT = "draft"
        private const val BENEFIT_DRAFT = "benefit_draft"
        private const val BENEFIT = "benefit"
        private const val MIN_BUNDLES = "minBundles"
    }

    /**
     * Walks the items in list order and takes only those in candidateState whose SKU is listed,
     * stopping as soon as the handler reports met. It does nothing if targetLineType is not among
     * supportedLineTypes or the handler is already met. Non-draft consumption marks items
     * Unfulfilled, and draft consumption marks them Pending.
     */
    private fun checkVPIsByState(
        requirementHandler: RequirementHandler,
        supportedLineTypes: List<String>,
        targetLineType: String,
        candidateState: RequirementState,
        listOfVPIs: List<WelreRiaItem>,
        listOfSkus: List<Int>,
        amount: Double,
        isDraft: Boolean = false
    ) {
        if (supportedLineTypes.contains(targetLineType) && !requirementHandler.metTheRequirement) {
            var index = 0
            while (!requirementHandler.metTheRequirement && index < listOfVPIs.size) {
                val vpi = listOfVPIs[index]
                if (vpi.requirementState == candidateState && listOfSkus.contains(vpi.sku)) {
                    // A (near) zero amount is met by the first matching item
                    if (amount == 0.0 || amount <= .01) {
                        // In the near-zero case nothing is subtracted from the item or the
                        // handler. Only the state changes.
                        if (!isDraft) {
                            vpi.requirementState = RequirementState.Unfulfilled
                        } else {
                            vpi.requirementState = RequirementState.Pending
                        }
                        requirementHandler.requirementWasMet()
                    } else {
                        // An item smaller than what remains is emptied only if it counts by unit,
                        // or if it and the later items can together still cover the rest. Example:
                        // remaining 5, this package item has 2, later items have 2. The total 4 is
                        // below 5, so the item is left untouched and remaining stays 5. A unit
                        // item would still be emptied, leaving remaining at 3.
                        if (requirementHandler.remaining > vpi.bundleFractionatedAvailable) {
                            val remaining = StringUtils.round(requirementHandler.remaining, 2)
                            // "Later" means an id at least this item's id, in any state the caller
                            // allows. That includes the current item, because its state maps to
                            // targetLineType.
                            val filtered = listOfVPIs.filter {
                                listOfSkus.contains(it.sku) && supportedLineTypes.contains(
                                    getState(it.requirementState)
                                ) && it.id >= vpi.id
                            }

                            var filteredAmount = 0.0
                            filtered.forEach { item ->
                                filteredAmount += item.bundleFractionatedAvailable
                            }
                            filteredAmount = StringUtils.round(filteredAmount, 2)

                            if (vpi.amountType == AmountType.UNIT.id || filteredAmount >= remaining) {
                                requirementHandler.decrease(vpi.bundleFractionatedAvailable)
                                vpi.bundleFractionatedAvailable = 0.0
                            }
                        } else {
                            // The item covers the rest: with remaining 1.5 and 4 available, the
                            // item keeps 2.5 and remaining becomes 0.
                            vpi.bundleFractionatedAvailable -= requirementHandler.remaining
                            requirementHandler.setRemainingValue(0.0)
                        }

                        // Rounding to two decimals absorbs floating-point leftovers. An emptied
                        // non-draft item is refilled to bundleFractionated. A partly used item
                        // keeps its leftover in bundleFractionatedAvailableOriginal so it can be reverted.
                        if (StringUtils.round(vpi.bundleFractionatedAvailable, 2) == 0.0) {
                            if (!isDraft) {
                                vpi.requirementState = RequirementState.Unfulfilled
                                vpi.bundleFractionatedAvailable = vpi.bundleFractionated
                            } else {
                                vpi.requirementState = RequirementState.Pending
                            }
                        } else {
                            vpi.bundleFractionatedAvailableOriginal = vpi.bundleFractionatedAvailable
                        }

                        // The requirement counts as met only when remaining rounds to zero.
                        // Partial coverage leaves the loop running over later items.
                        if (StringUtils.round(requirementHandler.remaining, 2) == 0.0) {
                            requirementHandler.requirementWasMet()
                        }
                    }
                }
                index++
            }
        }
    }

    /**
     * Works like checkVPIsByState in draft mode, with two differences. The near-zero case also
     * empties the item. An emptied item becomes Pending and is not refilled from
     * bundleFractionated.
     */
    private fun checkVPIsByStateBenefit(
        requirementHandler: RequirementHandler,
        supportedLineTypes: List<String>,
        targetLineType: String,
        candidateState: RequirementState,
        listOfVPIs: List<WelreRiaItem>,
        listOfSkus: List<Int>,
        amount: Double,
    ) {
        if (supportedLineTypes.contains(targetLineType) && !requirementHandler.metTheRequirement) {
            var index = 0
            while (!requirementHandler.metTheRequirement && index < listOfVPIs.size) {
                val vpi = listOfVPIs[index]
                if (vpi.requirementState == candidateState && listOfSkus.contains(vpi.sku)) {
                    if (amount == 0.0 || amount <= .01) {
                        vpi.bundleFractionatedAvailable = 0.0
                        vpi.requirementState = RequirementState.Pending
                        requirementHandler.requirementWasMet()
                    } else {
                        // Uses the same rule as the input pass: a package item smaller than what
                        // remains is consumed only when it and the later items can cover the rest.
                        if (requirementHandler.remaining > vpi.bundleFractionatedAvailable) {
                            val remaining = StringUtils.round(requirementHandler.remaining, 2)
                            val filtered = listOfVPIs.filter {
                                listOfSkus.contains(it.sku) && supportedLineTypes.contains(
                                    getState(it.requirementState)
                                ) && it.id >= vpi.id
                            }

                            var filteredAmount = 0.0
                            filtered.forEach { item ->
                                filteredAmount += item.bundleFractionatedAvailable
                            }
                            filteredAmount = StringUtils.round(filteredAmount, 2)

                            if (vpi.amountType == AmountType.UNIT.id || filteredAmount >= remaining) {
                                requirementHandler.decrease(vpi.bundleFractionatedAvailable)
                                vpi.bundleFractionatedAvailable = 0.0
                            }
                        } else {
                            vpi.bundleFractionatedAvailable -= requirementHandler.remaining
                            requirementHandler.setRemainingValue(0.0)
                        }

                        // Unlike the input pass, an emptied item stays at zero. Restoring it is
                        // left to the snapshot in analyze.
                        if (StringUtils.round(vpi.bundleFractionatedAvailable, 2) == 0.0) {
                            vpi.requirementState = RequirementState.Pending
                        } else {
                            vpi.bundleFractionatedAvailableOriginal = vpi.bundleFractionatedAvailable
                        }

                        if (StringUtils.round(requirementHandler.remaining, 2) == 0.0) {
                            requirementHandler.requirementWasMet()
                        }
                    }
                }
                index++
            }
        }
    }

    /**
     * The when has no else branch, so it must list every RequirementState value, and a new value
     * will not compile until it is mapped here.
     */
    private fun getState(requirementState: RequirementState): String {
        return when (requirementState) {
            RequirementState.Fulfilled -> BENEFIT
            RequirementState.Pending -> BENEFIT_DRAFT
            RequirementState.Unknown -> USED
            RequirementState.Unfulfilled -> DRAFT
            RequirementState.NotRequired -> NEW
        }
    }

    /**
     * When the requirement failed, every item in requirementState goes to
     * revertToRequirementState, including items that were already in that state before this call.
     * Package items whose bundleFractionatedAvailableOriginal is strictly between 0 and 1 get that amount back.
     */
    private fun revertVPIsIfRequirementWasNotMet(
        listOfVPIs: List<WelreRiaItem>,
        metTheRequirement: Boolean,
        requirementState: RequirementState,
        revertToRequirementState: RequirementState
    ) {
        if (!metTheRequirement) {
            listOfVPIs.forEach { vpi ->
                if (vpi.requirementState == requirementState) {
                    vpi.requirementState = revertToRequirementState
                    // Only package items with a fractional leftover get their amount back.
                    // Non-draft items that were emptied were already refilled during consumption.
                    if (vpi.amountType == AmountType.PACKAGE.id && vpi.bundleFractionatedAvailableOriginal > 0.0 && vpi.bundleFractionatedAvailableOriginal < 1.0) {
                        vpi.bundleFractionatedAvailable = vpi.bundleFractionatedAvailableOriginal
                    }
                }
            }
        }
    }

    /**
     * Returns whether the target amount was found. With output false it consumes input line types;
     * with output true it consumes benefit line types in draft mode.
     */
    override fun analyze(
        lineType: String,
        skuList: List<Int>,
        maxOrMinType: String,
        amount: Double,
        listOfStates: List<String>
    ): Boolean {
        val requirementHandler = RequirementHandler()
        requirementHandler.setRemainingValue(amount)

        // Filtering makes a new list that holds the same item objects, so changes still reach the
        // caller's items.
        var listOfVPIsToIterate: List<WelreRiaItem> = listOfVPIs

        // A MIN_BUNDLES requirement counts only package items. Unit items are neither consumed nor
        // reverted.
        if (maxOrMinType == MIN_BUNDLES) {
            listOfVPIsToIterate = listOfVPIs.filter {
                it.amountType == AmountType.PACKAGE.id
            }
        }

        if (!output) {
            // Unfulfilled items are consumed before NotRequired ones. The second pass only needs
            // whatever the first pass could not cover.
            if (listOfStates.contains(DRAFT)) {
                checkVPIsByState(
                    requirementHandler,
                    listOfStates,
                    DRAFT,
                    RequirementState.Unfulfilled,
                    listOfVPIsToIterate,
                    skuList,
                    amount
                )
            }
            checkVPIsByState(
                requirementHandler,
                listOfStates,
                NEW,
                RequirementState.NotRequired,
                listOfVPIsToIterate,
                skuList,
                amount
            )
            // Only Unfulfilled items are moved back, to NotRequired. Items that started as
            // NotRequired but were not consumed keep their state.
            revertVPIsIfRequirementWasNotMet(
                listOfVPIsToIterate,
                requirementHandler.metTheRequirement,
                RequirementState.Unfulfilled,
                RequirementState.NotRequired
            )
        } else {
            // Snapshots are kept per index, because the revert below moves only Pending items and
            // would leave other changes in place.
            val statesBefore = listOfVPIsToIterate.map { it.requirementState }
            val availableBefore = listOfVPIsToIterate.map { it.bundleFractionatedAvailable }
            val originalBefore = listOfVPIsToIterate.map { it.bundleFractionatedAvailableOriginal }
            // Unknown items are consumed first. Any NotRequired items that follow are consumed as
            // drafts (isDraft true), which marks them Pending rather than Unfulfilled.
            checkVPIsByStateBenefit(
                requirementHandler,
                listOfStates,
                USED,
                RequirementState.Unknown,
                listOfVPIsToIterate,
                skuList,
                amount
            )
            if (listOfStates.contains(NEW)) {
                checkVPIsByState(
                    requirementHandler,
                    listOfStates,
                    NEW,
                    RequirementState.NotRequired,
                    listOfVPIsToIterate,
                    skuList,
                    amount,
                    true
                )
            }
            // Sets every Pending item to Unknown, including NotRequired items that the draft pass
            // just marked Pending. The snapshot below corrects those items.
            revertVPIsIfRequirementWasNotMet(
                listOfVPIsToIterate,
                requirementHandler.metTheRequirement,
                RequirementState.Pending,
                RequirementState.Unknown
            )
            // Each item that was Unknown or NotRequired before the call gets back its exact state
            // and amounts. For example, a NotRequired item consumed as a draft, and then set to
            // Unknown by the revert, returns to NotRequired.
            if (!requirementHandler.metTheRequirement) {
                listOfVPIsToIterate.forEachIndexed { i, vpi ->
                    if (statesBefore[i] == RequirementState.Unknown || statesBefore[i] == RequirementState.NotRequired) {
                        vpi.requirementState = statesBefore[i]
                        vpi.bundleFractionatedAvailable = availableBefore[i]
                        vpi.bundleFractionatedAvailableOriginal = originalBefore[i]
                    }
                }
            }
        }

        // The answer is the handler's flag. The list's changes stay in place whether the answer is
        // true or false.
        return requirementHandler.metTheRequirement
    }

}
