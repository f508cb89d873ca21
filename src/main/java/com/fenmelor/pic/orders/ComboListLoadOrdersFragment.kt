/*
 * Lists the combos and returns the chosen combo's code to the order-line screen. loadComboList
 * feeds comboListLiveData, whose observer shows a loading indicator for a CombosEmpty state. For a
 * CombosLoaded state it posts the list 100 ms later to the UI thread, where populateList builds a
 * fresh adapter and sets the subtitle count. A search view in the options menu filters that
 * adapter as the text changes. Tapping a combo stores its code as observation in the
 * activity-scoped OrdersViewModel and navigates up, and AddOrderFragment reads that code back.
 */
package com.fenmelor.pic.orders

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.ComboListLoadOrdersBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.orders.CombosLoadOrdersData
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.orders.adapter.combo.ComboListLoadOrdersUIAdapter
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.navigateUp
import combos.ComboItem
import observer.ResultObserver
import javax.inject.Inject

class ComboListLoadOrdersFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: OrdersViewModel

    lateinit var binding: ComboListLoadOrdersBinding

    lateinit var searchView: SearchView

    var menuItem: MenuItem? = null

    private var adapter: ComboListLoadOrdersUIAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Scoped to the activity, so the chosen code reaches AddOrderFragment through the same
        // instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(OrdersViewModel::class.java)

        binding = ComboListLoadOrdersBinding.inflate(inflater, container, false)

        arguments?.let {
            // The order id is kept in the view model for the screen that opened this list.
            viewModel.lastPedidoId = ComboListLoadOrdersFragmentArgs.fromBundle(it).pedidoID
        }

        MyApp.setActivityCount(9)

        return binding.root
    }

    override fun onDestroyView() {
        // Removes the observers registered against this view before it is destroyed.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView(requireContext(), "List_Combos")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle and removed again in onDestroyView.
        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.comboListLiveData,
            resultObserver
        )

        viewModel.loadComboList()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )

        // The menu exists only while the fragment is resumed; onCreateMenu clears the menu before
        // inflating the combo menu with its search action.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }

            override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
                menu.clear()

                inflater.inflate(R.menu.m_combos, menu)

                searchView = menu.findItem(R.id.action_search).actionView as SearchView
                searchView.queryHint = "Buscar..."
                searchView.setOnQueryTextListener(ComboSearchListener(this@ComboListLoadOrdersFragment))
            }

            override fun onPrepareMenu(menu: Menu) {
                menuItem = menu.findItem(R.id.action_search)
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    //region Result handling

    private val resultObserver =
        ResultObserver<CombosLoadOrdersData> { res -> handleResult(res) }

    private fun handleResult(data: CombosLoadOrdersData) {
        when (data) {
            is CombosLoadOrdersData.CombosEmpty -> showLoading(
                getString(R.string.loading)
            )
            is CombosLoadOrdersData.CombosLoaded ->
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    dispatchResult(
                        data
                    )
                }, 100)
        }

    }

    private fun dispatchResult(data: CombosLoadOrdersData.CombosLoaded) {
        activity?.runOnUiThread(Runnable {
            showResultOnUi(
                data
            )
        })
    }

    private fun showResultOnUi(data: CombosLoadOrdersData.CombosLoaded) {
        populateList(data)
    }

    //endregion

    //region Search handling

    private class ComboSearchListener(private val fragment: ComboListLoadOrdersFragment) :
        SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Filters the current adapter, which populateList builds again on every load.
            fragment.adapter?.filter?.filter(newText)
            return false
        }
    }

    //endregion

    //region UI

    private fun navigateBack() {
        navigateUp(this)
    }

    fun updateTitle(ct: Int) {
        // The count passed in is the full list size, not the filtered one.
        val newSubtitle = "Todos ($ct)"
        (requireActivity() as OnMainActivityView).setSubtitle(newSubtitle)
    }

    fun populateList(data: CombosLoadOrdersData.CombosLoaded) {
        val rvArticulos = binding.rvCombos
        rvArticulos.setHasFixedSize(false)
        rvArticulos.layoutManager = LinearLayoutManager(rvArticulos.context)
        // The spacing decoration is added only once, so reloading the list does not add it again.
        if (rvArticulos.itemDecorationCount == 0) rvArticulos.addItemDecoration(SpacingItemDecoration(2))

        adapter = ComboListLoadOrdersUIAdapter(object :
            ComboListLoadOrdersUIAdapter.IComboListAdapterCallback {

            override fun onComboListLoadOrdersUIAdapterClick(
                comboItem: ComboItem,
                position: Int
            ) {
                // The code goes into observation, which AddOrderFragment selects when adding a new
                // line.
                viewModel.observation = comboItem.code
                navigateBack()
            }
        })
        adapter?.updateItems(data.comboList.toMutableList())

        rvArticulos.adapter = adapter

        updateTitle(data.comboList.size)
        hideLoading()
    }

    //endregion

    companion object
}
