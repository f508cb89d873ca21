/*
 * Hosts the main navigation graph under a toolbar and a side drawer, and restyles both each time
 * the navigation destination changes: drawer lock, back button, title, subtitle and highlighted
 * menu option. View model results come back through ResultObserver fields that onCreate registers
 * with the activity as lifecycle owner. Confirmed custom dialogs come back as tagged actions from
 * a CustomDialogViewModel scoped to the nav graph entry, and handleDialogTag dispatches them.
 * onCreate must bind views before it registers observers and fills the drawer. onStart and onStop
 * add and remove the EventBus subscription and the destination listener as a pair.
 */
package com.fenmelor.pic.main

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.fenmelor.axum2.R
import com.fenmelor.encuestas.SurveyForm
import com.fenmelor.encuestas.ratemyapp.RateMyAppDialogFragment
import com.fenmelor.encuestas.ratemyapp.RateMyAppStateViewModel
import com.fenmelor.pic.broadcast.NoveltiesUpdateAlarmReceiver
import com.fenmelor.pic.broadcast.PollAlarmReceiver
import com.fenmelor.pic.domain.RateMyAppState
import com.fenmelor.pic.domain.SessionState
import com.fenmelor.pic.domain.ToggleState
import com.fenmelor.pic.domain.main.DeleteOrdersResult
import com.fenmelor.pic.home.HomeFragmentDirections
import com.fenmelor.pic.home.HomeNewFragment
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.JobUtils
import com.fenmelor.pic.util.RelevamientoDataUtils
import com.fenmelor.pic.util.ThemeUtils
import com.fenmelor.pic.util.dialog.CustomDialogFragment
import com.fenmelor.pic.util.dialog.CustomDialogViewModel
import com.fenmelor.pic.util.enums.SpecificSurveyEnum
import com.fenmelor.pic.util.getMainNavController
import com.fenmelor.pic.util.setVisible
import com.fenmelor.pic.util.showActivityDialog
import com.fenmelor.pic.util.showAlertDialog
import com.fenmelor.pic.util.showAppCompatDialog
import com.fenmelor.pic.util.showRateAppDialog
import com.fenmelor.pic.views.Preferences
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.UpdateFragmentDirections
import app.event.LoginEvent
import app.event.OrderOutOfStockEvent
import app.backup.FeatureFlags
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cleanup.DataCleanupManager
import com.fenmelor.pic.util.NotificationHelper
import observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data2.SharedPreferencesHelper
import app.session.SessionActivity

/**
 * Acts as the single click listener for the back button and every wired drawer option, and as
 * OnMainActivityView so screens can set the title and subtitle. It is open, and subclasses may
 * override bindClickListeners, updateForDestination, hideSubtitle, logoutEventListener and the
 * EventBus handlers.
 */
open class MainActivity : SessionActivity(), View.OnClickListener, OnMainActivityView {

    //region ## VIEW MODEL
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate from the injected factory before anything reads it. Every observer and
     * drawer helper below depends on that assignment having run.
     */
    lateinit var viewModel: MainViewModel
    @Inject
    lateinit var loadingViewManager: DataCleanupManager
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper
    /**
     * Assigned only when observeDialogEvents finds the nav graph back stack entry. If that lookup
     * throws, the field stays uninitialized, which is why onDestroy checks isInitialized first.
     */
    lateinit var viewModelDialog: CustomDialogViewModel
    /**
     * Same lifecycle as viewModelDialog, but filled by observeRateMyAppEvents, and onDestroy
     * guards it the same way.
     */
    lateinit var viewModelRateMyAppDialog: RateMyAppStateViewModel
    //endregion

    //region ## UI COMPONENTS
    lateinit var toolbar: Toolbar
    /**
     * Set in bindViews, which runs only on the path where FeatureFlags.isMasunoFlavor() is false.
     * onClick and updateForDestination dereference it without a check.
     */
    lateinit var btnBack: ImageView
    lateinit var navView: NavigationView
    /**
     * The toolbar icon that the home destination restores. bindViews captures it first, and
     * onCreate overwrites it after the drawer toggle has installed its own icon.
     */
    private var navigationIcon: Drawable? = null
    /**
     * Parent of every drawer option view. Each option is looked up inside it, so an option missing
     * from this layout leaves its field null and its safe calls do nothing.
     */
    private var sideMenuLayout: View? = null
    private var navHeader: View? = null
    private var brandLogo: ImageView? = null
    private var companyName: TextView? = null
    private var roleEmail: TextView? = null
    private var drawerLayout: DrawerLayout? = null
    private var homeIcon: ImageView? = null
    private var homeLabel: TextView? = null
    private var clientsIcon: ImageView? = null
    private var logoutIcon: ImageView? = null
    private var changeUserIcon: ImageView? = null
    private var configIcon: ImageView? = null
    private var toolsIcon: ImageView? = null
    private var changeRoleIcon: ImageView? = null
    private var clientsLabel: TextView? = null
    private var logoutLabel: TextView? = null
    private var changeUserLabel: TextView? = null
    private var configLabel: TextView? = null
    private var toolsLabel: TextView? = null
    private var changeRoleLabel: TextView? = null
    private var versionLabel: TextView? = null
    private var titleView: TextView? = null
    private var toolbarPanel: ConstraintLayout? = null
    private var subtitleView: TextView? = null
    private var logoView: ImageView? = null
    //endregion

    var client: Cliente? = null

    /**
     * Each listener is kept in a field so the same instance is passed to observeState every time.
     * Its handler runs with the emitted value.
     */
    private val dialogResultListener: ResultObserver<CustomDialogFragment.DialogAction> = ResultObserver(this::handleDialogEvent)
    private val rateMyAppListener: ResultObserver<RateMyAppDialogFragment.SurveyMode> =
        ResultObserver(this::handleRateMyAppEvent)
    private val settingsEventListener: ResultObserver<ToggleState> =
        ResultObserver(this::handleSettingsEvent)

    /**
     * Receives DeleteOrdersResult from viewModel.mainResult. handleDataCheckResult turns it into
     * an update or a logout.
     */
    private val mainResultListener: ResultObserver<DeleteOrdersResult> = ResultObserver(this::handleDataCheckResult)

    /**
     * Receives viewModel.rateMyAppSurveyResult, which decides whether the rate-app dialog appears.
     */
    private val alertListener: ResultObserver<RateMyAppState> = ResultObserver(this::handleAlertEvent)
    /**
     * Open so a subclass can swap in its own session-state handling. onCreate registers whichever
     * instance is present.
     */
    open val logoutEventListener: ResultObserver<SessionState> = ResultObserver(this::handleLogoutEvent)

