/*
 * Reads BusinessUnitSourceClient rows by business unit, client and volume source through
 * BaseQueries filters. It also runs a raw SQL aggregate that totals realMes and tendencia over all
 * of one client's rows into a single object.
 */
package com.fenmelor.pic.data.cmqaxum2

import android.database.Cursor
import com.activeandroid.Cache
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitSourceClient
import com.fenmelor.pic.util.BaseQueries

class BusinessUnitSourceClientQueries: BaseQueries<BusinessUnitSourceClient>() {
    fun find(idBusinessUnit: Long, idCliente: Long, idFuenteVolumen: Long): BusinessUnitSourceClient? {
        return where("idBusinessUnit = ? AND idCliente = ? AND idFuenteVolumen = ?", idBusinessUnit, idCliente, idFuenteVolumen)
            .executeSingle()
    }

    fun getByUBAndClient(idBusinessUnit: Long, idClient: String): List<BusinessUnitSourceClient>  {
        return where("idBusinessUnit = ? AND idCliente = ?", idBusinessUnit, idClient).execute()
    }

    fun getByClient(idClient: String): BusinessUnitSourceClient {
        // This placeholder is what the method returns, unchanged, when the query throws or yields
        // no row.
        var volControl = BusinessUnitSourceClient(-1, idClient, 0, 0.0, 0.0, 0.0)
        val query = "SELECT " +
                "SUM(realMes), " +
                "SUM(tendencia) " +
                "FROM BusinessUnitSourceClient " +
                "WHERE idCliente = ?"
        var cursor: Cursor? = null
        try {
            cursor = Cache.openDatabase().rawQuery(query, arrayOf(idClient))
            // An aggregate without GROUP BY gives one row, whose two sums become the fourth and
            // sixth constructor arguments; for example, realMes values 10 and 5 give 15.0.
            while (cursor.moveToNext()) {
                volControl = BusinessUnitSourceClient(-1,
                    idClient,
                    0,
                    cursor.getDouble(0),
                    0.0,
                    cursor.getDouble(1) )
            }
        } catch (e: Exception) {
            // Errors are only printed, so the caller still gets an object, and finally closes the
            // cursor on both paths.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return volControl
    }

    fun getSourcesByClient(idClient: String): List<BusinessUnitSourceClient> {
       return where("idCliente = ?", idClient).execute()
    }

}
