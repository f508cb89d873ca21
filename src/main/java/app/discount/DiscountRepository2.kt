/*
 * Stores Discount records through ActiveAndroid and looks up discount percentages. saveDiscount
 * persists a single record, and clearDiscounts empties the table. getDiscountPercent returns the
 * percentage for a point of sale and an article code.
 */
package app.discount

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.discount.DiscountQueries
import com.fenmelor.pic.model.Discount

class DiscountRepository2 {
    /**
     * A new DiscountQueries is built on every read of this property.
     */
    val discountQueries: DiscountQueries
        get() = DiscountQueries()

    fun saveDiscount(discount: Discount) {
        discount.save()
    }

    fun clearDiscounts() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Discount::class.java).execute<Discount>()
            // Resets the table's autoincrement counter so that ids start over. It runs inside the
            // same transaction as the delete, so both steps commit together or neither does.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Discount'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    fun getDiscountPercent(pdv: String, articleCode: String): Double {
        // The first discount that applies wins. An empty clientes applies to every pdv, and 0.0 is
        // returned when nothing matches.
        discountQueries.discountByArt(articleCode).forEach { discounts ->
            if (discounts.clientes.isEmpty() || discounts.clientes.contains(pdv)) {
                return discounts.porcTopeMinDescuento.toDouble()
            }
        }
        return 0.0
    }
}