    /**
     * Kept as one instance so onStop can remove exactly the listener that onStart added.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            updateForDestination(destination)
        }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The theme is applied before setContentView so the layout inflates with it. isFirstLaunch
        // chooses between the two styles, and the same flag picks the toolbar colour below.
        if (MyApp.getInstance().isFirstLaunch) setTheme(R.style.beesTheme) else setTheme(R.style.AppThemeAxNoActionBar)

        // The view model comes from the injected factory and is scoped to this activity, so it
        // outlives configuration changes, along with flags such as isSyncing and position.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)

        // All layout, observer and drawer setup happens only when this flag is false. Otherwise no
        // content view is set and the lateinit view fields stay unassigned.
        if (!FeatureFlags.isMasunoFlavor()) {
            setContentView(R.layout.activity_main)

            bindViews()

            if (MyApp.getInstance().isFirstLaunch) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_bees))
                // Themes the toolbar's own context so overflow menus follow the launch mode chosen
                // above.
                toolbar.context?.setTheme(R.style.ToolbarDarkOverflowBees)
            } else {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_masuno))
                toolbar.context?.setTheme(R.style.ToolbarDarkOverflow)
            }

            // Each observeState call ties a view model result to its handler, using this activity
            // as the lifecycle owner.
            viewModel.observeState(this, viewModel.rateMyAppSurveyResult, alertListener)
            viewModel.observeState(this, viewModel.logoutResult, logoutEventListener)

            viewModel.observeState(this, viewModel.settingsForHomeResult, settingsEventListener)

            viewModel.observeState(this, viewModel.mainResult, mainResultListener)

            // These need the content view and its nav host, because they fetch the nav graph's
            // back stack entry. They must come after setContentView.
            observeDialogEvents()
            observeRateMyAppEvents()

            // Hands the overlay its view before any handler calls show or dismiss.
            loadingViewManager.setView(findViewById(R.id.loadingView))

            bindClickListeners()
            // Needs both the bound views and the view model. It fills the drawer header and the
            // version label.
            refreshDrawerInfo()

            setSupportActionBar(toolbar)

            if (FeatureFlags.isDrawerEnabled()) {
                // With the drawer enabled the brand logo in the header is hidden.
                hideLogo()

                val toggle: ActionBarDrawerToggle =
                    ActionBarDrawerToggle(
                        this,
                        drawerLayout,
                        toolbar,
                        R.string.drawer_open,
                        R.string.drawer_close
                    )
                // The toggle listens to drawer slides and, after syncState, draws the matching
                // icon on the toolbar.
                drawerLayout?.addDrawerListener(toggle)
                toggle.syncState()
                // Re-read after syncState so the icon saved for the home destination is the
                // toggle's icon, not the one captured in bindViews.
                navigationIcon = toolbar.navigationIcon
            }
            updateOptionsEnabled()
        }

        // Runs only on a fresh start. Recreation after a configuration change passes a non-null
        // bundle and skips the sync initialization.
        if (null == savedInstanceState) {
            MyApp.initializeSync()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Either view model may be unassigned if its back stack lookup failed, so each is
        // unobserved only when initialized.
        if (::viewModelDialog.isInitialized) viewModelDialog.unobserveAll(this)
        if (::viewModelRateMyAppDialog.isInitialized) viewModelRateMyAppDialog.unobserveAll(this)
    }

    override fun onStart() {
        super.onStart()

        // Registered while started, so the @Subscribe handlers below receive events only between
        // onStart and onStop.
        EventBus.getDefault().register(this)

        // Adding the listener makes NavController report the current destination right away if
        // there is one, so the toolbar is restyled on every start.
        getMainNavController(this).addOnDestinationChangedListener(destinationChangedListener)

        // Runs on every start, so the permission dialog reappears each time the app starts while
        // exact alarms are not allowed.
        requestExactAlarmPermission()
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
        getMainNavController(this).removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onBackPressed() {
        // When the drawer feature is on, Back first closes an open drawer and only a second Back
        // reaches the default handling.
        if (FeatureFlags.isDrawerEnabled()) {
            if (drawerLayout != null && drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                drawerLayout?.closeDrawer(GravityCompat.START)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Request code 1 comes back from the survey form started in handleRateMyAppEvent. Request code
     * 2 comes back from Preferences, opened by navigateFromMenu.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val extras = data?.extras

        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // An accepted survey triggers another rate-my-app check, whose outcome returns
                    // through rateMyAppSurveyResult.
                    viewModel.showRateMyAppSurvey()
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK && extras != null) {
                    // The extras keys are tested in this order and only the first present key
                    // acts. A result carrying several keys is treated as a license update.
                    if (extras.containsKey("actualizar_lic")) {
                        val updateLicense =
                            extras.getBoolean("actualizar_lic", false)

                        if (updateLicense) {
                            // Asks for the home settings again. Progress and the result come back
                            // to handleSettingsEvent.
                            viewModel.updateSettingsForHome(true)
                        }
                    } else if (extras.containsKey("backup_to_fork")) {
                        finish()
                    } else if (extras.containsKey("restore_backup")) {
                        val recoveryResult =
                            extras.getBoolean("restore_backup", false)
                        // The failure reason defaults to an empty string and is inserted into the
                        // failure message below.
                        val msg = extras.getString("restore_backup_msg", "")

                        if (recoveryResult) {
                            val dialogTitle = getString(R.string.informacion)
                            val dialogMsg =
                                getString(R.string.base_de_datos_recuperada_msg_dialog)

                            // Tagged DATABASE_RECOVERY, so accepting it makes handleDialogTag
                            // finish the activity and exit the process.
                            showActivityDialog(
                                this,
                                dialogTitle,
                                dialogMsg,
                                getString(R.string.accept),
                                0,
                                R.drawable.ic_dialog_information,
                                DIALOG_TAG_DATABASE_RECOVERY,
                                false
                            )
                        } else {
                            val dialogTitle = getString(R.string.atencion)
                            val dialogMsg =
                                getString(R.string.no_se_ha_completado_la_restauracion_msg, msg)

                            // Shown with an empty tag, which matches no branch of handleDialogTag,
                            // so accepting only closes the dialog.
                            showActivityDialog(
                                this,
                                dialogTitle,
                                dialogMsg,
                                getString(R.string.accept),
                                0,
                                R.drawable.ic_dialog_warning,
                                "",
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id

        // The toolbar back button is forwarded to the dispatcher, so it behaves like the system
        // Back, including closing the drawer first.
        if (viewId == btnBack.id) {
            onBackPressedDispatcher.onBackPressed()

            return
        }

        // Home, clients and config go through handleMenuClick, which may let the view model veto
        // leaving the PDV profile. The remaining options close the drawer here themselves.
        if (viewId == homeLabel?.id || viewId == homeIcon?.id ||
            viewId == clientsLabel?.id || viewId == clientsIcon?.id ||
            viewId == configLabel?.id || viewId == configIcon?.id
        ) {
            if (v != null) handleMenuClick(v.id)
        } else if (viewId == logoutLabel?.id || viewId == logoutIcon?.id) {
            drawerLayout?.closeDrawer(navView, true)
            // true closes the session. The change-user branch below passes false to the same
            // check.
            checkDataLogout(true)
        } else if (viewId == changeUserLabel?.id || viewId == changeUserIcon?.id) {
            drawerLayout?.closeDrawer(navView, true)
            checkDataLogout(false)
        } else if (viewId == toolsLabel?.id || viewId == toolsIcon?.id) {
            drawerLayout?.closeDrawer(navView, true)
            navigateToTools()
        }
    }

    /**
     * Sends every drawer option to onClick, which tells them apart by view id. Options whose views
     * were not found are skipped by the safe calls.
     */
    open fun bindClickListeners() {
        btnBack.setOnClickListener(this)
        homeLabel?.setOnClickListener(this)
        homeIcon?.setOnClickListener(this)
        clientsLabel?.setOnClickListener(this)
        clientsIcon?.setOnClickListener(this)
        configLabel?.setOnClickListener(this)
        configIcon?.setOnClickListener(this)
        logoutLabel?.setOnClickListener(this)
        logoutIcon?.setOnClickListener(this)
        changeUserLabel?.setOnClickListener(this)
        changeUserIcon?.setOnClickListener(this)
        toolsLabel?.setOnClickListener(this)
        toolsIcon?.setOnClickListener(this)
    }

