/*
 * Loads one article by code and publishes a display-ready detail and a price summary through the
 * inherited liveData as one-shot events. execute routes the task to getData, which first posts an
 * empty result and then runs loadDetail on the task's coroutine scope and dispatcher. loadDetail
 * turns the repository's Articulo into ArticleDetail strings, and buildPriceList reads prices and
 * session settings through the MyApp singleton. Exceptions thrown while loading are posted as a
 * FailedResult rather than propagated.
 */
package com.fenmelor.pic.domain

import articlelist.adapter.ArticleDetail
import articlelist.adapter.ArticlePriceList
import android.content.Context
import app.data.LazyDataCache
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.StringUtils
import event.Event
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.ArticuloRepository
import app.result.Constants
import javax.inject.Inject

open class ArticleDetailUseCase
@Inject
constructor(
    private val articuloRepository: ArticuloRepository,
    private val cacheCtrl: LazyDataCache
) : LiveUseCase<ArticuloTask,Event<ArticleDetailResult>>() {

    // ArticuloTaskParams carries the article code, Context, coroutine scope and dispatcher that
    // the load needs.
    override fun execute(parameters: ArticuloTask) {
        when(parameters) {
            is ArticuloTask.ArticuloTaskParams -> {getData(parameters)}
        }
    }


    private fun getData(params: ArticuloTask.ArticuloTaskParams) {
        // Posted before the load starts, so observers get a fresh event ahead of the result.
        liveData.postValue(Event(ArticleDetailResult.EmptyResult))
        params.coroutineScope.launch {
            // loadDetail reports through postValue, which LiveData accepts from any thread, so
            // running it on params.dispatcher is fine.
            withContext(params.dispatcher) { loadDetail(params.codigoArticulo, params.context) }
        }
    }

    // A missing article posts FailedResult with a fixed message; an exception posts its message,
    // or its toString when the message is null.
    private fun loadDetail(idArticulo: String, context: Context) {
        try {
            val articulo = articuloRepository.getArticuloByCode(idArticulo)
            if (articulo != null) {
                // Each field falls back to "---" when null or empty, and the fourth is always
                // "---". The code gets Constants.hashPrefix, pack gets " u", weight " kg" and
                // internal tax a leading "$". Flags use the si/no resources, and esSugerido shows
                // si only for "1". The last field is price "1", shown with "$" only when positive,
                // so 0.0 gives "---".
                val articleDetail = ArticleDetail(
                    if (articulo.codigo.isNullOrEmpty()) "---" else "${Constants.hashPrefix}${articulo.codigo}",
                    if (articulo.codigoBarra.isNullOrEmpty()) "---" else articulo.codigoBarra,
                    if (articulo.descripcion.isNullOrEmpty()) "---" else articulo.descripcion,
                    "---",
                    if (articulo.linea != null) articulo.linea.name else "---",
                    if (articulo.rubro != null) articulo.rubro.name else "---",
                    if (articulo.capacidad.isNullOrEmpty()) "---" else articulo.capacidad,
                    if (articulo.pack.isNullOrEmpty()) "---" else "${articulo.pack} u",
                    if (articulo.peso != null) "${articulo.peso} kg" else "---",
                    context.resources.getString(if (articulo.esPesable) R.string.si else R.string.no),
                    if (articulo.impuestoInt.isNullOrEmpty()) "---" else "$${articulo.impuestoInt}",
                    if (articulo.topeDesc.isNullOrEmpty()) "---" else articulo.topeDesc,
                    if (articulo.topeSinC.isNullOrEmpty()) "---" else articulo.topeSinC,
                    if (articulo.unidMinVta.isNullOrEmpty()) "---" else articulo.unidMinVta,
                    if (articulo.unidMultVta.isNullOrEmpty()) "---" else articulo.unidMultVta,
                    if (articulo.unidMaxVta.isNullOrEmpty()) "---" else articulo.unidMaxVta,
                    if (articulo.esSugerido.isNullOrEmpty()) "---" else
                        if (articulo.esSugerido == "1")
                            context.resources.getString(R.string.si)
                        else context.resources.getString(R.string.no),
                    if (articulo.bultosEnStock != null) articulo.bultosEnStock.toString() else "---",
                    if (articulo.unidadesEnStock != null) articulo.unidadesEnStock.toString() else "---",
                    context.resources.getString(if (articulo.isIvaTasaCero) R.string.si else R.string.no),
                    if (articulo.grupo.isNullOrEmpty()) "---" else articulo.grupo,
                    if (articulo.unidadesPorBulto != null) articulo.unidadesPorBulto.toString() else "---",
                    articuloRepository.getArticuloPrice(articulo, "1").let { if (it > 0.0) "$" + StringUtils.formatPrecio(it) else "---" }
                )

                val priceList = buildPriceList(articulo)
                liveData.postValue(Event(ArticleDetailResult.DataResult(articleDetail, priceList)))
            } else {
                liveData.postValue(Event(ArticleDetailResult.FailedResult("Artículo null")))
            }
        } catch (e: Exception) {
            liveData.postValue(Event(ArticleDetailResult.FailedResult(e.message ?: e.toString())))
        }

    }

    // Returns a key/value pair: key names the price basis and value holds one "n: price" line per
    // shown price. The number of prices is the count of rows dbService returns for the article.
    private fun buildPriceList(articulo: Articulo): ArticlePriceList {

        val nKey = ""
        val nValue = ""
        val articlePriceList = ArticlePriceList(nKey,nValue)
        val nNumPrice = MyApp.instance.dbService.getArticuloPrecios(articulo).size
        val builder = StringBuilder()
        val priceList = MyApp.instance.sessionManager.enabledPriceNumbers()
        try {
            for (nCont in 0 until nNumPrice) {
                // Price numbers are 1-based strings, so nCont 0 reads price "1".
                var nPrice = (nCont + 1).toString()
                val dCantidad = 0.0
                var dPrecio = MyApp.instance.dbService.getArticuloPrice(articulo, nPrice)
                articlePriceList.key = "neto"
                // With taxes shown, dataService.calculateItemTotal recomputes the price from the
                // raw one. The label switches to the tax-inclusive wording and is rewritten on
                // every pass.
                if (MyApp.instance.sessionManager.showPricesWithTaxes()) {
                    articlePriceList.key = "neto + iva + imp.int"
                    dPrecio = articulo.let { MyApp.instance.dataService.calculateItemTotal("1", dCantidad, "", it, 1,null, dPrecio) }
                }

                val nPriceNumber = nCont+1

                var nMaxPrices = nNumPrice
                // The cap limits only the show-all rule, while enabled price numbers show even
                // past it. Example: 5 prices, cap 2, show-all on and only "3" enabled means prices
                // 1, 2 and 3 show if positive.
                if (MyApp.instance.sessionManager.limitPriceCount()) {
                    nMaxPrices = MyApp.instance.sessionManager.maxPriceCount()
                }

                // A price is shown when it is enabled, or when all prices are shown up to the limit
                val showPrice = (priceList.contains(nPriceNumber.toString()) && dPrecio > 0.0)
                        || ((MyApp.instance.settingsService.showAllPrices()) && (dPrecio > 0.0) && (nCont < nMaxPrices))

                if (showPrice) {
                    val sSPrice = StringUtils.formatPrecio(dPrecio)
                    // Commas in the formatted price become dots, so the output always uses "." as
                    // the separator.
                    builder.append("$nPriceNumber: "+ sSPrice.replace(",","."))
                    builder.append("\n")
                }
            }

            try {
                var value = builder.toString()
                // Drops the trailing newline. When no price was shown the builder is empty,
                // substring(0, -1) throws and is caught, and value keeps its initial value.
                value = value.substring(0, value.length - 1)
                articlePriceList.value = value
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return articlePriceList


    }
}
