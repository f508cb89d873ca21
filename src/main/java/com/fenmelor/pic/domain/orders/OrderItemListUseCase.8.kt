package com.fenmelor.pic.domain.orders

import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import com.fenmelor.axum2.R
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.DiscountType
import com.fenmelor.pic.util.enums.TaxCode
import app.backup.FeatureFlags
import orderdiscount.OrderItemDiscountRepository
import orderitem.OrderItemModel
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.strings.ResourceManager
import orders.tax.TaxRepository
import result.UseCaseResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class OrderItemListUseCase @Inject constructor(
    val pedidoRepository: PedidoItemRepository,
    val orderRepository: PedidoRepository,
    val productRepository: LazyDataCache,
    val pricingService: PedidoController,
    val articuloRepository: ArticuloRepository,
    val discountRepository_2: SyncService,
    val checkinRepository: AppPreferencesRepository,
    val resourceManager: ResourceManager,
    val commercialActionsEvaluator: CommercialActionsEvaluator,
    val discountRepository: OrderItemDiscountRepository,
    val ralraVikRepository: TaxRepository,
    val perceptionRepository: PerceptionRepositoryContract
) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    companion object

    /**
     * Builds one display model per item, in input order. It mutates each item's discounts and
     * taxes.
     */
    suspend fun mapPedidoItemToOrderItemModel(
        pedido: Pedido,
        pedidoItems: List<PedidoItem>,
        cliente: Cliente,
        usesAxumSearch: Boolean
    ): List<OrderItemModel> {

        return pedidoItems.map { pedidoItem: PedidoItem ->
            val articulo = productRepository.buscarArticuloPorCodigo(pedidoItem.codProducto)
            val articleDescriptionForDisplay = if (articulo != null) {
                articulo.descripcion
            } else {
                resourceManager.getString(R.string.articulobloqueadoinexistente)
            }

            // An item counts as blocked when its article is missing or it was rejected for stock
            // or blocking (flag 1).
            val isCalreTix = articulo == null || (pedidoItem.rechazadoPorFaltaStockOBloqueo == 1)
            // A flagEnviado of 2 marks an item sent with error, and 1 marks it sent.
            val isSentByError = pedidoItem.flagEnviado == 2
            val isSent = pedidoItem.flagEnviado == 1
            val isInCombo = articulo?.let { productRepository.estaEnCombo(it) } ?: false

            val quantity = pedidoItem.cant
            val sincargo = pedidoItem.sincargo
            // An empty value or exactly "0.0" shows nothing. A value without a dot gets ".0"
            // appended, so "3" becomes "SC:3.0".
            val finalSinCargoText = if (sincargo.isNotEmpty() && sincargo != "0.0") {
                val finalSincargoWithDecimal = if (sincargo.contains(".")) sincargo else "$sincargo.0"
                "SC:$finalSincargoWithDecimal"
            } else {
                ""
            }
            val listaprecio = pedidoItem.listaprecio
            // A null or empty price list shows nothing, and "2" becomes "L2".
            val finalListaPrecioText = listaprecio?.let {
                if (it.isEmpty()) "" else "L$listaprecio"
            } ?: ""

            // With backup on, a Ped360 order and notifications off, the item's own change-reason
            // text is used. Otherwise the reason is looked up by code. A null result throws.
            val changeReasonText = if (hasMotCambio(pedidoItem)) {
                (if (FeatureFlags.isFeatureBackupEnabled() && pedido.byPed360WS && !checkinRepository.isNotificationsEnabled())
                    pedidoItem.changeReasonDescription
                else
                    productRepository.buscarMotivoCambio(pedidoItem.motCambio).descripcion)!!
            } else {
                ""
            }

            // Discounts and taxes are stored on the item before any amount is computed. The
            // perception lookups at 118 and 136 and the discount helpers from 145 on read them
            // from the item, so this assignment must stay ahead of them.
            pedidoItem.discounts = if (usesAxumSearch) discountRepository.getDiscountsByItem(pedidoItem) else listOf()

            pedidoItem.taxes = if (FeatureFlags.isFeatureBackupEnabled()) ralraVikRepository.getTaxesForItem(pedidoItem) else listOf()

            val discPer = if (pedidoItem.desc.isNotEmpty()) pedidoItem.desc.toDouble() else 0.0
            val bonificacion = pedidoItem.bonificacion?.let { if (it.isNotEmpty()) it.toDouble() else 0.0 } ?: 0.0
            // A combo's subtotal is the combo price with discounts applied and without perception.
            // Only non-combo items add the IVA perception tax.
            val subtotalAmount = if (isInCombo) {
                val components = pedidoRepository.getComboComponents(pedidoItem)
                val cPrice = pedidoRepository.calculateComboPrice(
                    true,
                    false,
                    components,
                    pedido.tipoOperacion,
                    cliente
                ).toDouble()
                cPrice
            } else {
                val itemTotal = pedidoRepository.calculateItemTotal(
                    quantity,
                    discPer + bonificacion,
                    sincargo,
                    articulo,
                    pedido.tipoOperacion,
                    cliente, pedidoItem.precioUnitario
                )
                val perceptionIVA = if (FeatureFlags.isFeatureBackupEnabled() && productRepository.isPerceptionIvaEnabled()) PedidoUtils.getTaxAmountByCode(pedidoItem, TaxCode.PERCEPTION_IVA3529.code) else 0.0
                itemTotal + perceptionIVA
            }.toDouble()
            val unitPriceAmount = if (isInCombo) {
                val components = pedidoRepository.getComboComponents(pedidoItem)
                // For combos, discounts count in the unit price only when the offline flag is on,
                // or the backup flag is on without Axum search. Perception is never included.
                val applyDiscounts = FeatureFlags.isFeatureOfflineEnabled() ||
                        (FeatureFlags.isFeatureBackupEnabled() && !usesAxumSearch)
                val isPerceptionApplicable = false
                val cPrice = pedidoRepository.calculateComboPrice(
                    applyDiscounts,
                    isPerceptionApplicable,
                    components,
                    pedido.tipoOperacion,
                    cliente
                ).toDouble()
                cPrice
            } else {
                // The unit price is the total for a quantity of "1" with no free-of-charge units.
                // With the backup flag and Axum search, discounts are left out of it.
                val itemPrice = pedidoRepository.calculateItemTotal("1", if (FeatureFlags.isFeatureBackupEnabled() && usesAxumSearch) 0.0 else discPer + bonificacion, "", articulo, pedido.tipoOperacion, cliente, pedidoItem.precioUnitario)
                val perceptionIVA = if (FeatureFlags.isFeatureBackupEnabled() && productRepository.isPerceptionIvaEnabled()) PedidoUtils.getPerceptionIva3529Amount(pedidoItem) else 0.0
                (itemPrice + perceptionIVA).toDouble()
            }

            val formattedSubtotal = StringUtils.formatNumber(subtotalAmount)
            val formattedUnitPrice = StringUtils.formatNumber(unitPriceAmount)

            val quantityDisplay = formatQuantity(pedidoItem)
            val unitPriceDisplay = formatUnitPrice(pedidoItem, formattedUnitPrice!!)
            val discountDisplay = getDiscountPercentText(pedidoItem)
            val subtotalDisplay = formatItemPrice(pedidoItem, formattedSubtotal!!)
            val discountsPercentage = getDiscountsPercentage(pedidoItem)
            val discountTriangle = checkQuariNiaDiscounts(pedidoItem.discounts)

            OrderItemModel(
                pedidoItem = pedidoItem,
                articleCodeDisplay = "#${pedidoItem.codProducto}",
                articleNameFullDisplay = articleDescriptionForDisplay!!,
                quantity = quantityDisplay,
                unitPrice = unitPriceDisplay,
                discountPercent = discountDisplay,
                listaPrecio = finalListaPrecioText,
                sinCargoDisplay = finalSinCargoText,
                motCambioText = changeReasonText,
                formattedSubtotal = subtotalDisplay,
                isCalreTix = isCalreTix,
                isSent = isSent,
                isSentWithError = isSentByError,
                isInCombo = isInCombo,
                cantBultos = pedidoItem.cantBultos,
                cantUnidades = pedidoItem.cantUnidades,
                discounts = discountsPercentage,
                hasQuariNiaDiscounts = discountTriangle,
                isOrderPickedByNew360 = isOrderPickedByNew360(pedidoItem.discounts),
                shouldDisableNegativePrice = hasNegativePrice(pedidoItem, articulo),
                discountRows = buildDiscountRows(pedidoItem),
                calculatedDeductionPercentage = calculateDiscountPercentage(pedidoItem, articulo),
                shouldShowFreeOfCharge = isFreeOfChargeApplicable(pedidoItem)
            )
        }
    }

    /**
     * Unsupported commercial actions show "N/A". Any other discount shows its formatted amount
     * prefixed with "-".
     */
    fun formatDiscount(discount: OrderItemDiscount) = if (discount.type == DiscountType.UNSUPPORTED_ACTION.id) "N/A" else "-${StringUtils.formatNumber(discount.amount)}"
}
