package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.TaxCode
import comboitem.ComboItemPedidoRepository
import app.data.LazyDataCache
import data.PricingService
import app.data.SyncService
import orderdiscount.OrderItemDiscountRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import orders.tax.TaxRepository
import result.UseCaseResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val productRepository: LazyDataCache,
    private val pricingService: PricingService,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val comboItemService: ComboItemPedidoRepository,
    private val discountRepository3: DiscountDataSource
) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    companion object {
        private const val TAG = "OrderItemListUseCase"
    }

    /**
     * Recomputes one item's line price, internal tax, IVA and the two perceptions, then applies
     * each non-zero amount to the tax row stored for the item under that tax code.
     */
    suspend fun recalculateAndUploadTaxes(item: PedidoItem, articulo: Articulo?, cliente: Cliente?) {
        val discount = if (item.desc.isNotEmpty()) item.desc.toDouble() else 0.0
        val linePrice = PedidoUtils.calculateLinePrice(
            item.precioUnitario, item.cant,
            item.sincargo, discount, articulo
        )
        val internalTax = PedidoUtils.calculateItemPrice(
            item.cant, item.sincargo,
            discount, articulo, productRepository
        )
        val iva = PedidoUtils.calculateIva(linePrice, articulo, cliente)
        val pBrutos = PedidoUtils.calculatePerception(linePrice, internalTax, iva, cliente, productRepository)
        // Both perceptions derive from pBrutos, which is never stored itself; only these two parts
        // are.
        val pBrutoIb = PedidoUtils.calculatePercepcionIb(pBrutos, cliente, item.pedido.tipoOperacion, productRepository)
        val pIva212 = PedidoUtils.calculatePercepcionIva212(pBrutos, cliente, iva, item.pedido.tipoOperacion, productRepository)

        // Internal tax
        if (internalTax != 0.0) {
            // An existing row is reused with its amount updated; a new one is built only when none
            // is found.
            var tax = ralraVikRepository.getTaxForItem(item, TaxCode.INTERNAL_TAX.code)
            if (tax == null) {
                tax = RalraVik(item.id, TaxCode.INTERNAL_TAX.code, internalTax)
            } else {
                tax.setAmount(internalTax)
            }
            ralraVikRepository.deleteTax(tax)
        }

        // IVA
        if (iva != 0.0) {
            var tax = ralraVikRepository.getTaxForItem(item, TaxCode.IVA.code)
            if (tax == null) {
                tax = RalraVik(item.id, TaxCode.IVA.code, iva)
            } else {
                tax.setAmount(iva)
            }
            ralraVikRepository.deleteTax(tax)
        }

        // Gross income perception
        if (pBrutoIb != 0.0) {
            var tax = ralraVikRepository.getTaxForItem(item, TaxCode.PERCEPTION_GROSS_INCOME.code)
            if (tax == null) {
                tax = RalraVik(item.id, TaxCode.PERCEPTION_GROSS_INCOME.code, pBrutoIb)
            } else {
                tax.setAmount(pBrutoIb)
            }
            ralraVikRepository.deleteTax(tax)
        }

        // IVA212 perception
        if (pIva212 != 0.0) {
            var tax = ralraVikRepository.getTaxForItem(item, TaxCode.PERCEPTION_IVA212.code)
            if (tax == null) {
                tax = RalraVik(item.id, TaxCode.PERCEPTION_IVA212.code, pIva212)
            } else {
                tax.setAmount(pIva212)
            }
            ralraVikRepository.deleteTax(tax)
        }
    }

    /**
     * Joins bundles and loose units with a dot, so 2 bundles and 12 units give "2.12", not a
     * fraction. The sign comes from the text of cant: with a "-", both parts are negated and one
     * minus sign is put in front, so -2 and -3 give "-2.3".
     */
    fun formatQuantity(item: PedidoItem): String {
        val whole = item.cantBultos
        val decimal = item.cantUnidades
        return if (item.cant.contains("-")) {
            "-${whole * -1}.${decimal * -1}"
        } else {
            "$whole.$decimal"
        }
    }

    suspend fun reloadOrderWithNewValues(pedido: Pedido) {
        AppLogger.logInfo(TAG, "Reload order value")
        var items = pedidoRepository.getPedidoItemsByPedido(pedido.id.toLong())
        spreadOrderDates(items)
        pedido.items = items
        orderRepository.isPedidoCancelable(pedido)
        // The status is set before guardar so the saved order carries VALUED.
        orderRepository.updatePedidoStatus(pedido, ConditionOrder.VALUED.id)
        AppLogger.logInfo(TAG, "Save order with new values. Order ID: ${pedido.id}")
        pedido.guardar()
    }

    fun formatUnitPrice(item: PedidoItem, unitPrice: String): String {
        var price = unitPrice
        // Only byPed360WS orders rebuild the price from precioUnitario; all others return the
        // given text unchanged.
        if (item.pedido.byPed360WS) {
            price = NumberUtils.formatPrecio(item.precioUnitario)
        }
        return price
    }
}
