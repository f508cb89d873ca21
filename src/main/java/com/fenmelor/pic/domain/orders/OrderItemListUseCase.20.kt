package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.LiveUseCase
import result.UseCaseResult
import app.backup.FeatureFlags
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import welreria.Benefit
import welreria.WelreRiaItem
import welreria.WelreRiaItemApply
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PriceCalculator
import com.fenmelor.pic.util.enums.DiscountType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * As a singleton, one commercialActions list is shared by every caller.
 */
@Singleton
open class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val productRepository: LazyDataCache,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val commercialActionsEvaluator: CommercialActionsEvaluator,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val perceptionRepository: PerceptionRepositoryContract,
) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {
    private val commercialActions: MutableList<WelreRiaItem>

    fun getDiscountTypeId(benefit: Benefit): Int {
        return when {
            benefit.supported -> DiscountType.COMMERCIAL_ACTION.id
            else -> DiscountType.UNSUPPORTED_ACTION.id
        }
    }
    private suspend fun evaluateBenefitsFromVPIs(
        vpis: List<WelreRiaItemApply>,
        items: List<PedidoItem>,
        client: Cliente,
    ) {
        for (vpiApply in vpis) {
            // An apply whose itemId matches no item of the order is skipped.
            val item = items.find { it.id == vpiApply.itemId } ?: continue
            if (vpiApply.isNewItem) {
                val newItem = item.copiar()
                if (vpiApply.freeOfCharge) {
                    // Quantity is encoded as "package.unit". For example, 2 packages and 3 units
                    // gives "2.3".
                    newItem.sincargo = "${vpiApply.countPackage}.${vpiApply.countUnit}"
                    newItem.cant = "0"
                    newItem.cantBultos = 0
                    newItem.cantUnidades = 0
                    newItem.desc = ""
                    newItem.bonificacion = ""
                    newItem.peso = ""
                    newItem.remito = ""
                    newItem.observaciones = ""
                    newItem.descuentosCombinados = ""
                    newItem.precio = 0.0
                    newItem.costoUnitario = null
                    newItem.comboItems = listOf()
                    newItem.isPedidoAtp = false
                    newItem.porcentajeAdhesionATP = 0.0
                    newItem.discounts = listOf()
                    newItem.taxes = listOf()
                    // When the benefit SKU differs from the copied product, the product, list
                    // price, VAT and internal tax are taken from that article. If the article is
                    // not found, the code falls back to the raw SKU and VAT 0.0.
                    if ("${vpiApply.sku}" != newItem.codProducto) {
                        val article = articuloRepository.getArticuloById("${vpiApply.sku}")
                        newItem.codProducto = article?.codigo ?: "${vpiApply.sku}"
                        newItem.precioUnitario = PriceCalculator.getListPrice(article, client.lista)
                        newItem.ivaValor = article?.iva?.valor ?: 0.0
                        newItem.impuestoInterno = PriceCalculator.parseImpuestoInt(article)
                    }
                } else {
                    // With a non-empty motCambio and tipoOperacion other than 4, quantities are
                    // stored negated. For example, 1 package and 5 units gives "-1.5", -5 and -1.
                    if (newItem.pedido.tipoOperacion != 4 && newItem.motCambio.isNotEmpty()) {
                        newItem.cant = "-${vpiApply.countPackage}.${vpiApply.countUnit}"
                        newItem.cantUnidades = -1 * vpiApply.countUnit
                        newItem.cantBultos = -1 * vpiApply.countPackage
                    } else {
                        newItem.cant = "${vpiApply.countPackage}.${vpiApply.countUnit}"
                        newItem.cantUnidades = vpiApply.countUnit
                        newItem.cantBultos = vpiApply.countPackage
                    }

                }
                // The code is assigned before save, so the stored row carries it.
                newItem.codigo = getNewCode(newItem)
                AppLogger.logVerbose("ADD_ORDER_ITEM_AFTER_VALUE",
                    "Adding item with code ${newItem.codigo}")
                newItem.save()
                // Only paid copies inherit the source item's discounts. Free copies keep the empty
                // list set above.
                if (!vpiApply.freeOfCharge) {
                    getNewDiscounts(item, newItem)
                }
                saveQuariNiaDiscount(vpiApply, newItem)
            } else {
                // For an existing item, a free-of-charge apply leaves quantities untouched and
                // only records the discount.
                if (!vpiApply.freeOfCharge) {
                    if (item.pedido.tipoOperacion != 4 && item.motCambio.isNotEmpty()) {
                        item.cant = "-${vpiApply.countPackage}.${vpiApply.countUnit}"
                        item.cantUnidades = -1 * vpiApply.countUnit
                        item.cantBultos = -1 * vpiApply.countPackage
                    } else {
                        item.cant = "${vpiApply.countPackage}.${vpiApply.countUnit}"
                        item.cantUnidades = vpiApply.countUnit
                        item.cantBultos = vpiApply.countPackage
                    }
                    item.save()
                }
                saveQuariNiaDiscount(vpiApply, item)
            }
        }
    }

    override fun subscribeTo(parameters: QuariNiaCommand) {
        when (parameters) {
            is QuariNiaCommand.ClientActionRequest -> valueOrderEvent(parameters)
            is QuariNiaCommand.OrderIdAction -> confirmOrder(parameters)
            is QuariNiaCommand.OrderIdFlagAction -> deleteOrder(parameters)
            is QuariNiaCommand.ClientItemAction -> deleteOrderItem(parameters)
            is QuariNiaCommand.ClientOrderSettingsAction -> getItems(parameters)
            is QuariNiaCommand.UndoCommercialActions -> undoCommercialActions(parameters)
            is QuariNiaCommand.ValueOrder -> onCheckPositiveItems(parameters)
            is QuariNiaCommand.DeleteOrderAction -> processPerceptionIVA(parameters)
        }
    }

    fun dispatchGroupParameters(parameters: QuariNiaCommand) {
        when (parameters) {
            is QuariNiaCommand.ScopeAction -> schedulePollAlarm(parameters)
        }
    }

    private fun isFreeOfChargeApplicable(item: PedidoItem): Boolean {
        // Only the exact string "0.0" counts as zero here, so a different spelling of zero counts
        // as applicable.
        return item.freeOfChargeApplicable.isNotEmpty() &&
                item.freeOfChargeApplicable != "0.0"
    }

    private fun isSincargoApplicable(item: PedidoItem): Boolean {
        return (FeatureFlags.isFreeChargeEnabled() && productRepository.isSincargoEnabled() &&
                productRepository.isSincargoPerItemEnabled()
                && item.sincargo != "")
    }

    fun hasMotCambio(item: PedidoItem): Boolean {
        // A null, empty or "0" motCambio all count as absent.
        return item.motCambio?.isNotEmpty() == true &&
                item.motCambio != "0"
    }

    private fun hasNegativePrice(
        item: PedidoItem,
        articulo: Articulo?,
    ): Boolean {
        val benefitPercentage = calculateDiscountPercentage(item, articulo)
        return benefitPercentage < 0.0
    }

    private fun hasUnsupportedDiscount(discounts: List<OrderItemDiscount>): Boolean {
        return discounts.any { it.type == DiscountType.UNSUPPORTED_ACTION.id }
    }

    private fun checkQuariNiaDiscounts(discounts: List<OrderItemDiscount>): Boolean? {
        // There are three results. If any commercial-action discount is present, the result is
        // whether any discount is inactive. Otherwise it is true if any discount is inactive, and
        // null if none is.
        return if (discounts.any { it.type == DiscountType.COMMERCIAL_ACTION.id })
            discounts.any { isDiscountInactive(it) }
        else if (discounts.any { isDiscountInactive(it) }) true else null
    }

    fun applyDiscountPercentages(
        percentage: Double,
        discounts: List<com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount>,
    ): Double {
        var newPercentage = percentage
        for (discount in discounts) {
            if (discount.doesPriceDiscount) {
                // Percentages compound rather than add. For example, 100 with 10% and 20% gives
                // 100 × 0.9 × 0.8 = 72, not 70.
                newPercentage *= 1 - discount.originalPercentage / 100
            }
        }
        return newPercentage
    }

    init {
        commercialActions = mutableListOf()
    }

    private suspend fun executeCommercialActions(
        pedido: Pedido,
        cliente: Cliente,
        coroutineScope: CoroutineScope,
        coroutineDispatcher: CoroutineDispatcher,
    ) {
        // This handler ignores every exception, so a failure inside the launched job is neither
        // logged nor passed to the caller.
        val commercialActionsExceptionHandler = CoroutineExceptionHandler { _, _ ->
        }
        // The list is cleared before the job is launched, and this function returns without
        // waiting for it. Right after a call the list may still be empty; it fills once evaluation
        // finishes.
        commercialActions.clear()
        coroutineScope.launch(commercialActionsExceptionHandler) {
            // The child job runs on the given dispatcher and is a child of the job that carries
            // the handler above, so its failures reach that handler.
            launch(coroutineDispatcher) {
                val items = pedidoRepository.getItemsByPedido("${pedido.id}")
                val vpis = commercialActionsEvaluator.evaluate(pedido, cliente)
                if (vpis.isNotEmpty()) {
                    commercialActions.addAll(vpis)
                    // The applies of all returned items are flattened into one list and processed
                    // in order.
                    evaluateBenefitsFromVPIs(vpis.flatMap { it.applies }, items, cliente)
                }
            }
        }
    }

    companion object
}
