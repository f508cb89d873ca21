/*
 * Implements the combo item repository as an injected singleton that forwards each suspending call
 * unchanged to ComboItemPedidoItemRepository, with no caching or conversion of its own.
 */
package comboitem

import app.pedido.combo.ComboItemPedidoItemRepository
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.PedidoItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ComboItemPedidoRepositoryImpl @Inject constructor(
    private val comboItemOrderItemDAO: ComboItemPedidoItemRepository
) : ComboItemPedidoRepository {


    override suspend fun saveComboItem(item: ComboItemPedidoItem) {
        comboItemOrderItemDAO.saveComboItem(item)
    }

    override suspend fun deleteComboItem(item: ComboItemPedidoItem) {
        comboItemOrderItemDAO.deleteComboItem(item)
    }

    override suspend fun getComboItems(item: PedidoItem): List<ComboItemPedidoItem> {
        // Items are looked up by their parent order item, and the list is returned exactly as
        // findComboItems gives it.
        return comboItemOrderItemDAO.findComboItems(item)
    }

}
