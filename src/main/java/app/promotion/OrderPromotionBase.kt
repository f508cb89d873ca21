/*
 * Defines the fields that every order promotion shares, plus one table mapping each
 * OrderPromotionType to a color resource. The promotion classes call PromotionTypeColors.apply
 * from their applyType, so color and type change together.
 */
package app.promotion

import com.fenmelor.axum2.R
import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionType

interface OrderPromotionBase {
    val principalPromotion: String?
    val description: String?
    val maxDiscount: String?
    var color: Int?
    var type: OrderPromotionType?
    val hasTaxesIncluded: Boolean

    object PromotionTypeColors {
        fun apply(promo: OrderPromotionBase, type: OrderPromotionType) {
            // This when is used as an expression without an else branch, so it must stay
            // exhaustive; a new OrderPromotionType value needs its own color line here before the
            // code compiles.
            promo.color = when (type) {
                OrderPromotionType.ART_CANT -> R.color.primary
                OrderPromotionType.ART_PRICE -> R.color.verde_relevamiento
                OrderPromotionType.ART_RUBRO -> R.color.estadoDevoluciones
                OrderPromotionType.ART_LINEA -> R.color.colorButtonPrimaryRed
                OrderPromotionType.ART_COMBO -> R.color.primary_bees
                OrderPromotionType.ART_CANASTA -> R.color.orange
                OrderPromotionType.ART_LISTAP -> R.color.dot_otros
                OrderPromotionType.ART_SIN_CARGO -> R.color.progress_bar_color_9
                OrderPromotionType.ART_MARCA -> R.color.home_card_background_error
                OrderPromotionType.ART_PROVEEDOR -> R.color.home_card_title_textcolor_disable
                OrderPromotionType.ART_GRUPO -> R.color.orange_yellow
                OrderPromotionType.ART_CLOSED_PACKAGE -> R.color.switch_on_track
            }
            // The type is assigned only after the color, so both reflect the same argument.
            promo.type = type
        }
    }
}
