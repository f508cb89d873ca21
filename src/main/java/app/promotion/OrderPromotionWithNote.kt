/*
 * A promotion variant that adds a free-text note to the shared promotion fields. Its applyType
 * assigns the type and color through OrderPromotionBase.PromotionTypeColors.
 */
package app.promotion

import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionType

class OrderPromotionWithNote(
    override val principalPromotion: String? = "",
    override val description: String? = "",
    override val maxDiscount: String? = "",
    override var color: Int? = null,
    override var type: OrderPromotionType? = null,
    override val hasTaxesIncluded: Boolean = false,
    val note: String? = ""
) : OrderPromotionBase {
    /** The form OrderPromotionUseCase builds: title is the principal text. */
    constructor(title: String?, description: String?, note: String?) :
        this(principalPromotion = title, description = description, note = note)

    /**
     * Unlike OrderPromotion, this is not a data class, so equality compares references.
     */
    fun applyType(applyType: OrderPromotionType) {
        OrderPromotionBase.PromotionTypeColors.apply(this, applyType)
    }
}
