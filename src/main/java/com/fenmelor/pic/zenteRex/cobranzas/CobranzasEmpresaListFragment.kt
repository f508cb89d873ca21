/*
 * Shows the companies for either invoices or collections, each with its amount, and a grand total,
 * then opens a detail screen for the tapped company. The mode comes from navigation arguments. The
 * fragment asks an activity-scoped CobranzasViewModel to load the list and observes its result
 * stream. Each result goes through a static handler that shows loading, populates the list after a
 * short delay, or shows an error or warning dialog. Pressing back clears the view model's state
 * before navigating up, since the activity-scoped view model would otherwise keep that state for
 * the next screen.
 */
package com.fenmelor.pic.zenteRex.cobranzas

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cobranzas.ui.CompanyListAdapter
import app.cobranzas.ui.CompanyTotal
import app.base.BaseLoadingFragment
import app.binding.CobranzasEmpresaListBinding
import observer.ResultObserver
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.CobranzasEmpresaListResult
import com.fenmelor.pic.zenteRex.cobranzas.adapter.IEmpresaCallback
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showFragmentDialog
import javax.inject.Inject

class CobranzasEmpresaListFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained from the activity's ViewModelProvider, so its data persists across fragments of the
     * same activity until limpiarTodo clears it.
     */
    lateinit var viewModel: CobranzasViewModel

    lateinit var binding: CobranzasEmpresaListBinding

    private var adapter: CompanyListAdapter? = null

    /**
     * Routes each result to the static handleResult, passing this fragment explicitly.
     */
    private val resultObserver = ResultObserver<CobranzasEmpresaListResult> { result ->
        handleResult(this, result)
    }

    /**
     * Decides the navigation target on click. The header text and adapter use the enum carried in
     * the result instead.
     */
    lateinit var empresaListEnum: CobranzasEmpresaListEnum


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CobranzasViewModel::class.java]
        binding = CobranzasEmpresaListBinding.inflate(inflater, container, false)
        // Observes cancel events from the base class's dialog view model only when one exists.
        viewModelDialog?.let { dialog ->
            dialog.observeState(
                viewLifecycleOwner,
                dialog.getCancelEvents(),
                dialogResultObserver
            )
        }

        arguments?.let {
            val args = CobranzasEmpresaListFragmentArgs.fromBundle(it)
            // Falls back to FACTURAS when the argument is null.
            empresaListEnum = args.empresaListEnum ?: CobranzasEmpresaListEnum.FACTURAS
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Removes this view's observers from the longer-lived view model before the view goes
        // away.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the user code into the client code before loading. The COBROS branch later passes
        // that client code to the reports screen.
        viewModel.codigoCliente = viewModel.codigoUsuario

        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.empresaListResult,
            resultObserver
        )

        // Starts the load only after the observer is attached.
        viewModel.cargarEmpresaList(empresaListEnum, requireContext())

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Clears the activity-scoped state so a later visit starts fresh, then
                    // navigates up.
                    viewModel.limpiarTodo()
                    closeFragment()
                }
            }
        )
    }

    @SuppressLint("NotifyDatasetChanged")
    private fun populateEmpresas(dataResult: CobranzasEmpresaListResult.DataResult) {

        binding.recyclerView.setHasFixedSize(false)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        val listData: List<CompanyTotal> = dataResult.empresaListAdapterList
        val itemDecoration = SpacingItemDecoration(2)
        binding.recyclerView.addItemDecoration(itemDecoration)

        adapter = CompanyListAdapter(
            listData,
            object : IEmpresaCallback {

                override fun onEmpresaClick(
                    empresa: CompanyTotal,
                    position: Int
                ) {
                    // FACTURAS opens the point-of-sale invoices screen with the company. COBROS
                    // opens the reports screen with the client code and the company.
                    when (empresaListEnum) {
                        CobranzasEmpresaListEnum.FACTURAS -> {
                            val action =
                                CobranzasEmpresaListFragmentDirections.actionToCobranzasFacturasPDVFragment(
                                    empresa.empresa
                                )
                            navigate(action)
                        }

                        CobranzasEmpresaListEnum.COBROS -> {
                            val action =
                                CobranzasEmpresaListFragmentDirections.actionToCobranzasReportesFragment(
                                    viewModel.codigoCliente,
                                    empresa.empresa
                                )
                            navigate(action)
                        }
                    }
                }
            },
            dataResult.cobranzasEmpresaListEnum
        )

        when (dataResult.cobranzasEmpresaListEnum) {
            CobranzasEmpresaListEnum.FACTURAS -> {
                binding.textSecond.text = resources.getString(R.string.deudas_por_empresa)
            }

            CobranzasEmpresaListEnum.COBROS -> {
                binding.textSecond.text = resources.getString(R.string.cobros_por_empresa)
            }
        }

        // Prefixes the formatted total with "$". If formatNumber returns null, the text is just
        // "$".
        binding.textThird.text = "$" + (StringUtils.formatNumber(dataResult.total) ?: "")
        binding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

        // Hides the indicator shown for EmptyResult once rows are bound.
        hideLoading()
    }

    /**
     * Always returns true after navigating up.
     */
    fun closeFragment(): Boolean {
        navigateUp()
        return true
    }

    companion object {
        /**
         * Kept static, so the fragment is passed in rather than captured. EmptyResult shows the
         * loading indicator. DataResult is populated 100 ms later. Failed and warning results hide
         * loading and show their dialog.
         */
        private fun handleResult(
            fragment: CobranzasEmpresaListFragment,
            result: CobranzasEmpresaListResult
        ) {
            when (result) {
                is CobranzasEmpresaListResult.EmptyResult -> {
                    fragment.showLoading(fragment.getString(R.string.loading))
                }

                is CobranzasEmpresaListResult.DataResult -> {
                    // Populate the list on the UI thread after a short delay
                    Handler().postDelayed({
                        // Handler() binds to the looper of the thread creating it. The delayed
                        // call still goes through runOnUiThread before touching views.
                        dispatchToUi(fragment, result)
                    }, 100)
                }

                is CobranzasEmpresaListResult.FailedResult -> {
                    fragment.hideLoading()
                    fragment.showFragmentDialog(
                        fragment.resources.getString(R.string.general_error),
                        result.errorDescription,
                        fragment.resources.getString(R.string.accept),
                        R.color.error_color,
                        R.drawable.ic_dialog_error
                    )
                }

                is CobranzasEmpresaListResult.WarningResult -> {
                    fragment.hideLoading()
                    fragment.showDialog(
                        fragment.resources.getString(R.string.atencion),
                        result.warningDescription,
                        fragment.resources.getString(R.string.accept),
                        R.drawable.ic_dialog_warning
                    )
                }
            }
        }

        /**
         * Does nothing if the fragment is no longer attached to an activity by the time the delay
         * ends.
         */
        private fun dispatchToUi(fragment: CobranzasEmpresaListFragment, result: CobranzasEmpresaListResult) {
            fragment.activity?.runOnUiThread {
                populateEmpresasOnUiThread(fragment, result)
            }
        }

        private fun populateEmpresasOnUiThread(fragment: CobranzasEmpresaListFragment, result: CobranzasEmpresaListResult) {
            // The cast holds because this path is reached only from the DataResult branch.
            fragment.populateEmpresas(result as CobranzasEmpresaListResult.DataResult)
        }
    }
}
