/*
 * Pairs an action id with its items and two counters defaulting to zero.
 */
package app.requirement.model

import welreria.WelreRiaItem

data class RequirementMet (
        val actionId: Int,
        var listOfVPIs : List<WelreRiaItem>,
        var times: Int=0,
        var timesOn :Int=0){
}
