/*
 * Shows the clients of the selected zone and weekday as list rows carrying per-client status
 * flags, together with footer counters and entry points to the profile, map, send, update and
 * client-form screens. The view model emits ClientListState values to clientListObserver;
 * onClientEvent passes a loaded list to showClients, which clears the adapter, builds each row
 * through bindClientRow and addClientRow, then scrolls, sets the subtitle and recounts the footer
 * figures. operationsByClient is shared state: most reload paths first replace it with
 * viewModel.getClientsStatusToday(), and bindClientRow reads it for every row. Activity results,
 * back-stack saved-state values and EventBus messages all lead to another loadZonaClients call,
 * often followed by a 150 ms delayed reselection of selectedIndex. bindViews must run before any
 * footer or counter method, because those methods dereference the bound view fields with !!.
 */
package com.fenmelor.pic.clientlist

import adapter.ClientListAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.session.SessionActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.data.repositories.ClienteDiaVisitaRepositoryImpl
import com.fenmelor.pic.data.repositories.ClienteRepositoryImpl
import com.fenmelor.pic.domain.ClientListState
import com.fenmelor.pic.main.SubtitleView
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ClienteDiaVisita
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.Vendedor
import com.fenmelor.pic.model.Zona
import com.fenmelor.pic.services.QrLookupTask
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.enums.EstadoClienteEnum
import com.fenmelor.pic.util.navController
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.views.AvanceObjetivos
import com.fenmelor.pic.views.FormCargaNuevoCliente
import com.fenmelor.pic.views.FormEditaCliente
import com.fenmelor.pic.views.ListaClientesOrdenamiento
import com.fenmelor.pic.views.ListaClientes_Visitas
import com.fenmelor.pic.webviewform.WebViewFormActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.result.Constants
import common.ScanResult
import app.result.SyncState
import app.binding.FragmentClientListBinding
import device.DeviceInfo
import app.event.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fenmelor.pic.clientlist.ClientsListVendorListener
import app.databinding.UpdateFragmentDirections
import observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.LocationUtils2
import permissions.PermissionAction
import permissions.PermissionHelper
import permissions.PermissionRationale
import app.data2.ReportQueries
import app.data2.SharedPreferencesHelper
import rows.ArticleItem
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ExecutionException
import javax.inject.Inject

/**
 * Serves as the click listener for the footer views wired in bindViews and as a TextWatcher whose
 * only effect is storing searchText. The view model is taken from the activity's
 * ViewModelProvider, so its zone, day, vendor and current client outlive this fragment's view and
 * are shared with other fragments of the same activity.
 */
@SuppressLint("NewApi")
class ClientsListFragment : BaseLoadingFragment(), View.OnClickListener, TextWatcher {

    companion object {
        private val CLIENT_LIST_TAG = "CLIENTLIST"

        /**
         * A custom dialog confirmed with exactly this tag makes onCustomDialogConfirm navigate to
         * the update screen.
         */
        val UPDATE_FROM_CLIENT_LIST_TAG = "TAG_UPDATE_FROM_CLIENTLIST"

        /**
         * Row color used by bindClientRow only when the client belongs to the day and the view
         * model reports default colors; every other row gets Constants.darkGray.
         */
        val DEFAULT_ITEM_COLOR = Constants.infoBlue
    }

    /**
     * Inflated in onCreateView; setupZallaNia and the selectedVendor getter read it, so neither
     * may run before inflation.
     */
    private lateinit var binding: FragmentClientListBinding

    /**
     * Combined with the activity as owner in onCreateView, so every fragment of that activity that
     * asks the same provider for ClientsListViewModel receives the same instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView before any other setup step, because bindViews, setupListView and
     * setupZallaNia all query it.
     */
    lateinit var viewModel: ClientsListViewModel

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Used for the "zone has clients" check that gates client creation and ordering, and for
     * saving a client before it is deleted.
     */
    @Inject
    lateinit var clientRepository: ClienteRepositoryImpl
    /**
     * Read only on the QR-search path, to find the visit day of the scanned client.
     */
    @Inject
    lateinit var clienteDiaVisitaRepository: ClienteDiaVisitaRepositoryImpl

    /**
     * Set from outside through setPendingCliente and read only in onCustomDialogConfirm; while it
     * is null, confirming the pending-checkout dialog does nothing.
     */
    private var pendingCliente: Cliente? = null
    /**
     * Outer key is the client code; inner keys 1 to 4 hold the lists that bindClientRow copies
     * into pedidoSinFinalizar, pedidos, respuestasSinFinalizar and acciones. The field is also
     * handed to loadZonaClients as its coverage argument, so a reload that skips the refresh
     * reuses the previous snapshot.
     */
    private var operationsByClient: HashMap<String, HashMap<Int, List<SyncState>>>? = null

    /**
     * These view fields are null until bindViews assigns them, and every later use dereferences
     * them with !!, so counter, footer and info-panel code throws if it runs before onCreateView.
     */
    private var footerLayout: LinearLayout? = null
    private var footerLayoutClientes: LinearLayout? = null
    private var infoEstadoPedidos: LinearLayout? = null
    private var infoEstadoPresupuestos: LinearLayout? = null
    private var infoEstadoDevoluciones: LinearLayout? = null
    private var infoEstadoNoCompra: LinearLayout? = null
    private var infoAccionesLayout: RelativeLayout? = null
    private var textCargaNewCliente: TextView? = null
    private var textPedidos: TextView? = null
    private var textPresupuestos: TextView? = null
    private var textDevoluciones: TextView? = null
    private var textNoCompra: TextView? = null
    private var textRelevamientos: TextView? = null
    private var textCobranzas: TextView? = null
    private var textAvanceConPedidos: TextView? = null
    private var textAvanceVisitados: TextView? = null
    private var textAvanceVisitados2: TextView? = null
    private var textAvanceZona: TextView? = null
    private var separatorText: TextView? = null
    private var descripcionText: TextView? = null
    private var enviarDatosIcon: ImageView? = null
    private var actualizarIcon: ImageView? = null
    private var mapaIcon: ImageView? = null
    private var progresoRutaIcon: ImageView? = null
    private var infoEstadoIcon: ImageView? = null

    /**
     * Bound in bindViews; setupListView and every delayed reselection runnable use it, so it must
     * be assigned before either runs.
     */
    lateinit var listView: ListView
    private var adapter: ClientListAdapter? = null
    /**
     * Handed to the adapter constructor and emptied by clearList together with the adapter;
     * onCreateView creates it before setupListView, and clearList's !! needs it.
     */
    private var clientList: ArrayList<ArticleItem>? = null
    /**
     * Written by onTextChanged and by nothing else.
     */
    private var searchText: String? = null
    /**
     * Computed once, when the instance is created, as DateUtils2 calendars offset from today by
     * -2, -1, 0 and +1 days. Because nothing recomputes them and retainInstance keeps the
     * instance, they stay fixed to the creation day; fechaHoy, fechaManana and fechaAyer are what
     * formatLastTime gets as reference days.
     */
    private var fechaDesde: Date = DateUtils2.getCalendarFromToday(-2).time
    private var fechaAyer: Date = DateUtils2.getCalendarFromToday(-1).time
    private var fechaHoy: Date = DateUtils2.getCalendarFromToday(0).time
    private var fechaManana: Date = DateUtils2.getCalendarFromToday(1).time

    private var dialogMessage: CharSequence? = null

    /**
     * Set in onContextItemSelected from the row the context menu was opened on; the edit and
     * delete actions use it afterwards.
     */
    private var selectedCliente: Cliente? = null
    /**
     * Snapshot of the figures from the last successful refreshInfoCounters, sent as extras to
     * AvanceObjetivos from the progress footer icon.
     */
    private var pedidosCount: Int = 0
    private var visitedCount: Int = 0
    private var zoneClientCount: Int = 0
    /**
     * Size of the last list shown or looked up: showClients and findClientPosition set it. The
     * title, the scroll guard, the zone total in the footer and the post-creation selection index
     * all read it.
     */
    private var clientCount: Int = 0

    /**
     * Row to reselect after a reload; -1 means no row. It is saved in instance state and restored
     * in onViewStateRestored.
     */
    private var selectedIndex = -1
    /**
     * Passed to FormCargaNuevoCliente. The menu or footer creation path sets it to 3 first, and
     * the QR path forwards whatever value it holds at that moment.
     */
    private var casoSeleccionado = 0

    private val screenTag = "ListaClientes"
    private val KEY_INDEX_SELECTED = "IndexSelected"
    private val KEY_ZONA_SELECTED = "ZonaCodigoSelected"

    /**
     * Ids passed to showDialogForAction, which branches only on ACTION_WARNING, ACTION_DELETE and
     * ACTION_NEW_CLIENT.
     */
    private val ACTION_SEND = 1
    private val ACTION_NEW_CLIENT = 2
    private val ACTION_DELETE = 3
    private val ACTION_UPDATE = 4
    private val ACTION_WARNING = 5
    /**
     * Context-menu item id. The other items use the literal ids 10, 11 and 12, so this value must
     * stay different from those.
     */
    private val MENU_WEB_HISTORY = 6

