/*
 * Attaches a discount Benefit for the current commercial action to every fulfilled item in the
 * shared list, changing the items in place.
 */
package com.fenmelor.pic.util.ruleEngine.functions.discount

import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.util.AppLogger
import welreria.Benefit
import welreria.RequirementState
import welreria.WelreRiaItem

class ApplyGivenDiscountImpl(
    private val listOfVPIs: MutableList<WelreRiaItem>,
    private val quariNia: QuariNia
): ApplyGivenDiscount {

    companion object {
        private const val TAG = "ApplyGivenDiscountImpl"
        private const val DISCOUNT_PRIORITY = "priority price_discount"
        private const val ORDER = "order"
    }

    /**
     * Items that are not Fulfilled are skipped. The priority flag is true only when options holds
     * the exact string "priority price_discount". If no option contains "order", or that option
     * has no digits, the `!!` or toInt throws. Items processed before that point keep their new
     * benefit.
     */
    override fun applyDiscount(discount: Double, applyInCataloque: Boolean) {
        AppLogger.instance.logVerbose(TAG, "Starting applyDiscount, Discount: $discount")
        listOfVPIs.forEach { welreRiaItem ->
            if (welreRiaItem.requirementState == RequirementState.Fulfilled) {
                val benefit = welreRiaItem.benefits.firstOrNull { it.actionId == quariNia.idAction }

                // The benefit is only added once per commercial action; its order is taken from the digits of the "order" option
                if (benefit == null) {
                    welreRiaItem.benefits.add(
                        Benefit(
                            quariNia.idAction,
                            discount,
                            applyInCataloque,
                            quariNia.options.contains(DISCOUNT_PRIORITY),
                            quariNia.options.firstOrNull { it.contains(ORDER) }!!.filter { it.isDigit() }.toInt()
                        )
                    )
                }
            }
        }
    }

}
