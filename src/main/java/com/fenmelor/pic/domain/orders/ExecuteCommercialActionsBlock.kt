/*
 * Evaluates commercial actions against one order's items and applies the resulting benefits,
 * posting progress to useCase.resultLiveData. Items are loaded and processed, then split into
 * free-of-charge and chargeable ones, and the articles for the chargeable items are looked up.
 * Each applicable action is evaluated in its own child coroutine, and a shared AtomicLong counts
 * finished actions for the progress updates. After all children finish, items are reloaded and
 * merged with the evaluated free-of-charge items. Those with a quantity then pass through
 * applyBenefits, finalizeOrderBenefits and applyOrderBenefits before the cache is cleared and the
 * timings are posted.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.AppLogger
import resource.Resource
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExecuteCommercialActionsBlock(
    val dispatcher: CoroutineDispatcher,
    val useCase: OrderItemListUseCase,
    val order: Pedido,
    val client: Cliente,
) {
    /**
     * Runs all work on the given dispatcher, and the caller stays suspended until the final state
     * is posted.
     */
    suspend operator fun invoke() {
        withContext(dispatcher) {
            AppLogger.instance.logVerbose("QUARINIA","Starting to evaluate commercial actions")
            val startTime = Date().time
            val items = useCase.pedidoRepository.getItemsForPedido(order)
            // Every loaded item goes through processPedidoItem before the split into
            // free-of-charge and chargeable lists.
            for (it in items) {
                useCase.processPedidoItem(it)
            }

            // Filter out free of charge items
            val orderItemsWithoutFreeOfCharge = items.filter { !useCase.isFreeOfCharge(it) }

            // Free-of-charge items are evaluated separately
            val freeOfChargeItemsOriginal = items.filter { useCase.isFreeOfCharge(it) }
            // Evaluated once, before any action runs, and its result is used only at the merge
            // step.
            val freeOfChargeItemsEvaluated = useCase.evaluateFreeOfChargeItems(freeOfChargeItemsOriginal)

            // mapNotNull drops items whose code finds no article, so articles can be shorter than
            // the chargeable item list.
            val articles = orderItemsWithoutFreeOfCharge.mapNotNull {
                useCase.articuloRepository.findArticuloByCode(it.codProducto)
            }

            // Shared by all child coroutines, and incrementAndGet gives each one a distinct count.
            // For example, with 3 actions the posted progress is 1, 2 and 3 of 3, in completion
            // order.
            val processedActions = AtomicLong(0L)
            val commercialActionsTime: Long
            val executionTime = measureTimeMillis {
                // join on this parent job waits for every child launched inside it, so
                // measureTimeMillis covers all action evaluations.
                val job = launch {
                    val commercialActions = useCase.appPreferencesRepository.getCommercialActions().filterNotNull()
                    val commercialActionsToValue = commercialActions.filter {
                        useCase.isQuariNiaApplicable(it, order, articles)
                    }
                    commercialActionsToValue.forEach { quariNia ->
                        launch {
                            // With no chargeable items nothing is evaluated, but the counter still
                            // advances, so progress still reaches the total.
                            if (orderItemsWithoutFreeOfCharge.isNotEmpty()) {
                                // For actions where this returns true, only items with an empty
                                // motCambio are evaluated.
                                val itemList = if (useCase.shouldFilterByMotCambio(quariNia)) {
                                    orderItemsWithoutFreeOfCharge.filter { it.motCambio.isEmpty() }
                                } else {
                                    orderItemsWithoutFreeOfCharge
                                }

                                val quariNiaList = useCase.commercialActionsEvaluator.evaluateQuariNia(
                                    quariNia = quariNia,
                                    order = itemList,
                                    products = articles,
                                    pedido = order,
                                    fraccionarCajas = useCase.isCommercialOrder()
                                )

                                // Each action's results are appended to the use case's shared
                                // list.
                                useCase.allWelreRiaItems.addAll(quariNiaList)
                                AppLogger.instance.logVerbose("QUARINIA","VPI List Result count: ${quariNiaList.size}")
                                AppLogger.instance.logVerbose("QUARINIA","All VPIs count: ${useCase.allWelreRiaItems.size}")
                            }
                            val processedCount = processedActions.incrementAndGet()
                            useCase.resultLiveData.postValue(
                                Resource(
                                    OrderValuationState.EvaluationCommercialActions(
                                        processedCount,
                                        commercialActionsToValue.size.toLong(),
                                    ),
                                ),
                            )
                        }
                    }
                }
                job.join()
            }
            commercialActionsTime = executionTime
            // Posted once, after every action has finished and before the merge and benefit steps.
            useCase.resultLiveData.postValue(Resource(OrderValuationState.InitialState))
            AppLogger.instance.logVerbose("QUARINIA","End of evaluation commercial actions")

            // Read again after the evaluations, so the merge uses the stored items as they are now
            // and not the list read at the start.
            val updatedItems = useCase.pedidoRepository.getItemsForPedido(order)
            AppLogger.instance.logVerbose("QUARINIA","All VPIs FILTER count: ${useCase.allWelreRiaItems.size}")

            // Merge the updated order items with the evaluated free-of-charge items
            val mergedItems = useCase.mergeVPIsWithSameItemId(updatedItems, freeOfChargeItemsEvaluated)

            // Drop VPIs without package or unit quantities
            val allApplicableVPIsFiltered = mergedItems.filter { vpi ->
                vpi.countPackage > 0 || vpi.countUnit > 0
            }

            AppLogger.instance.logVerbose("QUARINIA","End of mergeVPIsWithSameItemId")

            // Order matters here: item benefits are applied first, the order is finalized next,
            // and order-level benefits come after that. The cache is cleared only when all three
            // are done.
            useCase.applyBenefits(allApplicableVPIsFiltered, updatedItems, client)
            AppLogger.instance.logVerbose("QUARINIA","End of evaluateBenefitsFromVPIs")
            useCase.finalizeOrderBenefits(order, client)
            useCase.applyOrderBenefits(order)
            useCase.valuationCache.clear()

            // Measures everything since startTime, including loading, merging and applying.
            // commercialActionsTime covers only the action loop.
            val totalTime = Date().time - startTime
            AppLogger.instance.logVerbose("QUARINIA","Send results of evaluation commercial actions")
            useCase.resultLiveData.postValue(
                Resource(OrderValuationState.AllOrderItemsValued(commercialActionsTime, totalTime))
            )
        }
    }
}
