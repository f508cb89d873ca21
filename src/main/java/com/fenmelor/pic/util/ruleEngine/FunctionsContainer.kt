package com.fenmelor.pic.util.ruleEngine

import java.io.IOException

/**
 * Root object of the rule engine's expressions (RuleEngineImp): each member is a function a
 * commercial action's text may call, e.g. "Exists(...) and Day() == 'Lunes'" or "Discount(10.0)".
 */
interface FunctionsContainer {
    @Throws(IOException::class)
    fun Discount(amount: Double)

    @Throws(IOException::class)
    fun UnsupportedDeal()

    fun Attr(key: String): String

    fun Exists(lineType: String, skuList: MutableList<Int>, maxOrMinType: String, valor: Double, listOfStates: MutableList<String>): Boolean

    fun ArrayContains(value: String, valueToSearch: MutableList<String>): Boolean

    fun ClientCode(): String

    fun Day(): String

    fun AxumOperationType(): String

    fun ErpPaymentType(): String

    fun FindMost(type: String, skuList: MutableList<String>): String

    @Throws(IOException::class)
    fun NoFee(sku: String, amountType: String, amount: Int)

    fun Times(): Int

    fun Floor(value: Double): Int

    fun Min(a: Double, b: Double): Double
}
