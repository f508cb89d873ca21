/*
 * Shows collection reports in a two-tab ViewPager2 and lets the user filter them by a date range
 * chosen from the options menu. The navigation arguments are read in onCreateView and copied into
 * the activity-scoped CobranzasReportesViewModel in onViewCreated, just before the first
 * loadReportes call. Confirmed dates come back from the date dialog through reportesFechasEvent on
 * the nav-graph-scoped CobranzasSharedViewModel. They are stored on the view model and trigger a
 * reload. Observers on both view models are removed in onDestroyView.
 */
package com.fenmelor.pic.gestionventas.cobranzas

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseLoadingFragment
import app.binding.FragmentCobranzasReportesBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.gestionventas.cobranzas.tab.CobranzasReportesPageFragment
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.enums.CobranzasReporteEnum
import com.fenmelor.pic.util.showReportDateDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import observer.ResultObserver
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class CobranzasReportesFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: CobranzasReportesViewModel
    lateinit var binding: FragmentCobranzasReportesBinding
    private var currentPage = 0

    /**
     * These hold the codigoCliente and empresa arguments from onCreateView until onViewCreated.
     * There empresa is stored as viewModel.codigoPdv.
     */
    private var navArgFirst: String? = null
    private var navArgSecond: String? = null

    /**
     * It is scoped to R.id.nav_graph, so any destination in that graph, including the date dialog,
     * sees the same instance and its reportesFechasEvent.
     */
    private val pdvViewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    private val dateRangeObserver = ResultObserver<CobranzasReportesFechasDialogFragment.DateEvent> { event ->
        handleDateRangeEvent(event)
    }

    /**
     * Only OnConfirmDates is acted on, and any other event is ignored. The reload passes
     * ocultarLoading = true, unlike the first load in onViewCreated, which passes false.
     */
    private fun handleDateRangeEvent(event: CobranzasReportesFechasDialogFragment.DateEvent) {
        if (event is CobranzasReportesFechasDialogFragment.DateEvent.OnConfirmDates) {
            viewModel.fechaDesde = event.fechaDesde
            viewModel.fechaHasta = event.fechaHasta
            // Move the end date one day forward
            Calendar.getInstance().apply {
                time = event.fechaHasta
                add(Calendar.DATE, 1)
                viewModel.fechaHasta = time
            }
            viewModel.loadReportes(viewModel.fechaDesde, viewModel.fechaHasta, ocultarLoading = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment object across configuration changes.
        // setHasOptionsMenu is required for onCreateOptionsMenu to be called at all.
        this.retainInstance = true
        this.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items added by the activity or other fragments, so only
        // m_cobranzas_reportes items remain.
        menu.clear()
        inflater.inflate(R.menu.m_cobranzas_reportes, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model is scoped to the activity, so its dates and codes outlive this view and
        // carry over when the screen is opened again, unless clearFilters is called.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CobranzasReportesViewModel::class.java]
        binding = FragmentCobranzasReportesBinding.inflate(inflater, container, false)
        arguments?.let {
            navArgFirst = CobranzasReportesFragmentArgs.fromBundle(it).codigoCliente
            navArgSecond = CobranzasReportesFragmentArgs.fromBundle(it).empresa
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Both view models outlive this view, so its observers are detached here before super
        // runs.
        viewModel.unobserveAll(viewLifecycleOwner)
        pdvViewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_filtro_fechas -> {
                // If no filter is set, the start falls back to fechaMinima. That property is
                // lateinit, so it must have been assigned elsewhere or this throws
                // UninitializedPropertyAccessException. Both values are handed to the dialog as
                // epoch milliseconds.
                val fechaDesdeValue: Date = viewModel.fechaDesde ?: viewModel.fechaMinima
                val fechaHastaValue: Long = viewModel.fechaHasta?.time ?: DateUtils2.calendarWithOffset(1).timeInMillis
                showReportDateDialog(fechaDesdeValue.time, fechaHastaValue)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.codigoCliente = navArgFirst
        viewModel.codigoPdv = navArgSecond
        // On a first visit both dates are null; afterwards this reuses whatever range the
        // activity-scoped view model still holds.
        viewModel.loadReportes(viewModel.fechaDesde, viewModel.fechaHasta, ocultarLoading = false)
        pdvViewModel.observeState(viewLifecycleOwner, pdvViewModel.reportesFechasEvent, dateRangeObserver)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })

        val adapter = CobranzasReportesPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // With only two pages, a limit of 1 keeps both page fragments alive at once.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        // The mediator calls configureTab once for each adapter position to build the tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int -> configureTab(tab, position) }.attach()

        scheduleScrollToStart()
    }

    private fun scheduleScrollToStart() {
        // Handler() with no Looper binds to the calling thread's looper, here the main thread. The
        // page reset runs about 100 ms after the view is set up.
        Handler().postDelayed({ scrollPagerToStart() }, 100L)
    }

    private fun scrollPagerToStart() {
        // If the fragment is no longer attached, activity is null and the reset is skipped.
        activity?.runOnUiThread { notifyPagerReset() }
    }

    private fun notifyPagerReset() {
        binding.viewPager.setCurrentItem(0, true)
        // This moves to the first page and asks the adapter to rebind position 1.
        binding.viewPager.adapter?.notifyItemChanged(1)
    }

    /**
     * Both tabs use the same custom layout and differ only in their label. Any position other than
     * 0 or 1 is left unconfigured.
     */
    private fun configureTab(tab: TabLayout.Tab, i: Int) {
        when (i) {
            0 -> {
                tab.customView = LayoutInflater.from(context).inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
                tab.text = this@CobranzasReportesFragment.resources.getString(R.string.recibos)
            }
            1 -> {
                tab.customView = LayoutInflater.from(context).inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
                tab.text = this@CobranzasReportesFragment.resources.getString(R.string.resumen)
            }
        }
    }

    class CobranzasReportesPagerAdapter(fa: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fa, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            val fragment = CobranzasReportesPageFragment()
            val bundle = Bundle()
            // The position indexes CobranzasReporteEnum.values(), so the enum's declaration order
            // decides which report each tab gets, and the enum needs at least two constants. The
            // page reads it under the key "type".
            bundle.putSerializable("type", CobranzasReporteEnum.values()[position])
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}
