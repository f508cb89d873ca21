/*
 * Event naming a pdv and an order number, flagged as out of stock or not.
 */
package app.event

data class OrderOutOfStockEvent(
    val pdvName: String,
    val orderNumber: String,
    val outOfStock: Boolean
)
