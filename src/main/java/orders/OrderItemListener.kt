package orders

import articles.ArticleListItem
import com.fenmelor.pic.model.Articulo

/** What the order-entry list reports to its screen. */
interface OrderItemListener {
    /** The row's picture was tapped. */
    fun onItemClicked(item: ArticleListItem, position: Int)

    /** A row's amount was recomputed: its total for the quantity and discount, on the client's list. */
    fun onPriceUpdated(total: Double, articulo: Articulo, quantity: String, discount: Double, priceList: String)
}
