/*
 * Backs the order, line, return and history screens. Each request method packs its arguments, the
 * current client and the setting flags as read at call time into a command, and hands it to a use
 * case to run on the view model's scope with Dispatchers.IO. The outcome comes back later on that
 * use case's LiveData, not as a return value. The remaining methods answer synchronously: they
 * read setup flags and settings, look up articles and orders, or compute discounts, prices and
 * perceptions through PedidoUtils. Shared state is the current order id lastPedidoId, filled in
 * from the app timestamp when it is still -1, and the change-reason arrays that loadReasonsChange
 * must build before getCodReasonByDesc reads them.
 */
package com.fenmelor.pic.orders

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.LoginRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import app.calretix.CalreTixRepository
import app.backup.FeatureFlags
import app.ui.adapter.ArticuloSuggestion
import app.result.AppPreferences
import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase
import com.fenmelor.pic.domain.ScopedParams
import com.fenmelor.pic.domain.orders.AddOrderResult
import com.fenmelor.pic.domain.orders.AddOrderUseCase
import com.fenmelor.pic.domain.orders.AddReturnOrderResult
import com.fenmelor.pic.domain.orders.AddReturnOrderUseCase
import com.fenmelor.pic.domain.orders.ArticleListLoadOrdersUseCase
import com.fenmelor.pic.domain.orders.ArticlesLoadOrdersData
import com.fenmelor.pic.domain.orders.ClientOrderActions
import com.fenmelor.pic.domain.orders.CombosLoadOrdersData
import com.fenmelor.pic.domain.orders.ComboListLoadOrdersUseCase
import com.fenmelor.pic.domain.orders.QuariNiaCommand
import com.fenmelor.pic.domain.orders.ResumenFocosState
import com.fenmelor.pic.domain.orders.OrderListParameters
import com.fenmelor.pic.domain.orders.BonificationActions
import com.fenmelor.pic.domain.orders.ClienteAction
import com.fenmelor.pic.domain.orders.OrderCoroutineRequest
import com.fenmelor.pic.domain.orders.HistoricalOperationDateListUseCase
import com.fenmelor.pic.domain.orders.HistoricalOperationDatesData
import com.fenmelor.pic.domain.orders.HistoricalOperationOrderListUseCase
import com.fenmelor.pic.domain.orders.OrderActions
import com.fenmelor.pic.domain.orders.OrderAction
import com.fenmelor.pic.domain.orders.OrderDeletion
import com.fenmelor.pic.domain.orders.OrderItemListUseCase
import com.fenmelor.pic.domain.orders.OrderPromotionResult
import com.fenmelor.pic.domain.orders.OrderPromotionUseCase
import com.fenmelor.pic.domain.orders.OrderValuationState
import com.fenmelor.pic.domain.orders.OrdersLoadAction
import com.fenmelor.pic.domain.orders.OrdersScopedAction
import com.fenmelor.pic.domain.orders.PerfectStoreResult
import com.fenmelor.pic.domain.orders.PerfectStoreUseCase
import com.fenmelor.pic.domain.orders.ReasonNotBuyingListUseCase
import com.fenmelor.pic.domain.orders.ReasonNotBuyingRequest
import com.fenmelor.pic.domain.orders.ReasonNotBuyingResult
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Bonificacion
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.calretix.CalreTix
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.DiscountType
import resource.Resource
import orderitem.OrderItemModel
import app.promotion.OrderPromotionBase
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * All collaborators come in through the injected constructor. The article-list and combo-list use
 * cases are public, so screens can reach them directly as well as through the LiveData below.
 */
