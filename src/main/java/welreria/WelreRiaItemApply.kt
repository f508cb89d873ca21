/*
 * Holds the package and unit counts to apply for an item, with its benefits.
 */
package welreria

data class WelreRiaItemApply(
    val sku: Int,
    val itemId: Long,
    var benefits: MutableList<Benefit> = arrayListOf(),
    var countPackage: Int,
    var countUnit: Int,
    val newItem: Boolean = false,
    val freeOfCharge: Boolean = false
)
