/*
 * Lists focos from the view model's avanceLiveData and hands a tapped one to the detail screen. An
 * empty result shows the loading indicator. A GetFocosResult first copies its group rows and four
 * per-foco client maps into the shared activity-scoped FocoViewModel, then rebuilds the list
 * adapter and hides loading. The detail fragment later reads those same maps, so showFocos must
 * have run before a click can lead there. The "type" argument switches to monthly when it is 2 and
 * otherwise stays daily.
 */
package app.focos.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.FocoListBinding
import app.coverage.adapters.FocoAdapter
import app.coverage.adapters.FocoClickListener
import app.focos.FocoRequestBuilder
import app.focos.FocoViewModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.focos.FocosCoverageResult
import com.fenmelor.pic.domain.focos.FocosCoverageResult.FocosCoverageEmpty
import com.fenmelor.pic.domain.focos.FocosCoverageResult.GetFocosResult
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.fenmelor.pic.util.navigate
import java.util.Calendar
import javax.inject.Inject

class FocoListFragment : BaseLoadingFragment(), FocoClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: FocoViewModel
    lateinit var uiAdapter: FocoAdapter
    private lateinit var binding: FocoListBinding
    private var timeType = TimeTypeEnum.DAILY


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FocoViewModel::class.java)
        val type = arguments?.getInt("type")
        if (type == 2) {
            timeType = TimeTypeEnum.MONTHLY
        }
        binding = FocoListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle; unobserveAll in onDestroyView drops it when the view goes
        // away.
        viewModel.observeState(viewLifecycleOwner, viewModel.avanceLiveData, resultObserver)
    }

    private val resultObserver = Observer<FocosCoverageResult> { handleResult(it) }
    private fun handleResult(it: FocosCoverageResult) {
        when (it) {
            is FocosCoverageEmpty -> showLoading(getString(R.string.loading))
            is GetFocosResult -> {
                showFocos(it)
                hideLoading()
            }
        }
    }

    override fun onFocoClick(foco: Foco, position: Int) {
        viewModel.foco = foco
        // The foco is stored even when no navigation follows; only type-1 focos with both daily
        // detail maps present open the detail screen.
        if (foco.typeOfFoco != 1 || viewModel.detailItemsSecond == null || viewModel.detailItemsFirst == null) return
        val builder = FocoRequestBuilder.create(null)
                .setTimeType(timeType)
        navigate(this, builder)
    }

    private fun showFocos(avanceCoverageResult: GetFocosResult) {
        // Daily detail mode reads First (uncovered) and Second (covered); monthly mode reads Third
        // and Fourth, the accumulated versions.
        viewModel.stringRows = avanceCoverageResult.groupProducts_by_focoId_map
        viewModel.detailItemsFirst = avanceCoverageResult.focoCoverageAdapter.dailyUncoveredClients_by_focoId_map
        viewModel.detailItemsSecond = avanceCoverageResult.focoCoverageAdapter.dailyCoveredClients_by_focoId_map
        viewModel.detailItemsThird = avanceCoverageResult.focoCoverageAdapter.accummulatedUncoveredClients_by_focoId_map
        viewModel.detailItemsFourth = avanceCoverageResult.focoCoverageAdapter.accummulatedCoveredClients_by_focoId_map
        val calendar = Calendar.getInstance()
        val items: List<Foco> = avanceCoverageResult.focos
        binding.description.setText(getString(if (timeType == TimeTypeEnum.DAILY) R.string.focos_description_daily
        else R.string.focos_description_monthly))
        binding.recyclerView.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // showFocos can run again for each new result on the same view, so the spacing decoration
        // is added only once to keep gaps from stacking.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(10))
        }
        // A new adapter is created for each result rather than the previous one being updated.
        uiAdapter = FocoAdapter(items, timeType, this)
        binding.recyclerView.adapter = uiAdapter
        uiAdapter.notifyDataSetChanged()
    }

}
