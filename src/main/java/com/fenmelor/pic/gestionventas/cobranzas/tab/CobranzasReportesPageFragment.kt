/*
 * Shows one page of the collections report: either a list of receipts or a pie chart that
 * summarizes amounts by payment type, chosen by the enum passed in the fragment arguments. The
 * page observes reportesLiveData on the activity-scoped CobranzasReportesViewModel. An Initial
 * state shows a loading indicator. A Data state fills the header totals, then builds either the
 * receipt list or the chart, then hides the indicator. Sharing a sent receipt stores its HTML in
 * the view model, renders it to a temporary PDF and opens that file with an ACTION_VIEW intent
 * through a FileProvider URI. The view model also keeps the receipt list across recreation and the
 * filters that back navigation clears.
 */
package com.fenmelor.pic.gestionventas.cobranzas.tab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.FragmentCobranzasReportesRecibosPageBinding
import app.backup.FeatureFlags
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.CobranzasReportesData
import com.fenmelor.pic.gestionventas.cobranzas.CobranzasReportesFragmentDirections
import com.fenmelor.pic.gestionventas.cobranzas.CobranzasReportesViewModel
import com.fenmelor.pic.gestionventas.cobranzas.adapter.CobranzasReporteRecibosAdapter
import com.fenmelor.pic.gestionventas.cobranzas.adapter.CobranzasReporteRecibosUIAdapter
import com.fenmelor.pic.gestionventas.cobranzas.adapter.CobranzasReporteResumenAdapter
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CobranzasReporteEnum
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showFragmentDialog
import com.fenmelor.pic.util.showPermissionDialog
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.tejpratapsingh.pdfcreator.utils.FileManager
import com.tejpratapsingh.pdfcreator.utils.PDFPrint
import com.tejpratapsingh.pdfcreator.utils.PDFUtil
import java.io.File
import javax.inject.Inject
import androidx.core.content.res.ResourcesCompat

class CobranzasReportesPageFragment : BaseLoadingFragment() {
    /**
     * Injected before use; onCreateView reads it to build the view model, so injection must have
     * run by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained with the activity as owner, so every page hosted by the same activity shares this
     * instance, including its adapters, filters, selected receipt and HTML text.
     */
    lateinit var viewModel: CobranzasReportesViewModel

    lateinit var binding: FragmentCobranzasReportesRecibosPageBinding

    /**
     * Selects between the receipt list and the summary chart in both onViewCreated and
     * showResultData.
     */
    lateinit var cobranzasReporteType: CobranzasReporteEnum

    /**
     * Rebuilt on each Data state and held so the RecyclerView can be told to refresh it.
     */
    private var recibosAdapter: CobranzasReporteRecibosUIAdapter? = null

    /**
     * Copied from onViewCreated so showResultData can tell a recreated view, where a non-null
     * bundle lets it reuse the cached receipt list, from a first creation.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Matched in onRequestPermissionsResult; results carrying any other request code are ignored
     * by this fragment.
     */
    private val permissionRequestCode = 100

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base class's return value is discarded; the inflated binding root is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        ).get(CobranzasReportesViewModel::class.java)

        binding = FragmentCobranzasReportesRecibosPageBinding.inflate(inflater, container, false)

        setHasOptionsMenu(true)

