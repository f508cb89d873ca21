/*
 * Shows a list of volume sources, each a name with a percentage, for one of three scopes chosen
 * from the fragment's arguments: a product group within a business unit, a single business unit,
 * or the whole client. onCreateView picks which of three view-model states to observe, and
 * loadData asks the view model to load the matching scope, so both must follow the same three-way
 * choice. Each observer keeps only result states, checks that they belong to this page and hands
 * them to bindSources, which rebuilds the adapter rows. The observers are removed again in
 * onDestroyView.
 */
package com.fenmelor.pic.zenteRex.nordeto.tabvolumen

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel
import com.fenmelor.pic.zenteRex.nordeto.tabvolumen.adapter.PDVNordeToDetailItem
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToSourcesAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import com.fenmelor.pic.util.DialogHelper
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import app.binding.PDVVolumenGeneralVolumenRealBinding
import org.jetbrains.anko.runOnUiThread
import formatting.CurrencyFormatter
import javax.inject.Inject
import com.fenmelor.pic.domain.zenterex.nordeto.SourcesByProductState
import com.fenmelor.pic.domain.zenterex.nordeto.SourcesByUnitState
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalSourcesBase
import pdv.nordeto.PDVNordeToDetailAdapter

class PDVNordeToVolumenRealPageFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PDVNordeToViewModel

    lateinit var binding: PDVVolumenGeneralVolumenRealBinding

    private var groupProductVolumen: GroupProductVolumen? = null

    // -1 selects the sources of the whole client instead of one business unit
    private var idBusinessUnit: Long = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to the activity, so several pages of this kind share the same
        // states; this is why the observers compare ids before binding.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PDVNordeToViewModel::class.java)
        binding =  PDVVolumenGeneralVolumenRealBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        groupProductVolumen = arguments?.getSerializable("groupProductVolumen") as? GroupProductVolumen
        // The cast is to a non-null Long, so a missing idBusinessUnit argument throws here instead
        // of falling back to -1.
        idBusinessUnit = arguments?.getSerializable("idBusinessUnit") as Long

        // A product group takes priority over the unit id. For example, with no group and
        // idBusinessUnit 7, the page observes byUNSourcesState; with no group and -1, it observes
        // totalSourcesState.
        if (groupProductVolumen != null)
            viewModel.observe(viewLifecycleOwner, viewModel.byUNAndGroupProductSourcesState, volumenByGroupProductSourcesObserver)
        else if (idBusinessUnit == -1L)
            viewModel.observe(viewLifecycleOwner, viewModel.totalSourcesState, volumenByClientSourcesObserver)
        else
            viewModel.observe(viewLifecycleOwner, viewModel.byUNSourcesState, volumenByUNSourcesObserver)
        return binding.root
    }

    override fun onDestroyView() {
        // This undoes the observe call made in onCreateView for the same viewLifecycleOwner.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(10))
        // The adapter starts empty. bindSources later casts recyclerView.adapter back to
        // PDVNordeToDetailAdapter, so any other adapter type here would make that cast fail.
        val adapter = PDVNordeToDetailAdapter(arrayListOf())
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        binding.infoButton.setOnClickListener {
            showRealInfoDialog(it)
        }
    }

    /**
     * Non-result states are ignored. Binding runs 100 ms later on the UI thread and is skipped
     * when the fragment has no context by then. Both the group id and the unit id must match,
     * because a shared state may carry another page's result.
     */
    private val volumenByGroupProductSourcesObserver: Observer<SourcesByProductState> = Observer { result ->
        if (result is SourcesByProductState.SourcesByProductResult) {
            Handler().postDelayed({
                context?.runOnUiThread {
                    groupProductVolumen?.let {
                        if (result.groupProductVolumen.idGroupProductVolumen == it.idGroupProductVolumen &&
                            result.idBusinessUnit == idBusinessUnit) {
                            bindSources(result.volumenSourcesInfo)
                        }
                    }
                }
            }, 100)
        }
    }

    /**
     * Only the business unit id identifies this page's result here, since this scope has no
     * product group.
     */
    private val volumenByUNSourcesObserver: Observer<SourcesByUnitState> = Observer { result ->
        if (result is SourcesByUnitState.SourcesByUnitResult) {
            Handler().postDelayed({
                context?.runOnUiThread {
                    if (result.idBusinessUnit == idBusinessUnit)
                        bindSources(result.volumenSourcesInfo)
                }
            }, 100)
        }
    }

    /**
     * This scope has no id to compare, so any total result is bound.
     */
    private val volumenByClientSourcesObserver: Observer<ZenteRexVolumenTotalSourcesBase> = Observer { result ->
        if (result is ZenteRexVolumenTotalSourcesBase.ZenteRexVolumenTotalSourcesResult) {
            Handler().postDelayed({
                context?.runOnUiThread {
                    bindSources(result.volumenSourcesInfo)
                }
            }, 100)
        }
    }

    /**
     * The value is rounded to two decimal places before CurrencyFormatter turns it into text.
     */
    fun formatPercent(percent: Double?): String? {
        return CurrencyFormatter.format(NumberUtils.round(percent, 2))
    }

    private fun bindSources(sources: List<NordeToSourcesAdapter>) {
        val details = arrayListOf<PDVNordeToDetailItem>()
        sources.forEach {
            // Each row shows the formatted percent text with "%" appended. The unformatted percent
            // is passed along as well.
            details.add(PDVNordeToDetailItem("${formatPercent(it.percent.toDouble())}%", it.name, it.percent))
        }
        (binding.recyclerView.adapter as PDVNordeToDetailAdapter).updateData(details)
    }

    /**
     * This is not called anywhere in this class. It uses the same branch order as onCreateView so
     * that each load fills the state this page observes.
     */
    fun loadData() {
        if (groupProductVolumen != null) {
            viewModel.loadByUNAndGroupProductSources(viewModel.selectedClient, groupProductVolumen!!, idBusinessUnit)
        }
        else if (idBusinessUnit == -1L) {
            viewModel.loadTotalSources(viewModel.selectedClient)
        }
        else {
            viewModel.loadByUNSources(viewModel.selectedClient, idBusinessUnit)
        }
    }

    private fun showRealInfoDialog(view: View) {
        val title = getString(R.string.profile_pdv_volumen_subview_real_info_title)
        // The message is filled in with the current number of rows as text.
        val message = getString(R.string.profile_pdv_volumen_subview_real_info_message,
            binding.recyclerView.adapter?.itemCount.toString())
        DialogHelper.showDialog(this, title, message , "",
            R.drawable.ic_dialog_information
        )
    }
}
