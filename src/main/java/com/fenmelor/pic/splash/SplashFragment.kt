/*
 * Splash screen that acts on how the app was launched and then navigates after a fixed delay.
 * onCreateView reads extras from the host activity's intent: a tap on the check-in notification, a
 * must-update request, or a send-error id. If there are no extras at all, it looks for an active
 * check-in and a pending must-update instead. onViewCreated picks the loading or branding layout
 * from the seller-device flag. onStart works out which login codes the SplashViewModel holds and
 * starts a timer, and onStop cancels it. When the timer fires, navigateAfterDelay runs on the UI
 * thread and reads checkinPending and checkinClientCode, which onCreateView may have set.
 */
package com.fenmelor.pic.splash

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.broadcast.CheckinNotificationBroadcastReceiver
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.JobUtils
import com.fenmelor.pic.util.navigate
import app.result.Constants
import app.backup.FeatureFlags
import app.binding.SplashBinding
import firebase.notification.FirebaseNotificationBuilder
import javax.inject.Inject
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import notifications.model.RemoteMessageModel
import com.fenmelor.pic.util.NotificationHelper
import app.session.SessionActivity
import app.splash.SplashViewModel
import app.data2.SharedPreferencesHelper

/**
 * A simple [Fragment] subclass.
 */
class SplashFragment : BaseLoadingFragment() {

    /**
     * This must be injected before onCreateView, which builds the SplashViewModel with it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseNotificationBuilder: FirebaseNotificationBuilder

    /**
     * The view model is scoped to the activity through ViewModelProvider(requireActivity()), so it
     * outlives this fragment's view.
     */
    lateinit var viewModelSplash: SplashViewModel

    /**
     * The timer posts navigation through this activity's runOnUiThread, so a null value means no
     * navigation happens. A host that is not a SessionActivity makes the cast in onCreateView
     * throw.
     */
    var hostActivity: SessionActivity? = null

    private val splashDelay = 3000L

    /**
     * Kept so that onStop and a new schedule can cancel a pending run.
     */
    private var splashTimer: Timer? = null

    /**
     * Set to true only when the launch extras carry check-in notification id 1000. When true, the
     * home screen receives checkinClientCode.
     */
    var checkinPending = false

    var checkinClientCode: String = ""

    private lateinit var binding: SplashBinding

