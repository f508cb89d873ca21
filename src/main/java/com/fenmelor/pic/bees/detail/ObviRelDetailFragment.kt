/*
 * Shows a client list for a daily or monthly section, picked together with a variant from the
 * navigation arguments, and lets the user narrow it with filter buttons and a search field.
 * onCreateView takes the activity-scoped view model, builds the binding once per instance and
 * registers state observers. onViewCreated then calls setupList, which creates the adapter and
 * asks the view model to load data. Loaded results come back through the result observers, which
 * store the lists on the view model. With no search text, filter buttons show those cached lists.
 * Search text goes through applyFilter, and its results return through the list observers.
 */
package com.fenmelor.pic.bees.detail

import adapter.ObviRelAdapter
import adapter.OnObviRelClickListener
import adapter.OnObviRelDailyClickListener
import adapter.ObviRelDailyAdapter
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.bees.BeesClientsDigitalizationState
import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.model.bees.ObviRelDaily
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.BeesSectionType
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showMessageDialog
import com.fenmelor.pic.util.showTitledDialog
import com.google.android.material.button.MaterialButton
import app.binding.ObviRelDetailBinding
import javax.inject.Inject
import observer.ResultObserver
import com.fenmelor.pic.util.ThemeUtils

/**
 * Handles clicks for the filter buttons itself. Item clicks and the info, clear and search widgets
 * use their own listeners.
 */
class ObviRelDetailFragment : BaseLoadingFragment(), View.OnClickListener {

    companion object {
        @JvmField
        val TAG: String = "ObviRelDetFragment"
    }

    /**
     * Used in onCreateView, so it has to be injected before then or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Activity-scoped, so the cached client lists stored on it by the result observers outlive
     * this fragment's views.
     */
    lateinit var viewModel: ObviRelDetailViewModel
    lateinit var binding: ObviRelDetailBinding
    /**
     * Only the adapter for the current section type is created, so the other one stays null and
     * the ?. calls on it do nothing.
     */
    private var dailyAdapter: ObviRelDailyAdapter? = null
    private var clientAdapter: ObviRelAdapter? = null
    private lateinit var beesSectionType: BeesSectionType
    /**
     * Read from the arguments. Value 1 picks other buttons, loaders, dialogs and observers. In
     * MONTH, 3 is the only other value that triggers a load.
     */
    private var variant: Int = 0
    /**
     * Id of the last pressed filter, passed to applyFilter so a search runs against that filter.
     * It gets a default in onCreateView before any press, and it is nullable because it comes from
     * view?.id.
     */
    private var clickedId: Int? = 0
    /**
     * Copy of the search field text, updated on every edit. When it is non-empty, filter presses
     * go through applyFilter instead of showing a cached list.
     */
    private var searchText: String = ""

