/*
 * Builds and drives the home screen: a grid of cards whose looks, size and click targets come from
 * flags on a shared HomeViewModel. onCreateView gets the view model, inflates the bindings,
 * registers one observer per view-model stream and acts on a notification id in the arguments.
 * onViewCreated then runs the start-up checks and setupMenu, which styles every card and starts
 * data refreshes whose results come back through those observers. Dialogs are identified by string
 * tags, and onCustomDialogConfirm and onCustomDialogCancel switch on those tags to navigate, send
 * or mark orders, request permissions or end the process. Observers reach the UI through
 * hostActivity.runOnUiThread, so their updates are dropped while hostActivity is null.
 */
package com.fenmelor.pic.home

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.adapter.AppsAndDistrisDto
import app.backup.BackupManager
import app.backup.FeatureFlags
import app.backup.RestoreManagerDataResult
import app.base.BaseLoadingFragment
import com.activeandroid.ActiveAndroid
import com.fenmelor.axum2.R
import com.fenmelor.pic.data.repositories.CredencialesRepository
import com.fenmelor.pic.data.repositories.PedidoItemRepositoryImpl
import com.fenmelor.pic.data.repositories.PedidosRepository
import com.fenmelor.pic.domain.home.HomeResult
import com.fenmelor.pic.domain.rewards.CampaignGroupsResult
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.rewards.transaction.RewardBalance
import com.fenmelor.pic.update.UpdateSuccessfulFragment
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.JobUtils
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.getNavController
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showConfirmDialog
import com.fenmelor.pic.util.DialogHelper
import com.fenmelor.pic.util.showOkDialog
import com.fenmelor.pic.views.FormNovedades
import com.fenmelor.pic.webviewform.WebViewFormActivity
import com.google.firebase.messaging.FirebaseMessaging
import app.session.BaseActivity
import app.binding.ArticlesCardBinding
import app.binding.HomeFragmentBinding
import app.binding.SendCardBinding
import events.SendResultEvent
import app.focos.repository.FocoRepository2
import app.focos.repository.GroupProductFocoRepository
import app.focos.repository.GroupProductIpClientRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observer.ResultObserver
import permissions.LocationUtils2
import app.databinding.UpdateFragmentDirections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data2.SharedPreferencesHelper
import app.result.AppPreferences
import app.repository2.PedidoRepository
import app.session.SessionActivity
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Open so subclasses can override setupMenu and setErrorVisible.
 */
open class HomeNewFragment : BaseLoadingFragment() {

    companion object {
        /**
         * Log tag for the order-resend warning and the Play Store error.
         */
        const val TAG = "HomeNewFragment"
    }

