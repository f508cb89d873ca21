/*
 * Drives the data-update screen. When the view is created it builds the progress rows (a full or
 * basic set, chosen by the view model), observes the view model's event and per-group progress
 * streams, reads the navigation arguments and starts the update. Progress events refresh the text
 * views and adapter rows. Finish events hide the progress panel and, after a one-second pause on
 * the main thread, either navigate or open a dialog. Each dialog carries a tag string, and the
 * button press comes back through onCustomDialogConfirm or onCustomDialogCancel. Those handlers
 * use the tag to choose between retry, image download, cancel and navigation.
 */
package com.fenmelor.pic.update

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.FragmentUpdateBinding
import app.motive.adapter.UpdateProgressAdapter
import com.fenmelor.axum2.R
import com.fenmelor.pic.broadcast.NoveltiesUpdateAlarmReceiver
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.update.adapter.UpdateProgressItem
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.SystemUtils
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showOkDialog
import app.result.AppPreferences
import observer.ResultObserver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialogs from showDialog and showOkDialog report button presses through this class's
 * onCustomDialogConfirm and onCustomDialogCancel overrides of the base fragment's hooks.
 */
@SuppressLint("NewApi")
class UpdateFragment : BaseLoadingFragment() {

    /**
     * newInstance passes no arguments, so a fragment made this way keeps fromScreen null and
     * fromHome false.
     */
    companion object {
        fun newInstance(): Fragment = UpdateFragment()
        /**
         * Shared by every instance. onStart sets it to true and onDestroyView clears it, so it
         * stays true while the fragment is stopped but its view still exists.
         */
        var isActive = false

        // A manual update is on screen: background downloads give way to it.
        @JvmStatic fun isUpdating() = isActive
        /**
         * Each of these accessors returns the same isActive flag as isUpdating.
         */
        @JvmStatic fun isUpdateActive() = isActive
        @JvmStatic fun isUpdateCancelled() = isActive
        @JvmStatic fun isCancelled() = isActive
        @JvmStatic fun isStopped() = isActive
    }

    /**
     * Field-injected; it must be set before onCreateView, which uses it to obtain the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView and scoped to this fragment, so the same instance and its flags
     * survive a recreated view.
     */
    lateinit var viewModel: UpdateViewModel

    // Flags for navigation/logic
    private var fromScreen: String? = null
    /**
     * Filled from the keepData argument and passed as the forLogin value to startUpdate, both on
     * the first run and on retry.
     */
    private var fromHome: Boolean = false
    /**
     * Holds only the most recent result-processing coroutine. onDestroyView cancels it so the
     * delayed dialog or navigation does not run once the view is gone.
     */
    private var resultJob: Job? = null

    // UI binding
    lateinit var binding: FragmentUpdateBinding
    /**
     * Created in setupRecycler; onProgressResult and the retry handlers rely on it already
     * existing.
     */
    private lateinit var uiAdapter: UpdateProgressAdapter

    // Observers
    private val eventObserver = ResultObserver<UpdateViewModel.UpdateResult> { event ->
        onAvanceEvent(event)
    }

    /**
     * Registered with observeForever, so no lifecycle removes it. onDestroyView and the
     * cancel-dialog branch remove it by hand.
     */
    private val progressObserver: Observer<GroupUpdateResult> = Observer { res: GroupUpdateResult ->
        onProgressResult(res)
    }

    // ---------------------------------------------------------------------
    // ---------------  Public UI flows -------------------------------------
    // ---------------------------------------------------------------------

    /**
     * Inicia el flujo visual de descarga de imágenes.
     */
    fun downloadImages() {
        // If the fragment has no activity, nothing is posted and no download starts.
        activity?.runOnUiThread {
            showImagesProgress(binding, this)
        }
    }

    /** Muestra la UI de progreso de imágenes */
    private fun showImagesProgress(binding: FragmentUpdateBinding, fragment: UpdateFragment) {
        binding.progressView.visibility = View.VISIBLE
        val context = fragment.requireContext()
        val titleKey = fragment.getString(R.string.images_download_title).uppercase()
        FirebaseHelper.logAnalyticsEvent(context, "GENERAL", titleKey, "Descargar fotos desde ActualizarDatos")
        // The images row is appended to the rows already shown from initUI, and only then does the
        // view model begin the download.
        fragment.uiAdapter.addItem(UpdateProgressItem(UpdateGroupsEnum.IMAGES.groupName))
        fragment.viewModel.downloadImages()
    }

