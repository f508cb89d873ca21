package com.fenmelor.pic.domain.orders

import articlelist.adapter.ArticleItem
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.Pedido

/**
 * Data Class para manejar los resultados de la carga de artículos para un pedido.
 */
sealed class ArticlesLoadOrdersData {

    /**
     * Equality compares every field, including whole lists. The linea may be null.
     */
    data class ArticlesLoaded(
        val articles: List<ArticleItem>,
        val pedido: Pedido,
        val pedidosDelCliente: List<Pedido>,
        val elegirCodArt: Boolean,
        val linea: Linea?,
        val tieneSugeridosElCliente: Boolean,
        val precioTotal: Double
    ) : ArticlesLoadOrdersData() {
        val currentTotal: Double get() = precioTotal
    }
    
    /**
     * A single shared instance for the empty case.
     */
    object ArticlesEmpty : ArticlesLoadOrdersData()
}