    /**
     * Returns at once; the work runs on a background dispatcher. Any change the view model makes
     * to pdvCount or checkedPdvCount reaches the cards only through totalPdvObserver and
     * currentPdvObserver, which post back to the UI thread.
     */
    fun refreshDataMenu() {
        // Each call builds its own scope with a new SupervisorJob. Nothing ties it to the fragment
        // or view lifecycle, so it is not cancelled when the view is destroyed, and quick repeated
        // calls can run at the same time.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            withContext(Dispatchers.Default) {
                viewModel.getPDVsCount()
                refreshMenuTitleAndOrders()
            }
        }
    }

    /**
     * Called from onViewCreated and again when a CONFIG_OK dialog is confirmed. Every click
     * listener is set again on each call and replaces the previous one. viewModel and the bindings
     * must already exist, so this cannot run before onCreateView.
     */
    open fun setupMenu() {
        refreshDataMenu()
        // Extra PDV details show only when the view model enables the check-in count.
        mainBinding.cardPdv.setDetailsVisible(viewModel.isCheckinCountEnabled())
        mainBinding.cardPdv.setOnClickListener {
            navigate(HomeFragmentDirections.actionHomeFragmentToClientListFragment())
        }
        // The update card stays clickable in both the new-home and old-home layouts.
        mainBinding.cardUpdate.setOnClickListener { checkUpdate() }

        mainBinding.cardActions.setIcon(R.drawable.ic_icon_extra)
        mainBinding.cardActions.setTitleAndEnabled(getString(R.string.home_acciones_title), true)
        mainBinding.cardActions.setSubtitle("...")

        mainBinding.cardActions.setOnClickListener {
            startActivity(Intent(context, FormNovedades::class.java))
        }

        // With the new home on, the cards get active icons and navigation targets. With it off,
        // the send and sales-management cards are greyed out and get no click listener in this
        // method.
        if (viewModel.isNewHomeEnabled()) {

            mainBinding.garneTorShortcut.setOnClickListener {
                navigate(HomeFragmentDirections.actionHomeFragmentToGarneTorFragment())
            }

            mainBinding.garneTorLink.setOnClickListener {
                navigate(HomeFragmentDirections.actionHomeFragmentToGarneTorFragment())
            }

            mainBinding.cardSend.setOnClickListener {
                navigate(HomeFragmentDirections.actionHomeFragmentToSendFragment(null))
            }

            mainBinding.cardSalesManagement.setIcon(R.drawable.ic_avances)

            // Title and subtitle depend on standard mode. Non-standard mode shows the
            // sales-management title with a fixed subtitle; standard mode shows the avances title
            // with an empty subtitle.
            if (!viewModel.isStandardMode()) {
                mainBinding.cardSalesManagement.setTitleAndEnabled(getString(R.string.home_gestion_ventas_title), true)
                mainBinding.cardSalesManagement.setSubtitle("Avance y rentabilidad")
            } else {
                mainBinding.cardSalesManagement.setTitleAndEnabled(getString(R.string.avances), true)
                mainBinding.cardSalesManagement.setSubtitle("")
            }

            mainBinding.cardSalesManagement.setOnClickListener {
                navigate(HomeFragmentDirections.actionHomeFragmentToGestionVentasSelectorFragment())
            }

        } else {
            mainBinding.garneTorShortcut.visibility = View.GONE
            mainBinding.cardSend.setIcon(R.drawable.ic_icon_send_axpic_disable)
            // With the send card disabled, the last-send display is given 0 instead of the stored
            // value that updateSendButton reads.
            mainBinding.cardSend.setLastSend(0)
            mainBinding.cardSend.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.home_card_background_disable)
            )
            viewSendBinding.sendTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.home_card_title_textcolor_disable
                )
            )
            // Zero elevation, with the disabled colours, makes the card look flat and inactive;
            // the articles card uses the same treatment below.
            mainBinding.cardSend.setCardElevation(0f)
            mainBinding.cardSend.maxCardElevation = 0f
            mainBinding.cardSalesManagement.setIcon(R.drawable.ic_avances_disable)
            mainBinding.cardSalesManagement.setSubtitle(getString(R.string.home_not_available))

            if (!viewModel.isStandardMode()) {
                mainBinding.cardSalesManagement.setTitleAndEnabled(getString(R.string.home_gestion_ventas_title), false)
            } else {
                mainBinding.cardSalesManagement.setTitleAndEnabled(getString(R.string.avances), false)
            }
        }

        // Artículos
        if (!viewModel.isStandardMode()) {
            // In non-standard mode the PDV card takes 43% of the width so the articles card fits
            // next to it. In standard mode it takes 90% and the articles card is hidden.
            mainBinding.cardPdv.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.matchConstraintPercentWidth = 0.43f
                requestLayout()
            }
            mainBinding.cardArticles.visibility = View.VISIBLE

            // The articles card is clickable only with the new home on. Otherwise it is shown with
            // disabled styling.
            if (viewModel.isNewHomeEnabled()) {
                mainBinding.cardArticles.setTitle(getString(R.string.home_articulos_title))
                mainBinding.cardArticles.setOnClickListener {
                    navigate(HomeFragmentDirections.actionHomeFragmentToArticleListSimpleFragment())
                }
            } else {
                mainBinding.cardArticles.setIcon(R.drawable.ic_articles_disable)
                mainBinding.cardArticles.setTitle(getString(R.string.home_articulos_title))
                mainBinding.cardArticles.setCardBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.home_card_background_disable)
                )
                viewArticlesBinding.articlesTitle.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.home_card_title_textcolor_disable)
                )
                mainBinding.cardArticles.setCardElevation(0f)
                mainBinding.cardArticles.maxCardElevation = 0f
            }
        } else {
            mainBinding.cardPdv.apply {
                val params: ConstraintLayout.LayoutParams = this.layoutParams
                        as ConstraintLayout.LayoutParams
                params.matchConstraintPercentWidth = 0.9f
                requestLayout()
            }
            // INVISIBLE keeps the articles card's space in the layout, whereas GONE is used for
            // the schedule cards.
            mainBinding.cardArticles.visibility = View.INVISIBLE
        }

        // Planificación
        if (viewModel.isScheduleFlowEnabled()) {
            // Both planning cards appear or disappear together. The new-home flag then decides
            // whether they are active or show the not-available subtitle.
            mainBinding.cardGarneTor.visibility = View.VISIBLE
            mainBinding.cardAvance.visibility = View.VISIBLE

            if (viewModel.isNewHomeEnabled()) {
                mainBinding.cardGarneTor.setIcon(R.drawable.ic_pedidos)
                mainBinding.cardGarneTor.setTitleAndEnabled(getString(R.string.home_resumendiario_title))
                mainBinding.cardGarneTor.setSubtitle(getString(R.string.home_resumendiario_subtitle))
                mainBinding.cardGarneTor.setOnClickListener {
                    navigate(HomeFragmentDirections.actionHomeFragmentToGarneTorFragment())
                }

                mainBinding.cardAvance.setIcon(R.drawable.ic_avances)
                mainBinding.cardAvance.setTitleAndEnabled(getString(R.string.home_avance_title))
                mainBinding.cardAvance.setSubtitle(getString(R.string.home_avance_subtitle))
                mainBinding.cardAvance.setOnClickListener {
                    navigate(HomeFragmentDirections.actionHomeFragmentToAvanceFragment())
                }

            } else {
                mainBinding.cardGarneTor.setIcon(R.drawable.ic_pedidos_disable)
                mainBinding.cardGarneTor.setTitleAndEnabled(getString(R.string.home_resumendiario_title), false)
                mainBinding.cardGarneTor.setSubtitle(getString(R.string.home_not_available))
                mainBinding.cardAvance.setIcon(R.drawable.ic_avances_disable)
                mainBinding.cardAvance.setTitleAndEnabled(getString(R.string.home_avance_title), false)
                mainBinding.cardAvance.setSubtitle(getString(R.string.home_not_available))
            }
        } else {
            mainBinding.cardGarneTor.visibility = View.GONE
            mainBinding.cardAvance.visibility = View.GONE
        }

        if (viewModel.isRewardsFlowEnabled()) {
            // Reward jobs are scheduled each time the menu is set up with rewards on. The card
            // text is filled later by rewardBalanceObserver and syncResultObserver.
            JobUtils.scheduleRewardsJobs(requireContext())
            viewModel.getRewardsInfo()
            viewModel.requestRewardsUpdate()
            // The rewards card is made visible only here. With rewards off this method leaves its
            // visibility unchanged.
            mainBinding.cardRewards.visibility = View.VISIBLE
            mainBinding.cardRewards.setTitle(getString(R.string.home_rewards_title))
            mainBinding.cardRewards.setOnClickListener {
                navigate(HomeFragmentDirections.actionHomeFragmentToRewardsPointsFragment())
            }
            mainBinding.rewardsInfoLayout.setOnClickListener {
                navigate(HomeFragmentDirections.actionHomeFragmentToRewardsPointsFragment())
            }
        }

        // The objectives card is chained below rewardsAnchor when rewards are shown and directly
        // below the sales-management card otherwise, so it follows whichever block is above it.
        if (viewModel.isUsaAxumV2Enabled()) {
            if (viewModel.isRewardsFlowEnabled()) {
                mainBinding.cardObjectives.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.topToBottom = mainBinding.rewardsAnchor.id
                    requestLayout()
                }
            } else {
                mainBinding.cardObjectives.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.topToBottom = mainBinding.cardSalesManagement.id
                    requestLayout()
                }
            }
            mainBinding.cardObjectives.visibility = View.VISIBLE
            mainBinding.cardObjectives.setIcon(R.drawable.ic_rewards_avance)
            mainBinding.cardObjectives.setTitleAndEnabled(getString(R.string.home_avances_objetivos_title))
            // "-" is a placeholder until syncResultObserver gets a LastUpdateResult with a date.
            mainBinding.cardObjectives.setSubtitle(getString(R.string.home_avances_objetivos_subtitle, "-"))
            mainBinding.cardObjectives.setOnClickListener {
                navigate(HomeFragmentDirections.actionHomeFragmentToRewardsFragment())
            }
        }

        // The home refresh runs only when the sync flag is on, DownloadAppsAndDistrisToFork is set
        // and the license has not been checked yet.
        if (FeatureFlags.isSyncFeatureEnabled() && viewModel.isDownloadAppsAndDistrisToFork() && !MyApp.licenseChecked) {
            // Whatever refreshHome produces comes back as HomeResult values through
            // navigationObserver.
            viewModel.refreshHome()
        }
    }

    /**
     * All lateinit injected members must be set before onCreateView, which reads viewModelFactory
     * and credencialesRepository. Reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var focoRepository: FocoRepository2

    @Inject
    lateinit var groupProductRepository: GroupProductFocoRepository

    @Inject
    lateinit var groupProductIpClientRepository: GroupProductIpClientRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView from the activity's ViewModelProvider. It is shared with other
     * fragments of the same activity and lives on across view recreation, which the sendInProgress
     * and rewardsLoaded guards depend on.
     */
    lateinit var viewModel: HomeViewModel

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var pedidosRepository: PedidosRepository

    @Inject
    lateinit var pedidoItemRepositoryImpl: PedidoItemRepositoryImpl

    @Inject
    lateinit var credencialesRepository: CredencialesRepository

    @Inject
    lateinit var pedidoRepository: PedidoRepository

    @Inject
    lateinit var backupManager: BackupManager

    /**
     * Set only in onCreateView. Every observer and checkUpdate posts UI work through it, and the
     * posted work is skipped while it is null.
     */
    var hostActivity: SessionActivity? = null
        private set

    /**
     * Assigned in onCreateView. setupMenu and the observers write to these, so they must not run
     * before the view exists.
     */
    private lateinit var mainBinding: HomeFragmentBinding
    private lateinit var viewSendBinding: SendCardBinding
    private lateinit var viewArticlesBinding: ArticlesCardBinding

    /**
     * Set in onDestroyView when the activity is being recreated for a configuration change.
     * Because retainInstance keeps this instance, the flag survives. onViewCreated skips the
     * start-up checks while it is set, and onResume, which runs after onViewCreated, runs them and
     * clears it.
     */
    var configChanging = false
    /**
     * Reset to false on every resume.
     */
    var dialogShown = false
    /**
     * Read by the UPDATE_PENDING_CHECKOUT confirm; that branch does nothing while this is null.
     */
    var selectedCliente: Cliente? = null

    /**
     * Read by showPedidosSinEnviar, which dereferences it with !!, so it must be non-null before a
     * PEDIDOS_ANTERIORES confirm. onCustomDialogCancel tolerates null.
     */
    var pedidos: List<Pedido>? = null

    /**
     * Evaluated once when the fragment is constructed and is null if the session has no order
     * list. Because the instance is retained, later changes to the session list do not update it.
     */
    var cachedPedidoCount: Int? = MyApp.getInstance().sessionManager.pedidos?.size

    /**
     * Only exposed through isEnabled.
     */
    private var enabled = false

    /**
     * Overwritten in onViewCreated with previousFragment from the arguments when arguments exist;
     * otherwise it keeps "".
     */
    var argument: String? = ""
    private val menuTitle = "MenuPpal "

    /**
     * Looked up by id in onCreateView. Updates use ?. so a missing view is skipped.
     */
    private var rewardsInfoText: TextView? = null

    /**
     * Fed by checkedPdvCount; the other PDV observer is fed by pdvCount. Each posts to the UI
     * thread because refreshDataMenu starts the counts from a background dispatcher.
     */
    private val currentPdvObserver: Observer<Int> =
        Observer<Int> { currentPdv: Int ->
            hostActivity?.runOnUiThread { mainBinding.cardPdv.setCurrentPDV(currentPdv) }
        }

    private val totalPdvObserver: Observer<Int> = Observer<Int> { totalPdv: Int ->
        hostActivity?.runOnUiThread { mainBinding.cardPdv.setTotalPDV(totalPdv) }
    }

    /**
     * Fed by checkinCount, despite writing an articles total. It updates the card only when both
     * the feature flag and the new home are on. For example, a value of 5 shows as 5 with both on
     * and leaves the card unchanged if either is off.
     */
    private val totalArticlesObserver: Observer<Int> =
        Observer<Int> { totalArticles: Int ->
            if (FeatureFlags.isFeatureEnabled()) {
                hostActivity?.runOnUiThread {
                    if (viewModel.isNewHomeEnabled()) {
                        mainBinding.cardArticles.setTotalArticles(totalArticles)
                    }
                }
            }
        }

    /**
     * Fed by sendErrorFlag. onMessageEvent toggles the same error state, so the last one to arrive
     * wins.
     */
    private val errorObserver: Observer<Boolean> = Observer<Boolean> { showError: Boolean ->
        hostActivity?.runOnUiThread { setErrorVisible(showError) }
    }

    /**
     * Maps each HomeResult to one action. Loading/Initial open the progress view, and
     * BackupDbResult/RestoreDbResult close it through onBackupFinished and onRestoreResult.
     */
    private val navigationObserver: ResultObserver<HomeResult> =
        ResultObserver<HomeResult> { event: HomeResult ->
            when (event) {
                is HomeResult.GridOfOrdersResult -> {
                    // The grid is handed over through the static BaseActivity.reporteGridOfOrders
                    // field, not the intent; only the "reporte" label goes in as an extra. The
                    // request code 6 result lands in onActivityResult, which refreshes the menu.
                    val urlServices = Intent(
                        context,
                        WebViewFormActivity::class.java
                    )
                    BaseActivity.reporteGridOfOrders = event.gridOfOrders
                    urlServices.putExtra("reporte", "Lista Pedidos")
                    startActivityForResult(urlServices, 6)
                }

                is HomeResult.AppsAndDistrisResult -> checkOtherInstalledApps(event.appsAndDistris)
                // Idle: the open orders were deleted, the update goes on.
                is HomeResult.Idle -> checkUpdate()
                // Initial comes before a restore, Loading before a backup.
                is HomeResult.Initial -> showLoading(getString(R.string.recovering_bk_msg_progress))
                is HomeResult.Empty -> refreshDataMenu()
                is HomeResult.BackupDbResult -> onBackupFinished(event.result)
                is HomeResult.RestoreDbResult -> onRestoreResult(event.result)
                is HomeResult.Loading -> showLoading(getString(R.string.backup_in_progress))
            }
        }

    /**
     * A positive balance sets loadingVisible to true and writes the balance into the rewards text.
     * A zero, negative or null balance sets it to false and leaves the text as it was. For
     * example, balance 120 formats rewards_home_info with "120".
     */
    private val rewardBalanceObserver: Observer<RewardBalance?> =
        Observer<RewardBalance?> { resultPair: RewardBalance? ->
            hostActivity?.runOnUiThread {
                if (resultPair != null) {
                    val loadedBalance = resultPair.balance
                    if (loadedBalance > 0) {
                        viewModel.loadingVisible.set(true)
                        rewardsInfoText?.text = getString(
                            R.string.rewards_home_info,
                            loadedBalance.toString()
                        )
                    } else {
                        viewModel.loadingVisible.set(false)
                    }
                } else {
                    viewModel.loadingVisible.set(false)
                }
            }
        }

    /**
     * Only LastUpdateResult changes the UI. The campaign-group and empty results are accepted and
     * ignored.
     */
    private val syncResultObserver: Observer<CampaignGroupsResult> =
        Observer<CampaignGroupsResult> { result: CampaignGroupsResult ->
            when (result) {
                is CampaignGroupsResult.CurrentCampaignGroupsResult, is CampaignGroupsResult.HistoricCampaignGroupsResult -> {
                }

                is CampaignGroupsResult.EmptyResult -> {
                }

                is CampaignGroupsResult.LastUpdateResult -> {
                    // A new formatter is built per result and printed in UTC, so the shown time
                    // does not follow the device time zone. It has no explicit locale, so the
                    // device default applies.
                    val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm")
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"))
                    // A zero timestamp means no date and is skipped. If both dates are non-zero,
                    // two posts are queued in order and the censo date, posted second, is what
                    // stays on the card.
                    if (result.volCobDateTime != 0L) {
                        val dateVolCob =
                            formatter.format(Date(result.volCobDateTime))
                        hostActivity?.runOnUiThread {
                            mainBinding.cardObjectives.setSubtitle(
                                getString(
                                    R.string.home_avances_objetivos_subtitle,
                                    dateVolCob
                                )
                            )
                        }
                    }
                    if (result.censoDateTime != 0L) {
                        val dateCenso =
                            formatter.format(Date(result.censoDateTime))
                        hostActivity?.runOnUiThread {
                            mainBinding.cardObjectives.setSubtitle(
                                getString(
                                    R.string.home_avances_objetivos_subtitle,
                                    dateCenso
                                )
                            )
                        }
                    }
                }
            }
        }

    /**
     * success is not read; both outcomes just dismiss the progress shown for HomeResult.Loading.
     */
    fun onBackupFinished(success: Boolean) {
        hideLoading()
    }

    /**
     * Logs the outcome with the restore manager's message on failure, then dismisses the progress
     * shown for HomeResult.Initial.
     */
    fun onRestoreResult(result: RestoreManagerDataResult) {
        if (result.success) {
            AppLogger.logInfo("BackupManager", "restore realizado con exito")
        } else {
            AppLogger.logInfo("BackupManager", "Error al realizar el restore. Error: " + result.message)
        }
        hideLoading()
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must be called from a thread that
     * has one. Both callers here run it on the UI thread. Navigation to the update screen happens
     * 100 ms later.
     */
    fun scheduleUpdate() {
        Handler().postDelayed({
            hostActivity?.runOnUiThread {
                val action =
                    UpdateFragmentDirections
                        .actionUpdateFragment(null)
                navigate(action)
            }
        }, 100)
    }

    /**
     * Fed by avisoFinResult. ShowMessageEvent opens the end-of-day dialog after the same 100 ms
     * delay scheduleUpdate uses; NoOpEvent is ignored.
     */
    private val messageObserver: ResultObserver<HomeViewModel.HomeViewModelEffects.HomeViewEvent> =
        ResultObserver<HomeViewModel.HomeViewModelEffects.HomeViewEvent> { event: HomeViewModel.HomeViewModelEffects.HomeViewEvent ->
            when (event) {
                is HomeViewModel.HomeViewModelEffects.HomeViewEvent.ShowMessageEvent -> Handler().postDelayed({
                    hostActivity?.runOnUiThread { showEndOfDayMessage(event.message) }
                }, 100)

                is HomeViewModel.HomeViewModelEffects.HomeViewEvent.NoOpEvent -> {
                }
            }
        }

    /**
     * Shows the message from the view model as the body of an info dialog with a single OK button.
     */
    fun showEndOfDayMessage(message: String) {
        DialogHelper.showInfoDialog(
            this, getString(R.string.avisodefin_enviado), 0, message, getString(R.string.ok),
            R.drawable.ic_dialog_exclamation
        )
    }

    /**
     * Tagged NOTIFICATION_PERMISSION, so confirming it makes onCustomDialogConfirm request
     * POST_NOTIFICATIONS.
     */
    fun showNotificationPermissionDialog() {
        showOkDialog(
            getString(R.string.notificacion_alert_title),
            getString(R.string.notificacion_alert_message),
            getString(R.string.notificacion_alert_accept),
            R.drawable.ic_dialog_information, "NOTIFICATION_PERMISSION", false
        )
    }

    /**
     * Runs on every back press through the callback set in onViewCreated. With no pending aviso
     * fin it asks yes/no under tag EXIT, which finishes the activity. Otherwise the
     * EXIT_PENDING_END tag has no case in onCustomDialogConfirm, so the activity stays open.
     */
    private fun showExitDialog() {
        if (!viewModel.hasPendingAvisoFin()) {
            showOkDialog(
                getString(R.string.mnu_ppal_cerrar_titulo), getString(R.string.mnu_ppal_cerrar_texto),
                getString(R.string.si), getString(R.string.no),
                R.drawable.ic_dialog_exclamation, false, "EXIT"
            )
        } else {
            showOkDialog(
                getString(R.string.mnu_ppal_cerrar_titulo), getString(R.string.dar_aviso_fin),
                getString(R.string.accept), R.drawable.ic_dialog_exclamation, "EXIT_PENDING_END", false
            )
        }
    }

    /**
     * Builds one text block from the pedidos list. Headers are written only when the date or
     * client differs from the previous order, so grouping depends on the list's order. For
     * example, (d1,c1),(d1,c1),(d1,c2) gives one date header and two client headers.
     */
    fun showPedidosSinEnviar() {
        val textoPedidosFuera = StringBuffer()
        // Throws NullPointerException if pedidos is null.
        val pedidoCount = pedidos!!.size
        // With zero orders the total line is skipped and the loop never runs, but the dialog is
        // still shown.
        if (pedidoCount > 0) {
            textoPedidosFuera.append(resources.getString(R.string.total) + " " + resources.getString(R.string.pedidos) +
                                     ": ")
            textoPedidosFuera.append(pedidoCount)
        }
        // The per-order getMarginStatus reads run inside one ActiveAndroid transaction.
        // endTransaction sits in finally so an exception still closes it, without marking it
        // successful.
        ActiveAndroid.beginTransaction()
        try {
            var fechaAnterior = ""
            var clientePedidoAnterior = ""
            for (i in 0 until pedidoCount) {
                val pedido = pedidos!![i]
                val clienteCodigo = pedido.clienteCodigo
                val fechaPedido = pedido.getFecha()
                if (fechaPedido != fechaAnterior) {
                    // After trimIndent the block is a line break followed by the date label and ":
                    // ", which puts each date group on a new line.
                    textoPedidosFuera.append(
                        """
    
            ${resources.getString(R.string.fecha)}: 
            """.trimIndent()
                    )
                    textoPedidosFuera.append(fechaPedido)
                    textoPedidosFuera.append("\n")
                }
                if (clienteCodigo != clientePedidoAnterior) {
                    textoPedidosFuera.append(
                        resources.getString(R.string.cliente) + ": "
                    )
                    textoPedidosFuera.append(clienteCodigo)
                    textoPedidosFuera.append("\n")
                }
                // One repository lookup per order, inside the open transaction.
                val marginStatus = pedidosRepository.getMarginStatus(pedido)
                textoPedidosFuera.append(resources.getString(R.string.cantidad_de_items) + ": ")
                textoPedidosFuera.append(marginStatus)
                textoPedidosFuera.append("\n")
                textoPedidosFuera.append(resources.getString(R.string.total) + " ")
                textoPedidosFuera.append(NumberUtils.formatNumber(pedido.total))
                textoPedidosFuera.append("\n\n")
                // Remembered for the next iteration's header comparison.
                fechaAnterior = fechaPedido
                clientePedidoAnterior = clienteCodigo
            }
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
        // trim removes the leading line break added by the first date header. The positive button
        // sends and the negative (borrar) button marks them for resend (see onCustomDialogCancel).
        showOkDialog(
            getString(R.string.confirme) + " " + MyApp.getCurrentDate(),
            resources.getString(R.string.mnu_ppal_pedidos_sin_enviar) + " " + textoPedidosFuera.trim(),
            getString(R.string.enviar), getString(R.string.borrar),
            R.drawable.ic_dialog_exclamation, false, "PEDIDOS_FUERA_DE_FECHA"
        )
    }

    /**
     * A null tag is ignored, and tags without a case, such as EXIT_PENDING_END, fall through and
     * do nothing.
     */
    public override fun onCustomDialogConfirm(tag: String?) {
        if (tag == null) return
        when (tag) {
            "EXIT" -> {
                hostActivity?.finish()
            }

            "UPDATE_PENDING_CHECKOUT" -> {
                // Navigates to the client list with notification id 1000 and the selected client's
                // code, the same pair onCreateView forwards for id 1000.
                if (selectedCliente != null) {
                    val action =
                        UpdateFragmentDirections
                            .actionToClientListFragment()
                            .setCheckinNotificationId(1000)
                            .setClientecheckinactual(selectedCliente?.codigo)
                    navigate(action)
                }
            }

            "UPDATE_PENDING_SEND_CICO" -> {
                val action =
                    UpdateFragmentDirections
                        .actionSendFragment(null)
                navigate(action)
            }

            "UPDATE_PENDING_CONFIRM_ORDER" -> {
                viewModel.sendOrders(false)
            }

            "GPS_OFF" -> {
                // With the permission granted it opens the location settings, and the return goes
                // to onActivityResult. Without it a LocationUtils2 request for fine location is
                // stored on the host as permissionCallback and fired with code 50.
                if (hasLocationPermission()) {
                    val options = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(options, 6)
                } else {
                    hostActivity?.let { host ->
                        val request = LocationUtils2.with(host).permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        host.permissionCallback = request
                        request.request(50)
                    }
                }
            }

            "CONFIG_OK" -> {
                // Reruns the whole menu setup, including data refreshes and listener replacement.
                setupMenu()
            }

            "PEDIDOS_ANTERIORES" -> {
                // Opens the order summary, whose PEDIDOS_FUERA_DE_FECHA tag leads either to the
                // send screen or to the resend marking in onCustomDialogCancel.
                showPedidosSinEnviar()
            }

            "PEDIDOS_FUERA_DE_FECHA" -> {
                val action =
                    HomeFragmentDirections
                        .actionHomeFragmentToSendFragment(null)
                navigate(action)
            }

            "UPDATE" -> {
                scheduleUpdate()
            }

            "ENVIO_AUTO_DISABLE" -> {
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                // commit writes the preference synchronously before returning.
                sharedPref.edit().putBoolean("check_envio_datos", false).commit()
            }

            "DB_INCONSISTENTE" -> {
                // Finishes the activity and then terminates the process with status 0.
                hostActivity?.finish()
                System.runFinalization()
                System.exit(0)
            }

            "NOTIFICATION_PERMISSION" -> {
                // Requested on the activity, so the result for code 888 goes to the activity's
                // permission callback, not to this fragment.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                    888
                )
            }

            "INSTALAR_OTRA_APP" -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // vendedorFilter is the package name that checkOtherInstalledApps stored for
                    // the matching app. If no app handles the market URI, the exception is shown
                    // in a toast and logged.
                    intent.setData(Uri.parse("market://details?id=" + viewModel.vendedorFilter))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
                    AppLogger.logDebug(TAG, "Error abriendo Play Store: " + e.message)
                }
            }
        }
    }

    /**
     * Only the PEDIDOS_FUERA_DE_FECHA cancel does anything; cancels of other tags are ignored.
     */
    override fun onCustomDialogCancel(tag: String?) {
        // For PEDIDOS_FUERA_DE_FECHA the negative button marks every listed order for resend; the
        // log still says they were deleted. Each one is logged with its client code and item count.
        if (tag == "PEDIDOS_FUERA_DE_FECHA") {
            val resendSummary = StringBuilder()
            // A local copy allows the null check; with null nothing is marked and an empty summary
            // is still logged.
            val pedidosFueraDeFecha = pedidos
            if (pedidosFueraDeFecha != null) {
                for (pedido in pedidosFueraDeFecha) {
                    pedidoRepository.markPedidoForResend(pedido)
                    resendSummary.append("cli: #" + pedido.clienteCodigo + " - items: " + pedido.items.size)
                    resendSummary.append("\n")
                }
            }
            AppLogger.logWarning(TAG, "Se borraron pedidos de dias anteriores: \n" + resendSummary)
            // After marking, orders are either sent, or removed from pedidoSync with the counter
            // and menu refreshed.
            if (viewModel.shouldSendOrders()) {
                viewModel.sendOrders(true)
            } else {
                // The session's order list drops them; a null list reloads on the next count.
                MyApp.getInstance().sessionManager.pedidos?.removeAll(pedidos.orEmpty())
                MyApp.getInstance().sessionManager.setPedidos(null)
                refreshDataMenu()
            }
        }
    }

    /**
     * Builds a package-to-activated map from the server's list. saveCacheFlags is called after
     * each insertion with the same growing map, so for A(active), B(inactive) it sees {A} and then
     * {A,B}. An empty list never calls saveCacheFlags or setCacheFlag2; a null list saves null and
     * clears the flag.
     */
    fun checkOtherInstalledApps(appsAndDistris: List<AppsAndDistrisDto?>?) {
        // licenseChecked is reset on every result. Together with isDownloadAppsAndDistrisToFork, it
        // decides whether setupMenu calls refreshHome.
        MyApp.licenseChecked = false
        // The seller credential and the distri names are both lowercased with the default locale
        // before comparison, so case differences don't block a match.
        val vendedor = viewModel.getCredentialValue().lowercase(Locale.getDefault())

        val newCache: MutableMap<String, Boolean> = LinkedHashMap<String, Boolean>()
        if (appsAndDistris != null) {
            for (app in appsAndDistris) {
                // Null entries are skipped.
                if (app == null) continue
                // The app name is what the install dialog shows, uppercased.
                val distri = app.appName.lowercase(Locale.getDefault())
                val activated = app.activated
                newCache[app.packageName] = activated

                viewModel.saveCacheFlags(newCache)
                if (activated) {
                    // With several activated apps, the last matching one sets vendedorFilter and
                    // the last one sets the final cache flag. A dialog is shown for each activated
                    // app whose distri list holds the seller credential.
                    val distrisNames = app.distris.map { it.name.lowercase(Locale.getDefault()) }
                    viewModel.setCacheFlag2(false)
                    if (distrisNames.contains(vendedor)) {
                        viewModel.vendedorFilter = app.packageName
                        viewModel.setCacheFlag2(true)
                        // Mostrar dialog para instalar la otra app
                        showOkDialog(
                            getString(R.string.atencion),
                            getString(
                                R.string.instalar_otra_app_msg,
                                distri.uppercase(Locale.getDefault())
                            ),
                            getString(R.string.instalar), getString(R.string.cancel),
                            R.drawable.ic_dialog_information,
                            false,
                            "INSTALAR_OTRA_APP"
                        )

                    }
                }
            }
        } else {
            viewModel.saveCacheFlags(null)
            viewModel.setCacheFlag2(false)
        }

    }

    /**
     * Shows the stored last-send value and picks one of four icons from the auto-send and new-home
     * flags. onResume calls it only when the feature flag is on.
     */
    fun updateSendButton() {
        val lastSend = sharedPreferencesHelper.getLastSend()
        mainBinding.cardSend.setLastSend(lastSend)
        if (viewModel.isAutoSendEnabled()) {
            if (viewModel.isNewHomeEnabled()) {
                mainBinding.cardSend.setIcon(R.drawable.ic_icon_sendauto)
            } else {
                mainBinding.cardSend.setIcon(R.drawable.ic_icon_sendauto_disable)
            }
        } else {
            if (viewModel.isNewHomeEnabled()) {
                mainBinding.cardSend.setIcon(R.drawable.ic_icon_send_axpic)
            } else {
                mainBinding.cardSend.setIcon(R.drawable.ic_icon_send_axpic_disable)
            }
        }
    }

    /**
     * The warning appears only when check_envio_datos is true and the view model reports auto-send
     * as not disabled. Its ENVIO_AUTO_DISABLE confirm writes false to check_envio_datos in the
     * default shared preferences.
     */
    fun checkAutoSendDisabled() {
        val sharedPref = AppPreferences.getDefaultPreferences()
        val autoSendCheck = sharedPref.getBoolean("check_envio_datos", false)
        val autoSendDisabled = viewModel.isAutoSendDisabled()
        if (autoSendCheck && !autoSendDisabled) {
            showOkDialog(
                "Atenci\u00f3n!",
                "El env\u00edo autom\u00e1tico de datos se ha deshabilitado.\nPara volver a habilitarlo llamar a la mesa de ayuda.",
                "Ok", null, R.drawable.ic_dialog_warning, false, "ENVIO_AUTO_DISABLE"
            )
        }
    }

    /**
     * Open for subclasses. The send card's error state changes only with the new home on.
     */
    open fun setErrorVisible(isError: Boolean) {
        if (viewModel.isNewHomeEnabled()) {
            mainBinding.cardSend.setError(isError)
        }
    }

    /**
     * When a model failed validation, the dialog prefixes its text with the model's name.
     * Confirming it (DB_INCONSISTENTE) ends the process.
     */
    fun checkDatabaseError() {
        if (MyApp.hasInvalidModel) {
            showOkDialog(
                getString(R.string.mnu_ppal_error_bd_titulo),
                (MyApp.invalidModelName + resources.getString(R.string.mnu_ppal_error_bd_texto)),
                "Ok", null, R.drawable.warning, false, "DB_INCONSISTENTE"
            )
        }
    }

    /**
     * Copies the stored last-update value into the update card.
     */
    fun updateLastUpdate() {
        val lastUpdate = sharedPreferencesHelper.getLastUpdate()
        mainBinding.cardUpdate.setLastUpdate(lastUpdate)
    }

    /**
     * Only API 33 and later need the runtime notification permission. The dialog appears only when
     * notifications are off and the permission is not granted; on older versions nothing happens.
     */
    fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = requireActivity().getSystemService<NotificationManager>(
                NotificationManager::class.java
            )
            if (!notificationManager.areNotificationsEnabled()) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    showNotificationPermissionDialog()
                }
            }
        }
    }

    /**
     * Hops to a background dispatcher, then back to the UI thread, where scheduleUpdate adds
     * another 100 ms delay. If hostActivity is null, no update is scheduled.
     */
    fun checkUpdate() {
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            withContext(Dispatchers.Default) {
                hostActivity?.runOnUiThread { scheduleUpdate() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fields such as configChanging,
        // pedidos and cachedPedidoCount survive while only the view is recreated.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to the activity, so the same instance is returned after view recreation and
        // shared with sibling fragments.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[HomeViewModel::class.java]
        hostActivity = activity as SessionActivity?
        val flashIsNotManu = credencialesRepository.getUserRole() == "PY"
        // sameRole is true when the stored isFirstLaunch differs from the new value. For example,
        // stored false and role "PY" gives true != false, so the value is stored and the activity
        // recreated; on the next pass true == true and no recreation happens.
        val sameRole = MyApp.getInstance().isFirstLaunch != flashIsNotManu
        MyApp.getInstance().isFirstLaunch = flashIsNotManu
        // Si cambió el rol, se recrea la actividad
        if (sameRole) {
            MyApp.getInstance().isSessionActive = true
            hostActivity?.runOnUiThread { hostActivity?.recreate() }
        }
        // Resets the activity count on each view creation; onActivityResult does the same.
        MyApp.setActivityCount(0)
        mainBinding = HomeFragmentBinding.inflate(inflater, container, false)
        viewSendBinding = DataBindingUtil.inflate(inflater, R.layout.view_home_send, container, false)
        viewArticlesBinding = DataBindingUtil.inflate(inflater, R.layout.view_home_articles, container, false)
        mainBinding.setViewModel(viewModel)
        rewardsInfoText = mainBinding.root.findViewById<TextView>(R.id.txt_rewards_card_info)
        // Every observer is bound to viewLifecycleOwner and removed again in onDestroyView, so a
        // recreated view registers a fresh set.
        viewModel.observeState(viewLifecycleOwner, viewModel.avisoFinResult, messageObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.checkedPdvCount, currentPdvObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.pdvCount, totalPdvObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.checkinCount, totalArticlesObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.sendErrorFlag, errorObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.homeResult, navigationObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.rewardBalance, rewardBalanceObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.rewardsState, syncResultObserver)
        // Acts on the notification id in the arguments. 1000 and 1200 are guarded by view-model
        // flags, so they run once per view-model lifetime. 1100 has no guard and navigates each
        // time the view is created with those arguments. Any other id does nothing.
        if (arguments != null) {
            val args = HomeNewFragmentArgs.fromBundle(requireArguments())
            when (args.notificationid) {
                1000 -> {
                    if (!viewModel.sendInProgress) {
                        viewModel.sendInProgress = true
                        val clienteCod = args.clientecheckinactual
                        // Both !! throw if the client code is missing or no client matches it.
                        val cliente = viewModel.findClienteByCod(clienteCod!!)
                        viewModel.saveCliente(cliente!!)
                        val action = HomeFragmentDirections
                                .actionHomeFragmentToClientListFragment()
                                .setCheckinNotificationId(args.notificationid)
                                .setClientecheckinactual(clienteCod)
                        navigate(action)
                    }
                }

                1100 -> {
                    val action =
                        HomeFragmentDirections
                            .actionUpdateFragment(null)
                    navigate(action)
                }

                1200 -> {
                    if (!viewModel.rewardsLoaded) {
                        viewModel.rewardsLoaded = true
                        val action =
                            HomeFragmentDirections
                                .actionHomeFragmentToSendFragment(null)
                        navigate(action)
                    }
                }
            }
        }
        // The local copy lets the null check smart-cast. Dialog cancel events are observed only
        // when the base class provides viewModelDialog.
        val viewModelDialog = this.viewModelDialog
        viewModelDialog?.observeState(viewLifecycleOwner, viewModelDialog.cancelEvents, this.dialogResultObserver)
        // Jobs are scheduled on every view creation, not only the first.
        JobUtils.scheduleJobs(requireContext())
        return mainBinding.root
    }

    override fun onDestroyView() {
        // Observers are removed before super tears the view down. The configuration flag recorded
        // next is what onResume and onViewCreated check.
        viewModel.unobserveAll(viewLifecycleOwner)
        if (requireActivity().isChangingConfigurations) configChanging = true
        super.onDestroyView()
    }

    /**
     * Every result resets the activity count and refreshes the menu, whatever the request or
     * result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MyApp.setActivityCount(0)
        refreshDataMenu()
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        AppLogger.logScreenView(context, "Home")

        dialogShown = false
        // Runs the start-up checks that onViewCreated skipped during a configuration change, then
        // clears the flag. They run only when the current navigation destination is home, so no
        // dialog opens over another screen.
        if (configChanging) {
            configChanging = false
            val navController = getNavController(this)
            if (navController != null) {
                val currentDestination = navController.currentDestination
                if (currentDestination != null && currentDestination.id == R.id.homeFragment) {
                    checkDatabaseError()
                    checkAutoSendDisabled()
                    checkNotificationPermission()
                }
            }
        }

        // Last-update and send-button text are refreshed only with the feature flag on.
        if (FeatureFlags.isFeatureEnabled()) {
            updateLastUpdate()
            updateSendButton()
        }
        // PDV counts are requested on every resume. The new home also loads the schedule card, the
        // check-in count and the send-error state.
        viewModel.getPDVsCount()
        if (viewModel.isNewHomeEnabled()) {
            viewModel.showScheduleCard()
            viewModel.updateCheckinCount()
            viewModel.checkSendError()
        } else {
            viewModel.hideScheduleCard()
            viewModel.hideLoading()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only between onStart and onStop, so SendResultEvent is received only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, which is why the bindings are written without runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SendResultEvent?) {
        if (event != null) {
            // A failed send shows the error on the send card, and a successful one clears it.
            setErrorVisible(!event.success)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            val args = HomeNewFragmentArgs.fromBundle(bundle)
            argument = args.previousFragment
        }

        val previousFragment = argument
        if (previousFragment != null) {
            previousFragment == UpdateSuccessfulFragment.logTag
        }
        // Tied to viewLifecycleOwner, so the callback goes away with the view. It is always
        // enabled, so back never leaves home directly; it opens the exit dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            })

        // When the current token differs from the stored one ("0" if none is stored) and a user
        // role is set, orders are sent from a background scope with the stored sync setting.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (token != null && MyApp.getInstance() != null) {
                val syncEnabled = sharedPreferencesHelper.isSyncEnabled()
                val storedToken =
                    AppPreferences.getFirebaseUserToken(MyApp.getInstance(), "0")
                val sendToken = storedToken != token
                if (credencialesRepository.getUserRole().isNotEmpty()) {
                    CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
                        if (sendToken) {
                            viewModel.sendOrders(syncEnabled)
                        }
                    }
                }
            }
        }

        // isFirstLaunch was just set from the role check in onCreateView, so with role "PY" these
        // checks are skipped here. They are also skipped during a configuration change, when
        // onResume runs them instead.
        if (!MyApp.getInstance().isFirstLaunch) {
            if (!configChanging) {
                checkDatabaseError()
                checkAutoSendDisabled()
                checkNotificationPermission()
            }
        }

        // Runs after the start-up checks, so their dialogs are queued before the menu's data
        // refreshes.
        setupMenu()

        if (backupManager.isBackupDue()) {
            // The aviso-fin request is made only when a backup is due; messageObserver handles the
            // avisoFinResult stream.
            viewModel.requestAvisoFin()
        }
    }

    fun hasLocationPermission(): Boolean {
        // Returns false when the fragment has no context; the && stops requireContext from
        // throwing in that case.
        return (context != null && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Reports the private enabled field.
     */
    fun isEnabled(): Boolean {
        return this.enabled
    }
}
