/*
 * Describes one item line with fractional bundle amounts, return flag, requirement state and
 * benefits.
 */
package welreria

/**
 * Unless given, each instance starts NotRequired with its own empty benefit list.
 */
data class WelreRiaItem(
    var id: Int,
    val sku: Int,
    val itemId: Long,
    val amountType: Int,

    val bundleFractionated: Double,
    var bundleFractionatedAvailable: Double,
    val originalPackage: Int?,
    val numberOfUnits: Int,
    val isReturn: Boolean,
    var bundleFractionatedAvailableOriginal: Double = 0.0,
    var originalId: Int = 0,
    val manualFreeOfCharge: Boolean? = null,
    var requirementState: RequirementState = RequirementState.NotRequired,
    var benefits: MutableList<Benefit> = arrayListOf()
)
