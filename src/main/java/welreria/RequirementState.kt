/*
 * Sealed set of singleton requirement states, so a when over them can be exhaustive.
 */
package welreria

sealed class RequirementState {
    object Fulfilled : RequirementState()
    object Pending : RequirementState()
    object Unfulfilled : RequirementState()
    object NotRequired :
        RequirementState()
    object Unknown :
        RequirementState()
}
