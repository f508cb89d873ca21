/*
 * Implements TaxRepository over a RalraVikRepository. Null arguments become empty or null results,
 * or no-ops, without calling the DAO. refreshData only calls the DAO's deleteAll and loads nothing
 * back.
 */
package orders.tax

import app.ralravik.RalraVikRepository
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.ralraVik.RalraVik

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RalraVikRepositoryImpl @Inject constructor(
    private val ralraVikDAO: RalraVikRepository
) : TaxRepository {

    override suspend fun getTaxesForItem(item: PedidoItem?): List<RalraVik> {
        return if (item == null) emptyList() else ralraVikDAO.findByOrderItem2(item)
    }

    override suspend fun insertTax(tax: RalraVik?) {
        if (tax != null) ralraVikDAO.save(tax)
    }

    override suspend fun getTaxForItem(item: PedidoItem?, code: String?): RalraVik? {
        // If either argument is null, this returns null without a lookup.
        return if (item == null || code == null) null else ralraVikDAO.findByOrderItemAndCode2(item, code)
    }

    override suspend fun deleteTax(tax: RalraVik?) {
        if (tax != null) ralraVikDAO.delete(tax)
    }

    override suspend fun getAllTaxes(): List<RalraVik> {
        return ralraVikDAO.getAll()
    }

    override suspend fun refreshData() {
        ralraVikDAO.deleteAll()
    }
}
