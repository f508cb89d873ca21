/*
 * Shows a client's or one business unit's tendency and real volumes in hectolitres, and hosts a
 * two-page ViewPager2 with a volume page and a real-volume page. The businessUnit argument decides
 * which activity-scoped view-model state is observed: -1 selects the client-wide total, and any
 * other value selects per-unit results filtered to that unit. Each result is applied after a 100
 * ms delay on the UI thread. Every resume re-requests the data and refreshes the visible child
 * page, which is found by the "f" + itemId tag that FragmentStateAdapter gives it.
 */
package com.fenmelor.pic.zenteRex.nordeto.tab

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.PDVVolumenGeneraTotalInfoPageBinding
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel
import com.fenmelor.pic.zenteRex.nordeto.tabvolumen.PDVNordeToVolumenPageFragment
import com.fenmelor.pic.zenteRex.nordeto.tabvolumen.PDVNordeToVolumenRealPageFragment
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.domain.zenterex.nordeto.VolumenByUNResultBase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalState
import com.google.android.material.tabs.TabLayoutMediator
import formatting.CurrencyFormatter
import javax.inject.Inject
import org.jetbrains.anko.runOnUiThread

class PDVVolumenGeneraTotalInfoPageFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PDVNordeToViewModel
    lateinit var binding: PDVVolumenGeneraTotalInfoPageBinding
    private var groupProductVolumen: GroupProductVolumen? = null
    private var positionTab: Int = 0
    private var businessUnit: Long = -1L
    private var positionGR: Int = -1

    /**
     * Rounds to two decimals with NumberUtils before formatting, so the labels never show more
     * precision than that.
     */
    fun formatLitres(input: Double?): String {
        return CurrencyFormatter.DefaultNumberFormatter.format(NumberUtils.round(input, 2))
    }

    /**
     * Kept as fields so the same observer instances are registered in onCreateView.
     */
    private val volumenByClientObserver = Observer<ZenteRexVolumenTotalState> { onVolumenByClientChanged(it) }
    private val volumenByUNObserver = Observer<VolumenByUNResultBase> { onVolumenByUNChanged(it) }

    private fun onVolumenByClientChanged(it: ZenteRexVolumenTotalState) {
        when (it) {
            is ZenteRexVolumenTotalState.ZenteRexVolumenTotalResult -> {
                // Handler() binds to the calling thread's looper. The 100 ms delay defers the
                // label update past the current dispatch.
                Handler().postDelayed({notifyClientVolumen(it)},100)
            }
            else -> {
            }
        }
    }

    private fun notifyClientVolumen(it: ZenteRexVolumenTotalState) {
        context?.runOnUiThread {
            // Pages created with a product group skip the client-wide total, so their labels are
            // not overwritten.
            if (groupProductVolumen == null) {
                setVolumenTotals((it as ZenteRexVolumenTotalState.ZenteRexVolumenTotalResult).nordeToUNAdapter)
            }

        }
    }

    private fun onVolumenByUNChanged(it: VolumenByUNResultBase) {
        when (it) {
            is VolumenByUNResultBase.VolumenByUNResult -> {
                Handler().postDelayed({notifyUNVolumen(it)},100)
            }
            else -> {
            }
        }
    }

    private fun notifyUNVolumen(it: VolumenByUNResultBase) {
        context?.runOnUiThread {
            // The view model is shared through the activity, so per-unit results for other units
            // also arrive here and are ignored.
            if ((it as VolumenByUNResultBase.VolumenByUNResult).idBusinessUnit == businessUnit) {
                setVolumenTotals(it.nordeToUNAdapter)
            }
        }
    }


    /**
     * Hides only the tab strip and the pager. The total labels stay visible.
     */
    fun hideVolumenSection() {
        context?.runOnUiThread {
            binding.tabLayoutVolumen.visibility = View.GONE
            binding.viewPagerVolumen.visibility = View.GONE
        }
    }

    private fun setVolumenTotals(component: NordeToUNAdapter) {
        binding.volumenTotal.text = "${formatLitres(component.tendencia)} HL"
        binding.volumenReal.text = "${formatLitres(component.real)} HL"

    }

    /**
     * Rebuilds the child's tag from the same formula as getItemId. If ViewPager2 has not created
     * that page yet, nothing is reloaded.
     */
    private fun refreshCurrentVolumenPage() {
        val page = binding.viewPagerVolumen.currentItem
        val id = (positionTab + 1) * 100 + (positionGR + 1) * 10 + page + 1
        val fragment = childFragmentManager.findFragmentByTag("f$id")
        if(fragment != null) {
            if (page == 0) {
                (fragment as PDVNordeToVolumenPageFragment).loadVolumen()
            }
            else {
                (fragment as PDVNordeToVolumenRealPageFragment).loadData()
            }
        }
    }
    /**
     * A businessUnit of -1 means the whole client, matching the stream chosen in onCreateView.
     */
    fun reloadVolumen() {
        if (businessUnit == -1L) {
            viewModel.loadTotal(viewModel.selectedClient)
        } else {
            viewModel.loadByUN(viewModel.selectedClient, businessUnit)
        }
        refreshCurrentVolumenPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so sibling fragments share this instance and its states.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            PDVNordeToViewModel::class.java
        )

        binding = PDVVolumenGeneraTotalInfoPageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        this.businessUnit = requireArguments().getLong(BUSINESS_UNIT)
        this.groupProductVolumen = arguments?.getSerializable(GR_PRODUCT_VOLUMEN) as? GroupProductVolumen
        this.positionTab = arguments?.getInt(POSITION_TAB)!!
        this.positionGR = arguments?.getInt(POSITION_GR)!!

        // Only one of the two streams is observed, matching the request reloadVolumen issues.
        if(businessUnit != -1L) {
            viewModel.observe(viewLifecycleOwner, viewModel.byUNState, volumenByUNObserver)
        } else {
            viewModel.observe(viewLifecycleOwner, viewModel.totalState, volumenByClientObserver)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Observers are removed while viewLifecycleOwner is still valid, before super tears the
        // view down.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after the view is created.
        reloadVolumen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val volumenAdapter = VolumenPagerAdapter(businessUnit, groupProductVolumen, positionTab, positionGR, childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPagerVolumen.adapter = volumenAdapter
        // With two pages, a limit of 2 keeps both child fragments alive, so tag lookups find them
        // once created.
        binding.viewPagerVolumen.offscreenPageLimit = 2
        binding.viewPagerVolumen.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Example: positionTab 1, positionGR 0, position 1 gives 2*100 + 1*10 + 2 =
                    // 212, so the tag is "f212".
                    val id = (positionTab + 1) * 100 + (positionGR + 1) * 10 + position + 1
                    val fragment = (childFragmentManager.findFragmentByTag("f$id"))
                    if (fragment != null) {
                        if (position == 0) {
                            (fragment as PDVNordeToVolumenPageFragment).loadVolumen()
                        } else {
                            (fragment as PDVNordeToVolumenRealPageFragment).loadData()
                        }
                    }
                }
            }
        )
        // The configuration lambda is empty, so tabs are created to match the pages but get no
        // text or icon.
        TabLayoutMediator(binding.tabLayoutVolumen, binding.viewPagerVolumen) { tab, position ->
        }.attach()
    }

    /**
     * Builds the two child pages and gives them stable ids derived from the tab and group
     * positions of the host.
     */
    class VolumenPagerAdapter(private val businessUnitId: Long, private val groupProductVolumen: GroupProductVolumen?, private val positionTab: Int, private val positionGR: Int ,private val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
            FragmentStateAdapter(fragmentManager, lifecycle) {

            /**
             * This must agree with getItemId. An id counts as present when it matches the id of
             * one of the current pages.
             */
            override fun containsItem(itemId: Long): Boolean {
                return (0 until itemCount).any { getItemId(it) == itemId }
            }

            /**
             * Position 0 gets the volume page and any other position gets the real-volume page.
             * Both receive the same group and unit arguments.
             */
            override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                val fragment =
                    if (position == 0) PDVNordeToVolumenPageFragment()
                    else PDVNordeToVolumenRealPageFragment()
                val args = Bundle()
                args.putSerializable(GR_PRODUCT_VOLUMEN, groupProductVolumen)
                args.putLong(BUSINESS_UNIT_ID, businessUnitId)
                fragment.arguments = args
                return fragment
            }

            override fun getItemCount(): Int = 2

        /**
         * Example: positionTab 0, positionGR -1, position 0 gives 100 + 0 + 1 = 101.
         * FragmentStateAdapter tags that page "f101", which the host looks up.
         */
        override fun getItemId(position: Int): Long {
            return ((positionTab+1) * 100 + (positionGR + 1)*10 + position + 1).toLong()
        }
    }

    /**
     * Argument keys. BUSINESS_UNIT is read by this fragment, and BUSINESS_UNIT_ID is written into
     * the child pages' arguments.
     */
    companion object {
        private const val BUSINESS_UNIT = "businessUnit"
        private const val GR_PRODUCT_VOLUMEN = "groupProductVolumen"
        private const val BUSINESS_UNIT_ID = "idBusinessUnit"
        private const val POSITION_TAB = "positionTab"
        private const val POSITION_GR = "positionGR"

    }

}
