package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Bonificacion
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.enums.AmountType
import com.fenmelor.pic.util.enums.DiscountType
import data.DiscountLocalRepository
import data.DiscountRemoteRepository
import app.data.LazyDataCache
import orderdiscount.OrderItemDiscountRepository
import javax.inject.Inject
import javax.inject.Singleton
import app.repository2.ArticuloRepository
import repository.PedidoLocalStore
import repository.PedidoRemoteRepository
import result.UseCaseResult
import tax.OrderItemTaxRepository
import welreria.WelreRiaItem

@Singleton
class OrderItemListUseCase @Inject constructor(
    val orderRepository: PedidoRemoteRepository,
    val pricingService: PedidoLocalStore,
    val productRepository: LazyDataCache,
    val orderTaxRepository: DiscountLocalRepository,
    val articuloRepository: ArticuloRepository,
    val readOrderFromCacheUseCase: DiscountRemoteRepository,
    val itemTaxRepository: OrderItemDiscountRepository,
    val taxRepository: OrderItemTaxRepository,
    val discountService: DiscountDataSource
) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    companion object

    /**
     * Saves the client, negotiation and combo discounts for a combo line. It then refreshes
     * item.discounts and item.taxes from the repositories.
     */
    suspend fun saveComboItemDiscountsAndTaxes(item: PedidoItem, comboItem: ComboItemPedidoItem, articulo: Articulo, cliente: Cliente) {
        // A missing combo article leaves the description empty.
        val comboArticulo = articuloRepository.getArticuloById(comboItem.comboCodigo)
        val comboDescripcion = comboArticulo?.descripcion ?: ""

        val comboDiscount = comboItem.descuento.toDouble()
        // A 100% combo discount turns off the client discount and the bonificacion, and is passed
        // on to calculateQuantityValue.
        val comboAddsPrice = comboDiscount == 100.0
        val discount = if(!comboAddsPrice) discountService.getDiscountForOrderItem(cliente.codigo, articulo) else 0.0
        val bonificacion = if (!comboAddsPrice) Bonificacion.getBonificacion(cliente.bonifId, articulo, item.cant, cliente.lista) else null
        val descuentoBonificacion = bonificacion?.descuento ?: 0.0
        val quantityValue = PedidoUtils.calculateQuantityValue(item, articulo, comboAddsPrice)
        var baseQuantity = quantityValue

        var order = 0
        if(discount != 0.0){
            order++
            baseQuantity *= (1 - discount/ 100)
            itemTaxRepository.saveDiscount(
                OrderItemDiscount(
                    itemId = item.id.toLong(),
                    discountTypeId = DiscountType.PINC.id,
                    percent = discount,
                    amount = discount * quantityValue / 100,
                    totalCapPercent = discount,
                    totalCapAmount = discount,
                    order = order,
                    isManualDiscount = true
                )
            )
        }

        // The negotiation discount is applied on the price already reduced by the client discount
        if(descuentoBonificacion != 0.0){
            order++
            val negotiationAmount = descuentoBonificacion * baseQuantity / 100
            // The cap percent is taken over the undiscounted quantityValue. Example: quantityValue
            // 200, client 10% gives base 180, and negotiation 5% gives amount 9 and cap 4.5.
            val negotiationCapPercent = negotiationAmount * 100 / quantityValue
            itemTaxRepository.saveDiscount(
                OrderItemDiscount(
                    itemId = item.id.toLong(),
                    discountTypeId = DiscountType.NEGOTIATION.id,
                    percent = descuentoBonificacion,
                    amount = negotiationAmount,
                    totalCapPercent = negotiationCapPercent,
                    totalCapAmount = negotiationCapPercent,
                    order = order,
                    isManualDiscount = false
                ),
            )
        }

        if(comboDiscount != 0.0){
            // Same base as negotiation. With the numbers above, a 20% combo gives amount 36 and
            // cap 18.
            val comboAmount = baseQuantity * comboDiscount / 100
            val comboCapPercent = comboAmount * 100 / quantityValue
            itemTaxRepository.saveDiscount(
                OrderItemDiscount(
                    itemId = item.id.toLong(),
                    discountTypeId = DiscountType.COMBO.id,
                    percent = comboDiscount,
                    amount = comboAmount,
                    totalCapPercent = comboCapPercent,
                    totalCapAmount = comboCapPercent,
                    order = order + 1,
                    isManualDiscount = false,
                    dcosdId = comboItem.comboCodigo.toInt(),
                    dcosdCodigo = comboDescripcion
                ),
            )
        }

        // Reloading from the repository makes item.discounts match exactly the rows just saved
        // before the price is updated.
        item.discounts = itemTaxRepository.getDiscountsForItem(item)

        updateItemPrice(item, articulo, false)

        // Taxes are recalculated only when the flag is on, but they are always reloaded onto the
        // item afterwards.
        if(productRepository.isTaxRecalculationEnabled()){
            recalculateAndUploadTaxes(item, articulo, cliente)
        }

        item.taxes = taxRepository.getTaxesForItem(item)
    }

    // Groups the package items into chunks of bulkAmount units and renumbers the resulting ids consecutively
    fun mergeComboPackages(itemsWelreRia: List<WelreRiaItem>, bulkAmount: Int): MutableList<WelreRiaItem> {
        val itemsCristal = mutableListOf<WelreRiaItem>()
        // The input order is kept as given. No sorting happens here.
        val itemsMergedSorted = itemsWelreRia

        val itemsPackage = itemsMergedSorted.filter { it.originalPackage != null }
        val itemsNotPackage = itemsMergedSorted.filter { it.originalPackage == null }

        val originalPackages = mutableSetOf<Int?>()
        val distinctPackages = mutableListOf<WelreRiaItem>()

        for(item in itemsPackage) {
            // The first item seen for each originalPackage represents its group, and later ones
            // with the same package are skipped.
            if(originalPackages.add(item.originalPackage)){
                distinctPackages.add(item)
            }
        }

        // Groups are processed in the itemId order of their representatives, which decides the
        // order in itemsCristal.
        distinctPackages.sortedBy { it.itemId }.forEach { itemMerged ->
            val itemsPackageForMerge = mutableListOf<WelreRiaItem>()

            for(item in itemsPackage) {
                if(item.originalPackage == itemMerged.originalPackage){
                    itemsPackageForMerge.add(item)
                }
            }

            // chunked throws IllegalArgumentException unless bulkAmount > 0. The last chunk may be
            // short, for example 5 items with bulkAmount 2 give 2, 2, 1.
            val itemsPackageForEach = itemsPackageForMerge.chunked(bulkAmount)
            // chunked never yields an empty chunk, and sortedBy is stable, so chunk order is
            // unchanged.
            itemsPackageForEach.sortedBy { it.isEmpty() }.forEach { listPackage ->
                val listPackageWithBenefits = mutableListOf<WelreRiaItem>()
                listPackage.forEach { pack ->
                    val match1 = pack.originalPackage == itemMerged.originalPackage
                    val match2 = pack.benefits.isNotEmpty()
                    if(match1 && match2) {
                        listPackageWithBenefits.add(pack)
                    }
                }

                val merge1 = listPackage.size == listPackageWithBenefits.size

                if(merge1){
                    // This looks for any entry with a package, not just one from this group. If
                    // one exists, the chunk is appended item by item instead of being collapsed
                    // into one PACKAGE entry.
                    var merge2 = itemsCristal.isNotEmpty()

                    var first: WelreRiaItem? = null

                    if(merge2){
                        for(item in itemsCristal) {
                            if(item.originalPackage != null){
                                first = item
                                break
                            }
                        }
                        merge2 = first != null

                        if(merge2) {
                            itemsCristal.addAll(listPackageWithBenefits)
                        }
                    }

                    if(!merge2) {
                        // Collapses the chunk into one PACKAGE entry with originalPackage null,
                        // numberOfUnits equal to the chunk size, the first chunk item's id and
                        // that item's benefits.
                        itemsCristal.add(
                            WelreRiaItem(
                                id = listPackage.first().id,
                                sku = itemMerged.sku,
                                itemId = itemMerged.itemId,
                                amountType = AmountType.PACKAGE.id,
                                bundleFractionated = 1.0,
                                bundleFractionatedAvailable = itemMerged.bundleFractionatedAvailable,
                                originalPackage = null,
                                numberOfUnits = listPackage.size,
                                isReturn = itemMerged.isReturn,
                                bundleFractionatedAvailableOriginal = itemMerged.bundleFractionatedAvailableOriginal,
                                originalId = itemMerged.originalId,
                                manualFreeOfCharge = itemMerged.manualFreeOfCharge,
                                requirementState = itemMerged.requirementState,
                                benefits = listPackageWithBenefits.first().benefits
                            )
                        )
                    }
                }else{
                    val listPackageWithoutBenefits = mutableListOf<WelreRiaItem>()
                    listPackage.forEach { pack ->
                        val match = pack.benefits.isEmpty()
                        if(match) {
                            listPackageWithoutBenefits.add(pack)
                        }
                    }

                    val merge3 = listPackage.size == listPackageWithoutBenefits.size

                    if(merge3){
                        var merge4 = itemsCristal.isNotEmpty()

                        var first: WelreRiaItem? = null

                        if(merge4){
                            for(item in itemsCristal) {
                                // Unlike the benefits branch, the match here must share this
                                // chunk's originalPackage.
                                if(item.originalPackage != null && item.originalPackage == listPackageWithoutBenefits.map { it.originalPackage }.first()){
                                    first = item
                                    break
                                }
                            }
                            merge4 = first != null

                            if(merge4) {
                                itemsCristal.addAll(listPackageWithoutBenefits)
                            }
                        }

                        if(!merge4) {
                            itemsCristal.add(
                                WelreRiaItem(
                                    id = listPackage.first().id,
                                    sku = itemMerged.sku,
                                    itemId = itemMerged.itemId,
                                    amountType = AmountType.PACKAGE.id,
                                    bundleFractionated = 1.0,
                                    bundleFractionatedAvailable = itemMerged.bundleFractionatedAvailable,
                                    originalPackage = null,
                                    numberOfUnits = listPackage.size,
                                    isReturn = itemMerged.isReturn,
                                    bundleFractionatedAvailableOriginal = itemMerged.bundleFractionatedAvailableOriginal,
                                    originalId = itemMerged.originalId,
                                    manualFreeOfCharge = itemMerged.manualFreeOfCharge,
                                    requirementState = itemMerged.requirementState,
                                    benefits = ArrayList()
                                )
                            )
                        }
                    }else{
                        // In a mixed chunk the items without benefits are added before those with
                        // benefits, each as a new instance.
                        listPackageWithoutBenefits.forEach {
                            itemsCristal.add(
                                WelreRiaItem(
                                    id = it.id,
                                    sku = it.sku,
                                    itemId = it.itemId,
                                    amountType = it.amountType,
                                    bundleFractionated = it.bundleFractionated,
                                    bundleFractionatedAvailable = it.bundleFractionatedAvailable,
                                    originalPackage = it.originalPackage,
                                    numberOfUnits = it.numberOfUnits,
                                    isReturn = it.isReturn,
                                    bundleFractionatedAvailableOriginal = it.bundleFractionatedAvailableOriginal,
                                    originalId = it.originalId,
                                    manualFreeOfCharge = it.manualFreeOfCharge,
                                    requirementState = it.requirementState,
                                    benefits = it.benefits
                                )
                            )
                        }
                        listPackageWithBenefits.forEach {
                            itemsCristal.add(
                                WelreRiaItem(
                                    id = it.id,
                                    sku = it.sku,
                                    itemId = it.itemId,
                                    amountType = it.amountType,
                                    bundleFractionated = it.bundleFractionated,
                                    bundleFractionatedAvailable = it.bundleFractionatedAvailable,
                                    originalPackage = it.originalPackage,
                                    numberOfUnits = it.numberOfUnits,
                                    isReturn = it.isReturn,
                                    bundleFractionatedAvailableOriginal = it.bundleFractionatedAvailableOriginal,
                                    originalId = it.originalId,
                                    manualFreeOfCharge = it.manualFreeOfCharge,
                                    requirementState = it.requirementState,
                                    benefits = it.benefits
                                )
                            )
                        }
                    }
                }
            }
        }

        // A PACKAGE item with benefits that matches existing entries by id or originalId is not
        // added itself. Instead, copies of the matching entries are appended carrying its
        // benefits, and the originals stay, so the same id can appear twice.
        itemsNotPackage.forEach { itemMerged ->
            if(itemMerged.amountType == AmountType.PACKAGE.id && itemMerged.benefits.isNotEmpty() && itemsCristal.isNotEmpty()){
                val hasMatch = itemsCristal.any {
                    it.originalPackage != null && (it.originalPackage == itemMerged.id || it.originalPackage == itemMerged.originalId)
                }
                if(hasMatch){
                    // filter builds a separate list, so appending to itemsCristal inside this
                    // forEach does not disturb the iteration. take(bulkAmount) runs before
                    // distinctBy, so at most bulkAmount copies are added, and fewer when ids
                    // repeat.
                    itemsCristal.filter {
                        it.originalPackage != null && (it.originalPackage == itemMerged.id || it.originalPackage == itemMerged.originalId)
                    }.take(bulkAmount).distinctBy { it.id }.forEach { item ->
                        itemsCristal.add(WelreRiaItem(
                            id = item.id,
                            sku = item.sku,
                            itemId = item.itemId,
                            amountType = item.amountType,
                            bundleFractionated = item.bundleFractionated,
                            bundleFractionatedAvailable = itemMerged.bundleFractionatedAvailable,
                            originalPackage = item.originalPackage,
                            numberOfUnits = item.numberOfUnits,
                            isReturn = itemMerged.isReturn,
                            bundleFractionatedAvailableOriginal = itemMerged.bundleFractionatedAvailableOriginal,
                            originalId = itemMerged.originalId,
                            manualFreeOfCharge = itemMerged.manualFreeOfCharge,
                            requirementState = itemMerged.requirementState,
                            benefits = itemMerged.benefits
                        ))
                    }
                    return@forEach
                }
            }
            itemsCristal.add(
                WelreRiaItem(
                    id = itemMerged.id,
                    sku = itemMerged.sku,
                    itemId = itemMerged.itemId,
                    amountType = itemMerged.amountType,
                    bundleFractionated = itemMerged.bundleFractionated,
                    bundleFractionatedAvailable = itemMerged.bundleFractionatedAvailable,
                    originalPackage = itemMerged.originalPackage,
                    numberOfUnits = itemMerged.numberOfUnits,
                    isReturn = itemMerged.isReturn,
                    bundleFractionatedAvailableOriginal = itemMerged.bundleFractionatedAvailableOriginal,
                    originalId = itemMerged.originalId,
                    manualFreeOfCharge = itemMerged.manualFreeOfCharge,
                    requirementState = itemMerged.requirementState,
                    benefits = itemMerged.benefits
                )
            )
        }

        // Renumber the ids consecutively, starting from the id of the first group
        itemsCristal.sortedBy { it.id }.groupBy { it.id }.values.let {
            var aux = 0
            it.forEach {
                // A group whose run reaches 0 (a negative starting id) makes aux restart from the
                // next group's own id.
                if(aux == 0){
                    aux = it.first().id
                }
                it.forEach { item ->
                    item.id = aux
                }
                aux++
            }
        }

        // sortedBy is stable, so items sharing an id keep their insertion order.
        return itemsCristal.sortedBy { it.id }.toMutableList()
    }
}
