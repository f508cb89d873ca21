/*
 * Builds one tab's brand list. onCreateView gets the shared view model and a per-tab
 * PDVCoberturaBUViewModel, then finds this tab's business unit by its code, so it must run before
 * onViewCreated calls initUI. initUI seeds the per-tab view model with the collapsed brand list,
 * builds the MarcaAdapter and wires up the search field and the filter icon. Search text goes to
 * filterBrands, and the observed brands LiveData sends results back through brandsObserver to the
 * adapter on the UI thread. The brand map is saved and restored under "listItems".
 */
package com.fenmelor.pic.zenteRex.cobertura.tabun

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.FragmentProfilePdvCoberturaTabBinding
import app.zenterex.viewmodel.ZenteRexCoberturaViewModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobertura.BusinessUnitBrandsAdapter
import app.ui.marca.MarcaAdapter
import com.fenmelor.pic.zenteRex.cobertura.tab.PDVInfoCoberturaMarca
import com.fenmelor.pic.util.showMessageDialog
import observer.ResultObserver
import javax.inject.Inject

/**
 * Shows the brands of one business unit, chosen by the "position" argument.
 * ZenteRexCoberturaViewModel is scoped to the activity, so every tab shares it.
 */
class PDVCoberturaBUFragment : BaseLoadingFragment() {

    companion object {
        private const val TAG_INFO_PDV_COBERTURA_GROUP_BU = "TAG_INFO_PDV_COBERTURA_GROUP_BU"

        /**
         * listMode values. ALL is the collapsed state that initUI starts in. A filter tap in ALL
         * expands the list and switches to FILTERED, and a tap in FILTERED collapses the list back
         * to ALL.
         */
        private const val ALL = 1
        private const val FILTERED = 2
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: ZenteRexCoberturaViewModel

    private lateinit var buViewModel: PDVCoberturaBUViewModel

    lateinit var binding: FragmentProfilePdvCoberturaTabBinding

    private var position = 0

    private var adapter: MarcaAdapter? = null
    private var groupCode = ""
    private var listMode = ALL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            ZenteRexCoberturaViewModel::class.java
        )

        // Defaults to 1 when the key is missing. A null arguments bundle makes the !! throw.
        position = arguments?.getInt("position", 1)!!


        binding = FragmentProfilePdvCoberturaTabBinding.inflate(inflater, container, false)
        binding.setModel(viewModel)

