package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.enums.DiscountType
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import orderdiscount.OrderItemDiscountRepository
import event.Event
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import orders.tax.TaxRepository

@Singleton
open class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val productRepository: LazyDataCache,
    private val pricingService:  PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val commercialActionsEvaluator: CommercialActionsEvaluator,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
) : LiveUseCase<QuariNiaCommand, Event<out OrderValuationState>>() {

    companion object

    /**
     * Re-evaluates the discounts of the order's charged items, reloads their discounts and taxes,
     * and adds a full manual discount to the free of charge items that have no discounts.
     */
    suspend fun evaluateAndReloadDiscountsAndTaxes(pedido: Pedido, cliente: Cliente) {
        val pedidoItems = pedidoRepository.getPedidoItemsByPedido(pedido.id.toLong())
        pedidoItems.forEach { item -> item.discounts = discountRepository2.getDiscountsByItem(item) }

        val withoutSincargo = pedidoItems.filter { it.sincargo.isEmpty() }

        // Items sin cargo, sin freeOfChargeApplicable y sin descuentos
        var freeOfChargeItems = pedidoItems.filter {
            // This is built from the discounts loaded above, so the loop below does not change
            // which items get the free discount.
            it.sincargo.isNotEmpty() && it.freeOfChargeApplicable.isEmpty() && it.discounts.isNullOrEmpty()
        }

        withoutSincargo.forEach { item ->
            val product = articuloRepository.getArticuloById(item.codProducto)
            // Discounts were assigned to every item at the start, so the list is expected to be
            // set here.
            val allDiscounts = item.discounts!!
            val manualDiscounts = allDiscounts.filter { isManualDiscount(it) }
            val commercialActions = allDiscounts.find { it.type == DiscountType.MANUAL.id }
            if (commercialActions != null) {
                var extraDiscount = 0.0
                if (manualDiscounts.isNotEmpty()) {
                    var committedPercentage = 0.0
                    manualDiscounts.forEach {
                        committedPercentage += it.authorizedGrossPercentage

                        // Goes negative once the authorized percentages summed so far exceed the
                        // MANUAL discount's realGrossPercentage. With real 10 and authorized 6
                        // then 7, it is 4, then -3.
                        extraDiscount = commercialActions.realGrossPercentage - committedPercentage

                        var discount = it.authorizedGrossPercentage
                        // The discount is reduced by the excess, never below zero
                        if (!(NumberUtils.round(extraDiscount, 2) >= 0)) {
                            discount = it.authorizedGrossPercentage + extraDiscount
                            discount = if (discount > 0) discount else 0.0
                        }

                        it.realGrossPercentage = discount
                        if (it.realGrossPercentage != it.authorizedGrossPercentage) {
                            val value =
                                PedidoUtils.calculateQuantityValue(item, product!!, false)
                            val total = applyDiscountPercentages(value, allDiscounts)

                            it.amount = value * it.realGrossPercentage / 100.0
                            // The discount amount as a share of the total returned by
                            // applyDiscountPercentages, kept as a percentage with two decimals.
                            it.originalPercentage = NumberUtils.round(
                                100 * (value * it.realGrossPercentage / 100.0) / total,
                                2
                            )
                        }

                        it.save()
                    }
                }

                // Receives the value left by the last loop pass, or 0.0 when there are no manual
                // discounts.
                adjustDiscounts(allDiscounts, extraDiscount)
            } else {
                // Without a MANUAL-type discount, every manual discount is zeroed and saved.
                manualDiscounts.forEach {
                    it.originalPercentage = 0.0
                    it.amount = 0.0
                    it.realGrossPercentage = 0.0
                    it.save()
                }
            }

            item.discounts = discountRepository2.getDiscountsByItem(item)

            // This is the list loaded before the saves above, not the reloaded one, though its
            // objects carry the in-memory changes.
            val discountEvaluation = allDiscounts

            if (discountEvaluation.any { it.type ==  DiscountType.COMMERCIAL_ACTION.id } && item.sincargo.isEmpty()){
                updateItemPrice(item, product,true)
            }

            if (productRepository.isTaxRecalculationEnabled()) {
                recalculateAndUploadTaxes(item, product, cliente)
            }

            item.taxes = ralraVikRepository.getTaxesForItem(item)
        }

        //This adds a free of charge discount to the items that don't have discounts
        freeOfChargeItems.forEach { item ->
            val product = articuloRepository.getArticuloById(item.codProducto)
            val value = PedidoUtils.calculateQuantityValue(item, product!!, true)

            // This is a full 100% discount whose amount is the whole value. With a value of 250
            // the amount is 250.
            val grossDiscount = OrderItemDiscount(
                    item.id.toLong(),
                    DiscountType.MANUAL.id,
                    100.0,
                    value * 100 / 100,
                    0.0,
                    100.0,
                    1,
                    false,
                    null,
                    null,
                    false,
                    null
                )

            discountRepository2.updateDiscount(grossDiscount)
            item.discounts = discountRepository2.getDiscountsByItem(item)
        }

    }

    fun valueOrderEvent(input: QuariNiaCommand.ClientActionRequest) {
        // This runs before the launch, so it does not wait for evaluateAndValueItems.
        getLiveData().postValue(Event(OrderValuationState.ItemsValidated))

        // Evaluation runs in the caller's scope and is cancelled along with it.
        input.coroutineScope.launch {
            evaluateAndValueItems(
                input.orderId,
                input.client,
                input.coroutineScope,
                input.dispatcher
            )
        }
    }

}
