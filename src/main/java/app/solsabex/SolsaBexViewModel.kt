/*
 * Keeps the current client id and the selected group product, and forwards requests to three use
 * cases on the IO dispatcher. It republishes each use case's result LiveData. setClientId must run
 * before any request method, because reading the lateinit clienteId earlier throws. The three
 * event MutableLiveData are separate from those results, and this class never posts to them.
 */
package app.solsabex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import com.fenmelor.pic.domain.GroupProductState
import com.fenmelor.pic.domain.ClientIdState
import com.fenmelor.pic.domain.GroupProductsState
import com.fenmelor.pic.domain.SolsaBexDetailArticlesUseCase
import com.fenmelor.pic.domain.SolsaBexGroupProductsCervezaUseCase
import com.fenmelor.pic.domain.SolsaBexHistoricalMonthsUseCase
import com.fenmelor.pic.domain.ScopeDispatcherState
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SolsaBexViewModel @Inject constructor(
    private val solsaBexHistoricalMonthsUseCase: SolsaBexHistoricalMonthsUseCase,
    private val solsaBexGroupProductsCervezaUseCase: SolsaBexGroupProductsCervezaUseCase,
    private val solsaBexDetailArticlesUseCase: SolsaBexDetailArticlesUseCase,
    private val cacheCtrl: LazyDataCache
) : CoroutineViewModel() {

    /**
     * Lateinit, so it must be set through setClientId before requests are made.
     */
    lateinit var clienteId: String

    private val historicalMonthsLiveData = solsaBexHistoricalMonthsUseCase.result
    private val groupProductsLiveData = solsaBexGroupProductsCervezaUseCase.result
    private val detailArticlesLiveData = solsaBexDetailArticlesUseCase.result

    val historicalMonths get() = historicalMonthsLiveData
    val groupProducts get() = groupProductsLiveData
    val detailArticles get() = detailArticlesLiveData

    /**
     * Reads the current client from the cache on every call, independent of clienteId.
     */
    fun getClientCode(): String = cacheCtrl.getClienteActual().codigo

    fun setClientId(idClient: String) {
        clienteId = idClient
    }

    /**
     * The property's default setter would be named setGroupProduct. That JVM signature would clash
     * with the explicit method below, so the setter is renamed.
     */
    @set:JvmName("assignGroupProduct")
    var groupProduct: GroupProduct? = null

    fun setGroupProduct(product: GroupProduct?) {
        groupProduct = product
    }

    /** The group products of each month, routed there by SolsaBexNegocioCervezaFragment. */
    @get:JvmName("groupEventsData")
    val groupEvents = MutableLiveData<GroupProductsState>()
    /**
     * Renamed getters avoid clashing with the explicit getGroupEvents, getHistoricalEvents and
     * getDetailEvents methods.
     */
    @get:JvmName("historicalEventsData")
    val historicalEvents = MutableLiveData<GroupProductsState>()
    @get:JvmName("detailEventsData")
    val detailEvents = MutableLiveData<GroupProductsState>()

    /**
     * Returns the same MutableLiveData instances, typed read-only.
     */
    fun getGroupEvents(): LiveData<GroupProductsState> = groupEvents
    fun getHistoricalEvents(): LiveData<GroupProductsState> = historicalEvents
    fun getDetailEvents(): LiveData<GroupProductsState> = detailEvents

    /**
     * These three methods differ only in the ClientIdState variant sent: Fetch, Update or Remove.
     */
    fun requestGroupProducts() { solsaBexGroupProductsCervezaUseCase.dispatch(ClientIdState.ClientIdFetch(scope, Dispatchers.IO, clienteId)) }

    fun requestGroupProductsByDate() { solsaBexGroupProductsCervezaUseCase.dispatch(ClientIdState.ClientIdUpdate(scope, Dispatchers.IO, clienteId)) }

    fun requestGroupProductsPage() { solsaBexGroupProductsCervezaUseCase.dispatch(ClientIdState.ClientIdRemove(scope, Dispatchers.IO, clienteId)) }

    /**
     * Uses execute rather than dispatch and sends no client id.
     */
    fun requestHistoricalMonths() { solsaBexHistoricalMonthsUseCase.execute(ScopeDispatcherState.Active(scope, Dispatchers.IO)) }

    /**
     * Does nothing while groupProduct is null. Otherwise it sends the product's idGroupProduct
     * together with clienteId.
     */
    fun requestDetailArticles() { groupProduct?.let { solsaBexDetailArticlesUseCase.execute(GroupProductState.GroupProductRequest(scope, Dispatchers.IO, groupProduct?.idGroupProduct, clienteId)) } }
}
