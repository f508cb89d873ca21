package app.promotion

import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionType

class OrderPromotionWithLevels(
    override val principalPromotion: String? = "",
    override val description: String? = "",
    override val maxDiscount: String? = "",
    override var color: Int? = null,
    override var type: OrderPromotionType? = null,
    override val hasTaxesIncluded: Boolean = false,
    val note: String? = "",
    val baseLevel: Int? = null,
    var level: Int? = null,
) : OrderPromotionBase {
    init {
        // Without an explicit level, use the one after the base level (or 1).
        if (level == null) {
            // baseLevel 2 gives level 3; a null baseLevel gives 1. An explicit level is kept as
            // passed.
            level = baseLevel?.plus(1) ?: 1
        }
    }

    /**
     * Sets type and its matching color resource together.
     */
    fun applyType(applyType: OrderPromotionType) {
        OrderPromotionBase.PromotionTypeColors.apply(this, applyType)
    }
}
