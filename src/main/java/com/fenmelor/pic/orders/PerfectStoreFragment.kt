/*
 * Shows one client's store status screen. The OrdersViewModel shared with the host activity loads
 * store data for the order type given in the navigation arguments, and each result comes back
 * through resultObserver to handleResult. A data result fills the screen and may open a dialog
 * listing products. An update result re-enables the refresh menu item, shows a trimmed message and
 * reloads the items. The refresh item swaps in a progress view and asks the view model to refresh,
 * while the two buttons open a web page for the client's branch or go to the order item list with
 * the same order type and channel code.
 */
package com.fenmelor.pic.orders

import android.content.Intent
import android.net.Uri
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
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.binding.PerfectStoreBinding
import app.result.Constants
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.orders.PerfectStoreResult
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.PerfectStore
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.RelevamientoDataUtils
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import observer.ResultObserver
import javax.inject.Inject

/**
 * Keeps its instance across configuration changes, so fields such as cliente and url live on when
 * the view is recreated.
 */
class PerfectStoreFragment : BaseLoadingFragment() {

    /**
     * Must be set before onCreateView, which builds the activity-scoped view model from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: OrdersViewModel

    lateinit var binding: PerfectStoreBinding


    /**
     * Stays 1 when the fragment has no arguments; onViewCreated maps 1, 2 and 4 to button labels,
     * and the value is passed unchanged to loading and to the item list.
     */
    private var orderType: Int = 1

    /**
     * Read from the session once, when the fragment object is constructed, so this instance keeps
     * the client that was current at that moment.
     */
    private var cliente: Cliente? = MyApp.getInstance().sessionManager.getClienteActual()
    private var subramo = ""
    private var ramo: String = ""
    private var distribuidor: String = ""
    private var codigoCliente: String = ""
    private var nombreCliente: String = ""
    /**
     * Holds {distri} and {ramo} placeholders that openUrl fills in.
     */
    private var url: String = "http://www.distributor-portal.example/portal/procesar.php?distri={distri}&canal={ramo}"
    private var updateMenuItem: MenuItem? = null
    private var relevamientoData: RelevamientoDataUtils.SurveyMatch? = null

    private val pageId: String = "perfectstore"
    private val typeOne = 1
    private val typeTwo = 2
    private val typeThree = 3
    private var observacion: String = ""
    private var canalCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setRetainInstance(true)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.clear()

        // Item id 1 is the one onOptionsItemSelected reacts to; menu.clear above keeps repeated
        // menu creation from adding it twice.
        updateMenuItem = menu.add(0, 1, 0, "Actualizar").setIcon(R.mipmap.update_white_48)
        MenuItemCompat.setShowAsAction(updateMenuItem!!, MenuItemCompat.SHOW_AS_ACTION_ALWAYS)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // Scoped to the activity, so the same OrdersViewModel instance is shared with other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OrdersViewModel::class.java)

        binding = PerfectStoreBinding.inflate(inflater, container, false)

        arguments?.let {
            orderType = PerfectStoreFragmentArgs.fromBundle(it).orderType
            // A missing channel code becomes an empty string, which openItemList passes on.
            canalCode = PerfectStoreFragmentArgs.fromBundle(it).canalCode ?: ""
        }

        // The observer is attached before the load is requested, so the first result from
        // loadPerfectStoreItems reaches handleResult.
        viewModel.observeState(viewLifecycleOwner, viewModel.perfectStoreLiveData, resultObserver)

        viewModel.loadPerfectStoreItems(orderType)

        viewModelDialog?.let { it.observeState(viewLifecycleOwner, it.cancelEvents, dialogResultObserver) }

