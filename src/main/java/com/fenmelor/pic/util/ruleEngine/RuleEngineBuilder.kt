/*
 * Builds a rule engine for one requirement and order. It constructs a new helper for each rule
 * function, wires the helpers into a FunctionsContainerImpl and hands that container to
 * RuleEngineImp.initialize. The helpers capture the given requirement, quariNia and order, so each
 * call yields an engine bound to those inputs.
 */
package com.fenmelor.pic.util.ruleEngine

import app.requirement.model.RequirementMet
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.util.ruleEngine.functions.arraycontains.ArrayContainsImpl
import com.fenmelor.pic.util.ruleEngine.functions.axumOperationType.AxumOperationTypeImpl
import com.fenmelor.pic.util.ruleEngine.functions.clientcode.ClientCodeImpl
import com.fenmelor.pic.util.ruleEngine.functions.day.DayImpl
import com.fenmelor.pic.util.ruleEngine.functions.discount.ApplyGivenDiscountImpl
import com.fenmelor.pic.util.ruleEngine.functions.erpPaymentType.ErpPaymentTypeImpl
import com.fenmelor.pic.util.ruleEngine.functions.exists.ExistsImpl
import com.fenmelor.pic.util.ruleEngine.functions.findmost.FindMostImpl
import com.fenmelor.pic.util.ruleEngine.functions.floor.FloorImpl
import com.fenmelor.pic.util.ruleEngine.functions.min.MinImpl
import com.fenmelor.pic.util.ruleEngine.functions.nofee.ApplyNoFeeImpl
import com.fenmelor.pic.util.ruleEngine.functions.orderItemsAttributes.OrderItemsAttributesImpl
import com.fenmelor.pic.util.ruleEngine.functions.times.TimesImpl
import javax.inject.Inject

class RuleEngineBuilder @Inject constructor() {

    fun getRuleEngineInstance( requirementMet : RequirementMet, quariNia: QuariNia, strictExists : Boolean = false, order: Pedido, isDemoUser: Boolean)
    : RuleEngine {

        // toMutableList gives the discount helper its own copy of the VPI list, so that list is
        // not shared with the exists helper or with requirementMet.
        val applyGivenDiscount = ApplyGivenDiscountImpl(requirementMet.listOfVPIs.toMutableList(), quariNia)
        // first() throws NoSuchElementException when listOfVPIs is empty, so the requirement must
        // carry at least one VPI before this is called.
        val orderItemsAttributes = OrderItemsAttributesImpl(requirementMet.listOfVPIs.first())
        // strictExists defaults to false and is passed as the exists helper's output argument.
        val exists = ExistsImpl(requirementMet.listOfVPIs.toMutableList(), output = strictExists)
        val arrayContains = ArrayContainsImpl()
        val clientCode = ClientCodeImpl(order)
        val day = DayImpl()
        val typeCommercial = AxumOperationTypeImpl(order)
        val paymentType = ErpPaymentTypeImpl(order)
        // Unlike the discount and exists helpers, findMost receives the requirement's list itself
        // rather than a copy.
        val findMost = FindMostImpl(requirementMet.listOfVPIs, order.items)
        val noFee = ApplyNoFeeImpl(requirementMet, quariNia)
        val times = TimesImpl(requirementMet)
        val floor = FloorImpl()
        val min = MinImpl()

        // The arguments are positional and must follow the constructor order, with isDemoUser
        // placed between the payment-type helper and findMost.
        val functionsContainerImpl = FunctionsContainerImpl(applyGivenDiscount, orderItemsAttributes, exists, arrayContains, clientCode, day, typeCommercial,paymentType,isDemoUser, findMost, noFee, times, floor,min)
        return RuleEngineImp.initialize(functionsContainerImpl)

    }

}
