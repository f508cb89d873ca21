/*
 * Shows a summary of pending and already-sent data groups and lets the user start a send from it.
 * On view creation it reads the navigation arguments, asks the activity-scoped SendViewModel to
 * build the summary for the optional client id, and observes its resumeResult. Each SyncDataResult
 * reaches bindData after a 100 ms delay on the UI thread. bindData fills both lists and stores the
 * pending items, pending check-outs and a sending flag in the view model. The send button later
 * reads that flag and the check-outs to pick a dialog or navigate to the sync screen, while dialog
 * confirmations, the tools menu and back presses handle the other navigation.
 */
package com.fenmelor.pic.send

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.result.Constants
import app.backup.FeatureFlags
import app.binding.FragmentSendResumeBinding
import app.databinding.UpdateFragmentDirections
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.SyncDataState
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.fenmelor.pic.util.getNavController
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showOkDialog
import java.text.SimpleDateFormat
import javax.inject.Inject
import sendstatus.GroupSummary
import sendstatus.SendItemAdapter

class SendResumeFragment : BaseLoadingFragment() {

    /**
     * Must be injected before onCreateView runs, because that method builds viewModel from this
     * factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Obtained from the activity's ViewModelStore, so its state (sending, checkins, updateItems)
     * outlives this fragment's view and is shared with any fragment of the same activity that
     * requests SendViewModel.
     */
    lateinit var viewModel: SendViewModel

    /**
     * Both adapters are rebuilt on every bindData call, so they only exist after the first result
     * has been bound.
     */
    private lateinit var pendingUiAdapter: SendItemAdapter
    private lateinit var sentUiAdapter: SendItemAdapter
    private lateinit var binding: FragmentSendResumeBinding

    /**
     * Taken from the navigation arguments and left null when there are none; it is passed to
     * resumeSend and to the per-client details screen.
     */
    var clientId: String? = null
        private set

    var fromHome: Boolean = false
        private set

    var fromClient: Boolean = false
        private set

    /**
     * Filled from the isEnabled argument and forwarded as the fromHome flag whenever this screen
     * navigates to the sync screen.
     */
    var enabled: Boolean = true

    /**
     * States other than SyncDataResult are ignored; a result is bound only after a 100 ms delay.
     */
    private val resultObserver =
        Observer<SyncDataState> { result ->
            if (result is SyncDataState.SyncDataResult) {
                Handler().postDelayed(
                    { postResult(result) },
                    100
                )
            }
        }

    /**
     * The delayed callback can fire after the fragment has left its activity, and requireActivity
     * would then throw, so a null activity drops the result.
     */
    private fun postResult(result: SyncDataState) {
        if (activity != null) {
            requireActivity().runOnUiThread { dispatchResult(result) }
        }
    }

    /**
     * The cast holds because resultObserver only posts SyncDataResult values here.
     */
    private fun dispatchResult(result: SyncDataState) {
        val sync = result as SyncDataState.SyncDataResult
        bindData(sync)
    }

    /**
     * Opens the order details for the current clientId, which may be null, filtered by the status
     * of the clicked group.
     */
    fun openClientSend(
        use: UpdateStatusEnum
    ) {
        val action = SendResumeFragmentDirections
            .actionSendResumeFragmentToDetailsOrdersByClientDialogFragment(clientId, use)
            .setFromClient(fromClient)

        navigate(action)
    }

    /**
     * Only the PEDIDOS group reacts to a click; rows of any other group do nothing.
     */
    private fun onSentItemClick(sendStatusItem: GroupSummary) {
        when (sendStatusItem.groupName) {
            UpdateGroupsEnum.PEDIDOS.groupName -> {
                openClientSend(sendStatusItem.status)
            }
            else -> {
            }
        }
    }

    private fun onPendingItemClick(sendStatusItem: GroupSummary) {
        when (sendStatusItem.groupName) {
            UpdateGroupsEnum.PEDIDOS.groupName -> {
                openClientSend(sendStatusItem.status)
            }
            else -> {
            }
        }
    }

    /**
     * Fades each header view to full opacity over 1000 ms; the cache warning is included only when
     * checkCache returns true, so false or null leaves it as it is.
     */
    fun animateHeader() {
        binding.lastSendLabel.animate()
            .alpha(1f)
            .setDuration(1000)
            .start()
        binding.lastSendText.animate()
            .alpha(1f)
            .setDuration(1000)
            .start()
        binding.pendingLabel.animate()
            .alpha(1f)
            .setDuration(1000)
            .start()
        binding.pendingCard.animate()
            .alpha(1f)
            .setDuration(1000)
            .start()
        if (viewModel.checkCache() == true) {
            binding.cacheWarning.animate()
                .alpha(1f)
                .setDuration(1000)
                .start()
        }
    }

