/*
 * Shows one business unit's brand coverage on a paged screen, with a covered/total count, a brand
 * list, a text search and a collapse/expand toggle. An activity-scoped ZenteRexCoberturaViewModel
 * holds the map of all business units' brands, and a PDVCoberturaBUViewModel, stored under this
 * page's position, holds the brand lists for one unit. onCreateView must run first, restoring the
 * shared map from the saved bundle when it is empty and handing this unit's entry to the per-page
 * view model; initUI then builds the list from it. Searches and toggles go through the per-page
 * view model, and the adapter is refreshed by filterObserver or directly by toggleFilter.
 */
package com.fenmelor.pic.zenteRex.cobertura.tabun

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobertura.BusinessUnitBrandsAdapter
import com.fenmelor.pic.zenteRex.cobertura.tab.PDVInfoCoberturaMarca
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import com.fenmelor.pic.util.DialogHelper
import org.jetbrains.anko.runOnUiThread
import app.zenterex.viewmodel.ZenteRexCoberturaViewModel
import app.ui.marca.MarcaAdapter
import app.binding.PDVCoberturaGroupPageBinding
import events.EventObserver
import javax.inject.Inject

class PDVCoberturaGroupPageFragment : BaseDaggerFragment() {
    lateinit var binding: PDVCoberturaGroupPageBinding
    lateinit var viewModel: ZenteRexCoberturaViewModel
    private lateinit var buViewModel: PDVCoberturaBUViewModel
    /**
     * Replaced in onCreateView by the "position" argument, which falls back to 1 when the key is
     * missing.
     */
    private var position: Int = 0

    /**
     * Null until initUI runs, so every update goes through a safe call.
     */
    private var adapter: MarcaAdapter? = null
    /**
     * Key into the shared business-unit map; every lookup below uses it with !!, so the entry must
     * exist.
     */
    private var selectedCode: String = ""
    /**
     * 1 means collapsed and 2 means expanded; only toggleFilter changes it, and it starts at 1 to
     * match the collapsed list set in initUI.
     */
    private var filterMode = 1

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(ZenteRexCoberturaViewModel::class.java)
        position = arguments?.getInt("position",1)!!
        binding = PDVCoberturaGroupPageBinding.inflate(inflater, container, false)
        binding.coberturaViewModel = viewModel

