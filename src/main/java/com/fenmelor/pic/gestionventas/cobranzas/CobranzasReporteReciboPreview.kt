/*
 * Shows one collection receipt. On view creation it observes two LiveData of an activity-scoped
 * CobranzasReportesViewModel and asks it for the preview. The preview result fills the header, the
 * invoice list and the button bar, and keeps the receipt and its HTML for editing and PDF export.
 * Cancelling goes through the same view model, and its result reloads the reports and leaves the
 * screen. Export renders the stored HTML to a temporary PDF and sends it through the system share
 * chooser with a FileProvider URI.
 */
package com.fenmelor.pic.gestionventas.cobranzas

import adapter.CobranzaReporteReciboItem
import adapter.CobranzasReporteReciboAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.FragmentCobranzasReciboPreviewBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.AnularCobranzasResult
import com.fenmelor.pic.domain.CobranzasReportesReciboPreviewResult
import com.fenmelor.pic.gestionventas.cobranzas.adapter.IReporteReciboDetalleCallback
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasViewModel
import com.tejpratapsingh.pdfcreator.utils.FileManager
import com.tejpratapsingh.pdfcreator.utils.PDFPrint
import com.tejpratapsingh.pdfcreator.utils.PDFUtil
import observer.ResultObserver
import java.io.File
import javax.inject.Inject

/**
 * Preview of one receipt (reciboId): who paid, date, totals, the invoices paid and the payment
 * values. A receipt not yet sent can be cancelled or edited; any receipt can be shared as PDF
 * (share = true shares it as soon as it is loaded).
 */
class CobranzasReporteReciboPreview : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CobranzasReportesViewModel
    lateinit var binding: FragmentCobranzasReciboPreviewBinding
    /**
     * Stays -1 when the fragment has no arguments, and that value is still passed to previewRecibo
     * and anularCobranza.
     */
    private var reciboId: Long = -1L
    private var share: Boolean = false
    private var recibo: Recibo? = null
    /**
     * Empty until a preview succeeds; exportPdf treats empty as not loaded and does nothing.
     */
    private var reciboHtml: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to the activity, so the reports list and this preview share one view model; that
        // is what lets the cancel result refresh the list before navigating up.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CobranzasReportesViewModel::class.java]
        binding = FragmentCobranzasReciboPreviewBinding.inflate(inflater, container, false)
        arguments?.let {
            val args = CobranzasReporteReciboPreviewArgs.fromBundle(it)
            reciboId = args.reciboId
            share = args.share
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerItems.layoutManager = LinearLayoutManager(context)
        // Both observers are tied to the view's lifecycle and removed again in onDestroyView.
        viewModel.observeState(viewLifecycleOwner, viewModel.previewLiveData, previewObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.anularLiveData, anularObserver)
        binding.btnThird.setOnClickListener { exportPdf() }
        binding.btnFirst.setOnClickListener { viewModel.anularCobranza(reciboId) }
        binding.btnSecond.setOnClickListener { editarRecibo() }
        // Requested on every view creation, so coming back to this screen loads the receipt again.
        viewModel.previewRecibo(reciboId, requireContext())
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    private val previewObserver = ResultObserver<CobranzasReportesReciboPreviewResult> { result ->
        when (result) {
            is CobranzasReportesReciboPreviewResult.EmptyResult -> showLoading(getString(R.string.loading))
            is CobranzasReportesReciboPreviewResult.PreviewSuccessResult -> {
                hideLoading()
                recibo = result.recibo
                reciboHtml = result.shareReciboHTML
                binding.txtFooter.text = getString(R.string.numero_recibo_) + " " + result.recibo.numeroRecibo
                binding.txtTotal.text = result.razonSocial
                binding.txtSubtitle.text = result.fecha
                binding.txtAmount.text = "$" + StringUtils.formatAmount(result.totalCobrado).orEmpty()
                binding.txtNote.text = "$" + StringUtils.formatAmount(result.totalACuenta).orEmpty()
                binding.recyclerItems.adapter = CobranzasReporteReciboAdapter(result.cobranzasReporteReciboPreviewAdapterList, callback)
                binding.layoutBottom.visibility = if (result.isSent) View.GONE else View.VISIBLE
                if (share) {
                    // Cleared first so that a second success result while this view exists does
                    // not open the share chooser again.
                    share = false
                    exportPdf()
                }
            }
            is CobranzasReportesReciboPreviewResult.PreviewWarningResult -> {
                hideLoading()
                showMessage(result.warningDescription)
            }
            is CobranzasReportesReciboPreviewResult.PreviewFailedResult -> {
                hideLoading()
                showMessage(result.errorDescription)
            }
        }
    }

    /**
     * The empty state shows progress. A SuccessResult can still carry a failure, so isSuccess
     * decides between refreshing and showing its error.
     */
    private val anularObserver = ResultObserver<AnularCobranzasResult> { result ->
        when (result) {
            is AnularCobranzasResult.EmptyResult -> showLoading(getString(R.string.anulando_cobranzas))
            is AnularCobranzasResult.SuccessResult -> {
                hideLoading()
                if (result.isSuccess) {
                    // Reloads the report list with the date range already held in the shared view
                    // model before leaving the screen.
                    viewModel.loadReportes(viewModel.fechaDesde, viewModel.fechaHasta, false)
                    navigateUp()
                } else showMessage(result.errorDescription)
            }
            is AnularCobranzasResult.TitledError -> {
                hideLoading()
                showMessage(result.errorDescription)
            }
        }
    }

    private val callback = object : IReporteReciboDetalleCallback {
        override fun onImageFacturaPedidoItemClick(planillaItem: CobranzaReporteReciboItem, position: Int) {}
    }

    /** Opens the payment voucher on this receipt, with the collections screens set to its company and client. */
    private fun editarRecibo() {
        // Does nothing until a preview has loaded the receipt.
        val r = recibo ?: return
        val cobranzasViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CobranzasViewModel::class.java]
        // Called first, so whatever it resets cannot overwrite the company and client set just
        // after.
        cobranzasViewModel.limpiarTodo()
        cobranzasViewModel.empresa = r.empresa
        cobranzasViewModel.codigoCliente = r.codigoCliente
        navigate(CobranzasReporteReciboPreviewDirections.actionToPagoComprobante(r.reciboId))
    }

    private fun exportPdf() {
        if (reciboHtml.isEmpty()) return
        // The temporary file is created before rendering; the library fills it and passes it back
        // in onSuccess.
        val file = FileManager.getInstance().createTempFile(requireContext(), "pdf", false)
        PDFUtil.generatePDFFromHTML(requireContext(), file, reciboHtml, object : PDFPrint.OnPDFPrintListener {
            override fun onSuccess(file: File) {
                // The authority must match the FileProvider declared for the running build;
                // getUriForFile throws if it does not, or if the file lies outside that provider's
                // configured paths.
                val authority = getString(if (FeatureFlags.isMasUno()) R.string.masuno_fileprovider else R.string.axum2_fileprovider)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "application/pdf"
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(), authority, file))
                // Lets the receiving app read the content URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(Intent.createChooser(intent, getString(R.string.recibo)))
            }

            override fun onError(exception: Exception) {
                // Rendering errors are shown in the same warning dialog as load failures.
                showMessage(exception.message.toString())
            }
        })
    }

    private fun showMessage(message: String) {
        showDialog(getString(R.string.atencion), message, getString(R.string.accept), R.drawable.ic_dialog_warning)
    }
}
