/*
 * Orders discounts by ascending sequence, so comparing one with sequence 1 against two with
 * sequence 3 yields a negative result.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount

class SequenceComparator<T> : Comparator<OrderItemDiscount> {

    override fun compare(one: OrderItemDiscount, two: OrderItemDiscount): Int {
        return compareValues(one.sequence, two.sequence)
    }
}
