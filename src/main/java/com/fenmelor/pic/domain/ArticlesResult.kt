package com.fenmelor.pic.domain

import articlelist.adapter.ArticleItem
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.Pedido

sealed class ArticlesResult {

    /**
     * pedido and lineaActual may be null, while pedidosDelCliente is a non-null list.
     */
    data class ArticlesSimpleDataResult(
        val articles: List<ArticleItem>,
        val pedido: Pedido?,
        val pedidosDelCliente: List<Pedido>,
        val lineaActual: Linea?
    ): ArticlesResult()

    object EmptyResult : ArticlesResult()
}
