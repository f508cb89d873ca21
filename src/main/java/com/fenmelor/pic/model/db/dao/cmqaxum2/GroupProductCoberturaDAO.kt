/*
 * Stores GroupProductCobertura coverage rows and reports on them. Row lookups go through a new
 * GroupProductCoberturaQueries on each call, while the counts and sums run raw SQL on the open
 * database through longOf and doubleOf. saveOrUpdate and clearPendingToSend both find the stored
 * row by idIP before writing.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.activeandroid.Cache
import com.activeandroid.query.Select
import com.fenmelor.pic.data.cmqaxum2.GroupProductCoberturaQueries
import com.fenmelor.pic.domain.CoberturaSale
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura

class GroupProductCoberturaDAO {

    fun getQueries(): GroupProductCoberturaQueries = GroupProductCoberturaQueries()

    fun getAll(): List<GroupProductCobertura> = Select().from(GroupProductCobertura::class.java).execute()

    fun getAllNonManual(): List<GroupProductCobertura> = getQueries().getAllNoManual()

    /** Coberturas with a monthly target whose real reached it. */
    fun countAchievedCoberturas(): Long =
        longOf("SELECT COUNT(*) FROM GroupProductCobertura WHERE targetMonthly > 0 AND realMonthly >= targetMonthly")

    /**
     * This counts the same rows as countAchievedCoberturas but without the reached condition, so
     * that count never exceeds this one. A row whose target is 0 falls in neither count.
     */
    fun countWithTargetMonthly(): Long = longOf("SELECT COUNT(*) FROM GroupProductCobertura WHERE targetMonthly > 0")

    /**
     * SUM over no rows yields one row holding NULL, so moveToFirst succeeds and that NULL reaches
     * getDouble instead of the 0.0 fallback.
     */
    fun sumTargetMonthly(): Double = doubleOf("SELECT SUM(targetMonthly) FROM GroupProductCobertura")

    fun sumRealMonthly(): Double = doubleOf("SELECT SUM(realMonthly) FROM GroupProductCobertura")

    fun sumTargetDaily(): Double = doubleOf("SELECT SUM(targetDaily) FROM GroupProductCobertura")

    /** This month's units of the client's orders for the group product's articles, per order and product. */
    fun getSalesByClient(idCliente: Long, idGroupProduct: Long): List<CoberturaSale> {
        val sales = ArrayList<CoberturaSale>()
        getQueries().getVentasQuePoseenGruposDeProductosByCliente(idCliente, idGroupProduct).use {
            while (it.moveToNext()) sales.add(CoberturaSale(it.getString(0), it.getInt(1), it.getInt(2)))
        }
        return sales
    }

    fun save(cobertura: GroupProductCobertura) {
        cobertura.save()
    }

    /** Replaces the stored row with the same idIP, if any. */
    fun saveOrUpdate(cobertura: GroupProductCobertura) {
        // An older row with the same idIP is deleted only when it is a different row. For example,
        // a stored row with id 5 and a new object with a null id, both with idIP 12, end as one
        // newly inserted row. A loaded row with id 5 is simply updated.
        getQueries().findByID(cobertura.idIP)?.takeIf { it.id != cobertura.id }?.delete()
        cobertura.save()
    }

    fun clearPendingToSend(idIP: Long) {
        getQueries().findByID(idIP)?.let {
            it.pendingToSend = false
            it.save()
        }
    }

    fun deleteAll() = deleteAllRows(GroupProductCobertura::class.java, "GroupProductCobertura")

    private fun longOf(sql: String): Long =
        Cache.openDatabase().rawQuery(sql, null).use { if (it.moveToFirst()) it.getLong(0) else 0L }

    private fun doubleOf(sql: String): Double =
        Cache.openDatabase().rawQuery(sql, null).use { if (it.moveToFirst()) it.getDouble(0) else 0.0 }
}
