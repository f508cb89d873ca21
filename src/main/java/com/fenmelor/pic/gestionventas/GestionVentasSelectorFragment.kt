/*
 * Shows a menu of sales-management buttons, chooses which ones to reveal from the end-of-day
 * state, view model checks and a feature flag, and sends each click to an activity, a navigation
 * action, an external URL or a locally built HTML report. Two observers are registered on view
 * model sources in onCreateView and removed in onDestroyView. Send states disable the buttons and
 * show loading, then re-enable them and either open a web form with an order list or toast an
 * error. Message events open a dialog. The view model must be assigned in onCreateView before
 * onViewCreated and the click handlers read it.
 */
package com.fenmelor.pic.gestionventas

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.binding.GestionVentasSelectorBinding
import app.backup.FeatureFlags
import observer.ResultObserver
import app.repository2.PedidoRepository
import app.result.AppPreferences
import screen.WebFormState
import com.fenmelor.axum2.R
import com.fenmelor.pic.home.HomeViewModel.HomeViewModelEffects
import com.fenmelor.pic.home.HomeViewModel.HomeViewModelEffects.HomeViewEvent
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.MenuColorUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showFragmentDialog
import com.fenmelor.pic.views.AvanceObjetivos
import com.fenmelor.pic.views.AvanceSemanal
import com.fenmelor.pic.views.AvanceVentaArtSugeridos
import com.fenmelor.pic.views.AvanceVentaArticulos
import com.fenmelor.pic.webviewform.WebViewFormActivity
import javax.inject.Inject

class GestionVentasSelectorFragment : BaseLoadingFragment(), View.OnClickListener {

    /**
     * Read in onCreateView, so it has to be injected before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Used only by the profitability report, for each order's margin text and the overall
     * percentage.
     */
    @Inject
    lateinit var pedidosRepository: PedidoRepository

    /**
     * Both are assigned in onCreateView; touching either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GestionVentasSelectorBinding
    lateinit var viewModel: GestionVentasViewModel

    /**
     * A message event opens the sent dialog after a 100 ms delay; activity?. skips it if the
     * fragment is no longer attached by then.
     */
    private val eventObserver = ResultObserver<HomeViewEvent> { event ->
        when (event) {
            is HomeViewEvent.ShowMessageEvent -> Handler().postDelayed({
                activity?.runOnUiThread { showSentDialog(event.message) }
            }, 100)
            is HomeViewEvent.NoOpEvent -> {}
        }
    }

