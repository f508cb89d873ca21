/*
 * Loads, saves and deletes the combo entries attached to an order item through ActiveAndroid
 * models and a query helper.
 */
package app.pedido.combo

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.data.ComboItemPedidoItemQueries
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.PedidoItem

class ComboItemPedidoItemRepository {

    fun getQueries(): ComboItemPedidoItemQueries {
        return ComboItemPedidoItemQueries()
    }

    fun findComboItems(item: PedidoItem): List<ComboItemPedidoItem> {
        // The item's id is widened to Long, the type the query helper takes.
        return getQueries().findByPedidoItem(item.id.toLong())
    }

    fun saveComboItem(comboItem: ComboItemPedidoItem) {
        comboItem.save()
    }

    fun deleteComboItem(comboItem: ComboItemPedidoItem) {
        // If delete throws, setTransactionSuccessful is skipped, endTransaction still runs in
        // finally, and the exception reaches the caller.
        ActiveAndroid.beginTransaction()
        try {
            comboItem.delete()
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
