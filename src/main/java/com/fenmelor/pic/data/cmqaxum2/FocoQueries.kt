/*
 * Queries Foco rows through BaseQueries: one row or all rows with a given idFoco, and every row
 * whose pendingToSend matches the bound true.
 */
package com.fenmelor.pic.data.cmqaxum2

import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.util.BaseQueries

class FocoQueries: BaseQueries<Foco>() {
    fun findById(idFoco: Long): Foco? {
        return where("idFoco = ?", idFoco)
            .executeSingle()
    }

    fun getListSchedulePendingSend(): List<Foco> {
        return where("pendingToSend = ?", true).execute()

    }

    fun getByFocoId(idFoco: Long): List<Foco> {
        return where("idFoco = ?", idFoco).execute()
    }
}
