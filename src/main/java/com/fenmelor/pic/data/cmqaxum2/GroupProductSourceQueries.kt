/*
 * Reads GroupProductSource rows in two ways. Entity lists come through the inherited where and
 * execute helpers, and summed tendencia values come from raw SQL on the ActiveAndroid database.
 */
package com.fenmelor.pic.data.cmqaxum2

import android.database.Cursor
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource
import com.fenmelor.pic.util.BaseQueries

class GroupProductSourceQueries: BaseQueries<GroupProductSource>() {
    fun findByGroupProduct(idGroup: Long?): List<GroupProductSource> {
        where("idGroupProduct = ?", idGroup)
        return execute()
    }

    fun findByGroupProductAndClientAndBU(idGroup: Long?,idClient:Long?,idBU:Long): List<GroupProductSource> {
        where("idGroupProduct = ? and idCliente = ? and idBusinessUnit = ?", idGroup,idClient,idBU)
        return execute()
    }

    /**
     * Sums tendencia for one client, group and business unit. The client id is bound, while the
     * two numeric ids are written into the text; rows holding 3.5 and 1.5 give 5.0.
     */
    fun getTendenciaByClientAndGroupProductAndBU(idClient: String,idGroupProduct: Long,idBusinessUnit:Long): Double {
        var cursor: Cursor? = null
        return try
        {
            val query = "SELECT SUM(tendencia) FROM GroupProductSource WHERE idCliente = ?" +" AND idGroupProduct = " +idGroupProduct + " AND idBusinessUnit = "+idBusinessUnit
            cursor = ActiveAndroid.getDatabase().rawQuery(query, arrayOf(idClient))
            cursor.moveToFirst()
            val tendencia = cursor.getDouble(0)

            tendencia
        }
        catch (e: Exception)
        {
            // Any failure in the query or the read is printed and turned into 0.0, and the finally
            // block still closes the cursor if it was opened.
            e.printStackTrace()
            0.0
        }
        finally
        {
            cursor?.close()
        }
    }

    /**
     * Computes the same sum as above, but over every group and business unit of the client.
     */
    fun getTendenciaByClient(idClient: String): Double {
        var cursor: Cursor? = null
        return try
        {
            val query = "SELECT SUM(tendencia) FROM GroupProductSource WHERE idCliente = ?"
            cursor = ActiveAndroid.getDatabase().rawQuery(query, arrayOf(idClient))
            cursor.moveToFirst()
            val tendencia = cursor.getDouble(0)

            tendencia
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            0.0
        }
        finally
        {
            cursor?.close()
        }
    }

}
