/*
 * Queries GroupProductIPCliente rows, each tied to a cobertura, a client and a group product.
 * Plain lookups go through BaseQueries filters. The indicator queries are raw SQL that joins
 * CheckInEntity, pedido or Cliente, keeps rows with rutaDelDia = 1, limits timestamps to the span
 * given by DateUtils2.getCalendar(0) and getCalendar(1), and returns an open Cursor that the
 * caller must close.
 */
package com.fenmelor.pic.data.cmqaxum2

import android.database.Cursor
import com.activeandroid.Cache
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.BaseQueries

class GroupProductIPClienteQueries: BaseQueries<GroupProductIPCliente>() {
    fun findByCobertura(idGroupProductCobertura: Long ): List<GroupProductIPCliente> {
        return where("idGroupProductCobertura = ?", idGroupProductCobertura).execute()
    }

    fun findByCoberturaAndSubgroup(idGroupProductCobertura: Long, idGroupProduct : Long ): List<GroupProductIPCliente> {
        return where("idGroupProductCobertura = ? AND idGroupProduct = ?", idGroupProductCobertura, idGroupProduct).execute()
    }
    fun findByGroupProduct(idGroupProduct: Long? ): List<GroupProductIPCliente> {
        return where("idGroupProduct = ?", idGroupProduct).execute()
    }

    /**
     * Here cubiertoMes is bound as a Boolean argument, while the scheduled queries below compare
     * it with the literal 0.
     */
    fun findByCoberturaAndCubiertoMes(idGroupProductCobertura: Long, cubiertoMes: Boolean): List<GroupProductIPCliente> {
        return where("idGroupProductCobertura = ? AND cubiertoMes = ?", idGroupProductCobertura, cubiertoMes).execute()
    }

    fun findByCoberturaAndClientAndSubgroup(idGroupProductCobertura: Long, codigoCliente: String, idGroupProduct: Long): GroupProductIPCliente? {
        return where("idGroupProductCobertura = ? AND idCliente = ? AND idGroupProduct = ?", idGroupProductCobertura, codigoCliente, idGroupProduct).executeSingle()
    }

    fun findByClientAndNoCubiertoMesAndScheduled(codigoCliente: String): List<GroupProductIPCliente> {
        return where("rutaDelDia = 1 AND cubiertoMes = 0 AND idCliente = ?", codigoCliente).execute()
    }

    //Variables generales
    fun getTargetCoberturaGeneral(): List<GroupProductIPCliente> {
        // Grouping on cobertura and client collapses a client's several group products into one
        // entry. For example, one client with three uncovered group products in the same cobertura
        // yields a single row, and SQLite chooses which row's other fields survive.
        return where("rutaDelDia = 1 AND cubiertoMes = 0").groupBy("idGroupProductCobertura,idCliente").execute()
    }

    fun getTargetCoberturaGeneralByCoberturaId(idGroupProductCobertura: Long): List<GroupProductIPCliente> {
        // This is the same grouping as getTargetCoberturaGeneral, restricted to one cobertura.
        return where("rutaDelDia = 1 AND cubiertoMes = 0 AND idGroupProductCobertura = ?", idGroupProductCobertura).groupBy("idGroupProductCobertura,idCliente").execute()
    }

    fun getNoCubiertoMesAndScheduled(): List<GroupProductIPCliente> {
        return where("rutaDelDia = 1 AND cubiertoMes = 0").execute()
    }

