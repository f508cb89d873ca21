/*
 * Shows a two-column grid of pie items for either volume (type 1) or money figures, daily or
 * monthly, backed by a LorreBexViewModel shared at activity scope. onCreateView reads the
 * arguments, gets the shared view model, starts the daily load when needed and subscribes one of
 * three observers. onViewCreated then builds the adapter from the view model's current list. On
 * success, each observer stores the data in the view model and, 100 ms later, hands it to the
 * adapter and hides the loading indicator.
 */
package com.fenmelor.pic.cmqaxum2.lorrebex.tab

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.PercentTypeToShow
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import com.fenmelor.pic.util.SpaceItemDecoration
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.fenmelor.pic.util.navigateTo
import org.jetbrains.anko.runOnUiThread
import com.fenmelor.pic.cmqaxum2.lorrebex.LorreBexFragmentDirections
import viewmodel.LorreBexViewModel
import app.lorrebex.LorreBexPieAdapter
import usecase.AvanceVolumenDailyResult
import usecase.AvanceVolumenMoneyResult
import usecase.AvanceVolumenMonthlyResult
import javax.inject.Inject

class LorreBexItemPageFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModelVolumen: LorreBexViewModel

    /**
     * Null until onViewCreated builds it, so the observers reach it through safe calls.
     */
    private var adapter: LorreBexPieAdapter? = null
    /**
     * 1 selects the volume list and click navigation; any other value selects the money list.
     */
    private var type: Int = 1
    private var timeType: TimeTypeEnum = TimeTypeEnum.DAILY

    /**
     * Loading is ignored here because onCreateView already shows the loading indicator for every
     * page.
     */
    private val monthlyObserver = Observer<AvanceVolumenMonthlyResult> {
        when (it) {
            is AvanceVolumenMonthlyResult.Loading -> {
            }
            is AvanceVolumenMonthlyResult.Success -> {
                viewModelVolumen.updateVolumen(it.data)

                // The adapter refresh runs 100 ms after the view model update; if the fragment has
                // lost its context by then, both the refresh and hideLoading are skipped.
                Handler().postDelayed({
                    context?.runOnUiThread {
                        adapter?.updateItems(it.data)
                        hideLoading()
                    }
                }, 100)
            }
            else -> {

            }
        }
    }


    private val dailyObserver = Observer<AvanceVolumenDailyResult> {
        when (it) {
            is AvanceVolumenDailyResult.Loading -> {
                // Unlike the monthly and money observers, the daily one shows the indicator again
                // on each Loading state.
                showLoading(getString(R.string.loading))
            }
            is AvanceVolumenDailyResult.Success -> {
                viewModelVolumen.updateVolumen(it.data)

                Handler().postDelayed({
                    context?.runOnUiThread {
                        adapter?.updateItems(it.data)
                        hideLoading()
                    }
                }, 100)
            }
            else -> {

            }
        }
    }

    private val moneyObserver = Observer<AvanceVolumenMoneyResult> {
        when (it) {
            is AvanceVolumenMoneyResult.Loading -> {
            }
            is AvanceVolumenMoneyResult.Success -> {
                // Money results go to updateMoney, so they land in the list that moneyList returns
                // rather than the volume one.
                viewModelVolumen.updateMoney(it.data)

                Handler().postDelayed({
                    context?.runOnUiThread {
                        adapter?.updateItems(it.data)
                        hideLoading()
                    }
                }, 100)
            }
            else -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_avance_volumen_item_page, container, false)

        // A missing key gives 1, but a missing arguments bundle makes the non-null assertion
        // throw.
        type = arguments?.getInt("type", 1)!!
        // Without the key the time type stays DAILY; a string that matches no enum constant name
        // makes valueOf throw.
        arguments?.getString("timeType")?.let { timeType = TimeTypeEnum.valueOf(it) }

        // Scoped to the activity, so every page of the pager shares one instance and its data.
        viewModelVolumen =
            ViewModelProvider(requireActivity(), viewModelFactory)[LorreBexViewModel::class.java]

        // Only the daily branch calls a load method, and it ignores type; the monthly branch only
        // subscribes, and other time types subscribe nothing.
        when(timeType) {
            TimeTypeEnum.DAILY -> {
                viewModelVolumen.loadDailyAvance()
                viewModelVolumen.observeState(viewLifecycleOwner, viewModelVolumen.dailyAvanceData(), dailyObserver)
            }

            TimeTypeEnum.MONTHLY -> {
                // A monthly page whose type is neither 1 nor 2 subscribes to neither stream.
                if(type == 1) {
                    viewModelVolumen.observeState(viewLifecycleOwner, viewModelVolumen.monthlyAvanceData(), monthlyObserver)
                }
                if(type == 2) {
                    viewModelVolumen.observeState(viewLifecycleOwner, viewModelVolumen.moneyAvanceData(), moneyObserver)
                }
            }

            else -> {}
        }

        // Shown for every page; only an observer's success path hides it.
        showLoading(getString(R.string.loading))

        return view
    }

    override fun onDestroyView() {
        // Runs before super so viewLifecycleOwner is still available when the observers are
        // removed.
        viewModelVolumen.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_volumen)

        // Setting RecyclerView
        recyclerView.setHasFixedSize(false)
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpaceItemDecoration(20))

        // The list is read once, when the view is created; later data reaches the grid through
        // updateItems in the observers.
        val list = if(type == 1) {
            viewModelVolumen.volumenList()
        } else {
            viewModelVolumen.moneyList()
        }

        // Daily pages show the REAL percentage and the others TENDENCIA; the final flag is true
        // only for monthly pages.
        adapter = LorreBexPieAdapter(
            type,
            list,
            object : LorreBexPieAdapter.OnAvanceItemClickListener {
                override fun onItemClick(item: LorreBexAdapter) {

                    // Only volume items open the detail screen; clicks on money items do nothing.
                    if (type == 1) {

                        val action =
                            LorreBexFragmentDirections.actionDetalleVolumen(
                                item,
                                type
                            )
                        this@LorreBexItemPageFragment.navigateTo(action)
                    }
                }
            },
            if(timeType == TimeTypeEnum.DAILY) PercentTypeToShow.REAL else PercentTypeToShow.TENDENCIA,
            timeType == TimeTypeEnum.MONTHLY
        )
        recyclerView.setAdapter(adapter)

        adapter?.notifyDataSetChanged()
    }

    companion object
}
