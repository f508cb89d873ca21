/*
 * Sorts articles by position and moves those with position 0 to the end. There are two copies of
 * the same routine: one for ArticleItem and one for Articulo, each with its own comparator. Any
 * exception makes the sort print the stack trace and return an empty list.
 */
package article.sort

import articlelist.adapter.ArticleItem
import com.fenmelor.pic.model.Articulo

/**
 * Reordena los artículos y deja los de posición 0 al final de la lista.
 */
object ArticleSorter {

    fun reorderZeroLast(articles: List<ArticleItem>): List<ArticleItem> {
        try {
            // Null positions count as non-zero here, so the comparator then fails on them and the
            // result is empty.
            var nonZero = articles.filter { it.position != 0 }
            // The zero-position articles keep their input order.
            val arrayUnordered = articles.minus(nonZero.toSet()).toMutableList()
            // sortedWith is stable, so [0,3,1,0,2] becomes [1,2,3] and then [1,2,3,0,0].
            nonZero = nonZero.sortedWith(ArticleOrderComparator())
            val orderedArray = mutableListOf<ArticleItem>()
            orderedArray.addAll(nonZero)
            orderedArray.addAll(arrayUnordered)

            return orderedArray
        } catch (e: Exception) {
            e.printStackTrace()
            return arrayListOf()
        }
    }

    fun reorderArticlesZeroLast(articles: List<Articulo>): List<Articulo> {
        try {
            var nonZero = articles.filter { it.position != 0 }
            val arrayUnordered = articles.minus(nonZero.toSet()).toMutableList()
            nonZero = nonZero.sortedWith(ArticlePositionComparator())
            val orderedArray = mutableListOf<Articulo>()
            orderedArray.addAll(nonZero)
            orderedArray.addAll(arrayUnordered)

            return orderedArray
        } catch (e: Exception) {
            e.printStackTrace()
            return arrayListOf()
        }
    }

    class ArticleOrderComparator : Comparator<ArticleItem> {
        override fun compare(a: ArticleItem, b: ArticleItem): Int {
            return a.position!!.compareTo(b.position!!)
        }
    }

    class ArticlePositionComparator : Comparator<Articulo> {
        override fun compare(a: Articulo, b: Articulo): Int {
            return a.position!!.compareTo(b.position!!)
        }
    }
}
