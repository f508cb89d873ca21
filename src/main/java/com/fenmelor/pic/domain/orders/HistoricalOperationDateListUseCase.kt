/*
 * Loads a client's orders, groups them by their formatted order date, and publishes per-date and
 * overall order and return totals. It also duplicates a set of orders and copies discounts and
 * taxes from the source items onto the copies. execute picks the flow from the parameter type.
 * getData and launchRepeatOrders each publish an empty result on the calling thread, then run
 * calculateTotals or repeatOrders in the caller's coroutine scope and dispatcher, and those post
 * the final Resource through the inherited liveData. Before duplicating, sent orders may be
 * rebuilt by getOriginalOrders, which either parses the stored JSON or re-reads the items and
 * recomputes discounts, description, price and taxes. Feature-flag modes and LazyDataCache
 * settings decide which of these steps run.
 */
package com.fenmelor.pic.domain.orders

import app.articlelist.adapter.HistoricalOperationDate
import app.backup.FeatureFlags
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Bonificacion
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PriceCalculator
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.DiscountType
import com.fenmelor.pic.util.enums.TaxCode
import resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import javax.inject.Inject

/**
 * Takes ResumenFocosState parameters and publishes Resource<HistoricalOperationDatesData>. Every
 * result is posted through liveData, so a caller observes it rather than receiving a return value.
 */
