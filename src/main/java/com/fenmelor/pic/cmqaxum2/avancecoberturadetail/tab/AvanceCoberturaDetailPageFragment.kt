/*
 * Shows the coverage detail of one product group as a list, in daily mode (type 1) or monthly
 * mode, picked from the fragment arguments. onCreateView reads the arguments, gets view models
 * shared with the activity and subscribes the one observer that fits the mode. In daily mode it
 * also fetches the item adapters. onViewCreated then builds the list and asks the view model for
 * data. Empty states show a loading indicator. Loaded states are shown 100 ms later: their lists
 * are copied into the view model, pushed into the adapter, and the indicator is hidden.
 */
package com.fenmelor.pic.cmqaxum2.avancecoberturadetail.tab

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.pic.domain.CoberturaItemsResultState
import com.fenmelor.pic.domain.CoberturaItemsState
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import app.cobertura.detail.CoberturaDetailViewModel
import app.cobertura.adapter.CoberturaAdapter
import avance.AvanceGeneralViewModel
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.jetbrains.anko.runOnUiThread

class AvanceCoberturaDetailPageFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CoberturaDetailViewModel
    lateinit var avanceViewModel: AvanceGeneralViewModel

    /**
     * Null until setupRecyclerView runs, so a result that arrives earlier updates the view model's
     * lists but skips the adapter.
     */
    private var detailAdapter: CoberturaAdapter? = null

    // The list of fragment_avance_cobertura_detail_page.
    private val recyclerViewMaster: RecyclerView get() = requireView().findViewById(R.id.recycler_view)

    lateinit var resumeCobertura: GroupProductCoberturaAdapter

    /**
     * Stays empty unless type is 1. In that case onCreateView fills it before setupRecyclerView
     * passes it to requestDailyDetail.
     */
    private var itemAdapters: List<CoberturaDetailItemAdapter> = mutableListOf()

    /**
     * 1 means daily mode and is used when the arguments hold no "type".
     */
    private var type = 1

    private val monthlyObserver: Observer<CoberturaItemsResultState> = Observer { t -> onMonthlyResult(t) }

    private val dailyObserver: Observer<CoberturaItemsState> = Observer { t -> onDailyResult(t) }

    private fun onMonthlyResult(t: CoberturaItemsResultState) {
        (t as? CoberturaItemsResultState.Empty)?.run {
            showLoading(getString(R.string.loading))
        }
        (t as? CoberturaItemsResultState.Loaded)?.run {
            // The display is posted 100 ms later, and runOnUiThread in the show method then runs
            // the update on the UI thread.
            Handler().postDelayed({
                showMonthlyResultOnUi(t)
            }, 100)
        }
    }

    private fun showMonthlyResultOnUi(t: CoberturaItemsResultState) {
        context?.runOnUiThread {
            // itemsNoSell goes to monthlyClients and itemsSell to dailyClients. The cast holds
            // because only Loaded states reach this method.
            viewModel.monthlyClients = (t as CoberturaItemsResultState.Loaded).itemsNoSell
            viewModel.dailyClients = t.itemsSell
            detailAdapter?.updateData(viewModel.monthlyClients, viewModel.dailyClients)

            hideLoading()
        }
    }

    private fun onDailyResult(t: CoberturaItemsState) {
        (t as? CoberturaItemsState.Empty)?.run {
            showLoading(getString(R.string.loading))
        }
        (t as? CoberturaItemsState.Loaded)?.run {
            Handler().postDelayed({
                showDailyResultOnUi(t)
            }, 100)
        }
    }

    private fun showDailyResultOnUi(t: CoberturaItemsState) {
        context?.runOnUiThread {
            // Same mapping as the monthly path, from the daily Loaded state.
            viewModel.monthlyClients = (t as CoberturaItemsState.Loaded).itemsNoSell
            viewModel.dailyClients = t.itemsSell
            detailAdapter?.updateData(viewModel.monthlyClients, viewModel.dailyClients)

            hideLoading()
        }
    }

    private fun setupRecyclerView() {
        recyclerViewMaster.setHasFixedSize(true)
        recyclerViewMaster.isNestedScrollingEnabled = false
        recyclerViewMaster.layoutManager = LinearLayoutManager(context)
        // Type 1 requests daily detail with the item adapters and type 2 requests monthly detail.
        // Any other value makes no request here, though onCreateView still observes monthly state
        // for it.
        when (type) {
            1 -> {
                viewModel.requestDailyDetail(resumeCobertura.groupProductCobertura, itemAdapters)
            }
            2 -> {
                viewModel.requestMonthlyDetail(resumeCobertura.groupProductCobertura)
            }
        }

        // Built right after the request from the view model's current lists. Later Loaded results
        // replace that data through updateData.
        detailAdapter = CoberturaAdapter(
            resumeCobertura,
            viewModel.monthlyClients,
            viewModel.dailyClients,
            type
        )
        recyclerViewMaster.adapter = detailAdapter

        detailAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_avance_cobertura_detail_page, container, false)
        arguments?.let {
            // Throws if "resume" is missing or holds another type. resumeCobertura must be set
            // before setupRecyclerView reads it.
            resumeCobertura = it.getSerializable("resume") as GroupProductCoberturaAdapter
            type = it.getInt("type", 1)
        }

        // Both view models are scoped to the activity, so other fragments of the same activity
        // share them.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(CoberturaDetailViewModel::class.java)
        avanceViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceGeneralViewModel::class.java)

        when (type) {
            1 -> {
                viewModel.observeState(viewLifecycleOwner, viewModel.dailyState, dailyObserver)
            }
            else -> {
                viewModel.observeState(viewLifecycleOwner, viewModel.monthlyState, monthlyObserver)
            }
        }

        if (type == 1) {
            itemAdapters = avanceViewModel.getCoberturaItems(resumeCobertura.groupProductCobertura.idIP)
        }

        return view
    }

    override fun onDestroyView() {
        // Drops the observers tied to the view lifecycle owner before the view is torn down.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set type, resumeCobertura and itemAdapters, all of which
        // setupRecyclerView reads.
        setupRecyclerView()
    }

}