    // ---------------------------------------------------------------------
    // ---------------- Progress handling ----------------------------------
    // ---------------------------------------------------------------------

    /** Maneja resultados de progreso emitidos por el ViewModel. */
    private fun onProgressResult(res: GroupUpdateResult) {
        // Builds a new item from the group name and reported status. The adapter's updateItem
        // decides which row it replaces.
        uiAdapter.updateItem(UpdateProgressItem(res.item.groupName, res.status))
    }

    /** Maneja los eventos de avance y fin de la actualización. */
    private fun onAvanceEvent(event: UpdateViewModel.UpdateResult) {
        val binding = this.binding
        // Only progress and the two finish events are handled; any other result is ignored.
        when (event) {
            is UpdateViewModel.UpdateResult.AvanceProgress -> {
                postAvance(event.avance)
            }
            is UpdateViewModel.UpdateResult.FinishData -> {
                binding.progressView.visibility = View.INVISIBLE
                // Each finish event gets its own scope, not tied to the fragment's lifecycle.
                // Because the body switches to Main at once, result processing touches views on
                // the UI thread, and only resultJob can cancel it.
                resultJob = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    withContext(Dispatchers.Main) {
                        processResultData(event)
                    }
                }
            }
            is UpdateViewModel.UpdateResult.FinishImages -> {
                binding.progressView.visibility = View.INVISIBLE
                resultJob = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    withContext(Dispatchers.Main) {
                        processResultImages(event)
                    }
                }
            }
            else -> Unit
        }
    }

    // ---------------------------------------------------------------------
    // ---------------- Navegación -----------------------------------------
    // ---------------------------------------------------------------------

    private fun navigateHomeFromError() {
        // navigateHomeFromError, navigateHomeFromDenied and navigateHomeFromPermission all lead to
        // the home screen with a null argument.
        navigate(UpdateFragmentDirections.actionUpdateFragmentToHomeFragment(null))
    }

    /**
     * When the view model reports isDone, goes to the success screen with fromHome set to the
     * inverse of the flag. For example, coming from the login screen gives false, so fromHome is
     * true. Otherwise it returns home.
     */
    private fun navigateAfterAsk(isStartedFromPreviousScreen: Boolean) {
        if (viewModel.isDone) {
            navigate(
                UpdateFragmentDirections
                    .actionUpdateFragmentToUpdateSuccessfulFragment()
                    .setFromHome(!isStartedFromPreviousScreen)
            )
        } else {
            navigate(UpdateFragmentDirections.actionUpdateFragmentToHomeFragment(null))
        }
    }

    private fun navigateHomeFromDenied() {
        navigate(UpdateFragmentDirections.actionUpdateFragmentToHomeFragment(null))
    }

    private fun navigateHomeFromPermission() {
        navigate(UpdateFragmentDirections.actionUpdateFragmentToHomeFragment(null))
    }

    /**
     * Despite its name, this goes to the success screen flagged with errorUpdate, not to home.
     */
    private fun navigateHomeFromAccessError() {
        navigate(
            UpdateFragmentDirections.actionUpdateFragmentToUpdateSuccessfulFragment().setErrorUpdate(true)
        )
    }

    private fun navigateToUpdateSuccessful() {
        navigate(UpdateFragmentDirections.actionUpdateFragmentToUpdateSuccessfulFragment())
    }

    // ---------------------------------------------------------------------
    // ---------------- UI / progress helpers ------------------------------
    // ---------------------------------------------------------------------

    private fun startImagesIfAttached() {
        // When the fragment is detached, the image download is skipped without any message.
        if (context != null) downloadImages()
    }

    /**
     * Takes the binding before posting, so the queued update writes to the views that were current
     * at call time.
     */
    private fun postAvance(avance: AvanceState) {
        val binding = this.binding
        activity?.runOnUiThread { updateAvanceViews(binding, avance) }
    }

    private fun updateAvanceViews(binding: FragmentUpdateBinding, avance: AvanceState) {
        // total works as a mode switch. With total 0 the text is empty. With total 100 it shows a
        // percentage, such as "Avance: 45%" for avance 45. Any other total, such as 250, shows
        // "Items: 250" and ignores avance.
        binding.progressText.text = when {
            avance.total == 0 -> ""
            avance.total == 100 -> "Avance: ${avance.avance}%"
            else -> "Items: ${avance.total}"
        }
        binding.messageText.text = avance.message
    }

    private fun initUI() {
        // The row set must match what the view model will sync, because progress updates are
        // matched by group name.
        val groups: List<UpdateProgressItem> = if (viewModel.isFullSync) buildFullGroups() else buildBasicGroups()
        setupRecycler(groups)
    }

    // ---------------------------------------------------------------------
    // ----------------- Logging / sync helpers -----------------------------
    // ---------------------------------------------------------------------

    fun saveOperatorName() {
        // Reads the mobile network operator name and logs it.
        val tm = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        context?.let {
            val operator = tm.networkOperatorName
            AppLogger.logPhoneProvider(it, operator)
            // Set only when a context exists; startUpdate checks it so the operator is logged once
            // per view model.
            viewModel.hasOperatorName = true
        }
    }

    fun setupRecycler(groups: List<UpdateProgressItem>) {
        with(binding.recyclerView) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            // The adapter gets a mutable copy of the list, so showImagesProgress can later append
            // the images row.
            uiAdapter = UpdateProgressAdapter(groups.toMutableList())
            adapter = uiAdapter
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            adapter?.notifyDataSetChanged()
            // Replays the fall-down layout animation for the freshly bound rows.
            scheduleLayoutAnimation()
        }
    }

    /**
     * Four rows in this order: clients, scheduled clients, articles, censos. Enterprise mode adds
     * productivity as a fifth.
     */
    fun buildBasicGroups(): List<UpdateProgressItem> {
        val groups = arrayListOf<UpdateProgressItem>()
        groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_CLIENTS.groupName))
        groups.add(UpdateProgressItem(UpdateGroupsEnum.SCHEDULED_CLIENTS.groupName))
        groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_ARTICLES.groupName))
        groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_CENSOS.groupName))
        if (FeatureFlags.isEnterpriseMode()) groups.add(UpdateProgressItem(UpdateGroupsEnum.PRODUCTIVITY.groupName))
        return groups
    }

    /**
     * Rows appear in the order added. With enterprise mode, activityCount 0 and every view-model
     * flag false, this yields 12 rows: settings, clients, organization, articles, stock, combo,
     * objectives advance, zone map, productivity, client routes, brand coverage and business-unit
     * volume. Outside enterprise mode with every flag false, it yields 6.
     */
    fun buildFullGroups(): List<UpdateProgressItem> {
        val groups = arrayListOf<UpdateProgressItem>()
        if (FeatureFlags.isEnterpriseMode() && MyApp.activityCount == 0) groups.add(UpdateProgressItem(UpdateGroupsEnum.SETTINGS.groupName))
        groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_CLIENTS.groupName))
        if (FeatureFlags.isEnterpriseMode()) groups.add(UpdateProgressItem(UpdateGroupsEnum.INFO_ORGANIZATION.groupName))
        groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_ARTICLES.groupName))
        if (viewModel.isFeatureEnabled) groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_ARTICLES_POSITIONS.groupName))
        groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_STOCK.groupName))
        groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_COMBO.groupName))
        if (viewModel.isCensusEnabled ) {
            groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_CENSOS.groupName))
            groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_SIN_CENSAR.groupName))
        }
        if (viewModel.isPerfectStoreCensusEnabled) groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_PERFECT_STORE.groupName))
        // Automatic answers need both the perfect-store census flag and isPermissionGranted.
        if (viewModel.isPerfectStoreCensusEnabled && viewModel.isPermissionGranted) groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_AUTOMATIC_ANSWERS.groupName))
        groups.add(UpdateProgressItem(UpdateGroupsEnum.OBJ_ADVANCE.groupName))
        if (viewModel.isNewSettingModuloCobranzas) {
            groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_FACTURAS.groupName))
            groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_BANCOS.groupName))
            groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_VALORES.groupName))
        }
        groups.add(UpdateProgressItem(UpdateGroupsEnum.CORE_DATA_ZONAS_MAP.groupName))
        if (FeatureFlags.isEnterpriseMode()) {
            groups.add(UpdateProgressItem(UpdateGroupsEnum.PRODUCTIVITY.groupName))
            groups.add(UpdateProgressItem(UpdateGroupsEnum.CLIENTS_ROUTES.groupName))
            groups.add(UpdateProgressItem(UpdateGroupsEnum.COBERTURA_POR_MARCAS.groupName))
            groups.add(UpdateProgressItem(UpdateGroupsEnum.VOLUMEN_BUSINESSUNIT.groupName))
        }
        if (viewModel.isTerritoryEnabled) groups.add(UpdateProgressItem(UpdateGroupsEnum.INCENTIVOS.groupName))
        if (viewModel.isRewardsEnabled) groups.add(UpdateProgressItem(UpdateGroupsEnum.REWARDS.groupName))
        if (viewModel.isPedidos360Enabled && viewModel.isSettingsValid) groups.add(UpdateProgressItem(UpdateGroupsEnum.PEDIDOS360.groupName))
        return groups
    }

    // ---------------------------------------------------------------------
    // ---------------------- Start / cancel update ------------------------
    // ---------------------------------------------------------------------

    fun startUpdate(forLogin: Boolean) {
        // The progress panel is shown, and the operator logged, even when the guard below skips
        // starting a new run.
        binding.progressView.visibility = View.VISIBLE
        if (!viewModel.hasOperatorName) saveOperatorName()

        // Applies only to a basic sync when MyApp.activityCount is 0. It schedules the novelties
        // alarm and clears these preference flags to false. Orders360 is cleared only under the
        // same condition that adds the PEDIDOS360 row.
        if (!viewModel.isFullSync && MyApp.activityCount == 0) {
            val context = requireContext()
            NoveltiesUpdateAlarmReceiver.NoveltiesAlarmScheduler.schedule(context)
            AppPreferences.setBooleanPref(false, "GoalsCoveragesAndOrders")
            AppPreferences.setBooleanPref(false, "GoalsAndAdvances")
            if (FeatureFlags.isEnterpriseMode()) AppPreferences.setBooleanPref(false, "CoverageByBrand")
            if (viewModel.isPedidos360Enabled && viewModel.isSettingsValid) AppPreferences.setBooleanPref(false, "Orders360")
        }

        // Guards against a second run. A recreated view calls this again with the same view model,
        // and the running update is left alone. Retry handlers must clear isLoading first, or this
        // check skips the restart.
        if (!viewModel.isLoading && !viewModel.isUpdating) {
            SystemUtils.hideKeyboard(activity)
            viewModel.startUpdate(forLogin, fromScreen)
        }
    }

    /**
     * Only stops the view model's work; observers and navigation are left unchanged.
     */
    fun cancelUpdate() {
        viewModel.cancelJobs()
    }

    // ---------------------------------------------------------------------
    // ----------------- Result processing ---------------------------------
    // ---------------------------------------------------------------------

    suspend fun processResultData(event: UpdateViewModel.UpdateResult.FinishData) {
        // Runs on Main inside resultJob. Cancelling that job during this pause stops all of the
        // steps below.
        delay(1000)
        viewModel.hasError = event.success

        context?.let {
            AppLogger.logUpdateTime(it, event.millisTimeUpdate, event.success)
            // Reschedules the novelties alarm only on a basic sync, and only when MyApp reports
            // both firstRun and noveltiesAlarmSet.
            if (!viewModel.isFullSync && MyApp.firstRun && MyApp.noveltiesAlarmSet) MyApp.getInstance().rescheduleNoveltiesAlarm()
        }

        if (event.success) {
            try {
                val dbName = viewModel.databaseName
                val regioCod = viewModel.regionCode
                var vendorId = viewModel.vendorId
                // Keeps only the part before the first dot, so "1234.0" becomes "1234". A value
                // without a dot is unchanged.
                if (vendorId.contains(".")) vendorId = vendorId.substring(0, vendorId.indexOf("."))
                val defaultName = viewModel.defaultName

                // The broadcast is sent only when both the database name and the default name are
                // non-empty.
                if (dbName.isNotEmpty() && defaultName.isNotEmpty()) {
                    val nroLiquidacion = 1
                    // Comma-separated payload in this order: database, region, vendor,
                    // nroLiquidacion (always 1 here) and default name. For example:
                    // "db,07,1234,1,name".
                    val response = "$dbName,$regioCod,$vendorId,$nroLiquidacion,$defaultName"
                    val intent = Intent()
                    intent.putExtra("data", response)
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                    // The action is the package name plus ".login", and only receivers holding the
                    // package's ".permission.LOGIN" permission get it.
                    // FLAG_INCLUDE_STOPPED_PACKAGES also lets it reach apps in the stopped state.
                    intent.action = requireContext().packageName + ".login"
                    activity?.sendBroadcast(intent, requireContext().packageName + ".permission.LOGIN")
                }
            } catch (ex: Exception) {
                // Any exception while building or sending the broadcast is only printed, and the
                // flow continues to the dialog or navigation below.
                ex.printStackTrace()
            }

            // In enterprise mode, empty orders show a warning first. Its confirm button
            // (TAG_EMPTY_ORDERS) then calls navigateAfterUpdate.
            if (FeatureFlags.isEnterpriseMode() && event.emptyOrders) {
                showDialog(
                    getString(R.string.dialog_advertencia_title),
                    getString(R.string.sync_empty_orders),
                    getString(R.string.accept),
                    R.drawable.ic_dialog_warning,
                    "TAG_EMPTY_ORDERS"
                )
            } else {
                navigateAfterUpdate()
            }

        } else if (!FeatureFlags.isAxum2Mode() || event.axum2Access) {
            // Reached on failure when not in Axum2 mode, or in Axum2 mode when event.axum2Access
            // is true. The uppercased current title is the format argument of the failure text.
            val filtered = arrayOf(viewModel.currentTitle.uppercase())
            // For a title "clientes" and detail "42", the text holds CLIENTES followed by " Item:
            // 42. ". Then come the error description, if any, and the retry question, each after a
            // blank line.
            var mensaje = getString(R.string.group_download_failed, *filtered) +
                    if (viewModel.currentDetail != "") " Item: ${viewModel.currentDetail}. " else ""

            if (!event.errorDescription.isNullOrEmpty()) {
                mensaje += "\n\n" + event.errorDescription
            }
            mensaje += "\n\n" + getString(R.string.ask_for_retry)

            // isLoading stays true while the dialog is open. In Axum2 mode the back button then
            // offers to cancel the update. Confirm retries through ERROR_UPDATE, and cancel resets
            // the flag.
            viewModel.isLoading = true
            viewModel.errorMessage = ""
            showOkDialog(
                getString(R.string.general_error),
                mensaje,
                getString(R.string.retry),
                getString(R.string.cancel),
                R.drawable.ic_dialog_error,
                close = false,
                tag = "ERROR_UPDATE"
            )
        } else {
            // Failure in Axum2 mode without axum2Access. Confirming this dialog goes to the
            // success screen flagged with errorUpdate.
            val mensajeAxum2 = getString(R.string.axum2_access_error)
            viewModel.isLoading = true
            viewModel.errorMessage = ""
            showDialog(
                getString(R.string.dialog_advertencia_title),
                mensajeAxum2,
                getString(R.string.ok),
                R.drawable.ic_dialog_warning,
                "TAG_AXUM2_ACCESS_ERROR"
            )
        }
    }

    suspend fun processResultImages(event: UpdateViewModel.UpdateResult.FinishImages) {
        delay(1000)
        // Already on the main thread here, so runOnUiThread runs the navigation at once. If the
        // fragment has no activity, nothing happens.
        if (event.success) {
            activity?.runOnUiThread {
                navigateToUpdateSuccessful()
            }
        } else {
            // Both buttons of this dialog clear isLoading and go to the success screen.
            viewModel.isLoading = true
            showDialog(
                getString(R.string.general_error),
                getString(R.string.images_download_error_try_later),
                getString(R.string.accept),
                R.drawable.ic_dialog_error,
                "ERROR_UPDATE_IMAGES"
            )
        }
    }

    // ---------------------------------------------------------------------
    // ---------------------- Fragment lifecycle -----------------------------
    // ---------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's returned view is ignored; the inflated binding root is the screen's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentUpdateBinding.inflate(inflater, container, false)
        // Scoped to the fragment, not the view, so flags such as isLoading and hasOperatorName
        // persist across view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[UpdateViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers are added. observeForever can deliver the current progress
        // value at once, and onProgressResult needs uiAdapter already set.
        initUI()

        viewModel.observeState(viewLifecycleOwner, viewModel.state, eventObserver)
        viewModel.progressState.observeForever(progressObserver)

        // viewModelDialog may be null; when present, its cancel events go to dialogResultObserver
        // for the current view's lifetime.
        viewModelDialog?.let { viewModelDialog ->
            viewModelDialog.observeState(viewLifecycleOwner, viewModelDialog.getCancelEvents(), dialogResultObserver)
        }

        // Read before startUpdate, which passes both values on. Without arguments, fromScreen
        // stays null and fromHome stays false.
        arguments?.let {
            fromScreen = UpdateFragmentArgs.fromBundle(it).previousFragment
            fromHome = UpdateFragmentArgs.fromBundle(it).keepData
        }

        startUpdate(fromHome)

        // Back handler
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (FeatureFlags.isAxum2Mode()) {
                    if (viewModel.isLoading) {
                        val mensaje = getString(R.string.msg_warning_cancelar_actualizacion_dialog)
                        this@UpdateFragment.showOkDialog(
                            getString(R.string.dialog_advertencia_title),
                            mensaje,
                            getString(R.string.accept),
                            getString(R.string.cancel),
                            R.drawable.ic_dialog_warning,
                            close = false,
                            tag = "TAG_CANCEL_UPDATE"
                        )
                    }
                }
            }
        })
    }

    override fun onResume() {
        // Logs the screen view before calling the base onResume.
        AppLogger.logScreenView(requireContext(), "Update")
        super.onResume()
    }

    override fun onDestroyView() {
        // remover observers
        viewModel.unobserveAll(viewLifecycleOwner)
        viewModel.progressState.removeObserver(progressObserver)
        resultJob?.cancel()
        resultJob = null
        isActive = false
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Marks the screen active for callers of the companion checks.
        isActive = true
    }

    // ---------------------------------------------------------------------
    // ------------------- permission, dialogs & cancel --------------------
    // ---------------------------------------------------------------------

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled. A grant starts the image download, while a denial or
        // an empty result array shows the PERMISSION dialog, whose buttons both lead home.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadImages()
            } else {
                showDialog(
                    getString(R.string.request_permission_title),
                    getString(R.string.images_permission_denied_text),
                    getString(R.string.accept),
                    R.drawable.ic_dialog_exclamation,
                    "PERMISSION"
                )
            }
        }
    }

    /**
     * Sets isLoading before asking. Confirm starts the image download (ASK_IMAGE) and cancel
     * continues through navigateAfterAsk.
     */
    fun showImagesAskDialog() {
        viewModel.isLoading = true
        showOkDialog(
            getString(R.string.images_download_title),
            getString(R.string.ask_for_images_download),
            getString(R.string.accept),
            getString(R.string.cancel),
            R.drawable.ic_dialog_exclamation,
            close = false,
            tag = "ASK_IMAGE"
        )
    }

    fun navigateAfterUpdate() {
        val notificationManager = NotificationManagerCompat.from(requireActivity().applicationContext)
        // Cancels the notification posted under id 1100 before leaving the screen.
        notificationManager.cancel(1100)

        // Arriving from login first asks about images. From the role-change screen the flow goes
        // straight to the success screen with fromHome true.
        val shouldAskImages = fromScreen != null && fromScreen == "LoginFragment"

        when {
            shouldAskImages -> {
                showImagesAskDialog()
            }
            fromScreen != null && fromScreen == "RoleChangeFragment" -> {
                navigate(UpdateFragmentDirections.actionUpdateFragmentToUpdateSuccessfulFragment().setFromHome(true))
            }
            else -> {
                // With fromScreen null, isStartedFromPreviousScreen is false, so fromHome becomes
                // true. With any other screen name, fromHome becomes false.
                val isStartedFromPreviousScreen = fromScreen != null && fromScreen != "LoginFragment"
                navigate(
                    UpdateFragmentDirections
                        .actionUpdateFragmentToUpdateSuccessfulFragment()
                        .setFromHome(!isStartedFromPreviousScreen)
                )
            }
        }
    }

    override fun onCustomDialogConfirm(tag: String?) {
        // Same derivation as in navigateAfterUpdate; only the ERROR_UPDATE_IMAGES branch uses it
        // here.
        val isStartedFromPreviousScreen = fromScreen != null && fromScreen != "LoginFragment"

        when (tag) {
            "PERMISSION" -> {
                activity?.runOnUiThread {
                    navigateHomeFromPermission()
                }
            }
            "TAG_EMPTY_ORDERS" -> {
                navigateAfterUpdate()
            }
            "TAG_CANCEL_UPDATE" -> {
                // Stops the jobs and detaches both observers before navigating, so late results
                // cannot update the views or trigger another dialog.
                viewModel.isLoading = false
                viewModel.cancelJobs()
                viewModel.unobserveAll(viewLifecycleOwner)
                viewModel.progressState.removeObserver(progressObserver)
                navigate(
                    UpdateFragmentDirections.actionUpdateFragmentToUpdateSuccessfulFragment().setErrorUpdate(true)
                )
            }
            "ERROR_UPDATE" -> {
                // Clears isLoading before startUpdate, whose guard would otherwise skip the
                // restart. The rows are marked incomplete so progress shows from scratch.
                viewModel.isLoading = false
                uiAdapter.markAllIncomplete()
                viewModel.clearError()
                startUpdate(fromHome)
            }
            "TAG_AXUM2_ACCESS_ERROR" -> {
                // Resets the same state as a retry, but then leaves for the success screen flagged
                // with errorUpdate instead of restarting.
                viewModel.isLoading = false
                uiAdapter.markAllIncomplete()
                viewModel.clearError()
                activity?.runOnUiThread {
                    navigateHomeFromAccessError()
                }
            }
            "ERROR_UPDATE_IMAGES" -> {
                // Confirm and cancel on the image-error dialog behave the same way.
                viewModel.isLoading = false
                navigate(
                    UpdateFragmentDirections.actionUpdateFragmentToUpdateSuccessfulFragment().setFromHome(!isStartedFromPreviousScreen)
                )
            }
            "ASK_IMAGE" -> {
                // Clears the pending flag; the download starts only if the fragment is still
                // attached.
                viewModel.isLoading = false
                startImagesIfAttached()
            }
        }
    }

    override fun onCustomDialogCancel(tag: String?) {
        val isStartedFromPreviousScreen = fromScreen != null && fromScreen != "LoginFragment"

        when (tag) {
            "PERMISSION" -> {
                activity?.runOnUiThread {
                    navigateHomeFromDenied()
                }
            }
            "ERROR_UPDATE" -> {
                // Declining the retry from login still offers the image download; from anywhere
                // else it goes home.
                viewModel.isLoading = false
                viewModel.clearError()
                (fromScreen != null && fromScreen == "LoginFragment").let { shouldAsk ->
                    if (shouldAsk)
                        showImagesAskDialog()
                    else
                        activity?.runOnUiThread {
                            navigateHomeFromError()
                        }
                }
            }
            "ERROR_UPDATE_IMAGES" -> {
                viewModel.isLoading = false
                navigate(
                    UpdateFragmentDirections.actionUpdateFragmentToUpdateSuccessfulFragment().setFromHome(!isStartedFromPreviousScreen)
                )
            }
            "ASK_IMAGE" -> {
                // The destination depends on viewModel.isDone: the success screen if true, home
                // otherwise.
                viewModel.isLoading = false
                activity?.runOnUiThread {
                    navigateAfterAsk(isStartedFromPreviousScreen)
                }
            }
        }
    }

    // ---------------------------------------------------------------------
    // ----------------------------- data classes ---------------------------
    // ---------------------------------------------------------------------

    class AvanceState(var message: String? = null, var avance: Int = 0, var total: Int = 0) {
        /**
         * Value equality over message, avance and total, compared field by field, as a data class
         * would generate.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvanceState) return false
            if (message != other.message) return false
            if (avance != other.avance) return false
            if (total != other.total) return false
            return true
        }

        override fun hashCode(): Int {
            // A null message counts as 0. For message null, avance 5 and total 100, the hash is
            // (0·31 + 5)·31 + 100 = 255.
            var result = message?.hashCode() ?: 0
            result = 31 * result + avance
            result = 31 * result + total
            return result
        }

        /**
         * Prints all three fields, for logging and debugging.
         */
        override fun toString(): String = "AvanceState(message=$message, avance=$avance, total=$total)"
    }
}
