/*
 * Shows a spinner of employee roles, submits the chosen one, and reacts to the results of role
 * selection and of a settings download. The fragment gets an activity-scoped RoleChangeViewModel
 * and observes its roleEvents and settingsEvents through two ResultObservers. It starts the flow
 * by calling requestDataReset once the view exists. Role results fill the spinner, open dialogs
 * or, on RoleCancelledResult, save a license and request the settings download. The settings
 * result then shows download progress or, after a short delay, saves the license and navigates to
 * the update screen.
 */
package com.fenmelor.pic.roleChange

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.RoleChangeBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.BooleanFlagState
import com.fenmelor.pic.domain.RoleUseCaseResult
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.main.SubtitleView
import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.JobUtils
import com.fenmelor.pic.util.navigate
import app.motive.adapter.MotiveNotUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import observer.ResultObserver
import app.rolechange.RoleChangeDialogs
import app.roles.spinner.RoleSpinnerAdapter
import javax.inject.Inject

class RoleChangeFragment : BaseLoadingFragment() {
    override fun onDestroyView() {
        // Drops the observations that observeViewModel made against this view's lifecycle owner,
        // because the activity-scoped viewModel outlives each view.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: RoleChangeBinding
    private lateinit var viewModel: RoleChangeViewModel
    /**
     * Receives the settings-download states from settingsEvents, while role results go to
     * roleResultHandler on the next line.
     */
    private val resultHandler = ResultObserver<BooleanFlagState> { result -> handleLoginEvent(result) }
    private val roleResultHandler = ResultObserver<RoleUseCaseResult> { result -> handleRoleEvent(result) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // Keeps this fragment instance, its injected fields and both handlers across
            // configuration changes, while the view is still rebuilt.
            retainInstance = true
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        // Scoped to the activity, so the same RoleChangeViewModel and its LiveData survive
        // recreation of this fragment's view.
        viewModel = ViewModelProvider(activity, viewModelFactory).get(RoleChangeViewModel::class.java)

        binding = RoleChangeBinding.inflate(inflater, container, false)
        // Observers are registered before onViewCreated calls requestDataReset, so the first
        // results already have a receiver.
        observeViewModel()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBranding()
        initRoleSpinner()
        // The button has no action until showRoles attaches one, so it cannot submit before roles
        // are loaded.
        clearSubmitListener()
        viewModel.requestDataReset()
    }
    private fun recreateActivity() {
        activity?.recreate()
    }
    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Select_Employee_Role")
        super.onResume()
    }
    private fun handleLoginEvent(result: BooleanFlagState) {
        when (result) {
            is BooleanFlagState.Inactive -> {
                showDownloadProgress()
            }
            is BooleanFlagState.FlagPair -> {
                val value = result.flagFirst
                // Handler() binds to the calling thread's looper, so this defers the login
                // handling by 100 ms before hopping to the UI thread.
                Handler().postDelayed({ runLoginResult(value) }, 100)
            }
        }
    }
    private fun observeViewModel() {
        with(viewModel) {
            observeState(viewLifecycleOwner, roleEvents, roleResultHandler)
            observeState(viewLifecycleOwner, settingsEvents, resultHandler)
            // Fires after showRoles asks selectDistributorIndex for a position, moving the spinner
            // onto the matching role.
            selectedRoleIndex.observe(viewLifecycleOwner) { selectSpinnerItem(it) }
        }
    }

    private fun selectSpinnerItem(position: Int) {
        binding.spinnerRole.setSelection(position)
    }

    private fun applyBranding() {
        if (FeatureFlags.isMasunoBuild()) {
            showMasunoBranding()
        } else {
            showAxumBranding()
        }
    }

    private fun showAxumBranding() {
        binding.imgAvatar.setImageResource(R.drawable.ic_axum)
        binding.imgIcon.visibility = View.GONE
        binding.txtLabel.visibility = View.GONE
    }

    private fun showMasunoBranding() {
        binding.imgAvatar.setImageResource(R.drawable.ic_masuno)
        binding.imgIcon.visibility = View.VISIBLE
    }

    private fun handleRoleEvent(result: RoleUseCaseResult) {
        when (result) {
            is RoleUseCaseResult.EmployeeRolesResult -> {
                showRoles(result.employeeRoles)
            }
            // Shows the empty-roles dialog through roleChangeDialogHandler.
            RoleUseCaseResult.RoleUnchangedResult -> {
                showConfirmDialog()
            }
            is RoleUseCaseResult.LoginWithRoleErrorResult -> {
                // Each error path hides the saving indicator and re-enables the spinner that the
                // submit click had locked.
                setSavingProgressVisible(false)
                setSpinnerEnabled(binding.spinnerRole, true)
                showLoginError(result.errorCode)
            }
            is RoleUseCaseResult.InformationPendingToSendResult -> {
                setSavingProgressVisible(false)
                setSpinnerEnabled(binding.spinnerRole, true)
                showMotiveNotChangeRole(result.reasonToNoChangeRole)
                (activity as MainActivity).setCurrentClient(result.reasonToNoChangeRole.client)
            }
            RoleUseCaseResult.RoleCancelledResult -> {
                // Runs the token and license steps 100 ms later on the UI thread.
                Handler().postDelayed({ runTokenAccess() }, 100)
            }
            RoleUseCaseResult.RoleSkippedResult -> {
                showInfoDialog()
            }
        }
    }

    private fun runTokenAccess() {
        activity?.runOnUiThread {
            onGetTokenAccess() }
    }

    private fun runLoginResult(loginResult: Boolean) {
        activity?.runOnUiThread { onLoginResult(loginResult) }
    }

