/*
 * Serves the client volume screens. It loads business units and, for three scopes (the whole
 * client, one business unit, or one product group within a unit), the volume, the monthly series
 * and the sources. Each load runs its use case on the view model's scope with Dispatchers.IO and
 * publishes to that use case's liveData, which is exposed as the state property of the matching
 * name. Callers pass the client code and the unit and group on every call, and no loader reads
 * selectedClient or businessUnits.
 */
package com.fenmelor.pic.zenteRex.nordeto

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.CoroutineViewModel
import app.repository.GroupProductRepository2
import com.fenmelor.pic.domain.zenterex.nordeto.BusinessUnitMonthRequest
import com.fenmelor.pic.domain.zenterex.nordeto.BusinessUnitRequest
import com.fenmelor.pic.domain.zenterex.nordeto.BusinessUnitSourcesRequest
import com.fenmelor.pic.domain.zenterex.nordeto.BusinessUnitsState
import com.fenmelor.pic.domain.zenterex.nordeto.BusinessUnitsUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.MonthVolumenState
import com.fenmelor.pic.domain.zenterex.nordeto.ProductMonthVolumenState
import com.fenmelor.pic.domain.zenterex.nordeto.ProductVolumenFetch
import com.fenmelor.pic.domain.zenterex.nordeto.ProductVolumenInfoState
import com.fenmelor.pic.domain.zenterex.nordeto.ProductVolumenQuery
import com.fenmelor.pic.domain.zenterex.nordeto.ProductVolumenRequest
import com.fenmelor.pic.domain.zenterex.nordeto.ScopeDispatchParams
import com.fenmelor.pic.domain.zenterex.nordeto.SourcesByProductState
import com.fenmelor.pic.domain.zenterex.nordeto.SourcesByUnitState
import com.fenmelor.pic.domain.zenterex.nordeto.VolumenByUNResultBase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenByUNAndGroupProductMonthUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenByUNAndGroupProductSourcesUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenByUNAndGroupProductUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenByUNMonthUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenByUNSourcesUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenByUNUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenClientBase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenCoroutineBase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalMonthBase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalMonthUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalSourcesBase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalSourcesUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalState
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalUseCase
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.cmqaxum2.adapter.BusinessUnitAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The client's volume screens (PDVNordeToFragment and its pages): business units with their
 * product groups, and for the total, a unit or a group: volume, months and sources. The pages
 * share it (activity scope), so every result carries what it answers.
 */
