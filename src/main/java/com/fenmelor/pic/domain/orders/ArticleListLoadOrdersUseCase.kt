/*
 * Loads the article rows shown for one client order and publishes them through the use case's
 * liveData. loadData first posts ArticlesEmpty, then runs getAllData on the action's scope and
 * dispatcher. getAllData resolves the order and the product line, then builds the rows through
 * buildArticles and getVisibleArticulos. Each article then passes through addArticleIfVisible and
 * buildArticulo. The selected line is read from and written back to the shared LazyDataCache, so
 * each load depends on the line a previous load left there.
 */
package com.fenmelor.pic.domain.orders

import articlelist.adapter.ArticleItem
import app.data.LazyDataCache
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.StringUtils
import app.backup.FeatureFlags
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.ArticuloRepository
import app.repository2.PedidoRepository
import resource.Resource
import article.sort.ArticleSorter

/**
 * Gets its data from the injected cache and repositories. The line cache is the only state kept
 * between runs.
 */
class ArticleListLoadOrdersUseCase @Inject constructor(
    private val articuloRepository: ArticuloRepository,
    private val cacheCtrl: LazyDataCache,
    private val pedidosRepository: PedidoRepository
) : LiveUseCase<OrdersLoadAction, Resource<ArticlesLoadOrdersData>>() {

    /**
     * Only ClientOrdersLoad is handled here. That branch returns at once, and the loading
     * continues in a coroutine.
     */
    override fun execute(parameters: OrdersLoadAction) {
        when (parameters) {
            is OrdersLoadAction.ClientOrdersLoad -> loadData(parameters)
        }
    }

    /**
     * Publishes one ArticlesLoaded result. The caller (loadData) has already posted ArticlesEmpty.
     */
    suspend fun getAllData(
        mClient: Cliente?,
        mostrarCerrados: Boolean,
        pedidoId: Long,
        pedidoVer: Int,
        mClientOrders: List<Pedido?>,
        forceLoad: Boolean,
        mostrarTodos: Boolean,
    ) {
        // The !! means obtenerPedido must find the order for this id, version and client,
        // otherwise this throws before anything is posted.
        val mOrderSelected = MyApp.instance.pedidoController.obtenerPedido(pedidoId, pedidoVer, mClient)
        pedidosRepository.recalculateTotalsAsync(mOrderSelected!!)

        // The total is read straight after the recalculation call, and that value is what goes
        // into the result.
        var mTotalPedido = mOrderSelected.total
        var mLinea = cacheCtrl.linea
        // Line choice: showing all with a forced load switches to the line named "SUGERIDOS" and
        // caches it. A forced load without showing all keeps the cached line as it is. A normal
        // load reuses the cached line.
        if (mostrarTodos && forceLoad) {
            mLinea = Linea.getAll().findByName("SUGERIDOS")
            cacheCtrl.linea = mLinea
        } else if (!forceLoad) {
            mLinea = cacheCtrl.linea
            // A cached "SUGERIDOS" line falls back to the first line
            if (mLinea?.name != null) {
                if (mLinea.name.contains("SUGERIDOS", true)) {
                    // This needs at least one line to exist, because index 0 is read without a
                    // check.
                    mLinea = Linea.getAll().execute()[0]
                    cacheCtrl.linea = mLinea
                }
            }
        }

        // A null line is passed on when none was cached. getVisibleArticulos then picks the
        // article source itself.
        val articulos = buildArticles(mClient, mLinea, mostrarCerrados, mOrderSelected, mClientOrders, forceLoad, pedidoVer)
        val newArray = ArticleSorter.reorderZeroLast(articulos).toMutableList()
        // Null entries in the client's orders are dropped here, but the unfiltered list was
        // already used for the yaPedidoEnLista checks.
        val data = ArticlesLoadOrdersData.ArticlesLoaded(
            newArray,
            mOrderSelected,
            mClientOrders.filterNotNull(),
            mostrarCerrados,
            mLinea,
            forceLoad,
            mTotalPedido
        )
        // The result is published from the worker context, not returned. That is why loadData's
        // coroutine needs no return value.
        liveData.postValue(Resource(data))
    }

    /**
     * Every field passes straight through to ArticleItem except stock. For example, arttStb "st:"
     * with arttStu "" becomes "no disp", and arttStb "3" stays "3".
     */
    private fun buildArticulo(
        arttCod: String,
        arttDes: String,
        arttStb: String?,
        arttStu: String,
        acumulado: String,
        arttVpr: String,
        arttCan: String,
        desc: String,
        packCod: Double,
        articuloVisible: Boolean,
        urlFoto: String?,
        existsInOrder: Boolean,
        sinStock: Boolean,
        position: Long,
        showStockField: Boolean,
        showOfertField: Boolean,
        bonif: String,
        sinC: String,
        lpcod: String,
        arttVum: String?,
        arttTop: String?,
        bartCod: String, arttPos: Int?
    ): ArticleItem {
        // Null, empty or the bare "st:" prefix display as "no disp" when there are no units.
        val finalStock = if ((arttStb.isNullOrEmpty() || arttStb == "st:") && arttStu.isEmpty()) "no disp" else arttStb.orEmpty()
        return ArticleItem(
            arttDes,
            existsInOrder,
            arttCod,
            bartCod,
            arttVpr,
            sinStock,
            finalStock,
            arttStu,
            acumulado,
            articuloVisible,
            urlFoto,
            arttCan,
            desc,
            packCod,
            position,
            showStockField,
            showOfertField,
            bonif,
            sinC,
            lpcod,
            arttVum,
            arttTop, arttPos
        )
    }

    /**
     * index is the loop index that becomes the item position. When both hide flags are on,
     * out-of-stock articles and blocked ones are both dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    fun addArticleIfVisible(
        articles: MutableList<ArticleItem>,
        mShowPictures: Boolean,
        path: String,
        articuloVisible: Boolean,
        sinStock: Boolean,
        bloqueado: Boolean,
        existsInOrder: Boolean,
        stock_B: String,
        stock_U: String,
        acumulado: String,
        cantidad: String,
        desc: String,
        packCod: Double,
        arttVum: String?,
        index: Int,
        codart: String,
        arttCas: String?,
        descripcion: String,
        precio: String,
        showStockField: Boolean,
        showOfertField: Boolean,
        bonif: String,
        sinC: String,
        listaP: String,
        arttTop: String?,
        codBarra: String,
        mOcultarSinStock: Boolean,
        mOcultarBloqueados: Boolean,
        position: Int?
    ) {
        // Pictures appear only when the cache setting allows them and the caller's tieneFotos flag
        // is true. Otherwise the item gets a null urlFoto.
        val showPicturesInOrderDetails = (cacheCtrl.mostrarFotos() && mShowPictures)
        if (showPicturesInOrderDetails) {
            // The photo path is the directory plus code plus ".jpg". With path "/fotos/" and
            // codart "A12" it is "/fotos/A12.jpg".
            val urlFoto =  path + codart + ".jpg"
            // This filter is the same in both picture branches. With no hide flag every article is
            // added. With only the blocked flag, blocked ones are dropped. With the stock flag,
            // out-of-stock ones are dropped, and blocked ones too when the other flag is also set.
            if (mOcultarSinStock || mOcultarBloqueados) {
                if (mOcultarSinStock) {
                    if (!sinStock && !(mOcultarBloqueados && bloqueado)) {
                        val articulo =
                            buildArticulo(
                                codart,
                                descripcion,
                                stock_B,
                                stock_U,
                                acumulado,
                                precio,
                                cantidad,
                                desc,
                                packCod,
                                articuloVisible,
                                urlFoto,
                                existsInOrder,
                                sinStock,
                                index.toLong(),
                                showStockField,
                                showOfertField,
                                bonif,
                                sinC,
                                listaP,
                                arttVum,
                                arttTop,
                                codBarra, position
                            )
                        articles.add(articulo)
                    }
                } else {
                    // Reached only when hiding blocked articles and not hiding out-of-stock ones,
                    // so out-of-stock but unblocked articles are kept.
                    if (!bloqueado) {
                        val articulo =
                            buildArticulo(codart, descripcion, stock_B, stock_U, acumulado, precio, cantidad, desc, packCod, articuloVisible, urlFoto, existsInOrder, sinStock, index.toLong(), showStockField, showOfertField, bonif, sinC, listaP, arttVum, arttTop, codBarra, position)
                        articles.add(articulo)
                    }
                }
            } else {
                val articulo: ArticleItem = buildArticulo(
                    codart,
                    descripcion,
                    stock_B,
                    stock_U,
                    acumulado,
                    precio,
                    cantidad,
                    desc,
                    packCod,
                    articuloVisible,
                    urlFoto,
                    existsInOrder,
                    sinStock,
                    index.toLong(),
                    showStockField,
                    showOfertField,
                    bonif,
                    sinC,
                    listaP,
                    arttVum,
                    arttTop,
                    codBarra, position
                )
                articles.add(articulo)
            }
        } else {
            // This is the same filter as the picture branch. Only the null photo URL differs.
            if (mOcultarSinStock || mOcultarBloqueados) {
                if (mOcultarSinStock) {
                    if (!sinStock && !(mOcultarBloqueados && bloqueado)) {
                        val articulo =
                            buildArticulo(
                                codart,
                                descripcion,
                                stock_B,
                                stock_U,
                                acumulado,
                                precio,
                                cantidad,
                                desc,
                                packCod,
                                articuloVisible,
                                null,
                                existsInOrder,
                                sinStock,
                                index.toLong(),
                                showStockField,
                                showOfertField,
                                bonif,
                                sinC,
                                listaP,
                                arttVum,
                                arttTop,
                                codBarra, position
                            )
                        articles.add(articulo)
                    }
                } else {
                    if (!bloqueado) {
                        val articulo =
                            buildArticulo(codart, descripcion, stock_B, stock_U, acumulado, precio, cantidad, desc, packCod, articuloVisible, null, existsInOrder, sinStock, index.toLong(), showStockField, showOfertField, bonif, sinC, listaP, arttVum, arttTop, codBarra, position)
                        articles.add(articulo)
                    }
                }
            } else {
                val articulo: ArticleItem = buildArticulo(
                    codart,
                    descripcion,
                    stock_B,
                    stock_U,
                    acumulado,
                    precio,
                    cantidad,
                    desc,
                    packCod,
                    articuloVisible,
                    null,
                    existsInOrder,
                    sinStock,
                    index.toLong(),
                    showStockField,
                    showOfertField,
                    bonif,
                    sinC,
                    listaP,
                    arttVum,
                    arttTop,
                    codBarra, position
                )
                articles.add(articulo)
            }
        }
    }

    /**
     * Builds a fresh list on each load. The photo directory gets a trailing separator so codes can
     * be appended directly.
     */
    private fun buildArticles(
        mClient: Cliente?,
        mLinea: Linea?,
        mostrarCerrados: Boolean,
        mOrderSelected: Pedido,
        mClientOrders: List<Pedido?>,
        forceLoad: Boolean,
        pedidoVer: Int,
    ): List<ArticleItem> {
        val lista: MutableList<ArticleItem> = ArrayList()
        val showPictures = cacheCtrl.tieneFotos()
        val imagesMedia = MyApp.getArticlePhotosDir() + File.separator
        getVisibleArticulos(mLinea, forceLoad, mOrderSelected, mClientOrders, pedidoVer, showPictures, imagesMedia, mClient, lista, mostrarCerrados)

        return lista
    }

    /**
     * Fills lista in the order of the chosen article source. Each kept article is converted to
     * strings before the visibility filter in addArticleIfVisible runs.
     */
    private fun getVisibleArticulos(
        mLinea: Linea?,
        forceLoad: Boolean,
        mOrderSelected: Pedido,
        mClientOrders: List<Pedido?>,
        pedidoVer: Int,
        showPictures: Boolean,
        imagesMedia: String,
        mClient: Cliente?,
        lista: MutableList<ArticleItem>,
        mostrarCerrados: Boolean,
    ) {
        // These are declared outside the loop and change only when mostrarCerrados is true. When
        // it is false, every row gets false for both.
        var existsInOrder = false
        var articuloVisible = false
        // With a line, the cache selects articles by line, forced load, closed flag and order
        // version.
        val articulos: MutableList<Articulo> = if (mLinea == null) {
            // Without a line, compact devices use the suggested articles unless the order type is 4
            if (FeatureFlags.esCompacto() && pedidoVer != 4) {
                cacheCtrl.getArticulosSugeridos()
            } else {
                cacheCtrl.articulos
            }
        } else {
            cacheCtrl.getArticulosDeLinea(mLinea, forceLoad, mostrarCerrados, pedidoVer)
        }
        val cantidad = articulos.size
        val mOcultarBloqueados = cacheCtrl.getOcultarBloqueados()
        val mOcultarSinStock = cacheCtrl.getOcultarSinStock()
        val ocultarSinPrecios = cacheCtrl.getOcultarPreciosCero()
        // The loop index i becomes the row position, so skipped articles leave gaps. If article 2
        // is a combo member, the next row still gets position 3.
        for (i in 0..<cantidad) {
            val articulo = articulos[i]
            // Combo members never get a row of their own.
            if (cacheCtrl.estaEnCombo(articulo)) continue
            val arttCod = articulo.codigo
            val arttCas = if (articulo.grupo == null) "" else articulo.grupo
            val bartCod = articulo.codigoBarra
            val arttTop = articulo.topeDesc
            // A null bundle count becomes "", but 0 stays "0". Bundles 0 with units 0 therefore
            // give "0" and "", and the stock never shows "no disp".
            val bultos = articulo.bultosEnStock
            val arttStb = bultos?.toString() ?: ""
            val unidades = articulo.unidadesEnStock
            // Zero units and null units both become "", so they count as empty for the "no disp"
            // rule.
            val arttStu = if (unidades == null || unidades == 0) "" else unidades.toString()
            var packCod = 0.0
            // An empty or null pack gives 0.0. A pack that fails to parse, such as "x", is
            // swallowed and also leaves 0.0, while "12" gives 12.0.
            try {
                val pack = articulo.pack
                packCod = if (pack == null || pack.isEmpty()) 0.0 else pack.toDouble()
            } catch (e: Exception) {
            }
            val arttVum = if (articulo.unidMinVta == null) "" else articulo.unidMinVta
            val sinStock = cacheCtrl.sinStock(articulo)
            val bloqueado = cacheCtrl.estaBloqueado(articulo)
            val arttDes = articulo.descripcion
            var arttVpr = ""
            // Without a client the list is "", which skips pricing. With a client, a null list
            // fails at the !! below.
            val lpcod = if (mClient != null) mClient.lista else ""
            // A price list containing "|" holds several lists and gets no single price
            val multiplesListas = lpcod!!.contains("|")
            if (mostrarCerrados) {
                if (lpcod.isNotEmpty() && !multiplesListas) {
                    val precioArticulo = articuloRepository.getArticuloPrice(articulo, lpcod)
                    // Hidden zero-price articles are skipped before any row is built. Only
                    // articles priced from a single list can be dropped this way. An article with
                    // list "3|5", or with no list, keeps an empty price and stays.
                    if (ocultarSinPrecios && precioArticulo <= 0.0) {
                        continue
                    }
                    // the row's price is the list price: the row's total adds its taxes
                    arttVpr = StringUtils.formatPrice(precioArticulo)
                }
                // A suggested article counts as already ordered if it appears in any of the
                // client's orders. Any other article is checked only against the selected order.
                articuloVisible = if (mClient != null) {
                    articuloRepository.isArticuloSugerido(articulo, mClient)
                } else {
                    false
                }
                if (articuloVisible) {
                    existsInOrder = cacheCtrl.yaPedidoEnLista(arttCod, mClientOrders)
                } else {
                    existsInOrder = cacheCtrl.isArticleInPedido(arttCod, mOrderSelected)
                }
            }
            // Stock shows "no disp" only when both bundles and units are empty. With bundles null
            // and units 5, arttStb2 stays "" and buildArticulo keeps it empty.
            var arttStb2 = arttStb
            if (arttStb2.isEmpty() && arttStu.isEmpty()) {
                arttStb2 = "no disp"
            }
            // The quantity and discount start as "0", and accumulated, bonus, sinC and list start
            // as "". The stock and offer fields are always shown.
            addArticleIfVisible(
                lista,
                showPictures,
                imagesMedia,
                articuloVisible,
                sinStock,
                bloqueado,
                existsInOrder,
                arttStb2,
                arttStu,
                "",
                "0",
                "0",
                packCod,
                arttVum,
                i,
                arttCod,
                arttCas,
                arttDes,
                arttVpr,
                true,
                true,
                "",
                "",
                "",
                arttTop,
                bartCod,
                mOcultarSinStock,
                mOcultarBloqueados,
                articulo.position
            )
        }
    }

    /**
     * The order of the two posts matters: observers first get ArticlesEmpty, then the loaded
     * result once getAllData finishes.
     */
    private fun loadData(action: OrdersLoadAction.ClientOrdersLoad) {
        liveData.postValue(Resource(ArticlesLoadOrdersData.ArticlesEmpty))
        // The action supplies both the scope and the dispatcher, so cancelling that scope also
        // stops a load still in progress.
        action.coroutineScope.launch {
            // getAllData runs on the action's dispatcher.
            withContext(action.dispatcher) {
               getAllData(
                   action.client,
                   action.includeClosed,
                   action.orderId,
                   action.orderType,
                   action.pedidosDelCliente,
                   action.forceRefresh,
                   action.showAll
               )

            }
        }
    }
}
