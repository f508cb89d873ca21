/*
 * Shows a page of volume items in a two-column grid, picking which LiveData stream of the
 * activity-scoped LorreBexViewModel to observe from the "timeType" and "type" arguments. Each
 * observer stores the incoming list on the view model. After a 100 ms delay it pushes the same
 * list to the pie adapter on the UI thread and hides the loading indicator. onCreateView sets
 * type, timeType and the view model, which onViewCreated then uses to build the adapter. Observers
 * registered on the view lifecycle owner are removed again in onDestroyView.
 */
package app.avance.volumen

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.lorrebex.LorreBexPieAdapter
import app.base.BaseLoadingFragment
import app.binding.FragmentLorreBexItemBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.PercentTypeToShow
import com.fenmelor.pic.domain.LorreBexResult
import com.fenmelor.pic.domain.LorreBexState
import com.fenmelor.pic.domain.VolumenResultState
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.fenmelor.pic.util.navigate
import javax.inject.Inject
import com.fenmelor.pic.cmqaxum2.lorrebex.LorreBexFragmentDirections
import viewmodel.LorreBexViewModel

class LorreBexItemPageFragment : BaseLoadingFragment() {

    companion object {
        const val TAG = "LorreBexItemPageFragment"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Obtained through the activity's ViewModelProvider, so it is shared by every page hosted in
     * the same activity and its stored lists outlive this fragment's view.
     */
    lateinit var viewModelVolumen: LorreBexViewModel
    /**
     * Null until onViewCreated; the safe calls in the apply methods make a result that arrives
     * earlier update nothing.
     */
    private var adapter: LorreBexPieAdapter? = null
    private lateinit var binding: FragmentLorreBexItemBinding
    /**
     * Value 1 selects amount data (items) and enables item-click navigation; value 2 selects money
     * data (displayedItems) in MONTHLY mode.
     */
    private var type: Int = 1

    /**
     * Stays DAILY unless the "timeType" argument names another TimeTypeEnum constant.
     */
    private var timeType: TimeTypeEnum = TimeTypeEnum.DAILY

    private val monthlyAmountObserver = Observer<LorreBexState> { result ->
        onMonthlyAmountResult(result)
    }

    private val dailyObserver = Observer<LorreBexResult> { result ->
        onDailyResult(result)
    }

    private val monthlyPercentObserver = Observer<VolumenResultState> { result ->
        onMonthlyPercentResult(result)
    }

    /**
     * Only GetLorreBexResult is handled; every other state leaves the list and the loading
     * indicator unchanged.
     */
    private fun onMonthlyAmountResult(result: LorreBexState) {
        val idle = result is LorreBexState.LorreBexIdle
        when (result) {
            is LorreBexState.GetLorreBexResult -> {
                // Stored before the UI update so that a recreated view's adapter starts from the
                // latest list.
                viewModelVolumen.items = result.volumens.toMutableList()
                // Handler() binds to the calling thread's looper; runOnUiThread then moves the
                // adapter update onto the main thread.
                Handler().postDelayed({
                    postMonthlyAmountToUi(result)
                }, 100)
            }
            else -> {}
        }
    }

    private fun postMonthlyAmountToUi(result: LorreBexState) {
        activity?.runOnUiThread {
            applyMonthlyAmount(result)
        }
    }

    private fun applyMonthlyAmount(result: LorreBexState) {
        // The cast holds because onMonthlyAmountResult posts only GetLorreBexResult states.
        adapter?.updateList((result as LorreBexState.GetLorreBexResult).volumens)
        hideLoading()
    }

    private fun onDailyResult(result: LorreBexResult) {
        // EmptyResult shows the loading indicator again, and only a later GetLorreBexResult hides
        // it.
        if (result is LorreBexResult.EmptyResult) {
            showLoading(getString(R.string.loading))
        }
        if (result is LorreBexResult.GetLorreBexResult) {
            viewModelVolumen.items = result.volumens.toMutableList()
            Handler().postDelayed({
                postDailyToUi(result)
            }, 100)
        }
    }

    private fun postDailyToUi(result: LorreBexResult) {
        activity?.runOnUiThread {
            applyDaily(result)
        }
    }

    private fun applyDaily(result: LorreBexResult) {
        adapter?.updateList((result as LorreBexResult.GetLorreBexResult).volumens)
        hideLoading()
    }


    private fun onMonthlyPercentResult(result: VolumenResultState) {
        val idle = result is VolumenResultState.VolumenEmpty
        when (result) {
            is VolumenResultState.GetLorreBexMoneyResult -> {
                // Money results go to displayedItems, the list onViewCreated hands the adapter
                // whenever type is not 1.
                viewModelVolumen.displayedItems = result.volumens.toMutableList()
                Handler().postDelayed({
                    postMonthlyPercentToUi(result)
                }, 100)
            }
            else -> {}
        }
    }

    private fun postMonthlyPercentToUi(result: VolumenResultState) {
        activity?.runOnUiThread {
            applyMonthlyAmountOnUi(result)
        }
    }

    private fun applyMonthlyAmountOnUi(result: VolumenResultState) {
        adapter?.updateList((result as VolumenResultState.GetLorreBexMoneyResult).volumens)
        hideLoading()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLorreBexItemBinding.inflate(inflater, container, false)
        // Falls back to 1 when the bundle has no "type" entry.
        type = arguments?.getInt("type", 1)!!
        // valueOf throws IllegalArgumentException if the string matches no TimeTypeEnum constant.
        arguments?.getString("timeType")?.let { timeType = TimeTypeEnum.valueOf(it) }
        viewModelVolumen = ViewModelProvider(requireActivity(), viewModelFactory).get(
            LorreBexViewModel::class.java
        )

        // DAILY calls loadDaily and observes dailyLiveData; MONTHLY only observes, choosing
        // monthlyLiveData for type 1 or monthlyMoneyLiveData for type 2, so any other type or time
        // type observes nothing.
        when (timeType) {

            TimeTypeEnum.DAILY -> {
                viewModelVolumen.loadDaily()
                viewModelVolumen.observeState(
                    viewLifecycleOwner,
                    viewModelVolumen.dailyLiveData,
                    dailyObserver
                )
            }

            TimeTypeEnum.MONTHLY -> {
                if (type == 1) {
                    viewModelVolumen.observeState(
                        viewLifecycleOwner,
                        viewModelVolumen.monthlyLiveData,
                        monthlyAmountObserver
                    )
                }
                if (type == 2) {
                    viewModelVolumen.observeState(
                        viewLifecycleOwner,
                        viewModelVolumen.monthlyMoneyLiveData,
                        monthlyPercentObserver
                    )
                }
            }
        }
        // Shown in every mode; it is hidden only when an observer applies a list to the adapter.
        showLoading(getString(R.string.loading))
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the observers bound to this view's lifecycle owner before the base class tears the
        // view down.
        viewModelVolumen.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewVolumen.setHasFixedSize(false)

        binding.recyclerViewVolumen.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerViewVolumen.addItemDecoration(SpacingItemDecoration(20))

        // Uses the list last stored by an observer, so a recreated view shows earlier data
        // immediately.
        val items = if (type == 1) viewModelVolumen.items else viewModelVolumen.displayedItems

        adapter = LorreBexPieAdapter(type,
            items,
            object :LorreBexPieAdapter.OnAvanceItemClickListener{
                override fun onItemClick(item: LorreBexAdapter) {
                    // Clicks navigate to the detail screen only for type 1; for any other type
                    // they do nothing.
                    if (type == 1) {
                        val action =
                            LorreBexFragmentDirections.toVolumenDetail(
                                item,
                                type)
                        navigate(this@LorreBexItemPageFragment, action)
                    }

                }

            },
            if (timeType == TimeTypeEnum.DAILY) PercentTypeToShow.REAL else PercentTypeToShow.TENDENCIA,
            timeType == TimeTypeEnum.MONTHLY
        )

        binding.recyclerViewVolumen.adapter = adapter
        adapter?.notifyDataSetChanged()


    }
}
