/*
 * Shows the current rewards campaigns in a list fed by the activity-scoped RewardsViewModel. Once
 * the view exists it builds an empty adapter, observes the view model's current-state LiveData and
 * asks it to load. Each result is routed by type: an empty one shows a loading message, and a
 * current one replaces the adapter's list 200 ms later. The view's observers are dropped when the
 * view is destroyed.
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
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult
import javax.inject.Inject
import rewards.ui.CampaignAdapter

class RewardsCurrentFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: RewardsViewModel
    lateinit var binding: ItemsListBindingBase

    /**
     * Null until setupRecycler runs; every update goes through a safe call, so a result that
     * arrives earlier changes nothing.
     */
    private var adapter: CampaignAdapter? = null

    private val resultObserver = Observer<CampaignGroupsResult> { onResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Scoped to the activity, so every fragment of that activity using the same factory gets
        // one shared RewardsViewModel and its LiveData.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(RewardsViewModel::class.java)

        binding = ItemsListBindingBase.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built before the observer is registered, so a value the LiveData delivers
        // right on subscription has a list to go into.
        setupRecycler()
        viewModel.observeState(viewLifecycleOwner, viewModel.getCurrentState(), resultObserver)
        viewModel.loadCurrent()
    }

    fun setupRecycler() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setNestedScrollingEnabled(false)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        adapter = CampaignAdapter(ArrayList(), true)
        binding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    fun handleState(result: CampaignGroupsResult) {

        when (result) {
            is CampaignGroupsResult.EmptyResult -> {
                // The loading message stays up until updateCampaigns hides it when a current
                // result is applied.
                showLoading(getString(R.string.rewards_loading_campaigns))
            }
            is CampaignGroupsResult.CurrentCampaignGroupsResult -> {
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
        // activity is null once the fragment is detached, so a delayed post that fires after that
        // leaves the list untouched.
        activity?.runOnUiThread {
            updateCampaigns(result)
        }
    }

    private fun updateCampaigns(result: CampaignGroupsResult) {
        hideLoading()
        // The cast holds because this is reached only from the CurrentCampaignGroupsResult branch
        // of handleState; toList hands the adapter its own copy of the groups.
        adapter?.updateCampaigns(
                (result as CampaignGroupsResult.CurrentCampaignGroupsResult)
                        .groupCampaigns.toList())
    }

    private fun onResult(result: CampaignGroupsResult) {
        handleState(result)
    }
}
