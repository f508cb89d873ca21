/*
 * Looks up GroupProductIPCliente rows by cobertura, group product, client and month coverage, each
 * call through a new GroupProductIPClienteQueries. New rows are stored through saveAndGetId, which
 * returns their ids, and deleteAll clears the table and its id counter.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.fenmelor.pic.data.cmqaxum2.GroupProductIPClienteQueries
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente

class GroupProductIPClienteDAO {

    /**
     * The idGroupProduct argument is passed on as the subgroup of the cobertura.
     */
    fun findByCoberturaAndSubgroup2(idGroupProductCobertura: Long, idGroupProduct: Long): List<GroupProductIPCliente> {
        return GroupProductIPClienteQueries().findByCoberturaAndSubgroup(idGroupProductCobertura, idGroupProduct)
    }

    fun getNotCoveredMonthScheduled(): List<GroupProductIPCliente> = GroupProductIPClienteQueries().getNoCubiertoMesAndScheduled()

    fun findByCoberturaAndCoveredMonth(idGroupProductCobertura: Long, cubiertoMes: Boolean): List<GroupProductIPCliente> {
        return GroupProductIPClienteQueries().findByCoberturaAndCubiertoMes(idGroupProductCobertura, cubiertoMes)
    }

    fun getTargetCoberturaGeneral(idGroupProductCobertura: Long): List<GroupProductIPCliente> {
        return GroupProductIPClienteQueries().getTargetCoberturaGeneralByCoberturaId(idGroupProductCobertura)
    }

    fun getByClientAndCobertura(idCliente: Long, idGroupProductCobertura: Long): List<GroupProductIPCliente> {
        return GroupProductIPClienteQueries().getByIdClientAndCobertura(idCliente, idGroupProductCobertura)
    }

    /**
     * Returns the row id that ActiveAndroid's save reports, so callers need no second lookup.
     */
    fun saveAndGetId(cliente: GroupProductIPCliente): Long = cliente.save()

    fun deleteAll() = deleteAllRows(GroupProductIPCliente::class.java, "GroupProductIPCliente")
}
