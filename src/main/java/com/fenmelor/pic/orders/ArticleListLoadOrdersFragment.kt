/*
 * Shows an article list where the user enters quantities for an order (a Pedido), keeps a running
 * total and a profitability label while items are entered, and checks and saves those items when
 * the user saves or leaves. The OrdersViewModel is shared with the activity and loads the list.
 * Its result reaches handleResult, which builds the adapter in showOrderData after a short delay.
 * Adapter callbacks fill itemPercentages and itemDiscounts, and the sums of these maps drive the
 * labels. To save, fillSummaryLines first fills listItems; saveOrder then checks the sale cap,
 * item cap, minimum sale and minimum discount before each line goes to pedidoController. Lifecycle
 * hooks set the order's isReadyToSend flag to false while the screen is resumed and to true on
 * stop or close.
 */
package com.fenmelor.pic.orders

import app.articlelist.adapter.ArticleActionCallback
import app.articlelist.adapter.ArticleListSimpleAdapter
import app.articlelist.adapter.ArticleLoadOrderItem
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import articlelist.adapter.ArticleItem
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.articlelist.ArticleListSimpleFragmentDirections
import com.fenmelor.pic.domain.PedidoResult
import com.fenmelor.pic.domain.orders.ArticlesLoadOrdersData
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Bonificacion
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.results.PedidoCRUDResult
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showConfirmDialog
import com.fenmelor.pic.util.showOkDialog
import com.fenmelor.pic.views.FotoAmpliada
import com.fenmelor.pic.views.ListaArticulos_Lineas
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.ArticleListLoadOrdersBinding
import app.event.MessageEvent
import app.backup.FeatureFlags
import formatting.CurrencyFormatter
import observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Parts of the state live in fields that are filled at different times. pedido and baseTotal are
 * set only after the first load result, and listItems is set only when a save or an exit starts.
 * Any path that dereferences pedido or reads listItems must therefore run after those steps.
 */
class ArticleListLoadOrdersFragment : BaseLoadingFragment() {
    companion object {
        /**
         * The flag is held in the companion, so it is shared by every instance. onStart sets it
         * and onStop clears it, so it is true only while some instance is between those two
         * callbacks.
         */
        private var isStarted = false

        fun isFragmentActive(): Boolean = isStarted
    }