class OrdersViewModel
@Inject
constructor(
    private val cacheController: LazyDataCache,
    private val pedidosRepository: PedidoRepository,
    val articleListLoadOrdersUseCase: ArticleListLoadOrdersUseCase,
    val comboListLoadOrdersUseCase: ComboListLoadOrdersUseCase,
    private val historicalOperationDateListUseCase: HistoricalOperationDateListUseCase,
    private val historicalOperationOrderListUseCase: HistoricalOperationOrderListUseCase,
    private val reasonNotBuyingListUseCase: ReasonNotBuyingListUseCase,
    private val orderItemListUseCase: OrderItemListUseCase,
    private val addOrderUseCase: AddOrderUseCase,
    private val addReturnOrderUseCase: AddReturnOrderUseCase,
    private val otherDataRepository: AppPreferencesRepository,
    private val settingRepository: SettingRepository,
    private val perfectStoreUseCase: PerfectStoreUseCase,
    private val noveltiesAutoUpdateUseCase: NoveltiesAutoUpdateUseCase,
    private val credencialesRepository: LoginRepository,
    private val calreTixRepository: CalreTixRepository,
    private val discountRepository: DiscountDataSource,
    private val orderPromotionUseCase: OrderPromotionUseCase,
    private val articuloRepository: ArticuloRepository
) : CoroutineViewModel() {

    companion object

    // Read and written by the isCheckinActive property too; both names share this one value.
    var checkinActive = false
    // Written only by setCheckinEntity and read by isNewCheckinModuleActive; getCheckinEntity does
    // not return it but asks the cache instead.
    private var checkinEntity: CheckinEntity? = null

    // Not assigned in this class; reading it before a caller assigns it throws
    // UninitializedPropertyAccessException.
    lateinit var orderItemModelList: List<OrderItemModel>
    var promotionsEnabled = false
    var descReasonsCount = 0
    var maxItemsCount = 0
    // Built by loadReasonsChange, with a blank entry at index 0. getCodReasonByDesc reads it, so
    // it must be loaded first.
    lateinit var descReasonsChange: Array<String?>
    // Parallel to descReasonsChange: the code at index i belongs to the description at the same
    // index, and index 0 holds "0".
    lateinit var codReasonsChange: Array<String?>
    var pedidoNote: String? = null

    /** Non Repository Data */
    var currentIndex: Int = -1
    var codeFilter = ""
    // -1 means no current order. The order loaders and getLastPedido replace it with the app's
    // timestamp before use.
    var lastPedidoId: Long = -1L
    /** The operation type of the history screen's new operation (1 sale, 2 quote, 3 no purchase, 4 return). */
    var tipoOperacion: Int = Pedido.TIPO_OPERACION_VENTA
    var observation = ""

    // Each use case's result exposed as read-only LiveData.
    val articleListLiveData: LiveData<Resource<ArticlesLoadOrdersData>> =
        articleListLoadOrdersUseCase.result

    val comboListLiveData: LiveData<Resource<CombosLoadOrdersData>> =
        comboListLoadOrdersUseCase.result

    val historicalDateLiveData: LiveData<Resource<HistoricalOperationDatesData>> =
        historicalOperationDateListUseCase.result

    // Fed by the use case that loadPedidoItems, loadHistoricalOrders and loadPedidoByCodeNoop
    // call.
    val historicalOrderLiveData: LiveData<Resource<OrderDeletion>> =
        historicalOperationOrderListUseCase.result

    // The use case behind this is also called by addReasonNotBuying, editReasonNotBuying and
    // loadPromotionsForOrder.
    val reasonNotBuyingLiveData: LiveData<Resource<ReasonNotBuyingResult>> =
        reasonNotBuyingListUseCase.result

    // Most order-screen loaders run this use case. valuationState reads its liveData property
    // instead of result.
    val orderItemLiveData: LiveData<Resource<OrderValuationState>> =
        orderItemListUseCase.result

    // Receives what the three addItem variants, addReturnItem and the four-argument loadOrderItems
    // start.
    val addOrderLiveData: LiveData<Resource<AddOrderResult>> =
        addOrderUseCase.result

    // Fed only by loadReturnOrderItems among this class's methods.
    val addReturnOrderLiveData: LiveData<Resource<AddReturnOrderResult>> =
        addReturnOrderUseCase.result

    val perfectStoreLiveData: LiveData<Resource<PerfectStoreResult>> =
        perfectStoreUseCase.result

    val orderPromotionLiveData: LiveData<Resource<OrderPromotionResult>> =
        orderPromotionUseCase.result

    val itemPercentages = mutableMapOf<String, Double>()
    val itemDiscounts = mutableMapOf<String, Array<Double>>()

    // Returns at once. The line is handed to the add-order use case as a PedidoItemLoad action,
    // and the outcome arrives on addOrderLiveData.
    fun addItem(orderItem: PedidoItem) {
        addOrderUseCase.execute(
            OrderAction.PedidoItemLoad(
                scope,
                Dispatchers.IO,
                orderItem
            )
        )
    }

    // Same path as addItem, but with a PedidoItemDiscount action that carries the typed
    // percentage, the average discount and the quantity discount.
    fun addItemWithDiscount(
        orderItem: PedidoItem,
        percentage: Double,
        avgDiscount: Double,
        qtyDiscount: Double
    ) {
        addOrderUseCase.execute(
            OrderAction.PedidoItemDiscount(
                scope,
                Dispatchers.IO,
                orderItem,
                percentage,
                avgDiscount,
                qtyDiscount
            )
        )
    }

    // Same path again, with a PedidoItemBonus action that also carries the all-volume discount.
    fun addItemWithDiscounts(
        orderItem: PedidoItem,
        percentage: Double,
        avgDiscount: Double,
        qtyDiscount: Double,
        allVolumeDiscount: Double
    ) {
        addOrderUseCase.execute(
            OrderAction.PedidoItemBonus(
                scope,
                Dispatchers.IO,
                orderItem,
                percentage,
                avgDiscount,
                qtyDiscount,
                allVolumeDiscount
            )
        )
    }

    // Goes through the add-order use case with a PedidoItemSave action, so its result lands on
    // addOrderLiveData, not addReturnOrderLiveData.
    fun addReturnItem(orderItem: PedidoItem) {
        addOrderUseCase.execute(
            OrderAction.PedidoItemSave(scope, Dispatchers.IO, orderItem)
        )
    }

    // Asks the cache for its full sale search for the current client with fixed arguments, then
    // narrows it here, on the calling thread.
    fun getArticuloSuggestions(
        onlyAvailable: Boolean,
        includeBlocked: Boolean = false,
        lineIndex: Int = -1,
        chars: String = "",
        searchByCode: Boolean = false
    ): List<ArticuloSuggestion> {
        // The sale search of the cache (articles, not combos), then narrowed to the typed text.
        val all = cacheController.buscarArticulosVenta(false, getClienteActual2(), false, -1, "", false)
        // An item is kept when it passes the stock test (includeBlocked, or not onlyAvailable, or
        // in stock) and the text test. The text test passes when chars is empty, the code contains
        // chars ignoring case, the description contains it (only when searchByCode is false), or
        // the barcode equals chars exactly. Example: with chars "ab" and searchByCode true, code
        // "XAB1" matches, but a description "Abc" alone does not.
        return all.filter { s ->
            (includeBlocked || !onlyAvailable || !s.sinStock) && (chars.isEmpty() ||
                s.codigo.contains(chars, true) || (!searchByCode && s.descripcion.contains(chars, true)) || s.codigoBarra == chars)
        }
    }

    // Clamps typed discount text. Empty text or a lone "." gives "", a negative number gives "0",
    // and text from 0 to 100 comes back as typed. Above 100 it is cut to three characters when it
    // starts with "100", otherwise to two. Examples: "150" gives "15", and "100.5" or "1005" gives
    // "100". Text that does not parse, such as "1,5", is logged and returned unchanged.
    fun validateDiscountValue(value: String): String {
        if (value.isEmpty()) return ""
        if (value == ".") return ""

        try {
            val disc = value.toDouble()
            if (disc < 0) {
                return "0"
            } else if (disc > 100) {
                return if (value.startsWith("100")) value.substring(0, 3) else value.substring(
                    0,
                    2
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return value
    }

    // An active session limits the lookup to the cache's active articles. The blocked filter runs
    // only when the judicial flag and commercial actions are both on. With showNoBlockedArticles
    // true, an article is returned only if isArticuloBlocked says it is blocked; with false, only
    // if it is not. A missing article stays null, and without those flags no filtering happens.
    fun getArticulo(articleCode: String, showNoBlockedArticles: Boolean, hasActiveSession: Boolean): Articulo? {
        val articulo = if (hasActiveSession) {
            cacheController.getArticuloActivo(articleCode)
        }
        else {
            cacheController.getArticulo(articleCode)
        }

        if (FeatureFlags.isJudicialActive && isSetupEnabled()) {
            if (articulo != null) {
                if (showNoBlockedArticles && !isArticuloBlocked(articulo)) {
                    return null
                } else if (!showNoBlockedArticles && isArticuloBlocked(articulo)) {
                    return null
                }
            }
        }

        return articulo
    }

    // Plain cache lookup: no active-session restriction and no blocked filter.
    fun getArticuloByCode(productCode: String): Articulo? {
        return cacheController.getArticulo(productCode)
    }

    fun getDiscountPercentage(
        discount: String,
        avgDiscount: Double,
        qtyDiscount: Double
    ): String {
        val disc: Double = if (discount.isEmpty()) 0.0 else discount.replace(",", ".").toDouble()
        // The quantity discount is added only when the judicial flag, commercial actions and
        // quantity discount are on and discount-included is off. Example: "5,5" with qtyDiscount 2
        // gives 7.5 before the average discount is applied.
        val discountTotal = if (FeatureFlags.isJudicialActive && isSetupEnabled() && isSetupDescuentoCantidad() && !isSetupDescuentoIncluido()) {
            disc + qtyDiscount
        } else {
            disc
        }

        val discountPercentage = PedidoUtils.applyDiscount(discountTotal, avgDiscount)
        // The result is capped at 100 and returned as text. Example: 120 becomes "100.0", and 0 or
        // less becomes "".
        val dPerc = if (discountPercentage > 100) 100.0 else discountPercentage
        return if (dPerc > 0) "$dPerc" else ""
    }

    // Overloaded by the three-argument calculateQuantityDiscount below, which computes VAT
    // instead. This one delegates to calculateItemPrice with the cache.
    fun calculateQuantityDiscount(quantity: String, freeOfCharge: String, applyBonDiscount: Double, selectedArticulo: Articulo?): Double {
        return PedidoUtils.calculateItemPrice(quantity, freeOfCharge, applyBonDiscount, selectedArticulo, cacheController)
    }

    // Uses the current client's bonification id and price list.
    fun getBonificacion(selectedArticulo: Articulo?, quantity: String): Bonificacion {
        return Bonificacion.getBonificacion(getClienteActual2().bonifId,
            selectedArticulo,
            quantity,
            getClienteActual2().lista
        )
    }

    // The cache's selected line; loadPerfectStoreItems passes it along too.
    fun getLinea() = cacheController.getLineaSeleccionada()

    // Answers are keyed by survey, the seller code from the cache and the current client's code.
    // clear is forwarded as is.
    fun getSurveyAnswers(surveyCode: String, clear: Boolean): List<Answer> {
        return cacheController.respuestasPorCensistaYCliente(
            surveyCode,
            cacheController.getCodigoVendedor(),
            getClienteActual2().codigo,
            clear
        )
    }

    // Asynchronous. It captures the current client now, and the outcome arrives on
    // reasonNotBuyingLiveData.
    fun addReasonNotBuying(operationTimestamp: Long, reasonCode: String, reasonDescription: String) {
        reasonNotBuyingListUseCase.execute(ReasonNotBuyingRequest.AddReasonNotBuyingRequest(
            scope,
            Dispatchers.IO,
            operationTimestamp,
            getClienteActual2(),
            reasonCode,
            reasonDescription
        )
        )
    }

    // The result arrives on reasonNotBuyingLiveData.
    fun editReasonNotBuying(operationTimestamp: Long, reasonCode: String, reasonDescription: String) {
        // Same request shape as addReasonNotBuying, but the Edit variant.
        reasonNotBuyingListUseCase.execute(ReasonNotBuyingRequest.EditReasonNotBuyingRequest(
            scope,
            Dispatchers.IO,
            operationTimestamp,
            getClienteActual2(),
            reasonCode,
            reasonDescription
        )
        )
    }

    // The cache counts questions for the current client, using the two flags as given.
    fun getSurveyNonVisibleCounts(surveyable: Boolean, checkedinOnly: Boolean): HashMap<String, Int> {
        return cacheController.contarPreguntasPorCenso(
            getClienteActual2(),
            surveyable,
            checkedinOnly
        )
    }

    // Starts from the cache's item limit. When the limit setup flag is on, the default-preferences
    // value "max_items_factura" replaces it.
    fun getMaxItemsFactura(): Int {
        var maxItems = cacheController.getTopeItems()
        val prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance())
        try {
            // si la configuración de limite de items está habilitada
            if (cacheController.getB_setup_tope_items()) {
                // Falls back to "10" when the key is absent. A stored value that is not a number
                // makes toInt throw before the assignment, so the cache's limit is kept. Example:
                // "25" gives 25, while "x" leaves the cache value.
                val maxStr = prefs.getString("max_items_factura", "10")
                maxItems = maxStr!!.toInt()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return maxItems
    }

    // Only checked when the cache controls stock and the session manager does not report the
    // article as blocked; otherwise the article counts as available.
    fun isArticleAvailable(selectedArt: Articulo): Boolean {
        if (cacheController.isControlaStock() && !MyApp.getInstance()
                .sessionManager.isArticuloBlocked(selectedArt)
        ) {
            val lista = getClienteActual2().lista
            var stock = 0.0
            // Stock is read only for a single, non-empty price list. A list with "|" or an empty
            // list leaves stock at 0, so the price search decides. Example: list "L1" with stock 3
            // gives true without searching.
            val hasListaPrecioList = lista.contains("|")
            if (lista.isNotEmpty() && !hasListaPrecioList) stock = MyApp.getInstance().dbService
                .getStock(selectedArt, lista)

            // sin stock, se valida la lista de precio
            if (stock <= 0) {
                // The article is still sellable at zero stock if the cache finds a price for it in
                // the client's lists.
                val result = cacheController.buscarPrecioEnListas(
                    selectedArt,
                    getClienteActual2()
                )
                if (!result.encontrado) {
                    //no se puede vender el articulo por que no tiene stock!
                    return false
                }
            }
        }

        return true
    }

    fun isBelowMinimumSale(cliente: Cliente, pedido: Pedido): Boolean {
        return pedidosRepository.isBelowMinimumSale(cliente, pedido)
    }

    // The only writer of checkinEntity. A non-null value turns isNewCheckinModuleActive off.
    fun setCheckinEntity(checkinEntity: CheckinEntity?) {
        this.checkinEntity = checkinEntity
    }

    // Looks up the cache by the current client's code and does not read the field set above.
    fun getCheckinEntity(): CheckinEntity? {
        return cacheController.getCheckin(getClienteActual2().codigo)
    }

    // True only when the new check-in setting is on, no entity has been set, and debug is enabled.
    fun isNewCheckinModuleActive(): Boolean {
        return isNewSettingModuloCheckin() && checkinEntity == null && MyApp.debugEnabled
    }

    fun isNewSettingModuloCheckin(): Boolean {
        return cacheController.isNewSettingModuloCheckin()
    }

    // Wraps all arguments and the current client in a ClientOrdersLoad; the list arrives on
    // articleListLiveData.
    fun loadArticleList(
        pedidoOperacionGUID: Long,
        orderType: Int,
        pedidosDelClienteList: List<Pedido>,
        includeClosed: Boolean,
        forceRefresh: Boolean,
        showAll: Boolean
    ) {
        articleListLoadOrdersUseCase.execute(OrdersLoadAction.ClientOrdersLoad(
            scope,
            Dispatchers.IO,
            getClienteActual2(),
            pedidoOperacionGUID,
            orderType,
            pedidosDelClienteList,
            includeClosed,
            forceRefresh,
            showAll
        ))
    }

    fun isEmpresaRequired() = otherDataRepository.isEmpresaRequired()

    // When a company is required, true only if the order exists and its empresa is non-empty. When
    // not required, true even for a null order.
    fun isEmpresaSet(pedido: Pedido?): Boolean {
        return if (isEmpresaRequired()) {
            isEmpresaRequired() && !pedido?.empresa.isNullOrEmpty()
        } else {
            true
        }
    }

    // The value returned by getPedidoItemsList is not kept; the test reads pedido.items. The
    // result is true only if a company is required, the order is unsent, it has items, the cache
    // has a sync-pending code, and empresa is empty.
    fun isEmpresaMissing(pedido: Pedido): Boolean {
        pedidosRepository.getPedidoItemsList(pedido)
        val pedidoItems = pedido.items
        val syncPendingCode = cacheController.getSyncPendingCode()
        if (isEmpresaRequired() && !pedido.isSent && !pedidoItems.isNullOrEmpty() && !syncPendingCode.isNullOrEmpty() && pedido.empresa.isNullOrEmpty()) {
            return true
        }
        return false
    }

    fun hasLineas() = cacheController.getLineas().size > 0

    // A null article is passed to the cache as is.
    fun isArticuloBlocked(
        articulo: Articulo?
    ) = cacheController.isArticuloBlocked(articulo)

    // Checks by code against the current client, not through isArticuloBlocked.
    fun isArticleCodeBlocked(articleCode: String): Boolean {
        return cacheController.isArticuloBlockedForCliente(articleCode, getClienteActual2())
    }

    // Read from app preferences, while isSetupSincargoBlocked reads the cache's setup flag.
    fun isSincargoBlocked(): Boolean {
        return otherDataRepository.isPedidos360TiempoReal()
    }

    // Only the scope and dispatcher are needed; the combos arrive on comboListLiveData.
    fun loadComboList() {
        comboListLoadOrdersUseCase.execute(
            OrdersScopedAction.ScopedDispatch(
                scope,
                Dispatchers.IO
            )
        )
    }

    // Synchronous: the use case filters the given promotions against the quantity text.
    fun getPromotions(promotions: List<OrderPromotionBase>, cant: String): List<OrderPromotionBase> {
        return orderPromotionUseCase.filterByQuantity(
            promotions,
            cant
        )
    }

    // The currentIndex parameter hides the field of the same name. The result is true only when
    // the index is above 0, promotions are available and used, and the list is empty. Example:
    // index 0 gives false whatever else holds.
    fun hasPromotionsOnArticles(
        articlesWithPromotionList: List<OrderPromotionBase>,
        currentIndex: Int,
        promotionsAvailable: Boolean
    ): Boolean {
        return currentIndex > 0 && promotionsAvailable && otherDataRepository.usesPromotions() && articlesWithPromotionList.size == 0
    }

    // Sends an ApplyBonification with the current client's price list; the outcome is on
    // orderPromotionLiveData.
    fun loadArticlePromotions(codArt: String, bonId: String, refresh: Boolean) {
        val lista: String = getClienteActual2().lista
        orderPromotionUseCase.execute(
            BonificationActions.ApplyBonification(
                scope,
                Dispatchers.IO,
                codArt,
                bonId,
                lista,
                refresh
            )
        )
    }

    // Sends RepetirPedidoParams with the order, the current client and the commercial-actions
    // flag.
    fun loadPedidoItems(pedido: Pedido) {
        historicalOperationOrderListUseCase.repetirPedido(
            OrderListParameters.RepetirPedidoParams(
                scope,
                Dispatchers.IO,
                pedido,
                getClienteActual2(),
                isSetupEnabled()
            )
        )
    }

    // Sends a GetReasonNotBuyingRequest for id and the current client, so the result arrives on
    // reasonNotBuyingLiveData.
    fun loadPromotionsForOrder(id: Long) {
        reasonNotBuyingListUseCase.execute(
            ReasonNotBuyingRequest.GetReasonNotBuyingRequest(
                scope,
                Dispatchers.IO,
                id,
                getClienteActual2()
            ))
    }

    // The dates come back on historicalDateLiveData; the client and setup flag are taken now.
    fun loadHistoricalDates() {
        historicalOperationDateListUseCase.execute(ResumenFocosState.GetDataParameters(
            scope,
            Dispatchers.IO,
            getClienteActual2(),
            isSetupEnabled()
        ))
    }

    // Calls borrarPedido with BorrarPedidoParams for this order and the commercial-actions flag.
    fun loadHistoricalOrders(pedido: Pedido) {
        historicalOperationOrderListUseCase.borrarPedido(
            OrderListParameters.BorrarPedidoParams(
                scope,
                Dispatchers.IO,
                pedido,
                isSetupEnabled()
            ))
    }

    // Carries both the index and the cache's selected line, plus the current client.
    fun loadPerfectStoreItems(lineIndex: Int) {
        perfectStoreUseCase.execute(OrderCoroutineRequest.OrderCoroutineLineRequest(
            scope,
            Dispatchers.IO,
            lineIndex,
            getClienteActual2(),
            getLinea()
        ))
    }

    fun loadLastPedido() {
        // The same lazy start appears in the other lastPedido loaders and in getLastPedido: a -1
        // id becomes MyApp's timestamp, and that value is kept for later calls. Example: with the
        // id at -1 and a timestamp of 1700, every later command targets order 1700.
        if (lastPedidoId == -1L) {
            lastPedidoId = MyApp.getInstance().timestamp
        }
        // UndoCommercialActions, the same command startOrderEdition sends, except that
        // startOrderEdition does not replace a -1 id first.
        orderItemListUseCase.execute(
            QuariNiaCommand.UndoCommercialActions(
                scope,
                Dispatchers.IO,
                lastPedidoId
            )
        )
    }

    // Sends the same ClientActionRequest as loadLastPedidoItems, but fixes a -1 id first.
    fun loadLastPedidoForClient() {
        if (lastPedidoId == -1L) {
            lastPedidoId = MyApp.getInstance().timestamp
        }
        orderItemListUseCase.execute(
            QuariNiaCommand.ClientActionRequest(
                scope,
                Dispatchers.IO,
                lastPedidoId,
                getClienteActual2()
            )
        )
    }

    // Sends a DeleteOrderAction for the current order id.
    fun loadLastPedidoData() {
        if (lastPedidoId == -1L) {
            lastPedidoId = MyApp.getInstance().timestamp
        }
        orderItemListUseCase.execute(
            QuariNiaCommand.DeleteOrderAction(
                scope,
                Dispatchers.IO,
                lastPedidoId
            )
        )
    }

    // Passes the commercial-actions flag as read now, while deletePedidoItem sends the same
    // command with true.
    fun loadPedidoItemDetail(pedidoItem: PedidoItem) {
        if (lastPedidoId == -1L) {
            lastPedidoId = MyApp.getInstance().timestamp
        }

        orderItemListUseCase.execute(
            QuariNiaCommand.ClientItemAction(
                scope,
                Dispatchers.IO,
                getClienteActual2(),
                lastPedidoId,
                pedidoItem,
                isSetupEnabled()
            )
        )
    }

    // OrderIdAction, the command confirmOrder also sends.
    fun loadLastPedidoItemsData() {
        if (lastPedidoId == -1L) {
            lastPedidoId = MyApp.getInstance().timestamp
        }
        orderItemListUseCase.execute(QuariNiaCommand.OrderIdAction(
            scope,
            Dispatchers.IO,
            lastPedidoId
        ))
    }

    // The flag is isSetupEnabled() here; deletePedido sends the same command with true.
    fun loadLastPedidoSync() {
        if (lastPedidoId == -1L) {
            lastPedidoId = MyApp.getInstance().timestamp
        }
        orderItemListUseCase.execute(
            QuariNiaCommand.OrderIdFlagAction(
                scope,
                Dispatchers.IO,
                lastPedidoId,
                isSetupEnabled()
            )
        )
    }

    // Runs in the scope without a dispatcher argument; onOrderConfirmed and onOrderSaved both land
    // here.
    fun loadPedidoRefresh() {
        orderItemListUseCase.executeInScope(QuariNiaCommand.ScopeAction(scope))
    }

    // Client, returns and Pedidos360 settings are all read at call time and travel in the command.
    fun loadOrderValuation(orderQuantity: Int, timestamp: Long) {
        orderItemListUseCase.execute(
            QuariNiaCommand.ClientOrderSettingsAction(
                scope,
                Dispatchers.IO,
                getClienteActual2(),
                orderQuantity,
                timestamp,
                isSetupEnabled(),
                isReturnsEnabledSetting(),
                isPedidos360Enabled()
            )
        )
    }

    /** Loads the lines and header of order orderId for the order screen (OrderItemListDataResult). */
    fun loadOrderItems(orderQuantity: Int, orderId: Long) = loadOrderValuation(orderQuantity, orderId)

    // Unlike the two-argument overload, this one goes to the add-order use case, and its result
    // arrives on addOrderLiveData.
    fun loadOrderItems(orderQuantity: Int, orderTimestamp: Long, orderItemTimestamp: Long, context: Context) {
        addOrderUseCase.execute(OrderAction.ClienteSync(
            scope,
            Dispatchers.IO,
            getClienteActual2(),
            orderQuantity,
            orderTimestamp,
            orderItemTimestamp,
            context
        ))
    }

    // The return counterpart: its ClienteSyncAction result arrives on addReturnOrderLiveData.
    fun loadReturnOrderItems(
        orderQuantity: Int,
        timestamp: Long,
        clientTimestamp: Long,
        context: Context
    ) {
        addReturnOrderUseCase.execute(
            ClienteAction.ClienteSyncAction(
                scope,
                Dispatchers.IO,
                getClienteActual2(),
                orderQuantity,
                timestamp,
                clientTimestamp,
                context
            )
        )
    }

    // ValueOrder for the given order, the same command checkPositiveItems sends.
    fun loadPedidoOrder(pedido: Pedido) {
        orderItemListUseCase.execute(
            QuariNiaCommand.ValueOrder(
                scope,
                Dispatchers.IO,
                pedido
            )
        )
    }

    // A null code is sent as "".
    fun loadPedidoByCodeNoop(pedidoCode: String?) {
        historicalOperationOrderListUseCase.getDataByDate(
            OrderListParameters.GetDataByDateParams(
                scope,
                Dispatchers.IO,
                pedidoCode ?: "",
                getClienteActual2()
            )
        )
    }

    // Runs through the historical-dates use case with RepeatOrdersParameters.
    fun loadPedidoList(pedidosList: List<Pedido>) {
        historicalOperationDateListUseCase.execute(
            ResumenFocosState.RepeatOrdersParameters(
                scope,
                Dispatchers.IO,
                pedidosList,
                getClienteActual2(),
                isSetupEnabled()
            )
        )
    }

    // Carries only the scope and dispatcher, unlike loadPerfectStoreItems.
    fun loadPerfectStore() {
        perfectStoreUseCase.execute(OrderCoroutineRequest.OrderCoroutineBaseRequest(
            scope,
            Dispatchers.IO
        ))
    }

    // Rebuilds both arrays on each call, with one extra slot for the blank choice. Example:
    // reasons A (code "7") and B (code "9") give descriptions ["", A, B] and codes ["0", "7",
    // "9"].
    fun loadReasonsChange() {
        val list = cacheController.getMotivosDeCambio()
        descReasonsChange = arrayOfNulls<String?>(list.size + 1)
        codReasonsChange = arrayOfNulls<String?>(list.size + 1)
        var i  = 1
        descReasonsChange[0] = ""
        codReasonsChange[0] = "0"
        for (cambio in list) {
            descReasonsChange[i] = cambio.descripcion
            codReasonsChange[i] = cambio.codigo
            i++
        }
    }

    // Linear search; with repeated descriptions the first match wins. "" maps to "0" through slot
    // 0, and an unknown description also yields "0".
    fun getCodReasonByDesc(descChangeReason: String): String? {
        for (i in descReasonsChange.indices) {
            if (descReasonsChange[i] == descChangeReason) {
                return codReasonsChange[i]
            }
        }
        return "0"
    }

    fun isUsaDplusConnector(): Boolean {
        return cacheController.isNewSettingUsaDplusConnector()
    }

    fun isSetupSincargoBlocked(): Boolean {
        return cacheController.getB_setup_sincargo_bloqueo()
    }

    // Walks the cache's articles and stops at the first blocked one.
    fun hasBlockedArticles(): Boolean {
        return cacheController.getArticulos().any { isArticuloBlocked(it) }
    }

    // On only for value "1". A missing setting gives a null value, and the nullable equals returns
    // false.
    fun isReturnsEnabledSetting(): Boolean {
        return settingRepository.getSetting("Pedidos.HabilitarDevolucionesEnPedido")?.value.equals("1", ignoreCase = true)
    }

    // On only when the value is "3".
    fun isPedidos360Enabled(): Boolean {
        return settingRepository.getSetting("Pedidos.Pedidos360")?.value.equals("3", ignoreCase = true)
    }

    fun getCalreTix(articleCode: String): CalreTix? {
        return calreTixRepository.findBlocked(articleCode)
    }

    // When sales are not allowed, the result is true. Otherwise blockedClients is split on commas
    // and each part is trimmed. Example: "A1, B2" with client "B2" gives true, and with client
    // "C3" gives false.
    fun isCalreTixForClient(calreTix: CalreTix): Boolean {
        if (calreTix.allowsSold) {
            val blockedClients = calreTix.blockedClients.split(",").toTypedArray()
            if (blockedClients.isNotEmpty()) {
                for (supplier in blockedClients) {
                    val isBlocked = supplier.trim() == getClienteActual2().codigo
                    if (isBlocked) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    // The && binds first: returns are on when the cache has them, or when both the judicial flag
    // and commercial actions are on.
    fun isReturnsEnabled(): Boolean {
        return cacheController.hasDevoluciones() || FeatureFlags.isJudicialActive && isSetupEnabled()
    }

    fun isDiscountBlockedForUnpromotedArticles(): Boolean {
        return otherDataRepository.isDiscountBlockedForUnpromotedArticles()
    }

    // The getSetup methods that follow forward the cache's setup flags; those declared Boolean?
    // pass the value through unchanged.
    fun getSetupCondicionVenta(): Boolean? {
        return cacheController.getB_setup_condicion_venta()
    }

    fun getSetupStock(): Boolean? {
        return cacheController.getB_setup_stock()
    }

    fun getSetupBonificaciones(): Boolean? {
        return cacheController.getB_setup_bonificaciones()
    }

    fun getSetupCombos() = cacheController.getB_setup_combos()

    fun getSetupRedondeo() = cacheController.getB_setup_redondeo()

    fun getSetupPercepciones() = cacheController.getB_setup_percepciones()

    fun getSetupPromociones(): Boolean? {
        return cacheController.getB_setup_promociones()
    }

    fun getSetupListaPrecios(): Boolean? {
        return cacheController.getB_setup_lista_precios()
    }

    fun isNotificationsEnabled() = otherDataRepository.isNotificationsEnabled()

    fun getSetupTopeItems(): Boolean? {
        return cacheController.getB_setup_tope_items()
    }

    fun getSetupObservaciones(): Boolean? {
        return cacheController.getB_setup_observaciones()
    }

    fun getSetupFlag(): Boolean? {
        return cacheController.getSetupFlag()
    }

    fun getSetupImpuestos(): Boolean {
        return cacheController.getB_setup_impuestos()
    }

    fun isSyncPending(): Boolean {
        return settingRepository.isSyncPending()
    }

    fun getSetupOrderMode(): Boolean? {
        return cacheController.getB_setup_modo_pedido()
    }

    fun isSetupDescuentoIncluido() = cacheController.getB_setup_descuento_incluido()

    fun isSetupDescuentoCantidad() = cacheController.getB_setup_descuento_cantidad()

    // Unrelated to the one-argument String overload further down.
    fun getDescuentoMinimoEmpresa2(article: Articulo, priceList: String): Double {
        val descuentoMinimoEmpresa = Bonificacion.getDescuentoMinimoEmpresa(article, priceList)
        return descuentoMinimoEmpresa.toDouble()
    }

    // With the judicial flag on, the discount comes from the discount data source for the client
    // and article, and priceList is used only in the other branch.
    fun getDescuentoExtraAccion2(article: Articulo, priceList: String): Double {
        if (FeatureFlags.isJudicialActive) {
            return discountRepository.getDiscount(getClienteActual2().codigo, article)
        }

        val descuentoExtraAccion = Bonificacion.getDescuentoExtraAccion(article, priceList)
        return descuentoExtraAccion.toDouble()
    }

    // Returns PedidoUtils.calculateIva's result for the price, article and client.
    fun getPriceWithDiscount(precio: Double, selectedArticulo: Articulo?, cliente: Cliente?):
            Double = PedidoUtils.calculateIva(precio, selectedArticulo, cliente)

    // Read from the cache on every call, so each command captures whichever client is current at
    // that moment.
    fun getClienteActual2(): Cliente {
        return cacheController.getClienteActual()
    }

    fun isDescuentoBloqueoEnabled(): Boolean {
        return cacheController.getB_setup_descuento_bloqueo()
    }

    // The commercial-actions preference, passed into many commands as their setup flag.
    fun isSetupEnabled(): Boolean = otherDataRepository.areCommercialActionsEnabled()

    // --- Line screen (AddOrderFragment) discount setup. ---
    val setupEnabled: Boolean get() = isSetupEnabled()
    /** The line takes a typed discount. */
    val setupUsesDiscount: Boolean get() = cacheController.b_setup_descuento
    /** The extra-discount field adds to the typed discount. */
    val setupDiscountEnabled: Boolean get() = cacheController.b_setup_descuento_y_bonificacion

    // --- Order screen (OrderItemListFragment): the current order is lastPedidoId. ---

    /** The valuation states of the current order (list loaded, valued, confirmed, deleted...). */
    val valuationState: LiveData<Resource<OrderValuationState>> get() = orderItemListUseCase.liveData

    /** The current order; the screen reads it after lastPedidoId is set. */
    @get:JvmName("lastPedidoValue")
    val lastPedido: Pedido get() = getLastPedido()!!

    // The getter's JVM name isCheckinActive is free, but the default setter setCheckinActive would
    // clash with checkinActive's setter, so it is renamed.
    @set:JvmName("setIsCheckinActive")
    var isCheckinActive: Boolean
        get() = checkinActive
        set(value) { checkinActive = value }

    /** Values the current order: commercial actions and the server's pricing. */
    fun loadLastPedidoItems() = orderItemListUseCase.execute(
        QuariNiaCommand.ClientActionRequest(scope, Dispatchers.IO, lastPedidoId, getClienteActual2()))

    // Alias; it sends lastPedidoId as it stands, even -1.
    fun applyCommercialActions() = loadLastPedidoItems()

    /** Confirms the current order; it is then stored as ready to send. */
    fun confirmOrder() = orderItemListUseCase.execute(QuariNiaCommand.OrderIdAction(scope, Dispatchers.IO, lastPedidoId))

    /** After a confirmation: schedules the sending of pending orders. */
    fun onOrderConfirmed() = loadPedidoRefresh()

    /** After the article list saved the order: schedules the sending of pending orders. */
    fun onOrderSaved() = loadPedidoRefresh()

    /** Undoes the commercial actions so the valued order can be edited again. */
    fun startOrderEdition() = orderItemListUseCase.execute(QuariNiaCommand.UndoCommercialActions(scope, Dispatchers.IO, lastPedidoId))

    // Same ValueOrder command as loadPedidoOrder.
    fun checkPositiveItems(pedido: Pedido) = orderItemListUseCase.execute(QuariNiaCommand.ValueOrder(scope, Dispatchers.IO, pedido))

    // The setup flag is fixed to true here.
    fun deletePedidoItem(item: PedidoItem) = orderItemListUseCase.execute(
        QuariNiaCommand.ClientItemAction(scope, Dispatchers.IO, getClienteActual2(), lastPedidoId, item, true))

    /** Removes every line of the current order (before the order itself is deleted). */
    fun deleteAllPedidoItems() {
        // Runs on the calling thread, outside any use case. Nothing happens when no current order
        // is found, and getLastPedido may set lastPedidoId first.
        getLastPedido()?.let { pedido -> pedidosRepository.getPedidoItemsList(pedido).forEach { it.delete() } }
    }

    // OrderIdFlagAction with the flag fixed to true.
    fun deletePedido() = orderItemListUseCase.execute(QuariNiaCommand.OrderIdFlagAction(scope, Dispatchers.IO, lastPedidoId, true))

    fun getMaxItemsAllowed() = getMaxItemsFactura()

    // True when the cache counts at least one suggestion for the current client.
    fun clientHasSuggestions() = cacheController.contarSugeridos(getClienteActual2()) > 0

    fun isOrderActionsEnabled() = FeatureFlags.isCommercialActionsEnabled()

    /** Check-in/check-out must be valid before changing orders. */
    fun isCiCoValidationEnabled() = cacheController.checkinHabilitado() == true

    // The == true comparison treats a null result as off.
    fun isGpsRequired() = cacheController.checkinCensoCoordenadaHabilitado() == true

    fun isGpsRequiredForCheckin() = cacheController.getFlagCheckinCoordenadas() == true

    // Uses the article repository, while clientHasSuggestions counts through the cache.
    fun isPerfectStoreEnabled() = hasPerfectStore()

    // Each of these reads the company setting "Pedidos.Setup." plus the name shown.
    fun isDeliveryDateEnabled() = setupFlag("FechaEntrega")

    fun isEditRulesEnabled() = setupFlag("ReglasEdicion")

    fun isProfitabilityCheckEnabled() = setupFlag("Rentabilidad")

    fun isProfitabilityCheckRetailEnabled() = setupFlag("RentabilidadRetail")

    fun isActionButtonEnabled() = setupFlag("BotonAccion")

    fun isSecondaryButtonEnabled() = setupFlag("BotonSecundario")

    /**
     * Company setup flags read by the order and return screens under short names (K3: ERP-style
     * list prices for Dplus, P2: price with the list discount, Pedidos: orders module, L: seller
     * actions on the history). Each is the company setting "Pedidos.Setup.<name>", on for "1" or
     * "true", off when absent.
     */
    private fun setupFlag(name: String): Boolean =
        settingRepository.getSetting("Pedidos.Setup.$name")?.value.let { it == "1" || it.equals("true", ignoreCase = true) }

    // Same setupFlag reading for names K3 and Q2.
    fun isSetupK3() = setupFlag("K3")
    fun isSetupQ2() = setupFlag("Q2")

    /** The order may be marked ready to send again: it is stored, not sent yet and has lines. */
    fun canBeSent(order: Pedido?): Boolean =
        order?.id != null && order.flagEnviado == 0 && pedidosRepository.countItems(order) > 0

    /**
     * Net amount of a line: [cantidad] ("packs.units") at the client's list price less
     * [descuento] %, with [desVolumen] as its free-of-charge quantity.
     */
    fun calculateItemTotal(cantidad: String, desVolumen: String, descuento: Double, articulo: Articulo?): Double {
        // With no article, the price is 0.0 and the pack is "0".
        val precio = if (articulo != null) articuloRepository.getArticuloPrice(articulo, getClienteActual2().lista) else 0.0
        // A comma in the quantity is turned into a decimal point before calculaPrecio reads it.
        return PedidoItem.calculaPrecio(cantidad.replace(",", "."), descuento, desVolumen, precio, articulo?.pack ?: "0")
    }

    /** VAT of [quantity] of [articulo] for [cliente] (none when both are zero-rated). */
    fun calculateQuantityDiscount(quantity: String, articulo: Articulo?, cliente: Cliente?): Double =
        PedidoUtils.calculateIva(calculateItemTotal(quantity, "", 0.0, articulo), articulo, cliente)

    /** Perceptions (IVA 212 and gross income) on a line of net [neto] with [iva], for the operation type. */
    fun calculatePerception(quantity: String, neto: Double, iva: Double, cliente: Cliente?, tipoOperacion: Int): Double =
        PedidoUtils.calculatePercepcionIva212(neto, cliente, iva, tipoOperacion, cacheController) +
            PedidoUtils.calculatePercepcionIb(neto, cliente, tipoOperacion, cacheController)

    /** Final amount of a line: net plus VAT plus perceptions. */
    fun getPrecioFinalAlt(quantity: String, neto: Double, iva: Double, cliente: Cliente?, tipoOperacion: Int): Double =
        neto + iva + calculatePerception(quantity, neto, iva, cliente, tipoOperacion)

    /** A bonification's discount as typed in the discount field: "" when there is none. */
    fun getDescuentoMinimoEmpresa2(bonusDiscount: String): String {
        // Text that is not a number, or is 0 or less, gives "". Example: "5,5" returns "5,5"
        // unchanged, and "0,0" returns "".
        val value = bonusDiscount.replace(",", ".").toDoubleOrNull() ?: return ""
        return if (value > 0.0) bonusDiscount else ""
    }
    // More company flags through setupFlag.
    fun isSetupP2() = setupFlag("P2")
    fun isSetupPedidos() = setupFlag("Pedidos")
    val isSetupL: Boolean get() = setupFlag("L")

    fun isSettingEnabled(): Boolean = cacheController.isSettingEnabled()

    fun indexOfArray(array: Array<String>, searchedValue: String) = StringUtils.indexOf(array, searchedValue)

    // Looks first among the cache's orders, comparing each id as a Long, then in the repository.
    // The result is null when neither has the order, which makes the lastPedido property throw.
    fun getLastPedido() : Pedido? {
        if (lastPedidoId == -1L) {
            lastPedidoId = MyApp.getInstance().timestamp
        }
        val pedidosDeCliente = cacheController.getPedidos()
        return pedidosDeCliente.find { it.id?.toLong() == lastPedidoId } ?: pedidosRepository.findPedidoById(
            lastPedidoId
        )
    }

    // Cache first by codigo, then the repository.
    fun getPedidoByCode(orderCode: String) : Pedido? {
        val pedidosDeCliente = cacheController.getPedidos()
        return pedidosDeCliente.find { it.codigo == orderCode } ?: pedidosRepository.getPedidoByCode(
            orderCode
        )
    }

    // Synchronous despite the name: the cache returns today's orders for the current client.
    fun loadPedidosHoy(): List<Pedido> {
        return cacheController.findPedidosByClienteHoy(getClienteActual2())
    }

    fun getNegotiationPercentage(
        orderItem: PedidoItem,
        avgDiscount: Double,
        qtyDiscount: Double
    ): Double {
        // desc is parsed before the branch, so text that is not a number throws even when
        // discounts are present.
        val originalPercentage = if (orderItem.desc.isNotEmpty()) orderItem.desc.toDouble() else 0.0
        val discounts = orderItem.discounts
        // With stored discounts, the answer is the NEGOTIATION entry's original percentage, or 0.
        // Otherwise desc is reversed against the average discount, and the quantity discount is
        // subtracted. Example: a reverse of 12 with qtyDiscount 2 gives 10, and a reverse of 1
        // gives -1.
        if (discounts != null) {
            val negotiationDiscount = discounts.find { it.type == DiscountType.NEGOTIATION.id }
            return negotiationDiscount?.originalPercentage ?: 0.0
        } else {
            val reversedDiscount = if (originalPercentage > 0) PedidoUtils.reverseDiscount(originalPercentage, avgDiscount) else 0.0
            return if (reversedDiscount > 0) reversedDiscount - qtyDiscount else 0.0
        }
    }

    fun getOrderItemPercentage(orderItem: PedidoItem, avgDiscount: Double = 0.0, qtyDiscount: Double = 0.0): String {
        val originalPercentage = if (orderItem.desc.isNotEmpty()) orderItem.desc.toDouble() else 0.0
        val perc: Double
        // Only with the judicial flag and commercial actions on is the MANUAL entry, or the
        // reverse minus quantity discount, used. Otherwise desc is reversed directly.
        if (FeatureFlags.isJudicialActive && isSetupEnabled()) {
            val discounts = orderItem.discounts
            if (discounts != null) {
                val manualDiscount =
                    discounts.find { it.type == DiscountType.MANUAL.id }
                perc = manualDiscount?.originalPercentage ?: 0.0
            } else {
                val reversedDiscount = if (originalPercentage > 0) PedidoUtils.reverseDiscount(originalPercentage, avgDiscount) else 0.0
                perc = if (reversedDiscount > 0) reversedDiscount - qtyDiscount else 0.0
            }
        } else {
            perc = PedidoUtils.reverseDiscount(originalPercentage, avgDiscount)
        }
        // Example: 7.5 gives "7.5", and 0 or less gives "".
        return if (perc > 0) perc.toString() else ""
    }

    // True only for an ERP-sourced order that is not CONFIRMED and is still unsent.
    fun isPedidoSentOrPending(order: Pedido): Boolean {
        return PedidoUtils.isErpSource(order.originSystemCode) && order.condition != ConditionOrder.CONFIRMED.id && order.isPedidoSinEnviar
    }

    // True for an ERP-sourced order whose condition is anything other than IN_PROGRESS.
    fun isPedidoInProgress(order: Pedido): Boolean {
        return PedidoUtils.isErpSource(order.originSystemCode) && order.condition != ConditionOrder.IN_PROGRESS.id
    }

    // The operation type comes from the tipoOperacion field, so it must be set before calling.
    fun getPrecioFinal(
        precio: Double,
        discount: Double,
        percentage: Double,
        cliente: Cliente?,
        decimals: Int
    ): Double {
        // The perception result is computed first and then fed into the IB perception step,
        // for the current operation type.
        return PedidoUtils.calculatePercepcionIb(PedidoUtils.calculatePerception(precio,
            discount,
            percentage,
            cliente,
            cacheController
        ),
            cliente,
            tipoOperacion,
            cacheController
        )
    }

    // The perception result is passed to calculatePercepcionIva212, with percentage in its VAT
    // argument and the tipoOperacion field as the type. This differs from the overload that sums
    // neto, VAT and perceptions.
    fun getPrecioFinalAlt(
        precio: Double,
        discount: Double,
        percentage: Double,
        cliente: Cliente?,
        decimals: Int
    ): Double {
        return PedidoUtils.calculatePercepcionIva212(PedidoUtils.calculatePerception(precio,
            discount,
            percentage,
            cliente,
            cacheController
        ),
            cliente,
            percentage,
            tipoOperacion,
            cacheController
        )
    }

    fun hasPerfectStore() = articuloRepository.hasSugeridosForCliente(getClienteActual2())

    // Copies the cache's visit day into AppPreferences.
    fun shareCheckin() {
        AppPreferences.setVisitDay(cacheController.getVisitDay())
    }

    fun isCurrentSettingActive() = cacheController.hasCurrentSetting()

    // Runs the novelties use case with the GUID and false. No LiveData for its outcome is exposed
    // here.
    fun sendPedidoOperation(pedidoOperacionGUID: String) {
        noveltiesAutoUpdateUseCase.execute(ScopedParams.LabeledParams(
            scope,
            Dispatchers.IO,
            pedidoOperacionGUID,
            false
        ))
    }

    fun isPedidoFromToday(selectedPedido: Pedido) = pedidosRepository.isPedidoFromToday(selectedPedido)
}
