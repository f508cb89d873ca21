package app.repository2

import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.rowsimples.RowComboComponente

interface PedidoItemRepository: RefreshableRepository {
    /**
     * Plain call, unlike getPedidoItemsByPedido and getAllPedidoItems, which suspend; all three
     * may return null.
     */
    fun getPedidoItemsCache(): MutableList<PedidoItem>?
    suspend fun getPedidoItemsByPedido(pedidoId: Long): MutableList<PedidoItem>?
    suspend fun getAllPedidoItems(): MutableList<PedidoItem>?
    suspend fun getPedidoItemById(id: Long): PedidoItem?
    fun calculateItemTotal(
        nodo: String,
        cantidad: Double,
        zoneCode: String,
        articulo: Articulo?,
        cantEmpaque: Int,
        cliente: Cliente?,
        flete: Double
    ): Double
    fun getPedidoItemByCode(code: String): PedidoItem?
    fun saveComboComponents(item: PedidoItem, components: List<RowComboComponente?>)
    fun deletePedidoItem(item: PedidoItem)
    /**
     * Elements may be null here, unlike getPedidoItemsByPedido, and this one does not suspend.
     */
    fun getPedidoItemsForPedido(pedidoId: Long): MutableList<PedidoItem?>?
    fun insertPedidoItem(item: PedidoItem): Long
    fun getComboComponents(item: PedidoItem): MutableList<RowComboComponente?>?
    fun getComboItems(item: PedidoItem): MutableList<ComboItemPedidoItem>?
    fun findPedidoItemById(id: Long): PedidoItem?
    fun calculateComboPrice(
        isTaxIncluded: Boolean,
        isTaxOrigin: Boolean,
        components: List<RowComboComponente?>,
        quantity: Int,
        cliente: Cliente?
    ): Double
    /**
     * zoneStr, articulo and cliente may all be null, and so may the result.
     */
    fun buildPedidoItemDescription(
        zoneStr: String?,
        articulo: Articulo?,
        cliente: Cliente?
    ): String?
}
