/*
 * Order-line contract covering lookups by order id, item id or code, insert and delete, combo
 * component storage, and price calculations for single items and combos. Only isPedidoEnviado has
 * a body. It asks the app's session manager for the client's orders, keeps the sent ones, and
 * checks whether the article's code already appears in them.
 */
package app.repository2

import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.rowsimples.RowComboComponente

interface PedidoItemRepository: RefreshableRepository {
    /**
     * Returns without suspending, unlike getAllPedidoItems; what it caches is up to the
     * implementation.
     */
    fun getPedidoItemsCache(): List<PedidoItem>
    suspend fun getPedidoItemsByPedido(id: Long): List<PedidoItem>
    suspend fun getAllPedidoItems(): List<PedidoItem>
    suspend fun getPedidoItemById(id: Long): PedidoItem?
    fun calculateItemTotal(
        cantidad: String,
        descuento: Double,
        sinCargo: String,
        articulo: Articulo?,
        tipoOperacion: Int,
        cliente: Cliente?,
        precioLista: Double
    ): Double
    fun getPedidoItemByCode(codigo: String): PedidoItem?
    fun saveComboComponents(pedidoItem: PedidoItem, combocomponents: List<RowComboComponente>?)
    fun deletePedidoItem(pedidoItem: PedidoItem)
    /**
     * Blocking counterpart of getPedidoItemsByPedido, which takes the same id but suspends.
     */
    fun getPedidoItemsForPedido(id: Long): List<PedidoItem>
    fun insertPedidoItem(pedidoItem: PedidoItem): Long
    fun getComboComponents(pedidoItem: PedidoItem): List<RowComboComponente>
    fun getComboItems(pedidoItem: PedidoItem): MutableList<ComboItemPedidoItem>
    /**
     * Blocking twin of getPedidoItemById, which suspends; both may return null.
     */
    fun findPedidoItemById(id: Long): PedidoItem?
    fun calculateComboPrice(
        enableDescuento: Boolean,
        sinCargoMode: Boolean,
        comboComponents: List<RowComboComponente>?,
        tipoOperacion: Int,
        clienteActual: Cliente?
    ): Double
    fun buildPedidoItemDescription(
        lista: String,
        art: Articulo,
        clienteActual: Cliente
    ): String

    /** The article is already in an order of this client that was sent. */
    fun isPedidoEnviado(articulo: Articulo, cliente: Cliente): Boolean =
        com.fenmelor.pic.model.MyApp.getInstance().sessionManager.let { cache ->
            cache.yaPedidoEnLista(articulo.codigo, cache.pedidosDeCliente(cliente).filter { it.isSent })
        }
}
