/*
 * Reads GroupProductCobertura rows through BaseQueries filters: pending to send, with a positive
 * targetDaily, with manual = 0, or by idIP. It also builds a raw SQL report of one client's
 * ordered units for one group product, joining orders, clients, articles and group membership. The
 * report is returned as an open Cursor, which the caller must close.
 */
package com.fenmelor.pic.data.cmqaxum2

import android.database.Cursor
import com.activeandroid.Cache
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.enums.StatePed360
import com.fenmelor.pic.util.BaseQueries

class GroupProductCoberturaQueries: BaseQueries<GroupProductCobertura>() {
    fun getListSchedulePendingSend(): List<GroupProductCobertura> {
        return where("pendingToSend = ?", true).execute()
    }

    fun getAllScheduled(): List<GroupProductCobertura> {
        return where("targetDaily > 0").execute()
    }

    fun getAllNoManual(): List<GroupProductCobertura> {
        return where("manual = 0").execute()
    }

    fun findByID(idIP: Long?): GroupProductCobertura? {
        return where("idIP = ?", idIP)
            .executeSingle()
    }

    fun getVentasQuePoseenGruposDeProductosByCliente(
        idCliente: Long,
        idGroupProduct: Long
    ): Cursor {
        // Units per row are cantBultos * pack + cantUnidades; for example, 3 bultos of pack 12
        // plus 4 units give 40. Orders must have poseeCiCo = 1, tipoOperacion 1 or 2, fechaPedido
        // from getCalendar(0) up to but excluding getCalendar(1), and an erpState other than
        // StatePed360.CANCELADO and ELIMINADO. Grouping by p.id and product yields one row per
        // product per order.
        val query = "SELECT pi.codProducto,SUM(pi.cantBultos * ar.pack + pi.cantUnidades) AS unidadesTotales, ar.pack FROM pedidoItem pi " +
                "INNER JOIN pedido p " +
                "ON pi.pedido = p.id " +
                "INNER JOIN Cliente c " +
                "ON c.codigo = p.clienteCodigo " +
                "INNER JOIN Articulo ar " +
                "ON ar.codigo = pi.codProducto " +
                "INNER JOIN GroupProductArticulo gpa " +
                "ON gpa.idGroupProductArticulo = pi.codProducto " +
                "WHERE gpa.idGroupProduct = " + idGroupProduct +
                " AND c.codigo = '" + idCliente +
                "' AND p.poseeCiCo = 1" +
                " AND p.tipoOperacion IN (1,2) AND p.fechaPedido >= " + DateUtils2.getCalendar(0).timeInMillis + " AND p.fechaPedido < " + DateUtils2.getCalendar(1).timeInMillis + " AND p.erpState <> '" + StatePed360.CANCELADO.stateName + "' AND p.erpState <> '" + StatePed360.ELIMINADO.stateName + "' " +
                "GROUP BY " +
                "p.id, pi.codProducto"

        // No bind arguments are passed, because all values are already concatenated into the SQL
        // text.
        return Cache.openDatabase().rawQuery(query, null)
    }
}
