package com.fenmelor.pic.domain.orders

import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.domain.LiveUseCase
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import welreria.Benefit
import welreria.WelreRiaItemApply
import result.UseCaseResult
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.util.PriceCalculator
import com.fenmelor.pic.util.enums.DiscountType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val productRepository: LazyDataCache,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val checkinRepository: AppPreferencesRepository,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
) : LiveUseCase<QuariNiaCommand, UseCaseResult<out OrderValuationState>>() {

    companion object

    // Replaces the commercial-action discounts of the item with the benefits of the apply,
    // then recomputes the amounts and sequences of the remaining discounts.
    private suspend fun saveQuariNiaDiscount(
        itemApply: WelreRiaItemApply,
        item: PedidoItem
    ) {
        var amount = 0.0
        var authorizedGrossPercentage = 0.0
        var sequence = 0
        var discounts = discountRepository2.getDiscountsByItem(item)

        discounts
            .filter { it.type == DiscountType.COMMERCIAL_ACTION.id || it.type == DiscountType.UNSUPPORTED_ACTION.id }
            .forEach { discountRepository2.insertDiscount(it) }

        discounts = discounts.filter { it.type != DiscountType.COMMERCIAL_ACTION.id && it.type != DiscountType.UNSUPPORTED_ACTION.id }

        val pricDiscountDb = discounts.find { it.type == DiscountType.PINC.id }
        val negotiationDiscountDb = discounts.find { it.type == DiscountType.NEGOTIATION.id }
        val customDiscountDb = discounts.find { it.type == DiscountType.MANUAL.id }
        val comboDiscountDb = discounts.find { it.type == DiscountType.COMBO.id }
        var calcValue = 0.0
        val articulo = articuloRepository.getArticuloById(item.codProducto)
        // Throws if the item's product is not found; every gross percentage below is measured
        // against this quantityValue.
        val quantityValue = PriceCalculator.calculateQuantityValue(item, articulo!!, isSincargoApplicable(item))
        val productDiscounts = mutableListOf<OrderItemDiscount>()
        calcValue = quantityValue

        if (pricDiscountDb != null) {
            amount = pricDiscountDb.originalPercentage * calcValue / 100
            pricDiscountDb.amount = amount
            pricDiscountDb.save()
            // Discounts compound. With quantityValue 1000 and PINC 10%, amount is 100 and
            // calcValue becomes 900 for later discounts.
            calcValue *= (1 - (pricDiscountDb.originalPercentage / 100))
            productDiscounts.add(pricDiscountDb)
        }
        // Highest rank is applied first, and its position sets the sequence of net benefits, which
        // follow PINC when present.
        itemApply.benefits.sortedByDescending { benefit -> benefit.rank }.forEachIndexed { index, benefit ->
            amount = benefit.discount * calcValue / 100
            // Stated against the undiscounted value. For example, 20% of 900 is 180, which is 18%
            // of 1000.
            authorizedGrossPercentage = amount * 100 / quantityValue
            // Only net benefits shrink the base. A non-net benefit takes its amount from the
            // current base but leaves it unchanged for the next one.
            if (benefit.net) {
                calcValue *= (1 - (benefit.discount / 100))
                sequence = if (pricDiscountDb == null) {
                    index + 1
                } else {
                    pricDiscountDb.sequence + index + 1
                }

            } else {
                // A non-net benefit is numbered after every discount stored so far; the list is
                // reloaded after each insert, so the count grows.
                sequence = if (discounts.isEmpty()) 1 else discounts.size + 1
            }

            val commercialActions = checkinRepository.getCommercialActions()
            // Throws if no commercial action matches the benefit's actionId.
            val quariNia = commercialActions.find { it.idAction == benefit.actionId }!!
            val newDiscount = OrderItemDiscount(
                pedidoItemId = item.id,
                type = getDiscountTypeId(benefit),
                originalPercentage = benefit.discount,
                amount = amount,
                authorizedGrossPercentage = authorizedGrossPercentage,
                realGrossPercentage = authorizedGrossPercentage,
                sequence = sequence,
                net = benefit.net,
                refId = benefit.actionId,
                description = quariNia.name,
                calculate = true,
                readOnly = quariNia.options.contains("manual"),
            )
            // Only price-reducing discounts are collected here; the last one collected anchors the
            // sequences of negotiation, manual and combo discounts.
            if (newDiscount.doesPriceDiscount) {
                productDiscounts.add(newDiscount)
            }
            discountRepository2.updateDiscount(newDiscount)
            discounts = discountRepository2.getDiscountsByItem(item)
        }


        // Negotiation, manual and combo discounts are all computed on the same final calcValue and
        // never reduce it.
        if (negotiationDiscountDb != null) {
            amount = negotiationDiscountDb.originalPercentage * calcValue / 100
            authorizedGrossPercentage = amount * 100 / quantityValue
            sequence = if (productDiscounts.isNotEmpty()) productDiscounts.last().sequence + 1 else 1
            negotiationDiscountDb.amount = amount
            negotiationDiscountDb.authorizedGrossPercentage = authorizedGrossPercentage
            negotiationDiscountDb.realGrossPercentage = authorizedGrossPercentage
            negotiationDiscountDb.sequence = sequence
            negotiationDiscountDb.save()
        }
        if (customDiscountDb != null) {
            amount = customDiscountDb.originalPercentage * calcValue / 100
            authorizedGrossPercentage = amount * 100 / quantityValue
            // Follows negotiation directly when it exists; otherwise starts after the last price
            // discount, or at 1.
            sequence = if (negotiationDiscountDb != null) {
                sequence + 1
            } else {
                if (productDiscounts.isNotEmpty()) productDiscounts.last().sequence + 1 else 1
            }
            customDiscountDb.amount = amount
            customDiscountDb.authorizedGrossPercentage = authorizedGrossPercentage
            customDiscountDb.realGrossPercentage = authorizedGrossPercentage
            customDiscountDb.sequence = sequence
            customDiscountDb.save()
        }

        if (comboDiscountDb != null) {
            amount = comboDiscountDb.originalPercentage * calcValue / 100
            authorizedGrossPercentage = amount * 100 / quantityValue
            // Takes the next sequence after whichever of negotiation or manual was last numbered.
            sequence = if (negotiationDiscountDb == null && customDiscountDb == null) {
                if (productDiscounts.isEmpty()) 1 else productDiscounts.last().sequence + 1
            } else {
                sequence + 1
            }
            comboDiscountDb.amount = amount
            comboDiscountDb.authorizedGrossPercentage = authorizedGrossPercentage
            comboDiscountDb.realGrossPercentage = authorizedGrossPercentage
            comboDiscountDb.sequence = sequence
            comboDiscountDb.save()
        }
        // Reloaded so the item reflects the saved amounts and sequences.
        item.discounts = discountRepository2.getDiscountsByItem(item)
    }

}