    private fun hideProgress() {
        binding.btnAction.isEnabled = true
        binding.txtFooter.visibility = View.INVISIBLE
        binding.progressLoading.visibility = View.INVISIBLE
    }

    private fun showRoles(uiItems: List<EmployeeRole>) {
        setSpinnerEnabled(binding.spinnerRole, true)
        setSavingProgressVisible(false)
        // The submit action is attached only here, once a role list exists.
        setSubmitListener()
        binding.spinnerRole.adapter = RoleSpinnerAdapter(requireContext(), uiItems)
        // The resulting position comes back through selectedRoleIndex and selectSpinnerItem.
        viewModel.selectDistributorIndex(uiItems)
    }
    private fun showDownloadProgress() {
        binding.btnAction.isEnabled = false
        binding.txtFooter.visibility = View.VISIBLE
        binding.progressLoading.visibility = View.VISIBLE
        binding.txtFooter.text = getString(R.string.login_downloading_settings_msg_progress)
    }

    private fun initRoleSpinner() {
        // Initial state: the spinner is disabled at 0.6 alpha and the saving indicator is shown
        // until roles arrive.
        setSpinnerEnabled(binding.spinnerRole, false)
        setSavingProgressVisible(true)
    }

    /**
     * True shows the indicator and false removes it from layout.
     */
    private fun setSavingProgressVisible(visible: Boolean) {
        binding.progressSaving.visibility = when {
            visible -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun setSpinnerEnabled(spinner: AppCompatSpinner, enabled: Boolean) {
        spinner.isEnabled = enabled
        spinner.alpha = when {
            enabled -> 1.0f
            else -> 0.6f
        }
    }

    private fun clearSubmitListener() {
        binding.btnAction.setOnClickListener(null)
    }
    private fun setSubmitListener() {
        binding.btnAction.setOnClickListener {
            // The spinner stays locked and the indicator visible until handleRoleEvent receives
            // the next result.
            setSpinnerEnabled(binding.spinnerRole, false)
            setSavingProgressVisible(true)
            submitSelectedRole()
        }
    }
    private fun submitSelectedRole() {
        val spinner = binding.spinnerRole
        val roleAdapter = spinner.adapter as? RoleSpinnerAdapter
        // selectedItem is null when the adapter is not a RoleSpinnerAdapter, and selectRole turns
        // a null item into requestNoRoleSelection.
        val selectedItem = roleAdapter?.getItem(spinner.selectedItemPosition)
        viewModel.selectRole(selectedItem, arguments)
    }

    @Inject
    lateinit var roleChangeDialogHandler: RoleChangeDialogs
    private fun onLoginResult(loginResult: Boolean) {
        if (loginResult) {
            // The license key joins userName and setupTel with a bar, for example "u1|-" when the
            // SetupTel setting is missing.
            MyApp.saveLicense(
                viewModel.userName + "|" + viewModel.setupTel,
                viewModel.userPassword
            )
            FirebaseHelper.registerSession(requireContext(), viewModel.deviceToken)
            MyApp.setActivityCount(0)
            val userEmail = viewModel.userEmail
                val shouldKeepData = userEmail.isNotEmpty() && userEmail.contains(
                    viewModel.roleFilter,
                    true
                )
                // The save is launched on the viewModel scope and is not awaited before
                // navigation.
                viewModel.setLastUserLogged("")
                setKeepDataAndNavigate(shouldKeepData)

        } else {
            // Undoes showDownloadProgress by re-enabling the button and hiding the footer and
            // loading indicator.
            hideProgress()
            showDownloadError()
        }
    }

    private fun setKeepDataAndNavigate(keepData: Boolean) {
        // The update screen receives this fragment's name as its source, plus the keepData flag.
        val action = RoleChangeFragmentDirections
            .actionRoleChangeFragmentToUpdateFragment("RoleChangeFragment")
            .setKeepData(keepData)
        navigate(action)
    }

    private fun onGetTokenAccess() {
        // Here the key always ends in "|-" instead of using setupTel.
        MyApp.saveLicense(
            viewModel.userName + "|-",
            viewModel.userPassword
        )
        MyApp.getInstance().licenseManager.checkLicense(requireContext())
        MyApp.getInstance().licenseManager.syncAll()
        // Runs in a standalone Default-dispatcher scope that is not cancelled with this fragment.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            JobUtils.scheduleRefreshToken(requireContext())
        }
        // Its result arrives through settingsEvents in handleLoginEvent, which leads to
        // onLoginResult.
        viewModel.requestSettingsDownload()
        val main = activity as MainActivity
        // Clears the subtitle only when the activity reports a logged user, casting the activity
        // to SubtitleView.
        if (main.viewModel.isUserLogged()) {
            (activity as SubtitleView).clearSubtitle()
        }
    }

    private fun showConfirmDialog() {
        // Each dialog helper passes the activity and this fragment to roleChangeDialogHandler.
        roleChangeDialogHandler.showEmptyRolesError(requireActivity(), this)
    }

    private fun showInfoDialog() {
        roleChangeDialogHandler.showEmptySelectedRoleError(requireActivity(), this)
    }

    private fun showDownloadError() {
        roleChangeDialogHandler.showDownloadError(requireActivity(), this)
    }

    private fun showMotiveNotChangeRole(motive: MotiveNotUpdate) {
        roleChangeDialogHandler.showMotiveNotChangeRole(requireActivity(), this, motive)
    }

    private fun showLoginError(errorCode: String) {
        roleChangeDialogHandler.showLoginError(requireActivity(), this, errorCode)
    }

}