    /**
     * A single observer instance is kept so that onViewCreated can register it and onDestroyView's
     * unobserveAll can remove it.
     */
    private val resultObserver =
        ResultObserver<ArticlesLoadOrdersData> { handleResult(it) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: OrdersViewModel

    private lateinit var binding: ArticleListLoadOrdersBinding
    private var adapter: ArticleListSimpleAdapter? = null
    private lateinit var searchView: SearchView

    /**
     * Defaults to 1 and is replaced by the loadMode navigation argument in onCreateView. Every
     * loadArticleList call passes it through.
     */
    private var loadMode: Int = 1
    /**
     * Rebuilt as a fresh list each time a save or an exit begins. fillSummaryLines writes the
     * pending lines into it, and saveOrder then iterates it.
     */
    private lateinit var listItems: List<ArticleLoadOrderItem>
    /**
     * Read once, when the fragment is constructed. A change to the session's cap during the
     * fragment's life is not picked up.
     */
    private val maxItems = MyApp.getInstance().sessionManager.getTopeItems()
    private var pedido: Pedido? = null
    /**
     * Total of the order as loaded. validateTopeVenta adds currentTotal to it, and the "T:" label
     * is shown only when this value is above zero.
     */
    private var baseTotal: Double = 0.0
    /**
     * Sum of every value in itemPercentages, updated on each article selection. Only the sale-cap
     * check reads it.
     */
    private var currentTotal: Double = 0.0
    private var isEditable: Boolean = false
    private var isCompleted: Boolean = false
    private var isLocked: Boolean = false

    private lateinit var grabaItemsMenuItem: MenuItem

    /**
     * Read from the current client on every access, so a client change in the session affects the
     * next price or discount lookup.
     */
    private val listaName: String
        get() = MyApp.getInstance().sessionManager.getClienteActual().lista

    /**
     * The minimum applies to sale operations in all cases. It applies to budget operations only
     * when the session flag is on. Example: for a sale with minVenta "500", a total of 450 returns
     * true and 500 returns false. An empty or null minVenta never blocks. pedido must be non-null
     * here.
     */
    private fun isBelowMinimumSale(minVenta: String?, currentTotal: Double): Boolean {
        if (pedido!!.tipoOperacion == Pedido.TIPO_OPERACION_VENTA
            || (MyApp.getInstance().sessionManager.getMinVentaEnOperacion2()
                    && pedido!!.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO)
        ) {
            return !minVenta.isNullOrEmpty() && currentTotal < minVenta.toDouble()
        }
        return false
    }

    /**
     * Swaps pedido for the stored order that has the same codigo, so data changed elsewhere is
     * shown. If no stored order matches, or the codigo is empty, the current instance stays.
     */
    private fun refreshPedido() {
        val id = pedido?.codigo
        if (!id.isNullOrEmpty()) {
            pedido = MyApp.getInstance().sessionManager.getPedidos()
                .firstOrNull { it.codigo == pedido?.codigo } ?: pedido
        }
    }

    /**
     * Analytics failures are swallowed on purpose, so a logging error can never stop the dialog
     * from showing.
     */
    private fun logPopupViewEvent() {
        try {
            val firebaseAnalytics =
                FirebaseAnalytics.getInstance(MyApp.getInstance())
            AppLogger.logEvent(
                firebaseAnalytics,
                "OPERACIONES_PEDIDOS_360",
                "POPUP_VIEW",
                null
            )
        } catch (_: Exception) {
        }
    }

    /**
     * The dialog gets no negative text, so it shows only the update button. Because the dialog
     * cannot be cancelled, pressing that button is the only way out, and it leads into
     * confirmExitWithOrders.
     */
    private fun showNoveltyWarning() {
        showMaterialDialog(
            title = getString(R.string.dialog_advertencia_title),
            content = getString(R.string.msg_dialog_ped360_novelty_current_order),
            positive = getString(R.string.actualizar),
            icon = R.drawable.ic_warning_alert_dialog,
            callback = object : DialogCallback {
                override fun onPositive() {
                    confirmExitWithOrders()
                }

                override fun onNegative() {}
            }
        )
    }

    /**
     * Also serves as the back-press handler. When lines with a quantity are pending, it asks
     * whether to save (the dialog confirm leads to saveOrder and then saveAndGoBack) or to leave
     * (the cancel leads to saveAndClose). When nothing is pending, it closes straight away. If
     * there is no adapter yet, totalQuantity is null and nothing happens.
     */
    private fun confirmExitWithOrders() {
        listItems = mutableListOf()
        val totalQuantity = adapter?.fillSummaryLines(listItems as MutableList<ArticleLoadOrderItem>)
        totalQuantity?.let {
            when {
                // The tag must match the strings checked in onCustomDialogConfirm and
                // onCustomDialogCancel, or the user's choice will be ignored.
                totalQuantity > 0 -> showConfirmDialog(
                    this@ArticleListLoadOrdersFragment,
                    this@ArticleListLoadOrdersFragment.getString(R.string.confirme),
                    this@ArticleListLoadOrdersFragment.getString(R.string.posee_pedidos_cargados_question),
                    this@ArticleListLoadOrdersFragment.getString(R.string.guardar),
                    this@ArticleListLoadOrdersFragment.getString(R.string.salir),
                    R.drawable.ic_dialog_warning,
                    false,
                    "TAG_POPPUP_HAY_PEDIDOS_CARGADOS"
                )

                else -> saveAndClose()
            }
        }
    }

    /**
     * Both cases of the result come here. An empty result keeps the loading indicator up, and a
     * loaded result is drawn by showOrderData.
     */
    private fun handleResult(result: ArticlesLoadOrdersData) {
        when (result) {
            is ArticlesLoadOrdersData.ArticlesEmpty -> showLoading(getString(R.string.loading))
            is ArticlesLoadOrdersData.ArticlesLoaded -> {
                // Pequeña demora para mostrar el progreso antes de procesar
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        showOrderData(result)
                    }
                }, 100)
            }
        }
    }

    /**
     * Shows the localized minimum-sale message followed by the raw minVenta value, then returns
     * false. It returns true when the total is not below the minimum or when no minimum applies.
     */
    fun validateMinVenta(minVenta: String?, currentTotal: Double): Boolean {
        if (isBelowMinimumSale(minVenta, currentTotal)) {
            Toast.makeText(
                this.context,
                this.resources.getString(R.string.pedido_alerta_tope_minimo_venta) + minVenta,
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        return true
    }

    /**
     * Returns true only when the minimum-discount check passes, the controller validates the line,
     * and agregarItem reports success. Any exception thrown inside the try shows its message as a
     * toast and counts as failure.
     */
    fun validateQuantityInput(
        a: Articulo?,
        codigo: String,
        cantidad: String,
        descuento: String,
        unidadMedida: String,
        descuentoOriginal: String,
        descPrecioCantidad: String,
        descuentoNeto: String,
        descuentoMinimo: Double,
    ): Boolean {
        var i: Int
        var qty = cantidad
        // Normalizes the quantity: a comma decimal separator becomes a dot, and the decimal digits
        // go through parseInt and are padded back to their original length. Example: "1,05"
        // becomes "1.05". Digits "05" parse to 5 and pad back to "05". "3," becomes "3." and is
        // left as is. This step runs before the try block, so non-digit decimals make parseInt
        // throw to the caller.
        qty = qty.replace(",", ".")
        if (qty.contains(".")) {
            val decimal = qty.substring(qty.indexOf(".") + 1, qty.length)
            if (decimal.isNotEmpty()) {
                qty = qty.substring(0, qty.indexOf(".") + 1) +
                        Integer.parseInt(decimal).toString().padStart(decimal.length, '0')
            }
        }
        // Starts from a default result. When validarItem rejects the line, this default is what
        // ends up in the success check.
        var res = PedidoCRUDResult()
        try {
            if (validateMinDescuento(descuento, descuentoMinimo)) {

                // The item is added only after validarItem accepts it. Both calls get the same
                // quantity and discount strings, so what is checked is what is stored.
                res = if (MyApp.getInstance().pedidoController.validarItem(
                        requireContext(),
                        a,
                        qty,
                        descuento,
                        descuentoOriginal,
                        descPrecioCantidad,
                        descuentoNeto,
                        "",
                        pedido,
                        unidadMedida,
                        false,
                    )
                ) {
                    MyApp.getInstance().pedidoController.agregarItem(
                        pedido,
                        context,
                        codigo,
                        qty,
                        descuento,
                        descPrecioCantidad,
                        "",
                        listaName,
                        descuentoOriginal,
                        "",
                        "",
                        "",
                        null,
                        "",
                        null,
                        MyApp.getInstance().sessionManager.getClienteActual(),
                        PedidoUtils.getListPrice(a, listaName),
                        null,
                    )
                } else {
                    res
                }
                i = if (res.success) 1 else 0
            } else {
                i = 0
            }
        } catch (e: Exception) {
            Toast.makeText(if (context != null) context else null, e.message, Toast.LENGTH_LONG)
                .show()
            i = 0
            e.printStackTrace()
        }
        return i != 0
    }

    /**
     * Passes null to the update action. onOptionsItemSelected sets MyApp's activity count before
     * calling this, so the target screen can tell which update was asked for.
     */
    private fun openUpdateScreen() {
        val directions =
            ArticleListSimpleFragmentDirections.actionUpdateFragment(null)
        navigate(this, directions)
    }

    /**
     * Shows the order data in the UI
     * @param b The ArticlesLoadOrdersData.ArticlesLoaded containing the data to display
     */
    fun showOrderData(b: ArticlesLoadOrdersData.ArticlesLoaded) {
        // Replaces the order and base total on every load, including reloads after a save.
        pedido = b.pedido
        baseTotal = b.currentTotal

        // Handle checkin state if active
        if (viewModel.checkinActive) {
            refreshPedido()
            showNoveltyWarning()
        }

        // Initialize UI state
        binding.tvTotal.text = "$0.0"
        viewModel.itemPercentages?.clear()
        viewModel.itemDiscounts?.clear()

        // Update total display
        if (baseTotal > 0.0) {
            binding.tvTotalPedido.text = "T: ${CurrencyFormatter.format(NumberUtils.round(baseTotal))}"
            binding.tvTotalPedido.visibility = View.VISIBLE
        } else {
            binding.tvTotalPedido.visibility = View.INVISIBLE
        }

        // Setup recycler view
        with(binding.rvArticulos) {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@ArticleListLoadOrdersFragment.context)
        }

        val list = b.articles
        // The spacing decoration is added only once. Without this check, each reload would stack
        // another decoration and widen the gaps.
        if (binding.rvArticulos.itemDecorationCount == 0)
            binding.rvArticulos.addItemDecoration(SpacingItemDecoration(2))

        // Setup adapter with callback
        adapter = ArticleListSimpleAdapter(
            list.toMutableList(),
            object : ArticleActionCallback {
                override fun onArticleSelected(
                    id: Double,
                    a: Articulo,
                    _cant: String,
                    neto: Double,
                    discountString: String
                ) {
                    // Normalizar cantidad
                    val qtyString = _cant.replace(",", ".")
                    // An empty quantity counts as 0. Commas were already turned into dots, so
                    // "2,5" parses as 2.5.
                    val qty = qtyString.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0

                    // Actualizar ViewModel
                    viewModel.itemPercentages[a.codigo] = id

                    // Calcular total
                    var total = 0.0
                    viewModel.itemPercentages.forEach { (_, value) -> total += value }

                    // Actualizar UI
                    val formattedTotal = CurrencyFormatter.format(NumberUtils.round(total)).toString()
                    binding.tvTotal.text = formattedTotal
                    currentTotal = total

                    // Verificar si se debe calcular rentabilidad
                    if (pedido != null &&
                        pedido!!.tipoOperacion == Pedido.TIPO_OPERACION_VENTA &&
                        (MyApp.getInstance().sessionManager.isRentabilidadPorcentaje() || MyApp.getInstance().sessionManager.isRentabilidadVisible()) &&
                        a.tieneCostoParaRentabilidad()
                    ) {
                        if (binding.tvRentabilidad.visibility != View.VISIBLE) {
                            binding.tvRentabilidad.visibility = View.VISIBLE
                        }

                        // Calcular rentabilidad
                        // Rebuilds the order's totals (net, cost, utility) from its stored lines
                        MyApp.getInstance().pedidoRepository.recalculateTotals(b.pedido)
                        val priceCost = a.costo.toDouble()
                        // The first price is computed from the article cost with no discount. The
                        // second uses the entered net discount and the list price for
                        // discountString. Their difference is stored per article below.
                        val priceNetoSinBonif = PedidoItem.calculaPrecio(
                            qtyString,
                            0.0,
                            "",
                            priceCost,
                            a.pack
                        )
                        val priceNetoLoading = PedidoItem.calculaPrecio(
                            qtyString,
                            neto,
                            "",
                            MyApp.getInstance().dbService.getArticuloPrice(a, discountString),
                            a.pack
                        )

                        b.pedido.getSumaCosto(priceNetoSinBonif)
                        b.pedido.getSumaNetoSinBonif(priceNetoLoading)
                        val tags = arrayOf(priceNetoLoading, (priceNetoLoading - priceNetoSinBonif))
                        // Each entry holds two values: [net price with discount, net price minus
                        // cost price]. The entry is keyed by article code, so a re-entry replaces
                        // the old pair.
                        viewModel.itemDiscounts?.put(a.codigo, tags)

                        // Calcular totales de descuentos
                        var discountEarn = 0.0
                        var discountLoss = 0.0
                        // Adds up both values of every article entry. The order's stored net total
                        // and utility are then added, so the margin covers both saved lines and
                        // lines still being loaded.
                        viewModel.itemDiscounts?.forEach { (_, v) ->
                            discountEarn += v[0]
                            discountLoss += v[1]
                        }

                        // Calcular utilidad total
                        discountEarn += b.pedido.totalNeto
                        discountLoss += b.pedido.totalUtilidad

                        // Verificar rentabilidad
                        val profitabilityResult = MyApp.getInstance().pedidoRepository.getMarginStatus(discountEarn, discountLoss)

                        // Actualizar texto de rentabilidad
                        val profitabilityText = when {
                            MyApp.getInstance().sessionManager.isRentabilidadPorcentaje() -> {
                                // Mostrar porcentaje
                                val percentage = MyApp.getInstance().pedidoRepository.getPercentage(discountEarn, discountLoss)
                                String.format("R: %.2f%%", percentage)
                            }
                            profitabilityResult != 0 -> getString(R.string.rentable)
                            else -> getString(R.string.no_rentable)
                        }

                        binding.tvRentabilidad.text = profitabilityText

                        // Bloquear el guardado si el pedido no es rentable y hay bloqueo configurado
                        viewModel.promotionsEnabled = (
                                MyApp.getInstance().sessionManager.isBloqueoRentabilidadPorcentaje() ||
                                        MyApp.getInstance().sessionManager.isBloqueoRentabilidad()
                                ) && profitabilityResult == 0

                        // Actualizar color de fondo
                        val colorResId = when (profitabilityResult) {
                            0 -> R.color.IndianRed
                            2 -> R.color.LightGreen
                            else -> R.color.greyLgt
                        }
                        binding.tvRentabilidad.setBackgroundResource(colorResId)
                    }
                }

                // Opens the enlarged photo only when the article has an image path. Articles with
                // no path do nothing on this action.
                override fun onOrderItemAction(article: ArticleItem, i: Int) {
                    // Preparar datos del artículo
                    val aCodigo = article.codigo
                    val descri = article.descripcion
                    val ruta = article.rutaImagen
                    var formattedStock = article.stock

                    // Agregar la fracción de stock si corresponde
                    val stockFraccion = article.stockFraccion
                    // A fraction is appended after a dot unless it is null, empty or "0". Example:
                    // stock "12" with fraction "5" shows "12.5".
                    if (stockFraccion != null && stockFraccion.isNotEmpty() && stockFraccion != "0") {
                        formattedStock = "$formattedStock.$stockFraccion"
                    }
                    val esSinStock = article.sinStock

                    // Iniciar actividad de foto ampliada si hay ruta de imagen
                    if (ruta != null && !ruta.equals("")) {
                        val intent = Intent(context, FotoAmpliada::class.java).apply {
                            putExtra("ARTICULO", aCodigo)
                            putExtra("DESCRI", descri)
                            putExtra("RUTA", ruta)
                            putExtra("STOCK", formattedStock)
                            putExtra("ESSINSTOCK", esSinStock)
                        }
                        startActivity(intent)
                    }
                }
            },
            b.pedido
        )

        // Actualizar título
        val cName = b.linea.let { if (it != null) it.name else "Todos" }
        (activity as OnMainActivityView).setTitulo("$cName (${list.size})")

        // Asignar adapter
        binding.rvArticulos.adapter = this.adapter
        adapter?.notifyDataSetChanged()

        // Ocultar indicador de carga
        hideLoading()
    }

    /**
     * Counts the adapter rows whose quantity parses to a value above zero. Empty or null
     * quantities count as zero. If a quantity cannot be parsed, counting stops and the count so
     * far is returned.
     */
    fun countItemsWithQuantity(): Int {
        var count = 0

        if (adapter == null)
            return count

        try {
            for (i in 0 until adapter!!.itemCount) {
                val item = adapter!!.getItem(i)
                val cantidad = item.quantity
                val q = if (cantidad != null && cantidad.isNotEmpty())
                    cantidad.toDouble()
                else
                    0.0
                if (q > 0) count++
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return count
    }

    /**
     * Obtiene el descuento extra aplicable a un artículo
     * @param a Artículo para el cual se calcula el descuento
     */
    fun getDescuentoExtra(a: Articulo): Double? {
        return if (FeatureFlags.usesNewDiscounts()) {
            // Usar repositorio de descuentos
            MyApp.getInstance().discountRepository.getDiscount(
                MyApp.getInstance().sessionManager.getClienteActual().codigo, a
            )
        } else {
            // Usar bonificaciones tradicionales
            Bonificacion.getDescuentoExtraAccion(a, listaName)
        }
    }

    /**
     * Obtiene el descuento mínimo empresa para un artículo
     * @param a Artículo para el cual se calcula el descuento mínimo
     */
    fun getDescuentoMinimo(a: Articulo): Double? {
        return Bonificacion.getDescuentoMinimoEmpresa(a, listaName)
    }

    fun getBinding(): ArticleListLoadOrdersBinding {
        return binding
    }

    fun getGrabaItemsMenuItem(): MenuItem {
        return grabaItemsMenuItem
    }

    fun getSearchView(): SearchView {
        return searchView
    }

    fun getViewModel(): OrdersViewModel {
        return viewModel
    }

    /**
     * Guarda el pedido actual si pasa todas las validaciones
     * @return true si se guardó al menos un item
     */
    fun saveOrder(): Boolean {
        var res = false
        val needsSaving = !validateTopeVenta() && !validateMaxItems()
        if (!needsSaving) {
            return false
        }

        // Validar monto mínimo si es necesario
        val minVenta: String = viewModel.getClienteActual2().minVenta
        // This local total shadows the field. It starts from the order subtotal and adds the
        // computed total of each pending line, so the minimum-sale check covers the order as it
        // would be after saving.
        var currentTotal = 0.0
        val ventaMinVenta: Boolean = viewModel.getClienteActual2().minVenta.isNotEmpty()
        if (ventaMinVenta) {
            currentTotal = pedido!!.getSubTotal()
            listItems.forEach { item ->
                val a = MyApp.getInstance().sessionManager.getArticulo(item.codigo)
                val d_pcio =
                    MyApp.getInstance().dataService.calculateItemTotal(
                        item.cantidad,
                        item.descuento.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0,
                        item.descuentoOriginal,
                        a,
                        pedido!!.tipoOperacion,
                        viewModel.getClienteActual2(),
                        item.recargo
                    )
                currentTotal += d_pcio
            }
        }

        // Fails only when the client has a minimum and the projected total is below it. Clients
        // without a minimum always pass.
        val statusOk =
            !(ventaMinVenta && !validateMinVenta(minVenta, currentTotal))

        if (statusOk) {
            for (item_lista in listItems) {
                val aCodigo: String = item_lista.codigo
                // The names do not match the values: cost holds the line's quantity and cant holds
                // its discount, and they are passed on as such.
                val cost: String = item_lista.cantidad
                val cant: String = item_lista.descuento
                val a = MyApp.getInstance().sessionManager.getArticulo(aCodigo)

                val desc_min_empresa: Double
                val descuentoAccion: Double
                // Discounts from the minimum and extra sources are applied only when the session
                // discount setup is on. Otherwise both are 0, and validateMinDescuento then passes
                // without any check.
                if (MyApp.getInstance().sessionManager.getB_setup_descuento()) {
                    desc_min_empresa = getDescuentoMinimo(a!!) ?: 0.0
                    descuentoAccion = getDescuentoExtra(a) ?: 0.0
                } else {
                    descuentoAccion = 0.0
                    desc_min_empresa = 0.0
                }
                val descuentoTotal =
                    PedidoUtils.applyDiscount(if (cant.isNotEmpty()) cant.toDouble() else 0.0, descuentoAccion)

                // The combined discount is capped at 100, and zero or negative values become "".
                // Example: 120 becomes "100", 15.0 becomes "15.0", and 0 becomes "".
                val dcto_prom =
                    if (descuentoTotal > 100.toDouble()) "100" else if (descuentoTotal > 0.toDouble()) descuentoTotal.toString() else ""
                val unidad_medida: String = item_lista.unidadMedida
                // Unless the zero-discount flag is on, an original discount of exactly "0.0" is
                // sent as "". Other values pass through unchanged.
                val desc_orig: String =
                    if (!FeatureFlags.sendsZeroDiscount() && item_lista.descuentoOriginal == "0.0"
                    ) "" else item_lista.descuentoOriginal
                val desc_pcio_cantidad: String = item_lista.descPrecioCantidad
                val desc_neto: String = item_lista.descuentoNeto

                if (validateQuantityInput(
                        a!!,
                        aCodigo,
                        cost,
                        dcto_prom,
                        unidad_medida,
                        desc_orig,
                        desc_pcio_cantidad,
                        desc_neto,
                        desc_min_empresa
                    )
                ) {
                    // Under the new discount scheme with setup on, the last item in pedido.items
                    // after a successful add is recorded with its discount split. neto is the
                    // entered discount minus the bonus discount. Example: "20" with a bonus of 5
                    // gives 15. An empty or zero discount gives 0.
                    if (FeatureFlags.usesNewDiscounts() && viewModel.isSetupEnabled()
                    ) {
                        val bonificacion: Bonificacion? =
                            Bonificacion.getBonificacion(
                                viewModel.getClienteActual2().bonifId,
                                a,
                                cost,
                                unidad_medida,
                            )
                        val descuentoBonificacion =
                            if (bonificacion == null) 0.0 else bonificacion.descuento
                        val neto =
                            if (cant.isNotEmpty() && cant.toDouble() > 0.0) (cant.toDouble() - descuentoBonificacion) else 0.0
                        viewModel.addItemWithDiscount(
                            pedido!!.items.last(),
                            descuentoAccion,
                            descuentoBonificacion,
                            neto,
                        )
                    }
                    // res stays true once any line succeeds. A later failed line does not undo the
                    // earlier adds.
                    res = true
                }
            }
        }
        if (res) {
            Toast.makeText(requireContext(), getString(R.string.guardando), Toast.LENGTH_SHORT).show()
            // The order is marked ready before it is stored. lastPedidoId falls back to -1 when
            // the order has no id, and that value is what saveAndGoBack returns to the previous
            // screen.
            pedido!!.isReadyToSend = true
            MyApp.getInstance().pedidoController.guardarPedido(pedido)
            viewModel.lastPedidoId = if (pedido?.getId() != null) pedido!!.getId() else -1L
            viewModel.onOrderSaved()
            viewModel.itemPercentages?.clear()
            viewModel.itemDiscounts?.clear()
        }
        return res
    }

    /**
     * Reloads the article list with current parameters
     */
    fun reloadList() {
        // Reuses the current navigation flags and lastPedidoId. After a save, that id is the saved
        // order's, so the list reloads against it.
        with(viewModel) {
            loadArticleList(
                lastPedidoId,
                loadMode,
                loadPedidosHoy(),
                isEditable,
                isLocked,
                isCompleted
            )
        }
    }

    /**
     * Marca el pedido como listo para enviar y cierra la pantalla
     * @return siempre true
     */
    fun saveAndClose(): Boolean {
        // The Runnable runs at once on the calling thread. Orders with no id are not saved here.
        // closePedido and navigation still happen in saveAndGoBack.
        pedido?.let {
            if (it.getId() != null) {
                val command = Runnable {
                    it.isReadyToSend = true
                    it.save()
                }
                command.run()
            }
        }

        // Guardar y regresar
        saveAndGoBack()
        return true
    }

    fun setBinding(binding: ArticleListLoadOrdersBinding) {
        this.binding = binding
    }

    fun setGrabaItemsMenuItem(grabaItemsMenuItem: MenuItem) {
        this.grabaItemsMenuItem = grabaItemsMenuItem
    }

    fun setSearchView(searchView: SearchView) {
        this.searchView = searchView
    }

    fun setViewModel(d: OrdersViewModel) {
        this.viewModel = d
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retains the instance across configuration changes, so fields such as pedido and the
        // totals survive a rotation.
        retainInstance = true
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model is scoped to the activity, not to this fragment. State such as
        // lastPedidoId and the per-article maps is shared with other fragments of the same
        // activity.
        setViewModel(
            ViewModelProvider(
                requireActivity(), viewModelFactory
            )[OrdersViewModel::class.java]
        )
        setBinding(ArticleListLoadOrdersBinding.inflate(inflater, container, false))

        // Process navigation arguments
        arguments?.let {
            isEditable = ArticleListLoadOrdersFragmentArgs.fromBundle(it).editable
            isCompleted = ArticleListLoadOrdersFragmentArgs.fromBundle(it).completed
            isLocked = ArticleListLoadOrdersFragmentArgs.fromBundle(it).locked
            viewModel.lastPedidoId = ArticleListLoadOrdersFragmentArgs.fromBundle(it).currentOrderId
            loadMode = ArticleListLoadOrdersFragmentArgs.fromBundle(it).loadMode
        }

        // Set activity count based on fragment mode
        MyApp.setActivityCount(if (isEditable) 9 else 2)

        // Setup dialog observers
        val vm = getViewModelDialog()
        // Cancel events from the dialog view model are tied to the view lifecycle, so they stop
        // when the view is destroyed.
        vm?.let { vmDialog ->
            vmDialog.observeState(
                viewLifecycleOwner,
                vmDialog.cancelEvents,
                dialogResultObserver
            )
        }

        return binding.root
    }

    /**
     * Here, cancelling the pending-orders dialog means leave without saving the pending lines. The
     * order is still marked ready and closed.
     */
    override fun onCustomDialogCancel(tag: String?) {
        super.onCustomDialogCancel(tag)
        when (tag) {
            "TAG_POPPUP_HAY_PEDIDOS_CARGADOS" -> {
                saveAndClose()
            }
        }
    }

    override fun onCustomDialogConfirm(tag: String?) {
        super.onCustomDialogConfirm(tag)
        when (tag) {
            "TAG_POPPUP_HAY_PEDIDOS_CARGADOS" -> {
                // The screen is left only when at least one line was saved. If every line fails,
                // the user stays and sees the toasts.
                if (saveOrder())
                   saveAndGoBack()
            }
        }
    }
    override fun onDestroyView() {
        // Clear observers
        with(viewModel) {
            unobserveAll(viewLifecycleOwner)
        }

        super.onDestroyView()
    }

    /**
     * Delivered on the main thread and only between onStart and onStop, where the fragment
     * registers and unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (event.obj != null) {
            if (event.obj is PedidoResult.PedidoLoadResult) {
                // A load result sets the check-in flag from its success value. When it is set, the
                // update warning is shown at once, and the next showOrderData also refreshes the
                // order.
                viewModel.checkinActive =
                    (event.obj as PedidoResult.PedidoLoadResult).success
                if (viewModel.checkinActive) showNoveltyWarning()
            }
        } else {
            // Events with no payload trigger sending only when status is 3 and an order is loaded.
            if (event.status == 3) {
                pedido?.let { order ->
                    viewModel.sendPedidoOperation(order.codigo)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mi_graba_items_lista_art ->  {
                // Saving from the menu follows the same fill step as leaving. Nothing happens when
                // no line has a quantity or no adapter exists.
                listItems = mutableListOf()
                val totalQuantity = adapter?.fillSummaryLines(listItems as MutableList<ArticleLoadOrderItem>)
                if (totalQuantity != null && totalQuantity > 0) {
                    if (viewModel.promotionsEnabled) {
                        this@ArticleListLoadOrdersFragment.showOkDialog(
                            getString(R.string.rentabilidad),
                            getString(R.string.rentabilidad_msg_warning),
                            getString(R.string.ok),
                            R.drawable.ic_dialog_warning
                        )
                    } else {
                        // The list is reloaded whether or not saveOrder succeeded, so the rows are
                        // rebuilt from the order's current state.
                        saveOrder()
                        with(viewModel) {
                            loadArticleList(
                                lastPedidoId, loadMode, loadPedidosHoy(), isEditable, isLocked,
                                isCompleted
                            )
                        }
                    }
                }
                return true
            }

            R.id.mi_actualizar -> {
                MyApp.setActivityCount(2)
                openUpdateScreen()
                return true
            }

            R.id.mi_actualizarStock -> {
                MyApp.setActivityCount(11)
                openUpdateScreen()
                return true
            }

            R.id.mi_rubros -> {
                openListaArticulosLineas()
                return true
            }

            // Selecting search clears the selected line and reloads all articles, so the text
            // filter runs over the full list.
            R.id.action_search -> {
                val sessionManager = MyApp.getInstance().sessionManager
                sessionManager.setLineaSeleccionada(null)
                reloadList()
                return true
            }

            R.id.mi_articulos_vertodos -> {
                val sessionManager = MyApp.getInstance().sessionManager
                sessionManager.setLineaSeleccionada(null)
                reloadList()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The menu is cleared before inflating, so items added earlier by the host or by a
        // previous call are not duplicated.
        menu.clear()
        inflater.inflate(R.menu.m_articulos_carga, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        setSearchView(searchView)
        getSearchView().queryHint = "Buscar..."
        getSearchView().setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            // Each keystroke filters the current adapter. If no list has loaded yet, there is
            // nothing to filter. Returning false leaves default handling in place.
            override fun onQueryTextChange(s: String): Boolean {
                getAdapter()?.filter?.filter(s)
                return false
            }
        })

        this.grabaItemsMenuItem = menu.findItem(R.id.mi_graba_items_lista_art)
        this.grabaItemsMenuItem.setVisible(true)
    }

    override fun onResume() {
        super.onResume()

        // While the screen is resumed, the order is saved as not ready to send. onStop and the
        // close paths set it back to ready.
        AppLogger.logScreenView(requireContext(), "List_Articulos_Con_Carga")

        if (pedido != null && pedido!!.getId() != null) {
            val command = Runnable {
                pedido!!.isReadyToSend = false
                pedido!!.save()
            }
            command.run()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events are received only while the
        // fragment is started.
        isStarted = true

        // Register for EventBus events
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        isStarted = false

        // Unregister from EventBus
        EventBus.getDefault().unregister(this)

        // Leaving the screen in any way, including going to the background, marks an order with an
        // id as ready and saves it.
        pedido?.let {
            if (it.getId() != null) {
                val command = Runnable {
                    it.isReadyToSend = true
                    it.save()
                }
                command.run()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup ViewModel observers
        with(viewModel) {
            // The observer is registered before the load is started, so the result of this load
            // reaches handleResult.
            observeState(viewLifecycleOwner, articleListLiveData, resultObserver)
        }

        // Load initial data
        with(viewModel) {
            loadArticleList(
                lastPedidoId, loadMode, loadPedidosHoy(),
                isEditable, isLocked, isCompleted
            )
        }

        // The back callback is tied to the view lifecycle. Back presses always go through
        // confirmExitWithOrders and never pop directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmExitWithOrders()
                }
            }
        )
    }

    fun getAdapter(): ArticleListSimpleAdapter? {
        return adapter
    }

    /**
     * A minimum of 0 always passes. Otherwise the line fails when neither minimum-discount
     * permission is granted, or when the entered discount is below the minimum. Example: with a
     * minimum of 10, "8" fails, and "" is read as 0 and fails; "12" passes when a permission is
     * granted.
     */
    fun validateMinDescuento(d_id: String, min_desc_empresa: Double): Boolean {
        if (min_desc_empresa != 0.0) {
            if (!MyApp.getInstance().sessionManager.permiteDescuentoMinimo() && !MyApp.getInstance().sessionManager.permiteDescuentoMinimoEnLista()) {
                Toast.makeText(
                    this.context,
                    getString(R.string.pedido_error_min_desc, min_desc_empresa.toString()),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            val selectedDiscount = if (d_id.isNotEmpty()) d_id.toDouble() else 0.0
            if (selectedDiscount < min_desc_empresa) {
                Toast.makeText(
                    this.context,
                    getString(R.string.pedido_error_min_desc, min_desc_empresa.toString()),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
        }
        return true
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. The negative button is added
     * only when its text is given. Each showing also logs an analytics event.
     */
    fun showMaterialDialog(
        title: String,
        content: String,
        positive: String,
        negative: String? = null,
        icon: Int,
        callback: DialogCallback
    ) {
        val dialog = MaterialDialog(requireContext())
        dialog.title(text = title)
        dialog.message(text = content)
        dialog.cancelable(false)
        dialog.icon(res = icon)
        dialog.positiveButton(text = positive) { callback.onPositive() }
        if (negative != null) {
            dialog.negativeButton(text = negative) { callback.onNegative() }
        }

        logPopupViewEvent()
        dialog.show()
    }

    /**
     * Abre la selección de línea de artículos
     */
    fun openListaArticulosLineas() {
        val i = Intent(this.context, ListaArticulos_Lineas::class.java)
        val cl_sel2 = MyApp.getInstance().sessionManager.getLineaSeleccionada()
        i.putExtra("I_Linea", cl_sel2?.codigo ?: "")
        // Request code 5 makes onActivityResult reload the list when the line picker returns.
        startActivityForResult(i, 5)
    }

    fun saveAndGoBack() {
        // The order is closed before navigating. The saved-state key "operacion_id" is written
        // only when a previous back-stack entry exists.
        MyApp.getInstance().pedidoController.closePedido(pedido, viewModel.getClienteActual2())

        // Devolver el id de la operación a la pantalla anterior
        val navController = findNavController()
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "operacion_id",
            viewModel.lastPedidoId
        )
        navController.navigateUp()
    }

    /**
     * Returns true when the cap is exceeded, and saveOrder reads true as blocked. Items already in
     * the order and adapter rows with a quantity are both counted. Example: a cap of 20, with 15
     * stored and 6 entered, gives 21, so the save is blocked.
     */
    fun validateMaxItems(): Boolean {
        viewModel.maxItemsCount = MyApp.getInstance().pedidoRepository.countItems(pedido!!)
        viewModel.descReasonsCount = countItemsWithQuantity()
        if (viewModel.maxItemsCount + viewModel.descReasonsCount > maxItems) {
            Toast.makeText(
                this.context,
                "Cantidad M\u00e1xima de Items x Factura = $maxItems",
                Toast.LENGTH_SHORT
            ).show()
            return true
        }
        return false
    }

    /**
     * Returns true (blocked) when the loaded total plus the entered total exceeds the client's
     * cap. Example: 800 + 300 = 1100 is over "1000" and blocks. An empty cap never blocks.
     */
    fun validateTopeVenta(): Boolean {
        val x = baseTotal + currentTotal
        val topeStr = viewModel.getClienteActual2()?.topeVenta ?: ""
        if (topeStr.isNotEmpty() && x > topeStr.toDouble()) {
            Toast.makeText(this.context, "TOPE VENTA: $ $topeStr", Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // When the line picker returns result 1 for request 2, the first stored Linea becomes
            // the selection. Any exception, including an empty result, is printed, and the list is
            // then not reloaded.
            2 -> if (resultCode == 1) {
                try {
                    val linea = Linea.getAll().execute()[0]
                    val sessionManager = MyApp.getInstance().sessionManager
                    sessionManager.setLineaSeleccionada(linea)

                    reloadList()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // Requests 3, 4 and 5 reload the list whatever the result code.
            4, 3, 5 -> reloadList()
        }
    }

    /**
     * Lets showMaterialDialog callers react to each button. onNegative is called only when
     * negative text was given.
     */
    interface DialogCallback {
        fun onPositive()
        fun onNegative()
    }
}
