package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Requests of the volume use cases: the caller's scope and dispatcher, the client and what to read. */
sealed class ScopeDispatchParams {
    class ScopeDispatcher(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher) : ScopeDispatchParams()
}

/** Volume of one business unit (ZenteRexVolumenByUNUseCase). */
sealed class BusinessUnitSourcesRequest {
    class BusinessUnitSourcesRequestParams(
        val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
        val idClient: String, val idBusinessUnit: Long
    ) : BusinessUnitSourcesRequest()
}

/** Sources of one business unit's volume (ZenteRexVolumenByUNSourcesUseCase). */
sealed class BusinessUnitMonthRequest {
    class BusinessUnitMonthRequestParams(
        val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
        val idClient: String, val idBusinessUnit: Long
    ) : BusinessUnitMonthRequest()
}

/** Months of one business unit's volume (ZenteRexVolumenByUNMonthUseCase). */
sealed class BusinessUnitRequest {
    class BusinessUnitRequestParams(
        val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
        val idClient: String, val idBusinessUnit: Long
    ) : BusinessUnitRequest()
}

/** Months of a product group's volume in a business unit (ZenteRexVolumenByUNAndGroupProductMonthUseCase). */
sealed class ProductVolumenRequest {
    class ProductVolumenRequestParams(
        val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
        val idClient: String, val groupProductVolumen: GroupProductVolumen, val idBusinessUnit: Long
    ) : ProductVolumenRequest()
}

/** Sources of a product group's volume in a business unit (ZenteRexVolumenByUNAndGroupProductSourcesUseCase). */
sealed class ProductVolumenQuery {
    class ProductVolumenQueryParams(
        val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
        val idClient: String, val groupProductVolumen: GroupProductVolumen, val idBusinessUnit: Long
    ) : ProductVolumenQuery()
}

/** A product group's volume and targets in a business unit (ZenteRexVolumenByUNAndGroupProductUseCase). */
sealed class ProductVolumenFetch {
    class ProductVolumenFetchParams(
        val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
        val idClient: String, val groupProductVolumen: GroupProductVolumen, val idBusinessUnit: Long
    ) : ProductVolumenFetch()
}