        return binding.root
    }

    override fun onDestroyView() {

        // Removes what was observed for this view before it goes away; onCreateView registers
        // again for each new view.
        viewModel.unobserveAll(viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            1 -> {
                // Disables the refresh item and shows the progress view in its place until
                // showErrorMessage restores it; the progress view is first detached from its
                // layout parent because a View can have only one parent.
                updateMenuItem!!.isEnabled = false
                updateMenuItem!!.setIcon(R.mipmap.update_disable_48)
                (binding.progressUpdate.parent as? ViewGroup)?.removeView(binding.progressUpdate)
                updateMenuItem!!.actionView = binding.progressUpdate
                viewModel.loadPerfectStore()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view under a fixed name on every resume.
        AppLogger.logScreenView(requireContext(), "Form_Perfect_Store")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ramo = MyApp.getInstance().sessionManager.getDistribuidor()
        // An absent client or a null subramo leaves an empty string.
        subramo = if (cliente != null) (if (cliente!!.subramo != null) cliente!!.subramo else "") else ""

        // Values other than 1, 2 and 4 leave the button with its layout text.
        if (orderType == typeOne) {
            binding.btnOrder.text = "Pedido"
        } else if (orderType == typeTwo) {
            binding.btnOrder.text = "Presupuesto"
        } else if (orderType == 4) {
            binding.btnOrder.text = "Devolución"
        }

        updateToolbar(getClientName(), buildSubtitle())

        binding.btnOpenWeb.setOnClickListener {
            onOpenWebClicked(it)
        }

        binding.btnOrder.setOnClickListener {
            openItemList(it)
        }

        // Registered with viewLifecycleOwner below, so the callback goes away with the view; a
        // back press navigates up through goBack.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Fills the screen from the store data and the client captured in cliente; a null store shows
     * as type 0, "(Tienda no evaluada)", with an empty observation and date.
     */
    private fun bindStore(store: PerfectStore?) {
        var tipoTienda = 0
        var observa = ""
        var fechaUltActualizacion = ""
        var oracleDiscount = ""

        if (store != null) {
            tipoTienda = store.tipoTiendaPerfecta
            observa = store.observacion
            fechaUltActualizacion = store.fechaUltActualizacion
        }

        val cliente = this.cliente

        oracleDiscount = if (cliente != null) {
            cliente.comproPortafolioPorc ?: ""
        } else {
            ""
        }

        binding.txtPortfolioPercent.setText(oracleDiscount)
        binding.txtStoreObservation.setText(observa)

        // Type values outside 0 to 3 leave the previous text and icon in place.
        when (tipoTienda) {
            0 -> {
                binding.txtStoreType.setText("(Tienda no evaluada)")
                binding.imgStoreType.setImageResource(R.mipmap.ic_tienda_roja)
            }
            1 -> {
                binding.txtStoreType.setText("(Tienda normal)")
                binding.imgStoreType.setImageResource(R.mipmap.ic_tienda_naranja)
            }
            2 -> {
                binding.txtStoreType.setText("(Tienda perfecta a confirmar)")
                binding.imgStoreType.setImageResource(R.mipmap.ic_tienda_azul)
            }
            3 -> {
                binding.txtStoreType.setText("(Tienda perfecta)")
                binding.imgStoreType.setImageResource(R.mipmap.ic_tienda_verde)
            }
        }

        binding.txtSubramo.setText(subramo)

        // Both "{NewLine}" and "__" become the platform line separator, so "a__b" shows as two
        // lines.
        binding.txtObservaciones.setText(if (cliente?.Observaciones != null) cliente!!.Observaciones
            .replace("{NewLine}", System.getProperty("line.separator"))
            .replace("__", System.getProperty("line.separator")) else "")

        // A value of "15" shows as "15%", and a null or empty value shows as "0%".
        binding.txtGlobalDiscount.setText(if (cliente?.descuentoGlobal != null &&
            cliente.descuentoGlobal.isNotEmpty()) cliente.descuentoGlobal + "%"
        else "0%")

        binding.txtLastUpdate.setText(fechaUltActualizacion)
    }

    /**
     * Lowercases subramo, fills both placeholders of url and stores the result back in the field,
     * then opens it with an ACTION_VIEW intent.
     */
    private fun openUrl(ramo: String, subramo: String) {
        val subramoUrl = subramo.toLowerCase()
        url = url.replace("{distri}", ramo)
        url = url.replace("{ramo}", subramoUrl)
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))

    }

    /**
     * Handles an update result: restores the refresh menu item, shows the result text trimmed in a
     * long toast, then reloads the items for the current order type.
     */
    private fun showErrorMessage(result: PerfectStoreResult.UpdatePerfectStoreDataResult) {
        var message: CharSequence = result.result

        updateMenuItem?.isEnabled = true
        updateMenuItem?.setIcon(R.mipmap.update_white_48)
        updateMenuItem?.actionView = null

        // An empty result is replaced with a fixed message, so the text to trim has at least one
        // character.
        if (message.isEmpty()) message = "Acceso denegado\n"

        val start = 0
        var end = message.length - 1

        val sb = StringBuilder()
        var startHasBeenFound = false
        var endHasBeenFound = false

        // Trims leading and trailing whitespace from the message
        var i = start
        // i moves forward until the first character above ' ', then j moves back from the end; for
        // "  abc \n" i stops at 2 and j at 4, giving "abc".
        var j = end
        while (i <= j) {

            val index = if (!startHasBeenFound) i else j
            val match = message[index] <= ' '

            if (!startHasBeenFound) {
                if (!match) {
                    startHasBeenFound = true
                } else {
                    i++
                }
            } else {
                if (!match) {
                    endHasBeenFound = true
                } else {
                    j--
                }
            }
            if (startHasBeenFound && endHasBeenFound) {
                break
            }
        }

        // If every character is at or below ' ', i passes j without finding a start and the toast
        // text is empty.
        if (!startHasBeenFound) {
            sb.append("") // All characters are spaces (c <= ' ').
        } else {
            sb.append(message.subSequence(i, j + 1))
        }

        Toast.makeText(activity, sb.toString(), Toast.LENGTH_LONG).show()

        viewModel.loadPerfectStoreItems(orderType)

    }

    /**
     * Every value of perfectStoreLiveData goes to handleResult.
     */
    private val resultObserver = ResultObserver<PerfectStoreResult> {
        handleResult(it)
    }

    companion object {

        /**
         * A none state shows the loading indicator, data and update results are handled 100 ms
         * later on the main thread, and any other result type is ignored.
         */
        private fun PerfectStoreFragment.handleResult(result: PerfectStoreResult) {

            when (result) {
                is PerfectStoreResult.PerfectStoreNone -> {
                    showLoading(getString(R.string.loading))
                }

                is PerfectStoreResult.PerfectStoreDataResult -> {
                    // Handler() posts to the calling thread's looper; dispatchLoaded then runs on
                    // the UI thread and does nothing if the fragment has no activity by then.
                    Handler().postDelayed({ dispatchLoaded(result) }, 100)
                }

                is PerfectStoreResult.UpdatePerfectStoreDataResult -> {
                    Handler().postDelayed({ dispatchError(result) }, 100)
                }
            }
        }

        private fun PerfectStoreFragment.dispatchLoaded(result: PerfectStoreResult) {
            activity?.runOnUiThread {
                handleSuccess(result)
            }
        }

        /**
         * The cast holds because only the data branch of handleResult leads here.
         */
        private fun PerfectStoreFragment.handleSuccess(result: PerfectStoreResult) {
            applyResult(result as PerfectStoreResult.PerfectStoreDataResult)
        }

        private fun PerfectStoreFragment.dispatchError(result: PerfectStoreResult) {
            activity?.runOnUiThread {
                handleError(result)
            }
        }

        /**
         * Hides the loading indicator before the message is shown.
         */
        private fun PerfectStoreFragment.handleError(result: PerfectStoreResult) {
            hideLoading()

            showErrorMessage(result as PerfectStoreResult.UpdatePerfectStoreDataResult)
        }

        private fun PerfectStoreFragment.onOpenWebClicked(view: View) {
            openUrl(ramo, subramo)
        }

        private fun PerfectStoreFragment.openItemList(view: View) {

            // Carries the order type and channel code to the item list, with -1 and true as fixed
            // third and fourth arguments.
            val action = PerfectStoreFragmentDirections
                .actionPerfectStoreFragmentToOrderItemListFragment(
                    orderType,
                    canalCode,
                    -1,
                    true
                )

            navigate(action)
        }
    }

    /**
     * Requires the host activity to be both a MainActivity and an OnMainActivityView; any other
     * host makes a cast throw ClassCastException.
     */
    private fun updateToolbar(title: String, subTitle: String) {
        (activity as MainActivity).setToolbarTitle(title)
        (activity as OnMainActivityView).setSubtitle(subTitle)
    }

    /**
     * Joins the Constants prefix, the client code, " - " plus condIva, and " - L" plus lista when
     * lista is not empty; code "123", condIva "RI" and lista "4" give the prefix followed by "123
     * - RI - L4", and with no client only the prefix remains.
     */
    private fun buildSubtitle(): String {
        val ruc = if (cliente != null) cliente!!.codigo else ""
        val condIva = cliente?.let { " - " + it.condIva } ?: ""
        val listaAux = cliente?.let { if (it.lista.isNotEmpty()) " - L" + it.lista else "" } ?: ""

        return "${Constants.hashPrefix}" + ruc + condIva + listaAux
    }

    private fun getClientName(): String = cliente?.nombre ?: ""

    /**
     * Shows the products text in a dialog whose look depends on the client's portfolio percentage:
     * below 80 a plain title and warning icon, at 80 or more a congratulating title, green title
     * background and ok icon.
     */
    fun showDialog(productos: String?) {

        val cliente = this.cliente

        val porNumberFloat = try {
            val porcentaje = if (cliente != null) cliente.comproPortafolioPorc ?: "" else ""
            porcentaje.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }

        MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR).apply {

            val firstTitle = if (porNumberFloat < 80) {
                "Productos Infaltables"
            } else {
                "¡Felicitaciones! Ya vendiste los Infaltables del bimestre. Anticipate y vendé los que están por caer:"
            }

            title(text = firstTitle)

            val productosInfaltables = productos

            message(text = productosInfaltables)

            // The dialog closes on back or on a tap outside it.
            cancelable(true)
            cancelOnTouchOutside(true)

            if (porNumberFloat >= 80) {
                val titleLayout = view.titleLayout
                titleLayout.setBackgroundColor(
                    resources.getColor(R.color.colorPressSecundarioGreen)
                )
            }

            icon(
                if (porNumberFloat >= 80) {
                    R.drawable.ic_green_ok_dialog
                } else {
                    R.drawable.ic_warning_alert_dialog
                }
            )
            positiveButton(R.string.ok, null, null)

            show()

        }
    }

    /**
     * Binds the store, keeps the survey match, hides loading and opens the dialog only when
     * productosInfaltables is not empty.
     */
    private fun applyResult(result: PerfectStoreResult.PerfectStoreDataResult) {
        bindStore(result.perfectStore)

        relevamientoData = result.relevamientoDataObligatoryQuestionTrue

        hideLoading()

        if (result.productosInfaltables!!.isNotEmpty()) {
            showDialog(result.productosInfaltables!!)
        }
    }

    /**
     * Always reports the back press as handled after navigating up.
     */
    fun goBack(): Boolean {
        navigateUp()
        return true
    }

}