    private fun observeDialogEvents() {
        try {
            // getBackStackEntry throws when the graph is not on the back stack. The catch below
            // logs that to Crashlytics and leaves viewModelDialog unassigned.
            val navBackStackEntry = getMainNavController(this).getBackStackEntry(R.id.nav_graph)

            // Scoping the view model to the graph entry lets dialog fragments shown anywhere in
            // the graph post to the same instance that this activity observes.
            viewModelDialog = ViewModelProvider(navBackStackEntry).get(CustomDialogViewModel::class.java)

            // Called again after every Dismiss action (see handleDialogEvent), so observation
            // resumes for the next dialog.
            viewModelDialog.observeState(this, viewModelDialog.getDismissEvents(), dialogResultListener)
        } catch (e: Exception) {
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun observeRateMyAppEvents() {

        try {
            val navBackStackEntry = getMainNavController(this).getBackStackEntry(R.id.nav_graph)

            // Shared with the rate-my-app dialog through the graph entry, just like
            // viewModelDialog. SendMode results call this method again to keep observing.
            viewModelRateMyAppDialog = ViewModelProvider(navBackStackEntry).get(RateMyAppStateViewModel::class.java)

            viewModelRateMyAppDialog.observeState(this, viewModelRateMyAppDialog.getResult(), rateMyAppListener)
        } catch (e: Exception) {
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun showChangeUserDialog() {

        // Posting to the UI thread lets callers such as requestChangeUser invoke this from any
        // thread. Accepting routes the CHANGE_USER tag to viewModel.logout().
        runOnUiThread {
            val dialogTitle = getString(R.string.changeuser)
            val dialogMsg = getString(R.string.ask_for_changeuser)

            showAppCompatDialog(
                this,
                dialogTitle,
                dialogMsg,
                getString(R.string.accept),
                getString(R.string.cancel),
                R.drawable.ic_dialog_exclamation,
                false,
                DIALOG_TAG_CHANGE_USER
            )
        }
    }

    fun showLogoutDialog() {

        // Same as the change-user dialog, but accepting sends the LOGOUT tag to
        // viewModel.confirmLogout().
        runOnUiThread {
            val dialogTitle = getString(R.string.logout)
            val dialogMsg = getString(R.string.ask_for_logout)

            showAppCompatDialog(
                this,
                dialogTitle,
                dialogMsg,
                getString(R.string.accept),
                getString(R.string.cancel),
                R.drawable.ic_dialog_exclamation,
                false,
                DIALOG_TAG_LOGOUT
            )
        }
    }

    fun checkDataLogout(closeSesion: Boolean) {

        // Each call builds a fresh IO scope that nothing here keeps or cancels, so
        // runCheckDataLogout keeps running even if the activity stops.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) { runCheckDataLogout(closeSesion) }
        }
    }

    fun checkUpdate() {

        // The activity count is zeroed before the update check is launched on its own IO scope,
        // like the logout check.
        MyApp.setActivityCount(0)

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) { runCheckUpdate() }
        }
    }

    open fun updateForDestination(destination: NavDestination) {

        var destinationId = destination.id

        // A dialog destination reuses the stored position so the screen beneath keeps its styling.
        // Example: on clientListFragment, opening customDialogFragment keeps the clients title and
        // subtitle.
        if (destinationId == R.id.customDialogFragment) {
            destinationId = viewModel.position
        } else {
            viewModel.position = destinationId
        }

        // Every destination change resets the loading overlay before restyling.
        loadingViewManager.reset()

        // Only home gets the saved navigation icon and an unlocked drawer. Every other
        // destination, whether listed or not, loses the icon and keeps the drawer locked closed.
        when (destinationId) {
            R.id.addOrderFragment,
            R.id.addReturnOrderFragment,
            R.id.articleListLoadOrdersFragment,
            R.id.articleListSimpleDetailFragment,
            R.id.articleListSimpleFragment,
            R.id.clientListFragment,
            R.id.historicalOperationDateListFragment,
            R.id.historicalOperationOrderListFragment,
            R.id.orderItemListFragment,
            R.id.reasonNotBuyingListFragment ->{
                toolbar.navigationIcon = null
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            R.id.homeFragment -> {
                toolbar.navigationIcon = navigationIcon
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            else -> {
                toolbar.navigationIcon = null
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }

        when (destinationId) {
            R.id.clientsMapFragment,
            R.id.splashFragment -> hideToolbar()
            R.id.customDialogFragment -> {}
            R.id.roleChangeFragment -> hideToolbar(false)
            R.id.sendSyncFragment,
            R.id.updateFragment -> {
                // Sync and update screens hide the toolbar only in that flavor and otherwise get
                // the normal toolbar.
                if (FeatureFlags.isMasunoFlavor()) {
                    hideToolbar()
                } else {
                    setupToolbar()
                }
            }
            R.id.loginFragmentAreYouSeller,
            R.id.loginFragmentSellerCodeOrEmail,
            R.id.loginFragmentSendAuthenticationCode,
            R.id.loginFragmentStep1,
            R.id.loginFragmentStep2,
            R.id.loginFragmentWithEmail,
            R.id.updateSuccessfulFragment -> hideToolbar()
            else -> setupToolbar()
        }

        if (destinationId != R.id.customDialogFragment) {
            // The back button fades in over 100 ms on every screen except home, where it fades
            // out. The end action sets its visibility once the fade finishes.
            if (destinationId != R.id.homeFragment) {
                btnBack
                    .animate()
                    .alpha(1F)
                    .withEndAction { setVisible(btnBack, true) }
                    .setDuration(100)
            } else {
                btnBack
                    .animate()
                    .alpha(0F)
                    .withEndAction { setVisible(btnBack, false) }
                    .setDuration(100)
            }
        }

        if (titleView != null) {
            // The textSize setter takes sp, so order and perfect-store screens get 18sp titles and
            // all others 24sp.
            val textSize = when (destinationId) {
                R.id.addOrderFragment,
                R.id.addReturnOrderFragment,
                R.id.articleListLoadOrdersFragment,
                R.id.orderItemListFragment,
                R.id.perfectStoreFragment -> 18f
                else -> 24f
            }

            titleView!!.textSize = textSize
        }

        if (FeatureFlags.isDrawerEnabled()) {
            if (destinationId == R.id.homeFragment) {
                // Reserves 55dp on the right of the home toolbar panel. Example: at density 2.0
                // this is 110 px, and at 2.625 it truncates 144.375 to 144 px. Other screens clear
                // the padding.
                val paddingRight = (55 * resources.displayMetrics.density).toInt()

                toolbarPanel?.setPadding(0, 0, paddingRight, 0)
            } else {
                toolbarPanel?.setPadding(0, 0, 0, 0)
            }
        }

        // The three order screens keep whatever title was last set, for example through
        // setToolbarTitle. They also skip the subtitle toggling below.
        if (destinationId != R.id.orderItemListFragment &&
            destinationId != R.id.addOrderFragment &&
            destinationId != R.id.addReturnOrderFragment
        ) {
            titleView?.text = when (destinationId) {
                R.id.SendResumeFragment -> getString(R.string.enviar_informacion)
                R.id.articleListLoadOrdersFragment,
                R.id.articleListSimpleDetailFragment,
                R.id.articleListSimpleFragment -> getString(R.string.articulos)
                R.id.clientListFragment -> getString(R.string.clientes)
                R.id.historicalOperationDateListFragment,
                R.id.historicalOperationOrderListFragment -> getString(R.string.historico_uc)
                R.id.homeFragment -> getString(R.string.home)
                R.id.profilePdvCoberturaFragment -> getString(R.string.pdv_info_cobertura)
                R.id.profilePdvDetailFragment -> getString(R.string.perfil_pdv)
                R.id.profilePdvFragment -> getString(R.string.perfil_pdv)
                R.id.profilePdvNegociacionesSelectorFragment -> getString(R.string.negociaciones)
                R.id.profilePdvVolumenFragment -> getString(R.string.volumen_pdv)
                R.id.reasonNotBuyingListFragment -> getString(R.string.motivo_no_compra_title)
                R.id.gestionVentasSelectorFragment -> getString(R.string.gestion_ventas)
                // The sales-total screen uses statusTitle, whose text depends on whether the
                // survey module is on.
                R.id.gestionVentasTotalVentasFragment -> statusTitle
                R.id.sendSyncFragment -> getString(R.string.enviando_datos)
                R.id.updateFragment -> getString(R.string.actualizando_datos)
                R.id.rewardsFragment -> getString(R.string.rewards)
                R.id.rewardsPointsFragment -> getString(R.string.rewards_points)
                R.id.toolsFragment -> getString(R.string.tools)
                R.id.cobranzasEmpresaListFragment,
                R.id.cobranzasFacturasPDVFragment,
                R.id.cobranzasPagoComprobanteFragment,
                R.id.cobranzasReportesFragment,
                R.id.cobranzasCargaChequeDialogFragment,
                R.id.cobranzasCargaEfectivoDialogFragment,
                R.id.cobranzasCustomSpinnerTipoPagoDialogFragment -> getString(R.string.cobranzas)
                R.id.cobranzasReporteReciboPreview -> getString(R.string.recibo)
                R.id.solsaBexNegocioCervezaFragment -> getString(R.string.mix_general)
                R.id.mixGralDetailArticlesFragment -> getString(R.string.volume_detail)
                R.id.productivityDetailFragment -> getString(R.string.productividad_diaria_detalle)
                else -> ""
            }

            // The subtitle is shown only on the client list and cleared and hidden everywhere
            // else.
            if (destinationId == R.id.clientListFragment) {
                setSubtitle()
            } else {
                hideSubtitle()
            }
        }

        // All four home and clients option views are reset to primary_text first, so only the
        // option for the current screen stays highlighted.
        val views = listOf(homeLabel!!, homeIcon!!, clientsLabel!!, clientsIcon!!)

        for (view in views) {
            when (view) {
                is TextView -> view.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
                is ImageView -> view.setColorFilter(ContextCompat.getColor(this, R.color.primary_text))
            }
        }

        when (destinationId) {
            R.id.homeFragment -> {

                try {
                    val typedValue = TypedValue()
                    // The active colour comes from a theme attribute. If resolving it fails, the
                    // exception is ignored and home stays in primary_text.
                    theme.resolveAttribute(R.attr.colorDrawerOptionActive, typedValue, true)

                    val color = ContextCompat.getColor(this, typedValue.resourceId)

                    homeLabel?.setTextColor(color)
                    homeIcon?.setColorFilter(color)
                } catch (e: Exception) {
                }
            }
            R.id.clientListFragment -> {
                // The clients option is highlighted with the fixed primary colour rather than the
                // theme attribute used for home.
                clientsLabel?.setTextColor(ContextCompat.getColor(this, R.color.primary))
                clientsIcon?.setColorFilter(ContextCompat.getColor(this, R.color.primary))
            }
        }

        if (destinationId == R.id.homeFragment) {
            // isSyncing makes the rate-my-app check run on the first arrival at home only. Each
            // logout result handler sets it false again, so the next session repeats the check.
            if (!viewModel.isSyncing) {
                viewModel.isSyncing = true

                viewModel.showRateMyAppSurvey()
            }

            // The same one-shot pattern refreshes the drawer header once per session. The logout
            // handlers clear this flag too.
            if (!viewModel.isNavigationAllowed) {
                viewModel.isNavigationAllowed = true

                refreshDrawerInfo()
            }
        }

        if (destinationId == R.id.SendResumeFragment) {
            // The tools option is visible only on SendResumeFragment, and the config option only
            // on home.
            toolsLabel?.visibility = View.VISIBLE
            toolsIcon?.visibility = View.VISIBLE
        } else {
            toolsLabel?.visibility = View.GONE
            toolsIcon?.visibility = View.GONE
        }

        if ((destinationId == R.id.homeFragment)) {
            configIcon?.visibility = View.VISIBLE
            configLabel?.visibility = View.VISIBLE
        } else {
            configIcon?.visibility = View.GONE
            configLabel?.visibility = View.GONE
        }
    }

    //region ## FUNCTIONS
    private fun setupToolbar() {
        // Runs on every destination that shows the toolbar, so the support action bar is set again
        // and the drawer-opening click handler is attached again each time.
        setSupportActionBar(toolbar)

        if (FeatureFlags.isDrawerEnabled()) {
            // Opens the drawer when the navigation icon in the toolbar is tapped
            toolbar.setNavigationOnClickListener {
                drawerLayout?.openDrawer(
                    GravityCompat.START
                )
            }
        }

        // Fades back in over 200 ms. setVisible runs only when the animation ends.
        toolbar
            .animate()
            .alpha(1F)
            .withEndAction { setVisible(toolbar, true) }
            .setDuration(200)
    }
    //endregion

    private fun navigateToTools() {
        // The controller is looked up through the main navigation fragment's id, and the tools
        // action is taken from UpdateFragmentDirections.
        val navController = Navigation.findNavController(this, R.id.mainNavigationFragment)
        val direction = UpdateFragmentDirections.actionToolsFragment()
        navController.navigate(direction)
    }

    open fun hideSubtitle() {
        // Clears the text as well as hiding the view, so a later setSubtitle with null text shows
        // an empty subtitle.
        subtitleView?.text = ""
        subtitleView?.visibility = View.GONE
    }

    private fun hideToolbar(fade: Boolean = true) {
        // Acts only on a fully visible, fully opaque toolbar. Repeated calls during a fade, or on
        // a hidden toolbar, do nothing.
        if (toolbar.visibility == View.VISIBLE && toolbar.alpha == 1F) {
            if (fade) {
                toolbar
                    .animate()
                    .alpha(0F)
                    .withEndAction { setVisible(toolbar, false) }
                    .setDuration(200)
            } else {
                setVisible(toolbar, false)
            }
        }
    }

    private fun hideLogo() {
        brandLogo?.visibility = View.GONE
    }

    private fun updateOptionsEnabled() {
        if (FeatureFlags.isDrawerEnabled()) {
            // Only an explicit true from the session manager enables logout. A false or null
            // result disables both views and greys the label.
            val allowLogoutController: Boolean = MyApp.getInstance().sessionManager.cerrarSesionHabilitado() == true

            if (allowLogoutController) {
                logoutIcon?.isEnabled = true
                logoutLabel?.isEnabled = true
                logoutLabel?.setTextColor(ThemeUtils.getThemeColor(this, R.attr.colorDrawerOptionInactive))
            } else {
                logoutLabel?.isEnabled = false
                logoutIcon?.isEnabled = false
                logoutLabel?.setTextColor(ContextCompat.getColor(applicationContext, R.color.gray))
            }
        }
    }

    /**
     * Shows the organization and, on a separate line, role and email. When the user is both
     * vendedor and censista, the vendedor text inside the role line is replaced by the censista
     * text, matching case exactly.
     */
    private fun updateDrawerOwnerInfo() {
        val org = viewModel.getOrganization()
        var roleAndEmail = viewModel.getRoleAndEmailForDrawer()

        if (viewModel.isVendedor() && viewModel.isCensista()) {
            val vendedor = resources.getString(R.string.vendedor)
            val censista = resources.getString(R.string.censista)
            roleAndEmail = roleAndEmail.replace(vendedor, censista, false)
        }

        companyName?.text = org
        roleEmail?.text = roleAndEmail
        roleEmail?.visibility = View.VISIBLE
    }

    /**
     * Puts organization and user into a single line, applies the same vendedor-to-censista
     * replacement, and empties and hides the role and email line.
     */
    private fun updateDrawerInfoPlain() {
        var drawerInfo = viewModel.getDrawerOrganizationAndUser()

        if (viewModel.isVendedor() && viewModel.isCensista()) {
            val vendedor = resources.getString(R.string.vendedor)
            val censista = resources.getString(R.string.censista)
            drawerInfo = drawerInfo.replace(vendedor, censista, false)
        }

        companyName?.text = drawerInfo
        roleEmail?.text = ""
        roleEmail?.visibility = View.GONE
    }

    private fun refreshDrawerInfo() {

        // hasPendingData chooses the two-line header, otherwise the single-line header. The
        // version label is refreshed in both cases.
        if (viewModel.hasPendingData()) {
            updateDrawerOwnerInfo()
        } else {
            updateDrawerInfoPlain()
        }

        updateVersionLabel()
    }

    private fun updateVersionLabel() {
        val appName = resources.getString(R.string.app_name)

        // That flavor shows a fixed text. The other puts the launcher icon in the header image,
        // clears the brand logo bitmap, and shows the app name with the version.
        if (FeatureFlags.isMasunoFlavor()) {
            val version = "Sampleapp" + " v.1.14.2.9 - By Examplecorp"
            versionLabel?.text = version
        } else {
            logoView?.setImageResource(R.mipmap.ic_launcher)
            brandLogo?.setImageBitmap(null)

            val version = "$appName v.1.14.2.9"
            versionLabel?.text = version
        }
    }

    fun bindViews() {
        toolbar = findViewById(R.id.toolbar)
        // The first capture of the navigation icon. onCreate replaces it after the drawer toggle
        // has set its own icon.
        navigationIcon = toolbar.navigationIcon

        drawerLayout = findViewById(R.id.drawerLayout)
        sideMenuLayout = findViewById(R.id.layout_side_menu)

        // The header views are found inside the nav header, and the options inside the side menu.
        // A missing container leaves every view under it null.
        navHeader = sideMenuLayout?.findViewById(R.id.nav_drawer_header)

        brandLogo = navHeader?.findViewById(R.id.bk_drawer_marca_logos_masuno)

        companyName = navHeader?.findViewById(R.id.textViewDrawerEmpresaVendedor)
        roleEmail = navHeader?.findViewById(R.id.textViewDrawerRolEmail)
        logoView = navHeader?.findViewById(R.id.imageView)

        homeIcon = sideMenuLayout?.findViewById(R.id.imageViewOptionHome)
        homeLabel = sideMenuLayout?.findViewById(R.id.textViewOptionHome)

        clientsIcon = sideMenuLayout?.findViewById(R.id.imageViewOptionClients)
        logoutIcon = sideMenuLayout?.findViewById(R.id.imageViewOptionLogout)

        changeUserIcon = sideMenuLayout?.findViewById(R.id.imageViewOptionChangeUser)
        configIcon = sideMenuLayout?.findViewById(R.id.imageViewOptionConfig)
        toolsIcon = sideMenuLayout?.findViewById(R.id.imageViewOptionTools)
        changeRoleIcon = sideMenuLayout?.findViewById(R.id.imageViewChangeRole)

        clientsLabel = sideMenuLayout?.findViewById(R.id.textViewOptionClients)
        logoutLabel = sideMenuLayout?.findViewById(R.id.textViewOptionLogout)
        changeUserLabel = sideMenuLayout?.findViewById(R.id.textViewOptionChangeUser)
        configLabel = sideMenuLayout?.findViewById(R.id.textViewOptionConfig)
        toolsLabel = sideMenuLayout?.findViewById(R.id.textViewOptionTools)
        changeRoleLabel = sideMenuLayout?.findViewById(R.id.textViewChangeRole)

        versionLabel = sideMenuLayout?.findViewById(R.id.textViewDrawerInfoVersion)

        // These toolbar views are looked up on the whole activity layout, not inside the drawer.
        btnBack = findViewById(R.id.btn_back)
        titleView = findViewById(R.id.toolbar_title)
        toolbarPanel = findViewById(R.id.toolbar_panel)
        subtitleView = findViewById(R.id.toolbar_subtitle)

        navView = findViewById(R.id.navView)
    }

    fun setToolbarTitle(title: String) {
        // Looks the title view up again instead of using titleView, so it works even if bindViews
        // never ran, as long as the layout has the view.
        val view = findViewById<TextView>(R.id.toolbar_title)
        view.text = title
    }

    /**
     * Alias of setToolbarTitle.
     */
    fun setActionBarTitle(title: String) = setToolbarTitle(title)

    /** The client of an open check-in, for the UPDATE_PENDING_CHECKOUT dialog's navigation. */
    fun setCurrentClient(cliente: Cliente?) {
        // Stored for the UPDATE_PENDING_CHECKOUT branch of handleDialogTag. assignCurrentClient in
        // the companion does the same thing.
        client = cliente
    }

    /**
     * Any value other than true from getModuloEncuesta, null included, picks the first literal.
     */
    val statusTitle: String
        get() = if (MyApp.getInstance().sessionManager.getModuloEncuesta() != true) "Total Venta" else "Avance Encuestas"

    private fun startUpdate() {
        // Always resets the cache. Users for whom isCensista() is false also get clearCache.
        // Navigation to the update screen follows 100 ms later on this thread's looper.
        viewModel.resetCache()

        if (!viewModel.isCensista()) {
            viewModel.clearCache()
        }

        Handler().postDelayed({ postNavigateToUpdate() }, 100)
    }

    private fun requestExactAlarmPermission() {

        // Exact-alarm permission exists only from API 31 (S). Older versions skip both this check
        // and the scheduling in onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            val alarmManager = ContextCompat.getSystemService(applicationContext, AlarmManager::class.java)

            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {

                // Clearing firstRun makes onResume schedule the alarms once the permission has
                // been granted. The dialog's accept opens the system settings screen through
                // handleDialogTag.
                MyApp.firstRun = false

                val dialogTitle = getString(R.string.atencion)
                val dialogMsg = getString(R.string.alarm_and_reminders_permission_dialog_msg)

                showAppCompatDialog(
                    this,
                    dialogTitle,
                    dialogMsg,
                    getString(R.string.accept),
                    null,
                    R.drawable.ic_dialog_warning,
                    false,
                    DIALOG_TAG_ALARMS_AND_REMINDERS_PERMISSION
                )
            }
        }
    }

    fun handleDialogTag(tag: String?) {
        // A null tag and any tag not listed below are ignored, so accepting such a dialog has no
        // further effect.
        if (null == tag) return

        when (tag) {
            DIALOG_TAG_CHANGE_USER -> viewModel.logout()
            DIALOG_TAG_LOGOUT -> viewModel.confirmLogout()
            DIALOG_TAG_UPDATE -> startUpdate()
            DIALOG_TAG_UPDATE_PENDING_CHECKOUT -> {
                // Needs the client set through setCurrentClient or assignCurrentClient. It opens
                // the client list with notification id 1000 and the client's code.
                if (client != null) {
                    val navController: NavController = getMainNavController(this)
                    val direction: androidx.navigation.NavDirections =
                        UpdateFragmentDirections.actionToClientListFragment()
                            .setCheckinNotificationId(1000)
                            .setClientecheckinactual(client?.codigo)

                    navController.navigate(direction)
                }
            }
            DIALOG_TAG_TAG_REFRESH_TOKEN_ERROR -> viewModel.onRefreshTokenErrorDismissed()
            DIALOG_TAG_UPDATE_PENDING_SEND_CICO -> {
                // Opens the send screen with a null argument.
                val navController: NavController = getMainNavController(this)
                val direction: androidx.navigation.NavDirections =
                    UpdateFragmentDirections.actionSendFragment(null)

                navController.navigate(direction)
            }
            DIALOG_TAG_DATABASE_RECOVERY -> {
                // Finishes the activity, runs finalization and ends the whole process with status
                // 0.
                finish()
                System.runFinalization()
                System.exit(0)
            }
            // Both pending-order tags ask fetchMain, and its result reaches handleDataCheckResult
            // through mainResult. The argument tells the update path apart from the logout path.
            DIALOG_TAG_UPDATE_PENDING_CONFIRM_ORDER -> viewModel.fetchMain(true)
            DIALOG_TAG_LOGOUT_PENDING_CONFIRM_ORDER -> viewModel.fetchMain(false)
            DIALOG_TAG_ALARMS_AND_REMINDERS_PERMISSION -> {
                val intent = Intent()
                // Opens the system screen where the user can allow exact alarms. onResume checks
                // the permission again when the user returns.
                intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                startActivity(intent)
            }
        }
    }

    /**
     * Cancel and Close actions end here with no effect.
     */
    fun handleDialogDismiss(tag: String?) {

    }

    fun navigateFromMenu(viewId: Int) {

        val navController = getMainNavController(this)

        // Pops back to home, keeping home itself, so drawer navigation always starts from home
        // whatever screen was open.
        navController.popBackStack(R.id.homeFragment, false)

        when (viewId) {
            R.id.imageViewOptionClients, R.id.textViewOptionClients -> {
                val navAction = HomeFragmentDirections.actionHomeFragmentToClientListFragment()

                navController.navigate(navAction)
            }
            R.id.imageViewOptionConfig, R.id.textViewOptionConfig -> {
                // Preferences answers with request code 2, and onActivityResult handles the
                // license, backup and restore extras.
                startActivityForResult(Intent(this, Preferences::class.java), 2)
            }
        }
    }

    fun handleMenuClick(viewId: Int) {
        // The drawer closes before navigation, whichever way the view model decides.
        drawerLayout?.closeDrawer(navView, true)

        val navController = getMainNavController(this)

        // On the PDV profile the view model decides whether leaving is allowed.
        val destinationId = navController.currentDestination?.id

        if (destinationId == R.id.profilePdvFragment) {
            viewModel.onTryToNavigateAway(viewId)
        } else {
            navigateFromMenu(viewId)
        }
    }

    fun showOutOfStockNotification(event: OrderOutOfStockEvent) {
        val notificationTitle = getString(R.string.order_out_of_stock_title)
        val notificationMsg = getString(R.string.order_out_of_stock_message, event.pdvName)

        val builder = NotificationHelper.createBuilder(this, false)
            .setContentTitle(notificationTitle)
            .setContentText(notificationMsg)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(this)) {
            // nextInt excludes its upper bound, so ids fall in 1..49999. Repeated out-of-stock
            // events usually get separate notifications, but an id can repeat and replace an
            // earlier one.
            notify(Random.nextInt(1, 50000), builder.build())
        }
    }

    //region ## OBSERVERS
    private fun handleDialogEvent(action: CustomDialogFragment.DialogAction) {
        // Confirm runs the tag's action. Cancel goes to the empty dismiss handler. Dismiss sets up
        // observation again for later dialogs.
        when (action) {
            is CustomDialogFragment.DialogAction.Confirm -> {
                handleDialogTag(action.tag)
            }
            is CustomDialogFragment.DialogAction.Cancel -> {
                handleDialogDismiss(action.tag)
            }
            // Closed with the close icon: the same as dismissing it.
            is CustomDialogFragment.DialogAction.Close -> {
                handleDialogDismiss(action.tag)
            }
            is CustomDialogFragment.DialogAction.Dismiss -> {
                observeDialogEvents()
            }
        }
    }

    private fun handleRateMyAppEvent(rateMyAppEvent: RateMyAppDialogFragment.SurveyMode) {
        when (rateMyAppEvent) {
            is RateMyAppDialogFragment.SurveyMode.RetryMode -> {
                // Looks for the rate-my-app survey of the current client. If there is none,
                // RetryMode does nothing.
                val appSurvey: RelevamientoDataUtils.SurveyMatch? = RelevamientoDataUtils.findSurveyMatch(
                    MyApp.getInstance().sessionManager.getClienteActual(),
                    SpecificSurveyEnum.RATE_MY_APP,
                    false
                )

                if (null != appSurvey) {
                    val args = Bundle()

                    args.putBoolean("isRateMyAppSurvey", true)
                    args.putString("relevId", appSurvey.getCode())
                    args.putString("itemTitle", appSurvey.getName())
                    args.putInt("countPtas", appSurvey.getTotal())
                    args.putString("tag", appSurvey.getId())
                    args.putBoolean(
                        "withDplusConnector",
                        viewModel.isNewSettingUsaDplusConnector()
                    )
                    args.putBoolean("useAutomaticAnswers", viewModel.isOtherDataReady())

                    val i = Intent(applicationContext, SurveyForm::class.java)
                    i.putExtras(args)
                    // Request code 1 lets onActivityResult run the rate-my-app check again when
                    // the survey returns RESULT_OK.
                    startActivityForResult(i, 1)
                }
            }
            is RateMyAppDialogFragment.SurveyMode.SendMode -> {
                // After the survey is sent, the dialog view model is observed again.
                observeRateMyAppEvents()
            }
        }
    }

    private fun handleSettingsEvent(toggleState: ToggleState) {
        when (toggleState) {
            is ToggleState.ToggleIdle -> {
                // Idle means the settings are still loading, so the blocking overlay shows with a
                // progress message.
                val msg = getString(R.string.login_downloading_settings_msg_progress)

                loadingViewManager.show(msg, true)
            }
            is ToggleState.ToggleChanged -> {
                // The result is handled 100 ms later through a Handler on this thread's looper.
                Handler().postDelayed({ postSettingsResult(toggleState) }, 100)
            }
        }
    }

    private fun postSettingsResult(result: ToggleState) {

        runOnUiThread {
            // The overlay is always dismissed. The rest runs only when the toggle reports enabled
            // == true, so a disabled result just closes the overlay.
            loadingViewManager.dismiss()

            if ((result as? ToggleState.ToggleChanged)?.enabled == true) {
                val org = viewModel.getSetupTel();
                val code = viewModel.getUserCode();

                // The license key is the stored organization, a pipe, then the setup value.
                // Example: "ORG" and "42" give "ORG|42", which is saved with the user code before
                // the license check.
                val licenseKey = viewModel.getStoredOrganization() + "|" + org
                MyApp.saveLicense(licenseKey, code)
                MyApp.getInstance().licenseManager.checkLicense(applicationContext)

                updateOptionsEnabled()

                // If home is on top, its menu is rebuilt so it reflects the new settings.
                val homeFragment = currentHomeFragment

                if (homeFragment is HomeNewFragment) {

                    homeFragment.setupMenu()
                }

                val resultMsg = getString(R.string.datos_cargados_con_exito)

                showAlertDialog(this@MainActivity, getString(R.string.settings_app), resultMsg,
                    getString( R.string.accept), 0, R.drawable.ic_dialog_information)
            }
        }
    }

    private val currentHomeFragment: Fragment?
        get() {
            val navHost =
                supportFragmentManager.findFragmentById(R.id.mainNavigationFragment) as NavHostFragment?

            if (navHost != null) {
                val fragments = navHost.childFragmentManager.fragments
                // The last fragment in the nav host's child manager is the one on top. Anything
                // other than HomeNewFragment gives null.
                val fragment = navHost.childFragmentManager.fragments[fragments.size - 1]
                if (fragment is HomeNewFragment) {
                    return fragment
                }
            }
            return null
        }

    private fun postNavigateToUpdate() {

        // Posted to the UI thread because it is reached from a delayed Handler callback.
        runOnUiThread { navigateToUpdateFragment() }
    }

    private fun navigateToUpdateFragment() {
        val navController = Navigation.findNavController(this, R.id.mainNavigationFragment)
        val direction = UpdateFragmentDirections.actionUpdateFragment(null)

        navController.navigate(direction)
    }

    private fun handleDataCheckResult(result: DeleteOrdersResult) {
        // Only the without-confirm variant acts: isUpdating chooses the update check, otherwise a
        // full logout check. Any other DeleteOrdersResult is ignored.
        if (result is DeleteOrdersResult.DeleteOrdersWithoutConfirmResult) {
            if (result.isUpdating) {
                checkUpdate()
            } else {
                checkDataLogout(true)
            }
        }
    }

    private fun handleAlertEvent(alertState: RateMyAppState) {

        when (alertState) {
            is RateMyAppState.RateMyAppSurveyResult -> {
                // The dialog appears only when the view model sets showDialog, and it gets the
                // answer and question counts for its content.
                if (alertState.showDialog) {
                    showRateAppDialog(
                        alertState.isAnwerListEmpty,
                        alertState.countAnswer,
                        alertState.countQuestions,
                        alertState.countQuestionsWithConditions
                    )
                }
            }
        }
    }

    private fun handleLogoutEvent(state: SessionState) {

        when (state) {
            is SessionState.LoggedOutState -> {
                // The overlay stays up until one of the later states dismisses it.
                val logoutMsg = getString(R.string.cerrando_sesion)
                loadingViewManager.show(logoutMsg, true)
            }
            is SessionState.FlagsResult -> {
                loadingViewManager.dismiss()
                // Clearing both flags makes the next arrival at home repeat the rate-my-app check
                // and the drawer refresh.
                viewModel.isSyncing = false
                viewModel.isNavigationAllowed = false

                val navController2 = getMainNavController(this)
                // Popping to home first lets the HomeFragmentDirections actions below apply
                // whatever screen was open.
                navController2.popBackStack(R.id.homeFragment, false)

                // active leads to the email login with valid as its argument. Otherwise the second
                // login step opens with false.
                if (state.active) {
                    val direction = HomeFragmentDirections.actionHomeFragmentToLoginFragmentWithEmail(state.valid)
                    val navController3 = getMainNavController(this)
                    navController3.navigate(direction)
                } else {
                    val direction = HomeFragmentDirections.actionHomeFragmentToLoginStep2Fragment(false)
                    val navController3 = getMainNavController(this)
                    navController3.navigate(direction)
                }
            }
            is SessionState.EmptyState -> {
                loadingViewManager.dismiss()

                // An empty session cancels the refresh-token and rewards jobs, clears
                // isFirstLaunch and sets isSessionActive before returning to the first login
                // screen for the flavor.
                JobUtils.cancelRefreshTokenJob(this)
                JobUtils.cancelRewardsTransactionsJob(this)

                MyApp.getInstance().isFirstLaunch = false
                MyApp.getInstance().isSessionActive = true

                viewModel.isSyncing = false
                viewModel.isNavigationAllowed = false

                val navController2 = getMainNavController(this)
                navController2.popBackStack(R.id.homeFragment, false)

                if (FeatureFlags.isMasunoFlavor()) {
                    val navController3 = getMainNavController(this)
                    navController3.navigate(HomeFragmentDirections.actionHomeFragmentToLoginFragmentAreYouSeller())
                } else {
                    val navController3 = getMainNavController(this)
                    navController3.navigate(HomeFragmentDirections.actionHomeFragmentToLoginStep1Fragment())
                }
            }
            is SessionState.ErrorMessageState -> {
                // The message is prefixed with "Error: " and shown in a warning dialog titled
                // logout.
                val errorMessage = "Error: ${state.message}"

                loadingViewManager.dismiss()
                showAlertDialog(this@MainActivity, getString(R.string.logout), errorMessage,
                    getString(R.string.accept),0, R.drawable.ic_dialog_warning)
            }
            is SessionState.UserNameResult -> {
                // Same pattern as the error state, under the change-user title, with the user name
                // in the message.
                val errorMessage = "Error: ${state.userName}"

                loadingViewManager.dismiss()
                showAlertDialog(this@MainActivity, getString(R.string.changeuser), errorMessage,
                    getString(R.string.accept),0, R.drawable.ic_dialog_warning)
            }
            is SessionState.UserPermissionsState -> {
                loadingViewManager.dismiss()
                // Unlike the empty state, only the refresh-token job is cancelled here.
                // isCanDelete picks the email login with isCanEdit, otherwise the first login
                // step.
                JobUtils.cancelRefreshTokenJob(this)

                viewModel.isSyncing = false
                viewModel.isNavigationAllowed = false

                val navController2 = getMainNavController(this)
                navController2.popBackStack(R.id.homeFragment, false)

                if (state.isCanDelete) {
                    val direction =
                        HomeFragmentDirections.actionHomeFragmentToLoginFragmentWithEmail(state.isCanEdit)
                    val navController3 = getMainNavController(this)
                    navController3.navigate(direction)
                } else {
                    val navController3 = getMainNavController(this)
                    navController3.navigate(HomeFragmentDirections.actionHomeFragmentToLoginStep1Fragment())
                }
            }
            is SessionState.LoadingState -> {
                // This state ends the overlay with the generic logout-failure message.
                val errorMessage = getString(R.string.logout_error_message)

                loadingViewManager.dismiss()
                showAlertDialog(this@MainActivity, getString(R.string.logout), errorMessage,
                    getString(R.string.accept),0, R.drawable.ic_dialog_warning)
            }
        }
    }

    /**
     * EventBus picks the handler by event type and calls it on the main thread. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(loginEvent: LoginEvent?) {
        if (null == loginEvent) return

        handleRefreshTokenEvent(loginEvent)
    }

    /**
     * Out-of-stock events become a system notification, not a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(orderOutOfStockEvent: OrderOutOfStockEvent?) {
        if (null == orderOutOfStockEvent) return

        showOutOfStockNotification(orderOutOfStockEvent)
    }

    private fun handleRefreshTokenEvent(loginEvent: LoginEvent) {

        // Posts to the UI thread even though EventBus already delivers on main. The message does
        // not depend on the event's content.
        runOnUiThread { showRefreshTokenError() }
    }

    private fun showRefreshTokenError() {
        val dialogTitle = getString(R.string.refresh_token_failed_title)
        val dialogMsg = getString(R.string.refresh_token_failed_message)

        // Tagged so that accepting calls viewModel.onRefreshTokenErrorDismissed through
        // handleDialogTag.
        showAlertDialog(this@MainActivity, dialogTitle, dialogMsg,
            getString(R.string.accept),0, R.drawable.ic_dialog_warning, DIALOG_TAG_TAG_REFRESH_TOKEN_ERROR)
    }

    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = ContextCompat.getSystemService(applicationContext, AlarmManager::class.java)

            // Once exact alarms are allowed and firstRun is false, the poll and novelties alarms
            // are scheduled once and firstRun becomes true.
            if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                if (!MyApp.firstRun) {
                    MyApp.firstRun = true

                    PollAlarmReceiver.schedule(MyApp.getInstance().applicationContext)
                    MyApp.schedulePolling(false)

                    NoveltiesUpdateAlarmReceiver.schedule(MyApp.getInstance().applicationContext)
                    MyApp.getInstance().scheduleNoveltiesUpdate()
                }
            } else {
                // A revoked permission clears firstRun again, so granting it later schedules the
                // alarms anew.
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                    MyApp.firstRun = false
                }
            }
        }
    }

    //endregion

    //region ## SUBTITLE INTERFACE
    override fun clearSubtitle() {
        // Clearing the subtitle here only rebuilds the drawer header and version label, and leaves
        // the toolbar subtitle as it is.
        refreshDrawerInfo()
    }

    override fun setTitulo(titulo: String) {
        // Writes titleView directly. Unlike setToolbarTitle, it does nothing if bindViews never
        // ran.
        titleView?.text = titulo
    }

    override fun setSubtitle(text: String?) {
        // A null text keeps the previous subtitle, but the view is made visible either way.
        if (text != null) subtitleView?.text = text

        subtitleView?.visibility = View.VISIBLE
    }
    //endregion
    companion object {

        //region ## CONSTANTS
        private const val DIALOG_TAG_UPDATE = "UPDATE"
        /**
         * Each tag links a dialog to its branch in handleDialogTag. A dialog shown with any other
         * tag, such as the empty one after a failed restore, triggers nothing when accepted.
         */
        private const val DIALOG_TAG_UPDATE_PENDING_CONFIRM_ORDER = "UPDATE_PENDING_CONFIRM_ORDER"
        private const val DIALOG_TAG_LOGOUT_PENDING_CONFIRM_ORDER = "LOGOUT_PENDING_CONFIRM_ORDER"
        private const val DIALOG_TAG_UPDATE_PENDING_SEND_CICO = "UPDATE_PENDING_SEND_CICO"
        private const val DIALOG_TAG_UPDATE_PENDING_CHECKOUT = "UPDATE_PENDING_CHECKOUT"
        private const val DIALOG_TAG_LOGOUT = "LOGOUT"
        private const val DIALOG_TAG_CHANGE_USER = "CHANGE_USER"
        private const val DIALOG_TAG_DATABASE_RECOVERY = "DATABASE_RECOVERY"

        private const val DIALOG_TAG_TAG_REFRESH_TOKEN_ERROR = "TAG_REFRESH_TOKEN_ERROR"
        private const val DIALOG_TAG_ALARMS_AND_REMINDERS_PERMISSION = "ALARMS_AND_REMINDERS_PERMISSION"
        //endregion

        /** The client of an open check-in, for the UPDATE_PENDING_CHECKOUT dialog's navigation. */
        @JvmStatic
        fun assignCurrentClient(activity: MainActivity, cliente: Cliente?) {
            // Same effect as setCurrentClient, exposed as a static for Java callers through
            // @JvmStatic.
            activity.client = cliente
        }

        /** Nothing blocks the logout: ask for it. */
        @JvmStatic
        fun requestLogout(activity: MainActivity) = activity.showLogoutDialog()

        /** Nothing blocks the change of user: ask for it. */
        @JvmStatic
        fun requestChangeUser(activity: MainActivity) = activity.showChangeUserDialog()
    }

}
