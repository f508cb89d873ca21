/*
 * Shows three rows of monthly volume figures for all business units, for one business unit, or for
 * one group product within a business unit. The fragment arguments choose the mode: onCreateView
 * subscribes to exactly one of three ViewModel states, and loadData, run on every onResume,
 * requests the matching load. Each success result is delayed 100 ms, moved onto the UI thread and
 * checked against this fragment's ids. Results that pass become rows in showDetails. Matching
 * errors are reported to the parent fragment instead of being shown.
 */
package pdv.nordeto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.FragmentPdvNordeToBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalMonthBase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalMonthBase.ZenteRexVolumenTotalMonthResult
import com.fenmelor.pic.domain.zenterex.nordeto.MonthVolumenState.MonthVolumenError
import com.fenmelor.pic.domain.zenterex.nordeto.MonthVolumenState.MonthVolumenResult
import com.fenmelor.pic.domain.zenterex.nordeto.MonthVolumenState
import com.fenmelor.pic.domain.zenterex.nordeto.ProductMonthVolumenState.ProductMonthError
import com.fenmelor.pic.domain.zenterex.nordeto.ProductMonthVolumenState.ProductMonthVolumenResult
import com.fenmelor.pic.domain.zenterex.nordeto.ProductMonthVolumenState
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel
import com.fenmelor.pic.zenteRex.nordeto.tab.PDVNordeToInfoPageFragment
import com.fenmelor.pic.zenteRex.nordeto.tab.NordeToTabFragment
import com.fenmelor.pic.zenteRex.nordeto.tabvolumen.adapter.PDVNordeToDetailItem
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import javax.inject.Inject
import formatting.CurrencyFormatter

/**
 * A [Fragment] that shows a list of volumenMonthInfo.
 */

class PDVNordeToTabFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PDVNordeToViewModel
    lateinit var binding: FragmentPdvNordeToBinding
    /**
     * Null means the fragment is not tied to a group product. It is read from the arguments in
     * onCreateView.
     */
    private var groupProductVolumen: GroupProductVolumen? = null
    /**
     * -1 selects the all-business-units mode. Any other value names one business unit.
     */
    private var idBusinessUnit: Long = -1
    /**
     * Success results are filtered later, in postGroupProductResult. Errors are filtered here:
     * only an error for this fragment's group product and business unit tells the parent to treat
     * the view as empty or to hide its tabs.
     */
    private val groupProductObserver = Observer<ProductMonthVolumenState> { newGroupProductVolumenResult ->
        newGroupProductVolumenResult.let {
            when (it) {
                is ProductMonthVolumenResult -> {
                    // Handler() binds to the looper of the thread that creates it. The 100 ms
                    // delay defers rendering until after the current callback.
                    android.os.Handler().postDelayed({
                        postGroupProductResult(it)
                    }, 100)
                }
                is ProductMonthError -> {
                    if (groupProductVolumen != null && it.groupProductVolumen.idGroupProductVolumen == groupProductVolumen!!.idGroupProductVolumen &&
                        it.idBusinessUnit == idBusinessUnit
                    ) {
                        val parentFragment = parentFragment
                        if (parentFragment is NordeToTabFragment) {
                            parentFragment.onImportantEmpty()
                        }
                        // This check is independent of the one above, so each parent type gets its
                        // own reaction.
                        if (parentFragment is PDVNordeToInfoPageFragment) {
                            parentFragment.hideTabs()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the group product case, an error here reaches only a NordeToTabFragment parent. Any
     * other parent gets no notice.
     */
    private val businessUnitObserver = Observer<MonthVolumenState> { businessUnitResult ->
        businessUnitResult.let {rutaProductResult ->
            when (rutaProductResult) {
                is MonthVolumenResult -> {
                    android.os.Handler().postDelayed({
                        postBusinessUnitResult(businessUnitResult)
                    }, 100)
                }
                is MonthVolumenError -> {
                    if (rutaProductResult.idBusinessUnit == idBusinessUnit) {
                        val parentFragment = parentFragment
                        when (parentFragment) {
                            is NordeToTabFragment -> {
                                parentFragment.onImportantEmpty()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only success results are handled. Any other subtype of this state is silently ignored.
     */
    private val unResultObserver =
        Observer<ZenteRexVolumenTotalMonthBase> { newVolumenResult ->
            newVolumenResult.let {
                when (it) {
                    is ZenteRexVolumenTotalMonthResult -> {
                        android.os.Handler().postDelayed({
                            postUnResult(it)
                        }, 100)

                    }
                }
            }
        }

    private fun postUnResult(it: ZenteRexVolumenTotalMonthResult) {
        // The delayed callback may run after the fragment has left its activity. In that case the
        // null check skips rendering.
        if (activity != null) {
            activity!!.runOnUiThread {
                // In total mode groupProductVolumen is null, so this holds whenever this observer
                // was registered.
                if (groupProductVolumen == null) {
                    showDetails(it.volumenMonthInfo)
                }
            }
        }
    }

    private fun postBusinessUnitResult(it: MonthVolumenState?) {
        if (activity != null) {
            activity!!.runOnUiThread {
                // The cast holds because only the MonthVolumenResult branch posts here.
                it as MonthVolumenResult
                if (it.idBusinessUnit == idBusinessUnit) {
                    showDetails(it.volumenMonthInfo)
                }
            }
        }
    }

    private fun postGroupProductResult(rutaProductResult: ProductMonthVolumenState) {
        if (activity != null) {
            activity!!.runOnUiThread {
                if (groupProductVolumen != null) {
                    rutaProductResult as ProductMonthVolumenResult
                    // Results for another group product or another business unit are dropped.
                    if (rutaProductResult.groupProductVolumen.idGroupProductVolumen == groupProductVolumen!!.idGroupProductVolumen) {
                        if (rutaProductResult.idBusinessUnit == idBusinessUnit) {
                            showDetails(rutaProductResult.volumenMonthInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rounds to two decimal places through NumberUtils before handing the value to
     * CurrencyFormatter.
     */
    private fun formatNumber(number: Double): String {
        val updatedValue = NumberUtils.round(number, 2)
        return CurrencyFormatter.format(updatedValue)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The ViewModel is scoped to the activity, so sibling fragments share one instance and its
        // states. This is why each result is checked against this fragment's ids.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
                PDVNordeToViewModel::class.java)
        binding = FragmentPdvNordeToBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The safe cast yields null when the argument is missing or has another type, which
        // selects one of the non-group modes.
        groupProductVolumen = arguments?.getSerializable("groupProductVolumen") as? GroupProductVolumen
        // Precondition: idBusinessUnit must be present as a Long, because a missing value fails
        // this cast.
        idBusinessUnit = arguments?.getSerializable("idBusinessUnit") as Long
        // loadData repeats this three-way choice. The two must stay in step, or a load would
        // publish to a state this fragment does not observe.
        with(viewModel) {
            if (groupProductVolumen != null) {
                observeState(viewLifecycleOwner, byUNAndGroupProductMonthState, groupProductObserver)
            } else {
                if (idBusinessUnit == -1L) {
                    observeState(viewLifecycleOwner, totalMonthState, unResultObserver)
                } else {
                    observeState(viewLifecycleOwner, byUNMonthState, businessUnitObserver)
                }
            }

        }
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the subscriptions tied to the view lifecycle before the view is destroyed.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. This runs after onViewCreated has installed the adapter that
        // showDetails casts.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)


        binding.recyclerView.apply {
            setHasFixedSize(false)
            setLayoutManager(layoutManager)
        }
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(30))
        // The adapter starts empty, and showDetails later fills it through updateItems.
        val adapter = PdvVolumenDetailAdapter(
                ArrayList()
        )
        binding.recyclerView.adapter = adapter

        adapter.notifyDataSetChanged()
    }

    /**
     * Builds three rows in a fixed order: the current month trend, the previous month, and the
     * same month last year. Each real value is formatted as the right text, and each percent
     * becomes the bar value. The list then replaces the adapter contents whole.
     */
    fun showDetails(volumenItem: NordeToUNGroupProductMonthAdapter) {
        val items = arrayListOf<PDVNordeToDetailItem>()
        val tendenciaStr = getString(R.string.volumen_general_month_tendencia, volumenItem.currentMonth)
        items.add(PDVNordeToDetailItem(tendenciaStr, formatNumber(volumenItem.currentMonthReal),
            volumenItem.currentMonthPercent.toFloat()))

        val previousMonthStr = getString(R.string.volumen_general_month_real, volumenItem.previosMonth)
        items.add(PDVNordeToDetailItem(previousMonthStr, formatNumber(volumenItem.prevMonthReal),
            volumenItem.prevMonthPercent.toFloat()))

        val previousYearStr = getString(R.string.volumen_general_month_real, volumenItem.lastYear)
        items.add(PDVNordeToDetailItem(previousYearStr, formatNumber(volumenItem.prevYearReal),
            volumenItem.prevYearPercent.toFloat()))


        (binding.recyclerView.adapter as PdvVolumenDetailAdapter).updateItems(items)

    }
    fun loadData() {
        // This picks the same mode as onCreateView: group product first, then -1 for all business
        // units, else the single business unit.
        if (groupProductVolumen!=null) {
            viewModel.loadByUNAndGroupProductMonth(viewModel.selectedClient, groupProductVolumen!!, idBusinessUnit)
        } else {
            if (idBusinessUnit == -1L) {
                viewModel.loadTotalMonth(viewModel.selectedClient)
            } else {
                viewModel.loadByUNMonth(viewModel.selectedClient, idBusinessUnit)
            }
        }
    }
}