    /**
     * onActivityResult dispatches on these codes, so each code that has a branch there must stay
     * unique among the codes this fragment starts activities with.
     */
    private val REQUEST_UNUSED_1 = 1
    private val REQUEST_WEB_HISTORY = 4
    private val REQUEST_UNUSED_5 = 5
    private val REQUEST_ORDENAMIENTO = 6
    private val REQUEST_CLIENT_MAP = 7
    private val REQUEST_QR_CLIENT = 8
    private val REQUEST_NEW_CLIENT = 9
    private val REQUEST_EDIT_CLIENT = 10
    private val REQUEST_AVANCE = 11
    private val REQUEST_VISITAS = 12
    private val REQUEST_QR_SEARCH = 13

    /**
     * Used for the GPS settings screen and for the permission-denied message. onActivityResult has
     * no branch for it, so returning from settings only runs the common refresh at the top of that
     * method.
     */
    private val LOCATION_REQUEST_CODE = 50

    /**
     * With FILTER_SEND, bindClientRow puts the address on the first row line and "code-name" on
     * the second; with the default filter the order is reversed. onCreateView picks FILTER_SEND
     * when the view model sorts by vendor.
     */
    private val FILTER_DEFAULT = "4"
    private val FILTER_SEND = "5"

    private var selectedFilter = FILTER_DEFAULT
    /**
     * Default for absent client fields and the "no client to scroll to" code passed to
     * loadZonaClients.
     */
    private val EMPTY_VALUE = ""

    private var sortByVendor: Boolean = false

    /**
     * Registered in onCreateView against viewLifecycleOwner; every state it receives goes to
     * onClientEvent.
     */
    private val clientListObserver = ResultObserver<ClientListState> { event -> onClientEvent(event) }

    override fun afterTextChanged(arg0: Editable) {

    }

