/*
 * Builds lookups over GroupProductIPClientFoco records, which tie a client and a product group to
 * a focus and carry the rutaDelDia, cubierto and cubiertoDia flags. Methods that return entities
 * set a filter with the inherited where and then run execute or executeSingle, so each call is one
 * filter followed by one run. Methods that return a Cursor instead send raw SQL through the
 * ActiveAndroid Cache database against the GroupProductIPClienteFoco table. Those cursors are
 * returned open, and the caller must read and close them.
 */
package com.fenmelor.pic.data.cmqaxum2

import android.database.Cursor
import com.activeandroid.Cache
import com.fenmelor.pic.model.focos.GroupProductIPClientFoco
import com.fenmelor.pic.util.BaseQueries

class GroupProductIpClientFocoQueries : BaseQueries<GroupProductIPClientFoco>() {

    /**
     * Returns the rows on today's route that are still uncovered, across every client and every
     * focus.
     */
    fun getAllNoCubiertoMesAndScheduled() : List<GroupProductIPClientFoco>{
        where(
            "rutaDelDia = 1 AND cubierto = 0"
        )
        return execute()
    }

    fun getByClientAndNoCubiertoMesAndScheduled(idCliente: String) : List<GroupProductIPClientFoco>{
        where(
            "rutaDelDia = 1 AND cubierto = 0 AND idCliente = ?",
            idCliente
        )
        return execute()
    }

    fun getByFoco(idFoco: Long): List<GroupProductIPClientFoco> {
        where("idFoco = ?", idFoco)
        return execute()
    }

    fun getByFocoAndSubgroup(idFoco: Long, idSubgroup: Long): List<GroupProductIPClientFoco> {
        where(
            "idFoco = ? AND idGroupProductFoco = ?",
            idFoco, idSubgroup
        )
        return execute()
    }

    fun getItemsByGroupProduct(idGroup: Long): List<GroupProductIPClientFoco> {
        where(
            "idGroupProductFoco = ?",
            idGroup
        )
        return execute()
    }

    fun getByIdClientAndFoco(
        idCliente: Long,
        idFoco: Long
    ): List<GroupProductIPClientFoco> {
        where(
            "idCliente = ? AND idFoco = ?", idCliente, idFoco
        )
        return execute()
    }

    fun getByFocoAndCubiertoMes(idFoco: Long,cubierto: Boolean): List<GroupProductIPClientFoco> {
        where("idFoco = ? AND cubierto = ?", idFoco, cubierto)
        return execute()
    }

    /**
     * Keeps a client only when the smallest rutaDelDia among its uncovered rows for this focus is
     * 1. A client with uncovered rows flagged 1 and 0 gets a MIN of 0 and is dropped here, while
     * the next method filters rows before grouping and would still return that client.
     */
    fun getClientsWithValidScheduleAndNoCubiertoByFoco(idFoco: Long): Cursor {
        val query = "SELECT idCliente FROM GroupProductIPClienteFoco " +
                "WHERE idFoco = $idFoco " +
                "AND cubierto = 0 " +
                "GROUP BY idCliente " +
                "HAVING MIN(rutaDelDia) = 1"
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getClientsWithRutaDelDiaAndNoCubiertoByFoco(idFoco: Long): Cursor {
        val query = "SELECT idCliente FROM GroupProductIPClienteFoco " +
                "WHERE idFoco = $idFoco " +
                "AND cubierto = 0 " +
                "AND rutaDelDia = 1 " +
                "GROUP BY idCliente"
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getClientsMonthlyUncoveredByFoco(idFoco: Long): Cursor {
        // Returns one row per client: name, code, address and the names of its uncovered groups
        // joined by '|'. For example, two groups named A and B give A|B. The client is matched by
        // ip.idCliente against c.codigo.
        val query = "SELECT c.nombre, c.codigo, c.direccion, GROUP_CONCAT(gp.name, '|') " +
                "FROM GroupProductIPClienteFoco ip " +
                "JOIN GroupProductFoco gp " +
                "ON ip.idGroupProductFoco = gp.idGroupProductFoco " +
                "JOIN Cliente c " +
                "ON ip.idCliente = c.codigo " +
                "WHERE idFoco = $idFoco AND cubierto = 0 " +
                "GROUP BY idCliente"
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getClientsMonthlyByFoco(idFoco: Long): Cursor {
        val query = "SELECT idCliente FROM GroupProductIPClienteFoco " +
                "WHERE idFoco = $idFoco " +
                "GROUP BY idCliente "
        return Cache.openDatabase().rawQuery(query, null)
    }

    fun getCoverage_ByClientAndFoco(idFoco: Long, idCliente: String): List<GroupProductIPClientFoco> {
        where(
            "idFoco = ? AND idCliente = ?",
            idFoco,
            idCliente
        )
        return execute()
    }

    fun getGroupProductIdList_ByClientAndFoco(idFoco: Long, idCliente: String): Cursor {
        // idFoco is written into the SQL text, while idCliente is passed as a bound argument.
        val query = "SELECT idGroupProductFoco FROM GroupProductIPClienteFoco " +
                "WHERE idFoco = $idFoco " +
                "AND idCliente = ?"
        return Cache.openDatabase().rawQuery(query, arrayOf(idCliente))
    }

    fun getByClientAndAndFocoIdAndNoCubierto(idCliente: String, idFoco: Long): List<GroupProductIPClientFoco>{
        where("cubierto = 0 AND cubiertoDia = 0 AND idCliente = ? AND idFoco= ?", idCliente, idFoco)
        return execute()
    }

    fun getListScheduleToday(idFoco: Long): List<GroupProductIPClientFoco>{
        where("idFoco = ? AND rutaDelDia = 1", idFoco)
        return execute()
    }

    fun getByFocoAndClientAndSubgroup(idFoco: Long, idCliente: String, idSubgroup: Long): GroupProductIPClientFoco?{
        where("idFoco = ? AND idCliente = ? AND idGroupProductFoco = ?", idFoco, idCliente, idSubgroup)
        return executeSingle()
    }

}
