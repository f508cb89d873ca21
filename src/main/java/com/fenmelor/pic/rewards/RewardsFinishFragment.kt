/*
 * Shows historic campaign groups, using the same view model sharing, observer setup and cleanup as
 * the active-rewards fragment. It observes getHistoricState, calls loadHistoric, builds the
 * adapter with false and turns off item animations. Only HistoricCampaignGroupsResult is acted on:
 * its groups reach the adapter 200 ms later, with no loading message shown or hidden. All other
 * results are ignored.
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
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import app.binding.RewardsBinding
import org.jetbrains.anko.runOnUiThread
import javax.inject.Inject
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult
import app.di.RewardsViewModel

class RewardsFinishFragment : BaseDaggerFragment() {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var viewModel: RewardsViewModel

  private val resultObserver = Observer<CampaignGroupsResult> { result -> loadResult(result) }

  lateinit var binding: RewardsBinding

  private var adapter: CampaignAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Retaining the instance keeps adapter and viewModel across configuration changes while the
    // view is rebuilt.
    retainInstance = true
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The activity scope shares one RewardsViewModel with sibling fragments; injection must have
    // set viewModelFactory first.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RewardsViewModel::class.java)
    binding = RewardsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Observers are removed before super.onDestroyView, while viewLifecycleOwner can still be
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
    // Registering before loadHistoric makes sure that load's result reaches resultObserver.
    viewModel.observeState(viewLifecycleOwner, viewModel.getHistoricState(), resultObserver)
    viewModel.loadHistoric()
  }

  private fun setupRecyclerView() {
    binding.recyclerView.setHasFixedSize(true)

    binding.recyclerView.isNestedScrollingEnabled = false

    // With no item animator, list changes are drawn at once without animation.
    binding.recyclerView.itemAnimator = null
    val layoutManager = LinearLayoutManager(context)
    binding.recyclerView.layoutManager = layoutManager

    adapter = CampaignAdapter(mutableListOf(), false)
    binding.recyclerView.adapter = adapter
    adapter?.notifyDataSetChanged()
  }

  private fun loadResult(result: CampaignGroupsResult) {
    when (result) {
      is CampaignGroupsResult.EmptyResult -> {
      }

      is CampaignGroupsResult.CurrentCampaignGroupsResult -> {
      }

      is CampaignGroupsResult.HistoricCampaignGroupsResult -> {
        // If the fragment detaches within the 200 ms delay, context is null and the update is
        // skipped.
        Handler(Looper.getMainLooper())
            .postDelayed({
              context?.runOnUiThread {
                adapter?.updateCampaigns(result.groupCampaigns.toMutableList())
              }
            }, 200)
      }

      is CampaignGroupsResult.LastUpdateResult -> {
      }
    }
  }
}
