/*
 * Downloads discounts from AxPicServiceDPlus in pages of 50 and stores each one through
 * DiscountRepository2, which also answers lookups by pdv and article code. getFromAPI clears the
 * stored discounts once, when the first page arrives successfully. It then saves page after page,
 * following the cursor the server returns. Failures and exceptions are logged, not thrown.
 */
package com.fenmelor.pic.data.discount

import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Discount
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import app.discount.DiscountRepository2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This repository is responsible for getting the discount data from api and storing it in the local database
 */
@Singleton
class DiscountRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val discountDAO: DiscountRepository2,
) : DiscountDataSource {
    companion object {
        private const val TAG = "DiscountRepository"
    }

    override fun getDiscount(
        pdv: String,
        art: Articulo,
    ): Double {
        return discountDAO.getDiscountPercent(pdv, art.codigo)
    }

    override suspend fun getFromAPI() {
        try {
            // A cursor of 0 marks the first request, and only that request triggers clearing.
            var cursor = 0L
            var hasMore: Boolean
            do {
                val result = axPicServiceDPlus.getPinc(cursor, 50)
                var discountsList = emptyList<Discount>()
                if (result.isSuccessful && result.body() != null) {
                    // Clearing waits until the first page succeeds, so a failed first request
                    // keeps the old discounts.
                    if (cursor == 0L) {
                        discountDAO.clearDiscounts()
                    }
                    // The cursor the server returns becomes the start of the next request.
                    cursor = result.body()!!.cursor
                    val discounts = result.body()!!.discounts
                    discountsList = discounts
                } else {
                    AppLogger.instance.logDebug(
                        TAG,
                        "Discount response was unsuccessful or the response body is null." +
                            " Response message: ${result.message()}",
                    )
                }

                discountsList.forEach { discount -> saveDiscount(discount) }
                // Only a full page of 50 asks for more. A shorter page, or a failed request that
                // leaves the list empty, ends the loop. For example, pages of 50, 50 and 12 stop
                // after the third request.
                hasMore = discountsList.size == 50
            } while (hasMore)
        } catch (exception: Exception) {
            AppLogger.instance.logDebug(TAG, exception.message.toString())
        }
    }

    suspend fun saveDiscount(discount: Discount) {
        discountDAO.saveDiscount(discount)
    }

    /** Clears the stored discounts. */
    override suspend fun refreshData() {
        discountDAO.clearDiscounts()
    }
}
