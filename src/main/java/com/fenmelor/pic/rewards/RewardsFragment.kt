/*
 * Shows the rewards screen: a two-page pager of current and historic reward fragments, the seller
 * name, a boss label and two last-update dates. onCreateView gets the activity-scoped view model,
 * subscribes two observers to its update and info states under the view lifecycle, then asks it to
 * load info and rewards. onDestroyView removes those subscriptions again. Boss events reach the
 * text view after a 100 ms main-looper delay. Last-update results are shown as UTC date strings,
 * or as no-info texts when a time is zero.
 */
package com.fenmelor.pic.rewards

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import app.base.BaseLoadingFragment
import app.binding.RewardsFragmentBinding
import app.di.RewardsCurrentFragment
import app.di.RewardsHistoricFragment
import app.di.RewardsViewModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.rewards.BossEvent
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import observer.ResultObserver
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

class RewardsFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: RewardsViewModel

    lateinit var binding: RewardsFragmentBinding

    /**
     * Index of the page last selected in the pager; the callback registered in onViewCreated
     * writes it, and it starts at 0.
     */
    var position = 0

    private val resultObserver: Observer<CampaignGroupsResult> =
        Observer { updateLastUpdate(it) }

    private val eventObserver: ResultObserver<BossEvent> = ResultObserver { handleEvent(it) }

    private fun setupTabs() {
        val adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPagerRewards.adapter = adapter

        // The mediator calls configureTab once per page; attach needs the pager adapter set first,
        // which the line above does.
        TabLayoutMediator(binding.tabLayout, binding.viewPagerRewards) { tab, pos -> configureTab(tab, pos) }.attach()
    }

    private fun bindSellerName() {
        binding.textViewDetail2.text = getString(R.string.rewards_seller, viewModel.upperCaseUsername)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes while the view is still recreated, so
        // onCreateView and onViewCreated run again for each new view.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the activity, so fragments of the same activity that use this factory get the
        // same RewardsViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(RewardsViewModel::class.java)

        binding = RewardsFragmentBinding.inflate(inflater, container, false)

        viewModel.observeState(viewLifecycleOwner, viewModel.updateState, resultObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.infoState, eventObserver)

        // Both requests are made on every view creation, including when a retained instance gets a
        // new view.
        viewModel.loadInfo()
        viewModel.updateRewards()

        return binding.root
    }

    override fun onDestroyView() {
        // Removes the subscriptions made in onCreateView for this view lifecycle owner.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPagerRewards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(_position: Int) {
                super.onPageSelected(_position)

                position = _position;
            }
        })

        bindSellerName()

        setupTabs()

        // Keeps one page on each side of the current one, so with only two pages both fragments
        // stay created.
        binding.viewPagerRewards.offscreenPageLimit = 1
    }

    private fun updateBossText(event: BossEvent) {
        // The cast holds because handleEvent calls this path only for BossEvent.Updated.
        val bossName = (event as BossEvent.Updated).bossName
        binding.textViewPoints.text = getString(R.string.rewards_boss, bossName)
    }

    private fun postBossUpdate(event: BossEvent) {
        // If the fragment is no longer attached, activity is null and the update is dropped.
        activity?.runOnUiThread { updateBossText(event) }
    }

    private fun handleEvent(event: BossEvent) {
        when (event) {
            is BossEvent.Updated -> {
                val handler = Handler(Looper.getMainLooper())
                // The delayed runnable already runs on the main looper, so the runOnUiThread hop
                // in postBossUpdate runs its block at once.
                handler.postDelayed({ postBossUpdate(event) }, 100)
            }
        }
    }

    /**
     * Always has two pages: position 0 is the current fragment, and any other position gives the
     * historic fragment.
     */
    class TabPagerAdapter(fa: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fa, lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                RewardsCurrentFragment()
            } else {
                RewardsHistoricFragment()
            }
        }
    }

    /**
     * Both tabs inflate the same custom layout and differ only in their text; positions other than
     * 0 and 1 are left as they are.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                val inflater = LayoutInflater.from(context)
                tab.customView = inflater.inflate(R.layout.bees_custom_tab, binding.tabLayout, false)
                tab.text = getString(R.string.rewards_tab_1)
            }

            1 -> {
                val inflater = LayoutInflater.from(context)
                tab.customView = inflater.inflate(R.layout.bees_custom_tab, binding.tabLayout, false)
                tab.text = getString(R.string.rewards_tab_2)
            }
        }
    }

    /**
     * Only LastUpdateResult changes the views; every other result is ignored here.
     */
    private fun updateLastUpdate(result: CampaignGroupsResult) {
        when (result) {
            is CampaignGroupsResult.EmptyResult -> Unit
            is CampaignGroupsResult.CurrentCampaignGroupsResult -> Unit
            is CampaignGroupsResult.HistoricCampaignGroupsResult -> Unit

            is CampaignGroupsResult.LastUpdateResult -> {
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
                // The formatter uses UTC, so the same stored millisecond value shows the same text
                // whatever the device time zone is.
                sdf.timeZone = TimeZone.getTimeZone("UTC")

                // A time of zero counts as missing and shows the no-info text instead of a date.
                if (result.volCobDateTime != 0L) {
                    val dateString = sdf.format(Date(result.volCobDateTime))

                    binding.textViewDetail4.text = getString(R.string.rewards_lastupdate_cob_vol, dateString)
                } else {
                    binding.textViewDetail4.text = getString(R.string.rewards_lastupdate_cob_vol_no_info)
                }

                if (result.censoDateTime != 0L) {
                    val dateString2 = sdf.format(Date(result.censoDateTime))

                    binding.textViewDetail3.text = getString(R.string.rewards_lastupdate_censo, dateString2)
                } else {
                    binding.textViewDetail3.text = getString(R.string.rewards_lastupdate_censo_no_info)
                }
            }
        }
    }

    companion object
}