    /**
     * Idle turns every button off and shows loading so no second request can start; success and
     * error turn them back on.
     */
    private val resultObserver = ResultObserver<HomeViewModelEffects.SendState> { result ->
        when (result) {
            HomeViewModelEffects.SendState.Idle -> {
                setButtonsEnabled(false)
                showLoading(getString(R.string.loading))
            }
            is HomeViewModelEffects.SendState.OrderListSuccess -> {
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        setButtonsEnabled(true)
                        hideLoading()
                        val i = Intent(context, WebViewFormActivity::class.java)
                        AppPreferences.getIntegerPref(context, "avance_diario_btn_day_number_saved")
                        // The order list is handed over through shared WebFormState rather than
                        // the intent, so it has to be set before startActivity.
                        WebFormState.orderList = result.orderList
                        i.putExtra("reporte", "Lista Pedidos")
                        startActivity(i)
                    }
                }, 100)
            }
            is HomeViewModelEffects.SendState.Error -> {
                setButtonsEnabled(true)
                Toast.makeText(context, result.msgError, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GestionVentasSelectorBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the same view model instance is shared with any other
        // fragment of that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[GestionVentasViewModel::class.java]
        viewModel.observeState(viewLifecycleOwner, viewModel.eventSource, eventObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.resultSource, resultObserver)
        return binding.root
    }

    override fun onDestroyView() {
        // Observers are detached using the view lifecycle owner before super, while that owner is
        // still valid.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        this.requireContext().let { AppLogger.logScreenView(it, "Gestion_Ventas_Selector") }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two cases are exclusive: before end of day every button except the second may be
        // revealed, and at end of day only the second is. Buttons not revealed here keep their
        // layout visibility.
        val isEndOfDay = viewModel.isEndOfDay()
        if (!isEndOfDay) {
            binding.buttonFirst.visibility = View.VISIBLE
            binding.buttonEleventh.visibility = View.VISIBLE
            if (viewModel.isTenthEnabled()) binding.buttonTenth.visibility = View.VISIBLE
            if (viewModel.isSixthEnabled()) binding.buttonSixth.visibility = View.VISIBLE
            // With the flag off and not end of day, only first and eleventh, plus tenth and sixth
            // when enabled, are made visible.
            if (FeatureFlags.isEnabled()) {
                binding.buttonNinth.visibility = View.VISIBLE
                binding.buttonThird.visibility = View.VISIBLE
                var textBtnAvanceArt = resources.getString(R.string.avanceartsugeridos)
                // When infaltables are enabled the label becomes the base string followed by
                // "/Infaltables".
                if (viewModel.isInfaltablesEnabled()) textBtnAvanceArt += "/Infaltables"
                binding.buttonFourth.text = textBtnAvanceArt
                binding.buttonFourth.visibility = View.VISIBLE
                binding.buttonSeventh.visibility = View.VISIBLE
                binding.buttonFifth.visibility = View.VISIBLE
                if (viewModel.isEighthEnabled()) binding.buttonEighth.visibility = View.VISIBLE
            }
        } else binding.buttonSecond.visibility = View.VISIBLE
        // Listeners go on all eleven buttons whatever their visibility.
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.buttonFirst.setOnClickListener(this)
        binding.buttonSecond.setOnClickListener(this)
        binding.buttonThird.setOnClickListener(this)
        binding.buttonFourth.setOnClickListener(this)
        binding.buttonFifth.setOnClickListener(this)
        binding.buttonSixth.setOnClickListener(this)
        binding.buttonSeventh.setOnClickListener(this)
        binding.buttonEighth.setOnClickListener(this)
        binding.buttonNinth.setOnClickListener(this)
        binding.buttonTenth.setOnClickListener(this)
        binding.buttonEleventh.setOnClickListener(this)
    }

    /**
     * Every button is toggled together, so a pending send blocks the whole menu.
     */
    private fun setButtonsEnabled(isEnabled: Boolean) {
        binding.buttonFirst.isEnabled = isEnabled
        binding.buttonSecond.isEnabled = isEnabled
        binding.buttonThird.isEnabled = isEnabled
        binding.buttonFourth.isEnabled = isEnabled
        binding.buttonFifth.isEnabled = isEnabled
        binding.buttonSixth.isEnabled = isEnabled
        binding.buttonSeventh.isEnabled = isEnabled
        binding.buttonEighth.isEnabled = isEnabled
        binding.buttonNinth.isEnabled = isEnabled
        binding.buttonTenth.isEnabled = isEnabled
        binding.buttonEleventh.isEnabled = isEnabled
    }

    fun showWarningDialog(message: String) {
        showFragmentDialog(getString(R.string.avisodefin), message, getString(R.string.ok),
            0, R.drawable.ic_dialog_warning
        )
    }

    /**
     * Same dialog shape as the warning but with the sent title and exclamation icon; only
     * eventObserver calls it.
     */
    private fun showSentDialog(msg: String) {
        showFragmentDialog(getString(R.string.avisodefin_enviado), msg, getString(R.string.ok),
            0, R.drawable.ic_dialog_exclamation
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Second and eleventh lead to the same total-sales destination.
            binding.buttonFirst.id -> startActivity(Intent(context, AvanceVentaArticulos::class.java))
            binding.buttonSecond.id -> navigate(this, GestionVentasSelectorFragmentDirections.actionToTotalVentas())
            binding.buttonThird.id -> {
                val intent = Intent(context, AvanceSemanal::class.java)
                // The URL is plain concatenation: base URL, then vendor code, then "&fin=0", with
                // no separator added between the first two.
                intent.putExtra("url", viewModel.getAvanceBaseUrl() + viewModel.getVendedorCode() + "&fin=0")
                startActivity(intent)
            }
            binding.buttonEleventh.id -> navigate(this, GestionVentasSelectorFragmentDirections.actionToTotalVentas())
            binding.buttonFourth.id -> startActivity(Intent(context, AvanceVentaArtSugeridos::class.java))
            binding.buttonNinth.id -> startActivity(Intent(context, AvanceObjetivos::class.java))
            binding.buttonSeventh.id -> {
                // The range runs from epoch 0 up to the time one day back from now.
                val cal = DateUtils2.getDaysAgo(1)
                viewModel.setDateRange(0, cal.timeInMillis)
            }
            binding.buttonFifth.id -> checkEndOfDay()
            binding.buttonSixth.id -> navigate(this, GestionVentasSelectorFragmentDirections.actionToCobranzasReportes(null, null))
            // Nothing happens when the view model has no portal URL.
            binding.buttonEighth.id -> viewModel.getPortalUrl()?.let { openUrl(it) }
            binding.buttonTenth.id -> {
                val reportHtml = buildReportHtml()
                // An empty string means the report failed and a toast was already shown, so no
                // screen is opened.
                if (reportHtml.isNotEmpty()) {
                    val i = Intent(context, WebViewFormActivity::class.java)
                    i.putExtra("detalle_html", reportHtml)
                    i.putExtra("reporte", "Rentabilidad Diaria")
                    startActivity(i)
                }
            }
        }
    }

    private fun openUrl(url: String) {
        val webpage: Uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, webpage))
    }

    /**
     * Builds the daily profitability report as HTML. Only orders with seeInReports are included.
     * Any exception, including a null note from getMarginText, leaves html empty, so the caller
     * gets an empty string rather than a partial report.
     */
    private fun buildReportHtml(): String {
        val html = StringBuffer()
        val pedidos: ArrayList<Pedido> = ArrayList()
        for (pedido in viewModel.getPedidos()) if (pedido.seeInReports) pedidos.add(pedido)
        // Only orders marked seeInReports are counted and listed.
        val sCount = pedidos.size
        var utilidad = 0.0
        var costo = 0.0
        // The order rows go into their own buffer because the summary, which comes first, needs
        // totals that are only known after this loop.
        val listado = StringBuffer()
        listado.append(buildTableStart())
        listado.append(buildHeaderRow(3, "Pedidos Clientes"))
        listado.append(buildCell("cod. cli."))
        listado.append(buildCell("total neto"))
        listado.append(buildCell("renta"))
        listado.append(buildRowEnd())
        try {
            for (i in 0 until sCount) {
                val p = pedidos[i]
                val subtotal: Double = p.total
                // Profit and cost are summed over all listed orders; total is read but unused in
                // the output.
                utilidad += p.totalUtilidad
                costo += p.totalCosto
                listado.append(buildRowStart(null))
                listado.append(buildCell(p.clienteCodigo))
                listado.append(buildCell(StringUtils.formatPrecio(p.totalNeto)))
                listado.append(buildCell(pedidosRepository.getMarginText(p)!!))
                listado.append(buildRowEnd())
            }
            // Summary table first, followed by the per-order listing
            html.append(buildTableStart())
            html.append(buildHeaderRow(2, "Avance Vend: " + viewModel.getVendedorCode()))
            html.append(buildRowEnd())
            html.append(buildHeaderRow(2, "Rentabilidad: "))
            html.append(buildRowEnd())
            html.append(buildCell("total"))
            html.append(buildCell("factor"))
            // Example: profit 200 and cost 800 give totTotal 1000, which is passed to
            // getPercentage with the profit.
            val totTotal = utilidad + costo
            val factor = pedidosRepository.getPercentage(totTotal, utilidad)
            html.append(buildRowStart(null))
            // %.2f uses the default locale, so "12.345" prints as " 12.35" with a dot or " 12,35"
            // with a comma.
            html.append(buildCell(String.format(" %.2f", factor) + "%"))
            // With totTotal 1000 and factor 20 this cell shows " 0.20".
            html.append(buildCell(String.format(" %.2f", totTotal * factor / 100000)))
            html.append(buildRowEnd())
            html.append(buildHeaderRow(2, ""))
            html.append(buildRowEnd())
            html.append(buildTableEnd())
            html.append(listado)
        } catch (e: Exception) {
            // The summary is appended only after the loop ends, so clearing html here drops
            // everything, while listado is simply discarded.
            html.setLength(0)
            Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
        }

        return html.toString()
    }

    /**
     * Every call emits a full html/head/style prefix along with the table opening, with the header
     * background taken from the primary menu color.
     */
    private fun buildTableStart(): String {
        val primaryColorHtml = MenuColorUtils.getPrimaryColorHtml(context)
        return StringBuffer()
            .append("<html><head><style type=\"text/css\">")
            .append("#pedidos{font-family: Verdana, Arial,sans-serif;width:100%;border-collapse:collapse;}")
            .append("#pedidos td, #pedidos th {font-size:1em;border:1px solid #BDBDBD;padding:3px 7px 2px 7px;}")
            .append("#pedidos th { font-size:1.1em;text-align:left;padding-top:5px;padding-bottom:4px;background-color:$primaryColorHtml;color:#ffffff;}")
            .append("#pedidos tr.alt ${"td"}{color:#000000;background-color:#EAF2D3;}#pedidos tr.cab th td {color:#000000;background-color:#BDBDBD;}</style></head><body>")
            .append("<table id= \"pedidos\">").toString()
    }

    /**
     * null gives a bare "<tr>"; "alt" gives "<tr class="alt" >", matching the alternate-row style.
     */
    private fun buildRowStart(hCss: String?): String {
        return if (hCss != null) "<tr class=\"$hCss\" >" else "<tr>"
    }

    /**
     * The value is inserted as is, so any markup in it becomes part of the page.
     */
    private fun buildCell(value: String): String {
        return StringBuffer().append("<td>" + value + "</td>").toString()
    }

    /**
     * Produces a complete row; for example 3 and "Pedidos Clientes" give one th spanning three
     * columns, already closed by its own "</tr>".
     */
    private fun buildHeaderRow(cols: Int, value: String): String {
        return StringBuffer().append("<tr class=\"cab\" ><th colspan=\"$cols\">$value</th></tr>").toString()
    }

    private fun buildRowEnd(): String = "</tr>"

    /**
     * Closes the table along with the body and html opened by buildTableStart.
     */
    private fun buildTableEnd(): String {
        return StringBuffer().append("</table></body></html>").toString()
    }

    /**
     * The checks run in a fixed order: another point of sale's check-in message, then clients not
     * yet sent, then pending orders or altas. The first one that fails shows its warning and
     * stops, and sendAvisoFin is called only when all pass.
     */
    private fun checkEndOfDay() {
        val avisoErrorMsg = viewModel.checkinOtroPdvMessage()
        if (avisoErrorMsg != null) showWarningDialog(avisoErrorMsg)
        else if (viewModel.getClientesSinEnviar().isNotEmpty()) showWarningDialog(getString(R.string.aviso_de_fin_failed_alta_clientes_sin_enviar))
        else if (viewModel.hasPendingPedidos() || viewModel.hasPendingAltas()) showWarningDialog(getString(R.string.aviso_de_fin_failed_pedidos_sin_enviar_msg))
        else viewModel.sendAvisoFin()
    }

    companion object
}
