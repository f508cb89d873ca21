/*
 * Declares suspending save, delete and lookup operations for the combo items of an order item.
 */
package comboitem

import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.PedidoItem

interface ComboItemPedidoRepository {
    suspend fun saveComboItem(item: ComboItemPedidoItem)
    suspend fun deleteComboItem(item: ComboItemPedidoItem)
    suspend fun getComboItems(item: PedidoItem): List<ComboItemPedidoItem>
}