    fun animateFooter() {
        binding.sendButton.animate()
            .alpha(1f)
            .setDuration(1000)
            .start()
        binding.sentLabel.animate()
            .alpha(1f)
            .setDuration(1000)
            .start()
        binding.sentCard.animate()
            .alpha(1f)
            .setDuration(1000)
            .start()
    }

    /**
     * When the flag is off, the menu keeps whatever the superclass put in it; when it is on, that
     * menu is cleared and replaced by m_send.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (FeatureFlags.isWaterSamplingEnabled()) {
            menu.clear()
            inflater.inflate(R.menu.m_send, menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model must exist and the arguments must be read before resumeSend, so that the
        // request uses the clientId from this navigation.
        val viewModelStoreOwner: FragmentActivity = requireActivity()
        viewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(
            SendViewModel::class.java
        )
        binding = FragmentSendResumeBinding.inflate(
            inflater, container, false
        )
        val args = arguments
        if (args != null) {
            SendResumeFragmentArgs.fromBundle(args).run {
                enabled = isEnabled
                this@SendResumeFragment.clientId = this.clientId
                fromHome = isFromHome
                fromClient = isFromClient
            }
        }
        viewModel.resumeSend(clientId)
        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.resumeResult,
            resultObserver
        )
        // viewModelDialog may be null, in which case cancel events from dialogs are not observed.
        viewModelDialog?.let {
            it.observeState(
                viewLifecycleOwner,
                it.getCancelEvents(),
                dialogResultObserver
            )
        }

        setHasOptionsMenu(true)

        return binding.root
    }

    /**
     * The pending check-out confirmation opens the sync screen with a null client id, whereas the
     * send button passes clientId when there are no pending check-outs.
     */
    override fun onCustomDialogConfirm(tag: String?) {
        when (tag) {
            "PENDING_CHECK_OUT" -> {
                val action = SendResumeFragmentDirections
                    .actionSendResumeFragmentToSendSyncFragment(null)
                    .setFromHome(enabled)
                navigate(action)
            }
            "UPDATING_IN_BACKGROUND" -> {
                // Confirming the background-update dialog leaves this screen, since no send is
                // possible while data is already being sent automatically.
                val navController = getNavController(this)
                navController?.navigateUp()
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        // Observers are removed while viewLifecycleOwner is still valid, before the base class
        // tears the view down.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_send_tools -> {
                navigateToTools()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Send_Resume")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Another screen can post "loadData" with refresh set to true to make this screen rebuild
        // its summary for the same clientId.
        setFragmentResultListener("loadData") { _, bundle ->
            if (bundle.getBoolean("refresh", false)) {
                viewModel.resumeSend(clientId)
            }
        }

        binding.sendButton.setOnClickListener {
            // sending is set by bindData, so before the first result is bound it holds whatever
            // value the shared view model already had.
            if (viewModel.sending) {
                if (viewModel.checkins.isNotEmpty()) {
                    showOkDialog(
                        getString(R.string.pending_check_out),
                        getString(R.string.pending_check_out_to_send),
                        getString(R.string.enviar),
                        getString(R.string.cancel),
                        R.drawable.ic_dialog_exclamation,
                        false,
                        "PENDING_CHECK_OUT"
                    )
                } else {
                    val action = SendResumeFragmentDirections
                        .actionSendResumeFragmentToSendSyncFragment(clientId)
                        .setFromHome(enabled)
                    navigate(action)
                }
            } else {
                showDialog(
                    getString(R.string.no_data),
                    getString(R.string.no_data_to_send),
                    getString(R.string.accept),
                    R.drawable.ic_dialog_exclamation,
                    "NO_DATA"
                )
            }
        }

        requireActivity().let {
            it.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // From home, back goes to the home screen with a null argument. Otherwise the
                    // callback disables itself first, so the repeated onBackPressed call reaches
                    // the default handling instead of coming back here.
                    override fun handleOnBackPressed() {
                        if (fromHome) {
                            val action = SendResumeFragmentDirections
                                .actionSendResumeFragmentToHomeFragment(null)
                            this@SendResumeFragment.navigate(action)
                        } else {
                            isEnabled = false
                            activity?.onBackPressed()
                        }
                    }
                }
            )
        }
    }

