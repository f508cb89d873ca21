/*
 * Drives the screen for one client: it turns a loaded client state into the header, action buttons
 * and summary cards, greys out or leaves unwired the actions the state or permissions forbid, and
 * runs check-in and checkout. Control mostly runs in a loop: clicks call request methods on the
 * activity-scoped ZenteRexViewModel, and the ProfilePdvState values that come back are routed by
 * profilePDVObserver to loadData, the manage handlers or the next check step. A check goes through
 * requestCheckInOrOut, a location fix delivered to getForceLocation, onLocationReceived, a
 * CheckInConfirm state and finally checkInOrOutCompleted. Dialog answers return through
 * ICheckCallback, the contact dialog interface and the tagged custom dialog hooks. Flags on the
 * view model keep some one-time dialogs from repeating.
 */
package com.fenmelor.pic.zenteRex.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.fenmelor.axum2.R
import com.fenmelor.encuestas.SurveyForm
import com.fenmelor.encuestas.SurveyList
import com.fenmelor.pic.broadcast.CheckinNotificationBroadcastReceiver
import com.fenmelor.pic.checkin.ICheckCallback
import com.fenmelor.pic.data.repositories.OtherDataRepository
import com.fenmelor.pic.data.repositories.PedidosRepository
import com.fenmelor.pic.domain.ProfilePdvState
import com.fenmelor.pic.domain.CheckOutState
import com.fenmelor.pic.domain.SimpleResult
import com.fenmelor.pic.domain.ClientCheckOutState
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.main.MainViewModel
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.contactos.Contacto
import com.fenmelor.pic.util.JobUtils
import com.fenmelor.pic.util.LocationUtils
import com.fenmelor.pic.util.RelevamientoDataUtils
import com.fenmelor.pic.util.MenuColorUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum
import com.fenmelor.pic.util.enums.CondIvaEnum
import com.fenmelor.pic.util.enums.EstadoClienteEnum
import com.fenmelor.pic.util.enums.SurveyDataEnumResult
import com.fenmelor.pic.util.ClientDataParams
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.navController
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.popBackStackTo
import com.fenmelor.pic.util.showColoredDialog
import com.fenmelor.pic.util.showConfirmDialog
import com.fenmelor.pic.util.showLargeMsgDialog
import com.fenmelor.pic.util.showOkDialog
import com.fenmelor.pic.views.ListaAlertasCobertura
import com.fenmelor.pic.views.contactos.AddNewContactoLlamadaDialogFragment
import com.fenmelor.pic.views.contactos.ContactoLlamadaDialogFragment

import app.base.BaseLoadingFragment
import app.result.Constants
import app.checkin.dialog.CheckinDialog
import app.checkin.dialog.CheckoutDialogFragment
import app.checkin.dialog.LocationErrorDialog
import app.checkin.dialog.OpenPdvDialog
import app.backup.FeatureFlags
import app.zenterex.ZenteRexViewModel
import com.fenmelor.pic.util.NotificationHelper

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Profile screen of one client. It handles check-in and checkout with location, the operation
 * shortcuts, the summary cards and calls to the client's contacts. State arrives from
 * ZenteRexViewModel through profilePDVObserver.
 */
