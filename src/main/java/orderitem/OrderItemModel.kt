package orderitem

import com.fenmelor.pic.model.PedidoItem
import app.discount.model.DiscountItemModel
import com.fenmelor.pic.orders.adapter.IOrderItemListAdapterCallback
import com.fenmelor.pic.util.enums.DiscountType
import discounts.DiscountRow

/**
 * One order line as the order screen shows it: the stored item and its texts, built by
 * OrderItemListUseCase.mapPedidoItemToOrderItemModel.
 */
data class OrderItemModel(
    val pedidoItem: PedidoItem,
    val articleCodeDisplay: String,
    val articleNameFullDisplay: String,
    val quantity: String,
    val unitPrice: String,
    val discountPercent: String,
    val listaPrecio: String,
    val sinCargoDisplay: String,
    val motCambioText: String,
    val formattedSubtotal: String,
    val isCalreTix: Boolean,
    val isSent: Boolean,
    val isSentWithError: Boolean,
    val isInCombo: Boolean,
    val cantBultos: Int,
    val cantUnidades: Int,
    val discounts: String,
    val hasQuariNiaDiscounts: Boolean?,
    val isOrderPickedByNew360: Boolean,
    val shouldDisableNegativePrice: Boolean,
    val discountRows: List<DiscountRow>,
    val calculatedDeductionPercentage: Double,
    val shouldShowFreeOfCharge: Boolean
) {
    /** The title of the line's dialogs: the article name. */
    val title: String get() = articleNameFullDisplay

    /** Stored line (it has an id) not yet sent. */
    val isSaved: Boolean get() = !isSent && pedidoItem.id != null

    /** hasQuariNiaDiscounts is true when some discount is inactive (not authorized). */
    val areAuthorizedDiscounts: Boolean? get() = hasQuariNiaDiscounts?.not()

    val isAuthorizationPending: Boolean get() = hasQuariNiaDiscounts == true

    val hasUnsupportedCommercialActions: Boolean
        get() = pedidoItem.discounts?.any { it.type == DiscountType.UNSUPPORTED_ACTION.id } == true

    /** The discount rows as the line's detail list shows them. */
    val discountDetails: List<DiscountItemModel>
        get() = discountRows.map {
            DiscountItemModel(
                type = it.id, code = it.percentText, description = it.description, detail = it.percentage,
                amount = it.netText, isManual = it.percentEnabled, isFreeOfCharge = it.crossBackground && sinCargoDisplay.isNotEmpty(),
                isUnauthorized = it.deletable
            )
        }
}

/** What OrderItemView.setUpOrderItemView needs for one line: the model, the order state and the callback. */
data class Parameters2(
    val model: OrderItemModel,
    val orderArticleCode: String,
    val isFromOriginalOrder: Boolean,
    val thereAreDeletedItems: Boolean,
    val isActiveOrder: Boolean,
    val enableClickListeners: Boolean,
    val callback: IOrderItemListAdapterCallback,
    val position: Int,
    val isOrderSync: Boolean,
    val isStatusCreated: Boolean,
    val isOrderWithOneItem: Boolean,
    val isOrderMoreThanOneItems: Boolean,
    val isConditionPreSaleOrder: Boolean,
    val isConditionDeliveryOrder: Boolean,
    val canModifyOrder: Boolean
)
