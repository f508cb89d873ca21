/*
 * Implements the functions a rule sentence can call by passing each call to one of the
 * constructor-supplied helpers, with a few guards added here. Discount and UnsupportedDeal both go
 * through the same discount helper and differ only in the amount and flag they pass.
 * ErpPaymentType returns the NO_EVALUATION marker unless its conditions hold, and ArrayContains
 * treats that marker as an automatic match. As a result, a rule that checks the payment type
 * against a list passes whenever the payment type is not evaluated.
 */
package com.fenmelor.pic.util.ruleEngine

import com.fenmelor.pic.util.ruleEngine.functions.arraycontains.ArrayContains
import com.fenmelor.pic.util.ruleEngine.functions.axumOperationType.AxumOperationType
import com.fenmelor.pic.util.ruleEngine.functions.clientcode.ClientCode
import com.fenmelor.pic.util.ruleEngine.functions.day.Day
import com.fenmelor.pic.util.ruleEngine.functions.discount.ApplyGivenDiscount
import com.fenmelor.pic.util.ruleEngine.functions.erpPaymentType.ErpPaymentType
import com.fenmelor.pic.util.ruleEngine.functions.exists.Exists
import com.fenmelor.pic.util.ruleEngine.functions.findmost.FindMost
import com.fenmelor.pic.util.ruleEngine.functions.floor.Floor
import com.fenmelor.pic.util.ruleEngine.functions.min.Min
import com.fenmelor.pic.util.ruleEngine.functions.nofee.ApplyNoFee
import com.fenmelor.pic.util.ruleEngine.functions.orderItemsAttributes.OrderItemsAttributes
import com.fenmelor.pic.util.ruleEngine.functions.times.Times
import java.io.IOException

class FunctionsContainerImpl(
    private val applyGivenDiscount : ApplyGivenDiscount,
    private val orderItemsAttributes: OrderItemsAttributes,
    private val exists : Exists,
    private val arrayContains : ArrayContains,
    private val clientCode: ClientCode,
    private val day : Day,
    private val axumOperationType: AxumOperationType,
    private val erpPaymentType: ErpPaymentType,
    private val isDemoUser : Boolean,
    private val findMost : FindMost,
    private val noFee : ApplyNoFee,
    private val times: Times,
    private val floor: Floor,
    private val min: Min,
) : FunctionsContainer {

    @Throws(IOException::class)
    override fun Discount(amount: Double) {
        applyGivenDiscount.applyDiscount(amount, true)
    }

    @Throws(IOException::class)
    override fun UnsupportedDeal() {
        // A zero amount with the flag set to false sends the unsupported case through the same
        // helper that Discount uses.
        applyGivenDiscount.applyDiscount(0.0, false)
    }

    override fun Attr(key: String): String = orderItemsAttributes.attr(key)

    override fun Exists(
        lineType: String,
        skuList: MutableList<Int>,
        maxOrMinType: String,
        valor: Double,
        listOfStates: MutableList<String>
    ): Boolean = exists.analyze(lineType, skuList,maxOrMinType, valor, listOfStates)

    override fun ArrayContains(value: String, valueToSearch: MutableList<String>): Boolean {
        // When the value is the NO_EVALUATION marker, the search is skipped and true is returned,
        // so the condition never blocks the rule.
        return if(value != NO_EVALUATION) {
            arrayContains.contain(value, valueToSearch)
        } else {
            return true
        }
    }

    override fun ClientCode(): String = clientCode.get()

    override fun Day(): String = day.get()

    override fun AxumOperationType(): String = axumOperationType.get()

    override fun ErpPaymentType(): String {
        // The payment type is read only when the operation type is not "4" and the user is a demo
        // user. Any other combination yields NO_EVALUATION; for example, operation type "4"
        // returns the marker whatever isDemoUser is.
        if (axumOperationType.get() != "4") {
            if(isDemoUser) {
                return erpPaymentType.get()
            }
        }
        return NO_EVALUATION
    }

    override fun FindMost(type: String, skuList: MutableList<String>): String = findMost.analyze(type, skuList)

    @Throws(IOException::class)
    override fun NoFee(sku: String, amountType: String, amount: Int) {
        // An empty sku makes this call a no-op instead of reaching the helper.
        if(sku.isNotEmpty()) noFee.applyNoFee(sku, amountType, amount)
    }

    override fun Times(): Int = times.getTimes()

    override fun Floor(value: Double): Int = floor.getFloor(value)

    override fun Min(a: Double, b: Double): Double = min.getMin(a = a, b = b)

    companion object {
        private const val NO_EVALUATION = "NO_EVALUATION"
    }

}
