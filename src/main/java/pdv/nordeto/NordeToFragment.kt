/*
 * Shows a list of named percentage shares for one of three selections chosen by the fragment's
 * arguments: totals, one business unit, or a business unit plus a product group. onCreateView
 * reads the arguments into groupProductVolumen and idBusinessUnit and observes exactly one state
 * of an activity-scoped view model. loadData uses the same two fields, in the same precedence, to
 * start the matching load. Each observer waits 100 ms, then updates the list on the UI thread
 * through updateSourceList, which needs the adapter installed in onViewCreated. loadData needs
 * viewModel, so it must run after onCreateView.
 */
package pdv.nordeto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.NordeToBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalSourcesBase
import com.fenmelor.pic.domain.zenterex.nordeto.SourcesByProductState
import com.fenmelor.pic.domain.zenterex.nordeto.SourcesByUnitState
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel
import com.fenmelor.pic.zenteRex.nordeto.tabvolumen.adapter.PDVNordeToDetailItem
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToSourcesAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.showMessageDialog
import javax.inject.Inject
import formatting.CurrencyFormatter

class NordeToFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PDVNordeToViewModel
    lateinit var binding: NordeToBinding

    private var groupProductVolumen : GroupProductVolumen? = null
    /**
     * -1 means no business unit is selected; together with a null group this selects the totals.
     */
    private var idBusinessUnit : Long = -1

    /**
     * A non-null group takes precedence, and in that case idBusinessUnit is passed even when it is
     * -1. The order matches the observer choice in onCreateView, so the started load is the one
     * being observed.
     */
    fun loadData() {
        if (this.groupProductVolumen != null){
            viewModel.loadByUNAndGroupProductSources(
                viewModel.selectedClient,
                this.groupProductVolumen!!,
                this.idBusinessUnit)
        } else {
            if (this.idBusinessUnit == -1L){
                viewModel.loadTotalSources(viewModel.selectedClient)
            } else {
                viewModel.loadByUNSources(viewModel.selectedClient, this.idBusinessUnit)
            }
        }
    }

    /**
     * Rounds to two decimals before formatting; updateSourceList appends the percent sign.
     */
    private fun formatPercent(value: Double?): String {
        return CurrencyFormatter.format(NumberUtils.round(value, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the activity, so every fragment instance in that activity
        // shares its states. This is why the group and unit observers compare result ids with this
        // fragment's selection.
        this.viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PDVNordeToViewModel::class.java)
        binding = NordeToBinding.inflate(inflater, container, false)
        binding.viewModel = this.viewModel

        val groupProductVolumen = arguments?.getSerializable("groupProductVolumen") as? GroupProductVolumen
        this.groupProductVolumen = groupProductVolumen

        // Unlike the group, this argument is required: the cast is non-nullable, so a missing or
        // non-Long value throws.
        val idUN = arguments?.getSerializable("idBusinessUnit") as Long
        this.idBusinessUnit = idUN

        val root = binding.root

        when {
            this.groupProductVolumen != null -> {
                viewModel.observe(
                    this.viewLifecycleOwner, viewModel.byUNAndGroupProductSourcesState, this.groupResultObserver)
            }
            this.idBusinessUnit == -1L -> {
                viewModel.observe(
                    this.viewLifecycleOwner, viewModel.totalSourcesState, volumenResultObserver)
            }
            else -> {
                viewModel.observe(
                    this.viewLifecycleOwner, viewModel.byUNSourcesState, this.productResultObserver)
            }
        }
        return root
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(this.viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setHasFixedSize(false)
        val mLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = mLayoutManager
        val decoration = SpacingItemDecoration(10)
        binding.recyclerView.addItemDecoration(decoration)

        // Starts empty. updateSourceList casts recyclerView.adapter to PDVNordeToDetailAdapter, so
        // this adapter must be in place before any result is delivered.
        val adapter = PDVNordeToDetailAdapter(mutableListOf())
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        binding.imageView.setOnClickListener{ view ->
            val title = getString(R.string.profile_pdv_volumen_subview_real_info_title)
            val recyclerView = binding.recyclerView
            // The info dialog reports how many rows are currently displayed.
            val itemCount: String = recyclerView.adapter?.itemCount.toString()

            val message = getString(R.string.profile_pdv_volumen_subview_real_info_message, itemCount)
            showMessageDialog(
                    this,
                    title,
                    message,
                    "",
                    R.drawable.ic_dialog_information)
        }
    }

    private val groupResultObserver = Observer<SourcesByProductState> { sourcesByProductState ->
        if (sourcesByProductState is SourcesByProductState.SourcesByProductResult){
            // The update runs 100 ms later. If the fragment has been detached by then, activity is
            // null and the result is dropped.
            android.os.Handler().postDelayed({
                val activity = this.activity
                activity?.runOnUiThread {
                    // A result is applied only when both its group id and its business unit match
                    // this fragment's selection. For example, a result for the same group but
                    // another unit is ignored.
                    if (this.groupProductVolumen != null &&
                        sourcesByProductState.groupProductVolumen.idGroupProductVolumen == this.groupProductVolumen?.idGroupProductVolumen){
                        if (sourcesByProductState.idBusinessUnit == this.idBusinessUnit) {
                            updateSourceList(sourcesByProductState.volumenSourcesInfo)
                        }
                    }
                }
            }, 100)
        }
    }

    private val productResultObserver = Observer<SourcesByUnitState> { sourcesByUnitState ->
        if (sourcesByUnitState is SourcesByUnitState.SourcesByUnitResult){
            android.os.Handler().postDelayed({
                val activity = this.activity
                activity?.runOnUiThread {
                    if (sourcesByUnitState.idBusinessUnit == this.idBusinessUnit) {
                        updateSourceList(sourcesByUnitState.volumenSourcesInfo)
                    }
                }
            }, 100)
        }
    }

    /**
     * Total results carry no unit or group, so every result is applied without filtering.
     */
    private val volumenResultObserver = Observer<ZenteRexVolumenTotalSourcesBase> { zenteRexVolumenTotalSources ->
        if (zenteRexVolumenTotalSources is ZenteRexVolumenTotalSourcesBase.ZenteRexVolumenTotalSourcesResult){
            android.os.Handler().postDelayed({
                val activity = this.activity
                activity?.runOnUiThread {
                    updateSourceList(zenteRexVolumenTotalSources.volumenSourcesInfo)
                }
            }, 100)
        }
    }

    /**
     * Each source becomes one row: its percent formatted with a trailing "%", its name, and its
     * raw percent. The adapter's data is then replaced with the new rows.
     */
    private fun updateSourceList(list : List<NordeToSourcesAdapter>){
        val items = mutableListOf<PDVNordeToDetailItem>()
        list.forEach{ sourceInfo ->
            val formattedPercentage = formatPercent(sourceInfo.percent.toDouble()) + "%"
            items.add(PDVNordeToDetailItem(formattedPercentage, sourceInfo.name, sourceInfo.percent))
        }

        val adapter = binding.recyclerView.adapter as PDVNordeToDetailAdapter
        adapter.updateData(items)
    }


}
