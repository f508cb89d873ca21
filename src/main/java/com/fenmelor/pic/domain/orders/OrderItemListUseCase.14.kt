package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.broadcast.PollAlarmReceiver
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract
import com.fenmelor.pic.domain.BaseUseCase
import result.UseCaseResult
import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import comboitem.ComboItemPedidoRepository
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator
import com.fenmelor.pic.util.PedidoUtils
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val productRepository: LazyDataCache,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val commercialActionsEvaluator: CommercialActionsEvaluator,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val comboItemService: ComboItemPedidoRepository,
    private val perceptionRepository: PerceptionRepositoryContract
) : BaseUseCase<QuariNiaCommand, UseCaseResult<out OrderValuationState>>() {

    companion object

    /**
     * An order without an id has no stored items to check, so it may always proceed.
     */
    private suspend fun checkPositiveItems(pedido: Pedido) {
        if (pedido.id == null) {
            liveData.value = UseCaseResult(OrderValuationState.CheckPositiveItemsResult(true))
            return
        }

        val items = pedidoRepository.getPedidoItemsByPedido(pedido.id!!.toLong())
        // Proceeding is allowed only when no item passes isNegativeDiscountValid; an empty item
        // list allows it.
        val canProceed = items.any { item ->
            isNegativeDiscountValid(pedido.tipoOperacion, item.motCambio, item.precio)
        }.not()

        liveData.value = UseCaseResult(OrderValuationState.CheckPositiveItemsResult(canProceed))
    }

    private fun schedulePollAlarm(scopeAction: QuariNiaCommand.ScopeAction) {
        // The flag makes the alarm and polling get scheduled once until debugEnabled is cleared
        // elsewhere.
        if (!MyApp.debugEnabled) {
            MyApp.debugEnabled = true
            PollAlarmReceiver.scheduleAlarm(MyApp.getInstance().applicationContext)
            MyApp.schedulePolling(true)
        }
    }

    private fun onCheckPositiveItems(valueOrder: QuariNiaCommand.ValueOrder) {
        // ReadyState is posted at once; the check result is posted later from the launched
        // coroutine.
        liveData.value = UseCaseResult(OrderValuationState.ReadyState)
        valueOrder.coroutineScope.launch { checkPositiveItems(valueOrder.pedido) }
    }

    // Replaces every combo order item by one order item per article of the combo,
    // then renumbers the items of the order.
    private suspend fun separateComboOrderItems(pedido: Pedido, cliente: Cliente) {
        val pedidoItems = orderRepository.getItemsForPedido(pedido)
        val comboOrderItems = mutableListOf<PedidoItem>()

        pedidoItems.forEach { data ->
            if (productRepository.esCodigoDeCombo(data.codProducto)) {
                comboOrderItems.add(data);
            }
        }

        comboOrderItems.forEach { comboOrderItem ->
            val comboItems = comboItemService.getComboItems(comboOrderItem)
            comboItems.forEach { comboItem ->
                val articulo = articuloRepository.getArticuloById(comboItem.codigoArticulo) ?: return@forEach

                // The copy keeps the combo item's order data, but its pricing, discounts, taxes
                // and combo links are cleared so only the article's own values apply.
                val orderItem = comboOrderItem.copiar().apply {
                    // A discount of exactly 100 makes the quantity free: "100" puts it in sincargo
                    // with cant "0"; "99.5" or an empty discount keeps it in cant. A non-numeric
                    // discount throws.
                    sincargo = if (comboItem.descuento.isNotEmpty() && comboItem.descuento.toDouble() == 100.0)
                        comboItem.cantidad.toString()
                    else ""

                    cant = if (comboItem.descuento.isNotEmpty() && comboItem.descuento.toDouble() == 100.0) "0"
                    else comboItem.cantidad.toString()

                    cantBultos = if (comboItem.descuento.isNotEmpty() && comboItem.descuento.toDouble() == 100.0) 0
                    else comboItem.cantidad

                    cantUnidades = 0
                    desc = ""
                    bonificacion = ""
                    peso = ""
                    remito = ""
                    observaciones = ""
                    descuentosCombinados = ""
                    precio = 0.0
                    costoUnitario = null
                    this.comboItems = emptyList()
                    isPedidoAtp = false
                    porcentajeAdhesionATP = 0.0
                    discounts = emptyList()
                    taxes = emptyList()
                    codProducto = articulo.codigo
                    precioUnitario = PedidoUtils.getListPrice(articulo, cliente.lista)
                    ivaValor = articulo.iva?.valor ?: 0.0
                    impuestoInterno = PedidoUtils.parseImpuestoInt(articulo)
                    save()
                }

                // The item is saved first so it exists before it is processed and linked from the
                // combo item.
                processComboItem(orderItem, comboItem, articulo, cliente)

                comboItem.pedidoItem = orderItem
                comboItem.save()
            }

            val taxes = ralraVikRepository.getTaxesForItem(comboOrderItem)
            taxes.forEach { tax -> ralraVikRepository.insertTax(tax) }
            comboOrderItem.delete()
        }

        // Throws if the order has no id.
        pedido.items = pedidoRepository.getPedidoItemsByPedido(pedido.id!!.toLong());

        // Codes become zero-based positions: three items get "0", "1", "2".
        pedido.items.forEachIndexed { index, item ->
            item.codigo = index.toString()
            item.save()
        }
    }

    // Items sharing the same order date get it shifted by one second per position so the dates differ.
    private fun spreadOrderDates(list: List<PedidoItem>) {
        val seen = mutableListOf<Date>()
        list.forEach {
            seen.add(it.fechaPedido)
        }

        for (date in seen) {
            val items = mutableListOf<PedidoItem>()

            for (it in list) {
                if (it.fechaPedido == date) {
                    items.add(it)
                }
            }

            if (items.size > 1) {
                items.forEachIndexed { index, pedidoItem ->
                    if (index != 0) {
                        // This Date is the item's own object, so setting its time changes the item
                        // directly; nothing is saved here. Three items at 10:00:00 become
                        // 10:00:00, 10:00:01 and 10:00:02.
                        val newDate = pedidoItem.fechaPedido
                        val updatedTime = newDate.time + (index * 1000)
                        newDate.time = updatedTime
                    }
                }
            }
        }
    }
}
