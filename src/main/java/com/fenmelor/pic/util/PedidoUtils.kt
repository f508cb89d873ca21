package com.fenmelor.pic.util

import app.data.LazyDataCache
import app.ui.adapter.ArticuloSuggestion
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.ralraVik.RalraVik

/**
 * Order helpers under the name the screens, use cases and services call. The calculations are
 * the ones PriceCalculator holds; this object hands each call to it.
 */
object PedidoUtils {

    @JvmStatic
    fun calculateItemPrice(quantity: String, freeOfCharge: String, precioUnitario: Double,
                           articulo: Articulo?, cacheCtrl: LazyDataCache): Double =
        PriceCalculator.calculateItemPrice(quantity, freeOfCharge, precioUnitario, articulo, cacheCtrl)

    @JvmStatic
    fun calculateLinePrice(value: Double, quantity: String, freeOfCharge: String,
                           precio: Double, articulo: Articulo?): Double =
        PriceCalculator.calculateLinePrice(value, quantity, freeOfCharge, precio, articulo)

    @JvmStatic
    fun parseImpuestoInt(articulo: Articulo?): Double = PriceCalculator.getImpuestoInterno(articulo)

    @JvmStatic
    fun getListPrice(articulo: Articulo?, listPrice: String): Double =
        PriceCalculator.getPriceFromList(articulo, listPrice)

    @JvmStatic
    fun calculatePerception(neto: Double, iva: Double, percepIva: Double, cliente: Cliente?,
                            cacheCtrl: LazyDataCache): Double =
        PriceCalculator.calculatePerception(neto, iva, percepIva, cliente, cacheCtrl)

    @JvmStatic
    fun calculateIva(value: Double, articulo: Articulo?, cliente: Cliente?): Double =
        PriceCalculator.calculateIva(value, articulo, cliente)

    @JvmStatic
    fun calculateQuantityValue(orderItem: PedidoItem, article: Articulo, isAgrupada: Boolean): Double =
        PriceCalculator.calculateQuantityValue(orderItem, article, isAgrupada)

    @JvmStatic
    fun getPerceptionIva3529Amount(orderItem: PedidoItem): Double =
        PriceCalculator.getPerceptionIva3529Amount(orderItem)

    @JvmStatic
    fun getTaxAmountByCode(orderItem: PedidoItem, code: String): Double =
        PriceCalculator.getTaxAmountByCode(orderItem, code)

    /** Sum of one tax code over the order's items. */
    @JvmStatic
    fun getImporteImpuesto(order: Pedido, code: String): Double = PriceCalculator.sumTaxAmountByCode(order, code)

    @JvmStatic
    fun sumTaxAmounts(order: Pedido): Double = PriceCalculator.sumTaxAmount(order)

    @JvmStatic
    fun sumTaxAmountsExcluding(order: Pedido, notInclude: List<String>): Double =
        PriceCalculator.sumTaxAmountExcluding(order, notInclude)

    @JvmStatic
    fun assignDiscountsAndTaxes(order: Pedido, discounts: List<OrderItemDiscount>, taxes: List<RalraVik>) =
        PriceCalculator.assignDiscountsAndTaxes(order, discounts, taxes)

    @JvmStatic
    fun calculatePercepcionIb(neto: Double, cliente: Cliente?, tipoPedido: Int, cacheCtrl: LazyDataCache): Double =
        PriceCalculator.calculatePercepcionIb(neto, cliente, tipoPedido, cacheCtrl)

    @JvmStatic
    fun calculatePercepcionIva212(neto: Double, cliente: Cliente?, iva: Double, tipoPedido: Int,
                                  cacheCtrl: LazyDataCache): Double =
        PriceCalculator.calculatePercepcionIva212(neto, cliente, iva, tipoPedido, cacheCtrl)

    @JvmStatic
    fun reverseDiscount(price: Double, discount: Double): Double = PriceCalculator.reverseDiscount(price, discount)

    @JvmStatic
    fun applyDiscount(price: Double, discount: Double): Double = PriceCalculator.applyDiscount(price, discount)