    private fun navigateToTools() {
        val navController = getNavController(this)
        navController?.navigate(UpdateFragmentDirections.actionToolsFragment())
    }

    /**
     * Called once for each result that is delivered. It writes pending data into the view model
     * before the send button can read it, then fills the header, the pending list and the sent
     * list in that order.
     */
    fun bindData(data: SyncDataState.SyncDataResult) {
        val updateItems = data.pendingData
        val sentItemsList = data.sentData
        val checkins = data.pendingCO

        viewModel.updateItems = updateItems
        viewModel.checkins = checkins

        // With a client, the header shows the client's name with its code under it instead of the
        // last send time; the label is hidden and the text becomes bold and small.
        data.client?.let { cliente ->
            with(binding) {
                lastSendLabel.visibility = View.GONE
                lastSendText.setTypeface(null, Typeface.BOLD)
                lastSendText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_small))
                lastSendText.text = cliente.nombre + "\n" + Constants.hashPrefix + cliente.codigo
            }
        } ?: run {
            // lastSync is formatted as hours and minutes, for example "14:05 Hs."; zero or a
            // negative value shows the "--:-- Hs." placeholder.
            if (data.lastSync > 0) {
                val currentTime =
                    SimpleDateFormat("HH:mm")
                        .format(data.lastSync)
                binding.lastSendText.text = "$currentTime Hs."
            } else {
                binding.lastSendText.text = "--:-- Hs."
            }
        }
        animateHeader()
        // The pending list and an active send button need both conditions: three pending items
        // with a background update running still take the else branch, clearing sending and
        // showing the warning dialog.
        if (updateItems.isNotEmpty() && !data.isUpdatingInBackground) {
            binding.pendingEmptyView.visibility = View.GONE

            binding.pendingRecyclerView.visibility = View.VISIBLE
            viewModel.sending = true
            // The items are copied into a new mutable list for the adapter, so the list stored in
            // viewModel.updateItems is not the one the adapter holds.
            pendingUiAdapter = SendItemAdapter(updateItems.toMutableList(), ::onPendingItemClick)
            binding.pendingRecyclerView.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                adapter = pendingUiAdapter
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
                // The adapter was just set, so this call mainly makes the fall-down layout
                // animation run again on the rebound rows.
                adapter?.notifyDataSetChanged()
                scheduleLayoutAnimation()
            }
            ViewCompat.setBackgroundTintList(
                binding.sendButton,
                ColorStateList.valueOf(
                    resources.getColor(R.color.primary_dark, null)
                )
            )
            binding.sendButton.setTextColor(
                resources.getColor(R.color.white, null)
            )
        } else {
            // With sending false, tapping the send button shows the "no data" dialog instead of
            // navigating.
            viewModel.sending = false
            if (data.isUpdatingInBackground) {
                showDialog(
                    "Operación no permitida",
                    "En este momento se están enviando datos de forma automática. Por favor, intentá más tarde.",
                    getString(R.string.accept),
                    R.drawable.ic_dialog_warning,
                    "UPDATING_IN_BACKGROUND",
                    false
                )
            }

            // The empty view fades in to full opacity, while the greyed button tint and the
            // primary text color mark the send button as inactive.
            binding.pendingEmptyView.visibility = View.VISIBLE
            binding.pendingEmptyView.animate()
                .alpha(1f)
                .setDuration(1000)
                .start()

            binding.pendingRecyclerView.visibility = View.GONE
            ViewCompat.setBackgroundTintList(
                binding.sendButton,
                ColorStateList.valueOf(
                    resources.getColor(R.color.inactive_button, null)
                )
            )
            binding.sendButton.setTextColor(
                resources.getColor(R.color.primary_text, null)
            )
        }

        animateFooter()
        // The sent list follows the same pattern without any background-update check, and its
        // clicks go to onSentItemClick.
        if (sentItemsList.isNotEmpty()) {
            binding.sentEmptyView.visibility = View.GONE

            binding.sentRecyclerView.visibility = View.VISIBLE
            sentUiAdapter = SendItemAdapter(sentItemsList.toMutableList(), ::onSentItemClick)
            binding.sentRecyclerView.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                adapter = sentUiAdapter
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
                adapter?.notifyDataSetChanged()
                scheduleLayoutAnimation()
            }
        } else {
            // No hay enviados
            binding.sentEmptyView.visibility = View.VISIBLE
            binding.sentEmptyView.animate()
                .alpha(1f)
                .setDuration(1000)
                .start()

            binding.sentRecyclerView.visibility = View.GONE
        }
    }

    companion object
}