    private fun showBrandingView() {
        binding.imageLogo.visibility = View.GONE
        val userId = viewModelSplash.userId()
        // The user id is appended after "ID: ", and a null id leaves an empty string there.
        binding.subtitleText.text = resources.getString(R.string.derechos_axum) + ".\nID: " + (userId
                ?: "")
        binding.titleText.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
        binding.imageBottom.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_axum))
        binding.imageTop.visibility = View.GONE
    }

    private fun showLoadingView() {
        binding.imageLogo.visibility = View.VISIBLE
        binding.imageBottom.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
    }

    /**
     * Check if there is a must update request pending
     */
    fun checkMustUpdate() {
        // Called only when the launch intent has no extras. It re-posts the must-update
        // notification (id 1100) if the view model has a pending request.
        if (viewModelSplash.isMustUpdate()) {
            sendMustUpdateNotification()
        }
    }

    /**
     * Checks if there is an active checkin
     */
    fun checkActiveCheckin() {

        val active = MyApp.getInstance().sessionManager.getActiveCheckin("")
        if (active != null) {
            // An open check-in found here gets its ongoing notification posted again.
            showCheckinNotification(active.codigoCliente)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this instance across configuration changes, so checkinPending and
        // checkinClientCode survive a rotation.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewModelSplash = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(SplashViewModel::class.java)
        hostActivity = activity as SessionActivity?
        binding = SplashBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModelSplash)
        // The extras come from the host activity's launch intent, not from the fragment's
        // arguments.
        val extras = hostActivity?.intent?.extras
        if (extras != null) {
            if (extras.containsKey("checkinnotificationid")) {
                val notificationId = extras.getInt("checkinnotificationid")

                // Only id 1000 is treated as a check-in tap. It is the same id that
                // showCheckinNotification posts under and puts in its intent.
                if (notificationId == 1000) {
                    viewModelSplash.setNotificationId(1000)

                    checkinClientCode = if (extras.containsKey("clientecheckinactual"))
                        // The !! throws if the key is present but its value is null.
                        extras.getString("clientecheckinactual")!! else ""

                    MyApp.getInstance().sessionManager.setFlagCheckinPendiente(false)
                    val notifyService = requireContext()
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notifyService.cancel(notificationId)

                    val cliente = MyApp.getInstance().sessionManager.getClienteById(checkinClientCode)
                    MyApp.getInstance().sessionManager.setCliente(cliente)

                    checkinPending = true

                    showCheckinNotification(checkinClientCode)
                }
            }

            // The key must exist and be true, so a must_update of false is ignored. A missing
            // notification_id reads as 0.
            if (extras.containsKey("must_update")
                    && extras.getBoolean("must_update")) {

                viewModelSplash.setMustUpdate(true)
                viewModelSplash.setNotificationId(extras.getInt("notification_id"))

                sendMustUpdateNotification()
            }

            if (extras.containsKey("senderrornotificationid")) {
                viewModelSplash.setNotificationId(extras.getInt("senderrornotificationid"))
                val notifyService = requireContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Cancels the error notification using the id just stored in the view model.
                notifyService.cancel(viewModelSplash.notificationId())
            }

        } else {
            // These checks run only when there are no extras. Extras that match none of the keys
            // above lead to no action.
            checkActiveCheckin()
            checkMustUpdate()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Observers are removed while viewLifecycleOwner is still valid, which is before
        // super.onDestroyView.
        viewModelSplash.unobserveAll(viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Splash")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The title is cleared on each start, and only the biometric branch below fills it in.
        binding.titleText.text = ""
        var hasLoginStep2 = false
        var hasBioCode = false
        var hasBaseAuthCode = false

        val loginCode = viewModelSplash.checkinCode()
        val bioCode = viewModelSplash.altCheckinCode()
        val baseAuthCode = viewModelSplash.mustUpdateCode()
        // The alternate and auth codes matter only when loginCode is non-empty, and at most one
        // flag ends up true. Example: loginCode "a", bioCode "", baseAuthCode "b" gives
        // hasLoginStep2 false and hasBaseAuthCode true. An empty loginCode leaves all three flags
        // false, so navigation takes the default branch.
        hasLoginStep2 = loginCode.isNotEmpty()

        if (hasLoginStep2) {
            // Without either code the second login step is kept
            if (bioCode.isNotEmpty()) {
                // The title becomes the organization id in upper case (default locale), two
                // spaces, then the company id. A null value becomes "".
                binding.titleText.text =
                        SharedPreferencesHelper(MyApp.getInstance()).getOrganizationId().orEmpty().uppercase(Locale.getDefault()) + "  " +
                                SharedPreferencesHelper(MyApp.getInstance()).getCompanyId().orEmpty()
                hasLoginStep2 = false
                hasBioCode = true
            } else if (baseAuthCode.isNotEmpty()) {
                hasLoginStep2 = false
                hasBaseAuthCode = true
            }
        }
        // Each onStart restarts the full splashDelay wait.
        scheduleNavigation(hasLoginStep2, hasBioCode, hasBaseAuthCode)
    }

    override fun onStop() {
        // Cancelling stops navigation from firing once the fragment has stopped. Setting the field
        // to null drops the finished timer.
        splashTimer?.cancel()
        splashTimer = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The seller-device flag also chooses between the two default login screens in
        // navigateAfterDelay.
        if (FeatureFlags.isSellerDevice()) {
            showLoadingView()
        } else {
            showBrandingView()
        }
    }

    /**
     * This is a Task that runs in background for the splash delay to conclude and start navigation
     */
    fun scheduleNavigation(hasLoginStep2: Boolean, hasBiometricAuth: Boolean, hasAuthCode: Boolean) {
        // Cancelling any earlier timer leaves at most one pending navigation. Timer runs its task
        // on a background thread, which is why the work is posted with runOnUiThread.
        splashTimer?.cancel()
        splashTimer = Timer()
        splashTimer?.schedule(object : TimerTask() {
            override fun run() {

                // A null context means the fragment is detached, so nothing is posted.
                if (context != null) {
                    hostActivity?.runOnUiThread {
                        navigateAfterDelay(hasBiometricAuth, this@SplashFragment, hasLoginStep2, hasAuthCode)
                    }
                }
            }
        }, splashDelay)
    }

    private fun navigateAfterDelay(
            hasBiometricAuth: Boolean,
            fragment: SplashFragment,
            hasLoginStep2: Boolean,
            hasAuthCode: Boolean
    ) {
        // Branch order sets the priority, but onStart sets at most one flag, so the else branch
        // covers the case where none is set.
        when {
            hasBiometricAuth -> {
                // Both home routes pass the stored notification id and the must-update-planning
                // flag. They differ only in whether the check-in client code or null goes along.
                if (fragment.checkinPending) {
                    navigate(fragment, SplashFragmentDirections
                            .actionSplashFragmentToHomeFragment(fragment.checkinClientCode)
                            .setNotificationid(fragment.viewModelSplash.notificationId())
                            .setMustUpdatePlanning(fragment.viewModelSplash.isMustUpdatePlanning()))
                } else {
                    navigate(fragment, SplashFragmentDirections
                            .actionSplashFragmentToHomeFragment(null)
                            .setNotificationid(fragment.viewModelSplash.notificationId())
                            .setMustUpdatePlanning(fragment.viewModelSplash.isMustUpdatePlanning()))
                }
            }
            hasLoginStep2 -> {
                navigate(
                        fragment,
                        SplashFragmentDirections.actionSplashFragmentToLoginFragmentStep2(true)
                )
            }
            hasAuthCode -> {
                navigate(
                        fragment,
                        SplashFragmentDirections.actionSplashFragmentToLoginFragmentSendAuthenticationCode()
                )
            } else -> {
                // The default screen depends on the same seller-device flag used in onViewCreated.
                if (FeatureFlags.isSellerDevice()) {
                    navigate(fragment, SplashFragmentDirections.actionSplashFragmentToLoginFragmentAreYouSeller())
                } else {
                    navigate(fragment, SplashFragmentDirections.actionSplashFragmentToLoginFragmentStep1())
                }
            }
        }

        // The navigation state is cleared after every branch, once navigate has been called.
        fragment.viewModelSplash.clearNavigationState()
    }


    /**
     * Shows the notification of the current checkin
     */
    fun showCheckinNotification(clientCode: String) {

        // The title is the hash prefix plus the client code and name, or empty when getClienteById
        // finds no client. setAutoCancel(false) keeps the notification after it is tapped.
        val checkin = MyApp.getInstance().sessionManager.getCheckinByClient(clientCode)
        // A notification is posted only for an open check-in, meaning one with a check-in time and
        // no checkout.
        if (checkin?.fechaHoraCheckin != null && checkin.fechaHoraCheckout == null) {

            //Intent to attach to notification action
            val intent = Intent(context, CheckinNotificationBroadcastReceiver::class.java).apply {
                // These are the same keys and id that onCreateView looks for in the launch extras.
                putExtra("checkinnotificationid", 1000)
                putExtra("clientecheckinactual", clientCode)
            }

            val pendingIntent = PendingIntent.getBroadcast(
                    context, 0, intent, JobUtils.getPendingIntentFlags(true))

            //Search the cliente information
            val cliente: Cliente? = MyApp.getInstance().sessionManager.getClienteById(clientCode)

            //Build notification
            val notificationBuilder = NotificationHelper.createBuilder(requireContext(), true)
                .setContentTitle(if (cliente != null)
                    "${Constants.hashPrefix}${cliente.codigo} ${cliente.nombre}" else "")
                .setContentText(getString(R.string.mensaje_notificacion_checkin_activo))
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)

            val notificationManager = NotificationManagerCompat.from(requireContext())
            // Posting under the fixed id 1000 replaces any earlier check-in notification with that
            // id instead of adding a second one.
            notificationManager.notify(1000, notificationBuilder.build())
        }
    }

    fun sendMustUpdateNotification() {
        // Both callers post the must-update notification under the same fixed id, 1100.
        val model = RemoteMessageModel(
            id = 1100,
            title = getString(R.string.notif_must_update_planning_title),
            message = getString(R.string.notif_must_update_planning_description)
        )

        firebaseNotificationBuilder.showNotification(model)
    }

    companion object {

        private const val TAG = "SplashFragment"
    }


}
