/*
 * Shows the current campaign groups from the activity-scoped RewardsViewModel in a vertical list.
 * Each time a view is created, the list is set up first, then the current-state observer is
 * registered, then loadCurrent is called; onDestroyView removes the observers. An EmptyResult
 * shows a loading message. A CurrentCampaignGroupsResult is applied 200 ms later, hiding the
 * loading message and passing the groups to the adapter; other results are ignored.
 */
package com.fenmelor.pic.rewards

import rewards.ui.CampaignAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.axum2.R
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import app.binding.RewardsBinding
import org.jetbrains.anko.runOnUiThread
import javax.inject.Inject
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult
import app.di.RewardsViewModel

class RewardsActiveFragment : BaseDaggerFragment() {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var viewModel: RewardsViewModel

  private val resultObserver = Observer<CampaignGroupsResult> { result -> loadResult(result) }

  lateinit var binding: RewardsBinding

  private var adapter: CampaignAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The retained instance keeps fields such as adapter across configuration changes while the
    // view and binding are rebuilt.
    retainInstance = true
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {

    // Scoping to the activity lets sibling fragments share one RewardsViewModel; viewModelFactory
    // must already be injected, or the lateinit read throws.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RewardsViewModel::class.java)
    binding = RewardsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // This must run before super.onDestroyView, after which viewLifecycleOwner can no longer be
    // read.
    viewModel.unobserveAll(viewLifecycleOwner)
    super.onDestroyView()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    setupRecyclerView()

    // The list is set up before observing because loadResult uses adapter, and the observer is
    // registered before loadCurrent so that load's result is delivered.
    viewModel.observeState(viewLifecycleOwner, viewModel.getCurrentState(), resultObserver)
    viewModel.loadCurrent()
  }

  private fun setupRecyclerView() {
    binding.recyclerView.setHasFixedSize(true)

    binding.recyclerView.isNestedScrollingEnabled = false

    val layoutManager = LinearLayoutManager(context)
    binding.recyclerView.layoutManager = layoutManager

    adapter = CampaignAdapter(mutableListOf(), true)
    binding.recyclerView.adapter = adapter
    adapter?.notifyDataSetChanged()
  }

  private fun loadResult(result: CampaignGroupsResult) {
    when (result) {
      is CampaignGroupsResult.EmptyResult -> {
        showLoading(getString(R.string.rewards_loading_campaigns))
      }

      is CampaignGroupsResult.CurrentCampaignGroupsResult -> {
        // context?.runOnUiThread drops the update if the fragment has detached during the 200 ms
        // delay.
        Handler(Looper.getMainLooper())
            .postDelayed({
              context?.runOnUiThread {
                hideLoading()
                adapter?.updateCampaigns(result.groupCampaigns.toMutableList())
              }
            }, 200)
      }

      is CampaignGroupsResult.HistoricCampaignGroupsResult -> {
      }

      is CampaignGroupsResult.LastUpdateResult -> {
      }
    }
  }
}