class ProfilePdvFragment : BaseLoadingFragment(), View.OnClickListener, LocationUtils.LocationCallback,
    ICheckCallback, ContactoLlamadaDialogFragment.IClienteContactosLlamadasCallback {

    /**
     * Request code for the fine-location prompt. onRequestPermissionsResult uses it, and
     * PERMISSION_CALL_REQUEST, to tell the location prompt from the call prompt, so the two values
     * must stay different.
     */
    val PERMISSIONS_FINE_LOCATION_REQUEST_CODE = 10

    /**
     * Root view inflated in onCreateView. initUI and every findViewById read it, so it must be
     * assigned before initUI runs.
     */
    private lateinit var view: View

    /**
     * The check-in and checkout buttons are shown or hidden by loadData and
     * toggleCheckInAndOutButtons, and click handling tells them apart by view id in onClick.
     */
    private var buttonCheckIn: Button? = null
    private var buttonCheckOut: Button? = null
    /**
     * Only one of these two is visible when the client needs no check-in: the active one navigates
     * to sending orders, and the disabled one may show the auto-send text.
     */
    private var buttonSendInfo: Button? = null
    private var buttonSendInfoDisable: Button? = null
    private var imageButtonCall: ImageButton? = null

    private var textViewPDV: TextView? = null
    private var textViewSubtitle: TextView? = null
    private var textViewAddress: TextView? = null
    private var textViewCtaCteMessage: TextView? = null
    private var textViewObservacionesMessage: TextView? = null

    /**
     * Each shortcut is an icon plus a caption. Both views get the same click listener and the same
     * disable treatment, and onClick treats a click on either as the same request.
     */
    private var imageButtonNuevoPedido: ImageButton? = null
    private var textViewNuevoPedido: TextView? = null

    private var imageButtonPresupuesto: ImageButton? = null
    private var textViewPresupuesto: TextView? = null

    private var imageButtonDevolucion: ImageButton? = null
    private var textViewDevolucion: TextView? = null

    private var imageButtonNoCompra: ImageButton? = null
    private var textViewNoCompra: TextView? = null

    /**
     * Badge showing the missions count. loadData makes it INVISIBLE when the count is zero, and
     * hideTextQuantities makes it GONE when operations may not start.
     */
    private var FrameLayoutMisionesNotification: FrameLayout? = null
    private var TextViewMisionesNotification: TextView? = null

    /**
     * Summary cards. loadData and disableCards only recolor most of them, so a recolored card
     * stays clickable unless isEnabled is also cleared or setListeners never wired it.
     */
    private var cardViewObs: CardView? = null
    private var cardViewPedidos: CardView? = null
    private var cardViewCobertura: CardView? = null
    private var cardViewCensos: CardView? = null
    var cardViewVolumen: CardView? = null
    private var cardViewNegociaciones: CardView? = null
    private var cardViewFacturas: CardView? = null
    private var cardViewCobros: CardView? = null
    private var cardViewExhibidores: CardView? = null

    private var imgPedidosProfilePDV: ImageView? = null
    private var imgNegociacionesProfilePDV: ImageView? = null
    private var imgFacturasProfilePDV: ImageView? = null
    private var imgCobrosProfilePDV: ImageView? = null
    private var imgExhibidoresProfilePDV: ImageView? = null
    private var imgCensosProfilePDV: ImageView? = null

    /**
     * Count badges on the shortcuts and cards. loadData only ever sets them VISIBLE or fills their
     * text, and only hideTextQuantities sets them GONE.
     */
    private var tvCantidadNuevosPedidos: TextView? = null
    private var tvCantidadNuevosPresupuestos: TextView? = null
    private var tvCantidadNuevosDevoluciones: TextView? = null
    private var tvCantidadMotivoNoCompra: TextView? = null
    private var tvCantidadHistoricos: TextView? = null
    private var tvCantidadNegociaciones: TextView? = null
    private var tvCantidadPagos: TextView? = null
    private var tvCantidadRelevamientos: TextView? = null
    private var tvCantidadCobertura: TextView? = null

    private var titlePedidosProfilePDV: TextView? = null
    private var titleNegociacionesProfilePDV: TextView? = null
    private var titleFacturasProfilePDV: TextView? = null
    private var titleCobrosProfilePDV: TextView? = null
    private var titleExhibidoresProfilePDV: TextView? = null
    private var titleCensosProfilePDV: TextView? = null

    private var layout_actions: ConstraintLayout? = null

    /**
     * Elapsed-realtime stamp of the last accepted check request. requestCheckInOrOut ignores calls
     * that come within defaultInterval milliseconds of it.
     */
    private var lastTimeClicked: Long = 0
    private var defaultInterval = 2000

    /**
     * Filled from the navigation arguments in onCreateView.
     */
    private var fromClient: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are scoped to the activity, so their state outlives this fragment's view
     * and is shared with other fragments of the same activity.
     */
    lateinit var viewModel: ZenteRexViewModel
    lateinit var mainViewModel: MainViewModel

    @Inject
    lateinit var pedidosRepository: PedidosRepository

    @Inject
    lateinit var otherDataRepository: OtherDataRepository

    /**
     * The last state passed to loadData, kept so the checkout handlers can give it to
     * RelevamientoDataUtils.getSurveyDataResult. It is null before the first load and after a
     * ClientNotFound state.
     */
    var result: ProfilePdvState.Loaded? = null

    /**
     * Colors resolved in onViewCreated and used by disableAction and disableCard. Until they are
     * resolved both hold 0.
     */
    private var cardBackgroundDisable = 0
    private var textColorDisable = 0
    var imgWarning: ImageView? = null

    /**
     * Tags under which the contact dialogs are shown, so the find methods can look the same
     * instances up again in childFragmentManager.
     */
    val CLIENTE_CONTACTO_LLAMADAS_FRAGMENT_TAG =
        "ClienteContactoLlamadaDialogFragment"
    val ADD_NEW_CLIENTE_CONTACTO_LLAMADAS_FRAGMENT_TAG =
        "AddNewClienteContactoLlamadaDialogFragment"

    /**
     * Activity-result codes. onActivityResult reloads the client for all three when the feature
     * flag is on.
     */
    val PRINCIPALES_OPERACIONES_PERFECT_STORE_REQUEST_CODE = 1
    val PRINCIPALES_OPERACIONES_REQUEST_CODE = 2
    val SHOW_RELEVAMIENTOS_REQUEST_CODE = 3

    /**
     * Permission request code for calling. It equals
     * PRINCIPALES_OPERACIONES_PERFECT_STORE_REQUEST_CODE, but that one only comes back through
     * onActivityResult, so the two never meet.
     */
    var PERMISSION_CALL_REQUEST = 1
    /**
     * All three must be granted before the contacts popup opens, per hasPermissions. After a
     * prompt, though, only the first result (CALL_PHONE) is checked.
     */
    var PERMISSIONS_CALL = arrayOf(
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE
    )
    /**
     * Created and registered once by registerCallReceiver and unregistered in onDestroy. A
     * non-null value means registration was already attempted.
     */
    var callReceiver: ContactoLlamadaDialogFragment.CallStateReceiver? = null

    /**
     * Central dispatcher for every state the view model publishes on profilePdvState. Each case
     * hands off to one handler, so adding a new state type needs a branch here.
     */
    val profilePDVObserver = Observer<ProfilePdvState> { result ->
        when (result) {
            is ProfilePdvState.Loading -> showLoading(getString(R.string.loading), false)
            is ProfilePdvState.Loaded -> loadData(result)
            is ProfilePdvState.CheckInConfirm -> {
                // Ignores a confirmation that belongs to a client other than the one on screen,
                // for example one published while another profile was open.
                if (result.cliente.codigo == viewModel.currentClient.codigo) {
                    showCheckInConfirmDialog(result)
                }
            }
            is ProfilePdvState.CheckOutError -> manageError(result)
            is ProfilePdvState.CheckInOrOutCompleted -> checkInOrOutCompleted(result)
            is ProfilePdvState.PedidoRequested -> managePedidoRequested(result)
            is ProfilePdvState.CobranzasRequested -> manageCobranzasRequested(result)
            is ProfilePdvState.NuevoPresupuestoRequested -> manageNuevoPresupuestoRequested(result)
            is ProfilePdvState.DevolucionRequested -> manageDevolucionRequested(result)
            is ProfilePdvState.NoCompraRequested -> manageNoCompraRequested(result)
            is ProfilePdvState.HistorialPedidosRequested -> manageHistorialPedidosRequested(result)
            is ProfilePdvState.CensosRequested -> manageCensosRequested(result)
            is ProfilePdvState.BackPressedResponse -> manageBackPressedResponse(result)
            is ProfilePdvState.ClientNotFound -> loadData(null)
            is ProfilePdvState.NotificationCobertura -> loadNotificationCobertura(result)
            is ProfilePdvState.ShowWarningIcon -> showWarningIcon(result)
            is ProfilePdvState.VerifyingCico -> showLoading(
                getString(R.string.verification_request_CICO),
                false
            )
            is ProfilePdvState.CheckInOrOutRequested -> activity?.runOnUiThread {
                // Hops to the UI thread before touching views. The loading overlay is removed
                // first, because requestCheckInOrOut puts up its own GPS loading message.
                hideLoading()
                requestCheckInOrOut()
            }
            is ProfilePdvState.CoordinatesSurveyRequested -> goToCensoDeCoordenadas(result.surveyMatch)
        }
    }

    /**
     * Listens to loadingState on MainViewModel. When it emits true, it starts the same back
     * request the back button uses, whose answer returns as BackPressedResponse.
     */
    private val onTryToNavigateObserver = Observer<Boolean> { b ->
        if (b) viewModel.onBackRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment instance across configuration changes, so fields such as result,
        // lastTimeClicked and callReceiver survive a rotation while the view is rebuilt.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items added by the host or other fragments before this fragment inflates its own
        // menu, so no duplicate entries stack up.
        menu.clear()
        inflater.inflate(R.menu.m_info_pdv, menu)
        menu.findItem(R.id.menu_enviar_pedidos).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_enviar_pedidos -> {
                // Passing null as the client code opens the send-orders screen without a
                // preselected client.
                val action = ProfilePdvFragmentDirections.actionToEnviarPedidos(null).setFromProfilePdv(true)
                navigate(action)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        view = inflater.inflate(R.layout.fragment_profile_pdv, container, false)
        initUI()
        // Reconnects the base class's dialog result observer on each new view lifecycle, so
        // results from dialogs shown earlier still reach this fragment.
        viewModelDialog?.let {
            it.observeState(viewLifecycleOwner, it.getCancelEvents(), dialogResultObserver)
        }
        arguments?.let {
            val safeArgs = ProfilePdvFragmentArgs.fromBundle(it)
            fromClient = safeArgs.fromClient
        }
        return view
    }

    private fun initUI() {
        imgWarning = view.findViewById(R.id.imgWarning)
        buttonCheckIn = view.findViewById(R.id.buttonCheckIn)
        buttonCheckOut = view.findViewById(R.id.buttonCheckOut)
        buttonSendInfo = view.findViewById(R.id.buttonSendInfo)

        imageButtonCall = view.findViewById(R.id.imageButtonCall)

        textViewPDV = view.findViewById(R.id.textViewPDV)

        imageButtonNuevoPedido = view.findViewById(R.id.imageButtonNuevoPedido)
        textViewNuevoPedido = view.findViewById(R.id.textViewNuevoPedido)

        imageButtonPresupuesto = view.findViewById(R.id.imageButtonPresupuesto)
        textViewPresupuesto =
            view.findViewById<TextView>(R.id.textViewPresupuesto)

        imageButtonDevolucion =
            view.findViewById<ImageButton>(R.id.imageButtonDevolucion)
        textViewDevolucion =
            view.findViewById<TextView>(R.id.textViewDevolucion)

        imageButtonNoCompra =
            view.findViewById<ImageButton>(R.id.imageButtonNoCompra)
        textViewNoCompra = view.findViewById<TextView>(R.id.textViewNoCompra)

        cardViewVolumen = view.findViewById(R.id.cardViewVolumen)
        cardViewNegociaciones = view.findViewById(R.id.cardViewNegociaciones)
        cardViewFacturas = view.findViewById(R.id.cardViewFacturas)
        cardViewCobros = view.findViewById(R.id.cardViewCobros)
        cardViewExhibidores = view.findViewById(R.id.cardViewExhibidores)
        cardViewPedidos = view.findViewById(R.id.cardViewPedidos)
        cardViewCobertura = view.findViewById(R.id.cardViewCobertura)
        cardViewCensos = view.findViewById(R.id.cardViewCensos)

        textViewSubtitle = view.findViewById(R.id.textViewSubtitle)
        textViewAddress = view.findViewById(R.id.textViewAddress)

        TextViewMisionesNotification =
            view.findViewById(R.id.TextViewMisionesNotification)
        FrameLayoutMisionesNotification =
            view.findViewById(R.id.FrameLayoutMisionesNotification)
        buttonSendInfoDisable = view.findViewById(R.id.buttonSendInfoDisable)

        textViewObservacionesMessage =
            view.findViewById(R.id.textViewObservacionesMessage)
        textViewCtaCteMessage = view.findViewById(R.id.textViewCtaCteMessage)
        cardViewObs = view.findViewById(R.id.cardViewObs)

        layout_actions = view.findViewById(R.id.layout_actions)

        titleNegociacionesProfilePDV =
            view.findViewById(R.id.titleNegociacionesProfilePDV)
        imgNegociacionesProfilePDV =
            view.findViewById(R.id.imgNegociacionesProfilePDV)
        titleFacturasProfilePDV =
            view.findViewById(R.id.titleFacturasProfilePDV)
        imgFacturasProfilePDV = view.findViewById(R.id.imgFacturasProfilePDV)

        titleExhibidoresProfilePDV =
            view.findViewById(R.id.titleExhibidoresProfilePDV)
        imgExhibidoresProfilePDV =
            view.findViewById(R.id.imgExhibidoresProfilePDV)

        titleCensosProfilePDV = view.findViewById(R.id.titleCensosProfilePDV)
        imgCensosProfilePDV = view.findViewById(R.id.imgCensosProfilePDV)

        titlePedidosProfilePDV = view.findViewById(R.id.titlePedidosProfilePDV)
        imgPedidosProfilePDV = view.findViewById(R.id.imgPedidosProfilePDV)

        tvCantidadNuevosPedidos =
            view.findViewById(R.id.tvCantidadNuevosPedidos)
        tvCantidadNuevosPresupuestos =
            view.findViewById(R.id.tvCantidadNuevosPresupuestos)
        tvCantidadNuevosDevoluciones =
            view.findViewById(R.id.tvCantidadNuevosDevoluciones)
        tvCantidadMotivoNoCompra =
            view.findViewById(R.id.tvCantidadMotivoNoCompra)
        tvCantidadHistoricos =
            view.findViewById(R.id.tvCantidadHistoricos)
        tvCantidadNegociaciones =
            view.findViewById(R.id.tvCantidadNegociaciones)
        tvCantidadPagos = view.findViewById(R.id.tvCantidadPagos)
        tvCantidadRelevamientos =
            view.findViewById(R.id.tvCantidadRelevamientos)
        tvCantidadCobertura = view.findViewById(R.id.tvCantidadCobertura)

        titleCobrosProfilePDV = view.findViewById(R.id.titleCobrosProfilePDV)
        imgCobrosProfilePDV = view.findViewById(R.id.imgCobrosProfilePDV)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity-scoped MainViewModel supplies canStartOperation and selectedIndex, which
        // loadData, setListeners and onCheckoutSalir read.
        mainViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(MainViewModel::class.java)
        mainViewModel.observeState(
            viewLifecycleOwner,
            mainViewModel.loadingState,
            onTryToNavigateObserver
        )

        // Registered before the client loads, so call state and contact broadcasts sent while this
        // screen is open are received.
        registerCallReceiver()

        arguments?.let {
            val safeArgs = ProfilePdvFragmentArgs.fromBundle(it)
            // A missing client code becomes an empty string. loadClient then receives it, and a
            // failed lookup returns as ClientNotFound, which shows the not-found dialog.
            val codCliente = safeArgs.codCliente ?: ""
            AppLogger.logInfo(
                TAG,
                "Arguments. CodClient: " + codCliente
            )
            // The view model is obtained, observed and asked to load only when arguments exist.
            // Every later use of viewModel depends on this block having run.
            viewModel = ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(ZenteRexViewModel::class.java)
            viewModel.observeState(
                viewLifecycleOwner,
                viewModel.profilePdvState,
                profilePDVObserver
            )
            viewModel.loadClient(codCliente)
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view and a rebuilt
        // view cannot stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With the flag on and no order loaded, leaving is first confirmed. Choosing
                    // the exit button returns through onCustomDialogCancel with
                    // TAG_CHECKOUT_SALIR_PEDIDO_OBL_DIALOG and calls onCheckoutSalir.
                    if (FeatureFlags.isEnabled() && !(viewModel.hasLoadedPedido())) {
                        showConfirmDialog(getString(R.string.atencion),
                            getString(R.string.debe_cargar_algun_pedido_para_checkout),
                            getString(R.string.accept),
                            getString(R.string.salir),
                            R.drawable.ic_dialog_warning,
                            false,
                            TAG_CHECKOUT_SALIR_PEDIDO_OBL_DIALOG
                        )
                    } else {
                        // When the profile was opened with the fromDialog argument, back goes on
                        // to the send-orders screen instead of returning.
                        if (arguments?.getBoolean(TAG_FROM_DIALOG) == true) {
                            val action = ProfilePdvFragmentDirections.actionToEnviarPedidos(null).setFromProfilePdv(true)
                            navigate(action)
                        } else {
                            // Leaves a marker on the client list's saved state so that screen can
                            // tell the user came back from this profile.
                            navController?.getBackStackEntry(
                                R.id.clientListFragment
                            )?.savedStateHandle
                                ?.set("PREVIOUS_SCREEN", "PREVIOUS_SCREEN_INFO_PDV")
                            viewModel.onBackRequested()
                            // These two flags act in loadData as "observations dialog already
                            // shown" and "suspended dialog already shown". Clearing them lets both
                            // dialogs appear again the next time a profile loads.
                            viewModel.isGpsEnabled = false
                            viewModel.isLocationReady = false
                        }
                    }
                }
            })

        // Resolved once here, then used as the grey for disabled cards, icons and captions.
        cardBackgroundDisable =
            ContextCompat.getColor(
                requireContext(),
                R.color.home_card_background_disable
            )
        textColorDisable = ContextCompat.getColor(
            requireContext(),
            R.color.home_card_title_textcolor_disable
        )
    }

    /**
     * Listens for phone state, outgoing calls and the app's own contact broadcast, which
     * llamarAlCliente sends after starting a call. It is registered on the application context so
     * that it does not depend on the activity instance.
     */
    private fun registerCallReceiver() {
        if (callReceiver == null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.intent.action.PHONE_STATE")
            intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL")
            intentFilter.addAction(ACTION_PASS_CONTACTO)
            callReceiver = ContactoLlamadaDialogFragment.CallStateReceiver()
            // On Android 12 and later the receiver is registered as not exported, so only
            // broadcasts from this app or the system reach it. llamarAlCliente addresses its
            // broadcast to this package for that reason.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requireActivity().applicationContext.registerReceiver(
                    callReceiver,
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                requireActivity().applicationContext.registerReceiver(callReceiver, intentFilter)
            }
        }
    }

    override fun onResume() {
        AppLogger.logScreenView(
            requireContext(),
            "Perfil_PDV"
        )
        super.onResume()
    }

    /**
     * Removes the ongoing check-in notification posted by mostrarNotificacionCheckinActivo. Both
     * use id 1000, which must stay the same in both places.
     */
    private fun borrarNotificacionCheckinActivo() {
        val notificationManager =
            NotificationManagerCompat.from(
                requireContext()
            )
        notificationManager.cancel(1000)
    }

    /**
     * Posts a persistent notification naming the checked-in client. Tapping it sends a broadcast
     * to CheckinNotificationBroadcastReceiver, carrying the notification id and the client code.
     */
    fun mostrarNotificacionCheckinActivo() {
        val broadcastIntent =
            Intent(requireContext(), CheckinNotificationBroadcastReceiver::class.java)
        broadcastIntent.putExtra("checkinnotificationid", 1000)
        broadcastIntent.putExtra(
            "clientecheckinactual",
            viewModel.currentClient.codigo
        )
        // Request code 0 with the same target means each call reuses one PendingIntent slot. The
        // flags helper decides whether the extras of an earlier intent are replaced.
        val actionIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            broadcastIntent,
            JobUtils.getPendingIntentFlags(true)
        )
        val builder = NotificationHelper.createBuilder(requireContext(), true)
        builder.setContentTitle(
            if (viewModel.currentClient != null) Constants.hashPrefix.toString() + viewModel.currentClient.codigo + " " + viewModel.currentClient.nombre else ""
        ).setContentText(getString(R.string.mensaje_notificacion_checkin_activo))
            .setContentIntent(actionIntent).setAutoCancel(false)
        val notificationManager =
            NotificationManagerCompat.from(
                requireContext()
            )
        notificationManager.notify(1000, builder.build())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_FINE_LOCATION_REQUEST_CODE) { // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The stamp was already set by the call that asked for permission. Zeroing it
                // keeps the debounce guard from swallowing this retry, which would otherwise come
                // within two seconds.
                lastTimeClicked = 0
                requestCheckInOrOut()
            } else {
                // Without fine location the fix is still requested. Any result, including an
                // error, reaches getForceLocation, and the view model decides from it.
                showLoading(
                    resources.getString(R.string.buscando_senial_gps)
                )
                LocationUtils.requestLastLocation(requireContext(), this)
            }
        } else if (requestCode == PERMISSION_CALL_REQUEST) {
            // A denial shows an explanation dialog and does not ask again. The user has to tap the
            // call button again to retry.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mostrarClienteContactosLlamadasPopup()
            } else {
                showOkDialog(getString(R.string.request_permission_title),
                    getString(R.string.call_permission_required_text),
                    getString(R.string.accept),
                    R.drawable.ic_dialog_warning
                )
            }
        }
    }

    /**
     * Renders a Loaded state, or the not-found dialog when the state or its client is null.
     * Confirming that dialog returns through onCustomDialogConfirm with TAG_CLIENT_NOT_FOUND and
     * navigates up. It may run many times for the same view (reloads, returning from surveys), so
     * every step either sets a value outright or is guarded by a view model flag.
     */
    fun loadData(result: ProfilePdvState.Loaded?) {
        this.result = result
        if (result == null || result.cliente == null) {
            showOkDialog(getString(R.string.there_was_a_problem), getString(
                    R.string.client_not_found_navigate_up_message
                ), getString(R.string.accept), R.drawable.ic_dialog_warning,
                TAG_CLIENT_NOT_FOUND, false
            )
        } else {
            AppLogger.logInfo(
                TAG,
                "start loadData: " + result.cliente.codigo
            )
            // client and previousClient are set before currentClient is read below. onClick also
            // needs previousClient to be non-null before it opens the client detail.
            viewModel.client = result.cliente
            viewModel.previousClient = result.cliente
            val clientName = if (!viewModel.currentClient.nombre.isNullOrEmpty()) viewModel.currentClient.nombre else "Sin nombre"
            textViewPDV?.text =
                Html.fromHtml("<u>" + clientName + "</u>", Html.FROM_HTML_MODE_COMPACT)
            val condIVA = viewModel.currentClient.condicionIVA
            // When condIVA matches no enum value, the description becomes empty. For example, an
            // unknown condition, price list 3 and code 120 give "#120 -  L3", with a double space.
            val subtitle = CondIvaEnum.fromId(condIVA)?.largeDescription.orEmpty() +
                " L" + viewModel.currentClient.lista
            textViewSubtitle?.text =
                "#" + viewModel.currentClient.codigo + " - " + subtitle
            textViewAddress?.text = viewModel.currentClient.direccion

            // misiones
            if (result.misionesCount > 0) {
                TextViewMisionesNotification?.text = result.misionesCount.toString()
                FrameLayoutMisionesNotification?.visibility = View.VISIBLE
            } else {
                // INVISIBLE, not GONE, keeps the badge's space so the header does not shift
                // between loads.
                FrameLayoutMisionesNotification?.visibility = View.INVISIBLE
            }

            // posee checkin
            AppLogger.logInfo(
                TAG,
                "LoadClient. Posee CI: " + result.hasCheckIn
            )
            // When check-in is required, exactly one of the two check buttons shows, chosen by
            // hasCheckIn. Otherwise the send-info pair takes over and the checkout button's
            // visibility is left as it was.
            if (result.requiresCheckIn) {
                buttonCheckOut?.visibility = if (result.hasCheckIn) View.VISIBLE else View.GONE
                buttonCheckIn?.visibility = if (result.hasCheckIn) View.GONE else View.VISIBLE
            } else {
                buttonCheckIn?.visibility = View.GONE
                if (result.canSendInfo) {
                    buttonSendInfoDisable?.visibility = View.GONE
                    buttonSendInfo?.visibility = View.VISIBLE
                } else {
                    if (viewModel.isAutoSendEnabled) {
                        buttonSendInfoDisable?.text = getString(R.string.envio_auto)
                    }
                    buttonSendInfoDisable?.visibility = View.VISIBLE
                    buttonSendInfo?.visibility = View.GONE
                }
            }

            // disable new records
            if (result.disablePresupuesto) {
                disableAction(
                    imageButtonPresupuesto!!,
                    textViewPresupuesto!!
                )
            } else if (result.disableDevolucion) {
                disableAction(
                    imageButtonDevolucion!!,
                    textViewDevolucion!!
                )
            } else if (result.disablePresupuestoYDevolucion) {
                disableAction(
                    imageButtonPresupuesto!!,
                    textViewPresupuesto!!
                )
                disableAction(
                    imageButtonDevolucion!!,
                    textViewDevolucion!!
                )
            }

            // show observation/ctacte data in a dialog
            if (viewModel.isObservationInForeground && !viewModel.isGpsEnabled &&
                (result.observaciones.length > 0 || result.ctaCteMessage.length > 0)
            ) {
                viewModel.isGpsEnabled = true
                val obs = StringUtils.formatObservation(result.observaciones, true)
                val ctaCte = StringUtils.formatObservation(result.ctaCteMessage, true)
                showLargeMsgDialog(getString(R.string.informacion),
                    Gravity.START,
                    StringUtils.joinMessages(obs, ctaCte), "",
                    R.drawable.ic_dialog_information
                )
            }
            // Check cobranzas
            if (viewModel.isCobranzasModuleEnabled()) {
                showCobranzasButtons()
            } else {
                hideCobranzaButtons()
            }
            if (FeatureFlags.isEnabled()) {
                if (result.observaciones.length > 0 || result.ctaCteMessage.length > 0) {
                    textViewObservacionesMessage?.text =
                        StringUtils.formatObservation(result.observaciones, false)
                    textViewCtaCteMessage?.text =
                        StringUtils.formatObservation(result.ctaCteMessage, false)
                    cardViewObs?.visibility = View.VISIBLE
                } else {
                    cardViewObs?.visibility = View.GONE
                }
                if (viewModel.hasPerfectStoreCensus()) {
                    cardViewExhibidores?.visibility = View.VISIBLE
                } else {
                    hideExhibidoresButtons()
                }
                if (viewModel.isCensosOnly) {
                    layout_actions?.visibility = View.GONE
                    cardViewPedidos?.visibility = View.GONE
                    cardViewCobertura?.visibility = View.GONE
                    cardViewNegociaciones?.visibility = View.GONE
                    cardViewFacturas?.visibility = View.GONE
                    cardViewCobros?.visibility = View.GONE
                    cardViewExhibidores?.visibility = View.GONE
                    // 20dp converted to pixels. On a screen with density 2.0 this gives 40px on
                    // every side of the census card, which is the only card left visible.
                    val margin = (20f * resources.displayMetrics.density).toInt()
                    val params =
                        cardViewCensos?.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(margin, margin, margin, margin)
                    cardViewCensos?.requestLayout()
                }
                val journeyRecords =
                    result.recordCounts
                val lastSurveyCode =
                    result.lastSurveyCodes
                // keys: 1 pedidos, 2 presupuestos, 4 devoluciones, 3 motivos de no compra, 6 censos
                val nuevosPedidos =
                    if (journeyRecords.containsKey(1)) journeyRecords[1] ?: 0 else 0
                val presupuesto =
                    if (journeyRecords.containsKey(2)) journeyRecords[2] ?: 0 else 0
                val devolucion =
                    if (journeyRecords.containsKey(4)) journeyRecords[4] ?: 0 else 0
                val motivoNoCompra =
                    if (journeyRecords.containsKey(3)) journeyRecords[3] ?: 0 else 0
                // The order history count comes from the repository for the current client, not
                // from the state, and a null list counts as zero.
                val countHistoricosPedidos: Int =
                    pedidosRepository.getPedidosByClienteSorted(viewModel.currentClient)?.size ?: 0
                // The survey code is read only when the count map has key 6, and it is shown as-is
                // in the census badge.
                val lastID: String =
                    if (journeyRecords.containsKey(6)) lastSurveyCode[6] ?: "" else ""
                // Badges are only ever made VISIBLE here. A zero count blanks the text instead, so
                // a badge shown on an earlier load stays in place but empty.
                if (nuevosPedidos > 0) tvCantidadNuevosPedidos?.visibility =
                    View.VISIBLE
                tvCantidadNuevosPedidos?.text =
                    if (nuevosPedidos == 0) "" else nuevosPedidos.toString()
                if (presupuesto > 0) tvCantidadNuevosPresupuestos?.visibility =
                    View.VISIBLE
                tvCantidadNuevosPresupuestos?.text =
                    if (presupuesto == 0) "" else presupuesto.toString()
                if (devolucion > 0) tvCantidadNuevosDevoluciones?.visibility =
                    View.VISIBLE
                tvCantidadNuevosDevoluciones?.text =
                    if (devolucion == 0) "" else devolucion.toString()
                if (motivoNoCompra > 0) tvCantidadMotivoNoCompra?.visibility =
                    View.VISIBLE
                tvCantidadMotivoNoCompra?.text =
                    if (motivoNoCompra == 0) "" else motivoNoCompra.toString()
                if (countHistoricosPedidos > 0) tvCantidadHistoricos?.visibility =
                    View.VISIBLE
                tvCantidadHistoricos?.text =
                    if (countHistoricosPedidos == 0) "" else countHistoricosPedidos.toString()
                // The census badge appears only for a non-empty code other than "0", yet its text
                // is set to the code in every case.
                if (lastID.length > 0 && (lastID != "0")) tvCantidadRelevamientos?.visibility =
                    View.VISIBLE
                tvCantidadRelevamientos?.text = lastID
                if (result.negociaciones.length > 0) tvCantidadNegociaciones?.visibility =
                    View.VISIBLE
                tvCantidadNegociaciones?.text = result.negociaciones
                if (result.cobertura.length > 0) tvCantidadCobertura?.visibility =
                    View.VISIBLE
                tvCantidadCobertura?.text = result.cobertura
                if (result.pagos.length > 0) tvCantidadPagos?.visibility =
                    View.VISIBLE
                tvCantidadPagos?.text = result.pagos

                // suspensiones y facturas impagas
                if (viewModel.currentClient.estado == EstadoClienteEnum.SUSPENDIDO.value) {
                    // Suspension greys out new orders, budgets and returns but leaves no-purchase
                    // active, because false skips that shortcut in disableActions. The warning
                    // dialog is guarded by isLocationReady so it appears once per profile visit.
                    disableActions(false)
                    if (!viewModel.isLocationReady) {
                        viewModel.isLocationReady = true
                        showColoredDialog(resources.getString(R.string.dialog_advertencia_title), getString(
                                R.string.cliente_suspendido
                            ), resources.getString(R.string.accept),
                            R.color.error_color,
                            R.drawable.ic_dialog_error, "", true
                        )
                    }
                } else {
                    // Overdue invoices block the same three actions. Their dialog has no guard, so
                    // it appears on every load of a client that has overdue invoices.
                    if (result.facturasVencidas.isNotEmpty()) {
                        disableActions(false)
                        // Each invoice becomes "code number\nF.Venc: date\n\n". joinToString puts
                        // ", " between entries, and replace then drops every comma, including any
                        // inside the invoice fields, leaving a single space before each following
                        // entry.
                        showOkDialog(resources.getString(R.string.dialog_facturas_vencidas_title),
                            result.facturasVencidas.map {
                                "${it.comprobanteCodigo} ${it.comprobanteNumero}\nF.Venc: ${
                                    DateUtils2.formatDate(it.fechaComprobanteHasta)
                                }\n\n"
                            }.joinToString().replace(",", ""),
                            resources.getString(R.string.accept),
                            R.drawable.ic_dialog_warning,
                            "",
                            true
                        )
                    }
                }
                if (viewModel.hasDataFlag()) {
                    viewModel.resetDataFlag()
                }
            }
            // For example, with operations allowed, censuses off and orders on, disableViews
            // receives (false, true, false): only the census card is greyed and only the census
            // badge is hidden.
            if (!mainViewModel.canStartOperation() || !result.censosEnabled || !result.pedidosEnabled) {
                disableViews(
                    !mainViewModel.canStartOperation(),
                    !result.censosEnabled,
                    !result.pedidosEnabled
                ) // disable actions in case of no inicia operacion permissions
            }
            // Listeners are added on every load but never removed, so a view wired on an earlier
            // load keeps its listener even if a later state would not have wired it.
            setListeners(result.censosEnabled, result.pedidosEnabled)
        }
        // Runs on both branches, so any loading shown while the state was being fetched is
        // cleared.
        hideLoading()
    }

    /**
     * Applies the three restrictions together: shortcuts greyed when operations may not start or
     * orders are off, then the cards, then the count badges.
     */
    private fun disableViews(
        disableActions: Boolean,
        disableCensos: Boolean,
        disablePedidos: Boolean
    ) {
        if (disableActions || disablePedidos) {
            disableActions(true)
        }
        disableCards(disableActions, disableCensos, disablePedidos)
        hideTextQuantities(disableActions, disableCensos, disablePedidos)
    }

    private fun disableCards(
        disableActions: Boolean,
        disableCensos: Boolean,
        disablePedidos: Boolean
    ) {
        // When operations may not start, the four operation cards are greyed instead of the census
        // or order cards, and setListeners also skips wiring them. Census and order restrictions
        // are then not applied here.
        if (disableActions) {
            disableCard(
                cardViewNegociaciones!!,
                titleNegociacionesProfilePDV!!,
                imgNegociacionesProfilePDV!!
            )
            disableCard(
                cardViewFacturas!!,
                titleFacturasProfilePDV!!,
                imgFacturasProfilePDV!!
            )
            disableCard(
                cardViewCobros!!,
                titleCobrosProfilePDV!!,
                imgCobrosProfilePDV!!
            )
            disableCard(
                cardViewExhibidores!!,
                titleExhibidoresProfilePDV!!,
                imgExhibidoresProfilePDV!!
            )
        } else {
            if (disableCensos) {
                disableCard(
                    cardViewCensos!!,
                    titleCensosProfilePDV!!,
                    imgCensosProfilePDV!!
                )
            }
            if (disablePedidos) {
                disableCard(
                    cardViewPedidos!!,
                    titlePedidosProfilePDV!!,
                    imgPedidosProfilePDV!!
                )
            }
        }
    }

    /**
     * Greys out the new order, budget and return shortcuts. No-purchase is included only when
     * disableCardsRecords is true, which the suspension and overdue paths avoid.
     */
    private fun disableActions(disableCardsRecords: Boolean) {
        disableAction(
            imageButtonNuevoPedido!!,
            textViewNuevoPedido!!
        )
        disableAction(
            imageButtonPresupuesto!!,
            textViewPresupuesto!!
        )
        disableAction(
            imageButtonDevolucion!!,
            textViewDevolucion!!
        )
        if (disableCardsRecords) {
            disableAction(
                imageButtonNoCompra!!,
                textViewNoCompra!!
            )
        }
    }

    /**
     * Disabled image buttons and captions no longer deliver clicks, so onClick never sees them.
     * The icon is swapped by matching the view id to the four known shortcuts, and any other
     * button keeps its icon.
     */
    private fun disableAction(imageButton: ImageButton, textView: TextView) {
        imageButton.isEnabled = false
        textView.isEnabled = false
        // The caption takes the card-background grey, not the title grey used by disableCard.
        textView.setTextColor(cardBackgroundDisable)
        val id = imageButton.id
        if (id == imageButtonNuevoPedido?.id) {
            imageButton.setImageResource(R.drawable.ic_icon_nuevo_pedido_disabled)
        } else if (id == imageButtonPresupuesto?.id) {
            imageButton.setImageResource(R.drawable.ic_icon_presupuesto_disabled)
        } else if (id == imageButtonDevolucion?.id) {
            imageButton.setImageResource(R.drawable.ic_icon_devolucion_disabled)
        } else if (id == imageButtonNoCompra?.id) {
            imageButton.setImageResource(R.drawable.ic_icon_no_compra_disabled)
        }
    }

    /**
     * Hides badges to match disableViews. The missions badge is hidden even with the flag off,
     * while the count badges are only touched with the flag on, since only then does loadData fill
     * them.
     */
    private fun hideTextQuantities(
        disableActions: Boolean,
        disableCensos: Boolean,
        disablePedidos: Boolean
    ) {
        if (disableActions) {
            FrameLayoutMisionesNotification?.visibility = View.GONE
        }
        if (FeatureFlags.isEnabled()) {
            if (disableActions || disablePedidos) {
                tvCantidadNuevosPedidos?.visibility = View.GONE
                tvCantidadNuevosPresupuestos?.visibility = View.GONE
                tvCantidadNuevosDevoluciones?.visibility = View.GONE
                tvCantidadMotivoNoCompra?.visibility = View.GONE
                // Historical orders are hidden only when orders are off, not when operations
                // merely may not start.
                if (disablePedidos) {
                    tvCantidadHistoricos?.visibility = View.GONE
                }
            }
            if (disableActions) {
                tvCantidadNegociaciones?.visibility = View.GONE
                tvCantidadPagos?.visibility = View.GONE
            }
            if (disableCensos) {
                tvCantidadRelevamientos?.visibility = View.GONE
            }
        }
    }

    /**
     * Greys out the invoice and collection cards and clears their enabled state. They stay on
     * screen but stop delivering clicks.
     */
    private fun hideCobranzaButtons() {
        disableCard(
            cardViewFacturas!!,
            titleFacturasProfilePDV!!,
            imgFacturasProfilePDV!!
        )

        disableCard(
            cardViewCobros!!,
            titleCobrosProfilePDV!!,
            imgCobrosProfilePDV!!
        )
        
        cardViewFacturas?.isEnabled = false
        cardViewCobros?.isEnabled = false
    }

    /**
     * Greys out the exhibitors card and clears its enabled state. It is called when no Perfect
     * Store census applies.
     */
    private fun hideExhibidoresButtons() {
        disableCard(
            cardViewExhibidores!!,
            titleExhibidoresProfilePDV!!,
            imgExhibidoresProfilePDV!!
        )

        cardViewExhibidores?.isEnabled = false
    }

    /**
     * Only restores visibility. Colors or enabled state set by an earlier greying are not undone
     * here.
     */
    private fun showCobranzasButtons() {
        cardViewFacturas?.visibility = View.VISIBLE
        cardViewCobros?.visibility = View.VISIBLE
    }

    /**
     * Recolors only. Whether the card still reacts to taps depends on isEnabled and on
     * setListeners.
     */
    fun disableCard(cardView: CardView, textView: TextView, imageView: ImageView) {
        cardView.setBackgroundColor(cardBackgroundDisable)

        imageView.setColorFilter(textColorDisable)

        textView.setTextColor(textColorDisable)
    }
    
    /**
     * The first argument receives censosEnabled and gates only the census card's listener. The
     * second gates the order history card and the four shortcuts, which are also skipped when
     * operations may not start.
     */
    private fun setListeners(shouldShowNegociaciones : Boolean, shouldShowPedidos : Boolean) {
        buttonCheckIn?.setOnClickListener(this)
        buttonCheckOut?.setOnClickListener(this)
        buttonSendInfo?.setOnClickListener(this)
        imageButtonCall?.setOnClickListener(this)
        textViewPDV?.setOnClickListener(this)
        if (shouldShowPedidos) cardViewPedidos?.setOnClickListener(this)
        cardViewCobertura?.setOnClickListener(this)
        if (shouldShowNegociaciones) cardViewCensos?.setOnClickListener(this)
        if (mainViewModel.canStartOperation()) {
            if (shouldShowPedidos) {
            imageButtonNuevoPedido?.setOnClickListener(this)
            textViewNuevoPedido?.setOnClickListener(this)
            imageButtonPresupuesto?.setOnClickListener(this)
            textViewPresupuesto?.setOnClickListener(this)
            imageButtonDevolucion?.setOnClickListener(this)
            textViewDevolucion?.setOnClickListener(this)
            imageButtonNoCompra?.setOnClickListener(this)
            textViewNoCompra?.setOnClickListener(this)
            }
            cardViewVolumen?.setOnClickListener(this)
            cardViewNegociaciones?.setOnClickListener(this)
            cardViewFacturas?.setOnClickListener(this)
            cardViewCobros?.setOnClickListener(this)
            cardViewExhibidores?.setOnClickListener(this)
        }
    }

    /**
     * The call receiver is registered on the application context, so it is unregistered here, at
     * the end of the fragment's life, not with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterCallReceiver()
    }
    
    /**
     * Dispatches by view id against the stored views. Since the check chain runs in order, a view
     * whose id matches an earlier branch is handled only by that branch.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == buttonCheckOut?.id) {
            // With the flag on, checkout first needs a loaded order. The Perfect Store survey then
            // has to be complete, unless every order is cancelled, before the check request
            // starts.
            if (FeatureFlags.isEnabled() && !(viewModel.hasLoadedPedido())) {
                showOkDialog(getString(R.string.atencion),
                    getString(R.string.debe_cargar_algun_pedido_para_checkout),
                    getString(R.string.accept),
                    R.drawable.ic_dialog_warning, ""
                )
            } else {
                if (FeatureFlags.isEnabled() && viewModel.hasPerfectStoreCensus() && !viewModel.hasOnlyCancelledOrders()) {
                    // An incomplete survey opens the survey form instead of checking out. Its
                    // result returns through onActivityResult, which reloads the client, and the
                    // user must press checkout again.
                    when (val surveyResult = RelevamientoDataUtils.getSurveyDataResult(result, viewModel.currentClient)) {
                        is SurveyDataEnumResult.SurveyIncompleteResult -> {
                            if (surveyResult.relevamientoData != null) irACensoPerfectStore(surveyResult.relevamientoData, requireContext());
                        }
                        is SurveyDataEnumResult.SurveyCompleteResult -> {
                            viewModel.startCheckInOrOut()
                        }
                        is SurveyDataEnumResult.SurveyNotFoundResult -> {
                            viewModel.startCheckInOrOut()
                        }
                    }
                } else {
                    viewModel.startCheckInOrOut()
                }
            }
        } else if (id == buttonCheckIn?.id) {
            viewModel.startCheckInOrOut()
        } else if (id == buttonSendInfo?.id) {
            navController?.let {
                val action =
                    ProfilePdvFragmentDirections.actionToEnviarPedidos(viewModel.currentClient.codigo)
                        .setFromClient(true)
                it.navigate(action)
            }
        } else if (id == imageButtonCall?.id) {
            solicitarPermisosDeLlamadaYContactos()
        } else if (id == textViewPDV?.id) {
            // Opens the client detail only after a client has loaded. If navigation is elsewhere,
            // it first pops back to this profile so the detail action starts from here.
            if (viewModel.previousClient != null) {
                val destination = navController?.currentDestination
                if (destination == null || destination.id != R.id.profilePdvFragment)
                    popBackStackTo(R.id.profilePdvFragment)
                navController?.let {
                    val action =
                        ProfilePdvFragmentDirections.actionToDetail()
                    it.navigate(action)
                }
            }
        } else if (id == imageButtonNuevoPedido?.id ||
            id == textViewNuevoPedido?.id
        ) {
            viewModel.requestNuevoPedido()
        } else if (id == imageButtonPresupuesto?.id ||
            id == textViewPresupuesto?.id
        ) {
            viewModel.requestNuevoPresupuesto()
        } else if (id == imageButtonDevolucion?.id ||
            id == textViewDevolucion?.id
        ) {
            viewModel.requestDevolucion()
        } else if (id == imageButtonNoCompra?.id ||
            id == textViewNoCompra?.id
        ) {
            viewModel.requestNoCompra()
        } else if (id == cardViewPedidos?.id) {
            viewModel.requestHistorialPedidos()
        } else if (id == cardViewCensos?.id) {
            viewModel.requestCensos()
        } else if (id == cardViewVolumen?.id) {
            val action =
                ProfilePdvFragmentDirections.actionToVolumen()
            navigate(action)
        } else if (id == cardViewNegociaciones?.id) {
            val action = ProfilePdvFragmentDirections.actionToNegociacionesSelector()
            navigate(action)
        } else if (id == cardViewCobertura?.id) {
            // With the flag on, coverage alerts open as a separate activity, with empty strings in
            // place of null client fields. Otherwise coverage is a navigation destination and the
            // visit is logged.
            if(FeatureFlags.isEnabled()){
                val intent = Intent(context, ListaAlertasCobertura::class.java)
                intent.putExtra("nombreCliente", viewModel.currentClient.nombre ?: "")
                intent.putExtra("direCliente", viewModel.currentClient.direccion ?: "")
                intent.putExtra("codigoCliente", viewModel.currentClient.codigo ?: "")
                startActivity(intent)
            }else {
                val action =
                    ProfilePdvFragmentDirections.actionToCobertura(
                        viewModel.currentClient
                    )
                navigate(action)
                AppLogger.logEvent(
                    requireContext(),
                    "PDV_Cobertura"
                )
            }
        } else if (id == cardViewFacturas?.id) {
            viewModel.requestCobranzas()
        } else if (id == cardViewCobros?.id) {
            val action =
                ProfilePdvFragmentDirections.actionToCobranzasPorEmpresa(
                    CobranzasEmpresaListEnum.COBROS
                )
            navigate(action)
        } else if (id == cardViewExhibidores?.id) {
            // Opens the companion exhibitors app, or its store page when that app is not
            // installed.
            openPepsicoExhibodoresApp()
        }
    }
    
    fun loadNotificationCobertura(result: ProfilePdvState.NotificationCobertura) {
        
    }

    // abre el censo Perfect Store pendiente del cliente
    private fun irACensoPerfectStore(data: RelevamientoDataUtils.SurveyMatch, context: Context) {
        // Opens the survey form for the pending Perfect Store census. The form's result returns
        // with SHOW_RELEVAMIENTOS_REQUEST_CODE, so the profile reloads afterwards.
        val i = Intent(context, SurveyForm::class.java)
        val args = Bundle()
        args.putInt("pantalla", 7)
        args.putString("relevId", data.code)
        args.putString("itemTitle", data.name)
        args.putInt("countPtas", data.total)
        args.putString("tag", data.id)
        args.putBoolean("isPerfectStoreSurvey", true)
        // Automatic answers are offered only when the view model reports that the other data is
        // ready.
        args.putBoolean("useAutomaticAnswers", viewModel.isOtherDataReady)
        i.putExtras(args)
        startActivityForResult(i, SHOW_RELEVAMIENTOS_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Results are handled only with the feature flag on. Otherwise the profile is not
            // reloaded after returning from operations or surveys.
            FeatureFlags.isEnabled() -> {
                when (requestCode) {
                    PRINCIPALES_OPERACIONES_PERFECT_STORE_REQUEST_CODE,
                    PRINCIPALES_OPERACIONES_REQUEST_CODE -> {
                        reloadClient()
                    }
                    SHOW_RELEVAMIENTOS_REQUEST_CODE -> {
                        // Survey screens may return while a loading overlay is still up, so it is
                        // removed before the reload.
                        hideLoading()
                        reloadClient()
                    }
                }
            }
        }
    }

    /**
     * Reloads the current client by its code. The observer is attached again first, so the new
     * state reaches loadData even after the view came back from another activity.
     */
    private fun reloadClient() {
        val client = viewModel.currentClient

        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.profilePdvState,
            profilePDVObserver
        )

        AppLogger.logInfo(
            TAG,
            "LoadClient: " + client.codigo
        )
        viewModel.loadClient(client.codigo)
    }

    /**
     * Called when the user accepts the location warning. The check then goes ahead with the
     * location already stored on the view model.
     */
    override fun onCheckConfirmOK() {
        viewModel.confirmCheck()
    }

    override fun onCheckConfirmCancel() {
        // A rejected confirmation drops the stored fix and puts the accuracy back to HIGH, the
        // same reset checkInOrOutCompleted does, so the next attempt starts without old data.
        viewModel.location = null
        viewModel.locationAccuracy = LocationUtils.LocationAccuracy.HIGH
    }

    /**
     * Answer from the checkout dialog. It repeats the survey gate from the checkout button but
     * skips the loaded-order check. With the flag off it goes straight to the check request.
     */
    override fun onCheckoutOk() {
        when {
            FeatureFlags.isEnabled() -> {
                if (viewModel.hasPerfectStoreCensus() && !viewModel.hasOnlyCancelledOrders()) {
                    when (val surveyResult =
                        RelevamientoDataUtils.getSurveyDataResult(result, viewModel.currentClient)) {
                        is SurveyDataEnumResult.SurveyIncompleteResult -> {
                            if (surveyResult.relevamientoData != null) irACensoPerfectStore(
                                surveyResult.relevamientoData,
                                requireContext()
                            );
                        }
                        is SurveyDataEnumResult.SurveyCompleteResult -> {
                            viewModel.startCheckInOrOut()
                        }
                        is SurveyDataEnumResult.SurveyNotFoundResult -> {
                            viewModel.startCheckInOrOut()
                        }
                    }

                } else {
                    viewModel.startCheckInOrOut()
                }
            }
            else -> viewModel.startCheckInOrOut()
        }
    }

    /**
     * The check-in prompt shown when an operation is refused leads back into the same location
     * request used by the check buttons.
     */
    override fun onCheckinOk() {
        requestCheckInOrOut()
    }

    /**
     * Leaves the profile without checking out. If a side-menu item was chosen while this screen
     * was open, that item is opened and the choice cleared. Otherwise navigation goes up one
     * level.
     */
    override fun onCheckoutSalir() {
        when {
            mainViewModel.selectedIndex != null -> {
                (activity as MainActivity).navigateFromMenu(
                    mainViewModel.selectedIndex!!
                )
                mainViewModel.selectedIndex = null
            }
            else -> NavHostFragment.findNavController(this@ProfilePdvFragment)
                .navigateUp()
        }
    }

    override fun onCheckinCancel() {}

    /**
     * Entry point for the location step of a check. It needs fine location permission, and the fix
     * arrives asynchronously in getForceLocation through LocationUtils.
     */
    fun requestCheckInOrOut() {
        // Preventing multi-click behavior
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()

        // Get permission to use gps
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showLoading(resources.getString(R.string.buscando_senial_gps), false)
            AppLogger.logInfo(TAG, "requestCheckInOrOut")
            LocationUtils.requestLastLocation(requireContext(), this@ProfilePdvFragment)
        } else {
            // The answer comes back in onRequestPermissionsResult, which retries this method with
            // the debounce stamp cleared.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_FINE_LOCATION_REQUEST_CODE
            )
        }
    }

    /**
     * Location callback. The three values are stored on the view model before the hop to the UI
     * thread, where onLocationReceived reads them to decide the next state.
     */
    override fun getForceLocation(
        location: Location?,
        locationError: LocationUtils.LocationError?,
        locationAccuracy: LocationUtils.LocationAccuracy
    ) {
        viewModel.location = location
        viewModel.locationError = locationError
        viewModel.locationAccuracy = locationAccuracy
        activity?.runOnUiThread {
            hideLoading()
            viewModel.onLocationReceived()
        }
    }

    /**
     * Lets the user grant the location permission by hand from this app's system details page.
     */
    override fun goToAppSettingsScreen() {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context?.packageName, null)
        startActivity(intent)
    }

    override fun goToGpsConfiguration() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Opens the coordinates survey the view model matched, with its result routed like other
     * survey results. A null match shows a warning instead.
     */
    override fun goToCensoDeCoordenadas(data: RelevamientoDataUtils.SurveyMatch?) {
        when {
            data != null -> {
                val args = Bundle()
                args.putBoolean("isCoordinatesSurvey", true)

                args.putString("relevId", data.code)
                args.putString("itemTitle", data.name)
                args.putInt("countPtas", data.total)
                args.putString("tag", data.id)
                args.putBoolean("useAutomaticAnswers", viewModel.isOtherDataReady)

                val i = Intent(requireContext(), SurveyForm::class.java)
                i.putExtras(args)
                startActivityForResult(i, SHOW_RELEVAMIENTOS_REQUEST_CODE)
            }
            else -> {
                showOkDialog(getString(R.string.dialog_advertencia_title),
                    getString(R.string.msg_warning_coordinates_suvey_not_found),
                    getString(R.string.accept),
                    R.drawable.ic_dialog_warning,
                    "",
                    true
                )
            }
        }
    }

    /**
     * Retrying a check request starts again from the location request, including its debounce
     * guard.
     */
    override fun retryCICORequest() {
        requestCheckInOrOut()
    }

    override fun onCoordinateSurveyDeviation() {
        viewModel.onCoordinateSurveyDeviation()
    }

    /**
     * Final step of a check. The stored location is always cleared. On success, SuccessResult is
     * handled as a check-in and FailureResult as a checkout, per the branches below.
     */
    fun checkInOrOutCompleted(checkInCompletedResult: ProfilePdvState.CheckInOrOutCompleted) {
        viewModel.locationError = null
        viewModel.location = null
        viewModel.locationAccuracy = LocationUtils.LocationAccuracy.HIGH
        if (checkInCompletedResult.success) {
            val action = checkInCompletedResult.action
            if (action == SimpleResult.SuccessResult) {
                AppLogger.logInfo(
                    TAG,
                    "checkInOrOutCompleted. Checkin"
                )
                // The check-in path posts the ongoing notification and swaps the buttons in place,
                // without reloading the client.
                mostrarNotificacionCheckinActivo()
                toggleCheckInAndOutButtons()
                if (FeatureFlags.isEnabled()) {
                    viewModel.onCheckInDone()
                    if (otherDataRepository.isTiempoEnPdvEnabled()) {
                        // The start time lives on the application singleton, so it survives
                        // leaving this screen until checkout reads it.
                        MyApp.getInstance().startTimeOfDelayInPDV = System.currentTimeMillis()
                    }
                }
            } else if (action == SimpleResult.FailureResult) {
                AppLogger.logInfo(
                    TAG,
                    "checkInOrOutCompleted. Checkout"
                )
                borrarNotificacionCheckinActivo()
                // The checkout path cancels the notification, marks the client list as the return
                // target and tells the view model before navigating up on the UI thread.
                navController?.getBackStackEntry(R.id.clientListFragment)
                    ?.savedStateHandle
                    ?.set("PREVIOUS_SCREEN", "PREVIOUS_SCREEN_INFO_PDV")
                viewModel.onCheckOutDone()
                activity
                    ?.runOnUiThread {
                        NavHostFragment.findNavController(this@ProfilePdvFragment)
                            .navigateUp()
                        viewModel.isGpsEnabled = false
                    }
                // The stay is shown only when the feature is on and a start time was recorded.
                if (otherDataRepository.isTiempoEnPdvEnabled() && MyApp.getInstance().startTimeOfDelayInPDV > 0L) {
                    val delay =
                        System.currentTimeMillis() - MyApp.getInstance().startTimeOfDelayInPDV
                    // Above one minute the text reads minutes and remaining seconds. For example,
                    // 125000 ms gives "2 min. y 5 seg.". Exactly 60000 ms is not above the limit,
                    // so it gives "60 seg.".
                    val delayString =
                        if (delay > 60000) TimeUnit.MILLISECONDS.toMinutes(delay)
                            .toString() + " min. y " + delay / 1000 % 60 + " seg." else TimeUnit.MILLISECONDS.toSeconds(
                            delay
                        ).toString() + " seg."
                    showOkDialog(getString(
                            R.string.time_delay_in_pdv_popup_title
                        ), getString(
                            R.string.time_delay_in_pdv_popup_msg,
                            viewModel.currentClient.nombre, delayString
                        ), getString(R.string.accept), R.drawable.ic_dialog_exclamation
                    )
                }
            }
        }
        // Posted to the UI thread because this handler may follow work done off it.
        activity?.runOnUiThread(Runnable { hideLoading() })
    }

    private fun toggleCheckInAndOutButtons() {
        buttonCheckIn?.visibility = View.GONE
        buttonCheckOut?.visibility = View.VISIBLE
    }

    /**
     * Stores the location error for later steps. With an error the user sees LocationErrorDialog,
     * told from the action whether this is a check-in. With no error the check is confirmed at
     * once.
     */
    fun showCheckInConfirmDialog(result: ProfilePdvState.CheckInConfirm) {
        viewModel.locationError = result.locationError
        hideLoading()
        if (result.locationError != null) {
            LocationErrorDialog.newInstance(
                result.action is SimpleResult.SuccessResult,
                result.locationError,
                result.distance,
                result.address
            )
                .show(childFragmentManager, "checkinconfirmdialog")
        } else {
            viewModel.confirmCheck()
        }
    }

    /**
     * Perfect Store clients go to the Perfect Store screen. Others go to the item list with no
     * existing record (-1L) and get an analytics event. The operation type is passed on unchanged.
     */
    fun goToPrincipalesOperacionesActivity(
        anonymousClient: Int,
        operationType: Int,
        trackAnalyticTag: String,
        trackAnalyticValue: String,
        isPerfectDadoClient: Boolean
    ) {
        if (isPerfectDadoClient) {
            val action = ProfilePdvFragmentDirections.actionToPerfectStore(
                operationType,
                viewModel.buildClientDescription()
            )
            navigate(action)
        } else {
            val action = ProfilePdvFragmentDirections.actionToOrderItemList(
                operationType,
                viewModel.buildClientDescription(), -1L,
                false
            )
            navigate(action)
            FirebaseHelper.logAnalyticsEvent(
                requireContext(), "OPERACIONES_PEDIDO",
                trackAnalyticTag, trackAnalyticValue
            )
        }
    }

    // region - Manejo de pedidos
    fun managePedidoRequested(pedidosRequested: ProfilePdvState.PedidoRequested) {
        hideLoading()
        if (pedidosRequested.allowed) {
            // The numbers 1, 2 and 4 passed as operation types by the order, budget and return
            // handlers are the same keys loadData uses for their record counts.
            goToPrincipalesOperacionesActivity(
                pedidosRequested.anonymousClient,
                1,
                "Cargar_Pedidos",
                "Cargar Pedidos",
                pedidosRequested.perfectStore
            )
        } else {
            when (val checkOutState = pedidosRequested.checkOutState) {
                is ClientCheckOutState.PendingCheckOut -> {
                    showOtherPDVPendingCheckOutDialog(checkOutState.client)
                }
                is ClientCheckOutState.Idle -> {
                    CheckinDialog.newInstance("")
                        .show(childFragmentManager, "checkindialog")
                }
                is ClientCheckOutState.Reset -> {
                    showConfirmDialog(getString(R.string.menu_operacion_pending_checkout_title),
                        getString(R.string.menu_operacion_pending_checkout_message),
                        getString(R.string.checkout_text), getString(R.string.cancel),
                        R.drawable.ic_dialog_warning, false, TAG_PENDING_CHECKOUT
                    )
                }
            }
        }
    }

    /**
     * Allowed census requests open the survey list with the user's role. Its result returns as
     * PRINCIPALES_OPERACIONES_REQUEST_CODE and reloads the profile.
     */
    fun manageCensosRequested(censosRequested: ProfilePdvState.CensosRequested) {
        hideLoading()
        if (censosRequested.allowed) {
            val i = Intent(requireContext(), SurveyList::class.java)
            val extras = Bundle()
            extras.putString("role", viewModel.userRole)
            extras.putBoolean(
                "useAutomaticAnswers",
                viewModel.isOtherDataReady
            )
            i.putExtras(extras)
            FirebaseHelper.logAnalyticsEvent(
                requireContext(), "OPERACIONES_PEDIDO",
                "Cargar_Relevamientos", "Cargar Relevamientos"
            )
            startActivityForResult(i, PRINCIPALES_OPERACIONES_REQUEST_CODE)
        } else {
            when (val checkOutState = censosRequested.checkOutState) {
                is ClientCheckOutState.PendingCheckOut -> {
                    showOtherPDVPendingCheckOutDialog(checkOutState.client)
                }
                is ClientCheckOutState.Idle -> {
                    CheckinDialog.newInstance("")
                        .show(childFragmentManager, "checkindialog")
                }
                is ClientCheckOutState.Reset -> {
                    showConfirmDialog(getString(R.string.menu_operacion_pending_checkout_title),
                        getString(R.string.menu_operacion_pending_checkout_message),
                        getString(R.string.checkout_text), getString(R.string.cancel),
                        R.drawable.ic_dialog_warning, false, TAG_PENDING_CHECKOUT
                    )
                }
            }
        }
    }

    fun manageHistorialPedidosRequested(historialPedidosRequested: ProfilePdvState.HistorialPedidosRequested) {
        hideLoading()
        if (historialPedidosRequested.allowed) {
            val action =
                ProfilePdvFragmentDirections.actionToOperationDateList(
                    viewModel.buildClientDescription()
                )
            navigate(action)
        } else {
            when (val checkOutState = historialPedidosRequested.checkOutState) {
                is ClientCheckOutState.PendingCheckOut -> {
                    showOtherPDVPendingCheckOutDialog(checkOutState.client)
                }
                is ClientCheckOutState.Idle -> {
                    CheckinDialog.newInstance("")
                        .show(childFragmentManager, "checkindialog")
                }
                is ClientCheckOutState.Reset -> {
                    showConfirmDialog(getString(R.string.menu_operacion_pending_checkout_title),
                        getString(R.string.menu_operacion_pending_checkout_message),
                        getString(R.string.checkout_text), getString(R.string.cancel),
                        R.drawable.ic_dialog_warning, false, TAG_PENDING_CHECKOUT
                    )
                }
            }
        }
    }

    private fun manageCobranzasRequested(cobranzasRequested: ProfilePdvState.CobranzasRequested) {
        hideLoading()
        if (cobranzasRequested.allowed) {
            val action =
                ProfilePdvFragmentDirections.actionToCobranzasPorEmpresa(
                    CobranzasEmpresaListEnum.FACTURAS
                )
            navigate(action)
        } else {
            when (val checkOutState = cobranzasRequested.checkOutState) {
                is ClientCheckOutState.PendingCheckOut -> {
                    showOtherPDVPendingCheckOutDialog(checkOutState.client)
                }
                is ClientCheckOutState.Idle -> {
                    CheckinDialog.newInstance("")
                        .show(childFragmentManager, "checkindialog")
                }
                is ClientCheckOutState.Reset -> {
                    showConfirmDialog(getString(R.string.menu_operacion_pending_checkout_title),
                        getString(R.string.menu_operacion_pending_checkout_message),
                        getString(R.string.checkout_text), getString(R.string.cancel),
                        R.drawable.ic_dialog_warning, false, TAG_PENDING_CHECKOUT
                    )
                }
            }
        }
    }

    fun manageNuevoPresupuestoRequested(nuevoPresupuestoRequested: ProfilePdvState.NuevoPresupuestoRequested) {
        hideLoading()
        if (nuevoPresupuestoRequested.allowed) {
            goToPrincipalesOperacionesActivity(
                nuevoPresupuestoRequested.anonymousClient,
                2,
                "Cargar_Presupuesto",
                "Cargar Presupuesto",
                nuevoPresupuestoRequested.perfectStore
            )
        } else {
            when (val checkOutState = nuevoPresupuestoRequested.checkOutState) {
                is ClientCheckOutState.PendingCheckOut -> {
                    showOtherPDVPendingCheckOutDialog(checkOutState.client)
                }
                is ClientCheckOutState.Idle -> {
                    CheckinDialog.newInstance("")
                        .show(childFragmentManager, "checkindialog")
                }
                is ClientCheckOutState.Reset -> {
                    showConfirmDialog(getString(R.string.menu_operacion_pending_checkout_title),
                        getString(R.string.menu_operacion_pending_checkout_message),
                        getString(R.string.checkout_text), getString(R.string.cancel),
                        R.drawable.ic_dialog_warning, false, TAG_PENDING_CHECKOUT
                    )
                }
            }
        }
    }

    fun manageDevolucionRequested(devolucionRequested: ProfilePdvState.DevolucionRequested) {
        hideLoading()
        if (devolucionRequested.allowed) {
            goToPrincipalesOperacionesActivity(
                devolucionRequested.anonymousClient,
                4, "Cargar_Devoluciones",
                "Cargar Devoluciones", devolucionRequested.perfectStore
            )
        } else {
            when (val checkOutState = devolucionRequested.checkOutState) {
                is ClientCheckOutState.PendingCheckOut -> {
                    showOtherPDVPendingCheckOutDialog(checkOutState.client)
                }
                is ClientCheckOutState.Idle -> {
                    CheckinDialog.newInstance("")
                        .show(childFragmentManager, "checkindialog")
                }
                is ClientCheckOutState.Reset -> {
                    showConfirmDialog(getString(R.string.menu_operacion_pending_checkout_title),
                        getString(R.string.menu_operacion_pending_checkout_message),
                        getString(R.string.checkout_text), getString(R.string.cancel),
                        R.drawable.ic_dialog_warning, false, TAG_PENDING_CHECKOUT
                    )
                }
            }
        }
    }

    /**
     * If the client has no no-purchase record yet, the entry screen opens for a new one (-1L).
     * Otherwise the dated list of existing operations opens.
     */
    fun manageNoCompraRequested(noCompraRequested: ProfilePdvState.NoCompraRequested) {
        hideLoading()
        if (noCompraRequested.allowed) {
            if (noCompraRequested.existingRecords == 0) {
                val action =
                    ProfilePdvFragmentDirections.actionToNotBuyingList(
                        -1L,
                        viewModel.buildClientDescription()
                    )
                navigate(action)
            } else {
                val action =
                    ProfilePdvFragmentDirections.actionToOperationDateList(
                        viewModel.buildClientDescription()
                    )
                navigate(action)
            }
            FirebaseHelper.logAnalyticsEvent(
                requireContext(), "OPERACIONES_PEDIDO",
                "Cargar_NoCompra", "Cargar NoCompra"
            )
        } else {
            when (val checkOutState = noCompraRequested.checkOutState) {
                is ClientCheckOutState.PendingCheckOut -> {
                    showOtherPDVPendingCheckOutDialog(checkOutState.client)
                }
                is ClientCheckOutState.Idle -> {
                    CheckinDialog.newInstance("")
                        .show(childFragmentManager, "checkindialog")
                }
                is ClientCheckOutState.Reset -> {
                    showConfirmDialog(getString(R.string.menu_operacion_pending_checkout_title),
                        getString(R.string.menu_operacion_pending_checkout_message),
                        getString(R.string.checkout_text), getString(R.string.cancel),
                        R.drawable.ic_dialog_warning, false, TAG_PENDING_CHECKOUT
                    )
                }
            }
        }
    }

    /**
     * Handles a refused checkout. With another client's visit open, that client is offered. With
     * none, the stock warning appears: its confirm button just closes it, while its other button
     * returns through onCustomDialogCancel and starts the check request anyway.
     */
    fun manageError(error: ProfilePdvState.CheckOutError) {
        when (val checkOutState = error.checkOutState) {
            is CheckOutState.PendingOtherPdvCheckOut -> {
                showOtherPDVPendingCheckOutDialog(checkOutState.client)
            }
            is CheckOutState.None -> {
                showConfirmDialog(getString(R.string.menu_operacion_pending_checkout_falta_stock),
                    getString(R.string.menu_operacion_pending_checkout_falta_stock_message),
                    getString(R.string.menu_operacion_pending_checkout_falta_stock_modificar),
                    getString(R.string.generar_checkout_dialog_text_button),
                    R.drawable.ic_dialog_warning, false, TAG_FALTA_STOCK
                )
            }
        }
        hideLoading()
    }
    // endregion

    private fun showOtherPDVPendingCheckOutDialog(clientOwner: Cliente) {
        // Shows the client that holds the open visit. Choosing it returns through onGoToOpenPDV.
        OpenPdvDialog.newInstance(
            clientOwner.nombre, clientOwner.codigo
        ).show(childFragmentManager, "checkinconfirmdialog")
    }

    /**
     * Hands the session's user code, seller code and device id to the companion app as a JSON
     * extra. Any exception here, including a missing store app, ends in a toast and a log entry.
     */
    private fun openPepsicoExhibodoresApp() {
        val clienteData = ClientDataParams().apply {
            userCode = MyApp.getInstance().sessionManager.getCurrentUserCode()
            companyCode = MyApp.getInstance().sessionManager.getCodigoVendedor()
            deviceId = MyApp.getStoredDeviceId()
        }

        try {
            val gson = MyApp.createGson()
            val jsonClienteData = gson.toJson(clienteData)

            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launch activity, which sends the user to the store page instead.
            val intent = requireContext().packageManager
                .getLaunchIntentForPackage("com.fenmelor.racks")
                ?.apply {
                    type = "text/plain"
                    putExtra("clienteDataFromPIC", jsonClienteData)
                }

            if (intent != null) {
                AppLogger.logDebug(
                    "ProfilePDVFragment",
                    "Ax-Exhibidores instalada, intentando abrir"
                )
                // NEW_TASK starts the other app in its own task, not on top of this app's back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
            } else {
                AppLogger.logDebug(
                    "ProfilePDVFragment",
                    "Ax-Exhibidores no instalada, abriendo Play Store"
                )
                val intentToPlayStore = Intent(Intent.ACTION_VIEW)
                intentToPlayStore.data = Uri.parse(
                    "market://details?id=" +
                        "com.fenmelor.racks"
                )
                intentToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intentToPlayStore)
            }
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                "Error al abrir la aplicación: ${e.localizedMessage}",
                Toast.LENGTH_LONG
            ).show()
            AppLogger.logError(
                "ProfilePDVFragment",
                "Error en openPepsicoExhibodoresApp: Error al abrir la aplicación: ${e.localizedMessage}"
            )
            e.printStackTrace()
        }
    }

    /**
     * Answer to a back request. Either the checkout dialog appears, or the screen is left through
     * onCheckoutSalir.
     */
    fun manageBackPressedResponse(backPressedResponse: ProfilePdvState.BackPressedResponse) {
        hideLoading()
        if (backPressedResponse.showCheckoutDialog) {
            CheckoutDialogFragment.newInstance("")
                .show(childFragmentManager, "checkoutdialog")
        } else {
            onCheckoutSalir()
        }
    }

    /**
     * Acts only with the flag on. With the flag off, even the loading overlay is left as it is.
     */
    fun showWarningIcon(showWarningIconState: ProfilePdvState.ShowWarningIcon) {
        if (FeatureFlags.isEnabled()) {
            if (showWarningIconState.show) {
                imgWarning?.visibility = View.VISIBLE
            } else {
                imgWarning?.visibility = View.GONE
            }
            hideLoading()
        }
    }

    //region manejo llamados
    private fun solicitarPermisosDeLlamadaYContactos() {
        // The prompt result returns in onRequestPermissionsResult with PERMISSION_CALL_REQUEST.
        if (!hasPermissions(*PERMISSIONS_CALL)) {
            requestPermissions(PERMISSIONS_CALL, PERMISSION_CALL_REQUEST)
        } else {
            mostrarClienteContactosLlamadasPopup()
        }
    }

    /**
     * Every permission is checked, with no early exit. An empty list yields true.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        var hasAllPermissions = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                hasAllPermissions = false
            }
        }
        return hasAllPermissions
    }

    private fun mostrarClienteContactosLlamadasPopup() {
        ContactoLlamadaDialogFragment
            .newInstance()
            .show(childFragmentManager, CLIENTE_CONTACTO_LLAMADAS_FRAGMENT_TAG)
    }

    private fun showAddNewClienteContactosLlamadasFragment(
        s: String,
        celular: String,
        tipocontacto: Int,
        isEdit: Boolean
    ) {
        AddNewContactoLlamadaDialogFragment.newInstance(s, celular, tipocontacto, isEdit)
            .show(
                childFragmentManager,
                ADD_NEW_CLIENTE_CONTACTO_LLAMADAS_FRAGMENT_TAG
            )
    }

    /**
     * Taps on a contact with no number are ignored.
     */
    override fun onCallClick(nombreContacto: String, tipocontacto: Int, celular: String?) {
        if (celular != null && celular.length > 0) {
            llamarAlCliente(nombreContacto, tipocontacto, celular)
        }
    }

    /**
     * After a successful start, phone calls are announced to callReceiver through the
     * package-scoped broadcast. WhatsApp contacts are recorded in the cache store instead, and
     * only a new record notifies the license manager. If starting fails, the contacts popup opens
     * again.
     */
    private fun llamarAlCliente(nombreContacto: String, tipoContacto: Int, celular: String) {
        val callRealizada: Boolean = openCallIntent(tipoContacto, celular)
        if (callRealizada) {
            if (tipoContacto == Contacto.TipoContacto.MOVIL.value || tipoContacto == Contacto.TipoContacto.CASA.value || tipoContacto == Contacto.TipoContacto.TRABAJO.value) {
                val broadcastIntent = Intent(ACTION_PASS_CONTACTO)
                broadcastIntent.setPackage(requireActivity().packageName)
                broadcastIntent.putExtra("nombre", nombreContacto)
                broadcastIntent.putExtra("telefono", celular)
                broadcastIntent.putExtra("tipo", tipoContacto)
                requireActivity().sendBroadcast(broadcastIntent)
            } else if (tipoContacto == Contacto.TipoContacto.WHATSAPP.value) {
                val clienteActual: Cliente = viewModel.currentClient
                // Both dates are set to the current moment.
                val lastWhatsAppSentInfoResult = MyApp.getInstance().cacheStore.saveContactCall(
                    clienteActual.codigo,
                    celular,
                    tipoContacto,
                    Date(System.currentTimeMillis()),
                    Date(System.currentTimeMillis()),
                    clienteActual.tenant
                )
                if (lastWhatsAppSentInfoResult.isNew) {
                    MyApp.getInstance().licenseManager.notifyDataChanged()
                }
            }
        } else {
            mostrarClienteContactosLlamadasPopup()
        }
    }

    /**
     * Lint is silenced because the call button only reaches this point after hasPermissions
     * confirmed CALL_PHONE.
     */
    @SuppressLint("MissingPermission")
    private fun openCallIntent(tipoContacto: Int, telefono: String): Boolean {
        when {
            tipoContacto == Contacto.TipoContacto.MOVIL.value ||
                tipoContacto == Contacto.TipoContacto.CASA.value ||
                tipoContacto == Contacto.TipoContacto.TRABAJO.value -> {
                try {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:$telefono")
                    // The analytics event is logged before the activity starts, so it is recorded
                    // even when starting then fails.
                    FirebaseHelper.logAnalyticsEvent(
                        requireContext(), "OPERACIONES_PEDIDO", "LLAMADA_TELEFONICA",
                        "Llamar telefono desde MenuOP"
                    )
                    requireActivity().startActivity(intent)
                    return true
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "No es posible abrir el TelÃ©fono",
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                    return false
                }
            }
            tipoContacto == Contacto.TipoContacto.WHATSAPP.value -> {
                // First tries WhatsApp directly with an smsto URI. If that package cannot handle
                // it, the exception falls through to the web link, which any browser or the app
                // can open.
                try {
                    val uri = Uri.parse("smsto:$telefono")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    intent.setPackage("com.whatsapp")
                    FirebaseHelper.logAnalyticsEvent(
                        requireContext(), "OPERACIONES_PEDIDO",
                        "LLAMADA_WHATSAPP", "Llamar WhatsApp desde MenuOP"
                    )
                    startActivity(intent)
                    return true
                } catch (ex: Exception) {
                    try {
                        val url = "https://api.whatsapp.com/send?phone=$telefono"
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        FirebaseHelper.logAnalyticsEvent(
                            requireContext(), "OPERACIONES_PEDIDO",
                            "LLAMADA_WHATSAPP", "Llamar WhatsApp desde MenuOP"
                        )
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                        return false
                    }
                }
            }
            else -> {
                Toast.makeText(
                    requireContext(),
                    "Contacto no encontrado",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
    }

    /**
     * Unregistering a receiver that was never registered throws. That case is caught and ignored,
     * so onDestroy can always call this.
     */
    private fun unregisterCallReceiver() {
        try {
            if (callReceiver != null) {
                requireActivity().applicationContext.unregisterReceiver(callReceiver)
            }
        } catch (ex: Exception) {
            // Receiver not registered
        }
    }

    /**
     * Saving or deleting a contact refreshes the contact list dialog, if it is still showing.
     */
    override fun onDeleteContactClick() {
        findClienteContactoLlamadaFragment()
    }

    /**
     * Passes a looked-up contact to the add/edit dialog, if it is still showing. Nothing happens
     * otherwise.
     */
    private fun findAddNewClienteContactoLlamadaFragment(tipocontacto: String?, phone: String?) {
        val frag: Fragment? =
            childFragmentManager.findFragmentByTag(ADD_NEW_CLIENTE_CONTACTO_LLAMADAS_FRAGMENT_TAG)
        if (frag != null) {
            (frag as AddNewContactoLlamadaDialogFragment).setFoundContact(tipocontacto, phone)
        }
    }

    private fun findClienteContactoLlamadaFragment() {
        val frag: Fragment? =
            childFragmentManager.findFragmentByTag(CLIENTE_CONTACTO_LLAMADAS_FRAGMENT_TAG)
        if (frag != null) {
            (frag as ContactoLlamadaDialogFragment).refresh()
        }
    }

    /**
     * Positive answers of the tagged dialogs: a pending checkout is confirmed, and a missing
     * client sends the user back.
     */
    override fun onCustomDialogConfirm(tag: String?) {
        when (tag) {
            TAG_PENDING_CHECKOUT -> viewModel.confirmCheck()
            TAG_CLIENT_NOT_FOUND -> navController?.navigateUp()
        }
    }

    /**
     * Negative answers: the stock warning goes on with the check request, and the required-order
     * warning leaves the screen.
     */
    override fun onCustomDialogCancel(tag: String?) {
        when (tag) {
            TAG_FALTA_STOCK -> requestCheckInOrOut()
            TAG_CHECKOUT_SALIR_PEDIDO_OBL_DIALOG -> onCheckoutSalir()
        }
    }

    override fun onFoundContact(tipocontacto: String?, phone: String?) {
        findAddNewClienteContactoLlamadaFragment(tipocontacto, phone)
    }
    //endregion

    override fun onEditContact(nombre: String?, telefono: String?, tipocontacto: Int) {
        // Both the name and the phone must be non-null here, or the call throws.
        showAddNewClienteContactosLlamadasFragment(nombre!!, telefono!!, tipocontacto, true)
    }

    override fun onAddContact(nombre: String?, telefono: String?, tipocontacto: Int) {
        showAddNewClienteContactosLlamadasFragment(nombre!!, telefono!!, tipocontacto, false)
    }

    /**
     * Opens a new profile for the client that holds the open visit, using the self action with an
     * empty first argument.
     */
    override fun onGoToOpenPDV(codClient: String) {
        val action = ProfilePdvFragmentDirections.actionProfilePdvFragmentSelf("", codClient)
        NavHostFragment.findNavController(this).navigate(action)
    }

    override fun onSaveContactClick() {
        findClienteContactoLlamadaFragment()
    }

    companion object {
        const val TAG = "ProfilePdvFragment"
        const val ACTION_PASS_CONTACTO = "action.tipocontacto"
        /**
         * Argument key read by the back handler to decide whether back continues to the
         * send-orders screen.
         */
        const val TAG_FROM_DIALOG = "fromDialog"
        const val TAG_CLIENT_NOT_FOUND = "CLIENT_NOT_FOUND"
        const val TAG_PENDING_CHECKOUT = "PENDING_CHECKOOUT"
        const val TAG_FALTA_STOCK = "FALTA_STOCK"
        const val TAG_OBS_CTACTE = "OBS_CTACTE"
        const val TAG_CHECKOUT_SALIR_PEDIDO_OBL_DIALOG = "TAG_CO_PEDIDO_OBL_DIALOG"
    }
}