    override fun beforeTextChanged(arg0: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Any exception from reading the text is swallowed, leaving the previous searchText in place.
     */
    override fun onTextChanged(arg0: CharSequence, start: Int, before: Int, count: Int) {
        try {
            searchText = arg0.toString()
        }
        catch (ex:Exception) {

        }
    }

    /**
     * Builds the adapter over clientList with the row layout, the vendor flag and the list config,
     * then makes the list single-choice (choiceMode 1 is ListView.CHOICE_MODE_SINGLE). It needs
     * listView from bindViews and clientList from onCreateView, so it must run after both.
     */
    private fun setupListView() {
        val view = listView
        adapter = ClientListAdapter(view.context, R.layout.row_cliente, viewModel.isVendedor(), clientList, viewModel.getListConfig())
        view.itemsCanFocus = true
        view.isFocusable = true
        view.choiceMode = 1
        view.adapter = adapter
        // The context menu is registered only for vendor users, so onCreateContextMenu and
        // onContextItemSelected run only for them.
        if (viewModel.isVendedor()) {
            registerForContextMenu(view)
        }
        // A long press saves the row's client as current and remembers its position. Returning
        // false leaves the press unconsumed, so the list still opens the context menu registered
        // above.
        view.setOnItemLongClickListener { parent, itemView, position, id ->
            val article = adapter?.getItem(position)
            // The row tag holds the client code; a tag that matches no client makes the !! on the
            // lookup throw.
            val clienteCod = article!!.tag
            val cliente = viewModel.findClienteByCod(clienteCod!!)
            viewModel.saveCliente(cliente!!)
            selectedIndex = position
            false
        }
        // A tap saves the client and its position first, so selectedIndex is already set when a
        // later reload reselects the row. openClientProfile can still refuse to navigate when GPS
        // is required and off.
        view.setOnItemClickListener { parent, itemView, position, id ->
            val article = adapter?.getItem(position)
            val clienteCod = article!!.tag
            val clienteClicked = viewModel.findClienteByCod(clienteCod!!)
            viewModel.saveCliente(clienteClicked!!)
            selectedIndex = position

            openClientProfile(clienteClicked)
        }
    }

    /**
     * Runs only for non-vendor users. It shows the vendor selector, gives it the listener from
     * createVendorListener, observes the vendor list for the spinner and then asks the view model
     * to load vendors; the observer is registered before the load request.
     */
    private fun setupZallaNia() {
        if (!viewModel.isVendedor()) {
            val zallaNiaView = binding.zallaNiaView
            zallaNiaView.visibility = View.VISIBLE
            zallaNiaView.setupSelectedVendorInterface(createVendorListener())
            viewModel.getVendedores().observe(viewLifecycleOwner) { vendors ->
                setupVendorSpinner(vendors!!)
            }
            viewModel.loadVendedores()
        }
    }

    private fun setupVendorSpinner(vendorList : List<Vendedor>?) {
        binding.zallaNiaView.setupSpinner(vendorList)
    }

    /**
     * Clearing the vendor reloads the current zone and day without a client filter; choosing one
     * reloads with idVendedor as filtroClientes. Both paths pass EMPTY_VALUE as the code to scroll
     * to and reuse operationsByClient without refreshing it.
     */
    private fun createVendorListener(): ClientsListVendorListener {
        return object : ClientsListVendorListener {
            override fun onVendorsCleared() {
                viewModel.setSelectedVendor(null)
                loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient)
            }

            override fun onVendorSelected(idVendedor: String) {
                viewModel.setSelectedVendor(idVendedor)
                loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient, idVendedor)
            }
        }
    }

    /** The client whose check-in is still open (CheckUpdate), opened on confirming its dialog. */
    fun setPendingCliente(cliente: Cliente?) {
        pendingCliente = cliente
    }

    /**
     * Flips the info panel between VISIBLE and GONE; any other visibility state counts as hidden
     * and becomes VISIBLE.
     */
    private fun toggleInfoAcciones() {
        if (infoAccionesLayout!!.visibility == View.VISIBLE) {
            infoAccionesLayout!!.visibility = View.GONE
        }
        else {
            infoAccionesLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the subtitle from the zone name, the day name and clientCount. For example, zone
     * "Norte", day 2 and 15 clients give "Z:Norte " + getDayName(2) + " (15)"; day 0 gives an
     * empty day name and so two spaces before "(15)". The cast requires the host activity to
     * implement SubtitleView.
     */
    private fun updateTitle() {
        val zona = zonaName
        val dia = viewModel.getDia()
        val diaName = if (dia != 0) DateUtils2.getDayName(dia) else ""
        val sub = "Z:" + zona + " " + diaName + " (" + clientCount + ")"
        (activity as SubtitleView).setSubtitle(sub)
    }

    /**
     * A null zone in the view model means every zone is selected and is shown as "Todas".
     */
    private val zonaName: String
        get() {
            val zona = viewModel.zona
            return if (zona == null) {
                "Todas"
            } else {
                zona.name
            }
        }

    /**
     * Reads the vendor currently chosen in the vendor selector; only onSaveInstanceState uses it.
     */
    private val selectedVendor: String?
        get() = binding.zallaNiaView.getSelectedVendor()

    /**
     * Does nothing when the client list is empty. Otherwise it stores a location permission
     * request on the SessionActivity as its permissionCallback and issues it with code 100. On
     * grant it checks the GPS provider and either offers the location settings or navigates to the
     * map; on denial it shows the denied message; when a rationale is needed it shows the
     * explanatory string.
     */
    private fun checkLocationForMap() {
        val clientes = viewModel.getClientes()
        if (clientes!!.size > 0) {
            (activity as SessionActivity).permissionCallback = LocationUtils2.from(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(object : PermissionAction() {
                    override fun execute() {
                        val lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            val builder = AlertDialog.Builder(requireContext())
                            builder
                                .setTitle(
                                    "El GPS no está habilitado"
                                )
                                .setMessage(
                                    "Desea ir a acceso a ubicaciones y habilitar GPS?"
                                )
                                .setCancelable(true)
                                .setPositiveButton(
                                    "Si"
                                ) { _, _ ->
                                    startActivityForResult(
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                        LOCATION_REQUEST_CODE
                                    )
                                }
                                .setNegativeButton(
                                    "No"
                                ) { dialog, _ ->
                                    dialog.cancel()
                                }
                            val alertDialog = builder.create()
                            alertDialog.show()
                            // Leaves without navigating, so the map opens only on a later tap once
                            // GPS is on.
                            return
                        }
                        val action = ClientListFragmentDirections.actionClientListFragmentToClientsMapFragment()
                        navigate(action)
                    }
                })
                .onDenied(object : PermissionAction() {
                    override fun execute() {
                        PermissionHelper.showDeniedMessage(activity, LOCATION_REQUEST_CODE)
                    }
                })
                .onRationale(object : PermissionRationale() {
                    override fun explain(permission: String) {
                        PermissionHelper.showRationale(
                            requireContext(),
                            getString(R.string.msgExplicativoPermisoAUbicacion)
                        )
                    }
                })
                .request(100)
        }
    }

    /**
     * Takes the last order and the last answer the view model holds and keeps each only when it
     * belongs to the current client. When at least one matches, the later timestamp is stored in
     * getLastActivityByClient() under the client code. If only the order matches, fechaVisita
     * stays 0, so the order time wins. Any exception is swallowed and leaves the map as it was.
     */
    private fun updateLastActivity() {
        try {
            val clienteActual = viewModel.getClienteActual() ?: return
            val listaPedidos = viewModel.getPedidos()
            val listaVisitas = viewModel.getAnswers()
            var visita : Answer? = null
            val pedido : Pedido? = if (listaPedidos != null && listaPedidos.size > 0) {
                listaPedidos[listaPedidos.size - 1]
            } else {
                null
            }
            if (listaVisitas != null && listaVisitas.size > 0) {
                visita = listaVisitas[listaVisitas.size - 1]
            }
            val codigo = clienteActual.codigo
            var fechaVisita = 0L
            val fechaPedido: Long
            var contiene: Boolean
            if (pedido != null && codigo == pedido.clienteCodigo) {
                fechaPedido = pedido.fechaPedido.time
                contiene = true
            } else {
                contiene = false
                fechaPedido = 0L
            }
            if (visita != null && codigo == visita.clienteCodigo) {
                fechaVisita = visita.fecha.time
                contiene = true
            }
            if (contiene) {
                // Example: an order at 1000 ms and an answer at 2500 ms store 2500; equal times
                // store the answer's value, which is the same number.
                val fechaMax = if (fechaPedido <= fechaVisita) fechaVisita else fechaPedido
                viewModel.getLastActivityByClient()[codigo] = fechaMax
            }
        }
        catch (ex:Exception) {

        }
    }

    /**
     * Runs checkUpdateInBackground with this fragment on an IO dispatcher in a fresh scope with a
     * SupervisorJob. Nothing cancels that scope when the view or the fragment goes away, so the
     * job keeps running past them.
     */
    private fun checkUpdate() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                checkUpdateInBackground(this@ClientsListFragment)
            }
        }
    }

    /**
     * A loaded state rebuilds the rows, with event.name used as the code of the row to scroll to.
     * Any other state starts checkUpdate instead.
     */
    private fun onClientEvent(event: ClientListState) {
        when (event) {
            is ClientListState.ClientListLoaded -> {
                showClients(event.clientList, event.name, event.coverageByClient)
            }
            else -> checkUpdate()
        }
    }

    /**
     * When the arguments carry checkinNotificationId 1000, it saves the named client as current
     * and opens its profile. The arguments bundle is cleared first, so a view recreated from the
     * same arguments does not open the profile again. A missing client code or an unknown client
     * throws via !!.
     */
    private fun handleArguments(bundle: Bundle?) {
        if (bundle != null) {
            val arguments = ClientsListFragmentArgs.fromBundle(bundle)
            if (arguments.checkinNotificationId == 1000) {
                val codCliente = arguments.clientCheckinActual
                val cliente = viewModel.findClienteByCod(codCliente!!)
                viewModel.saveCliente(cliente!!)
                bundle.clear()
                openClientProfile(cliente)
            }
        }
    }

    /**
     * Called when GPS is required but off. An open info panel is only closed. Otherwise, if the
     * fragment was opened with checkinNotificationId 1000, it navigates up; in any other case it
     * does nothing visible.
     */
    private fun handleLocationDisabled() {
        if (infoAccionesLayout!!.visibility == View.VISIBLE) {
            infoAccionesLayout!!.visibility = View.GONE
        }
        else {
            val bundle = arguments
            if (bundle != null) {
                val args = ClientsListFragmentArgs.fromBundle(bundle)
                if (args.checkinNotificationId == 1000) {
                    val controller = navController
                    controller?.navigateUp()
                }
            }
        }
    }

    /**
     * When the view model requires GPS and the GPS provider is off, control goes to
     * handleLocationDisabled and no navigation happens. Otherwise it opens the profile with the
     * client's Observaciones and code, marked as coming from the client list. A null cliente
     * throws.
     */
    private fun openClientProfile(cliente: Cliente?) {
        if (viewModel.isGpsRequired()) {
            val lm = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                handleLocationDisabled()
                return
            }
        }
        val action = ClientListFragmentDirections.actionClientListFragmentToProfilePdvFragment(
            cliente!!.Observaciones,
            cliente.codigo
        ).setFromClient(true)
        navigate(action)
    }

    /**
     * Wraps the values in an ArticleItem and appends it to the adapter. Every argument is
     * positional, so the order here must match the ArticleItem constructor; the literals -1L, the
     * two false values and EMPTY_VALUE fill slots this screen always leaves at fixed values.
     */
    private fun addClientRow(
        nombre: String?,
        direccion: String?,
        lastSync: String?,
        datoExtra: String?,
        codigo: String,
        idDrawable: Int,
        inZone: Boolean,
        color: Int,
        hasPedido: Boolean,
        hasPresupuesto: Boolean,
        hasNoCompra: Boolean,
        hasPedidoSinFinalizar: Boolean,
        hasDevolucion: Boolean,
        isAtrasado: Boolean,
        isFoco: Boolean,
        rechazoFaltaStock: Int,
        hasOperacionEspecial: Boolean,
        hasGps: Boolean,
        lastSyncId: Int,
        isNuevo: Boolean,
        tagImpactado: String,
        estadoCliente: EstadoClienteEnum,
        withUnconfirmedOrders: Boolean,
        hasPedidoEspecial: Boolean,
        hasRespuestaSinFinalizar: Boolean,
        hasAccion: Boolean
    ) {
        val item = ArticleItem(
            nombre,
            direccion,
            lastSync,
            datoExtra,
            codigo,
            -1L,
            idDrawable,
            inZone,
            color,
            hasPedido,
            hasPresupuesto,
            hasNoCompra,
            hasPedidoSinFinalizar,
            hasDevolucion,
            isAtrasado,
            isFoco,
            rechazoFaltaStock,
            hasOperacionEspecial,
            false,
            hasGps,
            false,
            lastSyncId,
            isNuevo,
            tagImpactado,
            estadoCliente,
            EMPTY_VALUE,
            withUnconfirmedOrders,
            hasPedidoEspecial,
            hasRespuestaSinFinalizar,
            hasAccion
        )
        adapter?.add(item)
    }

    /**
     * Works in two modes. With inZone true it builds the row texts and appends a new row through
     * addClientRow. With inZone false it fetches the adapter item at position and rewrites only
     * its color, last-sync text and flags in place. showClients always passes true. Status lists
     * come from the operationsByClient field.
     */
    private fun bindClientRow(
        cliente: Cliente,
        position: Int,
        inZone: Boolean,
        colorDefault: Boolean,
        selectedFilter: String?,
        coverageByClient: HashMap<String, HashMap<Int, List<SyncState>>>?
    ) {
        val codigo = cliente.codigo
        val nombre = cliente.nombre
        val hasOperationsForClient = operationsByClient?.get(codigo)
        var pedidoSinFinalizar: List<SyncState>? = null
        var pedidos: List<SyncState>? = null
        var respuestasSinFinalizar: List<SyncState>? = null
        var acciones: List<SyncState>? = null
        // Keys 1 to 4 of the client's inner map; a missing key leaves its list null, and the
        // matching loop below is skipped.
        if (hasOperationsForClient != null) {
            pedidoSinFinalizar = hasOperationsForClient[1]
            pedidos = hasOperationsForClient[2]
            respuestasSinFinalizar = hasOperationsForClient[3]
            acciones = hasOperationsForClient[4]
        }
        val hmDatos: HashMap<String, String> = HashMap()
        var estadoCliente = EstadoClienteEnum.ACTIVO
        val linea1: String
        val linea2: String
        val isFoco: Boolean
        var config: ArticleItem? = null

        if (!inZone) {
            // the row already exists: only its state gets refreshed
            config = adapter?.getItem(position) as ArticleItem
            linea1 = EMPTY_VALUE
            linea2 = EMPTY_VALUE
            isFoco = false
        } else {
            var code = cliente.codigo!!
            val dir = cliente.direccion ?: EMPTY_VALUE
            val ramo = cliente.ramo
            val ramoName: String = if (ramo != null) ramo.name else EMPTY_VALUE
            // With DeviceInfo enabled, a fantasy name equal to the client name becomes empty, so
            // the same name is not shown twice; a null fantasy name also becomes empty. The elvis
            // operator applies only to the else branch.
            val fan =
                if (DeviceInfo.isEnabled() && cliente.nombre == cliente.fantasia) EMPTY_VALUE else cliente.fantasia
                    ?: EMPTY_VALUE
            val loc = cliente.localidad ?: EMPTY_VALUE
            val prov = cliente.provincia ?: EMPTY_VALUE
            val telefono = cliente.telefono ?: EMPTY_VALUE
            val email = cliente.email ?: EMPTY_VALUE
            val suc = cliente.sucursal ?: EMPTY_VALUE
            // The map keys are the localized label strings, so viewModel.getDatoExtraKey() must
            // return one of these exact labels for a value to appear. A key missing from the map
            // yields null.
            hmDatos[resources.getString(R.string.cliente_dato_extra_fantasia)] = fan
            hmDatos[resources.getString(R.string.cliente_dato_extra_ramo)] = ramoName
            hmDatos[resources.getString(R.string.cliente_dato_extra_direccion)] = dir
            hmDatos[resources.getString(R.string.cliente_dato_extra_localidad)] = loc
            hmDatos[resources.getString(R.string.cliente_dato_extra_provincia)] = prov
            hmDatos[resources.getString(R.string.cliente_dato_extra_telefono)] = telefono
            hmDatos[resources.getString(R.string.cliente_dato_extra_email)] = email
            hmDatos[resources.getString(R.string.cliente_dato_extra_sucursal)] = suc
            isFoco = cliente.esFoco ?: false
            // the shown code drops everything from the first dot on
            val posPunto = code.indexOf('.')
            if (posPunto > 0) {
                code = code.substring(0, posPunto)
            }
            val nombreBuscar = "$code-$nombre"
            if (selectedFilter != null && selectedFilter == FILTER_SEND) {
                linea2 = "$code-$nombre"
                linea1 = dir
            } else {
                linea2 = dir
                linea1 = nombreBuscar
            }
            // Only an estado equal to ACTIVO's value keeps ACTIVO; any other value, null included,
            // shows the client as SUSPENDIDO.
            estadoCliente = if (cliente.estado == estadoCliente.value) estadoCliente else EstadoClienteEnum.SUSPENDIDO
        }

        // Out-of-day clients always get dark gray, and so do day clients when default colors are
        // off.
        val color = if (viewModel.isClienteDelDia(cliente) && colorDefault) DEFAULT_ITEM_COLOR else Constants.darkGray

        // The text comes from the last-activity map that updateLastActivity also writes, compared
        // against the fixed reference days stored in the fields.
        val lastSync = MyApp.formatLastTime(codigo, viewModel.getLastActivityByClient(), fechaHoy, fechaManana, fechaAyer)
        val datoExtraKey = viewModel.getDatoExtraKey()
        // Both null and "0" mean no extra datum, which gives an empty string; in update mode
        // hmDatos stays empty, so datoExtra is null there.
        val datoExtra = if (datoExtraKey != null && datoExtraKey != "0") {
            hmDatos[datoExtraKey]
        } else {
            ""
        }
        // Only the update mode has a config, so this refreshes the existing row's last-sync text;
        // in add mode config is null and the value goes into the new row instead.
        config?.setLastSync(lastSync)

        // Each list is copied before sorting, so the lists inside operationsByClient keep their
        // order. Sorting ascends by date, so each loop below visits the oldest operation first.
        val pedidosSinFinalizarSorted = pedidoSinFinalizar?.let {
            ArrayList(it).also { sorted -> Collections.sort(sorted) { obj1, obj2 -> obj1.date.compareTo(obj2.date) } }
        }
        val pedidosSorted = pedidos?.let {
            ArrayList(it).also { sorted -> Collections.sort(sorted) { obj1, obj2 -> obj1.date.compareTo(obj2.date) } }
        }
        val accionesSorted = acciones?.let {
            ArrayList(it).also { sorted -> Collections.sort(sorted) { obj1, obj2 -> obj1.date.compareTo(obj2.date) } }
        }

        var newestDate: Date? = null
        var hasPedidoEspecial = false
        var hasPedido = false
        var hasPresupuesto = false
        var hasDevolucion = false
        var hasNoCompra = false
        var isAtrasado = false
        var hasOperacionEspecial = false
        if (pedidosSinFinalizarSorted != null) {
            // sorted by date, so newestDate ends on the latest operation
            for (operacion in pedidosSinFinalizarSorted) {
                // For an ERP-sourced status, isAtrasado is cleared before the count checks. A
                // count that sets isAtrasado later in the same pass still leaves it true.
                val isErp = PedidoUtils.isErpSource(operacion.status)
                newestDate = operacion.date
                if (isErp) {
                    isAtrasado = false
                }
                // Count mapping applied per operation: 0 and 1 set hasPedido (1 also sets
                // isAtrasado), 2 and 3 set hasPresupuesto, 4 and 5 set hasDevolucion, 6 and 7 set
                // hasNoCompra (the odd member of each pair also sets isAtrasado), 8 to 11 add
                // hasOperacionEspecial, and 12 sets hasPedidoEspecial and hasPedido. These flags
                // only ever become true, except isAtrasado and hasOperacionEspecial.
                if (operacion.count == 0) {
                    hasPedido = true
                }
                if (operacion.count == 1) {
                    hasPedido = true
                    isAtrasado = true
                }
                // Any count other than 8 first resets hasOperacionEspecial; counts 9, 10 and 11
                // then set it again. After the loop it therefore reflects only the newest
                // operation: counts [8 older, 2 newer] end false, while [2 older, 9 newer] end
                // true.
                if (operacion.count == 8) {
                    hasOperacionEspecial = true
                    hasPedido = true
                } else {
                    hasOperacionEspecial = false
                }
                if (operacion.count == 2) {
                    hasPresupuesto = true
                }
                if (operacion.count == 3) {
                    hasPresupuesto = true
                    isAtrasado = true
                }
                if (operacion.count == 9) {
                    hasOperacionEspecial = true
                    hasPresupuesto = true
                }
                if (operacion.count == 4) {
                    hasDevolucion = true
                }
                if (operacion.count == 5) {
                    hasDevolucion = true
                    isAtrasado = true
                }
                if (operacion.count == 10) {
                    hasOperacionEspecial = true
                    hasDevolucion = true
                }
                if (operacion.count == 6) {
                    hasNoCompra = true
                }
                if (operacion.count == 7) {
                    hasNoCompra = true
                    isAtrasado = true
                }
                if (operacion.count == 11) {
                    hasNoCompra = true
                    hasOperacionEspecial = true
                }
                if (operacion.count == 12) {
                    hasPedidoEspecial = true
                    hasPedido = true
                }
            }
        }

        // Counts 0 and 1 both set hasPedidoSinFinalizar. isAtrasado changes only when there is no
        // pending list or the order is later than newestDate: then 0 clears it and 1 sets it.
        // Example: newest pending operation at 10:00 and an order with count 1 at 11:00 give
        // isAtrasado true; the same order at 09:00 leaves isAtrasado as the pending loop left it.
        var hasPedidoSinFinalizar = false
        if (pedidosSorted != null) {
            for (operacion in pedidosSorted) {
                if (operacion.count == 0) {
                    if (pedidosSinFinalizarSorted != null && newestDate != null && !operacion.date.after(newestDate)) {
                        hasPedidoSinFinalizar = true
                    } else {
                        hasPedidoSinFinalizar = true
                        isAtrasado = false
                    }
                }
                if (operacion.count == 1) {
                    if (pedidosSinFinalizarSorted != null && newestDate != null && !operacion.date.after(newestDate)) {
                        hasPedidoSinFinalizar = true
                    } else {
                        hasPedidoSinFinalizar = true
                        isAtrasado = true
                    }
                }
            }
        }

        // A single answer with count 0 is enough; answers do not affect isAtrasado.
        var hasRespuestaSinFinalizar = false
        if (respuestasSinFinalizar != null) {
            for (l in 0 until respuestasSinFinalizar.size) {
                if (respuestasSinFinalizar[l].count == 0) {
                    hasRespuestaSinFinalizar = true
                }
            }
        }

        // Same rule as the order loop, applied to actions: counts 0 and 1 set hasAccion, and only
        // actions later than newestDate, or all actions when there is no pending list, clear (0)
        // or set (1) isAtrasado.
        var hasAccion = false
        if (accionesSorted != null) {
            for (operacion in accionesSorted) {
                if (operacion.count == 0) {
                    if (pedidosSinFinalizarSorted != null && newestDate != null && !operacion.date.after(newestDate)) {
                        hasAccion = true
                    } else {
                        hasAccion = true
                        isAtrasado = false
                    }
                }
                if (operacion.count == 1) {
                    if (pedidosSinFinalizarSorted != null && newestDate != null && !operacion.date.after(newestDate)) {
                        hasAccion = true
                    } else {
                        hasAccion = true
                        isAtrasado = true
                    }
                }
            }
        }

        // A null, empty or ";" coordinate string counts as no GPS; any other text, even one that
        // cannot be parsed, counts as having GPS.
        var hasGps = true
        val rechazoFaltaStock = cliente.rechazadoPorFaltaStockOBloqueo
        val gps = cliente.gps
        if (gps == null || gps == EMPTY_VALUE || cliente.gps == ";") {
            hasGps = false
        }
        // A new row gets the built texts plus fixed values: drawable id -2, inZone false,
        // lastSyncId -1, isNuevo false and an empty impact tag. Only the flags and colors vary per
        // client.
        if (inZone) {
            addClientRow(
                linea1,
                linea2,
                lastSync,
                datoExtra,
                codigo!!,
                -2,
                false,
                color,
                hasPedido,
                hasPresupuesto,
                hasNoCompra,
                hasPedidoSinFinalizar,
                hasDevolucion,
                isAtrasado,
                isFoco,
                rechazoFaltaStock,
                hasOperacionEspecial,
                hasGps,
                -1,
                false,
                EMPTY_VALUE,
                estadoCliente,
                cliente.withUnconfirmedOrders,
                hasPedidoEspecial,
                hasRespuestaSinFinalizar,
                hasAccion
            )
        } else {
            // Update mode rewrites color and flags only; the row's texts, extra datum and tag keep
            // their previous values.
            config?.setColor(color)
            config?.setHasPedido(hasPedido)
            config?.setHasPresupuesto(hasPresupuesto)
            config?.setHasNoCompra(hasNoCompra)
            config?.setHasPedidoSinFinalizar(hasPedidoSinFinalizar)
            config?.setHasDevolucion(hasDevolucion)
            config?.setAtrasado(isAtrasado)
            config?.setHasPedidoEspecial(hasPedidoEspecial)
            config?.setRechazoFaltaStock(rechazoFaltaStock)
            config?.setHasOperacionEspecial(hasOperacionEspecial)
            config?.setHasGps(hasGps)
            config?.setHasRespuestaSinFinalizar(hasRespuestaSinFinalizar)
            config?.setHasAccion(hasAccion)
            config?.setWithUnconfirmedOrders(cliente.withUnconfirmedOrders)
        }
    }

    /**
     * Forwards to viewModel.loadClientes; searchByName is not forwarded. This call does not touch
     * the adapter: rows are rebuilt in showClients when a ClientListLoaded state reaches
     * onClientEvent.
     */
    private fun loadZonaClients(
        zona: Zona?,
        dia: Int,
        codigoSeleccionado: String?,
        searchByName: Boolean,
        coverageByClient: HashMap<String, HashMap<Int, List<SyncState>>>?,
        filtroClientes: String? = null
    ) {
        viewModel.loadClientes(
            zona,
            dia,
            codigoSeleccionado,
            coverageByClient,
            filtroClientes
        )
    }

    /**
     * Sets the app-wide activity count to 1 before navigating, and passes screenTag as the update
     * screen's argument.
     */
    private fun navigateToUpdate() {
        val activityCount = 1
        MyApp.setActivityCount(activityCount)
        val action = ClientListFragmentDirections.actionClientListFragmentToUpdateFragment(
            screenTag
        )
        navigate(action)
    }

    /**
     * Removes the view model observers registered with this view's lifecycle owner before the view
     * is torn down.
     */
    override fun onDestroyView() {
        viewModel.clearObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Registration in onStart pairs with unregistration in onStop, so events arrive only while the
     * fragment is started; EventBus rejects a second registration of the same subscriber, so the
     * pair must stay balanced.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only status 4 is handled: after 100 ms the list reloads and a toast confirms it. If the
     * fragment has lost its activity by then, the safe call skips both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (event.status == 4) {
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.runOnUiThread {
                    refreshList()
                    Toast.makeText(activity, R.string.client_list_updated, Toast.LENGTH_LONG).show()
                }
            }, 100)
        }
    }

    /**
     * Looks up the client's zone, or the first zone when the code is null or unknown, saves it as
     * the current zone, then loads that zone's clients (all clients for a null zone) and returns
     * the index whose code matches, or -1. Example: code "77" found third in its zone returns 2.
     * It also changes the selected zone and clientCount, and it throws on an empty zone list or a
     * null client list.
     */
    private fun findClientPosition(clienteCheckinActual: String?) : Int {
        val cliente = if (clienteCheckinActual != null) viewModel.findClienteByCod(clienteCheckinActual) else null
        val zona: Zona? = if (cliente == null) {
            viewModel.getZonas()[0]
        } else {
            cliente.zona
        }
        viewModel.saveZona(zona)
        val clientes : List<Cliente>?
        if(zona == null) {
            clientes = viewModel.getClientes()
        }
        else {
            clientes = viewModel.findClientesByCodigo(zona.codigo)
        }
        clientCount = clientes!!.size
        for (i in 0 until clientCount) {
            if (clientes[i].codigo == clienteCheckinActual) {
                return i
            }
        }
        return -1
    }

    /**
     * Pops this fragment off the navigation back stack; the returned false is ignored by the back
     * callback.
     */
    private fun navigateBack(): Boolean {
        findNavController().popBackStack()
        return false
    }

    /**
     * Resets the counters, then reads three cursors for the current zone between the DateUtils2
     * calendars for today and tomorrow. cantVisitados counts each row of the clients-with-orders
     * cursor plus each answer row whose client (column 1) is not among them. Example: order
     * clients A and B and answer rows for B and C give cantVisitados 3 and cantVisitas 2. The
     * finally block closes all three cursors, including on failure.
     */
    private fun refreshInfoCounters() {
        resetInfoCounters()
        var cantPedidos = 0
        val timeInicio = DateUtils2.getCalendarFromToday(0).timeInMillis
        val timeFin = DateUtils2.getCalendarFromToday(1).timeInMillis
        val zonaCodigo = viewModel.zona?.codigo
        val mapaClientesOperaron : HashMap<String, String> = HashMap()
        var query : Cursor? = null
        var queryCantVisitas : Cursor? = null
        var queryCantClientPedidos : Cursor? = null
        try {
            query = ReportQueries.queryTipoOperacionClientes(zonaCodigo, timeInicio, timeFin)
            queryCantVisitas = ReportQueries.queryRespuestasPorCliente(zonaCodigo, timeInicio, timeFin)
            queryCantClientPedidos = ReportQueries.queryClientesConPedidos(zonaCodigo, timeInicio, timeFin)

            var cantVisitados = 0
            if (queryCantClientPedidos != null) {
                while (queryCantClientPedidos.moveToNext()) {
                    cantVisitados++
                    mapaClientesOperaron[queryCantClientPedidos.getString(0)] = ""
                }
            }
            var cantVisitas = 0
            if (queryCantVisitas != null && queryCantVisitas.count > 0) {
                while (queryCantVisitas.moveToNext()) {
                    cantVisitas++
                    // clients with answers but without orders also count as visited
                    if (!mapaClientesOperaron.containsKey(queryCantVisitas.getString(1))) {
                        cantVisitados++
                    }
                }
            }

            var cantPresupuestos = 0
            var cantDevoluciones = 0
            var cantNoCompra = 0
            if (query != null && query.count > 0) {
                while (query.moveToNext()) {
                    // Column 0 selects the counter and column 1 is its value: 1 orders, 2 quotes,
                    // 3 no-purchase, 4 returns. A later row with the same type overwrites the
                    // earlier one, and other types are ignored.
                    when (query.getInt(0)) {
                        1 -> cantPedidos = query.getInt(1)
                        2 -> cantPresupuestos = query.getInt(1)
                        3 -> cantNoCompra = query.getInt(1)
                        4 -> cantDevoluciones = query.getInt(1)
                    }
                }
            }
            textPedidos!!.text = cantPedidos.toString()
            textPresupuestos!!.text = cantPresupuestos.toString()
            textDevoluciones!!.text = cantDevoluciones.toString()
            textNoCompra!!.text = cantNoCompra.toString()
            textRelevamientos!!.text = cantVisitas.toString()
            textCobranzas!!.text = "0"

            // Example: 5 orders and 2 quotes show 7 clients with orders. The zone total is
            // clientCount, so this method must run after the list size has been set, as
            // showClients does.
            val cantConPedidos = cantPedidos + cantPresupuestos
            textAvanceConPedidos!!.text = cantConPedidos.toString()
            textAvanceVisitados!!.text = cantVisitados.toString()
            textAvanceVisitados2!!.text = cantVisitados.toString()
            textAvanceZona!!.text = clientCount.toString()

            pedidosCount = cantConPedidos
            visitedCount = cantVisitados
            zoneClientCount = clientCount
        }
        catch (ex: Exception) {
            // Exceptions are only recorded to Crashlytics; every text view not yet written keeps
            // the "0" from resetInfoCounters.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        finally {
            query?.close()
            queryCantVisitas?.close()
            queryCantClientPedidos?.close()
        }
    }

    /**
     * Runs first in refreshInfoCounters, so a failing query shows zeros instead of the previous
     * figures.
     */
    private fun resetInfoCounters() {
        textPedidos!!.text = "0"
        textPresupuestos!!.text = "0"
        textDevoluciones!!.text = "0"
        textNoCompra!!.text = "0"
        textRelevamientos!!.text = "0"
        textCobranzas!!.text = "0"
        textAvanceConPedidos!!.text = "0"
        textAvanceVisitados!!.text = "0"
        textAvanceVisitados2!!.text = "0"
        textAvanceZona!!.text = "0"
    }

    /**
     * Empties both the backing list and the adapter before new rows are appended; it throws if
     * clientList has not been created yet.
     */
    private fun clearList() {
        clientList!!.clear()
        adapter?.clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Uses getClienteActualText() as the code of the row to scroll to; when it is null, the
     * notification interval is applied with position -1. When not all zones are selected and the
     * zone is unset, the zone position is reset. operationsByClient is refreshed before the reload
     * so rows show today's status.
     */
    private fun refreshList() {
        val zonaCodigoSeleccionada = viewModel.getClienteActualText()
        if(zonaCodigoSeleccionada == null) {
            val zonaPosicion = -1
            MyApp.getInstance().applyNotificationInterval(zonaPosicion)
        }
        if(!viewModel.allZonesSelected2() && viewModel.isZonaUnset()) {
            viewModel.resetZonaPosition()
        }
        operationsByClient = viewModel.getClientsStatusToday()
        loadZonaClients(viewModel.zona, viewModel.getDia(), zonaCodigoSeleccionada, true, operationsByClient)
    }

    /**
     * The scroll target is the index of clienteCod, or 0 when no client matches. Rows are bound
     * first, because scrolling, the title and the counters all read clientCount, which is set
     * here.
     */
    private fun showClients(
        listaClientes: List<Cliente>?,
        clienteCod: String?,
        coverageByClient: HashMap<String, HashMap<Int, List<SyncState>>>?
    ) {
        clearList()
        var posicionAScrollear = 0
        clientCount = listaClientes?.size ?: 0
        listaClientes?.forEachIndexed { i, klienteCob ->
            if (klienteCob.codigo == clienteCod) {
                posicionAScrollear = i
            }
            bindClientRow(klienteCob, i, true, viewModel.useDefaultColors(), selectedFilter, coverageByClient)
        }
        scrollToPosition(posicionAScrollear)
        updateTitle()
        refreshInfoCounters()
        hideLoading()
    }

    /**
     * Does nothing for an empty list. Otherwise it notifies the adapter and, 150 ms later, takes
     * focus and selects the position, after the list has had a chance to lay out the new rows.
     */
    private fun scrollToPosition(position: Int) {
        if (clientCount > 0) {
            adapter?.notifyDataSetChanged()
            listView.postDelayed(

                {
                    listView.requestFocusFromTouch()
                    listView.setSelection(position)
                }, 150)
        }
    }

    /**
     * Opens the new-client form prefilled from the lookup result, with an empty locality and the
     * current zone name, which is null when all zones are selected. A null result opens nothing.
     */
    private fun handleQrResult(clienteQr: ScanResult?) {
        if(clienteQr != null) {
            val intent = Intent(context, FormCargaNuevoCliente::class.java)
            intent.putExtra("hayDatosDeBusqueda", true)
            intent.putExtra("casoSeleccionado", casoSeleccionado)
            intent.putExtra("rz", clienteQr.razonSocial)
            intent.putExtra("cuit", clienteQr.cuit)
            intent.putExtra("direccion", clienteQr.direccion)
            intent.putExtra("localidad", "")
            val zona = viewModel.zona
            intent.putExtra("nomZona", zona?.name)
            startActivityForResult(intent, REQUEST_NEW_CLIENT)
        }
    }

    /**
     * Every result, whatever its code or resultCode, first hides the info panel, recounts and
     * updates the last-activity map. Codes without a branch below, such as REQUEST_WEB_HISTORY and
     * REQUEST_AVANCE, get only this.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        infoAccionesLayout!!.visibility = View.GONE
        refreshInfoCounters()
        updateLastActivity()
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_VISITAS) {
            // Returning from the zone/day filter reloads with the stored vendor filter but reuses
            // the current operationsByClient.
            loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient, viewModel.getSelectedVendor())
        }
        else if(requestCode == REQUEST_ORDENAMIENTO) {
            // After reordering, the first row is selected, whatever was selected before.
            selectedIndex = 0
            operationsByClient = viewModel.getClientsStatusToday()
            loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient)
            listView.postDelayed(

                {
                    listView.requestFocusFromTouch()
                    listView.setSelection(selectedIndex)
                }, 150)
        }
        else if (requestCode == REQUEST_CLIENT_MAP) {

            // A missing intent or extra leaves the code null or "", which takes the else branch: a
            // plain reload with the first row selected. A known code switches to that client's
            // zone through findClientPosition, and the reload happens only when the client sits in
            // that zone's list. Exceptions are logged and end the handling.
            var clienteCheckinActual: String? = ""
            try {
                clienteCheckinActual = data!!.getStringExtra("codClienteFromMapa")
            }
            catch (ex:Exception) {

            }

            try {
                if(clienteCheckinActual != null && clienteCheckinActual != EMPTY_VALUE) {
                    selectedIndex = findClientPosition(clienteCheckinActual)
                    val cliente = viewModel.findClienteByCod(clienteCheckinActual)
                    viewModel.saveCliente(cliente!!)
                    if (selectedIndex != -1) {
                        operationsByClient = viewModel.getClientsStatusToday()
                        loadZonaClients(viewModel.zona, viewModel.getDia(), clienteCheckinActual, true, operationsByClient)
                        adapter?.notifyDataSetChanged()
                        listView.postDelayed(

                            {
                                listView.requestFocusFromTouch()
                                listView.setSelection(selectedIndex)
                            }, 150)
                    }
                }
                else {
                    selectedIndex = 0
                    operationsByClient = viewModel.getClientsStatusToday()
                    loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient)
                    listView.postDelayed(

                        {
                            listView.requestFocusFromTouch()
                            listView.setSelection(selectedIndex)
                        }, 150)
                }
            } catch (ex: Exception) {
                AppLogger.logDebug("AXPEDIDOS", "Error en onActivityResult. " + ex.message)
            }

        }
        else if (requestCode == REQUEST_QR_CLIENT) {
            // Only an OK result with a QR_CODE format starts the lookup; any other result or
            // format does nothing further here. QrLookupTask runs with the scanned contents, and
            // its blocking get() happens on IO, as the comment below describes.
            if (resultCode == Activity.RESULT_OK) {
                val intent = data!!
                val contents = intent.getStringExtra("SCAN_RESULT")
                val format = intent.getStringExtra("SCAN_RESULT_FORMAT")
                if(format.equals("QR_CODE", ignoreCase = true)) {
                    val task = QrLookupTask().execute(contents)
                    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                        try {
                            // The lookup result is awaited off the main thread before the signup form opens.
                            val results: Any = withContext(Dispatchers.IO) { task.get() }
                            // isAdded is checked after the wait, because the fragment can be
                            // detached while the lookup runs.
                            if (isAdded) {
                                handleQrResult(results as ScanResult)
                            }
                        }
                        catch (ex:ExecutionException) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                        catch (ex:InterruptedException) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }

                }
            }
        }
        else if (requestCode == REQUEST_QR_SEARCH) {
            // The scanned contents are used as a client code. A match switches the zone to the
            // client's zone and the day to its visit day (0 when it has no visit record), computes
            // its row, saves it as current and opens its profile; no match only shows a toast.
            if (resultCode == Activity.RESULT_OK) {
                val intent = data!!
                val contents = intent.getStringExtra("SCAN_RESULT")
                val format = intent.getStringExtra("SCAN_RESULT_FORMAT")
                if(format.equals("QR_CODE", ignoreCase = true)) {
                    val cliente = viewModel.findClienteByCod(contents!!)
                    if(cliente != null) {
                        val clienteCodigo = cliente.codigo
                        val zona = viewModel.getZonaDelCliente(cliente)
                        val clienteVisita: ClienteDiaVisita? = clienteDiaVisitaRepository.findVisitaByCodigo(clienteCodigo!!)
                        viewModel.saveZona(zona)
                        viewModel.setZonaPosition(clienteVisita?.dia ?: 0)
                        selectedIndex = findClientPosition(clienteCodigo)
                        viewModel.saveCliente(cliente)
                        openClientProfile(cliente)
                    }
                    else {
                        Toast.makeText(context, "No se encontró el cliente.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        else if(requestCode == REQUEST_NEW_CLIENT) {
            // Selects the index equal to the previous list size, the position just past the old
            // last row.
            selectedIndex = clientCount
            operationsByClient = viewModel.getClientsStatusToday()
            loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient)
            listView.postDelayed(

                {
                    listView.requestFocusFromTouch()
                    listView.setSelection(selectedIndex)
                }, 150)
        }
        else if(requestCode == REQUEST_EDIT_CLIENT) {
            // The adapter is emptied at once, so the old rows vanish while the reload runs;
            // selectedIndex is kept.
            adapter?.clear()
            adapter?.notifyDataSetChanged()
            operationsByClient = viewModel.getClientsStatusToday()
            loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient)
            listView.postDelayed(

                {
                    listView.requestFocusFromTouch()
                    listView.setSelection(selectedIndex)
                }, 150)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // retainInstance keeps this instance, and with it selectedIndex and the date fields,
        // across configuration changes; the options menu is enabled here.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    /**
     * Order matters here: the view model first, because bindViews and setupListView query it;
     * bindViews before setupListView, which needs listView; clientList before setupListView, which
     * hands it to the adapter; handleArguments last, as it may navigate straight to a profile.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        super.onCreateView(inflater, container, bundle)

        val requiredActivity = requireActivity()

        viewModel = ViewModelProvider(requiredActivity, viewModelFactory).get(
            ClientsListViewModel::class.java)

        viewModel.saveDefaultZona()

        viewModel.observeEvent(viewLifecycleOwner, viewModel.getClientListEvent(), clientListObserver)

        binding = FragmentClientListBinding.inflate(inflater, container, false)
        if (::viewModel.isInitialized) {
            viewModel.saveDefaultZona()
        }
        if (::binding.isInitialized) {
            binding.setViewModel(viewModel)
        }

        sortByVendor = viewModel.isSortByVendor()

        // Sorting by vendor selects FILTER_SEND, which swaps the two row text lines in
        // bindClientRow.
        selectedFilter = if(!sortByVendor) FILTER_DEFAULT else FILTER_SEND

        bindViews(binding.root)

        clientList = ArrayList()
        setupListView()
        setupZallaNia()

        handleArguments(arguments)

        // Cancel events of the inherited dialog view model are observed only when that view model
        // is non-null.
        val dialogViewModel = viewModelDialog
        if (dialogViewModel != null) {
            dialogViewModel.observeState(viewLifecycleOwner, dialogViewModel.cancelEvents, dialogResultObserver)
        }

        // When new clients are created from the footer, the info-state icon is hidden and the
        // footer text appears only for users allowed to edit clients; otherwise the info icon
        // shows, the footer text stays hidden and onCreateOptionsMenu offers the menu item
        // instead.
        if(viewModel.isAltaFromFooter()) {
            infoEstadoIcon!!.visibility = View.GONE
            if(viewModel.canEditClientes()) {
                textCargaNewCliente!!.visibility = View.VISIBLE
            }
            else {
                textCargaNewCliente!!.visibility = View.GONE
            }
        }
        else {
            infoEstadoIcon!!.visibility = View.VISIBLE
            textCargaNewCliente!!.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Watches the "PREVIOUS_SCREEN" value in the current back-stack entry's saved state. Each
     * non-empty value recounts and updates the last activity; the send screen also triggers a
     * refreshed reload with reselection, and the update screen a refreshList whose exceptions are
     * ignored. The key is then removed from the clientListFragment entry, so the same value is not
     * handled twice.
     */
    private fun observeResultFragment() {
        val navController: NavController? = navController
        val navBackStackEntry = navController?.currentBackStackEntry

        navBackStackEntry?.savedStateHandle?.getLiveData<String>("PREVIOUS_SCREEN")?.observe(viewLifecycleOwner) { previousScreen ->
            if (!previousScreen.isNullOrEmpty()) {
                refreshInfoCounters()
                updateLastActivity()
                if (previousScreen == "PREVIOUS_SCREEN_INFO_PDV") {
                    AppLogger.logInfo(screenTag, "RESULT FRAGMENT: PERFIL")
                }
                if (previousScreen == "PREVIOUS_SCREEN_SEND") {
                    AppLogger.logInfo(screenTag, "RESULT FRAGMENT: SEND")
                    operationsByClient = viewModel.getClientsStatusToday()
                    loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient)
                    if (selectedIndex != -1) {
                        adapter?.notifyDataSetChanged()
                        listView.postDelayed({
                            listView.requestFocusFromTouch()
                            listView.setSelection(selectedIndex)
                        }, 150)
                    }
                }
                if (previousScreen == "PREVIOUS_SCREEN_UPDATE") {
                    AppLogger.logInfo(screenTag, "RESULT FRAGMENT: UPDATE")
                    try {
                        refreshList()
                    }
                    catch (ex: Exception) {

                    }
                }
                val controller = navController
                if (controller != null) {
                    // getBackStackEntry throws when clientListFragment is not on the back stack,
                    // and nothing here catches that.
                    controller.getBackStackEntry(R.id.clientListFragment)?.savedStateHandle?.remove<String>("PREVIOUS_SCREEN")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView(requireContext(), "Client_List")
        // observeResultFragment runs on every resume, registering another observer each time this
        // fragment resumes.
        observeResultFragment()
        updateTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First load of the rows for the current zone and day.
        refreshList()

        // The callback belongs to viewLifecycleOwner, so it is removed together with the view. It
        // pops the back stack and queues a deselection that runs 150 ms later.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                listView.postDelayed(

                    {
                        listView.requestFocusFromTouch()
                        listView.setSelection(-1)
                    }, 150)
                navigateBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, which selects the first row.
            selectedIndex = savedInstanceState.getInt(KEY_INDEX_SELECTED)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_INDEX_SELECTED, selectedIndex)
        // With DeviceInfo enabled, the chosen vendor is stored in the view model through
        // setSearchQuery, so it outlives this instance.
        if (DeviceInfo.isEnabled() && ::viewModel.isInitialized) {
            viewModel.setSearchQuery(selectedVendor)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Dispatches on the dialog tag. An unknown tag does nothing, and the checkout tag does nothing
     * while pendingCliente is null.
     */
    override fun onCustomDialogConfirm(customTag: String?) {
        if(customTag == UPDATE_FROM_CLIENT_LIST_TAG) {
            navigateToUpdate()
        }
        else if (customTag == "UPDATE_PENDING_CONFIRM_ORDER_FROM_CLIENTLIST") {
            viewModel.confirmPendingOrders()
        }
        else if (customTag == "UPDATE_PENDING_CHECKOUT_FROM_CLIENTLIST") {
            pendingCliente?.let {
                val action = ClientListFragmentDirections.actionClientListFragmentToProfilePdvFragment(it.Observaciones, it.codigo)
                navigate(action)
            }
        }
        else if (customTag == "UPDATE_PENDING_SEND_CICO_FROM_CLIENTLIST") {
                val action = UpdateFragmentDirections.actionSendFragment(null)
                navigate(action)
        }
    }

    private fun bindViews(view: View) {
        // Each cast throws if the layout lacks the id or holds another view type there.
        listView = view.findViewById<View>(R.id.lvCustomTema) as ListView
        footerLayout = view.findViewById<View>(R.id.footer) as LinearLayout
        footerLayoutClientes = view.findViewById<View>(R.id.layFooterClientes2) as LinearLayout
        infoAccionesLayout = view.findViewById<View>(R.id.layInfoAcciones) as RelativeLayout
        enviarDatosIcon = view.findViewById<View>(R.id.ivFooterEnviarDatos) as ImageView
        actualizarIcon = view.findViewById<View>(R.id.ivFooterActualizar) as ImageView
        mapaIcon = view.findViewById<View>(R.id.ivFooterMapa) as ImageView
        progresoRutaIcon = view.findViewById<View>(R.id.ivFooterProgresoRuta) as ImageView
        infoEstadoIcon = view.findViewById<View>(R.id.ivFooterInfoEstado) as ImageView
        textPedidos  = view.findViewById<View>(R.id.tvInfoCantPedidos) as TextView
        textPresupuestos  = view.findViewById<View>(R.id.tvInfoCantPresupuestos) as TextView
        textDevoluciones  = view.findViewById<View>(R.id.tvInfoCantDevoluciones) as TextView
        textNoCompra  = view.findViewById<View>(R.id.tvInfoCantNoCompra) as TextView
        textRelevamientos  = view.findViewById<View>(R.id.tvInfoCantRelevamientos) as TextView
        textCobranzas  = view.findViewById<View>(R.id.tvInfoCantCobranzas) as TextView
        textAvanceConPedidos  = view.findViewById<View>(R.id.tvInfoAvanceCantConPedidos) as TextView
        textAvanceVisitados  = view.findViewById<View>(R.id.tvInfoAvanceTotalClientesVisitados) as TextView
        textAvanceVisitados2  = view.findViewById<View>(R.id.tvInfoAvanceTotalClientesVisitados2) as TextView
        textAvanceZona  = view.findViewById<View>(R.id.tvInfoAvanceTotalClientesZona) as TextView
        textCargaNewCliente = view.findViewById<View>(R.id.tvCargaNewCliente) as TextView
        infoEstadoPedidos = view.findViewById<View>(R.id.info_estado_pedidos) as LinearLayout
        infoEstadoPresupuestos = view.findViewById<View>(R.id.info_estado_presupuestos) as LinearLayout
        infoEstadoDevoluciones = view.findViewById<View>(R.id.info_estado_devoluciones) as LinearLayout
        infoEstadoNoCompra = view.findViewById<View>(R.id.info_estado_nocompra) as LinearLayout
        separatorText = view.findViewById<View>(R.id.sep2) as TextView
        descripcionText = view.findViewById<View>(R.id.descripcionPedidosVSVisitados) as TextView
        // enable click listeners
        if(viewModel.isVendedor()) {
            enviarDatosIcon!!.setOnClickListener(this)
        }
        else {
            enviarDatosIcon!!.visibility = View.GONE
        }
        actualizarIcon!!.setOnClickListener(this)
        mapaIcon!!.setOnClickListener(this)
        progresoRutaIcon!!.setOnClickListener(this)
        infoEstadoIcon!!.setOnClickListener(this)
        textCargaNewCliente!!.setOnClickListener(this)
        // Initial footer state: footer shown, info panel hidden and progress icon hidden.
        footerLayout!!.visibility = View.VISIBLE
        infoAccionesLayout!!.visibility = View.GONE
        progresoRutaIcon!!.visibility = View.GONE
    }

    /**
     * Creating and reordering clients both require a specific zone with at least one client. The
     * else-if condition is the exact negation of the if, so in every other case the toast appears.
     * findClientesByZona2 can run twice per tap. The zone/day filter receives the zone code (""
     * for all zones), the day and the pending-payment flag.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var ret = true
        val zona = viewModel.zona
        when (item.itemId) {
            R.id.alta_cliente -> {
                if (zona != null && !clientRepository.findClientesByZona2(zona).isEmpty()) {
                    showDialogForAction(ACTION_NEW_CLIENT)
                } else if (zona == null || clientRepository.findClientesByZona2(zona).isEmpty()) {
                    Toast.makeText(context, "Debe seleccionar una zona específica.", Toast.LENGTH_LONG).show()
                }
            }
            R.id.filtroZonaDia -> {
                val intent = Intent(context, ListaClientes_Visitas::class.java)
                if (zona != null) {
                    intent.putExtra("I_Zona", zona.codigo)
                } else {
                    intent.putExtra("I_Zona", "")
                }
                intent.putExtra("I_Dia", viewModel.getDia())
                intent.putExtra("I_CLIENTES_PENDIENTE_PAGO", viewModel.hasClientesPendientePago())
                startActivityForResult(intent, REQUEST_VISITAS)
            }
            R.id.modificar_pos -> {
                if (zona != null && !clientRepository.findClientesByZona2(zona).isEmpty()) {
                    val intent = Intent()
                    intent.setClass(requireContext(), ListaClientesOrdenamiento::class.java)
                    startActivityForResult(intent, REQUEST_ORDENAMIENTO)
                } else if (zona == null || clientRepository.findClientesByZona2(zona).isEmpty()) {
                    Toast.makeText(context, "Debe seleccionar una zona específica.", Toast.LENGTH_LONG).show()
                }
            }
            else -> ret = super.onOptionsItemSelected(item)
        }
        return ret
    }

    private fun dismissDialog(dialog: MaterialDialog){
        dialog.dismiss()
    }

    /**
     * Saves the selected client through the repository, then calls borrar on it, refreshes the
     * view model's clients and reloads with the first row selected. selectedCliente must have been
     * set by the context menu, or the !! throws.
     */
    private fun deletePendingCliente(dialog: MaterialDialog) {
        val clientes = ArrayList<Cliente>()
        clientes.add(selectedCliente!!)
        clientRepository.saveClientes(clientes.toList())
        selectedCliente?.borrar()
        viewModel.refreshClientes()
        selectedIndex = 0
        adapter?.clear()
        adapter?.notifyDataSetChanged()
        operationsByClient = viewModel.getClientsStatusToday()
        loadZonaClients(viewModel.zona, viewModel.getDia(), EMPTY_VALUE, true, operationsByClient)
        listView.postDelayed(

            {
                listView.requestFocusFromTouch()
                listView.setSelection(selectedIndex)
            }, 150)
    }

    /**
     * Warning shows a non-cancelable info dialog; delete asks for confirmation and runs
     * deletePendingCliente on "Si"; new client opens the empty creation form with case 3. Any
     * other id does nothing.
     */
    private fun showDialogForAction(idAccion: Int) {
        val icon = R.drawable.ic_warning_alert_dialog
        if (idAccion == ACTION_WARNING) {
            val dialog = MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR)
            dialog.title(null, "Info")
            dialog.message(null, dialogMessage, null)
            dialog.cancelOnTouchOutside(false)
            dialog.cancelable(false)
            dialog.icon(icon, null)
            dialog.positiveButton(R.string.ok, null, null)
            dialog.show()
            return
        }
        if (idAccion == ACTION_DELETE) {
            val dialog = MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR)
            dialog.title(null, "Advertencia!")
            dialog.message(null, "¿Desea eliminar el cliente?", null)
            dialog.cancelOnTouchOutside(true)
            dialog.cancelable(true)
            dialog.negativeButton(null, "No") { materialDialog ->
                dismissDialog(materialDialog)
            }
            dialog.icon(icon, null)
            dialog.positiveButton(null, "Si") { materialDialog ->
                deletePendingCliente(materialDialog)
            }
            dialog.show()
            return
        }
        if(idAccion == ACTION_NEW_CLIENT) {
            casoSeleccionado = 3
            val intent = Intent(context, FormCargaNuevoCliente::class.java)
            intent.putExtra("hayDatosDeBusqueda", false)
            intent.putExtra("casoSeleccionado", casoSeleccionado)
            startActivityForResult(intent, REQUEST_NEW_CLIENT)
        }
    }

    /**
     * The menu is cleared before inflation, so repeated creation does not duplicate items. Search
     * text only filters the adapter's current rows and never reloads; returning false leaves
     * SearchView's default handling in place.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.m_clientes, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView.setQueryHint("Buscar...")

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.getFilter()?.filter(newText)
                return false
            }
        })

        val altaItem = menu.findItem(R.id.alta_cliente)
        val ordencPosItem = menu.findItem(R.id.modificar_pos)

        // Create and reorder appear only for vendor users who may edit clients; create is also
        // hidden when it is offered in the footer.
        if(viewModel.canEditClientes() && viewModel.isVendedor()) {
            altaItem.isVisible = !viewModel.isAltaFromFooter()
            ordencPosItem.isVisible = true
        }
        else {
            altaItem.isVisible = false
            ordencPosItem.isVisible = false
        }
        menu.findItem(R.id.action_search_qr).isVisible = viewModel.isSearchByQrEnabled()
    }

    /**
     * Always adds web history, adds edit for users who may edit, delete only for clients marked
     * esAlta, and directions only when the client has a non-empty GPS string. The row title
     * becomes the header, and a null menuInfo throws.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.add(0, MENU_WEB_HISTORY, 0, "Historial Web")
        if(viewModel.canEditClientes()) {
            menu.add(0, 12, 0, "Editar")
        }
        val infoMenuInfo = menuInfo as AdapterView.AdapterContextMenuInfo?
        val i = infoMenuInfo!!.position
        val item = adapter?.getItem(i) as ArticleItem
        val cliente = viewModel.findClienteByCod(item.tag)

        if(cliente != null && cliente.esAlta) {
            menu.add(0, 11, 0, "Eliminar")
        }
        if (cliente != null) {
            val gps = cliente.gps
            if (gps != null && gps != EMPTY_VALUE) {
                menu.add(0, 10, 0, "Como llegar")
            }
        }

        menu.setHeaderTitle(item.title as String)
    }

    /**
     * Resolves the row's client into selectedCliente. Id 7 and any listed id count as handled;
     * unknown ids go to super. Web history builds its URL from viewModel.getClienteActual(), not
     * from the row under the menu.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val info = item.menuInfo as AdapterView.AdapterContextMenuInfo
        val aux = adapter?.getItem(info.position) as ArticleItem
        val codigo: String = aux.tag
        val cliente = viewModel.findClienteByCod(codigo)
        selectedCliente = cliente
        val itemId = item.itemId
        val status: Boolean
        if (itemId != MENU_WEB_HISTORY) {
            var handled = true
            if (itemId != 7) {
                when (itemId) {
                    10 -> try {
                        var coordenadas: String? = null
                        if (cliente != null) {
                            val gps = cliente.gps
                            if (gps != null) {
                                // Turns the stored separator into a comma; for example
                                // "-34.6;-58.4" becomes "-34.6,-58.4" in the directions request.
                                coordenadas = Regex(";").replace(gps, ",")
                            }
                        }
                        val uri = "http://maps.google.com/maps?daddr=$coordenadas"
                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        // Targets the Google Maps app directly; when the app is missing,
                        // startActivity throws and the catch shows the error in a toast.
                        mapIntent.setClassName(
                            "com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity"
                        )
                        startActivity(mapIntent)
                    } catch (e: Exception) {
                        Toast.makeText(context, "Error GPS " + e.message, Toast.LENGTH_LONG).show()
                    }
                    11 -> showDialogForAction(ACTION_DELETE)
                    12 -> {
                        val intent = Intent(context, FormEditaCliente::class.java)
                        intent.putExtra("codigo", selectedCliente?.codigo)
                        startActivityForResult(intent, REQUEST_EDIT_CLIENT)
                    }
                    else -> handled = super.onContextItemSelected(item)
                }
            }
            status = handled
        } else {
            val intent = Intent(context, WebViewFormActivity::class.java)
            val url = viewModel.getUrlHistoricos() + viewModel.getClienteActual()!!.codigo
            intent.putExtra("titulo", "Historial Web Cli:" + viewModel.getClienteActual()!!.codigo)
            intent.putExtra("url", url)
            startActivityForResult(intent, REQUEST_WEB_HISTORY)
            // After starting the web history screen, the result is whatever super reports for the
            // item.
            status = super.onContextItemSelected(item)
        }
        return status
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivFooterActualizar -> checkUpdate()
            R.id.ivFooterEnviarDatos -> {
                // Same GPS gate as openClientProfile: with GPS required and the provider off,
                // handleLocationDisabled runs and the send screen does not open.
                if (viewModel.isGpsRequired()) {
                    val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        handleLocationDisabled()
                        return
                    }
                }
                val action = ClientListFragmentDirections.actionClientListFragmentToSendFragment(
                    null
                ).setFromHome(false)
                navigate(action)
                FirebaseHelper.logAnalyticsEvent(context, "OPERACIONES_PEDIDO", "ENVIAR_PEDIDO", "Enviar Pedido desde Clientes")
            }
            R.id.ivFooterInfoEstado -> toggleInfoAcciones()
            R.id.ivFooterMapa -> checkLocationForMap()
            R.id.ivFooterProgresoRuta -> {
                val intent = Intent(context, AvanceObjetivos::class.java)
                // The progress screen gets the snapshot stored by the last successful
                // refreshInfoCounters, not freshly computed figures.
                intent.putExtra("cantPDVPedidos", pedidosCount)
                intent.putExtra("cantPDVVisitados", visitedCount)
                intent.putExtra("cantTotalZona", zoneClientCount)
                intent.putExtra("fromListaClientes", true)
                startActivityForResult(intent, REQUEST_AVANCE)
            }
            R.id.tvCargaNewCliente -> {
                // Footer creation follows the same zone rule as the create menu item.
                val zona = viewModel.zona
                if (zona != null && !clientRepository.findClientesByZona2(zona).isEmpty()) {
                    showDialogForAction(ACTION_NEW_CLIENT)
                } else if (zona == null || clientRepository.findClientesByZona2(zona).isEmpty()) {
                    Toast.makeText(context, "Debe seleccionar una zona específica.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
