package app.repository2

import com.fenmelor.pic.data.orderItemDiscount.OrderItemDiscountQueries
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.rowsimples.RowComboComponente
import com.fenmelor.pic.services.HttpRequest
import app.order.model.OrderPricing
import java.util.Date

interface PedidoRepository: RefreshableRepository {

    /**
     * Suspends and may return null, while getPedidoItemsList blocks and returns a non-null list.
     */
    suspend fun getPedidoItems(pedido: Pedido): MutableList<PedidoItem>?
    fun getAllPedidos(): List<Pedido>
    fun getPedidosSorted(): List<Pedido>
    fun getPedidosClosed(): List<Pedido>
    fun getPedidosToday(): List<Pedido>
    fun getPedidosToSendByClient(clientCode: String): List<Pedido>
    fun getPedidosArchived(): List<Pedido>
    fun getOpenPedidos(): List<Pedido>
    suspend fun hasPedidos(): Boolean
    fun getPedidosActivos(): List<Pedido>
    fun getActivePedido(): Pedido?
    fun getCurrentPedido(): Pedido?
    fun getPedidosHistory(): List<Pedido>
    fun getPedidosDraft(): List<Pedido>
    fun recalculateTotals(pedido: Pedido): Boolean

    // From cliente
    fun getPedidosForCliente(cliente: Cliente): List<Pedido>
    fun getClientePedidos(cliente: Cliente): List<Pedido>
    fun getPedidosByCliente(cliente: Cliente): List<Pedido>
    fun getPedidosByClienteSorted(cliente: Cliente): List<Pedido>
    fun getPedidosByClienteCache(cliente: Cliente): List<Pedido>
    fun getPedidosByClienteOrdered(cliente: Cliente, orderBy: String): List<Pedido>
    fun isBelowMinimumSale(cliente: Cliente, pedido: Pedido): Boolean

    /**
     * This lookup and the three after it return a non-null Pedido, unlike getActivePedido. The
     * contract gives no null for a missing match, so implementations must decide what a miss
     * yields.
     */
    suspend fun getPedidoById(id: Long): Pedido
    fun getPedidoByCode(code: String?): Pedido?
    fun findPedidoById(id: Long): Pedido
    fun getLastPedido(): Pedido?
    suspend fun hasRejectedItems(pedido: Pedido): Boolean
    fun isEditableByUser(pedido: Pedido): Boolean
    fun getPedidosByClientCode(clientCode: String): List<Pedido>
    fun getPedidosOpen(): List<Pedido>
    fun getPedidosPending(): List<Pedido>
    fun getPedidosSent(): List<Pedido>

    fun copyPedido(pedido: Pedido, newPedido: Pedido)
    suspend fun areAllItemsSent(pedido: Pedido): Boolean
    fun isPedidoFromToday(pedido: Pedido): Boolean
    fun markPedidoForResend(pedido: Pedido)
    suspend fun recalculateTotalsAsync(pedido: Pedido): Boolean
    suspend fun updatePedidoStatus(pedido: Pedido, condicion: Int)
    suspend fun deletePedidoItems(pedido: Pedido, inTransaction: Boolean)

    fun deleteAllPedidos()