        // Using the position as the key gives each page its own instance in the activity's store,
        // so pages keep separate brand lists.
        buViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        ).get(position.toString(),PDVCoberturaBUViewModel::class.java)
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        buViewModel.observe(viewLifecycleOwner, buViewModel.brandsLiveData(), filterObserver)

        // An empty map means the shared data is gone, so it is rebuilt from what
        // onSaveInstanceState stored under "listItems".
        if(viewModel.getBusinessUnitBrands().isEmpty()){
            // API 33 and later use the typed getSerializable; older versions use the deprecated
            // untyped call and a cast.
            val listAdaptersSave: LinkedHashMap<String, BusinessUnitBrandsAdapter> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState?.getSerializable("listItems", LinkedHashMap::class.java)
                        as LinkedHashMap<String, BusinessUnitBrandsAdapter>
            } else {
                @Suppress("DEPRECATION") savedInstanceState?.getSerializable("listItems")
                        as LinkedHashMap<String, BusinessUnitBrandsAdapter>
            }
            viewModel.setBusinessUnitBrands(listAdaptersSave)
        }
        // Must come after the restore above, because the lookup on the next line needs the map
        // filled.
        selectedCode = viewModel.getBusinessUnitAt(position).code
        buViewModel.setBusinessUnit(viewModel.getBusinessUnitBrands()[selectedCode]!!)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the whole shared map, so the restore branch in onCreateView can rebuild it.
        outState.putSerializable("listItems", viewModel.getBusinessUnitBrands())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        binding.pdvCoberturaInfoIcon.setOnClickListener { showInfoDialog(it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initUI() {
        buViewModel.setInitialBrands(buViewModel.collapsedBrands(viewModel.getBusinessUnitBrands()[selectedCode]!!.brands))
        // With 3 covered and 10 total brands, the two views show "3" and "/10".
        binding.pdvBuSuccessPercentage.text = viewModel.getBusinessUnitBrands()[selectedCode]!!.coveredBrands.toString()
        binding.pdvBuTotalPercentage.text = "/${viewModel.getBusinessUnitBrands()[selectedCode]!!.totalBrands}"


        val adapterList = buViewModel.getDisplayedBrands()
        // The adapter is built on the view model's displayed list, which toggleFilter later clears
        // and refills.
        adapter = MarcaAdapter(adapterList)
        with(binding.pdvBusinessUnitRecycler) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = this@PDVCoberturaGroupPageFragment.adapter
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }

        // Emptying the text fires the watcher below, which hides this button and runs the search
        // with an empty query.
        binding.btClearText.setOnClickListener {
            binding.searchView.setText("")
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs for typed and programmatic edits alike and always passes the full current text
            // to the search.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.toString().isBlank())
                        binding.btClearText.visibility = View.GONE
                    else
                        binding.btClearText.visibility = View.VISIBLE
                    s.toString().onSearchText()
                }
            }

        })

        binding.searchView.setOnFocusChangeListener { v, hasFocus ->
            binding.searchView.setSelection(binding.searchView.text.length)

        }
        // Returning true consumes the touch, so the event is passed to onTouchEvent first and the
        // cursor is then moved to the end of the text.
        binding.searchView.setOnTouchListener { v, event ->
            binding.searchView.onTouchEvent(event)
            binding.searchView.setSelection(binding.searchView.text.length)
            true
        }

        binding.filtersBu.setOnClickListener { toggleFilter(it) }
    }

    private fun showInfoDialog(view: View) {
        val title = getString(R.string.pdv_info_cobertura_dialog_title)
        val message = getString(R.string.pdv_info_cobertura_dialog_message)

        DialogHelper.showMessageDialog(
            targetFragment = this,
            title = title,
            message = message,
            requestKey = "TAG_INFO_PDV_COBERTURA_GROUP_BU"
        )
    }

    private fun String.onSearchText() {
        filterBySearch(this)
    }

    private fun filterBySearch(query: String) {
        buViewModel.filterBrands(query)
    }


    /**
     * Switches between collapsed (mode 1) and expanded (mode 2): from 1, a tap expands, shows
     * arrow_up and sets 2; the next tap collapses, shows arrow_down and sets 1.
     */
    private fun toggleFilter(view: View) {

        // A copy is taken first because the displayed list is cleared in place on the next line.
        val filterData: MutableList<PDVInfoCoberturaMarca> = mutableListOf()
        filterData.addAll(buViewModel.getDisplayedBrands())
        buViewModel.getDisplayedBrands().clear()


        if (filterMode != 1) {
            buViewModel.getDisplayedBrands().addAll(buViewModel.collapsedBrands(filterData))
            buViewModel.setDisplayedBrands(buViewModel.collapsedBrands(buViewModel.getAllBrands()))
            binding.filtersBu.setImageResource(R.drawable.arrow_down)
            filterMode = 1
        } else {
            buViewModel.getDisplayedBrands().addAll(buViewModel.expandedBrands(filterData))
            buViewModel.setDisplayedBrands(buViewModel.expandedBrands(buViewModel.getAllBrands()))
            binding.filtersBu.setImageResource(R.drawable.arrow_up)
            filterMode = 2
        }
        context?.let {
            it.runOnUiThread {
                // With a search in progress, the adapter gets the displayed, search-limited list;
                // with an empty box it gets all brands.
                if (binding.searchView.text.isNotEmpty()) {
                    adapter?.updateItems(
                        buViewModel.getDisplayedBrands()
                    )
                } else {
                    adapter?.updateItems(
                        buViewModel.getAllBrands()
                    )
                }
            }
        }
    }

    /**
     * Receives the lists posted to brandsLiveData; it is skipped when the fragment has no context.
     */
    private val filterObserver = EventObserver<List<PDVInfoCoberturaMarca>> { filterData ->
        // update Adapter
        context?.let {
            it.runOnUiThread {
                adapter?.updateItems(filterData)
            }
        }
    }

    companion object
}
