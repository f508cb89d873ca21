package app.repository2

import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Linea
import retrofit2.Response
import app.article.ArticlePosition

interface ArticuloRepository : RefreshableRepository {
    fun getAllArticulos(): List<Articulo>
    fun clearCatalog()
    suspend fun resetArticlePositions()
    /**
     * Returns a non-null Articulo, unlike findArticuloByCode, so implementations must decide what an
     * unknown code yields.
     */
    fun getArticuloByCode(codigoArticulo: String): Articulo
    fun findArticuloByCode(codProducto: String): Articulo?
    fun getArticuloPrecios(articulo: Articulo): Array<String>
    fun getArticulosByLinea(linea: Linea, orderBy: String): List<Articulo>
    /**
     * Allowed and visible are separate checks per cliente; callers needing both call both.
     */
    fun isArticuloAllowed(articulo: Articulo, cliente: Cliente): Boolean
    fun isArticuloSugerido(articulo: Articulo, cliente: Cliente): Boolean
    suspend fun fetchArticulos(): Response<List<ArticlePosition>>
    fun getArticuloPrice(articulo: Articulo, lista: String?): Double
    fun importArticulos(datos: String): String
    fun hasSugeridosForCliente(cliente: Cliente): Boolean

    /** The article's stock in packs (loose units as a fraction of the pack) for the price list. */
    fun getStock(articulo: Articulo, lista: String): Double

    /** True when the article has a price above zero in the client's own list or in one of its selectable lists. */
    fun estaEnListaVigente(articulo: Articulo, cliente: Cliente?): Boolean

    /** The client may get suggested orders when a suggested article applies to it (by code, ramo or "*"). */
    fun tienePermisoSugeridos(cliente: Cliente?): Boolean

    /** The price shown for the article: the given list's price, else the first selectable list with one. */
    fun getPrecioTexto(lista: String?, articulo: Articulo, cliente: Cliente?): String
}
