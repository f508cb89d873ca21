/*
 * Holds a promotion's principal text, description and discount cap, all defaulting to empty
 * strings. Its applyType sets the type and the matching color resource through the shared table in
 * OrderPromotionBase.
 */
package app.promotion

import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionType

data class OrderPromotion(
    override val principalPromotion: String? = "",
    override val description: String? = "",
    override val maxDiscount: String? = "",
    override var color: Int? = null,
    override var type: OrderPromotionType? = null,
    override val hasTaxesIncluded: Boolean = false,
) : OrderPromotionBase {
    /** The form OrderPromotionUseCase builds: title is the principal text, maxDescription the cap. */
    constructor(title: String?, description: String?, maxDescription: String?) :
        this(principalPromotion = title, description = description, maxDiscount = maxDescription)

    /**
     * Overwrites both color and type; until this is called, both stay null.
     */
    fun applyType(applyType: OrderPromotionType) {
        OrderPromotionBase.PromotionTypeColors.apply(this, applyType)
    }
}