class HistoricalOperationDateListUseCase @Inject constructor(
    val pedidosRepository: PedidoRepository,
    val cacheCtrl: LazyDataCache,
    val pedidoController: PedidoController,
    val actualizacionDatosController: SyncService,
    val otherDataRepository: AppPreferencesRepository,
    val orderItemDiscountRepository: OrderItemDiscountRepository,
    val ralraVikRepository: TaxRepository,
    val articuloRepository: ArticuloRepository,
    val discountRepository: DiscountDataSource
) : LiveUseCase<ResumenFocosState, Resource<HistoricalOperationDatesData>>() {

    /**
     * Both branches return at once, and the real work finishes later inside the coroutine each one
     * launches.
     */
    override fun execute(parameters: ResumenFocosState) {
        when (parameters) {
            is ResumenFocosState.GetDataParameters -> getData(parameters)
            is ResumenFocosState.RepeatOrdersParameters -> launchRepeatOrders(parameters)
        }
    }

    /**
     * If cliente is null, it still posts HistoricalDatesLoaded, with an empty list, zero totals
     * and an empty map. Dates appear in the order the map was filled, which follows the order in
     * which the repository returns the orders for the "fechaPedido desc" ordering string.
     */
    suspend fun calculateTotals(
        cliente: Cliente?,
        allowReOrderEdition: Boolean
    ) {
        var pedidosByClientDate = LinkedHashMap<String, MutableList<Pedido>>()
        var totalPedido = 0.0
        var totalDevolucion = 0.0
        val historicalDates = mutableListOf<HistoricalOperationDate>()
        cliente?.let {
            pedidosByClientDate = groupByFecha(
                pedidosRepository.getPedidosByClienteOrdered(it, "fechaPedido desc")
            )
            pedidosByClientDate.forEach { pedidosByClienteAndFecha ->
                val isNotificationAvailable =
                    (FeatureFlags.isAdvancedMode() || FeatureFlags.isStandardMode() && allowReOrderEdition) &&
                            otherDataRepository.isNotificationsEnabled()
                val hasPendingNotifications =
                    if (isNotificationAvailable) {
                        // A date is flagged when it holds an unconfirmed, ready-to-send order that
                        // is not a no-purchase. Advanced mode also counts returns, while the other
                        // mode excludes them.
                        if (FeatureFlags.isAdvancedMode()) {
                            pedidosByClienteAndFecha.value.any {
                                it.condition != ConditionOrder.CONFIRMED.id &&
                                        it.isReadyToSend &&
                                        it.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA
                            }
                        } else {
                            pedidosByClienteAndFecha.value.any {
                                it.condition != ConditionOrder.CONFIRMED.id &&
                                        it.isReadyToSend &&
                                        it.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA &&
                                        it.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION
                            }
                        }
                    } else {
                        false
                    }
                // totOperation adds every order of the date, whatever its type, while the other
                // two sums take only types 1–3 and type 4. Example: totals of 100 (type 1) and 30
                // (type 4) give totOperation 130, totPedidos 100 and totDevoluciones 30. Returns
                // are added, not subtracted.
                var totOperation = 0.0
                var totPedidos = 0.0
                var totDevoluciones = 0.0

                // Operation types 1, 2 and 3 count as orders, type 4 as returns
                pedidosByClienteAndFecha.value.forEach { order ->
                    totOperation += order.total
                    when (order.tipoOperacion) {
                        3, 1, 2 -> totPedidos += order.total
                        4 -> totDevoluciones += order.total
                    }
                }

                // These running sums cover every date group, so the overall totals equal the sum
                // of the per-date totals.
                totalPedido += totPedidos
                totalDevolucion += totDevoluciones

                val historicalOperationDate = HistoricalOperationDate(
                    date = pedidosByClienteAndFecha.key,
                    totOperation = totOperation,
                    totPedidos = totPedidos,
                    totDevoluciones = totDevoluciones,
                    hasChanges = hasPendingNotifications
                )
                historicalDates.add(historicalOperationDate)
            }
        }
        // postValue is used because this runs on the dispatcher passed by the caller, which can be
        // a background thread.
        liveData.postValue(Resource(
            HistoricalOperationDatesData.HistoricalDatesLoaded(
                historicalDates = historicalDates,
                totalPedido = totalPedido,
                totalDevolucion = totalDevolucion,
                pedidosByClientDate = pedidosByClientDate
            )
        ))
    }

    fun getData(
        parameters: ResumenFocosState.GetDataParameters
    ) {
        // Assigning value directly requires getData to be called on the main thread. It also
        // replaces any earlier result before the new one is computed.
        liveData.value = Resource(HistoricalOperationDatesData.HistoricalDatesEmpty)
        // The work belongs to the caller's scope, so cancelling that scope abandons the
        // calculation, and nothing is posted.
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                calculateTotals(
                    parameters.client,
                    parameters.showAll
                )
            }
        }
    }

    /**
     * Orders whose formatted date is null or empty fall into no group, so they are left out of
     * every total. Orders that share the same formatted string are merged into one group, and a
     * group keeps the list order of its orders.
     */
    private fun groupByFecha(
        list: List<Pedido>
    ): LinkedHashMap<String, MutableList<Pedido>> {
        val map = LinkedHashMap<String, MutableList<Pedido>>()
        for (pedido in list) {
            DateUtils2.formatDate(pedido.fechaPedido.time, false)?.let { key ->
                if (key.isNotEmpty()) {
                    map.getOrPut(key) { mutableListOf() }.add(pedido)
                }
            }
        }
        return map
    }

    /**
     * Replaces pedidoItem.discounts with a freshly built list. The list can hold PINC (advanced
     * mode only), then negotiation, then manual, numbered with consecutive sequence values from 1.
     * Example: with quantityValue 200 and pinc 10, adjustedCant is 180 and the PINC amount is 20.
     * A descManual of 5 then gives an amount of 9 and a gross percentage of 9*100/200 = 4.5.
     */
    private fun applyDiscounts(
        pedidoItem: PedidoItem,
        articulo: Articulo,
        cliente: Cliente
    ) {
        var index = 0
        val orderItemDiscounts = mutableListOf<OrderItemDiscount>()
        // A missing bonification yields 0.0, which skips the negotiation discount below.
        val descManual = Bonificacion.getBonificacion(
            cliente.bonifId,
            articulo, pedidoItem.cant, cliente.lista
        )?.descuento ?: 0.0
        val quantityValue = PriceCalculator.calculateQuantityValue(pedidoItem, articulo, false)
        var adjustedCant = quantityValue
        if (FeatureFlags.isAdvancedMode()) {
            discountRepository.getDiscount(cliente.codigo, articulo).let { pinc ->
                if (pinc != 0.0) {
                    // Later percentage discounts are computed on this reduced base, while gross
                    // percentages are still expressed against the full quantityValue.
                    adjustedCant *= (1 - (pinc / 100.0))
                    index++
                    orderItemDiscounts.add(
                        OrderItemDiscount(
                            orderItemId = pedidoItem.id.toLong(),
                            type = DiscountType.PINC.id,
                            originalPercentage = pinc,
                            amount = (pinc * quantityValue) / 100.0,
                            realGrossPercentage = pinc,
                            authorizedGrossPercentage = pinc,
                            sequence = index,
                            doesPriceDiscount = true
                        )
                    )
                }
            }
        }
        if (descManual != 0.0) {
            index++
            orderItemDiscounts.add(
                OrderItemDiscount(
                    orderItemId = pedidoItem.id.toLong(),
                    type = DiscountType.NEGOTIATION.id,
                    originalPercentage = descManual,
                    amount = (descManual * adjustedCant) / 100.0,
                    realGrossPercentage = ((descManual * adjustedCant) / 100.0) * 100 / quantityValue,
                    authorizedGrossPercentage = ((descManual * adjustedCant) / 100.0) * 100 / quantityValue,
                    sequence = index,
                    doesPriceDiscount = false
                )
            )
        }
        // This reads the discounts the item had before this method ran. The check must stay before
        // the assignment at the end, which overwrites them.
        if (pedidoItem.discounts.hasManualDiscount()
        ) {
            // The sequence slot is taken even if manualDiscount returns null. In that case nothing
            // is added and the number stays unused.
            index++
            val manualDiscount = pedidoItem.manualDiscount(index)
            manualDiscount?.let { discount ->
                if (pedidoItem.discounts.any { it.type == DiscountType.COMMERCIAL_ACTION.id && it.doesPriceDiscount }) {
                    discount.amount =
                        (discount.originalPercentage * adjustedCant) / 100.0
                    discount.authorizedGrossPercentage =
                        discount.amount * 100 / quantityValue
                    discount.realGrossPercentage = discount.authorizedGrossPercentage
                }
                orderItemDiscounts.add(discount)
            }
        }
        // Entries that were not rebuilt above, such as non-manual commercial actions, are dropped
        // from the item here.
        pedidoItem.discounts = orderItemDiscounts
    }

    // Merges the manual commercial-action discounts into a single manual discount
    private fun PedidoItem.manualDiscount(sequence: Int): OrderItemDiscount? {
        // The first MANUAL entry, if there is one, is an object from this.discounts, so the code
        // below changes it in place rather than copying it.
        var manual = this.discounts.firstOrNull {
            it.type == DiscountType.MANUAL.id
        }
        val quariNiaDiscounts: List<OrderItemDiscount> =
            this.discounts.filter {
                it.type == DiscountType.COMMERCIAL_ACTION.id &&
                        it.isManual == true
            }
        // Example: a manual entry of 5% plus manual commercial actions of 3% and 2.5% merge into
        // 10.5%. The amounts are summed, and the real gross percentages are summed into both gross
        // fields.
        if (quariNiaDiscounts.isNotEmpty()) {
            val authorizedGrossPercentage: Double =
                quariNiaDiscounts.sumOf { discount -> discount.realGrossPercentage } +
                        (manual?.realGrossPercentage ?: 0.0)
            val amount: Double =
                quariNiaDiscounts.sumOf { it.amount } + (manual?.amount ?: 0.0)
            val percentage: Double =
                NumberUtils.round(
                    quariNiaDiscounts.sumOf { it.originalPercentage } +
                            (manual?.originalPercentage ?: 0.0),
                    2
                )
            if (manual != null) {
                manual.originalPercentage = percentage
                manual.amount = amount
                manual.authorizedGrossPercentage = authorizedGrossPercentage
                manual.realGrossPercentage = authorizedGrossPercentage
                manual.sequence = sequence
                // Clearing status and setting sequence make the merged entry follow the numbering
                // built in applyDiscounts.
                manual.status = null
            } else {
                manual = OrderItemDiscount(
                    orderItemId = this.id.toLong(),
                    type = DiscountType.MANUAL.id,
                    originalPercentage = percentage,
                    amount = amount,
                    authorizedGrossPercentage = authorizedGrossPercentage,
                    realGrossPercentage = authorizedGrossPercentage,
                    sequence = sequence,
                    doesPriceDiscount = false
                )
            }
        } else {
            // Without manual commercial actions, an existing manual entry keeps its values and
            // only has its authorized percentage reset to the real one. With neither kind of
            // entry, the result is null.
            manual?.let {
                it.authorizedGrossPercentage = it.realGrossPercentage
                it.sequence = sequence
                it.status = null
            }
        }
        return manual
    }

    /**
     * A null or false isManual fails the second check. That check also matches manual entries of
     * types other than commercial action, which manualDiscount does not merge.
     */
    private fun List<OrderItemDiscount>.hasManualDiscount(): Boolean =
        this.any {
            it.type == DiscountType.MANUAL.id
        } || this.any {
            it.isManual == true && it.realGrossPercentage > 0.0
        }

    // Rebuilds sent orders from their stored original JSON, or recalculates their items
    suspend fun getOriginalOrders(
        pedidos: List<Pedido>,
        cliente: Cliente
    ): List<Pedido> {
        // Each input order adds exactly one output order, in input order. Orders in progress pass
        // through unchanged.
        val listaPedidos = mutableListOf<Pedido>()
        for (p in pedidos) {
            if (p.condition == ConditionOrder.IN_PROGRESS.id) {
                listaPedidos.add(p)
            } else if (p.originalOrder.isNotEmpty()) {
                // The parsed Pedido is a new object, so its items are pointed back at it, and it
                // takes its condition from the stored row rather than from the JSON.
                MyApp.createGson().fromJson<Pedido>(
                    p.originalOrder,
                    PedidoTypeToken().type
                ).let { pedido ->
                    pedido.items.forEach { pedidoItem ->
                        pedidoItem.pedido = pedido
                    }
                    pedido.condition = p.condition
                    listaPedidos.add(pedido)
                }
            } else {
                val listaItems = mutableListOf<PedidoItem>()
                // Discounts are loaded before filtering because hasManualQuariNia inspects them.
                val itemsdb = pedidosRepository.getItemsForPedido(p)
                for (item in itemsdb) {
                    item.discounts = orderItemDiscountRepository.getDiscountsByItem(item)
                    // Items with a non-empty sincargo for which hasManualQuariNia is true
                    // are left out of the rebuilt order.
                    if (item.sincargo.isEmpty() ||
                        !hasManualQuariNia(item)
                    ) {
                        val articulo = articuloRepository.findArticuloByCode(item.codProducto)
                        // Items with a sincargo value, and items whose article code is not found,
                        // keep their stored price and description but lose all discounts.
                        if (item.sincargo.isEmpty() && articulo != null) {
                            applyDiscounts(item, articulo, cliente)
                            updateItemDescAndPrice(item, articulo)
                        } else {
                            item.discounts = listOf()
                        }
                        // calculateTaxes runs after updateItemDescAndPrice, so it reads the
                        // rebuilt desc. It is also called when articulo is null.
                        if (FeatureFlags.isAdvancedMode() && cacheCtrl.isTaxDetailEnabled()) {
                            item.taxes = ralraVikRepository.getTaxesForItem(item)
                            calculateTaxes(item, articulo, cliente)
                        }
                    } else {
                        continue
                    }
                    // When the price list is hidden, the list name is blanked on the rebuilt item.
                    if (!cacheCtrl.isPriceListVisible()) {
                        item.listaprecio = ""
                    }
                    listaItems.add(item)
                }
                // The item list is replaced by the filtered, recalculated items before the
                // repository recomputes the order totals from them.
                p.items = listaItems
                pedidosRepository.recalculateTotalsAsync(p)
                listaPedidos.add(p)
            }
        }
        return listaPedidos
    }

    /**
     * Returns true only for an item with a sincargo value that has at least one commercial-action
     * discount whose isManual is false. Such items are skipped by getOriginalOrders.
     */
    private fun hasManualQuariNia(
        pedidoItem: PedidoItem
    ) = if (pedidoItem.sincargo.isNotEmpty()) {
        val quariNiaDiscount =
            pedidoItem.discounts.filter {
                it.type == DiscountType.COMMERCIAL_ACTION.id && it.isManual == false
            }
        quariNiaDiscount.isNotEmpty()
    } else {
        false
    }

    private fun calculateTaxes(item: PedidoItem, articulo: Articulo?, cliente: Cliente) {
        val taxesToUpdate = mutableListOf<RalraVik>()
        val desc = if (item.desc.isNotEmpty()) {
            item.desc.toDouble()
        } else {
            0.0
        }
        val linePrice =
            PriceCalculator.calculateLinePrice(
                item.precioUnitario, item.cant, item.sincargo, desc, articulo
            )
        val internalTax = PriceCalculator.calculateItemPrice(
            item.cant, item.sincargo, desc, articulo, cacheCtrl
        )
        // IVA is derived from the line price, and perception from the line price, internal tax and
        // IVA. The gross-income and IVA 212 perceptions both come from perception, which is not
        // stored itself.
        val iva = PriceCalculator.calculateIva(linePrice, articulo, cliente)
        val perception = PriceCalculator.calculatePerception(
            linePrice, internalTax, iva, cliente, cacheCtrl
        )
        val percepcionIb = PriceCalculator.calculatePercepcionIb(
            perception, cliente, item.pedido.tipoOperacion, cacheCtrl
        )
        val percepcionIva212 = PriceCalculator.calculatePercepcionIva212(
            perception, cliente, iva, item.pedido.tipoOperacion, cacheCtrl
        )
        // Each of the four taxes follows the same rule. A zero amount is not kept, an existing row
        // with the same code has its amount updated in place, and otherwise a new row is created.
        if (internalTax != 0.0) {
            val dbValue =
                item.taxes.firstOrNull { it.code == TaxCode.INTERNAL_TAX.code }
            val tax = if (dbValue == null) {
                RalraVik(
                    item.id.toLong(),
                    TaxCode.INTERNAL_TAX.code,
                    internalTax
                )
            } else {
                dbValue.apply {
                    amount = internalTax
                }
            }
            taxesToUpdate.add(tax)
        }
        if (iva != 0.0) {
            val dbValue =
                item.taxes.firstOrNull { it.code == TaxCode.IVA.code }
            val tax = if (dbValue == null) {
                RalraVik(
                    item.id.toLong(),
                    TaxCode.IVA.code,
                    iva
                )
            } else {
                dbValue.apply {
                    amount = iva
                }
            }
            taxesToUpdate.add(tax)
        }
        if (percepcionIb != 0.0) {
            val dbValue =
                item.taxes.firstOrNull { it.code == TaxCode.PERCEPTION_GROSS_INCOME.code }
            val tax = if (dbValue == null) {
                RalraVik(
                    item.id.toLong(),
                    TaxCode.PERCEPTION_GROSS_INCOME.code,
                    percepcionIb
                )
            } else {
                dbValue.apply {
                    amount = percepcionIb
                }
            }
            taxesToUpdate.add(tax)
        }
        if (percepcionIva212 != 0.0) {
            val dbValue =
                item.taxes.firstOrNull {
                    it.code == TaxCode.PERCEPTION_IVA212.code
                }
            val tax = if (dbValue == null) {
                RalraVik(
                    item.id.toLong(),
                    TaxCode.PERCEPTION_IVA212.code,
                    percepcionIva212
                )
            } else {
                dbValue.apply {
                    amount = percepcionIva212
                }
            }
            taxesToUpdate.add(tax)
        }
        // Codes other than these four, and any tax that now computes to zero, disappear from the
        // item.
        item.taxes = taxesToUpdate
    }

    suspend fun repeatOrders(
        pedidos: List<Pedido>,
        cliente: Cliente,
        showAll: Boolean
    ) {
        // The orders are rebuilt only when showAll is set and at least one order is not in
        // progress. In that case even in-progress orders go through getOriginalOrders, which
        // returns them unchanged.
        val repeatOrders = if (showAll && pedidos.any { it.condition != ConditionOrder.IN_PROGRESS.id }) {
            getOriginalOrders(pedidos, cliente)
        } else {
            pedidos
        }
        val created = pedidoController.duplicarPedidos(repeatOrders)
        // Discounts and taxes are copied only in advanced mode, or in standard mode when showAll
        // is set.
        if (FeatureFlags.isAdvancedMode() || (FeatureFlags.isStandardMode() && showAll)) {
            // Copies discounts and taxes from each source item to its duplicated item
            val pedidosRepeated =
                (actualizacionDatosController.loadPedidos()).take(created)
            // Copies are paired with sources by position. The i-th source order maps to the i-th
            // of the first created orders from loadPedidos, and the items of each pair map by
            // index. This requires loadPedidos to list the new copies first, in the same order,
            // with at least as many items as the source.
            repeatOrders.forEachIndexed { pedidoIndex, pedido ->
                val itemsPedidoOrigin = pedidosRepository.getItemsForPedido(pedido)
                val itemsPedidoData = pedidosRepository.getItemsForPedido(pedidosRepeated[pedidoIndex])
                itemsPedidoOrigin.forEachIndexed { itemOrigenIndex, itemOrigen ->
                    if (showAll) {
                        // Discounts are taken from the item as the repository returns it. If there
                        // are none, a sent order copies nothing, while an in-progress order loads
                        // them from the discount repository.
                        val discounts = if (!itemOrigen.discounts.isNullOrEmpty()) {
                            itemOrigen.discounts
                        } else if (pedido.condition != ConditionOrder.IN_PROGRESS.id) {
                            listOf()
                        } else {
                            orderItemDiscountRepository.getDiscountsByItem(itemOrigen)
                        }
                        discounts.forEach { discount ->
                            OrderItemDiscount(
                                orderItemId = itemsPedidoData[itemOrigenIndex].id.toLong(),
                                type = discount.type,
                                originalPercentage = discount.originalPercentage,
                                amount = discount.amount,
                                authorizedGrossPercentage = discount.authorizedGrossPercentage,
                                realGrossPercentage = discount.realGrossPercentage,
                                sequence = discount.sequence,
                                doesPriceDiscount = discount.doesPriceDiscount,
                                actionId = discount.actionId,
                                actionName = discount.actionName,
                                status = discount.status
                            ).let {
                                // Each discount is written as a new entry keyed to the duplicated
                                // item's id.
                                orderItemDiscountRepository.updateDiscount(it)
                            }
                        }
                    }
                    // Tax copying is independent of showAll: it depends only on advanced mode and
                    // tax detail. It uses the same fallback as the discounts.
                    if (FeatureFlags.isAdvancedMode() && cacheCtrl.isTaxDetailEnabled()) {
                        val taxes = if (!itemOrigen.taxes.isNullOrEmpty()) {
                            itemOrigen.taxes
                        } else if (pedido.condition != ConditionOrder.IN_PROGRESS.id) {
                            listOf()
                        } else {
                            ralraVikRepository.getTaxesForItem(itemOrigen)
                        }
                        taxes.forEach { tax ->
                            RalraVik(
                                orderItemId = itemsPedidoData[itemOrigenIndex].id.toLong(),
                                code = tax.code,
                                amount = tax.amount
                            ).let {
                                ralraVikRepository.insertTax(it)
                            }
                        }
                    }
                }
            }
        }
        // The count is posted only after all discounts and taxes have been written.
        liveData.postValue(Resource(
            HistoricalOperationDatesData.RepeatedOrdersResult(
                ordersCreated = created
            )
        ))
    }

    private fun launchRepeatOrders(
        parameters: ResumenFocosState.RepeatOrdersParameters
    ) {
        // As in getData, the direct assignment requires the main thread and clears the previous
        // result.
        liveData.value = Resource(HistoricalOperationDatesData.HistoricalDatesEmpty)
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                repeatOrders(parameters.list, parameters.client, parameters.showAll)
            }
        }
    }

    private fun updateItemDescAndPrice(item: PedidoItem, articulo: Articulo) {
        // Each real gross percentage is rounded to two places before summing. Example: 60 and 50
        // sum to 110, which is capped to 100, so desc becomes "100.0" and the price is computed
        // with a full discount.
        var descuentoTotal = item.discounts.sumOf {
            NumberUtils.round(it.realGrossPercentage, 2)
        }
        if (descuentoTotal > 100.0) {
            descuentoTotal = 100.0
        }

        // An empty desc marks the absence of a discount, and calculateTaxes reads it back as 0.0.
        item.desc = if(descuentoTotal > 0.0) {
            NumberUtils.round(descuentoTotal, 2).toString()
        } else {
            ""
        }
        val p = PedidoItem.calculaPrecio(
            item.cant, descuentoTotal,
            item.sincargo, item.precioUnitario, articulo.pack
        )
        item.precio = p
    }

    companion object
}
