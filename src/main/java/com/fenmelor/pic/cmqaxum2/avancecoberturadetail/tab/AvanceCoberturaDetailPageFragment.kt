package com.fenmelor.pic.cmqaxum2.avancecoberturadetail.tab

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import coberturaresult.DailyCoberturasPdvResult
import coberturaresult.DeviceInfo
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import detailadapter.AvanceCoberturaDetailAdapter
import detailviewmodel.AvanceCoberturaViewModel
import generalviewmodel.AvanceGeneralViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_avance_cobertura_detail_page.*
import org.jetbrains.anko.runOnUiThread

class AvanceCoberturaDetailPageFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: AvanceCoberturaViewModel
    lateinit var avanceViewModel: AvanceGeneralViewModel

    private var detailAdapter: AvanceCoberturaDetailAdapter? = null

    lateinit var resumeCobertura: GroupProductCoberturaAdapter

    private var itemAdapters: List<CoberturaDetailItemAdapter> = mutableListOf()

    private var type = 1

    private val monthlyObserver: Observer<in DeviceInfo> = Observer { t -> onMonthlyResult(t) }

    private val dailyObserver: Observer<in DailyCoberturasPdvResult> = Observer { t -> onDailyResult(t) }

    private fun onMonthlyResult(t: DeviceInfo) {
        (t as? DeviceInfo.Loading)?.run {
            showLoading(getString(R.string.loading))
        }
        (t as? DeviceInfo.Success)?.run {
            // Loading is shown at once, but Success is applied 100 ms later through a Handler on
            // the current thread's looper.
            Handler().postDelayed({
                showMonthlyResultOnUi(t)
            }, 100)
        }
    }

    private fun showMonthlyResultOnUi(t: DeviceInfo) {
        context?.runOnUiThread {
            // The cast holds because this is only called from the Success branch.
            viewModel.setDetailItems((t as DeviceInfo.Success).getDetailItems())
            viewModel.setResumeItems((t as DeviceInfo.Success).getResumeItems())
            detailAdapter?.update(viewModel.getDetailItems(), viewModel.getResumeItems())

            hideLoading()
        }
    }

    private fun onDailyResult(t: DailyCoberturasPdvResult) {
        (t as? DailyCoberturasPdvResult.Loading)?.run {
            showLoading(getString(R.string.loading))
        }
        (t as? DailyCoberturasPdvResult.Success)?.run {
            Handler().postDelayed({
                showDailyResultOnUi(t)
            }, 100)
        }
    }

    private fun showDailyResultOnUi(t: DailyCoberturasPdvResult) {
        context?.runOnUiThread {
            viewModel.setDetailItems((t as DailyCoberturasPdvResult.Success).getDetailItems())
            viewModel.setResumeItems((t as DailyCoberturasPdvResult.Success).getResumeItems())
            detailAdapter?.update(viewModel.getDetailItems(), viewModel.getResumeItems())

            hideLoading()
        }
    }

    private fun setupRecyclerView() {
        recycler_view_master.setHasFixedSize(true)
        recycler_view_master.isNestedScrollingEnabled = false
        recycler_view_master.layoutManager = LinearLayoutManager(context)
        when (type) {
            1 -> {
                viewModel.loadDaily(resumeCobertura.getGroup(), itemAdapters)
            }
            2 -> {
                viewModel.loadMonthly(resumeCobertura.getGroup())
            }
        }

        // The adapter starts with the items the view model holds now; later results replace them
        // through update.
        detailAdapter = AvanceCoberturaDetailAdapter(
            resumeCobertura,
            viewModel.getDetailItems(),
            viewModel.getResumeItems(),
            type
        )
        recycler_view_master.adapter = detailAdapter

        detailAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_avance_cobertura_detail_page, container, false)
        arguments?.let {
            // The arguments must carry "resume"; without them resumeCobertura stays uninitialized
            // and the first access throws.
            resumeCobertura = it.getSerializable("resume") as GroupProductCoberturaAdapter
            // A missing "type" defaults to 1, the daily view.
            type = it.getInt("type", 1)
        }

        // Both view models are scoped to the activity, so their state is shared with other
        // fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceCoberturaViewModel::class.java)
        avanceViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceGeneralViewModel::class.java)

        // Here any type other than 1 observes monthly results, while setupRecyclerView loads data
        // only for 1 or 2.
        when (type) {
            1 -> {
                viewModel.observe(viewLifecycleOwner, viewModel.getDailyResult(), dailyObserver)
            }
            else -> {
                viewModel.observe(viewLifecycleOwner, viewModel.getMonthlyResult(), monthlyObserver)
            }
        }

        // Must run here in onCreateView, before onViewCreated calls setupRecyclerView, because
        // loadDaily consumes itemAdapters.
        if (type == 1) {
            itemAdapters = avanceViewModel.getCoberturaDetailItems(resumeCobertura.getGroup().idIP)
        }

        return view
    }

    override fun onDestroyView() {
        // Observers were registered with viewLifecycleOwner, so they are removed while that owner
        // is still valid.
        viewModel.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

}
