/*
 * Pairs an optional ArticuloSuggestion with an optional Articulo; either may be null, and toString
 * prints both under the SugerenciaArticuloGlobal label.
 */
package com.fenmelor.pic.util

import com.fenmelor.pic.model.Articulo
import app.ui.adapter.ArticuloSuggestion

data class GlobalArticleSuggestion(
    val sugerenciaArticulo: ArticuloSuggestion?,
    val articulo: Articulo?,
) {
    override fun toString(): String {
        return "SugerenciaArticuloGlobal(" +
                "sugerenciaArticulo=$sugerenciaArticulo, " +
                "articulo=$articulo)"
    }
}
