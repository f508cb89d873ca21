package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator
import com.fenmelor.pic.util.enums.DiscountType
import com.fenmelor.pic.util.enums.SourcePed360
import combos.ComboItemService
import orderdiscount.OrderItemDiscountRepository
import app.order.model.OrderPricing
import app.order.model.OrderPricingItem
import app.order.model.OrderPricingItemDiscount
import app.repository2.ArticuloRepository
import repository.OrderRepository
import app.repository2.PedidoRepository
import result.UseCaseResult
import store.DiscountRepository
import store.PricingService
import store.ProductRepository
import taxes.OrderItemTaxRepository
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Turns a Pedido and its PedidoItem lines into an OrderPricing. getOrderPricing only reads from
 * the repositories and writes nothing back.
 */
@Singleton
class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoRepository,
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val pricingService: PricingService,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: DiscountRepository,
    private val commercialActionsEvaluator: CommercialActionsEvaluator,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: OrderItemTaxRepository,
    private val comboItemService: ComboItemService


) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    companion object

    // Builds the pricing data of an order from its header, its items and, for combos, their components.
    suspend fun getOrderPricing(pedido: Pedido, items: List<PedidoItem>, dateFormatApi: SimpleDateFormat): OrderPricing {
        // Only the order date gets a fixed placeholder when missing. The delivery, checkout and
        // state-modification dates below stay null instead.
        val orderDate = pedido.fechaPedido?.let { dateFormatApi.format(it) } ?: "0001-01-01T00:00:00"
        val orderDeliveryDate = pedido.fechaEntregaP?.let { dateFormatApi.format(it) }
        val orderCheckoutDate = pedido.fechaHoraCheckout?.let { dateFormatApi.format(it) }
        val orderStateModificationDate = pedido.erpLastModifiedDate?.let { dateFormatApi.format(it) }

        // status holds the description of the SourcePed360 whose id equals originSystemCode, or ""
        // when none matches.
        val sourcePed360 =
            SourcePed360.values().firstOrNull { sourcePed360-> sourcePed360.id == pedido.originSystemCode }?.description
                ?: ""
        //Fill up input data - Totals
        val orderTaxes =
            pedido.totalIVA + pedido.totalImpInt + pedido.totalPercep + pedido.totalPercepIva

        //Fill up input data - OrderItems
        val orderItems = mutableListOf<OrderPricingItem>()
        // A missing ERP payment method description is sent as "".
        val paymentMethodDescription = pedido.erpPaymentMethodDescription?: ""

        // Items are processed in list order, so the output keeps the order of the input, with each
        // combo's components in the order getComboItems returns them.
        items.forEach { pedidoItem ->
            var bonifItem="0"  //Bonificacion de Pedido Item
            // An empty bonificacion is sent as "0".
            if(pedidoItem.bonificacion.isNotEmpty())
            {
                bonifItem=pedidoItem.bonificacion
            }
            val orderDiscount = if (pedidoItem.desc.isEmpty()) {
                0.0
            } else {
                pedidoItem.desc.toDouble()
            }
            // An empty weight counts as 0.0. Combo components always send 0.0 and ignore this
            // value.
            val GrossWeight =
                if (pedidoItem.peso.isEmpty()) 0.0 else pedidoItem.peso.toDouble()
            var sincargo=0                      //Campo "sincargo" entre el "." parte 1
            var sincargoDos=0                  //Campo "sincargo" entre el "." parte 2
            if(pedidoItem.sincargo.isNotEmpty()){
                // The value is split at the first dot, so "3.2" gives 3 here and 2 below. Without
                // a dot, substringBefore and substringAfter both return the whole string, so "5"
                // gives 5 for both parts. A non-numeric part, including the empty one after a
                // trailing dot, throws NumberFormatException.
                sincargo=pedidoItem.sincargo.substringBefore('.').toInt()   //Campo "sincargo" entre el "." parte 1
                sincargoDos=pedidoItem.sincargo.substringAfter('.').toInt() //Campo "sincargo" entre el "." parte 2
            }
            // An empty list price code becomes 0. Combo components share the parent line's code.
            val lastPriceListCode =
                if (pedidoItem.listaprecio.isEmpty()) 0 else pedidoItem.listaprecio.toInt()

            // A combo line is not added itself. Each of its components becomes its own pricing
            // item, so orderItems can be longer than items.
            if (productRepository.esCodigoDeCombo(pedidoItem.codProducto)) {
                val comboItemData =
                    comboItemService.getComboItems(pedidoItem)
                comboItemData.forEach { item ->
                    val article = articuloRepository.getArticuloById(item.codigoArticulo)
                    // pack is 0 when the article is not found or has no pack. A non-integer pack
                    // throws NumberFormatException.
                    val pack = if (article?.pack.isNullOrEmpty()) {
                        0
                    } else {
                        article?.pack?.toInt() ?: 0
                    } // byArticleId
                    val comboDiscount =
                        if (item.descuento.isNotEmpty()) item.descuento.toDouble() else 0.0

                    // Component items always have bonification "0" and units 0, and take boxes
                    // from the component quantity. The parent's box count goes in
                    // complexProductIsFromCombo, and the detail date is the time of this call.
                    orderItems.add(
                        OrderPricingItem(
                            account = item.codigoArticulo,
                            bonification = "0",
                            boxes = item.cantidad,
                            units = 0,
                            discount = comboDiscount,
                            erpItemXPriceItemDate = dateFormatApi.format(pedidoItem.fechaPedido),
                            complexProductBoxPrice = item.getPrecio(),
                            complexProductUnitPrice = item.getPrecioUnitario(),
                            calculatePrice = 0,
                            calculatePriceAddends = 0,
                            preReserveCode = "",
                            stockReserveCode = "",
                            grossWeight = 0.0,
                            orderItemsDiscount = listOf(),
                            orderTaxBalance = listOf(),
                            lastPriceListCode = lastPriceListCode,
                            comboCode = item.comboCodigo,
                            complexProductIsFromCombo = pedidoItem.cantBultos,
                            realOrderItemObjectQuantity = item.cantidad,
                            orderItemObjectCode = item.codigo,
                            orderItemOrigin = pedidoItem.codigo,
                            erpItemXPriceItemDetailDate = dateFormatApi.format(Date()),
                            erpItemXAxumItemXPriceItemDate = item.componenteCodigo,
                            pack = pack
                        )
                    )
                }
            } else {
                var articleId= pedidoItem.codProducto
                var boxesItem=pedidoItem.cantBultos
                var unitsItem=pedidoItem.cantUnidades
                val articulo = articuloRepository.getArticuloById(articleId)
                // Same pack rule as for combo components: 0 when the article is missing or its
                // pack is empty.
                val pack= if(articulo?.pack.isNullOrEmpty()) {0} else { articulo?.pack?.toInt()?: 0 } // byArticleId
                // Only non-combo items carry discounts. Combo components always get an empty
                // discount list.
                val orderItemDiscounts = discountRepository2.getDiscountsBy(pedidoItem).map { orderItemDiscount ->
                    // Looks up the discount type by its id
                    var itemDiscountType: DiscountType? = DiscountType.values().firstOrNull { it.id == orderItemDiscount.type }

                    // discountTypeName is "" when no DiscountType id matches the stored type.
                    OrderPricingItemDiscount(
                        id = orderItemDiscount.sequence, //id
                        isPrice = orderItemDiscount.doesPriceDiscount, //isPrice
                        promotionsId = orderItemDiscount.actionId ?: 0, //promotionsId
                        promotionName = orderItemDiscount.actionName ?: "", //promotionName
                        balance = orderItemDiscount.amount, //balance
                        balancePercentage = orderItemDiscount.authorizedGrossPercentage, //balancePercentage
                        discountPriceWithoutTax = orderItemDiscount.originalPercentage, //discountPriceWithoutTax
                        publicPrice = orderItemDiscount.realGrossPercentage, //publicPrice
                        type = orderItemDiscount.status, //type
                        isFromPromotion = orderItemDiscount.isManual, //isFromPromotion
                        campaignType = orderItemDiscount.type, //campaignType
                        discountTypeName = itemDiscountType?.name ?: "" //discountTypeName
                    )
                }
                orderItems.add(
                    OrderPricingItem(
                        account = articleId, //Codigo articulo
                        bonification = bonifItem, //Bonificacion
                        boxes = boxesItem, //Cantidad de bultos
                        units = unitsItem, //Cantidad de unidades
                        discount = orderDiscount, //Descuento
                        erpItemXPriceItemDate = dateFormatApi.format(pedidoItem.fechaPedido), //Fecha
                        complexProductBoxPrice = pedidoItem.precio,
                        complexProductUnitPrice = pedidoItem.precioUnitario,
                        calculatePrice = sincargo, //Campo "sincargo" entre el "." parte 1
                        calculatePriceAddends = sincargoDos, //Campo "sincargo" entre el "." parte 2
                        preReserveCode = pedidoItem.changeReasonDescription,
                        stockReserveCode = pedidoItem.motCambio,
                        grossWeight = GrossWeight,//peso bruto
                        orderItemsDiscount = orderItemDiscounts,//Lista de descuentos
                        orderTaxBalance = listOf(),
                        lastPriceListCode = lastPriceListCode,
                        comboCode = "",
                        complexProductIsFromCombo = 0,
                        realOrderItemObjectQuantity = 0,
                        orderItemObjectCode = "",
                        orderItemOrigin = pedidoItem.codigo,
                        erpItemXPriceItemDetailDate = "",
                        erpItemXAxumItemXPriceItemDate =  "",
                        pack = pack//Pack Articulo
                    )
                )
            }
        }

        // erpTaxableAmount receives the sum of the four tax totals, for example 21.0 + 3.0 + 1.5 +
        // 0.5 = 26.0. The same formaDePago fills both payment method codes.
        return OrderPricing(
            axumOrderId = pedido.codigo,
            erpOrderId = pedido.erpOrderId,
            code = pedido.axumOrderId,
            status = sourcePed360,
            clientId = pedido.clienteCodigo,
            vendorId = pedido.userId,
            isEditable = pedido.editable,
            erpDocumentRegistrationDate = orderDate,
            erpDocumentDeliveryDate = orderDeliveryDate,
            erpGrossPrice = pedido.total,
            erpTaxableAmount = orderTaxes,
            erpNetPrice = pedido.totalNeto,
            erpFinalPriceDiscount = pedido.totalDesc,
            erpPaymentMethodName = paymentMethodDescription,
            axumPaymentMethodCode = pedido.formaDePago,
            paymentMethodCode = pedido.formaDePago,
            axumOrderTypeCode = pedido.tipoOperacion,
            changedPriceList = pedido.poseeCiCo,
            erpConfirmDocumentDate = orderCheckoutDate,
            erpState = pedido.erpState,
            note = pedido.observaciones,
            orderItems = orderItems,
            erpStateModificationDate = orderStateModificationDate,
            extraData = pedido.extraData
        )
    }
}
