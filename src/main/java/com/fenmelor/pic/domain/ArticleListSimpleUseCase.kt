/*
 * Loads the article list for a client screen and publishes it as an Event through liveData. A call
 * to execute with Params first publishes an empty result, then runs getAllData under the supplied
 * dispatcher inside the supplied scope. getAllData chooses which product line to show from the
 * check-in, collection-link and first-entry flags and stores it in cacheCtrl.linea, which is state
 * shared with the cache. It then has buildArticleList turn the line's articles into ArticleItem
 * rows and posts them with the order, the client's orders and that line. buildArticleList reads
 * stock, pack and price per article and hands each to agregarArticulo, which applies the hide
 * filters and the photo path before building the row in buildArticleItem.
 */
package com.fenmelor.pic.domain

import articlelist.adapter.ArticleItem
import android.os.Bundle
import app.data.LazyDataCache
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import app.backup.DeviceInfo
import event.Event
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import article.sort.ArticleSorter

/**
 * Results go out only through the inherited liveData; each Params request clears it first and then
 * posts one DataResult.
 */
class ArticleListSimpleUseCase @Inject internal constructor(
    private val articuloRepository: ArticuloRepository,
    private val cacheCtrl: LazyDataCache,
    private val pedidoItemSource: PedidoItemRepository
) : LiveUseCase<ClienteScreenParams, Event<ArticlesResult>>() {

    /**
     * Params is the only case handled, so any other ClienteScreenParams subtype does nothing.
     */
    override fun execute(parameters: ClienteScreenParams) {
        when (parameters) {
            is ClienteScreenParams.Params -> getData(parameters = parameters)
        }
    }

    /**
     * liveData.value is a synchronous LiveData set, so on Android this method must be called on
     * the main thread; the later result uses postValue instead.
     */
    private fun getData(parameters: ClienteScreenParams.Params) {
        // Observers see an empty list right away, before the load finishes, so stale rows from a
        // previous client are cleared first.
        liveData.value = Event(ArticlesResult.EmptyResult)
        // The work belongs to the caller's scope, so cancelling that scope also cancels the load
        // and nothing is posted.
        parameters.coroutineScope.launch {
            // getAllData runs in this dispatcher's context (IO), so its result is posted to the
            // main thread.
            parameters.dispatcher.invoke {
                getAllData(
                    cliente = parameters.cliente,
                    checkedIn = parameters.isCheckIn,
                    enlaceCobranza = parameters.isEnlaceCobranza,
                    primerIngreso = parameters.isPrimerIngreso,
                    cod = parameters.codigoCliente,
                    timestamp = parameters.timestamp,
                    soloLectura = parameters.isSoloLectura,
                    extras = parameters.extras,
                    isCapturado = parameters.isCapturado
                )
            }
        }
    }

    /**
     * Every branch ends in one buildArticleList call, and cacheCtrl.linea is left holding the line
     * that was shown. Several branches use list!!, so pedidosDeCliente must return a non-null list
     * here or the load fails with an exception.
     */
    private suspend fun getAllData(
        cliente: Cliente?,
        checkedIn: Boolean,
        enlaceCobranza: Boolean,
        primerIngreso: Boolean,
        cod: String?,
        timestamp: Long,
        soloLectura: Boolean,
        extras: Bundle?,
        isCapturado: Boolean
    ) {

        // The order is looked up by its timestamp and passed on unchanged, both to mark articles
        // already added and to the posted result.
        val pedido = cacheCtrl.buscarPedido(timestamp)

        val list = cacheCtrl.pedidosDeCliente(cliente)

        val al = ArrayList<Pedido>()

        // Comparing with true turns a null setting into false.
        val ocultarBloqueados = (cacheCtrl.getOcultarBloqueados() == true)

        val data: List<ArticleItem>

        // Not checked in with collection link and first entry: the SUGERIDOS line. Not checked in,
        // not first entry: the line of the given code or the current line. Not checked in, first
        // entry without the link: the line of the code. Checked in: no line, esNuevo true and no
        // hiding of blocked items. In each call soloLectura goes in as soloConPrecios and
        // primerIngreso goes in as soloConStock.
        data = if (!checkedIn) if (enlaceCobranza && primerIngreso) {
            // The line is stored in the cache before building, so the result posted below reports
            // SUGERIDOS as the current line.
            val lineasMap2 = Linea.getAll().findByName("SUGERIDOS")
            cacheCtrl.linea = lineasMap2
            buildArticleList(
                cliente,
                lineasMap2,
                false,
                soloLectura,
                primerIngreso,
                pedido,
                list!!,
                ocultarBloqueados!!,
                isCapturado
            )
        } else {
            // Later visits keep the user's last line unless a code selects another.
            if (!primerIngreso) {
                // An article code moves the view to that article's line. If the article is not
                // found, articulo?.linea gives null and the list falls back to the all-articles or
                // suggested source.
                if (cod != null && cod.isNotEmpty()) {
                    val articulo = cacheCtrl.buscarArticulo(cod)
                    cacheCtrl.linea = articulo?.linea
                }
                val lineaActual = cacheCtrl.linea
                // The SUGERIDOS line is shown only on the first entry with a collection link; on
                // later visits it is replaced by the first line returned by Linea.getAll().
                if (lineaActual?.name != null && lineaActual.name.equals(
                        "SUGERIDOS",
                        ignoreCase = true
                    )
                ) {
                    val linea = Linea.getAll().execute()[0]
                    cacheCtrl.linea = linea
                }
                buildArticleList(
                    cliente,
                    cacheCtrl.linea,
                    false,
                    soloLectura,
                    primerIngreso,
                    pedido,
                    list!!,
                    ocultarBloqueados!!,
                    isCapturado
                )
            } else {
                // First entry without a collection link: a code still selects its line, but
                // SUGERIDOS is not replaced here.
                if (cod != null && cod.isNotEmpty()) {
                    val articulo = cacheCtrl.buscarArticulo(cod)
                    cacheCtrl.linea = articulo?.linea
                }
                buildArticleList(
                    cliente,
                    cacheCtrl.linea,
                    false,
                    soloLectura,
                    primerIngreso,
                    pedido,
                    list!!,
                    ocultarBloqueados!!,
                    isCapturado
                )
            }
        } else buildArticleList(
            cliente,
            null,
            true,
            false,
            false,
            pedido,
            list!!,
            false,
            isCapturado
        )

        // The line is read back after building because the branches above may have replaced it.
        // The checked-in branch leaves it untouched, so it posts whatever line was cached before.
        val lineasMap = cacheCtrl.linea

        // postValue is used because this runs on the dispatcher's thread, not the main thread.
        liveData.postValue(Event(
            ArticlesResult.DataResult(
                data = data, pedido = pedido, list = list!!, linea = lineasMap
            )
        ))

    }

    /**
     * The flags arrive by position. soloConPrecios turns on price lookup, the suggested-item check
     * and the added-to-order check, and soloConStock is forwarded to articulosDeLinea. The loop
     * index becomes each row's additionalData.
     */
    private suspend fun buildArticleList(
        cliente: Cliente?,
        linea: Linea?,
        esNuevo: Boolean,
        soloConPrecios: Boolean,
        soloConStock: Boolean,
        pedido: Pedido?,
        list: List<Pedido>,
        isOcultarBloqueados: Boolean,
        isCapturado: Boolean
    ): List<ArticleItem> {
        val articles = ArrayList<ArticleItem>()
        // Photos are attached only if this setting and cacheCtrl.tieneFotos() are both true; see
        // agregarArticulo.
        val conFotos = cacheCtrl.mostrarFotos()
        val path = MyApp.getArticlePhotosDir() + File.separator
        // With no line, a tablet not in captured mode gets the suggested articles and any other
        // case gets all articles. With a line, the last argument is 1 when not captured and 4 when
        // captured.
        val items = when {
            linea == null -> if (DeviceInfo.isTablet && !isCapturado) {
                cacheCtrl.getArticulosSugeridos()
            } else {
                cacheCtrl.getArticulos()
            }

            else -> cacheCtrl.articulosDeLinea(
                linea,
                soloConStock,
                soloConPrecios,
                when {
                    !isCapturado -> 1
                    else -> 4
                }
            )
        }

        // The loop walks this reordered list, so i, and hence additionalData, follows the
        // reordered positions, not the repository order.
        val ordenar2 = ArticleSorter.reorderArticlesZeroLast(items)
        val size = ordenar2.size
        // Null settings count as false, as with ocultarBloqueados.
        val ocultarSinStock = (cacheCtrl.getOcultarSinStock() == true)
        val ocultarPreciosCero = (cacheCtrl.getOcultarPreciosCero() == true)
        // These three are declared outside the loop, so each article sees the last assigned value.
        // pedidoItemDescription and agregado are only set under soloConPrecios and otherwise stay
        // "" and false.
        var pedidoItemDescription = ""
        var esVisible = false
        var agregado = false
        for (i in 0 until size) {
            val articulo = ordenar2[i]
            val cod = articulo.codigo
            var gpo = articulo.grupo
            if (gpo == null) gpo = ""
            val codBarra = articulo.codigoBarra
            val topeDesc = articulo.topeDesc
            // String concatenation turns a null bultosEnStock into the text "null", which the next
            // check turns back into an empty string.
            var stockB = "" + articulo.bultosEnStock
            if (stockB == "null") {
                stockB = ""
            }
            var stockU = ""
            // Zero units are treated like missing units, so stockU stays empty. For example, 0
            // units and null boxes later give "no disp".
            if (articulo.unidadesEnStock != null && articulo.unidadesEnStock != 0) {
                stockU = "" + articulo.unidadesEnStock
            }
            var pack = 0.0
            // A pack that does not parse as a number falls back to 0.0. For example, "12" gives
            // 12.0 and "abc" gives 0.0.
            try {
                if (articulo.pack != null && articulo.pack?.length!! > 0) {
                    pack = articulo.pack?.toDouble()!!
                }
            } catch (e: Exception) {
                pack = 0.0
            }
            var uMinM = articulo.unidMinVta
            if (uMinM == null) uMinM = ""
            val sinStock = cacheCtrl.sinStock(articulo)
            val estaBloqueado = cacheCtrl.estaBloqueado(articulo)
            // The suggested flag comes from esSugerido == "1" unless MyApp.getActivityCount() is
            // 9, in which case the value from the previous article is kept. Under soloConPrecios
            // it is overwritten below.
            if (MyApp.getActivityCount() != 9) esVisible = articulo.esSugerido == "1"
            val desc = articulo.descripcion

            // With no client the list code is "". lis!! throws if a client has a null lista.
            var lis = if (cliente != null) cliente.lista else ""
            var datosPrecio: LazyDataCache.PrecioEnLista? = null
            // Y si para cada articulo tengo varias listas?
            val numeroSeleccionado = lis!!.contains("|")
            // Articles can be skipped here, so the list may hold fewer rows than items.
            if (soloConPrecios) {
                var precioLista = 0.0
                // A direct list price is looked up only for a single list code. A code containing
                // "|" leaves precioLista at 0.0.
                if (lis!!.isNotEmpty() && !numeroSeleccionado) precioLista =
                    articuloRepository.getArticuloPrice(articulo, lis)
                // Prices across the client's lists are searched only when zero prices are hidden;
                // otherwise aplicable stays false.
                if ((cacheCtrl.getOcultarPreciosCero() == true)) {
                    datosPrecio = cacheCtrl.buscarPrecioEnListas(articulo, cliente)
                }
                val aplicable = if (datosPrecio != null) datosPrecio.encontrado else false
                // An article is dropped when zero prices are hidden, its list price is not
                // positive and no list has a price for it. For example, lis "3|5" leaves the price
                // at 0.0, so the row survives only if buscarPrecioEnListas reports encontrado.
                if ((cacheCtrl.getOcultarPreciosCero() == true) && precioLista <= 0.0 && !aplicable) continue
                // With zero prices hidden and no positive list price, the description is based on
                // the list where a price was found, or "" if none; otherwise it is based on the
                // client's list code.
                if ((cacheCtrl.getOcultarPreciosCero() == true) && !(precioLista > 0.0)) pedidoItemDescription =
                    if (datosPrecio != null && datosPrecio.lista != null) datosPrecio.lista
                        ?: "" else "" else pedidoItemDescription = lis
                // cliente!! means soloConPrecios requires a client; a null client throws here.
                pedidoItemDescription =
                    (pedidoItemSource.buildPedidoItemDescription(
                        pedidoItemDescription,
                        articulo,
                        cliente!!
                    ))
            }
            // When a client is present, the repository's suggestion check replaces the esSugerido
            // flag. A suggested article counts as added if any of the client's orders has it; any
            // other article counts as added only if the current order has it.
            if (soloConPrecios) {
                esVisible = if (cliente != null) {
                    articuloRepository.isArticuloSugerido(articulo, cliente)
                } else {
                    false
                }
                agregado =
                    if (!esVisible) cacheCtrl.isArticleInPedido(cod, pedido) else cacheCtrl.yaPedidoEnLista(
                        cod,
                        list
                    )
            }
            // No box count and no units shows "no disp"; otherwise only the box count goes in the
            // stock field, and the units travel separately.
            val stock = if (stockB.isEmpty() && stockU.isEmpty()) "no disp" else stockB
            // Arguments are positional. acumulado is "", cantidad and desc are "0", the built
            // description fills the precio slot, i fills additionalData, and bonif, sinC and
            // listaP are empty.
            agregarArticulo(
                articles,
                conFotos,
                path,
                esVisible,
                sinStock,
                estaBloqueado,
                agregado,
                stock,
                stockU,
                "",
                "0",
                "0",
                pack,
                uMinM,
                i,
                cod,
                gpo,
                desc!!,
                pedidoItemDescription,
                true,
                true,
                "",
                "",
                "",
                esNuevo,
                topeDesc,
                codBarra,
                ocultarSinStock!!,
                isOcultarBloqueados,
                articulo.position
            )
        }
        return articles
    }

    /**
     * Adds zero or one row. The two outer branches differ only in the photo path. esNuevo rows are
     * added only when sinStock is true. Otherwise, with no hide flags every row is added; with
     * ocultarSinStock, in-stock rows are added, minus blocked ones when ocultarBloqueados is set;
     * with only ocultarBloqueados, unblocked rows are added.
     */
    fun agregarArticulo(
        articles: MutableList<ArticleItem>,
        conFotos: Boolean,
        path: String,
        esVisible: Boolean,
        sinStock: Boolean,
        estaBloqueado: Boolean,
        agregado: Boolean,
        stock_B: String,
        stock_U: String,
        acumulado: String,
        cantidad: String,
        desc: String,
        pack: Double,
        uMinM: String?,
        additionalData: Int,
        codart: String,
        gpo: String?,
        descripcion: String,
        precio: String,
        mostrarStockDisponible: Boolean,
        ingresar: Boolean,
        bonif: String,
        sinC: String,
        listaP: String,
        esNuevo: Boolean,
        topeDesc: String?,
        codBarra: String,
        ocultarSinStock: Boolean,
        ocultarBloqueados: Boolean,
        posicion: Int
    ) {
        // Photos need both the cache's photo check and the caller's setting; otherwise pathFoto is
        // null.
        if (cacheCtrl.tieneFotos() && conFotos) {
            // The file name is the article code plus ".jpg", so code "A12" gives path + "A12.jpg"
            // whether or not the file exists.
            val pathFoto = "$path$codart.jpg"
            when {
                // esNuevo is true only in the checked-in load, so that list keeps just the
                // articles that cacheCtrl.sinStock reports as true.
                esNuevo -> if (sinStock) articles.add(
                    buildArticleItem(
                        codart,
                        descripcion,
                        stock_B,
                        stock_U,
                        acumulado,
                        precio,
                        cantidad,
                        desc,
                        pack,
                        esVisible,
                        pathFoto,
                        agregado,
                        sinStock,
                        additionalData.toLong(),
                        mostrarStockDisponible,
                        ingresar,
                        bonif,
                        sinC,
                        listaP,
                        uMinM,
                        topeDesc,
                        codBarra,
                        posicion
                    )
                )

                else -> when {
                    (!ocultarSinStock && !ocultarBloqueados) -> articles.add(
                        buildArticleItem(
                            codart,
                            descripcion,
                            stock_B,
                            stock_U,
                            acumulado,
                            precio,
                            cantidad,
                            desc,
                            pack,
                            esVisible,
                            pathFoto,
                            agregado,
                            sinStock,
                            additionalData.toLong(),
                            mostrarStockDisponible,
                            ingresar,
                            bonif,
                            sinC,
                            listaP,
                            uMinM,
                            topeDesc,
                            codBarra,
                            posicion
                        )
                    )

                    // When hiding out-of-stock articles, blocked articles are also filtered if
                    // ocultarBloqueados is set.
                    ocultarSinStock -> {
                        // For example, ocultarSinStock and ocultarBloqueados both true: a blocked
                        // article with stock is skipped, and an unblocked article with stock is
                        // added.
                        if (!sinStock && !(ocultarBloqueados && estaBloqueado)) articles.add(
                            buildArticleItem(
                                codart,
                                descripcion,
                                stock_B,
                                stock_U,
                                acumulado,
                                precio,
                                cantidad,
                                desc,
                                pack,
                                esVisible,
                                pathFoto,
                                agregado,
                                sinStock,
                                additionalData.toLong(),
                                mostrarStockDisponible,
                                ingresar,
                                bonif,
                                sinC,
                                listaP,
                                uMinM,
                                topeDesc,
                                codBarra,
                                posicion
                            )
                        )
                    }

                    else -> if (!estaBloqueado) articles.add(
                        buildArticleItem(
                            codart,
                            descripcion,
                            stock_B,
                            stock_U,
                            acumulado,
                            precio,
                            cantidad,
                            desc,
                            pack,
                            esVisible,
                            pathFoto,
                            agregado,
                            sinStock,
                            additionalData.toLong(),
                            mostrarStockDisponible,
                            ingresar,
                            bonif,
                            sinC,
                            listaP,
                            uMinM,
                            topeDesc,
                            codBarra,
                            posicion
                        )
                    )
                }
            }
        } else {
            // Same filtering as the photo branch, with pathFoto null.
            when {
                // As with photos, new-mode rows are kept only when cacheCtrl.sinStock reported
                // true.
                esNuevo -> if (sinStock) articles.add(
                    buildArticleItem(
                        codart,
                        descripcion,
                        stock_B,
                        stock_U,
                        acumulado,
                        precio,
                        cantidad,
                        desc,
                        pack,
                        esVisible,
                        null,
                        agregado,
                        sinStock,
                        additionalData.toLong(),
                        mostrarStockDisponible,
                        ingresar,
                        bonif,
                        sinC,
                        listaP,
                        uMinM,
                        topeDesc,
                        codBarra,
                        posicion
                    )
                )

                else -> when {
                    (!ocultarSinStock && !ocultarBloqueados) -> articles.add(
                        buildArticleItem(
                            codart,
                            descripcion,
                            stock_B,
                            stock_U,
                            acumulado,
                            precio,
                            cantidad,
                            desc,
                            pack,
                            esVisible,
                            null,
                            agregado,
                            sinStock,
                            additionalData.toLong(),
                            mostrarStockDisponible,
                            ingresar,
                            bonif,
                            sinC,
                            listaP,
                            uMinM,
                            topeDesc,
                            codBarra,
                            posicion
                        )
                    )

                    // As in the photo branch, ocultarBloqueados still applies with
                    // ocultarSinStock.
                    ocultarSinStock -> {
                        // An out-of-stock article is always skipped here; a blocked one is skipped
                        // only if ocultarBloqueados is set.
                        if (!sinStock && !(ocultarBloqueados && estaBloqueado)) articles.add(
                            buildArticleItem(
                                codart,
                                descripcion,
                                stock_B,
                                stock_U,
                                acumulado,
                                precio,
                                cantidad,
                                desc,
                                pack,
                                esVisible,
                                null,
                                agregado,
                                sinStock,
                                additionalData.toLong(),
                                mostrarStockDisponible,
                                ingresar,
                                bonif,
                                sinC,
                                listaP,
                                uMinM,
                                topeDesc,
                                codBarra,
                                posicion
                            )
                        )
                    }

                    else -> if (!estaBloqueado) articles.add(
                        buildArticleItem(
                            codart,
                            descripcion,
                            stock_B,
                            stock_U,
                            acumulado,
                            precio,
                            cantidad,
                            desc,
                            pack,
                            esVisible,
                            null,
                            agregado,
                            sinStock,
                            additionalData.toLong(),
                            mostrarStockDisponible,
                            ingresar,
                            bonif,
                            sinC,
                            listaP,
                            uMinM,
                            topeDesc,
                            codBarra,
                            posicion
                        )
                    )
                }
            }
        }
    }

    /**
     * Normalizes the stock text and maps the arguments into ArticleItem. For example, stock_B
     * "st:" with stock_U "" becomes "no disp", and stock_B null with stock_U "3" becomes "".
     */
    private fun buildArticleItem(
        codart: String,
        descripcion: String,
        stock_B: String?,
        stock_U: String,
        acumulado: String,
        precio: String,
        cantidad: String,
        desc: String,
        pack: Double,
        esVisible: Boolean,
        pathFoto: String?,
        agregado: Boolean,
        sinStock: Boolean,
        additionalData: Long,
        mostrarStockDisponible: Boolean,
        ingresar: Boolean,
        bonif: String,
        sinC: String,
        listaP: String,
        uMinM: String?,
        topeDesc: String?,
        codBarra: String,
        posicion: Int?
    ): ArticleItem {
        // An empty or bare "st:" stock is shown as not available when there are no units
        val stock = if ((stock_B.isNullOrEmpty() || stock_B == "st:") && stock_U.isEmpty()) "no disp" else stock_B.orEmpty()
        // The ArticleItem constructor takes its arguments in its own order, starting with
        // descripcion and agregado, which differs from this method's parameter order. Changes must
        // follow the constructor's order.
        return ArticleItem(
            descripcion,
            agregado,
            codart,
            codBarra,
            precio,
            sinStock,
            stock,
            stock_U,
            acumulado,
            esVisible,
            pathFoto,
            cantidad,
            desc,
            pack,
            additionalData,
            mostrarStockDisponible,
            ingresar,
            bonif,
            sinC,
            listaP,
            uMinM,
            topeDesc,
            posicion
        )
    }
}
