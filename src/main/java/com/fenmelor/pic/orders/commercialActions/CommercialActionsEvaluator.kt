/*
 * Expands order lines into a flat list of one item per package or loose unit and runs the action's
 * conditions over it. evaluateQuariNia builds the list, then passes the return and non-return
 * items through IfAnalyzer and then WhenTimesAnalyzer, one group at a time. Both analyzers read
 * and replace the same RequirementMet's listOfVPIs and times, so those fields are reset before
 * each group.
 */
package com.fenmelor.pic.orders.commercialActions

import app.requirement.model.RequirementMet
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.util.enums.AmountType
import javax.inject.Inject
import welreria.WelreRiaItem

class CommercialActionsEvaluator @Inject constructor(
    private val ifAnalyzer: IfAnalyzer,
    private val whenTimesAnalyzer: WhenTimesAnalyzer
) {

    suspend fun buildRequirementMet(quariNia: QuariNia, order: List<PedidoItem>, products: List<Articulo>): RequirementMet {
        val items = buildItemUnits(order, products)
        val requirementMet: RequirementMet = RequirementMet(
            actionId = quariNia.idAction,
            listOfVPIs = items
        )

        return requirementMet
    }

    suspend fun evaluateQuariNia(
        quariNia: QuariNia,
        order: List<PedidoItem>,
        products: List<Articulo>,
        pedido: Pedido,
        fraccionarCajas: Boolean,

    ): List<WelreRiaItem> {
        val requirementMet = buildRequirementMet(quariNia, order, products)
        val originalListOfVPIs : List<WelreRiaItem> = requirementMet.listOfVPIs
        val formedListOfVPIs : MutableList<WelreRiaItem> = mutableListOf()

        // evaluate returned and non-returned items separately
        val groupedItems: Map<Boolean, List<WelreRiaItem>> = originalListOfVPIs.groupBy { it.isReturn }
        // Keys follow first appearance, so the first-seen group's items come first in the result.
        // An empty order gives no keys, so neither analyzer runs and an empty list is returned.
        for (group in groupedItems.keys) {
            // Resetting times keeps one group's count out of the next group.
            requirementMet.times = 0
            // IfAnalyzer may replace listOfVPIs with a split list, so the group's result is read
            // back after both calls rather than taken from this filter.
            requirementMet.listOfVPIs = originalListOfVPIs.filter { it.isReturn == group }
            ifAnalyzer.analyzeIfSentence(requirementMet, quariNia, pedido, fraccionarCajas)
            whenTimesAnalyzer.analyzeWhenSentence(requirementMet, quariNia, pedido, fraccionarCajas)
            formedListOfVPIs.addAll(requirementMet.listOfVPIs)
        }

        requirementMet.listOfVPIs = formedListOfVPIs.toList()

        return requirementMet.listOfVPIs
    }

    /**
     * indexItem runs across all order lines, so ids are 0, 1, 2 and so on over the whole result.
     * Example: 2 packages and 3 units with pack "6" give two PACKAGE items with numberOfUnits 6
     * and three UNIT items worth 1/6 each, with ids 0 to 4.
     */
    suspend fun buildItemUnits(order: List<PedidoItem>, products: List<Articulo>): List<WelreRiaItem> {
        var indexItem = 0
        val result = order.map { pedidoItem: PedidoItem ->
            val list: MutableList<WelreRiaItem> = mutableListOf()
            var cantBultos : Int = pedidoItem.cantBultos
            // Negative quantities count by their absolute value. Whether an item is a return comes
            // only from motCambio.
            if (cantBultos < 0) cantBultos *= -1
            var cantUnidades : Int = pedidoItem.cantUnidades
            if (cantUnidades < 0) cantUnidades *= -1
            val producto = products.find { pv: Articulo -> pv.codigo == pedidoItem.codProducto }

            val cantidadePorCaja = producto?.pack?.let { pvpack -> if (pvpack.isNotEmpty()) pvpack.toDouble() else 0.0 } ?: 0.0

            if (cantBultos >= 1) {
                for (j in 1..cantBultos) {
                    val item = WelreRiaItem(
                        id = indexItem,
                        sku = pedidoItem.codProducto.toInt(),
                        itemId = pedidoItem.id.toLong(),
                        amountType = AmountType.PACKAGE.id,
                        bundleFractionated = 1.0,
                        bundleFractionatedAvailable = 1.0,
                        originalPackage = null,
                        numberOfUnits = cantidadePorCaja.toInt(),
                        isReturn = pedidoItem.motCambio.isNotEmpty()
                    )
                    indexItem++
                    list.add(item)
                }
            }

            // Each loose unit is worth 1/pack of a package, so units are made only when the pack
            // size is known.
            if (cantUnidades >= 1 && cantidadePorCaja > 0) {
                for (j in 1..cantUnidades) {
                    val item = WelreRiaItem(
                        id = indexItem,
                        sku = pedidoItem.codProducto.toInt(),
                        itemId = pedidoItem.id.toLong(),
                        amountType = AmountType.UNIT.id,
                        bundleFractionated = (1 / cantidadePorCaja),
                        bundleFractionatedAvailable = (1 / cantidadePorCaja),
                        originalPackage = null,
                        numberOfUnits = 1,
                        isReturn = pedidoItem.motCambio.isNotEmpty()
                    )
                    indexItem++
                    list.add(item)
                }
            }

            list.toList()
        }.flatten()

        return result;
    }
}
