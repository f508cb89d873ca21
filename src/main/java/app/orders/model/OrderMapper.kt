/*
 * Converts the JSON order detail into a Pedido with its PedidoItem list. toPedido parses each
 * present date string with the pattern yyyy-MM-dd'T'HH:mm:ss, so a string that does not match
 * makes parse throw ParseException. It then builds the items through toPedidoItems, which maps
 * discounts and taxes through toItemDiscounts and toItemTaxes, and last links every item back to
 * the new Pedido. The fromCache flag goes both into the Pedido and into each item mapping.
 */
package app.orders.model

import android.annotation.SuppressLint
import app.backup.FeatureFlags
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import java.text.SimpleDateFormat

/**
 * Mappers del modelo del detalle de pedido al dominio Pedido/PedidoItem.
 */

@SuppressLint("SimpleDateFormat")
fun Order360.toPedido(fromCache: Boolean) = Pedido(
    originOrderId,
    erpOrderId,
    axumOrderId,
    clientId,
    sellerId,
    editable,
    orderDate?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it) },
    deliveryDate?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it) },
    paymentMethod,
    operation,
    hasCico,
    checkoutDateTime?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it) },
    modifiedDate?.takeIf { it.isNotEmpty() }?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it) },
    orderItems?.toPedidoItems(fromCache) ?: ArrayList(),
    originSystemCode,
    total,
    totalTaxes,
    totalNetPrice,
    totalDiscount,
    modifiedDate,
    erpState,
    erpPaymentMethodDescription,
    observations,
    extraData,
    fromCache,
).also { it.linkItemsToPedido() }

/**
 * Maps items one for one in input order; an empty list gives an empty list. Weight becomes its
 * Double text, so 1.5 gives "1.5".
 */
fun List<OrderItem>.toPedidoItems(fromCache: Boolean): List<PedidoItem> = map {
    PedidoItem(
        it.articleId,
        it.bonus,
        it.bundleQuantity,
        it.unitQuantity,
        it.discount,
        it.orderDate,
        it.price,
        it.unitPrice,
        it.weight.toString(),
        it.changeReasonCode,
        if (FeatureFlags.DeviceInfo.isEnabled()) it.changeReasonDescription else "",
        it.bundlesNoFeeQty,
        it.unitsNoFeeQty,
        if (fromCache) it.discounts?.toItemDiscounts().orEmpty() else emptyList(),
        when (FeatureFlags.DeviceInfo.isEnabled()) {
            // With the flag off, or with a null taxes list through orEmpty, the item gets an empty
            // tax list.
            true -> it.taxes?.toItemTaxes().orEmpty()
            else -> emptyList()
        },
    )
}

/**
 * Copies each discount field by field, keeping input order; toPedidoItems calls it only when
 * fromCache is true.
 */
fun List<Order360ItemDiscount>.toItemDiscounts() = map {
    OrderItemDiscount(
        0L,
        it.type,
        it.originalPercentage,
        it.amount,
        it.authorizedGrossPercentage,
        it.realGrossPercentage,
        it.sequence,
        it.doesPriceDiscount,
        it.actionId,
        it.actionName,
        it.status,
        it.isManual,
    )
}

/**
 * Builds one RalraVik per tax from code and amount, keeping input order.
 */
fun List<Order360ItemTax>.toItemTaxes() = map {
    RalraVik(
        0L,
        it.code,
        it.amount,
    )
}

// Each item keeps a back-reference to its order.
private fun Pedido.linkItemsToPedido() {
    // Runs in toPedido's also block because the items are built before their order exists. It sets
    // pedido on each object held in items.
    items.forEach { it.pedido = this }
}
