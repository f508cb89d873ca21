package com.fenmelor.pic.domain.orders

import app.backup.FeatureFlags
import app.data.PedidoController
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import com.fenmelor.pic.domain.LiveUseCase
import result.UseCaseResult
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.perception.Perception
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.DiscountType
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository

@Singleton
class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val checkinRepository: AppPreferencesRepository,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository
): LiveUseCase<QuariNiaCommand, UseCaseResult<out OrderValuationState>>() {
    companion object

    /**
     *  Commercial Actions
     */

    /**
     * This method evaluates if the requirement has a [clientId]
     */
    private fun isClientInList(clientList: List<String>?, pedido: Pedido): Boolean{
        // A null or empty list means no restriction, so every client passes.
        if (clientList.isNullOrEmpty()) return true
        clientList.forEach { clientId ->
            val isClient = clientId == pedido.clienteCodigo
            if(isClient)return true
        }
        return false
    }

    /**
     * This method evaluates if the requirement has given [day]
     */
    private fun isDayInList(dayList: List<String>?): Boolean{
        if (dayList.isNullOrEmpty()) return true
        dayList.forEach { day ->
            val selectedDay = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1
            val isDayNeeded = day == DateUtils2.days[selectedDay]
            if(isDayNeeded)return true
        }
        return false
    }

    /**
     * This method evaluates if the order's operation type is in [operationTypes]
     */
    private fun isOperationTypeInList(operationTypes: List<String>?, pedido: Pedido): Boolean{
        if (operationTypes.isNullOrEmpty()) return true
        operationTypes.forEach { type ->
            val isNeededType = type == pedido.tipoOperacion.toString()
            if(isNeededType) return true
        }
        return false
    }

    private suspend fun isPaymentTypeApplicable(paymentTypes: List<String>?, pedido: Pedido): Boolean {
        if (paymentTypes.isNullOrEmpty()) return true
        // Operation type 4 and non-demo devices skip the payment filter entirely, so only demo
        // devices are ever restricted by payment type.
        if (pedido.tipoOperacion == 4) return true
        if (!isDemoUser()) return true
        // An unrecognised payment description maps to "0", which matches only a list that contains
        // "0".
        val paymentType = when (pedido.erpPaymentMethodDescription) {
            "Contado", "Efectivo" -> "1"
            "Cuenta corriente" -> "2"
            else -> "0"
        }
        paymentTypes.forEach { type ->
            val isNeededPayment = type == paymentType
            if(isNeededPayment) return true
        }
        return false
    }
    private fun isSkuInArticles(skus: List<String>?, articlePrices: List<Articulo>): Boolean {
        // One SKU matching any one article is enough, so the articles need not cover every SKU.
        if (skus.isNullOrEmpty()) return true
        skus.forEach { sku ->
            articlePrices.forEach { articulo ->
                val isNeededArticle = articulo.codigo == sku
                if(isNeededArticle)return true
            }
        }
        return false
    }
    /**
     * This method evaluates commercial action if [promotion]
     */
    private suspend fun isApplicableQuariNia(promotion: QuariNia, pedido: Pedido, articles: List<Articulo>): Boolean{
        // A missing prefilter or a prefilter with id 0 puts no restriction on the action.
        val filter = promotion.prefilter ?: return true
        if (filter.idQuariNia == 0L ) return true
        //Si la regla tiene definidos los dias/dia y el cliente/cliente escogido no coinciden, no aplica!
        if( !isClientInList(filter.clients, pedido) || !isDayInList(filter.days) ){
            return false
        }
        // The && chain stops at the first failing check, so later checks are skipped.
        return isPaymentTypeApplicable(filter.paymentTypes, pedido) &&
            isOperationTypeInList(filter.opType, pedido) &&
            isSkuInArticles(filter.skus, articles)
    }
    private fun hasNoFeeOutput(action: QuariNia): Boolean{
        action.whenSentences.forEach { whenSentence ->
            whenSentence.outputs.forEach { output ->
                if(output.thenFilter.contains("NoFee")){
                    return true
                }
            }
        }
        return false
    }
    private fun hasQuariNiaDiscount(pedidoItem: PedidoItem, discounts: List<OrderItemDiscount> ): Boolean{
        // Only items with a non-empty sincargo are considered, and manual commercial-action
        // discounts are excluded.
        if(pedidoItem.sincargo.isNotEmpty()){
            discounts.forEach {
                if(it.type == DiscountType.COMMERCIAL_ACTION.id && !isManualDiscount(it)) return true
            }
        }
        return false
    }

    private fun isCommercialOrManualDiscount(pedidoItem: PedidoItem, discount: OrderItemDiscount) =
        pedidoItem.sincargo.isNotEmpty() && (discount.type == DiscountType.COMMERCIAL_ACTION.id || discount.type == DiscountType.MANUAL.id)

    private suspend fun isDemoUser(): Boolean {
        return checkinRepository.getDeviceKey().contains("demoq4") || checkinRepository.getDeviceKey().contains("demoq5")
    }

    private fun isNegativeDiscountValid(tipoOperacion: Int, code: String, discountValue: Double): Boolean {
        // This holds when the code is empty or the operation type is 4, and the value must be
        // below zero. With type 1, an empty code and -5.0 it is true; with the code "X" it is
        // false.
        val applyCode = (tipoOperacion != 4 && code.isEmpty()) || tipoOperacion == 4
        return applyCode && discountValue < 0.0
    }
    /**
     * A null isManual counts as not manual.
     */
    private fun isManualDiscount(discount: OrderItemDiscount) = (discount.isManual == true)

    /**
     * For operation type 2 the perception must apply to budgets; any other order always gets it.
     */
    private fun appliesToPerception(pedido: Pedido, perception: Perception): Boolean {
        return if (pedido.tipoOperacion == 2) perception.appliesToBudgets else true
    }

    // Aux
    private fun isEditableOrder(pedido: Pedido, isOwnerOrBudget: Boolean, isOperationPresupuesto: Boolean, isValuationScreen: Boolean): Boolean{
        //Una orden DEBE poder modificarse siempre y cuando todos estos booleanos sean true!
        return FeatureFlags.isEnabled() &&
               ( (isOwnerOrBudget && isOperationPresupuesto) || isValuationScreen ) &&
               pedido.tipoOperacion != 4 &&
               pedido.condition == ConditionOrder.IN_PROGRESS.id
    }
    /**
     * A null status counts as active.
     */
    private fun isDiscountInactive(orderItemDiscount: OrderItemDiscount) = (orderItemDiscount.status == false)
}
