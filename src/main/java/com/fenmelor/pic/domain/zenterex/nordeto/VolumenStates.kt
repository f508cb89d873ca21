package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.model.cmqaxum2.adapter.BusinessUnitAdapter
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToSourcesAdapter
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNAdapter
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductAdapter
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen

/** Results of the volume use cases; each carries the unit (and group) it answers, as the screens share them. */
sealed class BusinessUnitsState {
    /** Loading: no units yet. */
    object BusinessUnitsEmpty : BusinessUnitsState()
    data class BusinessUnitsResult(val businessUnitList: List<BusinessUnitAdapter>) : BusinessUnitsState()
}

/** The client's volume over every business unit. */
sealed class ZenteRexVolumenTotalState {
    data class ZenteRexVolumenTotalResult(val nordeToUNAdapter: NordeToUNAdapter) : ZenteRexVolumenTotalState()
}

sealed class SourcesByUnitState {
    data class SourcesByUnitResult(val idBusinessUnit: Long, val volumenSourcesInfo: List<NordeToSourcesAdapter>) : SourcesByUnitState()
}

sealed class MonthVolumenState {
    data class MonthVolumenResult(val idBusinessUnit: Long, val volumenMonthInfo: NordeToUNGroupProductMonthAdapter) : MonthVolumenState()
    /** No volume of the unit for the client. */
    data class MonthVolumenError(val idBusinessUnit: Long) : MonthVolumenState()
}

sealed class ProductMonthVolumenState {
    data class ProductMonthVolumenResult(
        val groupProductVolumen: GroupProductVolumen, val idBusinessUnit: Long,
        val volumenMonthInfo: NordeToUNGroupProductMonthAdapter
    ) : ProductMonthVolumenState()
    /** No volume of the group for the client. */
    data class ProductMonthError(val groupProductVolumen: GroupProductVolumen, val idBusinessUnit: Long) : ProductMonthVolumenState()
}

sealed class SourcesByProductState {
    data class SourcesByProductResult(
        val groupProductVolumen: GroupProductVolumen, val idBusinessUnit: Long,
        val volumenSourcesInfo: List<NordeToSourcesAdapter>
    ) : SourcesByProductState()
}

sealed class ProductVolumenInfoState {
    data class ProductVolumenInfoResult(val groupProductVolumen: GroupProductVolumen, val volumenInfo: NordeToUNGroupProductAdapter) : ProductVolumenInfoState()
    data class NoInfoAvailable(val groupProductVolumen: GroupProductVolumen) : ProductVolumenInfoState()
}
