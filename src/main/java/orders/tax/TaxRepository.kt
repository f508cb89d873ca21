/*
 * Suspend contract for reading, saving and deleting RalraVik records per order item. Nullable
 * parameters let callers pass possibly missing items or taxes directly.
 */
package orders.tax

import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.ralraVik.RalraVik

import app.repository2.RefreshableRepository

interface TaxRepository : RefreshableRepository {
    suspend fun getTaxesForItem(item: PedidoItem?): List<RalraVik>
    suspend fun insertTax(tax: RalraVik?)
    suspend fun getTaxForItem(item: PedidoItem?, code: String?): RalraVik?
    suspend fun deleteTax(tax: RalraVik?)
    suspend fun getAllTaxes(): List<RalraVik>
}