        // Keying by the position string gives each tab its own instance within the activity.
        buViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                position.toString(),
                PDVCoberturaBUViewModel::class.java
            )


        // brandsObserver is a property initialized at construction, so it is ready here even
        // though it is declared further down.
        buViewModel.observe(viewLifecycleOwner, buViewModel.brandsLiveData(), brandsObserver)


        // Restores the map saved by onSaveInstanceState only when the shared view model has none.
        // The typed getSerializable overload exists only from API 33, so older versions use the
        // untyped call.
        if (viewModel.getBusinessUnitBrands().isEmpty()) {
            val savedItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState?.getSerializable("listItems", LinkedHashMap::class.java)
                    as LinkedHashMap<String, BusinessUnitBrandsAdapter>
            } else {
                savedInstanceState?.getSerializable("listItems")
                    as LinkedHashMap<String, BusinessUnitBrandsAdapter>
            }
            viewModel.setBusinessUnitBrands(savedItems)
        }

        groupCode = viewModel.getBusinessUnitAt(position).code
        // The !! throws if the map has no entry for this business unit's code.
        val businessUnitBrandsAdapter = (viewModel.getBusinessUnitBrands()[groupCode])!!
        buViewModel.setBusinessUnit(businessUnitBrandsAdapter)


        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            "listItems",
            viewModel.getBusinessUnitBrands()
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()

        binding.iconSearch.setOnClickListener {
            showInfoDialog(it)
        }
    }


    private fun showInfoDialog(view: View) {
        val title = getString(R.string.pdv_info_cobertura_dialog_title)
        val message = getString(R.string.pdv_info_cobertura_dialog_message)
        showMessageDialog(this, title, message, TAG_INFO_PDV_COBERTURA_GROUP_BU)
    }


    private fun onSearchTextChanged(text: String) {
        searchBrands(text)
    }

    private fun submitBrands(items: List<PDVInfoCoberturaMarca>) {
        adapter?.updateItems(items)
    }


    /**
     * With any text in the search field the displayed (filtered) list is shown, so reordering keeps
     * the search result. With an empty field the full brand list is shown.
     */
    private fun refreshAdapter() {
        if (binding.searchInput.text.isNotEmpty()) {
            adapter?.updateItems(buViewModel.getDisplayedBrands())
        } else {
            adapter?.updateItems(buViewModel.getAllBrands())
        }
    }

    private val brandsObserver = ResultObserver<List<PDVInfoCoberturaMarca>> {
        onBrandsChanged(it)
    }

    private fun onBrandsChanged(items: List<PDVInfoCoberturaMarca>) {
        // Adapter updates run on the UI thread. When the fragment has no activity, the update is
        // skipped.
        activity?.runOnUiThread {
            submitBrands(items)
        }
    }


    private fun clearSearch(view: View?) {
        // Setting empty text fires the TextWatcher, which hides the clear icon and filters with an
        // empty string.
        binding.searchInput.setText("")
    }

    private fun searchBrands(search: String) {
        buViewModel.filterBrands(search)
    }


    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        val text = binding.searchInput.text
        // Keeps the cursor at the end of the text whenever focus changes.
        binding.searchInput.setSelection(text.length)
    }

    private fun onSearchTouch(view: View, ev: MotionEvent): Boolean {
        // The touch goes to the field first so its normal handling still runs, then the cursor is
        // moved to the end. Returning true stops the default handling from running a second time.
        binding.searchInput.onTouchEvent(ev)
        binding.searchInput.setSelection(binding.searchInput.text.length)
        return true
    }

    private fun toggleBrands(view: View) {
        // Copies the displayed list first because the next line clears it. The copy is what gets
        // expanded or collapsed.
        val brands: MutableList<PDVInfoCoberturaMarca> = ArrayList()
        brands.addAll(buViewModel.getDisplayedBrands())
        buViewModel.getDisplayedBrands().clear()
        when (listMode) {
            ALL -> {
                buViewModel.getDisplayedBrands().addAll(buViewModel.expandedBrands(brands))
                // The full brand list is also expanded or collapsed and passed to
                // setDisplayedBrands. refreshAdapter then shows the displayed list only while
                // there is search text.
                buViewModel.setDisplayedBrands(buViewModel.expandedBrands(buViewModel.getAllBrands()))
                binding.iconFilter.setImageResource(R.drawable.arrow_up)
                listMode = FILTERED
            }
            else -> {
                buViewModel.getDisplayedBrands().addAll(buViewModel.collapsedBrands(brands))
                buViewModel.setDisplayedBrands(buViewModel.collapsedBrands(buViewModel.getAllBrands()))
                binding.iconFilter.setImageResource(R.drawable.arrow_down)
                listMode = ALL
            }
        }
        activity?.runOnUiThread { refreshAdapter() }
    }


    @SuppressLint("ClickableViewAccessibility")
    fun initUI() {
        val businessUnitBrandsAdapter = (viewModel.getBusinessUnitBrands()[groupCode])!!

        // The initial list is always the collapsed form, which matches listMode ALL.
        buViewModel.setInitialBrands(buViewModel.collapsedBrands(businessUnitBrandsAdapter.brands))

        // The two counts go to separate views. For example, coveredBrands 3 and totalBrands 10
        // show "3" and "/10".
        binding.subtitleText.text = businessUnitBrandsAdapter.coveredBrands.toString()
        binding.emptyText.text = "/" + businessUnitBrandsAdapter.totalBrands.toString()

        val zenteRexCoberturaMarcas = buViewModel.getDisplayedBrands()
        // The adapter starts from the per-tab view model's displayed list, and later lists arrive
        // through updateItems.
        adapter = MarcaAdapter(zenteRexCoberturaMarcas)
        binding.productList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            // Inside apply, adapter means the RecyclerView's property, so the fragment's field
            // needs the qualified this.
            adapter = this@PDVCoberturaBUFragment.adapter
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
        binding.iconBack.setOnClickListener { clearSearch(it) }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The clear icon shows only for non-blank text, but every change, including
                    // blank or empty text, is passed on to filterBrands.
                    if (s.toString().isBlank()) {
                        binding.iconBack.visibility = View.GONE
                    } else {
                        binding.iconBack.visibility = View.VISIBLE
                    }
                    onSearchTextChanged(s.toString())
                }
            }
        })
        binding.searchInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
        binding.searchInput.setOnTouchListener { v, ev -> onSearchTouch(v, ev) }

        binding.iconFilter.setOnClickListener { toggleBrands(it) }
    }
}
