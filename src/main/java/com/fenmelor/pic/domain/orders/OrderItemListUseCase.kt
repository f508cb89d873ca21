/*
 * Runs order valuation and order maintenance: execute routes the command subtypes it handles to
 * coroutines or launcher objects, and results go out as OrderValuationState values on the
 * inherited liveData. With commercial actions off, getValuedOrder sends an OrderPricing payload to
 * the order repository and rebuilds the lines from the reply. With them on, combo lines are split
 * into article lines, actions are evaluated into WelreRiaItem records held in commercialActions,
 * distributeAmounts turns those into WelreRiaItemApply records and evaluateBenefitsFromVPIs writes
 * them back onto lines. Discounts, taxes and combo components are stored against an item id, so
 * code that deletes, copies or renumbers lines must delete or relink them. A JSON snapshot in
 * originalOrder backs undo and is cleared on confirmation.
 */
package com.fenmelor.pic.domain.orders

import app.backup.FeatureFlags.DeviceInfo
import app.backup.FeatureFlags
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.order.model.OrderPricing
import app.order.model.OrderPricingItem
import app.order.model.OrderPricingItemDiscount
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.repository2.QuariNiaLocalRepository
import app.strings.ResourceManager
import com.fenmelor.axum2.R
import com.fenmelor.pic.broadcast.PollAlarmReceiver
import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.data.perception.PerceptionArticleRepository
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.domain.orders.QuariNiaCommand.ClientOrderSettingsAction
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Bonificacion
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.perception.Perception
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.PriceCalculator
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.AmountType
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.DiscountType
import com.fenmelor.pic.util.enums.SourcePed360
import com.fenmelor.pic.util.enums.TaxCode
import com.google.gson.reflect.TypeToken
import comboitem.ComboItemPedidoRepository
import discounts.DiscountRow
import event.Event
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import orderdiscount.OrderItemDiscountRepository
import orderitem.OrderItemModel
import orders.tax.TaxRepository
import resource.Resource
import result.UseCaseResult
import welreria.Benefit
import welreria.WelreRiaItem
import welreria.WelreRiaItemApply

/**
 * Because the class is a singleton, its fields (decimalFormat and the commercialActions list) are
 * shared by every command it runs. Results are published through liveData, which comes from
 * BaseUseCase; some paths set liveData.value and others call postValue.
 */
