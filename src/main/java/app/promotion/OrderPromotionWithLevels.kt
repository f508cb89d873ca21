package app.promotion

import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionTopQuantity
import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionType

class OrderPromotionWithLevels(
    override val principalPromotion: String? = "",
    override val description: String? = "",
    override val maxDiscount: String? = "",
    override var color: Int? = null,
    override var type: OrderPromotionType? = null,
    override val hasTaxesIncluded: Boolean = false,
    override val note: String? = "",
    val baseLevel: Int? = null,
    override var level: Int? = null,
) : OrderPromotionBase, OrderPromotionTopQuantity {
    /**
     * The form OrderPromotionUseCase builds: title is the principal text, topQuantityDescription
     * the note, topQuantityFrom the base level; topQuantityTo, when given, is the level itself
     * (closed packages round up to whole packages). forceTextInPrice shows the taxes-included
     * label.
     */
    constructor(
        title: String?,
        description: String?,
        maxDescription: String? = "",
        forceTextInPrice: Boolean = false,
        topQuantityDescription: String?,
        topQuantityFrom: Int?,
        topQuantityTo: Int?,
    ) : this(
        principalPromotion = title,
        description = description,
        maxDiscount = maxDescription,
        hasTaxesIncluded = forceTextInPrice,
        note = topQuantityDescription,
        baseLevel = topQuantityFrom,
        level = topQuantityTo,
    )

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