class PDVNordeToViewModel @Inject constructor(
    private val businessUnitsUseCase: BusinessUnitsUseCase,
    private val totalUseCase: ZenteRexVolumenTotalUseCase,
    private val byUNUseCase: ZenteRexVolumenByUNUseCase,
    private val byUNAndGroupProductUseCase: ZenteRexVolumenByUNAndGroupProductUseCase,
    private val totalSourcesUseCase: ZenteRexVolumenTotalSourcesUseCase,
    private val byUNSourcesUseCase: ZenteRexVolumenByUNSourcesUseCase,
    private val byUNAndGroupProductSourcesUseCase: ZenteRexVolumenByUNAndGroupProductSourcesUseCase,
    private val totalMonthUseCase: ZenteRexVolumenTotalMonthUseCase,
    private val byUNMonthUseCase: ZenteRexVolumenByUNMonthUseCase,
    private val byUNAndGroupProductMonthUseCase: ZenteRexVolumenByUNAndGroupProductMonthUseCase,
    private val groupProductRepository: GroupProductRepository2
) : CoroutineViewModel() {

    /** Code of the client shown. */
    @set:JvmName("assignSelectedClient")
    var selectedClient: String = ""

    /**
     * A null client or a client without a code leaves the previous code in place.
     */
    fun setSelectedClient(client: Cliente?) {
        client?.codigo?.let { selectedClient = it }
    }

    /** The units of the last BusinessUnitsResult, one volume tab each after the total. */
    var businessUnits: List<BusinessUnitAdapter> = emptyList()

    /**
     * Each state reads the matching use case's liveData on every access, so a load call shows up
     * on the state of the same name.
     */
    val businessUnitsState: LiveData<BusinessUnitsState> get() = businessUnitsUseCase.liveData
    val totalState: LiveData<ZenteRexVolumenTotalState> get() = totalUseCase.liveData
    val byUNState: LiveData<VolumenByUNResultBase> get() = byUNUseCase.liveData
    val byUNAndGroupProductState: LiveData<ProductVolumenInfoState> get() = byUNAndGroupProductUseCase.liveData
    val totalSourcesState: LiveData<ZenteRexVolumenTotalSourcesBase> get() = totalSourcesUseCase.liveData
    val byUNSourcesState: LiveData<SourcesByUnitState> get() = byUNSourcesUseCase.liveData
    val byUNAndGroupProductSourcesState: LiveData<SourcesByProductState> get() = byUNAndGroupProductSourcesUseCase.liveData
    val totalMonthState: LiveData<ZenteRexVolumenTotalMonthBase> get() = totalMonthUseCase.liveData
    val byUNMonthState: LiveData<MonthVolumenState> get() = byUNMonthUseCase.liveData
    val byUNAndGroupProductMonthState: LiveData<ProductMonthVolumenState> get() = byUNAndGroupProductMonthUseCase.liveData

    /**
     * Delegates to the base class's observeState so that screens can register observers on these
     * states.
     */
    fun <T> observe(owner: LifecycleOwner, state: LiveData<T>, observer: Observer<T>) = observeState(owner, state, observer)

    /**
     * The units come out on businessUnitsState; the result is not stored in businessUnits here.
     */
    fun loadBusinessUnits() = businessUnitsUseCase.execute(ScopeDispatchParams.ScopeDispatcher(scope, Dispatchers.IO))

    /**
     * Throws for a position outside businessUnits; getBusinessUnitName2 returns "" in that case,
     * and also when the unit has a null name.
     */
    fun getBusinessUnit(position: Int): BusinessUnitAdapter = businessUnits[position]

    fun getBusinessUnitName2(position: Int): String = businessUnits.getOrNull(position)?.name ?: ""

    /**
     * Must be called from a coroutine; an unknown group or one without a name yields "".
     */
    suspend fun getGroupProductName(groupProductVolumen: GroupProductVolumen): String =
        groupProductRepository.getById(groupProductVolumen.idGroupProduct)?.name ?: ""

    /**
     * Whole-client volume; the monthly load below uses the same request type with only the client
     * code.
     */
    fun loadTotal(idClient: String) =
        totalUseCase.execute(ZenteRexVolumenClientBase.ZenteRexVolumenClientRequest(scope, Dispatchers.IO, idClient))

    /**
     * Unit-scope loads also carry the unit id.
     */
    fun loadByUN(idClient: String, idBusinessUnit: Long) =
        byUNUseCase.execute(BusinessUnitSourcesRequest.BusinessUnitSourcesRequestParams(scope, Dispatchers.IO, idClient, idBusinessUnit))

    /**
     * Group-scope loads carry the client, the GroupProductVolumen and the unit it belongs to.
     */
    fun loadByUNAndGroupProduct(idClient: String, groupProductVolumen: GroupProductVolumen, idBusinessUnit: Long) =
        byUNAndGroupProductUseCase.execute(ProductVolumenFetch.ProductVolumenFetchParams(scope, Dispatchers.IO, idClient, groupProductVolumen, idBusinessUnit))

    /**
     * Whole-client sources, published on totalSourcesState.
     */
    fun loadTotalSources(idClient: String) =
        totalSourcesUseCase.execute(ZenteRexVolumenCoroutineBase.ZenteRexVolumenCoroutineRequest(scope, Dispatchers.IO, idClient))

    /**
     * Sources for one unit, published on byUNSourcesState.
     */
    fun loadByUNSources(idClient: String, idBusinessUnit: Long) =
        byUNSourcesUseCase.execute(BusinessUnitMonthRequest.BusinessUnitMonthRequestParams(scope, Dispatchers.IO, idClient, idBusinessUnit))

    /**
     * Sources for one group within a unit; this use case is started with run, where the other
     * loads call execute.
     */
    fun loadByUNAndGroupProductSources(idClient: String, groupProductVolumen: GroupProductVolumen, idBusinessUnit: Long) =
        byUNAndGroupProductSourcesUseCase.run(ProductVolumenQuery.ProductVolumenQueryParams(scope, Dispatchers.IO, idClient, groupProductVolumen, idBusinessUnit))

    /**
     * Whole-client monthly series, published on totalMonthState.
     */
    fun loadTotalMonth(idClient: String) =
        totalMonthUseCase.execute(ZenteRexVolumenClientBase.ZenteRexVolumenClientRequest(scope, Dispatchers.IO, idClient))

    /**
     * Monthly series for one unit, published on byUNMonthState.
     */
    fun loadByUNMonth(idClient: String, idBusinessUnit: Long) =
        byUNMonthUseCase.execute(BusinessUnitRequest.BusinessUnitRequestParams(scope, Dispatchers.IO, idClient, idBusinessUnit))

    /**
     * Monthly series for one group within a unit, published on byUNAndGroupProductMonthState.
     */
    fun loadByUNAndGroupProductMonth(idClient: String, groupProductVolumen: GroupProductVolumen, idBusinessUnit: Long) =
        byUNAndGroupProductMonthUseCase.execute(ProductVolumenRequest.ProductVolumenRequestParams(scope, Dispatchers.IO, idClient, groupProductVolumen, idBusinessUnit))
}
