/*
 * Drives a RecyclerView of article rows for an order: each row shows stock and units per box, and
 * its quantity and discount change through plus and minus buttons, long presses that switch
 * between whole and decimal steps, and a numeric input dialog. Changes end in updateTotals,
 * reached through bindPricing or bindDiscountValue, which together apply bonificación, minimum
 * company and extra discounts, get the row total from the data service and report it through the
 * callback. State lives in the shared ArticleItem objects. items holds the shown rows, and
 * backupList, taken on the first filter run, holds all of them for search and fillSummaryLines.
 */
package app.articlelist.adapter

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.backup.FeatureFlags
import app.binding.ArticleItemBinding
import app.result.Constants
import articlelist.adapter.ArticleItem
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
import com.fenmelor.pic.util.PriceCalculator
import java.io.File
import kotlin.math.truncate

/**
 * Holds one row state per ArticleItem and reads the selected client, articles and flags from
 * MyApp's session manager on every bind. mDataset is not copied: items, and at first
 * filteredItems, refer to the caller's list, so the clear and addAll in publishResults change that
 * list as well.
 */
class ArticleListSimpleAdapter(
    mDataset: MutableList<ArticleItem>,
    private val callback: ArticleActionCallback,
    private val order: Pedido
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Set by onCreateViewHolder to the binding inflated last, so getBinding returns the most
     * recently created row, not a row at any particular position. Each ArticleViewHolder keeps its
     * own binding for the actual binding work.
     */
    private lateinit var binding: ArticleItemBinding
    /**
     * The rows currently shown. getItemCount, getItem and every position-based method index into
     * it, and a filter run replaces its contents in place.
     */
    private var items: MutableList<ArticleItem> = mDataset
    /**
     * Result of the last filter run, exposed by getFilteredItems and handed to publishResults
     * through FilterResults.
     */
    private var filteredItems: List<ArticleItem> = mDataset
    /**
     * Null until the first filter run copies items into it; from then on it is the full unfiltered
     * list. The copy holds the same ArticleItem objects, so edits made on a filtered row are
     * visible here too.
     */
    private var backupList: List<ArticleItem>? = null
    /**
     * Guards creating and replacing the backup and filtered lists, since performFiltering runs on
     * the Filter's worker thread.
     */
    private val filterLock = Any()

    private var wholeStep = 1.0    // increment for whole values
    /**
     * decimalStep is also the quantity step when a box holds a single unit; with more units per
     * box the quantity step is 0.01 instead.
     */
    private var decimalStep = 0.1  // increment for decimal values

    /**
     * Decides the discount, no-charge and price-list labels for a row and recomputes its total.
     * Only a positive quantity with at least one bonificación in the session takes the
     * bonificación path, where bindDiscountValue computes the total with the row's own price.
     * Otherwise the default discount goes straight to updateTotals without the minimum company
     * discount, and because null is passed as the price, the database price is used.
     */
    fun bindPricing(
        binding: ArticleItemBinding,
        position: Int,
        item: ArticleItem,
        codArt: String,
        quantityText: String,
        qty: Double,
        step: Double,
        defaultDiscount: Double
    ) {
        // String.format uses the default locale and may write a comma decimal separator, so the
        // quantity is normalised before it reaches the bonificación lookup and updateTotals.
        val quantity = quantityText.replace(",", ".")
        val articulo = MyApp.getInstance().sessionManager.findArticulo(codArt)
        val cliente = MyApp.getInstance().sessionManager.cliente
        // Stays 0 when no client is selected, which turns off every minimum-discount comparison
        // below.
        val minCompanyDiscount =
            if (MyApp.getInstance().sessionManager.isClientSelected) getMinCompanyDiscount(
                articulo,
                cliente.lista
            ).toDouble() else 0.0
        if (qty > 0) {
            // aca ponemos el descuento si esta indicado en la bonificacion
            if (MyApp.getInstance().sessionManager.bonificaciones.size > 0) {
                // obtener descuento, sin cargo y lista de precio de la bonificacion
                val bonif = Bonificacion.getBonificacion(cliente.bonifId, articulo, quantity, cliente.lista)
                // All three stay empty when no bonificación matches, which sends the code to the
                // branches that hide the labels.
                var descuento = ""
                var sincargo = ""
                var listaPrecio = ""
                var topeDesc: Double? = null
                if (bonif != null){
                    descuento = bonif.descuento.toString()
                    sincargo = bonif.sincargo.toString()
                    listaPrecio = bonif.listaprecio ?: ""
                    topeDesc = bonif.topeDescuento
                }
                if (descuento.length > 0) {
                    // el descuento minimo de empresa prevalece si es mayor al de la bonificacion
                    var discountValue = descuento.toDouble()
                    // Example: a bonificación discount of 5 and a minimum company discount of 8
                    // give 8, shown as "8.0%".
                    if (minCompanyDiscount > 0 && minCompanyDiscount > discountValue) {
                        discountValue = minCompanyDiscount
                    }
                    // bindDiscountValue limita el valor, lo escribe en la vista y recalcula los totales.
                    bindDiscountValue(position, binding, item, discountValue, codArt, quantity, step, false)
                    binding.tvBonifDiscount.visibility = View.VISIBLE
                    binding.tvBonifDiscount.text = "$discountValue%"
                        // With price discount enabled, the applied discount becomes the row's
                        // tope, so adjustDiscount clamps any raise back to it; a discount of 0
                        // falls back to the article's tope.
                        if (MyApp.getInstance().sessionManager.isPriceDiscountEnabled()) {
                        // si PriceDiscount está habilitado, el tope de descuento es el descuento aplicado
                        val descuentoArt = discountValue
                        item.topeDesc = if (descuentoArt > 0) descuentoArt.toString() else articulo.topeDesc
                    } else {
                        // el tope de descuento es el del artículo
                        item.topeDesc = articulo.topeDesc
                    }
                } else {
                    // Without a bonificación discount, the row's discount is raised to the
                    // minimum company discount when it is below it.
                    bindDiscountValue(position, binding, item, if (minCompanyDiscount > defaultDiscount) minCompanyDiscount.toDouble() else defaultDiscount, codArt, quantity, step, false)
                    binding.tvBonifDiscount.visibility = View.GONE
                    binding.tvBonifDiscount.text = ""
                    // sin descuento de bonificación, restablecer el tope de descuento al del artículo
                    item.topeDesc = articulo.topeDesc
                }
                // Runs after both branches, so a non-null tope from the bonificación replaces
                // whatever tope was just set.
                if (topeDesc != null) {
                    // el tope de la bonificación tiene prioridad
                    item.topeDesc = topeDesc.toString()
                }
                // mostrar etiqueta de sin cargo si esta configurado
                if (MyApp.getInstance().sessionManager.isShowNoCharge()) {
                    if (sincargo.length > 0) {
                        binding.tvNoCharge.visibility = View.VISIBLE
                        binding.tvNoCharge.text = "SC: ${sincargo}"
                        item.noCharge = sincargo

                    }else{
                        binding.tvNoCharge.visibility = View.GONE
                        binding.tvNoCharge.text = ""
                        item.noCharge = ""
                    }
                }else {
                    binding.tvNoCharge.visibility = View.GONE
                    binding.tvNoCharge.text = ""
                    item.noCharge = ""
                }
                // mostrar lista de precio si esta configurado
                if (MyApp.getInstance().sessionManager.isShowPriceList()){
                    if (listaPrecio.length > 0) {
                        binding.tvPriceList.visibility = View.VISIBLE
                        binding.tvPriceList.text = "LP: ${listaPrecio}"
                        item.priceListLabel = listaPrecio
                    }else {
                        binding.tvPriceList.visibility = View.GONE
                        binding.tvPriceList.text = ""
                        item.priceListLabel = ""
                    }
                }else {
                    binding.tvPriceList.visibility = View.GONE
                    binding.tvPriceList.text = ""
                    item.priceListLabel = ""
                }
                // The container follows the raw values, not the display settings: a no-charge
                // value whose label is switched off still keeps the container visible.
                if (descuento.length > 0 || sincargo.length > 0 || listaPrecio.length > 0) {
                    binding.layoutBonif.visibility = View.VISIBLE
                } else {
                    binding.layoutBonif.visibility = View.GONE
                }
            } else {
                // Positive quantity but no bonificaciones in the session: the default discount is
                // used unchanged.
                updateTotals(binding, codArt, quantity, defaultDiscount.toString(), step, null, position)
                binding.layoutBonif.visibility = View.GONE
            }
        } else {
            // Zero or negative quantity: no bonificación lookup is made.
            updateTotals(binding, codArt, quantity, defaultDiscount.toString(), step, null, position)
            binding.layoutBonif.visibility = View.GONE
        }
    }

    /**
     * Flips the row between whole and decimal quantity mode, shown by a black quantity in whole
     * mode and a red one in decimal mode. The new mode takes effect on the next adjustQuantity,
     * bindQuantities or updateTotals; the current text is not reformatted here.
     */
    fun toggleQuantityColor(context: Context, position: Int, binding: ArticleItemBinding) {
        val current = items[position]
        if (current.isWholeQuantity) {
            binding.etCargaCantListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.Red))
            current.isWholeQuantity = false
        } else {
            binding.etCargaCantListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.black))
            current.isWholeQuantity = true
        }
    }

    /**
     * Same flip for the discount mode. The step of the current mode is compared with wholeStep, so
     * a row in whole mode turns red and becomes decimal, and a decimal row turns black and becomes
     * whole.
     */
    fun toggleDiscountColor(context: Context, position: Int, binding: ArticleItemBinding) {
        val current = items[position]
        val currentStep = if (current.isWholeDiscount) wholeStep else decimalStep
        if (currentStep == wholeStep) {
            binding.etCargaDescListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.Red))
            current.isWholeDiscount = false
        } else {
            binding.etCargaDescListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.black))
            current.isWholeDiscount = true
        }
    }

    fun isAvailable(articulo: Articulo): Boolean {
        return MyApp.getInstance().sessionManager.isArticleAvailable(articulo)
    }

    /**
     * Reformats the stored quantity for the row's mode and rebuilds everything that depends on it:
     * the quantity field, the "x" label, the total colour, the indicators and, through
     * bindPricing, the discount and total. The formatted text is not written back to the item.
     * Example: stored "3.456" in decimal mode with 12 units per box is shown as "3.46".
     */
    fun bindQuantities(context: Context, binding: ArticleItemBinding, cant: String, position: Int) {
        val current = items[position]
        val quantityIsWhole = current.isWholeQuantity
        val codArt = current.codArt
        var quantity = current.quantity.replace(",", ".")
        var cantInt = if (quantity.length > 0) quantity.toDouble() else 0.0
        val step = current.unitsPerBox
        val descuento = current.discount
        val discount = if (descuento.length > 0) descuento.toDouble() else 0.0
        // Errors from formatting or pricing are shown as a toast instead of ending the bind.
        try {
            var cantidadString = if (quantityIsWhole) {
                cantInt = NumberUtils.roundTo(cantInt, 0)
                "%.0f"
            } else {
                // Decimal mode shows one decimal when a box holds a single unit and two otherwise,
                // because with larger boxes the two decimals count loose units (see exceedsLimit).
                if (step == 1.0) "%.1f" else "%.2f"
            }
            binding.etCargaCantListaArticulo.setText(String.format(cantidadString, cantInt))
            binding.tvQuantityTimes.setText("x" + String.format(cantidadString, cantInt))
            colorTotal(context, binding, cantInt)
            // aca decidimos si mostramos los indicadores del artículo
            bindIndicators(binding, current, cantInt)
            // aca mostramos o no mostramos descuento, sin cargo y lista de precio
            val quantityText = String.format(cantidadString, cantInt)
            bindPricing(binding, position, current, codArt, quantityText, cantInt, step, discount)
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows viewInOrder when the session reports the article as already in this order, and
     * viewAvailable when it is available. Both are hidden for a zero or negative quantity, and
     * each is set in every case so reused rows do not keep stale markers.
     */
    fun bindIndicators(binding: ArticleItemBinding, current: ArticleItem, cantInt: Double) {
        if (cantInt > 0) {
            val codArt = current.codArt
            var articulo = MyApp.getInstance().sessionManager.findArticulo(codArt)
            val isNoDisp = MyApp.getInstance().sessionManager.isArticleInPedido(codArt, order)
            val isAvailable = isAvailable(articulo)
            binding.viewInOrder?.let { it.visibility = if (isNoDisp) View.VISIBLE else View.GONE }
            binding.viewAvailable?.let { it.visibility = if (isAvailable) View.VISIBLE else View.GONE }
        } else {
            binding.viewInOrder.visibility = View.GONE
            binding.viewAvailable.visibility = View.GONE
        }
    }

    /**
     * Computes and shows a row total and reports it through callback.onArticleSelected. The
     * quantity is reformatted for the row's mode, the typed discount is combined with the extra
     * discount by PriceCalculator.applyDiscount and capped at 100, and the price is the one passed
     * in or, when null, the database price for the client's list. Only listPrice is saved to the
     * item. Any exception is printed and swallowed, so a failing row keeps its previous total and
     * sends no callback.
     */
    fun updateTotals(
        binding: ArticleItemBinding,
        codArt: String,
        cant: String,
        descuento: String,
        step: Double,
        price: Double?,
        position: Int
    ) {
        val quantity = cant.replace(",", ".")
        var cantInt = if (quantity.length > 0) quantity.toDouble() else 0.0
        val current = items[position]
        val quantityIsWhole = current.isWholeQuantity

        var cantidadString = ""
        try {
            cantidadString = if (quantityIsWhole) {
                cantInt = NumberUtils.roundTo(cantInt, 0)
                "%.0f"
            } else {
                if (step == 1.0) "%.1f" else "%.2f"
            }
            val cliente = MyApp.getInstance().sessionManager.cliente
            // Accepts both "7,5%" and "7.5"; an empty discount counts as 0.
            val cleanedDiscount = descuento.replace("%", "").replace(",", ".")
             // The code may carry the same prefix that onBindViewHolder puts in front of it on
             // screen; the prefix is removed before the article lookup.
             val articulo = MyApp.getInstance().sessionManager.findArticulo(codArt.replace(Constants.hashPrefix.toString(), ""))
            val discountInput = if (cleanedDiscount.length > 0) NumberUtils.stringToDouble(cleanedDiscount).toDouble() else 0.0
            val moldeDiscount = PriceCalculator.applyDiscount(discountInput, getExtraDiscount(articulo, cliente.lista))
            // The cap applies to the value returned by applyDiscount, after the extra discount has
            // been combined in.
            val discount = if (moldeDiscount > 100) (100).toDouble() else moldeDiscount
            // precio de lista recibido o, si no viene, el de la base
            var priceListDB: Double
            if(price != null){
                priceListDB = price
            }else {
                priceListDB = MyApp.getInstance().dbService.getArticuloPrice(articulo, cliente.lista)
            }
            val dataService = MyApp.getInstance().dataService
            // The data service receives the quantity as formatted text, with only the digits the
            // row's mode allows.
            val newAmount = dataService.calculateItemTotal(
                String.format(cantidadString, cantInt),
                discount,
                "",
                articulo,
                order.tipoOperacion,
                cliente,
                priceListDB
            )

            binding.tvTotal.setText(NumberUtils.formatCurrency(newAmount))
            binding.tvListPrice.setText(NumberUtils.formatCurrency(priceListDB))
            current.listPrice = priceListDB.toString()
            // Runs on every recomputation, including the one in each onBindViewHolder, so the
            // callback can receive the same article several times.
            callback.onArticleSelected(newAmount, articulo, String.format(cantidadString, cantInt), discount, cliente.lista)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Green total for a positive quantity, red for zero.
     */
    fun colorTotal(context: Context, binding: ArticleItemBinding, cantInt: Double) {
        if (cantInt > 0) {
            binding.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.verde_relevamiento))
        } else {
            binding.tvTotal.setTextColor(ContextCompat.getColor(context, R.color.Red))
        }
    }

    /**
     * Handles the quantity plus and minus buttons. It moves the stored quantity one step, rolls
     * loose units over into boxes, clamps at 0, and redraws the row; only after that does it store
     * the new text in the item. The step is 1 in whole mode. In decimal mode it is decimalStep for
     * single-unit boxes and 0.01 otherwise, so each press adds or removes one loose unit.
     */
    fun adjustQuantity(context: Context, position: Int, binding: ArticleItemBinding, increase: Boolean) {
        val current = items[position]
        val quantityIsWhole = current.isWholeQuantity
        val codArt = current.codArt
        val cant = current.quantity.replace(",", ".")
        var cantInt = if (cant.length > 0) cant.toDouble() else 0.0
        val descuento = current.discount
        val step = current.unitsPerBox
        val discount = if (descuento.length > 0) descuento.toDouble() else 0.0

        try {
            var stepFormat = if (quantityIsWhole) {
                cantInt = NumberUtils.roundTo(cantInt, 0)
                binding.etCargaCantListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.black))
                (1).toDouble()
            } else {
                val minStep = if (step == 1.0) decimalStep else 0.01
                binding.etCargaCantListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.Red))
                minStep
            }
            var cantidadString = if (quantityIsWhole) { "%.0f" } else { if (step == 1.0) "%.1f" else "%.2f" }
            // Floating-point sums such as 2.11 + 0.01 are not exact, so the check below works on
            // the formatted string, where the value reads "2.12".
            cantInt = if (increase) cantInt + stepFormat else cantInt - stepFormat
            // la parte decimal son unidades sueltas: si alcanza el uxb se pasa al bulto siguiente o al anterior
            if (step > 1.0 && exceedsLimit(String.format(cantidadString, cantInt), step.toString(), increase)){
                cantInt = truncate(cantInt)
                if (increase){
                    cantInt += 1
                }else{
                    cantInt += (step - 1) / 100
                }
            }
            // Decreasing from 0 would give a negative value, so it is clamped to 0 before being
            // shown.
            if (cantInt < 0) {
                cantInt = 0.0
            }
            binding.etCargaCantListaArticulo.setText(String.format(cantidadString, cantInt))
            binding.tvQuantityTimes.setText("x" + String.format(cantidadString, cantInt))
            colorTotal(context, binding, cantInt)
            // aca decidimos si mostramos los indicadores del artículo
            bindIndicators(binding, current, cantInt)

            // aca mostramos o no mostramos descuento, sin cargo y lista de precio
            val quantityText = String.format(cantidadString, cantInt)
            bindPricing(binding, position, current, codArt, quantityText, cantInt, step, discount)
            // Stored only after bindPricing, which gets the new value as a parameter. If pricing
            // throws, the toast shows and the item keeps its old quantity.
            current.quantity = String.format(cantidadString, cantInt)
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles the discount plus and minus buttons. It moves the stored discount by one step of the
     * row's mode and clamps it to the effective tope when it goes past it. It flags a value under
     * the minimum company discount, then passes the result to bindDiscountValue, which caps it to
     * 0..100, shows it and recomputes the total. current.topeDesc must already be set, as the !!
     * requires.
     */
    fun adjustDiscount(position: Int, binding: ArticleItemBinding, increase: Boolean) {
        val current = items[position]
        var topeDescuento = current.topeDesc!!
        val discountIsWhole = current.isWholeDiscount
        val codArt = current.codArt
        val cant = current.quantity
        val step = current.unitsPerBox
        val minCompanyDiscount: Double
        val extraCompanyDiscount: Double
        if (MyApp.getInstance().sessionManager.isClientSelected) {
            val articulo = MyApp.getInstance().sessionManager.findArticulo(codArt)
            val cliente = MyApp.getInstance().sessionManager.cliente
            minCompanyDiscount = getMinCompanyDiscount(articulo, cliente.lista).toDouble()
            extraCompanyDiscount = getExtraDiscount(articulo, cliente.lista).toDouble()
        } else {
            minCompanyDiscount = 0.0
            extraCompanyDiscount = 0.0
        }
        val originalDiscount = current.discount.replace(",", ".")
        var discount = if (originalDiscount.length > 0) originalDiscount.toDouble() else 0.0
        val stepDise = if (discountIsWhole) wholeStep else decimalStep
        // Example in whole mode: stored "7.0" plus one step gives 8.0.
        discount = if (increase) discount + stepDise else discount - stepDise

        // ahora debemos validar si el descuento es mayor que el topeDescuento
        val limitOk = checkDiscountLimit(binding.etCargaDescListaArticulo, discount, topeDescuento, minCompanyDiscount)
        var topeDescuentoValue: Double
        if (limitOk) {
            // Si el tope es menor al descuento mínimo de empresa, usar el mínimo como piso
            if (minCompanyDiscount > 0 && NumberUtils.isNumber(topeDescuento) && topeDescuento.toDouble() < minCompanyDiscount) {
                topeDescuento = minCompanyDiscount.toString()
            }
            topeDescuentoValue = if (topeDescuento.length > 0) topeDescuento.toDouble() else 0.0
            discount = topeDescuentoValue
        }
        // validar el descuento minimo de empresa.
        if (originalDiscount.length > 0) {
            validateMinDiscount(binding.etCargaDescListaArticulo, discount.toString(), minCompanyDiscount, extraCompanyDiscount)
        }
        // When limitOk is true the clamped value is written unrounded and without the percent
        // sign, e.g. "8.0".
        bindDiscountValue(position, binding, current, discount, codArt, cant, step, limitOk)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getFilteredItems(): List<ArticleItem> {
        return filteredItems
    }

    /**
     * Returns the last-inflated binding (see the field), not the binding of a specific row.
     */
    fun getBinding(): ArticleItemBinding {
        return binding
    }

    /**
     * Every row's quantity is added to the returned total, but only rows with a positive quantity
     * produce a summary line. Once a filter has run, the full backup list is read, so rows hidden
     * by a search are included.
     */
    fun fillSummaryLines(lItems: MutableList<ArticleLoadOrderItem>): Double {
        var totalQty = 0.0
        val allItems = backupList ?: items
        for (i in allItems.indices) {
            val item = allItems[i]
            val cant = item.quantity.replace(",", ".")
            var cantInt = 0.0
            if (cant.length > 0) cantInt = cant.toDouble()
            totalQty += cantInt
            val precio = item.price

            var priceToShow = 0.0
            // Prices can be stored as currency text, so "$" and a comma separator are removed:
            // "$12,5" becomes 12.5, and an empty price counts as 0.
            if (precio.length > 0) priceToShow = precio.replace(",", ".").replace("$", "").toDouble()
                if (cantInt > 0) {
                    val lItem = ArticleLoadOrderItem(
                        item.codArt,
                        item.quantity,
                        item.discount,
                        item.priceList,
                        item.noCharge,
                        item.bonif,
                        item.topeDesc ?: "",
                        priceToShow
                    )
                    lItems.add(lItem)
                }
        }
        return totalQty
    }

    /**
     * The feature flag picks the source: either the discount repository keyed by the selected
     * client's code, or the bonificación extra-action discount for the given price list. The lista
     * argument only matters in the second path.
     */
    fun getExtraDiscount(articulo: Articulo, lista: String): Double {
        var result = if (FeatureFlags.isDiscountFromRepository()) {
            val discountRepository = MyApp.getInstance().discountRepository
            val cliente = MyApp.getInstance().sessionManager.cliente
            discountRepository.getDiscount(cliente.codigo, articulo)
        } else {
            Bonificacion.getDescuentoExtraAccion(articulo, lista).toDouble()
        }
        return result
    }

    /**
     * Used both as a floor for discounts and for the "DE" label in onBindViewHolder.
     */
    fun getMinCompanyDiscount(articulo: Articulo, lista: String): Double {
        val descuentoMinimoEmpresa = Bonificacion.getDescuentoMinimoEmpresa(articulo, lista)
        return descuentoMinimoEmpresa.toDouble()
    }

    fun getItem(position: Int): ArticleItem {
        return items[position]
    }

    fun getBackupList(): List<ArticleItem>? {
        return backupList
    }

    // compara la parte decimal de la cantidad (unidades sueltas) con la parte entera del uxb
      fun exceedsLimit(quantity: String, unitsPerBox: String, increasing: Boolean): Boolean {
        val original = quantity.replace(",", ".")
        var parteEntera = unitsPerBox
        // Units per box arrives as a Double's text, e.g. "12.0", and is cut to "12".
        if (parteEntera.indexOf(".") > 0) {
            parteEntera = parteEntera.substring(0, parteEntera.indexOf("."))
        }
        // A value without a decimal point counts as 0 loose units, so whole values never trigger a
        // rollover for boxes of more than one unit.
        val parteDecimal = if (original.indexOf(".") > 0) original.substring(original.indexOf(".") + 1, original.length ) else "0"
        val parteDecInt = parteDecimal.toInt()
        val uxbInt = parteEntera.toInt()
        if (increasing){
            return parteDecInt == uxbInt || parteDecInt > uxbInt
        }else{
            return parteDecInt > uxbInt
        }
    }

    /**
     * Returns true only when the discount is outside 0..tope and also above 0;
     * in that case it sets a "Tope:" error. Otherwise it returns false, and a value inside 0..tope
     * has its error cleared. The effective tope is the minimum company discount when there is no
     * tope or the tope is at or below it; otherwise it is the tope itself. Example: tope "5",
     * minimum 8, discount 9 gives tope 8 and true. A non-numeric tope turns the check off.
     */
    fun checkDiscountLimit(editText: TextView, discount: Double, topeDescuento: String?, minCompanyDiscount: Double): Boolean {
        var topeReal = topeDescuento
        // si no hay tope pero sí descuento mínimo de empresa, usar el mínimo como tope (y por consiguiente piso)
        if (minCompanyDiscount > 0 && topeReal == null){
            topeReal = minCompanyDiscount.toString()
        } else if (minCompanyDiscount > 0 && topeReal != null && NumberUtils.isNumber(topeReal) && topeReal.toDouble() <= minCompanyDiscount) {
            // Si el tope configurado es igual o menor al mínimo, priorizar el mínimo para evitar límites inválidos
            topeReal = minCompanyDiscount.toString()
        } else {
            topeReal = topeDescuento ?: ""
        }
        // The error is cleared first, so a value flagged earlier loses its message once it is back
        // within the tope. A negative value also ends with no error and false.
        editText.setError(null)
        if (NumberUtils.isNumber(topeReal)) {
            if (discount < 0 || discount > topeReal.toDouble()) {
                if (discount > 0) {
                    // mostrar un mensaje en el error //
                    editText.setError("Tope: $topeReal")
                    return true
                }
            } else {
                // Limpiar error cuando el valor es válido
                editText.setError(null)
            }
        }
        return false

    }

    /**
     * Clamps a discount to 0..100, writes it to the discount field, recomputes the total with the
     * row's own price and then stores the value in the item. Unless bindValueToText is set, the
     * value is rounded to 0 or 1 decimals by mode and shown with a percent sign; for example, 7.46
     * in decimal mode is shown as "7.5%". A value that reaches 100 is shown as "100%".
     */
    fun bindDiscountValue(
        position: Int,
        binding: ArticleItemBinding,
        current: ArticleItem,
        discount: Double,
        codArt: String,
        cant: String,
        step: Double,
        bindValueToText: Boolean
    ) {
        // Normalizar: no permitir > 100 ni < 0
        var value = discount
        if (value > 100) value = 100.0
        if (value < 0) value = 0.0

        val discountStep: Double
        val descuentoStringFormat: String
        if (current.isWholeDiscount) {
            discountStep = wholeStep
            descuentoStringFormat = "%.0f"
        } else {
            discountStep = decimalStep
            descuentoStringFormat = "%.1f"
        }
        // redondear a entero o a un decimal según el paso, salvo que el valor venga del tope
        val rounded = if (!bindValueToText) NumberUtils.roundTo(value, if (discountStep == wholeStep) 0 else 1) else value
        // Escribir el valor normalizado en la vista
        if (rounded < 100.0){
            val textoFormateado = String.format(descuentoStringFormat, rounded)
            binding.etCargaDescListaArticulo.setText(if (bindValueToText) rounded.toString() else "$textoFormateado%")
        }else{
            binding.etCargaDescListaArticulo.setText("100%")
        }
        val descuentoValor = rounded.toString()
        // current.price may carry '$' and a comma decimal separator; a parse failure propagates to the caller.
        val price = current.price.replace(",", ".").replace("$", "").toDouble()
        updateTotals(binding, codArt, cant, descuentoValor, step, price, position)
        // Stored after updateTotals, so a price that cannot be parsed leaves the previous discount
        // in the item.
        current.discount = rounded.toString()
    }

    /**
     * Only adds an error, never clears one, and the extra discount counts toward the minimum.
     * Example with minimum 8 and extra 2: a discount of 5 gives 7 and is flagged, while 6 gives 8
     * and passes. A minimum of 0 or an empty discount skips the check.
     */
    fun validateMinDiscount(editText: TextView, discount: String, minCompanyDiscount: Double, extraDiscount: Double) {
        if (minCompanyDiscount != 0.0 && discount.length > 0 && discount.toDouble() + extraDiscount < minCompanyDiscount) {
            editText.setError("El descuento debe ser mayor o igual a $minCompanyDiscount")
        }
    }

    /**
     * Searches the full backup list by name, code and detail text and swaps the result into items.
     * performFiltering runs on the Filter's worker thread and publishResults on the main thread,
     * so only publishResults changes items and notifies the adapter.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                // The first run snapshots the full list; every later run searches that snapshot,
                // not the rows currently shown.
                if (getBackupList() == null) {
                    synchronized(filterLock) {
                        setBackupList(ArrayList<ArticleItem>(items))
                    }
                }
                // An empty query restores every row from the backup.
                if (constraint == null || constraint.length == 0) {
                    synchronized(filterLock) {
                        setFilteredItems(getBackupList()!!)
                    }
                } else {
                    val query = constraint.toString().lowercase()
                    val backup = getBackupList() as ArrayList<ArticleItem>
                    val count: Int = backup.size
                    val result = ArrayList<ArticleItem>(count)
                    var value: ArticleItem?
                    var words: Array<String>? = null
                    var west = -1
                    var north = -1
                    west = 0
                    north = 0
                    // A star or a space switches to multi-word mode: north becomes 1 and west
                    // holds the word count. Without either, north stays 0 and the single-string
                    // match below is used.
                    if (query.contains("*") || query.contains(" ")) {
                        // separar los patrones de busqueda e identificar la cantidad de palabras
                        // a buscar
                        words = query.split("\\*|\\s".toRegex())
                            .toTypedArray()
                        west = words.size
                        north = 1
                    }
                    val buff = StringBuffer()
                    // Each row is matched against one lowercase string made of name, code and,
                    // when present, detail, separated by spaces.
                    for (j in 0 until count) {
                        value = backup[j]
                        buff.setLength(0)
                        buff.append(value.name.lowercase())
                        buff.append(" ")
                        buff.append(value.codArt.lowercase())
                        // also match against the extra detail text we've passed in - if supplied
                        val addl: String? = value.detail
                        if (addl != null) {
                            buff.append(" ")
                            buff.append(addl.lowercase())
                        }
                        val buffStr: String = buff.toString()
                        if (north == 1) {
                            // In multi-word mode a row matches when the whole query is a prefix of
                            // the combined text, or when the words are found in order, each search
                            // starting where the previous word was found. Example: "agua 500"
                            // matches "agua mineral 500ml" because "500" occurs after "agua".
                            if (words!!.size == 0 || buffStr.startsWith(query)) {
                                result.add(value)
                            } else {
                                var idx = buffStr.indexOf(words[0])
                                var ix = 1
                                while (ix < west && idx > -1) {
                                    idx = buffStr.indexOf(words[ix], idx)
                                    ix++
                                }
                                if (idx > -1) {
                                    result.add(value)
                                }
                            }
                            continue
                        }
                        // In single-string mode the token loop ends up accepting exactly the rows
                        // whose combined text contains the query anywhere, since a token starting
                        // with it also means the text contains it. Example: "mineral" matches
                        // "agua mineral 500ml".
                        if (buffStr.startsWith(query)) {
                            result.add(value)
                            continue
                        } else {
                            // This is ultimately a slow way to do the filtering, but it's much more flexible
                            // as it allows matching of words within the string.
                            val strings = buffStr.split("[,\\s\\-:]".toRegex())
                                .toTypedArray()
                            for (str in strings) {
                                if (str.startsWith(query) || buffStr.contains(query)) {
                                    result.add(value)
                                    break
                                }
                            }
                        }
                    }
                    setFilteredItems(result)
                }

                // and now prepare our result struct and return
                val fr = FilterResults()
                // Both paths leave an ArrayList in filteredItems, which publishResults casts back.
                fr.values = getFilteredItems()
                return fr
            }

            /**
             * Replaces the shown rows in place and redraws them, and a null result leaves the list
             * empty. After an empty query the values are the backup list itself, a separate copy,
             * so clearing items first does not empty what is added back.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val values = filterResults?.values
                val filtered = if (values == null) ArrayList<ArticleItem>() else values as ArrayList<ArticleItem>
                items.clear()
                items.addAll(filtered)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps its own binding and the name colours as first inflated, so onBindViewHolder can
     * restore them when a reused row has no badge.
     */
    inner class ArticleViewHolder(binding: ArticleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val binding: ArticleItemBinding = binding
        val defaultNameColors = binding.tvArticleName.textColors
        fun getBinding(): ArticleItemBinding {
            return binding
        }
    }

    /**
     * Binds one row from its ArticleItem and wires its buttons; listeners capture the position
     * given here. updateTotals runs first with the stored discount and the row's price.
     * bindQuantities then runs bindPricing, which may replace the discount with a bonificación or
     * minimum value and recompute the total. The discount block further down reads the item again
     * and rewrites the field text, so its place after bindQuantities matters.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current: ArticleItem = items[position]
        val vholder = holder as ArticleViewHolder
        val context = holder.itemView.context

        // imagen del artículo
        val imagePath = current.imagePath
        // A missing path and a missing file both show the placeholder; found images go through
        // BitmapUtils with a requested size of 80 by 80.
        if (imagePath != null && imagePath != "") {
            val imageFile = File(imagePath)
            if (imageFile.exists()) {
                val bitmap = BitmapUtils.decodeSampledBitmap(imageFile, 80, 80)
                vholder.getBinding().ivArticle.setImageBitmap(bitmap)
            } else {
                vholder.getBinding().ivArticle.setImageResource(R.mipmap.image_unavailable2)
            }
        } else {
            vholder.getBinding().ivArticle.setImageResource(R.mipmap.image_unavailable2)
        }
        vholder.getBinding().ivArticle.setOnClickListener {
            callback.onOrderItemAction(items[position], position)
        }

        vholder.getBinding().tvArticleName.setText(current.name)
        vholder.getBinding().tvArticleCode.setText(Constants.hashPrefix.toString() + current.codArt)
        vholder.getBinding().tvListPrice.setText(current.price)

        // Both branches set the name colour because views are reused; without a badge the colours
        // saved at creation are restored.
        if (current.isBadgeVisible) {
            vholder.getBinding().viewBadge.visibility = View.VISIBLE
            if (current.isGreyed) {
                vholder.getBinding().tvArticleName.setTextColor(ContextCompat.getColor(context, R.color.greyLgt))
            } else {
                vholder.getBinding().tvArticleName.setTextColor(ContextCompat.getColor(context, R.color.togo))
            }
        } else {
            vholder.getBinding().viewBadge.visibility = View.GONE
            vholder.getBinding().tvArticleName.setTextColor(vholder.defaultNameColors)
        }
        val binding = vholder.getBinding()
        val isNoStock: Boolean = current.isNoStock
        // A stock value of exactly "no disp" overrides every other stock text.
        val noDisp: Boolean = (current.stockUnits == "no disp")
        val unitsPerBox: Double = current.unitsPerBox
        var boxFraction = current.boxFraction
        if (boxFraction == null) boxFraction = ""
        val cant: String = current.quantity
        val descuento: String = current.discount
        val bonif: String = current.bonif
        val price = current.price.replace(",", ".").replace("$", "")
        val quantityIsWhole: Boolean = current.isWholeQuantity
        val discountIsWhole: Boolean = current.isWholeDiscount
        val topeDescuento = current.topeDesc ?: ""

        val minCompanyDiscount: Double
        val extraCompanyDiscount: Double
        if (MyApp.getInstance().sessionManager.isClientSelected) {
            val articulo = MyApp.getInstance().sessionManager.findArticulo(current.codArt)
            val cliente = MyApp.getInstance().sessionManager.cliente
            minCompanyDiscount = getMinCompanyDiscount(articulo, cliente.lista).toDouble()
            extraCompanyDiscount = getExtraDiscount(articulo, cliente.lista).toDouble()
        } else {
            minCompanyDiscount = 0.0
            extraCompanyDiscount = 0.0
        }
        var stockUnits = current.stockUnits
        // Empty units or fraction are replaced by "0", so a row with 5 units and no fraction shows
        // "st: 5.0", while isNoStock shows "sin stock" instead.
        if (stockUnits == null || stockUnits.length <= 0 ) {
            stockUnits = "0"
        }
        var stockFraction = current.stockFraction
        if (stockFraction == null || stockFraction.length <= 0){
            stockFraction = "0"
        }
        val stockText: String
        if (noDisp){
            stockText = "no disp"
        }else {
            if (stockFraction != "") {
                if (isNoStock) {
                    stockText = "sin stock"
                } else {
                    stockText = "st: ${stockUnits}.${stockFraction}"
                }
            } else {
                stockText = "st: $stockUnits"
            }
        }
        binding.tvStock.setText(stockText)
        // Units per box is a Double, so 12.0 is shown as "uxb: 12". A box fraction other than
        // empty or "0" is appended, e.g. "uxb: 12 / fxb: 6".
        var uxb = unitsPerBox.toString()
        if (uxb.indexOf(".")>0){
            uxb = uxb.substring(0,uxb.indexOf("."))
        }
        var uxbText = "uxb: $uxb"
        if (boxFraction.length > 0 && boxFraction != "0") {
            uxbText += " / fxb: $boxFraction"
        }
        binding.tvUnitsPerBox.setText(uxbText)

        // Red marks decimal mode and black marks whole mode, matching the toggle methods; both
        // fields are set on every bind because rows are reused.
        if (quantityIsWhole) {
            binding.etCargaCantListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            binding.etCargaCantListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.Red))
        }
        if (discountIsWhole) {
            binding.etCargaDescListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            binding.etCargaDescListaArticulo.setTextColor(ContextCompat.getColor(context, R.color.Red))
        }
        // Uses the row's own price rather than the database price.
        updateTotals(binding, current.codArt, cant, descuento, unitsPerBox, price.toDouble(), position)
        binding.etCargaDescListaArticulo.setOnClickListener {
            showQuantityDialog(context, binding.etCargaDescListaArticulo, position, isQuantity = false, isDiscount = true)
        }
        binding.etCargaCantListaArticulo.setOnClickListener {
            showQuantityDialog(context, binding.etCargaCantListaArticulo, position, isQuantity = true, isDiscount = false)
        }
        binding.btnAddQuantity.setOnClickListener { view : View ->
            adjustQuantity(view.context, position, binding, true)
        }
        // Returning false leaves the long press unconsumed, so Android also delivers the click
        // when the finger lifts: the mode flips and the quantity then moves one step in the new
        // mode.
        binding.btnAddQuantity.setOnLongClickListener { view : View ->
            toggleQuantityColor(view.context, position, binding)
            false
            }
        binding.btnSubtractQuantity.setOnClickListener { view : View ->
            adjustQuantity(view.context, position, binding, false)
        }
        binding.btnSubtractQuantity.setOnLongClickListener { view: View ->
            toggleQuantityColor(view.context, position, binding)
            false
        }
        bindQuantities(context, binding, cant, position)
        binding.btnAddDiscount.setOnClickListener {
            adjustDiscount(position, binding, true)
        }
        binding.btnAddDiscount.setOnLongClickListener { view: View ->
            toggleDiscountColor(view.context, position, binding)
            false
        }
        // si puede editar cantidades o descuentos mostramos los botones para hacerlo
        if (MyApp.getInstance().sessionManager.canEditQuantities() || MyApp.getInstance().sessionManager.canEditDiscounts()){
            binding.layoutDiscount.visibility = View.VISIBLE
            // aca aplicamos los ajustes de descuento si tiene que editarse
            val current = items[position]
            val topeDescuento = current.topeDesc
            val descuent = current.discount.replace(",", ".")
            val discount = if (descuent.length > 0) descuent.toDouble() else 0.0
            // mostrar mensaje de tope de descuento si excede
            checkDiscountLimit(binding.etCargaDescListaArticulo, discount, topeDescuento?: "", minCompanyDiscount)
            // validar el descuento minimo de empresa.
            if (descuent.length > 0) {
                validateMinDiscount(binding.etCargaDescListaArticulo, discount.toString(), minCompanyDiscount, extraCompanyDiscount)
            }
            // Overwrites any text bindPricing wrote with the item's stored value and a percent
            // sign, e.g. "8.0%"; an empty discount leaves the field blank.
            binding.etCargaDescListaArticulo.setText(if (descuent.length > 0) "$descuent%" else "")
            binding.btnSubtractDiscount.setOnClickListener {
                adjustDiscount(position, binding, false)
            }
            binding.btnSubtractDiscount.setOnLongClickListener { view: View ->
                toggleDiscountColor(view.context, position, binding)
                false
            }
        } else {
            binding.layoutDiscount.visibility = View.GONE
        }
        // bloqueamos los widgets si las modificaciones estan bloqueadas
        if (MyApp.getInstance().sessionManager.isLocked()){
            binding.layoutDiscount.visibility = View.VISIBLE
            binding.btnAddDiscount.isEnabled = false
            binding.btnSubtractDiscount.isEnabled = false
            binding.etCargaDescListaArticulo.isEnabled = false
        }

        // aca ponemos la etiqueta de descuento minimo
        if (minCompanyDiscount > 0) {
            binding.tvMinCompanyDiscount.text = "DE ${minCompanyDiscount}%"
            binding.tvMinCompanyDiscount.visibility = View.VISIBLE
        }else{
            binding.tvMinCompanyDiscount.visibility = View.GONE
        }
        // aca ponemos la etiqueta de extra discount
        if (extraCompanyDiscount > 0) {
            binding.tvExtraDiscount.text = "${PriceCalculator.getDocumentPrefix()}${extraCompanyDiscount}%"
            binding.tvExtraDiscount.visibility = View.VISIBLE
        }else{
            binding.tvExtraDiscount.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each new holder gets its own inflated binding. The adapter-level field is overwritten
        // with it as well, and that field is what getBinding returns.
        setBinding(ArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        return ArticleViewHolder(getBinding())
    }

    /**
     * Opens a numeric input dialog for the row's quantity or discount and applies the typed value
     * to the item and the given view. The accept button is enabled only while the text has a digit
     * and fewer than 7 characters. Nothing is recalculated directly: notifyDataSetChanged at the
     * end rebinds every row, and onBindViewHolder recomputes totals from the stored values.
     */
    fun showQuantityDialog(context: Context, etView: TextView, position: Int, isQuantity: Boolean, isDiscount: Boolean) {
        val current = items[position]
        val currentCant = current.quantity.replace(",", ".")
        val desc = current.discount.replace(",", ".")
        val codArt = current.codArt
        val tope = current.topeDesc ?: ""
        val step = current.unitsPerBox
        val dialog1 = MaterialDialog(context)
        dialog1.input(
            hint = context.getString(R.string.ingrese_cantidad),
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            waitForPositiveButton = false
        ) { dialog, input ->
            val etDescription = dialog.getInputField()
            var validInput = false
            val inputString = input.toString().trim()
            // solo se acepta si contiene algun digito y tiene menos de 7 caracteres
            if (inputString.length > 0 && inputString.any { it.isDigit() }) {
                // Length is counted on the untrimmed text, so surrounding spaces count toward the
                // 7-character limit.
                if (input.length < 7) {
                    validInput = true
                }
                if (etDescription != null) {
                    etDescription.error = if (validInput) null else context.getString(R.string.no_permitido)
                }
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, validInput)
            } else {
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
            }
        }
        dialog1.positiveButton(R.string.accept) { dialog: MaterialDialog ->
            var cant = dialog.getInputField().text.toString().replace(",", ".")
            var cantInt = 0.0
            // A blank value closes the dialog without any change.
            if (cant.trim().length > 0) {

                var quantityStep: String
                val minCompanyDiscount: Double
                val extraCompanyDiscount: Double
                if (MyApp.getInstance().sessionManager.isClientSelected) {
                    val articulo = MyApp.getInstance().sessionManager.findArticulo(codArt)
                    val cliente = MyApp.getInstance().sessionManager.cliente
                    minCompanyDiscount = getMinCompanyDiscount(articulo, cliente.lista).toDouble()
                    extraCompanyDiscount = getExtraDiscount(articulo, cliente.lista).toDouble()
                } else {
                    minCompanyDiscount = 0.0
                    extraCompanyDiscount = 0.0
                }

                // con punto decimal el valor deja de ser entero
                val pos = cant.indexOf(".")
                // The point must come after at least one digit: ".5" has it at index 0 and is
                // handled as a whole value.
                if (pos > 0) {
                    if (isQuantity) {
                        current.isWholeQuantity = false
                    } else if (isDiscount) {
                        current.isWholeDiscount = false
                    }
                    quantityStep = if (step == 1.0) "%.1f" else "%.2f"
                    // With more than one unit per box the decimals are loose units, so a single
                    // digit is padded before the limit check: "2.5" becomes "2.05", that is 5
                    // loose units.
                    if (step > 1.0 && isQuantity) {
                        val str: String = cant.substring(0, cant.indexOf("."))
                        val str2: String = cant.substring(cant.indexOf(".") + 1, cant.length)
                        if (str2.length == 1){
                            cant = str + "." + "0" + str2
                        }
                    }
                    cantInt = if(cant.length > 0) cant.toDouble() else 0.0
                } else {
                    cantInt = if(cant.length > 0) cant.toDouble() else 0.0
                    if (isQuantity) {
                        cantInt = NumberUtils.roundTo(cantInt, 0)
                        current.isWholeQuantity = true
                    } else if (isDiscount) {
                        current.isWholeDiscount = true
                    }
                    quantityStep = "%.0f"
                }
                // Direction is judged against the stored quantity, for discounts too, and decides
                // how exceedsLimit treats a full box.
                val isIncreasing = (cantInt >= (if(currentCant.length > 0) currentCant.toDouble() else 0.0))
                // la parte decimal son unidades sueltas: si alcanza el uxb se pasa al bulto siguiente o al anterior
                if (step > 1.0 && exceedsLimit(String.format(quantityStep, cantInt), step.toString(), isIncreasing)){
                    if (isQuantity){
                        cantInt = truncate(cantInt)
                    }
                    if (isIncreasing && isQuantity){
                        cantInt += 1
                    }else if (isQuantity){
                        cantInt += (step - 1) / 100
                    }
                    if (isQuantity){
                        etView.text = String.format(quantityStep, cantInt)
                        current.quantity = String.format(quantityStep, cantInt)
                    } else if (isDiscount) {
                        // normalización única para máximo, topes y formateo
                        var v = cantInt
                        if (v > 100) v = 100.0
                        // A true result means the value passed the effective tope. It is then
                        // replaced by that effective tope, or by 0 when there is none. Example: tope
                        // "10", typed 15, stored 10.
                        val invalid = checkDiscountLimit(etView, v, tope, minCompanyDiscount)
                        if (invalid) v = if (tope.length > 0) maxOf(tope.toDouble(), minCompanyDiscount) else 0.0
                        validateMinDiscount(etView, v.toString(), minCompanyDiscount, extraCompanyDiscount)
                        etView.text = "$v%"
                        current.discount = v.toString()
                    }
                }else {
                    // Without a rollover the quantity is stored as the typed text after padding,
                    // not reformatted, so "2.5" with 12 units per box is stored as "2.05".
                    if (isQuantity) {
                        etView.text = cant
                        current.quantity = cant
                    } else if (isDiscount) {
                        // normalización única para máximo, topes y formateo
                        var v = cantInt
                        if (v > 100) v = 100.0
                        val invalid = checkDiscountLimit(etView, v, tope, minCompanyDiscount)
                        if (invalid) v = if (tope.length > 0) maxOf(tope.toDouble(), minCompanyDiscount) else 0.0
                        validateMinDiscount(etView, v.toString(), minCompanyDiscount, extraCompanyDiscount)
                        etView.text = "$v%"
                        current.discount = v.toString()
                    }
                }
                // Rebinds every row, which recomputes the edited row's total from the values just
                // stored.
                notifyDataSetChanged()
            }
        }
        dialog1.negativeButton(R.string.cancelar)
        dialog1.show()
    }
    fun setFilteredItems(y1: List<ArticleItem>) {
        this.filteredItems = y1
    }

    fun setBinding(binding: ArticleItemBinding) {
        this.binding = binding
    }

    fun setBackupList(x: List<ArticleItem>) {
        this.backupList = x
    }
}
