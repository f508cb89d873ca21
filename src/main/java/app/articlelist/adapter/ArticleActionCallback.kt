package app.articlelist.adapter

import articlelist.adapter.ArticleItem
import com.fenmelor.pic.model.Articulo

/** Events of the order's article list (ArticleListSimpleAdapter) for ArticleListLoadOrdersFragment. */
interface ArticleActionCallback {
    /**
     * A row's quantity or discount changed: its new line total, the article, the quantity as
     * typed ("packs.units"), the discount and the client's price list.
     */
    fun onArticleSelected(id: Double, a: Articulo, _cant: String, neto: Double, discountString: String)

    /** The row's picture was tapped: show the article. */
    fun onOrderItemAction(article: ArticleItem, i: Int)
}