    // Queries
    suspend fun getPedidoTotal(): Double
    suspend fun getTotalSales(): Double
    suspend fun isPedidoSent(code: String): Boolean
    suspend fun persistPedidoAsync(pedido: Pedido): Long?
    fun getPedidoDescription(pedido: Pedido): String
    fun countPedidoItems(pedido: Pedido): Int
    fun getMarginPercentage(pedido: Pedido): Double
    fun getMarginStatus(pedido: Pedido): Int
    fun getPedidoItemsList(pedido: Pedido): List<PedidoItem>
    fun savePedidoAndItems(pedido: Pedido): Long
    fun hasPendingPedidos(): Boolean
    fun getPedidosPendingSync(): List<Pedido>
    fun getMarginText(pedido: Pedido): String
    /**
     * Non-null result for an item id lookup, like the four Pedido lookups above.
     */
    fun getPedidoItem(pedido: Pedido, itemId: Long): PedidoItem
    /**
     * Same arguments as addPedidoItemWithDate, but this suspends and may return null instead of a
     * Long.
     */
    fun addPedidoItem(
        pedido: Pedido,
        codProducto: String?,
        cant: String?,
        desc: String?,
        bonificacion: String?,
        peso: String?,
        listaprecio: String?,
        sincargo: String?,
        motCambio: String?,
        remito: String?,
        observaciones: String?,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String?,
        components: List<RowComboComponente>?
    ): Long
    fun deletePedidosForClientes(clientes: List<Cliente>): Boolean
    fun removePedidoItem(pedido: Pedido, pedidoItem: PedidoItem)
    /** The order priced by the company server (Ped360); null on a failed call. */
    suspend fun getValuedOrder(pedido: OrderPricing): OrderPricing?
    /**
     * Blocking call with a Boolean result; pedidosQueSeEnviaron is mutable, so implementations may
     * change it.
     */
    fun processRejectedItems(httpRequest: HttpRequest, pedidosQueSeEnviaron: MutableList<Pedido>): Boolean
    fun getMarginStatus(total: Double, utilidad: Double): Int
    fun compareTimestamps(timestamp1: Long, timestamp2: Long): Int
    fun getPercentage(total: Double, part: Double): Double
    fun buildMinimumSaleWarnings(pedidos: MutableList<Pedido>): String
    /**
     * Takes an itemId on top of the fields shared with addPedidoItemAsync, and returns nothing.
     */
    fun updatePedidoItem(
        pedido: Pedido,
        itemId: Long,
        codProducto: String?,
        cant: String,
        desc: String?,
        bonificacion: String?,
        peso: String?,
        listaprecio: String?,
        sincargo: String?,
        motCambio: String?,
        remito: String?,
        observaciones: String?,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String?,
        components: List<RowComboComponente>?
    )
    /**
     * Like addPedidoItem without fechaEnvio; it suspends and may return null. addPedidoItemAsync
     * takes the same arguments but blocks and returns a non-null Long.
     */
    suspend fun addPedidoItemAsync(
        pedido: Pedido,
        codProducto: String,
        cant: String,
        desc: String,
        bonificacion: String,
        peso: String,
        listaprecio: String,
        sincargo: String,
        motCambio: String,
        remito: String,
        observaciones: String,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String,
        components: List<RowComboComponente>?
    ): Long
    /**
     * Blocking counterpart of addPedidoItem with the same arguments; the return type is non-null.
     */
    fun addPedidoItemWithDate(
        pedido: Pedido,
        codProducto: String?,
        cant: String?,
        desc: String?,
        bonificacion: String?,
        peso: String?,
        listaprecio: String?,
        sincargo: String?,
        motCambio: String?,
        remito: String?,
        observaciones: String?,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String?,
        components: List<RowComboComponente>?,
        date: Date?
    ): Long

    /**
     * Appends one line to the order's item list (codigo = its position) and returns that
     * position; the caller saves the line. Used when the order comes back valued from the server.
     */
    suspend fun addPedidoItemWithDateAsync(
        pedido: Pedido,
        codProducto: String,
        cant: String,
        desc: String,
        bonificacion: String?,
        peso: String?,
        listaprecio: String?,
        sincargo: String?,
        motCambio: String?,
        remito: String?,
        observaciones: String?,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String,
        components: List<RowComboComponente>?,
        date: Date?
    ): Long
    /** The order's lines, loaded from the database into pedido.items when not loaded yet. */
    suspend fun getItemsForPedido(pedido: Pedido): MutableList<PedidoItem>
    /** Orders waiting to be sent. */
    fun getPedidosAEnviar(): List<Pedido>
    /** The order total as shown (with taxes when the company computes them). */
    fun formatTotal(pedido: Pedido): String
    /** Saves the order with its lines; returns its id. */
    fun persistPedido(pedido: Pedido): Long

    /** Number of lines of the order. */
    fun countItems(pedido: Pedido): Int = getPedidoItemsList(pedido).size

    /** Loads the order's lines into pedido.items, with the commercial-action discounts stored for them. */
    fun loadCommercialActions(pedido: Pedido) {
        pedido.items = getPedidoItemsList(pedido)
    }

    /** Discounts of the order's lines that come from a commercial action. */
    private fun commercialActionDiscounts(pedido: Pedido) =
        (pedido.items ?: getPedidoItemsList(pedido)).flatMap { OrderItemDiscountQueries().findByOrderItem(it) }
            .filter { it.actionId != null && it.actionId != 0 }

    /** How many different commercial actions the order's lines received. */
    fun countCommercialActions(pedido: Pedido): Int =
        commercialActionDiscounts(pedido).mapNotNull { it.actionId }.distinct().size

    /** Names of the commercial actions the order received, comma-separated ("" when none). */
    fun getCommercialLabel(pedido: Pedido): String =
        commercialActionDiscounts(pedido).distinctBy { it.actionId }.joinToString(", ") { it.actionName ?: "${it.actionId}" }
}
