/*
 * Lists the article labels for the group product held in the activity-shared SolsaBexViewModel.
 * When the view is created it observes detailArticles, requests them and titles the screen with
 * the group product's name. A NoLabels state shows the loading indicator. A Result fills the
 * RecyclerView with a StringListAdapter, or shows an empty message when there are no labels.
 * Loading is hidden in both cases. Observers bound to the view lifecycle are removed in
 * onDestroyView.
 */
package com.fenmelor.pic.zenteRex.volumen_mix_general.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.MixGralDetailArticlesBinding
import app.list.adapter.StringListAdapter
import app.solsabex.SolsaBexViewModel
import observer.ResultObserver
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.LabelState
import javax.inject.Inject

class MixGralDetailArticlesFragment : BaseLoadingFragment() {

    /**
     * FIELDS
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Fragment View
    private lateinit var binding: MixGralDetailArticlesBinding

    // View Model
    lateinit var viewModel: SolsaBexViewModel

    // Adaptador con el que se llena el RecyclerView
    private lateinit var uiAdapter: StringListAdapter

    /**
     * LIFECYCLE METHODS
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoped to the activity, so this fragment shares one SolsaBexViewModel, and its
        // groupProduct, with the other screens of that activity.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(SolsaBexViewModel::class.java)

        binding = MixGralDetailArticlesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the detailArticles observer registered in onViewCreated for this view's owner.
        viewModel.unobserveAll(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the request so the resulting state reaches resultObserver.
        viewModel.observeState(viewLifecycleOwner, viewModel.detailArticles, resultObserver)
        viewModel.requestDetailArticles()
        // The name is read once when the view is created and is not updated later.
        binding.mixGralDetAFragmentTvTitle.text = "Volumen ${viewModel.groupProduct?.name}"
    }

    /**
     * OBSERVERS
     */
    private val resultObserver: ResultObserver<LabelState> =
        ResultObserver { result ->
            when (result) {
                is LabelState.NoLabels -> {
                    showLoading(getString(R.string.loading))
                }
                is LabelState.Result -> showArticles(result)
            }

        }

    /**
     * AUXILIARY METHODS
     */
    private fun showArticles(result: LabelState.Result) {
        // A non-empty list fills the RecyclerView. An empty one only sets the message, so any
        // earlier list stays shown.
        if (result.labelList.isNotEmpty()) {
            // A new adapter is built for each Result instead of updating the old one.
            uiAdapter = StringListAdapter(result.labelList)
            with(binding.mixGralDetAFragmentReciclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = uiAdapter
                // Set and then scheduled so the fall-down animation replays each time new labels
                // are shown.
                layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
                adapter?.notifyDataSetChanged()
                scheduleLayoutAnimation()
            }
        } else
            binding.mixGralDetAFragmentTvEmpty.text = "No existen datos para mostrar."
        // Outside the if, so loading is hidden for both an empty and a non-empty result.
        hideLoading()
    }
}