    fun getDailyPendingClientsWithGroupProducts(): Cursor {
        // Lists each client with rutaDelDia = 1 who has no CheckInEntity in the window, together
        // with their group product names joined by '|', for example A|B. A check-in counts when
        // fechaHoraCheckin is at or after getCalendar(0) and fechaHoraCheckout is at or before
        // getCalendar(1).
        val query = "SELECT c.nombre, GROUP_CONCAT(gp.name,'|') FROM GroupProductIPCliente ip " +
                "INNER JOIN GroupProduct gp ON ip.idGroupProduct = gp.idGroupProduct " +
                "INNER JOIN Cliente c ON ip.idCliente = c.codigo " +
                "WHERE idCliente NOT IN (" +
                    "SELECT DISTINCT(ip2.idCLiente) FROM GroupProductIpCliente ip2 " +
                    "INNER JOIN CheckInEntity c ON ip2.idCLiente = c.codigoCliente " +
                    "WHERE ip2.rutaDelDia = 1 AND c.fechaHoraCheckin >= " + DateUtils2.getCalendar(0).timeInMillis + " AND c.fechaHoraCheckout <= " + DateUtils2.getCalendar(1).timeInMillis +
                    ") AND ip.rutaDelDia = 1 " +
                "GROUP BY idCliente"
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getTargetEficienciaVisitaPDVGeneral(): Cursor {
        // Counts distinct clients with rutaDelDia = 1, regardless of cubiertoMes, as one row with
        // one column.
        return Cache.openDatabase().rawQuery("SELECT COUNT(DISTINCT(idCliente)) FROM GroupProductIpCliente WHERE rutaDelDia = 1", null)
    }

    fun getAvanceEficienciaVisitaPDVGeneral(): Cursor {
        // Counts scheduled clients with a check-in inside the window whose two invalidity reasons
        // are both empty strings. A client with one valid and one invalid visit counts here and
        // also in getCantidadVisitasConCiCoInvalidos.
        val query = "SELECT COUNT(DISTINCT(g.idCliente)) FROM GroupProductIpCliente g " +
                "INNER JOIN CheckInEntity c ON g.idCLiente = c.codigoCliente " +
                "WHERE g.rutaDelDia = 1 AND c.fechaHoraCheckin >= " + DateUtils2.getCalendar(0).timeInMillis + " AND c.fechaHoraCheckout <= " + DateUtils2.getCalendar(1).timeInMillis + " AND c.motivoInvalidezCheckin = '' AND c.motivoInvalidezCheckout = ''"
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getCantidadVisitasConCiCoInvalidos(): Cursor {
        // This mirrors the previous count, except that a visit qualifies when either invalidity
        // reason is non-empty.
        val query = "SELECT COUNT(DISTINCT(g.idCliente)) FROM GroupProductIpCliente g " +
                "INNER JOIN CheckInEntity c ON g.idCLiente = c.codigoCliente " +
                "WHERE g.rutaDelDia = 1 AND (c.motivoInvalidezCheckin <> '' OR c.motivoInvalidezCheckout <> '') AND c.fechaHoraCheckin >= " + DateUtils2.getCalendar(0).timeInMillis + " AND c.fechaHoraCheckout <= " + DateUtils2.getCalendar(1).timeInMillis
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getCantidadPDVConPedidosHoyDeRutaDelDia(): Cursor {
        // Counts distinct scheduled clients having an order with visibility = 1 and tipoOperacion
        // 1 or 2 whose fechaPedido is at or after getCalendar(0) and before getCalendar(1). A
        // client with several orders is counted once.
        val query = "SELECT COUNT(DISTINCT(g.idCliente)) FROM GroupProductIPCliente g " +
                "INNER JOIN pedido p ON g.idCliente = p.clienteCodigo " +
                "WHERE p.visibility = 1 AND p.tipoOperacion IN (1,2) AND p.fechaPedido >= " + DateUtils2.getCalendar(0).timeInMillis + " AND p.fechaPedido < " + DateUtils2.getCalendar(1).timeInMillis + " " +
                "AND g.rutaDelDia = 1"
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getCantidadPedidosFueraDeRuta(): Cursor {
        // Counts orders rather than clients in the same window whose client has no rutaDelDia = 1
        // row, so two orders from one such client give 2.
        val query = "SELECT COUNT(1) FROM pedido p WHERE p.visibility = 1 AND p.tipoOperacion IN (1,2) AND p.fechaPedido >= " + DateUtils2.getCalendar(0).timeInMillis + " AND p.fechaPedido < " + DateUtils2.getCalendar(1).timeInMillis + " AND (p.clienteCodigo NOT IN (SELECT DISTINCT(idCliente) FROM GroupProductIPCliente WHERE rutaDelDia = 1))"
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getListScheduleToday(idGroupProductCobertura: Long): List<GroupProductIPCliente>  {
        // Returns every row of the cobertura with rutaDelDia = 1, covered or not.
        return where("idGroupProductCobertura = ? AND rutaDelDia = 1", idGroupProductCobertura).execute()
    }

    fun getByIdClientAndCobertura(idCliente: Long, idGroupProductCobertura: Long): List<GroupProductIPCliente>  {
        // Returns all of the client's rows in the cobertura, without the rutaDelDia or cubiertoMes
        // filters used above, and binds the client as a Long.
        return where("idCliente = ? AND idGroupProductCobertura = ?", idCliente, idGroupProductCobertura).execute()
    }
}
