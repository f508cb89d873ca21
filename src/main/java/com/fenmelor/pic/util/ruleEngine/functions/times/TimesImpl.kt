/*
 * Returns the times value read from the given RequirementMet on each call.
 */
package com.fenmelor.pic.util.ruleEngine.functions.times

import app.requirement.model.RequirementMet

class TimesImpl(private val requirementMet : RequirementMet) : Times {
    override fun getTimes(): Int {
        return requirementMet.times
    }
}
