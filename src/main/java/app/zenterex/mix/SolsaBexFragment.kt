/*
 * Shows the group products and their total in HL for the historical month passed as the "type"
 * argument. onCreateView reads that argument, takes an activity-scoped SolsaBexViewModel, sets its
 * client id and subscribes resultObserver to one of three event streams. Every emitted
 * GroupProductsState goes through renderResult, which rebuilds the list adapter from scratch.
 * Tapping a product stores it in the view model and then navigates to the detail articles screen.
 * onDestroyView removes the observers tied to the view lifecycle owner.
 */
package app.zenterex.mix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.FragmentSolsaBexBinding
import app.solsabex.SolsaBexViewModel
import app.norrelin.SolsaBexGroupProductAdapter
import app.norrelin.SolsaBexGroupProductClickListener
import com.fenmelor.pic.domain.GroupProductsState
import com.fenmelor.pic.zenteRex.volumen_mix_general.adapter.SolsaBexGroupProductCervezaUseCaseAdapter
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.enums.HistoricalMonth
import com.fenmelor.pic.util.navigate
import javax.inject.Inject

class SolsaBexFragment : BaseLoadingFragment() {

    companion object {
        val TAG: String = SolsaBexFragment::class.java.simpleName
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained through requireActivity(), so it outlives this fragment's view and is shared with
     * any fragment of the same activity that asks for this class.
     */
    lateinit var viewModel: SolsaBexViewModel

    lateinit var binding: FragmentSolsaBexBinding

    /**
     * Set in onCreateView before any observer is registered; renderResult passes it to the
     * adapter, so rendering must not happen earlier.
     */
    private lateinit var historicalMonthType: HistoricalMonth

    /**
     * Replaced by a new instance on every render.
     */
    private var adapter: SolsaBexGroupProductAdapter? = null


    private val resultObserver = Observer<GroupProductsState> { result ->
        renderResult(result)
    }

    /**
     * Each call builds a new layout manager and adapter instead of updating the existing ones, and
     * it scrolls back to the top.
     */
    fun renderResult(result: GroupProductsState) {
        binding.rvGroupProducts.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context);
        binding.rvGroupProducts.layoutManager = layoutManager
        var groupProductsList: List<SolsaBexGroupProductCervezaUseCaseAdapter> = emptyList()
        // The guard stops a new spacing decoration from being added on every render, which would
        // stack the spacing.
        if (binding.rvGroupProducts.itemDecorationCount == 0) {
            binding.rvGroupProducts.addItemDecoration(SpacingItemDecoration(10))
        }
        var total = 0.0
        // Any state other than the three month variants falls through to else, showing an empty
        // list with total 0.0.
        when (result) {
            is GroupProductsState.CurrentMonth -> {
                groupProductsList = result.solsaBexGroupProductsCervezaUseCaseAdapter
                total = result.totalRealAllGroupProducts
            }
            is GroupProductsState.PreviousMonth -> {
                groupProductsList = result.solsaBexGroupProductsCervezaUseCaseAdapter
                total = result.totalRealAllGroupProducts
            }
            is GroupProductsState.PreviousYearMonth -> {
                groupProductsList = result.solsaBexGroupProductsCervezaUseCaseAdapter
                total = result.totalRealAllGroupProducts
            }
            else -> {}
        }
        // The total is formatted with argument 2 and the " HL" suffix is appended.
        binding.tvTotal.text = NumberUtils.formatDecimal(total, 2) + " HL"
        val groupProductClickListener = object : SolsaBexGroupProductClickListener {
            override fun onGroupProductClick(groupProduct: SolsaBexGroupProductCervezaUseCaseAdapter) {
                // The selection is stored in the shared view model before navigation begins.
                viewModel.setGroupProduct(groupProduct.groupProduct)
                navigate(this@SolsaBexFragment, SolsaBexFragmentDirections.actionToDetailArticles())

            }
        }
        // The total is passed along with the list.
        adapter = SolsaBexGroupProductAdapter(
            groupProductsList,
            groupProductClickListener,
            historicalMonthType,
            total
        )
        binding.rvGroupProducts.adapter = adapter
        adapter?.notifyDataSetChanged()
        binding.rvGroupProducts.scrollToPosition(0)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Throws NullPointerException if the "type" argument is absent or null, and
        // ClassCastException if it is not a HistoricalMonth.
        historicalMonthType = (arguments?.getSerializable("type") as HistoricalMonth?)!!
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SolsaBexViewModel::class.java)

        binding = FragmentSolsaBexBinding.inflate(inflater, container, false)
        // The client id comes from the view model's own client code and is set before any stream
        // is observed.
        viewModel.setClientId(viewModel.getClientCode())

        // Only one stream is observed per view: current month uses group events, previous month
        // uses historical events, and the month a year earlier uses detail events.
        when (historicalMonthType) {
            HistoricalMonth.CURRENT_MONTH -> {
                viewModel.observeState(viewLifecycleOwner, viewModel.getGroupEvents(), resultObserver)
            }
            HistoricalMonth.PREVIOUS_MONTH -> {
                viewModel.observeState(viewLifecycleOwner, viewModel.getHistoricalEvents(), resultObserver)
            }
            HistoricalMonth.MONTH_PREVIOUS_YEAR -> {
                viewModel.observeState(viewLifecycleOwner, viewModel.getDetailEvents(), resultObserver)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Each new view registers again in onCreateView, so the registrations tied to this view
        // lifecycle owner are removed here.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }
}
