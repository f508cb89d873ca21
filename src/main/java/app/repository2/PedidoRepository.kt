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
    fun getPedidosByStatus(status: String): List<Pedido>
    fun getPedidosArchived(): List<Pedido>
    fun getOpenPedidos(): List<Pedido>
    suspend fun hasPedidos(): Boolean
    fun getPedidosActivos(): List<Pedido>
    fun getActivePedido(): Pedido?
    fun getCurrentPedido(): Pedido?
    fun getPedidosHistory(): List<Pedido>
    fun getPedidosDraft(): List<Pedido>
    fun isPedidoEditable(pedido: Pedido): Boolean

    // From cliente
    fun getPedidosForCliente(cliente: Cliente): List<Pedido>
    fun getClientePedidos(cliente: Cliente): List<Pedido>
    fun getPedidosByCliente(cliente: Cliente): List<Pedido>
    fun getPedidosByClienteSorted(cliente: Cliente): List<Pedido>
    fun getPedidosByClienteCache(cliente: Cliente): List<Pedido>
    fun getPedidosByClienteAndCode(cliente: Cliente, code: String): List<Pedido>
    fun isPedidoOfCliente(cliente: Cliente, pedido: Pedido): Boolean

    /**
     * This lookup and the three after it return a non-null Pedido, unlike getActivePedido. The
     * contract gives no null for a missing match, so implementations must decide what a miss
     * yields.
     */
    suspend fun getPedidoById(id: Long): Pedido
    fun getPedidoByCode(code: String?): Pedido?
    fun getPedidoByTimestamp(timestamp: Long): Pedido
    fun getLastPedido(): Pedido?
    suspend fun isPedidoValid(pedido: Pedido): Boolean
    fun isPedidoNew(pedido: Pedido): Boolean
    fun getPedidosByCode(code: String): List<Pedido>
    fun getPedidosOpen(): List<Pedido>
    fun getPedidosPending(): List<Pedido>
    fun getPedidosSent(): List<Pedido>

    fun copyPedido(source: Pedido, target: Pedido)
    suspend fun isPedidoPrinted(pedido: Pedido): Boolean
    fun canDeletePedido(pedido: Pedido): Boolean
    fun deletePedido(pedido: Pedido)
    suspend fun isPedidoCancelable(pedido: Pedido): Boolean
    suspend fun updatePedidoStatus(pedido: Pedido, status: Int)
    suspend fun setPedidoSent(pedido: Pedido, sent: Boolean)

    fun reloadPedidos()

    // Queries
    suspend fun getPedidoTotal(): Double
    suspend fun getTotalSales(): Double
    suspend fun isPedidoSent(code: String): Boolean
    suspend fun getPedidoId(pedido: Pedido): Long?
    fun getPedidoDescription(pedido: Pedido): String
    fun getPedidoStatus(pedido: Pedido): Int
    fun getPedidoAmount(pedido: Pedido): Double
    fun getPedidoItemCount(pedido: Pedido): Int
    fun getPedidoItemsList(pedido: Pedido): List<PedidoItem>
    fun getPedidoTimestamp(pedido: Pedido): Long
    fun hasPendingPedidos(): Boolean
    fun getPedidosPendingSync(): List<Pedido>
    fun getPedidoNote(pedido: Pedido): String
    /**
     * Non-null result for a timestamp lookup, like the four Pedido lookups above.
     */
    fun getPedidoItem(pedido: Pedido, timestamp: Long): PedidoItem
    /**
     * Same arguments as insertPedidoWithDate, but this suspends and may return null instead of a
     * Long.
     */
    fun insertPedido(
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
    fun hasPedidosForClientes(clientes: List<Cliente>): Boolean
    fun addPedidoItem(pedido: Pedido, item: PedidoItem)
    /** The order priced by the company server (Ped360); null on a failed call. */
    suspend fun getValuedOrder(pedido: OrderPricing): OrderPricing?
    /**
     * Blocking call with a Boolean result; pedidoList is mutable, so implementations may change
     * it.
     */
    fun sendPedidos(context: HttpRequest, pedidoList: MutableList<Pedido>): Boolean
    fun compareAmounts(amount1: Double, amount2: Double): Int
    fun compareTimestamps(timestamp1: Long, timestamp2: Long): Int
    fun sumAmounts(sum: Double, amount: Double): Double
    fun buildPedidoIds(orderIds: MutableList<Pedido>): String
    /**
     * Takes a pedidoId on top of the fields shared with savePedido, and returns nothing.
     */
    fun updatePedido(
        pedido: Pedido,
        itemCode: Long,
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
     * Like insertPedido without fechaEnvio; it suspends and may return null. savePedido takes the
     * same arguments but blocks and returns a non-null Long.
     */
    suspend fun savePedido(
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
     * Blocking counterpart of insertPedido with the same arguments; the return type is non-null.
     */
    fun insertPedidoWithDate(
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
    suspend fun storePedido(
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
