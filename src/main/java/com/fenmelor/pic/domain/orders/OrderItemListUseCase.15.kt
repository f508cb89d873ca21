package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.TaxCode
import app.data.PedidoController
import app.data.SyncService
import app.backup.FeatureFlags
import java.text.DecimalFormat
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.launch
import orderdiscount.OrderItemDiscountRepository
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import repository.ConfigRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import result.UseCaseResult
import orders.tax.TaxRepository

@Singleton
open class OrderItemListUseCase(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val checkinRepository: AppPreferencesRepository,
    private val configRepository: ConfigRepository,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    @Named("decimalFormat")val decimalFormat: DecimalFormat
) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    suspend fun setOrderAsValuedAndPostEventWithoutRuleEngine(pedido: Pedido, client: Cliente,errorMessage : String){
        // With the rule engine on, discounts and taxes are recomputed before the status changes to
        // valued.
        if (FeatureFlags.OrderRuleEngine.isEnabled()) {
            evaluateAndReloadDiscountsAndTaxes(pedido,client)
        }
        orderRepository.updatePedidoStatus(pedido, ConditionOrder.VALUED.id)
        discountRepository.loadPedidos()
        // An empty message posts plain OrderValued; any other text is carried in
        // OrderValuedWithError.
        if(errorMessage.isEmpty()){
            liveData.value = UseCaseResult(OrderValuationState.OrderValued)
        }else{
            liveData.value = UseCaseResult(OrderValuationState.OrderValuedWithError(errorMessage))
        }
    }

    suspend fun cleanOrderPerceptionsSaved(order : Pedido){
        // Replaces the in-memory items with the stored ones before reading their taxes.
        order.items = pedidoRepository.getPedidoItemsByPedido(order.id)
        for(item in order.items){
            val ralraVik = ralraVikRepository.getTaxForItem(item,TaxCode.PERCEPTION_IVA3529.code)
            if(ralraVik != null){
                ralraVikRepository.insertTax(ralraVik)
            }
        }
    }

    fun clearFreeOfChargeApplicable(pedidoItem: PedidoItem){
        // An empty string means no free-of-charge applies; the change is saved at once.
        pedidoItem.freeOfChargeApplicable = ""
        pedidoItem.save()
    }

    fun undoCommercialActions(undoAction : QuariNiaCommand.UndoCommercialActions){
        // Runs in the caller's scope, so cancelling that scope also cancels the undo; this method
        // returns without waiting.
        undoAction.coroutineScope.launch{
            undoCommercialActionsWorker(undoAction,this@OrderItemListUseCase)
        }
    }
    suspend fun confirmOrder(pedidoId: Long) {
        val pedido = orderRepository.getPedidoById(pedidoId)
        if(FeatureFlags.OrderRuleEngine.isEnabled()){
            val items = pedidoRepository.getPedidoItemsByPedido(pedido.id)
            items.forEach{ item ->
                val discounts = discountRepository2.getDiscountsByItem(item)
                // Round the percentages through the configured format and store them with a dot as decimal separator
                discounts.forEach {
                    it.authorizedGrossPercentage = decimalFormat.format(it.authorizedGrossPercentage).replace(",",".").toDouble()
                    it.realGrossPercentage = decimalFormat.format(it.realGrossPercentage).replace(",",".").toDouble()
                    it.save()
                }
                // Re-read after saving so the item carries the stored, rounded discounts.
                item.discounts = discountRepository2.getDiscountsByItem(item)
                clearFreeOfChargeApplicable(item)
            }
        }
        pedido.originalOrder = ""
        pedido.sendable = true
        pedido.isReadyToSend = true
        pedido.save()
        orderRepository.deletePedido(pedido)
        orderRepository.updatePedidoStatus(pedido, ConditionOrder.CONFIRMED.id)
        // Reloads the orders so the list shows the new status.
        discountRepository.loadPedidos()
        liveData.value = UseCaseResult(OrderValuationState.LoadingState)
    }
}
