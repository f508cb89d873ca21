/*
 * Shows the progress of a data send and turns its outcome into navigation or an error dialog. The
 * view model comes from the activity, and its group list must be read in onCreateView before
 * onViewCreated builds one row per group and starts the send. States from sendResult drive the
 * rest: uploaded groups update their rows and record the first error and failing group name,
 * progress states update the counter, and the finish state opens the success screen or a
 * SYNC_ERROR dialog that returns home. Back can offer a TAG_CANCEL_ENVIO dialog that cancels the
 * send and leaves.
 */
package com.fenmelor.pic.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.FragmentUpdateBinding
import app.motive.adapter.UpdateProgressAdapter
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.AvanceSendData
import com.fenmelor.pic.domain.UpdateState
import com.fenmelor.pic.update.adapter.UpdateProgressItem
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.SystemUtils
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import observer.ResultObserver
import com.fenmelor.pic.util.showFragmentDialog
import com.fenmelor.pic.util.showOkDialog
import java.util.Locale
import javax.inject.Inject

class SendSyncFragment : BaseLoadingFragment() {

    companion object {}

    /**
     * Built in initUI from the view model's groups; group upload states call updateItem on it.
     */
    private lateinit var uiAdapter: UpdateProgressAdapter
    /**
     * Stays true when the fragment has no arguments, and is passed on to the success screen.
     */
    private var fromHome: Boolean = true
    /**
     * Taken from the clientCode argument and passed to sendData as its tag.
     */
    private var syncId: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SendViewModel

    private lateinit var binding: FragmentUpdateBinding

