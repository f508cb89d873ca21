/*
 * Drives a list of articles on an order-loading screen. Each row shows the article's image, stock,
 * pack size and price, plus a quantity and a discount the user can edit with step buttons or a
 * number dialog. Every change writes back to the row's ArticleListItem and re-derives the line
 * total through updatePrices, which reports it to OrderItemListener.onPriceUpdated. Binding runs
 * updatePrices first, then bindQuantityDisplay, whose updateBonificationViews may call
 * applyDiscount and so updatePrices again; the last call sets what the row shows. items is the
 * live, possibly filtered list, filteredItems the full copy, and collectOrderLines turns rows into
 * OrderLine objects.
 */
package com.fenmelor.pic.orders.adapter

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import articles.ArticleListItem
import app.result.Constants
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Bonificacion
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.BitmapUtils
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PedidoUtils
import app.backup.FeatureFlags
import java.io.File
import java.util.Locale
import kotlin.math.truncate
import orders.OrderItemListener
import orders.OrderLine

/**
 * items is the same list object the caller passes as mDataset, so filtering clears and refills the
 * caller's list in place; positions used by every method index into that list.
 */
class ArticleListLoadOrdersUIAdapter(
    mDataset: MutableList<ArticleListItem>,
    private val orderListener: OrderItemListener,
    private val order: Pedido
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),  Filterable {

    /**
     * Every helper reads rows through this list, so after a filter a position refers to the
     * filtered row, not the original one.
     */
    private var items: MutableList<ArticleListItem> = mDataset
    /**
     * Step for whole-unit changes; also the value that toggleDescriptionHighlight and
     * applyDiscount compare against to pick whole-number formatting.
     */
    private var unitStep = 1.0
    /**
     * Step for decimal changes of the discount, and of the quantity when a box holds exactly one
     * unit (uxb 1.0).
     */
    private var decimalStep = 0.1
    /**
     * Guards the assignments of filteredItems and displayedItems made in performFiltering, which
     * Android's Filter runs on a worker thread.
     */
    private val filterLock = Any()

    /**
     * Caches no child views, so every bind and update looks views up again with findViewById on
     * itemView.
     */
    inner class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view)



    /**
     * Long-press handler for the quantity buttons: in unit mode it paints the quantity red and
     * clears quantityFlag; otherwise it paints it black and sets the flag.
     */
    private fun toggleQuantityHighlight(context: Context, position: Int, view: View) {
        val item = items[position]
        if (item.isQuantityUnit) {
            view.findViewById<TextView>(R.id.et_cargaCantListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.Red))
            item.quantityFlag = false
        } else {
            view.findViewById<TextView>(R.id.et_cargaCantListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.black))
            item.quantityFlag = true
        }
    }

    /**
     * Chooses the step from isQuantityUnit, so the discount text turns red and descriptionFlag is
     * cleared exactly when the row is in quantity unit mode.
     */
    private fun toggleDescriptionHighlight(context: Context, position: Int, view: View) {
        val item = items[position]
        val step = if (item.isQuantityUnit) unitStep else decimalStep
        if (step == unitStep) {
            view.findViewById<TextView>(R.id.et_cargaDescListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.Red))
            item.descriptionFlag = false
        } else {
            view.findViewById<TextView>(R.id.et_cargaDescListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.black))
            item.descriptionFlag = true
        }
    }


    /**
     * Returns the cache's missing-article check; updateStockIcons shows the missing icon when it
     * returns true.
     */
    private fun canOrderArticle(articulo: Articulo): Boolean {
        return MyApp.getInstance().cacheController.isArticuloFaltante(articulo)
    }

    /**
     * Recomputes discount and bonification chips for a row after its quantity changes. With a
     * positive quantity and loaded bonifications, it looks up a bonification for the current
     * client, article, quantity and price list. It then applies its discount or the company
     * minimum through applyDiscount and stores topeDescuento, sinCargo and listaPrecio on the
     * item. Otherwise it reprices with the row's own discount and hides the whole bonification
     * panel.
     */
    private fun updateBonificationViews(
        view: View,
        position: Int,
        item: ArticleListItem,
        codArt: String,
        quantity: String,
        cantidad: Double,
        uxb: Double,
        discount: Double
    ) {
        // The bonification lookup and applyDiscount receive the quantity with a dot decimal, e.g.
        // "2,50" becomes "2.50".
        val cant = quantity.replace(",", ".")
        val articulo = MyApp.getInstance().cacheController.getArticulo(codArt)
        val cliente = MyApp.getInstance().cacheController.clienteActual
        // Stays 0.0 when the cache reports no company discounts, which disables every
        // company-minimum branch below.
        val minCompanyDiscount = if (MyApp.getInstance().cacheController.hasCompanyDiscounts()) {
            getMinCompanyDiscount(articulo, cliente.lista)
        } else {
            0.0
        }
        // Bonifications are considered only for a positive quantity and a non-empty bonification
        // list; a zero quantity always takes the plain repricing at the end.
        if (cantidad > 0.0 && MyApp.getInstance().cacheController.bonificaciones.size > 0) {
            val bonificacion = Bonificacion.getBonificacion(cliente.bonifId, articulo, cant, cliente.lista)
            // Each bonification field is kept as a string, where an empty string means absent; the
            // chip visibility checks below rely on that.
            val topeDescuento: Double?
            val bonifDiscount: String
            val listaPrecio: String
            val sinCargo: String
            if (bonificacion != null) {
                bonifDiscount = bonificacion.descuento.toString()
                sinCargo = bonificacion.sincargo.toString()
                listaPrecio = bonificacion.listaprecio ?: ""
                topeDescuento = bonificacion.topeDescuento
            } else {
                topeDescuento = null
                listaPrecio = ""
                sinCargo = ""
                bonifDiscount = ""
            }
            if (bonifDiscount.isNotEmpty()) {
                val bonifDbl = bonifDiscount.toDouble()
                // The company minimum discount wins when it is higher than the bonification
                val appliedDiscount = if (minCompanyDiscount > 0.0 && minCompanyDiscount > bonifDbl) minCompanyDiscount else bonifDbl
                // fromTope is false, so applyDiscount rounds the value and shows it with a percent
                // sign.
                applyDiscount(position, view, item, appliedDiscount, codArt, cant, uxb, false)
                view.findViewById<TextView>(R.id.tvDescuentoBonifListaArticulo).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvDescuentoBonifListaArticulo).text = "$appliedDiscount%"
                // With the topeBonif setup flag and a positive applied discount, that discount
                // becomes the row's cap; otherwise the article's own cap is kept.
                item.topeDescuento = if (MyApp.getInstance().cacheController.b_setup_descuento_topeBonif && appliedDiscount > 0.0) {
                    appliedDiscount.toString()
                } else {
                    articulo.topeDesc
                }
            } else {
                // Without a bonification discount, a positive company minimum is used in place of
                // the row's own discount; only when it is 0 does the row discount pass through.
                applyDiscount(position, view, item, if (minCompanyDiscount > 0.0) minCompanyDiscount else discount, codArt, cant, uxb, false)
                view.findViewById<TextView>(R.id.tvDescuentoBonifListaArticulo).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvDescuentoBonifListaArticulo).text = ""
                item.topeDescuento = articulo.topeDesc
            }
            // A cap carried by the bonification overrides whichever cap the branches above stored.
            if (topeDescuento != null) {
                item.topeDescuento = topeDescuento.toString()
            }
            // The free-goods chip and item.sinCargo are filled only when the sincargo setup flag
            // is on; otherwise both are reset to empty.
            if (MyApp.getInstance().cacheController.b_setup_sincargo && sinCargo.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tvSincargoBonifListaArticulo).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvSincargoBonifListaArticulo).text = "SC: $sinCargo"
                item.sinCargo = sinCargo
            } else {
                view.findViewById<TextView>(R.id.tvSincargoBonifListaArticulo).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvSincargoBonifListaArticulo).text = ""
                item.sinCargo = ""
            }
            // Same rule for the price-list chip, gated by the listap setup flag.
            if (MyApp.getInstance().cacheController.b_setup_listap && listaPrecio.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tvListaPBonifListaArticulo).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvListaPBonifListaArticulo).text = "LP: $listaPrecio"
                item.listaPrecio = listaPrecio
            } else {
                view.findViewById<TextView>(R.id.tvListaPBonifListaArticulo).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvListaPBonifListaArticulo).text = ""
                item.listaPrecio = ""
            }
            // The panel is hidden only when all three bonification values are empty strings,
            // whatever the setup flags did to the individual chips.
            if (bonifDiscount.isEmpty() && sinCargo.isEmpty() && listaPrecio.isEmpty()) {
                view.findViewById<LinearLayout>(R.id.llBonifListaArticulo).visibility = View.GONE
            } else {
                view.findViewById<LinearLayout>(R.id.llBonifListaArticulo).visibility = View.VISIBLE
            }
        } else {
            // Without bonifications the row's own discount is used, and a null price makes
            // updatePrices fetch the repository price.
            updatePrices(view, codArt, cant, discount.toString(), uxb, null, position)
            view.findViewById<LinearLayout>(R.id.llBonifListaArticulo).visibility = View.GONE
        }
    }

    /**
     * With a positive quantity it shows the repeated icon when the article is already in this
     * order, and the missing icon when canOrderArticle is true; a quantity of zero or less hides
     * both.
     */
    private fun updateStockIcons(view: View, item: ArticleListItem, cantidad: Double) {
        if (cantidad > 0.0) {
            val codArt = item.code
            val articulo = MyApp.getInstance().cacheController.getArticulo(codArt)
            val repeated = MyApp.getInstance().cacheController.isArticleInPedido(codArt, order)
            val faltante = canOrderArticle(articulo)
            view.findViewById<ImageButton>(R.id.iconRepListaArt)?.visibility = if (repeated) View.VISIBLE else View.GONE
            view.findViewById<ImageButton>(R.id.iconFaltListaArt)?.visibility = if (faltante) View.VISIBLE else View.GONE
        } else {
            view.findViewById<ImageButton>(R.id.iconRepListaArt).visibility = View.GONE
            view.findViewById<ImageButton>(R.id.iconFaltListaArt).visibility = View.GONE
        }
    }

    /**
     * Computes and displays the line total. It normalises the quantity (whole in unit mode),
     * merges the given discount with the extra discount, and takes the unit price from the
     * argument or the repository. It then asks pedidoItemRepository for the total, writes both
     * prices, stores the unit price and notifies the listener. Any exception, including a missing
     * article or unparsable text, is printed and swallowed, so the row keeps its previous texts.
     */
    fun updatePrices(itemView: View, codArt: String, s_cant: String, descuento: String, uxb: Double, price: Double?, position: Int) {
        val cantStr = s_cant.replace(",", ".")
        // An empty quantity counts as 0.0; a non-numeric one throws here, outside the try.
        var cantidad = if (cantStr.isNotEmpty()) cantStr.toDouble() else 0.0
        val item = items[position]
        val isQuantityUnit = item.isQuantityUnit
        try {
            val decimalFn: String
            if (isQuantityUnit) {
                // Unit mode rounds to zero decimals with NumberUtils.round, e.g. a stored 2.6 is
                // sent as a whole quantity.
                cantidad = NumberUtils.round(cantidad, 0)
                decimalFn = "%.0f"
            } else {
                // Decimal mode uses one digit when uxb is 1.0 and two otherwise, e.g. uxb 12
                // formats 1.05 as "1.05", where the decimal part counts units inside a box.
                decimalFn = "%." + (if (uxb == 1.0) "1" else "2") + "f"
            }
            val cliente = MyApp.getInstance().cacheController.clienteActual
            // Accepts text as displayed, e.g. "7,5%" becomes "7.5".
            val sDesc = descuento.replace("%", "").replace(",", ".")
            // Strips the display prefix so a code taken from the label still matches the cache.
            val code = codArt.replace(Constants.hashPrefix.toString(), "")
            val articulo = MyApp.getInstance().cacheController.getArticulo(code)
            val discount = if (sDesc.isNotEmpty()) NumberUtils.stringToDouble(sDesc).toDouble() else 0.0
            // PedidoUtils.applyDiscount merges the row discount with the extra discount; the
            // non-null assertion throws when the article is not cached, which the catch absorbs.
            var totalDiscount = PedidoUtils.applyDiscount(discount, getExtraDiscount(articulo!!, cliente.lista))
            // The combined discount is capped at 100 so the total cannot go below the fully
            // discounted price.
            if (totalDiscount > 100.0) {
                totalDiscount = 100.0
            }
            // A price passed in (parsed from the row's priceText) wins; only a null argument reads
            // the repository price for the client's price list.
            val unitPrice = price ?: MyApp.getInstance().articuloRepository.getArticuloPrice(articulo, cliente.lista)
            // The quantity goes to the repository and to the listener as the same formatted
            // string, so both see identical rounding.
            val total = MyApp.getInstance().pedidoItemRepository.calculateItemTotal(
                String.format(decimalFn, cantidad), totalDiscount, "", articulo, order.tipoOperacion, cliente, unitPrice
            )
            itemView.findViewById<TextView>(R.id.tvPrecioT_CargaPedListaArt).text = NumberUtils.formatPrice(total)
            itemView.findViewById<TextView>(R.id.tvProductoPrecioLoadOrder).text = NumberUtils.formatPrice(unitPrice)
            // Stores the unit price actually used, so later reads of the item match the displayed
            // unit price.
            item.price = unitPrice.toString()
            orderListener.onPriceUpdated(total, articulo, String.format(decimalFn, cantidad), totalDiscount, cliente.lista)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Green total for a positive quantity, red for zero or below.
     */
    private fun colorTotalPrice(context: Context, view: View, cantidad: Double) {
        if (cantidad > 0.0) {
            view.findViewById<TextView>(R.id.tvPrecioT_CargaPedListaArt).setTextColor(ContextCompat.getColor(context, R.color.verde_relevamiento))
        } else {
            view.findViewById<TextView>(R.id.tvPrecioT_CargaPedListaArt).setTextColor(ContextCompat.getColor(context, R.color.Red))
        }
    }

    fun getItemAt(position: Int): ArticleListItem = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * Each call builds a new Filter. performFiltering matches against the full snapshot in
     * filteredItems, and publishResults copies the matches into items and refreshes every row.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Keep a copy of the full list the first time a filter runs
                if (filteredItems == null) {
                    // The snapshot is taken once, on the first filter; rows added to items
                    // afterwards are not part of later searches.
                    synchronized(filterLock) {
                        filteredItems = ArrayList(items)
                    }
                }
                
                // An empty query restores the full snapshot.
                if (constraint.isNullOrEmpty()) {
                    synchronized(filterLock) {
                        displayedItems = filteredItems
                    }
                } else {
                    // Matching is case-insensitive, lowercasing both sides with the default
                    // locale.
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                    // filteredItems is always the ArrayList made above, so the cast holds.
                    val values = filteredItems as ArrayList<ArticleListItem>
                    val newArrayList = ArrayList<ArticleListItem>(values.size)

                    // "*" or a space splits the query into terms that must appear in order
                    val needsComplexFilter = filterPattern.contains("*") || filterPattern.contains(" ")
                    // Example: "coca*lat" and "coca lat" both give the terms ["coca", "lat"].
                    val strings = if (needsComplexFilter) {
                        filterPattern.split("\\*|\\s".toRegex()).toTypedArray()
                    } else null
                    val stringCount = strings?.size ?: 0

                    // One buffer is reused for every article; setLength(0) clears it before each
                    // one.
                    val stringBuffer = StringBuffer()

                    for (article in values) {
                        stringBuffer.setLength(0)
                        // The searchable text is description, a space and code, plus a space and
                        // the extra description when present, all lowercased.
                        stringBuffer.append(article.description.lowercase(Locale.getDefault()))
                        stringBuffer.append(" ")
                        stringBuffer.append(article.code.lowercase(Locale.getDefault()))
                        article.extraDescription?.let { extraDesc ->
                            stringBuffer.append(" ")
                            stringBuffer.append(extraDesc.lowercase(Locale.getDefault()))
                        }
                        val stringBuilder = stringBuffer.toString()
                        
                        if (needsComplexFilter) {
                            // A text that starts with the whole query matches at once. Otherwise
                            // the first term is located and each later term is searched from the
                            // start of the previous match, so the terms must appear in order.
                            if (strings?.isNotEmpty() == true && !stringBuilder.startsWith(filterPattern)) {
                                var flag = -1
                                var marker = stringBuilder.indexOf(strings[0])
                                
                                // Example: text "agua mineral 500" with terms ["agua", "500"]
                                // gives marker 0, then indexOf("500", 0) = 13, so the row matches;
                                // any term that is not found leaves marker at -1 and the row is
                                // dropped.
                                for (j in 1 until stringCount) {
                                    if (marker > flag) {
                                        marker = stringBuilder.indexOf(strings[j], marker)
                                    }
                                }
                                if (marker > flag) {
                                    newArrayList.add(article)
                                }
                            } else {
                                newArrayList.add(article)
                            }
                        } else if (!stringBuilder.startsWith(filterPattern)) {
                            // The text is split on commas, whitespace, hyphens and colons. The
                            // contains test runs inside the loop, so any text containing the query
                            // anywhere matches on its first part.
                            val partes = stringBuilder.split("[,\\s\\-:]".toRegex())
                            for (parte in partes) {
                                if (parte.startsWith(filterPattern) || stringBuilder.contains(filterPattern)) {
                                    newArrayList.add(article)
                                    break
                                }
                            }
                        } else {
                            newArrayList.add(article)
                        }
                    }
                    // This assignment is made outside filterLock, unlike the others.
                    displayedItems = newArrayList
                }
                val filterResults = FilterResults()
                filterResults.values = displayedItems
                return filterResults
            }

            /**
             * Null results become an empty list. items is the caller's list, so after this it
             * holds only the matches, while the full list survives in filteredItems.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val filteredResults = if (results?.values == null) {
                    arrayListOf()
                } else {
                    results?.values as ArrayList<ArticleListItem>
                }
                items.clear()
                items.addAll(filteredResults)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Starts as the caller's list and afterwards holds the result of the last filter run.
     */
    var displayedItems: List<ArticleListItem>? = mDataset
    /**
     * Null until the first filter runs; collectOrderLines then reads it in place of items.
     */
    var filteredItems: List<ArticleListItem>? = null

    /**
     * Fills one row from its ArticleListItem: image, labels, stock and pack text, colours and
     * prices. It wires the click, long-press and dialog handlers, which capture this bind's
     * position, and shows or locks the discount controls according to the cache's setup flags.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewHolder = holder as ArticleViewHolder
        val context = viewHolder.itemView.context
        val imgPath = item.imagePath
        // A null or empty path, or a path with no file on disk, shows the placeholder image.
        if (!imgPath.isNullOrEmpty()) {
            val imgFile = File(imgPath)
            if (imgFile.exists()) {
                // Decodes a sampled bitmap at about 80 by 80, which keeps memory per row small.
                val bitmap = BitmapUtils.decodeSampledBitmap(imgFile, 80, 80)
                viewHolder.itemView.findViewById<ImageView>(R.id.row_item_producto_icon).setImageBitmap(bitmap)
            } else {
                viewHolder.itemView.findViewById<ImageView>(R.id.row_item_producto_icon).setImageResource(R.mipmap.image_unavailable2)
            }
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.row_item_producto_icon).setImageResource(R.mipmap.image_unavailable2)
        }
        viewHolder.itemView.findViewById<ImageView>(R.id.row_item_producto_icon).setOnClickListener {
            // Reads items[position] when clicked, using the position captured at bind time.
            orderListener.onItemClicked(items[position], position)
        }
        viewHolder.itemView.findViewById<TextView>(R.id.row_item_producto_descripcion).text = item.description
        viewHolder.itemView.findViewById<TextView>(R.id.tvCodigo_CargaPedListaArt).text = Constants.hashPrefix.toString() + item.code
        viewHolder.itemView.findViewById<TextView>(R.id.tvProductoPrecioLoadOrder).apply {
            text = item.priceText
        }
        // Favorites get a star icon; their description turns greyLgt when isFavoriteEnabled and
        // togo otherwise.
        if (item.isFavorite) {
            viewHolder.itemView.findViewById<ImageView>(R.id.ivIconFavoritesArtSug).apply { visibility = View.VISIBLE }
            if (item.isFavoriteEnabled) {
                viewHolder.itemView.findViewById<TextView>(R.id.row_item_producto_descripcion).setTextColor(ContextCompat.getColor(context, R.color.greyLgt))
            } else {
                viewHolder.itemView.findViewById<TextView>(R.id.row_item_producto_descripcion).setTextColor(ContextCompat.getColor(context, R.color.togo))
            }
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.ivIconFavoritesArtSug).apply { visibility = View.GONE }
        }
        var stock: String
        val sinStock: Boolean = item.unlimitedStock
        // Only the exact text "no disp" marks stock as not available.
        val nodisp: Boolean = item.stockText == "no disp"
        val uxb: Double = item.unitsPerBox
        val fxb: String = item.fractionsPerBox ?: ""
        val codArt: String = item.code
        val cant: String = item.quantityText
        val desc: String = item.discountText
        val category = item.category
        val precio: String = item.priceText.replace(",", ".").replace("$", "")
        val isQuantityUnit: Boolean = item.isQuantityUnit
        val isDescriptionUnit: Boolean = item.isDescriptionUnit
        val tope = item.topeDesc
        var extraDiscount = 0.0
        val oArt: Articulo
        var minCompanyDiscount = 0.0
        // Both the company minimum and the extra discount are read only when company discounts
        // exist; otherwise both stay 0.0 for the labels and checks below.
        if (MyApp.getInstance().cacheController.hasCompanyDiscounts()) {
            oArt = MyApp.getInstance().cacheController.getArticulo(codArt)
            val oCli = MyApp.getInstance().cacheController.clienteActual
            minCompanyDiscount = getMinCompanyDiscount(oArt, oCli.lista)
            extraDiscount = getExtraDiscount(oArt, oCli.lista)
        }

        // Empty stock values default to "0" before the label is built.
        var iStkVal: String? = item.stockText
        if (iStkVal.isNullOrEmpty()) {
            iStkVal = "0"
        }
        var deciStkVal: String? = item.stockDecimals
        if (deciStkVal.isNullOrEmpty()) {
            deciStkVal = "0"
        }
        // "no disp" wins; otherwise unlimitedStock shows "sin stock", and any other row shows
        // whole and decimal stock, e.g. stockText 12 and decimals 5 give "st: 12.5".
        stock = if(nodisp){
            "no disp"
        }else{
            if (deciStkVal != "") {
                if (sinStock) { "sin stock" } else { "st: $iStkVal.$deciStkVal" }
            } else {
                "st: $iStkVal"
            }
        }
        viewHolder.itemView.findViewById<TextView>(R.id.tvStock_CargaPedListaArt).text = stock
        // Drops the fraction of uxb for display, e.g. 12.0 shows as "12".
        var uxbText: String = uxb.toString()
        if (uxbText.indexOf(".") > 0) {
            uxbText = uxbText.substring(0, uxbText.indexOf("."))
        }
        val packInfo = StringBuilder()
        packInfo.append("uxb: $uxbText")
        // Fractions per box are appended only when set and not "0", e.g. "uxb: 12 / fxb: 6".
        if (fxb.isNotEmpty() && fxb != "0") {
            packInfo.append (" / fxb: $fxb")
        }
        viewHolder.itemView.findViewById<TextView>(R.id.tvPack_CargaPedListaArt).text = packInfo.toString()

         // Unit mode shows black quantity text and decimal mode red; the discount colour below
         // follows isDescriptionUnit the same way.
         if (isQuantityUnit) {
            viewHolder.itemView.findViewById<TextView>(R.id.et_cargaCantListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.et_cargaCantListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.Red))
        }
        if (isDescriptionUnit) {
            viewHolder.itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.Red))
        }

        // Passes the row's priceText with "$" and commas stripped as the price; empty text passes
        // null so the repository price is used.
        updatePrices(viewHolder.itemView, codArt, cant, desc, uxb, if (precio.isNotEmpty()) precio.toDouble() else null, position)

        // Tapping the discount opens the number dialog in discount mode; tapping the quantity
        // below opens it in quantity mode.
        viewHolder.itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo).setOnClickListener{
            showQuantityInputDialog(context, viewHolder.itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo), position, false, true)
        }

        viewHolder.itemView.findViewById<TextView>(R.id.et_cargaCantListaArticulo)
            .setOnClickListener{
           showQuantityInputDialog(
               context, viewHolder.itemView.findViewById<TextView>(
                   R.id.et_cargaCantListaArticulo), position, true, false)
        }

        viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaCantPosListaArticulo)
            .setOnClickListener {
                adjustQuantity(it.context, position, viewHolder.itemView, true) // Increment
            }

        viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaCantPosListaArticulo)
            .setOnLongClickListener {
                toggleQuantityHighlight(it.context, position, viewHolder.itemView)
                false
            }

        // Runs after updatePrices above and may reprice with a bonification or company discount,
        // so its prices are what the row finally shows.
        bindQuantityDisplay(context, viewHolder.itemView, cant, position)

        viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaCantNegListaArticulo)
            .setOnClickListener {
                adjustQuantity(it.context, position, viewHolder.itemView, false) // Decrement
            }

        viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaCantNegListaArticulo)
            .setOnLongClickListener {
                toggleQuantityHighlight(it.context, position, viewHolder.itemView)
                false
            }

        viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaDescPosListaArticulo)
            .setOnClickListener {
                adjustDiscount(position, viewHolder.itemView, true) // Increment
            }

        viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaDescPosListaArticulo)
            .setOnLongClickListener {
                toggleDescriptionHighlight(it.context, position, viewHolder.itemView)
                false
            }

        val b1: Boolean = MyApp.getInstance().cacheController.b_setup_descuento

        val descuentoEmpresa = minCompanyDiscount

        // The discount panel shows when either the plain discount or the discount-and-bonification
        // setup flag is on.
        if (b1 || MyApp.getInstance().cacheController.b_setup_descuento_y_bonificacion) {
            viewHolder.itemView.findViewById<LinearLayout>(R.id.llcargaDescListaArticulo).visibility = View.VISIBLE

            val ap = items[position]
            val topeDesc = ap.topeDesc
            var minD = ap.discountText.replace(",", ".")
            var minDbl: Double = if (minD.isNotEmpty()) minD.toDouble() else 0.0
            // Sets or clears the cap error on the discount field, using the company minimum as a
            // floor for the cap.
            showTopeError(viewHolder.itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo), minDbl, topeDesc ?: "", descuentoEmpresa)

            if (minD.isNotEmpty()) {
                showMinDiscountError(viewHolder.itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo), minDbl.toString(), descuentoEmpresa, extraDiscount)
            }

            // Shows the stored discount with a percent sign; an empty discount stays empty.
            viewHolder.itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo).text = if (minD.isNotEmpty()) { "$minD%" } else { minD }

            viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaDescNegListaArticulo)
                .setOnClickListener {
                    adjustDiscount(position, viewHolder.itemView, false) // Decrement
                }
            viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaDescNegListaArticulo)
                .setOnLongClickListener {
                    toggleDescriptionHighlight(it.context, position, viewHolder.itemView)
                    false
                }
        } else {
            viewHolder.itemView.findViewById<LinearLayout>(R.id.llcargaDescListaArticulo).visibility = View.GONE
        }


        // The lock flag forces the panel visible even when it was hidden above, and disables both
        // discount buttons and the field.
        if (MyApp.getInstance().cacheController.b_setup_descuento_bloqueo) {
            viewHolder.itemView.findViewById<LinearLayout>(R.id.llcargaDescListaArticulo).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaDescPosListaArticulo).isEnabled = false
            viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_cargaDescNegListaArticulo).isEnabled = false
            viewHolder.itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo).isEnabled = false
        }

        // Shows the company minimum as "DE n%", e.g. "DE 8.0%".
        if (descuentoEmpresa>0.0){
            viewHolder.itemView.findViewById<TextView>(R.id.tvDescuentoMinEmpresa).text = "DE ${descuentoEmpresa}%"
            viewHolder.itemView.findViewById<TextView>(R.id.tvDescuentoMinEmpresa).visibility = View.VISIBLE
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.tvDescuentoMinEmpresa).visibility = View.GONE
        }
        if (extraDiscount>0.0){
            // The label text comes from PedidoUtils.getDiscountLabel followed by the extra
            // discount percentage.
            viewHolder.itemView.findViewById<TextView>(R.id.tvDescuentoExtraAccion).text = PedidoUtils.getDiscountLabel() + "${extraDiscount}%"
            viewHolder.itemView.findViewById<TextView>(R.id.tvDescuentoExtraAccion).visibility = View.VISIBLE
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.tvDescuentoExtraAccion).visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewInflated =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_producto_con_carga, parent, false)
        return ArticleViewHolder(itemViewInflated)
    }

    /**
     * Opens a numeric input dialog for a row's quantity (isQuantity) or discount (isDescription).
     * Validation runs on every keystroke because waitForPositiveButton is false. Accept parses the
     * text, applies the box-size and cap rules, and writes both etView and the item. It then
     * rebinds every row so prices and bonifications are recomputed.
     */
    fun showQuantityInputDialog(
        context: Context,
        etView: TextView,
        position: Int,
        isQuantity: Boolean,
        isDescription: Boolean
    ) {
        var minD: String
        var minCompanyDiscount = 0.0
        var extraDiscount = 0.0
        var topeDesc: String
        var oArt: Articulo
        val item = items[position]
        // The current quantity becomes the comparison value that decides whether the new entry
        // grows or shrinks the quantity.
        var minCantidad: String = item.quantityText.replace(",", ".")
        minD = item.discountText.replace(",", ".")
        val codArt = item.code
        topeDesc = item.topeDesc ?: ""
        var uxb: Double = item.unitsPerBox
        val dialog = MaterialDialog(context).apply {
            input(context.getString(R.string.ingrese_cantidad), null, null, null,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                null, false, false)
                {  dialog, input ->
                val editTxt: EditText? = dialog.getInputField()
                val iptStr = input.toString().trim()
                // Accept is enabled only for text with at least one digit and under seven
                // characters, e.g. "123456" passes and "1234567" shows the error.
                when { iptStr.isNotEmpty() && iptStr.any { it.isDigit() } -> {
                        var isValid: Boolean =true
                        if (input.length >= 7) isValid = false
                        editTxt?.error = if (isValid) null else  context.getString(R.string.no_permitido)
                        dialog.setActionButtonEnabled(WhichButton.POSITIVE, isValid)
                }
                else -> dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
                }
            }
            positiveButton(R.string.accept) { dialog ->
                val editTxt: EditText = dialog.getInputField()
                val inputText = editTxt.text
                var inputTxt: String = inputText.toString().replace(",", ".")
                val length = inputText.trim().length
                var strFormat: String
                if (length > 0) {
                    var isMinAmount = false
                    // Company and extra discounts are read again at accept time, so the checks use
                    // current cache values.
                    if (MyApp.getInstance().cacheController.hasCompanyDiscounts()) {
                        oArt = MyApp.getInstance().cacheController.getArticulo(codArt)
                        val oCli = MyApp.getInstance().cacheController.clienteActual
                        minCompanyDiscount = getMinCompanyDiscount(oArt, oCli.lista)
                        extraDiscount = getExtraDiscount(oArt, oCli.lista)
                    }
                    var inputDouble: Double = 0.0
                    // No dot, or a leading dot such as ".5", takes the whole-number branch; for
                    // quantities the value is rounded to zero decimals.
                    if (inputTxt.indexOf(".") <= 0) {
                        inputDouble = if (inputTxt.isNotEmpty()) inputTxt.toDouble() else 0.0
                        if (isQuantity) {
                            inputDouble = NumberUtils.round(inputDouble, 0)
                            // A whole entry sets quantityFlag or descriptionFlag to true, and a
                            // decimal entry sets it to false.
                            item.quantityFlag = true
                        } else if (isDescription) {
                            item.descriptionFlag = true
                        }
                        strFormat = "%.0f"
                    } else {
                        if (isQuantity) {
                            item.quantityFlag = false
                        } else if (isDescription) {
                            item.descriptionFlag = false
                        }
                        strFormat = "%." + (if (uxb == 1.0) "1" else "2") + "f"
                        // A single decimal digit is read as hundredths when boxes hold more than one unit
                        if (uxb > 1.0 && isQuantity) {
                            // Worked example: uxb 12 and "3.5" becomes "3.05", i.e. three boxes
                            // and five units.
                            val deci = inputTxt.substring(0, inputTxt.indexOf("."))
                            var arreglo = inputTxt.substring(inputTxt.indexOf(".") + 1, inputTxt.length)
                            if (arreglo.length == 1) {
                                arreglo = "$deci.0$arreglo"
                                inputTxt = arreglo
                            }
                        }
                        inputDouble =
                            if (inputTxt.isNotEmpty()) inputTxt.toDouble() else 0.0
                    }

                    // isMinAmount is true when the entry is at least the current quantity; it then
                    // selects the >= or > comparison in exceedsDecimalLimit.
                    val minDoubleComp = if (minCantidad.isNotEmpty()) minCantidad.toDouble()else 0.0
                    if (inputDouble >= minDoubleComp) {
                        isMinAmount = true
                    }
                    // Box rules apply only when a box holds more than one unit.
                    if (uxb > 1.0) {
                        var fn = String.format(strFormat, inputDouble)

                        // Worked example with uxb 12: typing 3.15 over a current 2 exceeds the
                        // limit and becomes 4.00, the next whole box. Over a current 5 it becomes
                        // 3.11, the last unit of box three.
                        if (exceedsDecimalLimit(fn, uxb.toString(), isMinAmount)) {
                            if (isQuantity) {
                                inputDouble = truncate(inputDouble)
                            }
                            if (isMinAmount && isQuantity) {
                                inputDouble += 1.0
                            } else {
                                if (isQuantity) {
                                    inputDouble += (uxb - 1) / 100
                                }
                            }
                            if (isQuantity) {
                                fn = strFormat.format(inputDouble)
                                etView.text = (fn)
                                item.quantity = (fn)
                            } else if (isDescription) {
                                if (inputDouble > 100.0) {
                                    inputDouble = 100.0
                                }
                                // A discount above the cap is replaced by the cap value, or by 0
                                // when the cap is empty.
                                if (showTopeError(etView, inputDouble, topeDesc, minCompanyDiscount)) {
                                    inputDouble = if (topeDesc.isNotEmpty()) topeDesc.toDouble() else 0.0
                                }
                                showMinDiscountError(etView, inputDouble.toString(), minCompanyDiscount, extraDiscount)
                                etView.text = ("$inputDouble%")
                                item.discount = (inputDouble.toString())
                            }
                        } else if (isQuantity) {
                            // Within the limit the typed text, after the ".0" padding, is stored
                            // as is rather than reformatted.
                            etView.text = (inputTxt)
                            item.quantity = (inputTxt)
                        } else if (isDescription) {
                            if (inputDouble > 100.00) {
                                inputDouble = 100.0
                            }
                            if (showTopeError(etView, inputDouble, topeDesc, minCompanyDiscount)) {
                                inputDouble = if (topeDesc.isNotEmpty()) topeDesc.toDouble() else 0.0
                            }
                            showMinDiscountError(etView, inputDouble.toString(), minCompanyDiscount, extraDiscount)
                            etView.text = ("$inputDouble%")
                            item.discount = (inputDouble.toString())
                        }
                    } else if (isQuantity) {
                        etView.text = (inputTxt)
                        item.quantity = (inputTxt)
                    } else if (isDescription) {
                        if (inputDouble > 100.0) {
                            inputDouble = 100.0
                        }
                        if (showTopeError(etView, inputDouble, topeDesc, minCompanyDiscount)) {
                            inputDouble = if (topeDesc.isNotEmpty()) topeDesc.toDouble() else 0.0
                        }
                        showMinDiscountError(etView, inputDouble.toString(), minCompanyDiscount, extraDiscount)
                        etView.text = ("$inputDouble%")
                        item.discount = (inputDouble.toString())
                    }
                    // Rebinds every row, so updatePrices and the bonification chips are recomputed
                    // from the new item values.
                    notifyDataSetChanged()
                }
            }
            negativeButton(R.string.cancelar,null, null) }
        dialog.show()
    }

    /**
     * Steps a row's quantity by one button press. Unit mode steps by 1; otherwise by 0.1 when uxb
     * is 1 and by 0.01 when it is larger, so the decimal part counts single units in a box. The
     * result is clamped at 0, then shown, coloured and repriced, and stored last.
     */
    private fun adjustQuantity(context: Context, position: Int, itemView: View, increment: Boolean) {
        val item = items[position]
        val isQuantityUnit = item.isQuantityUnit
        val codArt = item.code
        val cant = item.quantityText.replace(",", ".")
        var cantidadDbl = if (cant.isNotEmpty()) cant.toDouble() else 0.0
        val desc = item.discountText
        val uxb = item.unitsPerBox
        val discount = if (desc.isNotEmpty()) desc.replace(",", ".").toDouble() else 0.0
        try {
            var decimalFn = ""
            var step = if (uxb == 1.0) decimalStep else 0.01
            if (isQuantityUnit) {
                cantidadDbl = NumberUtils.round(cantidadDbl, 0)
                itemView.findViewById<TextView>(R.id.et_cargaCantListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.black))
                step = 1.0
                decimalFn = "%.0f"
            } else {
                decimalFn = "%." + (if (uxb == 1.0) "1" else "2") + "f"
                itemView.findViewById<TextView>(R.id.et_cargaCantListaArticulo).setTextColor(ContextCompat.getColor(context, R.color.Red))
            }

            cantidadDbl = if (increment) cantidadDbl + step else cantidadDbl - step
            // The decimal part counts units inside a box and may not reach the box size
            if (uxb > 1.0) {
                // Worked example with uxb 6: incrementing 2.05 gives 2.06, whose "06" reaches 6
                // and turns into 3.00. Decrementing 3.00 gives 2.99, whose 99 exceeds 6 and
                // becomes 2.05.
                if (exceedsDecimalLimit(String.format(decimalFn, cantidadDbl), uxb.toString(), increment)) {
                    val wholeBoxes = truncate(cantidadDbl)
                    cantidadDbl = if (increment) wholeBoxes + 1.0 else wholeBoxes + (uxb - 1) / 100
                }
            }

            // Decrementing below zero is clamped to 0.0.
            if (cantidadDbl < 0.0) {
                cantidadDbl = 0.0
            }
            itemView.findViewById<TextView>(R.id.et_cargaCantListaArticulo).text = String.format(decimalFn, cantidadDbl)
            itemView.findViewById<TextView>(R.id.tvCant_CargaPedListaArt).text = "x${String.format(decimalFn, cantidadDbl)}"
            colorTotalPrice(context, itemView, cantidadDbl)
            updateStockIcons(itemView, item, cantidadDbl)
            // Reprices through the bonification logic, which ends in updatePrices, so the total
            // follows the new quantity.
            updateBonificationViews(itemView, position, item, codArt, String.format(decimalFn, cantidadDbl), cantidadDbl, uxb, discount)

            // Stored after all view updates; if any step throws, the toast shows the message and
            // the item keeps its old quantity.
            item.quantity = (String.format(decimalFn, cantidadDbl))

        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Redraws the quantity fields and bonification chips from the item. It reads
     * item.quantityText, not the cantidad argument. precio holds the row's parsed discount text
     * and is passed as the discount.
     */
    fun bindQuantityDisplay(context: Context, itemView: View, cantidad: String?, position: Int) {
        val item = items[position]
        val isQuantityUnit = item.isQuantityUnit
        val cantStr = item.quantityText.replace(",", ".")
        var qty = if (cantStr.isNotEmpty()) cantStr.toDouble() else 0.0
        val uxb = item.unitsPerBox
        val codArt = item.code
        val desc = item.discountText
        val precio = if (desc.isNotEmpty()) desc.replace(",", ".").toDouble() else 0.0

        try {
            var decimalFn = ""
            if (isQuantityUnit) {
                qty = NumberUtils.round(qty, 0)
                decimalFn = "%.0f"
            } else {
                decimalFn = "%." + (if (uxb == 1.0) "1" else "2") + "f"
            }
            // Both the editable field and the "x" label get the same formatted quantity.
            itemView.findViewById<TextView>(R.id.et_cargaCantListaArticulo).text = String.format(decimalFn, qty)
            itemView.findViewById<TextView>(R.id.tvCant_CargaPedListaArt).text = "x${String.format(decimalFn, qty)}"
            colorTotalPrice(context, itemView, qty)
            updateStockIcons(itemView, item, qty)
            updateBonificationViews(itemView, position, item, codArt, String.format(decimalFn, qty), qty, uxb, precio)

        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Steps a row's discount by unitStep or decimalStep depending on isDescriptionUnit. When the
     * new value breaks the cap, it is replaced by the cap, raised to the company minimum when the
     * cap is lower. The result goes to applyDiscount, which displays, reprices and stores it.
     */
    private fun adjustDiscount(position: Int, itemView: View, increment: Boolean) {
        var topeDesc: String
        var minDbl: Double
        val item = items[position]
        topeDesc = item.topeDesc ?: ""
        val isDescriptionUnit = item.isDescriptionUnit
        val codArt = item.code
        val cant = item.quantityText
        val uxb = item.unitsPerBox
        var descuentoEmpresa: Double = 0.0
        var extraDiscount: Double = 0.0
        if (MyApp.getInstance().cacheController.hasCompanyDiscounts()) {
            val oArt = MyApp.getInstance().cacheController.getArticulo(codArt)
            val oCli = MyApp.getInstance().cacheController.clienteActual
            descuentoEmpresa = getMinCompanyDiscount(oArt, oCli.lista)
            extraDiscount = getExtraDiscount(oArt, oCli.lista)
        }
        val minD = item.discountText
        val minD2 = minD.replace(",", ".")
        var minDbl2: Double = if (minD2.isNotEmpty()) minD2.toDouble() else 0.0
        var step = if (isDescriptionUnit) unitStep else decimalStep
        // Worked example with decimal steps and cap "10": 9.9 rises to 10.0 with no error; 10.0
        // rises to 10.1, which triggers the error and is replaced by 10.0.
        minDbl2 = if (increment) minDbl2 + step else minDbl2 - step
        minDbl = minDbl2

        var isTopeError = showTopeError(itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo), minDbl2, topeDesc, descuentoEmpresa)
        if (isTopeError) {
            // Example: company minimum 15 over cap "10" makes 15 the replacement value.
            if (descuentoEmpresa > 0.0 && NumberUtils.isNumeric(topeDesc)) {
                if (topeDesc.toDouble() < descuentoEmpresa) {
                    topeDesc = descuentoEmpresa.toString()
                }
            }
            minDbl2 = if (topeDesc.isNotEmpty()) topeDesc.toDouble() else 0.0
        }
        minDbl = minDbl2
        // The minimum-discount warning is checked only when the row already had discount text.
        if (minD2.isNotEmpty()) {
            showMinDiscountError(itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo), minDbl.toString(), descuentoEmpresa, extraDiscount)
        }

        // isTopeError becomes fromTope, so a capped value skips rounding and is shown without a
        // percent sign.
        applyDiscount(position, itemView, item, minDbl, codArt, cant, uxb, isTopeError)
    }

    /**
     * Clamps the discount to 0..100, rounds it to 0 or 1 decimals unless it came from a cap, and
     * shows it. It then reprices with the row's price text and stores the rounded value in
     * item.discount.
     */
    private fun applyDiscount(position: Int, itemView: View, item: ArticleListItem, discount: Double, codArt: String, cant: String, uxb: Double, fromTope: Boolean) {
        var discountVal = discount
        if (discountVal > 100.0) {
            discountVal = 100.0
        }
        if (discountVal < 0.0) {
            discountVal = 0.0
        }
        var strFormat: String
        var step: Double

        if (item.isDescriptionUnit) {
            step = unitStep
            strFormat = "%.0f"
        } else {
            step = decimalStep
            strFormat = "%.1f"
        }
        // Rounding digits follow the step: whole numbers for unitStep and one decimal for
        // decimalStep.
        val round = if (!fromTope) NumberUtils.round(discountVal, if (step == unitStep) 0 else 1) else discountVal
        if (round < 100.0) {
            val s  = String.format(strFormat, round)
            val s1 = "$s%"
            // A cap value is shown as the raw double, e.g. "10.0", while normal values get the
            // percent sign, e.g. "7.5%".
            val discountText = if(fromTope) round.toString() else s1
            itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo).text = discountText
        } else {
            // Anything that rounds to 100 or more displays as "100%".
            itemView.findViewById<TextView>(R.id.et_cargaDescListaArticulo).text = "100%"
        }
        var minD = round.toString()
        // Passes the row's price text (or null when it does not parse), so the repository price is
        // used only when priceText is empty or non-numeric.
        updatePrices(itemView, codArt, cant, minD, uxb, item.priceText.replace(",", ".").replace("$", "").toDoubleOrNull(), position)
        item.discount = (round.toString())
    }




    // Compares the decimal digits of a quantity with the units per box
    private fun exceedsDecimalLimit(number: String, cantidadUnidadesPorBulto: String, isQuantity: Boolean): Boolean {
        var number: String = number
        var cantidadUnidadesPorBulto: String = cantidadUnidadesPorBulto

        // String.format may use a comma in some locales, so the number is normalised to a dot
        // first.
        number = number.replace(",", ".")

        // Drops the fraction of the box size, e.g. "12.0" becomes "12".
        if (cantidadUnidadesPorBulto.indexOf(".") > 0) {
            cantidadUnidadesPorBulto = cantidadUnidadesPorBulto.substring(0, cantidadUnidadesPorBulto.indexOf("."))
        }

        var decimals: String
        // The decimal digits are compared as an integer, e.g. "3.05" gives 5 and "3" gives 0.
        decimals = if (number.indexOf(".") > 0) {
            number.substring(number.indexOf(".") + 1, number.length)
        } else {
            "0"
        }

        // In quantity mode the limit is reached when the decimal digits are equal to or above the
        // box size; otherwise only above it counts. Example with uxb 12: "3.12" is true in
        // quantity mode and false otherwise.
        return if (isQuantity) {
            if (decimals.toInt() == cantidadUnidadesPorBulto.toInt() || decimals.toInt() > cantidadUnidadesPorBulto.toInt()) {
                true
            } else {
                decimals.toInt() > cantidadUnidadesPorBulto.toInt()
            }
        } else {
            decimals.toInt() > cantidadUnidadesPorBulto.toInt()
        }
    }

    /**
     * Sets an error when the discount plus the extra discount stays below a non-zero company
     * minimum, e.g. 5 + 2 below 8. It never clears an existing error.
     */
    private fun showMinDiscountError(etDesc: TextView, inputDiscount: String, minCompanyDiscount: Double, extraDiscount: Double) {
        if (minCompanyDiscount != 0.0 && inputDiscount.isNotEmpty()) {
            if ((inputDiscount.toDouble() + extraDiscount) < minCompanyDiscount) {
                etDesc.error = ("El descuento debe ser mayor o igual a $minCompanyDiscount")
            }
        }
    }

    /**
     * Sets or clears the cap error for a discount value and returns true only when an error was
     * shown. A positive company minimum replaces a null cap, or a numeric cap at or below it. The
     * error needs a numeric cap (by NumberUtils.isNumeric) and a value outside 0..cap that is also
     * strictly between 0 and 100. Example with cap "10": 12 returns true, while 100 and -1 return
     * false with no error.
     */
    private fun showTopeError(tvTope: TextView, tope: Double, topeDesc: String?, descuentoEmpresa: Double): Boolean {
        var topeDesc = topeDesc
        if (descuentoEmpresa > 0.0) {
            if (topeDesc == null) {
                topeDesc = descuentoEmpresa.toString()
            } else if (NumberUtils.isNumeric(topeDesc)) {
                if (topeDesc.toDouble() <= descuentoEmpresa) {
                    topeDesc = descuentoEmpresa.toString()
                }
            }
        } else if (topeDesc == null) {
            topeDesc = ""
        }
        tvTope.error = null
        if (NumberUtils.isNumeric(topeDesc)) {
            if ((tope < 0.0 || tope > topeDesc.toDouble())) {
                if (tope > 0.0 && tope < 100.0) {
                    tvTope.error=("Tope: $topeDesc")
                    return true
                }
            } else {
                tvTope.error = null
                return false
            }
        }
        return false
    }

    /**
     * Iterates every row: once a filter has run, the full copy filteredItems, so rows hidden by a
     * search are included. The returned total adds every quantity, but only rows above 0 become
     * order lines. quantityText is copied as typed, comma included.
     */
    fun collectOrderLines(l_items: MutableList<OrderLine>): Double {
        var qty = 0.0
        for (item in filteredItems ?: items) {
            val cantidadStr = item.quantityText.replace(",", ".")
            // An empty quantity counts as 0.
            val cantidad = if (cantidadStr.isNotEmpty()) cantidadStr.toDouble() else 0.0
            qty += cantidad
            val precio = item.priceText

            // priceText has "$" removed and commas turned into dots before parsing; empty text
            // gives 0.0.
            val strPrecio = if (precio.isNotEmpty()) {
                precio.replace(",", ".").replace("$", "").toDouble()
            } else {
                0.0
            }

            if (cantidad > 0.0) {
                val orderLine = OrderLine(
                    item.code,
                    item.quantityText,
                    item.discountText,
                    item.priceListId,
                    item.packaging,
                    item.category,
                    item.topeDesc ?: "",
                    strPrecio
                )
                l_items.add(orderLine)
            }
        }
        return qty
    }

    /**
     * Converts Bonificacion's company minimum for the article and the given price-list code to a
     * Double.
     */
    private fun getMinCompanyDiscount(oArt: Articulo, codCliente: String): Double {
        return Bonificacion.getDescuentoMinimoEmpresa(oArt, codCliente).toDouble()
    }

    /**
     * When FeatureFlags is enabled, the extra discount comes from discountRepository by the
     * current client's code and the article, and codCliente is not used. Otherwise it is
     * Bonificacion's extra action discount for the given code.
     */
    private fun getExtraDiscount(oArt: Articulo, codCliente: String): Double  {
      return  if(FeatureFlags.isEnabled()) {
          val cliente = MyApp.getInstance().cacheController.clienteActual.codigo
          MyApp.getInstance().discountRepository.getDiscount(cliente, oArt)
      }else {
          Bonificacion.getDescuentoExtraAccion(oArt, codCliente).toDouble()
      }
    }

    }
