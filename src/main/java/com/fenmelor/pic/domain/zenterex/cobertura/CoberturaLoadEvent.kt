package com.fenmelor.pic.domain.zenterex.cobertura

import com.fenmelor.pic.zenteRex.cobertura.BusinessUnitBrandsAdapter

/** Brands of the client per business unit, keyed by business unit code in load order. */
sealed class CoberturaLoadEvent {
    object LoadingEvent : CoberturaLoadEvent()
    class LoadedEvent(val businessUnitBrands: LinkedHashMap<String, BusinessUnitBrandsAdapter>) : CoberturaLoadEvent()
}
