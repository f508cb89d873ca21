/*
 * Shows a daily summary with three editable target lists (volume, coverage and focus), all backed
 * by a GarneTorViewModel scoped to the activity. On each resume the fragment asks the view model
 * to load the lists. Each result observer stores the loaded list as the working copy and rebuilds
 * the matching original list as new objects. After a 100 ms delay it updates the RecyclerView
 * adapter, which was built over that original list, and hides the loading indicator. Adapter edits
 * go back to the view model by position, and the view model's change checks decide whether leaving
 * asks to save. Dialog buttons come back through onCustomDialogConfirm and onCustomDialogCancel,
 * keyed by the tag string given when each dialog was shown.
 */
package com.fenmelor.pic.cmqaxum2.garnetor

import app.garnetor.ui.CoberturaDetailAdapter
import app.garnetor.ui.FocoListAdapter
import app.garnetor.ui.VolumenListAdapter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.FocosGroupAdapter
import com.fenmelor.pic.domain.GetCoberturasNoManualState
import com.fenmelor.pic.domain.SaveResult
import com.fenmelor.pic.domain.VolumeState
import com.fenmelor.pic.domain.focos.FocosResult
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showActionDialog
import com.fenmelor.pic.util.showMessageDialog
import com.fenmelor.pic.util.showNoticeDialog
import com.fenmelor.pic.util.showOkDialog
import com.fenmelor.pic.util.showSuccessDialog
import app.binding.CmqaxumDailyresumeDailyResumeFragmentBinding
import observer.ResultObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GarneTorFragment :
    BaseLoadingFragment() {

    /**
     * Injected before the view is created; onCreateView uses it to build the view model, so it
     * must be set by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained with requireActivity() as the owner, so the same instance outlives this fragment's
     * view. Its lists and manualMode flag are still there after navigating to a detail screen and
     * back.
     */
    lateinit var viewModel: GarneTorViewModel

    private lateinit var binding: CmqaxumDailyresumeDailyResumeFragmentBinding

    /**
     * The three adapters stay null until the setup functions run in onViewCreated. The refresh
     * functions return early while they are null, and the result observers skip them through safe
     * calls.
     */
    private var volumenAdapter: VolumenListAdapter? = null

    private var coberturaAdapter: CoberturaDetailAdapter? = null

    private var focosAdapter: FocoListAdapter? = null

    /**
     * Set only after a save started from the "SAVE" dialog has been called. The "BACK" tag
     * navigates up only when it is true.
     */
    private var exitConfirmed = false

    /**
     * Stops the old-data dialog from showing more than once per fragment instance. The warning
     * banner can still be shown again on later loads.
     */
    private var oldDataShown = false
    /**
     * Set by checkHourLimit during a failed save so the generic retry dialog is skipped when the
     * hour dialog is already showing. It is reset right after each failure.
     */
    private var hourDialogShown = false

    /**
     * Kept only on API 33 and above, so onDestroyView can unregister the same callback object it
     * registered.
     */
    private var backInvokedCallback: OnBackInvokedCallback? = null

    /**
     * Volume load results: Empty shows the loading indicator, and VolumeResult stores the data and
     * refreshes the list. Any other state is ignored.
     */
    private val volumenObserver = ResultObserver<VolumeState> { state ->
        if (state is VolumeState.Empty) {
            val message = getString(R.string.loading)
            showLoading(message)
        }
        if (state is VolumeState.VolumeResult) {
            // The working list takes the loaded items and the original list is refilled with
            // rebuilt copies. The two lists therefore hold separate objects, and a change to an
            // item in one is not seen in the other. A null volumen list throws here.
            viewModel.volumenAdapters = state.volumen!!.toMutableList()
            viewModel.originalVolumenAdapters.clear()
            viewModel.originalVolumenAdapters.addAll(
                copyVolumenes(viewModel.volumenAdapters)
            )
            // The UI work is posted 100 ms later on the current thread's looper. runOnUiThread
            // runs it at once when already on the main thread, and nothing runs when the fragment
            // is no longer attached to an activity.
            Handler().postDelayed({
                activity?.runOnUiThread {
                    volumenAdapter?.updateVolumenes(state.volumen!!.toMutableList())
                    hideLoading()
                    // The banner is shown on every load that reports old data, but the dialog only
                    // on the first one.
                    if (state.oldData) {
                        binding.oldDataWarning.visibility = View.VISIBLE
                        if (!oldDataShown) {
                            oldDataShown = true
                            showOldDataDialog()
                        }
                    }
                }
            }, 100)
        }
    }


    /**
     * Save results: EmptyResult shows the saving indicator, and SaveVolumenCoberturaFocoResult
     * reports success or failure after the same 100 ms delay.
     */
    private val saveObserver = ResultObserver<SaveResult> { state ->
        when (state) {
            is SaveResult.EmptyResult -> {
                val message = getString(R.string.saving)
                showLoading(message)
            }

            is SaveResult.SaveVolumenCoberturaFocoResult -> {
                Handler().postDelayed({
                    activity?.runOnUiThread {

                        hideLoading()
                        if (state.resultSuccesfull) {

                            // One combined event is logged if any section changed, then one event
                            // per changed section. For example, with volume and focus changed,
                            // three events are logged: VolCobFoco_Planificado, Volumen_Planificado
                            // and Foco_Planificado.
                            if (
                                state.volumenChanged || state.coberturaChanged || state.focosChanged
                            ) {
                                context?.let {
                                    AppLogger.logEvent(it, "VolCobFoco_Planificado")
                                }
                            }
                            if (state.volumenChanged) {
                                context?.let {
                                    AppLogger.logEvent(it, "Volumen_Planificado")
                                }
                            }

                            if (state.coberturaChanged) {
                                context?.let {
                                    AppLogger.logEvent(it, "Cobertura_Planificado")
                                }
                            }

                            if (state.focosChanged) {
                                context?.let {
                                    AppLogger.logEvent(it, "Foco_Planificado")
                                }
                            }


                            // Tagged "SENT_OK", so confirming this dialog navigates up through
                            // onCustomDialogConfirm.
                            showSuccessDialog(
                                getString(R.string.dialog_daily_resume_info_title),
                                "Aceptar",
                                R.drawable.ic_check_circle_regular,
                                "SENT_OK",
                                false
                            )

                            // After a successful save, the working lists are rebuilt from the
                            // originals. The volume list is replaced by a new list, while the
                            // coverage and focus lists are cleared and refilled in place. Only the
                            // coverage and focus adapters are notified here.
                            viewModel.volumenAdapters =
                                copyVolumenes(viewModel.originalVolumenAdapters).toMutableList()
                            viewModel.coberturaAdapters.clear()
                            viewModel.coberturaAdapters.addAll(
                                copyCoberturas(viewModel.originalCoberturaAdapters)
                            )
                            viewModel.focosAdapters.clear()
                            viewModel.focosAdapters.addAll(
                                copyFocos(viewModel.originalFocosAdapters)
                            )
                            coberturaAdapter?.notifyDataSetChanged()
                            focosAdapter?.notifyDataSetChanged()

                        } else {
                            // The hour check runs first so hourDialogShown reflects the current
                            // hour before the retry dialog is considered. If the hour dialog was
                            // shown, the "REINTENTAR" dialog is not. Resetting the flag afterwards
                            // makes the next failure check the hour again.
                            checkHourLimit()
                            if (!hourDialogShown) {
                                showActionDialog(
                                    title = getString(R.string.dialog_daily_resume_title_general),
                                    text = getString(R.string.dialog_daily_resume_text_general),
                                    confirmText = "Reintentar",
                                    icon = R.drawable.ic_dialog_warning,
                                    tag = "REINTENTAR"
                                )
                            }
                            hourDialogShown = false
                        }

                    }
                }, 100)
            }
        }
    }

    /**
     * Compares the local hour of day (0 to 23) with PedidoUtils.getTimezoneOffsetHours(). For
     * example, if that returns 14 and it is 15:10, 15 >= 14, so the "CANCEL" dialog appears with
     * "14" in its text and the flag is set. At 13:59, 13 < 14 and the flag is cleared.
     */
    private fun checkHourLimit() {
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (currentHour >= PedidoUtils.getTimezoneOffsetHours()) {
            hourDialogShown = true
            showActionDialog(
                title = getString(R.string.dialog_daily_resume_title_hour),
                text = getString(
                    R.string.dialog_daily_resume_text_hour,
                    PedidoUtils.getTimezoneOffsetHours().toString()
                ),
                confirmText = "Cancelar",
                icon = R.drawable.ic_dialog_warning,
                tag = "CANCEL"
            )
        } else {
            hourDialogShown = false
        }
    }


    /**
     * Builds a new GroupProductCobertura for each item, copying each listed field, and wraps it in
     * a new adapter item in the same order. The subgroups value is passed along as it is, so the
     * source and the copy refer to the same subgroups object. The result list is filled by add
     * inside the loop.
     */
    private fun copyCoberturas(
        list: List<GroupProductCoberturaAdapter>
    ): List<GroupProductCoberturaAdapter> {
        val result = mutableListOf<GroupProductCoberturaAdapter>()
        list.map { cober ->

            val cobertura = GroupProductCobertura(
                organizationCode = cober.groupProductCobertura.organizationCode,
                userCode = cober.groupProductCobertura.userCode,
                idIP = cober.groupProductCobertura.idIP,
                groupProductsId = cober.groupProductCobertura.groupProductsId,
                name = cober.groupProductCobertura.name,
                description = cober.groupProductCobertura.description,
                targetMonthly = cober.groupProductCobertura.targetMonthly,
                targetDaily = cober.groupProductCobertura.targetDaily,
                realMonthly = cober.groupProductCobertura.realMonthly,
                realDaily = cober.groupProductCobertura.realDaily,
                manual = cober.groupProductCobertura.manual,
                esconvivencia = cober.groupProductCobertura.esconvivencia,
                remuneracionVariableTarget = cober.groupProductCobertura.remuneracionVariableTarget,
                remuneracionVariableTendencia = cober.groupProductCobertura.remuneracionVariableTendencia,
                remuneracionVariableReal = cober.groupProductCobertura.remuneracionVariableReal,
                dataPreviousMonth = cober.groupProductCobertura.dataPreviousMonth,
                logourl = cober.groupProductCobertura.logourl,
                scheduled = cober.groupProductCobertura.scheduled,
                pendingToSend = cober.groupProductCobertura.pendingToSend,
                status = cober.groupProductCobertura.status,
                targetDailyGeneral = cober.groupProductCobertura.targetDailyGeneral,
                realDailyGeneral = cober.groupProductCobertura.realDailyGeneral
            )
            result.add(
                GroupProductCoberturaAdapter(
                    cobertura,
                    cober.subgroups
                )
            )
        }
        return result
    }

    /**
     * Rebuilds each Foco with the fields listed below and keeps the list order. The copy's real
     * field is set to an empty string instead of being taken from the source. listSubgroup is
     * passed along as it is, so both wrappers share it.
     */
    private fun copyFocos(
        list: List<FocosGroupAdapter>
    ): List<FocosGroupAdapter> {
        val result = mutableListOf<FocosGroupAdapter>()
        list.map { focos ->

            val newFoco = Foco(
                idFoco = focos.foco.idFoco,
                name = focos.foco.name,
                description = focos.foco.description,
                urlLogo = focos.foco.urlLogo,
                typeOfFoco = focos.foco.typeOfFoco,
                groupProductsId = focos.foco.groupProductsId,
                targetMonthly = focos.foco.targetMonthly,
                targetDaily = focos.foco.targetDaily,
                realMonthly = focos.foco.realMonthly,
                realDaily = focos.foco.realDaily,
                formula = focos.foco.formula,
                real = "",
                scheduled = focos.foco.scheduled,
                pendingToSend = focos.foco.pendingToSend,
                status = focos.foco.status
            )

            result.add(
                FocosGroupAdapter(
                    newFoco,
                    focos.listSubgroup
                )
            )
        }
        return result
    }

    /**
     * Rebuilds both the GroupProduct and the GroupProductVolumen of every item and returns the
     * mapped list. Order is kept, so position i in the copy matches position i in the source. The
     * position-based edit callbacks depend on that match.
     */
    private fun copyVolumenes(
        list: List<GroupProductVolumenAdapter>
    ): List<GroupProductVolumenAdapter> {
        return list.map { groupVolumen ->
            GroupProductVolumenAdapter(
                groupVolumen.groupProduct.let { groupProduct ->
                    GroupProduct(
                        idGroupProduct = groupProduct.idGroupProduct,
                        name = groupProduct.name,
                        urlLogo = groupProduct.urlLogo,
                        articlesId = groupProduct.articlesId
                    )
                },
                groupVolumen.groupProductVolumen.let { volumen ->
                    GroupProductVolumen(
                        idGroupProductVolumen = volumen.idGroupProductVolumen,
                        idGroupProduct = volumen.idGroupProduct,
                        targetMonthly = volumen.targetMonthly,
                        targetDaily = volumen.targetDaily,
                        tendenciaMonthly = volumen.tendenciaMonthly,
                        tendenciaDaily = volumen.tendenciaDaily,
                        realMonthly = volumen.realMonthly,
                        realDaily = volumen.realDaily,
                        value7D = volumen.value7D,
                        value14D = volumen.value14D,
                        mediaReal = volumen.mediaReal,
                        mediaNecesaria = volumen.mediaNecesaria,
                        remuneracionVariableTarget = volumen.remuneracionVariableTarget,
                        remuneracionVariableTendencia = volumen.remuneracionVariableTendencia,
                        remuneracionVariableReal = volumen.remuneracionVariableReal,
                        pendingToSend = volumen.pendingToSend,
                        dataPreviousMonth = volumen.dataPreviousMonth
                    )
                }
            )
        }
    }

    /**
     * Coverage results that exclude manual ones: Idle shows loading, and a result stores the list,
     * refreshes the originals and updates the view after 100 ms.
     */
    private val coberturasObserver = ResultObserver<GetCoberturasNoManualState> { state ->
        if (state is GetCoberturasNoManualState.CoberturasNoManualIdle) {
            val message = getString(R.string.loading)
            showLoading(message)
        }
        if (state is GetCoberturasNoManualState.GetCoberturasNoManualResult) {
            viewModel.coberturaAdapters = state.coberturas.toMutableList()
            viewModel.originalCoberturaAdapters.clear()
            viewModel.originalCoberturaAdapters.addAll(
                copyCoberturas(viewModel.coberturaAdapters)
            )
            Handler().postDelayed({
                activity?.runOnUiThread {
                    // When the list is empty, the subtitle and RecyclerView are hidden and the
                    // empty message is shown. Otherwise it is the reverse, and the subtitle text
                    // is set.
                    val show = viewModel.coberturaAdapters.isEmpty()
                    if (show) {
                        binding.coberturasSubtitle.visibility = View.GONE
                        binding.coberturasEmpty.visibility = View.VISIBLE
                        binding.rvCoberturas.visibility = View.GONE
                    } else {
                        binding.coberturasSubtitle.visibility = View.VISIBLE

                        binding.coberturasSubtitle.text =
                            getString(R.string.garnetor_cobertura_subtitle)

                        binding.coberturasEmpty.visibility = View.GONE
                        binding.rvCoberturas.visibility = View.VISIBLE
                    }
                    coberturaAdapter?.setItems(state.coberturas.toMutableList())
                    hideLoading()
                }
            }, 100)
        }
    }

    /**
     * Focus results are handled like coverage results, except that there is no subtitle and only
     * the empty message and the list switch visibility.
     */
    private val focosObserver = ResultObserver<FocosResult> { state ->
        if (state is FocosResult.FocosEmpty) {
            val message = getString(R.string.loading)
            showLoading(message)
        }
        if (state is FocosResult.GetFocosResult) {
            viewModel.focosAdapters = state.focos.toMutableList()
            viewModel.originalFocosAdapters.clear()
            viewModel.originalFocosAdapters.addAll(
                copyFocos(viewModel.focosAdapters)
            )
            Handler().postDelayed({
                activity?.runOnUiThread {
                    val show = viewModel.focosAdapters.isEmpty()
                    if (show) {
                        binding.focosEmpty.visibility = View.VISIBLE
                        binding.rvFocos.visibility = View.GONE
                    } else {
                        binding.focosEmpty.visibility = View.GONE
                        binding.rvFocos.visibility = View.VISIBLE
                    }
                    focosAdapter?.updateFocos(state.focos.toMutableList())
                    hideLoading()
                }
            }, 100)
        }
    }

    /**
     * Back press and back gesture both come here. If any section has changed, the "SAVE" dialog is
     * shown: confirm saves, and cancel (through onCustomDialogCancel) leaves without saving. With
     * no changes it navigates up at once.
     */
    private fun onBackRequested() {
        if (!isPristine()) {
            showOkDialog(
                getString(R.string.schedule_disable_title),
                getString(R.string.cambios_cobertura),
                getString(R.string.confirmar),
                getString(R.string.descartar),
                R.drawable.ic_dialog_exclamation,
                true,
                tag = "SAVE"
            )
        } else {
            navigateUp()
        }
    }

    private val refreshObserver = Observer<Boolean> {
        Handler().postDelayed({
            activity?.runOnUiThread {
            }
        }, 100)
    }

    /**
     * The emitted value is not read; the handler reads viewModel.scheduleEnabled instead. It
     * switches all three adapters between modes and either shows the save button, or hides it and
     * shows a notice that includes the hour limit.
     */
    private val scheduleObserver = ResultObserver<Boolean> {
        Handler().postDelayed({
            activity?.runOnUiThread {
                refreshVolumenAdapter()
                refreshCoberturasAdapter()
                refreshFocosAdapter()
                if (viewModel.scheduleEnabled) {
                    binding.btnSave.visibility = View.VISIBLE
                } else {
                    showNoticeDialog(
                        getString(R.string.schedule_disable_title),
                        getString(
                            R.string.schedule_disable_message,
                            PedidoUtils.getTimezoneOffsetHours().toString()
                        )
                    )
                    binding.btnSave.visibility = View.GONE
                }
            }
        }, 100)
    }

    /**
     * Called only from volumenObserver, and only the first time old data is reported.
     */
    private fun showOldDataDialog() {
        showMessageDialog(
            getString(R.string.dialog_daily_resume_old_data_title),
            getString(R.string.dialog_daily_resume_old_data_message),
            "",
            R.drawable.ic_dialog_warning
        )
    }

    /**
     * Checks volume, then coverage, then focus, and stops at the first section that reports a
     * change. It returns true only when none of the three has changed.
     */
    private fun isPristine(): Boolean {
        var result = true
        if (result) {
            result = !viewModel.hasVolumenTargetChanged()
        }
        if (result) {
            result = !viewModel.hasCoberturaTargetChanged()
        }
        if (result) {
            result = !viewModel.hasFocoTargetChanged()
        }
        return result
    }

    /**
     * The adapter is built over viewModel.originalVolumenAdapters, so the view model must already
     * exist. Edits are sent to the view model with their row position and the raw string value,
     * which may be null.
     */
    private fun setupVolumenList() {
        with(binding.rvVolumen) {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@GarneTorFragment.context)
            addItemDecoration(SpacingItemDecoration(20))
            volumenAdapter = VolumenListAdapter(
                viewModel.originalVolumenAdapters,
                object : VolumenListAdapter.OnVolumenValueChangedListener {
                    override fun onValueChanged(position: Int, value: String?) {
                        viewModel.setVolumenTargetDaily(position, value)
                    }
                }
            )
            adapter = volumenAdapter
            volumenAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Before setupVolumenList has run this does nothing. Afterwards it sets daily mode to match
     * scheduleEnabled and redraws every row.
     */
    private fun refreshVolumenAdapter() {
        val adapter = volumenAdapter ?: return
        adapter.setDailyMode(viewModel.scheduleEnabled)
        adapter.notifyDataSetChanged()
    }

    /**
     * Built over viewModel.originalCoberturaAdapters. Typed values go to the view model by
     * position, and tapping an item opens its detail screen.
     */
    private fun setupCoberturasList() {
        with(binding.rvCoberturas) {
            setHasFixedSize(false)
            val itemManager = LinearLayoutManager(this@GarneTorFragment.context)
            layoutManager = itemManager
            coberturaAdapter =
                CoberturaDetailAdapter(viewModel.originalCoberturaAdapters,
                    coberturaChanged = object : CoberturaDetailAdapter.TextChangeListener {
                        override fun onValueChanged(position: Int, value: String) {
                            viewModel.setCoberturaTargetDaily(position, value)
                        }
                    },
                    text = getString(R.string.btn_pdv_no_cubierto),
                    textClicked = object : CoberturaDetailAdapter.ItemClickListener {
                        override fun onItemClick(cobertura: GroupProductCoberturaAdapter) {
                            // Set before navigating so the onResume that runs on return skips
                            // reloading, once, and keeps the user's unsaved edits.
                            viewModel.manualMode = true
                            val action = GarneTorFragmentDirections
                                .toAvanceCoberturaDetail(cobertura)
                                .setTimeType(TimeTypeEnum.DAILY)
                            navigate(action)
                        }
                    })
            adapter = coberturaAdapter
            coberturaAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Makes the coverage rows editable only while scheduling is enabled. It does nothing before
     * setupCoberturasList.
     */
    private fun refreshCoberturasAdapter() {
        val adapter = coberturaAdapter ?: return
        adapter.setEditable(viewModel.scheduleEnabled)
        adapter.notifyDataSetChanged()
    }

    /**
     * Works in the opposite direction from the success path: each original list is rebuilt from
     * the current working list. It is used by the "CANCEL" dialog tag.
     */
    private fun resetLists() {

        viewModel.originalVolumenAdapters.clear()
        viewModel.originalVolumenAdapters.addAll(copyVolumenes(viewModel.volumenAdapters))
        viewModel.originalCoberturaAdapters.clear()
        viewModel.originalCoberturaAdapters.addAll(copyCoberturas(viewModel.coberturaAdapters))
        viewModel.originalFocosAdapters.clear()
        viewModel.originalFocosAdapters.addAll(copyFocos(viewModel.focosAdapters))
    }

    /**
     * Sets daily mode on the focus rows to match scheduleEnabled, and does nothing before
     * setupFocosList.
     */
    private fun refreshFocosAdapter() {
        val adapter = focosAdapter ?: return
        adapter.setDailyMode(viewModel.scheduleEnabled)
        adapter.notifyDataSetChanged()
    }

    /**
     * Built over viewModel.originalFocosAdapters. Value edits and item taps work like the coverage
     * list, including setting manualMode before opening the detail screen.
     */
    private fun setupFocosList() {
        with(binding.rvFocos) {
            setHasFixedSize(false)
            val itemManager = LinearLayoutManager(this@GarneTorFragment.context)
            layoutManager = itemManager
            focosAdapter = FocoListAdapter(
                viewModel.originalFocosAdapters,
                object : FocoListAdapter.OnFocoValueChangedListener {
                    override fun onValueChanged(position: Int, value: String?) {
                        viewModel.setFocoTargetDaily(position, value)
                    }
                },
                getString(R.string.btn_pdv_no_cubierto),
                object : FocoListAdapter.OnFocoClickListener {
                    override fun onFocoClicked(foco: Foco) {
                        viewModel.manualMode = true
                        val action = GarneTorFragmentDirections
                            .toAvanceFocosDetail(foco)
                            .setTimeType(TimeTypeEnum.DAILY)
                        navigate(action)
                    }
                }
            )
            adapter = focosAdapter
            focosAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * retainInstance keeps this fragment instance, and fields such as oldDataShown, across
     * configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model must be created here, before the observers below and before
        // onViewCreated, because the setup functions read its lists.
        viewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[GarneTorViewModel::class.java]
        binding = CmqaxumDailyresumeDailyResumeFragmentBinding.inflate(
            inflater, container, false
        )
        binding.viewModel = viewModel
        // Cleared each time the view is created.
        viewModel.changed = false

        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // They are also removed explicitly in onDestroyView.
        with(viewModel) {
            observeState(viewLifecycleOwner, coberturasNoManualResult, coberturasObserver)
            observeState(viewLifecycleOwner, volumenResult, volumenObserver)
            observeState(viewLifecycleOwner, saveResult, saveObserver)
            observeState(viewLifecycleOwner, focosResult, focosObserver)
            observeState(viewLifecycleOwner, focosLoaded, refreshObserver)
            observeState(viewLifecycleOwner, scheduleEnabledResult, scheduleObserver)
        }
        // The dialog view models may be null, in which case their cancel events are not observed.
        viewModelDialog?.let { vm ->
            vm.run {
                observeState(viewLifecycleOwner, cancelEvents, dialogResultObserver)
            }
        }
        viewModelDialogSuccess?.let { vm ->
            vm.run {
                observeState(viewLifecycleOwner, cancelEvents, dialogSuccessResultObserver)
            }
        }
        // Both calls run on every view creation, before onResume starts the data loads.
        viewModel.refreshLastAccessGarneTor()
        viewModel.checkForEditButtonVisibility()
        return binding.root
    }

    /**
     * Only the "SAVE" dialog reacts to cancel, by leaving without saving; any other tag is
     * ignored.
     */
    override fun onCustomDialogCancel(tag: String?) {
        if (tag == "SAVE") {
            navigateUp()
        }
    }

    override fun onCustomDialogConfirm(tag: String?) {
        when(tag){
            "SAVE" -> activity?.runOnUiThread {
                showLoading(getString(R.string.saving))
                CoroutineScope(Dispatchers.IO + Job()).launch {
                    withContext(Dispatchers.IO) {
                        viewModel.saveVolumenCoberturaFoco()
                        exitConfirmed = true
                    }
                }
            }

            "BACK" -> if (exitConfirmed) navigateUp()
            "SENT_OK" -> navigateUp()
            "CANCEL" -> {
                // Reached from the hour-limit dialog. The originals are rebuilt from the working
                // lists, then onResume is called directly to check the schedule again and reload
                // unless manualMode is set.
                resetLists()
                onResume()
            }

            "REINTENTAR" -> activity?.runOnUiThread {
                showLoading(getString(R.string.saving))
                CoroutineScope(Dispatchers.IO + Job()).launch {
                    withContext(Dispatchers.IO) {
                        viewModel.saveVolumenCoberturaFoco()
                    }
                }
            }
        }
    }

    /**
     * On API 33 and above the callback was registered on the activity's dispatcher, so it is
     * removed here to stop back events reaching this fragment after its view is gone.
     */
    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backInvokedCallback?.let {
                activity?.onBackInvokedDispatcher?.unregisterOnBackInvokedCallback(it)
            }
            backInvokedCallback = null
        }
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Each resume logs the screen view and checks the schedule. It reloads all three lists unless
     * returning from a detail screen, then clears manualMode so the next resume reloads.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView(requireContext(), "ResumenDiario")
        viewModel.checkScheduleEnable()
        if (!viewModel.manualMode) {
            viewModel.loadVolumen()
            viewModel.loadCoberturasNoManual()
            viewModel.loadFocos()
        }
        viewModel.manualMode = false
    }


    companion object {
        const val TAG = "GarneTorFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spanish day and month names. Only the first character is uppercased, so a day name that
        // starts lowercase is shown capitalised.
        val currentDate = SimpleDateFormat(
            "EEEE dd 'de' MMMM',' yyyy", Locale("es")
        ).format(Date())
        binding.topDivider.dateText.text =
            currentDate.substring(0, 1).uppercase(Locale.getDefault()) + currentDate.substring(1)
        // The coroutine starts on the IO dispatcher but switches straight to Main for the call.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            withContext(Dispatchers.Main) {
                viewModel.getVariableSalary()
            }
        }
        // These run after onCreateView has set viewModel and binding, which they both need.
        this.setupVolumenList()
        this.setupCoberturasList()
        this.setupFocosList()

        binding.infoVolumen.setOnClickListener {
            showMessageDialog(
                getString(R.string.dialog_daily_resume_info_title),
                getString(R.string.dialog_daily_resume_variable_volumen),
                "",
                R.drawable.ic_dialog_information
            )
        }
        binding.infoCobertura.setOnClickListener {
            showMessageDialog(
                getString(R.string.dialog_daily_resume_info_title),
                getString(R.string.dialog_daily_resume_variable_cobertura),
                "",
                R.drawable.ic_dialog_information
            )
        }
        binding.infoTotal.setOnClickListener {
            showMessageDialog(
                getString(R.string.dialog_daily_resume_info_title),
                getString(R.string.dialog_daily_resume_variable_total),
                "",
                R.drawable.ic_dialog_information
            )
        }

        // Saves directly, with no confirmation dialog. scheduleObserver shows the button only
        // while scheduling is enabled.
        binding.btnSave.setOnClickListener {
            viewModel.saveVolumenCoberturaFoco()
        }

        // From API 33, the callback is registered with the activity's OnBackInvokedDispatcher.
        // Below that, it is added with the view lifecycle owner, so it is removed when the view is
        // destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val callback = OnBackInvokedCallback { onBackRequested() }
            backInvokedCallback = callback
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback
            )
        } else {
            // Enabled from the start, so every back press is routed to onBackRequested while this
            // view exists.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() { onBackRequested() }
                }
            )
        }
    }

}
