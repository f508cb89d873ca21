/*
 * Shows one group's coverage detail as a list, in daily mode when type is 1 and monthly mode
 * otherwise, with the mode read from the fragment arguments. onCreateView reads the arguments,
 * takes both view models from the activity scope and subscribes one observer to the matching
 * state. onViewCreated then asks the view model for the detail and binds the adapter. Each Empty
 * state shows the loading message, and each Loaded state is applied 100 ms later: its sell and
 * no-sell lists are copied into the view model and pushed to the adapter, then loading is hidden.
 */
package app.coverage.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import avance.AvanceGeneralViewModel
import app.base.BaseLoadingFragment
import app.binding.FragmentGroupCoberturaBinding
import app.cobertura.adapter.CoberturaAdapter
import app.cobertura.detail.CoberturaDetailViewModel

import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.domain.CoberturaItemsResultState
import com.fenmelor.pic.domain.CoberturaItemsState

import javax.inject.Inject

class GroupCoberturaFragment : BaseLoadingFragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var viewModel: CoberturaDetailViewModel
  lateinit var avanceViewModel: AvanceGeneralViewModel

  /**
   * Stays null until setupRecyclerView runs, so any updateData call made before then is skipped
   * through the safe call.
   */
  private var adapter: CoberturaAdapter? = null
  lateinit var resumeCobertura: GroupProductCoberturaAdapter
  lateinit var binding: FragmentGroupCoberturaBinding

  /**
   * Filled from avanceViewModel only when type is 1; otherwise it stays empty.
   */
  private var coberturaItems: List<CoberturaDetailItemAdapter> = mutableListOf()
  /**
   * 1 selects the daily detail and 2 the monthly detail; it stays 1 when the argument is absent.
   */
  private var type = 1

  /**
   * Needs viewModel, resumeCobertura and coberturaItems already set by onCreateView. The detail
   * request goes out before the adapter is built, and the adapter starts from the client lists the
   * view model holds at that moment; later results reach it through updateData. A type other than
   * 1 or 2 sends no request.
   */
  private fun setupRecyclerView() {
    binding.recyclerView.apply {
      setHasFixedSize(true)
      isNestedScrollingEnabled = false
      val layoutManager = LinearLayoutManager(this@GroupCoberturaFragment.context)
      this.layoutManager = layoutManager
      if (type == 1) {
        viewModel.requestDailyDetail(resumeCobertura.groupProductCobertura, coberturaItems)
      } else if (type == 2) {
        viewModel.requestMonthlyDetail(resumeCobertura.groupProductCobertura)
      }
      this@GroupCoberturaFragment.adapter =
        CoberturaAdapter(
          resumeCobertura,
          viewModel.monthlyClients,
          viewModel.dailyClients,
          type,
        )
      this.adapter = this@GroupCoberturaFragment.adapter
      this@GroupCoberturaFragment.adapter?.notifyDataSetChanged()
    }
  }

  private val coberturasPdvObserver =
    Observer<CoberturaItemsResultState> { result ->
      onCoberturasPdvResult(result)
    }

  private val resumeObserver =
    Observer<CoberturaItemsState> { result ->
      onResumeResult(result)
    }

  private fun onResumeResult(result: CoberturaItemsState) {
    // An Empty state only shows loading; the list is left as it is.
    if (result is CoberturaItemsState.Empty) {
      val message: String =
        getString(R.string.loading)
      showLoading(message)
    }
    if (result is CoberturaItemsState.Loaded) {
      // Handler() binds to the looper of the thread that delivered the state, and the update runs
      // 100 ms later.
      val handler = Handler()
      val run: Runnable =
        Runnable {
          this.postResumeResultDelayed(result)
        }
      handler.postDelayed(run, 100)
    }
  }

  private fun postResumeResultDelayed(result: CoberturaItemsState) {
    // When the fragment is no longer attached, activity is null and the result is not applied.
    activity?.runOnUiThread { applyResumeResult(result) }
  }

  private fun applyResumeResult(result: CoberturaItemsState) {
    // The cast holds because onResumeResult posts only Loaded states here.
    val result = result as CoberturaItemsState.Loaded
    // itemsNoSell goes to monthlyClients and itemsSell to dailyClients, and the adapter receives
    // them in that order.
    viewModel.monthlyClients = result.itemsNoSell
    viewModel.dailyClients = result.itemsSell
    adapter?.updateData(viewModel.monthlyClients, viewModel.dailyClients)
    hideLoading()
  }

  /**
   * Handles the monthly state type with the same Empty and Loaded steps as onResumeResult.
   */
  private fun onCoberturasPdvResult(result: CoberturaItemsResultState) {
    if (result is CoberturaItemsResultState.Empty) {
      val message: String =
        getString(R.string.loading)
      showLoading(message)
    }
    if (result is CoberturaItemsResultState.Loaded) {
      val handler = Handler()
      val run: Runnable =
        Runnable {
          this.postCoberturasPdvResultDelayed(result)
        }
      handler.postDelayed(run, 100)
    }
  }

  private fun postCoberturasPdvResultDelayed(result: CoberturaItemsResultState) {
    activity?.runOnUiThread { applyCoberturasPdvResult(result) }
  }

  private fun applyCoberturasPdvResult(result: CoberturaItemsResultState) {
    val result = result as CoberturaItemsResultState.Loaded
    viewModel.monthlyClients = result.itemsNoSell
    viewModel.dailyClients = result.itemsSell
    adapter?.updateData(viewModel.monthlyClients, viewModel.dailyClients)
    hideLoading()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding =
      FragmentGroupCoberturaBinding.inflate(
        inflater,
        container,
        false,
      )

    // The arguments must carry a serializable "resume" entry; with no arguments, resumeCobertura
    // stays uninitialized and its first read throws.
    arguments?.let {
      resumeCobertura = it.getSerializable("resume") as GroupProductCoberturaAdapter
      type = it.getInt("type", 1)
    }

    // Both view models are scoped to the activity, so they are shared with its other fragments and
    // keep their client lists when this view is recreated.
    viewModel =
      ViewModelProvider(requireActivity(), viewModelFactory)
        .get(CoberturaDetailViewModel::class.java)

    avanceViewModel =
      ViewModelProvider(requireActivity(), viewModelFactory)
        .get(AvanceGeneralViewModel::class.java)

    // Type 1 watches dailyState with resumeObserver; every other type watches monthlyState.
    if (type == 1) {
      viewModel.observeState(viewLifecycleOwner, viewModel.dailyState, resumeObserver)
    } else {
      viewModel.observeState(
        viewLifecycleOwner,
        viewModel.monthlyState,
        coberturasPdvObserver,
      )
    }
    if (type == 1) {
      coberturaItems = avanceViewModel.getCoberturaItems(resumeCobertura.groupProductCobertura.idIP)
    }

    return binding.root
  }

  override fun onDestroyView() {
    // Drops the observers that onCreateView added for this view lifecycle.
    viewModel.unobserveAll(viewLifecycleOwner)
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
  }
}
