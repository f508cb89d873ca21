/*
 * Shows a three-row volume summary for the selected client in a RecyclerView, using one of three
 * modes picked from the fragment arguments: by group product and business unit, by business unit
 * alone, or the client total. onCreateView subscribes the matching observer on an activity-scoped
 * PDVNordeToViewModel, and onResume asks that same view model to load the matching data. Each
 * observer waits 100 ms, checks that the result belongs to this page, and passes it to
 * fillDetails, which replaces the adapter's rows. Error states ask the parent fragment to hide its
 * volume section or tabs.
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
import com.fenmelor.pic.zenteRex.nordeto.tab.PDVVolumenGeneraTotalInfoPageFragment
import com.fenmelor.pic.zenteRex.nordeto.tab.PDVNordeToInfoPageFragment
import com.fenmelor.pic.zenteRex.nordeto.tabvolumen.adapter.PDVNordeToDetailItem
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import app.binding.PDVVolumenGeneralVolumenPageBinding
import formatting.CurrencyFormatter
import pdv.nordeto.PdvVolumenDetailAdapter
import javax.inject.Inject
import org.jetbrains.anko.runOnUiThread
import com.fenmelor.pic.domain.zenterex.nordeto.MonthVolumenState
import com.fenmelor.pic.domain.zenterex.nordeto.ProductMonthVolumenState
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalMonthBase

class PDVNordeToVolumenPageFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PDVNordeToViewModel

    lateinit var binding: PDVVolumenGeneralVolumenPageBinding

    private var groupProductVolumen: GroupProductVolumen? = null
    /**
     * -1 means no business unit was given and selects the client-total mode when there is also no
     * group product.
     */
    private var idBusinessUnit: Long = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view model is shared with the activity and any other pages in it, which is why the
        // observers compare ids before using a result.
        viewModel = requireActivity()
            .run { ViewModelProvider(this, viewModelFactory) }
            .get(PDVNordeToViewModel::class.java)

        binding = PDVVolumenGeneralVolumenPageBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)

        // The safe cast leaves this null when the argument is missing or of another type.
        groupProductVolumen = arguments?.getSerializable(ARG_GROUPPRODUCTVOLUMEN)
            as? GroupProductVolumen

        // This is cast to a non-null Long, so every instance needs this argument in its bundle.
        idBusinessUnit = arguments
            ?.getSerializable(ARG_PARAM_ID_BUSINESSUNIT) as Long

        // The group product takes precedence. With a group product and idBusinessUnit -1 the page
        // still uses the group-product observer, not the total one. This must stay in step with
        // the branches in loadVolumen.
        viewModel.run {
            if (groupProductVolumen != null)
                observe(viewLifecycleOwner, byUNAndGroupProductMonthState, volumenByGroupProductMonthObserver)

            else if (idBusinessUnit == -1L)
                observe(viewLifecycleOwner, totalMonthState, volumenByClientMonthObserver)
            else
                observe(viewLifecycleOwner, byUNMonthState, volumenByUNMonthObserver)
        }

        return binding.root
    }

    override fun onDestroyView() {

        // This runs before super while viewLifecycleOwner is still available.
        viewModel.unobserveAll(viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Data is requested again on every resume, not only when the view is first created.
        loadVolumen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {

            this.setHasFixedSize(false)
            this.layoutManager = LinearLayoutManager(this@PDVNordeToVolumenPageFragment.context)
            this.addItemDecoration(SpacingItemDecoration(30))
            // The list starts empty. fillDetails casts the adapter back to
            // PdvVolumenDetailAdapter, so it must stay this type.
            this.adapter = PdvVolumenDetailAdapter(mutableListOf())
            this.adapter!!.notifyDataSetChanged()
        }

    }

    /**
     * Rounds with NumberUtils.round to 2, then formats the result with CurrencyFormatter.
     */
    private fun formatNumber(x: Double?): String {
        val preValue = NumberUtils.round(x, 2)
        return CurrencyFormatter.format(preValue)
    }

    /**
     * Always builds exactly three rows in this order: current month, previous month, then last
     * year. Each row has a label, an amount and a percentage converted to Float. The first label
     * uses the tendencia string and the other two use the real string.
     */
    private fun fillDetails(data: NordeToUNGroupProductMonthAdapter) {

        val detailItems = mutableListOf<PDVNordeToDetailItem>()

        val currentYear = getString(R.string.volumen_general_month_tendencia, data.currentMonth)
        detailItems.add(
            PDVNordeToDetailItem(currentYear, formatNumber(data.currentMonthReal), data.currentMonthPercent.toFloat())
        )

        val previousYear = getString(R.string.volumen_general_month_real, data.previosMonth)
        detailItems.add(
            PDVNordeToDetailItem(previousYear, formatNumber(data.prevMonthReal), data.prevMonthPercent.toFloat())
        )

        val lastYear = getString(R.string.volumen_general_month_real, data.lastYear)
        detailItems.add(
            PDVNordeToDetailItem(lastYear, formatNumber(data.prevYearReal), data.prevYearPercent.toFloat())
        )

        ((binding.recyclerView.adapter) as PdvVolumenDetailAdapter)
            .updateItems(detailItems)

    }

    /**
     * Handles results for group-product mode. A result or error counts only when both its group
     * product id and its business unit id match this page.
     */
    private val volumenByGroupProductMonthObserver = Observer<ProductMonthVolumenState> { response ->
        when (response) {

            //get data
            is ProductMonthVolumenState.ProductMonthVolumenResult -> {
                // The check and fillDetails run 100 ms later against the field values at that
                // moment. If the fragment has lost its context by then, context?. skips the work
                // entirely.
                Handler().postDelayed({
                    context?.runOnUiThread {
                        if (groupProductVolumen != null &&
                            response.groupProductVolumen.idGroupProductVolumen == groupProductVolumen!!.idGroupProductVolumen
                            && response.idBusinessUnit == idBusinessUnit
                        ) {
                            fillDetails(response.volumenMonthInfo)
                        }
                    }
                }, GET_LIST_DELAY_BY_LOADER)
            }

            //get selected data
            is ProductMonthVolumenState.ProductMonthError -> {

                // Errors are handled at once, with no delay. The page hides a different section
                // depending on which parent fragment type hosts it. If the parent is neither type,
                // nothing happens.
                if (groupProductVolumen != null &&
                    response.groupProductVolumen.idGroupProductVolumen == groupProductVolumen!!.idGroupProductVolumen
                    && response.idBusinessUnit == idBusinessUnit
                ) {

                    (parentFragment as? PDVVolumenGeneraTotalInfoPageFragment)
                        ?.hideVolumenSection()

                    (parentFragment as? PDVNordeToInfoPageFragment)
                        ?.hideTabs()
                }
            }

            else -> {}
        }
    }

    /**
     * Handles business-unit mode. Only the business unit id is compared, so any result for the
     * same unit is shown.
     */
    private val volumenByUNMonthObserver = Observer<MonthVolumenState> { response ->
        when (response) {
            //Get data
            is MonthVolumenState.MonthVolumenResult -> {
                Handler().postDelayed({
                    context?.runOnUiThread {
                        if (response.idBusinessUnit == idBusinessUnit) {
                            fillDetails(response.volumenMonthInfo)
                        }
                    }
                }, GET_LIST_DELAY_BY_LOADER)
            }

            //get selected data
            is MonthVolumenState.MonthVolumenError -> {

                // An error for this unit hides the volume section only under
                // PDVVolumenGeneraTotalInfoPageFragment. No tabs are hidden in this mode.
                if (response.idBusinessUnit == idBusinessUnit) {

                    (parentFragment as? PDVVolumenGeneraTotalInfoPageFragment)
                        ?.hideVolumenSection()
                }
            }

            else -> {}
        }
    }

    /**
     * Handles client-total mode. There is no id to compare, so any total result is shown as long
     * as this page has no group product. Error states fall to the else branch and are ignored.
     */
    private val volumenByClientMonthObserver = Observer<ZenteRexVolumenTotalMonthBase> { response ->
        when (response) {
            //Get Data
            is ZenteRexVolumenTotalMonthBase.ZenteRexVolumenTotalMonthResult -> {
                Handler().postDelayed({
                    context?.runOnUiThread {
                        if (groupProductVolumen == null)
                            fillDetails(response.volumenMonthInfo)
                    }
                }, GET_LIST_DELAY_BY_LOADER)
            }

            else -> {}
        }
    }

    /**
     * Uses the same branch order as onCreateView, so each load fills the state that the subscribed
     * observer is watching.
     */
    fun loadVolumen() {
        if (groupProductVolumen != null)
            viewModel.loadByUNAndGroupProductMonth(viewModel.selectedClient, groupProductVolumen!!, idBusinessUnit)
        else {
            if (idBusinessUnit == -1L)               viewModel.loadTotalMonth(viewModel.selectedClient)
            else                 viewModel.loadByUNMonth(viewModel.selectedClient, idBusinessUnit)

        }
    }

    /**
     * These keys must match the ones used when the arguments bundle was built.
     * GET_LIST_DELAY_BY_LOADER is the delay in milliseconds used by all three observers.
     */
    companion object {

        private const val ARG_GROUPPRODUCTVOLUMEN: String = "groupProductVolumen"
        private const val ARG_PARAM_ID_BUSINESSUNIT = "idBusinessUnit"
        private const val GET_LIST_DELAY_BY_LOADER = 100L

    }
}
