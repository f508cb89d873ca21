/*
 * Holds the shared tally for one analysis: remaining counts down from the target, and
 * metTheRequirement switches on once and is never reset.
 */
package com.fenmelor.pic.util.ruleEngine.functions.exists

class RequirementHandler {
    var remaining = 0.0
        private set
    var metTheRequirement = false
        private set

    fun decrease(x: Double) {
        remaining -= x
    }

    fun requirementWasMet() {
        metTheRequirement = true
    }

    fun setRemainingValue(remaining: Double) {
        this.remaining = remaining
    }
}
