/*
 * Shows a list of articles that comes from an activity-scoped view model and can be filtered from
 * a search box in the options menu. The navigation arguments set the load flags in onCreateView.
 * onViewCreated then observes the view model's article live data and starts the first load, and
 * each DataResult rebuilds the adapter after a short delay. Tapping an article either hands its
 * code back to the previous back stack entry through its saved state handle (pick mode) or opens a
 * detail screen. A nav-graph-scoped order view model, together with the onEvent subscriber,
 * decides when a non-cancelable warning sends the user back. The current line and order live in
 * MyApp's session manager, which other screens share.
 */
package com.fenmelor.pic.articlelist

import articlelist.adapter.ArticleItem
import articlelist.adapter.ArticleListSimpleAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.ArticleListSimpleBinding
import app.event.MessageEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.articlelist.adapter.IArticleSimpleCallback
import com.fenmelor.pic.domain.ArticlesResult
import com.fenmelor.pic.domain.PedidoResult
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.orders.PedidoOperacionViewModel
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.views.ListaArticulos_Lineas
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.Subscribe
import observer.ResultObserver
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class ArticleListSimpleFragment : BaseLoadingFragment() {

    /**
     * Order for pedidoId, looked up in onCreateView. When orderViewModel.enabled is true, an order
     * already held here is kept and only re-resolved by codigo; otherwise it is fetched again on
     * every view creation.
     */
    private var pedido: Pedido? = null

    /**
     * Article code to scroll to once data arrives. Menu actions and most activity results set it
     * to null, so later reloads do not jump back to it.
     */
    private var searchText: String? = null

    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private lateinit var viewModel: ArticleListViewModel

    /**
     * Filled from the mostrarSugeridos argument and passed unchanged into every loadArticleList
     * call.
     */
    private var includeZeroStock: Boolean = false

    /**
     * onRequestPermissionsResult handles only results whose requestCode equals this value.
     */
    private var permissionRequestCode = 1

    /**
     * State bundle from onCreateView, kept so that later reloads from the menu and activity
     * results pass the same bundle as the first load.
     */
    private var savedBundle: Bundle? = null

    private var includeInactive: Boolean = false

    private var hideInactive: Boolean = false

    private var searchMenuItem: MenuItem? = null

    private lateinit var binding: ArticleListSimpleBinding

    /**
     * Scoped to nav_graph, so every destination in that graph shares one instance and its enabled
     * flag.
     */
    private val orderViewModel: PedidoOperacionViewModel by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    private lateinit var searchView: SearchView

    /**
     * Stays -1 when the fragment has no arguments.
     */
    private var pedidoId: Long = -1

    /**
     * Chooses the tap behaviour (return code vs open detail) and the activityCount value set in
     * onCreateView.
     */
    private var fromSuggested: Boolean = false

    /**
     * Replaced by a new instance on every DataResult. It is null until the first data arrives, so
     * typing in the search box before then does nothing.
     */
    private var adapter: ArticleListSimpleAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * EmptyResult shows the loading indicator. DataResult is displayed 100 ms later on the UI
     * thread, and is dropped if the fragment is no longer attached to an activity by then.
     */
    private val resultObserver = ResultObserver<ArticlesResult> { result ->
        when (result) {
            is ArticlesResult.EmptyResult -> showLoading(getString(R.string.loading))
            is ArticlesResult.DataResult -> {
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        displayArticles(result)
                    }
                }, 100)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        retainInstance = true
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items added by the host or other fragments, so only the m_articulos entries
        // remain.
        menu.clear()
        inflater.inflate(R.menu.m_articulos, menu)
        searchView = MenuItemCompat.getActionView(menu.findItem(R.id.action_search)) as SearchView
        searchView.queryHint = "Buscar..."
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filters on every keystroke through the adapter's Filter. Submitting the query adds
            // nothing further, and returning false leaves the SearchView's default handling in
            // place.
            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)

                return false
            }
        })
        val actualizarimg = menu.findItem(R.id.mi_actualizarimagenes)
        val actualizarStock = menu.findItem(R.id.mi_actualizarStock)
        // Both items are forced visible whatever the menu XML says.
        actualizarimg?.isVisible = true
        actualizarStock?.isVisible = true
    }

    /**
     * Same destination that onRequestPermissionsResult opens once the write permission is granted.
     */
    private fun openImageUpdateDialog() {
        navigate(ArticleListSimpleFragmentDirections.actionArticleListSimpleFragmentToDownloadImagesDialogFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        savedBundle = savedInstanceState
        // Scoped to the activity, so the loaded list and the selected index outlive this
        // fragment's view and are shared with other fragments that use the same factory.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[ArticleListViewModel::class.java]

        binding = ArticleListSimpleBinding.inflate(inflater, container, false)

        // Without arguments every field keeps its default: flags false, searchText null, pedidoId
        // -1.
        arguments?.let {
            fromSuggested = ArticleListSimpleFragmentArgs.fromBundle(it).elegirCodArt
            includeZeroStock = ArticleListSimpleFragmentArgs.fromBundle(it).mostrarSugeridos
            includeInactive = ArticleListSimpleFragmentArgs.fromBundle(it).tieneSugeridosElCliente
            searchText = ArticleListSimpleFragmentArgs.fromBundle(it).codigoArticuloEscritoEnCarga
            pedidoId = ArticleListSimpleFragmentArgs.fromBundle(it).operacionId
            hideInactive = ArticleListSimpleFragmentArgs.fromBundle(it).isDevolucion
        }

        // Pick mode sets 9 and detail mode sets 2; the value is read outside this fragment.
        MyApp.activityCount = if (fromSuggested) 9 else 2

        // The enabled branch also shows the warning dialog at once, before any data is displayed.
        if (orderViewModel.enabled) {
            if (pedido == null) pedido = MyApp.instance.sessionManager.getPedido(pedidoId)
            resolvePedido()
            showCurrentOrderWarning()
        } else {
            pedido = MyApp.instance.sessionManager.getPedido(pedidoId)
        }

        return binding.root
    }

    /**
     * An order without codigo is left unchanged. Otherwise the session's order with the same
     * codigo replaces it, falling back to the current object if none matches.
     */
    private fun resolvePedido() {
        if (pedido?.codigo.isNullOrEmpty()) {
            return
        }

        pedido = MyApp.instance.sessionManager.getPedidos().find { it.codigo == pedido?.codigo } ?: pedido
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle and removed again in onDestroyView, so a recreated view does
        // not stack observers.
        viewModel.observeState(viewLifecycleOwner, viewModel.getArticleListLiveData(), resultObserver)
        // Clears the session's current line so that one left by an earlier screen does not carry
        // over. The tap handler later reads this value back.
        MyApp.instance.sessionManager.setLinea(null)

        // The first argument false asks for the normal list; loadOutOfStockArticles passes true.
        viewModel.loadArticleList(false, includeZeroStock, includeInactive, searchText, pedidoId, fromSuggested, savedInstanceState, hideInactive)

        // Tied to the view lifecycle. Back always writes an empty codartsel before popping, so the
        // previous screen never receives a stale code.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    clearSelectionAndGoBack()
                }
            })
    }

    /**
     * Rebuilds the layout manager and adapter for every result instead of updating the old
     * adapter.
     */
    private fun displayArticles(it: ArticlesResult.DataResult) {
        binding.recyclerViewArticles.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerViewArticles.setLayoutManager(layoutManager)
        val articles = it.articles

        binding.recyclerViewArticles.apply {
            // The count guard adds the spacing only once, so repeated loads do not add more
            // spacing each time.
            if (this.itemDecorationCount == 0) this.addItemDecoration(SpacingItemDecoration(2))

            this@ArticleListSimpleFragment.adapter = ArticleListSimpleAdapter(articles.toMutableList(), object : IArticleSimpleCallback {
                override fun onArticleSimpleClick(item: ArticleItem, position: Int) {
                    // Stores the tapped position in the view model; loadArticles and
                    // loadOutOfStockArticles reset it to -1.
                    viewModel.setSelectedIndex(position)
                    val articleCode = item.code
                    val articuloActual = MyApp.instance.sessionManager.getArticulo(articleCode)
                    val lineaActual = MyApp.instance.sessionManager.getLinea()

                    if (fromSuggested) {
                        // Stays true when no current line is set or its name is SUGERIDOS in any
                        // letter case.
                        var pantallaSugeridos = true

                        // Outside the suggested list, the article's line becomes the current one
                        if (lineaActual?.name != null &&
                            !lineaActual.name.equals("SUGERIDOS", ignoreCase = true)
                        ) {
                            MyApp.instance.sessionManager.setLinea(articuloActual?.linea)
                            pantallaSugeridos = false
                        }

                        // searchMenuItem is set in onPrepareOptionsMenu and stays null until the
                        // menu has been prepared.
                        if (searchMenuItem != null) {
                            MenuItemCompat.collapseActionView(searchMenuItem)
                        }
                        // Hand the chosen article back to the previous screen
                        this@ArticleListSimpleFragment.findNavController()
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("codartsel", item.code)
                        // Both keys are written before popBackStack, so the previous entry can
                        // read them as soon as it resumes.
                        this@ArticleListSimpleFragment.findNavController()
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("pantallaSugeridos", pantallaSugeridos)
                        this@ArticleListSimpleFragment.findNavController().popBackStack()
                    } else {
                        // In detail mode the article code goes to the detail screen and this list
                        // stays on the back stack.
                        this@ArticleListSimpleFragment.navigate(
                            ArticleListSimpleFragmentDirections.actionArticleListSimpleFragmentToArticleListSimpleDetailFragment(
                                item.code
                            )
                        )
                    }
                }

                // Long clicks have no effect.
                override fun onArticleSimpleLongClick(
                    item: ArticleItem,
                    position: Int
                ) {
                }
            })
        }
        binding.recyclerViewArticles.setAdapter(adapter)

        adapter?.notifyDataSetChanged()

        // Requires the host activity to implement OnMainActivityView; the cast throws otherwise.
        val activitySubtitle = activity as OnMainActivityView
        val subtitle =
            (it.lineaActual?.name ?: "Todos") + " (" + articles.size + ")"

        activitySubtitle.setSubtitle(subtitle)

        // If searchText is "123" and the adapter finds it at index 40, then after 150 ms row 40 is
        // scrolled to 10 px from the top. A code that is not found (-1) causes no scroll.
        adapter?.let { itAdp ->
            if (!searchText.isNullOrEmpty()) {
                val index = itAdp.getPositionByCode(searchText!!)
                if (index != -1) {
                    binding.recyclerViewArticles.postDelayed({
                        scrollToPosition(this, index)
                    }, 150)
                }
            }
        }

        // Ends the indicator that an EmptyResult turned on.
        hideLoading()
    }

    /**
     * The two checks are independent, so one event can both update the warning flag and trigger
     * sendOperation. Status 3 is ignored while pedido is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (event.obj != null && event.obj is PedidoResult.PedidoLoadResult) {
            val result = event.obj as PedidoResult.PedidoLoadResult
            // reloadPedidoByWSRepeat becomes the shared enabled flag that onCreateView checks on
            // later view creations.
            orderViewModel.enabled = result.reloadPedidoByWSRepeat
            if (orderViewModel.enabled) {
                showCurrentOrderWarning()
            }
        }

        if (event.status == 3) {
            pedido?.let {
                orderViewModel.sendOperation(it.codigo)
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super, while viewLifecycleOwner is still available.
        viewModel.unobserveAll(viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var res: Boolean
        when (item.itemId) {
            R.id.action_search -> {
                MyApp.instance.sessionManager.setLinea(null)
                searchText = null
                loadArticles()
                res = true
            }

            R.id.mi_actualizarimagenes -> {
                openImageUpdateDialog()
                res = true
            }

            R.id.mi_articulos_vertodos -> {
                MyApp.instance.sessionManager.setLinea(null)
                searchText = null
                loadArticles()
                res = true
            }

            // Sends the current line's codigo, or "" when there is none. Request code 2 reloads in
            // onActivityResult whatever result comes back.
            R.id.mi_rubros -> {
                val i_Linea: Intent = Intent(getContext(), ListaArticulos_Lineas::class.java)
                val linea = MyApp.instance.sessionManager.getLinea()
                i_Linea.putExtra(
                    "I_Linea",
                    if (linea === null) "" else linea.codigo
                )
                startActivityForResult(i_Linea, 2)
                res = true
            }
            R.id.mi_articulos_versinstock -> {
                loadOutOfStockArticles()
                res = true
            }
            // These two items differ only in the activityCount set (2 or 11) before the same
            // update navigation.
            R.id.mi_actualizar -> {
                MyApp.activityCount = 2
                navigateToUpdate()
                res = true
            }

            R.id.mi_actualizarStock -> {
                MyApp.activityCount = 11
                navigateToUpdate()
                res = true
            }
            else -> res = super.onOptionsItemSelected(item)
        }
        return res
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cached for the tap handler, which collapses the search view before returning in pick
        // mode.
        searchMenuItem = menu.findItem(R.id.action_search)
    }

    /**
     * Clears the selection and reloads with the flags fixed in onCreateView and the current
     * searchText.
     */
    private fun loadArticles() {
        viewModel.setSelectedIndex(-1)
        viewModel.loadArticleList(false, includeZeroStock, includeInactive, searchText, pedidoId, fromSuggested, savedBundle, hideInactive)
    }

    /**
     * Same as loadArticles except that the first argument is true.
     */
    private fun loadOutOfStockArticles() {
        viewModel.setSelectedIndex(-1)
        viewModel.loadArticleList(true, includeZeroStock, includeInactive, searchText, pedidoId, fromSuggested, savedBundle, hideInactive)
    }

    private fun navigateToUpdate() {
        navigate(
            ArticleListSimpleFragmentDirections.actionUpdateFragment(null)
        )
    }

    /**
     * The dialog is not cancelable, so its single button, which goes back with an empty selection,
     * is the only way to close it.
     */
    private fun showCurrentOrderWarning() {
        showConfirmDialog(
            getString(R.string.dialog_advertencia_title),
            getString(R.string.msg_dialog_ped360_novelty_current_order),
            getString(R.string.actualizar),
            R.drawable.ic_warning_alert_dialog,
            object : DialogConfirmListener {
                override fun onConfirm() {
                    clearSelectionAndGoBack()
                }
            }
        )
    }

    private fun clearSelectionAndGoBack() {
        this@ArticleListSimpleFragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("codartsel", "")
        this@ArticleListSimpleFragment.findNavController().popBackStack()
    }

    /**
     * Every dialog shown here is also logged as an analytics popup view.
     */
    private fun showConfirmDialog(
        title: String,
        message: String,
        positive: String,
        image: Int?,
        listener: DialogConfirmListener,
    ) {
        MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR).show {
            title(null, title)
            message(null, message, null)
            cancelable(false)
            icon(image, null)
            positiveButton(null, positive) {
                listener.onConfirm()
            }
        }

        logPopupView()
    }

    private fun logPopupView() {
        // Any exception from analytics is swallowed, so logging cannot interrupt the dialog flow.
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.instance)
            AppLogger.logAnalyticsEvent(
                firebaseAnalytics, "OPERACIONES_PEDIDOS_360",
                "POPUP_VIEW", null
            )
        } catch (ignore: java.lang.Exception) {

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            // An empty grantResults, as with a cancelled request, counts as a denial and shows the
            // explanation dialog.
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                navigate(
                    ArticleListSimpleFragmentDirections.actionArticleListSimpleFragmentToDownloadImagesDialogFragment()
                )
            } else {
                showDialog(
                    getString(R.string.request_permission_title),
                    getString(R.string.write_permission_required_text),
                    getString(R.string.accept),
                    R.drawable.ic_dialog_warning,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the detail screen or child activities.
        AppLogger.logScreenView(
            requireContext(),
            "List_Articulos_Simple"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2 always reloads. Codes 4 and 5 reload only when resultCode is 1. Code 3 sets a
        // line and reloads while keeping searchText. Any other code is ignored.
        when (requestCode) {
            2 -> {
                searchText = null
                loadArticles()
            }
            3 -> if (resultCode == 1) {
                // Takes the first stored Linea; get(0) throws if there are none.
                val linea: Linea? = Linea.getAll().execute().get(0)
                MyApp.instance.sessionManager.setLinea(linea)
                loadArticles()
            }
            4 -> if (resultCode === 1) {
                searchText = null
                loadArticles()
            }
            5 -> if (resultCode === 1) {
                searchText = null
                loadArticles()
            }
        }
    }

    companion object {
        /**
         * The offset is in pixels. The cast holds because displayArticles always sets a
         * LinearLayoutManager before it schedules this scroll.
         */
        private fun scrollToPosition(fragment: ArticleListSimpleFragment, position: Int) {
            (fragment.binding.recyclerViewArticles.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 10)
        }
    }

    /**
     * Callback for showConfirmDialog's positive button, the only action that closes the dialog.
     */
    interface DialogConfirmListener {
        fun onConfirm()
    }
}