    /**
     * Builds one row per GroupSummary in updateItems, in the same order, holding only the group
     * name; status changes arrive later through updateItem.
     */
    private fun initUI() {

        val items: MutableList<UpdateProgressItem> =  mutableListOf()

        for (i in viewModel.updateItems) {
            items.add(UpdateProgressItem(text = i.groupName))
        }

        uiAdapter = UpdateProgressAdapter(items)

        with(binding.recyclerView) {
            visibility = View.VISIBLE
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = uiAdapter
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
    }

    private val resultObserver = ResultObserver<UpdateState> {
        it.onSyncResult()
    }

    /**
     * Dispatches one send state; IdleState is ignored.
     */
    private fun UpdateState.onSyncResult() {
        when (this) {
            is UpdateState.IdleState -> {
            }
            is UpdateState.GroupUploadedState -> {
                uiAdapter.updateItem(this.groupUpdate)
                // Only the first non-empty message is kept by setErrorMessage, so the earliest
                // failing group's error is the one shown at the end.
                if (!this.groupUpdate.errorDescription.isNullOrEmpty()) {
                    // The schedule code is stored as the localized text so showError can find it
                    // with contains; the two leading newlines separate it from the failure
                    // sentence it is appended to.
                    if (this.groupUpdate.errorDescription == "ERROR_SCHEDULE_TIME"){
                        viewModel.setErrorMessage("\n\n"+ getString(R.string.send_schedule_error_time))
                    }else{
                        viewModel.setErrorMessage("\n\n"+ this.groupUpdate.errorDescription)
                    }
                }
                // Only the first failing group's name survives, for the same reason as the error
                // message.
                if (this.groupUpdate.status == UpdateStatusEnum.FAIL) {
                    viewModel.setGroupName(this.groupUpdate.text)
                }
            }
            is UpdateState.FinishState -> {
                // Marks the send as over for anything else reading the shared view model.
                viewModel.sendStarted = false
                binding.progressView.visibility = View.INVISIBLE
                showError(this)
            }
            is UpdateState.AvanceProgressState -> {
                postAvance(avanceProgress)
            }
        }
    }

    private fun showAvance(avance: AvanceSendData) {
        binding.messageText.text = avance.mensaje
        // A total of zero shows no counter; avance 3 and tot 10 gives "[3/10]".
        binding.progressText.text = if (avance.tot != 0) {
            "[${avance.avance}/${avance.tot}]"
        } else {
            ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentUpdateBinding.inflate(inflater, container, false)
        // Clears notification 1200, the same id startSync clears.
        SystemUtils.cancelNotification(context, 1200)
        arguments?.let {
            val args = SendSyncFragmentArgs.fromBundle(it)
            fromHome = args.isFromHome
            syncId = args.clientCode
        }

        // Activity-scoped, so the send state and group list survive recreation of this view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SendViewModel::class.java]
        // Tied to the view lifecycle and also dropped explicitly in onDestroyView.
        viewModel.observeState(viewLifecycleOwner, viewModel.sendResult, resultObserver)
        viewModelDialog?.let { dialog ->
            dialog.observeState(viewLifecycleOwner, dialog.getCancelEvents(), dialogResultObserver)
        }
        return binding.root
    }

    /**
     * Dismissing the error dialog leads home just as confirming it does.
     */
    override fun onCustomDialogCancel(tag: String?) {
        if (tag == "SYNC_ERROR") {
            val action = SendSyncFragmentDirections.actionToHomeFragment(null)
            navigate(action)
        }
    }

    override fun onCustomDialogConfirm(tag: String?) {
        if (tag == "SYNC_ERROR") {
            val action = SendSyncFragmentDirections.actionToHomeFragment(null)
            navigate(action)
        } else if (tag == "TAG_CANCEL_ENVIO") {
            viewModel.cancelSend()
            // Observation stops before leaving so late states cannot trigger navigation or dialogs
            // from this screen.
            viewModel.unobserveAll(viewLifecycleOwner)
            navigateBack()
        }
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Send_Sync")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // The callback is always enabled, so back is consumed even when the flag is off, and then
        // nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back only offers to cancel the send when the feature is enabled
                    if (FeatureFlags.isCancelSendEnabled()) {
                        this@SendSyncFragment.showOkDialog(
                            title = this@SendSyncFragment.getString(R.string.dialog_advertencia_title),
                            message = this@SendSyncFragment.getString(R.string.msg_warning_cancelar_envio_dialog),
                            ok = this@SendSyncFragment.getString(R.string.accept),
                            negative = this@SendSyncFragment.getString(R.string.cancel),
                            icon = R.drawable.ic_dialog_warning,
                            close = false,
                            tag = "TAG_CANCEL_ENVIO"
                        )
                    }
                }
            })
        // Runs on every view creation, after the rows exist.
        startSync()
    }

    private fun startSync() {
        SystemUtils.cancelNotification(context, 1200)
        binding.progressView.visibility = View.VISIBLE
        SystemUtils.hideKeyboard(activity)
        viewModel.sendData(syncId)
    }

    private fun navigateBack(): Boolean {
        navigateUp()
        return true
    }

    /**
     * Success opens the success screen with update false; otherwise the stored error picks the
     * dialog, the schedule one adding the upper-cased group name and the timezone offset in hours,
     * the general one appending the stored error to the group failure text.
     */
    private fun showError(it: UpdateState.FinishState) {
        if (it.success) {
            val action = SendSyncFragmentDirections.actionToUpdateSuccessfulFragment().setUpdate(false).setFromHome(fromHome)
            navigate(action)
        } else {

            if (viewModel.getErrorMessage().contains(getString(R.string.send_schedule_error_time))) {

                showFragmentDialog(
                    getString(R.string.send_error_time_restriction_title),
                    getString(R.string.group_send_failed_scheduled_restriction,viewModel.getGroupName().uppercase(Locale.getDefault()), PedidoUtils.getTimezoneOffsetHours().toString()),
                    getString(R.string.accept),
                    R.color.error_color,
                    R.drawable.ic_dialog_error,
                    "SYNC_ERROR",
                    close = false,
                )
            }else{
                showFragmentDialog(
                    getString(R.string.general_error),
                    getString(R.string.group_send_failed,viewModel.getGroupName().uppercase(Locale.getDefault())) + viewModel.getErrorMessage(),
                    getString(R.string.accept),
                    R.color.error_color,
                    R.drawable.ic_dialog_error,
                    "SYNC_ERROR",
                    close = false,
                )

            }
        }
    }

    /**
     * Runs the update on the UI thread, and does nothing when the fragment has no activity.
     */
    private fun postAvance(avance: AvanceSendData) {
        activity?.runOnUiThread {
            showAvance(avance)
        }
    }


}