@Singleton
open class OrderItemListUseCase @Inject constructor(
    internal val pedidoItemRepository: PedidoItemRepository,
    internal val pedidosRepository: PedidoRepository,
    internal val cacheCtrl: LazyDataCache,
    private val pedidoController: PedidoController,
    internal val articuloRepository: ArticuloRepository,
    private val actualizacionDatosController: SyncService,
    internal val otherDataRepository: AppPreferencesRepository,
    private val resourceManager: ResourceManager,
    private val ruleEngineRepository: QuariNiaLocalRepository,
    internal val commercialActionsEvaluator: CommercialActionsEvaluator,
    internal val orderItemDiscountRepository: OrderItemDiscountRepository,
    internal val ralraVikRepository: TaxRepository,
    private val comboItemOrderItemRepository: ComboItemPedidoRepository,
    internal val perceptionSource: PerceptionRepositoryContract,
    internal val perceptionArticleSource: PerceptionArticleRepository,
    private val discountRepository: DiscountDataSource,
) : BaseUseCase<QuariNiaCommand, Resource<OrderValuationState>>() {


    /**
     * Truncates toward zero to two decimals: 12.349 formats as "12.34" and -1.239 as "-1.23". The
     * decimal separator follows the default locale, which is why callers replace "," with "."
     * before displaying or parsing the result.
     */
    private val decimalFormat = DecimalFormat("0.00").apply {
        roundingMode = RoundingMode.DOWN
    }

    /**
     * Turns the server's valued OrderPricing back into local PedidoItem rows, one per plain item
     * and one header per combo group. getOrderPricing set comboItemGroupId to the source line's
     * codigo, so a combo's components come back under one key; groupBy keeps groups in
     * first-appearance order of the sorted list.
     */
    private fun buildPedidoItems(
        orderPricing: OrderPricing,
        format: SimpleDateFormat
    ): List<PedidoItem> {
        val auxList = mutableListOf<PedidoItem>()
        // Items are sorted with BlankNameComparator before grouping, so group order, and therefore
        // the positions getValuedOrder later assigns, follow that sort.
        val sortedItem = orderPricing.orderItems.sortedWith(BlankNameComparator())
        val groups = sortedItem.groupBy(keySelector = { it.comboItemGroupId }, valueTransform = { it })
        groups.forEach {
            // A group with any item lacking a combo id holds plain items; otherwise it forms a combo
            when (it.value.any { orderItem -> orderItem.comboId.isEmpty() }) {
                true -> {
                    // Plain items: every line of the group becomes its own PedidoItem, carrying
                    // its discounts.
                    it.value.forEach { orderItem ->
                        val auxItemDiscount = mutableListOf<OrderItemDiscount>()
                        // Discounts are rebuilt with orderItem id 0L because the stored row does
                        // not exist yet; getValuedOrder points them at the saved item afterwards.
                        // An actionId of 0 and an empty actionName become null, reversing the
                        // defaults getOrderPricing sends.
                        orderItem.discounts.forEach { orderItemDiscount ->
                            auxItemDiscount.add(
                                OrderItemDiscount(
                                    0L,
                                    orderItemDiscount.type,
                                    orderItemDiscount.originalPercentage,
                                    orderItemDiscount.amount,
                                    orderItemDiscount.authorizedGrossPercentage,
                                    orderItemDiscount.realGrossPercentage,
                                    orderItemDiscount.sequence,
                                    orderItemDiscount.doesPriceDiscount,
                                    if (orderItemDiscount.actionId != 0) orderItemDiscount.actionId else null,
                                    orderItemDiscount.actionName.ifEmpty { null },
                                    orderItemDiscount.status,
                                    orderItemDiscount.isManual
                                )
                            )
                        }

                        // A weight of 0.0 is stored as "" so that getOrderPricing, which reads ""
                        // back as 0.0, sends the same value on the next valuation.
                        val pedidoItem = PedidoItem(
                            orderItem.articleId,
                            orderItem.bonus,
                            orderItem.bundleQuantity,
                            orderItem.unitQuantity,
                            orderItem.discount,
                            orderItem.orderDate,
                            orderItem.price,
                            orderItem.unitPrice,
                            if (orderItem.weight == 0.0) "" else orderItem.weight.toString(),
                            orderItem.changeReasonCode,
                            "",
                            orderItem.bundlesNoFeeQty,
                            orderItem.unitsNoFeeQty,
                            auxItemDiscount,
                            emptyList()
                        )

                        // A quantity whose fraction is "0" is shortened to the bundle count: "3.0"
                        // becomes "3". When cant holds no '.', substringAfter returns the whole
                        // string, so the check compares the full text with "0".
                        pedidoItem.cant = if (pedidoItem.cant.substringAfter('.') == "0") {
                            pedidoItem.cantBultos.toString()
                        } else {
                            pedidoItem.cant
                        }
                        // SimpleDateFormat.parse throws ParseException if the server date does not
                        // match the pattern, and that exception leaves getValuedOrder before any
                        // item is stored.
                        pedidoItem.fechaPedido = format.parse(orderItem.orderDate)
                        // Price list code 0 means no list and is kept as an empty string, matching
                        // the empty-string check in getOrderPricing.
                        pedidoItem.listaprecio =
                            if (orderItem.priceListCode == 0) "" else orderItem.priceListCode.toString()

                        auxList.add(pedidoItem)
                    }
                }
                false -> {
                    // Combo group: the header line is built from the first component, using the
                    // combo id as article code, comboQuantity as bundles and zero prices;
                    // getValuedOrder later fills the prices from the components' sums.
                    val auxCombo = it.value.first()

                    val auxPedidoItemCombo = PedidoItem(
                        auxCombo.comboId,
                        "0",
                        auxCombo.comboQuantity,
                        0,
                        0.0,
                        auxCombo.orderDate,
                        0.0,
                        0.0,
                        if (auxCombo.weight == 0.0) "" else auxCombo.weight.toString(),
                        "",
                        "",
                        0,
                        0,
                        emptyList(),
                        emptyList(),
                    )

                    auxPedidoItemCombo.cant =
                        if (auxPedidoItemCombo.cant.substringAfter('.') == "0") {
                            auxPedidoItemCombo.cantBultos.toString()
                        } else {
                            auxPedidoItemCombo.cant
                        }

                    auxPedidoItemCombo.fechaPedido = format.parse(auxCombo.orderDate)
                    auxPedidoItemCombo.listaprecio =
                        if (auxCombo.priceListCode == 0) "" else auxCombo.priceListCode.toString()

                    // Components whose article is not found in the local repository are dropped by
                    // mapNotNull, so the header keeps fewer components than the server returned.
                    val comboItems = it.value.mapNotNull { orderItem ->
                        val auxArticulo =
                            articuloRepository.findArticuloByCode(orderItem.articleId)
                        if (auxArticulo != null) {
                            ComboItemPedidoItem(
                                null,
                                orderItem.comboId,
                                orderItem.comboComponentId,
                                auxArticulo,
                                orderItem.comboItemQuantity,
                                orderItem.discount.toString()
                            ).apply {
                                codigo = orderItem.comboItemId
                                precioUnitario = orderItem.unitPrice
                                precio = orderItem.price
                                costoUnitario =
                                    if (auxArticulo.costo.isEmpty()) null else auxArticulo.costo.toDouble()
                            }
                        } else {
                            null
                        }
                    }
                    // The components are attached to the unsaved header; getValuedOrder links them
                    // to the stored row after saving it.
                    auxPedidoItemCombo.comboItems = comboItems
                    auxList.add(auxPedidoItemCombo)
                }
            }
        }
        return auxList
    }

    // The new code is the number of items already stored for the item's order
    private suspend fun getNewCode(item: PedidoItem): String {
        // Counting the order's stored items gives the next zero-based position: with four items
        // stored the new code is "4". When the repository returns null the code is "0".
        val itemCount = pedidoItemRepository.getPedidoItemsByPedido(item.pedido.id)?.size ?: 0
        return itemCount.toString()
    }


    // Copies the supported discounts of item onto item1, then reloads and re-prices item1
    suspend fun getNewDiscounts(item: PedidoItem, item1: PedidoItem) {
        // The source item's article is used to re-price item1; updateItemPrice dereferences it, so
        // the article must exist.
        val articulo = articuloRepository.findArticuloByCode(item.codProducto)

        // Commercial and unsupported actions are not carried over
        val discounts = orderItemDiscountRepository.getDiscountsByItem(item).filter { discount ->
            discount.type != DiscountType.COMMERCIAL_ACTION.id &&
                discount.type != DiscountType.UNSUPPORTED_ACTION.id
        }
        // Each kept discount is copied field by field under item1's id and stored through
        // updateDiscount; the source item's own records are left as they were.
        for (original in discounts) {
            val discount = with(original) {
                OrderItemDiscount(item1.id, type, originalPercentage, amount, authorizedGrossPercentage,
                    realGrossPercentage, sequence, doesPriceDiscount, actionId, actionName, status, isManual)
            }
            orderItemDiscountRepository.updateDiscount(discount)
        }

        // item1's discounts are read back from storage so updateItemPrice sums what is actually
        // stored; passing false makes it round each percentage with NumberUtils.round instead of
        // truncating.
        item1.discounts = orderItemDiscountRepository.getDiscountsByItem(item1)
        updateItemPrice(item1, articulo, false)
    }

    // Builds the pricing data of an order from its header, its items and, for combos, their components.
    suspend fun getOrderPricing(pedido: Pedido, items: List<PedidoItem>, dateFormatApi: SimpleDateFormat): OrderPricing {
        // A missing order date is sent as the literal "0001-01-01T00:00:00"; the delivery,
        // checkout and modification dates stay null when absent.
        val orderDate = pedido.fechaPedido?.let { dateFormatApi.format(it) } ?: "0001-01-01T00:00:00"
        val orderDeliveryDate = pedido.fechaEntregaP?.let { dateFormatApi.format(it) }
        val orderCheckoutDate = pedido.fechaHoraCheckout?.let { dateFormatApi.format(it) }
        val orderStateModificationDate = pedido.erpLastModifiedDate?.let { dateFormatApi.format(it) }

        // The numeric origin system code is replaced by the description of the matching
        // SourcePed360 entry, or "" when no entry has that id.
        val sourcePed360 =
            SourcePed360.values().firstOrNull { sourcePed360-> sourcePed360.id == pedido.originSystemCode }?.description
                ?: ""
        //Fill up input data - Totals
        val orderTaxes =
            pedido.totalIVA + pedido.totalImpInt + pedido.totalPercep + pedido.totalPercepIva

        //Fill up input data - OrderItems
        val orderItems = mutableListOf<OrderPricingItem>()
        // An absent payment method description is sent as an empty string.
        val paymentMethodDescription = pedido.erpPaymentMethodDescription?: ""

        // Every line passed in is sent; getValuedOrder has already removed comment lines from this
        // list.
        items.forEach { pedidoItem ->
            var bonifItem="0"  //Bonificacion de Pedido Item
            // An empty bonus is sent as "0".
            if(pedidoItem.bonificacion.isNotEmpty())
            {
                bonifItem=pedidoItem.bonificacion
            }
            val orderDiscount = if (pedidoItem.desc.isEmpty()) {
                0.0
            } else {
                pedidoItem.desc.toDouble()
            }
            val GrossWeight =
                if (pedidoItem.peso.isEmpty()) 0.0 else pedidoItem.peso.toDouble()
            var sincargo=0                      //Campo "sincargo" entre el "." parte 1
            var sincargoDos=0                  //Campo "sincargo" entre el "." parte 2
            if(pedidoItem.sincargo.isNotEmpty()){
                // A free-of-charge value of "2.3" is split into 2 bundles and 3 units without fee.
                sincargo=pedidoItem.sincargo.substringBefore('.').toInt()   //Campo "sincargo" entre el "." parte 1
                sincargoDos=pedidoItem.sincargo.substringAfter('.').toInt() //Campo "sincargo" entre el "." parte 2
            }
            // An empty price list is sent as code 0, which buildPedidoItems turns back into "".
            val lastPriceListCode =
                if (pedidoItem.listaprecio.isEmpty()) 0 else pedidoItem.listaprecio.toInt()

            // A combo line is not sent as itself: each stored component becomes an
            // OrderPricingItem, tagged with the combo id, the line's bundle count as comboQuantity
            // and the line's codigo as comboItemGroupId so the reply can be regrouped.
            if (cacheCtrl.esCodigoDeCombo(pedidoItem.codProducto)) {
                val comboItemData =
                    comboItemOrderItemRepository.getComboItems(pedidoItem)
                comboItemData.forEach { item ->
                    val article = articuloRepository.findArticuloByCode(item.codigoArticulo)
                    // Units per pack default to 0 when the article is missing or has no pack; a
                    // non-integer pack makes toInt throw.
                    val pack = if (article?.pack.isNullOrEmpty()) {
                        0
                    } else {
                        article?.pack?.toInt() ?: 0
                    } // byArticleId
                    // A component with an empty discount text is sent with 0.0.
                    val comboDiscount =
                        if (item.descuento.isNotEmpty()) item.descuento.toDouble() else 0.0

                    // Component entries carry no bonus, units, fees, weight, discounts or taxes;
                    // only component entries get the current time as inputDatetime.
                    orderItems.add(
                        OrderPricingItem(
                            articleId = item.codigoArticulo,
                            bonus = "0",
                            bundleQuantity = item.cantidad,
                            unitQuantity = 0,
                            discount = comboDiscount,
                            orderDate = dateFormatApi.format(pedidoItem.fechaPedido),
                            price = item.getPrecio(),
                            unitPrice = item.getPrecioUnitario(),
                            bundlesNoFeeQty = 0,
                            unitsNoFeeQty = 0,
                            changeReasonDescription = "",
                            changeReasonCode = "",
                            weight = 0.0,
                            discounts = listOf(),
                            taxes = listOf(),
                            priceListCode = lastPriceListCode,
                            comboId = item.comboCodigo,
                            comboQuantity = pedidoItem.cantBultos,
                            comboItemQuantity = item.cantidad,
                            comboItemId = item.codigo,
                            comboItemGroupId = pedidoItem.codigo,
                            inputDatetime = dateFormatApi.format(Date()),
                            comboComponentId = item.componenteCodigo,
                            unitsPerPack = pack
                        )
                    )
                }
            } else {
                // Plain line: quantities, prices, free-of-charge split, weight and stored
                // discounts are sent as they are.
                var articleId= pedidoItem.codProducto
                var boxesItem=pedidoItem.cantBultos
                var unitsItem=pedidoItem.cantUnidades
                val articulo = articuloRepository.findArticuloByCode(articleId)
                val pack= if(articulo?.pack.isNullOrEmpty()) {0} else { articulo?.pack?.toInt()?: 0 } // byArticleId
                // Stored discounts are translated to the payload shape; a null actionId or
                // actionName is sent as 0 or "", and typeName is the DiscountType entry name or ""
                // for an unknown type id.
                val orderItemDiscounts = orderItemDiscountRepository.getDiscountsByItem(pedidoItem).map { orderItemDiscount ->
                    // Looks up the discount type by its id
                    var itemDiscountType: DiscountType? = DiscountType.values().firstOrNull { it.id == orderItemDiscount.type }

                    OrderPricingItemDiscount(
                        sequence = orderItemDiscount.sequence, //id
                        doesPriceDiscount = orderItemDiscount.doesPriceDiscount, //isPrice
                        actionId = orderItemDiscount.actionId ?: 0, //promotionsId
                        actionName = orderItemDiscount.actionName ?: "", //promotionName
                        amount = orderItemDiscount.amount, //balance
                        authorizedGrossPercentage = orderItemDiscount.authorizedGrossPercentage, //balancePercentage
                        originalPercentage = orderItemDiscount.originalPercentage, //discountPriceWithoutTax
                        realGrossPercentage = orderItemDiscount.realGrossPercentage, //publicPrice
                        status = orderItemDiscount.status, //type
                        isManual = orderItemDiscount.isManual, //isFromPromotion
                        type = orderItemDiscount.type, //campaignType
                        typeName = itemDiscountType?.name ?: "" //discountTypeName
                    )
                }
                orderItems.add(
                    OrderPricingItem(
                        articleId = articleId, //Codigo articulo
                        bonus = bonifItem, //Bonificacion
                        bundleQuantity = boxesItem, //Cantidad de bultos
                        unitQuantity = unitsItem, //Cantidad de unidades
                        discount = orderDiscount, //Descuento
                        orderDate = dateFormatApi.format(pedidoItem.fechaPedido), //Fecha
                        price = pedidoItem.precio,
                        unitPrice = pedidoItem.precioUnitario,
                        bundlesNoFeeQty = sincargo, //Campo "sincargo" entre el "." parte 1
                        unitsNoFeeQty = sincargoDos, //Campo "sincargo" entre el "." parte 2
                        changeReasonDescription = pedidoItem.changeReasonDescription,
                        changeReasonCode = pedidoItem.motCambio,
                        weight = GrossWeight,//peso bruto
                        discounts = orderItemDiscounts,//Lista de descuentos
                        taxes = listOf(),
                        priceListCode = lastPriceListCode,
                        comboId = "",
                        comboQuantity = 0,
                        comboItemQuantity = 0,
                        comboItemId = "",
                        comboItemGroupId = pedidoItem.codigo,
                        inputDatetime = "",
                        comboComponentId =  "",
                        unitsPerPack = pack//Pack Articulo
                    )
                )
            }
        }

        // The header sends formaDePago both as paymentMethod and as axumPaymentMethodCode.
        return OrderPricing(
            originOrderId = pedido.codigo,
            erpOrderId = pedido.erpOrderId,
            axumOrderId = pedido.axumOrderId,
            originSystemCode = sourcePed360,
            clientId = pedido.clienteCodigo,
            sellerId = pedido.userId,
            editable = pedido.editable,
            orderDate = orderDate,
            deliveryDate = orderDeliveryDate,
            total = pedido.total,
            totalTaxes = orderTaxes,
            totalNetPrice = pedido.totalNeto,
            totalDiscount = pedido.totalDesc,
            erpPaymentMethodDescription = paymentMethodDescription,
            paymentMethod = pedido.formaDePago,
            axumPaymentMethodCode = pedido.formaDePago,
            operation = pedido.tipoOperacion,
            hasCico = pedido.poseeCiCo,
            checkoutDateTime = orderCheckoutDate,
            erpState = pedido.erpState,
            observations = pedido.observaciones,
            orderItems = orderItems,
            modifiedDate = orderStateModificationDate,
            extraData = pedido.extraData
        )
    }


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
        // The first discount of MANUAL type, if any; its original percentage joins the sum below.
        val descuentoManual = discounts.find { it.type == DiscountType.MANUAL.id }
        // Discounts flagged isManual; the non-null assertion requires that the list holds no null
        // entries.
        val descuentosAutorizadosPorUtilidad = discounts.filter { isManualDiscount(it!!) }

        // Worked case: isManual discounts with originals 10 and 5 and authorized 12, MANUAL
        // original 20, so the originals sum to 35. With a quantity value of 1000 and price
        // discounts of 10% and 5%, the discounted value is 855 and the authorized amount 120,
        // giving 35 - 120*100/855 = 20.96.
        if (pedido.condition == ConditionOrder.VALUED.id && sincargo.isEmpty() && descuentosAutorizadosPorUtilidad.isNotEmpty()) {
            val sumaTotalPorcentajesOriginales =
                descuentosAutorizadosPorUtilidad.sumOf { it.originalPercentage } +
                        (descuentoManual?.originalPercentage ?: 0.0)
            val sumaDescuentosAutorizados =
                descuentosAutorizadosPorUtilidad.sumOf { it.authorizedGrossPercentage }

            // The article must be non-null on this branch; the quantity value is computed without
            // free-of-charge handling.
            val cantidadValue = PriceCalculator.calculateQuantityValue(this, articulo!!, false)
            // applyDiscountPercentages chains only discounts with doesPriceDiscount set, so other
            // discounts do not shrink the divisor.
            val cantidadConDescuento = applyDiscountPercentages(cantidadValue, discounts)
            val cantidadDelDescuento = sumaDescuentosAutorizados * cantidadValue / 100

            return NumberUtils.round(
                sumaTotalPorcentajesOriginales - (cantidadDelDescuento * 100 / cantidadConDescuento),
                2
            )
        }

        // When the first branch does not apply, a valued non-free line on a device where
        // DeviceInfo.isSupported() is false reports the MANUAL discount's original percentage;
        // otherwise 0.0.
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
        // Packages and units are split out first; items without benefits, or with another amount
        // type, take no part.
        val packagesWithBenefits =
            lines.filter { it.amountType == AmountType.PACKAGE.id && it.benefits.isNotEmpty() }.toList()
        val lineItemsWithBenefits =
            lines.filter { it.amountType == AmountType.UNIT.id && it.benefits.isNotEmpty() }.toList()

        // The side with more distinct benefit lists wins. With two distinct lists of package
        // benefits and two of unit benefits both sides are kept.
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

        // One representative item per distinct benefit list is walked, so identical lists are
        // scanned once.
        val distinctItems = packageOrLineItems.distinctBy { it.benefits }

        distinctItems.forEach { productItem ->
            productItem.benefits.forEach { benefit ->
                benefitsList.add(benefit)

                val productList2 = packageOrLineItems.filter { it.benefits.contains(benefit) }.toList()
                // Keeps the smallest non-empty set of items sharing one benefit. If benefit A
                // appears on three items and B on two, the two items holding B are returned.
                if (maxCount == 0 || productList2.size < maxCount) {
                    maxCount = productList2.size
                    productList = productList2
                }
            }
        }

        // Every benefit collected above is written onto the chosen items, replacing their lists; a
        // benefit appearing in two distinct lists is added twice. Because this mutates the items,
        // distributeAmounts calls it on copies.
        productList.forEach {
            it.benefits = benefitsList
        }

        return productList
    }

    // Values an order, stores its items with their discounts and combos, and marks the order as valued.
    suspend fun getValuedOrder(pedido: Pedido) {
        // The start time is reported in AllOrderItemsValued together with the elapsed
        // milliseconds.
        val startTime = Date().time

        // 1. Separate items with comments from valid items
        val allPedidoItems = pedidosRepository.getPedidoItemsList(pedido)

        // Lines carrying observaciones are not sent for pricing; they are appended unchanged after
        // the priced lines.
        val comentarios = allPedidoItems.filter { it.observaciones.isNotEmpty() }
        val pedidoItems = allPedidoItems.filter { it.observaciones.isEmpty() }

        // 2. Build pricing payload & 3. Fetch price
        // Date format of the pricing payload (ISO 8601)
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        val orderValuationPayload: OrderPricing = getOrderPricing(pedido, pedidoItems, df)
        // A null reply leaves the stored lines untouched, yet the order is still marked VALUED and
        // AllOrderItemsValued is posted below.
        val pedidoValued: OrderPricing? = pedidosRepository.getValuedOrder(orderValuationPayload)

        if (pedidoValued != null) {
            // The stored lines are removed before the server's lines are added, so the order is
            // rebuilt from the reply.
            pedidosRepository.deletePedidoItems(pedido, false)

            // Discounts and combo items of the items that were sent for valuation
            pedidoItems.forEach { pedidoItem ->
                val discounts = orderItemDiscountRepository.getDiscountsByItem(pedidoItem)
                // Discount and combo rows belong to the removed lines by id, so they are deleted
                // here or they would stay with no line.
                discounts.forEach { orderItemDiscountRepository.deleteDiscount(it) }

                val comboItems = comboItemOrderItemRepository.getComboItems(pedidoItem)
                comboItems.forEach { comboItemOrderItemRepository.deleteComboItem(it) }
            }

            // --- 4. Build Final Local Items (Server Response + Comments) ---
            val finalItems = buildPedidoItems(pedidoValued, df).toMutableList()
            // Comment lines are appended after the priced ones and so receive the highest
            // positions in the renumbering below.
            finalItems.addAll(comentarios)

            // --- 5. Store each item into the Database ---
            finalItems.forEachIndexed { index, item ->

                pedidosRepository.addPedidoItemWithDateAsync(
                    pedido,
                    item.codProducto,       // 2
                    item.cant,              // 3
                    item.desc,              // 4
                    item.bonificacion,      // 5
                    item.peso,              // 6
                    item.listaprecio,       // 7
                    item.sincargo,          // 8
                    item.motCambio,         // 9
                    "",                     // 10
                    // 11: comment, empty when missing
                    if (!item.observaciones.isNullOrEmpty()) item.observaciones else "",
                    null,                   // 12
                    item.precio,            // 13
                    item.precioUnitario,    // 14
                    "",                     // 15
                    null,                   // 16
                    item.fechaPedido        // 17
                )

                // RE-FETCH from DB to ensure we have the correct ID and persistent state
                val pedidoItems1 = pedidosRepository.getPedidoItemsList(pedido)
                // Assumes addPedidoItemWithDateAsync appends, so the item just stored is the last one returned;
                // its ID is needed to link combo items and discounts.
                val savedItem = pedidoItems1.last()

                // --- 7. Update additional DB fields ---
                var costoUnitario = 0.0
                // Accumulators are per item, reset for every stored line.
                var precioTotal = 0.0
                var precioUnitario = 0.0

                // A combo header takes its prices and cost as sums over its components: components
                // priced 40 and 60 give the header a precio of 100. A null component cost adds
                // nothing.
                if (cacheCtrl.esCodigoDeCombo(item.codProducto)) {
                    item.comboItems?.forEach { comboItem ->
                        precioTotal += comboItem.precio
                        precioUnitario += comboItem.precioUnitario
                        if (comboItem.costoUnitario != null) {
                            costoUnitario += comboItem.costoUnitario
                        }

                        // Each component is pointed at the stored header before saving, so it is
                        // found again by getComboItems.
                        comboItem.pedidoItem = savedItem
                        comboItemOrderItemRepository.saveComboItem(comboItem)
                    }

                    savedItem.costoUnitario = costoUnitario
                    savedItem.precio = precioTotal
                    savedItem.precioUnitario = precioUnitario
                } else {
                    // Reassign discounts to the stored item
                    item.discounts.forEach { discount ->
                        discount.orderItem = savedItem.id
                        // Discounts built with id 0L in buildPedidoItems are now pointed at the
                        // stored line and saved.
                        orderItemDiscountRepository.updateDiscount(discount)
                    }
                }

                // Save with its position in the order
                savedItem.codigo = index.toString()
                // codigo becomes the item's zero-based position in finalItems.
                savedItem.save()
            }

            // --- 8. Update the pedido model and its status ---
            pedido.items = pedidoItemRepository.getPedidoItemsByPedido(pedido.id.toLong())
            pedido.items.filter { cacheCtrl.esCodigoDeCombo(it.codProducto) }
                .forEach { item ->
                    item.comboItems = comboItemOrderItemRepository.getComboItems(item)
                }
            pedidosRepository.recalculateTotalsAsync(pedido)
            pedido.guardar()
        }

        val endTime = Date().time
        val elapsedTime = endTime - startTime

        // Status update, order reload and the result event happen whether or not the server
        // returned a valuation.
        pedidosRepository.updatePedidoStatus(pedido, ConditionOrder.VALUED.id)
        actualizacionDatosController.loadPedidos()
        // postValue is used, so this can complete off the main thread.
        liveData.postValue(Resource(OrderValuationState.AllOrderItemsValued(startTime, elapsedTime)))
    }

    /**
     *  Commercial Actions
     */

    /**
     * This method evaluates if the requirement has a [clientId]
     */
    private fun isClientInList(clientList: List<String>?, pedido: Pedido): Boolean{
        // A null or empty client list places no restriction on the order.
        if (clientList.isNullOrEmpty()) return true
        clientList.forEach { clientId ->
            val isClient = clientId == pedido.clienteCodigo
            if(isClient)return true
        }
        return false
    }

    /**
     * This method evaluates if the requirement has given [day]
     */
    private fun isDayInList(dayList: List<String>?): Boolean{
        if (dayList.isNullOrEmpty()) return true
        dayList.forEach { day ->
            val selectedDay = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1
            val isDayNeeded = day == DateUtils2.days[selectedDay]
            if(isDayNeeded)return true
        }
        return false
    }

    /**
     * This method evaluates if the order's operation type is in [operationTypes]
     */
    private fun isOperationTypeInList(operationTypes: List<String>?, pedido: Pedido): Boolean{
        // Types are compared as text with the order's numeric operation type, so "3" matches
        // tipoOperacion 3.
        if (operationTypes.isNullOrEmpty()) return true
        operationTypes.forEach { type ->
            val isNeededType = type == pedido.tipoOperacion.toString()
            if(isNeededType) return true
        }
        return false
    }

    private suspend fun isPaymentTypeApplicable(paymentTypes: List<String>?, pedido: Pedido): Boolean {
        // The payment filter is skipped for an empty list, for return orders and for users that
        // are not demo users; only the remaining case compares payment types.
        if (paymentTypes.isNullOrEmpty()) return true
        if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION) return true
        if (!isDemoUser()) return true
        // Two description texts map to "1", one to "2", and any other description, including null,
        // to "0".
        val paymentType = when (pedido.erpPaymentMethodDescription) {
            "Contado", "Efectivo" -> "1"
            "Cuenta corriente" -> "2"
            else -> "0"
        }
        paymentTypes.forEach { type ->
            val isNeededPayment = type == paymentType
            if(isNeededPayment) return true
        }
        return false
    }
    private fun isSkuInArticles(skus: List<String>?, articlePrices: List<Articulo>): Boolean {
        // Passes when any listed SKU equals the code of any order article; an empty or null list
        // passes.
        if (skus.isNullOrEmpty()) return true
        skus.forEach { sku ->
            articlePrices.forEach { articulo ->
                val isNeededArticle = articulo.codigo == sku
                if(isNeededArticle)return true
            }
        }
        return false
    }
    /**
     * This method evaluates commercial action if [promotion]
     */
    private suspend fun isApplicableQuariNia(promotion: QuariNia, pedido: Pedido, articles: List<Articulo>): Boolean{
        // No prefilter, or a prefilter with id 0, means the action applies without further checks.
        val filter = promotion.prefilter ?: return true
        if (filter.idQuariNia == 0L ) return true
        //Si la regla tiene definidos los dias/dia y el cliente/cliente escogido no coinciden, no aplica!
        if( !isClientInList(filter.clients, pedido) || !isDayInList(filter.days) ){
            return false
        }
        return isPaymentTypeApplicable(filter.paymentTypes, pedido) &&
            isOperationTypeInList(filter.opType, pedido) &&
            isSkuInArticles(filter.skus, articles)
    }
    private fun hasNoFeeOutput(action: QuariNia): Boolean{
        // An action counts as no-fee when any output of any of its when-sentences has a thenFilter
        // containing "NoFee".
        action.whenSentences.forEach { whenSentence ->
            whenSentence.outputs.forEach { output ->
                if(output.thenFilter.contains("NoFee")){
                    return true
                }
            }
        }
        return false
    }
    private fun hasQuariNiaDiscount(pedidoItem: PedidoItem, discounts: List<OrderItemDiscount> ): Boolean{
        // A line is flagged only when it is free of charge and carries a commercial-action
        // discount that is not marked manual.
        if(pedidoItem.sincargo.isNotEmpty()){
            discounts.forEach {
                if(it.type == DiscountType.COMMERCIAL_ACTION.id && !isManualDiscount(it)) return true
            }
        }
        return false
    }

    /**
     * Decides the crossed background of a discount row: free-of-charge line and a
     * commercial-action or MANUAL-type discount.
     */
    private fun isCommercialOrManualDiscount(pedidoItem: PedidoItem, discount: OrderItemDiscount) =
        pedidoItem.sincargo.isNotEmpty() && (discount.type == DiscountType.COMMERCIAL_ACTION.id || discount.type == DiscountType.MANUAL.id)

    private suspend fun isDemoUser(): Boolean {
        // The device key is read twice and tested for two fixed substrings.
        return otherDataRepository.getDeviceKey().contains("demoq4") || otherDataRepository.getDeviceKey().contains("demoq5")
    }

    private fun isNegativeDiscountValid(tipoOperacion: Int, code: String, discountValue: Double): Boolean {
        // A negative value is accepted for returns, and for other operations only when the change
        // code is empty: a sale line with precio -10 and no change code yields true.
        val applyCode = (tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION && code.isEmpty()) || tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION
        return applyCode && discountValue < 0.0
    }
    /**
     * isManual is nullable, so a null flag counts as not manual.
     */
    private fun isManualDiscount(discount: OrderItemDiscount) = (discount.isManual == true)

    /**
     * For operation type 2 the perception must apply to budgets; any other order always gets it.
     */
    internal fun appliesToPerception(pedido: Pedido, perception: Perception): Boolean {
        // TIPO_OPERACION_PRESUPUESTO orders depend on perception.appliesToBudgets; every other
        // type returns true.
        return if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO) perception.appliesToBudgets else true
    }

    // Aux
    private fun isEditableOrder(pedido: Pedido, isOwnerOrBudget: Boolean, isOperationPresupuesto: Boolean, isValuationScreen: Boolean): Boolean{
        //Una orden DEBE poder modificarse siempre y cuando todos estos booleanos sean true!
        return FeatureFlags.isEnabled() &&
               ( (isOwnerOrBudget && isOperationPresupuesto) || isValuationScreen ) &&
               pedido.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION &&
               pedido.condition == ConditionOrder.IN_PROGRESS.id
    }
    /**
     * Only an explicit false status is inactive; a null status is not.
     */
    private fun isDiscountInactive(orderItemDiscount: OrderItemDiscount) = (orderItemDiscount.status == false)

    /**
     * Removes an item from an order, cleans up its discounts, taxes and combo items,
     * renumbers the remaining items and returns how many are left.
     */
    private suspend fun borrarItemPed(
        pedido: Pedido,
        item: PedidoItem,
        intentarRecalculo: Boolean = true
    ): Int {
        // Removal is allowed for editable ERP-sourced orders whose line is unsent or while a sync
        // is pending, or whenever the repository says the user may edit the order.
        val shouldDelete = (pedido.editable &&
                PedidoUtils.isErpSource(pedido.originSystemCode) &&
                (item.isPedidoSinEnviar || cacheCtrl.isSyncPending)) ||
                pedidosRepository.isEditableByUser(pedido)

        if (shouldDelete) {
            // The item is handed to pedidoController.agregarItemAlPedido before its related rows
            // are cleaned up.
            pedidoController.agregarItemAlPedido(pedido, item)

            // Discounts are deleted when the feature flag is on or a recalculation was asked for;
            // taxes and combo components only when the flag is on.
            if (FeatureFlags.isEnabled || intentarRecalculo) {
                val discounts = orderItemDiscountRepository.getDiscountsByItem(item)
                discounts.forEach { orderItemDiscountRepository.deleteDiscount(it) }
                if (FeatureFlags.isEnabled) {
                    val taxes = ralraVikRepository.getTaxesForItem(item)
                    val combos = comboItemOrderItemRepository.getComboItems(item)
                    taxes.forEach { ralraVikRepository.deleteTax(it) }
                    combos.forEach { comboItemOrderItemRepository.deleteComboItem(it) }
                }
            }

            // The remaining lines are read back after the removal to decide the order's sent state
            // and renumber them.
            val posibleItems = pedidosRepository.getPedidoItemsList(pedido)

            if (posibleItems.size > 0) {
                // When every remaining line has been sent, the order is flagged as sent too.
                if (pedidosRepository.areAllItemsSent(pedido)) {
                    pedido.apply {
                        flagEnviado = 1
                    }.save()
                }

                // Renumber the remaining items after the deletion
                posibleItems.forEachIndexed { index, itemPedido ->
                    itemPedido.codigo = index.toString()
                    AppLogger.logVerbose(
                        "UPDATE_ORDER_ITEM_AFTER_DELETE_ANOTHER",
                        "Updating item with code $index"
                    )
                    itemPedido.save()
                }
            }
            // The count of remaining lines lets postDeleteOrderItem delete the order when it
            // reaches 0.
            return posibleItems.size
        }
        // When removal is not allowed, nothing changes and the current line count is returned.
        return pedidosRepository.getPedidoItemsList(pedido).size
    }

    /**
     * Builds one display model per line. Side effects: each line's discounts and taxes are
     * reloaded or cleared according to the flags, and the later display helpers read those fields.
     */
    suspend fun mapPedidoItemToOrderItemModel(
        pedido: Pedido,
        pedidoItems: List<PedidoItem>,
        cliente: Cliente,
        usesAxumSearch: Boolean
    ): List<OrderItemModel> {

        return pedidoItems.map { pedidoItem: PedidoItem ->
            val articulo = cacheCtrl.buscarArticulo(pedidoItem.codProducto)
            // A line whose article is not in the cache shows a fixed resource text and is marked
            // with isCalreTix.
            val articleDescriptionForDisplay = if (articulo != null) {
                articulo.descripcion
            } else {
                resourceManager.getString(R.string.articulobloqueadoinexistente)
            }

            val isCalreTix = articulo == null || (pedidoItem.rechazadoPorFaltaStockOBloqueo == 1)
            // flagEnviado 1 means sent and 2 sent with error; other values are neither.
            val isSentByError = pedidoItem.flagEnviado == 2
            val isSent = pedidoItem.flagEnviado == 1
            val isInCombo = articulo?.let { cacheCtrl.estaEnCombo(it) } ?: false
            // A combo taken as the line's article (from the combo list) has no parts: it is priced as an article.
            val pricedByParts = isInCombo && pedidoItemRepository.getComboItems(pedidoItem).isNotEmpty()

            val quantity = pedidoItem.cant
            val sincargo = pedidoItem.sincargo
            // Free-of-charge display: "2" becomes "SC:2.0", "2.3" stays "SC:2.3", and "" or "0.0"
            // show nothing.
            val finalSinCargoText = if (sincargo.isNotEmpty() && sincargo != "0.0") {
                val finalSincargoWithDecimal = if (sincargo.contains(".")) sincargo else "$sincargo.0"
                "SC:$finalSincargoWithDecimal"
            } else {
                ""
            }
            val listaprecio = pedidoItem.listaprecio
            // A price list "5" shows as "L5"; empty or null shows nothing.
            val finalListaPrecioText = listaprecio?.let {
                if (it.isEmpty()) "" else "L$listaprecio"
            } ?: ""

            // The change reason comes from the line's own description when the backup flag is on,
            // the order came through Ped360 WS and checkout is not required; otherwise it is
            // looked up in the cache by code.
            val changeReasonText = if (hasMotCambio(pedidoItem)) {
                (if (FeatureFlags.isFeatureBackupEnabled() && pedido.byPed360WS && !otherDataRepository.isCheckoutOperationRequired())
                    pedidoItem.changeReasonDescription
                else
                    cacheCtrl.buscarMotivoCambio(pedidoItem.motCambio).descripcion)!!
            } else {
                ""
            }

            // Without Axum search the discount list is emptied, so the percentage texts, rows and
            // flags built from it below come out empty.
            pedidoItem.discounts = if (usesAxumSearch) orderItemDiscountRepository.getDiscountsByItem(pedidoItem) else listOf()

            pedidoItem.taxes = if (FeatureFlags.isFeatureBackupEnabled()) ralraVikRepository.getTaxesForItem(pedidoItem) else listOf()

            // desc and bonificacion are added before pricing: "10" and "5" are passed as a
            // combined 15.
            val discPer = if (pedidoItem.desc.isNotEmpty()) pedidoItem.desc.toDouble() else 0.0
            val bonificacion = pedidoItem.bonificacion?.let { if (it.isNotEmpty()) it.toDouble() else 0.0 } ?: 0.0
            // Lines priced by parts sum their components through calculateComboPrice with
            // discounts and without perception; other lines use calculateItemTotal, plus the
            // stored PERCEPTION_IVA3529 tax when both flags allow it.
            val subtotalAmount = if (pricedByParts) {
                val components = pedidoItemRepository.getComboComponents(pedidoItem) ?: mutableListOf()
                val cPrice = pedidoItemRepository.calculateComboPrice(
                    true,
                    false,
                    components,
                    pedido.tipoOperacion,
                    cliente
                ).toDouble()
                cPrice
            } else {
                val itemTotal = pedidoItemRepository.calculateItemTotal(
                    quantity,
                    discPer + bonificacion,
                    sincargo,
                    articulo,
                    pedido.tipoOperacion,
                    cliente, pedidoItem.precioUnitario
                )
                val perceptionIVA = if (FeatureFlags.isFeatureBackupEnabled() && cacheCtrl.isPerceptionIvaEnabled()) PedidoUtils.getTaxAmountByCode(pedidoItem, TaxCode.PERCEPTION_IVA3529.code) else 0.0
                itemTotal + perceptionIVA
            }.toDouble()
            // The unit price prices a quantity of "1" with no free-of-charge part; the discount is
            // left out when the backup flag is on and Axum search is in use.
            val unitPriceAmount = if (pricedByParts) {
                val components = pedidoItemRepository.getComboComponents(pedidoItem) ?: mutableListOf()
                val applyDiscounts = FeatureFlags.isFeatureOfflineEnabled() ||
                        (FeatureFlags.isFeatureBackupEnabled() && !usesAxumSearch)
                val isPerceptionApplicable = false
                val cPrice = pedidoItemRepository.calculateComboPrice(
                    applyDiscounts,
                    isPerceptionApplicable,
                    components,
                    pedido.tipoOperacion,
                    cliente
                ).toDouble()
                cPrice
            } else {
                val itemPrice = pedidoItemRepository.calculateItemTotal("1", if (FeatureFlags.isFeatureBackupEnabled() && usesAxumSearch) 0.0 else discPer + bonificacion, "", articulo, pedido.tipoOperacion, cliente, pedidoItem.precioUnitario)
                val perceptionIVA = if (FeatureFlags.isFeatureBackupEnabled() && cacheCtrl.isPerceptionIvaEnabled()) PedidoUtils.getPerceptionIva3529Amount(pedidoItem) else 0.0
                (itemPrice + perceptionIVA).toDouble()
            }

            val formattedSubtotal = StringUtils.formatNumber(subtotalAmount)
            val formattedUnitPrice = StringUtils.formatNumber(unitPriceAmount)

            // The texts and flags below read the discounts loaded earlier in this lambda, so their
            // order matters.
            val quantityDisplay = formatQuantity(pedidoItem)
            val unitPriceDisplay = formatUnitPrice(pedidoItem, formattedUnitPrice!!)
            val discountDisplay = getDiscountPercentText(pedidoItem)
            val subtotalDisplay = formatItemPrice(pedidoItem, formattedSubtotal!!)
            val discountsPercentage = getDiscountsPercentage(pedidoItem)
            val discountTriangle = checkQuariNiaDiscounts(pedidoItem.discounts)

            OrderItemModel(
                pedidoItem = pedidoItem,
                articleCodeDisplay = "#${pedidoItem.codProducto}",
                articleNameFullDisplay = articleDescriptionForDisplay!!,
                quantity = quantityDisplay,
                unitPrice = unitPriceDisplay,
                discountPercent = discountDisplay,
                listaPrecio = finalListaPrecioText,
                sinCargoDisplay = finalSinCargoText,
                motCambioText = changeReasonText,
                formattedSubtotal = subtotalDisplay,
                isCalreTix = isCalreTix,
                isSent = isSent,
                isSentWithError = isSentByError,
                isInCombo = isInCombo,
                cantBultos = pedidoItem.cantBultos,
                cantUnidades = pedidoItem.cantUnidades,
                discounts = discountsPercentage,
                hasQuariNiaDiscounts = discountTriangle,
                isOrderPickedByNew360 = isOrderPickedByNew360(pedidoItem.discounts),
                shouldDisableNegativePrice = hasNegativePrice(pedidoItem, articulo),
                discountRows = buildDiscountRows(pedidoItem),
                calculatedDeductionPercentage = pedidoItem.calculateDiscountPercentage(articulo),
                shouldShowFreeOfCharge = isFreeOfChargeApplicable(pedidoItem)
            )
        }
    }

    /**
     * Shows the amount as a negative figure, or "N/A" for unsupported actions.
     */
    fun formatDiscount(discount: OrderItemDiscount) = if (discount.type == DiscountType.UNSUPPORTED_ACTION.id) "N/A" else "-${StringUtils.formatNumber(discount.amount)}"

    /**
     * distributeAmounts reads its actions from here, so the list must be filled before it is
     * called. This list belongs to a singleton, so its contents outlive a single call.
     */
    @JvmField val commercialActions: MutableList<WelreRiaItem> = mutableListOf()

    /**
     * Aplica acciones comerciales a los pedidosItem en función de la cantidad solicitada
     * @param pedidoItems items donde se buscan los items de las acciones comerciales
     * @param allItems items del pedido usados en la distribución manual
     */
    fun distributeAmounts(
        pedidoItems: List<PedidoItem>,
        allItems: List<PedidoItem>
    ): MutableList<WelreRiaItemApply> {

        // Actions are ordered by amount type before grouping; null entries are dropped.
        val data = commercialActions.filterNotNull().sortedBy { it.amountType }
        val listIds = data.map { it.itemId }.distinct()
        val listVpi = data.toMutableList()
        val vpia = mutableListOf<WelreRiaItemApply>()

        for(idItem in listIds) {
            // Actions without a manualFreeOfCharge value are distributed automatically; the others
            // go through the manual path below.
            val listVpiAuto = listVpi.filter { it.manualFreeOfCharge == null && it.itemId == idItem }
            val listVpiManual = listVpi.filter { it.manualFreeOfCharge != null && it.itemId == idItem }
            // Lines are matched by id; an action whose line is not in pedidoItems is skipped.
            val pedidoItem = pedidoItems.find { it.id?.toLong() == idItem }
            var bultosMsg = 0
            var unidadesMsg = 0
            pedidoItem?.let {
                //Acciones comerciales por artículo con distribución automática
                if(listVpiAuto.isNotEmpty()) {

                    //Asignamos la cantidad solicitada
                    var bultos = pedidoItem.cantBultos
                    // Returned quantities are stored negative, so both counts are made positive
                    // before distributing.
                    if(bultos < 0) { bultos *= -1 }
                    var unidades = pedidoItem.cantUnidades
                    if(unidades < 0) { unidades *= -1 }

                    val articulo = articuloRepository.findArticuloByCode(pedidoItem.codProducto)
                    // A missing article or empty pack gives a pack size of 0.
                    val pack = if(articulo != null && !articulo.pack.isNullOrEmpty()) articulo.pack!!.toInt() else 0

                    //Sumamos los pack y unidades de las acciones e involucrados en el pedido
                    var mergeCombo = mergeComboPackages(listVpiAuto, pack)

                    //Recorremos combinación y buscamos el mejor caso
                    var hasMsgs = false
                    // Each pass works on copies because selectBestGroups overwrites the benefits
                    // of the items it returns; the loop repeats while mergeCombo still holds items
                    // with benefits.
                    do {
                        val genaretedFreePack = mergeCombo.map { it.copy() }
                        val listCondMsg = genaretedFreePack.selectBestGroups()
                        var totalPrBen: Ref.IntRef = Ref.IntRef()
                        totalPrBen.element = listCondMsg.filter { it.amountType == AmountType.PACKAGE.id }.size
                        var totalUnBen = Ref.IntRef()
                        totalUnBen.element = listCondMsg.filter { it.amountType == AmountType.UNIT.id }.size

                        // Un VPIA por cada benefit diferente
                        listCondMsg.distinctBy { it.benefits }.forEach { condMsg ->
                            if(condMsg.benefits.isNotEmpty()) {
                                // Surplus units are folded into packages: with pack 6 and 14
                                // units, 14 becomes 2 units and 2 more packages.
                                if(totalUnBen.element > 0 && pack > 0 && totalUnBen.element >= pack) {
                                    while (totalUnBen.element >= pack.toInt()) {
                                        totalUnBen.element -= pack.toInt()
                                        totalPrBen.element++
                                    }
                                }

                                // One apply per distinct benefit list; newItem is false on the
                                // first pass and true on later ones, so later passes create lines.
                                vpia.add(
                                    WelreRiaItemApply(
                                        sku = condMsg.sku,
                                        itemId = condMsg.itemId,
                                        newItem = hasMsgs,
                                        benefits = condMsg.benefits,
                                        countPackage = totalPrBen.element,
                                        countUnit = totalUnBen.element
                                    )
                                )
                            }
                        }

                        //Guardamos msgs
                        if(totalPrBen.element > 0 || totalUnBen.element > 0) {
                            // When the line's units cannot cover the granted units, a package is
                            // broken: with 5 bundles, 0 units, pack 6 and a grant of 1 package 2
                            // units, ceil(1.2) = 2 leaves 3 bundles and 6 - 2 = 4 units.
                            if(unidades < totalUnBen.element) {
                                bultosMsg = bultos - ceil("${totalPrBen.element}.${totalUnBen.element}".toDouble()).toInt()
                                unidadesMsg = pack - (totalUnBen.element - unidades)
                            } else {
                                // Otherwise the grant is subtracted directly: 5 bundles and 4
                                // units minus 2 packages and 1 unit leave 3 and 3.
                                bultosMsg = bultos - totalPrBen.element
                                unidadesMsg = unidades - totalUnBen.element
                            }

                            // Por cada benefit de la mejor combinación
                            listCondMsg.map { it.benefits }.first().forEach { benefit ->

                                //Items por destinar
                                if(totalPrBen.element > 0) {

                                    //Buscamos los packs con el beneficio
                                    var listOfPackageVPIsWithBenefit = mergeCombo.filter { vpi -> vpi.amountType == AmountType.PACKAGE.id && vpi.benefits.any { it == benefit } }.take(totalPrBen.element).toMutableList()

                                    //Si no hay pack o no alcanzan, tratar de cubrir con unidades según el pack
                                    if(listOfPackageVPIsWithBenefit.isEmpty()) {
                                        // With no package items for the benefit, units stand in at
                                        // pack units per granted package.
                                        listOfPackageVPIsWithBenefit = mergeCombo.filter { vpi -> vpi.amountType == AmountType.UNIT.id && vpi.benefits.any { it == benefit } }.take(totalPrBen.element * pack).toMutableList()
                                    } else if(listOfPackageVPIsWithBenefit.size < totalPrBen.element) {
                                        listOfPackageVPIsWithBenefit.addAll(mergeCombo.filter { vpi -> vpi.amountType == AmountType.UNIT.id && vpi.benefits.any { it == benefit } }.take(totalPrBen.element * pack).toMutableList())
                                    }

                                    //Quitamos los items ya destinados
                                    mergeCombo.removeAll { it in listOfPackageVPIsWithBenefit }
                                }

                                //Buscamos un tipo unidad
                                if(totalUnBen.element > 0) {
                                    val listOfUnitVPIsWithBenefit = mergeCombo.filter { vpi -> vpi.amountType == AmountType.UNIT.id && vpi.benefits.any { it == benefit } }.take(totalUnBen.element)

                                    //Quitamos las unidades ya destinadas
                                    mergeCombo.removeAll { it in listOfUnitVPIsWithBenefit }
                                }
                            }
                        }

                        //Si quedan items con beneficio se reasignan bultos y unidades y el ciclo continúa
                        if(mergeCombo.any { it.benefits.isNotEmpty() }) {
                            // The remainder becomes the quantity for the next pass, unless both
                            // remainders are zero or negative.
                            if(bultosMsg > 0 || unidadesMsg > 0) { bultos = bultosMsg; unidades = unidadesMsg }
                            hasMsgs = true
                        }
                    } while (mergeCombo.any { it.benefits.isNotEmpty() })

                    // Negative remainders are clamped so a leftover line is never created with a
                    // negative quantity.
                    if(bultosMsg < 0) { bultosMsg = 0 }
                    if(unidadesMsg < 0) { unidadesMsg = 0 }

                    //Crear nuevo item
                    if(!(bultosMsg <= 0 && unidadesMsg <= 0)) {
                        // Remaining quantity without benefits becomes a new line with an empty
                        // benefit list.
                        vpia.add(
                            WelreRiaItemApply(
                                sku = mergeCombo.first().sku,
                                itemId = mergeCombo.first().itemId,
                                newItem = true,
                                benefits = mutableListOf(),
                                countPackage = bultosMsg,
                                countUnit = unidadesMsg
                            )
                        )
                    }
                }

                //Acciones comerciales por artículo con distribución manual
                if(listVpiManual.isNotEmpty()) {

                    //Filtrar por mismo beneficio
                    val benefitsList = listVpiManual.map { it.benefits }.distinct()

                    // Manual actions are grouped first by identical benefit lists, then by SKU
                    // within each group.
                    benefitsList.forEach { benefitGroup ->

                        //Filtrar por mismo sku
                        val skuList = listVpiManual.filter { it.benefits == benefitGroup }.map { it.sku }.distinct()

                        skuList.forEach { sku ->
                            val saveAllSku = listVpiManual.filter{ it.benefits == benefitGroup && it.sku == sku }
                            var totalPrBen = Ref.IntRef()
                            totalPrBen.element = saveAllSku.filter{ it.amountType == AmountType.PACKAGE.id }.size
                            var totalUnBen = Ref.IntRef()
                            totalUnBen.element = saveAllSku.filter{ it.amountType == AmountType.UNIT.id }.size
                            val articuloSku = articuloRepository.findArticuloByCode(sku.toString())
                            val packSku = if(articuloSku != null && !articuloSku.pack.isNullOrEmpty()) articuloSku.pack!!.toInt() else 0

                            //Bultos extra
                            while (packSku > 0 && totalUnBen.element >= packSku) {
                                totalUnBen.element -= packSku
                                totalPrBen.element++
                            }

                            // If any action in the group has manualFreeOfCharge false, the whole
                            // grant becomes one new free-of-charge line.
                            if(saveAllSku.any { it.manualFreeOfCharge == false }) {

                                //Guardamos VPIA
                                vpia.add(
                                    WelreRiaItemApply(
                                        sku = sku,
                                        itemId = idItem,
                                        newItem = true,
                                        freeOfCharge = true,
                                        benefits = benefitGroup,
                                        countPackage = totalPrBen.element,
                                        countUnit = totalUnBen.element
                                    )
                                )

                            } else {

                                //Recuperamos todos los pedidosItem con ese sku
                                val allSkuItems = allItems.filter{ it.codProducto == sku.toString() }

                                //Recorremos todos los msg
                                allSkuItems.forEach {
                                    // Existing lines of the same SKU absorb the grant one by one
                                    // while any of it is left.
                                    if(totalPrBen.element > 0 || totalUnBen.element > 0) {

                                        // Only lines with no pending freeOfChargeApplicable text
                                        // take part.
                                        var msg = it.freeOfChargeApplicable

                                        //Extraccion del valor sincargo
                                        if(msg.isEmpty()) {
                                            // The free-of-charge value "2.3" gives 2 packages and
                                            // 3 units; a value without a dot has no units.
                                            val ft = it.sincargo.split(".")
                                            var prItem = ft[0].toInt()
                                            var unItem = 0
                                            if(ft.size == 2) { unItem = ft[1].toInt() }

                                            //Calculamos lo que resta del sincargo luego de descontar lo otorgado
                                            var priVal = 0
                                            var unVal = 0

                                            // Examples: a line with 3 packages 2 units against a
                                            // grant of 1 and 1 leaves 2 and 1; a line with 1
                                            // package against a grant of 2 leaves -1 and 0.
                                            if(prItem < totalPrBen.element) {
                                                if(unItem > totalUnBen.element) {
                                                    priVal = ceil(it.sincargo.toDouble()).toInt() - totalPrBen.element
                                                    unVal = unItem - totalUnBen.element - packSku
                                                } else {
                                                    priVal = prItem - totalPrBen.element
                                                    unVal = unItem - totalUnBen.element
                                                }
                                            } else if (prItem > totalPrBen.element) {
                                                if(unItem < totalUnBen.element) {
                                                    priVal = prItem - ceil("$totalPrBen.${totalUnBen.element}".toDouble()).toInt()
                                                    unVal = packSku - (totalUnBen.element - unItem)
                                                } else {
                                                    priVal = prItem - totalPrBen.element
                                                    unVal = unItem - totalUnBen.element
                                                }
                                            } else {
                                                priVal = prItem - totalPrBen.element
                                                unVal = unItem - totalUnBen.element
                                            }

                                            // A positive remainder means the line covers the
                                            // grant: the grant becomes a new free line and the
                                            // line keeps the rest, 3.2 against 1.1 storing "2.1".
                                            if(priVal > 0 || unVal > 0) {
                                                //Hay faltantes, el sincargo cubre todo lo otorgado

                                                //Append
                                                vpia.add(
                                                    WelreRiaItemApply(
                                                        sku = sku,
                                                        itemId = it.id.toLong(),
                                                        newItem = true,
                                                        freeOfCharge = true,
                                                        benefits = benefitGroup,
                                                        countPackage = totalPrBen.element,
                                                        countUnit = totalUnBen.element
                                                    )
                                                )

                                                //Reiniciamos los bultos otorgados
                                                totalPrBen.element = 0
                                                totalUnBen.element = 0

                                                //Actualizamos lo que resta en bultos y unidades según el sincargo
                                                it.sincargo = "${priVal}.${unVal}"
                                                it.save()

                                            } else {

                                                // An exact match (2.1 against 2.1) is applied on the
                                                // line itself and clears the grant.
                                                if(priVal >= 0 && unVal >= 0) {

                                                    //Append
                                                    vpia.add(
                                                        WelreRiaItemApply(
                                                            sku = sku,
                                                            itemId = it.id.toLong(),
                                                            newItem = false,
                                                            freeOfCharge = true,
                                                            benefits = benefitGroup,
                                                            countPackage = totalPrBen.element,
                                                            countUnit = totalUnBen.element
                                                        )
                                                    )

                                                    //Reiniciamos los bultos otorgados
                                                    totalPrBen.element = 0
                                                    totalUnBen.element = 0

                                                } else {

                                                    //Append
                                                    vpia.add(
                                                        WelreRiaItemApply(
                                                            sku = sku,
                                                            itemId = it.id.toLong(),
                                                            newItem = false,
                                                            freeOfCharge = true,
                                                            benefits = benefitGroup,
                                                            countPackage = prItem,
                                                            countUnit = unItem
                                                        )
                                                    )

                                                    if(priVal < 0) { priVal *= -1 }
                                                    if(unVal < 0) { unVal *= -1 }

                                                    //Actualizar bultos
                                                    totalPrBen.element = priVal
                                                    totalUnBen.element = unVal
                                                }

                                                //El sincargo quedó aplicado
                                                it.freeOfChargeApplicable = "0.0"
                                                it.save()

                                            }
                                        }
                                    }
                                }

                                //Si aún hay restante se aplican al original
                                if(totalPrBen.element > 0 || totalUnBen.element > 0) {
                                    // Any undistributed grant is appended to the original line as
                                    // "actionId,sku,packages.units", entries separated by "|".
                                    if(pedidoItem.freeOfChargeApplicable.isNotEmpty()) pedidoItem.freeOfChargeApplicable += "|"
                                    pedidoItem.freeOfChargeApplicable += "${benefitGroup.first().actionId},${sku},${totalPrBen.element}.${totalUnBen.element}"
                                    pedidoItem.save()
                                }
                            }
                        }
                    }
                }
            }
        }

        return vpia
    }

    fun formatItemPrice(item: PedidoItem, price: String): String {
        var formattedPrice = price
        // For Ped360 WS orders the stored total replaces the computed one.
        if (item.pedido.byPed360WS) {
            formattedPrice = NumberUtils.formatPrecio(item.precio)
        }
        return formattedPrice
    }

    fun getDiscountPercentText(item: PedidoItem): String {
        // Branch order decides the text: free-of-charge lines show nothing, lines with a discount
        // list show only the PINC gross percentage, Ped360 WS orders show desc, and others show
        // desc and bonificacion, e.g. "10% 5%".
        val discountText = when {
            isSincargoApplicable(item) -> ""
            item.discounts.isNotEmpty() -> {
                // With a discount list only the PINC discount is shown
                val pincDiscount = item.discounts.firstOrNull { it.type == DiscountType.PINC.id }
                if (pincDiscount != null) {
                    "${decimalFormat.format(pincDiscount.realGrossPercentage).replace(",", ".")}%"
                } else ""
            }
            item.pedido.byPed360WS -> if (item.desc.isNotEmpty()) "${item.desc}%" else ""
            else -> {
                val mainDiscount = if (item.desc.isNotEmpty()) {
                    "${item.desc}%${if (item.tieneDescuentoxCanasta) " ©" else ""}"
                } else ""
                val extraDiscount = if (!item.bonificacion.isNullOrEmpty()) " ${item.bonificacion}%" else ""
                "$mainDiscount$extraDiscount"
            }
        }
        return discountText
    }

    private fun buildDiscountRows(item: PedidoItem): List<DiscountRow> {
        // Rows are ordered by sequence, the order in which the discounts were chained.
        return item.discounts.sortedBy { it.sequence }.map { discount ->
            DiscountRow(
                id = discount.type,
                description = getDiscountDescription(item, discount),
                percentText = getDiscountPercentage(discount),
                netText = formatDiscount(discount),
                percentage = formatDiscountPercent(discount),
                percentEnabled = isManualDiscount(discount),
                deletable = isDiscountInactive(discount),
                crossBackground = isCommercialOrManualDiscount(item, discount)
            )
        }
    }

    /** The discount's own percentage as typed or agreed; "N/A" for unsupported actions. */
    private fun getDiscountPercentage(discount: OrderItemDiscount): String {
        if (discount.type == DiscountType.UNSUPPORTED_ACTION.id) return "N/A"
        // Truncated to two decimals with a dot separator, e.g. 12.349 shows as "12.34%".
        return "${decimalFormat.format(discount.originalPercentage).replace(",", ".")}%"
    }

    /** The line's total discount: its discounts' gross percentages added, "" when it has none. */
    private fun getDiscountsPercentage(item: PedidoItem): String {
        // Unsupported actions are left out of the sum; 10.5 and 4.25 give "14.75%".
        val discounts = item.discounts?.filter { it.type != DiscountType.UNSUPPORTED_ACTION.id } ?: return ""
        if (discounts.isEmpty()) return ""
        return "${decimalFormat.format(discounts.sumOf { it.realGrossPercentage }).replace(",", ".")}%"
    }

    /** Whether the line's discounts came from the server's valuation (new Pedidos 360 flow). */
    private fun isOrderPickedByNew360(discounts: List<OrderItemDiscount>?): Boolean =
        !discounts.isNullOrEmpty() && discounts.any { it.type != DiscountType.MANUAL.id }

    private fun formatDiscountPercent(discount: OrderItemDiscount): String {
        // Same format as the percentage, but from the real gross percentage.
        if (discount.type == DiscountType.UNSUPPORTED_ACTION.id) {
            return "N/A"
        }
        return "${decimalFormat.format(discount.realGrossPercentage).replace(",", ".")}%"
    }

    private fun getDiscountDescription(item: PedidoItem, discount: OrderItemDiscount): String {
        // Action-like discounts show "actionId actionName"; a MANUAL discount on a free-of-charge
        // line shows "Sin Cargo".
        return when {
            discount.type == DiscountType.PINC.id -> DiscountType.PINC.description
            discount.type == DiscountType.COMMERCIAL_ACTION.id ||
                discount.type == DiscountType.UNSUPPORTED_ACTION.id ||
                discount.type == DiscountType.COMBO.id -> "${discount.actionId} ${discount.actionName}"
            discount.type == DiscountType.NEGOTIATION.id -> DiscountType.NEGOTIATION.description
            discount.type == DiscountType.MANUAL.id -> {
                if (item.sincargo.isNotEmpty()) {
                    "Sin Cargo"
                } else {
                    DiscountType.MANUAL.description
                }
            }
            else -> ""
        }
    }

    internal suspend fun postDeleteOrderItem(cliente: Cliente, id: Long, item: PedidoItem, byUser: Boolean) {
        val pedido = pedidosRepository.getPedidoById(id)
        // byUser becomes the intentarRecalculo argument, deciding whether the line's discounts are
        // removed.
        val returnValue = borrarItemPed(pedido, item, byUser)

        // No lines left means the order itself is deleted and -1 is posted in place of an id.
        if (returnValue == 0) {
            pedidoController.borrarPedido(pedido)
            actualizacionDatosController.loadPedidos()
            liveData.value = Resource(OrderValuationState.DeleteOrderItemResult(true, -1))
        } else {
            // Otherwise the remaining lines get their bonuses reapplied for the client.
            pedidoController.aplicarBonificaciones(pedido, cliente)
            liveData.value = Resource(OrderValuationState.DeleteOrderItemResult(true, pedido.id))
        }
    }

    internal suspend fun postDeleteOrder(id: Long, byUser: Boolean) {
        val pedido = pedidosRepository.getPedidoById(id)
        // Lines are removed one by one only with the full-delete flag or a user request; toList
        // takes a snapshot because each removal renumbers the stored lines.
        val items = if (FeatureFlags.isFullDeleteEnabled() || byUser) pedidosRepository.getPedidoItemsList(pedido).toList() else emptyList()

        for (item in items) {
            borrarItemPed(pedido, item, byUser)
        }

        pedidoController.borrarPedido(pedido)
        liveData.value = Resource(OrderValuationState.DeleteOrderResult(true))
    }


    companion object {
        /**
         * Tag used by the log calls.
         */
        private const val TAG = "OrderItemListUseCase"
    }

    suspend fun recalculateAndUploadTaxes(item: PedidoItem, articulo: Articulo?, cliente: Cliente?) {
        val discount = if (item.desc.isNotEmpty()) item.desc.toDouble() else 0.0
        // The discount passed is desc alone, without bonificacion.
        val linePrice = PedidoUtils.calculateLinePrice(
            item.precioUnitario, item.cant,
            item.sincargo, discount, articulo
        )
        // The value calculateItemPrice returns is what gets stored as the internal tax.
        val internalTax = PedidoUtils.calculateItemPrice(
            item.cant, item.sincargo,
            discount, articulo, cacheCtrl
        )
        val iva = PedidoUtils.calculateIva(linePrice, articulo, cliente)
        // The gross perception base feeds both perception figures below.
        val pBrutos = PedidoUtils.calculatePerception(linePrice, internalTax, iva, cliente, cacheCtrl)
        val pBrutoIb = PedidoUtils.calculatePercepcionIb(pBrutos, cliente, item.pedido.tipoOperacion, cacheCtrl)
        val pIva212 = PedidoUtils.calculatePercepcionIva212(pBrutos, cliente, iva, item.pedido.tipoOperacion, cacheCtrl)

        // Internal tax
        if (internalTax != 0.0) {
            // Each tax code is updated in place when stored, created otherwise, and written only
            // when its amount is non-zero; a zero amount leaves a stored record of that code as it
            // was.
            var tax = ralraVikRepository.getTaxForItem(item, TaxCode.INTERNAL_TAX.code)
            if (tax == null) {
                tax = RalraVik(item.id, TaxCode.INTERNAL_TAX.code, internalTax)
            } else {
                tax.setAmount(internalTax)
            }
            ralraVikRepository.insertTax(tax)
        }

        // IVA
        if (iva != 0.0) {
            var tax = ralraVikRepository.getTaxForItem(item, TaxCode.IVA.code)
            if (tax == null) {
                tax = RalraVik(item.id, TaxCode.IVA.code, iva)
            } else {
                tax.setAmount(iva)
            }
            ralraVikRepository.insertTax(tax)
        }

        // Gross income perception
        if (pBrutoIb != 0.0) {
            var tax = ralraVikRepository.getTaxForItem(item, TaxCode.PERCEPTION_GROSS_INCOME.code)
            if (tax == null) {
                tax = RalraVik(item.id, TaxCode.PERCEPTION_GROSS_INCOME.code, pBrutoIb)
            } else {
                tax.setAmount(pBrutoIb)
            }
            ralraVikRepository.insertTax(tax)
        }

        // IVA212 perception
        if (pIva212 != 0.0) {
            var tax = ralraVikRepository.getTaxForItem(item, TaxCode.PERCEPTION_IVA212.code)
            if (tax == null) {
                tax = RalraVik(item.id, TaxCode.PERCEPTION_IVA212.code, pIva212)
            } else {
                tax.setAmount(pIva212)
            }
            ralraVikRepository.insertTax(tax)
        }
    }

    fun formatQuantity(item: PedidoItem): String {
        val whole = item.cantBultos
        val decimal = item.cantUnidades
        // A negative line shows one leading minus: -2 bundles and -3 units show "-2.3".
        return if (item.cant.contains("-")) {
            "-${whole * -1}.${decimal * -1}"
        } else {
            "$whole.$decimal"
        }
    }

    suspend fun reloadOrderWithNewValues(pedido: Pedido) {
        AppLogger.logInfo(TAG, "Reload order value")
        // A null result counts as an order without lines.
        var items = pedidoItemRepository.getPedidoItemsByPedido(pedido.id.toLong()) ?: mutableListOf()
        // Dates are spread before totals are recalculated and the order saved.
        spreadOrderDates(items)
        pedido.items = items
        pedidosRepository.recalculateTotalsAsync(pedido)
        pedidosRepository.updatePedidoStatus(pedido, ConditionOrder.VALUED.id)
        AppLogger.logInfo(TAG, "Save order with new values. Order ID: ${pedido.id}")
        pedido.guardar()
    }

    fun formatUnitPrice(item: PedidoItem, unitPrice: String): String {
        var price = unitPrice
        // For Ped360 WS orders the stored unit price replaces the computed one.
        if (item.pedido.byPed360WS) {
            price = NumberUtils.formatPrecio(item.precioUnitario)
        }
        return price
    }

    suspend fun saveComboItemDiscountsAndTaxes(item: PedidoItem, comboItem: ComboItemPedidoItem, articulo: Articulo, cliente: Cliente) {
        val comboArticulo = articuloRepository.findArticuloByCode(comboItem.comboCodigo)
        val comboDescripcion = comboArticulo?.descripcion ?: ""

        // A component discount of exactly 100 marks a free component: the client discount and
        // bonus are skipped and the combo discount covers the whole value.
        val comboDiscount = comboItem.descuento.toDouble()
        val comboAddsPrice = comboDiscount == 100.0
        val discount = if(!comboAddsPrice) discountRepository.getDiscount(cliente.codigo, articulo) else 0.0
        val bonificacion = if (!comboAddsPrice) Bonificacion.getBonificacion(cliente.bonifId, articulo, item.cant, cliente.lista) else null
        val descuentoBonificacion = bonificacion?.descuento ?: 0.0
        val quantityValue = PedidoUtils.calculateQuantityValue(item, articulo, comboAddsPrice)
        var baseQuantity = quantityValue

        // Discounts are chained: with a value of 1000, a client discount of 10 stores amount 100
        // at sequence 1 and leaves a base of 900.
        var order = 0
        if(discount != 0.0){
            order++
            baseQuantity *= (1 - discount/ 100)
            orderItemDiscountRepository.updateDiscount(
                OrderItemDiscount(
                    doesPriceDiscount = true,
                    orderItemId = item.id.toLong(),
                    type = DiscountType.PINC.id,
                    originalPercentage = discount,
                    amount = discount * quantityValue / 100,
                    authorizedGrossPercentage = discount,
                    realGrossPercentage = discount,
                    sequence = order,
                    isManual = true
                )
            )
        }

        // The negotiation discount is applied on the price already reduced by the client discount
        if(descuentoBonificacion != 0.0){
            // A 5% bonus on that 900 base stores amount 45 and a gross share of 4.5% of the full
            // value, at sequence 2.
            order++
            val negotiationAmount = descuentoBonificacion * baseQuantity / 100
            val negotiationCapPercent = negotiationAmount * 100 / quantityValue
            orderItemDiscountRepository.updateDiscount(
                OrderItemDiscount(
                    doesPriceDiscount = true,
                    orderItemId = item.id.toLong(),
                    type = DiscountType.NEGOTIATION.id,
                    originalPercentage = descuentoBonificacion,
                    amount = negotiationAmount,
                    authorizedGrossPercentage = negotiationCapPercent,
                    realGrossPercentage = negotiationCapPercent,
                    sequence = order,
                    isManual = false
                ),
            )
        }

        // A 20% combo discount on the 900 base stores 180, i.e. 18% gross, at the next sequence;
        // comboCodigo must be numeric for actionId.
        if(comboDiscount != 0.0){
            val comboAmount = baseQuantity * comboDiscount / 100
            val comboCapPercent = comboAmount * 100 / quantityValue
            orderItemDiscountRepository.updateDiscount(
                OrderItemDiscount(
                    doesPriceDiscount = true,
                    orderItemId = item.id.toLong(),
                    type = DiscountType.COMBO.id,
                    originalPercentage = comboDiscount,
                    amount = comboAmount,
                    authorizedGrossPercentage = comboCapPercent,
                    realGrossPercentage = comboCapPercent,
                    sequence = order + 1,
                    isManual = false,
                    actionId = comboItem.comboCodigo.toInt(),
                    actionName = comboDescripcion
                ),
            )
        }

        // Stored discounts are read back so the price sums what is persisted.
        item.discounts = orderItemDiscountRepository.getDiscountsByItem(item)

        updateItemPrice(item, articulo, false)

        if(cacheCtrl.isTaxRecalculationEnabled()){
            recalculateAndUploadTaxes(item, articulo, cliente)
        }

        // Taxes are read back even when no recalculation ran.
        item.taxes = ralraVikRepository.getTaxesForItem(item)
    }

    // Groups the package items into chunks of bulkAmount units and renumbers the resulting ids consecutively
    fun mergeComboPackages(itemsWelreRia: List<WelreRiaItem>, bulkAmount: Int): MutableList<WelreRiaItem> {
        val itemsCristal = mutableListOf<WelreRiaItem>()
        val itemsMergedSorted = itemsWelreRia

        // Only items with an originalPackage are grouped; the others are copied through at the
        // end.
        val itemsPackage = itemsMergedSorted.filter { it.originalPackage != null }
        val itemsNotPackage = itemsMergedSorted.filter { it.originalPackage == null }

        val originalPackages = mutableSetOf<Int?>()
        val distinctPackages = mutableListOf<WelreRiaItem>()

        // Keeps the first item seen for each original package.
        for(item in itemsPackage) {
            if(originalPackages.add(item.originalPackage)){
                distinctPackages.add(item)
            }
        }

        distinctPackages.sortedBy { it.itemId }.forEach { itemMerged ->
            val itemsPackageForMerge = mutableListOf<WelreRiaItem>()

            for(item in itemsPackage) {
                if(item.originalPackage == itemMerged.originalPackage){
                    itemsPackageForMerge.add(item)
                }
            }

            // chunked requires bulkAmount above zero; the last chunk may be shorter.
            val itemsPackageForEach = itemsPackageForMerge.chunked(bulkAmount)
            itemsPackageForEach.sortedBy { it.isEmpty() }.forEach { listPackage ->
                val listPackageWithBenefits = mutableListOf<WelreRiaItem>()
                listPackage.forEach { pack ->
                    val match1 = pack.originalPackage == itemMerged.originalPackage
                    val match2 = pack.benefits.isNotEmpty()
                    if(match1 && match2) {
                        listPackageWithBenefits.add(pack)
                    }
                }

                // A chunk whose items all carry benefits collapses into one package item with
                // numberOfUnits set to the chunk size, unless an item with an originalPackage
                // already sits in the result, in which case the chunk's items are added
                // individually.
                val merge1 = listPackage.size == listPackageWithBenefits.size

                if(merge1){
                    var merge2 = itemsCristal.isNotEmpty()

                    var first: WelreRiaItem? = null

                    if(merge2){
                        for(item in itemsCristal) {
                            if(item.originalPackage != null){
                                first = item
                                break
                            }
                        }
                        merge2 = first != null

                        if(merge2) {
                            itemsCristal.addAll(listPackageWithBenefits)
                        }
                    }

                    if(!merge2) {
                        itemsCristal.add(
                            WelreRiaItem(
                                id = listPackage.first().id,
                                sku = itemMerged.sku,
                                itemId = itemMerged.itemId,
                                amountType = AmountType.PACKAGE.id,
                                bundleFractionated = 1.0,
                                bundleFractionatedAvailable = itemMerged.bundleFractionatedAvailable,
                                originalPackage = null,
                                numberOfUnits = listPackage.size,
                                isReturn = itemMerged.isReturn,
                                bundleFractionatedAvailableOriginal = itemMerged.bundleFractionatedAvailableOriginal,
                                originalId = itemMerged.originalId,
                                manualFreeOfCharge = itemMerged.manualFreeOfCharge,
                                requirementState = itemMerged.requirementState,
                                benefits = listPackageWithBenefits.first().benefits
                            )
                        )
                    }
                }else{
                    // A chunk without any benefits collapses the same way, but only joins an
                    // existing item of the same original package.
                    val listPackageWithoutBenefits = mutableListOf<WelreRiaItem>()
                    listPackage.forEach { pack ->
                        val match = pack.benefits.isEmpty()
                        if(match) {
                            listPackageWithoutBenefits.add(pack)
                        }
                    }

                    val merge3 = listPackage.size == listPackageWithoutBenefits.size

                    if(merge3){
                        var merge4 = itemsCristal.isNotEmpty()

                        var first: WelreRiaItem? = null

                        if(merge4){
                            for(item in itemsCristal) {
                                if(item.originalPackage != null && item.originalPackage == listPackageWithoutBenefits.map { it.originalPackage }.first()){
                                    first = item
                                    break
                                }
                            }
                            merge4 = first != null

                            if(merge4) {
                                itemsCristal.addAll(listPackageWithoutBenefits)
                            }
                        }

                        if(!merge4) {
                            itemsCristal.add(
                                WelreRiaItem(
                                    id = listPackage.first().id,
                                    sku = itemMerged.sku,
                                    itemId = itemMerged.itemId,
                                    amountType = AmountType.PACKAGE.id,
                                    bundleFractionated = 1.0,
                                    bundleFractionatedAvailable = itemMerged.bundleFractionatedAvailable,
                                    originalPackage = null,
                                    numberOfUnits = listPackage.size,
                                    isReturn = itemMerged.isReturn,
                                    bundleFractionatedAvailableOriginal = itemMerged.bundleFractionatedAvailableOriginal,
                                    originalId = itemMerged.originalId,
                                    manualFreeOfCharge = itemMerged.manualFreeOfCharge,
                                    requirementState = itemMerged.requirementState,
                                    benefits = ArrayList()
                                )
                            )
                        }
                    }else{
                        // Mixed chunks are not merged: items without benefits are copied first,
                        // then those with benefits.
                        listPackageWithoutBenefits.forEach {
                            itemsCristal.add(
                                WelreRiaItem(
                                    id = it.id,
                                    sku = it.sku,
                                    itemId = it.itemId,
                                    amountType = it.amountType,
                                    bundleFractionated = it.bundleFractionated,
                                    bundleFractionatedAvailable = it.bundleFractionatedAvailable,
                                    originalPackage = it.originalPackage,
                                    numberOfUnits = it.numberOfUnits,
                                    isReturn = it.isReturn,
                                    bundleFractionatedAvailableOriginal = it.bundleFractionatedAvailableOriginal,
                                    originalId = it.originalId,
                                    manualFreeOfCharge = it.manualFreeOfCharge,
                                    requirementState = it.requirementState,
                                    benefits = it.benefits
                                )
                            )
                        }
                        listPackageWithBenefits.forEach {
                            itemsCristal.add(
                                WelreRiaItem(
                                    id = it.id,
                                    sku = it.sku,
                                    itemId = it.itemId,
                                    amountType = it.amountType,
                                    bundleFractionated = it.bundleFractionated,
                                    bundleFractionatedAvailable = it.bundleFractionatedAvailable,
                                    originalPackage = it.originalPackage,
                                    numberOfUnits = it.numberOfUnits,
                                    isReturn = it.isReturn,
                                    bundleFractionatedAvailableOriginal = it.bundleFractionatedAvailableOriginal,
                                    originalId = it.originalId,
                                    manualFreeOfCharge = it.manualFreeOfCharge,
                                    requirementState = it.requirementState,
                                    benefits = it.benefits
                                )
                            )
                        }
                    }
                }
            }
        }

        // A package item with benefits that matches grouped items by id or originalId lends its
        // benefits to up to bulkAmount copies of those items and is not added itself.
        itemsNotPackage.forEach { itemMerged ->
            if(itemMerged.amountType == AmountType.PACKAGE.id && itemMerged.benefits.isNotEmpty() && itemsCristal.isNotEmpty()){
                val hasMatch = itemsCristal.any {
                    it.originalPackage != null && (it.originalPackage == itemMerged.id || it.originalPackage == itemMerged.originalId)
                }
                if(hasMatch){
                    itemsCristal.filter {
                        it.originalPackage != null && (it.originalPackage == itemMerged.id || it.originalPackage == itemMerged.originalId)
                    }.take(bulkAmount).distinctBy { it.id }.forEach { item ->
                        itemsCristal.add(WelreRiaItem(
                            id = item.id,
                            sku = item.sku,
                            itemId = item.itemId,
                            amountType = item.amountType,
                            bundleFractionated = item.bundleFractionated,
                            bundleFractionatedAvailable = itemMerged.bundleFractionatedAvailable,
                            originalPackage = item.originalPackage,
                            numberOfUnits = item.numberOfUnits,
                            isReturn = itemMerged.isReturn,
                            bundleFractionatedAvailableOriginal = itemMerged.bundleFractionatedAvailableOriginal,
                            originalId = itemMerged.originalId,
                            manualFreeOfCharge = itemMerged.manualFreeOfCharge,
                            requirementState = itemMerged.requirementState,
                            benefits = itemMerged.benefits
                        ))
                    }
                    return@forEach
                }
            }
            itemsCristal.add(
                WelreRiaItem(
                    id = itemMerged.id,
                    sku = itemMerged.sku,
                    itemId = itemMerged.itemId,
                    amountType = itemMerged.amountType,
                    bundleFractionated = itemMerged.bundleFractionated,
                    bundleFractionatedAvailable = itemMerged.bundleFractionatedAvailable,
                    originalPackage = itemMerged.originalPackage,
                    numberOfUnits = itemMerged.numberOfUnits,
                    isReturn = itemMerged.isReturn,
                    bundleFractionatedAvailableOriginal = itemMerged.bundleFractionatedAvailableOriginal,
                    originalId = itemMerged.originalId,
                    manualFreeOfCharge = itemMerged.manualFreeOfCharge,
                    requirementState = itemMerged.requirementState,
                    benefits = itemMerged.benefits
                )
            )
        }

        // Renumber the ids consecutively, starting from the id of the first group
        itemsCristal.sortedBy { it.id }.groupBy { it.id }.values.let {
            // Ids become consecutive from the first group's id: ids 5, 5, 8, 9 become 5, 5, 6, 7.
            var aux = 0
            it.forEach {
                if(aux == 0){
                    aux = it.first().id
                }
                it.forEach { item ->
                    item.id = aux
                }
                aux++
            }
        }

        return itemsCristal.sortedBy { it.id }.toMutableList()
    }

    // Replaces the commercial-action discounts of the item with the benefits of the apply,
    // then recomputes the amounts and sequences of the remaining discounts.
    private suspend fun saveQuariNiaDiscount(
        itemApply: WelreRiaItemApply,
        item: PedidoItem
    ) {
        var amount = 0.0
        var authorizedGrossPercentage = 0.0
        var sequence = 0
        // Commercial and unsupported discounts are deleted first; the rest are repriced around the
        // new benefits.
        var discounts = orderItemDiscountRepository.getDiscountsByItem(item)

        discounts
            .filter { it.type == DiscountType.COMMERCIAL_ACTION.id || it.type == DiscountType.UNSUPPORTED_ACTION.id }
            .forEach { orderItemDiscountRepository.deleteDiscount(it) }

        discounts = discounts.filter { it.type != DiscountType.COMMERCIAL_ACTION.id && it.type != DiscountType.UNSUPPORTED_ACTION.id }

        val pricDiscountDb = discounts.find { it.type == DiscountType.PINC.id }
        val negotiationDiscountDb = discounts.find { it.type == DiscountType.NEGOTIATION.id }
        val customDiscountDb = discounts.find { it.type == DiscountType.MANUAL.id }
        val comboDiscountDb = discounts.find { it.type == DiscountType.COMBO.id }
        var calcValue = 0.0
        val articulo = articuloRepository.findArticuloByCode(item.codProducto)
        // The article must exist; the value honours free-of-charge pricing when applicable.
        val quantityValue = PriceCalculator.calculateQuantityValue(item, articulo!!, isSincargoApplicable(item))
        val productDiscounts = mutableListOf<OrderItemDiscount>()
        calcValue = quantityValue

        // PINC is applied first on the full value: 10% of 1000 stores 100 and leaves 900.
        if (pricDiscountDb != null) {
            amount = pricDiscountDb.originalPercentage * calcValue / 100
            pricDiscountDb.amount = amount
            pricDiscountDb.save()
            calcValue *= (1 - (pricDiscountDb.originalPercentage / 100))
            productDiscounts.add(pricDiscountDb)
        }
        // Benefits run in descending order. A net 20% on 900 stores 180 (18% gross) and leaves
        // 720; non-net ones do not shrink the base and are sequenced after the stored discounts.
        itemApply.benefits.sortedByDescending { benefit -> benefit.order }.forEachIndexed { index, benefit ->
            amount = benefit.discount * calcValue / 100
            authorizedGrossPercentage = amount * 100 / quantityValue
            if (benefit.net) {
                calcValue *= (1 - (benefit.discount / 100))
                sequence = if (pricDiscountDb == null) {
                    index + 1
                } else {
                    pricDiscountDb.sequence + index + 1
                }

            } else {
                sequence = if (discounts.isEmpty()) 1 else discounts.size + 1
            }

            val commercialActions = otherDataRepository.getCommercialActions()
            // The benefit's action must exist among the stored commercial actions.
            val quariNia = commercialActions!!.find { it?.idAction == benefit.actionId }!!
            val newDiscount = OrderItemDiscount(
                orderItemId = item.id,
                type = getDiscountTypeId(benefit),
                originalPercentage = benefit.discount,
                amount = amount,
                authorizedGrossPercentage = authorizedGrossPercentage,
                realGrossPercentage = authorizedGrossPercentage,
                sequence = sequence,
                doesPriceDiscount = benefit.net,
                actionId = benefit.actionId,
                actionName = quariNia.name,
                status = true,
                isManual = quariNia.options.contains("manual"),
            )
            if (newDiscount.doesPriceDiscount) {
                productDiscounts.add(newDiscount)
            }
            orderItemDiscountRepository.updateDiscount(newDiscount)
            // Reloading lets the next non-net benefit count the discount just stored.
            discounts = orderItemDiscountRepository.getDiscountsByItem(item)
        }


        // Negotiation, then manual, then combo are charged on the remaining base: 5% of 720 stores
        // 36, i.e. 3.6% gross.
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
        item.discounts = orderItemDiscountRepository.getDiscountsByItem(item)
    }

    internal suspend fun checkPositiveItems(pedido: Pedido) {
        // An unsaved order has no lines, so it may proceed.
        if (pedido.id == null) {
            liveData.value = UseCaseResult(OrderValuationState.CheckPositiveItemsResult(true))
            return
        }

        val items = pedidoItemRepository.getPedidoItemsByPedido(pedido.id!!.toLong()) ?: mutableListOf()
        // One line with a negative price accepted by isNegativeDiscountValid blocks proceeding.
        val canProceed = items.any { item ->
            isNegativeDiscountValid(pedido.tipoOperacion, item.motCambio, item.precio)
        }.not()

        liveData.value = UseCaseResult(OrderValuationState.CheckPositiveItemsResult(canProceed))
    }

    private fun schedulePollAlarm(scopeAction: QuariNiaCommand.ScopeAction) {
        // The flag is set before scheduling, so a second call does nothing.
        if (!MyApp.debugEnabled) {
            MyApp.debugEnabled = true
            PollAlarmReceiver.scheduleAlarm(MyApp.getInstance().applicationContext)
            MyApp.schedulePolling(true)
        }
    }

    private fun onCheckPositiveItems(valueOrder: QuariNiaCommand.ValueOrder) {
        // ReadyState is set before the launcher runs.
        liveData.value = UseCaseResult(OrderValuationState.ReadyState)
        valueOrder.coroutineScope.launch { CheckPositiveItemsLauncher(valueOrder, this@OrderItemListUseCase)() }
    }

    // Replaces every combo order item by one order item per article of the combo,
    // then renumbers the items of the order.
    private suspend fun separateComboOrderItems(pedido: Pedido, cliente: Cliente) {
        val pedidoItems = pedidosRepository.getPedidoItemsList(pedido)
        val comboOrderItems = mutableListOf<PedidoItem>()

        // Combo lines are collected before any change, so the new lines added below are not
        // revisited.
        pedidoItems.forEach { data ->
            if (cacheCtrl.esCodigoDeCombo(data.codProducto)) {
                comboOrderItems.add(data);
            }
        }

        comboOrderItems.forEach { comboOrderItem ->
            val comboItems = comboItemOrderItemRepository.getComboItems(comboOrderItem)
            comboItems.forEach { comboItem ->
                val articulo = articuloRepository.findArticuloByCode(comboItem.codigoArticulo) ?: return@forEach

                val orderItem = comboOrderItem.copiar().apply {
                    // A component discounted 100% becomes a free line: quantity 3 gives sincargo
                    // "3" and cant "0"; otherwise 3 bundles are charged.
                    sincargo = if (comboItem.descuento.isNotEmpty() && comboItem.descuento.toDouble() == 100.0)
                        comboItem.cantidad.toString()
                    else ""

                    cant = if (comboItem.descuento.isNotEmpty() && comboItem.descuento.toDouble() == 100.0) "0"
                    else comboItem.cantidad.toString()

                    cantBultos = if (comboItem.descuento.isNotEmpty() && comboItem.descuento.toDouble() == 100.0) 0
                    else comboItem.cantidad

                    cantUnidades = 0
                    desc = ""
                    bonificacion = ""
                    peso = ""
                    remito = ""
                    observaciones = ""
                    descuentosCombinados = ""
                    precio = 0.0
                    costoUnitario = null
                    this.comboItems = emptyList()
                    isPedidoAtp = false
                    porcentajeAdhesionATP = 0.0
                    discounts = emptyList()
                    taxes = emptyList()
                    codProducto = articulo.codigo
                    precioUnitario = PedidoUtils.getListPrice(articulo, cliente.lista)
                    ivaValor = articulo.iva?.valor ?: 0.0
                    impuestoInterno = PedidoUtils.parseImpuestoInt(articulo)
                    // The new line is saved first so its id exists when discounts and taxes are
                    // stored for it.
                    save()
                }

                saveComboItemDiscountsAndTaxes(orderItem, comboItem, articulo, cliente)

                // The component is relinked to its new line before the combo line is deleted.
                comboItem.pedidoItem = orderItem
                comboItem.save()
            }

            // The combo line's taxes are deleted, then the line.
            val taxes = ralraVikRepository.getTaxesForItem(comboOrderItem)
            taxes.forEach { tax -> ralraVikRepository.deleteTax(tax) }
            comboOrderItem.delete()
        }

        pedido.items = pedidoItemRepository.getPedidoItemsByPedido(pedido.id!!.toLong());

        // Lines are renumbered from 0 in the order read back.
        pedido.items.forEachIndexed { index, item ->
            item.codigo = index.toString()
            item.save()
        }
    }

    // Items sharing the same order date get it shifted by one second per position so the dates differ.
    private fun spreadOrderDates(list: List<PedidoItem>) {
        // Dates are compared by value; three lines at 10:00:00 become 10:00:00, 10:00:01 and
        // 10:00:02.
        val seen = mutableListOf<Date>()
        list.forEach {
            seen.add(it.fechaPedido)
        }

        for (date in seen) {
            val items = mutableListOf<PedidoItem>()

            for (it in list) {
                if (it.fechaPedido == date) {
                    items.add(it)
                }
            }

            if (items.size > 1) {
                items.forEachIndexed { index, pedidoItem ->
                    if (index != 0) {
                        val newDate = pedidoItem.fechaPedido
                        val updatedTime = newDate.time + (index * 1000)
                        // The Date object is changed in place, so the line's own field holds the
                        // new time.
                        newDate.time = updatedTime
                    }
                }
            }
        }
    }


    suspend fun setOrderAsValuedAndPostEventWithoutRuleEngine(pedido: Pedido, client: Cliente,errorMessage : String){
        // With the rule engine on, discounts and taxes are rebuilt before the order is marked
        // valued.
        if (FeatureFlags.OrderRuleEngine.isEnabled()) {
            evaluateAndReloadDiscountsAndTaxes(pedido,client)
        }
        pedidosRepository.updatePedidoStatus(pedido, ConditionOrder.VALUED.id)
        actualizacionDatosController.loadPedidos()
        // An empty message posts OrderValued; otherwise the message travels with
        // OrderValuedWithError.
        if(errorMessage.isEmpty()){
            liveData.value = UseCaseResult(OrderValuationState.OrderValued)
        }else{
            liveData.value = UseCaseResult(OrderValuationState.OrderValuedWithError(errorMessage))
        }
    }

    suspend fun cleanOrderPerceptionsSaved(order : Pedido){
        order.items = pedidoItemRepository.getPedidoItemsByPedido(order.id)
        for(item in order.items){
            // Only the PERCEPTION_IVA3529 tax of each line is removed.
            val ralraVik = ralraVikRepository.getTaxForItem(item,TaxCode.PERCEPTION_IVA3529.code)
            if(ralraVik != null){
                ralraVikRepository.deleteTax(ralraVik)
            }
        }
    }

    fun clearFreeOfChargeApplicable(pedidoItem: PedidoItem){
        pedidoItem.freeOfChargeApplicable = ""
        pedidoItem.save()
    }

    fun undoCommercialActions(undoAction : QuariNiaCommand.UndoCommercialActions){
        undoAction.coroutineScope.launch{
            UndoCommercialActionsBlock(this@OrderItemListUseCase, undoAction).run()
        }
    }
    suspend fun confirmOrder(pedidoId: Long) {
        val pedido = pedidosRepository.getPedidoById(pedidoId)
        // With the rule engine on, percentages are truncated to two decimals (12.349 to 12.34) and
        // each line's pending free-of-charge text is cleared.
        if(FeatureFlags.OrderRuleEngine.isEnabled()){
            val items = pedidoItemRepository.getPedidoItemsByPedido(pedido.id) ?: mutableListOf()
            items.forEach{ item ->
                val discounts = orderItemDiscountRepository.getDiscountsByItem(item)
                // Round the percentages through the configured format and store them with a dot as decimal separator
                discounts.forEach {
                    it.authorizedGrossPercentage = decimalFormat.format(it.authorizedGrossPercentage).replace(",",".").toDouble()
                    it.realGrossPercentage = decimalFormat.format(it.realGrossPercentage).replace(",",".").toDouble()
                    it.save()
                }
                item.discounts = orderItemDiscountRepository.getDiscountsByItem(item)
                clearFreeOfChargeApplicable(item)
            }
        }
        // Clearing originalOrder drops the snapshot the undo restores from.
        pedido.originalOrder = ""
        pedido.sendable = true
        pedido.isReadyToSend = true
        pedido.save()
        pedidosRepository.markPedidoForResend(pedido)
        pedidosRepository.updatePedidoStatus(pedido, ConditionOrder.CONFIRMED.id)
        actualizacionDatosController.loadPedidos()
        liveData.value = UseCaseResult(OrderValuationState.LoadingState)
    }


    suspend fun undoCommercialActionsForOrderEditing(pedidoId: Long) {
        // The shared action list is emptied before restoring.
        if (ruleEngineRepository.hasCommercialActions() && commercialActions.isNotEmpty()) {
            commercialActions.clear()
        }
        val visualOrder = pedidosRepository.getPedidoById(pedidoId)
        val gson = MyApp.createGson()
        try {
            // The order as it was before editing is kept as JSON in originalOrder
            val gsonType = object : TypeToken<Pedido>() {}.type
            // originalOrder holds the order as valueOrder saved it before actions ran.
            val gsonObject = gson.fromJson<Pedido>(visualOrder.originalOrder, gsonType)
            gsonObject?.let {
                // Every current line goes, with its discounts, components and, on tablets, taxes.
                pedidoItemRepository.getPedidoItemsByPedido(visualOrder.id)?.forEach { visualItem ->
                    orderItemDiscountRepository.getDiscountsByItem(visualItem).forEach { orderItemDiscount ->
                        orderItemDiscountRepository.deleteDiscount(orderItemDiscount)
                    }
                    comboItemOrderItemRepository.getComboItems(visualItem).forEach {
                        comboItemOrderItemRepository.deleteComboItem(it)
                    }
                    if (DeviceInfo.isTablet()) {
                        ralraVikRepository.getTaxesForItem(visualItem).forEach { ralraVik ->
                            ralraVikRepository.deleteTax(ralraVik)
                        }
                    }
                    visualItem.delete()
                }
                it.items.forEach { orderItem ->
                    orderItem.pedido = visualOrder
                    // Restored lines get new ids, and their discounts, components and taxes are
                    // repointed to them.
                    val generatedId = orderItem.save()
                    val temporalOrderItem= pedidoItemRepository.getPedidoItemById(generatedId)
                    orderItem.discounts.forEach { orderItemDiscount ->
                        orderItemDiscount.orderItem = generatedId
                        orderItemDiscountRepository.updateDiscount(orderItemDiscount)
                    }
                    orderItem.comboItems.forEach { comboItemPedidoItem ->
                        comboItemPedidoItem.pedidoItem = temporalOrderItem
                        comboItemOrderItemRepository.saveComboItem(comboItemPedidoItem)
                    }
                    if (DeviceInfo.isTablet()) {
                        orderItem.taxes.forEach { ralraVik ->
                            ralraVik.setOrderItem(generatedId)
                            ralraVikRepository.insertTax(ralraVik)
                        }
                    }
                }
                visualOrder.items = pedidoItemRepository.getPedidoItemsByPedido(visualOrder.id)
                // The condition from the snapshot is restored and the snapshot cleared.
                visualOrder.condition = it.condition
                visualOrder.originalOrder = ""
                pedidosRepository.recalculateTotalsAsync(visualOrder)
                visualOrder.save()
            }
            actualizacionDatosController.loadPedidos()
            liveData.postValue(Resource(OrderValuationState.OrderDeleting))
        } catch (e: Exception) {
            // A failure is only logged; nothing is posted.
            AppLogger.logDebug("OrderItemListUseCase", e.message.toString())
        }
    }

    fun confirmOrder(action: QuariNiaCommand.OrderIdAction) {
        // ValidatingItems is set before the launcher starts.
        liveData.value = UseCaseResult(OrderValuationState.ValidatingItems)

        action.coroutineScope.launch { ConfirmOrderLauncher(action, this@OrderItemListUseCase)() }
    }

    fun deleteOrder(action: QuariNiaCommand.OrderIdFlagAction) {
        // Same pattern as confirmation, with the delete launcher.
        liveData.value = UseCaseResult(OrderValuationState.ValidatingItems)

        action.coroutineScope.launch { DeleteOrderLauncher(action, this@OrderItemListUseCase)() }
    }

    fun updateItemPrice(item: PedidoItem, articulo: Articulo?, discountAlterado: Boolean = true) {
        var descuentoTotal = ""
        var desc: Double
        // true: each gross percentage is truncated then summed, 12.349 and 5.005 giving 17.34,
        // capped at 100; 0 leaves desc empty.
        if (discountAlterado) {
            desc = item.discounts.sumOf { decimalFormat.format(it.realGrossPercentage).replace(",", ".").toDouble() }
            if (desc > 100) desc = 100.0
            if (desc > 0.0) descuentoTotal = decimalFormat.format(desc).replace(",", ".")
            item.desc = descuentoTotal
        } else {
            // false: percentages are rounded with NumberUtils.round instead of truncated.
            desc = item.discounts.sumOf { NumberUtils.round(it.realGrossPercentage, 2) }
            if (desc > 100) desc = 100.0
            item.desc = if (desc > 0.0) "${NumberUtils.round(desc, 2)}" else descuentoTotal

        }
        // The article must be non-null; its pack is part of the price.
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
        // Discounts flagged isManual, whose share comes out of the MANUAL discount.
        val manualDiscountSum = list.filter(::isManualDiscount)
        //Tomo el descuento manual
        val manualDiscount = list.find { it.type == DiscountType.MANUAL.id }!!

        //Filtro todos los descuentos despues del manual
        val listAfterPos = list.filter { it.sequence > manualDiscount.sequence }
        //Reasigno las secuencias de los descuentos posteriores al manual
        listAfterPos.forEach {
            // Later discounts move down one because the MANUAL discount moves to the end.
            it.sequence = it.sequence - 1
            it.save()
        }

        //Sin valor restante se elimina el descuento manual
        if (!(NumberUtils.round(sumatoriaDescuento, 2) > 0.0) && manualDiscountSum.isNotEmpty()) {
            orderItemDiscountRepository.deleteDiscount(manualDiscount)
            return
        }

        if (manualDiscountSum.isNotEmpty()) {
            //Descuento original - suma de todos los descuentos manual
            manualDiscount.originalPercentage =
                NumberUtils.round(
                    manualDiscount.originalPercentage - manualDiscountSum.sumOf { it.originalPercentage },
                    2
                )
            // The flagged discounts' originals and amounts are taken out of the MANUAL discount.
            manualDiscount.amount -= manualDiscountSum.sumOf { it.amount }
            manualDiscount.realGrossPercentage = sumatoriaDescuento
        }
        manualDiscount.authorizedGrossPercentage = 0.0
        // Last sequence and inactive status; buildDiscountRows shows it as deletable.
        manualDiscount.sequence = list.size
        manualDiscount.status = false
        manualDiscount.save()
    }

    fun deleteOrderItem(action: QuariNiaCommand.ClientItemAction) {
        // ValidatingItems is set before the delete-item launcher starts.
        liveData.value = UseCaseResult(OrderValuationState.ValidatingItems)

        action.coroutineScope.launch { DeleteOrderItemLauncher(action, this@OrderItemListUseCase)() }
    }

    private suspend fun valueOrder(
        pedidoId: Long,
        cliente: Cliente,
        parameters: CoroutineScope,
        dispatcher: CoroutineDispatcher
    ) {
        val pedido = pedidosRepository.getPedidoById(pedidoId)

        val gson = MyApp.createGson()
        // Procesar el pedido
        try {
            // Any exception below marks the order valued and posts its message.
            AppLogger.logInfo(TAG, "Value order: ${pedido.id}")

            // Cargar los ítems del pedido si no están ya cargados
            if (pedido.items.isNullOrEmpty()) {
                pedidosRepository.getPedidoItemsList(pedido)
            }

            // Completar descuentos e impuestos faltantes de cada ítem
            pedido.items.forEach { item ->
                if (item.discounts.isNullOrEmpty()) {
                    // Lines missing discounts or taxes are filled in so the snapshot carries them.
                    item.discounts = orderItemDiscountRepository.getDiscountsByItem(item)
                }
                if (FeatureFlags.isCommercialActionsEnabled()) {
                    if (item.taxes.isNullOrEmpty()) {
                        item.taxes = ralraVikRepository.getTaxesForItem(item)
                    }
                }
            }

            // Guardar originalOrder
            pedido.originalOrder = gson.toJson(pedido)
            // The snapshot is saved before combos are split, so an undo brings back the combo
            // lines.
            pedido.save()

            // Verificar si las acciones comerciales están habilitadas
            if (FeatureFlags.isCommercialActionsEnabled()) {
                // With commercial actions off, the server valuation runs and this returns.
                separateComboOrderItems(pedido, cliente)
            } else {
                AppLogger.logInfo(TAG, "Sending order to be value")
                getValuedOrder(pedido)
                return
            }

            // Ejecutar las acciones comerciales
            if (ruleEngineRepository.hasCommercialActions()) {
                AppLogger.logInfo(TAG, "Exists rule expression")
                executeCommercialActions(pedido, cliente, parameters, dispatcher)
            } else {
                AppLogger.logInfo(TAG, "There is no rule expression to parse.")
                setOrderAsValuedAndPostEventWithoutRuleEngine(pedido, cliente, "")
            }

        } catch (e: Exception) {
            AppLogger.logDebug(TAG, "${e.message}")
            setOrderAsValuedAndPostEventWithoutRuleEngine(pedido, cliente, "${e.message}")
        }
    }

    /**
     * Re-evaluates the discounts of the order's charged items, reloads their discounts and taxes,
     * and adds a full manual discount to the free of charge items that have no discounts.
     */
    suspend fun evaluateAndReloadDiscountsAndTaxes(pedido: Pedido, cliente: Cliente) {
        // A null result counts as an order without lines.
        val pedidoItems = pedidoItemRepository.getPedidoItemsByPedido(pedido.id.toLong()) ?: mutableListOf()
        pedidoItems.forEach { item -> item.discounts = orderItemDiscountRepository.getDiscountsByItem(item) }

        // Charged lines get discount rework; free lines are handled below.
        val withoutSincargo = pedidoItems.filter { it.sincargo.isEmpty() }

        // Items sin cargo, sin freeOfChargeApplicable y sin descuentos
        var freeOfChargeItems = pedidoItems.filter {
            // Computed before any line changes.
            it.sincargo.isNotEmpty() && it.freeOfChargeApplicable.isEmpty() && it.discounts.isNullOrEmpty()
        }

        withoutSincargo.forEach { item ->
            val product = articuloRepository.findArticuloByCode(item.codProducto)
            val allDiscounts = item.discounts!!
            val manualDiscounts = allDiscounts.filter { isManualDiscount(it) }
            // The first discount of MANUAL type, whose real gross percentage is the budget for the
            // isManual discounts.
            val commercialActions = allDiscounts.find { it.type == DiscountType.MANUAL.id }
            if (commercialActions != null) {
                var extraDiscount = 0.0
                // Budget 10 and authorized 6 then 7: the first keeps 6, the second gets 7 - 3 = 4;
                // adjustDiscounts then receives -3.
                if (manualDiscounts.isNotEmpty()) {
                    var committedPercentage = 0.0
                    manualDiscounts.forEach {
                        committedPercentage += it.authorizedGrossPercentage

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

                            // Value 1000 and 4% store 40; against a discounted total of 850 its
                            // original percentage becomes 4.71.
                            it.amount = value * it.realGrossPercentage / 100.0
                            it.originalPercentage = NumberUtils.round(
                                100 * (value * it.realGrossPercentage / 100.0) / total,
                                2
                            )
                        }

                        it.save()
                    }
                }

                adjustDiscounts(allDiscounts, extraDiscount)
            } else {
                // Without a MANUAL discount, isManual discounts are zeroed.
                manualDiscounts.forEach {
                    it.originalPercentage = 0.0
                    it.amount = 0.0
                    it.realGrossPercentage = 0.0
                    it.save()
                }
            }

            item.discounts = orderItemDiscountRepository.getDiscountsByItem(item)

            // allDiscounts is the list read before the changes above.
            val discountEvaluation = allDiscounts

            if (discountEvaluation.any { it.type ==  DiscountType.COMMERCIAL_ACTION.id } && item.sincargo.isEmpty()){
                updateItemPrice(item, product,true)
            }

            if (cacheCtrl.isTaxRecalculationEnabled()) {
                recalculateAndUploadTaxes(item, product, cliente)
            }

            item.taxes = ralraVikRepository.getTaxesForItem(item)
        }

        //This adds a free of charge discount to the items that don't have discounts
        freeOfChargeItems.forEach { item ->
            val product = articuloRepository.findArticuloByCode(item.codProducto)
            // A free line gets a MANUAL discount of 100% whose amount is its full value, inactive
            // and not price-reducing.
            val value = PedidoUtils.calculateQuantityValue(item, product!!, true)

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

            orderItemDiscountRepository.updateDiscount(grossDiscount)
            item.discounts = orderItemDiscountRepository.getDiscountsByItem(item)
        }

    }

    fun valueOrderEvent(input: QuariNiaCommand.ClientActionRequest) {
        // This runs before the launch, so it does not wait for valueOrder.
        getLiveData().postValue(Event(OrderValuationState.ItemsValidated))

        input.coroutineScope.launch {
            valueOrder(
                input.orderID,
                input.client,
                input.coroutineScope,
                input.dispatcher
            )
        }
    }

    fun getDiscountTypeId(benefit: Benefit): Int {
        return when {
            // Supported benefits map to commercial actions; others to unsupported.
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
            // Applies whose line id is not among the items are skipped.
            val item = items.find { it.id == vpiApply.itemId } ?: continue
            if (vpiApply.newItem) {
                val newItem = item.copiar()
                // A free apply creates a line at "packages.units" free of charge, switching
                // article and price when the SKU differs.
                if (vpiApply.freeOfCharge) {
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
                    if ("${vpiApply.sku}" != newItem.codProducto) {
                        val article = articuloRepository.findArticuloByCode("${vpiApply.sku}")
                        newItem.codProducto = article?.codigo ?: "${vpiApply.sku}"
                        newItem.precioUnitario = PedidoUtils.getListPrice(article, client.lista)
                        newItem.ivaValor = article?.iva?.valor ?: 0.0
                        newItem.impuestoInterno = PedidoUtils.parseImpuestoInt(article)
                    }
                } else {
                    // Charged copies of change-reason lines outside returns get negative
                    // quantities: 2 packages 3 units store "-2.3", -2 and -3.
                    if (newItem.pedido.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION && newItem.motCambio.isNotEmpty()) {
                        newItem.cant = "-${vpiApply.countPackage}.${vpiApply.countUnit}"
                        newItem.cantUnidades = -1 * vpiApply.countUnit
                        newItem.cantBultos = -1 * vpiApply.countPackage
                    } else {
                        newItem.cant = "${vpiApply.countPackage}.${vpiApply.countUnit}"
                        newItem.cantUnidades = vpiApply.countUnit
                        newItem.cantBultos = vpiApply.countPackage
                    }

                }
                // The code is computed before saving, so it equals the count of lines stored so
                // far.
                newItem.codigo = getNewCode(newItem)
                AppLogger.logVerbose("ADD_ORDER_ITEM_AFTER_VALUE",
                    "Adding item with code ${newItem.codigo}")
                newItem.save()
                if (!vpiApply.freeOfCharge) {
                    // Charged new lines inherit the source's discounts before the action discounts
                    // are added.
                    getNewDiscounts(item, newItem)
                }
                saveQuariNiaDiscount(vpiApply, newItem)
            } else {
                // Charged applies overwrite the existing line's quantity; free ones change only
                // its discounts.
                if (!vpiApply.freeOfCharge) {
                    if (item.pedido.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION && item.motCambio.isNotEmpty()) {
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

    override fun execute(parameters: QuariNiaCommand) {
        // ScopeAction goes back through executeInScope, which schedules the poll alarm.
        when (parameters) {
            is QuariNiaCommand.ClientActionRequest -> valueOrderEvent(parameters)
            is QuariNiaCommand.OrderIdAction -> confirmOrder(parameters)
            is QuariNiaCommand.OrderIdFlagAction -> deleteOrder(parameters)
            is QuariNiaCommand.ClientItemAction -> deleteOrderItem(parameters)
            is QuariNiaCommand.ClientOrderSettingsAction -> getItems(parameters)
            is QuariNiaCommand.UndoCommercialActions -> undoCommercialActions(parameters)
            is QuariNiaCommand.ValueOrder -> onCheckPositiveItems(parameters)
            is QuariNiaCommand.DeleteOrderAction -> processPerceptionIVA(parameters)
            is QuariNiaCommand.ScopeAction -> executeInScope(parameters)
        }
    }

    private fun processPerceptionIVA(action: QuariNiaCommand.DeleteOrderAction) {
        // Launched on the command's scope.
        action.coroutineScope.launch { ProcessPerceptionAction(action.dispatcher, this@OrderItemListUseCase, action.orderId).run() }
    }

    fun executeInScope(parameters: QuariNiaCommand) {
        // Other commands fall through to execute.
        when (parameters) {
            is QuariNiaCommand.ScopeAction -> schedulePollAlarm(parameters)
            else -> execute(parameters)
        }
    }

    private fun isFreeOfChargeApplicable(item: PedidoItem): Boolean {
        // Empty or "0.0" means nothing is pending.
        return item.freeOfChargeApplicable.isNotEmpty() &&
                item.freeOfChargeApplicable != "0.0"
    }

    private fun isSincargoApplicable(item: PedidoItem): Boolean {
        // A free-of-charge value counts only when the feature and both cache settings are enabled.
        return (FeatureFlags.isFreeChargeEnabled() && cacheCtrl.isSincargoEnabled() &&
                cacheCtrl.isSincargoPerItemEnabled()
                && item.sincargo != "")
    }

    fun hasMotCambio(item: PedidoItem): Boolean {
        // A null, empty or "0" code means no change reason.
        return item.motCambio?.isNotEmpty() == true &&
                item.motCambio != "0"
    }

    private fun hasNegativePrice(
        item: PedidoItem,
        articulo: Articulo?,
    ): Boolean {
        val benefitPercentage = item.calculateDiscountPercentage(articulo)
        // A negative special percentage disables negative pricing on the row.
        return benefitPercentage < 0.0
    }

    private fun hasUnsupportedDiscount(discounts: List<OrderItemDiscount>): Boolean {
        return discounts.any { it.type == DiscountType.UNSUPPORTED_ACTION.id }
    }

    private fun checkQuariNiaDiscounts(discounts: List<OrderItemDiscount>): Boolean? {
        // Three-valued: with a commercial action it reports inactive discounts; otherwise true
        // with an inactive discount, or null.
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
            // Only price discounts chain: 1000 with 10% and 5% gives 855.
            if (discount.doesPriceDiscount) {
                newPercentage *= 1 - discount.originalPercentage / 100
            }
        }
        return newPercentage
    }


    /**
     * Runs every stored commercial action whose prefilter admits the order over its items and
     * returns the virtual product items (VPIs) they produced.
     */
    private suspend fun evaluateCommercialActions(pedido: Pedido, items: List<PedidoItem>): List<WelreRiaItem> {
        // Lines whose article is missing are left out of the article list.
        val articles = items.mapNotNull { articuloRepository.findArticuloByCode(it.codProducto) }
        val actions = otherDataRepository.getCommercialActions()?.filterNotNull() ?: emptyList()
        // The demo check runs once for all actions.
        val demo = isDemoUser()
        return actions.filter { isApplicableQuariNia(it, pedido, articles) }.flatMap {
            commercialActionsEvaluator.evaluateQuariNia(it, items, articles, pedido, demo)
        }
    }

    // --- The steps ExecuteCommercialActionsBlock runs, in its order ---
    internal val pedidoRepository: PedidoRepository get() = pedidosRepository
    /**
     * These getters expose private members to the step object; both list getters return the same
     * commercialActions list.
     */
    internal val appPreferencesRepository: AppPreferencesRepository get() = otherDataRepository
    /** Every VPI the actions produced in the current run. */
    internal val allWelreRiaItems: MutableList<WelreRiaItem> get() = commercialActions
    /** The same VPIs, kept between the steps of one valuation and emptied when it ends. */
    internal val valuationCache: MutableList<WelreRiaItem> get() = commercialActions
    internal val resultLiveData get() = liveData

    /** Drops the line's discounts left by an earlier run of the actions (combo and manual ones stay). */
    internal suspend fun processPedidoItem(item: PedidoItem) {
        // Deletes action discounts except combo and manual ones.
        orderItemDiscountRepository.getDiscountsByItem(item)
            .filter { it.actionId != null && it.type != DiscountType.COMBO.id && it.isManual != true }
            .forEach { orderItemDiscountRepository.deleteDiscount(it) }
    }

    /**
     * Same rule as isFreeOfChargeApplicable.
     */
    internal fun isFreeOfCharge(item: PedidoItem): Boolean = isFreeOfChargeApplicable(item)

    /** The free-of-charge lines that still have an amount to receive. */
    internal fun evaluateFreeOfChargeItems(items: List<PedidoItem>): List<PedidoItem> =
        items.filter { isFreeOfChargeApplicable(it) }

    internal suspend fun isQuariNiaApplicable(action: QuariNia, pedido: Pedido, articles: List<Articulo>): Boolean =
        isApplicableQuariNia(action, pedido, articles)

    /** Free-goods (no fee) actions are evaluated on the lines that are not returns. */
    internal fun shouldFilterByMotCambio(action: QuariNia): Boolean = hasNoFeeOutput(action)

    /** Whether boxes are split into units when evaluating, as evaluateCommercialActions decides it. */
    internal suspend fun isCommercialOrder(): Boolean = isDemoUser()

    /** Groups the run's VPIs by order line into packages and units to apply. */
    internal fun mergeVPIsWithSameItemId(items: List<PedidoItem>, freeOfChargeItems: List<PedidoItem>): MutableList<WelreRiaItemApply> =
        distributeAmounts(items, (items + freeOfChargeItems).distinctBy { it.id })

    /**
     * Writes quantities and discounts for each apply, in list order.
     */
    internal suspend fun applyBenefits(vpis: List<WelreRiaItemApply>, items: List<PedidoItem>, client: Cliente) =
        evaluateBenefitsFromVPIs(vpis, items, client)

    /** Recomputes the order's discounts and taxes once the benefits are stored. */
    internal suspend fun finalizeOrderBenefits(pedido: Pedido, client: Cliente) =
        evaluateAndReloadDiscountsAndTaxes(pedido, client)

    /** Reloads the order with its new values (totals of the lines with their benefits). */
    internal suspend fun applyOrderBenefits(pedido: Pedido) = reloadOrderWithNewValues(pedido)

    private suspend fun executeCommercialActions(
        pedido: Pedido,
        cliente: Cliente,
        coroutineScope: CoroutineScope,
        coroutineDispatcher: CoroutineDispatcher,
    ) {
        // This handler logs a failure inside the launched job and posts it to the caller as a
        // valuation error.
        val commercialActionsExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            AppLogger.logDebug(TAG, "${throwable.message}")
            liveData.postValue(UseCaseResult(OrderValuationState.OrderValuedWithError("${throwable.message}")))
        }
        // The list is emptied before launching, so distributeAmounts sees only this run's actions.
        commercialActions.clear()
        // Failures in the dispatcher job reach the root coroutine, where the handler posts them.
        coroutineScope.launch(commercialActionsExceptionHandler) {
            launch(coroutineDispatcher) {
                val items = pedidoItemRepository.getPedidoItemsByPedido(pedido.id) ?: mutableListOf()
                val vpis = evaluateCommercialActions(pedido, items)
                if (vpis.isNotEmpty()) {
                    // distributeAmounts reads the actions from the shared list.
                    commercialActions.addAll(vpis)
                    // The actions found are distributed over the items, and the resulting applies
                    // are processed in order.
                    evaluateBenefitsFromVPIs(distributeAmounts(items, items), items, cliente)
                }
                // Elapsed time covers only the reload.
                val startTime = Date().time
                reloadOrderWithNewValues(pedido)
                liveData.postValue(Resource(OrderValuationState.AllOrderItemsValued(startTime, Date().time - startTime)))
            }
        }
    }

    // Deletes the items that carry a commercial action discount; for the others, every
    // discount that is not a combo is deleted and the item is returned.
    private suspend fun getFilteredOrderItemsWithFreeOfCharge(itemList: List<PedidoItem>): List<PedidoItem> {
        val orderItemsToReturn = mutableListOf<PedidoItem>()
        itemList.forEach { item ->
            val itemDiscounts = orderItemDiscountRepository.getDiscountsByItem(item)
            val removeItem = hasQuariNiaDiscount(item, itemDiscounts)
            // Lines with an action discount are removed with recalculation.
            if (removeItem) {
                borrarItemPed(item.pedido, item, true)
            } else {
                // Combo discounts are skipped here, so only the non-combo discounts of a kept item
                // are removed.
                itemDiscounts.filterNot { it.type == DiscountType.COMBO.id }.forEach { orderItemDiscount ->
                    orderItemDiscountRepository.deleteDiscount(orderItemDiscount)
                }
                orderItemsToReturn.add(item)
            }
        }
        return orderItemsToReturn
    }
    /**
     * Loads the order action.orderId with its lines and header texts for the order screen and
     * posts them as OrderItemListDataResult. Lines carry their stored discounts when
     * action.withDiscounts is on.
     */
    suspend fun loadItems(action: ClientOrderSettingsAction) {
        val cliente = action.cliente
        // A new order (id -1) is built for the client and the type; a stored one is read back.
        val pedido = pedidoController.obtenerPedido(action.orderId, action.priority, cliente)
        val items = pedidosRepository.getPedidoItemsList(pedido)
        pedido.items = items
        val models = mapPedidoItemToOrderItemModel(pedido, items, cliente, action.withDiscounts)
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        // The last check-in of this client that has no check-out yet.
        val lastCheckin = otherDataRepository.getCheckins()
            .filter { it.codigoCliente == cliente.codigo && it.fechaHoraCheckout == null }
            .maxByOrNull { it.fechaHoraCheckin?.time ?: 0L }
        // The editable check passes whether the user id is null or the order is a budget.
        liveData.postValue(
            Resource(
                OrderValuationState.OrderItemListDataResult(
                    pedido = pedido,
                    pedidoItems = items,
                    hayPedidosSinEnviar = cacheCtrl.hasChanges(),
                    cantidadItems = items.size,
                    mTextDocumentoTipoNro = "${pedido.tipoOperacion} - ${pedido.id}",
                    tieneSugeridosElCliente = cacheCtrl.contarSugeridos(cliente) > 0,
                    toolbarTitle = pedido.getTipoOperacion(),
                    observacionPedido = pedido.observaciones ?: "",
                    descripcionFormaPago = pedido.erpPaymentMethodDescription ?: pedido.formaDePago?.let { cacheCtrl.descripcionFormaPago(it) } ?: "",
                    fechaEntrega = pedido.fechaEntregaP?.let { dateFormat.format(it) } ?: "",
                    empresaPedido = pedido.empresa ?: "",
                    headerTotalNeto = StringUtils.formatNumber(pedido.totalNeto) ?: "",
                    headerTotalDescuento = StringUtils.formatNumber(pedido.totalDesc) ?: "",
                    headerTotalImpuestos = StringUtils.formatNumber(pedido.totalIVA + pedido.totalImpInt + pedido.totalPercep + pedido.totalPercepIva) ?: "",
                    headerTotal = StringUtils.formatNumber(pedido.total) ?: "",
                    isBasicConditionToApplyEditableOrderPed360 = isEditableOrder(pedido, pedido.userId == null || pedido.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO, pedido.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO, pedido.condition == ConditionOrder.VALUED.id),
                    orderItemModel = models,
                    lastChechinSinCO = lastCheckin
                )
            )
        )
    }

    fun getItems(action: ClientOrderSettingsAction) {
        // The load runs in loadItemsInBackground on the command's scope.
        action.coroutineScope.launch {
            loadItemsInBackground(this@OrderItemListUseCase, action)
        }
    }

}
