package com.fenmelor.pic.domain.zenterex.cobertura

import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.model.focos.Foco

/** Results of ZenteRexCoberturaProductsUseCase: focos, IPs (combos) and volume of one client. */
sealed class CoberturaUpdateEvent {

    /** One foco: selected when every disjunction code of it is covered; html lists sold and missing. */
    class FocoItem(val selected: Boolean, val info: Foco, val html: String)

    /** showSummary: there are focos but the client has no record in any of them. */
    class FocosResultEvent(val items: MutableList<FocoItem>, val showSummary: Boolean) : CoberturaUpdateEvent()

    open class BrandItem(val name: String, val isCovered: Boolean)

    class GroupProductItem(val groupProductId: Long, name: String, isCovered: Boolean) : BrandItem(name, isCovered)

    /** One IP combo with its group products. */
    class IpItem(val isCovered: Boolean, val group: GroupProductCobertura?, val brands: List<BrandItem>)

    class IpsResultEvent(val items: MutableList<IpItem>, val showSummary: Boolean) : CoberturaUpdateEvent()

    class VolumenNotFound(val volumen: GroupProductVolumen, val month: Long) : CoberturaUpdateEvent()

    class VolumenResult(
        val volumen: GroupProductVolumen,
        val month: Long,
        val adapter: NordeToUNGroupProductMonthAdapter
    ) : CoberturaUpdateEvent()
}
