/*
 * Wraps an article-list load: the items with an optional Pedido, a Pedido list and an optional
 * Linea, or EmptyResult.
 */
package com.fenmelor.pic.domain

import articlelist.adapter.ArticleItem
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.Pedido

sealed class ArticlesResult {

    data class DataResult(
        val data: List<ArticleItem>,
        val pedido: Pedido?,
        val list: List<Pedido>,
        val linea: Linea?
    ): ArticlesResult() {
        /**
         * These getters expose data, list and linea under other names and return the same
         * references.
         */
        val articles: List<ArticleItem> get() = data
        val pedidosDelCliente: List<Pedido> get() = list
        val lineaActual: Linea? get() = linea
    }

    object EmptyResult : ArticlesResult()
}