    @JvmStatic
    fun getDecimalDigits(): Int = PriceCalculator.getDecimalDigits()

    /** Units that count a sale as covered: the same figure as the decimal digits. */
    @JvmStatic
    fun minUnidadesCobertura(): Int = PriceCalculator.getDecimalDigits()

    @JvmStatic
    fun formatLongWithDots(value: Long): String = PriceCalculator.formatLongWithDots(value)

    /** The prefix the discount label carries ("DC " or "DA "). */
    @JvmStatic
    fun getDiscountLabel(): String = PriceCalculator.getDocumentPrefix()

    @JvmStatic
    fun isErpSource(source: Int): Boolean = PriceCalculator.isErpSource(source)

    /** An order made in the app (not brought from another system). */
    @JvmStatic
    fun esOrigenApp(source: Int): Boolean = PriceCalculator.isErpSource(source)

    /** The send flag is kept only for orders of the app's own sources. */
    @JvmStatic
    fun usesSendFlag(source: Int): Boolean = PriceCalculator.isErpSource(source)

    @JvmStatic
    fun resolvePoseeCiCo(flag: Boolean, source: Int): Boolean = PriceCalculator.getFlagIfNotErp(flag, source)

    @JvmStatic
    fun isNotCancelledOrDeleted(pedido: Pedido): Boolean = PriceCalculator.isNotCancelledOrDeleted(pedido)

    @JvmStatic
    fun passesPedidoFilter(source: Int, pedido: Pedido): Boolean = PriceCalculator.passesPedidoFilter(source, pedido)

    @JvmStatic
    fun isVisible(source: Int, pedido: Pedido): Boolean = PriceCalculator.passesPedidoFilter(source, pedido)

    /** Any of the client's orders still waiting to be sent. */
    @JvmStatic
    fun hasPendingPedidos(pedidos: List<Pedido>?): Boolean = pedidos?.any { it.isPedidoSinEnviar } ?: false

    /** Operation types 1 (sale), 2 (quote) and 4 (return) are kept; any other becomes a sale. */
    @JvmStatic
    fun parseTipoOperacion(tipoOperacion: Int): Int = PriceCalculator.normalizeSourceId(tipoOperacion)

    @JvmStatic
    fun filtrarArticulos(inputChar: String, inputArticles: List<Articulo>, z: Boolean): List<Articulo> =
        PriceCalculator.filterArticles(inputChar, inputArticles, z)

    @JvmStatic
    fun filterSuggestions(inputChar: String, items: List<ArticuloSuggestion>, z: Boolean): List<ArticuloSuggestion> =
        PriceCalculator.filterSuggestions(inputChar, items, z)

    @JvmStatic
    fun filterConfirmedOrders(orders: List<Pedido>): List<Pedido> = PriceCalculator.filterConfirmedOrders(orders)

    @JvmStatic
    fun sortByTipoOperacion(orders: List<Pedido>): List<Pedido> = PriceCalculator.sortByTipoOperacion(orders)

    @JvmStatic
    fun buildDeliverySummary(result: String): String = PriceCalculator.buildDeliverySummary(result)

    /** The end-of-day notice the server returns, as text for the home screen. */
    @JvmStatic
    fun parseResponse(body: String): String = PriceCalculator.buildDeliverySummary(body)

    @JvmStatic
    fun parseSourceId(source: String?): Int = PriceCalculator.parseSourceId(source)

    @JvmStatic
    fun getTimezoneOffsetHours(): Long = PriceCalculator.getTimezoneOffsetHours()

    /**
     * Quantity typed on a return line as "packs.units" text; with a pack multiple the packs are
     * multiplied by it.
     */
    @JvmStatic
    fun getQuantity(packMultiple: Double, cantidad: String, desVolumen: String, descuento: Double,
                    articulo: Articulo?): String {
        val cant = cantidad.replace(",", ".")
        if (packMultiple <= 1.0 || cant.isEmpty()) return cant
        val packs = cant.substringBefore('.').toIntOrNull() ?: return cant
        val units = if (cant.contains('.')) "." + cant.substringAfter('.') else ""
        return (packs * packMultiple).toInt().toString() + units
    }
}
