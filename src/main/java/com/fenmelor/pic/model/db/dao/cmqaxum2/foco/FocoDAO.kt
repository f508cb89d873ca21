/*
 * Lists, replaces and deletes Foco rows, with idFoco as the key for replacement.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2.foco

import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.fenmelor.pic.model.db.dao.cmqaxum2.deleteAllRows
import com.fenmelor.pic.model.focos.Foco

class FocoDAO {

    fun getAll(): List<Foco> = Select().from(Foco::class.java).execute()

    /** Focos planned and not sent yet (what the sync check, the send and the poll read). */
    fun getAllFocos(): List<Foco> = com.fenmelor.pic.data.cmqaxum2.FocoQueries().getListSchedulePendingSend()

    fun insertFoco(foco: Foco) {
        // An unsaved foco (id null) first deletes any row with the same idFoco, so saving it
        // overwrites that row rather than adding a duplicate. A loaded foco is updated in place.
        if (foco.id == null) deleteFocoById(foco.idFoco)
        foco.save()
    }

    fun deleteFoco(foco: Foco) {
        foco.delete()
    }

    fun deleteFocoById(idFoco: Long) {
        Delete().from(Foco::class.java).where("idFoco = ?", idFoco).execute<Foco>()
    }

    fun deleteAll() = deleteAllRows(Foco::class.java, "Foco")
}
