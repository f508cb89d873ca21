/*
 * Shows past rewards campaigns, following the same flow as the current list but reading the view
 * model's historic state and calling loadHistoric. Only HistoricCampaignGroupsResult values reach
 * the adapter, each applied 200 ms after delivery. There is no loading message here, because empty
 * results fall into the ignored branch.
 */
package app.di

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.ItemsListBindingBase
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult
import javax.inject.Inject
import rewards.ui.CampaignAdapter

class RewardsHistoricFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: RewardsViewModel
    lateinit var binding: ItemsListBindingBase

    private var adapter: CampaignAdapter? = null

    /**
     * Kept as one field so the same observer instance is passed to observeState on each new view.
     */
    private val resultObserver = Observer<CampaignGroupsResult> { onResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The activity scope shares this view model, and with it the historic LiveData, with the
        // other rewards fragments of the activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(RewardsViewModel::class.java)

        binding = ItemsListBindingBase.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so the observers removed are the ones tied to the view that is going
        // away.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        // The observer is attached before loadHistoric is dispatched, and after setupRecycler has
        // created the adapter that results are written into.
        viewModel.observeState(viewLifecycleOwner, viewModel.getHistoricState(), resultObserver)
        viewModel.loadHistoric()
    }

    private fun setupRecycler() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setNestedScrollingEnabled(false)
        // No item animator, so swapping the whole list redraws rows without change animations.
        binding.recyclerView.setItemAnimator(null)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        // Starts empty with false as the second argument, where the current list passes true.
        adapter = CampaignAdapter(ArrayList(), false)
        binding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    private fun handleState(result: CampaignGroupsResult) {
        // EmptyResult, CurrentCampaignGroupsResult and any other type fall to the else branch and
        // are dropped.
        when (result) {
            is CampaignGroupsResult.HistoricCampaignGroupsResult -> {
                // Agregamos un retraso de 200 milisegundos antes de ejecutar postResultToUi
                Handler(Looper.getMainLooper()).postDelayed({
                    postResultToUi(result)
                }, 200)
            }
            else -> {
                // Ignorar estados no esperados en el modo actual
            }
        }
    }

    private fun postResultToUi(result: CampaignGroupsResult) {
        // Skipped if the fragment has lost its activity by the time the delayed post runs.
        activity?.runOnUiThread {
            updateHistoric(result)
        }
    }

    private fun updateHistoric(result: CampaignGroupsResult) {
        // Only called with a HistoricCampaignGroupsResult from handleState, so this cast does not
        // fail.
        adapter?.updateCampaigns(
                (result as CampaignGroupsResult.HistoricCampaignGroupsResult)
                        .groupCampaigns.toList())
    }

    private fun onResult(result: CampaignGroupsResult) {
        handleState(result)
    }
}
