package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.enums.DiscountType
import convert.BoolUtils
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import orderdiscount.OrderItemDiscountRepository
import result.UseCaseResult

@Singleton
class OrderItemListUseCase @Inject constructor(
    private val discountRepository: OrderItemDiscountRepository,
    private val decimalFormat: DecimalFormat
) : BaseUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    companion object

    fun confirmOrder(action: QuariNiaCommand.OrderIdAction) {
        // LiveData.value is set synchronously, so this must run on the main thread.
        liveData.value = UseCaseResult(OrderValuationState.ValidatingItems)

        action.coroutineScope.launch {
            action.withOrderState {
                validatingItems {
                    refreshLocalData()
                }
                commit()
            }
        }
    }

    fun deleteOrder(action: QuariNiaCommand.OrderIdFlagAction) {
        liveData.value = UseCaseResult(OrderValuationState.ValidatingItems)

        action.coroutineScope.launch {
            action.withOrderState {
                deletingDraftOrder {
                    // Deletion goes ahead only while the order is sending or has set items;
                    // otherwise it throws.
                    if (orderStatus.sending || orderSetItemRepository.countWithOrderLocalId(orderLocalId) > 0) {
                        progress()
                        setOrderStatusAsDeleted(orderLocalId, orderStatus)
                        complete()
                    } else throw IllegalAccessError("Not allowed for")
                }
                commit()
            }
        }
    }

    fun updateItemPrice(item: PedidoItem, articulo: Articulo?, discountAlterado: Boolean = true) {
        var descuentoTotal = ""
        var desc: Double
        if (discountAlterado) {
            desc = item.discounts.sumOf { decimalFormat.format(it.realGrossPercentage).replace(",", ".").toDouble() }
            // The summed discount is capped at 100 percent before it is used for the price.
            if (desc > 100) desc = 100.0
            // A sum of zero or less leaves item.desc as an empty string.
            if (desc > 0.0) descuentoTotal = decimalFormat.format(desc).replace(",", ".")
            item.desc = descuentoTotal
        } else {
            desc = item.discounts.sumOf { NumberUtils.round(it.realGrossPercentage, 2) }
            if (desc > 100) desc = 100.0
            item.desc = if (desc > 0.0) "${NumberUtils.round(desc, 2)}" else descuentoTotal

        }
        item.precio = PedidoItem.calculaPrecio(
            item.cant,
            desc,
            item.sincargo,
            item.precioUnitario,
            articulo!!.pack
        )
        item.save()
    }

    /**
     * @param list son todos los descuentos
     * @param sumatoriaDescuento es el total de los descuentos a agregar
     */
    suspend fun adjustDiscounts(list: List<OrderItemDiscount>, sumatoriaDescuento: Double) {
        val manualDiscountSum = list.filter(::isManualDiscount)
        //Tomo el descuento manual
        val manualDiscount = list.find { it.type == DiscountType.MANUAL.id }!!

        //Filtro todos los descuentos despues del manual
        val listAfterPos = list.filter { it.sequence > manualDiscount.sequence }
        //Reasigno las secuencias de los descuentos posteriores al manual
        listAfterPos.forEach {
            it.sequence = it.sequence - 1
            it.save()
        }

        //Sin valor restante se elimina el descuento manual
        if (!(NumberUtils.round(sumatoriaDescuento, 2) > 0.0) && manualDiscountSum.isNotEmpty()) {
            discountRepository.deleteDiscount(manualDiscount)
            return
        }

        if (manualDiscountSum.isNotEmpty()) {
            //Descuento original - suma de todos los descuentos manual
            manualDiscount.originalPercentage =
                NumberUtils.round(
                    manualDiscount.originalPercentage - manualDiscountSum.sumOf { it.originalPercentage },
                    2
                )
            manualDiscount.amount -= manualDiscountSum.sumOf { it.amount }
            manualDiscount.realGrossPercentage = sumatoriaDescuento
        }
        manualDiscount.authorizedGrossPercentage = 0.0
        // The manual discount moves to the last position; the later ones were shifted down one.
        // Example: 4 discounts with manual at 2 gives 3→2, 4→3, manual→4.
        manualDiscount.sequence = list.size
        manualDiscount.status = BoolUtils.toStatus(false)
        manualDiscount.save()
    }

    fun deleteOrderItem(action: QuariNiaCommand.ClientItemAction) {
        liveData.value = UseCaseResult(OrderValuationState.ValidatingItems)

        action.coroutineScope.launch {
            action.withOrder {
                work {
                    currentOrder.run {
                        delete()
                        removeDetail(action.clientItem)
                    }
                }
            }
        }
    }
}
