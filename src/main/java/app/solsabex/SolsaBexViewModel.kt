package app.solsabex

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import com.fenmelor.pic.domain.GroupProductState
import com.fenmelor.pic.domain.GroupProductsResult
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
     * Must be assigned before any request method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clienteId: String

    /**
     * Each use case's result LiveData is captured once at construction, and the public getters
     * return these same instances.
     */
    private val historicalMonthsLiveData = solsaBexHistoricalMonthsUseCase.result
    private val groupProductsLiveData = solsaBexGroupProductsCervezaUseCase.result
    private val detailArticlesLiveData = solsaBexDetailArticlesUseCase.result

    val historicalMonths get() = historicalMonthsLiveData
    val groupProducts get() = groupProductsLiveData
    val detailArticles get() = detailArticlesLiveData

    /**
     * Read from the cache on every access, so it follows whichever client the cache currently
     * holds.
     */
    val clientCode: String get() = cacheCtrl.getClienteActual().codigo

    var groupProduct: GroupProduct? = null

    val groupEvents = MutableLiveData<GroupProductsResult>()
    val historicalEvents = MutableLiveData<GroupProductsResult>()
    val detailEvents = MutableLiveData<GroupProductsResult>()

    /**
     * The three group-product requests go through one use case and differ only in the state they
     * dispatch.
     */
    fun requestGroupProducts() { solsaBexGroupProductsCervezaUseCase.dispatch(GroupProductsState.GroupProductsFetch(scope, Dispatchers.IO, clienteId)) }

    fun requestGroupProductsByDate() { solsaBexGroupProductsCervezaUseCase.dispatch(GroupProductsState.GroupProductsUpdate(scope, Dispatchers.IO, clienteId)) }

    fun requestGroupProductsPage() { solsaBexGroupProductsCervezaUseCase.dispatch(GroupProductsState.GroupProductsRemove(scope, Dispatchers.IO, clienteId)) }

    fun requestHistoricalMonths() { solsaBexHistoricalMonthsUseCase.execute(ScopeDispatcherState.Active(scope, Dispatchers.IO)) }

    /**
     * Does nothing while groupProduct is null. The id is read from the property again when the
     * request is built.
     */
    fun requestDetailArticles() { groupProduct?.let { solsaBexDetailArticlesUseCase.execute(GroupProductState.GroupProductRequest(scope, Dispatchers.IO, groupProduct?.idGroupProduct, clienteId)) } }
}
