package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PriceCalculator
import com.fenmelor.pic.util.enums.AmountType
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.DiscountType
import app.backup.DeviceInfo
import result.UseCaseResult
import welreria.Benefit
import welreria.WelreRiaItem
import javax.inject.Singleton

@Singleton
open class OrderItemListUseCase :
    BaseUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    /**
     * Calcula el porcentaje de descuento especial para un ítem, considerando el porcentaje original y autorizado por utilidad, así como la condición del pedido.
     *
     * Primero, localiza el descuento manual del ítem.
     * Luego, si el pedido es "valorado", no usa productos "sin cargo" y hay descuentos autorizados por utilidad, suma sus porcentajes originales y el del descuento manual, y les resta la suma de los porcentajes autorizados por utilidad, llevada del valor del ítem al valor con todos los descuentos aplicados.
     * Si no se cumple lo anterior pero el pedido es "valorado", no usa productos "sin cargo" y DeviceInfo.isSupported() es falso, retorna únicamente el porcentaje original del descuento manual.
     * En caso contrario, devuelve 0.0.
     *
     * @receiver El pedido de ítem.
     * @param articulo El artículo asociado al ítem.
     * @return El porcentaje de descuento calculado.
     */
    fun PedidoItem.calculateDiscountPercentage(articulo: Articulo?): Double {
        // The first discount of type MANUAL is used. The authorized-by-utility discounts come from
        // isManualDiscount, and a null entry in discounts throws here.
        val descuentoManual = discounts.find { it.type == DiscountType.MANUAL.id }
        val descuentosAutorizadosPorUtilidad = discounts.filter { isManualDiscount(it!!) }

        if (pedido.condition == ConditionOrder.VALUED.id && sincargo.isEmpty() && descuentosAutorizadosPorUtilidad.isNotEmpty()) {
            val sumaTotalPorcentajesOriginales =
                descuentosAutorizadosPorUtilidad.sumOf { it.originalPercentage } +
                        (descuentoManual?.originalPercentage ?: 0.0)
            val sumaDescuentosAutorizados =
                descuentosAutorizadosPorUtilidad.sumOf { it.authorizedGrossPercentage }

            // The article must be non-null whenever this branch runs.
            val cantidadValue = PriceCalculator.calculateQuantityValue(this, articulo!!, false)
            val cantidadConDescuento = applyDiscountPercentages(cantidadValue, discounts)
            val cantidadDelDescuento = sumaDescuentosAutorizados * cantidadValue / 100

            // Example: originals 15 + manual 5 = 20, authorized 10, item value 1000, discounted
            // value 800. That gives 10 * 1000 / 100 = 100, then 100 * 100 / 800 = 12.5, so the
            // result is 20 - 12.5 = 7.5.
            return NumberUtils.round(
                sumaTotalPorcentajesOriginales - (cantidadDelDescuento * 100 / cantidadConDescuento),
                2
            )
        }

        // The manual discount's own percentage is returned only when DeviceInfo.isSupported() is
        // false. Otherwise the result is 0.0.
        return if (!DeviceInfo.isSupported() && pedido.condition == ConditionOrder.VALUED.id && sincargo.isEmpty() &&
            descuentoManual != null
        ) descuentoManual.originalPercentage else 0.0
    }

    /**
     * Keeps the package or unit items with benefits, whichever has more distinct benefit groups
     * (both on a tie), then returns the smallest set of those items sharing one benefit, with
     * every collected benefit assigned to them.
     */
    fun List<WelreRiaItem>.selectBestGroups(): List<WelreRiaItem> {
        val packageOrLineItems = mutableListOf<WelreRiaItem>()

        val lines = asSequence()
        val packagesWithBenefits =
            lines.filter { it.amountType == AmountType.PACKAGE.id && it.benefits.isNotEmpty() }.toList()
        val lineItemsWithBenefits =
            lines.filter { it.amountType == AmountType.UNIT.id && it.benefits.isNotEmpty() }.toList()

        // Items count as one group when their benefits lists are equal. On a tie, both package and
        // unit items are kept.
        if (packagesWithBenefits.distinctBy { it.benefits }.size == lineItemsWithBenefits.distinctBy { it.benefits }.size) {
            packageOrLineItems.addAll(packagesWithBenefits)
            packageOrLineItems.addAll(lineItemsWithBenefits)
        } else if (packagesWithBenefits.distinctBy { it.benefits }.size > lineItemsWithBenefits.distinctBy { it.benefits }.size) {
            packageOrLineItems.addAll(packagesWithBenefits)
        } else {
            packageOrLineItems.addAll(lineItemsWithBenefits)
        }

        val benefitsList = mutableListOf<Benefit>()
        var productList = listOf<WelreRiaItem>()
        var maxCount = 0

        val distinctItems = packageOrLineItems.distinctBy { it.benefits }

        // benefitsList can hold the same benefit more than once when items share benefits.
        distinctItems.forEach { productItem ->
            productItem.benefits.forEach { benefit ->
                benefitsList.add(benefit)

                val productList2 = packageOrLineItems.filter { it.benefits.contains(benefit) }.toList()
                // maxCount tracks the smallest match size. Each size is at least 1, because the
                // item itself holds the benefit, and on equal sizes the first benefit found wins.
                if (maxCount == 0 || productList2.size < maxCount) {
                    maxCount = productList2.size
                    productList = productList2
                }
            }
        }

        // Every selected item receives the same list instance.
        productList.forEach {
            it.benefits = benefitsList
        }

        return productList
    }

    companion object
}
