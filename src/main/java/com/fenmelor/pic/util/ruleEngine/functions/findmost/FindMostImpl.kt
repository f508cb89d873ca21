/*
 * Picks one SKU from a group of items, either by price or by quantity sold. analyze keeps only the
 * items whose SKU appears in the given list and groups them by SKU in the order they are first
 * seen. It then passes that map to the helper chosen by the type string, and each helper returns
 * the winning SKU as a string. analyze returns an empty string when nothing matches or the type is
 * unknown.
 */
package com.fenmelor.pic.util.ruleEngine.functions.findmost

import com.fenmelor.pic.model.PedidoItem
import welreria.WelreRiaItem

class FindMostImpl(
    private val listOfVPIs: List<WelreRiaItem>,
    private val orderItems: List<PedidoItem>
) : FindMost {

    companion object {
        private const val MOST_SOLD: String = "mostSold"
        private const val MIN_PRICE: String = "minPrice"
        private const val MAX_PRICE: String = "maxPrice"
        private const val LEAST_SOLD: String = "leastSold"
    }

    /**
     * Each SKU's price comes from its first order line whose codProducto matches, or 0.0 if there
     * is none. The search starts at 0.0 and uses a strict >, so ties keep the earlier SKU and "0"
     * is returned when no price is above zero. For example, prices 2.0 and 3.0 for SKUs 5 and 7
     * give "7".
     */
    private fun maxPrice(map: Map<Int, List<WelreRiaItem>>): String {
        var flag = 0
        var price = 0.0

        for ((k, _) in map) {
            val value = orderItems.find { it.codProducto == k.toString() }?.precioUnitario ?: 0.0

            /* choosing the first one if two or more have the same biggest price */
            if (value > price) {
                flag = k
                price = value
            }
        }

        return flag.toString()
    }


    private fun minPrice(map: Map<Int, List<WelreRiaItem>>): String {
        var flag = 0
        // Null means no SKU has been seen yet, so the first SKU is taken even at 0.0, and ties
        // keep the earlier one.
        var price: Double? = null
        for ((k, _) in map) {
            val value = orderItems.find { it.codProducto == k.toString() }?.precioUnitario ?: 0.0

            /* choosing the first one if two or more have the same smallest price */
            if (price == null || value < price) {
                flag = k
                price = value
            }
        }
        return flag.toString()
    }


    private fun mostLeastSold(map: Map<Int, List<WelreRiaItem>>, key: String): String {
        var flag = 0
        var sum = 0.0
        // The least-sold branch uses firstLeast to take the first SKU unconditionally, while the
        // most-sold branch starts from 0.0, so all-zero sums return "0".
        var firstLeast = true
        for ((sku, items) in map) {
            // Quantity sold is the sum of bundleFractionated over the SKU's items; for example,
            // 1.5 and 0.5 give 2.0.
            var itemNumber = 0.0
            for (i in items.indices)
                itemNumber += items[i].bundleFractionated

            if (key == MOST_SOLD) {
                /* choosing the first one if two or more have the same biggest number of sells */
                if (itemNumber > sum) {
                    flag = sku
                    sum = itemNumber
                }
            } else {
                /* choosing the first one if two or more have the same smallest number of sells */
                if (firstLeast || itemNumber < sum) {
                    flag = sku
                    sum = itemNumber
                    firstLeast = false
                }
            }
        }
        return flag.toString()
    }

    override fun analyze(type: String, skuList: List<String>): String {
        val listOfVPIsFiltered = listOfVPIs.filter { skuList.contains(it.sku.toString()) }
        if (listOfVPIsFiltered.isNotEmpty()) {
            // mutableMapOf keeps insertion order, so every helper's tie rule favours the SKU that
            // appears first in listOfVPIs.
            val hashMap: MutableMap<Int, MutableList<WelreRiaItem>> = mutableMapOf()
            for (i in listOfVPIsFiltered.indices) {
                val aux = hashMap[listOfVPIsFiltered[i].sku]
                if (aux == null) {
                    val list: MutableList<WelreRiaItem> = mutableListOf()
                    listOfVPIsFiltered[i].let { list.add(it) }
                    hashMap[listOfVPIsFiltered[i].sku] = list
                } else {
                    aux.add(listOfVPIsFiltered[i])
                }
            }

            return when (type) {
                MIN_PRICE -> minPrice(hashMap)
                MAX_PRICE -> maxPrice(hashMap)
                LEAST_SOLD, MOST_SOLD -> mostLeastSold(hashMap, type)
                else -> ""
            }
        }
        return ""
    }
}
