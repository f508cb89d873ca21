package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.util.enums.AmountType
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import repository.PriceRemoteRepository
import result.UseCaseResult
import welreria.WelreRiaItem
import welreria.WelreRiaItemApply

/**
 * Distributes commercial-action benefits over order items and returns the resulting applications.
 */
@Singleton
open class OrderItemListUseCase @Inject constructor(
    @JvmField val articuloRepository: PriceRemoteRepository,
) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {
    /**
     * distributeAmounts reads its actions from here, so the list must be filled before it is
     * called.
     */
    @JvmField val commercialActions: MutableList<WelreRiaItem> = mutableListOf()

    /**
     * Aplica acciones comerciales a los pedidosItem en función de la cantidad solicitada
     * @param pedidoItems items donde se buscan los items de las acciones comerciales
     * @param allItems items del pedido usados en la distribución manual
     */
    fun distributeAmounts(
        pedidoItems: List<PedidoItem>,
        allItems: List<PedidoItem>
    ): MutableList<WelreRiaItemApply> {

        // Sorting by amountType fixes which entries take() picks first.
        val data = commercialActions.filterNotNull().sortedBy { it.amountType }
        // Each item is processed once, whatever the number of actions on it.
        val listIds = data.map { it.itemId }.distinct()
        val listVpi = data.toMutableList()
        val vpia = mutableListOf<WelreRiaItemApply>()

        for(idItem in listIds) {
            val listVpiAuto = listVpi.filter { it.manualFreeOfCharge == null && it.itemId == idItem }
            val listVpiManual = listVpi.filter { it.manualFreeOfCharge != null && it.itemId == idItem }
            // An itemId with no matching order item is skipped entirely.
            val pedidoItem = pedidoItems.find { it.id?.toLong() == idItem }
            var bultosMsg = 0
            var unidadesMsg = 0
            pedidoItem?.let {
                //Acciones comerciales por artículo con distribución automática
                if(listVpiAuto.isNotEmpty()) {

                    //Asignamos la cantidad solicitada
                    var bultos = pedidoItem.cantBultos
                    // The sign is dropped, so -3 is handled as 3.
                    if(bultos < 0) { bultos *= -1 }
                    var unidades = pedidoItem.cantUnidades
                    if(unidades < 0) { unidades *= -1 }

                    val articulo = articuloRepository.getArticuloById(pedidoItem.codProducto)
                    // Pack is 0 when the article or its pack is missing. That disables
                    // unit-to-pack conversion and the unit fallback for packs.
                    val pack = if(articulo != null && articulo.pack != null) articulo.pack!!.toInt() else 0

                    //Sumamos los pack y unidades de las acciones e involucrados en el pedido
                    var mergeCombo = mergeComboPackages(listVpiAuto, pack)

                    //Recorremos combinación y buscamos el mejor caso
                    var hasMsgs = false
                    // Repeats while an entry that still has benefits remains in mergeCombo. Each
                    // pass removes the entries it assigned and lowers the requested quantities to
                    // what is left.
                    do {
                        // selectBestGroups gets copies, while the removals below work on
                        // mergeCombo's own entries.
                        val genaretedFreePack = mergeCombo.map { it.copy() }
                        val listCondMsg = selectBestGroups(genaretedFreePack)
                        var totalPrBen: Ref.IntRef = Ref.IntRef()
                        // Each selected entry counts as one pack or one unit.
                        totalPrBen.element = listCondMsg.filter { it.amountType == AmountType.PACKAGE.id }.size
                        var totalUnBen = Ref.IntRef()
                        totalUnBen.element = listCondMsg.filter { it.amountType == AmountType.UNIT.id }.size

                        // Un VPIA por cada benefit diferente
                        listCondMsg.distinctBy { it.benefits }.forEach { condMsg ->
                            if(condMsg.benefits.isNotEmpty()) {
                                // Every full pack's worth of units becomes one pack: with pack 6,
                                // 14 units give 2 packs and 2 units. The totals are shared by
                                // every benefit group, so the conversion happens once and later
                                // groups record the converted figures.
                                if(totalUnBen.element > 0 && pack > 0 && totalUnBen.element >= pack) {
                                    while (totalUnBen.element >= pack.toInt()) {
                                        totalUnBen.element -= pack.toInt()
                                        totalPrBen.element++
                                    }
                                }

                                // pendingCharge is false only for groups found in the first pass.
                                vpia.add(
                                    WelreRiaItemApply(
                                        sku = condMsg.sku,
                                        itemId = condMsg.itemId,
                                        pendingCharge = hasMsgs,
                                        benefits = condMsg.benefits,
                                        packageBenefit = totalPrBen.element,
                                        unitBenefit = totalUnBen.element
                                    )
                                )
                            }
                        }

                        //Guardamos msgs
                        if(totalPrBen.element > 0 || totalUnBen.element > 0) {
                            if(unidades < totalUnBen.element) {
                                // The string builds a decimal from packs and units, then rounds
                                // up, so any granted units consume one extra whole pack: 2 packs
                                // and 3 units give "2.3", which ceils to 3. Requested units cover
                                // fewer than were granted here, so the shortfall is taken from
                                // that opened pack: with pack 12, 2 units requested and 5 granted,
                                // 12 - 3 = 9 units remain.
                                bultosMsg = bultos - ceil("${totalPrBen.element}.${totalUnBen.element}".toDouble()).toInt()
                                unidadesMsg = pack - (totalUnBen.element - unidades)
                            } else {
                                bultosMsg = bultos - totalPrBen.element
                                unidadesMsg = unidades - totalUnBen.element
                            }

                            // Por cada benefit de la mejor combinación
                            listCondMsg.map { it.benefits }.first().forEach { benefit ->

                                //Items por destinar
                                if(totalPrBen.element > 0) {

                                    //Buscamos los packs con el beneficio
                                    var listOfPackageVPIsWithBenefit = mergeCombo.filter { vpi -> vpi.amountType == AmountType.PACKAGE.id && vpi.benefits.any { it == benefit } }.take(totalPrBen.element).toMutableList()

                                    //Si no hay pack o no alcanzan, tratar de cubrir con unidades según el pack
                                    if(listOfPackageVPIsWithBenefit.isEmpty()) {
                                        // With no package entries for this benefit, units stand in
                                        // for the packs: 2 packs at pack 6 take up to 12 unit
                                        // entries. With pack 0 this takes none.
                                        listOfPackageVPIsWithBenefit = mergeCombo.filter { vpi -> vpi.amountType == AmountType.UNIT.id && vpi.benefits.any { it == benefit } }.take(totalPrBen.element * pack).toMutableList()
                                    } else if(listOfPackageVPIsWithBenefit.size < totalPrBen.element) {
                                        listOfPackageVPIsWithBenefit.addAll(mergeCombo.filter { vpi -> vpi.amountType == AmountType.UNIT.id && vpi.benefits.any { it == benefit } }.take(totalPrBen.element * pack).toMutableList())
                                    }

                                    //Quitamos los items ya destinados
                                    mergeCombo.removeAll { it in listOfPackageVPIsWithBenefit }
                                }

                                //Buscamos un tipo unidad
                                if(totalUnBen.element > 0) {
                                    val listOfUnitVPIsWithBenefit = mergeCombo.filter { vpi -> vpi.amountType == AmountType.UNIT.id && vpi.benefits.any { it == benefit } }.take(totalUnBen.element)

                                    //Quitamos las unidades ya destinadas
                                    mergeCombo.removeAll { it in listOfUnitVPIsWithBenefit }
                                }
                            }
                        }

                        //Si quedan items con beneficio se reasignan bultos y unidades y el ciclo continúa
                        if(mergeCombo.any { it.benefits.isNotEmpty() }) {
                            // Requested quantities are only replaced when something positive
                            // remains, so a zero remainder keeps the previous figures for the next
                            // pass.
                            if(bultosMsg > 0 || unidadesMsg > 0) { bultos = bultosMsg; unidades = unidadesMsg }
                            hasMsgs = true
                        }
                    } while (mergeCombo.any { it.benefits.isNotEmpty() })

                    // Negative remainders mean the benefit went past what was requested. They are
                    // clamped so no negative quantity is recorded.
                    if(bultosMsg < 0) { bultosMsg = 0 }
                    if(unidadesMsg < 0) { unidadesMsg = 0 }

                    //Crear nuevo item
                    if(!(bultosMsg <= 0 && unidadesMsg <= 0)) {
                        // mergeCombo must still hold an entry, because first() throws
                        // NoSuchElementException on an empty list.
                        vpia.add(
                            WelreRiaItemApply(
                                sku = mergeCombo.first().sku,
                                itemId = mergeCombo.first().itemId,
                                pendingCharge = true,
                                benefits = mutableListOf(),
                                packageBenefit = bultosMsg,
                                unitBenefit = unidadesMsg
                            )
                        )
                    }
                }

                //Acciones comerciales por artículo con distribución manual
                if(listVpiManual.isNotEmpty()) {

                    //Filtrar por mismo beneficio
                    val benefitsList = listVpiManual.map { it.benefits }.distinct()

                    // Manual grants are grouped by identical benefit lists, then by sku. Each pair
                    // is totalled separately.
                    benefitsList.forEach { benefitGroup ->

                        //Filtrar por mismo sku
                        val skuList = listVpiManual.filter { it.benefits == benefitGroup }.map { it.sku }.distinct()

                        skuList.forEach { sku ->
                            val saveAllSku = listVpiManual.filter{ it.benefits == benefitGroup && it.sku == sku }
                            var totalPrBen = Ref.IntRef()
                            totalPrBen.element = saveAllSku.filter{ it.amountType == AmountType.PACKAGE.id }.size
                            var totalUnBen = Ref.IntRef()
                            totalUnBen.element = saveAllSku.filter{ it.amountType == AmountType.UNIT.id }.size
                            // The article is looked up by the sku's code rather than by the order
                            // item's product.
                            val articuloSku = articuloRepository.getArticuloById(sku.toString())
                            val packSku = if(articuloSku != null && articuloSku.pack != null) articuloSku.pack!!.toInt() else 0

                            //Bultos extra
                            while (packSku > 0 && totalUnBen.element >= packSku) {
                                totalUnBen.element -= packSku
                                totalPrBen.element++
                            }

                            // If any entry in the group is not free of charge, the whole group is
                            // recorded as pending charge and no sincargo is consumed.
                            if(saveAllSku.any { it.manualFreeOfCharge == false }) {

                                //Guardamos VPIA
                                vpia.add(
                                    WelreRiaItemApply(
                                        sku = sku,
                                        itemId = idItem,
                                        pendingCharge = true,
                                        freeOfCharge = true,
                                        benefits = benefitGroup,
                                        packageBenefit = totalPrBen.element,
                                        unitBenefit = totalUnBen.element
                                    )
                                )

                            } else {

                                //Recuperamos todos los pedidosItem con ese sku
                                val allSkuItems = allItems.filter{ it.codProducto == sku.toString() }

                                //Recorremos todos los msg
                                allSkuItems.forEach {
                                    // Stops consuming sincargo once the whole grant has been
                                    // placed.
                                    if(totalPrBen.element > 0 || totalUnBen.element > 0) {

                                        // Only items with an empty freeOfChargeApplicable consume
                                        // sincargo. Items marked "0.0" below are skipped on later
                                        // passes.
                                        var msg = it.freeOfChargeApplicable

                                        //Extraccion del valor sincargo
                                        if(msg.isEmpty()) {
                                            val ft = it.sincargo.split(".")
                                            // sincargo is read as "packs.units". A value with no
                                            // dot means zero units, and a non-numeric part throws
                                            // NumberFormatException.
                                            var prItem = ft[0].toInt()
                                            var unItem = 0
                                            if(ft.size == 2) { unItem = ft[1].toInt() }

                                            //Calculamos lo que resta del sincargo luego de descontar lo otorgado
                                            var priVal = 0
                                            var unVal = 0

                                            if(prItem < totalPrBen.element) {
                                                if(unItem > totalUnBen.element) {
                                                    // sincargo uses the same "packs.units" form, so ceil
                                                    // of "1.4" is 2. The granted units exceed the
                                                    // sincargo's units, so one pack is opened and its
                                                    // size is taken off the unit remainder.
                                                    priVal = ceil(it.sincargo.toDouble()).toInt() - totalPrBen.element
                                                    unVal = unItem - totalUnBen.element - packSku
                                                } else {
                                                    priVal = prItem - totalPrBen.element
                                                    unVal = unItem - totalUnBen.element
                                                }
                                            } else if (prItem > totalPrBen.element) {
                                                if(unItem < totalUnBen.element) {
                                                    priVal = prItem - ceil("$totalPrBen.${totalUnBen.element}".toDouble()).toInt()
                                                    unVal = packSku - (totalUnBen.element - unItem)
                                                } else {
                                                    priVal = prItem - totalPrBen.element
                                                    unVal = unItem - totalUnBen.element
                                                }
                                            } else {
                                                priVal = prItem - totalPrBen.element
                                                unVal = unItem - totalUnBen.element
                                            }

                                            // A positive remainder means this sincargo absorbs
                                            // everything granted. The totals drop to zero and the
                                            // leftover is written back in the same "packs.units"
                                            // form.
                                            if(priVal > 0 || unVal > 0) {
                                                //Hay faltantes, el sincargo cubre todo lo otorgado

                                                //Append
                                                vpia.add(
                                                    WelreRiaItemApply(
                                                        sku = sku,
                                                        itemId = it.id.toLong(),
                                                        pendingCharge = true,
                                                        freeOfCharge = true,
                                                        benefits = benefitGroup,
                                                        packageBenefit = totalPrBen.element,
                                                        unitBenefit = totalUnBen.element
                                                    )
                                                )

                                                //Reiniciamos los bultos otorgados
                                                totalPrBen.element = 0
                                                totalUnBen.element = 0

                                                //Actualizamos lo que resta en bultos y unidades según el sincargo
                                                it.sincargo = "${priVal}.${unVal}"
                                                it.save()

                                            } else {

                                                // Reached only when both remainders are exactly
                                                // zero, so the grant matches the sincargo and
                                                // nothing is carried.
                                                if(priVal >= 0 && unVal >= 0) {

                                                    //Append
                                                    vpia.add(
                                                        WelreRiaItemApply(
                                                            sku = sku,
                                                            itemId = it.id.toLong(),
                                                            pendingCharge = false,
                                                            freeOfCharge = true,
                                                            benefits = benefitGroup,
                                                            packageBenefit = totalPrBen.element,
                                                            unitBenefit = totalUnBen.element
                                                        )
                                                    )

                                                    //Reiniciamos los bultos otorgados
                                                    totalPrBen.element = 0
                                                    totalUnBen.element = 0

                                                } else {

                                                    //Append
                                                    vpia.add(
                                                        WelreRiaItemApply(
                                                            sku = sku,
                                                            itemId = it.id.toLong(),
                                                            pendingCharge = false,
                                                            freeOfCharge = true,
                                                            benefits = benefitGroup,
                                                            packageBenefit = prItem,
                                                            unitBenefit = unItem
                                                        )
                                                    )

                                                    // Granted exceeds this sincargo. It is applied in
                                                    // full and the absolute overshoot is carried to the
                                                    // next item with the same sku. For example, sincargo
                                                    // "1.0" against 3 granted packs carries 2 packs.
                                                    if(priVal < 0) { priVal *= -1 }
                                                    if(unVal < 0) { unVal *= -1 }

                                                    //Actualizar bultos
                                                    totalPrBen.element = priVal
                                                    totalUnBen.element = unVal
                                                }

                                                //El sincargo quedó aplicado
                                                it.freeOfChargeApplicable = "0.0"
                                                it.save()

                                            }
                                        }
                                    }
                                }

                                //Si aún hay restante se aplican al original
                                if(totalPrBen.element > 0 || totalUnBen.element > 0) {
                                    if(pedidoItem.freeOfChargeApplicable.isNotEmpty()) pedidoItem.freeOfChargeApplicable += "|"
                                    // Unassigned grant is appended as "actionId,sku,packs.units",
                                    // with "|" between entries. benefitGroup.first() throws on an
                                    // empty benefit list.
                                    pedidoItem.freeOfChargeApplicable += "${benefitGroup.first().actionId},${sku},${totalPrBen.element}.${totalUnBen.element}"
                                    pedidoItem.save()
                                }
                            }
                        }
                    }
                }
            }
        }

        // The result is empty when there are no actions or no matching order items.
        return vpia
    }

    companion object
}
