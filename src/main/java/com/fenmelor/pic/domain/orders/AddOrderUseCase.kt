/*
 * Handles each OrderAction by launching a background job that clears or writes the discount and
 * tax rows of an order item, or loads an order and publishes it. execute only picks the handler;
 * each handler launches in the action's own coroutineScope and switches to its dispatcher, so
 * execute returns before any repository work ends. Only the ClienteSync path produces a result,
 * sent through liveData.postValue. saveDiscounts chains up to three discounts on an item's
 * quantity value and stores one row per discount type, while saveTaxes stores up to four rows per
 * tax code. A zero input skips its row, except the manual discount, where zero deletes any stored
 * row.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.enums.DiscountType
import com.fenmelor.pic.util.enums.TaxCode
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import resource.Resource
import orders.tax.TaxRepository

/**
 * Injected use case whose only output is the liveData inherited from LiveUseCase; the delete and
 * save paths post nothing.
 */
class AddOrderUseCase @Inject constructor(
    private val pedidoItemRepository: PedidoItemRepository,
    private val pedidosRepository: PedidoRepository,
    private val orderItemDiscountRepository: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val cacheCtrl: LazyDataCache,
    private val pedidoController: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val actualizacionDatosController: SyncService,
    private val otherDataRepository: AppPreferencesRepository
) : LiveUseCase<OrderAction, Resource<AddOrderResult>>() {

    /**
     * Deletes every discount row stored for the item, one call per row; an empty list deletes
     * nothing.
     */
    private suspend fun deleteDiscounts(item: PedidoItem) {
        val discounts = orderItemDiscountRepository.getDiscountsByItem(item)
        for (discount in discounts) {
            orderItemDiscountRepository.deleteDiscount(discount)
        }
    }

    /**
     * Runs without waiting and reports no result, so callers cannot tell when the discounts are
     * gone.
     */
    private fun handleDeleteDiscounts(orderAction: OrderAction.PedidoItemLoad) {
        orderAction.coroutineScope.launch {
            withContext(orderAction.dispatcher) {
                deleteDiscounts(orderAction.orderItem)
            }
        }
    }

    /**
     * Deletes every tax row stored for the item, one call per row; an empty list deletes nothing.
     */
    private suspend fun deleteTaxes(item: PedidoItem) {
        val taxes = ralraVikRepository.getTaxesForItem(item)
        for (tax in taxes) {
            ralraVikRepository.deleteTax(tax)
        }
    }

    /**
     * Runs without waiting and reports no result.
     */
    private fun handleDeleteTaxes(orderAction: OrderAction.PedidoItemSave) {
        orderAction.coroutineScope.launch {
            withContext(orderAction.dispatcher) {
                deleteTaxes(orderAction.orderItem)
            }
        }
    }

    /**
     * A PedidoItemLoad clears the item's discounts, a PedidoItemSave clears its taxes, and
     * ClienteSync loads an order. PedidoItemDiscount writes discounts, and PedidoItemBonus writes
     * taxes.
     */
    public override fun execute(parameters: OrderAction) {
        when (parameters) {
            is OrderAction.PedidoItemLoad -> handleDeleteDiscounts(parameters)
            is OrderAction.PedidoItemSave -> handleDeleteTaxes(parameters)
            is OrderAction.ClienteSync -> getOrder(parameters)
            is OrderAction.PedidoItemDiscount -> handleSaveDiscounts(parameters)
            is OrderAction.PedidoItemBonus -> handleSaveTaxes(parameters)
        }
    }

    private fun getOrder(parameters: OrderAction.ClienteSync) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                loadOrder(parameters)
            }
        }
    }

    /**
     * Posts the order with a count that is the size of cacheCtrl.bonificaciones only when the
     * preference flag is true, otherwise 0.
     */
    private suspend fun loadOrder(parameters: OrderAction.ClienteSync) {
        val pedido: Pedido =
            pedidoController.obtenerPedido(parameters.startTime, parameters.count, parameters.cliente)
        val isAdmin = otherDataRepository.isDiscountBlockedForUnpromotedArticles()
        if (isAdmin) {
            // If the cache holds no bonificaciones list, size is null and the posted count falls
            // back to 0.
            val recetas = cacheCtrl.bonificaciones?.size
            liveData.postValue(Resource(AddOrderResult.AddOrderUseCaseDataResult(pedido, recetas ?: 0)))
        } else {
            liveData.postValue(Resource(AddOrderResult.AddOrderUseCaseDataResult(pedido, 0)))
        }
    }

    /**
     * Example: with totalAmount 1000, PINC 10, negotiation 5 and manual 2, PINC is 100 and leaves
     * 900. Negotiation is 45, a gross 4.5%, and manual is 900*2/100 = 18, a gross 1.8%, because
     * remainingAmount is reduced only after PINC.
     */
    private suspend fun saveDiscounts(
        orderItem: PedidoItem,
        pincPercentage: Double,
        negotiationPercentage: Double,
        manualDiscount: Double
    ) {
        // With no article for the product code, the method returns before touching any discount
        // row.
        val articulo = articuloRepository.findArticuloByCode(orderItem.codProducto) ?: return
        val totalAmount =
            PedidoUtils.calculateQuantityValue(orderItem, articulo, false)

        var remainingAmount = totalAmount
        // Counts only the non-zero discounts, so a discount's stored position depends on which
        // come before it; with PINC at 0, negotiation gets position 1.
        var discountIndex = 0

        // A zero PINC leaves any stored PINC row as it is, neither updated nor deleted.
        if (pincPercentage != 0.0) {
            discountIndex++
            val discountValue: Double =
                pincPercentage * remainingAmount / 100
            val grossPercentageAuthorized: Double =
                pincPercentage
            val grossPercentageReal: Double =
                pincPercentage
            // Example: 1000 with PINC 10 leaves 900 for the later discounts.
            remainingAmount *= (1 - pincPercentage / 100)

            // Looks up an existing row for this item by the PINC type id, so the item keeps at
            // most one PINC row through this path.
            var discount: OrderItemDiscount? =
                orderItemDiscountRepository.getDiscountByItemAndIndex(orderItem, DiscountType.PINC.id)

            if (discount == null) {
                discount = OrderItemDiscount(
                    orderItem.id.toLong(),
                    DiscountType.PINC.id,
                    pincPercentage,
                    discountValue,
                    grossPercentageAuthorized,
                    grossPercentageReal,
                    discountIndex,
                    true
                )
            } else {
                // An existing PINC row only gets its new amount; its stored percentage, gross
                // percentages and position stay unchanged.
                discount.amount = discountValue
            }
            // The same call stores both a newly built row and an edited one.
            orderItemDiscountRepository.updateDiscount(discount)
        }

        // Later discounts apply to the amount left after PINC; their gross percentages refer to the full amount
        if (negotiationPercentage != 0.0) {
            discountIndex++
            val discountValue: Double =
                negotiationPercentage * remainingAmount / 100
            val grossPercentageAuthorized: Double =
                discountValue * 100 / totalAmount
            val grossPercentageReal: Double =
                discountValue * 100 / totalAmount

            var discount: OrderItemDiscount? =
                orderItemDiscountRepository.getDiscountByItemAndIndex(orderItem, DiscountType.NEGOTIATION.id)

            if (discount == null) {
                discount = OrderItemDiscount(
                    orderItem.id.toLong(),
                    DiscountType.NEGOTIATION.id,
                    negotiationPercentage,
                    discountValue,
                    grossPercentageAuthorized,
                    grossPercentageReal,
                    discountIndex,
                    false
                )
            } else {
                // Unlike PINC, an existing negotiation row has its percentage, amount and both
                // gross percentages refreshed. Its stored position is kept.
                discount.originalPercentage = negotiationPercentage
                discount.amount = discountValue
                discount.authorizedGrossPercentage = grossPercentageAuthorized
                discount.realGrossPercentage = grossPercentageReal
            }
            orderItemDiscountRepository.updateDiscount(discount)
        }

        // The manual discount uses the same post-PINC base as negotiation, not the amount left
        // after negotiation.
        if (manualDiscount != 0.0) {
            discountIndex++
            val discountValue: Double = remainingAmount * manualDiscount / 100
            val grossPercentageAuthorized: Double =
                discountValue * 100 / totalAmount
            val grossPercentageReal: Double =
                discountValue * 100 / totalAmount

            var discount: OrderItemDiscount? =
                orderItemDiscountRepository.getDiscountByItemAndIndex(orderItem, DiscountType.MANUAL.id)

            if (discount == null) {
                discount = OrderItemDiscount(
                    orderItem.id.toLong(),
                    DiscountType.MANUAL.id,
                    manualDiscount,
                    discountValue,
                    grossPercentageAuthorized,
                    grossPercentageReal,
                    discountIndex,
                    false
                )
            } else {
                discount.originalPercentage = manualDiscount
                discount.amount = discountValue
                discount.authorizedGrossPercentage = grossPercentageAuthorized
                discount.realGrossPercentage = grossPercentageReal
            }
            orderItemDiscountRepository.updateDiscount(discount)
        } else {
            // No manual discount: drop one stored earlier, if any
            val discount =
                orderItemDiscountRepository.getDiscountByItemAndIndex(orderItem, DiscountType.MANUAL.id)
            if (discount != null) {
                orderItemDiscountRepository.deleteDiscount(discount)
            }
        }
    }

    /**
     * The action's amount is passed as the PINC percentage, percent as the negotiation percentage,
     * and total as the manual discount.
     */
    private fun handleSaveDiscounts(orderAction: OrderAction.PedidoItemDiscount) {
        orderAction.coroutineScope.launch {
            withContext(orderAction.dispatcher) {
                saveDiscounts(
                    orderAction.orderItem, orderAction.amount,
                    orderAction.percent, orderAction.total
                )
            }
        }
    }

    /**
     * Each non-zero value creates or overwrites one tax row keyed by item and tax code. A zero
     * value leaves any stored row for that code untouched.
     */
    private suspend fun saveTaxes(
        orderItem: PedidoItem,
        internalTaxAmount: Double,
        ivaPercentage: Double,
        ibbPercentage: Double,
        iva212Amount: Double
    ) {
        if (internalTaxAmount != 0.0) {
            val internalTaxCode = TaxCode.INTERNAL_TAX.code
            var internalTax = ralraVikRepository.getTaxForItem(orderItem, internalTaxCode)
            if (internalTax == null) {
                // New rows take the item id converted to Long.
                internalTax = RalraVik(orderItem.id.toLong(), internalTaxCode, internalTaxAmount)
            } else {
                internalTax.amount = internalTaxAmount
            }
            // insertTax stores both a newly built row and one fetched and edited above.
            ralraVikRepository.insertTax(internalTax)
        }

        if (ivaPercentage != 0.0) {
            val ivaCode = TaxCode.IVA.code
            var iva = ralraVikRepository.getTaxForItem(orderItem, ivaCode)
            if (iva == null) {
                iva = RalraVik(orderItem.id.toLong(), ivaCode, ivaPercentage)
            } else {
                // For IVA, and likewise IBB below, the row's amount field holds the percentage
                // passed in.
                iva.amount = ivaPercentage
            }
            ralraVikRepository.insertTax(iva)
        }

        if (ibbPercentage != 0.0) {
            val ibbCode = TaxCode.PERCEPTION_GROSS_INCOME.code
            var ibb = ralraVikRepository.getTaxForItem(orderItem, ibbCode)
            if (ibb == null) {
                ibb = RalraVik(orderItem.id.toLong(), ibbCode, ibbPercentage)
            } else {
                ibb.amount = ibbPercentage
            }
            ralraVikRepository.insertTax(ibb)
        }

        if (iva212Amount != 0.0) {
            val iva212Code = TaxCode.PERCEPTION_IVA212.code
            var iva212 = ralraVikRepository.getTaxForItem(orderItem, iva212Code)
            if (iva212 == null) {
                iva212 = RalraVik(orderItem.id.toLong(), iva212Code, iva212Amount)
            } else {
                iva212.amount = iva212Amount
            }
            ralraVikRepository.insertTax(iva212)
        }
    }

    /**
     * The action's quantity is passed as the internal tax amount, unitPrice as the IVA percentage,
     * amount as the IBB percentage, and total as the IVA212 amount.
     */
    private fun handleSaveTaxes(orderAction: OrderAction.PedidoItemBonus) {
        orderAction.coroutineScope.launch {
            withContext(orderAction.dispatcher) {
                saveTaxes(
                    orderAction.orderItem, orderAction.quantity,
                    orderAction.unitPrice,
                    orderAction.amount, orderAction.total
                )
            }
        }
    }
}
