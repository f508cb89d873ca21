/*
 * Shows the detail list for the foco currently stored in the activity-scoped FocoViewModel, which
 * FocoListFragment fills before navigating here. The "type" argument picks the mode: 2 means
 * monthly, and anything else, including missing arguments, stays daily. updateDetail builds a
 * CoberturaAdapter from view model maps keyed by the foco id. It runs once when the view is
 * created and again whenever the view model's loading flag changes. The callback is removed in
 * onDestroyView because the view model outlives the view.
 */
package app.focos.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLoadingFragment
import app.binding.AvanceFocosDetailBinding
import app.coverage.adapters.CoberturaAdapter
import app.focos.FocoViewModel
import com.fenmelor.pic.util.enums.TimeTypeEnum
import javax.inject.Inject

class FocoDetailFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: FocoViewModel
    lateinit var uiAdapter: CoberturaAdapter
    private lateinit var binding: AvanceFocosDetailBinding
    private var timeType = TimeTypeEnum.DAILY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FocoViewModel::class.java)
        val type = arguments?.getInt("type")
        if (type == 2) {
            timeType = TimeTypeEnum.MONTHLY
        }
        binding = AvanceFocosDetailBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        // Without this the view model would keep calling updateDetail against the binding of a
        // destroyed view.
        viewModel.loading.removeOnPropertyChangedCallback(propertyCallback)
        super.onDestroyView()
    }

    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            updateDetail()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset before the callback is registered, so this set does not trigger updateDetail; the
        // explicit call below does the first render.
        viewModel.loading.set(false)
        viewModel.loading.addOnPropertyChangedCallback(propertyCallback)
        updateDetail()
    }

    private fun updateDetail() {
        val foco = viewModel.foco
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // Only type-1 focos get an adapter; for a null foco or any other type the list keeps
        // whatever adapter it already had.
        if (foco != null && foco.typeOfFoco == 1) {
            if (viewModel.stringRows.containsKey(foco.idFoco)) {
                // Daily mode uses the first and second detail maps and monthly the third and
                // fourth; each must hold an entry for this id, or the !! throws.
                uiAdapter = if (timeType == TimeTypeEnum.DAILY) {
                    CoberturaAdapter(foco,
                            viewModel.stringRows[foco.idFoco],
                            timeType,
                            viewModel.detailItemsFirst[foco.idFoco]!!,
                            viewModel.detailItemsSecond[foco.idFoco]!!)
                } else {
                    CoberturaAdapter(foco,
                            viewModel.stringRows[foco.idFoco],
                            timeType,
                            viewModel.detailItemsThird[foco.idFoco]!!,
                            viewModel.detailItemsFourth[foco.idFoco]!!)
                }
            } else {
                // When there are no rows for this id, the adapter gets empty lists in both modes.
                uiAdapter = if (timeType == TimeTypeEnum.DAILY) {
                    CoberturaAdapter(foco,
                            listOf(),
                            timeType,
                            listOf(),
                            listOf())
                } else {
                    CoberturaAdapter(foco,
                            listOf(),
                            timeType,
                            listOf(),
                            listOf())
                }
            }
            binding.recyclerView.adapter = uiAdapter
            uiAdapter.notifyDataSetChanged()
        }
    }

}
