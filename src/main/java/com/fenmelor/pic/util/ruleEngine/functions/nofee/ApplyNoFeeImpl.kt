package com.fenmelor.pic.util.ruleEngine.functions.nofee

import app.requirement.model.RequirementMet
import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.AmountType
import java.io.IOException
import welreria.Benefit
import welreria.RequirementState
import welreria.WelreRiaItem

/**
 * Appends no-fee items for one SKU to requirementMet.listOfVPIs.
 */
class ApplyNoFeeImpl(
    private val requirementMet: RequirementMet,
    private val quariNia: QuariNia,
) : ApplyNoFee {

    @Throws(IOException::class)
    override fun applyNoFee(sku: String, amountType: String, times: Int) {
        AppLogger.instance.logVerbose(TAG, "Starting NoFee functions")

        val listVpi = requirementMet.listOfVPIs.toMutableList()

        // New itemIds continue from the list size, e.g. 5 existing items give ids 5, 6 and so on.
        var idItem = requirementMet.listOfVPIs.size

        // Adds timesOn * times items, e.g. 2 * 3 = 6. Zero or negative adds none, since the range
        // is empty.
        val timesCommandExecute = requirementMet.timesOn * times

        for (i in 1..timesCommandExecute) {

            val skuNoFee = sku.toInt()
            /* ResourceId is the ItemID (not SKU) of the product that was fulfilled*/
            val resourceIdNoFee = getItemId(requirementMet.listOfVPIs, sku.toInt())
            val amountTypeId = if (amountType == UNITS) AmountType.UNIT.id else AmountType.PACKAGE.id
            val bundleSize = 0.0
            val bundleFractionated = 0.0
            val discountPercentage: Double? = null
            val requirementFulfilled = 0
            val requirementFulfilledStateInTransit = false
            val requirementFulfilledBy = 0.0
            val image = 0
            // The item is queued only when the action's options include "manual".
            val queueId = quariNia.options.contains(MANUAL)
            val requirementState = RequirementState.Fulfilled

            val idbneficio = quariNia.idAction
            val multiplicador = 100.0
            val editable = true
            val mostrarKarmix = false
            // The digits of the first option containing "order" become promofidoc, e.g. "order12"
            // gives 12. Without such an option this throws.
            val promoficdoc = quariNia.options.firstOrNull {
                it.contains(ORDER)
            }?.filter { character ->
                character.isDigit()
            }!!.toInt()

            /* Definition of the Benefit: the action's id, a 100% discount (multiplicador), editable
             * as a supported action, not net (mostrarKarmix), ranked by promofidoc */
            val benefit: List<Benefit> = listOf(
                Benefit(
                    actionId = idbneficio,
                    discount = multiplicador,
                    supported = editable,
                    net = mostrarKarmix,
                    order = promoficdoc
                )
            )

            // id is the position in the list; itemId the fulfilled order line (resourceId). A
            // queued (manual) item waits as not yet accepted (false); automatic ones have null.
            listVpi.add(
                WelreRiaItem(
                    id = idItem,
                    sku = skuNoFee,
                    itemId = resourceIdNoFee,
                    amountType = amountTypeId,
                    bundleFractionated = bundleFractionated,
                    bundleFractionatedAvailable = bundleSize,
                    originalPackage = null,
                    numberOfUnits = 1,
                    isReturn = false,
                    manualFreeOfCharge = if (queueId) false else null,
                    requirementState = requirementState,
                    benefits = benefit.toMutableList()
                )
            )
            idItem += 1
        }
        // The list is replaced once, after all items are built.
        requirementMet.listOfVPIs = listVpi.toList()
    }

    @Suppress("SameParameterValue")
    private fun getItemId(listVpi: List<WelreRiaItem>, sku: Int): Long {
        val listOfVpisFilter = listVpi.filter {
            it.requirementState == RequirementState.Fulfilled
        }
        /*
        We are looking for the resourceId of the product with the sku we need,
        if we cant find it, we get the lastone.
        */
        val auxVpi = listOfVpisFilter.find {
            it.sku == sku
        } ?: listOfVpisFilter.last()
        return auxVpi.itemId
    }

    companion object {
        private const val TAG = "ApplyNoFeeImpl"
        private const val UNITS = "units"
        private const val MANUAL = "manual"
        private const val ORDER = "order"
    }

}