        // The type argument is required: a missing or null KEY_TYPE makes the !! throw
        // NullPointerException while the view is created.
        cobranzasReporteType = (arguments?.getSerializable(KEY_TYPE) as CobranzasReporteEnum?)!!

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super, while the view lifecycle owner is still valid, so observers
        // registered in onViewCreated are dropped together with the view.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            //if permission is granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                exportPdf()
            } else {
                val title = getString(R.string.request_permission_title)
                val message = getString(R.string.export_file_permission_denied_text)
                val accept = getString(R.string.accept)
                showPermissionDialog(
                    title,
                    message,
                    accept,
                    R.drawable.ic_dialog_exclamation,
                    "PERMISSION"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this@CobranzasReportesPageFragment.savedInstanceState = savedInstanceState
        // Registered with the view lifecycle owner so updates stop when the view is destroyed, not
        // when the fragment is.
        viewModel.observeState(viewLifecycleOwner, viewModel.reportesLiveData, resultObserver)

        // Sets which container is visible before any data arrives; RECIBOS uses the RecyclerView
        // and RESUMEN uses the layout that holds the chart.
        when (cobranzasReporteType) {
            CobranzasReporteEnum.RECIBOS -> {
                binding.recyclerList.visibility = View.VISIBLE
                binding.listLayout.visibility = View.GONE
            }

            CobranzasReporteEnum.RESUMEN -> {
                binding.recyclerList.visibility = View.GONE
                binding.listLayout.visibility = View.VISIBLE
            }
        }

        // Tied to the view lifecycle, so the callback is removed with the view. Back first clears
        // the shared filters, then pops this destination.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.clearFilters()
                    navigateBack()
                }
            })
    }

    /**
     * Guards against a detached fragment, because exportPdf calls requireContext, which throws
     * without a context.
     */
    private fun exportIfAttached() {
        if (context != null)
            exportPdf()
    }

    /**
     * Renders the HTML that onSharedClick stored in viewModel.filtroTexto into a new temporary PDF
     * file, and passes control to PdfExportCallback when rendering ends.
     */
    private fun exportPdf() {
        val text = viewModel.filtroTexto
        val directory = MyApp.getOrderListDir()
        val nameFile = viewModel.recibo?.reciboId

        val file = FileManager.getInstance().createTempFile(requireContext(), "pdf", false)

        PDFUtil.generatePDFFromHTML(
            requireContext(), file, text, PdfExportCallback(
                file, this, directory, "image/pdf"
            )
        )
    }


    /**
     * Receives the result of PDF rendering. An error shows a dialog with the exception message; a
     * success opens the written file in another app.
     */
    inner class PdfExportCallback(
        private val file: File,
        private val fragment: CobranzasReportesPageFragment,
        private val orderListDir: String,
        private val mimeType: String
    ) : PDFPrint.OnPDFPrintListener {

        override fun onError(exception: Exception) {
            val title = fragment.resources.getString(R.string.general_error)

            // toString on a null message yields the text "null", so the dialog always has a body.
            val errorMessage = exception.message.toString()
            val actionText = fragment.resources.getString(R.string.accept)

            fragment.showFragmentDialog(
                title,
                errorMessage,
                actionText,
                R.color.error_color,
                R.drawable.ic_dialog_error
            )
        }

        /**
         * The content URI is built from the file passed to this method, which the !! requires to
         * be non-null; a null file throws here.
         */
        override fun onSuccess(file: File?) {
            val uri = Uri.fromFile(this.file)
            val intent = Intent(Intent.ACTION_VIEW)
            // The provider authority depends on the build flavour flag: the masuno authority
            // replaces the default one when FeatureFlags.isMasUno() is true.
            var authority = fragment.resources.getString(R.string.axum2_fileprovider)
            if (FeatureFlags.isMasUno()) {
                authority = fragment.resources.getString(R.string.masuno_fileprovider)
            }
            intent.data =
                FileProvider.getUriForFile(fragment.requireContext(), authority, file!!)
            // Grants the receiving app temporary read access to the content URI; without it the
            // viewer could not open the private file.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            fragment.startActivity(intent)
        }

    }

    /**
     * Kept as one instance so the same observer object is registered in onViewCreated.
     */
    private val resultObserver = Observer<CobranzasReportesData> {
        onResultChanged(it)
    }

    private fun onResultChanged(state: CobranzasReportesData) {
        when (state) {
            is CobranzasReportesData.Initial -> {
                // The Initial state only shows the loading indicator; showResultData hides it once
                // data is drawn.
                showLoading(getString(R.string.loading))
            }

            is CobranzasReportesData.Data -> {
                // Handler() binds to the looper of the calling thread, which is the main thread
                // for LiveData observers. The data is drawn about 100 ms later; if the fragment is
                // no longer attached, activity is null and nothing is drawn.
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        showResultData(state)
                    }
                }, 100)
            }
        }
    }

    fun showResultData(result: CobranzasReportesData.Data) {
        // A null company name hides the subtitle, and the receipt adapter's last argument is also
        // true in that case.
        if (result.razonSocial != null) {
            binding.subtitleText.text = result.razonSocial
            binding.subtitleText.visibility = View.VISIBLE
        } else
            binding.subtitleText.visibility = View.GONE
        binding.amountText.text =
            "$" + StringUtils.formatAmount(result.totalCobrado).orEmpty()
        // Both totals are formatted the same way; a null formatted string becomes empty, so the
        // text can read just "$".
        binding.titleText.text =
            "$" + StringUtils.formatAmount(result.totalACuenta).orEmpty()
        binding.statusText.text = "${result.fechaDesde} - ${result.fechaHasta}"
        // Stored so other parts of the report sharing this view model can use the earliest date.
        viewModel.fechaMinima = result.fechaMinima

        when (cobranzasReporteType) {
            CobranzasReporteEnum.RECIBOS -> {
                binding.recyclerList.setHasFixedSize(false)
                val llm = LinearLayoutManager(context)
                binding.recyclerList.layoutManager = llm
                val spacing = SpacingItemDecoration(2)
                // showResultData runs on every Data state, so the spacing decoration is added only
                // the first time; otherwise gaps would grow with each refresh.
                if (binding.recyclerList.itemDecorationCount == 0)
                    binding.recyclerList.addItemDecoration(spacing)
                // The cached list is reused only when the view was recreated from a saved bundle,
                // the cache is not empty and the result does not ask for a refresh. For example,
                // after rotation with refresh false, the items kept in viewModel.adapters are
                // shown. In every other case the new list is used, and a copy of it replaces the
                // cache.
                val listAdapter =
                    if (savedInstanceState != null && viewModel.adapters.isNotEmpty() && result.refresh.not())
                        viewModel.adapters
                    else
                        result.reporteRecibosAdapter.also { viewModel.adapters = it.toMutableList() }

                recibosAdapter = CobranzasReporteRecibosUIAdapter(
                    listAdapter,
                    object : CobranzasReporteRecibosUIAdapter.IReportesReciboCallback {
                        override fun onSharedClick(
                            reciboItem: CobranzasReporteRecibosAdapter, position: Int, isSent: Boolean
                        ) {
                            // Only receipts already sent can be exported. Any other
                            // receipt gets a warning dialog instead.
                            if (isSent) {
                                // The selected receipt and its HTML must be stored before
                                // exportIfAttached runs, because exportPdf reads both from the
                                // view model.
                                viewModel.recibo = reciboItem.recibo
                                viewModel.filtroTexto = reciboItem.shareReciboHTML
                                exportIfAttached()
                            } else {
                                val title = resources.getString(R.string.atencion)
                                val message = resources.getString(R.string.warning_msg_recibo_debe_enviarse)
                                val actionText = resources.getString(R.string.accept)
                                this@CobranzasReportesPageFragment.showDialog(
                                    title,
                                    message,
                                    actionText,
                                    R.drawable.ic_dialog_warning,
                                    "",
                                    true
                                )
                            }
                        }

                        override fun onViewClick(reciboItem: CobranzasReporteRecibosAdapter, position: Int) {
                            // Opens the receipt preview for this receipt's id; the false argument
                            // is passed through to the preview screen unchanged.
                            this@CobranzasReportesPageFragment.navigate(
                                CobranzasReportesFragmentDirections.actionToReciboPreview(
                                    reciboItem.recibo.reciboId,
                                    false
                                )
                            )
                        }
                    },
                    result.razonSocial == null
                )

                binding.recyclerList.adapter = recibosAdapter
                // Called after the adapter is attached, so a reused adapter list is also drawn
                // again.
                recibosAdapter?.notifyDataSetChanged()
            }

            CobranzasReporteEnum.RESUMEN -> {
                val context = requireContext()
                // The summary chart uses only the summary adapter from the result; the receipt
                // list is not touched for RESUMEN.
                showPieChart(context, result.reporteResumenAdapter)
            }
        }

        hideLoading()
    }

    /**
     * Fills the chart with data from createPieData, then sets its appearance, legend and
     * animation. The data must be set before the closing invalidate so the chart redraws with it.
     */
    fun configurePieChart(context: Context, pieChart: PieChart, adapter: CobranzasReporteResumenAdapter) {

        val data = createPieData(context, adapter)
        pieChart.data = data

        val centerText = createCenterText(resources.getString(R.string.tipos_de_pago))
        pieChart.centerText = centerText
        pieChart.setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.rubik_regular))
        pieChart.setCenterTextSize(6f)
        // The hole and the transparent circle have the same radius, so no translucent ring shows
        // around the hole.
        pieChart.holeRadius = 65f
        pieChart.transparentCircleRadius = 65f
        pieChart.setDrawRoundedSlices(false)
        pieChart.description = Description()
        pieChart.description.isEnabled = false
        pieChart.setDrawSliceText(false)
        pieChart.setNoDataText("")
        pieChart.setTouchEnabled(false)
        // The chart shows values as percentages, and PercentFormatter in createPieData adds the
        // percent sign to them.
        pieChart.setUsePercentValues(true)

        // The 25f right offset leaves space for the vertical legend aligned top right, which lists
        // each slice label with its amount.
        pieChart.setExtraOffsets(0f, 0f, 25f, 5f)
        pieChart.legend.isEnabled = true

        val legend = pieChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.yEntrySpace = 0f
        legend.yOffset = 0f
        legend.textSize = 12f
        legend.textColor = ColorUtil.getColor(context, R.color.primary_text)
        // Both axes use the same duration from resources, so the chart grows in radius and sweep
        // together.
        pieChart.animateXY(
            resources.getInteger(R.integer.animation_duration),
            resources.getInteger(R.integer.animation_duration)
        )
        pieChart.invalidate()
    }

    /**
     * Builds one slice per payment type whose share of the total is above zero. Each slice holds
     * the share as a percentage and is labelled with the type name and its formatted amount.
     * Example: efectivo 300, cheque 100 and all others 0 give a total of 400, so there are two
     * slices, 75 and 25, coloured dot_efectivo and dot_cheque.
     */
    fun createPieData(context: Context, adapter: CobranzasReporteResumenAdapter): PieData {
        val entries = arrayListOf<PieEntry>()
        val pieDataSet = PieDataSet(entries, "").apply {
            sliceSpace = 4f
        }

        val pieData: PieData
        // The order here only affects the sum; slice order comes from the checks below.
        val montos = listOf(
            adapter.efectivo,
            adapter.cheque,
            adapter.retenciones,
            adapter.otros,
            adapter.depositoBancario,
            adapter.otrosValores,
            adapter.transferencia
        )
        val sumaTotalMontos = montos.sum()
        // This list must stay in the same order as the share list passed to setColors (efectivo,
        // cheque, retenciones, deposito bancario, otros, otros valores, transferencia), because
        // the zip pairs them by position.
        val colores = listOf(
            ColorUtil.getColor(context, R.color.dot_efectivo),
            ColorUtil.getColor(context, R.color.dot_cheque),
            ColorUtil.getColor(context, R.color.dot_retenciones),
            ColorUtil.getColor(context, R.color.dot_depositobancario),
            ColorUtil.getColor(context, R.color.dot_otros),
            ColorUtil.getColor(context, R.color.dot_otros_valores),
            ColorUtil.getColor(context, R.color.dot_transferencia),
        )
        pieData = PieData(pieDataSet).apply {
            setValueTextSize(12f)
        }
        // With no amounts, one full grey slice of 100 is drawn and its value text is made
        // transparent, so an empty report shows a plain ring with no percentage and no division by
        // zero.
        if (sumaTotalMontos == 0.0) {
            pieDataSet.values.add(PieEntry(100f, 0))
            pieDataSet.colors = listOf(resources.getColor(R.color.light_gray))
            pieData.setValueTextColor(Color.TRANSPARENT)
        } else {
            // Each share is the amount times 100 divided by the total. Zero or negative amounts
            // give no slice, because only shares above 0 are added.
            val porcentajeEfectivo: Double = adapter.efectivo * 100 / sumaTotalMontos
            if (porcentajeEfectivo > 0) {
                val pieEntry = PieEntry(porcentajeEfectivo.toFloat(), 0)
                val efetivoLabel = buildString {
                    append(resources.getString(R.string.efectivo)
                    ).append(": $")
                        .append(StringUtils.formatAmount(adapter.efectivo).orEmpty())
                }
                pieEntry.label = efetivoLabel
                pieDataSet.values.add(pieEntry)
            }
            val porcentajeCheque: Double = adapter.cheque * 100 / sumaTotalMontos
            if (porcentajeCheque > 0) {
                val pieEntry = PieEntry(porcentajeCheque.toFloat(), 0)
                pieEntry.label = resources.getString(R.string.cheque) + ": $" + StringUtils.formatAmount(adapter.cheque).orEmpty()
                pieDataSet.values.add(pieEntry)
            }
            val montoRetenciones: Double = adapter.retenciones * 100 / sumaTotalMontos
            if (montoRetenciones > 0) {
                val pieEntry = PieEntry(montoRetenciones.toFloat(), 0)
                pieEntry.label = resources.getString(R.string.retenciones) + ": $" + StringUtils.formatAmount(adapter.retenciones).orEmpty()
                pieDataSet.values.add(pieEntry)
            }
            val montoDepositoBancario: Double = adapter.depositoBancario * 100 / sumaTotalMontos
            if (montoDepositoBancario > 0) {
                val pieEntry = PieEntry(montoDepositoBancario.toFloat(), 0)
                pieEntry.label = resources.getString(R.string.deposito_bancario) + ": $" + StringUtils.formatAmount(adapter.depositoBancario).orEmpty()
                pieDataSet.values.add(pieEntry)
            }
            val montoOtros: Double = adapter.otros * 100 / sumaTotalMontos
            if (montoOtros > 0) {
                val pieEntry = PieEntry(montoOtros.toFloat(), 0)
                pieEntry.label = resources.getString(R.string.otros) + ": $" + StringUtils.formatAmount(adapter.otros).orEmpty()
                pieDataSet.values.add(pieEntry)
            }
            val montoOtrosValores: Double = adapter.otrosValores * 100 / sumaTotalMontos
            if (montoOtrosValores > 0) {
                val pieEntry = PieEntry(montoOtrosValores.toFloat(), 0)
                pieEntry.label = resources.getString(R.string.otros_valores) + ": $" + StringUtils.formatAmount(adapter.otrosValores).orEmpty()
                pieDataSet.values.add(pieEntry)
            }
            val montoTransferencia: Double = adapter.transferencia * 100 / sumaTotalMontos
            if (montoTransferencia > 0) {
                val pieEntry = PieEntry(montoTransferencia.toFloat(), 0)
                pieEntry.label = resources.getString(R.string.transferencia) + ": $" + StringUtils.formatAmount(adapter.transferencia).orEmpty()
                pieDataSet.values.add(pieEntry)
            }
            // The filter keeps only the colours of the shares above zero, in the same order in
            // which their entries were added, so each slice gets the colour of its own payment
            // type.
            pieDataSet.valueFormatter = PercentFormatter()
            pieDataSet.setColors(
                listOf(
                    porcentajeEfectivo, porcentajeCheque, montoRetenciones, montoDepositoBancario,
                    montoOtros, montoOtrosValores, montoTransferencia
                ).zip(colores).filter { it.first > 0 }.map { it.second }
            )
            pieDataSet.valueTextColor = ColorUtil.getColor(context, R.color.primary_text)
            // Set after the data set's value text colour, so the chart data's white text colour
            // applies to the values drawn on the slices.
            pieData.setValueTextColor(Color.WHITE)
        }
        return pieData
    }

    /**
     * Colours the whole text with primary_text and scales it 2.5 times, because the text and the
     * search term given to applySpans are the same string.
     */
    fun createCenterText(text: String): SpannableString {
        val span = "$text"
        val s = SpannableString(span)
        val boldText = span.toString()
        applySpans(
            s, boldText, text,
            ColorUtil.getColor(
                requireContext(), R.color.primary_text
            ), 2.5f
        )
        return s
    }
    private fun applySpans(
        spannableString: SpannableString, text: String,
        boldText: String, color: Int, scale: Float
    ) {
        // Requires the search term to occur in the text; indexOf returns -1 when it does not, and
        // setSpan then rejects the range. Both spans cover the same range.
        val startIndex = text.indexOf(boldText)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            startIndex + boldText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            RelativeSizeSpan(scale),
            startIndex,
            startIndex + boldText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun showPieChart(context: Context, reporteResumenAdapter: CobranzasReporteResumenAdapter) {
        // Draws into the chart inside the layout that onViewCreated made visible for RESUMEN.
        val pieChart = binding.mChartTiposDePago
        configurePieChart(context, pieChart, reporteResumenAdapter)
    }

    /**
     * Always returns true after navigating up.
     */
    fun navigateBack(): Boolean {
        this@CobranzasReportesPageFragment.navigateUp()
        return true
    }

    companion object {
        /**
         * Argument key under which the page type is read in onCreateView.
         */
        private const val KEY_TYPE: String = "type"
    }
}