    /**
     * Runs only while the recycler has no adapter, so a recreated view that reuses the binding
     * neither rebuilds nor reloads. Its load calls deliver results to the observers that
     * onCreateView has already registered.
     */
    private fun setupList() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        with(viewModel) {
            when (beesSectionType) {
                BeesSectionType.DAILY -> {
                    // Starts from whatever dailyClientsAll holds right now. submitList replaces it
                    // once results arrive.
                    dailyAdapter = ObviRelDailyAdapter(dailyClientsAll, object :
                        OnObviRelDailyClickListener {
                        override fun onItemClick(obviRelDaily: ObviRelDaily) {
                            // Setting the text fires afterTextChanged, which resets searchText and
                            // calls applyFilter with an empty string before navigating.
                            binding.searchView.setText(Editable.Factory.getInstance().newEditable(""))
                            navigate(
                                ObviRelDetailFragmentDirections.actionToBeesPedidosFragment(
                                    obviRelDaily.codeClient,
                                    BeesSectionType.DAILY.ordinal,
                                    variant
                                )
                            )
                        }
                    })
                    binding.recyclerView.adapter = dailyAdapter
                    dailyAdapter?.notifyDataSetChanged()
                    // Variant 1 loads through getDailyClientList, and every other variant through
                    // getDailyClients.
                    if (variant == 1) {
                        getDailyClientList()
                    } else {
                        getDailyClients()
                    }
                }
                BeesSectionType.MONTH -> {
                    clientAdapter = ObviRelAdapter(clientsAll, hashMapOf(), object :
                        OnObviRelClickListener {
                        override fun onItemClick(obviRel: ObviRel) {
                            binding.searchView.setText(Editable.Factory.getInstance().newEditable(""))
                            navigate(
                                ObviRelDetailFragmentDirections.actionToBeesPedidosFragment(
                                    obviRel.codeClient,
                                    BeesSectionType.MONTH.ordinal,
                                    variant
                                )
                            )
                        }
                    })
                    binding.recyclerView.adapter = clientAdapter
                    clientAdapter?.notifyDataSetChanged()
                    // Variant 1 loads through getClientList and variant 3 through getClients. Any
                    // other MONTH variant requests nothing here.
                    if (variant == 1) {
                        getClientList()
                    }
                    if (variant == 3) {
                        getClients()
                    }
                }
            }
        }
    }

    /**
     * Submits the list first, then toggles visibility. For a null or empty list it hides the
     * recycler and picks the message by pressed state and variant. For example, with an empty
     * list, upfilterBtn5Daily pressed and variant 1, it shows
     * bees_details_no_pdvs_sin_compras_client_route.
     */
    private fun showDailyClients(dailyClients: List<ObviRelDaily>?) {
        dailyAdapter?.submitList(dailyClients)
        if (!dailyClients.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.texto.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.texto.visibility = View.VISIBLE
            if (binding.upfilterBtn5Daily.isPressed) {
                if (variant == 1) {
                    binding.message.text =
                        getString(R.string.bees_details_no_pdvs_sin_compras_client_route)
                } else {
                    binding.message.text = getString(R.string.bees_details_no_pdvs_sin_compras)
                }
            } else {
                if (variant == 1) {
                    binding.message.text = getString(R.string.bees_details_no_pdvs_client_route)
                } else {
                    binding.message.text = getString(R.string.bees_details_no_pdvs)
                }
            }
        }
    }

    /**
     * filterCode defaults to null; only the result observers pass a map. Unlike showDailyClients,
     * it changes only the recycler's visibility and leaves texto and message alone.
     */
    private fun showClients(clients: List<ObviRel>?, filterCode: HashMap<String, String>? = null) {
        clientAdapter?.submitList(clients, filterCode)
        if (!clients.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Resets the text style of the button group shown for the current section and variant, then
     * styles the chosen button. It then tints all eleven filter buttons white whatever the
     * section, and gives the chosen one the theme's colorBodyText.
     */
    private fun selectFilterButton(button: MaterialButton) {
        when (beesSectionType) {
            BeesSectionType.DAILY -> {
                binding.upfilterBtn1DailyCcc.setTextAppearance(R.style.bees_filter_off_style)
                binding.upfilterBtn2DailyCcc.setTextAppearance(R.style.bees_filter_off_style)
                binding.upfilterBtn3DailyCcc.setTextAppearance(R.style.bees_filter_off_style)
                binding.upfilterBtn4Daily.setTextAppearance(R.style.bees_filter_off_style)
                binding.upfilterBtn5Daily.setTextAppearance(R.style.bees_filter_off_style)
            }
            BeesSectionType.MONTH -> {
                if (variant == 1) {
                    binding.upfilterBtn2.setTextAppearance(R.style.bees_filter_off_style)
                    binding.upfilterBtn3.setTextAppearance(R.style.bees_filter_off_style)
                    binding.upfilterBtn4.setTextAppearance(R.style.bees_filter_off_style)
                    binding.upfilterBtn5.setTextAppearance(R.style.bees_filter_off_style)
                } else {
                    binding.upfilterBtn1Monthly.setTextAppearance(R.style.bees_filter_off_style)
                    binding.upfilterBtn2Monthly.setTextAppearance(R.style.bees_filter_off_style)
                }
            }
        }
        // Set after the group reset so the reset cannot turn the chosen button back off.
        button.setTextAppearance(R.style.bees_filter_on_style)
        binding.upfilterBtn1DailyCcc.background.setTint(
            ColorUtil.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.upfilterBtn2DailyCcc.background.setTint(
            ColorUtil.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.upfilterBtn3DailyCcc.background.setTint(
            ColorUtil.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.upfilterBtn2.background.setTint(ColorUtil.getColor(requireContext(), R.color.white))
        binding.upfilterBtn3.background.setTint(ColorUtil.getColor(requireContext(), R.color.white))
        binding.upfilterBtn4.background.setTint(ColorUtil.getColor(requireContext(), R.color.white))
        binding.upfilterBtn5.background.setTint(ColorUtil.getColor(requireContext(), R.color.white))
        binding.upfilterBtn4Daily.background.setTint(
            ColorUtil.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.upfilterBtn5Daily.background.setTint(
            ColorUtil.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.upfilterBtn1Monthly.background.setTint(
            ColorUtil.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.upfilterBtn2Monthly.background.setTint(
            ColorUtil.getColor(
                requireContext(),
                R.color.white
            )
        )
        // Set after the white tints. Earlier, the chosen button would be overwritten by its own
        // white tint.
        button.background.setTint(ThemeUtils.getThemeColor(requireContext(), R.attr.colorBodyText))
        button.requestLayout()
    }

    /**
     * Records the id before anything else so applyFilter sees the pressed button. The first when
     * restyles the buttons and the second picks the data. With empty search, btn2DailyCcc and
     * btn4Daily both show dailyClientsPending, and btn3DailyCcc and btn5Daily both show
     * dailyClientsDone.
     */
    override fun onClick(view: View?) {
        clickedId = view?.id

        when (view?.id) {
            // The cast needs every listed view to be a MaterialButton. Any other type throws
            // ClassCastException.
            binding.upfilterBtn1DailyCcc.id, binding.upfilterBtn2DailyCcc.id, binding.upfilterBtn3DailyCcc.id, binding.upfilterBtn4Daily.id, binding.upfilterBtn5Daily.id, binding.upfilterBtn2.id, binding.upfilterBtn3.id, binding.upfilterBtn4.id, binding.upfilterBtn5.id, binding.upfilterBtn1Monthly.id, binding.upfilterBtn2Monthly.id,
            -> {
                selectFilterButton(view as MaterialButton)
            }
        }

        // With non-empty search text every branch goes through applyFilter, and its results reach
        // the list observers rather than these show calls.
        when (view?.id) {
            binding.upfilterBtn1DailyCcc.id -> {
                if(searchText.isEmpty()) {
                    showDailyClients(viewModel.dailyClientsAll)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn2DailyCcc.id -> {
                if(searchText.isEmpty()) {
                    showDailyClients(viewModel.dailyClientsPending)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn3DailyCcc.id -> {
                if(searchText.isEmpty()) {
                    showDailyClients(viewModel.dailyClientsDone)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn2.id -> {
                if(searchText.isEmpty()) {
                    showClients(viewModel.clientsAll)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn3.id -> {
                if(searchText.isEmpty()) {
                    showClients(viewModel.clientsThird)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn4.id -> {
                if(searchText.isEmpty()) {
                    showClients(viewModel.clientsFourth)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn5.id -> {
                if(searchText.isEmpty()) {
                    showClients(viewModel.clientsFifth)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn4Daily.id ->{
                if(searchText.isEmpty()) {
                    showDailyClients(viewModel.dailyClientsPending)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn5Daily.id ->{
                if(searchText.isEmpty()) {
                    showDailyClients(viewModel.dailyClientsDone)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn1Monthly.id -> {
                if(searchText.isEmpty()) {
                    showClients(viewModel.cccClientsAll)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
            binding.upfilterBtn2Monthly.id -> {
                if(searchText.isEmpty()) {
                    showClients(viewModel.clientsPending)
                }
                else {
                    with(viewModel) {
                        applyFilter(beesSectionType,searchText,binding,clickedId)
                    }
                }
            }
        }
    }

// region life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is recreated with the activity on configuration changes. While the
        // instance lives, the binding and adapters survive view recreation, and onCreateView and
        // onViewCreated check for them before rebuilding.
        setRetainInstance(false)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fetched on every onCreateView. With the activity as owner, this returns the same
        // instance each time.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ObviRelDetailViewModel::class.java)
        // The binding is inflated and wired only once per instance, which keeps its binding across
        // view recreation. Everything inside this block runs on first creation only. The lifecycle
        // owner and the state observers below sit outside it because the view lifecycle owner
        // changes and onDestroyView removes them each time.
        if (!this::binding.isInitialized) {
            binding = ObviRelDetailBinding.inflate(inflater, container, false)
            binding.viewModel = viewModel
            arguments?.let {
                // The !! throws if the argument is missing. Without arguments, beesSectionType
                // stays unset and the when below throws.
                beesSectionType = ObviRelDetailFragmentArgs.fromBundle(it).sectionType!!
                variant = ObviRelDetailFragmentArgs.fromBundle(it).variant
            }

            // region UI widgets

            when (beesSectionType) {
                // DAILY shows relative. MONTH hides it, and the variant picks between up2relative
                // and upfilterButtons3.
                BeesSectionType.DAILY -> {
                    binding.tabs.visibility = View.GONE
                    binding.relative.visibility = View.VISIBLE
                    binding.up2relative.visibility = View.GONE
                    binding.upfilterButtons3.visibility = View.GONE
                }
                BeesSectionType.MONTH -> {
                    binding.tabs.visibility = View.GONE
                    binding.relative.visibility = View.GONE
                    if (variant == 1) {
                        binding.up2relative.visibility = View.VISIBLE
                        binding.upfilterButtons3.visibility = View.GONE
                    } else {
                        binding.up2relative.visibility = View.GONE
                        binding.upfilterButtons3.visibility = View.VISIBLE
                    }
                }
            }

            // In DAILY, relative was set VISIBLE just above, so buttons 4 and 5 get this fragment
            // as listener. The Ccc buttons are wired only when relative is not visible.
            when (beesSectionType) {
                BeesSectionType.DAILY -> {
                    if(binding.relative.visibility == View.VISIBLE)
                    {
                        binding.upfilterBtn4Daily.setOnClickListener(this)
                        binding.upfilterBtn5Daily.setOnClickListener(this)
                    }
                    else {
                        binding.upfilterBtn1DailyCcc.setOnClickListener(this)
                        binding.upfilterBtn2DailyCcc.setOnClickListener(this)
                        binding.upfilterBtn3DailyCcc.setOnClickListener(this)
                    }
                }
                BeesSectionType.MONTH -> {
                    if (variant == 1) {
                        binding.upfilterBtn2.setOnClickListener(this)
                        binding.upfilterBtn3.setOnClickListener(this)
                        binding.upfilterBtn4.setOnClickListener(this)
                        binding.upfilterBtn5.setOnClickListener(this)
                    } else {
                        binding.upfilterBtn1Monthly.setOnClickListener(this)
                        binding.upfilterBtn2Monthly.setOnClickListener(this)
                    }
                }
            }
            // In DAILY, variant 1 opens a titled dialog and other variants a plain message dialog.
            // MONTH always opens a titled dialog and picks its strings by variant.
            binding.info.setOnClickListener {
                when (beesSectionType) {
                    BeesSectionType.DAILY -> {
                        if (variant == 1) {
                            showTitledDialog(
                                getString(R.string.bees_daily_info_pdvs_title),
                                Gravity.START,
                                getString(R.string.bees_daily_client_route_info_pdvs_message),
                                "",
                                R.drawable.ic_dialog_information
                            )
                        } else {
                            showMessageDialog(
                                getString(R.string.bees_daily_info_pdvs_title),
                                getString(R.string.bees_daily_info_pdvs_message),
                                "",
                                R.drawable.ic_dialog_information
                            )
                        }

                    }
                    BeesSectionType.MONTH -> {
                        val title: String
                        val message: String
                        if (variant == 1) {
                            title = getString(R.string.bees_monthly_info_pdvs_title)
                            message = getString(R.string.bees_monthly_info_pdvs_message)
                        } else {
                            title = getString(R.string.bees_monthly_info_ccc_bees_title)
                            message = getString(R.string.bees_monthly_info_ccc_bees_message)
                        }

                        showTitledDialog(
                            title,
                            Gravity.START,
                            message,
                            "",
                            R.drawable.ic_dialog_information
                        )
                    }
                }
            }
            // Gives clickedId a default filter for the shown group, so a search typed before any
            // press still has one.
            when (beesSectionType) {
                BeesSectionType.DAILY -> {
                    clickedId = if (binding.relative.visibility == View.VISIBLE) {
                        R.id.btn_filter1_daily_ccc
                    } else {
                        R.id.btn_filter1_daily
                    }
                }
                BeesSectionType.MONTH -> {
                    clickedId = if (variant == 1) {
                        R.id.btn_filter1_monthly
                    } else {
                        R.id.btn_filter1_monthly_ccc
                    }
                }
            }
            // A touch while focused whose raw screen point lies outside the field's on-screen rect
            // clears focus and hides the keyboard. Returning false leaves the touch to the field's
            // normal handling.
            binding.searchView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                if (binding.searchView.isFocused) {
                    val outRect = Rect()
                    binding.searchView.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(
                            motionEvent.rawX.toInt(),
                            motionEvent.rawY.toInt()
                        )
                    ) {
                        binding.searchView.clearFocus()
                        val inputMethodManager =
                            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }

                false
            }

            // Losing focus brings back the search icon and hint and hides the keyboard. Gaining
            // focus removes both so typed text has the room.
            binding.searchView.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    binding.searchView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_solid,
                        0,
                        0,
                        0
                    )
                    binding.searchView.hint = getString(R.string.search_bar)

                    hideKeyboard(requireContext(),view)
                } else {
                    binding.searchView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.searchView.hint = ""
                }
            }

            // The empty text goes through the watcher below, which clears searchText and re-runs
            // the filter.
            binding.clearText.setOnClickListener {
                binding.searchView.text = Editable.Factory.getInstance().newEditable("")
            }

            val searchObserver: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Runs on every change, including the programmatic clears from item clicks and
                // clearText. The clear button is shown only while there is text.
                override fun afterTextChanged(s: Editable) {
                    searchText = binding.searchView.text.toString()
                    with(viewModel) {
                        applyFilter(beesSectionType,binding.searchView.text.toString(),binding,clickedId)
                    }
                    binding.clearText.visibility = if (binding.searchView.text.toString().isNotEmpty()){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }
            }
            binding.searchView.addTextChangedListener(searchObserver)
            //endregion

        }
        // Set on every call because each new view has a new viewLifecycleOwner.
        binding.lifecycleOwner = viewLifecycleOwner
        // DAILY observes dailySummary. Both MONTH variants observe monthlySummary, but the chosen
        // observer reacts only to ThirdResult for variant 1 or SecondResult otherwise.
        with(viewModel) {
            when (beesSectionType) {
                BeesSectionType.DAILY -> {
                    observeState(
                        viewLifecycleOwner,
                        dailySummary,
                        firstResultObserver
                    )
                }
                BeesSectionType.MONTH -> {
                    if (variant == 1) {
                        observeState(
                            viewLifecycleOwner,
                            monthlySummary,
                            thirdResultObserver
                        )
                    } else {
                        observeState(
                            viewLifecycleOwner,
                            monthlySummary,
                            secondResultObserver
                        )
                    }
                }
            }
        }
        // Filter results go to dailyListObserver for DAILY. For MONTH they come from
        // monthlyFilterResult for variant 1 or clientsFilterResult otherwise, both handled by
        // clientListObserver.
        with(viewModel) {
            when(beesSectionType) {
                BeesSectionType.DAILY -> {
                    observeState(
                        viewLifecycleOwner,
                        dailyFilterResult,
                        dailyListObserver
                    )
                }
                BeesSectionType.MONTH -> {
                    if(variant == 1) {
                        observeState(
                            viewLifecycleOwner,
                            monthlyFilterResult,
                            clientListObserver
                        )
                    }
                    else {
                        observeState(
                            viewLifecycleOwner,
                            clientsFilterResult,
                            clientListObserver
                        )
                    }
                }
            }
        }
        // On a recreated view this is the same root kept in the retained binding.
        return binding.root
    }

    /**
     * Removes the observers tied to this view's owner before super runs, so the next onCreateView
     * can register fresh ones without duplicates.
     */
    override fun onDestroyView() {
        with(viewModel) {
            unobserveAll(viewLifecycleOwner)
        }
        super.onDestroyView()
    }

    /**
     * Logs a screen view on each resume. Every MONTH variant logs the monthly name.
     */
    override fun onResume() {
        super.onResume()
        if (beesSectionType == BeesSectionType.DAILY) {
            AppLogger.logScreenView(requireContext(), "Bees_PDV_List_Diario")
        } else {
            AppLogger.logScreenView(requireContext(), "Bees_PDV_List_Mensual")
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    fun hideKeyboard(context:Context,it:View){
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }

    /**
     * A null adapter means this instance has not built its list yet, because the reused binding
     * keeps the adapter across view recreation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding.recyclerView.adapter == null) {
            setupList()
        }
    }

    // region observers

    private val dailyListObserver = ResultObserver { dailyClients: List<ObviRelDaily> ->
        activity?.runOnUiThread {
            if (dailyClients.isEmpty()) {
                binding.emptyText.visibility = View.VISIBLE
            } else {
                binding.emptyText.visibility = View.GONE
            }
            showDailyClients(dailyClients)
        }
    }

    /**
     * Calls showClients without a map, so the adapter gets a null filterCode for filtered results.
     */
    private val clientListObserver = ResultObserver { clients: List<ObviRel> ->
        activity?.runOnUiThread {
            if (clients.isEmpty()) {
                binding.emptyText.visibility = View.VISIBLE
            } else {
                binding.emptyText.visibility = View.GONE
            }
            showClients(clients)
        }
    }

    /**
     * Loading shows the spinner. FirstResult stores the three daily lists that the filter buttons
     * read later. After 100 ms it shows the pending list when relative is visible, or the full
     * list otherwise, and then hides the spinner.
     */
    private val firstResultObserver = Observer<BeesClientsDigitalizationState> {
        if (it is BeesClientsDigitalizationState.Loading) {
            showLoading(getString(R.string.loading))
        }
        if (it is BeesClientsDigitalizationState.FirstResult) {
            // Handler() uses the current thread's looper, and androidx Observer callbacks arrive
            // on the main thread. If the activity is gone by the end of the delay, nothing is
            // stored or shown.
            Handler().postDelayed({
                activity?.runOnUiThread {
                    viewModel.dailyClientsAll = it.dailyClientsAll
                    viewModel.dailyClientsPending = it.dailyClientsPending
                    viewModel.dailyClientsDone = it.dailyClientsDone
                    if (binding.relative.visibility == View.VISIBLE) {
                        showDailyClients(viewModel.dailyClientsPending)
                    } else {
                        showDailyClients(viewModel.dailyClientsAll)
                    }
                    hideLoading()
                }
            }, 100)
        }
    }

    /**
     * Stores the two lists read by upfilterBtn1Monthly and upfilterBtn2Monthly, then shows
     * cccClientsAll with the result's filter map.
     */
    private val secondResultObserver = Observer<BeesClientsDigitalizationState> {
        if (it is BeesClientsDigitalizationState.Loading) {
            showLoading(getString(R.string.loading))
        }
        if (it is BeesClientsDigitalizationState.SecondResult) {
            Handler().postDelayed({
                activity?.runOnUiThread {
                    viewModel.cccClientsAll = it.cccClientsAll
                    viewModel.clientsPending = it.clientsPending
                    showClients(viewModel.cccClientsAll, it.filterMap)
                    hideLoading()
                }
            }, 100)
        }
    }

    /**
     * Stores the four lists read by upfilterBtn2 to upfilterBtn5, then shows clientsAll with the
     * result's filter map after the same 100 ms delay.
     */
    private val thirdResultObserver = Observer<BeesClientsDigitalizationState> {
        if (it is BeesClientsDigitalizationState.Loading) {
            showLoading(getString(R.string.loading))
        }
        if (it is BeesClientsDigitalizationState.ThirdResult) {
            Handler().postDelayed({
                activity?.runOnUiThread {
                    viewModel.clientsAll = it.clientsAll
                    viewModel.clientsThird = it.clientsThird
                    viewModel.clientsFourth = it.clientsFourth
                    viewModel.clientsFifth = it.clientsFifth
                    showClients(viewModel.clientsAll, it.filterMap)
                    hideLoading()
                }
            }, 100)

        }
    }
    // endregion
}
