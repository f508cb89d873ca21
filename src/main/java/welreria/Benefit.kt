package welreria

/**
 * Changing discount changes equals and hashCode, so don't mutate it while held in hashed
 * collections.
 */
data class Benefit(val actionId: Int,
                   var discount: Double,  // This can be updated after creation
                   val supported: Boolean,
                   val net: Boolean,
                   val order: Int)
