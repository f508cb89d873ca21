package discounts

/**
 * One row of an order line's discount detail: the discount type, its texts, whether its
 * percentage can be edited (manual), whether it can be removed, and whether it is drawn crossed.
 */
data class DiscountRow(
    val id: Int,
    val description: String,
    val percentText: String,
    val netText: String,
    val percentage: String,
    val percentEnabled: Boolean,
    val deletable: Boolean,
    val crossBackground: Boolean
)
